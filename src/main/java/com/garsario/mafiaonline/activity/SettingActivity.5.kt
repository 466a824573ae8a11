package com.garsario.mafiaonline.activity

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.garsario.mafiaonline.R
import com.garsario.mafiaonline.app.EndPoints
import com.garsario.mafiaonline.app.MyApplication
import com.garsario.mafiaonline.databinding.ActivitySetting3Binding
import com.garsario.mafiaonline.helper.GeneralDialogFragment
import com.garsario.mafiaonline.helper.PersianSwear
import java.io.BufferedReader
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader
import org.json.JSONException
import org.json.JSONObject

class SettingActivity : AppCompatActivity(), GeneralDialogFragment.OnDialogFragmentClickListener {


    private lateinit var binding: ActivitySetting3Binding


    private var accessPermissionFlag = false
    private var repair_counter: Int = 0


    
    override fun onOkClicked(dialog: GeneralDialogFragment?, msg: String, code: Int) {
        if (code == 0) {
            // This flag takes priority over msg. When it is set, OK opens the system settings
            // screen and clears the flag, and no logout is handled on that click.
            if (accessPermissionFlag) {
                startActivityForResult(Intent(Settings.ACTION_SETTINGS), 0)
                accessPermissionFlag = false
                return
            }

            // Dialog code 0 is shared by plain alerts and the logout confirmation. Only these two
            // msg values cause an action.
            when (msg) {
                "logout" -> checkLogoutCondition()
                "logout_guest" -> MyApplication.getInstance().logout()
            }

        } else if (code == 2) {
            val persianSwear = PersianSwear()
            // Names are checked against the content filters and reserved words before the length
            // limits. Any filter hit shows the invalid-name message whatever the length.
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
            // The repair counter resets after any code-18 answer, including unknown msg values
            // that change no preference.
            repair_counter = 0
        } else if (code == 23) {
            setUserPassword(msg)

        } else if (code == 41) {
            setUserPhone(msg)

        } else if (code == 42) {
            createUserAccount(msg)
        } else if (code == 58) {


            val persianSwear = PersianSwear()
            // Bios pass the same filters as names. Only an upper limit of 70 characters is
            // checked, and there is no minimum here.
            if (persianSwear.IsSwear(msg) || persianSwear.IsPhoneNumber(msg) || persianSwear.IsSpoil(msg) || persianSwear.IsInvalidName(msg) || IsIllegal(msg)!!) {
                showSnackbar(resources.getString(R.string.bio_is_invalid))
            } else if (msg.length > 70) {
                showSnackbar(resources.getString(R.string.bio_is_long))
            } else {
                changeUserBioInServer(msg)
            }
        }

    }

    private fun signOut() {
        val mGoogleSignInClient = MyApplication.mGoogleSignInClient

        mGoogleSignInClient.signOut()
                .addOnCompleteListener(this) {

                }

    }

