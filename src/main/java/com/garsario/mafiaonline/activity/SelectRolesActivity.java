/*
 * Lets a player set up a new game room: choose three cells from a Mafia-side grid and seven from a
 * civilian grid, a text or voice room, whether roles are shown, an optional banner and, for higher
 * tiers, a preset scenario. onCreate builds both grids from fixed id lists, and the stored user
 * tier decides which cells are enabled, which lock type each shows and which start checked. The
 * counters cm and ccivil track how many cells are checked in each grid. Picking a scenario calls
 * getRoles for that spinner position and then changeCheckButtons, which clears both grids and
 * checks them again. The OK button needs exactly 3 and 7 checked cells, joins their ids into a
 * comma string and runs a fixed chain of pairing rules on it. If every rule passes and the banner
 * is accepted, the result goes back to the caller with result code 1001.
 */
package com.garsario.mafiaonline.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.adapter.SelectRolesAdapter;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.app.SoundPoolManager;
import com.garsario.mafiaonline.databinding.ActivitySelectRolesBinding;
import com.garsario.mafiaonline.helper.PersianSwear;
import com.garsario.mafiaonline.model.Hacker;

import java.util.ArrayList;

/**
 * All state lives in instance fields that the listeners set up in onCreate share. The two
 * ArrayLists back the two grid adapters, so a change to a list shows on screen only after
 * notifyDataSetChanged on the matching adapter.
 */
public class SelectRolesActivity extends AppCompatActivity {

    /**
     * View binding for the whole layout; every widget field below is read from it in onCreate, so
     * they stay null until then.
     */
    private ActivitySelectRolesBinding binding;

    TextView select_roles_mafia,select_roles_civil,select_roles_baner_text;
    Button select_roles_ok;
    TextView select_roles_alert, select_roles_room_type, show_roles_text;
    /**
     * Backing list of the Mafia grid, in adapter position order. It is filled once in onCreate and
     * then edited in place by cell clicks and by changeCheckButtons.
     */
    ArrayList<Hacker> selectRolesListMafia = new ArrayList<>();
    /**
     * Backing list of the civilian grid; the same rules apply as for selectRolesListMafia.
     */
    ArrayList<Hacker> selectRolesListCivil = new ArrayList<>();

    EditText enter_banner;
    RecyclerView recyclerRolesMafia, recyclerRolesCivilian;
    /**
     * Built in onCreate over the two lists above; changeCheckButtons calls notifyDataSetChanged on
     * both after it rewrites the checks.
     */
    SelectRolesAdapter civilRolesListAdapter, mafiaRolesListAdapter;
    /**
     * Tier read from the preference manager. The switches treat 0 as BASIC, 1 as VIP, 2–3 as CIP
     * and 4–7 as PREMIUM; 2 or more also unlocks the voice room and the scenario spinner. A value
     * outside 0–7 matches no case in the grid setup.
     */
    int my_user_type = 0;

    //Room type
    Switch show_roles_switch;
    LinearLayout room_type_lock_layout, show_roles_layout;
    RadioGroup room_type_radio_group;
    /**
     * One-element holder read and written by the listeners; index 0 is 1 for a voice room and 0
     * for text. It leaves 0 only when a tier of 2 or more picks the voice button, and it goes back
     * as the string extra is_voice.
     */
    int is_voice[]={0};
    /**
     * Index 0 starts at 1 and follows the show-roles switch. It feeds isIndependentShowRoles and
     * the show_roles extra.
     */
    int _show_roles[]={1};

    //checked button counters
    int cm[]={0};
    /**
     * cm[0] and ccivil[0] count the checked cells in the Mafia and civilian grids. They rise with
     * each default check in onCreate, move by one on each click, and are reset and recounted by
     * changeCheckButtons; the OK button accepts only 3 and 7.
     */
    int ccivil[]={0};

    //Scenario
    TextView select_scenario_txt;
    /**
     * Holds the scenario labels from getScenario; a label's position is also the column that
     * getRoles reads.
     */
    ArrayAdapter<String> scenarioAdapter;
    Spinner select_scenario_spinner;
    LinearLayout select_scenario_layout;

