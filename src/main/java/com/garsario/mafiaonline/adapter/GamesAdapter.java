/*
 * Fills each row of a past-games list from one Games record: the player's role as icon and name
 * with a dead marker, the outcome as a green, red or gray panel with a badge, and the room plus a
 * finish date split into date and clock. getView reuses or inflates the row, clears the details
 * marker, applies shared fonts and a screen-scaled height, then passes a ViewHolder to three
 * helpers. The role helper writes icon, marker and role text; the outcome helper writes badge,
 * winner text, panel and details marker; the general helper writes room, date and clock.
 */
package com.garsario.mafiaonline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.jalalicalendar.DateConverter;
import com.garsario.mafiaonline.jalalicalendar.JalaliDate;
import com.garsario.mafiaonline.model.Games;

import java.util.ArrayList;

/**
 * Adapter over a caller-supplied list of Games; every row is inflated from the single layout
 * resource given at construction, and that layout must contain each view id the ViewHolder looks
 * up.
 */
public class GamesAdapter extends ArrayAdapter<Games> {

    /**
     * Used to inflate rows and to read dimension resources while binding.
     */
    private Context mContext;
    /**
     * Row layout id, inflated whenever the list passes no recycled view.
     */
    private int resourceLayout;
    /**
     * Divisor for whole-thousand amounts: 3000 / num gives 3, shown as 3k.
     */
    private int num = 1000;
    int w1 = 1080;     //reference screen width used for scaling
    int h1 = 2094;    //reference screen height used for scaling



    /**
     * The list goes to ArrayAdapter, whose getItem supplies each row's record; the context and
     * layout id are also kept here for getView.
     */
    public GamesAdapter(Context context, int resource, ArrayList<Games> games) {
        super(context, resource, games);
        this.mContext = context;
        this.resourceLayout = resource;
    }


    /**
     * Called for each visible position; a recycled convertView still carries the previous row's
     * texts, images and sizes, so views that some branch changes are set again on every bind by
     * the helpers below.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Only a null convertView is inflated; passing false lets the list attach the row itself
        // while parent still supplies its layout params.
        if (convertView == null) {
            LayoutInflater v = LayoutInflater.from(mContext);
            convertView = v.inflate(resourceLayout, parent, false);
        }
        // The record comes from the backing list; the helpers dereference it and its role with no
        // null checks.
        Games game = getItem(position);

        // Views are looked up again on every bind; the details marker, which only some rows turn
        // on, is turned off first, so a recycled row keeps none of it.
        ViewHolder holder = new ViewHolder(convertView);
        holder.details.setVisibility(View.GONE);
        // Text fields use MyApplication.tf and the numeric badge, date and clock use tf_number,
        // both shared static typefaces.
        holder.role.setTypeface(MyApplication.tf);
        holder.room.setTypeface(MyApplication.tf);
        holder.winner.setTypeface(MyApplication.tf);
        holder.point.setTypeface(MyApplication.tf_number);
        holder.date.setTypeface(MyApplication.tf_number);
        holder.clock.setTypeface(MyApplication.tf_number);


        // The cast requires the panel's parent in the row layout to be a FrameLayout; any other
        // parent throws ClassCastException here.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) holder.back.getLayoutParams();
        // Scales the dimension by screen height against the 2094-pixel reference: a 300-pixel
        // dimension stays 300 on a 2094-pixel-tall screen and becomes (int)(1047 * 300 / 2094) =
        // 150 on a 1047-pixel one; the float result is truncated, not rounded.
        lp.height = (int) ((MyApplication.displayMetrics.heightPixels * mContext.getResources().getDimension(R.dimen.history_panel_height)) / h1);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Setting the params again is what makes the new size apply to a row that was already laid
        // out.
        holder.back.setLayoutParams(lp);





        // The three helpers write separate views, so their order among themselves does not matter;
        // they must run after the details reset above, because only applyGameLogic turns that
        // marker on.
        applyRoleAssets(game, holder);
        applyGameLogic(game, holder);
        applyGeneralInfo(game, holder);

        return convertView;
    }


    /**
     * Picks the dead or alive table by a case-insensitive search for dead in the role string, and
     * shows the dead overlay only in the first case; the role must be non-null.
     */
    private void applyRoleAssets(Games game, ViewHolder holder) {

        //Play_as
        String playAs = game.getRole();
        int guardSelectedId = game.getGuard_selected_id();
        int godSelectedId = game.getGod_selected_id();

        if(playAs.toLowerCase().contains("dead")){
            holder.image_dead.setVisibility(View.VISIBLE);
            setDeadRoleInfo(playAs, holder.image, holder.role, guardSelectedId, godSelectedId);
        }else{
            holder.image_dead.setVisibility(View.GONE);
            setAliveRoleInfo(playAs, holder.image, holder.role, guardSelectedId, godSelectedId);
        }
    }