    private fun checkLogoutCondition() {


        val strReq = StringRequest(
                Request.Method.GET, EndPoints.CHECK_LOGOUT_CONDITION.replace("_ID_", MyApplication.getInstance().prefManager.user.id, false),
                Response.Listener { response ->
                    if (MyApplication.show_logs) {
                        Log.e("Iran_Mafia", "check logout condition response: $response")
                    }
                    try {

                        val jObj = JSONObject(response)
                        // "error_status" set means logout is refused outright. "error" is read
                        // separately below and decides whether the logout request itself
                        // succeeded.
                        val error = jObj.getBoolean("error_status")

                        // Check for error node in json
                        if (!error) {
                            // loggin out the user
                            if (MyApplication.getInstance().prefManager.getUserEmail() == null) {
                                if (jObj.getBoolean("error_password")) {
                                    GeneralDialogFragment.newInstance(
                                            code = 23,
                                            notice = "set_password",
                                            title = "info",
                                            layoutRes = R.layout.dialog_set_password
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
                                    // Users with an email also sign out of the Google client. The
                                    // completion listener does nothing, so logout proceeds without
                                    // waiting for it.
                                    signOut()
                                    MyApplication.getInstance().logout()
                                } else {
                                    showSnackbar(
                                            resources.getString(R.string.problem_connecting_server)
                                    )
                                }
                            }
                        } else {
                            GeneralDialogFragment.newInstance(
                                    code = 0,
                                    notice = resources.getString(R.string.you_can_not_logout),
                                    title = "info",
                                    layoutRes = R.layout.dialog_alert
                            ).show(
                                    supportFragmentManager,
                                    "dialog"
                            )
                        }
                    } catch (e: JSONException) {
                        // A missing key makes getBoolean throw. The response is then only logged,
                        // and the user sees no message.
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



    private fun createUserAccount(verify_code: String) {


        // This is the last step of the phone flow: setUserPhone opens a code-42 dialog, and the
        // code entered there arrives here as verify_code.
        val myReq = object : StringRequest(
                Request.Method.POST,
                EndPoints.USER_CREATE_ACCOUNT.replace("_ID_", MyApplication.getInstance().prefManager.user.id, false),
                Response.Listener<String> { response ->
                    try {
                        if (MyApplication.show_logs) {
                            Log.e("Iran_Mafia", "create account response received")
                        }
                        val jObj = JSONObject(response)

                        // "expire" is read before "error". On expiry the login screen is launched,
                        // and nothing else in the response is used.
                        if (jObj.getBoolean("expire")) {
                            MyApplication.getInstance().launchLoginActivity(this@SettingActivity)
                            return@Listener
                        }

                        val error = jObj.getBoolean("error")
                        // Check for error node in json
                        if (!error) {
                            val user = jObj.getJSONObject("user")
                            // The token returned for the new account replaces the stored one
                            // before the account type is set to personal.
                            MyApplication.getInstance().prefManager.setKeyUserToken(user.getString("user_token"))
                            GeneralDialogFragment.newInstance(
                                code = 37,
                                notice = resources.getString(R.string.create_account_successfully),
                                title = resources.getString(R.string.information),
                                layoutRes = R.layout.dialog_alert_on_button
                            ).show(
                                supportFragmentManager,
                                "dialog"
                            )
                            MyApplication.getInstance().prefManager.setAccountType("personal")
                            // After creation the account has a password option, so the create
                            // button is hidden and the change-password button is shown.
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

    fun saveLogInSDCard() {
        try {

            // The -d flag makes logcat dump the current buffer and exit, so the read loop below
            // reaches end of stream.
            val process = Runtime.getRuntime().exec("logcat -d ir:D mafiaonline:D")
            val bufferedReader = BufferedReader(
                    InputStreamReader(process.inputStream),
            )

            val file = File(Environment.getExternalStorageDirectory(), "log.txt")
            try {
                // Failure here is ignored. FileWriter creates the file, or truncates an existing
                // log.txt, on its own.
                file.createNewFile();
            } catch (e: IOException) {
            }
            val outputStreamWriter = FileWriter(file)

            var line: String?
            while ((bufferedReader.readLine().also { line = it }) != null) {
                // trimIndent drops the blank first and last lines of the template. This leaves
                // "$line\n", so each logcat line is written once with one newline.
                outputStreamWriter.write(
                        """
                        $line
                        
                        """.trimIndent()
                )
            }
            outputStreamWriter.flush()
            outputStreamWriter.close()
            Log.i("ir", "saveLogInSDCard: end of writing ");
            val uri = Uri.fromFile(file)

            // The log file is attached as a file Uri through EXTRA_STREAM, and the user picks the
            // mail app from a chooser.
            val emailIntent = Intent(Intent.ACTION_SENDTO)
            emailIntent.data = Uri.parse("mailto:support@mail.example") // only email apps should handle this

            emailIntent.putExtra(Intent.EXTRA_STREAM, uri)
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "log report")
            startActivity(Intent.createChooser(emailIntent, "Send email log"))

        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun IsIllegal(user_statement: String): Boolean? {

        try {
            // The input must match one of five reserved string resources exactly. The comparison
            // is case-sensitive with no trimming, so "Admin " would not match "Admin".
            if (user_statement == getResources().getString(R.string.iran_mafia_fa) || user_statement == getResources().getString(R.string.backup) || user_statement == getResources().getString(R.string.admin) || user_statement == getResources().getString(R.string.iran_mafia_en) || user_statement == getResources().getString(R.string.manager)) {
                return true
            } else
                return false
        } catch (e: Exception) {
            // Any exception while reading resources counts as not reserved. The shown code never
            // returns null.
            return false
        }

    }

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
                            // On success the phone number is passed as the dialog notice. The
                            // verification code entered there returns as code 42 and goes to
                            // createUserAccount.
                            GeneralDialogFragment.newInstance(
                                    code = 42,
                                    notice = phone,
                                    "info",
                                    R.layout.dialog_set_verification_code
                            ).show(
                                    supportFragmentManager,
                                    "dialog"
                            )

                        } else {
                            // "result" is read only when "error" is set. Value 1 shows a generic
                            // failure, value 2 shows the server's message, and any other value
                            // shows nothing.
                            val result = jObj.getInt("result")
                            if (result == 1) {
                                showSnackbar(
                                        resources.getString(R.string.problem_connecting_server)
                                )
                            } else if (result == 2) {
                                GeneralDialogFragment.newInstance(
                                        code = 37,
                                        notice = jObj.getString("message"),
                                        title = resources.getString(R.string.information),
                                        layoutRes = R.layout.dialog_alert_on_button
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
                // Values from getParams are sent form-encoded in the POST body, not in the URL.
                params["phone"] = phone
                return params
            }
        }
        MyApplication.getInstance().addToRequestQueue(strReq, 0)
    }


}
