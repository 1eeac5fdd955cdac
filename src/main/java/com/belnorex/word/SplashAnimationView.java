/*
 * Splash view that inflates the splash layout into itself and reports completion after a fixed
 * 2000 ms delay, rather than when an animation ends.
 */
package com.belnorex.word;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

public class SplashAnimationView extends AnimationView {
    private static final int DEFAULT_SPLASH_TIME = 2000;

    public SplashAnimationView(Context context) {
        this(context, null);
    }

    public SplashAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SplashAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Passing attachToRoot as true adds the layout's views as children of this view.
        LayoutInflater.from(context).inflate(R.layout.layout_splash, this, true);
    }

    @Override
    public void playAnimation(final OnAnimationFinishListener listener) {

        // postDelayed runs the callback on the UI thread; with a null listener the delay passes
        // with no effect.
        this.postDelayed(() -> {
            if (listener != null) {
                listener.onFinish();
            }
        }, DEFAULT_SPLASH_TIME);
    }
}
