package com.garsario.mafiaonline.activity

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.garsario.mafiaonline.R
import com.garsario.mafiaonline.app.MyApplication
import com.garsario.mafiaonline.databinding.ActivitySetting3Binding
import com.garsario.mafiaonline.helper.GeneralDialogFragment
import saman.zamani.persiandate.PersianDate

/**
 * This is the settings screen. Dialogs opened here report their clicks back through
 * OnDialogFragmentClickListener, keyed by the number given to newInstance.
 */
class SettingActivity : AppCompatActivity(), GeneralDialogFragment.OnDialogFragmentClickListener {
    private var pDialog: AlertDialog? = null
    private var animation: Animation? = null
    private lateinit var binding: ActivitySetting3Binding
    private var repair_counter = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetting3Binding.inflate(layoutInflater)
        setContentView(binding.root)
        // The layout is forced left-to-right whatever the device locale.
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.navigationBarColor =
                resources.getColor(R.color.green_background)
        }

        // This runs after the block above under the same API check, so red is the navigation bar
        // colour that stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.navigationBarColor =
                resources.getColor(R.color.red_navigation)
        }

        animation = AnimationUtils.loadAnimation(this, R.anim.anim_fade_slide_up)
        binding.settingScrollView.startAnimation(animation)
        binding.settingChangeNameTxt.text =
            resources.getString(R.string.ChangeName) + " :" + MyApplication.getInstance()
                .prefManager.user.name
        pDialog = this@SettingActivity.setProgressDialog(
            this@SettingActivity,
            this@SettingActivity.resources.getString(R.string.please_wait_moment)
        )

        //change ui
        if (MyApplication.getInstance().prefManager.activeFrameId != "-1") {
            val frame_name: String =
                MyApplication.getInstance().prefManager.activeFrameId
            updateActiveFrameUI(frame_name)
        }

        //enable supervisor item
        if (MyApplication.getInstance().prefManager.getUserReputation() > 200) {
            binding.settingOffSupervisorLayout.visibility = View.VISIBLE
        } else {
            binding.settingOffSupervisorLayout.visibility = View.GONE
        }
        setupAllSwitches()
        updateAccountUI()

        //show saved birthday
        if (MyApplication.getInstance().prefManager.keyUserBirthday != null) {
            val birthday: String =
                MyApplication.getInstance().prefManager.keyUserBirthday
            // The saved value must split on '-' into at least three parts, filled as year, month
            // and day. Fewer parts would throw out of onCreate.
            val d = birthday.split("-").toTypedArray()
            binding.settingBirthdateYear.setText(d[0])
            binding.settingBirthdateMonth.setText(d[1])
            binding.settingBirthdateDay.setText(d[2])
            // Once a birthday is saved, the fields are locked on every visit to this screen.
            disableBirthdayFields()
        }

        setCameraPermission(
            arrayOf<String>(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        )
        setStoragePermission(arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE))

        // On Android 10 and later these calls replace the sets passed above: camera asks only for
        // CAMERA, and storage is given no WRITE_EXTERNAL_STORAGE entry.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setCameraPermission(arrayOf<String>(Manifest.permission.CAMERA))
            setStoragePermission(arrayOf<String>(""))
        }

        //back
        binding.settingBackBtn.setOnClickListener { onBackPressed() }

        //change name
        binding.settingChangeName.setOnClickListener {
            this@SettingActivity.playSound(46)
            val named: GeneralDialogFragment = GeneralDialogFragment.newInstance(
                2,
                resources.getString(R.string.please_choose_name),
                resources.getString(R.string.set_name),
                R.layout.dialog_set_name
            )

            named.show(this@SettingActivity.supportFragmentManager, "set_name_dialog")
        }

        //change bio
        binding.settingChangeBio.setOnClickListener {
            this@SettingActivity.playSound(46)
            val named: GeneralDialogFragment = GeneralDialogFragment.newInstance(
                58,
                resources.getString(R.string.please_choose_bio),
                resources.getString(R.string.set_bio),
                R.layout.dialog_set_bio
            )

            named.show(this@SettingActivity.supportFragmentManager, "set_name_dialog")
        }

        //change password
        binding.settingChangePassword.setOnClickListener {
            this@SettingActivity.playSound(46)
            val password: GeneralDialogFragment = GeneralDialogFragment.newInstance(
                23,
                "set_password", "info", R.layout.dialog_set_password
            )
            password.show(this@SettingActivity.supportFragmentManager, "dialog")
        }

        //change phone
        binding.settingCreateAccount.setOnClickListener {
            this@SettingActivity.playSound(46)
            val password: GeneralDialogFragment = GeneralDialogFragment.newInstance(
                41,
                "set_phone", "info", R.layout.dialog_set_phone
            )
            password.show(this@SettingActivity.supportFragmentManager, "dialog")
        }

        //logout
        binding.settingLogout.setOnClickListener {
            this@SettingActivity.playSound(46)
            val l: GeneralDialogFragment
            // Guest accounts get a different warning text and the "logout_guest" tag, so the
            // listener can tell the two logouts apart.
            l = if (MyApplication.getInstance().prefManager.accountType == "guest") {
                GeneralDialogFragment.newInstance(
                    0,
                    resources.getString(R.string.logout_alert_guest),
                    "logout_guest", R.layout.dialog_alert
                )
            } else {
                GeneralDialogFragment.newInstance(
                    0,
                    resources.getString(R.string.logout_alert),
                    "logout", R.layout.dialog_alert
                )
            }
            l.show(this@SettingActivity.supportFragmentManager, "dialog")
        }

        //set invite code
        binding.settingSetCode.setOnClickListener {
            this@SettingActivity.playSound(46)
            if (binding.settingInviterCode.text.toString()
                    .trim { it <= ' ' }.length == 0
            ) {
                this@SettingActivity.showSnackbar(resources.getString(R.string.please_enter_code))
                return@setOnClickListener
            }
            val add =
                MainActivity.adding_number
            // The field must hold an integer, since toInt throws on anything else. The server gets
            // the entered number minus adding_number, so 1050 with an adding_number of 50 sends
            // "1000".
            val code = (binding.settingInviterCode.text
                .toString().toInt() - add).toString()
            this@SettingActivity.setInviteCodeInServer(code)
            MyApplication.hideSoftKeyboard(this@SettingActivity)
        }

        //change avatar
        binding.changeProfileImg.setOnClickListener { view ->
            playSound(46)
            // checkStoragePermission returns a nullable value, and a null here throws.
            if (checkStoragePermission()!!) {
                choosePhotoFromGallary()
            } else {
                requestStoragePermission()
            }
        }


        //change avatar
        binding.settingProfileImg.setOnClickListener { view ->
            playSound(46)
            if (checkStoragePermission()!!) {
                choosePhotoFromGallary()
            } else {
                requestStoragePermission()
            }
        }

        //change frame
        binding.changeFrameImg.setOnClickListener {
            this@SettingActivity.playSound(46)
            this@SettingActivity.loadActiveFrames()
        }

        //change tombstone
        binding.settingChangeTombstone.setOnClickListener { this@SettingActivity.loadActiveTombstones() }

        //change gun
        binding.settingChangeGun.setOnClickListener { this@SettingActivity.loadActiveGuns() }

        //change star
        binding.settingChangeStar.setOnClickListener { this@SettingActivity.loadActiveStars() }

        //set gift
        binding.settingSetGiftCode.setOnClickListener {
            this@SettingActivity.playSound(46)
            if (binding.settingGiftCode.text.toString()
                    .trim { it <= ' ' }.length == 0
            ) {
                this@SettingActivity.showSnackbar(resources.getString(R.string.please_enter_gift_code))
                return@setOnClickListener
            }
            this@SettingActivity.setGiftCode(
                binding.settingGiftCode.text
                    .toString().trim { it <= ' ' })
            MyApplication.hideSoftKeyboard(this@SettingActivity)
        }

        //set birthday
        binding.settingSetBirthday.setOnClickListener {
            this@SettingActivity.playSound(46)

            var year = 0
            var month = 0
            var day = 0
            // Any exception in here, such as a non-numeric field failing toInt, is swallowed, so
            // the tap does nothing and shows no message.
            try {
                if (binding.settingBirthdateYear.text.toString()
                        .trim { it <= ' ' }.length == 0
                ) {
                    this@SettingActivity.showSnackbar(resources.getString(R.string.please_enter_birthday_year))
                    return@setOnClickListener
                }
                if (binding.settingBirthdateMonth.text.toString()
                        .trim { it <= ' ' }.length == 0
                ) {
                    this@SettingActivity.showSnackbar(resources.getString(R.string.please_enter_birthday_year))
                    return@setOnClickListener
                }
                if (binding.settingBirthdateDay.text.toString()
                        .trim { it <= ' ' }.length == 0
                ) {
                    this@SettingActivity.showSnackbar(resources.getString(R.string.please_enter_birthday_year))
                    return@setOnClickListener
                }

                year = binding.settingBirthdateYear.text.toString().trim { it <= ' ' }.toInt()
                month = binding.settingBirthdateMonth.text.toString().trim { it <= ' ' }.toInt()
                day = binding.settingBirthdateDay.text.toString().trim { it <= ' ' }.toInt()
                // Only two-digit years from 10 to 99 are accepted, not full four-digit years.
                if (year < 10 || year > 99) {
                    this@SettingActivity.showSnackbar(resources.getString(R.string.year_is_not_valid))
                    return@setOnClickListener
                }
                if (month > 12 || month < 1) {
                    this@SettingActivity.showSnackbar(resources.getString(R.string.month_is_not_valid))
                    return@setOnClickListener
                }
                if (day > 31 || day < 1) {
                    this@SettingActivity.showSnackbar(resources.getString(R.string.day_is_not_valid))
                    return@setOnClickListener
                }
                // Solar Hijri months 7 to 12 have at most 30 days, while months 1 to 6 have 31, so
                // day 31 is refused only for the later months.
                if (month > 6 && day > 30) {
                    this@SettingActivity.showSnackbar(resources.getString(R.string.day_is_not_valid))
                    return@setOnClickListener
                }

                // the year is entered as two digits of the Persian calendar
                val pd = PersianDate()
                // The two-digit year maps to 1310 to 1399. For example, 75-1-1 becomes 1375/1/1,
                // which is sent as "1996-03-20" alongside the unpadded "75-1-1".
                pd.shYear = 1300 + year
                pd.shMonth = month
                pd.shDay = day
                val year_m = pd.grgYear
                val month_m = pd.grgMonth
                val day_m = pd.grgDay
                var month_s = ""
                var day_s = ""
                // Gregorian month and day are zero-padded to two digits, while the Persian string
                // built below keeps them unpadded.
                if (month_m < 10) {
                    month_s = "0$month_m"
                } else {
                    month_s = month_m.toString()
                }
                if (day_m < 10) {
                    day_s = "0$day_m"
                } else {
                    day_s = day_m.toString()
                }
                val date = "$year_m-$month_s-$day_s"
                val persianDate = "$year-$month-$day"
                this@SettingActivity.setBirthday(date, persianDate)
                MyApplication.hideSoftKeyboard(this@SettingActivity)
            } catch (e: Exception) {

            }
        }

        //set instagram
        binding.settingSetInstaId.setOnClickListener {
            this@SettingActivity.playSound(46)
            val instagramId = binding.settingInstaId.getText()
                .toString().trim { it <= ' ' }
            if (instagramId.length == 0) {
                val named: GeneralDialogFragment = GeneralDialogFragment.newInstance(
                    37,
                    resources.getString(R.string.please_enter_instagram_id),
                    resources.getString(R.string.information),
                    R.layout.dialog_alert_on_button
                )
                named.show(this@SettingActivity.supportFragmentManager, "dialog")
                return@setOnClickListener
            }
            // Every '@' is removed, not only a leading one.
            this@SettingActivity.setInstagramId(instagramId.replace("@", ""))
            MyApplication.hideSoftKeyboard(this@SettingActivity)
        }

        //instagram
        binding.instagramIcon.setOnClickListener {
            this@SettingActivity.playSound(46)
            val uri: Uri = Uri.parse("http://instagram.com/_u/sample_account")
            val likeIng: Intent = Intent(Intent.ACTION_VIEW, uri)


            // Limiting the intent to the Instagram app means that if the app is missing,
            // ActivityNotFoundException is thrown and ignored, so the tap does nothing.
            likeIng.setPackage("com.instagram.android")
            try {
                this@SettingActivity.startActivity(likeIng)
            } catch (e: ActivityNotFoundException) {
            }
        }
        //site
        binding.siteIcon.setOnClickListener {
            this@SettingActivity.playSound(46)
            if (MyApplication.getInstance().CheckForInternetConnection()) {
                // Both this and the contact-us button open BackUpActivity with type 2 and also
                // clear the help flag, which hides the help alert.
                val webIntent: Intent = Intent(
                    this@SettingActivity,
                    BackUpActivity::class.java
                )
                webIntent.putExtra("type", 2)
                startActivity(webIntent)
                MyApplication.getInstance().prefManager.showHelpFlag = false
                binding.alertHelp.visibility = View.GONE
            } else {
                val error: String = resources.getString(R.string.please_check_internet_connection)
                this@SettingActivity.showSnackbar(error)
            }
        }

        //contact us
        binding.contactUs.setOnClickListener {
            this@SettingActivity.playSound(46)
            if (MyApplication.getInstance().CheckForInternetConnection()) {
                val webIntent: Intent = Intent(
                    this@SettingActivity,
                    BackUpActivity::class.java
                )
                webIntent.putExtra("type", 2)
                startActivity(webIntent)
                MyApplication.getInstance().prefManager.showHelpFlag = false
                binding.alertHelp.visibility = View.GONE
            } else {
                val error: String = resources.getString(R.string.please_check_internet_connection)
                this@SettingActivity.showSnackbar(error)
            }
        }

        //open the repair dialog after 7 taps
        binding.settingVersionName.setOnClickListener {
            playSound(46)
            try {
                // The counter is reset only when the dialog opens, so taps add up for as long as
                // this activity lives. The toast shows only on the third tap, reading 4 steps
                // left.
                repair_counter++
                if (repair_counter == 3) {
                    Toast.makeText(
                        this@SettingActivity,
                        (7 - repair_counter).toString() + " " + resources.getString(R.string.remain_steps_for_repair),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // The device name and SDK level are read on every tap but used only on the
                // seventh.
                val device: String = this@SettingActivity.getDeviceName().toString()
                val androidVersion: String = Build.VERSION.SDK_INT.toString()
                if (repair_counter == 7) {
                    val setCode: GeneralDialogFragment = GeneralDialogFragment.newInstance(
                        18,
                        device, androidVersion, R.layout.dialog_set_code
                    )
                    setCode.show(supportFragmentManager, "set_code_dialog")
                    repair_counter = 0
                }
            } catch (e: Exception) {

            }

        }

        setImageProfile()
        setAppVersionName()
        // Social media links are checked only when a connection is present at creation, and are
        // not retried later.
        if (MyApplication.getInstance().CheckForInternetConnection()) {
            this@SettingActivity.checkSocialMedia()
        }
        this@SettingActivity.setIconSize()
    }

}
