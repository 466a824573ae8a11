// Stand-in for the showcase view library's GuideView: a dimmed overlay with a title and text placed next to a target view.
package smartdevelop.ir.eram.showcaseviewlib;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;

/**
 * Covers the activity's window with a dim layer and shows a white box holding a title and a text,
 * just below the target view, or just above it when there is no room below. The guide stays until
 * it is dismissed as its DismissType says; a tap then removes it from the window.
 */
public class GuideView extends FrameLayout {
    private static final int DIM_COLOR = 0xB3000000;
    private static final int BOX_MARGIN_DP = 16;

    private final View targetView;
    private final DismissType dismissType;
    private final LinearLayout messageBox;

    private GuideView(Context context, Builder builder) {
        super(context);
        targetView = builder.targetView;
        dismissType = builder.dismissType != null ? builder.dismissType : DismissType.anywhere;

        setBackgroundColor(DIM_COLOR);
        setClickable(true);
        setOnClickListener(v -> {
            if (dismissType == DismissType.anywhere) {
                dismiss();
            }
        });

        int padding = dp(12);
        messageBox = new LinearLayout(context);
        messageBox.setOrientation(LinearLayout.VERTICAL);
        messageBox.setPadding(padding, padding, padding, padding);
        GradientDrawable boxBackground = new GradientDrawable();
        boxBackground.setColor(Color.WHITE);
        boxBackground.setCornerRadius(dp(8));
        messageBox.setBackground(boxBackground);

        TextView titleView = new TextView(context);
        titleView.setText(builder.title);
        titleView.setTextColor(0xFF212121);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.titleTextSize);
        titleView.setTypeface(builder.titleTypeface != null ? builder.titleTypeface : Typeface.DEFAULT,
                Typeface.BOLD);
        titleView.setGravity(Gravity.CENTER);
        messageBox.addView(titleView);

        TextView contentView = new TextView(context);
        contentView.setText(builder.contentText);
        contentView.setTextColor(0xFF424242);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize);
        if (builder.contentTypeface != null) {
            contentView.setTypeface(builder.contentTypeface);
        }
        contentView.setGravity(Gravity.CENTER);
        contentView.setPadding(0, dp(6), 0, 0);
        messageBox.addView(contentView);

        LayoutParams boxParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP);
        boxParams.leftMargin = dp(BOX_MARGIN_DP);
        boxParams.rightMargin = dp(BOX_MARGIN_DP);
        addView(messageBox, boxParams);
    }

    /** Adds the guide on top of the activity's window content. Does nothing without an activity. */
    public void show() {
        Activity activity = findActivity(getContext());
        if (activity == null || getParent() != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Removes the guide from the window. */
    public void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }

    // The target may move or be laid out after the guide, so the box is placed after every layout
    // pass of the window.
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::placeMessageBox;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDetachedFromWindow();
    }

    /** Puts the box below the target, above it when it does not fit below, or centred without a target. */
    private void placeMessageBox() {
        int height = getHeight();
        int boxHeight = messageBox.getHeight();
        int gap = dp(BOX_MARGIN_DP);
        float y;
        if (targetView != null && targetView.isAttachedToWindow()) {
            int[] own = new int[2];
            int[] target = new int[2];
            getLocationInWindow(own);
            targetView.getLocationInWindow(target);
            int targetTop = target[1] - own[1];
            int targetBottom = targetTop + targetView.getHeight();
            if (targetBottom + gap + boxHeight <= height) {
                y = targetBottom + gap;
            } else {
                y = targetTop - gap - boxHeight;
            }
        } else {
            y = (height - boxHeight) / 2f;
        }
        messageBox.setTranslationY(Math.max(0, Math.min(y, height - boxHeight)));
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String contentText;
        private View targetView;
        private Typeface titleTypeface;
        private Typeface contentTypeface;
        private int titleTextSize = 16;
        private int contentTextSize = 14;
        private DismissType dismissType;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder setTargetView(View targetView) {
            this.targetView = targetView;
            return this;
        }

        public Builder setTitleTypeFace(Typeface typeface) {
            this.titleTypeface = typeface;
            return this;
        }

        public Builder setContentTypeFace(Typeface typeface) {
            this.contentTypeface = typeface;
            return this;
        }

        /** Size in sp. */
        public Builder setTitleTextSize(int size) {
            this.titleTextSize = size;
            return this;
        }

        /** Size in sp. */
        public Builder setContentTextSize(int size) {
            this.contentTextSize = size;
            return this;
        }

        public Builder setDismissType(DismissType dismissType) {
            this.dismissType = dismissType;
            return this;
        }

        public GuideView build() {
            return new GuideView(context, this);
        }
    }
}
