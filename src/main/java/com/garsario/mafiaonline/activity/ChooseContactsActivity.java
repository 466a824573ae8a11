/*
 * Lets the user pick followers for a group ("ekip"), either creating a new one or editing one
 * whose id, name, image and switch states arrive as intent extras. onCreate wires two
 * ContactAdapter lists: a paged, searchable follower list filled by fetchContacts, and a grid of
 * chosen members kept in choosen_list. Each Contact's action code moves it between the two lists:
 * 1 means selectable, 2 means already chosen, and 0 is set while it is being added. For an
 * existing group, getEkipMembers loads the members into both choosen_list and initial_member_ids,
 * and the create button sends createGroup the difference between that snapshot and the current
 * choice. The lock and notify switches post their own requests and fall back to the intent values
 * when a request fails; a picked gallery image is shrunk and sent as Base64 JPEG.
 */
package com.garsario.mafiaonline.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.adapter.ContactAdapter;
import com.garsario.mafiaonline.app.EndPoints;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.app.SoundPoolManager;
import com.garsario.mafiaonline.helper.EndlessRecyclerViewScrollListener;
import com.garsario.mafiaonline.helper.GeneralDialogFragment;
import com.garsario.mafiaonline.helper.ImagePicker;
import com.garsario.mafiaonline.model.Contact;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The screen holds all selection state in its fields; the GeneralDialogFragment callbacks it
 * implements are empty, so every result dialog it shows is informational only.
 */
public class ChooseContactsActivity extends AppCompatActivity implements GeneralDialogFragment.OnDialogFragmentClickListener {

    LinearLayout search_bar_back;
    RecyclerView choosenRecyclerView;
    RecyclerView contactRecyclerView;
    ContactAdapter contactAdapter, choosenAdapter;
    /**
     * Follower rows shown in the lower list, appended page by page. Its size is also the offset
     * sent with the next page request, so clearing it before fetchContacts restarts paging from
     * the first row.
     */
    java.util.ArrayList<Contact> contacts_list = new java.util.ArrayList<>();
    /**
     * Members currently chosen for the group. Some Contact objects are shared with contacts_list,
     * because showContactSelected puts the same instance into both, so changing an action code on
     * one changes the row in both adapters.
     */
    java.util.ArrayList<Contact> choosen_list = new java.util.ArrayList<>();
    /**
     * Member ids as the server last reported them. The create button diffs the chosen ids against
     * this list to get added and removed ids, so it is refilled every time membership is reloaded.
     */
    private ArrayList<String> initial_member_ids = new ArrayList<>();
    EditText search_box, name_group;
    ImageView search, arrow_back_contact, remove_group_img;
    TextView text_choose_contact, remove_group_txt;
    FloatingActionButton create_group;
    /**
     * True only while a typed search is in flight. It decides whether an empty reply shows the
     * not-found snackbar, and any parsed reply or failure clears it.
     */
    Boolean is_searching = false;
    /**
     * Lets the endless scroll listener run one page request at a time. It is set in onLoadMore and
     * cleared when a page with rows arrives or the request fails.
     */
    Boolean is_loading = false;
    int max_contact = 20;
    /**
     * Last filter passed to fetchContacts, written before the request is sent. Because the field
     * is static, it outlives this activity instance.
     */
    public static String searched_name = "";
    private EndlessRecyclerViewScrollListener scrollListener;
    CircleImageView image_group;
    /**
     * GALLERY is the request code for the picker started by choosePhotoFromGallary, and
     * onActivityResult checks it.
     */
    private int GALLERY = 1, CAMERA = 2;
    ProgressDialog pDialog;
    /**
     * Request code for the platform permission dialog, matched in onRequestPermissionsResult.
     */
    private final int STORAGE_REQUEST = 3;
    /**
     * Group id from the "ekip_id" extra; 0 means a new group is being created. After a successful
     * create, createGroup replaces it with the server's id, so the next save acts as an update.
     */
    int ekip_id;
    String ekip_name, ekip_image;
    /**
     * Notify and lock states taken from the launching intent. The switch handlers fall back to
     * these when a request cannot be made or fails, and the shown code never updates them
     * afterwards.
     */
    private boolean in_out_alert = false;
    private boolean lock_ekip = false;
    LinearLayout lock_ekip_layout, notify_ekip_layout;
    TextView lock_ekip_txt, notify_ekip_text;
    Switch notify_ekip_switch, lock_ekip_switch;

    /**
     * Shows the shared progress dialog only if it is not already visible, so repeated calls do not
     * stack it; hideDialog dismisses it only when it is showing.
     */
    private void showDialog() {
        if (!pDialog.isShowing()) {
            pDialog.show();
        }
    }

