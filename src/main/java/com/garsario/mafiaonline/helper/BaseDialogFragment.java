package com.garsario.mafiaonline.helper;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialog fragments. T is the callback interface the hosting activity implements;
 * it is taken from the activity on attach and handed out by getActivityInstance().
 *
 * A subclass puts the layout to show under ARG_LAYOUT in its arguments, and onCreateView inflates
 * it as the dialog's content.
 */
public abstract class BaseDialogFragment<T> extends DialogFragment {

    /**
     * Argument key of the layout resource the dialog shows.
     */
    public static final String ARG_LAYOUT = "layout";

    private T mActivityInstance;

    /**
     * The hosting activity as the callback interface, or null while the fragment is detached.
     */
    public final T getActivityInstance() {
        return mActivityInstance;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement T. The cast is unchecked, so a host that doesn't fails when a
        // callback is made.
        mActivityInstance = (T) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivityInstance = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        int layout = (getArguments() != null) ? getArguments().getInt(ARG_LAYOUT, 0) : 0;
        // without a layout argument the dialog has no content view of its own
        if (layout == 0)
            return super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(layout, container, false);
    }
}
