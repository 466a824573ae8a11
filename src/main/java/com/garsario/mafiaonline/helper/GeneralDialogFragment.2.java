package com.garsario.mafiaonline.helper;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.activity.MainActivity;
import com.garsario.mafiaonline.activity.RoomActivity;
import com.garsario.mafiaonline.activity.VoiceRoomActivity;
import com.garsario.mafiaonline.app.SoundPoolManager;

/**
 * This dialog fragment resolves role ids and names into drawables and localized labels. It reads
 * static room state from RoomActivity and VoiceRoomActivity, so its output depends on whichever
 * room last set those fields.
 */
public class GeneralDialogFragment extends BaseDialogFragment<GeneralDialogFragment.OnDialogFragmentClickListener> {

    /**
     * This maps a role id to a drawable resource. Ids that are not listed return 0, which is not a
     * valid resource id, so callers must check for it.
     */
    private int getRoleImageById(int id, boolean isShowDifferent) {
        int image = 0;
        switch (id) {
            case 1:
                image = R.drawable.ic_mafia2;
                break;
            case 2:
                image = R.drawable.ic_civilian2;
                break;
            case 114:
                image = R.drawable.mafia_god;
                break;
            case 14:
                // The god image is used only when isShowDifferent is true and at least one room
                // activity has a god selected (a value other than -1). Otherwise id 14 falls back
                // to the boss image.
                image = (isShowDifferent
                        && (RoomActivity.god_selected_id != -1 || VoiceRoomActivity.god_selected_id != -1))
                        ? R.drawable.mafia_god
                        : R.drawable.ic_mafia_boss2;
                break;
            case 3:
                image = R.drawable.ic_police2;
                break;
            case 18:
                image = R.drawable.ic_hacker;
                break;
            case 4:
                image = R.drawable.ic_doctor2;
                break;
            case 20:
                image = R.drawable.ic_genius;
                break;
            case 5:
                // This applies the same rule as id 14, but uses the static guard selection of
                // either room activity.
                image = (isShowDifferent
                        && (RoomActivity.guard_selected_id != -1 || VoiceRoomActivity.guard_selected_id != -1))
                        ? R.drawable.guard
                        : R.drawable.ic_armored2;
                break;
            case 12:
                image = R.drawable.ic_sniper2;
                break;
            case 16:
                image = R.drawable.ic_mafia_killer;
                break;
            case 105:
                image = R.drawable.guard;
                break;
            case 22:
                image = R.drawable.gunman;
                break;
            case 24:
                image = R.drawable.traitor;
                break;
            case 30:
                image = R.drawable.mafia_doctor;
                break;
            case 28:
                image = R.drawable.mafia_wizard;
                break;
            case 26:
                image = R.drawable.mafia_joker;
                break;
            case 38:
                image = R.drawable.mafia_poison;
                break;
            case 60:
                image = R.drawable.constantine;
                break;
            case 62:
                image = R.drawable.citizen_kane;
                break;
            case 56:
                image = R.drawable.investigator;
                break;
            case 36:
                image = R.drawable.mafia_dynamite;
                break;
            case 66:
                image = R.drawable.slaughter;
                break;
            case 54:
                image = R.drawable.hunter;
                break;
            case 34:
                image = R.drawable.mafia_spy;
                break;
            case 64:
                image = R.drawable.nostradamus;
                break;
            case 58:
                image = R.drawable.interrogator;
                break;
            case 50:
                image = R.drawable.ic_mason;
                break;
            case 32:
                image = R.drawable.mafia_thief;
                break;
            case 52:
                image = R.drawable.ic_mayor;
                break;
            case 68:
                image = R.drawable.suspect;
                break;
            case 90:
                image = R.drawable.zoodiac;
                break;
            case 92:
                image = R.drawable.jack_sparrow;
                break;
            case 94:
                image = R.drawable.professor;
                break;
            default:
                break;
        }
        return image;
    }