    /**
     * Maps each exact, case-sensitive dead role string to an icon and label; a string matching no
     * branch, such as one differing only in case, leaves the icon and label untouched by this
     * bind.
     */
    private void setDeadRoleInfo(String playAs, ImageView image, TextView roleView, int guardSelectedId, int godSelectedId) {
        if (playAs.equals("MafiaDead")) {
            image.setImageResource(R.drawable.ic_mafia2);
            roleView.setText(R.string.mafia_dead);
        } else if (playAs.equals("MafiaBossDead")) {
            // Any god selection id other than -1 swaps the boss art and label for the god variant.
            if(godSelectedId != -1){
                image.setImageResource(R.drawable.mafia_god);
                roleView.setText(R.string.mafia_god_dead);
            }else {
                image.setImageResource(R.drawable.ic_mafia_boss2);
                roleView.setText(R.string.mafia_boss_dead);
            }
        } else if (playAs.equals("MafiaKillerDead")) {
            image.setImageResource(R.drawable.ic_mafia_killer);
            roleView.setText(R.string.mafia_killer_dead);
        } else if (playAs.equals("MafiaJokerDead")) {
            image.setImageResource(R.drawable.mafia_joker);
            roleView.setText(R.string.mafia_joker_dead);
        } else if (playAs.equals("MafiaWizardDead")) {
            image.setImageResource(R.drawable.mafia_wizard);
            roleView.setText(R.string.mafia_wizard_dead);
        } else if (playAs.equals("MafiaDoctorDead")) {
            image.setImageResource(R.drawable.mafia_doctor);
            roleView.setText(R.string.mafia_doctor_dead);
        } else if (playAs.equals("MafiaThiefDead")) {
            image.setImageResource(R.drawable.mafia_thief);
            roleView.setText(R.string.mafia_thief_dead);
        } else if (playAs.equals("MafiaSpyDead")) {
            image.setImageResource(R.drawable.mafia_spy);
            roleView.setText(R.string.mafia_spy_dead);
        } else if (playAs.equals("MafiaDynamiteDead")) {
            image.setImageResource(R.drawable.mafia_dynamite);
            roleView.setText(R.string.mafia_dynamite_dead);
        } else if (playAs.equals("MafiaPoisonDead")) {
            image.setImageResource(R.drawable.mafia_poison);
            roleView.setText(R.string.mafia_poison_dead);
        } else if (playAs.equals("PoliceDead")) {
            image.setImageResource(R.drawable.ic_police2);
            roleView.setText(R.string.police_dead);
        } else if (playAs.equals("DoctorDead")) {
            image.setImageResource(R.drawable.ic_doctor2);
            roleView.setText(R.string.doctor_dead);
        } else if (playAs.equals("CivilianDead")) {
            image.setImageResource(R.drawable.ic_civilian2);
            roleView.setText(R.string.civilian_dead);
        } else if (playAs.equals("ArmoredDead")) {
            // Any guard selection id other than -1 shows the guard variant instead of the armored
            // one.
            if (guardSelectedId != -1) {
                image.setImageResource(R.drawable.guard);
                roleView.setText(R.string.guard_dead);
            } else {
                image.setImageResource(R.drawable.ic_armored2);
                roleView.setText(R.string.armored_dead);
            }
        } else if (playAs.equals("SniperDead")) {
            image.setImageResource(R.drawable.ic_sniper2);
            roleView.setText(R.string.sniper_dead);
        } else if (playAs.equals("HackerDead")) {
            image.setImageResource(R.drawable.ic_hacker);
            roleView.setText(R.string.hacker_dead);
        } else if (playAs.equals("GeniusDead")) {
            image.setImageResource(R.drawable.ic_genius);
            roleView.setText(R.string.genius_dead);
        } else if (playAs.equals("TraitorDead")) {
            image.setImageResource(R.drawable.traitor);
            roleView.setText(R.string.traitor_dead);
        } else if (playAs.equals("GunmanDead")) {
            image.setImageResource(R.drawable.gunman);
            roleView.setText(R.string.gunman_dead);
        } else if (playAs.equals("MasonDead")) {
            image.setImageResource(R.drawable.ic_mason);
            roleView.setText(R.string.mason_dead);
        } else if (playAs.equals("MayorDead")) {
            image.setImageResource(R.drawable.ic_mayor);
            roleView.setText(R.string.mayor_dead);
        } else if (playAs.equals("HunterDead")) {
            image.setImageResource(R.drawable.hunter);
            roleView.setText(R.string.hunter_dead);
        } else if (playAs.equals("InvestigatorDead")) {
            image.setImageResource(R.drawable.investigator);
            roleView.setText(R.string.investigator_dead);
        } else if (playAs.equals("InterrogatorDead")) {
            image.setImageResource(R.drawable.interrogator);
            roleView.setText(R.string.interrogator_dead);
        } else if (playAs.equals("ConstantineDead")) {
            image.setImageResource(R.drawable.constantine);
            roleView.setText(R.string.constantine_dead);
        } else if (playAs.equals("KaneDead")) {
            image.setImageResource(R.drawable.citizen_kane);
            roleView.setText(R.string.kane_dead);
        } else if (playAs.equals("SuspectDead")) {
            image.setImageResource(R.drawable.suspect);
            roleView.setText(R.string.suspect_dead);
        } else if (playAs.equals("NostradamusDead")) {
            image.setImageResource(R.drawable.nostradamus);
            roleView.setText(R.string.nostradamus_dead);
        } else if (playAs.equals("SlaughterDead")) {
            image.setImageResource(R.drawable.slaughter);
            roleView.setText(R.string.slaughter_dead);
        } else if (playAs.equals("JackSparrowDead")) {
            image.setImageResource(R.drawable.jack_sparrow);
            roleView.setText(R.string.jack_dead);
        } else if (playAs.equals("ZodiacDead")) {
            image.setImageResource(R.drawable.zoodiac);
            roleView.setText(R.string.zodiac_dead);
        } else if (playAs.equals("ProfessorDead")) {
            image.setImageResource(R.drawable.professor);
            roleView.setText(R.string.professor_dead);
        }
    }


