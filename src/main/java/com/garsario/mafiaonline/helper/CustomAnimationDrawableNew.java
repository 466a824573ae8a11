package com.garsario.mafiaonline.helper;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;

/**
 * A frame animation that reports its start and, when it plays once (setOneShot(true)), its end.
 * It copies the frames and durations of the given animation. onAnimationFinish runs on the main
 * thread once the total duration of the frames has passed after start(); stop() before then
 * cancels it. A looping animation never finishes by itself.
 */
public abstract class CustomAnimationDrawableNew extends AnimationDrawable {

    private final Handler mAnimationHandler = new Handler(Looper.getMainLooper());
    private final Runnable mFinishRunnable = new Runnable() {
        @Override
        public void run() {
            onAnimationFinish();
        }
    };

    public CustomAnimationDrawableNew(AnimationDrawable aniDrawable) {
        for (int i = 0; i < aniDrawable.getNumberOfFrames(); i++) {
            addFrame(aniDrawable.getFrame(i), aniDrawable.getDuration(i));
        }
        setOneShot(aniDrawable.isOneShot());
    }

    @Override
    public void start() {
        boolean wasRunning = isRunning();
        super.start();
        if (wasRunning)
            return;
        onAnimationStart();
        mAnimationHandler.removeCallbacks(mFinishRunnable);
        if (isOneShot())
            mAnimationHandler.postDelayed(mFinishRunnable, sumOfFrameDurations());
    }

    @Override
    public void stop() {
        mAnimationHandler.removeCallbacks(mFinishRunnable);
        super.stop();
    }

    private int sumOfFrameDurations() {
        int duration = 0;
        for (int i = 0; i < getNumberOfFrames(); i++) {
            duration += getDuration(i);
        }
        return duration;
    }

    public abstract void onAnimationStart();

    public abstract void onAnimationFinish();
}
