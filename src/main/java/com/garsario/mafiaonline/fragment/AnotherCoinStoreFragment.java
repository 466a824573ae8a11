/*
 * Shows a store page where the user buys a coin pack or account upgrade for another player,
 * identified by a code typed into a text field. onCreateView inflates the layout and fills the
 * shared MyApplication.displayMetrics. It scales nine coin images and two groups of text against a
 * 1080-pixel-wide reference, and sizes eight buy buttons against a 2160-pixel-tall reference. Each
 * button is labelled with a price string from roundToHezar. Each button's click handler checks the
 * typed code and then hands a "product,code" string to the listener stored by
 * setOnCoinBuyListener. The handlers read that field at click time, so the listener can be set
 * before or after the view is built, but clicks made while it is null do nothing.
 */
package com.garsario.mafiaonline.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.activity.MainActivity;
import com.garsario.mafiaonline.app.Config;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.helper.PersianAwareButton;

public class AnotherCoinStoreFragment extends Fragment {

    /**
     * Receives every purchase request from this page. It stays null until setOnCoinBuyListener is
     * called, and each click handler checks for null before using it.
     */
    private StoreDialogFragment.StoreDialogListener another_lister;
    private Typeface tf;

    /**
     * Replaces any earlier listener. The handlers in onCreateView read the field on every click,
     * so a listener set after the view exists is still used.
     */
    public void setOnCoinBuyListener(StoreDialogFragment.StoreDialogListener ra){
        another_lister = ra;
    }