    /**
     * Several ids share one drawable. 1 and 7 both give ic_mafia2, 14 and 15 both give the boss or
     * god image, and 6 is the only id with a "no guard" or "no armor" image. Ids that are not
     * listed return 0, which is never a valid resource id, so callers must check for 0 before
     * using the result.
     */
    private int getRoleImageById2(int id, int godRoom, int guardRoom) {
        int role = 0;
        switch (id) {
            case 1:
            case 7:
                role = R.drawable.ic_mafia2;
                break;
            case 2:
            case 8:
                role = R.drawable.ic_civilian2;
                break;
            case 114:
                role = R.drawable.mafia_god;
                break;
            case 14:
            case 15:
                // godRoom and guardRoom use -1 for "none selected". Any other value swaps in the
                // god or guard artwork. For example, id 15 with godRoom 3 gives mafia_god.
                role = (godRoom != -1) ? R.drawable.mafia_god : R.drawable.ic_mafia_boss2;
                break;
            case 3:
            case 9:
                role = R.drawable.ic_police2;
                break;
            case 18:
            case 19:
                role = R.drawable.ic_hacker;
                break;
            case 4:
            case 10:
                role = R.drawable.ic_doctor2;
                break;
            case 20:
            case 21:
                role = R.drawable.ic_genius;
                break;
            case 5:
            case 11:
                role = (guardRoom != -1) ? R.drawable.guard : R.drawable.ic_armored2;
                break;
            case 6:
                role = (guardRoom != -1) ? R.drawable.no_guard : R.drawable.ic_no_armor;
                break;
            case 12:
                role = R.drawable.ic_sniper2;
                break;
            case 13:
                role = R.drawable.ic_sniper2;
                break;
            case 16:
            case 17:
                role = R.drawable.ic_mafia_killer;
                break;
            case 105:
                role = R.drawable.guard;
                break;
            case 22:
            case 23:
                role = R.drawable.gunman;
                break;
            case 24:
            case 25:
                role = R.drawable.traitor;
                break;
            case 30:
            case 31:
                role = R.drawable.mafia_doctor;
                break;
            case 28:
            case 29:
                role = R.drawable.mafia_wizard;
                break;
            case 26:
            case 27:
                role = R.drawable.mafia_joker;
                break;
            case 38:
            case 39:
                role = R.drawable.mafia_poison;
                break;
            case 60:
            case 61:
                role = R.drawable.constantine;
                break;
            case 62:
            case 63:
                role = R.drawable.citizen_kane;
                break;
            case 56:
            case 57:
                role = R.drawable.investigator;
                break;
            case 36:
            case 37:
                role = R.drawable.mafia_dynamite;
                break;
            case 66:
            case 67:
                role = R.drawable.slaughter;
                break;
            case 54:
            case 55:
                role = R.drawable.hunter;
                break;
            case 34:
            case 35:
                role = R.drawable.mafia_spy;
                break;
            case 64:
            case 65:
                role = R.drawable.nostradamus;
                break;
            case 58:
            case 59:
                role = R.drawable.interrogator;
                break;
            case 50:
            case 51:
                role = R.drawable.ic_mason;
                break;
            case 32:
            case 33:
                role = R.drawable.mafia_thief;
                break;
            case 52:
            case 53:
                role = R.drawable.ic_mayor;
                break;
            case 68:
            case 69:
                role = R.drawable.suspect;
                break;
            case 90:
            case 91:
                role = R.drawable.zoodiac;
                break;
            case 92:
            case 93:
                role = R.drawable.jack_sparrow;
                break;
            case 94:
            case 95:
                role = R.drawable.professor;
                break;
            default:
                break;
        }
        return role;
    }

    private void playSound(int id) {
        SoundPoolManager.playSound(id, 0);
    }

