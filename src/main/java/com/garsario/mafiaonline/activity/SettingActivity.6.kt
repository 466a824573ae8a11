package com.garsario.mafiaonline.activity

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.provider.Settings
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.Response
import com.garsario.mafiaonline.R
import com.garsario.mafiaonline.app.Config
import com.garsario.mafiaonline.app.EndPoints
import com.garsario.mafiaonline.app.MyApplication
import com.garsario.mafiaonline.databinding.ActivitySetting3Binding
import com.garsario.mafiaonline.helper.GeneralDialogFragment
import org.json.JSONException
import org.json.JSONObject

class SettingActivity : AppCompatActivity(), GeneralDialogFragment.OnDialogFragmentClickListener {

    private lateinit var binding: ActivitySetting3Binding
    private var lock_dialog = false

    val codeVersion: Int
        get() {
            // Fallback if the package lookup fails; toInt() runs outside the try, so a non-numeric
            // APP_VERSION throws NumberFormatException from this getter.
            var v = Config.APP_VERSION.toInt()
            try {
                val pInfo = applicationContext.packageManager.getPackageInfo(
                    applicationContext.packageName,
                    0
                )
                // On success the installed package's versionCode replaces the configured fallback.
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
                // "android_id" is the Settings.Secure.ANDROID_ID key. getString may still return
                // null, so "0" covers only the exception case.
                Settings.Secure.getString(this.contentResolver, "android_id")
            } catch (e: Exception) {
                "0"
            }

        }

    private fun sendImageProfileToServer(img: Bitmap) {
        // Check internet connection
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(resources.getString(R.string.please_check_internet_connection))
            return
        }
        showDialog()
        // "_ID_" in the endpoint template is replaced with the stored user id.
        val url = EndPoints.USER_SET_IMAGE.replace(
            "_ID_",
            MyApplication.getInstance().prefManager.user.id
        )
        val strReq = ProfileImageStringRequest(
            url,
            img,
            Response.Listener { response ->
                if (MyApplication.show_logs) {
                    Log.e("Iran_Mafia", "sendImageProfileToServer response: $response")
                }
                try {
                    val jObj = JSONObject(response)
                    // The dialog is hidden only after the body parses; if it does not, the catch
                    // hides it instead.
                    hideDialog()
                    // "expire" is read first and wins over "error"; a missing key throws
                    // JSONException and lands in the catch below.
                    val logout = jObj.getBoolean("expire")
                    if (logout) {
                        MyApplication.getInstance().launchLoginActivity(this@SettingActivity)
                    } else if (!jObj.getBoolean("error")) {
                        showSnackbar(resources.getString(R.string.user_image_updated_successfully))
                        binding.settingProfileImg.setImageBitmap(img)
                        // The image is persisted only after the server accepts it, so local state
                        // never runs ahead of the server.
                        MyApplication.getInstance().prefManager.setProfileImage(
                            MyApplication.getInstance().BitMapToString(img)
                        )
                    } else {
                        // Any server-side error for an upload is reported as an image-quality
                        // problem.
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
                // networkResponse is null when no HTTP response arrived, for example on a timeout
                // or with no connection, so "code: null" can be logged.
                Log.e("Iran_Mafia", "Volley error: " + e.message + ", code: " + networkResponse)
                showSnackbar(resources.getString(R.string.problem_connecting_server))
            }
        )
        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0)
    }