    /**
     * Same mapping for living roles, again by exact string; a string matching no branch leaves the
     * icon and label as they were.
     */
    private void setAliveRoleInfo(String playAs, ImageView image, TextView roleView, int guardSelectedId, int godSelectedId) {
        if (playAs.equals("Mafia")) {
            image.setImageResource(R.drawable.ic_mafia2);
            roleView.setText(R.string.mafia);
        } else if (playAs.equals("MafiaBoss")) {
            if(godSelectedId != -1){
                image.setImageResource(R.drawable.mafia_god);
                roleView.setText(R.string.mafia_god);
            }else {
                image.setImageResource(R.drawable.ic_mafia_boss2);
                roleView.setText(R.string.mafia_boss);
            }
        } else if (playAs.equals("MafiaKiller")) {
            image.setImageResource(R.drawable.ic_mafia_killer);
            roleView.setText(R.string.mafia_killer);
        } else if (playAs.equals("MafiaJoker")) {
            image.setImageResource(R.drawable.mafia_joker);
            roleView.setText(R.string.mafia_joker);
        } else if (playAs.equals("MafiaWizard")) {
            image.setImageResource(R.drawable.mafia_wizard);
            roleView.setText(R.string.mafia_wizard);
        } else if (playAs.equals("MafiaDoctor")) {
            image.setImageResource(R.drawable.mafia_doctor);
            roleView.setText(R.string.mafia_doctor);
        } else if (playAs.equals("MafiaThief")) {
            image.setImageResource(R.drawable.mafia_thief);
            roleView.setText(R.string.mafia_thief);
        } else if (playAs.equals("MafiaSpy")) {
            image.setImageResource(R.drawable.mafia_spy);
            roleView.setText(R.string.mafia_spy);
        } else if (playAs.equals("MafiaDynamite")) {
            image.setImageResource(R.drawable.mafia_dynamite);
            roleView.setText(R.string.mafia_dynamite);
        } else if (playAs.equals("MafiaPoison")) {
            image.setImageResource(R.drawable.mafia_poison);
            roleView.setText(R.string.mafia_poison);
        } else if (playAs.equals("Police")) {
            image.setImageResource(R.drawable.ic_police2);
            roleView.setText(R.string.police);
        } else if (playAs.equals("Doctor")) {
            image.setImageResource(R.drawable.ic_doctor2);
            roleView.setText(R.string.doctor);
        } else if (playAs.equals("Civilian")) {
            image.setImageResource(R.drawable.ic_civilian2);
            roleView.setText(R.string.civilian);
        } else if (playAs.equals("Armored")) {
            if (guardSelectedId != -1) {
                image.setImageResource(R.drawable.guard);
                roleView.setText(R.string.guard);
            } else {
                image.setImageResource(R.drawable.ic_armored2);
                roleView.setText(R.string.armored);
            }
        } else if (playAs.equals("NoArmor")) {
            // NoArmor follows the same guard switch, giving the no-guard variant when a guard id
            // is set.
            if (guardSelectedId != -1) {
                image.setImageResource(R.drawable.no_guard);
                roleView.setText(R.string.no_guard);
            } else {
                image.setImageResource(R.drawable.ic_no_armor);
                roleView.setText(R.string.no_armor);
            }
        } else if (playAs.equals("Sniper")) {
            image.setImageResource(R.drawable.ic_sniper2);
            roleView.setText(R.string.sniper);
        } else if (playAs.equals("Hacker")) {
            image.setImageResource(R.drawable.ic_hacker);
            roleView.setText(R.string.hacker);
        } else if (playAs.equals("Genius")) {
            image.setImageResource(R.drawable.ic_genius);
            roleView.setText(R.string.genius);
        } else if (playAs.equals("Traitor")) {
            image.setImageResource(R.drawable.traitor);
            roleView.setText(R.string.traitor);
        } else if (playAs.equals("Gunman")) {
            image.setImageResource(R.drawable.gunman);
            roleView.setText(R.string.gunman);
        } else if (playAs.equals("Mason")) {
            image.setImageResource(R.drawable.ic_mason);
            roleView.setText(R.string.mason);
        } else if (playAs.equals("Mayor")) {
            image.setImageResource(R.drawable.ic_mayor);
            roleView.setText(R.string.mayor);
        } else if (playAs.equals("Hunter")) {
            image.setImageResource(R.drawable.hunter);
            roleView.setText(R.string.hunter);
        } else if (playAs.equals("Investigator")) {
            image.setImageResource(R.drawable.investigator);
            roleView.setText(R.string.investigator);
        } else if (playAs.equals("Interrogator")) {
            image.setImageResource(R.drawable.interrogator);
            roleView.setText(R.string.interrogator);
        } else if (playAs.equals("Constantine")) {
            image.setImageResource(R.drawable.constantine);
            roleView.setText(R.string.constantine);
        } else if (playAs.equals("Kane")) {
            image.setImageResource(R.drawable.citizen_kane);
            roleView.setText(R.string.kane);
        } else if (playAs.equals("Suspect")) {
            image.setImageResource(R.drawable.suspect);
            roleView.setText(R.string.suspect);
        } else if (playAs.equals("Nostradamus")) {
            image.setImageResource(R.drawable.nostradamus);
            roleView.setText(R.string.nostradamus);
        } else if (playAs.equals("Slaughter")) {
            image.setImageResource(R.drawable.slaughter);
            roleView.setText(R.string.slaughter);
        } else if (playAs.equals("Zodiac")) {
            image.setImageResource(R.drawable.zoodiac);
            roleView.setText(R.string.zodiac);
        } else if (playAs.equals("JackSparrow")) {
            image.setImageResource(R.drawable.jack_sparrow);
            roleView.setText(R.string.jack_sparrow);
        } else if (playAs.equals("Professor")) {
            image.setImageResource(R.drawable.professor);
            roleView.setText(R.string.professor);
        }
    }


