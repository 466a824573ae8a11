package com.garsario.mafiaonline.activity

import android.util.Log

import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.garsario.mafiaonline.app.MyApplication

/**
 * Posts the create-room alert switch as a form body. Volley calls getParams only when it builds
 * that body, not when the request is constructed.
 */
class ChangeCreateRoomAlertRequest(
    url: String,
    private val isChecked: Boolean,
    listener: Response.Listener<String>,
    errorListener: Response.ErrorListener
) :
    StringRequest(Method.POST, url, listener, errorListener) {
    // This is the function responsible for editing parameters.
    override fun getParams(): Map<String, String> {
        val Parameters: MutableMap<String, String> = HashMap()
        // A checked switch sends "1" and an unchecked one sends "0". For example, isChecked = true
        // gives hide=1.
        Parameters["hide"] = if (isChecked) "1" else "0"
        Parameters["user_token"] = MyApplication.getInstance().getPrefManager().keyUserToken
        // The user token is kept out of the log
        Log.e("Iran_Mafia", "Params: ${Parameters - "user_token"}")
        return Parameters
    }

}
