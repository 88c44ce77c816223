/*
 * Check-in/check-out slider: the user drags a circle along a track, and on release the half-way
 * point decides whether the listener gets onCheckIn or onCheckOut. The owner drives the display
 * through setState; while loading, dragging is disabled and a progress bar replaces the label.
 * Every position change goes through moveCircleTo, which clamps to 0..maxPosCircle, fades the
 * helper texts and reports the fraction to the listener. maxPosCircle is 0 until updateLayout has
 * run on measured sizes, which is why that call is posted. When accessibility is on at
 * construction, a click on the root replaces dragging, and the checkedIn, draggable and loading
 * flags survive instance-state saving.
 */
package ch.sbb.mobile.android.vnext.featureautomaticticketing.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyletec.AccessibilityUtils;
import ch.sbb.mobile.android.vnext.featureautomaticticketing.R;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public class SliderBox extends FrameLayout {

    /**
     * Shared by every animated moveCircleTo call, so settle and release moves accelerate towards
     * their target.
     */
    private final Interpolator interpolator = new AccelerateInterpolator();
    private View rootView;
    private View backgroundView;
    private FrameLayout circleView;
    private CircularProgressBar progressBar;
    private TextView startInfoText;
    private TextView stopInfoText;
    private TextView labelText;

    private TextView onBoardingTextRight;
    private View arrowRight;
    private SliderListener listener;
    private ImageView sliderImage;

    /**
     * Set by setState, setTracking, restore and the notify methods; it decides the circle's
     * resting end, the label text and the icon.
     */
    private boolean checkedIn;
    private boolean draggable;
    /**
     * Read only through isDragging; the touch listener sets it and clears it on up or cancel.
     */
    private boolean dragging;
    private boolean loading;
    private String startText = "";
    private String stopText = "";

    /**
     * Rightmost x of the circle: the track's measured width minus its height, because the circle
     * is a square as high as the track.
     */
    private float maxPosCircle;
    private Resources resources;
    /**
     * Both animators are kept so a restart or showUncheckedState can cancel the running instance
     * before creating a new one.
     */
    private ValueAnimator pulseAnimator = null;
    private ValueAnimator hintAnimator = null;

    /**
     * Returns 0 until updateLayout has run after measurement.
     */
    public float getMaxPosCircle() {
        return maxPosCircle;
    }

    /**
     * Saved form of the three slider flags; the circle position is not saved and is recomputed
     * from checkedIn by updateLayout.
     */
    static class SliderSavedState extends BaseSavedState {
        private Parcelable savedState;
        private boolean checkedIn;
        private boolean draggable;
        private boolean loading;

        SliderSavedState(Parcelable superState) {
            super(superState);
            this.savedState = superState;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeParcelable(savedState, flags);
            dest.writeByte((byte) (checkedIn ? 1 : 0));
            dest.writeByte((byte) (draggable ? 1 : 0));
            dest.writeByte((byte) (loading ? 1 : 0));
        }

        /**
         * Reads in exactly the order writeToParcel writes (parcelable, then checkedIn, draggable,
         * loading), so changing one side needs the same change on the other.
         */
        private SliderSavedState(Parcel parcel) {
            super(parcel);
            savedState = parcel.readParcelable(BaseSavedState.class.getClassLoader());
            checkedIn = parcel.readByte() != 0;
            draggable = parcel.readByte() != 0;
            loading = parcel.readByte() != 0;
        }

        public static final Parcelable.Creator<SliderSavedState> CREATOR = new Parcelable.Creator<SliderSavedState>() {
            @Override
            public SliderSavedState createFromParcel(Parcel source) {
                return new SliderSavedState(source);
            }

            @Override
            public SliderSavedState[] newArray(int size) {
                return new SliderSavedState[size];
            }
        };
    }

    public SliderBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Animates the circle from initCircleX down to the second argument over one second with a
     * bounce, so it settles at the end value.
     */
    private ValueAnimator createBounceAnimator(float initCircleX, float dur) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(initCircleX, dur);

        valueAnimator.setDuration(1000);
        valueAnimator.setInterpolator(new BounceInterpolator());
        valueAnimator.addUpdateListener(animation -> {
            float val = (Float) animation.getAnimatedValue();
            // Alpha is 0 at initCircleX and rises to 1 as the circle returns to 0; for example,
            // with initCircleX 240 and val 60 it is 0.75.
            float alpha = 1.0f - val / initCircleX;
            circleView.setX(val);
            arrowRight.setAlpha(alpha);
            onBoardingTextRight.setAlpha(alpha);
        });

        return valueAnimator;
    }

    private ValueAnimator startPulseAnimation() {
        // Pulses the right arrow by animating its end padding

        if (pulseAnimator != null) {
            pulseAnimator.cancel();
            pulseAnimator.removeAllUpdateListeners();
        }
        // The padding goes 0 → dimension → 0 within each 2000 ms cycle and repeats until
        // cancelled, so the arrow nudges back and forth without drifting.
        ValueAnimator dur = ValueAnimator.ofInt(
                0,
                getResources().getDimensionPixelSize(R.dimen.space_smaller_to_small),
                0);
        dur.setDuration(2000);
        dur.setRepeatCount(ValueAnimator.INFINITE);
        dur.addUpdateListener(animation -> {
            int val = (Integer) animation.getAnimatedValue();
            arrowRight.setPadding(0, 0, val, 0);
        });

        dur.start();
        return dur;
    }

    /**
     * Onboarding hint: after a 5 s delay the circle slides over one second from 0 to 75% of the
     * track, while the arrow and the right-hand text fade out in proportion. The end listener then
     * bounces it back to 0.
     */
    private ValueAnimator startHintAnimation() {

        if (hintAnimator != null) {
            hintAnimator.cancel();
            hintAnimator.removeAllUpdateListeners();
            hintAnimator.removeAllListeners();
        }

        // With maxPosCircle 320 the hint travels to x = 240.
        float initCircleX = getMaxPosCircle() * 0.75f;
        float finalCircleX = 0;
        ValueAnimator dur = ValueAnimator.ofFloat(finalCircleX,initCircleX);
        dur.setDuration(1000);
        dur.setStartDelay(5000);
        dur.addUpdateListener(animation -> {
            float val = (Float) animation.getAnimatedValue();
            float alpha = 1.0f - val / initCircleX;
            circleView.setX(val);
            arrowRight.setAlpha(alpha);
            onBoardingTextRight.setAlpha(alpha);
        });
        // The listener replaces hintAnimator with the bounce animator when the slide ends, so a
        // later cancel reaches whichever phase is running.
        dur.addListener(createHintListener(initCircleX, finalCircleX));
        dur.start();
        return dur;
    }

    /**
     * Fires onCheckIn only on a real change from checked out; releasing on the same side twice
     * notifies once. notifyCheckOut mirrors this.
     */
    private void notifyCheckIn() {
        if (!checkedIn) {
            checkedIn = true;
            if (listener != null) {
                listener.onCheckIn();
            }
        }
    }

    private void notifyCheckOut() {
        if (checkedIn) {
            checkedIn = false;
            if (listener != null) {
                listener.onCheckOut();
            }
        }
    }

    /**
     * Visibilities are changed before moveCircleTo because moveCircleTo picks which views to fade
     * from stopInfoText's visibility; with it GONE, the arrow and onboarding text are faded. The
     * circle jumps straight to 0 regardless of checkedIn.
     */
    private void showCheckedState(boolean onBoardingHint) {

        this.stopInfoText.setVisibility(GONE);
        this.startInfoText.setVisibility(GONE);
        this.onBoardingTextRight.setVisibility(VISIBLE);
        this.arrowRight.setVisibility(VISIBLE);
        moveCircleTo(0, 0);
        updateLabel();
        updateIcon();
        pulseAnimator = startPulseAnimation();
        if (onBoardingHint) {
            hintAnimator = startHintAnimation();
        }
    }

    /**
     * The red circle with a white label appears only when checked in and not loading; loading
     * always shows the plain circle.
     */
    private void updateIcon() {
        if (checkedIn && !loading) {
            sliderImage.setImageResource(R.drawable.er_circle_red);
            labelText.setTextColor(getResources().getColor(android.R.color.white));
        } else {
            sliderImage.setImageResource(R.drawable.er_circle);
            labelText.setTextColor(getResources().getColor(R.color.white_or_blackish));
        }
    }

    private void updateLabel() {
        if (checkedIn) {
            labelText.setText(stopText);
        } else {
            labelText.setText(startText);
        }
    }

    /**
     * hint holds the bounce started at the end of the slide, so cancelling through this listener
     * can also stop the bounce.
     */
    private Animator.AnimatorListener createHintListener(float initCircleX, float finalCircleX) {
        return new Animator.AnimatorListener() {

            private ValueAnimator hint = null;

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                hint = createBounceAnimator(initCircleX, finalCircleX);
                hintAnimator = hint;
                hint.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (hint != null) {
                    hint.cancel();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // empty
            }
        };
    }

    /**
     * The info texts are made visible first so that moveCircleTo fades them. For example, when
     * checked in, progress is 1, so stopInfoText gets alpha 1 and startInfoText alpha 0.
     */
    private void showUncheckedState() {
        this.stopInfoText.setVisibility(VISIBLE);
        this.startInfoText.setVisibility(VISIBLE);
        this.onBoardingTextRight.setVisibility(GONE);
        this.arrowRight.setVisibility(GONE);
        moveCircleTo(checkedIn ? maxPosCircle : 0, 0);
        updateLabel();
        updateIcon();

        // Stop pulse and hint animations if running...
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
            pulseAnimator.removeAllUpdateListeners();
            pulseAnimator = null;
        }
        if (hintAnimator != null) {
            hintAnimator.cancel();
            hintAnimator.removeAllUpdateListeners();
            hintAnimator.removeAllListeners();
            hintAnimator = null;
        }
    }

    /**
     * Returns the circle to the end that matches checkedIn, without notifying. The time scales
     * with the remaining distance over a full 500 ms: at x 120 of 300 (progress 0.4), checked in
     * takes 300 ms to reach 300 and checked out takes 200 ms to reach 0.
     */
    private void settleCircle() {
        float x = circleView.getX();
        float progress = x / maxPosCircle;

        if (checkedIn) {
            moveCircleTo(maxPosCircle, (long) ((1.0f - progress) * 500));
        } else {
            moveCircleTo(0, (long) (progress * 500));
        }
    }

    /**
     * Positions immediately (duration 0); clamping in moveCircleTo keeps the circle inside the
     * track.
     */
    private void moveCircleBy(float distance) {
        moveCircleTo(circleView.getX() + distance, 0);
    }

    /**
     * The release decides the outcome. At x 180 of 300, progress is 0.6 ≥ 0.5, so the circle
     * animates to 300 over 200 ms and onCheckIn fires if the slider was checked out. Below 0.5 it
     * returns to 0 and checks out.
     */
    private void onDragReleased() {
        float x = circleView.getX();
        float progress = x / maxPosCircle;

        if (progress >= 0.5f) {
            moveCircleTo(maxPosCircle, (long) ((1.0f - progress) * 500));
            notifyCheckIn();
        } else {
            moveCircleTo(0, (long) (progress * 500));
            notifyCheckOut();
        }
    }

    /**
     * inflate attaches the layout to this view, so setupCircleDrag can find the subviews by id
     * before the texts are loaded.
     */
    private void initViews() {

        rootView = inflate(getContext(), R.layout.view_easy_ride_slider_box, this);
        resources = getContext().getResources();

        setupCircleDrag(rootView);
        // Accessibility is checked once at construction; turning it on later does not add the
        // click path.
        if (AccessibilityUtils.isAccessibilityEnabled(getContext())) {
            rootView.setOnClickListener(this::onRootClick);
        }

        startText = getContext().getString(R.string.easyride_slider_start);
        stopText = getContext().getString(R.string.easyride_slider_stop);
    }

    /**
     * Unlike dragging, this calls the listener directly, bypassing notifyCheckIn/notifyCheckOut,
     * and leaves checkedIn unchanged; the new state is expected to come back through setState.
     */
    private void onRootClick(View view) {
        if (checkedIn && !loading) {
            this.listener.onCheckOut();
            rootView.announceForAccessibility(resources.getText(R.string.accessibility_easyride_check_out_please_wait));
        } else if (!checkedIn && !loading) {
            this.listener.onCheckIn();
            rootView.announceForAccessibility(resources.getText(R.string.accessibility_easyride_check_in_please_wait));
        } else {
            // While loading, the listener is not called and only a wait message is announced,
            // chosen by the current checkedIn flag.
            if (checkedIn) {
                rootView.announceForAccessibility(resources.getText(R.string.accessibility_easyride_check_in_please_wait));
            } else {
                rootView.announceForAccessibility(resources.getText(R.string.accessibility_easyride_check_out_please_wait));
            }
        }
    }

    /**
     * Called by the owner to apply the external state; show chooses between showCheckedState and
     * showUncheckedState, and isOnBoardingSlider matters only in the first.
     */
    public void setState(boolean checkedIn, boolean loading, boolean show, boolean isOnBoardingSlider) {
        // The announcement happens only when the root has accessibility focus and the state is not
        // loading. It uses the incoming values before they are stored.
        if (rootView.isAccessibilityFocused()) {
            if (checkedIn && !loading) {
                rootView.announceForAccessibility(resources.getText(R.string.accessibility_easyride_user_state_checked_in));
            } else if (!checkedIn && !loading) {
                rootView.announceForAccessibility(resources.getText(R.string.accessibility_easyride_user_state_checked_out));
            }
        }

        this.checkedIn = checkedIn;
        this.loading = loading;
        // Loading also turns off dragging, so the touch listener consumes touches without moving
        // the circle until a non-loading state arrives.
        if (loading) {
            setDraggable(false);
            progressBar.setVisibility(VISIBLE);
            progressBar.setIndeterminateMode(true);
            labelText.setVisibility(GONE);
        } else {
            setDraggable(true);
            progressBar.setVisibility(GONE);
            progressBar.setIndeterminateMode(false);
            labelText.setVisibility(VISIBLE);
        }

        if (show) {
            showCheckedState(isOnBoardingSlider);
        } else {
            showUncheckedState();
        }
    }

    /**
     * Central position update for drags, settles, releases and layout: it clamps, positions or
     * animates the circle, fades the helper texts and reports progress.
     */
    public void moveCircleTo(float xPos, long duration) {
        // Clamp to 0..maxPosCircle: with max 300, 350 becomes 300 and -20 becomes 0.
        xPos = xPos >= maxPosCircle ? maxPosCircle : xPos <= 0 ? 0 : xPos;
        // The guard avoids dividing by zero before layout, when maxPosCircle is 0 and every
        // position clamps to 0.
        final float progress = maxPosCircle > 0 ? xPos / maxPosCircle : 0;

        if (duration > 0) {
            circleView.animate().x(xPos).setDuration(duration).setInterpolator(interpolator).start();

            // Which pair is faded follows stopInfoText's visibility, so callers must set
            // visibilities before moving; the stop text's opacity follows progress, and the start
            // text, arrow and onboarding text fade as progress rises.
            if (stopInfoText.getVisibility() == VISIBLE) {
                stopInfoText.animate().alpha(progress).setDuration(duration).setInterpolator(interpolator).start();
                startInfoText.animate().alpha(1.0f - progress).setDuration(duration).setInterpolator(interpolator).start();
            } else {
                arrowRight.animate().alpha(1.0f - progress).setDuration(duration).setInterpolator(interpolator).start();
                onBoardingTextRight.animate().alpha(1.0f - progress).setDuration(duration).setInterpolator(interpolator).start();
            }
        } else {
            circleView.setX(xPos);
            if (stopInfoText.getVisibility() == VISIBLE) {
                stopInfoText.setAlpha(progress);
                startInfoText.setAlpha(1.0f - progress);
            } else {
                arrowRight.setAlpha(1.0f - progress);
                onBoardingTextRight.setAlpha(1.0f - progress);
            }
        }
        // The listener gets the clamped target fraction once per call, even for animated moves,
        // and never the intermediate frames.
        if (listener != null) {
            listener.onPositionChanged(progress);
        }
    }

    /**
     * The description and click-action label follow the same three cases as onRootClick; while
     * loading, the action label stays the empty string.
     */
    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);

        String description;
        String buttonDescription = "";
        if (checkedIn && !loading) {
            description = resources.getString(R.string.accessibility_easyride_user_state_checked_in);
            buttonDescription = resources.getString(R.string.accessibility_easyride_check_out);
        } else if (!checkedIn && !loading) {
            description = resources.getString(R.string.accessibility_easyride_user_state_checked_out);
            buttonDescription = resources.getString(R.string.accessibility_easyride_check_in);
        } else {
            if (checkedIn) {
                description = resources.getString(R.string.accessibility_easyride_check_in_please_wait);
            } else {
                description = resources.getString(R.string.accessibility_easyride_check_out_please_wait);
            }
        }

        AccessibilityNodeInfo.AccessibilityAction action = new AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, buttonDescription);

        info.setContentDescription(description);
        info.addAction(action);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Foreign state types go straight to the superclass, so the flags keep their current
        // values.
        if (!(state instanceof SliderSavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SliderSavedState savedState = (SliderSavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        checkedIn = savedState.checkedIn;
        draggable = savedState.draggable;
        loading = savedState.loading;
        // Only the flags are restored here; the circle, label and icon catch up when updateLayout
        // next runs, for example from the posted call in onVisibilityChanged.
        requestLayout();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SliderSavedState savedState = new SliderSavedState(superState);
        savedState.checkedIn = checkedIn;
        savedState.draggable = draggable;
        savedState.loading = loading;
        return savedState;
    }

    /**
     * Posting defers updateLayout until after this callback, so it reads measured sizes rather
     * than running mid-visibility-change.
     */
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        if (visibility == VISIBLE) {
            post(this::updateLayout);
        }
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public void setListener(SliderListener listener) {
        this.listener = listener;
    }

    /**
     * Updates checkedIn with its label and icon only; the circle is not moved and the listener is
     * not notified.
     */
    public void setTracking(boolean tracking) {
        this.checkedIn = tracking;
        updateLabel();
        updateIcon();
    }

    /**
     * Installs the drag handling on the circle, binds the subviews and posts the first
     * updateLayout.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setupCircleDrag(View rootView) {

        circleView = rootView.findViewById(R.id.er_main_slider_circle);
        circleView.setOnTouchListener(new OnTouchListener() {

            private int activePointerId;
            private float downX;
            private float downY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // When not draggable, touches are still consumed (true is returned), so nothing
                // underneath reacts, and dragging stays unchanged.
                if (!draggable) {
                    return true;
                }

                // Set on every touch event; only ACTION_UP and ACTION_CANCEL clear it.
                dragging = true;
                int action = event.getActionMasked();
                switch (action) {
                    // At ACTION_DOWN only one pointer is down, so index 0 is the initial pointer.
                    case MotionEvent.ACTION_DOWN:
                        // Get the pointer index
                        int pointerIndex = event.getActionIndex();
                        // record the starting x location of the pointer
                        downX = event.getX(pointerIndex);
                        downY = event.getY(pointerIndex);
                        // save the ID of the active pointer for future move calculations
                        activePointerId = event.getPointerId(0);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Find the index of the active pointer and fetch its position
                        final int pIndex = event.findPointerIndex(activePointerId);
                        if (pIndex != -1) {
                            final float pX = event.getX(pIndex);
                            final float pY = event.getY(pIndex);
                            float diffY = Math.abs(pY - downY);
                            // A vertical move larger than the view height abandons the drag. With
                            // id -1, findPointerIndex fails, so further moves and the release are
                            // ignored until the next down.
                            if (diffY > getHeight()) {
                                activePointerId = -1;
                                settleCircle();
                            } else {
                                // Event coordinates are relative to the circle, which moves with
                                // the finger, so pX - downX is the finger's offset from the grab
                                // point; adding it keeps that point under the finger.
                                float distance = pX - downX;
                                moveCircleBy(distance);
                            }
                        }
                        break;
                    // A drag abandoned by the vertical check has id -1 here, so its release
                    // neither moves the circle nor notifies.
                    case MotionEvent.ACTION_UP:
                        if (activePointerId != -1) {
                            onDragReleased();
                        }
                        dragging = false;
                        break;

                    // A cancel never changes check-in state; it only returns the circle to the end
                    // for the current checkedIn.
                    case MotionEvent.ACTION_CANCEL:
                        settleCircle();
                        dragging = false;
                        break;

                    case MotionEvent.ACTION_POINTER_UP:
                        // Extract the index of the pointer that left the touch sensor
                        int pointerIndex2 = event.getActionIndex();
                        final int pointerId = event.getPointerId(pointerIndex2);
                        if (pointerId == activePointerId) {
                            // This was our active pointer going up. Choose a new
                            // active pointer and adjust accordingly.
                            final int newPointerIndex = pointerIndex2 == 0 ? 1 : 0;
                            // With two pointers, the one that stays is at the other index (0 or
                            // 1).
                            activePointerId = event.getPointerId(newPointerIndex);
                        }
                        break;
                    // Other actions, such as a second pointer going down, report as unhandled,
                    // though dragging was already set to true.
                    default:
                        return false;
                }

                return true;
            }
        });

        progressBar = rootView.findViewById(R.id.view_easy_ride_slider_box_progress_bar);
        labelText = rootView.findViewById(R.id.er_main_slider_label);
        startInfoText = rootView.findViewById(R.id.er_main_slider_info_start);
        stopInfoText = rootView.findViewById(R.id.er_main_slider_info_stop);
        backgroundView = findViewById(R.id.er_main_slider_background);
        onBoardingTextRight = findViewById(R.id.slider_on_boarding_text_right);
        arrowRight = findViewById(R.id.slider_arrow_right);
        sliderImage = findViewById(R.id.er_main_slider_image);
        // Posted so the first sizing runs after the view has been laid out; until then
        // maxPosCircle is 0.
        post(this::updateLayout);
    }

    public boolean isDragging() {
        return dragging;
    }

    /**
     * Sizes the circle to the track height and derives maxPosCircle, then snaps the circle to the
     * end matching checkedIn without animating.
     */
    public void updateLayout() {
        // Update layout to sync with metrics.
        int width = backgroundView.getMeasuredWidth();
        int height = backgroundView.getMeasuredHeight();

        // Set width and height of circle
        ViewGroup.LayoutParams params = circleView.getLayoutParams();
        // For a 400 × 80 track, the circle becomes 80 × 80 and maxPosCircle becomes 320.
        params.width = (int) height;
        params.height = (int) height;
        circleView.setLayoutParams(params);

        // Max position of circle
        maxPosCircle = width - height;
        moveCircleTo(checkedIn ? maxPosCircle : 0, 0);

        updateLabel();
        updateIcon();
    }

    /**
     * onCheckIn and onCheckOut come from drag releases only on a state change, but the
     * accessibility click calls them directly.
     */
    public interface SliderListener {
        void onCheckIn();

        void onCheckOut();

        /**
         * delta is the clamped position as a fraction from 0 to 1 of maxPosCircle, and not a
         * difference from the previous value.
         */
        void onPositionChanged(float delta);
    }
}