    /**
     * Setup order matters: widgets are bound first, the tier is read before the spinner and grids
     * are built, and each adapter is attached before its list is filled and notified. The OK
     * listener is registered last and reads all the state gathered above.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectRolesBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // Navigation bar color can only be set this way from API 26 up, so older versions keep the
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            // we need to set the navigation bar color
            getWindow().setNavigationBarColor(getResources().getColor(R.color.main_navigation_bar_color));
        }

        //force left-to-right layout
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        select_roles_mafia = binding.selectRolesMafia;
        select_roles_mafia.setTypeface(MyApplication.tf);
        select_roles_civil = binding.selectRolesCivilian;
        select_roles_civil.setTypeface(MyApplication.tf);
        select_roles_ok = binding.dialogSelectRolesOk;
        select_roles_ok.setTypeface(MyApplication.tf);
        select_roles_alert = binding.selectRolesAlert;
        select_roles_alert.setTypeface(MyApplication.tf);
        // The alert line stays hidden until a check on the OK button fails, which puts the message
        // in it and makes it visible.
        select_roles_alert.setVisibility(View.GONE);
        select_roles_room_type = binding.selectRolesRoomType;
        select_roles_room_type.setTypeface(MyApplication.tf);
        select_roles_baner_text = binding.selectRolesBannerText;
        select_roles_baner_text.setTypeface(MyApplication.tf);

        show_roles_text = binding.showRolesText;
        show_roles_text.setTypeface(MyApplication.tf);
        room_type_lock_layout = binding.roomTypeLockLayout;
        show_roles_layout = binding.showRolesLayout;
        show_roles_switch = binding.showRolesSwitch;
        room_type_radio_group = binding.roomTypeRadioGroup;

        recyclerRolesMafia = binding.selectRolesListMafia;
        recyclerRolesCivilian = binding.selectRolesListCivil;

        select_scenario_txt = binding.selectScenarioText;
        select_scenario_spinner = binding.selectScenarioSpinner;
        select_scenario_layout = binding.selectScenarioLayout;

        enter_banner = binding.selectRolesEnterBanner;

        // Read once here; later changes to the stored tier are not seen until the activity is
        // created again.
        my_user_type = MyApplication.getInstance().getPrefManager().getUserEspecialType();

        // Tier 2 or more hides the lock layout and shows the scenario spinner; lower tiers keep
        // the lock layout and leave the spinner layout as the XML sets it.
        if (my_user_type>=2){
            room_type_lock_layout.setVisibility(View.GONE);
            select_scenario_layout.setVisibility(View.VISIBLE);
        }

        // The tier picks how many labels appear: 2 for BASIC, 6 for VIP, 19 for CIP and 24 for
        // PREMIUM, and the first label is the same in each.
        String banner = getScenario(my_user_type);

        //String to Array
        String[] scenarioList = banner.split(",");

        // Items use the platform's simple list layout; the call below sets a separate layout for
        // the open dropdown.
        scenarioAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, scenarioList);
        // Drop down layout style - list view with radio button
        scenarioAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        select_scenario_spinner.setAdapter(scenarioAdapter);

        // Spinner position p is used directly as column p of getRoles. Position 0 is ignored, so
        // choosing the first label keeps whatever checks are already set. Choosing position 1, for
        // example, loads column 1.
        select_scenario_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                //0 id is not acceptable
                if (position != 0) {

                    // The result is ten comma-separated role ids, one from each row of the
                    // getRoles table, for example "1,2,3,4,5,12,14,16,2,20" for position 1.
                    String r = getRoles(select_scenario_spinner.getSelectedItemPosition());
                    String rs[] = r.split(",");

                    // Calls getRoles a second time only to log the same string.
                    Log.i("Iran_Mafia", "onItemSelected: selected scenario" + getRoles(select_scenario_spinner.getSelectedItemPosition()));

                    // Replaces every check in both grids and resets both counters, so any manual
                    // picks are lost.
                    changeCheckButtons(rs);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The two buttons are unchecked by hand in the handler rather than left to the group. The
        // handler also decides whether the show-roles row is visible.
        room_type_radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb;

                if (checkedId == R.id.radio_text){
                    //text room selected
                    is_voice[0] = 0;

                    // Choosing text sets is_voice to 0 and clears a still-checked voice button.
                    rb = room_type_radio_group.findViewById(R.id.radio_voice);
                    if (rb.isChecked())
                        rb.setChecked(false);

                    show_roles_layout.setVisibility(View.VISIBLE);

                }else if (checkedId == R.id.radio_voice){
                    //voice room selected
                    if (my_user_type >= 2){
                        // Only tier 2 and above may select voice: is_voice becomes 1 and the text
                        // button is cleared.
                        is_voice[0] = 1;

                        rb = room_type_radio_group.findViewById(R.id.radio_text);
                        if (rb.isChecked())
                            rb.setChecked(false);

                        show_roles_layout.setVisibility(View.VISIBLE);
                    }else {
                        // Below tier 2 the voice button is unchecked again and the show-roles row
                        // is made invisible, but is_voice[0] is left as it was.
                        rb = room_type_radio_group.findViewById(R.id.radio_voice);
                        if (rb.isChecked())
                            rb.setChecked(false);

                        show_roles_layout.setVisibility(View.INVISIBLE);
                    }

                }

            }
        });

        // The switch only updates _show_roles[0]; the sound plays on every toggle whichever way it
        // goes.
        show_roles_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                playSound(46);

                if (isChecked){
                    _show_roles[0] = 1;
                }else {
                    _show_roles[0] = 0;
                }
            }
        });

        // v is the cell's CompoundButton, already toggled when this runs, so isChecked gives the
        // new state. The counter moves by one in step with it, and no limit is enforced here; the
        // count is checked only when OK is pressed.
        mafiaRolesListAdapter = new SelectRolesAdapter(this, R.layout.list_select_roles, selectRolesListMafia, new SelectRolesAdapter.ClickListener() {
            @Override
            public void onClick(View v, int position) {
                boolean selected = ((CompoundButton) v).isChecked();
                Hacker hacker;

                if (selected){
                    cm[0]++;

                    // The Hacker at this position is changed in place, so the adapter's list sees
                    // the new flag without a notify.
                    hacker = selectRolesListMafia.get(position);
                    hacker.setIs_checked(true);
                    selectRolesListMafia.set(position, hacker);
                }else {
                    cm[0]--;

                    hacker = selectRolesListMafia.get(position);
                    hacker.setIs_checked(false);
                    selectRolesListMafia.set(position, hacker);
                }

            }
        });
        recyclerRolesMafia.setAdapter(mafiaRolesListAdapter);
        // Three columns per row; the 12 Mafia cells fill four rows.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        recyclerRolesMafia.setLayoutManager(mLayoutManager);
        recyclerRolesMafia.setItemAnimator(new DefaultItemAnimator());
        // Adds 4 density units below each Mafia cell through VerticalSpaceItemDecoration.
        recyclerRolesMafia.addItemDecoration(new SelectRolesActivity.VerticalSpaceItemDecoration(MyApplication.getInstance().densityToPixel(4,false)));

        // Emptied before filling so the positions start at 0 and match the click listener's
        // position argument.
        selectRolesListMafia.clear();
        // Mafia grid ids in display order, 12 cells; id 1 has two cells.
        String roles_list_mafia = "16,26,28,30,14,114,32,34,36,38,1,1";
        String[] roles_item_list_mafia = roles_list_mafia.split(",");
        // Each id is parsed with Integer.parseInt, so a non-numeric entry in the string above
        // would throw here.
        for (int i=0; i<roles_item_list_mafia.length; i++){
            String roleName = getUserRoleNameById(Integer.parseInt(roles_item_list_mafia[i]),false);
            // An id with no name in getUserRoleNameById gets an empty string and is left out of
            // the grid, which shifts every later position.
            if (!roleName.equals("")){
                Hacker hacker = new Hacker();
                hacker.setUser_id(roles_item_list_mafia[i]);
                hacker.setName(roleName);

                // Within each tier the checks run in a fixed order and later ones overwrite the
                // type set by earlier ones. Type 0 means the cell is usable; enable_checked
                // decides whether it can be ticked. The default-role check also bumps cm.
                switch (my_user_type){
                    case 0:
                        //BASIC user
                        hacker.setType(1); //1.Vip role 2.Cip role 3.Premium role
                        // For a BASIC user a Mafia cell starts as lock type 1, disabled and
                        // unchecked. Example id 28: CIP-active sets 2, VIP-active sets 1, and it
                        // is not BASIC-active, so it ends as type 1 and disabled.
                        hacker.setEnable_checked(false);
                        hacker.setIs_checked(false);

                        //Cip active roles
                        if (isActiveCIPRoles(roles_item_list_mafia[i])){
                            // Id 16 follows the same path (2, then 1) but is BASIC-active, so
                            // below it ends as type 0 and enabled.
                            hacker.setType(2);
                        }

                        //Vip active roles
                        if (isActiveVIPRoles(roles_item_list_mafia[i])){
                            hacker.setType(1);
                        }

                        //BASIC active roles
                        if (isActiveBASICRoles(roles_item_list_mafia[i])){
                            hacker.setType(0);
                            // Only this branch enables the cell for a BASIC user.
                            hacker.setEnable_checked(true);
                        }

                        //BASIC default roles
                        if (isDefaultBASICRoles(roles_item_list_mafia[i])){
                            // Default checks go by id alone and do not test enable_checked. Every
                            // cell of a matching id is checked, so both id-1 cells start checked
                            // and each adds one to cm.
                            hacker.setIs_checked(true);
                            cm[0]++;
                        }
                        break;
                    case 1:
                        //Vip user
                        hacker.setType(3); //1.Vip role 2.Cip role 3.Premium role
                        // VIP Mafia cells start at lock type 3. A CIP-active id becomes 2 and a
                        // VIP-active id becomes 0 and enabled; for example id 114 ends as 2 and id
                        // 26 as 0.
                        hacker.setEnable_checked(false);
                        hacker.setIs_checked(false);

                        //Cip active roles
                        if (isActiveCIPRoles(roles_item_list_mafia[i])){
                            hacker.setType(2);
                        }

                        //Vip active roles
                        if (isActiveVIPRoles(roles_item_list_mafia[i])){
                            // VIP-active wins over CIP-active because it runs second.
                            hacker.setType(0);
                            hacker.setEnable_checked(true);
                        }

                        //Vip default roles
                        if (isDefaultVIPRoles(roles_item_list_mafia[i])){
                            // VIP defaults, counted in cm; as above, the check does not depend on
                            // the cell being enabled.
                            hacker.setIs_checked(true);
                            cm[0]++;
                        }
                        break;
                    case 2:
                    case 3:
                        //Cip user
                        hacker.setType(3); //1.Vip role 2.Cip role 3.Premium role
                        // CIP tiers 2 and 3 start every cell at lock type 3 and open only
                        // CIP-active ids.
                        hacker.setEnable_checked(false);
                        hacker.setIs_checked(false);

                        //Cip active roles
                        if (isActiveCIPRoles(roles_item_list_mafia[i])){
                            // Only the CIP-active list decides what is open; the BASIC and VIP
                            // lists are not read for these tiers.
                            hacker.setType(0);
                            hacker.setEnable_checked(true);
                        }

                        //Cip default roles
                        if (isDefaultCIPRoles(roles_item_list_mafia[i])){
                            hacker.setIs_checked(true);
                            cm[0]++;
                        }
                        break;
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        //PREMIUM user
                        hacker.setEnable_checked(true);
                        // PREMIUM tiers 4–7 open every cell as type 0 and check only the PREMIUM
                        // defaults.
                        hacker.setType(0);
                        hacker.setIs_checked(false);

                        // For example ids 16, 36 and 34 are PREMIUM defaults in this grid, so a
                        // PREMIUM user starts with cm[0] == 3.
                        if (isDefaultPREMIUMRoles(roles_item_list_mafia[i])){
                            hacker.setIs_checked(true);
                            cm[0]++;
                        }
                        break;

                }

                // The image is picked by the same id; is_selected is false, so ids 5 and 14 always
                // get their default pictures.
                hacker.setImg_src(getRoleImageById(Integer.parseInt(roles_item_list_mafia[i]), false));
                selectRolesListMafia.add(hacker);
            }
        }
        // One notify after the whole loop redraws the grid.
        mafiaRolesListAdapter.notifyDataSetChanged();

        // Same toggle and count logic as the Mafia listener, applied to the civilian list and
        // ccivil.
        civilRolesListAdapter = new SelectRolesAdapter(this, R.layout.list_select_roles, selectRolesListCivil, new SelectRolesAdapter.ClickListener() {
            @Override
            public void onClick(View v, int position) {
                boolean selected = ((CompoundButton) v).isChecked();
                Hacker hacker;

                if (selected){
                    ccivil[0]++;

                    hacker = selectRolesListCivil.get(position);
                    hacker.setIs_checked(true);
                    selectRolesListCivil.set(position, hacker);
                }else {
                    ccivil[0]--;

                    hacker = selectRolesListCivil.get(position);
                    hacker.setIs_checked(false);
                    selectRolesListCivil.set(position, hacker);
                }
            }
        });
        recyclerRolesCivilian.setAdapter(civilRolesListAdapter);
        // Three columns again; the 25 civilian cells fill nine rows, the last one partly.
        GridLayoutManager civilLayoutManager = new GridLayoutManager(this, 3);
        recyclerRolesCivilian.setLayoutManager(civilLayoutManager);
        recyclerRolesCivilian.setItemAnimator(new DefaultItemAnimator());
        // Civilian cells get 3 density units of space below, one less than the Mafia grid.
        recyclerRolesCivilian.addItemDecoration(new SelectRolesActivity.VerticalSpaceItemDecoration(MyApplication.getInstance().densityToPixel(3,false)));

        selectRolesListCivil.clear();
        // Civilian grid ids in display order, 25 cells; id 2 has three cells, each checked and
        // counted separately.
        String roles_list_civil = "3,4,5,2,18,20,12,105,22,24,50,52,54,56,58,60,68,62,2,2,64,66,90,92,94";

        // Parsed with Integer.parseInt below, as in the Mafia loop.
        String[] roles_item_list_civil = roles_list_civil.split(",");
        for (int i=0; i<roles_item_list_civil.length; i++){
            String roleName = getUserRoleNameById(Integer.parseInt(roles_item_list_civil[i]),false);
            // A civilian id without a name is dropped here as well.
            if (!roleName.equals("")){
                Hacker hacker = new Hacker();
                hacker.setUser_id(roles_item_list_civil[i]);
                hacker.setName(roleName);

                // Same tier rules as the Mafia loop, with ccivil as the counter.
                switch (my_user_type){
                    case 0:
                        //BASIC user
                        hacker.setType(3); //1.Vip role 2.Cip role 3.Premium role
                        // For a BASIC user a civilian cell starts at lock type 3, not 1 as in the
                        // Mafia grid. For example id 94 is in none of the active lists, so it
                        // stays type 3 and disabled.
                        hacker.setEnable_checked(false);
                        hacker.setIs_checked(false);

                        //Cip active roles
                        if (isActiveCIPRoles(roles_item_list_civil[i])){
                            hacker.setType(2);
                        }

                        //Vip active roles
                        if (isActiveVIPRoles(roles_item_list_civil[i])){
                            hacker.setType(1);
                        }

                        //BASIC active roles
                        if (isActiveBASICRoles(roles_item_list_civil[i])){
                            // Only BASIC-active ids are enabled for this tier.
                            hacker.setType(0);
                            hacker.setEnable_checked(true);
                        }

                        //BASIC default roles
                        if (isDefaultBASICRoles(roles_item_list_civil[i])){
                            // Matches by id, so every cell of a default id is checked: for a BASIC
                            // user all three id-2 cells are checked, and each adds one to ccivil.
                            hacker.setIs_checked(true);
                            ccivil[0]++;
                        }
                        break;
                    case 1:
                        //Vip user
                        hacker.setType(3); //1.Vip role 2.Cip role 3.Premium role
                        // VIP civilian cells start at lock type 3; a CIP-active id becomes 2 and a
                        // VIP-active id becomes 0 and enabled.
                        hacker.setEnable_checked(false);
                        hacker.setIs_checked(false);

                        //Cip active roles
                        if (isActiveCIPRoles(roles_item_list_civil[i])){
                            hacker.setType(2);
                        }

                        //Vip active roles
                        if (isActiveVIPRoles(roles_item_list_civil[i])){
                            // For example id 58 is VIP-active, so it ends enabled with type 0; id
                            // 50 is only CIP-active and ends as type 2.
                            hacker.setType(0);
                            hacker.setEnable_checked(true);
                        }

                        //Vip default roles
                        if (isDefaultVIPRoles(roles_item_list_civil[i])){
                            hacker.setIs_checked(true);
                            ccivil[0]++;
                        }
                        break;
                    case 2:
                    case 3:
                        //Cip user
                        hacker.setType(3); //1.Vip role 2.Cip role 3.Premium role
                        // CIP tiers start every civilian cell locked at type 3 and open only
                        // CIP-active ids.
                        hacker.setEnable_checked(false);
                        hacker.setIs_checked(false);

                        //Cip active roles
                        if (isActiveCIPRoles(roles_item_list_civil[i])){
                            // Ids 64, 66, 90, 92 and 94 are not in the CIP-active list, so they
                            // stay locked for CIP users.
                            hacker.setType(0);
                            hacker.setEnable_checked(true);
                        }

                        //Cip default roles
                        if (isDefaultCIPRoles(roles_item_list_civil[i])){
                            hacker.setIs_checked(true);
                            ccivil[0]++;
                        }
                        break;
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        //PREMIUM user
                        hacker.setEnable_checked(true);
                        // PREMIUM opens every civilian cell; only the PREMIUM default list decides
                        // the starting checks.
                        hacker.setType(0);
                        hacker.setIs_checked(false);

                        if (isDefaultPREMIUMRoles(roles_item_list_civil[i])){
                            hacker.setIs_checked(true);
                            ccivil[0]++;
                        }
                        break;
                }


                // Image lookup uses the same id with is_selected false.
                hacker.setImg_src(getRoleImageById(Integer.parseInt(roles_item_list_civil[i]), false));
                selectRolesListCivil.add(hacker);
            }
        }
        // Redraws the civilian grid once, after all the cells are added.
        civilRolesListAdapter.notifyDataSetChanged();

        // The checks run in a fixed order and stop at the first failure, which puts its message in
        // the alert line and in a snackbar. The activity finishes only when every check passes.
        select_roles_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The counts must match exactly, 3 Mafia and 7 civilian cells; too many fails just
                // as too few does.
                if (cm[0] == 3) {
                    if (ccivil[0] == 7) {
                        String result = "";

                        // Mafia ids come first, in grid order, joined by commas without spaces,
                        // for example "1,14,16".
                        for (int i = 0; i < selectRolesListMafia.size(); i++) {
                            if (selectRolesListMafia.get(i).getIs_checked()) {
                                if (result.equals("")) {
                                    result = selectRolesListMafia.get(i).getUser_id();
                                } else {
                                    result = result + "," + selectRolesListMafia.get(i).getUser_id();
                                }
                            }
                        }

                        // Civilian ids are appended after them, giving for example
                        // "1,14,16,2,3,4,5,12,2,20". A repeated id appears once for each checked
                        // cell.
                        for (int i=0; i<selectRolesListCivil.size(); i++){
                            if (selectRolesListCivil.get(i).getIs_checked()){
                                if (result.equals("")){
                                    result = selectRolesListCivil.get(i).getUser_id();
                                }else {
                                    result = result + "," + selectRolesListCivil.get(i).getUser_id();
                                }
                            }
                        }

                        // An empty string means no cell was flagged checked; the click then ends
                        // without any message.
                        if (!result.equals("")){

                            // Rule order sets which message shows when several rules fail: the
                            // first one that matches wins.
                            if (isArmordGuard(result)) {
                                select_roles_alert.setText(getResources().getString(R.string.armord_guard_alert));
                                showSnackbar(getResources().getString(R.string.armord_guard_alert));
                                select_roles_alert.setVisibility(View.VISIBLE);

                            } else if (isBossGod(result)) {
                                select_roles_alert.setText(getResources().getString(R.string.boss_god_alert));
                                showSnackbar(getResources().getString(R.string.boss_god_alert));
                                select_roles_alert.setVisibility(View.VISIBLE);

                            } else if (isGodTraitor(result)) {
                                select_roles_alert.setText(getResources().getString(R.string.god_traitor_alert));
                                showSnackbar(getResources().getString(R.string.god_traitor_alert));
                                select_roles_alert.setVisibility(View.VISIBLE);

                            } else if (isPoliceKane(result)) {
                                select_roles_alert.setText(getResources().getString(R.string.police_kane_alert));
                                showSnackbar(getResources().getString(R.string.police_kane_alert));
                                select_roles_alert.setVisibility(View.VISIBLE);

                            } else if (!isSuspectWithPolice(result)) {
                                // isSuspectWithPolice is true when the string is acceptable, so it
                                // is negated here, unlike the rules before it.
                                select_roles_alert.setText(getResources().getString(R.string.suspect_police_alert));
                                showSnackbar(getResources().getString(R.string.suspect_police_alert));
                                select_roles_alert.setVisibility(View.VISIBLE);

                            } else if (isGodIndependent(result)){
                                select_roles_alert.setText(getResources().getString(R.string.god_independent_alert));
                                showSnackbar(getResources().getString(R.string.god_independent_alert));
                                select_roles_alert.setVisibility(View.VISIBLE);

                            } else if (isTraitorIndependent(result)){
                                select_roles_alert.setText(getResources().getString(R.string.traitor_independent_alert));
                                showSnackbar(getResources().getString(R.string.traitor_independent_alert));
                                select_roles_alert.setVisibility(View.VISIBLE);

                            } else if (!isOneIndependent(result)){
                                // isOneIndependent is also true when acceptable, so a failure
                                // means two or more independent ids.
                                select_roles_alert.setText(getResources().getString(R.string.independent_selection_alert));
                                showSnackbar(getResources().getString(R.string.independent_selection_alert));
                                select_roles_alert.setVisibility(View.VISIBLE);

                            } else if (isSniperHunter(result)){
                                select_roles_alert.setText(getResources().getString(R.string.sniper_hunter_alert));
                                showSnackbar(getResources().getString(R.string.sniper_hunter_alert));
                                select_roles_alert.setVisibility(View.VISIBLE);

                            } else if (isJokerSuspect(result)){
                                select_roles_alert.setText(getResources().getString(R.string.joker_suspect_alert));
                                showSnackbar(getResources().getString(R.string.joker_suspect_alert));
                                select_roles_alert.setVisibility(View.VISIBLE);
                            } else if (isMayorInvestigator(result)){
                                select_roles_alert.setText(getResources().getString(R.string.mayor_investigator_alert));
                                showSnackbar(getResources().getString(R.string.mayor_investigator_alert));
                                select_roles_alert.setVisibility(View.VISIBLE);
                            } else if (isDynamitePoison(result)){
                                select_roles_alert.setText(getResources().getString(R.string.dynamite_poison_alert));
                                showSnackbar(getResources().getString(R.string.dynamite_poison_alert));
                                select_roles_alert.setVisibility(View.VISIBLE);
                            } else if (is_voice[0] != 1 && isMayorInText(result)){
                                // The mayor and investigator rules apply only when is_voice[0] is
                                // not 1, that is in a text room.
                                select_roles_alert.setText(getResources().getString(R.string.mayor_text_room_alert));
                                showSnackbar(getResources().getString(R.string.mayor_text_room_alert));
                                select_roles_alert.setVisibility(View.VISIBLE);
                            } else if (is_voice[0] != 1 && isInvestigatorInText(result)){
                                select_roles_alert.setText(getResources().getString(R.string.investigator_text_room_alert));
                                showSnackbar(getResources().getString(R.string.investigator_text_room_alert));
                                select_roles_alert.setVisibility(View.VISIBLE);
                            } else if (isIndependentShowRoles(result)){
                                // Reached only when a listed independent id is present and
                                // _show_roles[0] is 1.
                                select_roles_alert.setText(getResources().getString(R.string.independent_show_roles_alert));
                                showSnackbar(getResources().getString(R.string.independent_show_roles_alert));
                                select_roles_alert.setVisibility(View.VISIBLE);
                            }else {
                                // The banner is trimmed first, so leading and trailing spaces
                                // count neither toward the limit nor as content.
                                String enter_banner_txt = enter_banner.getText().toString().trim();

                                // A new PersianSwear instance for each press; it screens the
                                // banner for phone numbers and swear words.
                                PersianSwear ps = new PersianSwear();

                                // Logs only the banner's length, not its text.
                                Log.e("Iran_Mafia", "onClick: banner text" + enter_banner_txt.length());

                                // The limit is 50 characters after trimming; 51 fails and 50
                                // passes.
                                if (enter_banner_txt.length()>50){
                                    select_roles_alert.setText(getResources().getString(R.string.banner_text_length_alert));
                                    showSnackbar(getResources().getString(R.string.banner_text_length_alert));
                                    select_roles_alert.setVisibility(View.VISIBLE);
                                } else if(ps.IsPhoneNumber(enter_banner_txt) || ps.IsSwear(enter_banner_txt)){
                                    // The same message covers both a phone number and a swear
                                    // word.
                                    select_roles_alert.setText(getResources().getString(R.string.banner_is_invalid));
                                    showSnackbar(getResources().getString(R.string.banner_is_invalid));
                                    select_roles_alert.setVisibility(View.VISIBLE);
                                }else {

                                    // Every extra is a String, so is_voice and show_roles arrive
                                    // as "0" or "1".
                                    Intent intentBack = new Intent();

                                    intentBack.putExtra("roles", result);
                                    intentBack.putExtra("is_voice",String.valueOf(is_voice[0]));
                                    intentBack.putExtra("show_roles",String.valueOf(_show_roles[0]));

                                    // The literal "empty" is sent in place of a blank banner, so
                                    // the extra is never an empty string.
                                    String bt = "empty";

                                    if (!enter_banner_txt.isEmpty())
                                        bt = enter_banner_txt;

                                    intentBack.putExtra("banner_text",bt);

                                    // The caller must check for result code 1001; finish follows
                                    // right away, and nothing else ends the activity with a
                                    // result.
                                    setResult(1001, intentBack);
                                    finish();
                                }
                            }

                        }

                    } else {
                        // Shown when the Mafia count is 3 but the civilian count is not 7.
                        select_roles_alert.setText(getResources().getString(R.string.number_civilian_alert));
                        showSnackbar(getResources().getString(R.string.number_civilian_alert));
                        select_roles_alert.setVisibility(View.VISIBLE);
                    }

                } else {
                    // Checked first, so a wrong Mafia count hides any civilian count error.
                    select_roles_alert.setText(getResources().getString(R.string.num_mafia_alert));
                    showSnackbar(getResources().getString(R.string.num_mafia_alert));
                    select_roles_alert.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Membership tests use exact string equality against a comma list, so ids must be passed
     * without spaces or leading zeros. The BASIC list lists id 5 twice, which does not change the
     * result.
     */
    private boolean isActiveBASICRoles(String role_id){

        String r = "16,26,30,14,1,3,4,5,2,18,20,12,5,24,52,54,56";
        String[] rs = r.split(",");

        for (int i=0;i<rs.length;i++){
            if (rs[i].equals(role_id))
                return true;
        }

        return false;
    }