    /**
     * Matching is exact and case-sensitive. Any unknown name keeps the not_certain text, and a
     * null name throws NullPointerException from the String switch. getResources() requires the
     * fragment to be attached to a host.
     */
    private String getPersianName(String role_name) {
        String role = getResources().getString(R.string.not_certain);

        switch (role_name) {
            case "Mason":
                role = getResources().getString(R.string.mason);
                break;
            case "Mayor":
                role = getResources().getString(R.string.mayor);
                break;
            case "Hacker":
                role = getResources().getString(R.string.hacker);
                break;
            case "JackSparrow":
                role = getResources().getString(R.string.jack_sparrow);
                break;
            case "Traitor":
                role = getResources().getString(R.string.traitor);
                break;
            case "Doctor":
                role = getResources().getString(R.string.doctor);
                break;
            case "Professor":
                role = getResources().getString(R.string.professor);
                break;
            case "Kane":
                role = getResources().getString(R.string.kane);
                break;
            case "Constantine":
                role = getResources().getString(R.string.constantine);
                break;
            case "Investigator":
                role = getResources().getString(R.string.investigator);
                break;
            case "Slaughter":
                role = getResources().getString(R.string.slaughter);
                break;
            case "Hunter":
                role = getResources().getString(R.string.hunter);
                break;
            case "Gunman":
                role = getResources().getString(R.string.gunman);
                break;
            case "Interrogator":
                role = getResources().getString(R.string.interrogator);
                break;
            case "Guard":
                role = getResources().getString(R.string.guard);
                break;
            case "Sniper":
                role = getResources().getString(R.string.sniper);
                break;
            case "Suspect":
                role = getResources().getString(R.string.suspect);
                break;
            case "Zodiac":
                role = getResources().getString(R.string.zodiac);
                break;
            case "Civilian":
                role = getResources().getString(R.string.civilian);
                break;
            case "Police":
                role = getResources().getString(R.string.police);
                break;
            case "Armored":
                // The Armored label becomes the guard label as soon as either room activity has a
                // guard selected. Both activities must hold -1 to keep the armored text.
                if (RoomActivity.guard_selected_id == -1 && VoiceRoomActivity.guard_selected_id == -1) {
                    role = getResources().getString(R.string.armored);
                } else {
                    role = getResources().getString(R.string.guard);
                }
                break;
            case "Nostradamus":
                role = getResources().getString(R.string.nostradamus);
                break;
        }


        return role;
    }

    /**
     * This maps a list position to a role id string. Positions 9 and 15 both give "14", and
     * positions 5 and 16 both give "5". Any position outside 0 to 27 returns null, so callers must
     * handle null.
     */
    private String getRoleId(int position) {

        switch (position) {
            case 0:
                return "3";
            case 1:
                return "4";
            case 2:
                return "12";
            case 3:
                return "18";
            case 4:
                return "20";
            case 5:
                return "5";
            case 6:
                return "2";
            case 7:
                return "1";
            case 8:
                return "16";
            case 9:
                return "14";
            case 10:
                return "26";
            case 11:
                return "28";
            case 12:
                return "22";
            case 13:
                return "24";
            case 14:
                return "30";
            case 15:
                return "14";
            case 16:
                return "5";
            case 17:
                return "50";
            case 18:
                return "52";
            case 19:
                return "32";
            case 20:
                return "34";
            case 21:
                return "36";
            case 22:
                return "54";
            case 23:
                return "56";
            case 24:
                return "58";
            case 26:
                return "60";
            case 27:
                return "62";
            case 25:
                return "38";

        }
        return null;
    }

