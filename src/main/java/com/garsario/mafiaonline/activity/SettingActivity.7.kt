package com.garsario.mafiaonline.activity

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.AuthFailureError
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.garsario.mafiaonline.R
import com.garsario.mafiaonline.app.EndPoints
import com.garsario.mafiaonline.app.MyApplication
import com.garsario.mafiaonline.databinding.ActivitySetting3Binding
import com.garsario.mafiaonline.helper.GeneralDialogFragment
import org.json.JSONException
import org.json.JSONObject

/**
 * Each setting change is sent to the server first. The stored preference changes only after the
 * server confirms it. When a change is refused or cannot be sent, the switch is set back to the
 * stored value.
 */
class SettingActivity : AppCompatActivity(), GeneralDialogFragment.OnDialogFragmentClickListener {

    private lateinit var binding: ActivitySetting3Binding
    /**
     * In this file this flag is set to true when a request cannot be sent or the server refuses
     * it, and to false just before the login screen opens. No success path sets it.
     */
    private var lock_dialog = false

    private fun changePrivateMessageAlert(newValue: Boolean) {
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(resources.getString(R.string.please_check_internet_connection))
            // The switch has already moved on screen, so it is reset to the stored value when no
            // request is sent.
            binding.rowPrivateMsg.rowSwitch.isChecked = MyApplication.getInstance().prefManager.privateMessageAlert
            return
        }

        showDialog()

        // The "_ID_" placeholder in the endpoint is replaced with the user id. For example, a
        // template ".../_ID_/..." with id "42" becomes ".../42/...".
        val ENDPOINT = EndPoints.USERS_SET_PRIVATE_MESSAGE.replace("_ID_", MyApplication.getInstance().prefManager.user.id)

        val stringRequest = object : StringRequest(
            Method.POST, ENDPOINT,
            Response.Listener { response ->
                hideDialog()

                if (MyApplication.show_logs)
                    // The raw response is logged only when show_logs is set.
                    Log.i("Iran_Mafia", "onResponse: changePrivateMessageAlert response :$response")

                try {
                    val obj = JSONObject(response)
                    // "expire" is read before "error", so an expired session always goes to login,
                    // whatever "error" holds. getBoolean throws JSONException when a key is
                    // missing, which sends the response to the catch block.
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
                            binding.rowPrivateMsg.rowSwitch.isChecked = MyApplication.getInstance().prefManager.privateMessageAlert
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

                // error.networkResponse is null when no HTTP response arrived. String
                // concatenation then prints "null" and does not throw.
                Log.e(
                    "Iran_Mafia",
                    "Volley error: " + error.message + ", code: " + networkResponse
                )
                showSnackbar(resources.getString(R.string.problem_connecting_server))
            }) {

            override fun getHeaders(): Map<String, String> {
                val user_agent = MyApplication.getInstance().getUserAgent()
                val headers: MutableMap<String, String> = HashMap()
                // Every request in this file sends the app's User-Agent in place of Volley's
                // default.
                headers["User-Agent"] = user_agent
                return headers
            }

            override fun getBodyContentType(): String {
                // With this content type, Volley encodes the getParams() map as a form body, not
                // JSON.
                return "application/x-www-form-urlencoded; charset=utf-8"
            }

            @Throws(AuthFailureError::class)
            override fun getParams(): Map<String, String> {
                // The map is created as nullable and then cast. Only non-null literal keys and
                // values are put into it, so the cast result holds no nulls.
                val params: MutableMap<String?, String?>? = HashMap<String?, String?>()
                params?.put("device_ui", "Android")
                // Boolean.toString() sends the literal "true" or "false".
                params?.put("private_message", newValue.toString())
                return params as MutableMap<String, String>
            }
        }
        MyApplication.getInstance().addToRequestQueue(stringRequest, 0)
    }