    /**
     * Ids checked at startup for a BASIC user; ids 1 and 2 each match every cell with that id.
     */
    private boolean isDefaultBASICRoles(String role_id){

        String r = "16,1,14,3,4,18,20,5,12,2";
        String[] rs = r.split(",");

        for (int i=0;i<rs.length;i++){
            if (rs[i].equals(role_id))
                return true;
        }

        return false;
    }

    /**
     * Ids opened for a VIP user; it adds 28, 105, 58 and 68 to the BASIC set and omits 52 and 56.
     */
    private boolean isActiveVIPRoles(String role_id){

        String r = "16,26,28,30,14,1,3,4,5,2,18,20,12,105,24,54,58,68";
        String[] rs = r.split(",");

        for (int i=0;i<rs.length;i++){
            if (rs[i].equals(role_id))
                return true;
        }

        return false;
    }

    /**
     * Ids checked at startup for a VIP user; ids not enabled for the tier are still checked if
     * listed here.
     */
    private boolean isDefaultVIPRoles(String role_id){

        String r = "16,28,14,3,4,18,20,105,54,58";
        String[] rs = r.split(",");

        for (int i=0;i<rs.length;i++){
            if (rs[i].equals(role_id))
                return true;
        }

        return false;
    }

    /**
     * Ids opened for tiers 2 and 3, also used for the lock-type labels of lower tiers; it leaves
     * out 64, 66, 90, 92 and 94.
     */
    private boolean isActiveCIPRoles(String role_id){

        String r = "16,26,28,30,14,114,32,34,36,38,1,3,4,5,2,18,20,12,105,22,24,50,52,54,56,58,60,62,68";
        String[] rs = r.split(",");

        for (int i=0;i<rs.length;i++){
            if (rs[i].equals(role_id))
                return true;
        }

        return false;
    }