    private fun changeUserNameInServer(changeName: String) {
        // Unlike the image and switch requests, this one has no connectivity check and shows no
        // progress dialog, so nothing needs hiding in the callbacks.
        val urlChangeName = EndPoints.USER_SET_NAME.replace(
            "_ID_",
            MyApplication.getInstance().prefManager.user.id
        )
        val strReq = UserNameStringRequest(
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
                        // When true the user may not change the name right now; "error" is not
                        // consulted in that case.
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
                                // The name the user typed is stored locally, not a value echoed
                                // back by the server.
                                usr.name = changeName
                                MyApplication.getInstance().prefManager.storeUser(usr)
                                showSnackbar(resources.getString(R.string.user_name_updated_successfully))
                                binding.settingChangeNameTxt.text = resources.getString(
                                    R.string.ChangeName
                                ) + " :" + changeName
                            } else {
                                // Name rejected; pick the message for the error code
                                val errorMsg = jObj.getString("message")
                                // "message" carries either the literal "alias" or a numeric code
                                // as a string.
                                if (errorMsg == "alias") {
                                    GeneralDialogFragment.newInstance(
                                        0,
                                        resources.getString(R.string.name_alias_message),
                                        "info",
                                        R.layout.dialog_alert
                                    )
                                        .show(supportFragmentManager, "dialog")
                                } else {
                                    // Fallback text for any code not listed below, including codes
                                    // 0, 1 and unknown values.
                                    var msg = resources.getString(R.string.name_is_invalid)
                                    // The same "message" value is read again; only "2" to "7" have
                                    // their own texts.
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

    private fun changeUserBioInServer(userBio: String) {
        val urlChangeUserBio = EndPoints.USER_SET_BIO.replace(
            "_ID_",
            MyApplication.getInstance().prefManager.user.id
        )
        val strReq = UserBioStringRequest(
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
                            // When "error" is true nothing is shown to the user.
                            val error = jObj.getBoolean("error")
                            if (!error) {
                                // The stored bio comes from the server's "bio" field, not from
                                // userBio, so any change the server makes is what gets kept.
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

    private fun changeVisibilityOfLevel(isChecked: Boolean) {
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(resources.getString(R.string.please_check_internet_connection))
            // The flag is raised before every programmatic reset of this switch, because assigning
            // isChecked here changes the switch exactly as a user tap would.
            lock_dialog = true
            // Reverts to the last value the server confirmed, since the pref is written only after
            // a successful response.
            binding.rowLevelHide.rowSwitch.isChecked =
                MyApplication.getInstance().prefManager.userHideLevel
            return
        }
        showDialog()
        val url = EndPoints.USERS_SET_HIDE_LEVEL.replace(
            "_ID_",
            MyApplication.getInstance().prefManager.user.id
        )
        val strReq = HideLevelStringRequest(
            url,
            isChecked,
            Response.Listener { response ->
                hideDialog()
                if (MyApplication.show_logs) {
                    Log.i("Iran_Mafia", "onResponse: changeVisibilityOfLevel response :$response")
                }
                try {
                    val jObj = JSONObject(response)
                    val logout = jObj.getBoolean("expire")
                    if (logout) {
                        // The flag is cleared only on session expiry, just before leaving for
                        // login.
                        lock_dialog = false
                        MyApplication.getInstance().launchLoginActivity(this@SettingActivity)
                    } else {
                        // "error_status" is checked before "error": when it is true the change is
                        // not allowed at all and a dialog explains why; "error" is read only when
                        // it is false.
                        val error = jObj.getBoolean("error_status")
                        if (!error) {
                            val errorLevel = jObj.getBoolean("error")
                            if (!errorLevel) {
                                // Stores isChecked as it is; both branches write the same value
                                // the request carried.
                                if (isChecked) {
                                    MyApplication.getInstance().prefManager.setKeyUserHideLevel(true)
                                } else {
                                    MyApplication.getInstance().prefManager.setKeyUserHideLevel(false)

                                }
                                showSnackbar(resources.getString(R.string.change_by_successfully))
                            } else {
                                // The server rejected the change, so the switch goes back to the
                                // stored pref value, which is still the old one.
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
            }
        )
        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0)
    }

    private fun changeCreateRoomAlert(isChecked: Boolean) {

        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(resources.getString(R.string.please_check_internet_connection))
            // The flag is not raised here, unlike the hide-level switch.
            binding.rowCreateRoom.rowSwitch.isChecked =
                MyApplication.getInstance().prefManager.createRoomAlert
            return
        }
        showDialog()
        val url = EndPoints.USERS_SET_CREATE_ROOM.replace(
            "_ID_",
            MyApplication.getInstance().prefManager.user.id
        )
        val strReq = CreateRoomStringRequest(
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
                            // Stores isChecked as it is, mirroring the value that was sent to the
                            // server.
                            if (isChecked) {
                                MyApplication.getInstance().prefManager.setCreateRoomAlert(true)
                            } else {
                                MyApplication.getInstance().prefManager.setCreateRoomAlert(false)

                            }
                            showSnackbar(resources.getString(R.string.change_by_successfully))
                        } else {
                            // Same rollback as the hide-level switch: the pref still holds the
                            // last confirmed value.
                            binding.rowCreateRoom.rowSwitch.isChecked =
                                MyApplication.getInstance().prefManager.createRoomAlert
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
            }
        )
        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0)
    }

}