    private fun changeSupervisorAbility(newValue: Boolean) {
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(resources.getString(R.string.please_check_internet_connection))
            // The flag is set before the switch is reset on this path.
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
                            // The switch is set explicitly here, so it matches the value just
                            // stored.
                            binding.rowSupervisor.rowSwitch.isChecked = newValue
                            // The confirmation text comes from the server's "message" field, not
                            // from local resources.
                            GeneralDialogFragment.newInstance(0, obj.getString("message"), "info", R.layout.dialog_alert)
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
                    // When the response cannot be parsed, this method resets the switch to the
                    // stored value, so the UI never shows an unsaved state.
                    binding.rowSupervisor.rowSwitch.isChecked = MyApplication.getInstance().prefManager.offSupervisor
                    e.printStackTrace()
                }

            },
            Response.ErrorListener { error ->
                hideDialog()
                val networkResponse = error.networkResponse
                // A network failure leaves the preference unchanged, so the switch is reset to
                // match it.
                binding.rowSupervisor.rowSwitch.isChecked = MyApplication.getInstance().prefManager.offSupervisor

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
                        // The flag is cleared before the login screen is launched.
                        lock_dialog = false
                        MyApplication.getInstance().launchLoginActivity(this@SettingActivity)
                    } else {
                        if (!obj.getBoolean("error")) {
                            if (newValue) {
                                // The stored value changes only after the server accepts the new
                                // state.
                                MyApplication.getInstance().prefManager.setKeyUserHideOnline(true)
                            } else {
                                MyApplication.getInstance().prefManager.setKeyUserHideOnline(false)
                            }
                            showSnackbar(resources.getString(R.string.change_by_successfully))
                        } else {
                            lock_dialog = true
                            binding.rowOnlineHide.rowSwitch.isChecked = MyApplication.getInstance().prefManager.userHideOnline
                            // On refusal, the server's own message is shown after the switch is
                            // reset.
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

    private fun loadActiveFrames() {
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(resources.getString(R.string.please_check_internet_connection))
            lock_dialog = true
            return
        }

        showDialog()

        val ENDPOINT = EndPoints.GET_ACTIVE_FRAMES.replace("_ID_", MyApplication.getInstance().prefManager.user.id)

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

                        // The ids come as one space-separated string. Splitting on single spaces
                        // leaves empty pieces where spaces repeat, and the filter removes them.
                        // For example, "3  7 12" becomes ["3", "7", "12"], and "" becomes an empty
                        // list.
                        val av = active_frames.split(" ").map { it.trim() }.filter { it.isNotEmpty() }
                        // An empty list means the server returned no ids, so a notice is shown
                        // instead of the selection dialog.
                        if (av.isNotEmpty()) {
                            showFrameSelectionDialog(av)
                        } else {
                            showSnackbar("\u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0636\u0631 \u0642\u0627\u0628 \u0641\u0639\u0627\u0644\u06cc \u0645\u0648\u062c\u0648\u062f \u0646\u06cc\u0633\u062a")
                        }
                    } else {
                        lock_dialog = true
                        // A refusal without a "message" key throws here, and the catch below shows
                        // the connection-problem notice instead.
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
                // Only "device_ui" is sent in the body. The user is identified by the id in the
                // URL.
                return (params as MutableMap<String, String>)
            }
        }
        MyApplication.getInstance().addToRequestQueue(stringRequest, 0)
    }

    private fun loadActiveTombstones() {
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(resources.getString(R.string.please_check_internet_connection))
            lock_dialog = true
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

                        // This parses the ids the same way as frames: "5 9" gives ["5", "9"], and
                        // a blank string gives an empty list.
                        val at = active_tombstones.split(" ").map { it.trim() }.filter { it.isNotEmpty() }
                        if (at.isNotEmpty()) {
                            showTombstoneSelectionDialog(at)
                        } else {
                            showSnackbar("\u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0636\u0631 \u0633\u0646\u06af \u0641\u0639\u0627\u0644\u06cc \u0645\u0648\u062c\u0648\u062f \u0646\u06cc\u0633\u062a")
                        }
                    } else {
                        lock_dialog = true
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

}