    /**
     * Ids checked at startup for tiers 2 and 3.
     */
    private boolean isDefaultCIPRoles(String role_id){

        String r = "16,28,34,4,54,105,22,50,62,58";
        String[] rs = r.split(",");

        for (int i=0;i<rs.length;i++){
            if (rs[i].equals(role_id))
                return true;
        }

        return false;
    }

    /**
     * Ids checked at startup for tiers 4–7, whose cells are all enabled.
     */
    private boolean isDefaultPREMIUMRoles(String role_id){

        String r = "16,36,34,4,54,5,22,50,62,66";
        String[] rs = r.split(",");

        for (int i=0;i<rs.length;i++){
            if (rs[i].equals(role_id))
                return true;
        }

        return false;
    }

    /**
     * Rebuilds both grids from a scenario's id list. Each id in rs checks at most one cell per
     * grid: the first cell with that id that is enabled and still unchecked. Example, position 1:
     * ids 1, 14 and 16 give cm 3; 2, 3, 4, 5, 12, 2 and 20 give ccivil 7. The second 2 skips the
     * id-2 cell already checked and takes the next one. Ids whose cells are disabled for the tier
     * are skipped, leaving the counts lower.
     */
    private void changeCheckButtons(String[] rs){

        //reset number of checked buttons
        cm[0] = 0;
        // Counters are zeroed together with the flags below so they stay equal to the number of
        // checked cells.
        ccivil[0] = 0;

        //reset checked on request roles
        for (int i=0;i<selectRolesListCivil.size();i++){
            // All flags are cleared first, so checks set by hand or by defaults do not carry over.
            selectRolesListCivil.get(i).setIs_checked(false);
        }

        for (int i=0;i<selectRolesListMafia.size();i++){
            selectRolesListMafia.get(i).setIs_checked(false);
        }

        //check the buttons of the selected scenario
        for (int i=0; i<rs.length;i++){

            //Start on civil roles list
            for (int j=0;j<selectRolesListCivil.size();j++){

                Hacker hacker = selectRolesListCivil.get(j);

                // Skipping checked cells is what lets a repeated id take a new cell each time;
                // skipping disabled cells keeps locked roles unchecked.
                if (hacker.getEnable_checked()&& !hacker.getIs_checked()){

                    // Ids are compared as strings, so "2" matches only cells whose user_id is
                    // exactly "2".
                    if (hacker.getUser_id().equals(rs[i])){
                        hacker.setIs_checked(true);

                        selectRolesListCivil.set(j, hacker);

                        ccivil[0]++;

                        // Stops after one cell so a single occurrence in rs checks a single cell.
                        break;
                    }

                }

            }
            //end on civil roles list

            //Start on mafia roles list
            for (int j=0;j<selectRolesListMafia.size();j++){

                // The Mafia grid is searched too, for the same id; since no id appears in both
                // grids, only one of the two loops can match.
                Hacker hacker = selectRolesListMafia.get(j);

                if (hacker.getEnable_checked()&& !hacker.getIs_checked()){

                    if (hacker.getUser_id().equals(rs[i])){
                        hacker.setIs_checked(true);

                        selectRolesListMafia.set(j, hacker);

                        // cm moves only on a match, so it ends equal to the number of Mafia ids
                        // matched.
                        cm[0]++;

                        break;
                    }

                }

            }
            //end on mafia roles list

        }

        // Both adapters are notified because the loops change flags on the Hacker objects
        // directly.
        civilRolesListAdapter.notifyDataSetChanged();
        mafiaRolesListAdapter.notifyDataSetChanged();

    }

