package com.garsario.mafiaonline.helper;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A button that shows every digit of its text as a Persian digit (۰ to ۹), whether the text
 * comes from the layout or from code. Styling spans of the text are kept.
 */
public class PersianAwareButton extends AppCompatButton {

    public PersianAwareButton(Context context) {
        super(context);
    }

    public PersianAwareButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PersianAwareButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(toPersianDigits(text), type);
    }

    /**
     * Shows a discount: the regular price struck through and a little smaller, and below it the
     * price to pay.
     */
    public void setTextWithStrike(String strikeText, String text) {
        String full = strikeText + "\n" + text;
        SpannableString spannable = new SpannableString(full);
        spannable.setSpan(new StrikethroughSpan(), 0, strikeText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new RelativeSizeSpan(0.8f), 0, strikeText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // All-caps display would drop the spans.
        setAllCaps(false);
        setText(spannable);
    }

    private static CharSequence toPersianDigits(CharSequence text) {
        if (text == null || text.length() == 0)
            return text;
        char[] chars = new char[text.length()];
        boolean changed = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                c = (char) ('\u06F0' + (c - '0'));
                changed = true;
            } else if (c >= '\u0660' && c <= '\u0669') {
                c = (char) ('\u06F0' + (c - '\u0660'));
                changed = true;
            }
            chars[i] = c;
        }
        if (!changed)
            return text;
        String converted = new String(chars);
        if (text instanceof Spanned) {
            SpannableString spannable = new SpannableString(converted);
            TextUtils.copySpansFrom((Spanned) text, 0, text.length(), Object.class, spannable, 0);
            return spannable;
        }
        return converted;
    }
}