    /**
     * Paints the outcome from two fields: situation 0 lets mafia_win pick the winning side, a
     * positive situation shows the running text and a negative one the unclear text. Each branch
     * sets badge text, text size, badge background, winner text and panel background, so nothing
     * stale survives from a recycled row; the details marker is only ever switched on here.
     */
    private void applyGameLogic(Games game, ViewHolder holder) {
        if (game.getSituation() == 0) {  //baste shodan
            // Values 1, 2 and 3 select the mafia, civilian and independent cases; any other value
            // falls to the gray default.
            switch (game.getMafia_win()) {
                case 1: //mafia_win
                    // One-argument setTextSize uses scaled pixels; 28 is the normal badge size,
                    // and the no-coin branch below shrinks it to 21.
                    holder.point.setTextSize(28);
                    holder.winner.setText(R.string.Mafia);
                    // Green panel and plus badge when isMafiaWin places the role on the mafia
                    // side, red panel and minus badge otherwise.
                    if (isMafiaWin(game)) {
                        holder.back.setBackgroundResource(R.drawable.history_panel_green);
                        holder.point.setBackgroundResource(R.drawable.btn_civilian_style);

                        // A winner id of -1 replaces the amount with the no-coin text at size 21
                        // and shows the details marker.
                        if (game.getWinner_id() != -1) {
                            // Amounts up to 1000 print whole, e.g. +750 and +1000; larger whole
                            // thousands use integer division, e.g. 3000 as +3k; the rest print
                            // with one decimal, e.g. 2500 as +2.5k and 1234 as +1.2k. Every amount
                            // below uses the same thresholds.
                            if (game.getMafia_coin() <= 1000) {
                                holder.point.setText("+" + game.getMafia_coin());
                            } else if (game.getMafia_coin() % 1000 == 0) {
                                holder.point.setText("+" + String.valueOf(game.getMafia_coin() / num) + "k");
                            } else {
                                // String.format with no locale argument uses the default locale,
                                // so the decimal separator and digits follow the device language.
                                holder.point.setText("+" + String.format("%.1f", game.getMafia_coin() / 1000.0) + "k");
                            }
                        }else{
                            holder.point.setText(R.string.without_coin);
                            holder.point.setTextSize(21);
                            holder.details.setVisibility(View.VISIBLE);
                        }

                    } else {
                        // The losing badge shows the game's point value with a minus sign, e.g.
                        // 1500 as -1.5k.
                        holder.back.setBackgroundResource(R.drawable.history_panel_red);
                        holder.point.setBackgroundResource(R.drawable.btn_mafia_style);
                        if (game.getPoint() <= 1000) {
                            holder.point.setText("-" + game.getPoint());
                        } else if (game.getPoint() % 1000 == 0) {
                            holder.point.setText("-" + String.valueOf(game.getPoint() / num) + "k");
                        } else {
                            holder.point.setText("-" + String.format("%.1f", game.getPoint() / 1000.0) + "k");
                        }
                    }
                    break;
                // The role counts as civilian when it is not independent, contains neither mafia
                // nor traitor, passes the slaughter rule noted below, and, for a nostradamus, has
                // nostra_mafia_play 0; all substring tests are case-insensitive.
                case 2://Civilian_win
                    holder.point.setTextSize(28);
                    holder.winner.setText(R.string.Civilian);

                    // a slaughter with status 1 or -1 does not count as civilian here
                    if (!isIndependent(game.getRole()) && !game.getRole().toLowerCase().contains("mafia")
                            && !game.getRole().toLowerCase().contains("traitor")
                            && (!game.getRole().toLowerCase().contains("slaughter")
                            || game.getSlaughter_status() != 1 && game.getSlaughter_status() != -1)
                            && (!game.getRole().toLowerCase().contains("nostradamus")
                            || game.getNostra_mafia_play() == 0)) {
                        holder.back.setBackgroundResource(R.drawable.history_panel_green);
                        holder.point.setBackgroundResource(R.drawable.btn_civilian_style);


                        // Civilian coins use the same -1 winner check and thousands formatting as
                        // the mafia case.
                        if (game.getWinner_id() != -1) {
                            if (game.getCivilian_coin() <= 1000) {
                                holder.point.setText("+" + game.getCivilian_coin());
                            } else if (game.getCivilian_coin() % 1000 == 0) {
                                holder.point.setText("+" + String.valueOf(game.getCivilian_coin() / num) + "k");
                            } else {
                                holder.point.setText("+" + String.format("%.1f", game.getCivilian_coin() / 1000.0) + "k");
                            }
                        }else{
                            holder.point.setText(R.string.without_coin);
                            holder.point.setTextSize(21);
                            holder.details.setVisibility(View.VISIBLE);
                        }

                    } else {    //mafia
                        // Any role failing the civilian test, independents included, gets the red
                        // panel and minus point badge.
                        holder.back.setBackgroundResource(R.drawable.history_panel_red);
                        holder.point.setBackgroundResource(R.drawable.btn_mafia_style);

                        if (game.getPoint() <= 1000) {
                            holder.point.setText("-" + game.getPoint());
                        } else if (game.getPoint() % 1000 == 0) {
                            holder.point.setText("-" + String.valueOf(game.getPoint() / num) + "k");
                        } else {
                            holder.point.setText("-" + String.format("%.1f", game.getPoint() / 1000.0) + "k");
                        }
                    }
                    break;
                // Only roles recognised by isIndependent get the green panel and the independent
                // coin amount; every other role gets the red panel.
                case 3:
                    holder.point.setTextSize(28);
                    holder.winner.setText(R.string.independent);
                    if (isIndependent(game.getRole())) {
                        holder.back.setBackgroundResource(R.drawable.history_panel_green);
                        holder.point.setBackgroundResource(R.drawable.btn_civilian_style);


                        if (game.getWinner_id() != -1) {
                            if (game.getIndependent_coin() <= 1000) {
                                holder.point.setText("+" + game.getIndependent_coin());
                            } else if (game.getIndependent_coin() % 1000 == 0) {
                                holder.point.setText("+" + String.valueOf(game.getIndependent_coin() / num) + "k");
                            } else {
                                holder.point.setText("+" + String.format("%.1f", game.getIndependent_coin() / 1000.0) + "k");
                            }
                        }else{
                            holder.point.setText(R.string.without_coin);
                            holder.point.setTextSize(21);
                            holder.details.setVisibility(View.VISIBLE);
                        }



                    } else { //Baqie
                        holder.back.setBackgroundResource(R.drawable.history_panel_red);
                        holder.point.setBackgroundResource(R.drawable.btn_mafia_style);
                        if (game.getPoint() <= 1000) {
                            holder.point.setText("-" + game.getPoint());
                        } else if (game.getPoint() % 1000 == 0) {
                            holder.point.setText("-" + String.valueOf(game.getPoint() / num) + "k");
                        } else {
                            holder.point.setText("-" + String.format("%.1f", game.getPoint() / 1000.0) + "k");
                        }
                    }
                    break;

                // An unknown winner code still overwrites every outcome view with the unclear
                // text, gray panel and neutral badge, but leaves the details marker off.
                default:

                    holder.point.setText(R.string.not_clear);
                    holder.point.setTextSize(21);
                    holder.winner.setText(R.string.not_certain);

                    holder.back.setBackgroundResource(R.drawable.history_panel_gray);
                    holder.point.setBackgroundResource(R.drawable.btn_neutral_style);

                    break;
            }
        } else {
            // A positive situation gets the running text at the smaller size 18 with the same
            // neutral styling.
            if (game.getSituation() > 0) {
                holder.point.setTextSize(18);
                holder.point.setText(R.string.running);
                holder.winner.setText(R.string.not_certain);
                holder.back.setBackgroundResource(R.drawable.history_panel_gray);
                holder.point.setBackgroundResource(R.drawable.btn_neutral_style);

            } else {  //aghab qatei shodan
                // A negative situation shows the unclear text like the default case but also turns
                // the details marker on.
                holder.point.setText(R.string.not_clear);
                holder.point.setTextSize(21);
                holder.winner.setText(R.string.not_certain);
                holder.details.setVisibility(View.VISIBLE);
                holder.back.setBackgroundResource(R.drawable.history_panel_gray);
                holder.point.setBackgroundResource(R.drawable.btn_neutral_style);
            }
        }
    }


