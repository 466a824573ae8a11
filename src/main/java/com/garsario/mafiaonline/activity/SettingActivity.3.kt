package com.garsario.mafiaonline.activity

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.garsario.mafiaonline.R
import com.garsario.mafiaonline.app.EndPoints
import com.garsario.mafiaonline.app.MyApplication
import com.garsario.mafiaonline.databinding.ActivitySetting3Binding
import com.garsario.mafiaonline.helper.GeneralDialogFragment
import org.json.JSONException
import org.json.JSONObject

class SettingActivity : AppCompatActivity(), GeneralDialogFragment.OnDialogFragmentClickListener {

    private val tag = "Iran_Mafia"
    private lateinit var binding: ActivitySetting3Binding
    private var lock_dialog: Boolean = false

    private fun updateAccountUI(){
        // Only the exact value "guest" offers account creation; any other type, including null,
        // gets the change-password row.
        if(MyApplication.getInstance().prefManager!!.getAccountType() == "guest"){
            binding.settingChangePassword.visibility= View.GONE
            binding.settingCreateAccount.visibility=View.VISIBLE
        }else{
            binding.settingChangePassword.visibility= View.VISIBLE
            binding.settingCreateAccount.visibility=View.GONE
        }

        // The typeface is set on both rows whichever one is visible.
        binding.settingChangePassword.setTypeface(MyApplication.tf)
        binding.settingCreateAccount.setTypeface(MyApplication.tf)
    }

    private fun disableBirthdayFields(){
        binding.settingBirthdateYear.setEnabled(false)
        binding.settingBirthdateMonth.setEnabled(false)
        binding.settingBirthdateDay.setEnabled(false)
        binding.settingSetBirthday.setEnabled(false)
        // Clickable is cleared as well as enabled, so the birthday button ignores taps in both
        // ways.
        binding.settingSetBirthday.setClickable(false)
    }


    private fun setupAllSwitches() {
        var pref = MyApplication.getInstance().prefManager!!
        binding.rowVoice.rowLabel.setText(getString(R.string.pref_notifications))
        binding.rowVoice.rowLabel.setTypeface(MyApplication.tf)
        // The stored state is applied before the listener is attached, so loading the initial
        // value never saves it back or plays a sound.
        binding.rowVoice.rowSwitch.setChecked(pref.getSpeakerFlag())
        binding.rowVoice.rowSwitch.setOnCheckedChangeListener({ buttonView, isChecked ->
                    pref.setSpeakerFlag(isChecked)
        })

        binding.rowMonitor.rowLabel.setText(getString(R.string.monitor_staying_on))
        binding.rowMonitor.rowLabel.setTypeface(MyApplication.tf)
        binding.rowMonitor.rowSwitch.setChecked(pref.getMonitorFlag())
        binding.rowMonitor.rowSwitch.setOnCheckedChangeListener({ buttonView, isChecked ->
            playSound(46)
            pref.setMonitorFlag(isChecked)
        })

        binding.rowLevelHide.rowLabel.setText(getString(R.string.hiding_level))
        binding.rowLevelHide.rowLabel.setTypeface(MyApplication.tf)
        binding.rowLevelHide.rowSwitch.setChecked(pref.getUserHideLevel())
        binding.rowLevelHide.rowSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            playSound(46)
            // While lock_dialog is set, the next checked change on any of the three guarded
            // switches skips its action and only clears the flag, so exactly one change is
            // absorbed.
            if(!lock_dialog)
                changeVisibilityOfLevel(isChecked)
            else lock_dialog = false
        }

