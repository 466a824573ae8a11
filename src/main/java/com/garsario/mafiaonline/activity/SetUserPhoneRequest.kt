/*
 * Posts a phone number, the given SettingActivity's androidIp and codeVersion, and the stored user
 * token to the url as form fields. The reply reaches the listener.
 */
package com.garsario.mafiaonline.activity

import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.garsario.mafiaonline.app.MyApplication

class SetUserPhoneRequest(
    url: String,
    private val phone: String,
    private val activity: SettingActivity,
    listener: Response.Listener<String>,
    errorListener: Response.ErrorListener
) :
    StringRequest(Method.POST, url, listener, errorListener) {
    // This is the function responsible for editing parameters.
    override fun getParams(): Map<String, String> {
        val Parameters: MutableMap<String, String> = HashMap()
        Parameters["phone_number"] = phone
        // These activity values are read when getParams runs and are sent in their toString form.
        Parameters["mac_ip"] = activity.androidIp.toString()
        Parameters["version_code"] = activity.codeVersion.toString()
        Parameters["user_token"] = MyApplication.getInstance().getPrefManager().getKeyUserToken()
        return Parameters
    }

}