    /**
     * The room step cannot throw, while all date parsing sits in one try, so a bad date only
     * affects the date and clock views.
     */
    private void applyGeneralInfo(Games game, ViewHolder holder) {
        //Room
        int roomCode = game.getRoom_code();

        // Codes 1 to 7 and 10 map to room names; every other code, including 0 and negatives,
        // shows the not-clear text.
        if (roomCode == 1) {
            holder.room.setText(R.string.gray_room);
        } else if (roomCode == 2) {
            holder.room.setText(R.string.yellow_room);
        } else if (roomCode == 3) {
            holder.room.setText(R.string.green_room);
        } else if (roomCode == 4) {
            holder.room.setText(R.string.blue_room);
        } else if (roomCode == 5) {
            holder.room.setText(R.string.red_room);
        } else if (roomCode == 6) {
            holder.room.setText(R.string.black_room);
        } else if (roomCode == 7 || roomCode == 10) {
            holder.room.setText(R.string.purple_room);
        } else if (roomCode == 5) {
            holder.room.setText(R.string.red_room);
        } else {
            holder.room.setText(R.string.not_clear);
        }

        //Date
        try {
            // The finish date is read by fixed positions: characters 0-3 year, 5-6 month, 8-9 day
            // and 11-15 hour and minute, so it must start with a zero-padded year-month-day, one
            // separator, then HH:mm.
            String dayDate = game.getFinish_date();

            DateConverter dateConverter = new DateConverter();
            // The three parsed numbers go to gregorianToJalali as year, month and day.
            JalaliDate jdate = dateConverter.gregorianToJalali(
                    Integer.parseInt(dayDate.substring(0, 4)),
                    Integer.parseInt(dayDate.substring(5, 7)),
                    Integer.parseInt(dayDate.substring(8, 10)));

            // Parts are joined with slashes, the month taken from getMonthPersian().getValue();
            // the year and day are concatenated as numbers, so no zero padding is added.
            holder.date.setText(jdate.getYear() + "/" + jdate.getMonthPersian().getValue() + "/" + jdate.getDay());


            // Only the hour:minute part is kept, dropping any seconds that follow it.
            holder.clock.setText(dayDate.substring(11, 16));
        } catch (Exception e) {
            // Any failure lands here, including a null date, a string too short to cut, or
            // non-numeric fields. The raw finish date is shown as it is, and the clock text is
            // cleared.
            holder.date.setText(game.getFinish_date());
            holder.clock.setText("");
        }

    }

