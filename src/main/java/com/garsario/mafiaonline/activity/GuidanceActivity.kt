/*
 * Builds a static in-app guide screen of collapsible cards, three of which hold grids of roles,
 * last moves and level badges that open detail dialogs or external links. onCreate inflates the
 * binding, then loadData fills three in-memory lists, setupAllSections binds every card and
 * creates grid adapters over those lists, and getVideoLinks sends an asynchronous request whose
 * response patches role links. The lists and the roles adapter are shared state: the network
 * callback writes links into rolesList and refreshes rolesAdapter, so it must run only after the
 * roles card is set up. Item taps find the tapped entry by its adapter position in the same list
 * the adapter was built from.
 */
package com.garsario.mafiaonline.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.transition.TransitionManager
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager

import com.android.volley.Request
import com.android.volley.toolbox.StringRequest
import com.garsario.mafiaonline.R
import com.garsario.mafiaonline.adapter.RolesExplainsAdapter
import com.garsario.mafiaonline.app.EndPoints
import com.garsario.mafiaonline.app.MyApplication
import com.garsario.mafiaonline.databinding.ActivityGuidance2Binding
import com.garsario.mafiaonline.databinding.ItemGuidanceCardBinding
import com.garsario.mafiaonline.helper.GeneralDialogFragment
import com.garsario.mafiaonline.model.Roles

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Activity hosting the guide; apart from passing savedInstanceState to super it keeps no saved
 * state, so each creation rebuilds the lists, the cards and the network request from scratch.
 */
class GuidanceActivity : AppCompatActivity() {

    /**
     * Assigned first thing in onCreate; every helper reads views through it, so none of them may
     * run before that assignment or the lateinit access throws.
     */
    private lateinit var binding: ActivityGuidance2Binding
    /**
     * Fade-and-slide-up animation loaded in onCreate and started on the scroll view; it stays null
     * until then.
     */
    var animation: Animation? = null

    /**
     * Typeface read from the application class when the activity object is constructed, then
     * applied to the screen title and to every card title.
     */
    private val tf: Typeface = MyApplication.tf
    /**
     * Role entries built by loadData; getVideoLinks later writes server links into matching
     * entries, and the roles grid click looks entries up here by position, so its order must match
     * what the adapter shows.
     */
    private val rolesList = ArrayList<Roles>()
    /**
     * Assigned only by the roles branch of setupCard; getVideoLinks calls notifyDataSetChanged on
     * it, which throws if the roles card has not been set up first.
     */
    private lateinit var rolesAdapter: RolesExplainsAdapter
    /**
     * Last-move entries; their adapter is held only in a local variable, so nothing refreshes that
     * grid after it is created.
     */
    private val lastMoveList = ArrayList<Roles>()
    /**
     * Adapter for the levels grid, created in the levels branch of setupCard.
     */
    private lateinit var levelsAdapter: RolesExplainsAdapter
    /**
     * Level badge entries; tapping one always opens a dialog with its name and explanation.
     */
    private val levelsList = ArrayList<Roles>()

    /**
     * Sets the window look, the entry animation and the preference flag before building content;
     * the four setup calls at the end depend on running in this order.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGuidance2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        // Applied only on API 26 and above; older devices keep their default navigation bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.navigationBarColor = resources.getColor(R.color.red_navigation)
        }

        // Forces left-to-right layout for the whole window regardless of the device locale, so
        // card headers and grids keep the same arrangement under a right-to-left language.
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR

        // The scroll view gets this view animation while setupHeader also runs a property
        // animation on its alpha, so both act on the same view at start-up.
        animation = AnimationUtils.loadAnimation(this, R.anim.anim_fade_slide_up)
        // Started right after setContentView, before any content has been bound into the cards.
        binding.guidScrollView.startAnimation(animation)

        // Mark the guidance attention as seen
        MyApplication.getInstance().prefManager.setShowGuidAttention(true)

        // Touches only header views and the scroll view, not the lists, so it can run before
        // loadData.
        setupHeader()
        // Fills the three lists before setupAllSections builds adapters on them, so the grids have
        // their items at first layout without any extra notify.
        loadData()
        // Creates rolesAdapter, which the response handler of getVideoLinks relies on; keep this
        // call ahead of getVideoLinks.
        setupAllSections()
        // Fires an asynchronous request; its response arrives later and updates role links in
        // place.
        getVideoLinks()
    }

    /**
     * Styles the title, wires the back button and fades the scroll content in.
     */
    private fun setupHeader() {
        binding.guidanceMainTitle.typeface = tf
        // Closes the activity, returning to whatever screen started it.
        binding.guidanceBackBtn.setOnClickListener { finish() }

        // Scroll animation
        binding.guidScrollView.alpha = 0f
        // Starts from the alpha of 0 set just above and reaches full opacity over 400 ms; without
        // that reset the fade would have nothing to animate.
        binding.guidScrollView.animate()
            .alpha(1f)
            .setDuration(400)
            .start()
    }

    /**
     * Binds each card in turn; cards with a body string show formatted text, while the three
     * flagged cards pass 0 and show a grid instead.
     */
    private fun setupAllSections() {
        // Each call passes the card binding, the title string, the body string (0 for none) and
        // the header icon.
        setupCard(binding.cardGameExp, R.string.explainsOfGame, R.string.guid_explains1, R.drawable.num_game)

        setupCard(binding.dayNightStatus, R.string.day_night_status, R.string.guid_explains5, R.drawable.waiting)

        // Body 0 hides the text view; the isRoles flag makes this card show the three-column roles
        // grid and assigns rolesAdapter.
        setupCard(binding.cardRoles, R.string.roles, 0, R.drawable.stories_frame, isRoles = true)

        // Last-move grid card; its adapter is not kept in a field.
        setupCard(binding.cardLastMoves, R.string.last_move_cards, 0, R.drawable.lm_default, isLastMoves = true)

        setupCard(binding.cardViewer, R.string.viewer_button_desc, R.string.guid_viewer_txt_exp,
            R.drawable.t_viewr_icon)

        setupCard(binding.cardRoomsDiff, R.string.rooms_difference, R.string.room_difference1,
            R.drawable.yellow_hat)

        setupCard(binding.cardLaby, R.string.laby_title, R.string.guid_laby_txt_exp, R.drawable.following)

        setupCard(binding.cardVoiceRoom, R.string.voice_room, R.string.guid_voice_room_exp, R.drawable.record_icon)

        // The user-tier, team and tip cards all take the plain text path with no grid.
        setupCard(binding.cardVip, R.string.especial_user_title, R.string.especial_user_txt_exp, R.drawable.vip_hat)
        setupCard(binding.cardCip, R.string.cip_user_title, R.string.cip_user_txt_exp, R.drawable.cip_hat)
        setupCard(binding.cardPrem, R.string.premium_user_text, R.string.premium_user_txt_exp, R.drawable.premium_hat)
        setupCard(binding.cardEkip, R.string.leaders_ekips, R.string.ekip_txt_exp, R.drawable.t_show_roles_icon2)
        setupCard(binding.cardTip, R.string.tip, R.string.tip_txt_exp, R.drawable.tip_icon)

        // Level badges card with a four-column grid; taps always open a dialog, never a link.
        setupCard(binding.cardLevel, R.string.level, 0, R.drawable.ic_level_40k, isLevels = true)

        // Text-only card; its body goes through the same HTML and link handling as every other
        // body string.
        setupCard(binding.cardWinning, R.string.calculate_best, R.string.how_calculate_best_exp,
            R.drawable.t_ic_best_players2)
        setupCard(binding.cardRepute, R.string.repute, R.string.reputations_list_exp, R.drawable.star_icon)

        // Rules, privacy and error-report cards are plain text cards; any web URL in their text is
        // made tappable by setupCard.
        setupCard(binding.cardRules, R.string.game_rules, R.string.game_rule1, R.drawable.terms_condition)
        setupCard(binding.cardPrivacy, R.string.privacy_policy, R.string.privacy_text, R.drawable.last_will)
        setupCard(binding.cardReportError, R.string.report_error, R.string.please_report_error, R.drawable.report)
    }