    /**
     * Returns the comma list of spinner labels for a tier. The position of a label is the column
     * it selects in getRoles, so a label list must not be longer than the 24 columns there.
     */
    private String getScenario(int user_type){
        // Default for BASIC and for any tier outside 0–7: two labels, of which only the second
        // loads a scenario.
        String r = "سناریو دلخواه,سناریو زرد";

        switch (user_type){
            case 0:
                //BASIC
                break;
            case 1:
                //VIP
                r = "سناریو دلخواه,سناریو زرد,سناریو سبز1,سناریو سبز2,سناریو سبز3,سناریو سبز4";

                break;
            case 2:
            case 3:
                //CIP
                r = "سناریو دلخواه,سناریو زرد,سناریو سبز1,سناریو سبز2,سناریو سبز3,سناریو سبز4,سناریو صوتی1,سناریو صوتی2,سناریو صوتی3,سناریو صوتی4,سناریو صوتی5,سناریو صوتی6,سناریو صوتی7,سناریو لاجوردی1,سناریو لاجوردی2,سناریو لاجوردی3,سناریو صوتی حرفه ای 1,سناریو صوتی حرفه ای 2,سناریو صوتی حرفه ای 3";
                break;
            case 4:
            case 5:
            case 6:
            case 7:
                //PREMIUM
                r = "سناریو دلخواه,سناریو زرد,سناریو سبز1,سناریو سبز2,سناریو سبز3,سناریو سبز4,سناریو صوتی1,سناریو صوتی2,سناریو صوتی3,سناریو صوتی4,سناریو صوتی5,سناریو صوتی6,سناریو صوتی7,سناریو لاجوردی1,سناریو لاجوردی2,سناریو لاجوردی3,سناریو لاجوردی4,سناریو لاجوردی5,سناریو صوتی حرفه ای 1,سناریو صوتی حرفه ای 2,سناریو صوتی حرفه ای 3,سناریو صوتی حرفه ای 4,سناریو صوتی حرفه ای 5,سناریو صوتی حرفه ای 6";
                break;
        }

        return r;
    }