    private void hideDialog() {
        if (pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    /**
     * Reads the extras first and fills the views. The switch listeners are attached only after the
     * switches have their intent values, and the member and follower requests start last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_contacts);

        final View rootView = getWindow().getDecorView();
        // Forces a left-to-right layout for the whole window regardless of the device locale.
        rootView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        // for bottom ui
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.green_background));
        }

        // Pads the root layout by the system bar insets so content sits between the status and
        // navigation bars. Returning the insets unchanged lets child views see them too.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.ContactListMain), (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            return windowInsets;
        });

        choosenRecyclerView = findViewById(R.id.choosen_contact_list);
        contactRecyclerView = findViewById(R.id.contact_list);
        search = findViewById(R.id.people_search);
        search_box = findViewById(R.id.people_name);
        search_bar_back = findViewById(R.id.search_bar_back);
        text_choose_contact = findViewById(R.id.text_choose_contact);
        text_choose_contact.setTypeface(MyApplication.tf);
        arrow_back_contact = findViewById(R.id.arrow_back_contact);
        create_group = findViewById(R.id.create_group);
        name_group = findViewById(R.id.name_group);

        // group
        image_group = findViewById(R.id.image_group);
        remove_group_img = findViewById(R.id.remove_group_img);
        remove_group_txt = findViewById(R.id.remove_group_choose_contact);
        remove_group_txt.setTypeface(MyApplication.tf);
        remove_group_txt.setVisibility(View.GONE);
        remove_group_img.setVisibility(View.GONE);

        // lock ekip layout
        lock_ekip_layout = findViewById(R.id.lock_ekip_layout);
        lock_ekip_txt = findViewById(R.id.lock_ekip_txt);
        lock_ekip_txt.setTypeface(MyApplication.tf);
        lock_ekip_switch = findViewById(R.id.lock_ekip_switch);

        // notify ekip layout
        notify_ekip_layout = findViewById(R.id.notify_ekip_layout);
        notify_ekip_text = findViewById(R.id.notify_ekip_txt);
        notify_ekip_text.setTypeface(MyApplication.tf);
        notify_ekip_switch = findViewById(R.id.notify_ekip_switch);

        // Not cancelable, so while createGroup's request is pending the user cannot dismiss the
        // dialog and start a second save.
        pDialog = new ProgressDialog(this);
        // Showing progress dialog before making http request
        pDialog.setCancelable(false);
        pDialog.setMessage(getResources().getString(R.string.please_wait_moment));

        // create ekip or update?
        // ekip_id is 0 when a new group is being created
        Intent intent = getIntent();
        // Without the extra, ekip_id stays 0 and the screen is in create mode. ekip_name and
        // ekip_image may then be null; they are only read when ekip_id is non-zero.
        ekip_id = intent.getIntExtra("ekip_id", 0);
        ekip_name = intent.getStringExtra("ekip_name");
        ekip_image = intent.getStringExtra("ekip_image");
        in_out_alert = intent.getBooleanExtra("in_out_alert", false);
        lock_ekip = intent.getBooleanExtra("lock_ekip", false);

        // for all cases
        lock_ekip_switch.setChecked(lock_ekip);
        notify_ekip_switch.setChecked(in_out_alert);

        // update ekip
        if (ekip_id != 0) {
            // The image URL replaces _ID_ in the endpoint with the id, an underscore, the
            // ekip_image value and ".jpeg"; for id 7 and image "abc" the result contains
            // "7_abc.jpeg". The exclamation-mark drawable shows while loading and on failure.
            Glide.with(ChooseContactsActivity.this).load(EndPoints.BASE_PV_IMAGE_URL.replace("_ID_", ekip_id + "_" +
                            ekip_image + ".jpeg"))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .placeholder(R.drawable.ic_exclamation_mark)
                    .error(R.drawable.ic_exclamation_mark)
                    .into(image_group);
            name_group.setText(ekip_name);

            // visible group buttons
            remove_group_txt.setVisibility(View.VISIBLE);
            // The remove controls and the lock switch appear only for an existing group, since
            // removing or locking needs an id.
            remove_group_img.setVisibility(View.VISIBLE);

            // visible lock ekip layout
            lock_ekip_layout.setVisibility(View.VISIBLE);
        }

        // Scales the search bar's dimen by screen height over 2094 px: a 1047 px tall screen gets
        // half the resource height, and a 2094 px screen gets it unchanged.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) search_bar_back.getLayoutParams();
        layoutParams.height = (int) (getResources().getDimension(R.dimen.search_bar_height) *
                MyApplication.displayMetrics.heightPixels / 2094);
        search_bar_back.setLayoutParams(layoutParams);

        /*Set the data for the adapter*/
        choosenAdapter = new ContactAdapter(ChooseContactsActivity.this, R.layout
                .list_choosen_contact, true, choosen_list, new ContactAdapter.OnContactClickListener() {

            @Override
            public void onDeleteClick(Contact contact) {
                // Deleting a chosen tile is the grid's only action; tapping a chosen tile does
                // nothing.
                removeContactFromChosenList(contact);
            }

            @Override
            public void onContactClick(Contact contact) {
            }

        });

        choosenRecyclerView.setAdapter(choosenAdapter);
        // Four tiles per row. With more than nine chosen members, which is a third row,
        // addContactToChosenList and getEkipMembers give the grid a fixed height.
        int numberOfColumns = 4;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(ChooseContactsActivity
                .this, numberOfColumns);
        choosenRecyclerView.setLayoutManager(gridLayoutManager);
        choosenRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The gap is screen width times 10/1080 px: 10 px on a 1080 px wide screen, and 13 px on a
        // 1440 px one after integer division.
        choosenRecyclerView.addItemDecoration(new HorizantalSpaceItemDecoration((int) MyApplication
                .displayMetrics.widthPixels * 10 / 1080));
        choosenRecyclerView.addItemDecoration(new VerticalSpaceItemDecoration((int) MyApplication
                .displayMetrics.widthPixels * 10 / 1080));

        /*Set the data for the adapter*/
        contactAdapter = new ContactAdapter(ChooseContactsActivity.this, R.layout.list_contact, false
                , contacts_list, new ContactAdapter.OnContactClickListener() {

            @Override
            public void onDeleteClick(Contact contact) {
            }

            @Override
            public void onContactClick(Contact contact) {
                // Rows with action 2 are already chosen and are ignored. Adding sets action 0,
                // then showContactSelected sets the same object to 2 and swaps it into the list,
                // so a second tap does nothing.
                if (contacts_list.contains(contact) && contact.getAction() != 2) {
                    addContactToChosenList(contact);
                    showContactSelected(contact);

                }
            }

        });
        contactRecyclerView.setAdapter(contactAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ChooseContactsActivity.this);
        contactRecyclerView.setLayoutManager(linearLayoutManager);
        contactRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The bottom gap is screen height times 10/2180 px, which is 10 px on a 2180 px tall
        // screen.
        contactRecyclerView.addItemDecoration(new VerticalSpaceItemDecoration((int) MyApplication
                .displayMetrics.heightPixels * 10 / 2180));

        // for load more pagination
        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // is_loading drops load-more calls while a page is pending. The current search
                // text is reused, so later pages stay filtered the same way.
                if (!is_loading) {
                    is_loading = true;
                    fetchContacts(search_box.getText().toString().trim());
                }
            }
        };
        // Adds the scroll listener to RecyclerView
        contactRecyclerView.addOnScrollListener(scrollListener);