    /**
     * Fills one reusable card layout: title, icon, optional HTML body, optional grid, and a header
     * tap that toggles the body. The three Boolean flags pick which grid, if any, is built; the
     * roles branch also initialises the rolesAdapter field.
     */
    private fun setupCard(
        cardBinding: ItemGuidanceCardBinding,
        titleRes: Int,
        contentRes: Int,
        iconRes: Int,
        isRoles: Boolean = false,
        isLastMoves: Boolean = false,
        isLevels: Boolean = false
    ) {
        // Set title
        cardBinding.titleText.text = getString(titleRes)
        // Same typeface as the screen title.
        cardBinding.titleText.typeface = tf
        // Applied unconditionally, so every call must pass a valid drawable id.
        cardBinding.iconImage.setImageResource(iconRes)

        // Set content
        if (contentRes != 0) {
            // 0 stands for "no body text", so a real string resource id is required to reach this
            // branch.
            val htmlText = getString(contentRes)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // HTML parsing treats plain newlines as whitespace, so they become <br /> tags
                // first to keep the line breaks written in the string resource; for example "a\nb"
                // becomes "a<br />b" and renders on two lines.
                cardBinding.contentText.text = Html.fromHtml(htmlText.replace("\n", "<br />"), Html.FROM_HTML_MODE_LEGACY)
            } else {
                // Path for devices below API 24, using the one-argument fromHtml that API 24
                // deprecated in favour of the flag-taking form above.
                cardBinding.contentText.text = Html.fromHtml(htmlText.replace("\n", "<br />"))
            }
            // Lets anchor tags from the HTML respond to taps; without it links render but do
            // nothing.
            cardBinding.contentText.movementMethod = LinkMovementMethod.getInstance()
            // Also asks the text view to detect bare web URLs in the text.
            cardBinding.contentText.setAutoLinkMask(Linkify.WEB_URLS)
            // Link color used for both HTML anchors and detected URLs.
            cardBinding.contentText.setLinkTextColor(Color.parseColor("#FFD700"))
        } else {
            // Cards with no text body collapse the text view entirely so it takes no space.
            cardBinding.contentText.visibility = View.GONE
        }

        // Setup RecyclerView for special sections
        if (isRoles || isLastMoves || isLevels) {
            // Grids stay hidden in the layout unless one of the three flags is set.
            cardBinding.recyclerView.visibility = View.VISIBLE

            // Only the first true flag wins, in the order roles, last moves, levels; each call
            // site passes at most one of them.
            when {
                isRoles -> {
                    // The three grids share one adapter class and item layout and differ by the
                    // string argument ("roles", "last_move", "level"); the click lambda receives
                    // the tapped view and its position.
                    rolesAdapter = RolesExplainsAdapter(
                        this,
                        R.layout.list_roles_guid,
                        "roles",
                        rolesList,
                        MyApplication.displayMetrics.widthPixels
                    ) { view, i ->
                        handleItemClick(rolesList[i], view.id)
                    }
                    // Three items per row.
                    cardBinding.recyclerView.layoutManager = GridLayoutManager(this, 3)
                    cardBinding.recyclerView.adapter = rolesAdapter
                }
                isLastMoves -> {
                    // Clicks go through handleItemClick with the last-move entry at the tapped
                    // position.
                    val adapter = RolesExplainsAdapter(
                        this,
                        R.layout.list_roles_guid,
                        "last_move",
                        lastMoveList,
                        MyApplication.displayMetrics.widthPixels
                    ) { view, i -> handleItemClick(lastMoveList[i], view.id) }
                    // Three per row, like the roles grid.
                    cardBinding.recyclerView.layoutManager = GridLayoutManager(this, 3)
                    cardBinding.recyclerView.adapter = adapter
                }
                isLevels -> {
                    // Level taps skip handleItemClick and always show the dialog, ignoring which
                    // child view was tapped.
                    levelsAdapter = RolesExplainsAdapter(
                        this,
                        R.layout.list_roles_guid,
                        "level",
                        levelsList,
                        MyApplication.displayMetrics.widthPixels
                    ) { _, i ->
                        val dialog = GeneralDialogFragment.newInstance(
                            53,
                            levelsList[i].explain, levelsList[i].name,
                            R.layout.dialog_one_button_long
                        )
                        // Shown under the tag "dialog", the same tag the other dialogs on this
                        // screen use.
                        dialog.show(supportFragmentManager, "dialog")
                    }
                    // Four items per row, denser than the other two grids.
                    cardBinding.recyclerView.layoutManager = GridLayoutManager(this, 4)
                    cardBinding.recyclerView.adapter = levelsAdapter
                }
            }
        }