    /**
     * Levels below 12000, including negative values, return an empty string.
     */
    private String getLevelName(int level) {

        String levelname = "";

        if (level < 12000) {

        } else if (level < 22000) {

            // Integer division picks the thousand band, so 16500 becomes 16. In this branch, 20000
            // to 21999 (bands 20 and 21) fall to the default label.
            switch (level / 1000) {

                case 12:
                    levelname = "";
                    break;
                case 13:
                    levelname = "";
                    break;
                case 14:
                    levelname = "";
                    break;
                case 15:
                    levelname = "";
                    break;
                case 16:
                    levelname = "تاج زمرد";
                    break;
                case 17:
                    levelname = "تاج زمرد";
                    break;
                case 18:
                    levelname = "تاج الماس";
                    break;
                case 19:
                    levelname = "تاج الماس";
                    break;
                default:
                    levelname = "تاج یاقوت";
                    break;


            }

        } else if (level < 32000) {

            // Bands 30 and 31, which cover 30000 to 31999, reach the default label here.
            switch (level / 1000) {

                case 22:
                    levelname = "تخت پادشاه";
                    break;
                case 23:
                    levelname = "تخت پادشاه";
                    break;
                case 24:
                    levelname = "حلقه قدرت";
                    break;
                case 25:
                    levelname = "حلقه قدرت";
                    break;
                case 26:
                    levelname = "ردای طلایی";
                    break;
                case 27:
                    levelname = "ردای طلایی";
                    break;
                case 28:
                    levelname = "شوالیه شب";
                    break;
                case 29:
                    levelname = "شوالیه شب";
                    break;
                default:
                    levelname = "لرد سایه‌ها";
                    break;


            }

        } else {


            // Every level from 40000 upward, up to Integer.MAX_VALUE, ends in the default label,
            // because the division can yield any band of 40 or more.
            switch (level / 1000) {

                case 32:
                    levelname = "جغد شب";
                    break;
                case 33:
                    levelname = "جغد شب";
                    break;
                case 34:
                    levelname = "افعی سیاه";
                    break;
                case 35:
                    levelname = "افعی سیاه";
                    break;
                case 36:
                    levelname = "عقاب تیزبین";
                    break;
                case 37:
                    levelname = "عقاب تیزبین";
                    break;
                case 38:
                    levelname = "آلفای تاریکی";
                    break;
                case 39:
                    levelname = "آلفای تاریکی";
                    break;
                default:
                    levelname = "سلطان";
                    break;


            }

        }

        return levelname;


    }

    /**
     * This is a case-insensitive substring test, so any text containing "jack", "zodiac" or
     * "professor" matches, for example "JackSparrow". A null argument throws NullPointerException.
     */
    private boolean isIndependent(String s) {
        return (s.toLowerCase().contains("jack") || s.toLowerCase().contains("zodiac") || s.toLowerCase().contains("professor"));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * onStop also runs when the dialog is only hidden, for example when the app goes to the
     * background. The shared flag is cleared in both cases.
     */
    @Override
    public void onStop() {
        super.onStop();
        // This is static state shared with MainActivity. It is reset here rather than on dismiss,
        // so it follows the fragment lifecycle.
        MainActivity.dialog_is_showing = false;
        Log.i("Iran_Mafia", "onStop: dialog");
    }

    /**
     * Both callbacks pass the dialog itself, a text value and a drawable resource id, so the host
     * can act without keeping its own reference to the dialog.
     */
    public interface OnDialogFragmentClickListener {
        void onOkClicked(GeneralDialogFragment dialog, String text, int drawable);

        void onCancelClicked(GeneralDialogFragment dialog, String text, int drawable);
    }

    // Supporting class, for horizontal spacing in the RecyclerView
    public class HorizantalSpaceItemDecoration extends RecyclerView.ItemDecoration {

        private final int horizantalSpaceWidth;

        /**
         * The width is a pixel value that is applied as given, with no dp conversion.
         */
        public HorizantalSpaceItemDecoration(int horizantalSpaceWidth) {
            this.horizantalSpaceWidth = horizantalSpaceWidth;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Only the right edge receives space, so the last item also gets trailing space and
            // the first item has none on its left. Because this is an inner class, each instance
            // holds a reference to the enclosing fragment.
            outRect.right = horizantalSpaceWidth;
        }
    }

}
