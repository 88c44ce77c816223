/*
 * Draws an endlessly looping horizontal bar on top of a ProgressBar. Both progress layers are
 * animated from 0 to the maximum of 1000 at the same time, the secondary one decelerating and the
 * primary one accelerating, and each restarts forever. Colours and the cycle duration come from
 * styled attributes. The loop starts at the end of the constructor and again on attach, and it is
 * cancelled on detach; setIndeterminate ignores its argument and only restarts a stopped loop.
 */
package ch.sbb.mobile.android.vnext.common.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ProgressBar;

import ch.sbb.mobile.android.vnext.sbbresources.R;

import utils.ResourceUtils;

public class MaterialProgressBar extends ProgressBar {

    /**
     * Length of one cycle in milliseconds, taken from the duration attribute or else the
     * platform's medium animation time.
     */
    private final int duration;
    private Animator animator = null;
    /**
     * Stays false until the constructor ends, so setIndeterminate does nothing before duration and
     * the drawable are set.
     */
    private boolean initialized;

    public MaterialProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MaterialProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MaterialProgressBar, defStyleAttr, 0);

        int backgroundColor;
        int progressColor;

        Resources res = context.getResources();

        try {
            // A missing colour attribute yields 0, which is fully transparent.
            backgroundColor = array.getColor(R.styleable.MaterialProgressBar_backgroundColor, 0);
            progressColor = array.getColor(R.styleable.MaterialProgressBar_progressColor, 0);
            int defaultDuration = res.getInteger(android.R.integer.config_mediumAnimTime);
            duration = array.getInteger(R.styleable.MaterialProgressBar_duration, defaultDuration);
        } finally {
            array.recycle();
        }

        // assign a horizontal progress display
        Drawable drawable = ResourceUtils.getDrawable(context, android.R.drawable.progress_horizontal);
        setProgressDrawable(drawable);

        applyColors(backgroundColor, progressColor);

        // 1000 matches the animators' end value, so each cycle sweeps the full width.
        setMax(1000);

        // set to determinate
        super.setIndeterminate(false);

        // assign loop rolling bar
        initialized = true;
        // Starts the loop now that initialized is true.
        setIndeterminate(true);
    }

    private Drawable createTrackDrawable(int color) {
        ShapeDrawable shape = createShapeDrawable(color);
        // Clips horizontally from the start edge, so the visible width follows the progress level.
        return new ClipDrawable(shape, Gravity.START, ClipDrawable.HORIZONTAL);
    }

    private Animator createAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        Animator first = createProgressAnimator("secondaryProgress", new DecelerateInterpolator());
        Animator last = createProgressAnimator("progress", new AccelerateInterpolator());
        // Both layer animations start together, and each repeats on its own.
        animatorSet.playTogether(first, last);
        animatorSet.setDuration(duration);
        return animatorSet;
    }

    private void applyColors(int backgroundColor, int progressColor) {
        try {
            LayerDrawable drawable = (LayerDrawable) getProgressDrawable();
            if (drawable != null) {
                // Mutating first keeps the colour changes from touching other users of the same
                // progress_horizontal drawable.
                drawable.mutate();
                drawable.setDrawableByLayerId(android.R.id.background, createShapeDrawable(backgroundColor));
                // The primary progress layer uses the background colour, and only the secondary
                // layer uses progressColor.
                drawable.setDrawableByLayerId(android.R.id.progress, createTrackDrawable(backgroundColor));
                drawable.setDrawableByLayerId(android.R.id.secondaryProgress, createTrackDrawable(progressColor));
            }
        } catch (NullPointerException error) {
            // ignore
        }
    }

    private ShapeDrawable createShapeDrawable(int color) {
        ShapeDrawable shape = new ShapeDrawable();
        setShapeColor(shape, color);
        return shape;
    }

    private ObjectAnimator createProgressAnimator(String propertyName, Interpolator interpolator) {

        // The property name drives setProgress or setSecondaryProgress on this view through
        // reflection.
        ObjectAnimator animator = ObjectAnimator.ofInt(this, propertyName, 0, 1000);
        animator.setInterpolator(interpolator);
        animator.setDuration(duration);
        animator.setRepeatMode(ObjectAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);

        return animator;
    }

    private boolean isAnimating() {
        // A cancelled animator is no longer started, so the next setIndeterminate builds a fresh
        // one.
        return animator != null && animator.isStarted();
    }

    private void setShapeColor(ShapeDrawable drawable, int color) {
        drawable.getPaint().setColor(color);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the loop after a detach has cancelled it.
        setIndeterminate(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            // Cancelling stops the infinite repeats while the view is off screen.
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    /**
     * The argument is ignored; once initialized, any call only starts a loop when none is running.
     */
    @Override
    public synchronized void setIndeterminate(boolean indeterminate) {


        // Starts a new animator only when none is running, so repeated calls do nothing. Detaching
        // from the window stops it.
        if (initialized && !isAnimating()) {
            animator = createAnimator();
            animator.setTarget(this);
            animator.start();
        }
    }
}