        // Width times 45/1080 gives a pixel size, which is divided by density because setTextSize
        // takes sp by default. A 1080 px wide screen at density 3 gives 15.
        search_box.setTextSize((MyApplication.displayMetrics.widthPixels * 45 / 1080) / MyApplication.displayMetrics.density);
        search.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                playSound(46);
                String search_name = search_box.getText().toString().trim();
                // With three or more characters, the search starts from offset 0 because the list
                // is cleared first. One or two characters show a too-short hint and keep the list;
                // an empty box clears the list and reloads all followers.
                if (search_name.length() >= 3) {
                    if (MyApplication.getInstance().CheckForInternetConnection()) {
                        //fetch data from server
                        contacts_list.clear();
                        is_searching = true;
                        fetchContacts(search_name);
                    } else {
                        showSnackbar(getResources().getString(R.string.please_check_internet_connection));
                    }
                } else {
                    // stop searching
                    is_searching = false;

                    // check zero characters
                    if (search_name.length() >= 1) {
                        showSnackbar(getResources().getString(R.string.text_is_short));
                    } else {

                        //recover all
                        contacts_list.clear();
                        // The adapter is notified before the reload, so the old rows disappear at
                        // once instead of waiting for the reply.
                        contactAdapter.notifyDataSetChanged();
                        fetchContacts("");

                    }
                }
            }
        });

        search_box.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Applies the same length rules as the search icon to the keyboard's search
                // action, except that without a connection nothing is shown. Returning true marks
                // the action as handled; other actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // search pressed and perform your functionality.
                    playSound(46);
                    String search_name = search_box.getText().toString().trim();
                    if (search_name.length() >= 3) {
                        if (MyApplication.getInstance().CheckForInternetConnection()) {
                            is_searching = true;
                            contacts_list.clear();
                            fetchContacts(search_name);
                        }
                    } else {
                        // stop searching
                        is_searching = false;

                        // check zero characters
                        if (search_name.length() >= 1) {
                            showSnackbar(getResources().getString(R.string.text_is_short));
                        } else {

                            //recover all
                            contacts_list.clear();
                            contactAdapter.notifyDataSetChanged();
                            fetchContacts("");

                        }
                    }
                    return true;
                }
                return false;
            }
        });

        arrow_back_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without setting a result unless createGroup already set one after a
                // successful create.
                finish();
            }
        });

        create_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving only proceeds when the image view holds a BitmapDrawable; with any other
                // drawable the tap has no effect. A BitmapDrawable with a null bitmap falls back
                // to the exclamation-mark resource.
                Drawable drawable = image_group.getDrawable();
                if (drawable instanceof BitmapDrawable) {
                    Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                    if (bitmap == null) {
                        bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.ic_exclamation_mark)).getBitmap();
                    }
                    String img = compressImg(bitmap);
                    String name = name_group.getText().toString().trim();
                    // Newlines become spaces, and the name must then be longer than five
                    // characters: "abcde" is rejected and "abcdef" passes.
                    name = name.replace("\n", " ");
                    if (name.length() > 5) {
                        //create
                        List<String> selected_ids = new ArrayList<>();
                        // The chosen ids are read from the grid as it is now, including members
                        // loaded by getEkipMembers and any reordering done by filtered fetches.
                        for (Contact i : choosen_list) {
                            selected_ids.add(i.getId());
                        }

                        /// calculate added members and removed members based on initial_member_ids
                        ArrayList<String> added_ids = new ArrayList<>();
                        ArrayList<String> removed_ids = new ArrayList<>();
                        // create
                        if (ekip_id == 0) {
                            added_ids.addAll(selected_ids);
                        }
                        // modify
                        else {
                            // added_ids
                            for (String j : selected_ids) {
                                if (!initial_member_ids.contains(j)) {
                                    added_ids.add(j);
                                }
                            }
                            // removed_ids
                            for (String j : initial_member_ids) {
                                if (!selected_ids.contains(j)) {
                                    removed_ids.add(j);
                                }
                            }
                        }

                        /// check numbers
                        // added_ids
                        if (added_ids.size() > 100) {
                            showSnackbar("شما در هر مرحله نمی‌توانید بیش از ۱۰۰ عضو جدید اضافه کنید.");
                            return;
                            // removed_ids
                        } else if (removed_ids.size() > 100) {
                            showSnackbar("شما در هر مرحله نمی‌توانید بیش از ۱۰۰ عضو را حذف کنید.");
                            return;
                            // all
                        } else if (ekip_id == 0 && added_ids.isEmpty()) {
                            showSnackbar(getResources().getString(R.string.choose_ekip_members));
                            return;
                            // update has not changed
                        } else if (ekip_id != 0 && added_ids.isEmpty() && removed_ids.isEmpty()) {
                            showSnackbar("تغییری در اعضای اکیپ داده نشده است.");
                        }

                        // An empty id list is sent as a single space rather than an empty string;
                        // a non-empty one is comma-joined, for example "12,15".
                        String added_ids_str = " ";
                        String removed_ids_str = " ";
                        if (!added_ids.isEmpty()) {
                            added_ids_str = TextUtils.join(",", added_ids);
                        }
                        if (!removed_ids.isEmpty()) {
                            removed_ids_str = TextUtils.join(",", removed_ids);
                        }
                        createGroup(img, name, added_ids_str, removed_ids_str);
                    } else {
                        showSnackbar(getResources().getString(R.string.five_character_alert));
                    }
                }
            }
        });

        image_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When storage permission is missing it is requested first. After it is granted
                // the user taps the image again, because onRequestPermissionsResult does not open
                // the gallery.
                if (!checkStoragePermission()) {
                    requestStoragePermission();
                } else {
                    choosePhotoFromGallary();
                }
            }
        });

        remove_group_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both remove controls open the same confirmation, and only "yes" sends
                // removeGroup for the current id.
                new androidx.appcompat.app.AlertDialog.Builder(ChooseContactsActivity.this, R.style.AlertDialogCustom)
                        .setTitle(getResources().getString(R.string.warning))
                        .setMessage(getResources().getString(R.string.remove_group_alert))
                        .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                removeGroup(String.valueOf(ekip_id));
                            }
                        })
                        .setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
            }
        });

        remove_group_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new androidx.appcompat.app.AlertDialog.Builder(ChooseContactsActivity.this, R.style.AlertDialogCustom)
                        .setTitle(getResources().getString(R.string.warning))
                        .setMessage(getResources().getString(R.string.remove_group_alert))
                        .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                removeGroup(String.valueOf(ekip_id));
                            }
                        })
                        .setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
            }
        });

        lock_ekip_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every toggle posts a status change for the current ekip_id, including one caused
                // by setChecked in code.
                changeLockEkipStatus(isChecked);
            }
        });

        notify_ekip_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                changeInOutAlertStatus(isChecked);
            }
        });

        // get ekip members
        if (ekip_id != 0) {
            // Only an existing group has members to load. This request and the followers request
            // below run independently, and each response marks matches in the other list, so
            // selections show whichever reply arrives first.
            getEkipMembers(search_box.getText().toString().trim());
        }

        /// for both situations (first time or update)
        fetchContacts(search_box.getText().toString().trim());
    }

    /**
     * Finds the row with the same id and replaces it with the given object after setting its
     * action to 2, so the list and the chosen grid can then hold the same instance. Only the first
     * match changes, and nothing happens if the id is not listed.
     */
    private void showContactSelected(Contact contact) {
        for (int i = 0; i < contacts_list.size(); i++) {
            if (contacts_list.get(i).getId().equals(contact.getId())) {
                contact.setAction(2);
                contacts_list.set(i, contact);
                contactAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Removes the contact from the grid. If a row with its id is shown, the same object goes back
     * into that row with action 1 so it can be tapped again; a member not in the loaded pages only
     * leaves the grid.
     */
    private void removeContactFromChosenList(Contact contact) {

        // remove from choosen_list
        choosen_list.remove(contact);
        choosenAdapter.notifyDataSetChanged();

        // show in contact_list
        for (int i = 0; i < contacts_list.size(); i++) {
            if (contacts_list.get(i).getId().equals(contact.getId())) {
                contact.setAction(1);
                contacts_list.set(i, contact);
                contactAdapter.notifyDataSetChanged();
                break;
            }
        }

    }

    /**
     * Adds only when the contact is not already present, as judged by Contact equality. Action 0
     * is set here, and the click handler then sets 2 through showContactSelected.
     */
    private void addContactToChosenList(Contact contact) {

        // if does not exist in choosen_list, then add it
        if (!choosen_list.contains(contact)) {

            // remove from contact_list
            contact.setAction(0);

            // add to choosen_list
            choosen_list.add(contact);
            choosenAdapter.notifyDataSetChanged();
            // Past nine tiles, the grid gets a fixed height from the choosen_list_height dimen,
            // scaled by screen height over 2094 like the search bar.
            if (choosen_list.size() > 9) {
                int list_height = (int) (getResources().getDimension(R.dimen.choosen_list_height) * MyApplication.displayMetrics.heightPixels / 2094);
                LinearLayout.LayoutParams choose_list_params = (LinearLayout.LayoutParams) choosenRecyclerView.getLayoutParams();
                choose_list_params.height = list_height;
                choosenRecyclerView.setLayoutParams(choose_list_params);
            }
        }
    }

    private void playSound(int id) {
        SoundPoolManager.playSound(id, 0);
    }

    /**
     * Posts to FOLLOWER_LIST for the signed-in user with offset, token and filter, and appends
     * each returned follower with action 1. Without a connection it returns after a snackbar and
     * leaves is_loading as the caller set it.
     */
    private void fetchContacts(String filter) {

        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }

        // Updated before the request goes out, so it holds the filter even if the request then
        // fails.
        searched_name = filter;
        String endPoint = EndPoints.FOLLOWER_LIST.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());
        StringRequest strReq = new StringRequest(Request.Method.POST,
                endPoint, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if (MyApplication.show_logs)
                    Log.e("Iran_Mafia", "getContactList response " + response);

                try {
                    JSONObject obj = new JSONObject(response);

                    // check for error flag
                    if (obj.getBoolean("error") == false) {

                        // looping json array
                        JSONArray contacts = obj.getJSONArray("followers");

                        // An empty array shows not-found only for a typed search; for a plain
                        // empty page nothing changes.
                        if (contacts.length() > 0) {
                            for (int i = 0; i < contacts.length(); i++) {

                                JSONObject contactArray = (JSONObject) contacts.get(i);
                                String user_id = contactArray.getString("user_id");
                                String name = contactArray.getString("name");
                                Integer level = contactArray.getInt("level");

                                Contact new_contact = new Contact();
                                new_contact.setId(user_id);
                                new_contact.setName(name);
                                new_contact.setLevel(level);
                                // show from contact list
                                new_contact.setAction(1);

                                // a: mark as selected if already in choosen_list
                                // b: when filtering, move it to the top of choosen_list
                                if (ekip_id != 0) {
                                    // When editing, a follower who is already chosen is marked 2.
                                    // With a non-empty filter, the chosen entry is replaced by
                                    // this new object and moved to index 0, so filtered matches
                                    // lead the grid and share their object with the list.
                                    for (int j = 0; j < choosen_list.size(); j++) {
                                        if (choosen_list.get(j).getId().equals(user_id)) {
                                            new_contact.setAction(2);
                                            if (!filter.equals("")) {
                                                choosen_list.remove(j);
                                                choosen_list.add(0, new_contact);
                                            }
                                            break;
                                        }
                                    }
                                    if (!filter.equals("")) {
                                        choosenAdapter.notifyDataSetChanged();
                                    }
                                }
                                // Rows are only appended here; a new search relies on the caller
                                // having cleared contacts_list first.
                                contacts_list.add(new_contact);
                            }
                            contactAdapter.notifyDataSetChanged();
                            is_loading = false;
                        } else if (is_searching) {
                            showSnackbar(getResources().getString(R.string.not_found_name));
                        }
                    }
                    // Cleared after any parsed reply, including one whose error flag is set.
                    is_searching = false;
                } catch (JSONException e) {
                    // Clears both flags so scrolling or searching can try again after a malformed
                    // reply.
                    is_loading = false;
                    is_searching = false;
                    showSnackbar(getResources().getString(R.string.problem_connecting_server));
                    Log.e("Iran_Mafia", "json parsing error: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request clears both flags so scrolling or searching can retry.
                is_loading = false;
                is_searching = false;
                NetworkResponse response = error.networkResponse;
                Log.e("Iran_Mafia", "Volley error: " + error.getMessage() + ", code: " + response);
                showSnackbar(getResources().getString(R.string.problem_connecting_server));
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting parameters
                Map<String, String> params = new HashMap<String, String>();

                // getParams runs when Volley builds the request, so the offset is the list size at
                // send time: 0 right after a clear, and 20 once 20 rows have arrived.
                params.put("offset", String.valueOf(contacts_list.size()));
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                params.put("filter", filter);

                return params;
            }

        };

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    /**
     * Posts to EKIP_MEMBERS_LIST for ekip_id. On success it rebuilds choosen_list and
     * initial_member_ids from the returned members, marks any loaded follower rows as chosen and
     * applies the server's lock state. The filter is forwarded unchanged as a parameter.
     */
    private void getEkipMembers(String filter) {

        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }

        String endPoint = EndPoints.EKIP_MEMBERS_LIST.replace("_ID_", String.valueOf(ekip_id));
        StringRequest strReq = new StringRequest(Request.Method.POST,
                endPoint, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if (MyApplication.show_logs)
                    Log.e("Iran_Mafia", "get all user members response " + response);

                try {
                    JSONObject obj = new JSONObject(response);

                    // check for error flag
                    if (obj.getBoolean("error") == false) {

                        // looping json array
                        JSONArray members = obj.getJSONArray("members");

                        // clear ids
                        choosen_list.clear();
                        // choosen_list and initial_member_ids are cleared and refilled
                        // together, so the diff in create_group compares against exactly what
                        // the server returned, an empty members array too.
                        initial_member_ids.clear();

                        if (members.length() > 0) {

                            for (int i = 0; i < members.length(); i++) {

                                JSONObject contactArray = (JSONObject) members.get(i);
                                String user_id = contactArray.getString("user_id");
                                String name = contactArray.getString("name");
                                Integer level = contactArray.getInt("level");

                                Contact new_contact = new Contact();
                                new_contact.setId(user_id);
                                new_contact.setName(name);
                                new_contact.setLevel(level);
                                // show from contact list
                                new_contact.setAction(1);

                                // add to choosen_list and remember as initial member
                                choosen_list.add(new_contact);
                                initial_member_ids.add(user_id);

                                // mark as selected in contacts_list
                                for (int j = 0; j < contacts_list.size(); j++) {
                                    // Only a follower row that is already loaded gets marked.
                                    // showContactSelected then swaps in new_contact, so the row
                                    // and the tile share one object.
                                    if (contacts_list.get(j).getId().equals(user_id)) {
                                        showContactSelected(new_contact);
                                        Log.e("Iran_Mafia", "onResponse: contact:" + name);
                                        break;
                                    }
                                }
                            }
                            // Applies the same fixed-height rule as addContactToChosenList once
                            // more than nine members are listed.
                            if (choosen_list.size() > 9) {
                                int list_height = (int) (getResources().getDimension(R.dimen.choosen_list_height) * MyApplication.displayMetrics.heightPixels / 2094);
                                LinearLayout.LayoutParams choose_list_params = (LinearLayout.LayoutParams) choosenRecyclerView.getLayoutParams();
                                choose_list_params.height = list_height;
                                choosenRecyclerView.setLayoutParams(choose_list_params);
                            }
                            is_loading = false;

                        } else if (is_searching) {
                            showSnackbar(getResources().getString(R.string.not_found_name));
                        }
                        // The grid is notified even when the array is empty, so a group with no
                        // members shows an empty grid.
                        choosenAdapter.notifyDataSetChanged();


                        // check lock_ekip
                        if (obj.has("is_lock")) {
                            boolean is_lock = obj.getBoolean("is_lock");
                            // The listener is attached by now, so if is_lock differs from the
                            // current switch state this also calls changeLockEkipStatus.
                            lock_ekip_switch.setChecked(is_lock);
                        }
                    }
                } catch (JSONException e) {
                    // On a malformed reply the lists keep whatever the clear and loop above had
                    // already done before the exception.
                    showSnackbar(getResources().getString(R.string.problem_connecting_server));
                    Log.e("Iran_Mafia", "json parsing error: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse response = error.networkResponse;
                Log.e("Iran_Mafia", "Volley error: " + error.getMessage() + ", code: " + response);
                showSnackbar(getResources().getString(R.string.problem_connecting_server));
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting parameters
                Map<String, String> params = new HashMap<String, String>();

                params.put("user_id", MyApplication.getInstance().getPrefManager().getUser().getId());
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                params.put("filter", filter);

                return params;
            }

        };

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    /**
     * Adds a fixed gap to the right of every item; it is used only on the chosen grid.
     */
    public class HorizantalSpaceItemDecoration extends RecyclerView.ItemDecoration {

        private final int horizantalSpaceWidth;

        public HorizantalSpaceItemDecoration(int horizantalSpaceWidth) {
            this.horizantalSpaceWidth = horizantalSpaceWidth;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.right = horizantalSpaceWidth;
        }
    }

    /**
     * Adds a fixed gap below every item; it is used on both lists.
     */
    public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

        private final int verticalSpaceHeight;

        public VerticalSpaceItemDecoration(int verticalSpaceHeight) {
            this.verticalSpaceHeight = verticalSpaceHeight;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = verticalSpaceHeight;
        }
    }

    /**
     * Posts the image, name, group id and id lists to CREATE_GROUP; a group_id of 0 creates a
     * group, and any other id updates it. The progress dialog blocks input until a reply or
     * failure hides it, and the server's message is shown in a dialog in both outcomes.
     */
    private void createGroup(String compressed_image, String group_name, String added_ids, String removed_ids) {

        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }
        showDialog();
        String endPoint = EndPoints.CREATE_GROUP.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());
        StringRequest strReq = new StringRequest(Request.Method.POST,
                endPoint, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    hideDialog();
                    JSONObject obj = new JSONObject(response);
                    if (!obj.getBoolean("error")) {
                        GeneralDialogFragment.newInstance(
                                        37,
                                        obj.getString("message"),
                                        getResources().getString(R.string.warning),
                                        R.layout.dialog_alert_on_button)
                                .show(getSupportFragmentManager(), "dialog");
                        int result = obj.getInt("result");
                        // A result of 1 switches the screen to the returned id and reloads
                        // members, so initial_member_ids matches the server for the next diff. It
                        // also stores the id, name and image as this activity's result.
                        if (result == 1) {
                            ekip_id = Integer.parseInt(obj.getString("ekid"));
                            getEkipMembers("");
                            // The messenger list opens the ekip's chat with this when the screen closes.
                            setResult(MessengerListActivity.CREATE_GROUP_RESULT, new Intent().putExtra("ekid", obj.getString("ekid"))
                                    .putExtra("name", group_name).putExtra("image", obj.optString("image")));
                        }
                    } else {
                        GeneralDialogFragment.newInstance(
                                        37,
                                        obj.getString("message"),
                                        getResources().getString(R.string.warning),
                                        R.layout.dialog_alert_on_button)
                                .show(getSupportFragmentManager(), "dialog");
                    }
                } catch (JSONException e) {
                    hideDialog();
                    showSnackbar(getResources().getString(R.string.problem_connecting_server));
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                hideDialog();
                showSnackbar(getResources().getString(R.string.problem_connecting_server));
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                params.put("image", compressed_image);
                params.put("name", group_name);
                // Read when the request is built, so it is the id current at send time: 0 for a
                // first save.
                params.put("group_id", String.valueOf(ekip_id));
                params.put("added_ids", added_ids);
                params.put("removed_ids", removed_ids);

                return params;
            }

        };

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    /**
     * Posts the id to REMOVE_GROUP and closes the screen on success. The parameter shadows the
     * field of the same name, and a reply with the error flag set leaves the screen open.
     */
    private void removeGroup(String ekip_id) {

        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }
        String endPoint = EndPoints.REMOVE_GROUP.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());
        StringRequest strReq = new StringRequest(Request.Method.POST,
                endPoint, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                if (MyApplication.show_logs)
                    Log.e("Iran_Mafia", "remove group response " + response);

                try {
                    JSONObject obj = new JSONObject(response);

                    // check for error flag
                    if (obj.getBoolean("error") == false) {
                        // return to contacts screen
                        showSnackbar(getResources().getString(R.string.operation_done));
                        finish();
                    }
                } catch (JSONException e) {
                    showSnackbar(getResources().getString(R.string.problem_connecting_server));
                    Log.e("Iran_Mafia", "json parsing error: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse response = error.networkResponse;
                Log.e("Iran_Mafia", "Volley error: " + error.getMessage() + ", code: " + response);
                showSnackbar(getResources().getString(R.string.problem_connecting_server));
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting parameters
                Map<String, String> params = new HashMap<String, String>();

                params.put("ekip_id", ekip_id);
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());

                return params;
            }

        };

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    /**
     * Both dialog callbacks are empty, so the message dialogs this screen shows need no follow-up.
     */
    @Override
    public void onCancelClicked(GeneralDialogFragment dialog, String result, int id) {

    }

    @Override
    public void onOkClicked(GeneralDialogFragment dialog, String result, int id) {

    }

    /**
     * Posts the requested notify state as "1" or "0" to SET_ALERT_EKIP_STATUS. If no request can
     * be made, or it fails or cannot be parsed, the switch returns to in_out_alert.
     */
    private void changeInOutAlertStatus(boolean checked) {

        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            notify_ekip_switch.setChecked(in_out_alert);
            return;
        }

        // The group id goes into the URL and the user id into the body.
        String endPoint = EndPoints.SET_ALERT_EKIP_STATUS.replace("_ID_", String.valueOf(ekip_id));
        StringRequest strReq = new StringRequest(Request.Method.POST,
                endPoint, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                if (MyApplication.show_logs)
                    Log.e("Iran_Mafia", "change alert ekip status response " + response);

                try {
                    JSONObject obj = new JSONObject(response);

                    // check for error flag
                    if (obj.getBoolean("error") == false) {

                        // show dialog
                        GeneralDialogFragment.newInstance(
                                        0,
                                        obj.getString("message"),
                                        "info",
                                        R.layout.dialog_alert)
                                .show(getSupportFragmentManager(), "dialog");

                        // check result
                        if (!obj.getBoolean("result")) {
                            // last status
                            notify_ekip_switch.setChecked(checked);
                        } else {
                            // current status
                            notify_ekip_switch.setChecked(in_out_alert);
                        }
                    }
                } catch (JSONException e) {
                    showSnackbar(getResources().getString(R.string.problem_connecting_server));
                    notify_ekip_switch.setChecked(in_out_alert);
                    Log.e("Iran_Mafia", "json parsing error: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse response = error.networkResponse;
                notify_ekip_switch.setChecked(in_out_alert);
                Log.e("Iran_Mafia", "Volley error: " + error.getMessage() + ", code: " + response);
                showSnackbar(getResources().getString(R.string.problem_connecting_server));
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting parameters
                Map<String, String> params = new HashMap<String, String>();

                params.put("user_id", MyApplication.getInstance().getPrefManager().getUser().getId());
                params.put("is_checked", checked ? "1" : "0");
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());

                return params;
            }

        };

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    /**
     * Follows the same flow as changeInOutAlertStatus for the lock switch, posting to
     * SET_LOCK_EKIP_STATUS and falling back to lock_ekip.
     */
    private void changeLockEkipStatus(boolean checked) {

        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            lock_ekip_switch.setChecked(lock_ekip);
            return;
        }

        String endPoint = EndPoints.SET_LOCK_EKIP_STATUS.replace("_ID_", String.valueOf(ekip_id));
        StringRequest strReq = new StringRequest(Request.Method.POST,
                endPoint, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                if (MyApplication.show_logs)
                    Log.e("Iran_Mafia", "change lock ekip status response " + response);

                try {
                    JSONObject obj = new JSONObject(response);

                    // check for error flag
                    if (obj.getBoolean("error") == false) {

                        // show dialog
                        GeneralDialogFragment.newInstance(
                                        0,
                                        obj.getString("message"),
                                        "info",
                                        R.layout.dialog_alert)
                                .show(getSupportFragmentManager(), "dialog");

                        // check result
                        if (!obj.getBoolean("result")) {
                            // last status
                            lock_ekip_switch.setChecked(checked);
                        } else {
                            // current status
                            lock_ekip_switch.setChecked(lock_ekip);
                        }
                    }
                } catch (JSONException e) {
                    showSnackbar(getResources().getString(R.string.problem_connecting_server));
                    lock_ekip_switch.setChecked(lock_ekip);
                    Log.e("Iran_Mafia", "json parsing error: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse response = error.networkResponse;
                lock_ekip_switch.setChecked(lock_ekip);
                Log.e("Iran_Mafia", "Volley error: " + error.getMessage() + ", code: " + response);
                showSnackbar(getResources().getString(R.string.problem_connecting_server));
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting parameters
                Map<String, String> params = new HashMap<String, String>();

                params.put("user_id", MyApplication.getInstance().getPrefManager().getUser().getId());
                params.put("is_checked", checked ? "1" : "0");
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());

                return params;
            }

        };

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    /**
     * From Android 10 (API 29) it reports the permission as granted without checking; below that,
     * both read and write storage must be granted.
     */
    private boolean checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Log.i("Iran_Mafia", "checkStoragePermission: more equal than 29");
            return true;
        }
        return ContextCompat.checkSelfPermission(ChooseContactsActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(ChooseContactsActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * From API 23 the platform dialog is used and answered in onRequestPermissionsResult. Below
     * that, Dexter is used, and its returned value is not read here.
     */
    private void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_REQUEST);
        } else {
            requestPermission();
        }
    }

    /**
     * The Dexter result is collected in a one-element array because the anonymous listener cannot
     * assign a local variable. The method returns whatever the array holds when check() returns,
     * which is false unless the listener has already run.
     */
    private Boolean requestPermission() {
        final boolean[] granted = new boolean[1];
        Dexter.withActivity(ChooseContactsActivity.this)
                .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {
                            Log.i("Iran_Mafia", "onPermissionsChecked:All permissions are granted by user!");
                            granted[0] = true;
                        }

                        // check for permanent denial of any permission
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            granted[0] = false;
                            Log.i("Iran_Mafia", "onPermissionsChecked:All permissions are not granted by user!");
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues the request without showing a rationale.
                        token.continuePermissionRequest();
                    }
                })
                .withErrorListener(new PermissionRequestErrorListener() {
                    @Override
                    public void onError(DexterError error) {
                        Log.i("Iran_Mafia", "onError:Some Error! ");
                        granted[0] = false;
                    }
                })
                .onSameThread()
                .check();
        return granted[0];

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case STORAGE_REQUEST:
                // Only the first result, the write permission because it was requested first,
                // decides the outcome; a denial shows the no-gallery snackbar.
                if (grantResults.length > 0) {
                    boolean writeStorageaccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    if (writeStorageaccepted) {
                        Log.i("Iran_Mafia", "writeStorageaccepted accepted");
                    }
                    if (!writeStorageaccepted) {
                        showSnackbar(getResources().getString(R.string.dont_access_to_gallery));
                    }
                }
                break;
        }
    }

    /**
     * Opens the system image picker. If starting it throws, for example because no activity
     * handles the intent, both a dialog and a snackbar ask for gallery access.
     */
    public void choosePhotoFromGallary() {
        try {
            Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(galleryIntent, GALLERY);
        } catch (Exception e) {
            GeneralDialogFragment.newInstance(
                            0,
                            getResources().getString(R.string.allow_access_to_gallery_and_try_again),
                            "info",
                            R.layout.dialog_alert)
                    .show(getSupportFragmentManager(), "dialog");
            showSnackbar(getResources().getString(R.string.dont_access_to_gallery));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 0 is RESULT_CANCELED, so a cancelled pick keeps the current image.
        if (resultCode == 0)
            return;

        try {

            if (requestCode == GALLERY) {

                // The decoded image is scaled so its longer side is at most 150 px, keeping the
                // ratio with integer division: 600x300 becomes 150x75, 300x600 becomes 75x150, and
                // 120x90 stays as it is.
                Bitmap bitmap = ImagePicker.getImageFromResult(this, resultCode, data, null);
                // compress bitmap
                int width = bitmap.getWidth(), height = bitmap.getHeight();
                final int maxSize = 150;
                if (width > maxSize || height > maxSize) {
                    if (width > height) {
                        height = (maxSize * height) / width;
                        width = maxSize;
                    } else {
                        width = (maxSize * width) / height;
                        height = maxSize;
                    }
                }
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                // show picture
                Glide.with(this).clear(image_group);

                // Glide is cleared first so a pending load of the server image cannot replace the
                // picked bitmap. Any exception while decoding or scaling is swallowed, and the old
                // image stays.
                image_group.setImageBitmap(bitmap);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Encodes as JPEG and returns Base64 with DEFAULT flags, which wraps the text with line
     * breaks. This string is the "image" parameter that createGroup sends.
     */
    private String compressImg(Bitmap bitmap) {
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bao);//compress to 80% of original image quality
        byte[] ba = bao.toByteArray();
        return Base64.encodeToString(ba, Base64.DEFAULT);
    }

    /**
     * Builds a 16-character string with each character drawn from the 62 letters and digits.
     * nextFloat stays below 1, so the index always stays inside the string.
     */
    protected String getImageName() {
        StringBuilder sb = new StringBuilder();
        Random rand = new Random();
        while (sb.length() < 16) { // length of the random string.
            String choises = "AaBbCcDdEeFfGgHhIiJjKkLlMmNnOoPpQqRrSsTtUuVvWwXxYyZz1234567890";
            sb.append(choises.charAt((int) (rand.nextFloat() * choises.length())));
        }
        String saltStr = sb.toString();
        return saltStr;
    }

    /**
     * Shows a long snackbar on the root layout with the app typeface and black text. Passing a
     * null listener to setAction leaves the snackbar without an action button.
     */
    private void showSnackbar(String txt) {
        Snackbar snk;
        snk = Snackbar.make(
                findViewById(R.id.ContactListMain),
                txt,
                Snackbar.LENGTH_LONG
        ).setAction("Action", null);

        View snackbarView = snk.getView();
        snackbarView.setBackgroundColor(getResources().getColor(R.color.no_color));
        TextView txtview = snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);
        txtview.setTypeface(MyApplication.tf);
        txtview.setTextColor(getResources().getColor(R.color.black));
        snk.show();
    }

}
