/*
 * Abstract FrameLayout whose subclasses run an animation in playAnimation and call the listener's
 * onFinish when it ends; PuzzleActivity passes a listener that removes the splash view from its
 * parent.
 */
package com.belnorex.word;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Base of the views that play an animation and report when it has finished.
 */
public abstract class AnimationView extends FrameLayout {

    /**
     * The shorter constructors pass null attributes and a 0 default style attribute on to the full
     * one.
     */
    public AnimationView(Context context) {
        this(context, null);
    }

    public AnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void playAnimation(OnAnimationFinishListener listener);

    public interface OnAnimationFinishListener {
        void onFinish();
    }
}
