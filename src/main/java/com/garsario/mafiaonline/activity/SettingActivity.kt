/*
 * Lets the user view and change profile data and preferences: name, bio, password, phone,
 * birthday, codes, picture, cosmetic items and switches. onCreate fills the screen from stored
 * preferences and wires the listeners. Most edits then send a Volley request whose URL has "_ID_"
 * replaced by the stored user id. The JSON reply either sends the user to login on "expire" or
 * picks a message from "error" and "error_status". Dialog edits return through onOkClicked, keyed
 * by the integer code given to newInstance, so those codes must match its branches. pDialog exists
 * only after onCreate, and lock_dialog lets code reset a guarded switch without its listener
 * sending a request.
 */
package com.garsario.mafiaonline.activity

import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.animation.Animation
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.garsario.mafiaonline.databinding.ActivitySetting3Binding
import com.garsario.mafiaonline.helper.GeneralDialogFragment
import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import com.garsario.mafiaonline.R
import com.garsario.mafiaonline.app.MyApplication
import saman.zamani.persiandate.PersianDate
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.garsario.mafiaonline.app.EndPoints
import org.json.JSONException
import org.json.JSONObject
import android.content.pm.PackageManager
import android.os.Environment
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.canhub.cropper.CropImageOptions
import com.garsario.mafiaonline.app.SoundPoolManager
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
import android.provider.Settings
import com.garsario.mafiaonline.helper.PersianSwear
import java.io.BufferedReader
import java.io.FileWriter
import java.io.InputStreamReader
import com.garsario.mafiaonline.app.Config
import com.android.volley.AuthFailureError
import android.app.Dialog
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.VolleyError
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.snackbar.Snackbar

/**
 * This is the settings screen. Dialogs opened here report their clicks back through
 * OnDialogFragmentClickListener, keyed by the number given to newInstance.
 *
 * Each setting change is sent to the server first. The stored preference changes only after the
 * server confirms it. When a change is refused or cannot be sent, the switch is set back to the
 * stored value.
 *
 * Settings screen that loads the user's active guns and stars and sends the chosen frame,
 * tombstone, gun or star to the server. Every request URL is keyed by the stored user id.
 */
class SettingActivity : AppCompatActivity(), GeneralDialogFragment.OnDialogFragmentClickListener {

    /**
     * Assigned first thing in onCreate. Because it is lateinit, any method that reads it before
     * onCreate has inflated the layout throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivitySetting3Binding

    /**
     * Set to true only after the birthday is saved successfully. Nothing in this class resets it.
     */
    var add_point_to_user = false
    var has_error=false
    /**
     * Counts taps on the version label. The third tap shows a toast with 7 - 3 = 4 steps left. The
     * seventh opens the repair dialog (code 18) and sets the counter back to 0. onOkClicked also
     * clears it after any code 18 answer, so the next opening again needs seven taps.
     */
    var repair_counter = 0
    /**
     * Holds the fade-and-slide-up animation that onCreate loads and starts on the scroll view when
     * the screen opens.
     */
    var animation:Animation? = null

    /**
     * One-shot guard shared by the level, last-seen, supervisor, create-room and private-message
     * switches. Setting isChecked to a different value fires the switch listener, so code that
     * sets one of these switches back raises this flag first. That listener then sees the flag,
     * clears it and sends nothing, instead of posting the restored value to the server as a new
     * change.
     */
    var lock_dialog = false
    /**
     * Progress dialog built by setProgressDialog in onCreate. showDialog and hideDialog
     * dereference it with !!, so neither may run before onCreate has assigned it.
     */
    var pDialog: AlertDialog?=null


    /**
     * Request code sent with cameraPermission to requestPermissions and matched in
     * onRequestPermissionsResult to start the camera path.
     */
    private val CAMERA_REQUEST = 100
    /**
     * Request code sent with storagePermission. When the answer for it is granted,
     * onRequestPermissionsResult opens the gallery picker.
     */
    private val STORAGE_REQUEST = 200
    private val IMAGEPICK_GALLERY_REQUEST = 300
    private val IMAGE_PICKCAMERA_REQUEST = 400
    /**
     * Permissions asked before using the camera. onCreate sets it to CAMERA plus
     * WRITE_EXTERNAL_STORAGE and, from API 29 (Q), to CAMERA alone.
     */
    lateinit var cameraPermission: Array<String>
    /**
     * Permissions asked before opening the gallery. It is assigned in onCreate, so it may only be
     * read after that.
     */
    lateinit var storagePermission: Array<String>

    /**
     * FileProvider URI of a temporary JPEG. setupOutputUri creates it on the first call and keeps
     * it, so later calls reuse the same file.
     */
    private var outputUri : Uri? = null

    /**
     * When true, the next OK on a code 0 dialog opens the system settings screen and clears the
     * flag, instead of handling logout.
     */
    private var accessPermissionFlag = false


    /**
     * Shows the progress dialog only if it is not already up, so two requests started in a row do
     * not call show twice. Requires pDialog to be set.
     */
    private fun showDialog() {
        if (!pDialog!!.isShowing)
            pDialog!!.show()
    }

    /**
     * Dismisses the progress dialog if it is showing. When it is already hidden, for instance
     * because the user cancelled it, the call does nothing.
     */
    private fun hideDialog() {
        if (pDialog!!.isShowing)
            pDialog!!.dismiss()
    }

    private val GalleryPick = 1

    // Loads the cropped image, scales it down and uploads it as the profile picture
    private val customCropImage: ActivityResultLauncher<CropImageContractOptions> =
        registerForActivityResult(
            CropImageContract()
        ) { if (it !is CropImage.CancelledResult && it.uriContent != null) resizeImage(MediaStore.Images.Media.getBitmap(contentResolver, it.uriContent))
        ?.apply { sendImageProfileToServer(this) } }

    /**
     * Naming parts for the temporary crop file and the FileProvider authority suffix.
     * setupOutputUri and createImageFile write the same values as literals, so a change here alone
     * does not reach them.
     */
    companion object {
        const val AUTHORITY_SUFFIX = ".cropper.fileprovider"
        const val FILE_NAMING_PREFIX = "JPEG_"
        const val FILE_NAMING_SUFFIX = "_"
        const val FILE_FORMAT = ".jpg"
        const val DATE_FORMAT = "yyyyMMdd_HHmmss"
    }