    /**
     * Case-insensitive substring test for jack, zodiac or professor, so dead variants such as
     * JackSparrowDead also count; the role must be non-null.
     */
    private boolean isIndependent(String role) {
        return role.toLowerCase().contains("jack") ||
                role.toLowerCase().contains("zodiac") ||
                role.toLowerCase().contains("professor");
    }

    /**
     * True for a role that is not independent and contains neither mafia nor traitor, excluding a
     * slaughter whose status is 1 and a nostradamus whose nostra_mafia_play is not 0; the
     * nostradamus clause reduces to not nostradamus, or play equal to 0.
     */
    private boolean isCivilianWin(Games game) {
        String currentRole = game.getRole().toLowerCase();
        return !isIndependent(currentRole) &&
                (!currentRole.contains("mafia") && !currentRole.contains("traitor") &&
                        (!currentRole.contains("slaughter") || game.getSlaughter_status() != 1) &&
                        (!currentRole.contains("nostradamus") || currentRole.contains("nostradamus") &&
                                game.getNostra_mafia_play() == 0));
    }

    /**
     * Mafia side means any role containing mafia or traitor, dead variants included, plus a
     * slaughter with status 1 or a nostradamus with nostra_mafia_play 1; other values of those two
     * fields keep the role off the mafia side.
     */
    private boolean isMafiaWin(Games game) {
        String currentRole = game.getRole().toLowerCase();
        return currentRole.contains("mafia") || currentRole.contains("traitor") ||
                (currentRole.contains("slaughter") && game.getSlaughter_status() == 1) ||
                (currentRole.contains("nostradamus") && game.getNostra_mafia_play() == 1);
    }


