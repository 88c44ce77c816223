/*
 * A frame holding an inflated progress-bar layout that fades in when shown and fades out when
 * hidden. Both animations are loaded once in the constructor and reused.
 */
package ch.sbb.mobile.android.vnext.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import ch.sbb.mobile.android.vnext.sbbresources.R;

public class SbbProgressBarView extends FrameLayout {

    private final Animation fadeInAnimation;
    private final Animation fadeOutAnimation;

    public SbbProgressBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void hide() {
        // The visibility check keeps repeated calls from restarting the fade.
        if (getVisibility() != GONE) {
            setVisibility(GONE);
            // The fade-out animation is started right after the view is set to GONE.
            startAnimation(fadeOutAnimation);
        }
    }

    public void show() {
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
            startAnimation(fadeInAnimation);
        }

    }

    public SbbProgressBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        inflate(context, R.layout.layout_progressbar, this);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out);
    }
}
