/*
 * Posts a password together with version, device and token fields to the url. The extra values are
 * read from the given SettingActivity at the moment Volley builds the body.
 */
package com.garsario.mafiaonline.activity

import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.garsario.mafiaonline.app.MyApplication

class SetUserPasswordRequest(
    url: String,
    private val password: String,
    private val activity: SettingActivity,
    listener: Response.Listener<String>,
    errorListener: Response.ErrorListener
) :
    StringRequest(Method.POST, url, listener, errorListener) {
    // This is the function responsible for editing parameters.
    override fun getParams(): Map<String, String> {
        val Parameters: MutableMap<String, String> = HashMap()
        Parameters["password"] = password
        // codeVersion, androidIp and getDeviceName are each turned into text with toString before
        // posting.
        Parameters["version_code"] = activity.codeVersion.toString()
        Parameters["mac_ip"] = activity.androidIp.toString()
        Parameters["phone_model"] = activity.getDeviceName().toString()
        Parameters["user_token"] = MyApplication.getInstance().getPrefManager().getKeyUserToken()
        return Parameters
    }

}
