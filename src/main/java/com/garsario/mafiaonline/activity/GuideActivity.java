/*
 * Builds a scrolling guide screen: a list of game roles, each with an icon, a name, a description
 * and an optional link string from resources, framed by an inflated header of intro text and a
 * footer of rule sections. onCreate does all the setup in one pass. It adjusts the window, sets
 * the layout, builds the role list and reads the display metrics. It then gives every header and
 * footer text view the shared app typeface and attaches the header, footer and adapter in that
 * order. setupActionBar turns on the up arrow, and onOptionsItemSelected sends that arrow to back
 * navigation.
 */
package com.garsario.mafiaonline.activity;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;

import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.adapter.RolesAdapter;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.model.Roles;

import java.util.ArrayList;

public class GuideActivity extends AppCompatActivity {

    /**
     * Roles appear in the list in the order they are added in onCreate; the list is filled once
     * per activity instance, so a recreated activity starts from a fresh empty list.
     */
    ArrayList<Roles> RolesList =new ArrayList<Roles>();
    ListView listOfRoles;
    /**
     * Each of these views is looked up in either the header or the footer view, not in the
     * activity layout, so they only exist after both are inflated in onCreate.
     */
    TextView explains1,explains2,explains3,explains4,explains5,explains6,game_explains,roles,rules,
            day_night_status,game_rules1,game_rules2,game_rules3,game_rules4,
            guid_rooms,room_difference1,guid_level,calculate_level1,guid_report,report_error,
            guid_laby,guid_laby_text,voice_room,voice_room_text,guid_especial_user,guid_especial_user_txt,guid_cip_user,guid_cip_user_txt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forces left-to-right layout even under a right-to-left locale; setLayoutDirection only
        // exists from API 17, so older devices skip it.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Colours the system navigation bar with the primary colour, only on API 26 and above.
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
        }

        setContentView(R.layout.activity_guide);
        // Must run after setContentView, since the support action bar comes from the installed
        // layout and theme.
        setupActionBar();

        Resources res = this.getResources();
        // The fourth argument is a link string for some roles and null for others, so anything
        // reading a Roles link has to expect null.
        RolesList.add(new Roles(R.drawable.ic_mafia2,res.getString(R.string.mafia),res.getString(R.string.ExpOfMafia),null));
        RolesList.add(new Roles(R.drawable.ic_mafia_boss2,res.getString(R.string.mafia_boss),res.getString(R.string.ExpOfMafiaBoss),null));
        RolesList.add(new Roles(R.drawable.ic_mafia_killer,res.getString(R.string.mafia_killer),res.getString(R.string.ExpOfMafiaKiller),res.getString(R.string.LinkOfMafiaKiller)));
        RolesList.add(new Roles(R.drawable.mafia_joker,res.getString(R.string.mafia_joker),res.getString(R.string.ExpOfMafiaJoker),res.getString(R.string.LinkOfMafiaJoker)));

        RolesList.add(new Roles(R.drawable.ic_police2,res.getString(R.string.police),res.getString(R.string.ExpOfSheriff),res.getString(R.string.LinkOfSheriff)));
        RolesList.add(new Roles(R.drawable.ic_doctor2,res.getString(R.string.doctor),res.getString(R.string.ExpOfDoctor),res.getString(R.string.LinkOfDoctor)));
        RolesList.add(new Roles(R.drawable.ic_armored2,res.getString(R.string.armored),res.getString(R.string.ExpOfArmored),null));
        RolesList.add(new Roles(R.drawable.mafia_wizard,res.getString(R.string.mafia_wizard),res.getString(R.string.ExpOfMafiaWizard),res.getString(R.string.LinkOfMafiaWizard)));
        RolesList.add(new Roles(R.drawable.guard,res.getString(R.string.guard),res.getString(R.string.ExpOfGuard),res.getString(R.string.LinkOfGuard)));
        RolesList.add(new Roles(R.drawable.ic_sniper2,res.getString(R.string.sniper),res.getString(R.string.ExpOfSniper),res.getString(R.string.LinkOfSniper)));
        RolesList.add(new Roles(R.drawable.mafia_doctor,res.getString(R.string.mafia_doctor),res.getString(R.string.ExpOfMafiaDoctor),res.getString(R.string.LinkOfMafiaDoctor)));

        RolesList.add(new Roles(R.drawable.ic_hacker,res.getString(R.string.hacker),res.getString(R.string.ExpOfHacker),res.getString(R.string.LinkOfHacker)));
        RolesList.add(new Roles(R.drawable.ic_genius,res.getString(R.string.genius),res.getString(R.string.ExpOfGenius),res.getString(R.string.LinkOfGenius)));
        RolesList.add(new Roles(R.drawable.gunman,res.getString(R.string.gunman),res.getString(R.string.ExpOfGunman),res.getString(R.string.LinkOfGunman)));
        RolesList.add(new Roles(R.drawable.traitor,res.getString(R.string.traitor),res.getString(R.string.ExpOfTraitor),res.getString(R.string.LinkOfTraitor)));
        RolesList.add(new Roles(R.drawable.mafia_god,res.getString(R.string.mafia_god),res.getString(R.string.ExpOfMafiaGod),res.getString(R.string.LinkOfMafiaGod)));
        RolesList.add(new Roles(R.drawable.mafia_thief,res.getString(R.string.mafia_thief),res.getString(R.string.ExpOfMafiaThief),null));

        RolesList.add(new Roles(R.drawable.mafia_spy,res.getString(R.string.mafia_spy),res.getString(R.string.ExpOfMafiaSpy),null));
        RolesList.add(new Roles(R.drawable.mafia_dynamite,res.getString(R.string.mafia_dynamite),res.getString(R.string.ExpOfMafiaDynamite),null));
        RolesList.add(new Roles(R.drawable.ic_mason,res.getString(R.string.mason),res.getString(R.string.ExpOfMason),null));
        RolesList.add(new Roles(R.drawable.ic_mayor,res.getString(R.string.mayor),res.getString(R.string.ExpOfMayor),null));
        RolesList.add(new Roles(R.drawable.ic_civilian2,res.getString(R.string.civilian),res.getString(R.string.ExpOfCivilian),null));

        // Fills the shared MyApplication.displayMetrics in place with this display's metrics. It
        // has to run before the next line, which reads widthPixels from the same object.
        getWindowManager().getDefaultDisplay().getMetrics(MyApplication.displayMetrics);
        RolesAdapter adapter=new RolesAdapter(GuideActivity.this,R.layout.list_roles,RolesList,MyApplication.displayMetrics.widthPixels);
        listOfRoles=(ListView)findViewById(R.id.listOfRoles);


        LayoutInflater inflater=(LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because ListView attaches the header itself through
        // addHeaderView. The footer below is inflated the same way.
        View header=inflater.inflate(R.layout.header_roles, null, false);

        LayoutInflater inflater2=(LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View footer=inflater2.inflate(R.layout.footer_roles, null, false);

        explains1=(TextView)header.findViewById(R.id.guid_explain1);
        explains1.setTypeface(MyApplication.tf);

        // On API 24 and above HtmlCompat is used with legacy mode; older devices use the
        // single-argument Html.fromHtml. Newlines are turned into <br /> first because HTML
        // parsing collapses plain newlines into spaces. For example, "Line A\nLine B" would
        // otherwise show as one line.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            explains1.setText(HtmlCompat.fromHtml(getString(R.string.guid_explains1).replace("\n","<br />"), HtmlCompat.FROM_HTML_MODE_LEGACY));
        } else {
            explains1.setText(Html.fromHtml(getString(R.string.guid_explains1).replace("\n","<br />")));
        }
        // LinkMovementMethod is what makes the link spans produced from the HTML respond to taps;
        // without it they render but do nothing.
        explains1.setClickable(true);
        explains1.setAutoLinkMask(Linkify.WEB_URLS);
        explains1.setMovementMethod(LinkMovementMethod.getInstance());

        explains2=(TextView)header.findViewById(R.id.guid_explain2);
        explains2.setTypeface(MyApplication.tf);
        explains3=(TextView)header.findViewById(R.id.guid_explain3);
        explains3.setTypeface(MyApplication.tf);
        explains4=(TextView)header.findViewById(R.id.guid_explain4);
        explains4.setTypeface(MyApplication.tf);
        explains5=(TextView)header.findViewById(R.id.guid_explain5);
        explains5.setTypeface(MyApplication.tf);
        explains6=(TextView)header.findViewById(R.id.guid_explain6);
        explains6.setTypeface(MyApplication.tf);
        game_explains=(TextView)header.findViewById(R.id.guid_game_explain);
        game_explains.setTypeface(MyApplication.tf);
        // roles and day_night_status come from the header, while rules and everything after it
        // come from the footer, matching where each id lives.
        roles=(TextView)header.findViewById(R.id.guid_roles);
        roles.setTypeface(MyApplication.tf);
        rules=(TextView)footer.findViewById(R.id.guid_rules);
        rules.setTypeface(MyApplication.tf);
        day_night_status=(TextView)header.findViewById(R.id.status_day_night);
        day_night_status.setTypeface(MyApplication.tf);
        game_rules1 =(TextView)footer.findViewById(R.id.guid_game_rules1);
        game_rules1.setTypeface(MyApplication.tf);
        game_rules2 =(TextView)footer.findViewById(R.id.guid_game_rules2);
        game_rules2.setTypeface(MyApplication.tf);
        game_rules3 =(TextView)footer.findViewById(R.id.guid_game_rules3);
        game_rules3.setTypeface(MyApplication.tf);
        game_rules4 =(TextView)footer.findViewById(R.id.guid_game_rules4);
        game_rules4.setTypeface(MyApplication.tf);
        guid_rooms =(TextView)footer.findViewById(R.id.guid_rooms);
        guid_rooms.setTypeface(MyApplication.tf);
        room_difference1 =(TextView)footer.findViewById(R.id.room_difference1);
        room_difference1.setTypeface(MyApplication.tf);
        guid_level =(TextView)footer.findViewById(R.id.guid_level);
        guid_level.setTypeface(MyApplication.tf);
        calculate_level1 =(TextView)footer.findViewById(R.id.guid_calculate_level);
        calculate_level1.setTypeface(MyApplication.tf);
        guid_report =(TextView)footer.findViewById(R.id.guid_report);
        guid_report.setTypeface(MyApplication.tf);
        report_error =(TextView)footer.findViewById(R.id.guid_report_error);
        report_error.setTypeface(MyApplication.tf);
        guid_laby =(TextView)footer.findViewById(R.id.guid_laby);
        guid_laby.setTypeface(MyApplication.tf);
        guid_laby_text =(TextView)footer.findViewById(R.id.guid_laby_txt);
        guid_laby_text.setTypeface(MyApplication.tf);
        voice_room =(TextView)footer.findViewById(R.id.guid_voice_room);
        voice_room.setTypeface(MyApplication.tf);
        voice_room_text =(TextView)footer.findViewById(R.id.guid_voice_room_txt);
        voice_room_text.setTypeface(MyApplication.tf);
        guid_especial_user =(TextView)footer.findViewById(R.id.guid_especial_user);
        guid_especial_user.setTypeface(MyApplication.tf);
        guid_especial_user_txt =(TextView)footer.findViewById(R.id.guid_especial_user_text);
        guid_especial_user_txt.setTypeface(MyApplication.tf);
        guid_cip_user =(TextView)footer.findViewById(R.id.guid_cip_user);
        guid_cip_user.setTypeface(MyApplication.tf);
        guid_cip_user_txt =(TextView)footer.findViewById(R.id.guid_cip_user_text);
        guid_cip_user_txt.setTypeface(MyApplication.tf);

        // Header and footer are added before setAdapter; on older Android versions ListView throws
        // if a header is added after an adapter is set. Positions in the list are therefore
        // shifted by one for the header row.
        listOfRoles.addHeaderView(header);
        listOfRoles.addFooterView(footer);
        listOfRoles.setAdapter(adapter);

        // Sets the guide-attention preference flag to true every time this screen is created,
        // regardless of how far the user scrolls.
        MyApplication.getInstance().getPrefManager().setShowGuidAttention(true);
    }

    private void setupActionBar() {
        // getSupportActionBar returns null when the theme has no action bar, hence the check
        // before enabling the up arrow.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow enabled in setupActionBar arrives as android.R.id.home. It is handled like
        // the system back button and returns true so the event stops here. Other ids go to the
        // default handling.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
