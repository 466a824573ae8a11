/*
 * Posts a birth date string to the url as the birthdate field with the stored user token, and
 * returns the server's reply through the listener.
 */
package com.garsario.mafiaonline.activity

import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.garsario.mafiaonline.app.MyApplication

class SetBirthdayRequest(
    url: String,
    private val date: String,
    listener: Response.Listener<String>,
    errorListener: Response.ErrorListener
) :
    StringRequest(Method.POST, url, listener, errorListener) {
    // This is the function responsible for editing parameters.
    override fun getParams(): Map<String, String> {
        val Parameters: MutableMap<String, String> = HashMap()
        // The date is passed on unchanged, so its format is whatever the caller built.
        Parameters["birthdate"] = date
        Parameters["user_token"] = MyApplication.getInstance().getPrefManager().getKeyUserToken()
        return Parameters
    }

}
