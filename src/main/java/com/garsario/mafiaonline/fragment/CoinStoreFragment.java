/*
 * Builds the store screen for coins and account options. It inflates a fixed layout and resizes
 * nearly every box, title and button in proportion to a 1080×2160 reference screen. It fills the
 * buy buttons with prices from Config, formatted by roundToHezar, and wires each tappable view to
 * report a fixed product key string. All sizing, labelling and wiring happen once, in
 * onCreateView. The only state kept afterwards is the listener field, which each click handler
 * reads when tapped, so setOnCoinBuyListener works whether it is called before or after the view
 * is built. A per-user offer flag from the preference manager decides which of the two regular and
 * two offer containers are visible.
 */
package com.garsario.mafiaonline.fragment;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.app.Config;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.helper.PersianAwareButton;

public class CoinStoreFragment extends Fragment {

    /**
     * Receives each purchase tap as a product key. It stays null until setOnCoinBuyListener is
     * called, and every handler checks it first, so taps made while it is null do nothing.
     */
    private StoreDialogFragment.StoreDialogListener listener;
    private Typeface persianFont;

    /**
     * Can be called before or after onCreateView, because the handlers read this field when tapped
     * rather than capturing its value when they are created. Passing null turns every store tap
     * into a no-op.
     */
    public void setOnCoinBuyListener(StoreDialogFragment.StoreDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Shortens a price for a button label by trying the largest unit that divides it exactly,
     * millions first. For example, 2000000 gives 2 with the million-toman suffix and 25000 gives
     * 25 with the thousand-toman suffix. Values are never rounded, only divided when the remainder
     * is zero. It is static, so it needs no fragment instance.
     */
    public static String roundToHezar(int value) {
        if (value % 1000000 == 0)
            return (value / 1000000) + " " + "میلیون تومان";
        else if (value % 1000 == 0)
            return (value / 1000) + " " + "هزار تومان";
        // Reached when the value modulo 1000 is nonzero, so 25500 is printed in full as 25500 with
        // the plain toman suffix.
        return value + " " + "تومان";
    }

    /**
     * Sizes, labels and wires every view in one pass, then returns the inflated tree. No
     * findViewById result is checked for null, so the layout must contain every id referenced
     * here. Each view's layout params are cast to RelativeLayout or LinearLayout params, so a view
     * placed under a different parent type throws ClassCastException.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.dialog_buy_coin_new, container, false);
        // Fills the shared MyApplication.displayMetrics object in place. This must run before the
        // width, height and density reads below, or they would see whatever values were last
        // stored there.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(MyApplication.displayMetrics);
        // Width and height drive separate ratios: horizontal sizes scale against 1080 and vertical
        // sizes against 2160. On a screen whose proportions differ from 1:2, boxes therefore
        // change aspect ratio instead of keeping it.
        int widthOfScreen = MyApplication.displayMetrics.widthPixels;
        int heightOfScreen = MyApplication.displayMetrics.heightPixels;

        // Most sizes follow one pattern. The resource dimension, already in pixels, is multiplied
        // by the ratio of this screen to the reference and then truncated to int. For example, a
        // 300px dimension on a 720px-wide screen becomes 300 * 720 / 1080 = 200. The math is float
        // because getDimension returns float, so only the final cast truncates.
        float width_of_buy_button = getResources().getDimension(R.dimen.width_of_buy_button) * widthOfScreen / 1080;
        int width_of_buy_button_i = (int) width_of_buy_button;

        // Heights use the height ratio: a 200px ribbon dimension on a 1920px-tall screen gives 200
        // * 1920 / 2160 ≈ 177.8, which the cast truncates to 177.
        float buy_coin_roban_height = getResources().getDimension(R.dimen.buy_coin_roban_height) * heightOfScreen / 2160;
        int buy_coin_roban_height_i = (int) buy_coin_roban_height;

        float strong_box_height1 = getResources().getDimension(R.dimen.strong_box_height1) * heightOfScreen / 2160;
        int strong_box_height1_i = (int) strong_box_height1;

        float strong_box_height2 = getResources().getDimension(R.dimen.strong_box_height2) * heightOfScreen / 2160;
        int strong_box_height2_i = (int) strong_box_height2;

        float buy_option_height1 = getResources().getDimension(R.dimen.buy_option_height1) * heightOfScreen / 2160;
        int buy_option_height1_i = (int) buy_option_height1;

        float under_box_width = getResources().getDimension(R.dimen.under_box_width) * widthOfScreen / 1080;
        int under_box_width_i = (int) under_box_width;

        float under_option_width = getResources().getDimension(R.dimen.under_option_width) * widthOfScreen / 1080;
        int under_option_width_i = (int) under_option_width;

        float width_of_buy_button_t = getResources().getDimension(R.dimen.width_of_buy_button) * widthOfScreen / 1080;
        int width_of_buy_button_ti = (int) width_of_buy_button_t;

        float height_of_buy_button = getResources().getDimension(R.dimen.height_of_buy_button) * heightOfScreen / 2160;
        int height_of_buy_button_i = (int) height_of_buy_button;

        float width_of_option_button = getResources().getDimension(R.dimen.width_of_option_button) * widthOfScreen / 1080;
        int width_of_option_button_i = (int) width_of_option_button;

        float height_of_option_button = getResources().getDimension(R.dimen.height_of_option_button) * heightOfScreen / 2160;
        int height_of_option_button_i = (int) height_of_option_button;

        // Unlike the dimension-based sizes, this expression is all int, so the division truncates
        // before the result becomes float. On a 1000px-wide screen, 50 * 1000 / 1080 gives 46, not
        // 46.3.
        float font_size_of_title_t = 50 * widthOfScreen / 1080;
        // TextView.setTextSize(float) takes scaled pixels, so the pixel size is divided by
        // density. With 46px and density 2.75 this gives 16.7, truncated to 16, which renders near
        // 46px at the default font scale.
        int font_size_of_title_ti = (int) (font_size_of_title_t / MyApplication.displayMetrics.density);

        // Same int truncation and density division as the title size, from a base of 38. Only the
        // pre-API-26 branch below uses it.
        float font_size_of_button_t = 38 * widthOfScreen / 1080;
        int font_size_of_button_ti = (int) (font_size_of_button_t / MyApplication.displayMetrics.density);

        ScrollView buy_coin_scroll_view_s = view.findViewById(R.id.buy_coin_scroll_view);
        RelativeLayout.LayoutParams buy_coin_scroll_view_p = (RelativeLayout.LayoutParams) buy_coin_scroll_view_s.getLayoutParams();
        // Sets the scroll region's height from buy_dialog_scroll_height against the height ratio.
        // Its params are cast to RelativeLayout params, so the ScrollView's parent must be a
        // RelativeLayout.
        buy_coin_scroll_view_p.height = (int) (getResources().getDimension(R.dimen.buy_dialog_scroll_height) * heightOfScreen / 2160);
        buy_coin_scroll_view_s.setLayoutParams(buy_coin_scroll_view_p);

        // Both rows get the same scaled row height. These two are the only views here cast to
        // LinearLayout params.
        LinearLayout buy_coin_row1_l = view.findViewById(R.id.buy_coin_row1);
        LinearLayout buy_coin_row2_l = view.findViewById(R.id.buy_coin_row2);
        LinearLayout.LayoutParams buy_coin_row1_p = (LinearLayout.LayoutParams) buy_coin_row1_l.getLayoutParams();
        buy_coin_row1_p.height = (int) (getResources().getDimension(R.dimen.buy_coin_row_height) * heightOfScreen / 2160);
        buy_coin_row1_l.setLayoutParams(buy_coin_row1_p);
        LinearLayout.LayoutParams buy_coin_row2_p = (LinearLayout.LayoutParams) buy_coin_row2_l.getLayoutParams();
        buy_coin_row2_p.height = (int) (getResources().getDimension(R.dimen.buy_coin_row_height) * heightOfScreen / 2160);
        buy_coin_row2_l.setLayoutParams(buy_coin_row2_p);

        // Only the offer switch below touches these four containers, showing or hiding them.
        RelativeLayout buy_coin_layout1 = view.findViewById(R.id.buy_coin_layout1);
        RelativeLayout buy_coin_layout2 = view.findViewById(R.id.buy_coin_layout2);
        RelativeLayout buy_coin_layout_off1 = view.findViewById(R.id.buy_coin_layout_off1);
        RelativeLayout buy_coin_layout_off2 = view.findViewById(R.id.buy_coin_layout_off2);

        // The six coin titles get the number typeface and the 50-based size. The five option
        // titles further down keep their layout typeface and get a smaller size.
        TextView buy_coin_title_blue_t = view.findViewById(R.id.buy_coin_title_blue);
        buy_coin_title_blue_t.setTypeface(MyApplication.tf_number);
        buy_coin_title_blue_t.setTextSize(font_size_of_title_ti);
        TextView buy_coin_title_green_t = view.findViewById(R.id.buy_coin_title_green);
        buy_coin_title_green_t.setTypeface(MyApplication.tf_number);
        buy_coin_title_green_t.setTextSize(font_size_of_title_ti);
        TextView buy_coin_title_red_t = view.findViewById(R.id.buy_coin_title_red);
        buy_coin_title_red_t.setTypeface(MyApplication.tf_number);
        buy_coin_title_red_t.setTextSize(font_size_of_title_ti);
        TextView buy_coin_title_gray_t = view.findViewById(R.id.buy_coin_title_gray);
        buy_coin_title_gray_t.setTypeface(MyApplication.tf_number);
        buy_coin_title_gray_t.setTextSize(font_size_of_title_ti);
        TextView buy_coin_title_off1t = view.findViewById(R.id.buy_coin_title_off1);
        buy_coin_title_off1t.setTypeface(MyApplication.tf_number);
        buy_coin_title_off1t.setTextSize(font_size_of_title_ti);
        TextView buy_coin_title_off2t = view.findViewById(R.id.buy_coin_title_off2);
        buy_coin_title_off2t.setTypeface(MyApplication.tf_number);
        buy_coin_title_off2t.setTextSize(font_size_of_title_ti);

        // Reuses the variable for a second size with a base of 40, using the same truncation and
        // density division. Only the option titles set after this line receive it; the coin titles
        // have already taken the 50-based value.
        font_size_of_title_ti = (int) (40 * widthOfScreen / 1080 / MyApplication.displayMetrics.density);
        TextView buy_coin_title_vip = view.findViewById(R.id.buy_coin_title_vip);
        buy_coin_title_vip.setTextSize(font_size_of_title_ti);
        TextView buy_coin_title_cip = view.findViewById(R.id.buy_coin_title_cip);
        buy_coin_title_cip.setTextSize(font_size_of_title_ti);
        TextView buy_coin_title_premium = view.findViewById(R.id.buy_coin_title_premium);
        buy_coin_title_premium.setTextSize(font_size_of_title_ti);
        TextView buy_coin_title_name = view.findViewById(R.id.buy_coin_title_name);
        buy_coin_title_name.setTextSize(font_size_of_title_ti);
        TextView buy_coin_title_tip = view.findViewById(R.id.buy_coin_title_tip);
        buy_coin_title_tip.setTextSize(font_size_of_title_ti);

        // All eleven titles, coin and option alike, get the buy-button width and the ribbon
        // height, so every title occupies a box of the same size.
        RelativeLayout.LayoutParams buy_coin_title_blue_p = (RelativeLayout.LayoutParams) buy_coin_title_blue_t.getLayoutParams();
        buy_coin_title_blue_p.width = width_of_buy_button_i;
        buy_coin_title_blue_p.height = buy_coin_roban_height_i;
        buy_coin_title_blue_t.setLayoutParams(buy_coin_title_blue_p);

        RelativeLayout.LayoutParams buy_coin_title_green_p = (RelativeLayout.LayoutParams) buy_coin_title_green_t.getLayoutParams();
        buy_coin_title_green_p.width = width_of_buy_button_i;
        buy_coin_title_green_p.height = buy_coin_roban_height_i;
        buy_coin_title_green_t.setLayoutParams(buy_coin_title_green_p);

        RelativeLayout.LayoutParams buy_coin_title_red_p = (RelativeLayout.LayoutParams) buy_coin_title_red_t.getLayoutParams();
        buy_coin_title_red_p.width = width_of_buy_button_i;
        buy_coin_title_red_p.height = buy_coin_roban_height_i;
        buy_coin_title_red_t.setLayoutParams(buy_coin_title_red_p);

        RelativeLayout.LayoutParams buy_coin_title_gray_p = (RelativeLayout.LayoutParams) buy_coin_title_gray_t.getLayoutParams();
        buy_coin_title_gray_p.width = width_of_buy_button_i;
        buy_coin_title_gray_p.height = buy_coin_roban_height_i;
        buy_coin_title_gray_t.setLayoutParams(buy_coin_title_gray_p);

        RelativeLayout.LayoutParams buy_coin_title_off1_p = (RelativeLayout.LayoutParams) buy_coin_title_off1t.getLayoutParams();
        buy_coin_title_off1_p.width = width_of_buy_button_i;
        buy_coin_title_off1_p.height = buy_coin_roban_height_i;
        buy_coin_title_off1t.setLayoutParams(buy_coin_title_off1_p);

        RelativeLayout.LayoutParams buy_coin_title_off2_p = (RelativeLayout.LayoutParams) buy_coin_title_off2t.getLayoutParams();
        buy_coin_title_off2_p.width = width_of_buy_button_i;
        buy_coin_title_off2_p.height = buy_coin_roban_height_i;
        buy_coin_title_off2t.setLayoutParams(buy_coin_title_off2_p);

        RelativeLayout.LayoutParams buy_coin_title_vip_p = (RelativeLayout.LayoutParams) buy_coin_title_vip.getLayoutParams();
        buy_coin_title_vip_p.width = width_of_buy_button_i;
        buy_coin_title_vip_p.height = buy_coin_roban_height_i;
        buy_coin_title_vip.setLayoutParams(buy_coin_title_vip_p);

        RelativeLayout.LayoutParams buy_coin_title_cip_p = (RelativeLayout.LayoutParams) buy_coin_title_cip.getLayoutParams();
        buy_coin_title_cip_p.width = width_of_buy_button_i;
        buy_coin_title_cip_p.height = buy_coin_roban_height_i;
        buy_coin_title_cip.setLayoutParams(buy_coin_title_cip_p);

        RelativeLayout.LayoutParams buy_coin_title_premium_p = (RelativeLayout.LayoutParams) buy_coin_title_premium.getLayoutParams();
        buy_coin_title_premium_p.width = width_of_buy_button_i;
        buy_coin_title_premium_p.height = buy_coin_roban_height_i;
        buy_coin_title_premium.setLayoutParams(buy_coin_title_premium_p);

        RelativeLayout.LayoutParams buy_coin_title_name_p = (RelativeLayout.LayoutParams) buy_coin_title_name.getLayoutParams();
        buy_coin_title_name_p.width = width_of_buy_button_i;
        buy_coin_title_name_p.height = buy_coin_roban_height_i;
        buy_coin_title_name.setLayoutParams(buy_coin_title_name_p);

        RelativeLayout.LayoutParams buy_coin_title_tip_p = (RelativeLayout.LayoutParams) buy_coin_title_tip.getLayoutParams();
        buy_coin_title_tip_p.width = width_of_buy_button_i;
        buy_coin_title_tip_p.height = buy_coin_roban_height_i;
        buy_coin_title_tip.setLayoutParams(buy_coin_title_tip_p);

        // Fifteen images are looked up here. Eleven get new heights just below; the gift and
        // tip-store containers and icons get widths near the end of the method.
        ImageView strong_box_blue = view.findViewById(R.id.strong_box_blue);
        ImageView strong_box_green = view.findViewById(R.id.strong_box_green);
        ImageView strong_box_gray = view.findViewById(R.id.strong_box_gray);
        ImageView strong_box_red = view.findViewById(R.id.strong_box_red);
        ImageView strong_box_vip = view.findViewById(R.id.strong_box_vip);
        ImageView strong_box_cip = view.findViewById(R.id.strong_box_cip);
        ImageView strong_box_premium = view.findViewById(R.id.strong_box_premium);
        ImageView box_name = view.findViewById(R.id.box_name);
        ImageView box_tip = view.findViewById(R.id.box_tip);
        ImageView strong_box_off1 = view.findViewById(R.id.strong_box_off1);
        ImageView strong_box_off2 = view.findViewById(R.id.strong_box_off2);
        ImageView buy_gift_layout = view.findViewById(R.id.buy_gift_layout);
        ImageView buy_tip_store_layout = view.findViewById(R.id.buy_tip_store_layout);
        ImageView buy_coin_gift = view.findViewById(R.id.buy_coin_gift);
        ImageView buy_coin_tip_store = view.findViewById(R.id.buy_coin_tip_store);

        // Boxes take one of three heights. Blue, green and both offer boxes use the first
        // strong-box height, gray and red use the second, and the five option boxes use the option
        // height. Only heights change; widths stay as the layout sets them.
        RelativeLayout.LayoutParams strong_box_blue_p = (RelativeLayout.LayoutParams) strong_box_blue.getLayoutParams();
        strong_box_blue_p.height = strong_box_height1_i;
        strong_box_blue.setLayoutParams(strong_box_blue_p);

        RelativeLayout.LayoutParams strong_box_green_p = (RelativeLayout.LayoutParams) strong_box_green.getLayoutParams();
        strong_box_green_p.height = strong_box_height1_i;
        strong_box_green.setLayoutParams(strong_box_green_p);

        RelativeLayout.LayoutParams strong_box_off1_p = (RelativeLayout.LayoutParams) strong_box_off1.getLayoutParams();
        strong_box_off1_p.height = strong_box_height1_i;
        strong_box_off1.setLayoutParams(strong_box_off1_p);

        RelativeLayout.LayoutParams strong_box_off2_p = (RelativeLayout.LayoutParams) strong_box_off2.getLayoutParams();
        strong_box_off2_p.height = strong_box_height1_i;
        strong_box_off2.setLayoutParams(strong_box_off2_p);

        RelativeLayout.LayoutParams strong_box_gray_p = (RelativeLayout.LayoutParams) strong_box_gray.getLayoutParams();
        strong_box_gray_p.height = strong_box_height2_i;
        strong_box_gray.setLayoutParams(strong_box_gray_p);

        RelativeLayout.LayoutParams strong_box_red_p = (RelativeLayout.LayoutParams) strong_box_red.getLayoutParams();
        strong_box_red_p.height = strong_box_height2_i;
        strong_box_red.setLayoutParams(strong_box_red_p);

        RelativeLayout.LayoutParams strong_box_vip_p = (RelativeLayout.LayoutParams) strong_box_vip.getLayoutParams();
        strong_box_vip_p.height = buy_option_height1_i;
        strong_box_vip.setLayoutParams(strong_box_vip_p);

        RelativeLayout.LayoutParams strong_box_cip_p = (RelativeLayout.LayoutParams) strong_box_cip.getLayoutParams();
        strong_box_cip_p.height = buy_option_height1_i;
        strong_box_cip.setLayoutParams(strong_box_cip_p);

        RelativeLayout.LayoutParams strong_box_premium_p = (RelativeLayout.LayoutParams) strong_box_premium.getLayoutParams();
        strong_box_premium_p.height = buy_option_height1_i;
        strong_box_premium.setLayoutParams(strong_box_premium_p);

        RelativeLayout.LayoutParams box_name_p = (RelativeLayout.LayoutParams) box_name.getLayoutParams();
        box_name_p.height = buy_option_height1_i;
        box_name.setLayoutParams(box_name_p);

        RelativeLayout.LayoutParams box_tip_p = (RelativeLayout.LayoutParams) box_tip.getLayoutParams();
        box_tip_p.height = buy_option_height1_i;
        box_tip.setLayoutParams(box_tip_p);


        // These are the eleven images under the columns. The two offer images are sized only
        // inside their matching case of the offer switch.
        ImageView column1_under_box = (ImageView) view.findViewById(R.id.column1_under_box);
        ImageView column2_under_box = (ImageView) view.findViewById(R.id.column2_under_box);
        ImageView column3_under_box = (ImageView) view.findViewById(R.id.column3_under_box);
        ImageView column4_under_box = (ImageView) view.findViewById(R.id.column4_under_box);
        ImageView column_off1_under_box = (ImageView) view.findViewById(R.id.column_off1_under_box);
        ImageView column_off2_under_box = (ImageView) view.findViewById(R.id.column_off2_under_box);
        ImageView column5_under_box = (ImageView) view.findViewById(R.id.column5_under_box);
        ImageView column6_under_box = (ImageView) view.findViewById(R.id.column6_under_box);
        ImageView column_premium_under_box = (ImageView) view.findViewById(R.id.column_premium_under_box);
        ImageView column7_under_box = (ImageView) view.findViewById(R.id.column7_under_box);
        ImageView column_tip_under_box = (ImageView) view.findViewById(R.id.column_tip_under_box);

        RelativeLayout.LayoutParams column1_under_box_p = (RelativeLayout.LayoutParams) column1_under_box.getLayoutParams();
        column1_under_box_p.width = under_box_width_i;
        // The top margin uses int math and truncates: on a 1920px-tall screen, 1920 * 130 / 2160
        // gives 115, not 115.6. setMargins replaces all four margins, so any left, right or bottom
        // margin from the layout is reset to zero.
        column1_under_box_p.setMargins(0, heightOfScreen * 130 / 2160, 0, 0);
        column1_under_box.setLayoutParams(column1_under_box_p);

        RelativeLayout.LayoutParams column2_under_box_p = (RelativeLayout.LayoutParams) column2_under_box.getLayoutParams();
        column2_under_box_p.width = under_box_width_i;
        column2_under_box_p.setMargins(0, heightOfScreen * 130 / 2160, 0, 0);
        column2_under_box.setLayoutParams(column2_under_box_p);

        RelativeLayout.LayoutParams column3_under_box_p = (RelativeLayout.LayoutParams) column3_under_box.getLayoutParams();
        column3_under_box_p.width = under_box_width_i;
        column3_under_box_p.setMargins(0, heightOfScreen * 130 / 2160, 0, 0);
        column3_under_box.setLayoutParams(column3_under_box_p);

        RelativeLayout.LayoutParams column4_under_box_p = (RelativeLayout.LayoutParams) column4_under_box.getLayoutParams();
        column4_under_box_p.width = under_box_width_i;
        column4_under_box_p.setMargins(0, heightOfScreen * 130 / 2160, 0, 0);
        column4_under_box.setLayoutParams(column4_under_box_p);


        // Option columns use the narrower option width and an 80-based top margin instead of 130.
        // On a 1920px-tall screen, 1920 * 80 / 2160 gives 71.
        RelativeLayout.LayoutParams column5_under_box_p = (RelativeLayout.LayoutParams) column5_under_box.getLayoutParams();
        column5_under_box_p.width = under_option_width_i;
        column5_under_box_p.setMargins(0, heightOfScreen * 80 / 2160, 0, 0);
        column5_under_box.setLayoutParams(column5_under_box_p);

        RelativeLayout.LayoutParams column6_under_box_p = (RelativeLayout.LayoutParams) column6_under_box.getLayoutParams();
        column6_under_box_p.width = under_option_width_i;
        column6_under_box_p.setMargins(0, heightOfScreen * 80 / 2160, 0, 0);
        column6_under_box.setLayoutParams(column6_under_box_p);

        RelativeLayout.LayoutParams column_premium_under_box_p = (RelativeLayout.LayoutParams) column_premium_under_box.getLayoutParams();
        column_premium_under_box_p.width = under_option_width_i;
        column_premium_under_box_p.setMargins(0, heightOfScreen * 80 / 2160, 0, 0);
        column_premium_under_box.setLayoutParams(column_premium_under_box_p);

        RelativeLayout.LayoutParams column7_under_box_p = (RelativeLayout.LayoutParams) column7_under_box.getLayoutParams();
        column7_under_box_p.width = under_option_width_i;
        column7_under_box_p.setMargins(0, heightOfScreen * 80 / 2160, 0, 0);
        column7_under_box.setLayoutParams(column7_under_box_p);

        RelativeLayout.LayoutParams column_tip_under_box_p = (RelativeLayout.LayoutParams) column_tip_under_box.getLayoutParams();
        column_tip_under_box_p.width = under_option_width_i;
        column_tip_under_box_p.setMargins(0, heightOfScreen * 80 / 2160, 0, 0);
        column_tip_under_box.setLayoutParams(column_tip_under_box_p);


        // The casts throw if any of these ids belongs to a plain button. setTextWithStrike, used
        // below, is called on this type.
        PersianAwareButton coin_blue_Buy = (PersianAwareButton) view.findViewById(R.id.coin_blue_Buy);
        PersianAwareButton coin_green_Buy = (PersianAwareButton) view.findViewById(R.id.coin_green_Buy);
        PersianAwareButton coin_gray_Buy = (PersianAwareButton) view.findViewById(R.id.coin_gray_Buy);
        PersianAwareButton coin_red_Buy = (PersianAwareButton) view.findViewById(R.id.coin_red_Buy);
        PersianAwareButton coin_off1_Buy = (PersianAwareButton) view.findViewById(R.id.coin_off1_Buy);
        PersianAwareButton coin_off2_Buy = (PersianAwareButton) view.findViewById(R.id.coin_off2_Buy);
        PersianAwareButton coin_vip_Buy = (PersianAwareButton) view.findViewById(R.id.coin_vip_Buy);
        PersianAwareButton coin_cip_Buy = (PersianAwareButton) view.findViewById(R.id.coin_cip_Buy);
        PersianAwareButton coin_premium_Buy = (PersianAwareButton) view.findViewById(R.id.coin_premium_Buy);
        PersianAwareButton coin_name_Buy = (PersianAwareButton) view.findViewById(R.id.coin_name_Buy);
        PersianAwareButton coin_tip_Buy = (PersianAwareButton) view.findViewById(R.id.coin_tip_Buy);

        // Explicit button text sizes apply only below API 26. From API 26 on, the buttons keep
        // whatever size the layout or the button class gives them.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            coin_blue_Buy.setTextSize(font_size_of_button_ti);
            coin_green_Buy.setTextSize(font_size_of_button_ti);
            coin_gray_Buy.setTextSize(font_size_of_button_ti);
            coin_red_Buy.setTextSize(font_size_of_button_ti);
            coin_off1_Buy.setTextSize(font_size_of_button_ti);
            coin_off2_Buy.setTextSize(font_size_of_button_ti);
            coin_vip_Buy.setTextSize(font_size_of_button_ti);
            coin_cip_Buy.setTextSize(font_size_of_button_ti);
            coin_premium_Buy.setTextSize(font_size_of_button_ti);
            coin_name_Buy.setTextSize(font_size_of_button_ti);
            coin_tip_Buy.setTextSize(font_size_of_button_ti);
        }

        RelativeLayout.LayoutParams coin_blue_Buy_p = (RelativeLayout.LayoutParams) coin_blue_Buy.getLayoutParams();
        coin_blue_Buy_p.width = width_of_buy_button_ti;
        coin_blue_Buy_p.height = height_of_buy_button_i;
        // The negative top margin pulls each coin button upward. Int division truncates toward
        // zero, so on a 1920px-tall screen 1920 * -17 / 2160 gives -15.
        coin_blue_Buy_p.setMargins(0, heightOfScreen * -17 / 2160, 0, 0);
        coin_blue_Buy.setLayoutParams(coin_blue_Buy_p);

        RelativeLayout.LayoutParams coin_green_Buy_p = (RelativeLayout.LayoutParams) coin_green_Buy.getLayoutParams();
        coin_green_Buy_p.width = width_of_buy_button_ti;
        coin_green_Buy_p.height = height_of_buy_button_i;
        coin_green_Buy_p.setMargins(0, heightOfScreen * -17 / 2160, 0, 0);
        coin_green_Buy.setLayoutParams(coin_green_Buy_p);

        RelativeLayout.LayoutParams coin_gray_Buy_p = (RelativeLayout.LayoutParams) coin_gray_Buy.getLayoutParams();
        coin_gray_Buy_p.width = width_of_buy_button_ti;
        coin_gray_Buy_p.height = height_of_buy_button_i;
        coin_gray_Buy_p.setMargins(0, heightOfScreen * -17 / 2160, 0, 0);
        coin_gray_Buy.setLayoutParams(coin_gray_Buy_p);

        RelativeLayout.LayoutParams coin_red_Buy_p = (RelativeLayout.LayoutParams) coin_red_Buy.getLayoutParams();
        coin_red_Buy_p.width = width_of_buy_button_ti;
        coin_red_Buy_p.height = height_of_buy_button_i;
        coin_red_Buy_p.setMargins(0, heightOfScreen * -17 / 2160, 0, 0);
        coin_red_Buy.setLayoutParams(coin_red_Buy_p);

        // Option buttons use their own width and height and a pull-up of 20 reference pixels
        // instead of 17.
        RelativeLayout.LayoutParams coin_vip_Buy_p = (RelativeLayout.LayoutParams) coin_vip_Buy.getLayoutParams();
        coin_vip_Buy_p.width = width_of_option_button_i;
        coin_vip_Buy_p.height = height_of_option_button_i;
        coin_vip_Buy_p.setMargins(0, heightOfScreen * -20 / 2160, 0, 0);
        coin_vip_Buy.setLayoutParams(coin_vip_Buy_p);

        RelativeLayout.LayoutParams coin_cip_Buy_p = (RelativeLayout.LayoutParams) coin_cip_Buy.getLayoutParams();
        coin_cip_Buy_p.width = width_of_option_button_i;
        coin_cip_Buy_p.height = height_of_option_button_i;
        coin_cip_Buy_p.setMargins(0, heightOfScreen * -20 / 2160, 0, 0);
        coin_cip_Buy.setLayoutParams(coin_cip_Buy_p);

        RelativeLayout.LayoutParams coin_premium_Buy_p = (RelativeLayout.LayoutParams) coin_premium_Buy.getLayoutParams();
        coin_premium_Buy_p.width = width_of_option_button_i;
        coin_premium_Buy_p.height = height_of_option_button_i;
        coin_premium_Buy_p.setMargins(0, heightOfScreen * -20 / 2160, 0, 0);
        coin_premium_Buy.setLayoutParams(coin_premium_Buy_p);

        RelativeLayout.LayoutParams coin_name_Buy_p = (RelativeLayout.LayoutParams) coin_name_Buy.getLayoutParams();
        coin_name_Buy_p.width = width_of_option_button_i;
        coin_name_Buy_p.height = height_of_option_button_i;
        coin_name_Buy_p.setMargins(0, heightOfScreen * -20 / 2160, 0, 0);
        coin_name_Buy.setLayoutParams(coin_name_Buy_p);

        RelativeLayout.LayoutParams coin_tip_Buy_p = (RelativeLayout.LayoutParams) coin_tip_Buy.getLayoutParams();
        coin_tip_Buy_p.width = width_of_option_button_i;
        coin_tip_Buy_p.height = height_of_option_button_i;
        coin_tip_Buy_p.setMargins(0, heightOfScreen * -20 / 2160, 0, 0);
        coin_tip_Buy.setLayoutParams(coin_tip_Buy_p);


        // Tapping an option's box image sends the same key as tapping its title. For vip, cip,
        // premium and name, that key differs from the one the option's buy button sends further
        // down; for example, premium here versus premium_user from the button. Only tip uses one
        // key for box, title and button, so a listener must accept both sets of keys.
        strong_box_premium.setOnClickListener(view13 -> {
            if (listener != null)
                listener.onCoinBuyClickedFromDialog("premium");
        });

        strong_box_cip.setOnClickListener(view14 -> {
            if (listener != null)
                listener.onCoinBuyClickedFromDialog("cip");
        });

        strong_box_vip.setOnClickListener(view15 -> {
            if (listener != null)
                listener.onCoinBuyClickedFromDialog("vip");
        });

        box_name.setOnClickListener(view16 -> {
            if (listener != null)
                listener.onCoinBuyClickedFromDialog("name");
        });

        box_tip.setOnClickListener(view17 -> {
            if (listener != null)
                listener.onCoinBuyClickedFromDialog("tip");
        });

        // The option titles repeat their box's key, so each option has three tap targets: box,
        // title and button.
        buy_coin_title_cip.setOnClickListener(view18 -> {
            if (listener != null)
                listener.onCoinBuyClickedFromDialog("cip");
        });
        buy_coin_title_premium.setOnClickListener(view19 -> {
            if (listener != null)
                listener.onCoinBuyClickedFromDialog("premium");
        });
        buy_coin_title_vip.setOnClickListener(view110 -> {
            if (listener != null)
                listener.onCoinBuyClickedFromDialog("vip");
        });
        buy_coin_title_name.setOnClickListener(view112 -> {
            if (listener != null)
                listener.onCoinBuyClickedFromDialog("name");
        });
        buy_coin_title_tip.setOnClickListener(view113 -> {
            if (listener != null)
                listener.onCoinBuyClickedFromDialog("tip");
        });

        //setting text and listener of fields
        if (Config.PRICE_FIVE_THOUSAND == Config.PRICE_FIVE_THOUSAND_OFF)
            coin_blue_Buy.setText(roundToHezar(Config.PRICE_FIVE_THOUSAND));
        else
            coin_blue_Buy.setTextWithStrike(roundToHezar(Config.PRICE_FIVE_THOUSAND), roundToHezar(Config.PRICE_FIVE_THOUSAND_OFF));

        // Sends the blue pack's key, five_thousand. Like every handler here, it reads listener
        // when tapped.
        coin_blue_Buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onCoinBuyClickedFromDialog("five_thousand");
            }
        });

        // As with the blue button, equal regular and discounted prices give a single label;
        // otherwise both go to setTextWithStrike, regular price first. The green label is set in
        // every case, but green's click handler is attached only in case 0 of the switch below.
        if (Config.PRICE_TWENTY_THOUSAND == Config.PRICE_TWENTY_THOUSAND_OFF)
            coin_green_Buy.setText(roundToHezar(Config.PRICE_TWENTY_THOUSAND));
        else
            coin_green_Buy.setTextWithStrike(roundToHezar(Config.PRICE_TWENTY_THOUSAND), roundToHezar(Config.PRICE_TWENTY_THOUSAND_OFF));

        // The offer flag is read once, when the view is created, so a later change to the stored
        // flag shows only after the view is built again.
        int off = MyApplication.getInstance().getPrefManager().getUserHasOffer();

        // Values 0, 1 and 2 each set all four container visibilities. Each offer case hides one
        // regular container and shows its offer container instead. The offer column and button are
        // sized only in their own case, since they stay hidden in the others. Any other value
        // matches no case, so all four containers keep the visibility the layout gives them.
        switch (off) {
            // No offer: both regular containers are shown, both offer containers are hidden, and
            // the green button is wired to the twenty_thousand key.
            case 0:
                buy_coin_layout_off1.setVisibility(View.GONE);
                buy_coin_layout_off2.setVisibility(View.GONE);
                buy_coin_layout1.setVisibility(View.VISIBLE);
                buy_coin_layout2.setVisibility(View.VISIBLE);
                coin_green_Buy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null)
                            listener.onCoinBuyClickedFromDialog("twenty_thousand");
                    }
                });
                break;
            // Offer 1 takes the place of buy_coin_layout1, while buy_coin_layout2 stays visible.
            case 1:
                // show off 1
                buy_coin_layout_off1.setVisibility(View.VISIBLE);
                buy_coin_layout_off2.setVisibility(View.GONE);
                buy_coin_layout1.setVisibility(View.GONE);
                buy_coin_layout2.setVisibility(View.VISIBLE);

                // Uses the same width, 130-based margin, button size and -17 pull-up as the
                // regular coin columns, so the offer column is sized like its neighbours.
                RelativeLayout.LayoutParams column_off1_under_box_p = (RelativeLayout.LayoutParams) column_off1_under_box.getLayoutParams();
                column_off1_under_box_p.width = under_box_width_i;
                column_off1_under_box_p.setMargins(0, heightOfScreen * 130 / 2160, 0, 0);
                column_off1_under_box.setLayoutParams(column_off1_under_box_p);

                RelativeLayout.LayoutParams coin_off1_Buy_p = (RelativeLayout.LayoutParams) coin_off1_Buy.getLayoutParams();
                coin_off1_Buy_p.width = width_of_buy_button_ti;
                coin_off1_Buy_p.height = height_of_buy_button_i;
                coin_off1_Buy_p.setMargins(0, heightOfScreen * -17 / 2160, 0, 0);
                coin_off1_Buy.setLayoutParams(coin_off1_Buy_p);

                // special for off1 button
                coin_off1_Buy.setTypeface(MyApplication.tf);
                // After the typeface switch above, applies the same equal-price check as the
                // regular buttons, using the especial offer prices.
                if (Config.PRICE_ESPECIAL_OFFER == Config.PRICE_ESPECIAL_OFFER_OFF)
                    coin_off1_Buy.setText(roundToHezar(Config.PRICE_ESPECIAL_OFFER));
                else
                    coin_off1_Buy.setTextWithStrike(roundToHezar(Config.PRICE_ESPECIAL_OFFER), roundToHezar(Config.PRICE_ESPECIAL_OFFER_OFF));

                // Reports especial_offer. This handler exists only when the flag is 1.
                coin_off1_Buy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null)
                            listener.onCoinBuyClickedFromDialog("especial_offer");
                    }
                });
                break;
            // Offer 2 mirrors offer 1 but replaces buy_coin_layout2, keeps buy_coin_layout1
            // visible, and reports amazing_offer.
            case 2:
                // show off 2
                buy_coin_layout_off1.setVisibility(View.GONE);
                buy_coin_layout_off2.setVisibility(View.VISIBLE);
                buy_coin_layout1.setVisibility(View.VISIBLE);
                buy_coin_layout2.setVisibility(View.GONE);

                RelativeLayout.LayoutParams column_off2_under_box_p = (RelativeLayout.LayoutParams) column_off2_under_box.getLayoutParams();
                column_off2_under_box_p.width = under_box_width_i;
                column_off2_under_box_p.setMargins(0, heightOfScreen * 130 / 2160, 0, 0);
                column_off2_under_box.setLayoutParams(column_off2_under_box_p);

                RelativeLayout.LayoutParams coin_off2_Buy_p = (RelativeLayout.LayoutParams) coin_off2_Buy.getLayoutParams();
                coin_off2_Buy_p.width = width_of_buy_button_ti;
                coin_off2_Buy_p.height = height_of_buy_button_i;
                coin_off2_Buy_p.setMargins(0, heightOfScreen * -17 / 2160, 0, 0);
                coin_off2_Buy.setLayoutParams(coin_off2_Buy_p);

                // special for off2 button
                coin_off2_Buy.setTypeface(MyApplication.tf);
                if (Config.PRICE_AMAZING_OFFER == Config.PRICE_AMAZING_OFFER_OFF)
                    coin_off2_Buy.setText(roundToHezar(Config.PRICE_AMAZING_OFFER));
                else
                    coin_off2_Buy.setTextWithStrike(roundToHezar(Config.PRICE_AMAZING_OFFER), roundToHezar(Config.PRICE_AMAZING_OFFER_OFF));

                coin_off2_Buy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null)
                            listener.onCoinBuyClickedFromDialog("amazing_offer");
                    }
                });
                break;
        }


        // The gray and red coin buttons are labelled and wired after the switch, whatever the
        // offer flag. They report fifty_thousand and one_hundred_thousand.
        if (Config.PRICE_FIFTY_THOUSAND == Config.PRICE_FIFTY_THOUSAND_OFF)
            coin_gray_Buy.setText(roundToHezar(Config.PRICE_FIFTY_THOUSAND));
        else
            coin_gray_Buy.setTextWithStrike(roundToHezar(Config.PRICE_FIFTY_THOUSAND), roundToHezar(Config.PRICE_FIFTY_THOUSAND_OFF));
        coin_gray_Buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onCoinBuyClickedFromDialog("fifty_thousand");
            }
        });

        if (Config.PRICE_hundred_THOUSAND == Config.PRICE_hundred_THOUSAND_OFF)
            coin_red_Buy.setText(roundToHezar(Config.PRICE_hundred_THOUSAND));
        else
            coin_red_Buy.setTextWithStrike(roundToHezar(Config.PRICE_hundred_THOUSAND), roundToHezar(Config.PRICE_hundred_THOUSAND_OFF));

        coin_red_Buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onCoinBuyClickedFromDialog("one_hundred_thousand");
            }
        });

        // The name and tip option buttons keep the layout's typeface. The vip, cip and premium
        // buttons below switch to MyApplication.tf before their labels are set.
        if (Config.PRICE_CHANGE_NAME == Config.PRICE_CHANGE_NAME_OFF)
            coin_name_Buy.setText(roundToHezar(Config.PRICE_CHANGE_NAME));
        else
            coin_name_Buy.setTextWithStrike(roundToHezar(Config.PRICE_CHANGE_NAME), roundToHezar(Config.PRICE_CHANGE_NAME_OFF));
        // Reports change_name, while the name box and title report name.
        coin_name_Buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onCoinBuyClickedFromDialog("change_name");
            }
        });

        if (Config.PRICE_TIP == Config.PRICE_TIP_OFF)
            coin_tip_Buy.setText(roundToHezar(Config.PRICE_TIP));
        else
            coin_tip_Buy.setTextWithStrike(roundToHezar(Config.PRICE_TIP), roundToHezar(Config.PRICE_TIP_OFF));
        // Reports tip, the same key as the tip box and title.
        coin_tip_Buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onCoinBuyClickedFromDialog("tip");
            }
        });

        // The typeface is switched before setText, so the price label renders in MyApplication.tf.
        coin_vip_Buy.setTypeface(MyApplication.tf);
        if (Config.PRICE_ESPECIAL_USER == Config.PRICE_ESPECIAL_USER_OFF)
            coin_vip_Buy.setText(roundToHezar(Config.PRICE_ESPECIAL_USER));
        else
            coin_vip_Buy.setTextWithStrike(roundToHezar(Config.PRICE_ESPECIAL_USER), roundToHezar(Config.PRICE_ESPECIAL_USER_OFF));
        // Reports especially_user, while the vip box and title report vip.
        coin_vip_Buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onCoinBuyClickedFromDialog("especially_user");
            }
        });

        coin_cip_Buy.setTypeface(MyApplication.tf);
        if (Config.PRICE_CIP_USER == Config.PRICE_CIP_USER_OFF)
            coin_cip_Buy.setText(roundToHezar(Config.PRICE_CIP_USER));
        else
            coin_cip_Buy.setTextWithStrike(roundToHezar(Config.PRICE_CIP_USER), roundToHezar(Config.PRICE_CIP_USER_OFF));
        // Reports cip_user, while the cip box and title report cip.
        coin_cip_Buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onCoinBuyClickedFromDialog("cip_user");
            }
        });

        coin_premium_Buy.setTypeface(MyApplication.tf);
        if (Config.PRICE_PREMIUM_USER == Config.PRICE_PREMIUM_USER_OFF)
            coin_premium_Buy.setText(roundToHezar(Config.PRICE_PREMIUM_USER));
        else
            coin_premium_Buy.setTextWithStrike(roundToHezar(Config.PRICE_PREMIUM_USER), roundToHezar(Config.PRICE_PREMIUM_USER_OFF));
        // Reports premium_user, while the premium box and title report premium.
        coin_premium_Buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onCoinBuyClickedFromDialog("premium_user");
            }
        });

        // The gift entry is sized only in width. The container uses buy_coin_another_width against
        // the width ratio.
        RelativeLayout.LayoutParams buy_gift_layout_p = (RelativeLayout.LayoutParams) buy_gift_layout.getLayoutParams();
        buy_gift_layout_p.width = (int) (getResources().getDimension(R.dimen.buy_coin_another_width) * widthOfScreen / 1080);
        buy_gift_layout.setLayoutParams(buy_gift_layout_p);

        RelativeLayout.LayoutParams buy_coin_gift_p = (RelativeLayout.LayoutParams) buy_coin_gift.getLayoutParams();
        // The icon takes buy_option_height1, a dimension used elsewhere for heights, scaled here
        // against screen width. For example, 240px on a 720px-wide screen gives 160.
        buy_coin_gift_p.width = (int) (getResources().getDimension(R.dimen.buy_option_height1) * widthOfScreen / 1080);
        buy_coin_gift.setLayoutParams(buy_coin_gift_p);

        // Only the gift container has a handler, which reports another; the icon inside it gets
        // none here.
        buy_gift_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onCoinBuyClickedFromDialog("another");
            }
        });

        // The tip-store entry uses the same width sizing as the gift entry, for both its container
        // and its icon.
        RelativeLayout.LayoutParams buy_tip_store_layout_p = (RelativeLayout.LayoutParams) buy_tip_store_layout.getLayoutParams();
        buy_tip_store_layout_p.width = (int) (getResources().getDimension(R.dimen.buy_coin_another_width) * widthOfScreen / 1080);
        buy_tip_store_layout.setLayoutParams(buy_tip_store_layout_p);

        RelativeLayout.LayoutParams coin_tip_store_gift_p = (RelativeLayout.LayoutParams) buy_coin_tip_store.getLayoutParams();
        coin_tip_store_gift_p.width = (int) (getResources().getDimension(R.dimen.buy_option_height1) * widthOfScreen / 1080);
        buy_coin_tip_store.setLayoutParams(coin_tip_store_gift_p);

        // Reports tip_store, a key distinct from the tip key the tip option sends.
        buy_tip_store_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onCoinBuyClickedFromDialog("tip_store");
            }
        });

        // Returns the tree fully configured. Sizes are fixed from the metrics read at creation, so
        // a change in screen size takes effect only when onCreateView runs again.
        return view;
    }

}
