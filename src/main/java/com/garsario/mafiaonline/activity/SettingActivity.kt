package com.garsario.mafiaonline.activity

import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.animation.Animation
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.garsario.mafiaonline.databinding.ActivitySetting3Binding
import com.garsario.mafiaonline.helper.GeneralDialogFragment

class SettingActivity : AppCompatActivity(), GeneralDialogFragment.OnDialogFragmentClickListener {

    private var binding: ActivitySetting3Binding? = null

    var add_point_to_user = false
    var has_error=false
    var repair_counter = 0
    var animation:Animation? = null

    var lock_dialog = false
    var pDialog: AlertDialog?=null


    private val CAMERA_REQUEST = 100
    private val STORAGE_REQUEST = 200
    private val IMAGEPICK_GALLERY_REQUEST = 300
    private val IMAGE_PICKCAMERA_REQUEST = 400
    lateinit var cameraPermission: Array<String>
    lateinit var storagePermission: Array<String>

    /**
     * Must be assigned before it is read, because reading a lateinit property earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var outputUri: Uri

    private var accessPermissionFlag = false


    /**
     * Requires pDialog to be assigned first, because the !! throws on null. The isShowing check
     * stops a second call from showing it again.
     */
    private fun showDialog() {
        if (!pDialog!!.isShowing)
            pDialog!!.show()
    }

    /**
     * Also requires pDialog to be set. It dismisses only while the dialog is showing, so repeated
     * calls do nothing.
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
        ) { if (it !is CropImage.CancelledResult) resizeImage(MediaStore.Images.Media.getBitmap(contentResolver, it.uriContent))
        .apply { sendImageProfileToServer(this) } }

    companion object {
        const val AUTHORITY_SUFFIX = ".cropper.fileprovider"
        const val FILE_NAMING_PREFIX = "JPEG_"
        const val FILE_NAMING_SUFFIX = "_"
        const val FILE_FORMAT = ".jpg"
        const val DATE_FORMAT = "yyyyMMdd_HHmmss"
    }

}
