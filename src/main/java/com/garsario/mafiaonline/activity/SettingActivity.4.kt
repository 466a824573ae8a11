package com.garsario.mafiaonline.activity

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.garsario.mafiaonline.R
import com.garsario.mafiaonline.app.EndPoints
import com.garsario.mafiaonline.app.MyApplication
import com.garsario.mafiaonline.app.SoundPoolManager
import com.garsario.mafiaonline.databinding.ActivitySetting3Binding
import com.garsario.mafiaonline.helper.GeneralDialogFragment
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

// This file shows part 4 of 9 of the SettingActivity class. This part holds the
// device name helper, the image crop and camera/gallery picking, the permission
// requests and the server calls for Instagram id, invite code, gift code and birthday.
// Members declared in other parts that this part uses:
//   fun getCameraPermission(): Array<String>
//   fun getStoragePermission(): Array<String>
//   private fun showDialog()
//   private fun hideDialog()
//   private fun showSnackbar(text: String)
//   private fun takePhotoFromCamera()
class SettingActivity : AppCompatActivity(),
    GeneralDialogFragment.OnDialogFragmentClickListener {

    /**
     * These two codes must differ, or onRequestPermissionsResult cannot tell a camera request from
     * a storage request.
     */
    private val CAMERA_REQUEST: Int
    private val STORAGE_REQUEST: Int
    private var outputUri : Uri? = null
    private lateinit var binding : ActivitySetting3Binding
    /**
     * Set to true only after the birthday is saved successfully. Nothing in this part resets it.
     */
    private var add_point_to_user: Boolean = false

    private val customCropImage: ActivityResultLauncher<CropImageContractOptions>

    /**
     * If the app's own package info cannot be found, the version label is left unchanged.
     */
    private fun setAppVersionName() {
        try {
            val pInfo = applicationContext.packageManager.getPackageInfo(
                applicationContext.packageName, 0
            )
            val versionName = pInfo.versionName
            binding.settingVersionName.text = resources.getString(R.string.version) + " " + versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    fun getDeviceName(): String {
        val manufacturer: String = Build.MANUFACTURER
        val model: String = Build.MODEL
        // The manufacturer is left out when the model already starts with it, ignoring case. For
        // example, manufacturer "acme" with model "Acme X1" gives "Acme X1", and with model "X1"
        // it gives "Acme X1".
        return if (model.lowercase(Locale.getDefault())
                .startsWith(manufacturer.lowercase(Locale.getDefault()))
        ) {
            capitalize(model)
        } else {
            capitalize(manufacturer) + " " + model
        }
    }

    /**
     * A null or empty input gives "". Only the first character is upper-cased, and the rest is
     * left as it is.
     */
    private fun capitalize(s: String?): String {
        if (s == null || s.length == 0) {
            return ""
        }
        val first = s[0]
        return if (Character.isUpperCase(first)) {
            s
        } else {
            Character.toUpperCase(first) + s.substring(1)
        }
    }

    /**
     * Shrinks the image so its longer side is at most 150 px and keeps the aspect ratio. An image
     * with both sides at or under 150 keeps its size and is only copied by createScaledBitmap.
     */
    private fun resizeImage(photo: Bitmap): Bitmap? {
        var width = photo.width
        var height = photo.height
        val bounding = 150

        // determine the longest side
        // then scale according to the ratio you want
        if (width > bounding || height > bounding) {
            if (width > height) {
                // Both sides are multiplied before dividing, so integer division keeps the ratio.
                // For example, a 600x300 photo becomes height 300*150/600 = 75 and width 150,
                // giving 150x75. Any remainder is dropped.
                height = height * bounding / width
                width = bounding
            } else {
                // Taller and square images take this branch. A 200x500 photo becomes width
                // 200*150/500 = 60 and height 150, and a 400x400 photo becomes 150x150.
                width = width * bounding / height
                height = bounding
            }
        }
        return Bitmap.createScaledBitmap(photo, width, height, true)
    }

    @Throws(IOException::class)
    private fun setupOutputUri() {
        // The file and Uri are created once and later calls keep the first Uri. getUriForFile
        // throws IllegalArgumentException unless this authority is declared for a FileProvider in
        // the manifest.
        if (outputUri == null) {
            val authority = "${applicationContext?.packageName}.cropper.fileprovider"
            outputUri = FileProvider.getUriForFile(this, authority, createImageFile())
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile adds its own random part to the prefix, so two files made in the same
        // second still get different names. If storageDir is null, the default temporary directory
        // is used instead.
        return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir)
    }

    private fun showErrorMessage(message: String) {
        Toast.makeText(this, "Crop failed: $message", Toast.LENGTH_SHORT).show()
    }

    private fun playSound(soundId: Int) {
        SoundPoolManager.playSound(soundId, 0)
    }

    /*
     * Show alert dialog to pick image from camera or gallery
     * */
    private fun showImagePicDialog() {
        // The order of options is the index that `which` matches below: 0 is the camera, 1 the
        // gallery.
        val options = arrayOf(resources.getString(R.string.choose_from_camera), resources.getString(
            R.string.choose_from_gallery))
        val builder = AlertDialog.Builder(this)
        builder.setTitle(resources.getString(R.string.please_choose_one_option))
        builder.setItems(options) { dialog, which ->
            when (which) {
                0 -> {
                    // Both check functions always return a non-null value, so the !! cannot throw.
                    if (!checkCameraPermission()!!) {
                        requestCameraPermission()
                    } else {
                        takePhotoFromCamera()
                    }
                }

                1 -> {
                    if (!checkStoragePermission()!!) {
                        requestStoragePermission()
                    } else {
                        choosePhotoFromGallary()
                    }
                }
            }
        }
        builder.create().show()
    }

    private fun choosePhotoFromGallary() {
        startCameraWithoutUri(
            includeCamera = false,
            includeGallery = true,
        )
    }

    /**
     * With a null Uri the cropper lets the user pick the source, limited by the two include flags.
     * fixAspectRatio locks the crop frame to its ratio, and the result arrives in the
     * customCropImage callback.
     */
    private fun startCameraWithoutUri(
        includeCamera: Boolean,
        includeGallery: Boolean,
    ) = customCropImage.launch(
        CropImageContractOptions(
            null,
            CropImageOptions(
                imageSourceIncludeGallery = includeGallery,
                imageSourceIncludeCamera = includeCamera,
                fixAspectRatio = true,
            ),
        ),
    )

    private fun requestStoragePermission() {
        // Runtime permission requests exist from API 23. From there the answer comes back through
        // onRequestPermissionsResult with the request code, and older devices go through Dexter
        // instead.
        if (Build.VERSION.SDK_INT >= 23) {
            requestPermissions(getStoragePermission(), STORAGE_REQUEST)
        } else {
            requestMultiplePermissions()
        }
    }

    private fun requestCameraPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            requestPermissions(getCameraPermission(), CAMERA_REQUEST)
        } else {
            requestMultiplePermissions()
        }
    }

    private fun checkCameraPermission(): Boolean? {
        var result = false
        var result1 = false
        // From API 29 both flags are set to true without asking the system, so the camera path is
        // taken directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Log.i("Iran_Mafia", "checkCameraPermission: more equal than 29")
            result = true
            result1 = true
        } else {
            // the check results are not used; below API 29 this always reports not granted
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            )
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
        return result && result1
    }
    private fun checkStoragePermission(): Boolean? {
        var result = false
        // Below API 29 the result reflects WRITE_EXTERNAL_STORAGE alone. From API 29 it is always
        // true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Log.i("Iran_Mafia", "checkStoragePermission: more equal than 29")
            result = true
        } else {
            result = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
        return result
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Each request code sends a grant back to the action that asked for it: the camera code
        // leads to taking a photo, the storage code to the gallery. An empty grantResults array,
        // given when the request is interrupted, does nothing.
        if (requestCode == CAMERA_REQUEST) {
            if (grantResults.size > 0) {
                val cameraAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED
                if(cameraAccepted){
                    Log.i("Iran_Mafia", "camera accepted")
                }
                val writeStorageaccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED
                Log.i("Iran_Mafia", "writeStorageaccepted accepted")

                if (cameraAccepted && writeStorageaccepted) {
                    takePhotoFromCamera()
                } else {
                    Toast.makeText(this, "Please Enable Camera and Storage Permissions", Toast.LENGTH_LONG).show()
                }
            }
        } else if (requestCode == STORAGE_REQUEST) {
            if (grantResults.size > 0) {
                val writeStorageaccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED
                if(writeStorageaccepted){
                    Log.i("Iran_Mafia", "writeStorageaccepted accepted")
                }
                if (writeStorageaccepted) {
                    choosePhotoFromGallary()
                } else {
                    Toast.makeText(this, "Please Enable Storage Permissions", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    private fun requestMultiplePermissions(): Boolean? {

        var ret = false

        Dexter.withActivity(this)
            .withPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            ).withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    // check for permanent denial of any permission
                    if (report.isAnyPermissionPermanentlyDenied) {
                        // permission is denied permanently
                        ret = false
                        Log.i("Iran_Mafia", "onPermissionsChecked: مادسترسی Ù†Ù¾Ø°ÛŒØ±ÙØªÛŒÙ…")
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>,
                    token: PermissionToken) {
                    Log.i("Iran_Mafia", "onPermissionRationaleShouldBeShown:Permission Denied! ")
                    // Dexter stops the request until the token is continued or cancelled.
                    // Continuing here shows the system dialog after the rationale callback.
                    token.continuePermissionRequest()
                }
            }).withErrorListener { error -> // we are here because request permission error occurs
                Log.i("Iran_Mafia", "onError:Some Error! ")
                ret = false
            }
            .onSameThread()
            .check()

        return ret
    }

    private fun setInstagramId(instagram_id: String) {
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(resources.getString(R.string.please_check_internet_connection))
            return
        }

        // The offline check returns before this line, so no progress dialog is opened without a
        // request to close it.
        showDialog()

        // The logged-in user's id is put in place of the "_ID_" placeholder in the endpoint.
        val url = EndPoints.USER_SET_INSTAGRAM_ID.replace(
            "_ID_",
            MyApplication.getInstance().getPrefManager().getUser().id
        )

        val that = this@SettingActivity

        val instagram_res_listener= Response.Listener<String> { response ->
            if (MyApplication.show_logs)
                Log.e("Iran_Mafia", "set instagram id response: $response")

            // hideDialog runs before parsing, so a malformed body still closes the progress
            // dialog.
            hideDialog()

            try {
                val obj = JSONObject(response)

                // check if access token is expired
                if(obj.getBoolean("expire")){
                    MyApplication.getInstance().launchLoginActivity(that)
                }
                else if (!obj.getBoolean("error")) {
                    showSnackbar(resources.getString(R.string.id_added_successfully))

                }
            } catch (e: JSONException) {
                Log.e("Iran_Mafia", "json parsing error: " + e.message)
                e.printStackTrace()
            }
        }

        val instagram_err_listener = Response.ErrorListener { error ->
            hideDialog()
            val networkResponse = error.networkResponse
            Log.e("Iran_Mafia", "Volley error: " + error.message + ", code: " + networkResponse)
            showSnackbar(resources.getString(R.string.problem_connecting_server))
        }

        val setInstagramIdRequest = object : StringRequest(
            Request.Method.POST,
            url,
            instagram_res_listener,
            instagram_err_listener
        ) {
            // Volley uses these params as the form-encoded body of the POST.
            override fun getParams(): MutableMap<String, String> {
                val params = HashMap<String, String>()
                params["instagram_id"] = instagram_id
                return params
            }
        }

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(setInstagramIdRequest, 0)
    }

    /**
     * Unlike the Instagram and gift calls, this request shows no progress dialog, so neither
     * listener hides one.
     */
    private fun setInviteCodeInServer(code: String){
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(resources.getString(R.string.please_check_internet_connection))
            return
        }

        val url = EndPoints.USER_INVITER.replace(
            "_ID_",
            MyApplication.getInstance().getPrefManager().getUser().id
        )

        val that = this@SettingActivity

        val res_listener= Response.Listener<String> { response ->
            if (MyApplication.show_logs)
                Log.e("Iran_Mafia", "setInviteCode response: $response")

            try {
                val obj = JSONObject(response)

                // check if access token is expired
                if(obj.getBoolean("expire")){
                    MyApplication.getInstance().launchLoginActivity(that)
                }
                else if (!obj.getBoolean("error")) {

                    // Only a successful response shows the server's own message, in a dialog. An
                    // error response shows nothing.
                    val msg = obj.getString("message")
                    GeneralDialogFragment
                        .newInstance(
                            37,
                            msg,
                            resources.getString(R.string.information),
                            R.layout.dialog_alert_on_button
                        )
                        .show(supportFragmentManager, "dialog")
                }
            } catch (e: JSONException) {
                Log.e("Iran_Mafia", "json parsing error: " + e.message)
                e.printStackTrace()
            }
        }

        val err_listener = Response.ErrorListener { error ->
            val networkResponse = error.networkResponse
            Log.e("Iran_Mafia", "Volley error: " + error.message + ", code: " + networkResponse)
            showSnackbar(resources.getString(R.string.problem_connecting_server))
        }

        val inviteCodeRequest = object : StringRequest(
            Request.Method.POST,
            url,
            res_listener,
            err_listener
        ) {
            override fun getParams(): MutableMap<String, String> {
                val params = HashMap<String, String>()
                params["code"] = code
                return params
            }
        }

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(inviteCodeRequest, 0)
    }

    private fun setGiftCode(code: String) {
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(resources.getString(R.string.please_check_internet_connection))
            return
        }

        showDialog()

        val url = EndPoints.USER_SET_GIFT_CODE.replace(
            "_ID_",
            MyApplication.getInstance().getPrefManager().getUser().id
        )

        val that = this@SettingActivity

        val gift_code_res_listener= Response.Listener<String> { response ->
            if (MyApplication.show_logs)
                Log.e("Iran_Mafia", "set gift Code response: $response")

            hideDialog()

            try {
                val obj = JSONObject(response)

                // This response is not checked for "expire". Any response with error set to true
                // is reported to the user as a wrong code.
                if (!obj.getBoolean("error")) {

                    val msg = obj.getString("message")
                    GeneralDialogFragment
                        .newInstance(
                            37,
                            msg,
                            resources.getString(R.string.information),
                            R.layout.dialog_alert_on_button
                        )
                        .show(supportFragmentManager, "dialog")
                } else {
                    showSnackbar(resources.getString(R.string.code_is_not_correct))
                }
            } catch (e: JSONException) {
                Log.e("Iran_Mafia", "json parsing error: " + e.message)
                e.printStackTrace()
            }
        }

        val gift_code_err_listener = Response.ErrorListener { error ->
            hideDialog()
            val networkResponse = error.networkResponse
            Log.e("Iran_Mafia", "Volley error: " + error.message + ", code: " + networkResponse)
            showSnackbar(resources.getString(R.string.problem_connecting_server))
        }

        val giftCodeRequest = object : StringRequest(
            Request.Method.POST,
            url,
            gift_code_res_listener,
            gift_code_err_listener
        ) {
            override fun getParams(): MutableMap<String, String> {
                val params = HashMap<String, String>()
                params["code"] = code
                return params
            }
        }

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(giftCodeRequest, 0)
    }

    private fun setBirthday(date: String, persian_date: String) {
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(resources.getString(R.string.please_check_internet_connection))
            return
        }

        val url = EndPoints.USER_SET_BIRTHDAY.replace(
            "_ID_",
            MyApplication.getInstance().getPrefManager().getUser().id
        )

        val that = this@SettingActivity

        val birthdayListener= Response.Listener<String> { response ->
            if (MyApplication.show_logs)
                Log.e("Iran_Mafia", "setBirth date response: $response")

            try {
                val obj = JSONObject(response)

                // check if access token is expired
                if(obj.getBoolean("expire")){
                    MyApplication.getInstance().launchLoginActivity(that)
                }
                else if (obj.getBoolean("repetitive")) {
                    showSnackbar(resources.getString(R.string.your_birthday_inserted_before))
                }
                else if (!obj.getBoolean("error")) {
                    showSnackbar(resources.getString(R.string.birthday_added_successfully))
                    // Only a first successful save sets the flag and stores persian_date locally.
                    // The server receives only date.
                    add_point_to_user = true
                    MyApplication.getInstance().getPrefManager().setKeyUserBirthday(persian_date)
                } else {
                    showSnackbar(resources.getString(R.string.birth_date_inserting_problem))
                }
            } catch (e: JSONException) {
                Log.e("Iran_Mafia", "json parsing error: " + e.message)
                e.printStackTrace()
            }
        }

        // No progress dialog is opened for the birthday request, so none is hidden here.
        val birthdayError = Response.ErrorListener { error ->
            val networkResponse = error.networkResponse
            Log.e("Iran_Mafia", "Volley error: " + error.message + ", code: " + networkResponse)
            showSnackbar(resources.getString(R.string.problem_connecting_server))
        }

        val setBirthdayRequest = object : StringRequest(
            Request.Method.POST,
            url,
            birthdayListener,
            birthdayError
        ) {
            override fun getParams(): MutableMap<String, String> {
                val params = HashMap<String, String>()
                params["date"] = date
                return params
            }
        }

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(setBirthdayRequest, 0)
    }
}
