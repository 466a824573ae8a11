package com.garsario.mafiaonline.activity

import android.app.Dialog
import android.util.Log
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.AuthFailureError
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.garsario.mafiaonline.R
import com.garsario.mafiaonline.app.EndPoints
import com.garsario.mafiaonline.app.MyApplication
import com.garsario.mafiaonline.helper.GeneralDialogFragment
import org.json.JSONException
import org.json.JSONObject

/**
 * Settings screen that loads the user's active guns and stars and sends the chosen frame,
 * tombstone, gun or star to the server. Every request URL is keyed by the stored user id.
 */
class SettingActivity : AppCompatActivity(),
        GeneralDialogFragment.OnDialogFragmentClickListener {

    /**
     * Set to true only when loading active guns or stars stops early, either for lack of a
     * connection or because the server reported an error. The update requests never change it.
     */
    var lock_dialog: Boolean = false

        /**
         * Fetches the user's active gun ids and offers them for selection. Without a connection
         * nothing is sent and the progress dialog is never shown, so there is nothing to hide.
         */
        private fun loadActiveGuns() {
            if (!MyApplication.getInstance().CheckForInternetConnection()) {
                val error_connection_message = resources.getString(R.string.please_check_internet_connection)
                showSnackbar(error_connection_message)
                lock_dialog = true
                return
            }

            showDialog()
            // Every occurrence of the _ID_ placeholder is replaced with the stored user id.
            val url = EndPoints.GET_ACTIVE_GUNS.replace("_ID_", MyApplication.getInstance().prefManager.user.id)

            val strReq = object : StringRequest(Method.GET, url,
                Response.Listener<String> { response ->
                    hideDialog()

                    // Volley delivers this callback on the main thread, so the dialog and snackbar
                    // are handled directly here.
                    if (MyApplication.show_logs) {
                        Log.e("Iran_Mafia", "onResponse: load active guns response :$response")
                    }

                    try {
                        val jObj = JSONObject(response)
                        // getBoolean throws if "error" is missing or not a boolean. That lands in
                        // the catch below and is reported as a connection problem.
                        val error = jObj.getBoolean("error")

                        if (!error) {
                            val gunsIdsStr = jObj.getString("guns_ids")
                            // guns_ids is a space-separated list. Splitting on single spaces
                            // leaves empty pieces for doubled or trailing spaces. For example, "4
                            // 9 " gives ["4", "", "9", ""], and the filter reduces that to ["4",
                            // "9"]. A value made only of spaces yields no ids, so the "no active
                            // gun" message is shown instead of the dialog.
                            val gunsIds = gunsIdsStr.split(" ").map { it.trim() }
                            val validGunsIds = gunsIds.filter { it.isNotEmpty() }

                            if (validGunsIds.isNotEmpty()) {
                                showGunsSelectionDialog(validGunsIds)
                            } else {
                                showSnackbar("در حال حاضر تفنگ فعالی موجود نیست")
                            }
                        } else {
                            lock_dialog = true
                            // "message" must be present whenever error is true, or this throws
                            // into the JSON catch.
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
                    // networkResponse is null when no HTTP response arrived, such as on a timeout,
                    // so the log then prints null as the code.
                    val networkResponse = error.networkResponse
                    Log.e("Iran_Mafia", "Volley error: ${error.message}, code: $networkResponse")
                    val erroor_in_connection_message = this.resources.getString(R.string.problem_connecting_server)
                    showSnackbar(erroor_in_connection_message)
                }) {

                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val headers = HashMap<String, String>()
                    headers["User-agent"] = MyApplication.getInstance().prefManager.appInfo.getUserAgent()
                    headers["Content-Type"] = "application/x-www-form-urlencoded"
                    return headers
                }
            }
            MyApplication.getInstance().addToRequestQueue(strReq, 0)
        }

    /**
     * Mirrors loadActiveGuns, using stars_ids and the star selection dialog. The same splitting
     * rules, empty-list message and lock_dialog handling apply.
     */
    private fun loadActiveStars() {
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            val error_connection_message = resources.getString(R.string.please_check_internet_connection)
            showSnackbar(error_connection_message)
            lock_dialog = true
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
                        // Same splitting as for guns: "2 5  " becomes ["2", "5"] after the empty
                        // pieces are dropped.
                        val starsIds = starsIdsStr.split(" ").map { it.trim() }
                        val validStarsIds = starsIds.filter { it.isNotEmpty() }

                        if (validStarsIds.isNotEmpty()) {
                            showStarsSelectionDialog(validStarsIds)
                        } else {
                            showSnackbar("در حال حاضر ستاره فعالی موجود نیست")
                        }
                    } else {
                        lock_dialog = true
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
                headers["User-agent"] = MyApplication.getInstance().prefManager.appInfo.getUserAgent()
                headers["Content-Type"] = "application/x-www-form-urlencoded"
                return headers
            }
        }
        MyApplication.getInstance().addToRequestQueue(strReq, 0)
    }

        /**
         * Shows the frame ids in a three-column grid, with the currently stored active frame id
         * passed to the adapter. Choosing a frame starts the update and closes the dialog at once,
         * before the server has answered.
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
            // Applied after show() so the full-width layout takes effect on the window that is
            // actually displayed, rather than the theme's default size.
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        /**
         * Sends the chosen frame id. The stored activeFrameId and the UI change only after the
         * server confirms success, so a failed or rejected request leaves the previous frame in
         * place.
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
                            // error_status is checked first. When it is true the alert dialog is
                            // shown and "error" is never read. A missing error_status throws and
                            // is reported as a connection problem. When error is true, no message
                            // is shown and nothing is stored.
                            if (jObj.getBoolean("error_status")) {
                                var dialog = GeneralDialogFragment.newInstance(0, resources.getString(R.string.alert_change_visibility_of_level), "info", R.layout.dialog_alert)
                                dialog.show(supportFragmentManager, "dialog")
                            } else {
                                val error = jObj.getBoolean("error")
                                if (!error) {
                                    // This is the only place the frame choice is persisted, and it
                                    // happens only after the server accepted it.
                                    MyApplication.getInstance().prefManager.activeFrameId = frameId
                                    val success_message = resources.getString(R.string.change_by_successfully)
                                    showSnackbar(success_message)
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
                    // No Content-Type header is set here. Volley takes the POST body type from
                    // getBodyContentType, which defaults to form-urlencoded UTF-8 for the map
                    // returned by getParams.
                    val headers: MutableMap<String, String> = HashMap()
                    headers["User-agent"] = MyApplication.getInstance().prefManager.appInfo.getUserAgent()
                    return headers
                }

                @Throws(AuthFailureError::class)
                override fun getParams(): Map<String, String> {
                    // Sent as the single form field frame_id. This log line is written regardless
                    // of show_logs.
                    val params = ArrayMap<String, String>()
                    params["frame_id"] = frameId
                    Log.e("Iran_Mafia", "update frame params:$params")
                    return params
                }
            }
            MyApplication.getInstance().addToRequestQueue(strReq, 0)
        }

        /**
         * Same flow as updateUserFrame, sending tombstone_id. On success the id is stored with
         * setActiveTombstoneId and then passed to updateActiveTombstoneID.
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
                            // Same order as for frames: error_status wins, and "error" is only
                            // read when error_status is false.
                            if (jObj.getBoolean("error_status")) {
                                var dialog = GeneralDialogFragment.newInstance(0, resources.getString(R.string.alert_change_visibility_of_level), "info", R.layout.dialog_alert)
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
                    headers["User-agent"] = MyApplication.getInstance().prefManager.appInfo.getUserAgent()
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
     * Same flow as updateUserFrame, sending gun_id. On success only the stored active gun id
     * changes, with no UI refresh step afterwards.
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
                            var dialog = GeneralDialogFragment.newInstance(0, resources.getString(R.string.alert_change_visibility_of_level), "info", R.layout.dialog_alert)
                            dialog.show(supportFragmentManager, "dialog")
                        } else {
                            val error = jObj.getBoolean("error")
                            if (!error) {
                                // Persisted only after the server reports no error_status and no
                                // error.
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
                headers["User-agent"] = MyApplication.getInstance().prefManager.appInfo.getUserAgent()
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
     * Same flow as updateUserGun, sending star_id. On success only the stored active star id
     * changes.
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
                            var dialog = GeneralDialogFragment.newInstance(0, resources.getString(R.string.alert_change_visibility_of_level), "info", R.layout.dialog_alert)
                            dialog.show(supportFragmentManager, "dialog")
                        } else {
                            val error = jObj.getBoolean("error")
                            if (!error) {
                                // Persisted only after the server reports no error_status and no
                                // error. A rejected change leaves the previous star stored.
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
                headers["User-agent"] = MyApplication.getInstance().prefManager.appInfo.getUserAgent()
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
}
