/*
 * Posts new bio text to the url along with the stored user token. Volley form-encodes the returned
 * map as the POST body and delivers the reply to the listener.
 */
package com.garsario.mafiaonline.activity

import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.garsario.mafiaonline.app.MyApplication

class ChangeUserBioRequest(
    url: String,
    private val userBio: String,
    listener: Response.Listener<String>,
    errorListener: Response.ErrorListener
) :
    StringRequest(Method.POST, url, listener, errorListener) {
    // This is the function responsible for editing parameters.
    override fun getParams(): Map<String, String> {
        val Parameters: MutableMap<String, String> = HashMap()
        // The bio is posted as given, with no trimming or length check.
        Parameters["bio"] = userBio
        Parameters["user_token"] = MyApplication.getInstance().getPrefManager().getKeyUserToken()
        return Parameters
    }

}