        binding.rowOnlineHide.rowLabel.setText(getString(R.string.hiding_last_seen))
        binding.rowOnlineHide.rowLabel.setTypeface(MyApplication.tf)
        binding.rowOnlineHide.rowSwitch.setChecked(pref.getUserHideOnline())
        binding.rowOnlineHide.rowSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            playSound(46)
            if(!lock_dialog)
                changeVisibilityOfLastSeen(isChecked)
            else lock_dialog = false
        }

        // The supervisor row is set up only above 200 reputation; at exactly 200 it stays hidden
        // and no listener is attached.
        if(pref.getUserReputation() > 200) {
            binding.settingOffSupervisorLayout.visibility=View.VISIBLE
            binding.rowSupervisor.rowLabel.setText(getString(R.string.off_supervisor))
            binding.rowSupervisor.rowLabel.setTypeface(MyApplication.tf)
            binding.rowSupervisor.rowSwitch.setChecked(pref.getOffSupervisor())
            binding.rowSupervisor.rowSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                playSound(46)
                if(!lock_dialog)
                    changeSupervisorAbility(isChecked)
                else lock_dialog = false

            }
        }


            // This row is set up for every user, outside the reputation check above.
            binding.rowUserAlert.rowLabel.setText(getString(R.string.user_enter_exit_alert))
            binding.rowUserAlert.rowLabel.setTypeface(MyApplication.tf)
            binding.rowUserAlert.rowSwitch.setChecked(pref.getUserAlert())
            binding.rowUserAlert.rowSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                playSound(46)
                pref.setUserAlert(isChecked)
            }


        binding.rowCreateRoom.rowLabel.setText(getString(R.string.alert_create_private_room_txt))
        binding.rowCreateRoom.rowLabel.setTypeface(MyApplication.tf)
        binding.rowCreateRoom.rowSwitch.setChecked(pref.getCreateRoomAlert())
        binding.rowCreateRoom.rowSwitch.setOnCheckedChangeListener({ buttonView, isChecked ->
            playSound(46)
            changeCreateRoomAlert(isChecked)
        })

        binding.rowPrivateMsg.rowLabel.setText(getString(R.string.alert_private_message))
        binding.rowPrivateMsg.rowLabel.setTypeface(MyApplication.tf)
        binding.rowPrivateMsg.rowSwitch.setChecked(pref.getPrivateMessageAlert())
        binding.rowPrivateMsg.rowSwitch.setOnCheckedChangeListener({ buttonView, isChecked ->
            playSound(46)
            changePrivateMessageAlert(isChecked)
        })
    }

    // Scales the back button and title bar relative to a 1080x2094 reference screen
    private fun setIconSize() {
        var params = binding.settingBackBtn.layoutParams as LinearLayout.LayoutParams
        // getDimension gives pixels, so a 48px icon on a 720px-wide screen becomes 48 * 720 / 1080
        // = 32; the result is truncated by toInt.
        params.width = (resources.getDimension(R.dimen.back_icon_size) * MyApplication.displayMetrics.widthPixels / 1080).toInt()
        binding.settingBackBtn.layoutParams = params
        var params2 = binding.settingTitleLayout.layoutParams as ConstraintLayout.LayoutParams
        // Same scaling by height: a 100px title on a 1047px-tall screen gives 100 * 1047 / 2094 =
        // 50.
        params2.height = (resources.getDimension(R.dimen.title_page_height) * MyApplication.displayMetrics.heightPixels / 2094).toInt()
        binding.settingTitleLayout.layoutParams = params2
    }

    private fun checkSocialMedia() {
        val req = StringRequest(Request.Method.GET,
                EndPoints.SOCIAL_MEDIA_SITUATION,
                Response.Listener { response ->
                    if (MyApplication.show_logs)
                        Log.e(tag, "social media response: $response")
                    try {
                        val jsonObj = JSONObject(response)
                        val error = jsonObj.getBoolean("error")
                        val show_social_media = jsonObj.getBoolean("show")
                        // The icon is only ever made visible here, never hidden; a false flag, an
                        // error or a missing key leaves it as laid out.
                        if(!error && show_social_media){
                            binding.instagramIcon.visibility = View.VISIBLE
                        }
                    } catch (e: JSONException) {
                        // json error
                        Log.e("Iran_Mafia", "json parsing error: " + e.message)
                    }
                }, Response.ErrorListener { error ->
            Log.e("Iran_Mafia", "social media error: " + error.message)
        })

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(req, 0)
    }


    private fun handleCropImageResult(uri: String) {
        Log.i(tag, "handleCropImageResult: uri$uri")
    }


    fun setProgressDialog(context: Context, message: String): AlertDialog {
        val llPadding = 30

        val ll = LinearLayout(context)
        ll.orientation = LinearLayout.HORIZONTAL
        ll.setPadding(llPadding, llPadding, llPadding, llPadding)
        ll.gravity = Gravity.CENTER
        // ll and the progress bar share this one params object, so a new one is built for the text
        // instead of editing it.
        var llParam: LinearLayout.LayoutParams? = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        llParam!!.gravity = Gravity.CENTER
        ll.layoutParams = llParam

        val progressBar = ProgressBar(context)
        progressBar.isIndeterminate = true
        // Right padding puts the spinner llPadding pixels away from the message.
        progressBar.setPadding(0, 0, llPadding, 0)
        progressBar.layoutParams = llParam

        llParam = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        llParam!!.gravity = Gravity.CENTER
        val tvText = TextView(context)
        tvText.text = message
        tvText.setTextColor(Color.parseColor("#000000"))
        tvText.textSize = 20f
        tvText.layoutParams = llParam

        ll.addView(progressBar)
        ll.addView(tvText)

        val builder = AlertDialog.Builder(context)
        // Cancelable, so back or an outside tap dismisses the dialog.
        builder.setCancelable(true)
        builder.setView(ll)

        val dialog = builder.create()
        // The window can be null, so the size override is applied only when one exists.
        if (dialog!!.window != null) {
            val layoutParams = WindowManager.LayoutParams()
            // copyFrom keeps the dialog's other window attributes; only width and height are
            // changed to wrap the content.
            layoutParams.copyFrom(dialog.window!!.attributes)
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
            dialog.window!!.attributes = layoutParams
        }
        return dialog
    }


    private fun setImageProfile() {
        // With no stored image the default profile drawable is shown.
        if(MyApplication.getInstance().prefManager!!.getProfileImage() != null){
            val imageInByte = MyApplication.getInstance().prefManager!!.getProfileImage()

            binding.settingProfileImg.setImageBitmap(MyApplication.getInstance().StringToBitMap(imageInByte))
        }else{
            binding.settingProfileImg.setImageResource(R.drawable.profile)
        }
    }




}