    /**
     * Formats a price with the largest unit that divides it evenly. For example, 2000000 gives "2
     * میلیون تومان", 15000 gives "15 هزار تومان" and 12500 gives "12500 تومان". Zero passes the
     * first test, so it comes out as "0 میلیون تومان". A negative multiple of a thousand such as
     * -5000 fails the million test, because Java's remainder keeps the sign and -5000 % 1000000 is
     * -5000, so it becomes "-5 هزار تومان".
     */
    public static String roundToHezar(int price) {
        int finalValue;
        String type;
        // The million test must run first, because every multiple of a million is also a multiple
        // of a thousand. Reversing the order would turn 3000000 into "3000 هزار تومان".
        if (price%1000000==0) {
            finalValue = price / 1000000;
            type = " میلیون تومان";
            // Returns early, but falling through to the shared return would give the same string.
            return String.valueOf(finalValue) + type;
        }
        else if (price%1000==0){
            finalValue = price / 1000;
            type = " هزار تومان";
        }
        else {
            finalValue = price;
            type = " تومان";
        }
        return String.valueOf(finalValue) + type ;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View rootView = inflater.inflate(R.layout.dialog_buy_coin_another, container, false);

        // Fills the application-wide DisplayMetrics object in place. Every width, height and
        // density read below comes from this call, so it must run before them.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(MyApplication.displayMetrics);

        int screenHeight = MyApplication.displayMetrics.heightPixels;
        int screenWidth = MyApplication.displayMetrics.widthPixels;

        // getDimension returns pixels as a float, so the product stays fractional until the cast.
        // For example, a 200-pixel dimension on a 720-pixel-wide screen gives 720 * 200 / 1080 =
        // 133.
        int image_width = (int) (screenWidth * (getResources().getDimension(R.dimen.buy_coin_circle_coin)) / 1080);

        // The first part is integer arithmetic, so screenWidth * 25 / 1080 truncates before the
        // float division by density. For example, 720 pixels at density 2 gives 18000 / 1080 = 16,
        // then 8.0, then 8. setTextSize with one argument treats the value as scaled pixels, which
        // is why the pixel target is divided by density.
        int smallTextSize = (int)(screenWidth * 25 / 1080 / MyApplication.displayMetrics.density);
        // Uses the same formula with a factor of 50. For example, a 1080-pixel-wide screen at
        // density 3 gives 50 / 3.0 = 16.67, which truncates to 16.
        int largeTextSize = (int)(screenWidth * 50 / 1080 / MyApplication.displayMetrics.density);

        int circle_height = (int) (screenWidth * 30 / 1080);

        float fontSizeLabel = MyApplication.displayMetrics.density;

        // Both views are final so the anonymous click handlers below can capture them. errorCode
        // shows the validation message next to the code field.
        final EditText enterCode = (EditText)rootView.findViewById(R.id.buy_coin_enter_code);
        final TextView errorCode = (TextView)rootView.findViewById(R.id.buy_coin_enter_code_text);

        // All nine images are capped to the same square of image_width. ImageView applies
        // setMaxWidth and setMaxHeight only when adjustViewBounds is enabled on the view.
        ImageView coin_top_image = (ImageView)rootView.findViewById(R.id.buy_coin_img1);
        coin_top_image.setMaxHeight(image_width);
        coin_top_image.setMaxWidth(image_width);

        coin_top_image = (ImageView)rootView.findViewById(R.id.buy_coin_img2);
        coin_top_image.setMaxHeight(image_width);
        coin_top_image.setMaxWidth(image_width);
        coin_top_image = (ImageView)rootView.findViewById(R.id.buy_coin_img3);
        coin_top_image.setMaxHeight(image_width);
        coin_top_image.setMaxWidth(image_width);
        coin_top_image = (ImageView)rootView.findViewById(R.id.buy_coin_img4);
        coin_top_image.setMaxHeight(image_width);
        coin_top_image.setMaxWidth(image_width);
        coin_top_image = (ImageView)rootView.findViewById(R.id.buy_coin_img5);
        coin_top_image.setMaxHeight(image_width);
        coin_top_image.setMaxWidth(image_width);
        coin_top_image = (ImageView)rootView.findViewById(R.id.buy_coin_img6);
        coin_top_image.setMaxHeight(image_width);
        coin_top_image.setMaxWidth(image_width);
        coin_top_image = (ImageView)rootView.findViewById(R.id.buy_coin_img7);
        coin_top_image.setMaxHeight(image_width);
        coin_top_image.setMaxWidth(image_width);
        coin_top_image = (ImageView)rootView.findViewById(R.id.buy_coin_img8);
        coin_top_image.setMaxHeight(image_width);
        coin_top_image.setMaxWidth(image_width);
        coin_top_image = (ImageView)rootView.findViewById(R.id.buy_coin_img9);
        coin_top_image.setMaxHeight(image_width);
        coin_top_image.setMaxWidth(image_width);
        // Only the first four titles get the number typeface; titles five to nine keep the
        // typeface the layout gives them. All nine get the large size.
        TextView coin_top_text = (TextView)rootView.findViewById(R.id.buying_coin_title1);
        coin_top_text.setTypeface(MyApplication.tf_number);
        coin_top_text.setTextSize(largeTextSize);
        coin_top_text = (TextView)rootView.findViewById(R.id.buying_coin_title2);
        coin_top_text.setTypeface(MyApplication.tf_number);
        coin_top_text.setTextSize(largeTextSize);
        coin_top_text = (TextView)rootView.findViewById(R.id.buying_coin_title3);
        coin_top_text.setTypeface(MyApplication.tf_number);
        coin_top_text.setTextSize(largeTextSize);
        coin_top_text = (TextView)rootView.findViewById(R.id.buying_coin_title4);
        coin_top_text.setTypeface(MyApplication.tf_number);
        coin_top_text.setTextSize(largeTextSize);
        coin_top_text = (TextView)rootView.findViewById(R.id.buying_coin_title5);
        coin_top_text.setTextSize(largeTextSize);
        coin_top_text = (TextView)rootView.findViewById(R.id.buying_coin_title6);
        coin_top_text.setTextSize(largeTextSize);
        coin_top_text = (TextView)rootView.findViewById(R.id.buying_coin_title7);
        coin_top_text.setTextSize(largeTextSize);
        coin_top_text = (TextView)rootView.findViewById(R.id.buying_coin_title8);
        coin_top_text.setTextSize(largeTextSize);
        coin_top_text = (TextView)rootView.findViewById(R.id.buying_coin_title9);
        coin_top_text.setTextSize(largeTextSize);
        // The nine description lines all share the small text size computed above.
        TextView coin_number_one = (TextView)rootView.findViewById(R.id.buying_coin_exp1);
        TextView coin_number_two = ((TextView)rootView.findViewById(R.id.buying_coin_exp2));
        TextView coin_number_three = ((TextView)rootView.findViewById(R.id.buying_coin_exp3));
        TextView coin_number_four = ((TextView)rootView.findViewById(R.id.buying_coin_exp4));
        TextView coin_number_five = ((TextView)rootView.findViewById(R.id.buying_coin_exp5));
        TextView coin_number_six = ((TextView)rootView.findViewById(R.id.buying_coin_exp6));
        TextView coin_number_seven = ((TextView)rootView.findViewById(R.id.buying_coin_exp7));
        TextView coin_number_eight = ((TextView)rootView.findViewById(R.id.buying_coin_exp8));
        TextView coin_number_nine = ((TextView)rootView.findViewById(R.id.buying_coin_exp9));

        coin_number_one.setTextSize(smallTextSize);
        coin_number_two.setTextSize(smallTextSize);
        coin_number_three.setTextSize(smallTextSize);
        coin_number_four.setTextSize(smallTextSize);
        coin_number_five.setTextSize(smallTextSize);
        coin_number_six.setTextSize(smallTextSize);
        coin_number_seven.setTextSize(smallTextSize);
        coin_number_eight.setTextSize(smallTextSize);
        coin_number_nine.setTextSize(smallTextSize);
        // The user's own gift code, which may not be used as the recipient
        final String adding_code = String.valueOf(Integer.parseInt(MyApplication.getInstance().getPrefManager().getUser().getId())+ MainActivity.adding_number);
        PersianAwareButton mPersianAwareButton;
        mPersianAwareButton = (PersianAwareButton) rootView.findViewById(R.id.coin1Buy);
        // The cast assumes the button's parent is a LinearLayout; any other parent type would
        // throw ClassCastException here. The height scales the dimension by screenHeight / 2160.
        // For example, a 150-pixel dimension on a 1920-pixel-tall screen gives 150 * 1920 / 2160 =
        // 133.
        LinearLayout.LayoutParams params_button = (LinearLayout.LayoutParams) mPersianAwareButton.getLayoutParams();
        params_button.height = (int) (getResources().getDimension(R.dimen.height_of_buy_button) * screenHeight / 2160);

        // The height is written back through setLayoutParams so the button is laid out again with
        // it.
        mPersianAwareButton.setLayoutParams(params_button);
        // When the regular and discounted prices are equal, a plain label is shown. Otherwise
        // setTextWithStrike gets the regular price and then the discounted price, both formatted
        // by roundToHezar.
        if (Config.PRICE_FIVE_THOUSAND == Config.PRICE_FIVE_THOUSAND_OFF) {
            mPersianAwareButton.setText(roundToHezar(Config.PRICE_FIVE_THOUSAND));
        } else {
            mPersianAwareButton.setTextWithStrike(roundToHezar(Config.PRICE_FIVE_THOUSAND), roundToHezar(Config.PRICE_FIVE_THOUSAND_OFF));
        }
        mPersianAwareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rejects a blank code or the user's own code. Both checks use the trimmed text,
                // so "  1700 " still matches "1700". The match is exact text, so a padded form
                // such as "01700" is not treated as the user's own code.
                if (enterCode.getText().toString().trim().isEmpty() || enterCode.getText().toString().trim().equals(adding_code)) {
                    errorCode.setVisibility(TextView.VISIBLE);
                    // When the field holds the user's own code, that message is shown instead of
                    // the empty-field message.
                    if (enterCode.getText().toString().trim().equals(adding_code))
                        errorCode.setText(getResources().getString(R.string.buy_coin_for_yours_alert));
                    else
                        errorCode.setText(getResources().getString(R.string.enter_code_alert));
                    // Returning here means no request reaches the listener for invalid input.
                    return;
                }
                // A null listener makes the click do nothing, with no message shown.
                if (another_lister != null) {
                    // Because the left operand is already a String, the char ',' is appended as a
                    // comma and not added as a number. The result looks like "five_thousand,1700".
                    // The text before the comma names the product and the text after it is the
                    // trimmed recipient code.
                    String res = "five_thousand" + ',' + enterCode.getText().toString().trim();
                    another_lister.onCoinAnotherBuyClickedFromDialog(res);
                }
            }
        });
        PersianAwareButton mPersianAwareButton2;
        mPersianAwareButton2 = (PersianAwareButton) rootView.findViewById(R.id.coin2Buy);
        params_button = (LinearLayout.LayoutParams) mPersianAwareButton2.getLayoutParams();
        params_button.height = (int) (getResources().getDimension(R.dimen.height_of_buy_button) * screenHeight / 2160);

        mPersianAwareButton2.setLayoutParams(params_button);
        if (Config.PRICE_TWENTY_THOUSAND == Config.PRICE_TWENTY_THOUSAND_OFF) {
            mPersianAwareButton2.setText(roundToHezar(Config.PRICE_TWENTY_THOUSAND));
        } else {
            mPersianAwareButton2.setTextWithStrike(roundToHezar(Config.PRICE_TWENTY_THOUSAND), roundToHezar(Config.PRICE_TWENTY_THOUSAND_OFF));
        }
        // Uses the same validation and message order as the first button; only the product key
        // differs.
        mPersianAwareButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (enterCode.getText().toString().trim().isEmpty() || enterCode.getText().toString().trim().equals(adding_code)) {
                    errorCode.setVisibility(TextView.VISIBLE);
                    if (enterCode.getText().toString().trim().equals(adding_code))
                        errorCode.setText(getResources().getString(R.string.buy_coin_for_yours_alert));
                    else
                        errorCode.setText(getResources().getString(R.string.enter_code_alert));
                    return;
                }
                if (another_lister != null) {
                    // The product key sent for this button is "twenty_thousand".
                    String res = "twenty_thousand" + ',' + enterCode.getText().toString().trim();
                    another_lister.onCoinAnotherBuyClickedFromDialog(res);
                }
            }
        });
        PersianAwareButton mPersianAwareButton3;
        mPersianAwareButton3 = (PersianAwareButton) rootView.findViewById(R.id.coin3Buy);
        params_button = (LinearLayout.LayoutParams) mPersianAwareButton3.getLayoutParams();
        params_button.height = (int) (getResources().getDimension(R.dimen.height_of_buy_button) * screenHeight / 2160);

        mPersianAwareButton3.setLayoutParams(params_button);
        if (Config.PRICE_FIFTY_THOUSAND == Config.PRICE_FIFTY_THOUSAND_OFF) {
            mPersianAwareButton3.setText(roundToHezar(Config.PRICE_FIFTY_THOUSAND));
        } else {
            mPersianAwareButton3.setTextWithStrike(roundToHezar(Config.PRICE_FIFTY_THOUSAND), roundToHezar(Config.PRICE_FIFTY_THOUSAND_OFF));
        }
        // Repeats the same checks, so any change to validation has to be made in every handler on
        // this page.
        mPersianAwareButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (enterCode.getText().toString().trim().isEmpty() || enterCode.getText().toString().trim().equals(adding_code)) {
                    errorCode.setVisibility(TextView.VISIBLE);
                    if (enterCode.getText().toString().trim().equals(adding_code))
                        errorCode.setText(getResources().getString(R.string.buy_coin_for_yours_alert));
                    else
                        errorCode.setText(getResources().getString(R.string.enter_code_alert));
                    return;
                }
                if (another_lister != null) {
                    // The product key sent for this button is "fifty_thousand".
                    String res = "fifty_thousand" + ',' + enterCode.getText().toString().trim();
                    another_lister.onCoinAnotherBuyClickedFromDialog(res);
                }
            }
        });
        PersianAwareButton mPersianAwareButton4;
        mPersianAwareButton4 = (PersianAwareButton) rootView.findViewById(R.id.coin4Buy);
        params_button = (LinearLayout.LayoutParams) mPersianAwareButton4.getLayoutParams();
        params_button.height = (int) (getResources().getDimension(R.dimen.height_of_buy_button) * screenHeight / 2160);

        mPersianAwareButton4.setLayoutParams(params_button);
        // The label uses the Config.PRICE_hundred_THOUSAND pair, while the key sent is
        // "one_hundred_thousand".
        if (Config.PRICE_hundred_THOUSAND == Config.PRICE_hundred_THOUSAND_OFF) {
            mPersianAwareButton4.setText(roundToHezar(Config.PRICE_hundred_THOUSAND));
        } else {
            mPersianAwareButton4.setTextWithStrike(roundToHezar(Config.PRICE_hundred_THOUSAND), roundToHezar(Config.PRICE_hundred_THOUSAND_OFF));
        }
        mPersianAwareButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (enterCode.getText().toString().trim().isEmpty() || enterCode.getText().toString().trim().equals(adding_code)) {
                    errorCode.setVisibility(TextView.VISIBLE);
                    if (enterCode.getText().toString().trim().equals(adding_code))
                        errorCode.setText(getResources().getString(R.string.buy_coin_for_yours_alert));
                    else
                        errorCode.setText(getResources().getString(R.string.enter_code_alert));
                    return;
                }
                if (another_lister != null) {
                    // The key is spelled out in words and does not match the constant's name, so
                    // whoever reads the string must expect this exact text.
                    String res = "one_hundred_thousand" + ',' + enterCode.getText().toString().trim();
                    another_lister.onCoinAnotherBuyClickedFromDialog(res);
                }
            }
        });
        PersianAwareButton mPersianAwareButton6;
        mPersianAwareButton6 = (PersianAwareButton) rootView.findViewById(R.id.coin6Buy);
        params_button = (LinearLayout.LayoutParams) mPersianAwareButton6.getLayoutParams();
        params_button.height = (int) (getResources().getDimension(R.dimen.height_of_buy_button) * screenHeight / 2160);

        mPersianAwareButton6.setLayoutParams(params_button);
        // This button uses the PRICE_ESPECIAL_USER pair, while its request key is spelled
        // "especially_user".
        if (Config.PRICE_ESPECIAL_USER == Config.PRICE_ESPECIAL_USER_OFF) {
            mPersianAwareButton6.setText(roundToHezar(Config.PRICE_ESPECIAL_USER));
        } else {
            mPersianAwareButton6.setTextWithStrike(roundToHezar(Config.PRICE_ESPECIAL_USER), roundToHezar(Config.PRICE_ESPECIAL_USER_OFF));
        }
        mPersianAwareButton6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (enterCode.getText().toString().trim().isEmpty() || enterCode.getText().toString().trim().equals(adding_code)) {
                    errorCode.setVisibility(TextView.VISIBLE);
                    if (enterCode.getText().toString().trim().equals(adding_code))
                        errorCode.setText(getResources().getString(R.string.buy_coin_for_yours_alert));
                    else
                        errorCode.setText(getResources().getString(R.string.enter_code_alert));
                    return;
                }
                if (another_lister != null) {
                    // The receiver gets "especially_user" followed by a comma and the code.
                    String res = "especially_user" + ',' + enterCode.getText().toString().trim();
                    another_lister.onCoinAnotherBuyClickedFromDialog(res);
                }
            }
        });
        PersianAwareButton mPersianAwareButton7;
        mPersianAwareButton7 = (PersianAwareButton) rootView.findViewById(R.id.coin7Buy);
        params_button = (LinearLayout.LayoutParams) mPersianAwareButton7.getLayoutParams();
        params_button.height = (int) (getResources().getDimension(R.dimen.height_of_buy_button) * screenHeight / 2160);

        mPersianAwareButton7.setLayoutParams(params_button);
        // Shows the CIP user price pair, using the same equal-or-strike rule as the other buttons.
        if (Config.PRICE_CIP_USER == Config.PRICE_CIP_USER_OFF) {
            mPersianAwareButton7.setText(roundToHezar(Config.PRICE_CIP_USER));
        } else {
            mPersianAwareButton7.setTextWithStrike(roundToHezar(Config.PRICE_CIP_USER), roundToHezar(Config.PRICE_CIP_USER_OFF));
        }
        mPersianAwareButton7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (enterCode.getText().toString().trim().isEmpty() || enterCode.getText().toString().trim().equals(adding_code)) {
                    errorCode.setVisibility(TextView.VISIBLE);
                    if (enterCode.getText().toString().trim().equals(adding_code))
                        errorCode.setText(getResources().getString(R.string.buy_coin_for_yours_alert));
                    else
                        errorCode.setText(getResources().getString(R.string.enter_code_alert));
                    return;
                }
                if (another_lister != null) {
                    // The product key sent for this button is "cip_user".
                    String res = "cip_user" + ',' + enterCode.getText().toString().trim();
                    another_lister.onCoinAnotherBuyClickedFromDialog(res);
                }
            }
        });

        PersianAwareButton mPersianAwareButton8;
        mPersianAwareButton8 = (PersianAwareButton) rootView.findViewById(R.id.coin8Buy);
        params_button = (LinearLayout.LayoutParams) mPersianAwareButton8.getLayoutParams();
        params_button.height = (int) (getResources().getDimension(R.dimen.height_of_buy_button) * screenHeight / 2160);

        mPersianAwareButton8.setLayoutParams(params_button);
        // In the equal case this label reads the discounted constant, but since both values are
        // the same here the text is identical either way.
        if (Config.PRICE_CHANGE_NAME == Config.PRICE_CHANGE_NAME_OFF) {
            mPersianAwareButton8.setText(roundToHezar(Config.PRICE_CHANGE_NAME_OFF));
        } else {
            mPersianAwareButton8.setTextWithStrike(roundToHezar(Config.PRICE_CHANGE_NAME), roundToHezar(Config.PRICE_CHANGE_NAME_OFF));
        }
        mPersianAwareButton8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (enterCode.getText().toString().trim().isEmpty() || enterCode.getText().toString().trim().equals(adding_code)) {
                    errorCode.setVisibility(TextView.VISIBLE);
                    if (enterCode.getText().toString().trim().equals(adding_code))
                        errorCode.setText(getResources().getString(R.string.buy_coin_for_yours_alert));
                    else
                        errorCode.setText(getResources().getString(R.string.enter_code_alert));
                    return;
                }
                if (another_lister != null) {
                    // The product key sent for this button is "change_name", followed by a comma
                    // and the trimmed recipient code.
                    String res = "change_name" + ',' + enterCode.getText().toString().trim();
                    another_lister.onCoinAnotherBuyClickedFromDialog(res);
                }

            }
        });

        PersianAwareButton mPersianAwareButton9;
        mPersianAwareButton9 = (PersianAwareButton) rootView.findViewById(R.id.coin9Buy);
        params_button = (LinearLayout.LayoutParams) mPersianAwareButton9.getLayoutParams();
        params_button.height = (int) (getResources().getDimension(R.dimen.height_of_buy_button) * screenHeight / 2160);

        mPersianAwareButton9.setLayoutParams(params_button);
        // The premium upgrade follows the same price-label rule: plain text when both prices
        // match, strike-through otherwise.
        if (Config.PRICE_PREMIUM_USER == Config.PRICE_PREMIUM_USER_OFF) {
            mPersianAwareButton9.setText(roundToHezar(Config.PRICE_PREMIUM_USER));
        } else {
            mPersianAwareButton9.setTextWithStrike(roundToHezar(Config.PRICE_PREMIUM_USER), roundToHezar(Config.PRICE_PREMIUM_USER_OFF));
        }
        mPersianAwareButton9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (enterCode.getText().toString().trim().isEmpty() || enterCode.getText().toString().trim().equals(adding_code)) {
                    errorCode.setVisibility(TextView.VISIBLE);
                    if (enterCode.getText().toString().trim().equals(adding_code))
                        errorCode.setText(getResources().getString(R.string.buy_coin_for_yours_alert));
                    else
                        errorCode.setText(getResources().getString(R.string.enter_code_alert));
                    return;
                }
                if (another_lister != null) {
                    // The product key sent for this button is "premium_user".
                    String res = "premium_user" + ',' + enterCode.getText().toString().trim();
                    another_lister.onCoinAnotherBuyClickedFromDialog(res);
                }

            }
        });

        // Returns the inflated view with all sizes, labels and handlers set; the fragment
        // framework attaches it to the container, since inflate was called with false.
        return rootView;
    }
}