    /**
     * Builds a 10-row table where each row is one role slot and each column a scenario, then joins
     * column selectedItemPosition top to bottom. Every row has 24 values, so valid positions run
     * from 0 to 23 and a larger one throws ArrayIndexOutOfBoundsException.
     */
    private String getRoles(int selectedItemPosition){
        //each row holds one role slot, each column one scenario

        String[][] arr = new String[10][];

        // Column 0 holds the values 10 down to 1 across the rows; the spinner never asks for
        // position 0, so it is never used as roles.
        String r_0 = "10,1,30,26,26,28,28,28,26,26,16,16,30,36,36,38,36,38,36,38,36,38,14,38";
        String r_arr_0[] = r_0.split(",");

        arr[0] = r_arr_0;

        String r_1 = "9,2,50,24,24,50,24,2,24,24,2,2,12,50,64,50,66,90,64,22,50,56,52,50";
        String r_arr_1[] = r_1.split(",");

        arr[1] = r_arr_1;

        String r_2 = "8,3,3,3,3,3,3,3,3,3,3,3,3,62,62,62,62,3,62,3,62,62,62,62";
        String r_arr_2[] = r_2.split(",");

        arr[2] = r_arr_2;

        String r_3 = "7,4,4,4,4,4,4,4,4,4,4,4,4,4,4,4,4,4,4,4,4,4,4,4";
        String r_arr_3[] = r_3.split(",");

        arr[3] = r_arr_3;

        String r_4 = "6,5,5,105,5,105,105,105,5,105,105,5,5,5,105,5,105,5,5,50,54,105,90,5";
        String r_arr_4[] = r_4.split(",");

        arr[4] = r_arr_4;

        String r_5 = "5,12,12,22,12,22,22,22,12,22,22,22,24,22,22,20,22,22,22,54,22,90,5,20";
        String r_arr_5[] = r_5.split(",");

        arr[5] = r_arr_5;

        String r_6 = "4,14,114,28,30,114,14,114,30,28,28,114,26,32,34,114,16,26,34,16,32,28,16,114";
        String r_arr_6[] = r_6.split(",");

        arr[6] = r_arr_6;

        String r_7 = "3,16,16,16,16,16,16,16,16,16,114,30,16,16,28,32,28,16,16,26,34,16,30,32";
        String r_arr_7[] = r_7.split(",");

        arr[7] = r_arr_7;

        String r_8 = "2,2,18,58,58,54,52,52,58,18,12,12,18,58,50,60,58,54,50,60,60,22,58,60";
        String r_arr_8[] = r_8.split(",");

        arr[8] = r_arr_8;

        String r_9 = "1,20,20,20,20,20,20,20,20,20,20,20,20,92,60,12,12,18,60,92,92,20,12,12";
        String r_arr_9[] = r_9.split(",");

        arr[9] = r_arr_9;

        // Joined with commas and no spaces, the same form that changeCheckButtons and the rule
        // checks split.
        String the_role = "";

        // Example for position 1: the rows give 1,2,3,4,5,12,14,16,2,20.
        for (int i=0; i< arr.length; i++){
            if (i == 0)
                the_role = arr[i][selectedItemPosition];
            else {
                the_role += "," + arr[i][selectedItemPosition];
            }
        }

        return the_role;

    }