    /**
     * Builds the screen in a fixed order: first the binding and content view, then pDialog, then
     * state read from the preferences, then the click listeners. Last come the profile image, the
     * version label, the social-media check and the icon sizes. pDialog has to exist before any
     * listener can fire, since almost every request path calls showDialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetting3Binding.inflate(layoutInflater)
        setContentView(binding.root)
        // Forces left-to-right layout on the whole window, so the screen keeps the same
        // arrangement when the device uses a right-to-left language.
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.navigationBarColor =
                resources.getColor(R.color.green_background)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.navigationBarColor =
                resources.getColor(R.color.red_navigation)
        }

        // The animation is kept in a field and started on the scroll view, so the settings list
        // slides in when the screen opens.
        animation = AnimationUtils.loadAnimation(this, R.anim.anim_fade_slide_up)
        binding.settingScrollView.startAnimation(animation)
        // The label is the ChangeName resource text, then " :", then the stored name.
        // changeUserNameInServer rebuilds the same text after a successful rename, so both places
        // must use this format.
        binding.settingChangeNameTxt.text =
            resources.getString(R.string.ChangeName) + " :" + MyApplication.getInstance()
                .prefManager.user.name
        // Created here, before any listener is set, because the request methods reached from those
        // listeners call showDialog, which dereferences pDialog with !!.
        pDialog = this@SettingActivity.setProgressDialog(
            this@SettingActivity,
            this@SettingActivity.resources.getString(R.string.please_wait_moment)
        )

        //change ui
        if (MyApplication.getInstance().prefManager.activeFrameId != "-1") {
            // The stored value "-1" means no frame is active. Any other value is an id whose image
            // is loaded behind the profile picture.
            val frame_name: String =
                MyApplication.getInstance().prefManager.activeFrameId
            updateActiveFrameUI(frame_name)
        }

        //enable supervisor item
        if (MyApplication.getInstance().prefManager.getUserReputation() > 200) {
            // The supervisor row is shown only for a reputation above 200: 201 shows it, 200 hides
            // it. setupAllSwitches applies the same test and attaches the switch listener only in
            // that case.
            binding.settingOffSupervisorLayout.visibility = View.VISIBLE
        } else {
            binding.settingOffSupervisorLayout.visibility = View.GONE
        }
        // The switches are set up after pDialog exists, because their listeners can start requests
        // that show the progress dialog.
        setupAllSwitches()
        updateAccountUI()

        //show saved birthday
        if (MyApplication.getInstance().prefManager.keyUserBirthday != null) {
            // The stored birthday is the unpadded Persian-calendar string that setBirthday saves
            // after the server accepts it, such as "75-4-12".
            val birthday: String =
                MyApplication.getInstance().prefManager.keyUserBirthday
            // Splitting "75-4-12" on "-" gives "75", "4" and "12", which go into the year, month
            // and day fields in that order.
            val d = birthday.split("-").toTypedArray()
            binding.settingBirthdateYear.setText(d[0])
            binding.settingBirthdateMonth.setText(d[1])
            binding.settingBirthdateDay.setText(d[2])
            // A birthday that is already stored can no longer be edited, so the three fields and
            // the save button are disabled.
            disableBirthdayFields()
        }

        // Below API 29 the camera path needs both camera access and external-storage write access.
        // From API 29 the block below narrows both arrays.
        cameraPermission = (
            arrayOf<String>(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        )
        storagePermission = arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            cameraPermission = arrayOf<String>(Manifest.permission.CAMERA)
            storagePermission = arrayOf<String>("")
        }

        //back
        binding.settingBackBtn.setOnClickListener { onBackPressed() }

        //change name
        binding.settingChangeName.setOnClickListener {
            // Sound 46 is the click sound that most buttons on this screen play.
            this@SettingActivity.playSound(46)
            // Code 2 makes onOkClicked run the name checks and, if the name passes, call
            // changeUserNameInServer.
            val named: GeneralDialogFragment = GeneralDialogFragment.newInstance(
                2,
                resources.getString(R.string.please_choose_name),
                resources.getString(R.string.set_name),
                R.layout.dialog_set_name
            )

            named.show(this@SettingActivity.supportFragmentManager, "set_name_dialog")
        }

        //change bio
        binding.settingChangeBio.setOnClickListener {
            this@SettingActivity.playSound(46)
            // Code 58 routes the answer to the bio checks in onOkClicked. Those checks allow up to
            // 70 characters before changeUserBioInServer is called.
            val named: GeneralDialogFragment = GeneralDialogFragment.newInstance(
                58,
                resources.getString(R.string.please_choose_bio),
                resources.getString(R.string.set_bio),
                R.layout.dialog_set_bio
            )

            named.show(this@SettingActivity.supportFragmentManager, "set_name_dialog")
        }

        //change password
        binding.settingChangePassword.setOnClickListener {
            this@SettingActivity.playSound(46)
            // Code 23 makes onOkClicked call setUserPassword with the entered text. The title and
            // message here are literal strings rather than resources.
            val password: GeneralDialogFragment = GeneralDialogFragment.newInstance(
                23,
                "set_password", "info", R.layout.dialog_set_password
            )
            password.show(this@SettingActivity.supportFragmentManager, "dialog")
        }

        //change phone
        binding.settingCreateAccount.setOnClickListener {
            this@SettingActivity.playSound(46)
            // Code 41 sends the entered phone to setUserPhone. When the server accepts it, a code
            // 42 dialog asks for the verification code, and its OK calls createUserAccount.
            val password: GeneralDialogFragment = GeneralDialogFragment.newInstance(
                41,
                "set_phone", "info", R.layout.dialog_set_phone
            )
            password.show(this@SettingActivity.supportFragmentManager, "dialog")
        }

        //logout
        binding.settingLogout.setOnClickListener {
            this@SettingActivity.playSound(46)
            val l: GeneralDialogFragment
            // Both dialogs use code 0 and carry "logout_guest" or "logout", the strings that
            // onOkClicked checks. A guest is logged out at once, while any other account first
            // goes through checkLogoutCondition on the server.
            l = if (MyApplication.getInstance().prefManager.accountType == "guest") {
                GeneralDialogFragment.newInstance(
                    0,
                    resources.getString(R.string.logout_alert_guest),
                    "logout_guest", R.layout.dialog_alert
                )
            } else {
                GeneralDialogFragment.newInstance(
                    0,
                    resources.getString(R.string.logout_alert),
                    "logout", R.layout.dialog_alert
                )
            }
            l.show(this@SettingActivity.supportFragmentManager, "dialog")
        }

        //set invite code
        binding.settingSetCode.setOnClickListener {
            this@SettingActivity.playSound(46)
            // trim { it <= ' ' } drops spaces and control characters at both ends. A field holding
            // only blanks therefore counts as empty, and nothing is sent.
            if (binding.settingInviterCode.text.toString()
                    .trim { it <= ' ' }.length == 0
            ) {
                this@SettingActivity.showSnackbar(resources.getString(R.string.please_enter_code))
                return@setOnClickListener
            }
            val add =
                MainActivity.adding_number
            // The field must hold an integer, since toInt throws on anything else: the layout takes
            // digits only, at most nine. The server gets the entered number minus adding_number, so
            // 1050 with an adding_number of 50 sends "1000".
            val code = (binding.settingInviterCode.text
                .toString().toInt() - add).toString()
            // setInviteCodeInServer reports the result. The keyboard is hidden right away, without
            // waiting for the reply.
            this@SettingActivity.setInviteCodeInServer(code)
            MyApplication.hideSoftKeyboard(this@SettingActivity)
        }

        //change avatar
        binding.changeProfileImg.setOnClickListener { view ->
            playSound(46)
            // From API 29, checkStoragePermission answers true without asking the system, so the
            // gallery picker opens directly. Below that, a missing grant leads to a permission
            // request, and onRequestPermissionsResult opens the picker once the grant arrives.
            if (checkStoragePermission()!!) {
                choosePhotoFromGallary()
            } else {
                requestStoragePermission()
            }
        }


        //change avatar
        binding.settingProfileImg.setOnClickListener { view ->
            playSound(46)
            // Tapping the picture itself follows the same path as the change-picture button.
            if (checkStoragePermission()!!) {
                choosePhotoFromGallary()
            } else {
                requestStoragePermission()
            }
        }

        //change frame
        binding.changeFrameImg.setOnClickListener {
            this@SettingActivity.playSound(46)
            // Fetches from the server the frames the user may use and, if there are any, shows
            // them in a picker. updateUserFrame then posts the choice.
            this@SettingActivity.loadActiveFrames()
        }

        //change tombstone
        binding.settingChangeTombstone.setOnClickListener { this@SettingActivity.loadActiveTombstones() }

        //change gun
        binding.settingChangeGun.setOnClickListener { this@SettingActivity.loadActiveGuns() }

        //change star
        binding.settingChangeStar.setOnClickListener { this@SettingActivity.loadActiveStars() }

        //set gift
        binding.settingSetGiftCode.setOnClickListener {
            this@SettingActivity.playSound(46)
            // Same blank check as for the invite code. The gift code is sent as trimmed text, with
            // no number conversion.
            if (binding.settingGiftCode.text.toString()
                    .trim { it <= ' ' }.length == 0
            ) {
                this@SettingActivity.showSnackbar(resources.getString(R.string.please_enter_gift_code))
                return@setOnClickListener
            }
            this@SettingActivity.setGiftCode(
                binding.settingGiftCode.text
                    .toString().trim { it <= ' ' })
            MyApplication.hideSoftKeyboard(this@SettingActivity)
        }

        //set birthday
        binding.settingSetBirthday.setOnClickListener {
            this@SettingActivity.playSound(46)

            // Declared outside the try and started at 0, since they are filled only after the
            // emptiness checks pass.
            var year = 0
            var month = 0
            var day = 0
            // Any exception in here, such as a non-numeric field failing toInt, is caught and
            // reported with a message.
            try {
                // Each of the three fields must hold something other than blanks before any number
                // is parsed.
                if (binding.settingBirthdateYear.text.toString()
                        .trim { it <= ' ' }.length == 0
                ) {
                    this@SettingActivity.showSnackbar(resources.getString(R.string.please_enter_birthday_year))
                    return@setOnClickListener
                }
                if (binding.settingBirthdateMonth.text.toString()
                        .trim { it <= ' ' }.length == 0
                ) {
                    this@SettingActivity.showSnackbar(resources.getString(R.string.please_enter_birthday_year))
                    return@setOnClickListener
                }
                if (binding.settingBirthdateDay.text.toString()
                        .trim { it <= ' ' }.length == 0
                ) {
                    this@SettingActivity.showSnackbar(resources.getString(R.string.please_enter_birthday_year))
                    return@setOnClickListener
                }

                // toInt throws NumberFormatException for non-numeric text, and the catch below
                // turns that into the generic birthday error message.
                year = binding.settingBirthdateYear.text.toString().trim { it <= ' ' }.toInt()
                month = binding.settingBirthdateMonth.text.toString().trim { it <= ' ' }.toInt()
                day = binding.settingBirthdateDay.text.toString().trim { it <= ' ' }.toInt()
                // The year is the last two digits of the Persian-calendar year, added to 1300
                // below, so 10 to 99 maps to 1310 through 1399. Inputs of 9 or 100 are refused.
                if (year < 10 || year > 99) {
                    this@SettingActivity.showSnackbar(resources.getString(R.string.year_is_not_valid))
                    return@setOnClickListener
                }
                // Months must lie between 1 and 12 inclusive; 0 and 13 are refused with the month
                // message.
                if (month > 12 || month < 1) {
                    this@SettingActivity.showSnackbar(resources.getString(R.string.month_is_not_valid))
                    return@setOnClickListener
                }
                if (day > 31 || day < 1) {
                    this@SettingActivity.showSnackbar(resources.getString(R.string.day_is_not_valid))
                    return@setOnClickListener
                }
                // In the Persian calendar, months 1 to 6 have 31 days and months 7 to 12 at most
                // 30. Day 31 is therefore refused after month 6: 7/31 is rejected, while 6/31
                // passes.
                if (month > 6 && day > 30) {
                    this@SettingActivity.showSnackbar(resources.getString(R.string.day_is_not_valid))
                    return@setOnClickListener
                }

                // the year is entered as two digits of the Persian calendar
                val pd = PersianDate()
                // PersianDate converts the Persian date set here to Gregorian, which is read back
                // through grgYear, grgMonth and grgDay. For an input of 75 the Persian year
                // becomes 1375.
                pd.shYear = 1300 + year
                pd.shMonth = month
                pd.shDay = day
                val year_m = pd.grgYear
                val month_m = pd.grgMonth
                val day_m = pd.grgDay
                var month_s = ""
                var day_s = ""
                // Month and day are padded to two digits so the server gets yyyy-MM-dd. For
                // example, Gregorian month 7 and day 2 in year 1996 give "1996-07-02", while month
                // 11 stays "11".
                if (month_m < 10) {
                    month_s = "0$month_m"
                } else {
                    month_s = month_m.toString()
                }
                if (day_m < 10) {
                    day_s = "0$day_m"
                } else {
                    day_s = day_m.toString()
                }
                val date = "$year_m-$month_s-$day_s"
                // The Persian form keeps the two-digit year and the unpadded month and day, e.g.
                // "75-4-12". It is stored only after the server accepts the Gregorian date, and
                // onCreate later splits it on "-" to refill the fields.
                val persianDate = "$year-$month-$day"
                // setBirthday checks the connection itself and reports an offline device with a
                // snackbar. The keyboard is hidden either way.
                this@SettingActivity.setBirthday(date, persianDate)
                MyApplication.hideSoftKeyboard(this@SettingActivity)
            } catch (e: Exception) {
                this@SettingActivity.showSnackbar(resources.getString(R.string.birth_date_inserting_problem))
            }
        }

        //set instagram
        binding.settingSetInstaId.setOnClickListener {
            this@SettingActivity.playSound(46)
            val instagramId = binding.settingInstaId.getText()
                .toString().trim { it <= ' ' }
            // An empty id opens an information dialog with code 37 instead of sending a request.
            // onOkClicked takes no action for that code.
            if (instagramId.length == 0) {
                val named: GeneralDialogFragment = GeneralDialogFragment.newInstance(
                    37,
                    resources.getString(R.string.please_enter_instagram_id),
                    resources.getString(R.string.information),
                    R.layout.dialog_alert_on_button
                )
                named.show(this@SettingActivity.supportFragmentManager, "dialog")
                return@setOnClickListener
            }
            // Every "@" is removed before sending, so "@name" and "name" post the same id.
            this@SettingActivity.setInstagramId(instagramId.replace("@", ""))
            MyApplication.hideSoftKeyboard(this@SettingActivity)
        }

        //instagram
        binding.instagramIcon.setOnClickListener {
            this@SettingActivity.playSound(46)
            val uri: Uri = Uri.parse("http://instagram.com/_u/sample_account")
            val likeIng: Intent = Intent(Intent.ACTION_VIEW, uri)


            // The intent is limited to one app package. When that app is missing, startActivity
            // throws ActivityNotFoundException, which is caught, so the tap simply does nothing.
            likeIng.setPackage("com.instagram.android")
            try {
                this@SettingActivity.startActivity(likeIng)
            } catch (e: ActivityNotFoundException) {
            }
        }
        //site
        binding.siteIcon.setOnClickListener {
            this@SettingActivity.playSound(46)
            // Opens BackUpActivity with type 2 only when a connection is available. Opening it
            // also clears the stored showHelpFlag and hides the alertHelp view.
            if (MyApplication.getInstance().CheckForInternetConnection()) {
                val webIntent: Intent = Intent(
                    this@SettingActivity,
                    BackUpActivity::class.java
                )
                webIntent.putExtra("type", 2)
                startActivity(webIntent)
                MyApplication.getInstance().prefManager.showHelpFlag = false
                binding.alertHelp.visibility = View.GONE
            } else {
                val error: String = resources.getString(R.string.please_check_internet_connection)
                this@SettingActivity.showSnackbar(error)
            }
        }

        //contact us
        binding.contactUs.setOnClickListener {
            this@SettingActivity.playSound(46)
            // Contact us runs the same steps as the site button: it opens BackUpActivity with type
            // 2 and then clears showHelpFlag and the help badge.
            if (MyApplication.getInstance().CheckForInternetConnection()) {
                val webIntent: Intent = Intent(
                    this@SettingActivity,
                    BackUpActivity::class.java
                )
                webIntent.putExtra("type", 2)
                startActivity(webIntent)
                MyApplication.getInstance().prefManager.showHelpFlag = false
                binding.alertHelp.visibility = View.GONE
            } else {
                val error: String = resources.getString(R.string.please_check_internet_connection)
                this@SettingActivity.showSnackbar(error)
            }
        }

        //open the repair dialog after 7 taps
        binding.settingVersionName.setOnClickListener {
            playSound(46)
            try {
                // The counter goes up on every tap. The try swallows any failure while building
                // the device text or the dialog, so such a failure is ignored rather than
                // reported.
                repair_counter++
                if (repair_counter == 3) {
                    // Shown only on exactly the third tap, reading 7 - 3 = 4 remaining steps.
                    // Later taps show no toast until the seventh.
                    Toast.makeText(
                        this@SettingActivity,
                        (7 - repair_counter).toString() + " " + resources.getString(R.string.remain_steps_for_repair),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // The device name and SDK number are passed as the dialog's two text arguments for
                // code 18. onOkClicked handles the OK answer.
                val device: String = this@SettingActivity.getDeviceName().toString()
                val androidVersion: String = Build.VERSION.SDK_INT.toString()
                if (repair_counter == 7) {
                    val setCode: GeneralDialogFragment = GeneralDialogFragment.newInstance(
                        18,
                        device, androidVersion, R.layout.dialog_set_code
                    )
                    setCode.show(supportFragmentManager, "set_code_dialog")
                    // Reset so that reopening the dialog again requires another seven taps.
                    repair_counter = 0
                }
            } catch (e: Exception) {

            }

        }

        // These run after all listeners are in place. The social-media check is skipped when the
        // device is offline, which leaves the icon as the layout defines it.
        setImageProfile()
        setAppVersionName()
        if (MyApplication.getInstance().CheckForInternetConnection()) {
            this@SettingActivity.checkSocialMedia()
        }
        this@SettingActivity.setIconSize()
    }

    private val tag = "Iran_Mafia"

    /**
     * Guests get only the create-account row, and other accounts only the change-password row.
     * createUserAccount performs the same swap after a guest registers.
     */
    private fun updateAccountUI(){
        if(MyApplication.getInstance().prefManager!!.getAccountType() == "guest"){
            binding.settingChangePassword.visibility= View.GONE
            binding.settingCreateAccount.visibility=View.VISIBLE
        }else{
            binding.settingChangePassword.visibility= View.VISIBLE
            binding.settingCreateAccount.visibility=View.GONE
        }

        binding.settingChangePassword.setTypeface(MyApplication.tf)
        binding.settingCreateAccount.setTypeface(MyApplication.tf)
    }

    /**
     * The save button gets both setEnabled(false) and setClickable(false), so it no longer
     * responds to taps.
     */
    private fun disableBirthdayFields(){
        binding.settingBirthdateYear.setEnabled(false)
        binding.settingBirthdateMonth.setEnabled(false)
        binding.settingBirthdateDay.setEnabled(false)
        binding.settingSetBirthday.setEnabled(false)
        binding.settingSetBirthday.setClickable(false)
    }


    /**
     * Each row gets its label, typeface and initial state from the preferences before its listener
     * is attached. Because setChecked runs first, the initial load fires no listener and sends no
     * request. The voice, monitor and user-alert rows write the preference directly. The level,
     * last-seen, supervisor, create-room and private-message rows go to the server and are guarded
     * by lock_dialog.
     */
    private fun setupAllSwitches() {
        var pref = MyApplication.getInstance().prefManager!!
        binding.rowVoice.rowLabel.setText(getString(R.string.pref_notifications))
        binding.rowVoice.rowLabel.setTypeface(MyApplication.tf)
        binding.rowVoice.rowSwitch.setChecked(pref.getSpeakerFlag())
        // The voice switch saves at once and, unlike the other rows, plays no click sound.
        binding.rowVoice.rowSwitch.setOnCheckedChangeListener({ buttonView, isChecked ->
                    pref.setSpeakerFlag(isChecked)
        })

        binding.rowMonitor.rowLabel.setText(getString(R.string.monitor_staying_on))
        binding.rowMonitor.rowLabel.setTypeface(MyApplication.tf)
        // The monitor flag is local only: it is written to the preferences with no request.
        binding.rowMonitor.rowSwitch.setChecked(pref.getMonitorFlag())
        binding.rowMonitor.rowSwitch.setOnCheckedChangeListener({ buttonView, isChecked ->
            playSound(46)
            pref.setMonitorFlag(isChecked)
        })

        binding.rowLevelHide.rowLabel.setText(getString(R.string.hiding_level))
        binding.rowLevelHide.rowLabel.setTypeface(MyApplication.tf)
        // Hiding the level is a server setting. changeVisibilityOfLevel saves the preference only
        // when the server agrees.
        binding.rowLevelHide.rowSwitch.setChecked(pref.getUserHideLevel())
        binding.rowLevelHide.rowSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            playSound(46)
            // While lock_dialog is set, the next checked change on any of the guarded
            // switches skips its action and only clears the flag, so exactly one change is
            // absorbed.
            if(!lock_dialog)
                changeVisibilityOfLevel(isChecked)
            else lock_dialog = false
        }