        // Toggle visibility with animation
        cardBinding.headerLayout.setOnClickListener {
            // Records the current layout so the visibility change below is animated;
            // beginDelayedTransition takes a ViewGroup, hence the cast of the container.
            TransitionManager.beginDelayedTransition(binding.guideParentContainer as ViewGroup)
            // Read before toggling, so isVisible means the body was open before this tap.
            val isVisible = cardBinding.contentLayout.visibility == View.VISIBLE
            // Example: an open body becomes GONE, a closed one becomes VISIBLE.
            cardBinding.contentLayout.visibility = if (isVisible) View.GONE else View.VISIBLE

            // Scrolls only on expand; collapsing leaves the scroll position where it was.
            if (!isVisible) {
                // Posted so the scroll runs after the next layout pass, once the expanded card's
                // position has settled.
                binding.guidScrollView.post {
                    // Uses the card root's top, which is measured relative to its parent view.
                    binding.guidScrollView.smoothScrollTo(0, cardBinding.root.top)
                }
            }
        }
    }

    /**
     * Routes a grid tap: tapping the link view of an entry that has a link opens it externally;
     * any other tap, or a link tap on an entry with no link, opens the explanation dialog.
     */
    private fun handleItemClick(role: Roles, viewId: Int) {
        // role.link is null for entries created without a link until getVideoLinks supplies one
        // for their id.
        if (viewId == R.id.linkOfRolesList && role.link != null) {
            // Opens the link with whichever app handles ACTION_VIEW for that URI.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(role.link)))
        } else {
            // Dialog built from the entry's explanation and name with the one-button long layout,
            // the same arguments the levels grid uses.
            val dialog = GeneralDialogFragment.newInstance(
                53,
                role.explain, role.name,
                R.layout.dialog_one_button_long
            )
            // Same tag as every other dialog on this screen.
            dialog.show(supportFragmentManager, "dialog")
        }
    }

    /**
     * Fetches server-side links for roles and writes them into rolesList entries by id; it returns
     * at once when there is no connection, leaving the links from loadData in place.
     */
    private fun getVideoLinks() {
        // No request is made offline, and no later retry is scheduled from here.
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            return
        }

        // This catch covers failures while building or queueing the request, not errors inside the
        // response callbacks.
        try {
            val stringRequest = StringRequest(
                Request.Method.GET,
                EndPoints.GET_VIDEO_LINKS,
                { response ->
                    if (MyApplication.show_logs) {
                        // The response body is logged only when the app's log switch is on.
                        Log.e("Iran_Mafia", "get video links response: $response")
                    }
                    try {
                        // Expects an object with a Boolean "error" and, when that is false, an
                        // array "link_list" of objects holding an integer "role_id" and a string
                        // "role_link"; a missing key raises JSONException.
                        val jObj = JSONObject(response)
                        // When error is true nothing is updated and the grid keeps its links.
                        if (!jObj.getBoolean("error")) {
                            val jRoles: JSONArray = jObj.getJSONArray("link_list")
                            // An empty array means no updates and no refresh.
                            if (jRoles.length() > 0) {
                                for (i in 0 until jRoles.length()) {
                                    val roleObj = jRoles.getJSONObject(i)
                                    // Example: an element {"role_id":3,"role_link":"..."} sets the
                                    // link on the entry created with id 3.
                                    val roleId = roleObj.getInt("role_id")
                                    val roleLink = roleObj.getString("role_link")

                                    // Linear search; the break stops at the first match, so only
                                    // the first entry with a given id is updated, and ids with no
                                    // match are ignored.
                                    for (j in 0 until rolesList.size) {
                                        // Entries whose id is null are skipped.
                                        if (rolesList[j].id != null && rolesList[j].id == roleId) {
                                            rolesList[j].link = roleLink
                                            break
                                        }
                                    }
                                }
                                // Redraws the roles grid once after every element is processed;
                                // Volley delivers responses on the main thread, so touching the
                                // list and adapter here is on the UI thread.
                                rolesAdapter.notifyDataSetChanged()
                            }
                        }
                    } catch (e: JSONException) {
                        // A parse error stops the loop: links already written stay, and the
                        // refresh above is skipped.
                        Log.e("Iran_Mafia", "json parsing error: ${e.message}")
                    }
                },
                { error ->
                    Log.e("Iran_Mafia", "Volley error: ${error.message}")
                })

            // Network failures reach the error listener above and are only logged, so the screen
            // keeps its built-in links.
            MyApplication.getInstance().addToRequestQueue(stringRequest, 0)
        } catch (e: Exception) {
            // Any exception while building or queueing is printed and the screen continues without
            // server links.
            e.printStackTrace()
        }
    }

    /**
     * Rebuilds all three lists from string resources and literals, each entry built from an id, an
     * icon, a name, an explanation, a link or null, and a team number.
     */
    private fun loadData() {
        // Clearing first means a repeated call rebuilds the lists instead of appending duplicates.
        rolesList.clear()
        lastMoveList.clear()
        levelsList.clear()

        // Roles List (team: 1 = mafia, 2 = citizens, 3 = independent)
        rolesList.add(Roles(1, R.drawable.ic_mafia2, getString(R.string.mafia), getString(R.string.ExpOfMafia), getString(R.string.LinkOfMafia), 1))
        // Mafia entries use team 1; getVideoLinks matches server role_id against entry ids, so
        // each id must stay unique within this list.
        rolesList.add(Roles(14, R.drawable.ic_mafia_boss2, getString(R.string.mafia_boss), getString(R.string.ExpOfMafiaBoss), getString(R.string.LinkOfMafiaBoss), 1))
        rolesList.add(Roles(16, R.drawable.ic_mafia_killer, getString(R.string.mafia_killer), getString(R.string.ExpOfMafiaKiller), getString(R.string.LinkOfMafiaKiller), 1))
        rolesList.add(Roles(26, R.drawable.mafia_joker, getString(R.string.mafia_joker), getString(R.string.ExpOfMafiaJoker), getString(R.string.LinkOfMafiaJoker), 1))

        // Citizen entries use team 2.
        rolesList.add(Roles(3, R.drawable.ic_police2, getString(R.string.police), getString(R.string.ExpOfSheriff), getString(R.string.LinkOfSheriff), 2))
        rolesList.add(Roles(4, R.drawable.ic_doctor2, getString(R.string.doctor), getString(R.string.ExpOfDoctor), getString(R.string.LinkOfDoctor), 2))
        rolesList.add(Roles(5, R.drawable.ic_armored2, getString(R.string.armored), getString(R.string.ExpOfArmored), getString(R.string.LinkOfArmored), 2))

        // Grid order is insertion order, so mafia and citizen entries interleave here instead of
        // grouping by team.
        rolesList.add(Roles(28, R.drawable.mafia_wizard, getString(R.string.mafia_wizard), getString(R.string.ExpOfMafiaWizard), getString(R.string.LinkOfMafiaWizard), 1))
        rolesList.add(Roles(105, R.drawable.guard, getString(R.string.guard), getString(R.string.ExpOfGuard), getString(R.string.LinkOfGuard), 2))
        rolesList.add(Roles(12, R.drawable.ic_sniper2, getString(R.string.sniper), getString(R.string.ExpOfSniper), getString(R.string.LinkOfSniper), 2))
        rolesList.add(Roles(30, R.drawable.mafia_doctor, getString(R.string.mafia_doctor), getString(R.string.ExpOfMafiaDoctor), getString(R.string.LinkOfMafiaDoctor), 1))
        rolesList.add(Roles(18, R.drawable.ic_hacker, getString(R.string.hacker), getString(R.string.ExpOfHacker), getString(R.string.LinkOfHacker), 2))
        rolesList.add(Roles(20, R.drawable.ic_genius, getString(R.string.genius), getString(R.string.ExpOfGenius), getString(R.string.LinkOfGenius), 2))
        rolesList.add(Roles(22, R.drawable.gunman, getString(R.string.gunman), getString(R.string.ExpOfGunman), getString(R.string.LinkOfGunman), 2))
        rolesList.add(Roles(24, R.drawable.traitor, getString(R.string.traitor), getString(R.string.ExpOfTraitor), getString(R.string.LinkOfTraitor), 2))
        rolesList.add(Roles(114, R.drawable.mafia_god, getString(R.string.mafia_god), getString(R.string.ExpOfMafiaGod), getString(R.string.LinkOfMafiaGod), 1))

        // resources.getString and getString return the same string; the two forms are mixed
        // without any difference in result.
        rolesList.add(Roles(32, R.drawable.mafia_thief, resources.getString(R.string.mafia_thief), resources.getString(R.string.ExpOfMafiaThief), resources.getString(R.string.LinkOfMafiaThief), 1))
        rolesList.add(Roles(34, R.drawable.mafia_spy, resources.getString(R.string.mafia_spy), resources.getString(R.string.ExpOfMafiaSpy), resources.getString(R.string.LinkOfMafiaSpy), 1))
        rolesList.add(Roles(36, R.drawable.mafia_dynamite, resources.getString(R.string.mafia_dynamite), resources.getString(R.string.ExpOfMafiaDynamite), resources.getString(R.string.LinkOfMafiaDynamite), 1))
        // This role has no built-in link, so its link view falls back to the dialog unless the
        // server supplies a link for its id.
        rolesList.add(Roles(38, R.drawable.mafia_poison, resources.getString(R.string.mafia_poison), resources.getString(R.string.ExpOfMafiaPoison), null, 1))

        rolesList.add(Roles(50, R.drawable.ic_mason, resources.getString(R.string.mason), resources.getString(R.string.ExpOfMason), resources.getString(R.string.LinkOfMason), 2))
        rolesList.add(Roles(52, R.drawable.ic_mayor, resources.getString(R.string.mayor), resources.getString(R.string.ExpOfMayor), resources.getString(R.string.LinkOfMayor), 2))
        rolesList.add(Roles(2, R.drawable.ic_civilian2, resources.getString(R.string.civilian), resources.getString(R.string.ExpOfCivilian), resources.getString(R.string.LinkOfCivilian), 2))
        // From here most roles are created with a null link.
        rolesList.add(Roles(54, R.drawable.hunter, resources.getString(R.string.hunter), resources.getString(R.string.ExpOfHunter), null, 2))

        rolesList.add(Roles(56, R.drawable.investigator, resources.getString(R.string.investigator), resources.getString(R.string.ExpOfInvestigator), null, 2))
        rolesList.add(Roles(58, R.drawable.interrogator, resources.getString(R.string.interrogator), resources.getString(R.string.ExpOfInterrogator), null, 2))
        rolesList.add(Roles(60, R.drawable.constantine, resources.getString(R.string.constantine), resources.getString(R.string.ExpOfConstantine), null, 2))
        rolesList.add(Roles(62, R.drawable.citizen_kane, resources.getString(R.string.kane), resources.getString(R.string.ExpOfKane), null, 2))
        rolesList.add(Roles(68, R.drawable.suspect, resources.getString(R.string.suspect), resources.getString(R.string.ExpOfSuspect), null, 2))
        // Independent Roles
        rolesList.add(Roles(64, R.drawable.nostradamus, resources.getString(R.string.nostradamus), resources.getString(R.string.ExpOfNostradamus), null, 3))
        // Team 3 marks independent roles; all of them start without a link.
        rolesList.add(Roles(66, R.drawable.slaughter, resources.getString(R.string.slaughter), resources.getString(R.string.ExpOfSlaughter), null, 3))
        rolesList.add(Roles(90, R.drawable.zoodiac, resources.getString(R.string.zodiac), resources.getString(R.string.ExpOfZodiac), null, 3))
        rolesList.add(Roles(92, R.drawable.jack_sparrow, resources.getString(R.string.jack_sparrow), resources.getString(R.string.ExpOfJackSparrow), null, 3))
        rolesList.add(Roles(94, R.drawable.professor, resources.getString(R.string.professor), resources.getString(R.string.ExpOfProfessor), null, 3))

        // Last Moves List
        lastMoveList.add(Roles(1, R.drawable.lm_disclosure_identity, resources.getString(R.string.lm_disclosure_identity), resources.getString(R.string.lm_disclosure_identity_desc), null, 0))
        // Last-move entries use team 0 and no link, so every tap on them opens the explanation
        // dialog.
        lastMoveList.add(Roles(2, R.drawable.lm_giving_gun, resources.getString(R.string.lm_giving_gun), resources.getString(R.string.lm_giving_gun_desc), null, 0))
        lastMoveList.add(Roles(3, R.drawable.lm_inquery, resources.getString(R.string.lm_quiery), resources.getString(R.string.lm_quiery_desc), null, 0))
        lastMoveList.add(Roles(5, R.drawable.lm_death_guess, resources.getString(R.string.lm_death_guess), resources.getString(R.string.lm_death_guess_desc), null, 0))
        lastMoveList.add(Roles(6, R.drawable.lm_census, resources.getString(R.string.lm_census), resources.getString(R.string.lm_census_desc), null, 0))
        lastMoveList.add(Roles(7, R.drawable.lm_dynamite, resources.getString(R.string.lm_dynamite), resources.getString(R.string.lm_dynamite_desc), null, 0))
        lastMoveList.add(Roles(8, R.drawable.lm_poison, resources.getString(R.string.lm_poison), resources.getString(R.string.lm_poison_desc), null, 0))
        lastMoveList.add(Roles(9, R.drawable.lm_bye, resources.getString(R.string.lm_bye), resources.getString(R.string.lm_bye_desc), null, 0))
        lastMoveList.add(Roles(11, R.drawable.lm_digging_grave, resources.getString(R.string.lm_digging_grave), resources.getString(R.string.lm_digging_grave_desc), null, 0))
        lastMoveList.add(Roles(12, R.drawable.lm_citize_protected, resources.getString(R.string.lm_citizen_protected), resources.getString(R.string.lm_citizen_protected_desc), null, 0))
        lastMoveList.add(Roles(13, R.drawable.lm_beautiful_mind, resources.getString(R.string.lm_beautiful_mind), resources.getString(R.string.lm_beautiful_mind_desc), null, 0))
        lastMoveList.add(Roles(14, R.drawable.lm_antidote, resources.getString(R.string.lm_antidote), resources.getString(R.string.lm_antidote_desc), null, 0))
        // Added after id 14, so display order does not follow id order.
        lastMoveList.add(Roles(10, R.drawable.lm_reveal_alive, resources.getString(R.string.lm_reveal_alive), resources.getString(R.string.lm_reveal_alive_desc), null, 0))

        // Levels List
        levelsList.add(Roles(200, R.drawable.ic_level0, "0", "\u062f\u0631 \u0627\u0628\u062a\u062f\u0627\u06cc \u0633\u0627\u062e\u062a \u0627\u06a9\u0627\u0646\u062a  \u062a\u0627 \u0632\u0645\u0627\u0646\u06cc \u06a9\u0647 \u0633\u0637\u062d \u0634\u0645\u0627 \u0628\u0647 9 \u0628\u0631\u0633\u062f \u0627\u06cc\u0646 \u0645\u062f\u0627\u0644 \u0628\u0647 \u0634\u0645\u0627 \u062a\u0639\u0644\u0642 \u0645\u06cc\u200c\u06af\u06cc\u0631\u062f.", null, 0))
        // Level entries use ids from 200 upward, the tier as the name and inline explanation text
        // instead of string resources.
        levelsList.add(Roles(201, R.drawable.ic_level10, "10", "\u0648\u0642\u062a\u06cc \u0633\u0637\u062d \u0634\u0645\u0627 \u0628\u0647 10 \u0631\u0633\u06cc\u062f \u062a\u0627 \u0633\u0637\u062d 19 \u0627\u06cc\u0646 \u0645\u062f\u0627\u0644 \u0628\u0647 \u0634\u0645\u0627 \u062a\u0639\u0644\u0642 \u0645\u06cc\u200c\u06af\u06cc\u0631\u062f.", null, 0))
        levelsList.add(Roles(202, R.drawable.ic_level20, "20", "\u0648\u0642\u062a\u06cc \u0633\u0637\u062d \u0634\u0645\u0627 \u0628\u0647 20 \u0631\u0633\u06cc\u062f \u062a\u0627 \u0633\u0637\u062d 29 \u0627\u06cc\u0646 \u0645\u062f\u0627\u0644 \u0628\u0647 \u0634\u0645\u0627 \u062a\u0639\u0644\u0642 \u0645\u06cc\u200c\u06af\u06cc\u0631\u062f.", null, 0))
        levelsList.add(Roles(203, R.drawable.ic_level30, "30", "\u0648\u0642\u062a\u06cc \u0633\u0637\u062d \u0634\u0645\u0627 \u0628\u0647 30 \u0631\u0633\u06cc\u062f \u062a\u0627 \u0633\u0637\u062d 39 \u0627\u06cc\u0646 \u0645\u062f\u0627\u0644 \u0628\u0647 \u0634\u0645\u0627 \u062a\u0639\u0644\u0642 \u0645\u06cc\u200c\u06af\u06cc\u0631\u062f.", null, 0))
        levelsList.add(Roles(204, R.drawable.ic_level40, "40", "\u0648\u0642\u062a\u06cc \u0633\u0637\u062d \u0634\u0645\u0627 \u0628\u0647 40 \u0631\u0633\u06cc\u062f \u062a\u0627 \u0633\u0637\u062d 49 \u0627\u06cc\u0646 \u0645\u062f\u0627\u0644 \u0628\u0647 \u0634\u0645\u0627 \u062a\u0639\u0644\u0642 \u0645\u06cc\u200c\u06af\u06cc\u0631\u062f.", null, 0))
        // Tiers are not evenly spaced: labels go 0, 10, 20, 30, 40, 50, then jump to 100.
        levelsList.add(Roles(205, R.drawable.ic_level50, "50", "\u0648\u0642\u062a\u06cc \u0633\u0637\u062d \u0634\u0645\u0627 \u0628\u0647 50 \u0631\u0633\u06cc\u062f \u062a\u0627 \u0633\u0637\u062d 99 \u0627\u06cc\u0646 \u0645\u062f\u0627\u0644 \u0628\u0647 \u0634\u0645\u0627 \u062a\u0639\u0644\u0642 \u0645\u06cc\u200c\u06af\u06cc\u0631\u062f.", null, 0))
        levelsList.add(Roles(206, R.drawable.ic_level100, "100", "\u0648\u0642\u062a\u06cc \u0633\u0637\u062d \u0634\u0645\u0627 \u0628\u0647 100 \u0631\u0633\u06cc\u062f \u062a\u0627 \u0633\u0637\u062d 149 \u0627\u06cc\u0646 \u0645\u062f\u0627\u0644 \u0628\u0647 \u0634\u0645\u0627 \u062a\u0639\u0644\u0642 \u0645\u06cc\u200c\u06af\u06cc\u0631\u062f.", null, 0))
        levelsList.add(Roles(207, R.drawable.ic_level150, "150", "\u0648\u0642\u062a\u06cc \u0633\u0637\u062d \u0634\u0645\u0627 \u0628\u0647 150 \u0631\u0633\u06cc\u062f \u062a\u0627 \u0633\u0637\u062d 199 \u0627\u06cc\u0646 \u0645\u062f\u0627\u0644 \u0628\u0647 \u0634\u0645\u0627 \u062a\u0639\u0644\u0642 \u0645\u06cc\u200c\u06af\u06cc\u0631\u062f.", null, 0))
        levelsList.add(Roles(208, R.drawable.ic_level200, "200", "\u0648\u0642\u062a\u06cc \u0633\u0637\u062d \u0634\u0645\u0627 \u0628\u0647 200 \u0631\u0633\u06cc\u062f \u062a\u0627 \u0633\u0637\u062d 249 \u0627\u06cc\u0646 \u0645\u062f\u0627\u0644 \u0628\u0647 \u0634\u0645\u0627 \u062a\u0639\u0644\u0642 \u0645\u06cc\u200c\u06af\u06cc\u0631\u062f.", null, 0))
        levelsList.add(Roles(209, R.drawable.ic_level250, "250", "\u0648\u0642\u062a\u06cc \u0633\u0637\u062d \u0634\u0645\u0627 \u0628\u0647 250 \u0631\u0633\u06cc\u062f \u062a\u0627 \u0633\u0637\u062d 299 \u0627\u06cc\u0646 \u0645\u062f\u0627\u0644 \u0628\u0647 \u0634\u0645\u0627 \u062a\u0639\u0644\u0642 \u0645\u06cc\u200c\u06af\u06cc\u0631\u062f.", null, 0))
        levelsList.add(Roles(210, R.drawable.ic_level300, "300", "\u0648\u0642\u062a\u06cc \u0633\u0637\u062d \u0634\u0645\u0627 \u0628\u0647 300 \u0631\u0633\u06cc\u062f \u062a\u0627 \u0633\u0637\u062d 399 \u0627\u06cc\u0646 \u0645\u062f\u0627\u0644 \u0628\u0647 \u0634\u0645\u0627 \u062a\u0639\u0644\u0642 \u0645\u06cc\u200c\u06af\u06cc\u0631\u062f.", null, 0))
        levelsList.add(Roles(211, R.drawable.ic_level400, "400", "\u0648\u0642\u062a\u06cc \u0633\u0637\u062d \u0634\u0645\u0627 \u0628\u0647 400 \u0631\u0633\u06cc\u062f \u062a\u0627 \u0633\u0637\u062d 599 \u0627\u06cc\u0646 \u0645\u062f\u0627\u0644 \u0628\u0647 \u0634\u0645\u0627 \u062a\u0639\u0644\u0642 \u0645\u06cc\u200c\u06af\u06cc\u0631\u062f.", null, 0))
        levelsList.add(Roles(212, R.drawable.ic_level600, "600", "\u0648\u0642\u062a\u06cc \u0633\u0637\u062d \u0634\u0645\u0627 \u0628\u0647 600 \u0631\u0633\u06cc\u062f \u062a\u0627 \u0633\u0637\u062d 799 \u0627\u06cc\u0646 \u0645\u062f\u0627\u0644 \u0628\u0647 \u0634\u0645\u0627 \u062a\u0639\u0644\u0642 \u0645\u06cc\u200c\u06af\u06cc\u0631\u062f.", null, 0))
        levelsList.add(Roles(213, R.drawable.ic_level800, "800", "\u0648\u0642\u062a\u06cc \u0633\u0637\u062d \u0634\u0645\u0627 \u0628\u0647 800 \u0631\u0633\u06cc\u062f \u062a\u0627 \u0633\u0637\u062d 999 \u0627\u06cc\u0646 \u0645\u062f\u0627\u0644 \u0628\u0647 \u0634\u0645\u0627 \u062a\u0639\u0644\u0642 \u0645\u06cc\u200c\u06af\u06cc\u0631\u062f.", null, 0))
        levelsList.add(Roles(214, R.drawable.ic_level1000, "1000", "\u0648\u0642\u062a\u06cc \u0633\u0637\u062d \u0634\u0645\u0627 \u0628\u0647 1000 \u0631\u0633\u06cc\u062f \u062a\u0627 \u0633\u0637\u062d 1499 \u0627\u06cc\u0646 \u0645\u062f\u0627\u0644 \u0628\u0647 \u0634\u0645\u0627 \u062a\u0639\u0644\u0642 \u0645\u06cc\u200c\u06af\u06cc\u0631\u062f.", null, 0))
        levelsList.add(Roles(215, R.drawable.ic_level1500, "1500", "\u0648\u0642\u062a\u06cc \u0633\u0637\u062d \u0634\u0645\u0627 \u0628\u0647 1500 \u0631\u0633\u06cc\u062f \u062a\u0627 \u0633\u0637\u062d 1999 \u0627\u06cc\u0646 \u0645\u062f\u0627\u0644 \u0628\u0647 \u0634\u0645\u0627 \u062a\u0639\u0644\u0642 \u0645\u06cc\u200c\u06af\u06cc\u0631\u062f.", null, 0))
        levelsList.add(Roles(216, R.drawable.ic_level2000, "2000", "\u0648\u0642\u062a\u06cc \u0633\u0637\u062d \u0634\u0645\u0627 \u0628\u0647 2000 \u0631\u0633\u06cc\u062f \u062a\u0627 \u0633\u0637\u062d 2499 \u0627\u06cc\u0646 \u0645\u062f\u0627\u0644 \u0628\u0647 \u0634\u0645\u0627 \u062a\u0639\u0644\u0642 \u0645\u06cc\u200c\u06af\u06cc\u0631\u062f.", null, 0))
        levelsList.add(Roles(217, R.drawable.ic_level2500, "2500", "\u0648\u0642\u062a\u06cc \u0633\u0637\u062d \u0634\u0645\u0627 \u0628\u0647 2500 \u0631\u0633\u06cc\u062f \u062a\u0627 \u0633\u0637\u062d 2999 \u0627\u06cc\u0646 \u0645\u062f\u0627\u0644 \u0628\u0647 \u0634\u0645\u0627 \u062a\u0639\u0644\u0642 \u0645\u06cc\u200c\u06af\u06cc\u0631\u062f.", null, 0))
        levelsList.add(Roles(218, R.drawable.ic_level3000, "3000", "\u0648\u0642\u062a\u06cc \u0633\u0637\u062d \u0634\u0645\u0627 \u0628\u0647 3000 \u0631\u0633\u06cc\u062f \u062a\u0627 \u0633\u0637\u062d 3999 \u0627\u06cc\u0646 \u0645\u062f\u0627\u0644 \u0628\u0647 \u0634\u0645\u0627 \u062a\u0639\u0644\u0642 \u0645\u06cc\u200c\u06af\u06cc\u0631\u062f.", null, 0))
        levelsList.add(Roles(219, R.drawable.ic_level4000, "4000", "\u0648\u0642\u062a\u06cc \u0633\u0637\u062d \u0634\u0645\u0627 \u0628\u0647 4000 \u0631\u0633\u06cc\u062f \u062a\u0627 \u0633\u0637\u062d 4999 \u0627\u06cc\u0646 \u0645\u062f\u0627\u0644 \u0628\u0647 \u0634\u0645\u0627 \u062a\u0639\u0644\u0642 \u0645\u06cc\u200c\u06af\u06cc\u0631\u062f.", null, 0))
        levelsList.add(Roles(220, R.drawable.ic_level5000, "5000", "\u0648\u0642\u062a\u06cc \u0633\u0637\u062d \u0634\u0645\u0627 \u0628\u0647 5000 \u0631\u0633\u06cc\u062f \u062a\u0627 \u0633\u0637\u062d 5999 \u0627\u06cc\u0646 \u0645\u062f\u0627\u0644 \u0628\u0647 \u0634\u0645\u0627 \u062a\u0639\u0644\u0642 \u0645\u06cc\u200c\u06af\u06cc\u0631\u062f.", null, 0))
        levelsList.add(Roles(221, R.drawable.ic_level6000, "6000", "\u0648\u0642\u062a\u06cc \u0633\u0637\u062d \u0634\u0645\u0627 \u0628\u0647 6000 \u0631\u0633\u06cc\u062f \u062a\u0627 \u0633\u0637\u062d 6999 \u0627\u06cc\u0646 \u0645\u062f\u0627\u0644 \u0628\u0647 \u0634\u0645\u0627 \u062a\u0639\u0644\u0642 \u0645\u06cc\u200c\u06af\u06cc\u0631\u062f.", null, 0))
        levelsList.add(Roles(222, R.drawable.ic_level7000, "7000", "\u0648\u0642\u062a\u06cc \u0633\u0637\u062d \u0634\u0645\u0627 \u0628\u0647 7000 \u0631\u0633\u06cc\u062f \u062a\u0627 \u0633\u0637\u062d 7999 \u0627\u06cc\u0646 \u0645\u062f\u0627\u0644 \u0628\u0647 \u0634\u0645\u0627 \u062a\u0639\u0644\u0642 \u0645\u06cc\u200c\u06af\u06cc\u0631\u062f.", null, 0))
        levelsList.add(Roles(223, R.drawable.ic_level8000, "8000", "\u0648\u0642\u062a\u06cc \u0633\u0637\u062d \u0634\u0645\u0627 \u0628\u0647 8000 \u0631\u0633\u06cc\u062f \u062a\u0627 \u0633\u0637\u062d 8999 \u0627\u06cc\u0646 \u0645\u062f\u0627\u0644 \u0628\u0647 \u0634\u0645\u0627 \u062a\u0639\u0644\u0642 \u0645\u06cc\u200c\u06af\u06cc\u0631\u062f.", null, 0))
        levelsList.add(Roles(224, R.drawable.ic_level9000, "9000", "\u0648\u0642\u062a\u06cc \u0633\u0637\u062d \u0634\u0645\u0627 \u0628\u0647 9000 \u0631\u0633\u06cc\u062f \u062a\u0627 \u0633\u0637\u062d 9999 \u0627\u06cc\u0646 \u0645\u062f\u0627\u0644 \u0628\u0647 \u0634\u0645\u0627 \u062a\u0639\u0644\u0642 \u0645\u06cc\u200c\u06af\u06cc\u0631\u062f.", null, 0))
        // From here the label takes a "k" suffix, and 10k, 12k, 14k step by 2000.
        levelsList.add(Roles(225, R.drawable.ic_level10000, "10k", "\u0648\u0642\u062a\u06cc \u0633\u0637\u062d \u0634\u0645\u0627 \u0628\u0647 10000 \u0631\u0633\u06cc\u062f \u062a\u0627 \u0633\u0637\u062d 11999 \u0627\u06cc\u0646 \u0645\u062f\u0627\u0644 \u0628\u0647 \u0634\u0645\u0627 \u062a\u0639\u0644\u0642 \u0645\u06cc\u200c\u06af\u06cc\u0631\u062f.", null, 0))
        levelsList.add(Roles(226, R.drawable.ic_level_12k, "12k", "\u0648\u0642\u062a\u06cc \u0633\u0637\u062d \u0634\u0645\u0627 \u0628\u0647 12000 \u0631\u0633\u06cc\u062f \u062a\u0627 \u0633\u0637\u062d 13999 \u0627\u06cc\u0646 \u0645\u062f\u0627\u0644 \u0628\u0647 \u0634\u0645\u0627 \u062a\u0639\u0644\u0642 \u0645\u06cc\u200c\u06af\u06cc\u0631\u062f.", null, 0))
        levelsList.add(Roles(227, R.drawable.ic_level_14k, "14k", "\u0648\u0642\u062a\u06cc \u0633\u0637\u062d \u0634\u0645\u0627 \u0628\u0647 14000 \u0631\u0633\u06cc\u062f \u062a\u0627 \u0633\u0637\u062d 15999 \u0627\u06cc\u0646 \u0645\u062f\u0627\u0644 \u0628\u0647 \u0634\u0645\u0627 \u062a\u0639\u0644\u0642 \u0645\u06cc\u200c\u06af\u06cc\u0631\u062f.", null, 0))
        // From this entry on, the label is a title, a newline and the tier in parentheses, so the
        // badge name spans two lines in the grid and in the dialog title.
        levelsList.add(Roles(228, R.drawable.ic_level_16k, "\u062a\u0627\u062c \u0632\u0645\u0631\u062f\n(16k)", "\u0648\u0642\u062a\u06cc \u0633\u0637\u062d \u0634\u0645\u0627 \u0628\u0647 16000 \u0631\u0633\u06cc\u062f \u0646\u0634\u0627\u0646 \u0628\u0627\u0627\u0631\u0632\u0634 '\u062a\u0627\u062c \u0632\u0645\u0631\u062f' \u062a\u0627 \u0633\u0637\u062d 17999  \u0628\u0647 \u0634\u0645\u0627 \u062a\u0639\u0644\u0642 \u0645\u06cc\u200c\u06af\u06cc\u0631\u062f. \u0627\u06cc\u0646 \u062a\u0627\u062c \u0645\u062e\u0635\u0648\u0635 \u0645\u0634\u0627\u0648\u0631 \u0627\u0631\u0634\u062f\u06cc \u0627\u0633\u062a \u06a9\u0647 \u0628\u0627 \u0647\u0648\u0634 \u0648 \u062a\u062f\u0628\u06cc\u0631 \u062e\u0648\u062f \u0646\u0642\u0634\u0647 \u0647\u0627\u06cc \u067e\u0646\u0647\u0627\u0646 \u0634\u0628 \u0631\u0627 \u0645\u062f\u06cc\u0631\u06cc\u062a \u0645\u06cc\u06a9\u0646\u062f", null, 0))
        levelsList.add(Roles(229, R.drawable.ic_level_18k, "\u062a\u0627\u062c \u0627\u0644\u0645\u0627\u0633\n(18k)", "\u0646\u0634\u0627\u0646 \u0627\u0642\u062a\u062f\u0627\u0631 '\u062a\u0627\u062c \u0627\u0644\u0645\u0627\u0633 \u06a9\u0628\u0648\u062f'\u061b \u0646\u0645\u0627\u062f \u062c\u0627\u0646\u0634\u06cc\u0646 \u0631\u0626\u06cc\u0633  \u0648 \u0641\u0631\u0645\u0627\u0646\u062f\u0647 \u0627\u0631\u0634\u062f \u0639\u0645\u0644\u06cc\u0627\u062a \u0647\u0627 \u06a9\u0647 \u0686\u0634\u0645 \u0647\u0627\u06cc \u0633\u0631\u062e \u0648 \u0628\u06cc\u062f\u0627\u0631\u0634 \u062a\u0645\u0627\u0645 \u062d\u0631\u06a9\u0627\u062a \u0634\u0647\u0631 \u0631\u0627 \u0632\u06cc\u0631 \u0646\u0638\u0631 \u062f\u0627\u0631\u062f. \u0628\u0627 \u0631\u0633\u06cc\u062f\u0646 \u0628\u0647 \u0633\u0637\u062d 18000 \u062a\u0627 19999 \u0627\u06cc\u0646 \u062a\u0627\u062c \u06af\u0631\u0627\u0646\u0628\u0647\u0627 \u067e\u0627\u062f\u0627\u0634 \u0634\u0645\u0627\u0633\u062a.", null, 0))
        levelsList.add(Roles(230, R.drawable.ic_level_20k, "\u062a\u0627\u062c \u06cc\u0627\u0642\u0648\u062a\n(20k)", "\u0646\u0634\u0627\u0646 \u067e\u0627\u062f\u0634\u0627\u0647\u06cc '\u062a\u0627\u062c \u06cc\u0627\u0642\u0648\u062a \u062e\u0648\u0646\u06cc\u0646'\u061b \u0628\u0627\u0644\u0627\u062a\u0631\u06cc\u0646 \u0645\u0642\u0627\u0645 \u0631\u0633\u0645\u06cc \u067e\u06cc\u0634 \u0627\u0632 \u062a\u06a9\u06cc\u0647 \u0632\u062f\u0646 \u0628\u0631 \u062a\u062e\u062a \u067e\u0627\u062f\u0634\u0627\u0647\u06cc \u0627\u0633\u062a. \u0634\u0645\u0627 \u062d\u0627\u0644\u0627  \u067e\u062f\u0631\u062e\u0648\u0627\u0646\u062f\u0647 \u06cc \u0628\u0644\u0627\u0645\u0646\u0627\u0632\u0639 \u0633\u0627\u0632\u0645\u0627\u0646 \u0647\u0633\u062a\u06cc\u062f \u06a9\u0647 \u062d\u0631\u0641\u062a\u0627\u0646 \u0633\u0646\u062f \u0634\u0644\u06cc\u06a9 \u0647\u0627\u06cc \u0634\u0628 \u0627\u0633\u062a! \u0648\u0631\u0648\u062f \u0628\u0647 \u0633\u0637\u062d 20000 \u062a\u0627 21999 \u0627\u06cc\u0646 \u0627\u0641\u062a\u062e\u0627\u0631 \u0631\u0627 \u0628\u0631\u0627\u06cc \u0634\u0645\u0627 \u0628\u0627\u0632 \u0645\u06cc\u06a9\u0646\u062f", null, 0))
        levelsList.add(Roles(231, R.drawable.ic_level_22k, "\u062a\u062e\u062a \u067e\u0627\u062f\u0634\u0627\u0647\n(22k)", "\u0646\u0634\u0627\u0646 \u0627\u0633\u0637\u0648\u0631\u0647\u200c\u0627\u06cc '\u062a\u062e\u062a \u067e\u0627\u062f\u0634\u0627\u0647\u06cc'\u061b \u062c\u0627\u06cc\u06cc \u06a9\u0647 \u0628\u0632\u0631\u06af\u200c\u062a\u0631\u06cc\u0646 \u062a\u0635\u0645\u06cc\u0645\u0627\u062a \u0634\u0628\u060c \u0647\u062f\u0627\u06cc\u062a \u0634\u0644\u06cc\u06a9\u200c\u0647\u0627 \u0648 \u0646\u062c\u0627\u062a\u200c\u0647\u0627\u06cc \u062d\u06cc\u0627\u062a\u06cc \u0627\u0632 \u0631\u0648\u06cc \u0622\u0646 \u0635\u0627\u062f\u0631 \u0645\u06cc\u200c\u0634\u0648\u062f. \u0628\u0627 \u0631\u0633\u06cc\u062f\u0646 \u0628\u0647 \u0633\u0637\u062d 22000 \u062a\u0627 23999\u060c \u0627\u06cc\u0646 \u062a\u062e\u062a \u0645\u0642\u062a\u062f\u0631 \u0641\u0631\u0645\u0627\u0646\u0631\u0648\u0627\u06cc\u06cc\u060c \u067e\u0627\u062f\u0627\u0634 \u0634\u0645\u0627\u0633\u062a.", null, 0))
        levelsList.add(Roles(232, R.drawable.ic_level_24k, "\u062d\u0644\u0642\u0647 \u0642\u062f\u0631\u062a\n(24k)", "\u0646\u0634\u0627\u0646 \u0645\u0627\u0641\u06cc\u0627\u06cc\u06cc '\u062d\u0644\u0642\u0647 \u0642\u062f\u0631\u062a'\u061b \u062f\u0631 \u062f\u0646\u06cc\u0627\u06cc \u0645\u0627\u0641\u06cc\u0627\u060c \u0627\u06cc\u0646 \u062d\u0644\u0642\u0647 \u0646\u0645\u0627\u062f \u0648\u0641\u0627\u062f\u0627\u0631\u06cc\u060c \u0646\u0641\u0648\u0630 \u0628\u0627\u0644\u0627 \u0648 \u0627\u062d\u062a\u0631\u0627\u0645\u06cc \u0627\u0633\u062a \u06a9\u0647 \u0647\u0645\u0647\u200c\u06cc \u0627\u0639\u0636\u0627 \u0628\u0627\u06cc\u062f \u062f\u0631 \u0628\u0631\u0627\u0628\u0631 \u0622\u0646 \u0633\u0631 \u062e\u0645 \u0622\u0648\u0631\u0646\u062f. \u0628\u0627 \u0631\u0633\u06cc\u062f\u0646 \u0628\u0647 \u0633\u0637\u062d 24000 \u062a\u0627 25999\u060c \u0627\u06cc\u0646 \u0646\u0634\u0627\u0646 \u0628\u0647 \u0634\u0645\u0627 \u062a\u0639\u0644\u0642 \u0645\u06cc\u200c\u06af\u06cc\u0631\u062f.", null, 0))
        levelsList.add(Roles(233, R.drawable.ic_level_26k, "\u0631\u062f\u0627\u06cc \u0637\u0644\u0627\u06cc\u06cc\n(26k)", "\u0646\u0634\u0627\u0646 \u0628\u0627\u0634\u06a9\u0648\u0647 '\u0631\u062f\u0627\u06cc \u0637\u0644\u0627\u06cc\u06cc'\u061b \u0646\u0634\u0627\u0646\u200c\u062f\u0647\u0646\u062f\u0647\u200c\u06cc \u0627\u0634\u0631\u0627\u0641\u200c\u0632\u0627\u062f\u06af\u0627\u0646 \u0628\u0631\u062a\u0631 \u0634\u0647\u0631 \u0648 \u067e\u0644\u06cc\u0631\u0647\u0627\u06cc \u0628\u0627\u0627\u0635\u0627\u0644\u062a\u06cc \u0627\u0633\u062a \u06a9\u0647 \u0627\u0633\u062a\u0631\u0627\u062a\u0698\u06cc\u200c\u0647\u0627\u06cc \u0645\u0642\u062a\u062f\u0631\u0627\u0646\u0647\u200c\u0627\u06cc \u062f\u0627\u0631\u0646\u062f. \u0628\u0627 \u0631\u0633\u06cc\u062f\u0646 \u0628\u0647 \u0633\u0637\u062d 26000 \u062a\u0627 27999 \u0627\u06cc\u0646 \u0631\u062f\u0627\u06cc \u06af\u0631\u0627\u0646\u200c\u0628\u0647\u0627 \u0628\u0647 \u0634\u0645\u0627 \u062a\u0639\u0644\u0642 \u0645\u06cc\u200c\u06af\u06cc\u0631\u062f.", null, 0))
        levelsList.add(Roles(234, R.drawable.ic_level_28k, "\u0634\u0648\u0627\u0644\u06cc\u0647 \u0634\u0628\n(28k)", "\u0646\u0634\u0627\u0646 \u0627\u0641\u062a\u062e\u0627\u0631 '\u0634\u0648\u0627\u0644\u06cc\u0647 \u0634\u0628'\u061b \u0645\u062e\u0635\u0648\u0635 \u0645\u0628\u0627\u0631\u0632\u0627\u0646 \u0628\u0627\u0633\u0627\u0628\u0642\u0647 \u0648 \u0633\u0631\u0633\u062e\u062a\u06cc \u06a9\u0647 \u062a\u0645 \u067e\u0646\u0647\u0627\u0646\u200c\u06a9\u0627\u0631\u06cc \u0631\u0627 \u0628\u0647 \u0627\u0648\u062c \u0631\u0633\u0627\u0646\u062f\u0647\u200c\u0627\u0646\u062f \u0648 \u062a\u0627\u0631\u06cc\u06a9\u06cc \u0634\u0628 \u0631\u0627 \u0628\u0647 \u0632\u0627\u0646\u0648 \u062f\u0631\u0645\u06cc\u200c\u0622\u0648\u0631\u0646\u062f. \u0628\u0627 \u0631\u0633\u06cc\u062f\u0646 \u0628\u0647 \u0633\u0637\u062d 28000 \u062a\u0627 29999 \u0627\u06cc\u0646 \u0646\u0634\u0627\u0646 \u0628\u0627\u0635\u0644\u0627\u0628\u062a \u067e\u0627\u062f\u0627\u0634 \u0634\u0645\u0627\u0633\u062a.", null, 0))
        levelsList.add(Roles(235, R.drawable.ic_level_30k, "\u0644\u0631\u062f \u0633\u0627\u06cc\u0647\u200c\u0647\u0627\n(30k)", "\u0622\u062e\u0631\u06cc\u0646 \u0646\u0634\u0627\u0646 \u0627\u0632 \u062f\u0633\u062a\u0647\u200c\u06cc \u0631\u062f\u0627\u0647\u0627\u060c \u0645\u0644\u0642\u0628 \u0628\u0647 '\u0644\u0631\u062f \u0633\u0627\u06cc\u0647\u200c\u0647\u0627'\u061b \u0632\u0631\u0647\u06cc \u0633\u0646\u06af\u06cc\u0646\u060c \u0628\u064f\u0631\u0646\u062f\u0647 \u0648 \u062e\u0634\u0646 \u0628\u0631\u0627\u06cc \u06a9\u0633\u0627\u0646\u06cc \u06a9\u0647 \u062a\u0627 \u067e\u0627\u062f\u0634\u0627\u0647\u06cc \u0645\u0637\u0644\u0642 \u0634\u0647\u0631 \u0641\u0627\u0635\u0644\u0647 \u06a9\u0645\u06cc \u062f\u0627\u0631\u0646\u062f \u0648 \u0644\u0631\u0632\u0647 \u0628\u0631 \u0627\u0646\u062f\u0627\u0645 \u0645\u0627\u0641\u06cc\u0627 \u0645\u06cc\u200c\u0627\u0646\u062f\u0627\u0632\u0646\u062f. \u0628\u0627 \u0631\u0633\u06cc\u062f\u0646 \u0628\u0647 \u0633\u0637\u062d 30000 \u062a\u0627 31999 \u0627\u06cc\u0646 \u0646\u0634\u0627\u0646 \u0628\u0647 \u0634\u0645\u0627 \u062a\u0639\u0644\u0642 \u0645\u06cc\u200c\u06af\u06cc\u0631\u062f.", null, 0))
        levelsList.add(Roles(236, R.drawable.ic_level_32k, "\u062c\u063a\u062f \u0634\u0628\n(32k)", "\u0645\u0627\u0633\u06a9 \u0627\u0633\u0637\u0648\u0631\u0647\u200c\u0627\u06cc\u0650 '\u062c\u063a\u062f \u0634\u0628'\u061b \u0645\u062e\u0635\u0648\u0635 \u067e\u0644\u06cc\u0631\u0647\u0627\u06cc \u0628\u0627\u0647\u0648\u0634 \u0648 \u0628\u06cc\u062f\u0627\u0631\u0650 \u0634\u0628 \u06a9\u0647 \u062f\u0631 \u062a\u0627\u0631\u06cc\u06a9\u06cc \u0645\u0637\u0644\u0642 \u0647\u0645\u0647\u200c\u0686\u06cc\u0632 \u0631\u0627 \u0645\u06cc\u200c\u0628\u06cc\u0646\u0646\u062f. \u0628\u0627 \u0631\u0633\u06cc\u062f\u0646 \u0628\u0647 \u0633\u0637\u062d 32000 \u062a\u0627 33999\u060c \u0627\u06cc\u0646 \u0645\u0627\u0633\u06a9\u0650 \u0622\u06af\u0627\u0647\u06cc\u060c \u067e\u0627\u062f\u0627\u0634 \u0634\u0645\u0627\u0633\u062a.", null, 0))
        levelsList.add(Roles(237, R.drawable.ic_level_34k, "\u0627\u0641\u0639\u06cc \u0633\u06cc\u0627\u0647\n(34k)", "\u0645\u0627\u0633\u06a9 \u06a9\u0634\u0646\u062f\u0647\u200c\u06cc '\u0627\u0641\u0639\u06cc \u0633\u06cc\u0627\u0647'\u061b \u0628\u0631\u0627\u06cc \u06a9\u0633\u0627\u0646\u06cc \u06a9\u0647 \u0628\u06cc\u200c\u0635\u062f\u0627 \u0646\u0641\u0648\u0630 \u0645\u06cc\u200c\u06a9\u0646\u0646\u062f \u0648 \u0628\u0627 \u06cc\u06a9 \u0646\u06cc\u0634\u060c \u0633\u0631\u0646\u0648\u0634\u062a \u0628\u0627\u0632\u06cc \u0631\u0627 \u062a\u063a\u06cc\u06cc\u0631 \u0645\u06cc\u200c\u062f\u0647\u0646\u062f. \u0628\u0627 \u0631\u0633\u06cc\u062f\u0646 \u0628\u0647 \u0633\u0637\u062d 34000 \u062a\u0627 35999\u060c \u0645\u06a9\u0631 \u0648 \u0642\u062f\u0631\u062a \u0627\u06cc\u0646 \u0645\u0627\u0633\u06a9 \u0628\u0647 \u0634\u0645\u0627 \u062a\u0639\u0644\u0642 \u0645\u06cc\u200c\u06af\u06cc\u0631\u062f.", null, 0))
        levelsList.add(Roles(238, R.drawable.ic_level_36k, "\u0639\u0642\u0627\u0628 \u062a\u06cc\u0632\u0628\u06cc\u0646\n(36k)", "\u0645\u0627\u0633\u06a9 \u0628\u0627\u0627\u0628\u0647\u062a '\u0639\u0642\u0627\u0628 \u062a\u06cc\u0632\u0628\u06cc\u0646'\u061b \u062a\u062f\u0627\u0639\u06cc\u200c\u06a9\u0646\u0646\u062f\u0647\u200c\u06cc \u062a\u0627\u0631\u06cc\u06a9\u200c\u062a\u0631\u06cc\u0646 \u0648 \u062f\u0642\u06cc\u0642\u200c\u062a\u0631\u06cc\u0646 \u0646\u06af\u0627\u0647\u200c\u0647\u0627 \u062f\u0631 \u0631\u0648\u0632\u0647\u0627\u06cc \u0633\u062e\u062a\u0650 \u062a\u0627\u0631\u0648\u0645\u0627\u0631 \u06a9\u0631\u062f\u0646 \u0645\u0627\u0641\u06cc\u0627. \u0628\u0627 \u0631\u0633\u06cc\u062f\u0646 \u0628\u0647 \u0633\u0637\u062d 36000 \u062a\u0627 37999\u060c \u0627\u06cc\u0646 \u0645\u0627\u0633\u06a9\u0650 \u062a\u06cc\u0632\u0628\u06cc\u0646\u06cc \u0628\u0647 \u0634\u0645\u0627 \u062a\u0639\u0644\u0642 \u0645\u06cc\u200c\u06af\u06cc\u0631\u062f.", null, 0))
        levelsList.add(Roles(239, R.drawable.ic_level_38k, "\u0622\u0644\u0641\u0627\u06cc \u062a\u0627\u0631\u06cc\u06a9\u06cc\n(38k)", "\u0645\u0627\u0633\u06a9 \u0647\u0648\u0644\u0646\u0627\u06a9 '\u0622\u0644\u0641\u0627\u06cc \u062a\u0627\u0631\u06cc\u06a9\u06cc'\u061b \u0646\u0645\u0627\u062f\u0650 \u0634\u0627\u0647\u06a9\u0627\u0631\u0650 \u0641\u0631\u06cc\u0628\u060c \u0631\u0647\u0628\u0631\u06cc\u0650 \u06af\u0644\u0647 \u062f\u0631 \u0634\u0628 \u0648 \u06a9\u0627\u0631 \u062a\u06cc\u0645\u06cc \u0628\u06cc\u200c\u0646\u0642\u0635 \u0627\u0633\u062a. \u0628\u0627 \u0631\u0633\u06cc\u062f\u0646 \u0628\u0647 \u0633\u0637\u062d 38000 \u062a\u0627 39999\u060c \u0627\u06cc\u0646 \u0645\u0627\u0633\u06a9\u0650 \u062a\u0647\u062f\u06cc\u062f\u0622\u0645\u06cc\u0632 \u0648 \u0642\u062f\u0631\u062a\u0645\u0646\u062f \u067e\u0627\u062f\u0627\u0634 \u0648\u0641\u0627\u062f\u0627\u0631\u06cc \u0634\u0645\u0627\u0633\u062a.", null, 0))
        // Last tier, labelled with "+" as open-ended; ids run without gaps from 200 to 240, giving
        // 41 level entries.
        levelsList.add(Roles(240, R.drawable.ic_level_40k, "\u0633\u0644\u0637\u0627\u0646\n(40k+)", "\u0645\u0627\u0633\u06a9 \u067e\u0627\u062f\u0634\u0627\u0647\u06cc '\u0633\u0644\u0637\u0627\u0646'\u061b \u0628\u0627\u0644\u0627\u062a\u0631\u06cc\u0646 \u0627\u0641\u062a\u062e\u0627\u0631\u060c \u0642\u062f\u0631\u062a \u0645\u0637\u0644\u0642 \u0648 \u0634\u062c\u0627\u0639\u062a\u0650 \u0628\u06cc\u200c\u062d\u062f\u0648\u0645\u0631\u0632 \u062f\u0631 \u0628\u0627\u0632\u06cc. \u0628\u0627 \u0631\u0633\u06cc\u062f\u0646 \u0628\u0647 \u0644\u0648\u0644 40000 \u0648 \u0628\u0627\u0644\u0627\u062a\u0631\u060c \u0644\u0642\u0628 \u0633\u0644\u0637\u0627\u0646 \u0634\u0647\u0631 \u0628\u0631\u0627\u0632\u0646\u062f\u0647 \u06cc \u0634\u0645\u0627\u0633\u062a!", null, 0))
    }
}