    /**
     * Forwards the id to SoundPoolManager.playSound with a fixed second argument of 0.
     */
    private void playSound(int resourceID){
        SoundPoolManager.playSound(resourceID,0);
    }

    /**
     * Maps a role id to its display string; an unknown id gives an empty string, and onCreate uses
     * that to leave the cell out.
     */
    private String getUserRoleNameById(int userId, boolean is_selected){
        String userName;
        switch (userId){
            case 1: userName = getResources().getString(R.string.mafia); break;
            case 2: userName = getResources().getString(R.string.civilian); break;
            case 3: userName = getResources().getString(R.string.police); break;
            case 4: userName = getResources().getString(R.string.doctor); break;
            case 5: {
                // Ids 5 and 14 change name only when is_selected is true and a static selected id
                // in RoomActivity or VoiceRoomActivity is not -1. This file always passes false,
                // so here they are always the armored and boss names.
                if (is_selected && (RoomActivity.guard_selected_id != -1 || VoiceRoomActivity.guard_selected_id != -1))
                    userName = getResources().getString(R.string.guard);
                else
                    userName = getResources().getString(R.string.armored);
            } break;
            case 12: userName = getResources().getString(R.string.sniper); break;
            case 14: {
                if (is_selected && (RoomActivity.god_selected_id != -1 || VoiceRoomActivity.god_selected_id != -1))
                    userName = getResources().getString(R.string.mafia_god);
                else
                    userName = getResources().getString(R.string.mafia_boss);
            } break;
            case 16: userName = getResources().getString(R.string.mafia_killer);break;
            case 18: userName = getResources().getString(R.string.hacker);break;
            case 20: userName = getResources().getString(R.string.genius);break;
            case 22: userName = getResources().getString(R.string.gunman);break;
            case 24: userName = getResources().getString(R.string.traitor); break;
            case 26: userName = getResources().getString(R.string.mafia_joker); break;
            case 28: userName = getResources().getString(R.string.mafia_wizard); break;
            case 30: userName = getResources().getString(R.string.mafia_doctor); break;
            case 32: userName = getResources().getString(R.string.mafia_thief); break;
            case 34: userName = getResources().getString(R.string.mafia_spy);break;
            case 36: userName = getResources().getString(R.string.mafia_dynamite);break;
            case 38: userName = getResources().getString(R.string.mafia_poison);break;
            case 50: userName = getResources().getString(R.string.mason);break;
            case 52: userName = getResources().getString(R.string.mayor);break;
            case 54: userName = getResources().getString(R.string.hunter);break;
            case 56: userName = getResources().getString(R.string.investigator);break;
            case 58: userName = getResources().getString(R.string.interrogator);break;
            case 60: userName = getResources().getString(R.string.constantine);break;
            case 62: userName = getResources().getString(R.string.kane);break;
            case 64: userName = getResources().getString(R.string.nostradamus);break;
            case 66: userName = getResources().getString(R.string.slaughter);break;
            case 68: userName = getResources().getString(R.string.suspect);break;
            case 90: userName = getResources().getString(R.string.zodiac);break;
            case 92: userName = getResources().getString(R.string.jack_sparrow);break;
            case 94: userName = getResources().getString(R.string.professor);break;
            case 105: userName = getResources().getString(R.string.guard); break;
            case 114: userName = getResources().getString(R.string.mafia_god); break;
            // The empty string is the signal for no such role.
            default: userName = ""; break;
        }
        return userName;
    }

    /**
     * Same id mapping as getUserRoleNameById, returning drawables; an unknown id returns 0, which
     * is not a valid resource.
     */
    private int getRoleImageById(int userId, boolean is_selected){
        int res;
        switch (userId){
            case 1: res = R.drawable.ic_mafia2; break;
            case 2: res = R.drawable.ic_civilian2; break;
            case 3: res = R.drawable.ic_police2; break;
            case 4: res = R.drawable.ic_doctor2; break;
            case 5: {
                // As with the name, the alternate picture applies only when is_selected is true,
                // which never happens in this file.
                if (is_selected && (RoomActivity.guard_selected_id != -1 || VoiceRoomActivity.guard_selected_id != -1))
                    res = R.drawable.guard;
                else
                    res = R.drawable.ic_armored2;
            } break;
            case 12: res = R.drawable.ic_sniper2; break;
            case 14: {
                if (is_selected && (RoomActivity.god_selected_id != -1 || VoiceRoomActivity.god_selected_id != -1))
                    res = R.drawable.mafia_god;
                else
                    res = R.drawable.ic_mafia_boss2;
            } break;
            case 16: res = R.drawable.ic_mafia_killer;break;
            case 18: res = R.drawable.ic_hacker;break;
            case 20: res = R.drawable.ic_genius;break;
            case 22: res = R.drawable.gunman;break;
            case 24: res = R.drawable.traitor; break;
            case 26: res = R.drawable.mafia_joker; break;
            case 28: res = R.drawable.mafia_wizard; break;
            case 30: res = R.drawable.mafia_doctor; break;
            case 32: res = R.drawable.mafia_thief; break;
            case 34: res = R.drawable.mafia_spy;break;
            case 36: res = R.drawable.mafia_dynamite;break;
            case 38: res = R.drawable.mafia_poison;break;
            case 50: res = R.drawable.ic_mason;break;
            case 52: res = R.drawable.ic_mayor;break;
            case 54: res = R.drawable.hunter;break;
            case 56: res = R.drawable.investigator;break;
            case 58: res = R.drawable.interrogator;break;
            case 60: res = R.drawable.constantine;break;
            case 62: res = R.drawable.citizen_kane;break;
            case 64: res = R.drawable.nostradamus;break;
            case 66: res = R.drawable.slaughter;break;
            case 68: res = R.drawable.suspect;break;
            case 90: res = R.drawable.zoodiac;break;
            case 92: res = R.drawable.jack_sparrow;break;
            case 94: res = R.drawable.professor;break;
            case 105: res = R.drawable.guard; break;
            case 114: res = R.drawable.mafia_god; break;
            default: res = 0; break;
        }
        return res;
    }

    /**
     * True when both 14 and 114 are in the list; each rule helper below splits on commas and
     * compares whole ids.
     */
    private boolean isBossGod (String r){
        String[] rs = r.split(",");

        boolean have_boss=false, have_god = false;

        for (int i=0;i<rs.length;i++){
            if (rs[i].equals("14"))
                have_boss = true;

            if (rs[i].equals("114"))
                have_god = true;
        }

        return have_boss && have_god;
    }

    /**
     * True when both 5 and 105 are present; "105" is not matched by a check for "5" because the
     * ids are compared whole.
     */
    private boolean isArmordGuard(String r){
        String[] rs = r.split(",");

        boolean have_armored = false, have_guard = false;

        for (int i=0;i<rs.length;i++){
            if (rs[i].equals("5"))
                have_armored = true;

            if (rs[i].equals("105"))
                have_guard = true;
        }

        return have_armored && have_guard;
    }