        binding.rowOnlineHide.rowLabel.setText(getString(R.string.hiding_last_seen))
        binding.rowOnlineHide.rowLabel.setTypeface(MyApplication.tf)
        // Hiding last-seen goes through changeVisibilityOfLastSeen, which shows the server's
        // message when the change is refused.
        binding.rowOnlineHide.rowSwitch.setChecked(pref.getUserHideOnline())
        binding.rowOnlineHide.rowSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            playSound(46)
            if(!lock_dialog)
                changeVisibilityOfLastSeen(isChecked)
            else lock_dialog = false
        }

        // For a reputation of 200 or less, this row is neither labelled nor given a listener here.
        if(pref.getUserReputation() > 200) {
            binding.settingOffSupervisorLayout.visibility=View.VISIBLE
            binding.rowSupervisor.rowLabel.setText(getString(R.string.off_supervisor))
            binding.rowSupervisor.rowLabel.setTypeface(MyApplication.tf)
            binding.rowSupervisor.rowSwitch.setChecked(pref.getOffSupervisor())
            binding.rowSupervisor.rowSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                playSound(46)
                if(!lock_dialog)
                    changeSupervisorAbility(isChecked)
                else lock_dialog = false

            }
        }


            // The enter/exit alert is stored locally, without contacting the server.
            binding.rowUserAlert.rowLabel.setText(getString(R.string.user_enter_exit_alert))
            binding.rowUserAlert.rowLabel.setTypeface(MyApplication.tf)
            binding.rowUserAlert.rowSwitch.setChecked(pref.getUserAlert())
            binding.rowUserAlert.rowSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                playSound(46)
                pref.setUserAlert(isChecked)
            }


        // The create-room and private-message alerts are server settings. Their handlers set the
        // switch back to the stored value when a change fails.
        binding.rowCreateRoom.rowLabel.setText(getString(R.string.alert_create_private_room_txt))
        binding.rowCreateRoom.rowLabel.setTypeface(MyApplication.tf)
        binding.rowCreateRoom.rowSwitch.setChecked(pref.getCreateRoomAlert())
        binding.rowCreateRoom.rowSwitch.setOnCheckedChangeListener({ buttonView, isChecked ->
            playSound(46)
            if(!lock_dialog)
                changeCreateRoomAlert(isChecked)
            else lock_dialog = false
        })

        binding.rowPrivateMsg.rowLabel.setText(getString(R.string.alert_private_message))
        binding.rowPrivateMsg.rowLabel.setTypeface(MyApplication.tf)
        binding.rowPrivateMsg.rowSwitch.setChecked(pref.getPrivateMessageAlert())
        binding.rowPrivateMsg.rowSwitch.setOnCheckedChangeListener({ buttonView, isChecked ->
            playSound(46)
            if(!lock_dialog)
                changePrivateMessageAlert(isChecked)
            else lock_dialog = false
        })
    }

    // Scales the back button and title bar relative to a 1080x2094 reference screen
    private fun setIconSize() {
        // Both sizes are scaled by the screen size in pixels against the reference dimensions. The
        // arithmetic is done in float and truncated at the end.
        var params = binding.settingBackBtn.layoutParams as LinearLayout.LayoutParams
        // For example, a back_icon_size of 90 px on a 720-pixel-wide screen gives 90 * 720 / 1080
        // = 60 px.
        params.width = (resources.getDimension(R.dimen.back_icon_size) * MyApplication.displayMetrics.widthPixels / 1080).toInt()
        binding.settingBackBtn.layoutParams = params
        var params2 = binding.settingTitleLayout.layoutParams as ConstraintLayout.LayoutParams
        // The title height scales the same way, by height: 120 px on a 1396-pixel-tall screen
        // gives 120 * 1396 / 2094 = 80 px.
        params2.height = (resources.getDimension(R.dimen.title_page_height) * MyApplication.displayMetrics.heightPixels / 2094).toInt()
        binding.settingTitleLayout.layoutParams = params2
    }

    /**
     * Asks the server whether the social-media link should appear. The icon is made visible only
     * when "error" is false and "show" is true. In every other case, including parse and network
     * errors, the icon is left as it was; this method never hides it.
     */
    private fun checkSocialMedia() {
        val req = StringRequest(Request.Method.GET,
                EndPoints.SOCIAL_MEDIA_SITUATION,
                Response.Listener { response ->
                    if (MyApplication.show_logs)
                        Log.e(tag, "social media response: $response")
                    try {
                        val jsonObj = JSONObject(response)
                        val error = jsonObj.getBoolean("error")
                        val show_social_media = jsonObj.getBoolean("show")
                        if(!error && show_social_media){
                            binding.instagramIcon.visibility = View.VISIBLE
                        }
                    } catch (e: JSONException) {
                        // json error
                        Log.e("Iran_Mafia", "json parsing error: " + e.message)
                    }
                }, Response.ErrorListener { error ->
            Log.e("Iran_Mafia", "social media error: " + error.message)
        })

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(req, 0)
    }


    private fun handleCropImageResult(uri: String) {
        Log.i(tag, "handleCropImageResult: uri$uri")
    }


    /**
     * Builds an indeterminate spinner next to the message text inside a horizontal layout with 30
     * px padding. This sits in a cancelable AlertDialog sized to its content. Because the dialog
     * is cancelable, the user can close it with back while a request runs; hideDialog then finds
     * it not showing and does nothing.
     */
    fun setProgressDialog(context: Context, message: String): AlertDialog {
        val llPadding = 30

        val ll = LinearLayout(context)
        ll.orientation = LinearLayout.HORIZONTAL
        ll.setPadding(llPadding, llPadding, llPadding, llPadding)
        ll.gravity = Gravity.CENTER
        var llParam: LinearLayout.LayoutParams? = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        llParam!!.gravity = Gravity.CENTER
        ll.layoutParams = llParam

        val progressBar = ProgressBar(context)
        progressBar.isIndeterminate = true
        // The right padding keeps the spinner apart from the text.
        progressBar.setPadding(0, 0, llPadding, 0)
        progressBar.layoutParams = llParam

        // A new LayoutParams is made for the text, so the text does not share the instance already
        // given to the layout and the spinner.
        llParam = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        llParam!!.gravity = Gravity.CENTER
        val tvText = TextView(context)
        tvText.text = message
        tvText.setTextColor(Color.parseColor("#000000"))
        tvText.textSize = 20f
        tvText.layoutParams = llParam

        ll.addView(progressBar)
        ll.addView(tvText)

        val builder = AlertDialog.Builder(context)
        builder.setCancelable(true)
        builder.setView(ll)

        val dialog = builder.create()
        // The window's current attributes are copied before width and height are set to wrap
        // content, so all other attributes keep their values.
        if (dialog!!.window != null) {
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(dialog.window!!.attributes)
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
            dialog.window!!.attributes = layoutParams
        }
        return dialog
    }


    /**
     * The preference holds the picture as a string. StringToBitMap turns it back into a bitmap,
     * the reverse of the BitMapToString call that sendImageProfileToServer stores after a
     * successful upload. Without a stored picture, the default profile drawable is shown.
     */
    private fun setImageProfile() {
        if(MyApplication.getInstance().prefManager!!.getProfileImage() != null){
            val imageInByte = MyApplication.getInstance().prefManager!!.getProfileImage()

            binding.settingProfileImg.setImageBitmap(MyApplication.getInstance().StringToBitMap(imageInByte))
        }else{
            binding.settingProfileImg.setImageResource(R.drawable.profile)
        }
    }

    /**
     * Reads this app's versionName from the package manager and shows it after the version label.
     * The NameNotFoundException branch only prints the stack trace, which leaves the label as the
     * layout set it.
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

    /**
     * Uses the model alone when it already begins with the manufacturer, compared in lower case.
     * Otherwise it puts the capitalized manufacturer in front. For example, manufacturer "abc"
     * with model "abc one" gives "Abc one", and with model "XY-1" gives "Abc XY-1".
     */
    fun getDeviceName(): String {
        val manufacturer: String = Build.MANUFACTURER
        val model: String = Build.MODEL
        return if (model.lowercase(Locale.getDefault())
                .startsWith(manufacturer.lowercase(Locale.getDefault()))
        ) {
            capitalize(model)
        } else {
            capitalize(manufacturer) + " " + model
        }
    }

    /**
     * Upper-cases only the first character and leaves the rest as given. Null or empty input
     * returns an empty string, and a string that already starts upper-case is returned unchanged.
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
     * Fits the bitmap into a 150 by 150 box while keeping its aspect ratio, using integer
     * division. For example, 600x400 becomes 150x100 and 300x900 becomes 50x150, while 100x80
     * keeps its size. A scaled bitmap is created in every case, so the nullable return type never
     * carries null.
     */
    private fun resizeImage(photo: Bitmap): Bitmap? {
        var width = photo.width
        var height = photo.height
        val bounding = 150

        // determine the longest side
        // then scale according to the ratio you want
        if (width > bounding || height > bounding) {
            if (width > height) {
                // Height is computed before width is overwritten, because it needs the original
                // width. With these two lines swapped it would divide by 150 instead.
                height = height * bounding / width
                width = bounding
            } else {
                width = width * bounding / height
                height = bounding
            }
        }
        // The filter flag set to true smooths the image when it is scaled down.
        return Bitmap.createScaledBitmap(photo, width, height, true)
    }

    /**
     * Creates the temp file and its content URI only on the first call; later calls keep the
     * existing outputUri. It throws IOException if the file cannot be created.
     */
    @Throws(IOException::class)
    private fun setupOutputUri() {
        if (outputUri == null) {
            // The authority is the package name followed by ".cropper.fileprovider", the same
            // suffix as AUTHORITY_SUFFIX.
            val authority = "${applicationContext?.packageName}.cropper.fileprovider"
            outputUri = FileProvider.getUriForFile(this, authority, createImageFile())
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // The timestamp follows DATE_FORMAT. The file name is therefore "JPEG_", the timestamp,
        // "_", a random part added by createTempFile, and ".jpg".
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        // getExternalFilesDir may return null when external storage is unavailable.
        // File.createTempFile then falls back to the system temporary directory.
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir)
    }

    /**
     * Puts "Crop failed: " in front of the message and shows it in a short toast.
     */
    private fun showErrorMessage(message: String) {
        Toast.makeText(this, "Crop failed: $message", Toast.LENGTH_SHORT).show()
    }

    /**
     * Plays a sound through the shared SoundPoolManager, passing 0 as the second argument in every
     * call from this screen.
     */
    private fun playSound(soundId: Int) {
        SoundPoolManager.playSound(soundId, 0)
    }

    /*
     * Show alert dialog to pick image from camera or gallery
     * */
    private fun showImagePicDialog() {
        // Item 0 takes a photo and item 1 opens the gallery. Each first checks its permission and
        // requests it when missing, in which case the action resumes in
        // onRequestPermissionsResult.
        val options = arrayOf(resources.getString(R.string.choose_from_camera), resources.getString(
            R.string.choose_from_gallery))
        val builder = AlertDialog.Builder(this)
        builder.setTitle(resources.getString(R.string.please_choose_one_option))
        builder.setItems(options) { dialog, which ->
            when (which) {
                0 -> {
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

    /**
     * Opens the cropper with the gallery as its only image source.
     */
    private fun choosePhotoFromGallary() {
        startCameraWithoutUri(
            includeCamera = false,
            includeGallery = true,
        )
    }

    /**
     * Passing null as the URI lets the cropper pick the image source itself from the allowed ones,
     * and fixAspectRatio locks the crop frame. The result arrives in customCropImage, which scales
     * the image and uploads it.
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

    /**
     * From API 23 the runtime request is used, and the answer arrives in
     * onRequestPermissionsResult under STORAGE_REQUEST. On older versions the Dexter request for
     * both permissions runs instead.
     */
    private fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            requestPermissions(storagePermission, STORAGE_REQUEST)
        } else {
            requestMultiplePermissions()
        }
    }

    /**
     * Same split as the storage request, but with cameraPermission and CAMERA_REQUEST.
     */
    private fun requestCameraPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            requestPermissions(cameraPermission, CAMERA_REQUEST)
        } else {
            requestMultiplePermissions()
        }
    }

    private fun checkCameraPermission(): Boolean? {
        var result = false
        var result1 = false
        // From API 29 both results are set to true without asking the system, so the method
        // returns true.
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
    /**
     * From API 29 this reports true without a check. Below that, it is true only when
     * WRITE_EXTERNAL_STORAGE is granted. The nullable return type never holds null, so the
     * callers' !! cannot throw.
     */
    private fun checkStoragePermission(): Boolean? {
        var result = false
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

    /**
     * An empty grantResults, as when the request is interrupted, leads to no action for either
     * request code. For each code, only the first result is examined.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // For the camera request, a granted first result starts takePhotoFromCamera; otherwise a
        // long toast asks for camera and storage access.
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
            // For the storage request, a granted first result opens the gallery picker at once, so
            // the user does not have to tap again.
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

    /**
     * Asks Dexter for write-storage and camera access together, with its callbacks run on the
     * calling thread. The request helpers use it only below API 23.
     */
    private fun requestMultiplePermissions(): Boolean? {

        var ret = false

        Dexter.withActivity(this)
            .withPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            ).withListener(object : MultiplePermissionsListener {
                // Of the possible outcomes, only a permanent denial of some permission is handled,
                // and only by logging it.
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
                    // Continuing the token lets the request go on to the system prompt without
                    // showing an explanation first.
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

    /**
     * Checks the connection, shows the progress dialog and posts the id in the "instagram_id"
     * field. On the reply the dialog is hidden. "expire" true sends the user to login, "error"
     * false shows a success snackbar, and a true "error" shows nothing further.
     */
    private fun setInstagramId(instagram_id: String) {
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(resources.getString(R.string.please_check_internet_connection))
            return
        }

        showDialog()

        // The endpoint's "_ID_" placeholder is replaced with the stored user's id.
        val url = EndPoints.USER_SET_INSTAGRAM_ID.replace(
            "_ID_",
            MyApplication.getInstance().getPrefManager().getUser().id
        )

        // Passed to launchLoginActivity when the reply reports an expired session.
        val that = this@SettingActivity

        val instagram_res_listener= Response.Listener<String> { response ->
            if (MyApplication.show_logs)
                Log.e("Iran_Mafia", "set instagram id response: $response")

            hideDialog()

            try {
                val obj = JSONObject(response)

                // check if access token is expired
                if(obj.getBoolean("expire")){
                    // On an expired session the user is sent to login, and no other field of the
                    // reply is read.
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

        // A network or HTTP failure hides the dialog, logs the error with its network response and
        // shows the connection-problem message.
        val instagram_err_listener = Response.ErrorListener { error ->
            hideDialog()
            val networkResponse = error.networkResponse
            Log.e("Iran_Mafia", "Volley error: " + error.message + ", code: " + networkResponse)
            showSnackbar(resources.getString(R.string.problem_connecting_server))
        }

        // Volley sends the map returned by getParams as the form body of this POST.
        val setInstagramIdRequest = object : StringRequest(
            Request.Method.POST,
            url,
            instagram_res_listener,
            instagram_err_listener
        ) {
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
     * Posts the code from the invite field without showing a progress dialog. A reply with "error"
     * false shows the server's "message" in an information dialog with code 37. "expire" true goes
     * to login, and a true "error" shows nothing.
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

    /**
     * Posts the trimmed gift code while the progress dialog is up. Unlike most requests here, the
     * reply is not checked for "expire". "error" false shows the server's message in a code 37
     * dialog, and true shows the code-not-correct message.
     */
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

    /**
     * Posts the Gregorian date in the "date" field without a progress dialog. The Persian form is
     * kept only for the preference write on success.
     */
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

        // The checks run in order: "expire" first, then "repetitive", then "error". A reply with
        // "repetitive" true therefore shows the already-inserted message whatever "error" says.
        // The birthday is stored only when all three are false.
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
                // Only the Gregorian date is sent. persian_date is used only locally, after the
                // server confirms.
                params["date"] = date
                return params
            }
        }

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(setBirthdayRequest, 0)
    }

    /**
     * Receives OK from every GeneralDialogFragment opened here and dispatches on its code. Code 0
     * is for alerts and logout, 2 a new name, 18 repair flags, 23 the password, 41 the phone, 42
     * the verification code and 58 the bio. Any other code, such as 37 for plain information, does
     * nothing.
     */
    override fun onOkClicked(dialog: GeneralDialogFragment?, msg: String, code: Int) {
        if (code == 0) {
            // A pending request to open settings takes priority over the logout strings, and this
            // one OK uses it up.
            if (accessPermissionFlag) {
                startActivityForResult(Intent(Settings.ACTION_SETTINGS), 0)
                accessPermissionFlag = false
                return
            }

            // The msg values match those given when the logout dialogs were opened. Other code 0
            // dialogs, such as plain alerts, match neither and do nothing.
            when (msg) {
                "logout" -> checkLogoutCondition()
                "logout_guest" -> MyApplication.getInstance().logout()
            }

        } else if (code == 2) {
            // A name is rejected if any PersianSwear check matches or IsIllegal finds a reserved
            // word. Only then are the lengths checked, so a valid name has 2 to 11 characters. For
            // example, "ab" passes, a 12-character name gets the too-long message, and a single
            // character gets the invalid one.
            val persianSwear = PersianSwear()
            if (persianSwear.IsSwear(msg) || persianSwear.IsPhoneNumber(msg) || persianSwear.IsSpoil(msg) || persianSwear.IsInvalidName(msg) || IsIllegal(msg)!!) {
                showSnackbar(resources.getString(R.string.name_is_invalid))
            } else if (msg.length > 11) {
                showSnackbar(resources.getString(R.string.name_is_long))

            } else if (msg.length < 2) {
                showSnackbar(resources.getString(R.string.name_is_invalid))

            } else {
                changeUserNameInServer(msg)
            }

        } else if (code == 18) {
            // Each repair key turns its preference flag on, and the same key with "_cancel" turns
            // it off. An unknown key changes nothing. The tap counter is reset whatever the
            // answer.
            when (msg) {
                "rp" -> {
                    MyApplication.getInstance().prefManager.setRepairPic(true)
                    showSnackbar(resources.getString(R.string.setting_of_profile_changed))
                }
                "ris" -> {
                    MyApplication.getInstance().prefManager.setRepairImageSize(true)
                    showSnackbar(resources.getString(R.string.setting_of_image_size_changed))
                }
                "rlc" -> {
                    MyApplication.getInstance().prefManager.setLogContent(true)
                    showSnackbar(resources.getString(R.string.setting_of_log_content_changed))
                }
                "rsr" -> {
                    MyApplication.getInstance().prefManager.setRepairSampleRate(true)
                    showSnackbar(resources.getString(R.string.setting_of_sample_rate_changed))
                }
                "rp_cancel" -> {
                    MyApplication.getInstance().prefManager.setRepairPic(false)
                    showSnackbar(resources.getString(R.string.setting_of_profile_changed))
                }
                "ris_cancel" -> {
                    MyApplication.getInstance().prefManager.setRepairImageSize(false)
                    showSnackbar(resources.getString(R.string.setting_of_image_size_changed))
                }
                "rlc_cancel" -> {
                    MyApplication.getInstance().prefManager.setLogContent(false)
                    showSnackbar(resources.getString(R.string.setting_of_log_content_changed))
                }
                "rsr_cancel" -> {
                    MyApplication.getInstance().prefManager.setRepairSampleRate(false)
                    showSnackbar(resources.getString(R.string.setting_of_sample_rate_changed))
                }
                else -> {
                }
            }
            repair_counter = 0
        } else if (code == 23) {
            setUserPassword(msg)

        } else if (code == 41) {
            setUserPhone(msg)

        } else if (code == 42) {
            // Code 42 comes from the verification dialog opened after setUserPhone succeeds, and
            // the entered code goes to createUserAccount.
            createUserAccount(msg)
        } else if (code == 58) {


            val persianSwear = PersianSwear()
            // The bio goes through the same content checks as a name but has only an upper limit.
            // Up to 70 characters pass, and an empty bio is not refused here.
            if (persianSwear.IsSwear(msg) || persianSwear.IsPhoneNumber(msg) || persianSwear.IsSpoil(msg) || persianSwear.IsInvalidName(msg) || IsIllegal(msg)!!) {
                showSnackbar(resources.getString(R.string.bio_is_invalid))
            } else if (msg.length > 70) {
                showSnackbar(resources.getString(R.string.bio_is_long))
            } else {
                changeUserBioInServer(msg)
            }
        }

    }

    /**
     * Signs out of the Google sign-in client held by MyApplication. The completion listener is
     * empty, so callers continue without waiting for the sign-out to finish.
     */
    private fun signOut() {
        val mGoogleSignInClient = MyApplication.mGoogleSignInClient

        mGoogleSignInClient.signOut()
                .addOnCompleteListener(this) {

                }

    }

    /**
     * Asks the server whether logout is allowed. With no stored email, a true "error_password"
     * opens the password dialog so a password is set before leaving; otherwise "error" false logs
     * out. With a stored email, "error" false signs out of Google sign-in and then logs out. In
     * both cases a true "error" shows the connection-problem message.
     */
    private fun checkLogoutCondition() {


        // replace is called with ignoreCase false, so only the exact text "_ID_" is swapped for
        // the user id.
        val strReq = StringRequest(
                Request.Method.GET, EndPoints.CHECK_LOGOUT_CONDITION.replace("_ID_", MyApplication.getInstance().prefManager.user.id, false),
                Response.Listener { response ->
                    if (MyApplication.show_logs) {
                        Log.e("Iran_Mafia", "check logout condition response: $response")
                    }
                    try {

                        val jObj = JSONObject(response)
                        // error_status true means logout is not allowed right now, and the alert
                        // in the else branch says so.
                        val error = jObj.getBoolean("error_status")

                        // Check for error node in json
                        if (!error) {
                            // loggin out the user
                            if (MyApplication.getInstance().prefManager.getUserEmail() == null) {
                                // The code 23 dialog opened here posts the new password through
                                // setUserPassword, the same path as the change-password button.
                                if (jObj.getBoolean("error_password")) {
                                    GeneralDialogFragment.newInstance(
                                            23,
                                            "set_password",
                                            "info",
                                            R.layout.dialog_set_password
                                    ).show(
                                            supportFragmentManager,
                                            "dialog"
                                    )

                                } else {
                                    if (!jObj.getBoolean("error")) {
                                        MyApplication.getInstance().logout()
                                    } else {
                                        showSnackbar(
                                                resources.getString(R.string.problem_connecting_server)
                                        )
                                    }
                                }
                            } else {
                                if (!jObj.getBoolean("error")) {
                                    // signOut is started before logout but not awaited, so logout
                                    // proceeds at once.
                                    signOut()
                                    MyApplication.getInstance().logout()
                                } else {
                                    showSnackbar(
                                            resources.getString(R.string.problem_connecting_server)
                                    )
                                }
                            }
                        } else {
                            // This alert uses code 0 with "info", which matches neither logout
                            // string in onOkClicked, so OK just closes it.
                            GeneralDialogFragment.newInstance(
                                    0,
                                    resources.getString(R.string.you_can_not_logout),
                                    "info",
                                    R.layout.dialog_alert
                            ).show(
                                    supportFragmentManager,
                                    "dialog"
                            )
                        }
                    } catch (e: JSONException) {
                        Log.e("Iran_Mafia", "json parsing error: " + e.message)
                        e.printStackTrace()
                    }
                },
                Response.ErrorListener { error ->
                    Log.e("Iran_Mafia", "Volley error: " + error.message + ", code: " + error.networkResponse)
                    showSnackbar(
                            resources.getString(R.string.network_connection_failed_try_again)
                    )

                }
        )
        MyApplication.getInstance().addToRequestQueue(strReq, 0)
    }


    /**
     * Posts the verification code from the code 42 dialog. A true "expire" returns to login before
     * anything else is read. On success the new "user_token" from the "user" object is stored and
     * the account type becomes "personal". The rows then swap as updateAccountUI would for a
     * non-guest, so the screen matches without reloading.
     */
    private fun createUserAccount(verify_code: String) {


        val myReq = object : StringRequest(
                Request.Method.POST,
                EndPoints.USER_CREATE_ACCOUNT.replace("_ID_", MyApplication.getInstance().prefManager.user.id, false),
                Response.Listener<String> { response ->
                    try {
                        if (MyApplication.show_logs) {
                            Log.e("Iran_Mafia", "create account response received")
                        }
                        val jObj = JSONObject(response)

                        if (jObj.getBoolean("expire")) {
                            MyApplication.getInstance().launchLoginActivity(this@SettingActivity)
                            return@Listener
                        }

                        val error = jObj.getBoolean("error")
                        // Check for error node in json
                        if (!error) {
                            val user = jObj.getJSONObject("user")
                            MyApplication.getInstance().prefManager.setKeyUserToken(user.getString("user_token"))
                            GeneralDialogFragment.newInstance(
                                37,
                                resources.getString(R.string.create_account_successfully),
                                resources.getString(R.string.information),
                                R.layout.dialog_alert_on_button
                            ).show(
                                supportFragmentManager,
                                "dialog"
                            )
                            // Because the stored type is now "personal", updateAccountUI shows the
                            // password row the next time the screen is built.
                            MyApplication.getInstance().prefManager.setAccountType("personal")
                            binding.settingChangePassword.visibility = View.VISIBLE
                            binding.settingCreateAccount.visibility = View.GONE


                        } else {

                            showSnackbar(resources.getString(R.string.create_account_faild))

                        }

                    } catch (e: JSONException) {
                        Log.e("Iran_Mafia", "json parsing error: " + e.message)
                        e.printStackTrace()
                    }

                },
                Response.ErrorListener { error ->
                    Log.e("Iran_Mafia", "Volley error: " + error.message + ", code: " + error.networkResponse)
                    showSnackbar(resources.getString(R.string.problem_connecting_server))

                }) {

            // Sends the verification code with the request
            override fun getParams(): MutableMap<String, String> {
                val params = HashMap<String, String>()
                params["verify_code"] = verify_code
                return params
            }
        }
        MyApplication.getInstance().addToRequestQueue(myReq, 0)


    }

    /**
     * Dumps the current log buffer for the given tags through logcat -d and writes it line by line
     * to log.txt in the external storage root. It then offers the file through an email chooser as
     * an attachment. Only IOException is caught.
     */
    fun saveLogInSDCard() {
        try {

            // The -d option makes logcat print what is buffered and exit, so readLine reaches the
            // end of the stream instead of waiting for new lines.
            val process = Runtime.getRuntime().exec("logcat -d ir:D mafiaonline:D")
            val bufferedReader = BufferedReader(
                    InputStreamReader(process.inputStream),
            )

            val file = File(Environment.getExternalStorageDirectory(), "log.txt")
            try {
                // A failure to create the file is ignored here. FileWriter below creates the file
                // or truncates an existing one.
                file.createNewFile();
            } catch (e: IOException) {
            }
            // use closes the reader and the writer when its block ends, even when an exception is
            // thrown.
            bufferedReader.use {
            FileWriter(file).use { outputStreamWriter ->

            var line: String?
            while ((bufferedReader.readLine().also { line = it }) != null) {
                // trimIndent runs on the text after $line has been inserted. It drops the blank
                // first and last lines and cuts the common indent, so each write is the log line
                // followed by one newline. Any leading spaces of the log line itself are cut along
                // with the indent.
                outputStreamWriter.write(
                        """
                        $line
                        
                        """.trimIndent()
                )
            }
            outputStreamWriter.flush()
            outputStreamWriter.close()
            }
            }
            Log.i("ir", "saveLogInSDCard: end of writing ");
            val uri = Uri.fromFile(file)

            val emailIntent = Intent(Intent.ACTION_SENDTO)
            emailIntent.data = Uri.parse("mailto:support@mail.example") // only email apps should handle this

            emailIntent.putExtra(Intent.EXTRA_STREAM, uri)
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "log report")
            startActivity(Intent.createChooser(emailIntent, "Send email log"))

        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Compares the whole text against five reserved strings from resources. The match is exact and
     * case-sensitive, so a reserved word with extra characters or different case is not caught
     * here. A failure reading the resources counts as not illegal, and the result is never null.
     */
    fun IsIllegal(user_statement: String): Boolean? {

        try {
            if (user_statement == getResources().getString(R.string.iran_mafia_fa) || user_statement == getResources().getString(R.string.backup) || user_statement == getResources().getString(R.string.admin) || user_statement == getResources().getString(R.string.iran_mafia_en) || user_statement == getResources().getString(R.string.manager)) {
                return true
            } else
                return false
        } catch (e: Exception) {
            return false
        }

    }

    /**
     * Posts the new password. "expire" true returns to login. "error" false shows the success
     * message, and true shows the connection-problem message.
     */
    private fun setUserPassword(password: String) {
        val strReq: StringRequest = object : StringRequest(
                Request.Method.POST, EndPoints.USER_SET_PASSWORD.replace("_ID_", MyApplication.getInstance().prefManager.user.id, false),
                Response.Listener { response ->
                    if (MyApplication.show_logs) {
                        Log.e("Iran_Mafia", "set password response: $response")
                    }
                    try {
                        val jObj = JSONObject(response)

                        if (jObj.getBoolean("expire")) {
                            MyApplication.getInstance().launchLoginActivity(this@SettingActivity)
                            return@Listener
                        }

                        val error = jObj.getBoolean("error")
                        // Check for error node in json
                        if (!error) {
                            showSnackbar(resources.getString(R.string.password_successfully_changed))
                        } else {
                            showSnackbar(resources.getString(R.string.problem_connecting_server))
                        }

                    } catch (e: JSONException) {
                        Log.e("Iran_Mafia", "json parsing error: " + e.message)
                        e.printStackTrace()
                    }
                },
                Response.ErrorListener { error ->
                    Log.e("Iran_Mafia", "Volley error: " + error.message + ", code: " + error.networkResponse)
                    showSnackbar(resources.getString(R.string.problem_connecting_server))
                }
        ) {

            // Sends the new password with the request
            override fun getParams(): MutableMap<String, String> {
                val params = HashMap<String, String>()
                params["password"] = password
                return params
            }
        }
        MyApplication.getInstance().addToRequestQueue(strReq, 0)
    }

    /**
     * Posts the phone number. On success, a code 42 dialog carrying the phone asks for the
     * verification code. On error, "result" 1 shows the connection problem and 2 shows the
     * server's message; any other result shows nothing.
     */
    private fun setUserPhone(phone: String) {
        val strReq: StringRequest = object : StringRequest(
                Request.Method.POST, EndPoints.USER_SET_PHONE.replace("_ID_", MyApplication.getInstance().prefManager.user.id, false),
                Response.Listener { response ->
                    if (MyApplication.show_logs) {
                        Log.e("Iran_Mafia", "set phone response: $response")
                    }
                    try {
                        val jObj = JSONObject(response)

                        if (jObj.getBoolean("expire")) {
                            MyApplication.getInstance().launchLoginActivity(this@SettingActivity)
                            return@Listener
                        }

                        val error = jObj.getBoolean("error")
                        // Check for error node in json
                        if (!error) {
                            GeneralDialogFragment.newInstance(
                                    42,
                                    phone,
                                    "info",
                                    R.layout.dialog_set_verification_code
                            ).show(
                                    supportFragmentManager,
                                    "dialog"
                            )

                        } else {
                            // The "result" number tells a general failure (1) apart from a case
                            // the server explains in "message" (2).
                            val result = jObj.getInt("result")
                            if (result == 1) {
                                showSnackbar(
                                        resources.getString(R.string.problem_connecting_server)
                                )
                            } else if (result == 2) {
                                GeneralDialogFragment.newInstance(
                                        37,
                                        jObj.getString("message"),
                                        resources.getString(R.string.information),
                                        R.layout.dialog_alert_on_button
                                ).show(
                                        supportFragmentManager,
                                        "dialog"
                                )

                            }
                        }

                    } catch (e: JSONException) {
                        Log.e("Iran_Mafia", "json parsing error: " + e.message)
                        e.printStackTrace()
                    }
                },
                Response.ErrorListener { error ->
                    Log.e("Iran_Mafia", "Volley error: " + error.message + ", code: " + error.networkResponse)
                    showSnackbar(resources.getString(R.string.problem_connecting_server))
                }
        ) {

            // Sends the phone number with the request
            override fun getParams(): MutableMap<String, String> {
                val params = HashMap<String, String>()
                params["phone"] = phone
                return params
            }
        }
        MyApplication.getInstance().addToRequestQueue(strReq, 0)
    }

    /**
     * Starts from Config.APP_VERSION parsed as an integer. It replaces that with the installed
     * package's versionCode when the package manager can find this app.
     */
    val codeVersion: Int
        get() {
            var v = Config.APP_VERSION.toInt()
            try {
                val pInfo = applicationContext.packageManager.getPackageInfo(
                    applicationContext.packageName,
                    0
                )
                v = pInfo.versionCode
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return v
        }

    // Device's Android ID, or "0" if it can't be read
    val androidIp: String?
        get() {
            return try {
                Settings.Secure.getString(this.contentResolver, "android_id")
            } catch (e: Exception) {
                "0"
            }

        }

    /**
     * Uploads the cropped, scaled bitmap through SendImageProfileRequest while the progress dialog
     * is up. The image is shown and stored as a string in the preferences only after a reply with
     * "error" false, so a failed upload leaves the old picture in both places. A true "error"
     * suggests trying a lower-quality picture.
     */
    private fun sendImageProfileToServer(img: Bitmap) {
        // Check internet connection
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(resources.getString(R.string.please_check_internet_connection))
            return
        }
        showDialog()
        val url = EndPoints.USER_SET_IMAGE.replace(
            "_ID_",
            MyApplication.getInstance().prefManager.user.id
        )
        val strReq = SendImageProfileRequest(
            url,
            img,
            Response.Listener { response ->
                if (MyApplication.show_logs) {
                    Log.e("Iran_Mafia", "sendImageProfileToServer response: $response")
                }
                try {
                    val jObj = JSONObject(response)
                    // The dialog is hidden once the reply parses. The catch below hides it too, so
                    // a malformed reply does not leave it on screen.
                    hideDialog()
                    val logout = jObj.getBoolean("expire")
                    if (logout) {
                        MyApplication.getInstance().launchLoginActivity(this@SettingActivity)
                    } else if (!jObj.getBoolean("error")) {
                        showSnackbar(resources.getString(R.string.user_image_updated_successfully))
                        // The same bitmap that was sent is shown and then stored, so the screen
                        // and the preference match what the server accepted.
                        binding.settingProfileImg.setImageBitmap(img)
                        MyApplication.getInstance().prefManager.setProfileImage(
                            MyApplication.getInstance().BitMapToString(img)
                        )
                    } else {
                        showSnackbar(resources.getString(R.string.please_try_low_quality_pic))
                    }
                } catch (e: JSONException) {
                    // JSON error
                    hideDialog()
                    Log.e("Iran_Mafia", "json parsing error: " + e.message)
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { e ->
                val networkResponse = e.networkResponse
                hideDialog()
                Log.e("Iran_Mafia", "Volley error: " + e.message + ", code: " + networkResponse)
                showSnackbar(resources.getString(R.string.problem_connecting_server))
            }
        )
        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0)
    }

    /**
     * Sends the name through ChangeUserNameRequest. After the "expire" check, "error_status" true
     * means the name cannot be changed now. Otherwise "error" false stores the name and updates
     * the label. A true "error" is explained by "message": "alias" opens its own alert, and the
     * codes 2 to 7 pick a specific text.
     */
    private fun changeUserNameInServer(changeName: String) {
        val urlChangeName = EndPoints.USER_SET_NAME.replace(
            "_ID_",
            MyApplication.getInstance().prefManager.user.id
        )
        val strReq = ChangeUserNameRequest(
            urlChangeName,
            changeName,
            Response.Listener { response ->
                if (MyApplication.show_logs) {
                    Log.e("Iran_Mafia", "set user name response: $response")
                }
                try {
                    val jObj = JSONObject(response)
                    val logout = jObj.getBoolean("expire")
                    if (logout) {
                        MyApplication.getInstance().launchLoginActivity(this@SettingActivity)
                    } else {
                        val changeStatus = jObj.getBoolean("error_status")
                        if (changeStatus) {
                            GeneralDialogFragment.newInstance(
                                0,
                                resources.getString(R.string.you_can_not_change_name),
                                "info",
                                R.layout.dialog_alert
                            )
                                .show(supportFragmentManager, "dialog")
                        } else {
                            val error = jObj.getBoolean("error")
                            if (!error) {
                                // Now store the user in shared preferences
                                val usr = MyApplication.getInstance().prefManager.user
                                // The stored user object is changed and saved back, so the new
                                // name outlives this screen.
                                usr.name = changeName
                                MyApplication.getInstance().prefManager.storeUser(usr)
                                showSnackbar(resources.getString(R.string.user_name_updated_successfully))
                                binding.settingChangeNameTxt.text = resources.getString(
                                    R.string.ChangeName
                                ) + " :" + changeName
                            } else {
                                // Name rejected; pick the message for the error code
                                val errorMsg = jObj.getString("message")
                                if (errorMsg == "alias") {
                                    GeneralDialogFragment.newInstance(
                                        0,
                                        resources.getString(R.string.name_alias_message),
                                        "info",
                                        R.layout.dialog_alert
                                    )
                                        .show(supportFragmentManager, "dialog")
                                } else {
                                    // Unknown codes keep the default invalid-name text. For
                                    // example, "3" shows the too-long text and "7" the too-short
                                    // one.
                                    var msg = resources.getString(R.string.name_is_invalid)
                                    when (jObj.getString("message")) {
                                        "2" ->
                                            msg =
                                                resources.getString(R.string.invalid_character_name)

                                        "3" ->
                                            msg = resources.getString(R.string.name_is_long)

                                        "4" ->
                                            msg =
                                                resources.getString(R.string.invalid_character_name_and_length)

                                        "5" ->
                                            msg = resources.getString(R.string.equal_name_alert)

                                        "6" ->
                                            msg =
                                                resources.getString(R.string.reserverd_name_vip)

                                        "7" ->
                                            msg = resources.getString(R.string.name_is_short)
                                    }
                                    GeneralDialogFragment.newInstance(
                                        37,
                                        msg,
                                        resources.getString(R.string.information),
                                        R.layout.dialog_alert_on_button
                                    )
                                        .show(supportFragmentManager, "dialog")
                                }
                            }
                        }
                    }
                } catch (e: JSONException) {
                    // JSON error
                    Log.e("Iran_Mafia", "json parsing error: " + e.message)
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { e ->
                val networkResponse = e.networkResponse
                Log.e("Iran_Mafia", "Volley error: " + e.message + ", code: " + networkResponse)
                showSnackbar(resources.getString(R.string.problem_connecting_server))
            }
        )
        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0)
    }

    /**
     * Sends the bio through ChangeUserBioRequest. On success, the "bio" value from the reply, not
     * the text that was sent, is stored, and the server's "message" is shown in an alert.
     * "error_status" true shows the cannot-change alert, and a true "error" shows nothing.
     */
    private fun changeUserBioInServer(userBio: String) {
        val urlChangeUserBio = EndPoints.USER_SET_BIO.replace(
            "_ID_",
            MyApplication.getInstance().prefManager.user.id
        )
        val strReq = ChangeUserBioRequest(
            urlChangeUserBio,
            userBio,
            Response.Listener { response ->
                if (MyApplication.show_logs) {
                    Log.e("Iran_Mafia", "set user bio response: $response")
                }
                try {
                    val jObj = JSONObject(response)
                    val logout = jObj.getBoolean("expire")
                    if (logout) {
                        MyApplication.getInstance().launchLoginActivity(this@SettingActivity)
                    } else {
                        val changeStatus = jObj.getBoolean("error_status")
                        if (changeStatus) {
                            GeneralDialogFragment.newInstance(
                                0,
                                resources.getString(R.string.you_can_not_change_bio),
                                "info",
                                R.layout.dialog_alert
                            )
                                .show(supportFragmentManager, "dialog")
                        } else {
                            val error = jObj.getBoolean("error")
                            if (!error) {
                                MyApplication.getInstance().prefManager
                                    .setKeyUserBio(jObj.getString("bio"))
                                GeneralDialogFragment.newInstance(
                                    0,
                                    jObj.getString("message"),
                                    "info",
                                    R.layout.dialog_alert
                                )
                                    .show(supportFragmentManager, "dialog")
                            }
                        }
                    }
                } catch (e: JSONException) {
                    // JSON error
                    Log.e("Iran_Mafia", "json parsing error: " + e.message)
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { e ->
                val networkResponse = e.networkResponse
                Log.e("Iran_Mafia", "Volley error: " + e.message + ", code: " + networkResponse)
                showSnackbar(resources.getString(R.string.problem_connecting_server))
            }
        )
        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0)
    }

    /**
     * Sends the hide-level choice and stores it only after the server agrees. On the offline,
     * refused and network-error paths the switch is set back to the stored value. Where that
     * happens directly, lock_dialog is raised first, so the listener fired by the change sends
     * nothing.
     */
    private fun changeVisibilityOfLevel(isChecked: Boolean) {
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(resources.getString(R.string.please_check_internet_connection))
            // Raised before the reset: the user's toggle made the switch differ from the stored
            // value, so setting it back fires the listener once more.
            lock_dialog = true
            binding.rowLevelHide.rowSwitch.isChecked =
                MyApplication.getInstance().prefManager.userHideLevel
            return
        }
        showDialog()
        val url = EndPoints.USERS_SET_HIDE_LEVEL.replace(
            "_ID_",
            MyApplication.getInstance().prefManager.user.id
        )
        val strReq = ChangeVisibilityOfLevelRequest(
            url,
            isChecked,
            Response.Listener { response ->
                hideDialog()
                if (MyApplication.show_logs) {
                    Log.i("Iran_Mafia", "onResponse: changeVisibilityOfLevel response :$response")
                }
                try {
                    val jObj = JSONObject(response)
                    // On expiry the lock is cleared before leaving for login, since the switch is
                    // not reset on that path.
                    val logout = jObj.getBoolean("expire")
                    if (logout) {
                        lock_dialog = false
                        MyApplication.getInstance().launchLoginActivity(this@SettingActivity)
                    } else {
                        // error_status true means the server will not allow the change now. The
                        // explanatory alert is shown and the switch reverts.
                        val error = jObj.getBoolean("error_status")
                        if (!error) {
                            val errorLevel = jObj.getBoolean("error")
                            if (!errorLevel) {
                                // The preference takes the value the user chose, only on this
                                // success path.
                                if (isChecked) {
                                    MyApplication.getInstance().prefManager.setKeyUserHideLevel(true)
                                } else {
                                    MyApplication.getInstance().prefManager.setKeyUserHideLevel(false)

                                }
                                showSnackbar(resources.getString(R.string.change_by_successfully))
                            } else {
                                lock_dialog = true
                                binding.rowLevelHide.rowSwitch.isChecked =
                                    MyApplication.getInstance().prefManager.userHideLevel
                            }
                        } else {
                            GeneralDialogFragment.newInstance(
                                0,
                                resources.getString(R.string.alert_change_visibility_of_level),
                                "info",
                                R.layout.dialog_alert
                            )
                                .show(supportFragmentManager, "dialog")
                            lock_dialog = true
                            binding.rowLevelHide.rowSwitch.isChecked =
                                MyApplication.getInstance().prefManager.userHideLevel
                        }
                    }
                } catch (e: JSONException) {
                    // JSON error
                    Log.e("Iran_Mafia", "json parsing error: " + e.message)
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { e ->
                hideDialog()
                val networkResponse = e.networkResponse
                Log.e("Iran_Mafia", "Volley error: " + e.message + ", code: " + networkResponse)
                showSnackbar(resources.getString(R.string.problem_connecting_server))
                // restoreSwitch raises the lock only when the switch actually changes, so the flag
                // is not left set for the next real toggle.
                restoreSwitch(binding.rowLevelHide.rowSwitch, MyApplication.getInstance().prefManager.userHideLevel)
            }
        )
        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0)
    }

    /**
     * Same flow for the create-room alert, with no error_status branch. When offline, the switch
     * is set back directly. On a refused reply or a network error, restoreSwitch sets it back.
     */
    private fun changeCreateRoomAlert(isChecked: Boolean) {

        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(resources.getString(R.string.please_check_internet_connection))
            binding.rowCreateRoom.rowSwitch.isChecked =
                MyApplication.getInstance().prefManager.createRoomAlert
            return
        }
        showDialog()
        val url = EndPoints.USERS_SET_CREATE_ROOM.replace(
            "_ID_",
            MyApplication.getInstance().prefManager.user.id
        )
        val strReq = ChangeCreateRoomAlertRequest(
            url,
            isChecked,
            Response.Listener { response ->
                hideDialog()
                if (MyApplication.show_logs) {
                    Log.i("Iran_Mafia", "onResponse: changeCreateRoomAlert response :$response")
                }
                try {
                    val jObj = JSONObject(response)
                    val logout = jObj.getBoolean("expire")
                    if (logout) {
                        MyApplication.getInstance().launchLoginActivity(this@SettingActivity)
                    } else {
                        val error = jObj.getBoolean("error")
                        if (!error) {
                            if (isChecked) {
                                MyApplication.getInstance().prefManager.setCreateRoomAlert(true)
                            } else {
                                MyApplication.getInstance().prefManager.setCreateRoomAlert(false)

                            }
                            showSnackbar(resources.getString(R.string.change_by_successfully))
                        } else {
                            restoreSwitch(binding.rowCreateRoom.rowSwitch, MyApplication.getInstance().prefManager.createRoomAlert)
                        }
                    }
                } catch (e: JSONException) {
                    // JSON error
                    Log.e("Iran_Mafia", "json parsing error: " + e.message)
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { e ->
                hideDialog()
                val networkResponse = e.networkResponse
                Log.e("Iran_Mafia", "Volley error: " + e.message + ", code: " + networkResponse)
                showSnackbar(resources.getString(R.string.problem_connecting_server))
                restoreSwitch(binding.rowCreateRoom.rowSwitch, MyApplication.getInstance().prefManager.createRoomAlert)
            }
        )
        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0)
    }

    /**
     * Same flow for private-message alerts, built as an inline StringRequest. It sends the app's
     * User-Agent header and a form-encoded body with the fields "device_ui" and "private_message",
     * the latter being "true" or "false".
     */
    private fun changePrivateMessageAlert(newValue: Boolean) {
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(resources.getString(R.string.please_check_internet_connection))
            binding.rowPrivateMsg.rowSwitch.isChecked = MyApplication.getInstance().prefManager.privateMessageAlert
            return
        }

        showDialog()

        val ENDPOINT = EndPoints.USERS_SET_PRIVATE_MESSAGE.replace("_ID_", MyApplication.getInstance().prefManager.user.id)

        val stringRequest = object : StringRequest(
            Method.POST, ENDPOINT,
            Response.Listener { response ->
                hideDialog()

                if (MyApplication.show_logs)
                    Log.i("Iran_Mafia", "onResponse: changePrivateMessageAlert response :$response")

                try {
                    val obj = JSONObject(response)
                    if (obj.getBoolean("expire")) {
                        MyApplication.getInstance().launchLoginActivity(this@SettingActivity)
                    } else {
                        if (!obj.getBoolean("error")) {
                            if (newValue) {
                                MyApplication.getInstance().prefManager.privateMessageAlert = true
                            } else {
                                MyApplication.getInstance().prefManager.privateMessageAlert = false
                            }
                            showSnackbar(resources.getString(R.string.change_by_successfully))
                        } else {
                            restoreSwitch(binding.rowPrivateMsg.rowSwitch, MyApplication.getInstance().prefManager.privateMessageAlert)
                        }
                    }
                } catch (e: JSONException) {
                    Log.e("Iran_Mafia", "json parsing error: " + e.message)
                    e.printStackTrace()
                }

            },
            Response.ErrorListener { error ->
                hideDialog()
                val networkResponse = error.networkResponse

                Log.e(
                    "Iran_Mafia",
                    "Volley error: " + error.message + ", code: " + networkResponse
                )
                showSnackbar(resources.getString(R.string.problem_connecting_server))
                restoreSwitch(binding.rowPrivateMsg.rowSwitch, MyApplication.getInstance().prefManager.privateMessageAlert)
            }) {

            override fun getHeaders(): Map<String, String> {
                val user_agent = MyApplication.getInstance().getUserAgent()
                val headers: MutableMap<String, String> = HashMap()
                // These setting requests send the app's User-Agent in place of Volley's
                // default.
                headers["User-Agent"] = user_agent
                return headers
            }

            // Declares the body as form-encoded UTF-8, the format in which getParams values are
            // sent.
            override fun getBodyContentType(): String {
                return "application/x-www-form-urlencoded; charset=utf-8"
            }

            @Throws(AuthFailureError::class)
            override fun getParams(): Map<String, String> {
                // The map is typed nullable and cast back. At runtime the cast checks only for a
                // MutableMap, so it succeeds.
                val params: MutableMap<String?, String?>? = HashMap<String?, String?>()
                params?.put("device_ui", "Android")
                params?.put("private_message", newValue.toString())
                return params as MutableMap<String, String>
            }
        }
        MyApplication.getInstance().addToRequestQueue(stringRequest, 0)
    }

    /**
     * Changes the off-supervisor setting. On success, the preference and the switch take newValue
     * and the server's message is shown. "error_status" true shows the alert and reverts the
     * switch. A true "error", a parse failure or a network error also revert it.
     */
    private fun changeSupervisorAbility(newValue: Boolean) {
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(resources.getString(R.string.please_check_internet_connection))
            lock_dialog = true
            binding.rowSupervisor.rowSwitch.isChecked = MyApplication.getInstance().prefManager.offSupervisor
            return
        }

        showDialog()

        val ENDPOINT = EndPoints.USERS_SET_SUPERVISOR_STATUS.replace("_ID_", MyApplication.getInstance().prefManager.user.id)

        val stringRequest = object : StringRequest(
            Method.POST, ENDPOINT,
            Response.Listener { response ->
                hideDialog()

                if (MyApplication.show_logs)
                    Log.e("Iran_Mafia", "onResponse: changeSupervisorAbility response :$response")

                try {
                    val obj = JSONObject(response)
                    if (obj.getBoolean("expire")) {
                        lock_dialog = false
                        MyApplication.getInstance().launchLoginActivity(this@SettingActivity)
                    } else if (!obj.getBoolean("error_status")) {
                        if (!obj.getBoolean("error")) {
                            MyApplication.getInstance().prefManager.offSupervisor = newValue
                            // The switch already shows newValue because the user's toggle set it.
                            // This assignment therefore changes nothing and fires no listener,
                            // which is why the lock is not raised here.
                            binding.rowSupervisor.rowSwitch.isChecked = newValue
                            GeneralDialogFragment.newInstance(Config.DIALOG_INFORMATION, obj.getString("message"), "info", R.layout.dialog_alert)
                                .show(supportFragmentManager, "dialog")
                        } else {
                            lock_dialog = true
                            binding.rowSupervisor.rowSwitch.isChecked = MyApplication.getInstance().prefManager.offSupervisor
                        }
                    } else {
                        GeneralDialogFragment.newInstance(
                            0,
                            resources.getString(R.string.alert_change_visibility_of_level),
                            "info",
                            R.layout.dialog_alert
                        ).show(supportFragmentManager, "dialog")
                        lock_dialog = true
                        binding.rowSupervisor.rowSwitch.isChecked = MyApplication.getInstance().prefManager.offSupervisor
                    }
                } catch (e: JSONException) {
                    Log.e("Iran_Mafia", "json parsing error: " + e.message)
                    // A malformed reply also reverts the switch here, whereas the other switch
                    // handlers only log parse errors.
                    restoreSwitch(binding.rowSupervisor.rowSwitch, MyApplication.getInstance().prefManager.offSupervisor)
                    e.printStackTrace()
                }

            },
            Response.ErrorListener { error ->
                hideDialog()
                val networkResponse = error.networkResponse
                restoreSwitch(binding.rowSupervisor.rowSwitch, MyApplication.getInstance().prefManager.offSupervisor)

                Log.e(
                    "Iran_Mafia",
                    "Volley error: " + error.message + ", code: " + networkResponse
                )
                showSnackbar(resources.getString(R.string.problem_connecting_server))
            }) {

            override fun getHeaders(): Map<String, String> {
                val user_agent = MyApplication.getInstance().getUserAgent()
                val headers: MutableMap<String, String> = HashMap()
                headers["User-Agent"] = user_agent
                return headers
            }

            override fun getBodyContentType(): String {
                return "application/x-www-form-urlencoded; charset=utf-8"
            }

            @Throws(AuthFailureError::class)
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String?, String?>? = HashMap<String?, String?>()
                params?.put("device_ui", "Android")
                params?.put("off_supervisor", newValue.toString())
                return params as MutableMap<String, String>
            }
        }
        MyApplication.getInstance().addToRequestQueue(stringRequest, 0)
    }

    /**
     * Changes the hide-last-seen setting. A refused reply reverts the switch behind the lock and
     * shows the server's "message". A network error reverts it through restoreSwitch.
     */
    private fun changeVisibilityOfLastSeen(newValue: Boolean) {
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(resources.getString(R.string.please_check_internet_connection))
            lock_dialog = true
            binding.rowOnlineHide.rowSwitch.isChecked = MyApplication.getInstance().prefManager.userHideOnline
            return
        }

        showDialog()

        val endPoint = EndPoints.USERS_SET_HIDE_LAST_SEEN

        val ENDPOINT = endPoint.replace("_ID_", MyApplication.getInstance().prefManager.user.id)

        val stringRequest = object : StringRequest(
            Method.POST, ENDPOINT,
            Response.Listener { response ->
                hideDialog()

                if (MyApplication.show_logs)
                    Log.e("Iran_Mafia", "onResponse: changeVisibilityOfLastSeen response :$response")

                try {
                    val obj = JSONObject(response)
                    if (obj.getBoolean("expire")) {
                        lock_dialog = false
                        MyApplication.getInstance().launchLoginActivity(this@SettingActivity)
                    } else {
                        // On success the preference takes newValue, which the switch already
                        // shows.
                        if (!obj.getBoolean("error")) {
                            if (newValue) {
                                MyApplication.getInstance().prefManager.setKeyUserHideOnline(true)
                            } else {
                                MyApplication.getInstance().prefManager.setKeyUserHideOnline(false)
                            }
                            showSnackbar(resources.getString(R.string.change_by_successfully))
                        } else {
                            lock_dialog = true
                            binding.rowOnlineHide.rowSwitch.isChecked = MyApplication.getInstance().prefManager.userHideOnline
                            showSnackbar(obj.getString("message"))
                        }
                    }
                } catch (e: JSONException) {
                    Log.e("Iran_Mafia", "json parsing error: " + e.message)
                    e.printStackTrace()
                }

            },
            Response.ErrorListener { error ->
                hideDialog()
                val networkResponse = error.networkResponse

                Log.e(
                    "Iran_Mafia",
                    "Volley error: " + error.message + ", code: " + networkResponse
                )
                showSnackbar(resources.getString(R.string.problem_connecting_server))
                restoreSwitch(binding.rowOnlineHide.rowSwitch, MyApplication.getInstance().prefManager.userHideOnline)
            }) {

            override fun getHeaders(): Map<String, String> {
                val user_agent = MyApplication.getInstance().getUserAgent()
                val headers: MutableMap<String, String> = HashMap()
                headers["User-Agent"] = user_agent
                return headers
            }

            override fun getBodyContentType(): String {
                return "application/x-www-form-urlencoded; charset=utf-8"
            }

            @Throws(AuthFailureError::class)
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String?, String?>? = HashMap<String?, String?>()
                params?.put("device_ui", "Android")
                params?.put("hide_online", newValue.toString())
                return params as MutableMap<String, String>
            }
        }
        MyApplication.getInstance().addToRequestQueue(stringRequest, 0)
    }

    /**
     * Fetches the ids of the frames the user may choose. "frame_ids" is a space-separated list. A
     * non-empty list opens the picker, an empty one shows a fixed notice, and "error" true shows
     * the server's message.
     */
    private fun loadActiveFrames() {
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(resources.getString(R.string.please_check_internet_connection))
            lock_dialog = false
            return
        }

        showDialog()

        val ENDPOINT = EndPoints.GET_ACTIVE_FRAMES.replace("_ID_", MyApplication.getInstance().prefManager.user.id)

        // Sent as a POST carrying only the "device_ui" field, with the app's User-Agent and a
        // form-encoded body.
        val stringRequest = object : StringRequest(
            Method.POST, ENDPOINT,
            Response.Listener { response ->
                hideDialog()

                if (MyApplication.show_logs)
                    Log.e("Iran_Mafia", "onResponse: load active frames response :$response")

                try {
                    val jsonobj = JSONObject(response)
                    if (!jsonobj.getBoolean("error")) {
                        val active_frames = jsonobj.getString("frame_ids")

                        // Splitting on single spaces leaves empty pieces where spaces repeat.
                        // Trimming and dropping the empty pieces turns "3  7 12" into ["3", "7",
                        // "12"], and a blank string into an empty list.
                        val av = active_frames.split(" ").map { it.trim() }.filter { it.isNotEmpty() }
                        if (av.isNotEmpty()) {
                            showFrameSelectionDialog(av)
                        } else {
                            showSnackbar("\u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0636\u0631 \u0642\u0627\u0628 \u0641\u0639\u0627\u0644\u06cc \u0645\u0648\u062c\u0648\u062f \u0646\u06cc\u0633\u062a")
                        }
                    } else {
                        lock_dialog = false
                        val error_message = jsonobj.getString("message")
                        showSnackbar(error_message)
                    }
                } catch (e: JSONException) {
                    // hideDialog was already called at the top of the listener. Calling it again
                    // does nothing, because it checks isShowing.
                    hideDialog()
                    Log.e("Iran_Mafia", "json parsing error: " + e.message)
                    e.printStackTrace()

                    showSnackbar(resources.getString(R.string.problem_connecting_server))

                }

            },
            Response.ErrorListener { error ->
                hideDialog()
                val networkResponse = error.networkResponse

                Log.e(
                    "Iran_Mafia",
                    "Volley error: " + error.message + ", code: " + networkResponse
                )
                showSnackbar(resources.getString(R.string.problem_connecting_server))
            }) {

            override fun getHeaders(): Map<String, String> {
                val user_agent = MyApplication.getInstance().getUserAgent()
                val headers: MutableMap<String, String> = HashMap()
                headers["User-Agent"] = user_agent
                return headers
            }

            override fun getBodyContentType(): String {
                return "application/x-www-form-urlencoded; charset=utf-8"
            }

            @Throws(AuthFailureError::class)
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String?, String?>? = HashMap<String?, String?>()
                params?.put("device_ui", "Android")
                return (params as MutableMap<String, String>)
            }
        }
        MyApplication.getInstance().addToRequestQueue(stringRequest, 0)
    }

    /**
     * Same flow as loadActiveFrames, but it reads the space-separated "tombstones_ids" and opens
     * the tombstone picker.
     */
    private fun loadActiveTombstones() {
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(resources.getString(R.string.please_check_internet_connection))
            lock_dialog = false
            return
        }

        showDialog()

        val ENDPOINT = EndPoints.GET_ACTIVE_TOMBSTONES.replace("_ID_", MyApplication.getInstance().prefManager.user.id)

        val stringRequest = object : StringRequest(
            Method.POST, ENDPOINT,
            Response.Listener { response ->
                hideDialog()

                if (MyApplication.show_logs)
                    Log.e("Iran_Mafia", "onResponse: load active tombstones response :$response")

                try {
                    val jsonobj = JSONObject(response)
                    if (!jsonobj.getBoolean("error")) {
                        val active_tombstones = jsonobj.getString("tombstones_ids")

                        val at = active_tombstones.split(" ").map { it.trim() }.filter { it.isNotEmpty() }
                        if (at.isNotEmpty()) {
                            showTombstoneSelectionDialog(at)
                        } else {
                            showSnackbar("\u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0636\u0631 \u0633\u0646\u06af \u0641\u0639\u0627\u0644\u06cc \u0645\u0648\u062c\u0648\u062f \u0646\u06cc\u0633\u062a")
                        }
                    } else {
                        lock_dialog = false
                        val error_message = jsonobj.getString("message")
                        showSnackbar(error_message)
                    }
                } catch (e: JSONException) {
                    hideDialog()
                    Log.e("Iran_Mafia", "json parsing error: " + e.message)
                    e.printStackTrace()

                    showSnackbar(resources.getString(R.string.problem_connecting_server))

                }

            },
            Response.ErrorListener { error ->
                hideDialog()
                val networkResponse = error.networkResponse

                Log.e(
                    "Iran_Mafia",
                    "Volley error: " + error.message + ", code: " + networkResponse
                )
                showSnackbar(resources.getString(R.string.problem_connecting_server))
            }) {

            override fun getHeaders(): Map<String, String> {
                val user_agent = MyApplication.getInstance().getUserAgent()
                val headers: MutableMap<String, String> = HashMap()
                headers["User-Agent"] = user_agent
                return headers
            }

            override fun getBodyContentType(): String {
                return "application/x-www-form-urlencoded; charset=utf-8"
            }

            @Throws(AuthFailureError::class)
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String?, String?>? = HashMap<String?, String?>()
                params?.put("device_ui", "Android")
                return (params as MutableMap<String, String>)
            }
        }
        MyApplication.getInstance().addToRequestQueue(stringRequest, 0)
    }

        /**
         * Fetches the active gun ids with a GET request. The reply's "guns_ids" is split the same
         * way as frame ids, and a non-empty list opens the gun picker.
         */
        private fun loadActiveGuns() {
            if (!MyApplication.getInstance().CheckForInternetConnection()) {
                val error_connection_message = resources.getString(R.string.please_check_internet_connection)
                showSnackbar(error_connection_message)
                lock_dialog = false
                return
            }

            showDialog()
            val url = EndPoints.GET_ACTIVE_GUNS.replace("_ID_", MyApplication.getInstance().prefManager.user.id)

            val strReq = object : StringRequest(Method.GET, url,
                Response.Listener<String> { response ->
                    hideDialog()

                    if (MyApplication.show_logs) {
                        Log.e("Iran_Mafia", "onResponse: load active guns response :$response")
                    }

                    try {
                        val jObj = JSONObject(response)
                        val error = jObj.getBoolean("error")

                        if (!error) {
                            val gunsIdsStr = jObj.getString("guns_ids")
                            // Trim then filter: "4 9 " yields ["4", "9"], because the trailing
                            // empty piece is dropped.
                            val gunsIds = gunsIdsStr.split(" ").map { it.trim() }
                            val validGunsIds = gunsIds.filter { it.isNotEmpty() }

                            if (validGunsIds.isNotEmpty()) {
                                showGunsSelectionDialog(validGunsIds)
                            } else {
                                showSnackbar("در حال حاضر تفنگ فعالی موجود نیست")
                            }
                        } else {
                            lock_dialog = false
                            val errorMsg = jObj.getString("message")
                            showSnackbar(errorMsg)
                        }

                    } catch (e: JSONException) {
                        hideDialog()
                        Log.e("Iran_Mafia", "json parsing error: " + e.message)
                        e.printStackTrace()
                        val erroor_in_connection_message = this.resources.getString(R.string.problem_connecting_server)
                        showSnackbar(erroor_in_connection_message)
                    }
                },
                Response.ErrorListener { error ->
                    hideDialog()
                    val networkResponse = error.networkResponse
                    Log.e("Iran_Mafia", "Volley error: ${error.message}, code: $networkResponse")
                    val erroor_in_connection_message = this.resources.getString(R.string.problem_connecting_server)
                    showSnackbar(erroor_in_connection_message)
                }) {

                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    // The headers carry the app's User-Agent and a form Content-Type. This GET
                    // request sends no form parameters.
                    val headers = HashMap<String, String>()
                    headers["User-agent"] = MyApplication.getInstance().getUserAgent()
                    headers["Content-Type"] = "application/x-www-form-urlencoded"
                    return headers
                }
            }
            MyApplication.getInstance().addToRequestQueue(strReq, 0)
        }

    /**
     * Same flow as loadActiveGuns, but for stars: it reads "stars_ids" and opens the star picker.
     */
    private fun loadActiveStars() {
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            val error_connection_message = resources.getString(R.string.please_check_internet_connection)
            showSnackbar(error_connection_message)
            lock_dialog = false
            return
        }

        showDialog()
        val url = EndPoints.GET_ACTIVE_STARS.replace("_ID_", MyApplication.getInstance().prefManager.user.id)

        val strReq = object : StringRequest(Method.GET, url,
            Response.Listener<String> { response ->
                hideDialog()

                if (MyApplication.show_logs) {
                    Log.e("Iran_Mafia", "onResponse: load active stars response :$response")
                }

                try {
                    val jObj = JSONObject(response)
                    val error = jObj.getBoolean("error")

                    if (!error) {
                        val starsIdsStr = jObj.getString("stars_ids")
                        val starsIds = starsIdsStr.split(" ").map { it.trim() }
                        val validStarsIds = starsIds.filter { it.isNotEmpty() }

                        if (validStarsIds.isNotEmpty()) {
                            showStarsSelectionDialog(validStarsIds)
                        } else {
                            showSnackbar("در حال حاضر ستاره فعالی موجود نیست")
                        }
                    } else {
                        lock_dialog = false
                        val errorMsg = jObj.getString("message")
                        showSnackbar(errorMsg)
                    }

                } catch (e: JSONException) {
                    hideDialog()
                    Log.e("Iran_Mafia", "json parsing error: " + e.message)
                    e.printStackTrace()
                    val erroor_in_connection_message = this.resources.getString(R.string.problem_connecting_server)
                    showSnackbar(erroor_in_connection_message)
                }
            },
            Response.ErrorListener { error ->
                hideDialog()
                val networkResponse = error.networkResponse
                Log.e("Iran_Mafia", "Volley error: ${error.message}, code: $networkResponse")
                val erroor_in_connection_message = this.resources.getString(R.string.problem_connecting_server)
                showSnackbar(erroor_in_connection_message)
            }) {

            @Throws(AuthFailureError::class)
            override fun getHeaders(): Map<String, String> {
                val headers = HashMap<String, String>()
                headers["User-agent"] = MyApplication.getInstance().getUserAgent()
                headers["Content-Type"] = "application/x-www-form-urlencoded"
                return headers
            }
        }
        MyApplication.getInstance().addToRequestQueue(strReq, 0)
    }

        /**
         * Shows the frames in a three-column grid, with a tick on the stored active frame. Picking
         * one posts it through updateUserFrame and closes the dialog. The preference changes only
         * when that request succeeds.
         */
        private fun showFrameSelectionDialog(frameIds: List<String>) {
            val dialog = Dialog(this)
            dialog.setContentView(R.layout.dialog_frame_selection)

            val recyclerView = dialog.findViewById<RecyclerView>(R.id.frames_recycler_view)
            recyclerView.layoutManager = GridLayoutManager(this, 3)

            val adapter = FramesAdapter(
                frameIds,
                MyApplication.getInstance().prefManager.activeFrameId,
                { selectedFrameId ->
                    updateUserFrame(selectedFrameId)
                    dialog.dismiss()
                }
            )

            recyclerView.adapter = adapter
            dialog.show()
            // Applied after show, so the shown window takes the full screen width and a height
            // that fits its content.
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        /**
         * Posts the chosen frame id in "frame_id". "error_status" true shows an alert. "error"
         * false stores the id as activeFrameId and reloads the frame behind the profile picture. A
         * true "error" shows nothing further.
         */
        private fun updateUserFrame(frameId: String) {
            if (!MyApplication.getInstance().CheckForInternetConnection()) {
                val error_connection_message = resources.getString(R.string.please_check_internet_connection)
                showSnackbar(error_connection_message)
                return
            }

            showDialog()
            val url = EndPoints.UPDATE_USER_FRAME.replace("_ID_", MyApplication.getInstance().prefManager.user.id)
            val strReq: StringRequest = object : StringRequest(Method.POST, url,
                object : Response.Listener<String> {
                    override fun onResponse(response: String) {
                        hideDialog()
                        if (MyApplication.show_logs) {
                            Log.e("Iran_Mafia", "onResponse: update user frame response :" + response)
                        }
                        try {
                            val jObj = JSONObject(response)
                            // error_status true shows the same alert text that the level setting
                            // uses.
                            if (jObj.getBoolean("error_status")) {
                                var dialog = GeneralDialogFragment.newInstance(Config.DIALOG_INFORMATION, resources.getString(R.string.alert_change_visibility_of_level), "info", R.layout.dialog_alert)
                                dialog.show(supportFragmentManager, "dialog")
                            } else {
                                val error = jObj.getBoolean("error")
                                if (!error) {
                                    MyApplication.getInstance().prefManager.activeFrameId = frameId
                                    val success_message = resources.getString(R.string.change_by_successfully)
                                    showSnackbar(success_message)
                                    // The frame image behind the profile picture reloads with the
                                    // new id, matching the stored preference.
                                    updateActiveFrameUI(frameId)
                                }
                            }
                        } catch (e: JSONException) {
                            Log.e("Iran_Mafia", "json parsing error: " + e.message)
                            val error_message = resources.getString(R.string.problem_connecting_server)
                            showSnackbar(error_message)
                        }
                    }
                }
                , object : Response.ErrorListener {
                    override fun onErrorResponse(error: VolleyError) {
                        hideDialog()
                        Log.e("Iran_Mafia", "Volley error: " + error.message)
                        val error_message = resources.getString(R.string.problem_connecting_server)
                        showSnackbar(error_message)
                    }
                }) {
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val headers: MutableMap<String, String> = HashMap()
                    headers["User-agent"] = MyApplication.getInstance().getUserAgent()
                    return headers
                }

                @Throws(AuthFailureError::class)
                override fun getParams(): Map<String, String> {
                    // A single-entry ArrayMap holds the form field, which is also logged before
                    // sending.
                    val params = ArrayMap<String, String>()
                    params["frame_id"] = frameId
                    Log.e("Iran_Mafia", "update frame params:$params")
                    return params
                }
            }
            MyApplication.getInstance().addToRequestQueue(strReq, 0)
        }

        /**
         * Same flow for the tombstone. It posts "tombstone_id" and, on success, stores the id with
         * setActiveTombstoneId before calling updateActiveTombstoneID.
         */
        private fun updateUserTombstone(tombstoneId: String) {
            if (!MyApplication.getInstance().CheckForInternetConnection()) {
                val error_connection_message = resources.getString(R.string.please_check_internet_connection)
                showSnackbar(error_connection_message)
                return
            }

            showDialog()
            val url = EndPoints.UPDATE_USER_TOMBSTONE.replace("_ID_", MyApplication.getInstance().prefManager.user.id)
            val strReq: StringRequest = object : StringRequest(Method.POST, url,
                object : Response.Listener<String> {
                    override fun onResponse(response: String) {
                        hideDialog()
                        if (MyApplication.show_logs) {
                            Log.e("Iran_Mafia", "onResponse: update user tombstone response :" + response)
                        }
                        try {
                            val jObj = JSONObject(response)
                            if (jObj.getBoolean("error_status")) {
                                var dialog = GeneralDialogFragment.newInstance(Config.DIALOG_INFORMATION, resources.getString(R.string.alert_change_visibility_of_level), "info", R.layout.dialog_alert)
                                dialog.show(supportFragmentManager, "dialog")
                            } else {
                                val error = jObj.getBoolean("error")
                                if (!error) {
                                    MyApplication.getInstance().prefManager.setActiveTombstoneId(tombstoneId)
                                    val success_message = resources.getString(R.string.change_by_successfully)
                                    showSnackbar(success_message)
                                    updateActiveTombstoneID(tombstoneId)
                                }
                            }
                        } catch (e: JSONException) {
                            Log.e("Iran_Mafia", "json parsing error: " + e.message)
                            val error_message = resources.getString(R.string.problem_connecting_server)
                            showSnackbar(error_message)
                        }
                    }
                }
                , object : Response.ErrorListener {
                    override fun onErrorResponse(error: VolleyError) {
                        hideDialog()
                        Log.e("Iran_Mafia", "Volley error: " + error.message)
                        val error_message = resources.getString(R.string.problem_connecting_server)
                        showSnackbar(error_message)
                    }
                }) {
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val headers: MutableMap<String, String> = HashMap()
                    headers["User-agent"] = MyApplication.getInstance().getUserAgent()
                    return headers
                }

                @Throws(AuthFailureError::class)
                override fun getParams(): Map<String, String> {
                    val params = ArrayMap<String, String>()
                    params["tombstone_id"] = tombstoneId
                    Log.e("Iran_Mafia", "update tombstone params:$params")
                    return params
                }
            }
            MyApplication.getInstance().addToRequestQueue(strReq, 0)
        }

    /**
     * Same flow for the gun. It posts "gun_id" and stores it with setActiveGunId on success; no
     * image on this screen is refreshed.
     */
    private fun updateUserGun(gunId: String) {
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            val error_connection_message = resources.getString(R.string.please_check_internet_connection)
            showSnackbar(error_connection_message)
            return
        }

        showDialog()
        val url = EndPoints.UPDATE_USER_GUN.replace("_ID_", MyApplication.getInstance().prefManager.user.id)
        val strReq: StringRequest = object : StringRequest(Method.POST, url,
            object : Response.Listener<String> {
                override fun onResponse(response: String) {
                    hideDialog()
                    if (MyApplication.show_logs) {
                        Log.e("Iran_Mafia", "onResponse: update user gun response :" + response)
                    }
                    try {
                        val jObj = JSONObject(response)
                        if (jObj.getBoolean("error_status")) {
                            var dialog = GeneralDialogFragment.newInstance(Config.DIALOG_INFORMATION, resources.getString(R.string.alert_change_visibility_of_level), "info", R.layout.dialog_alert)
                            dialog.show(supportFragmentManager, "dialog")
                        } else {
                            val error = jObj.getBoolean("error")
                            if (!error) {
                                MyApplication.getInstance().prefManager.setActiveGunId(gunId)
                                val success_message = resources.getString(R.string.change_by_successfully)
                                showSnackbar(success_message)
                            }
                        }
                    } catch (e: JSONException) {
                        Log.e("Iran_Mafia", "json parsing error: " + e.message)
                        val error_message = resources.getString(R.string.problem_connecting_server)
                        showSnackbar(error_message)
                    }
                }
            }
            , object : Response.ErrorListener {
                override fun onErrorResponse(error: VolleyError) {
                    hideDialog()
                    Log.e("Iran_Mafia", "Volley error: " + error.message)
                    val error_message = resources.getString(R.string.problem_connecting_server)
                    showSnackbar(error_message)
                }
            }) {
            @Throws(AuthFailureError::class)
            override fun getHeaders(): Map<String, String> {
                val headers: MutableMap<String, String> = HashMap()
                headers["User-agent"] = MyApplication.getInstance().getUserAgent()
                return headers
            }

            @Throws(AuthFailureError::class)
            override fun getParams(): Map<String, String> {
                val params = ArrayMap<String, String>()
                params["gun_id"] = gunId
                Log.e("Iran_Mafia", "update gun params:$params")
                return params
            }
        }
        MyApplication.getInstance().addToRequestQueue(strReq, 0)
    }

    /**
     * Same flow for the star. It posts "star_id" and stores it with setActiveStarId on success.
     */
    private fun updateUserStar(starId: String) {
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            val error_connection_message = resources.getString(R.string.please_check_internet_connection)
            showSnackbar(error_connection_message)
            return
        }

        showDialog()
        val url = EndPoints.UPDATE_USER_STAR.replace("_ID_", MyApplication.getInstance().prefManager.user.id)
        val strReq: StringRequest = object : StringRequest(Method.POST, url,
            object : Response.Listener<String> {
                override fun onResponse(response: String) {
                    hideDialog()
                    if (MyApplication.show_logs) {
                        Log.e("Iran_Mafia", "onResponse: update user star response :" + response)
                    }
                    try {
                        val jObj = JSONObject(response)
                        if (jObj.getBoolean("error_status")) {
                            var dialog = GeneralDialogFragment.newInstance(Config.DIALOG_INFORMATION, resources.getString(R.string.alert_change_visibility_of_level), "info", R.layout.dialog_alert)
                            dialog.show(supportFragmentManager, "dialog")
                        } else {
                            val error = jObj.getBoolean("error")
                            if (!error) {
                                MyApplication.getInstance().prefManager.setActiveStarId(starId)
                                val success_message = resources.getString(R.string.change_by_successfully)
                                showSnackbar(success_message)
                            }
                        }
                    } catch (e: JSONException) {
                        Log.e("Iran_Mafia", "json parsing error: " + e.message)
                        val error_message = resources.getString(R.string.problem_connecting_server)
                        showSnackbar(error_message)
                    }
                }
            }
            , object : Response.ErrorListener {
                override fun onErrorResponse(error: VolleyError) {
                    hideDialog()
                    Log.e("Iran_Mafia", "Volley error: " + error.message)
                    val error_message = resources.getString(R.string.problem_connecting_server)
                    showSnackbar(error_message)
                }
            }) {
            @Throws(AuthFailureError::class)
            override fun getHeaders(): Map<String, String> {
                val headers: MutableMap<String, String> = HashMap()
                headers["User-agent"] = MyApplication.getInstance().getUserAgent()
                return headers
            }

            @Throws(AuthFailureError::class)
            override fun getParams(): Map<String, String> {
                val params = ArrayMap<String, String>()
                params["star_id"] = starId
                Log.e("Iran_Mafia", "update star params:$params")
                return params
            }
        }
        MyApplication.getInstance().addToRequestQueue(strReq, 0)
    }

    /**
     * The "_id" placeholder in BASE_FRAMES_IP is replaced by the frame id, and the default frame
     * drawable shows while Glide loads.
     */
    private fun updateActiveFrameUI(frameId: String) {
        val imageUrl = Config.BASE_FRAMES_IP.replace("_id", frameId)
        loadImage(binding.settingProfileImgBack, imageUrl, R.drawable.stories_frame)
    }

    /**
     * Shows a titleless, transparent, full-width dialog with the tombstones in a three-column
     * grid, ticking the stored active tombstone. The stored value is dereferenced with !!, so it
     * must be non-null when this opens.
     */
    private fun showTombstoneSelectionDialog(tombstones: List<String>) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_tombstone_picker)

        // The transparent background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.apply {
            // The attributes are copied first, so only width and height change.
            val params = WindowManager.LayoutParams()
            params.copyFrom(attributes)
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = params
        }

        val recyclerView = dialog.findViewById<RecyclerView>(R.id.rv_tombstones)
        val prefManager = MyApplication.getInstance().getPrefManager()
        val activeTombstone = prefManager.activeTombstone

        recyclerView.layoutManager = GridLayoutManager(this, 3)
        // A tap posts the id through updateUserTombstone and closes the dialog before the reply
        // arrives.
        recyclerView.adapter = TombstoneAdapter(tombstones, activeTombstone!!) { selectedId ->
            updateUserTombstone(selectedId)
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Same dialog for guns. The tick marks the stored activeGunId, which must be non-null.
     */
    private fun showGunsSelectionDialog(guns: List<String>) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_gun_picker)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.apply {
            val params = WindowManager.LayoutParams()
            params.copyFrom(attributes)
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = params
        }

        val recyclerView = dialog.findViewById<RecyclerView>(R.id.rv_guns)
        val prefManager = MyApplication.getInstance().getPrefManager()
        val activeGun = prefManager.activeGunId

        recyclerView.layoutManager = GridLayoutManager(this, 3)
        recyclerView.adapter = GunAdapter(guns, activeGun!!) { selectedId ->
            updateUserGun(selectedId)
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Same dialog for stars. The tick marks the stored activeStarId, which must be non-null.
     */
    private fun showStarsSelectionDialog(stars: List<String>) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_star_picker)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.apply {
            val params = WindowManager.LayoutParams()
            params.copyFrom(attributes)
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = params
        }

        val recyclerView = dialog.findViewById<RecyclerView>(R.id.rv_stars)
        val prefManager = MyApplication.getInstance().getPrefManager()
        val activeGun = prefManager.activeStarId

        recyclerView.layoutManager = GridLayoutManager(this, 3)
        recyclerView.adapter = StarAdapter(stars, activeGun!!) { selectedId ->
            updateUserStar(selectedId)
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Glide loads the URL into the view, caching both the original and the transformed images on
     * disk, and shows the placeholder while loading.
     */
    private fun loadImage(imageView: ImageView, url: String, placeholder: Int) {
        Glide.with(imageView.context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(placeholder)
            .into(imageView)
    }

    /**
     * Puts a guarded switch back to the stored value. The lock is raised only when the switch
     * changes, since only then does its listener run and clear the lock again.
     */
    private fun restoreSwitch(row: SwitchCompat, stored: Boolean) {
        if (row.isChecked != stored) lock_dialog = true
        row.isChecked = stored
    }

    /**
     * Shows a long snackbar on the setting_form view, restyled with the no_color background, black
     * text and the app typeface. The "Action" button has no listener.
     */
    private fun showSnackbar(message: String) {
        val snackbar = Snackbar.make(findViewById(R.id.setting_form), message, Snackbar.LENGTH_LONG)
            .setAction("Action", null)

        val view = snackbar.view
        view.setBackgroundColor(resources.getColor(R.color.no_color)) // Custom background color

         // snackbar_text is the Material component's own message view, looked up so its font and
         // colour can be changed.
         val textView = view.findViewById<View>(com.google.android.material.R.id.snackbar_text) as TextView
            textView.typeface =     MyApplication.tf
            textView.setTextColor(resources.getColor(R.color.black))


        snackbar.show()
    }

    private fun takePhotoFromCamera() {
    }

    private fun updateActiveTombstoneID(tombstoneId: String) {
    }

    /**
     * Cancelling any dialog opened here triggers no action.
     */
    override fun onCancelClicked(
        dialog: GeneralDialogFragment?,
        msg: String?,
        code: Int,
    ) {
    }

    /**
     * Lists frame ids as grid cells. Each cell loads its image from BASE_FRAMES_IP and marks the
     * id equal to defaultFrameId. A tap hands the id to onFrameSelected, which the caller uses to
     * post it and close the dialog.
     */
    inner class FramesAdapter(
        private val frameIds: List<String>,
        private val defaultFrameId: String,
        private val onFrameSelected: (String) -> Unit
    ) : RecyclerView.Adapter<FramesAdapter.FrameViewHolder>() {

        inner class FrameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val frameImage: ImageView = itemView.findViewById(R.id.frame_image)
            val selectedTick: ImageView = itemView.findViewById(R.id.selected_tick)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FrameViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_frame, parent, false)
            return FrameViewHolder(view)
        }

        override fun onBindViewHolder(holder: FrameViewHolder, position: Int) {
            val frameId = frameIds[position]
            val imageUrl = Config.BASE_FRAMES_IP.replace("_id", frameId)

            // Load frame image
            loadImage(holder.frameImage, imageUrl, R.drawable.stories_frame)

            // Show tick for selected frame
            val isSelected = frameId == defaultFrameId
            // Visibility and alpha are set in both branches because holders are reused. A cell
            // that showed the tick for the selected frame must hide it when bound to another id.
            holder.selectedTick.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
            holder.selectedTick.alpha = if (isSelected) 1f else 0f

            // Set click listener
            holder.itemView.setOnClickListener {
                onFrameSelected(frameId)
            }
        }

        override fun getItemCount(): Int = frameIds.size
    }

    /**
     * Tombstone cells: the image comes from BASE_TOMBS_IP, a tick marks the id equal to
     * selectedId, and taps go to onSelected. Unselected ticks are GONE here, rather than INVISIBLE
     * as in the frames list.
     */
    inner class TombstoneAdapter(
        private val ids: List<String>,
        private val selectedId: String,
        private val onSelected: (String) -> Unit
    ) : RecyclerView.Adapter<TombstoneAdapter.TombHolder>() {

        inner class TombHolder(view: View) : RecyclerView.ViewHolder(view) {
            val imgTombstone: ImageView = view.findViewById(R.id.img_tomb)
            val imgTick: ImageView = view.findViewById(R.id.img_tick)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TombHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_tombstone_picker, parent, false)
            return TombHolder(view)
        }

        override fun onBindViewHolder(holder: TombHolder, position: Int) {
            val tombstoneId = ids[position]
            val imageUrl = Config.BASE_TOMBS_IP.replace("_id", tombstoneId)

            // Load image using Glide
            loadImage(
                holder.imgTombstone,
                imageUrl,
                R.drawable.blood_hole
            ) // Add placeholder

            // Show tick if selected
            holder.imgTick.visibility =
                if (tombstoneId == selectedId) View.VISIBLE else View.GONE

            // Click listener
            holder.itemView.setOnClickListener {
                onSelected(tombstoneId)
            }
        }

        override fun getItemCount(): Int = ids.size
    }

    /**
     * Gun cells, built the same way from BASE_GUN_IP with the gun icon as placeholder.
     */
    inner class GunAdapter(
        private val ids: List<String>,
        private val selectedId: String,
        private val onSelected: (String) -> Unit
    ) : RecyclerView.Adapter<GunAdapter.GunHolder>() {

        inner class GunHolder(view: View) : RecyclerView.ViewHolder(view) {
            val imgGun: ImageView = view.findViewById(R.id.img_gun)
            val imgTick: ImageView = view.findViewById(R.id.img_tick)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GunHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_gun_picker, parent, false)
            return GunHolder(view)
        }

        override fun onBindViewHolder(holder: GunHolder, position: Int) {
            val gunId = ids[position]
            val imageUrl = Config.BASE_GUN_IP.replace("_id", gunId)

            loadImage(holder.imgGun, imageUrl, R.drawable.gun_icon)

            // Set on every bind, since holders are recycled between ids.
            holder.imgTick.visibility = if (gunId == selectedId) View.VISIBLE else View.GONE

            holder.itemView.setOnClickListener {
                onSelected(gunId)
            }
        }

        override fun getItemCount(): Int = ids.size
    }

    /**
     * Star cells, built the same way from BASE_STAR_IP with the star icon as placeholder.
     */
    inner class StarAdapter(
        private val ids: List<String>,
        private val selectedId: String,
        private val onSelected: (String) -> Unit
    ) : RecyclerView.Adapter<StarAdapter.StarHolder>() {

        inner class StarHolder(view: View) : RecyclerView.ViewHolder(view) {
            val imgStar: ImageView = view.findViewById(R.id.img_star)
            val imgTick: ImageView = view.findViewById(R.id.img_tick)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StarHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_star_picker, parent, false)
            return StarHolder(view)
        }

        override fun onBindViewHolder(holder: StarHolder, position: Int) {
            val starId = ids[position]
            val imageUrl = Config.BASE_STAR_IP.replace("_id", starId)

            loadImage(holder.imgStar, imageUrl, R.drawable.star_icon)

            holder.imgTick.visibility = if (starId == selectedId) View.VISIBLE else View.GONE

            holder.itemView.setOnClickListener {
                onSelected(starId)
            }
        }

        override fun getItemCount(): Int = ids.size
    }
}