    /**
     * Holds the row's views after one round of lookups; getView builds a fresh one per bind rather
     * than storing it on the row.
     */
    private static class ViewHolder {
        TextView role, room, point, winner, date, clock;
        ImageView image;
        ImageView image_dead;
        ImageView details;
        LinearLayout back;
        ImageView image_back_back;

        /**
         * Every id must exist in the row layout, since the views are used with no null checks.
         */
        ViewHolder(View itemView) {
            role = itemView.findViewById(R.id.your_role_in_game);
            room = itemView.findViewById(R.id.room_name_in_all_game);
            point = itemView.findViewById(R.id.point_of_game);
            winner = itemView.findViewById(R.id.winner_of_game);
            date = itemView.findViewById(R.id.date_of_game);
            clock = itemView.findViewById(R.id.clock_of_game);
            image = itemView.findViewById(R.id.image_of_role);
            image_dead = itemView.findViewById(R.id.image_dead);
            details = itemView.findViewById(R.id.details_icon);
            back = itemView.findViewById(R.id.all_game_back_layout);
            image_back_back = itemView.findViewById(R.id.iconOfRolesListBack);

            // icon height scaled against the reference screen height
            int iconHeight = (int) (MyApplication.displayMetrics.heightPixels * 180) / 2094;
            // Integer math truncates: a 2094-pixel screen gives 180, a 1920-pixel one gives 345600
            // / 2094 = 165.
            image.setMaxHeight(iconHeight);
            image_dead.setMaxHeight(iconHeight);
            image_back_back.setMaxHeight(iconHeight);

        }
    }
}