    /**
     * True when 114 and 24 are both present.
     */
    private boolean isGodTraitor(String r){
        String[] rs = r.split(",");

        boolean have_god = false, have_traitor = false;

        for (int i=0;i<rs.length;i++){
            if (rs[i].equals("114"))
                have_god = true;

            if (rs[i].equals("24"))
                have_traitor = true;
        }

        return have_god && have_traitor;
    }

    /**
     * True when 3 and 62 are both present.
     */
    private boolean isPoliceKane(String r){
        String[] rs = r.split(",");

        boolean have_police = false, have_kane = false;

        for (int i=0;i<rs.length;i++){
            if (rs[i].equals("3"))
                have_police = true;

            if (rs[i].equals("62"))
                have_kane = true;
         }

        return have_police && have_kane;
    }

    /**
     * Inverted sense: false only when 68 is present without 3; with no 68 it is always true.
     */
    private boolean isSuspectWithPolice(String r){
        String[] rs = r.split(",");

        boolean have_suspect = false, have_police = false;

        for (int i=0;i<rs.length;i++){
            if (rs[i].equals("3"))
                have_police = true;

            if (rs[i].equals("68"))
                have_suspect = true;
        }

        if (have_suspect)
            return have_police;

        return true;
    }

    /**
     * True when 114 is present together with any of 64, 66, 90, 92 or 94.
     */
    private boolean isGodIndependent(String r){
        String[] rs = r.split(",");

        boolean have_god = false,
                have_independent = false;

        for (int i=0;i<rs.length;i++){
            if (rs[i].equals("114"))
                have_god = true;

            if (rs[i].equals("64") ||
                    rs[i].equals("66") ||
                    rs[i].equals("90") ||
                    rs[i].equals("92") ||
                    rs[i].equals("94")){
                have_independent = true;
            }
        }

        return have_god && have_independent;
    }

    /**
     * True when 24 is present together with any of the same five independent ids.
     */
    private boolean isTraitorIndependent(String r){
        String[] rs = r.split(",");

        boolean have_traitor = false,
                have_independent = false;

        for (int i=0;i<rs.length;i++){
            if (rs[i].equals("24"))
                have_traitor = true;

            if (rs[i].equals("64") ||
                    rs[i].equals("66") ||
                    rs[i].equals("90") ||
                    rs[i].equals("92") ||
                    rs[i].equals("94")){
                have_independent = true;
            }
        }

        return have_traitor && have_independent;
    }

    /**
     * Counts every occurrence of the five independent ids; 0 or 1 passes and 2 fails.
     */
    private boolean isOneIndependent(String r){
        String[] rs = r.split(",");

        int count_independent = 0;

        for (int i=0;i<rs.length;i++){

            if (rs[i].equals("64") ||
                    rs[i].equals("66") ||
                    rs[i].equals("90") ||
                    rs[i].equals("92") ||
                    rs[i].equals("94")){
                count_independent++;
            }
        }

        return count_independent <= 1;
    }

    /**
     * True when 36 and 38 are both present.
     */
    private boolean isDynamitePoison(String r){
        String[] rs = r.split(",");

        boolean have_dynamite = false, have_poison = false;

        for (int i=0;i<rs.length;i++){
            if (rs[i].equals("36"))
                have_dynamite = true;

            if (rs[i].equals("38"))
                have_poison = true;
        }

        return have_dynamite && have_poison;
    }

    /**
     * True when 12 and 54 are both present.
     */
    private boolean isSniperHunter(String r){
        String[] rs = r.split(",");

        boolean have_sniper = false, have_hunter = false;

        for (int i=0;i<rs.length;i++){
            if (rs[i].equals("12"))
                have_sniper = true;

            if (rs[i].equals("54"))
                have_hunter = true;
        }

        return have_sniper && have_hunter;
    }

    /**
     * True when 26 and 68 are both present.
     */
    private boolean isJokerSuspect(String r){
        String[] rs = r.split(",");

        boolean have_joker = false,
                have_suspect = false;

        for (int i=0;i<rs.length;i++){
            if (rs[i].equals("26"))
                have_joker = true;

            if (rs[i].equals("68")){
                have_suspect = true;
            }
        }

        return have_joker && have_suspect;
    }

    /**
     * True when 52 and 56 are both present.
     */
    private boolean isMayorInvestigator(String r){
        String[] rs = r.split(",");

        boolean have_mayor = false,
                have_investigator = false;

        for (int i=0;i<rs.length;i++){
            if (rs[i].equals("52"))
                have_mayor = true;

            if (rs[i].equals("56")){
                have_investigator = true;
            }
        }

        return have_mayor && have_investigator;
    }

    /**
     * True whenever 52 is present; the caller limits it to text rooms.
     */
    private boolean isMayorInText(String r){
        String[] rs = r.split(",");

        for (int i=0;i<rs.length;i++){
            if (rs[i].equals("52")){
                return true;
            }
        }

        return false;
    }

    /**
     * True whenever 56 is present; also limited to text rooms by the caller.
     */
    private boolean isInvestigatorInText(String r){
        String[] rs = r.split(",");

        for (int i=0;i<rs.length;i++){
            if (rs[i].equals("56")){
                return true;
            }
        }

        return false;
    }

    /**
     * Looks only at 90, 92 and 94, not 64 or 66, and reads the show-roles flag; true when both
     * hold.
     */
    private boolean isIndependentShowRoles(String r){
        String[] rs = r.split(",");

        boolean is_independent = false;

        for (int i=0; i<rs.length; i++){
            if (rs[i].equals("90")||
                    rs[i].equals("92")||
                    rs[i].equals("94")){
                is_independent = true;
                break;
            }
        }

        return _show_roles[0] == 1 && is_independent;
    }

    //Adds vertical spacing below each item
    public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Pixel height added under every item; the callers convert density units to pixels first.
         */
        private final int verticalSpaceHeight;

        public VerticalSpaceItemDecoration(int verticalSpaceHeight) {
            this.verticalSpaceHeight = verticalSpaceHeight;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only the bottom offset is set; the other sides keep the values the RecyclerView
            // passes in.
            outRect.bottom = verticalSpaceHeight;
        }
    }

    /**
     * Shows a long snackbar on the main_select_roles_layout view. setAction with a null listener
     * adds no working button, and the text is styled with the app typeface and the black color
     * resource.
     */
    private void showSnackbar(String a) {

        // getting snackbar view
        Snackbar snackbar = Snackbar.make(findViewById(R.id.main_select_roles_layout), a,
                Snackbar.LENGTH_LONG)
                .setAction("Action", null);

        View view = snackbar.getView();
        // The background color comes from the no_color resource, which replaces the default
        // snackbar background.
        view.setBackgroundColor(getResources().getColor(R.color.no_color));

        // styling
        TextView snackBar_content = view.findViewById(com.google.android.material.R.id.snackbar_text);
        // Looks up the snackbar's text view by the Material library's own id, so a change to that
        // library layout would break the lookup.
        snackBar_content.setTypeface(MyApplication.tf);
        snackBar_content.setTextColor(getResources().getColor(R.color.black));

        // display snack bar
        snackbar.show();
    }

}
