/*
 * Builds a full-area frame holding one close image button for a screen hosted by an ActivityHost,
 * styled, padded and sized from a CloseButtonSpec plus client flags. The constructor picks the
 * button image from the style flag, converts the spec's dp values to pixels and centres the
 * button. When a positive delay flag is set, it fades the button in over that delay. Clicks on the
 * frame itself or on the button both reach onClick, which records a close state on the host and
 * finishes its activity.
 */
package com.cyletec;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

public final class CloseButtonLayout extends FrameLayout implements View.OnClickListener {
    public final ActivityHost host;
    public final ImageButton closeButton;

    public CloseButtonLayout(Context context, CloseButtonSpec spec, ActivityHost host) {
        super(context);
        this.host = host;

        // The frame listens as well, so a tap anywhere in the layout, not only on the button,
        // closes the screen.
        setOnClickListener(this);
        closeButton = new ImageButton(context);
        final String buttonStyle = (String) ClientFlags.instance
                .flags.get(Flags.CLOSE_BUTTON_STYLE);
        // An empty or "default" style uses the platform dialog button image without reading any
        // bundled resources.
        if (TextUtils.isEmpty(buttonStyle) || "default".equals(buttonStyle)) {
            closeButton.setImageResource(android.R.drawable.btn_dialog);
        } else {
            Drawable drawable = null;
            final Resources resources
                    = CacheKeyFactory.instance.resourceSource.getResources();
            // Set only when a known style's drawable was found; an unknown style string, null
            // resources or a NotFoundException all leave it false and end in the platform image
            // below.
            boolean loadedImageFromResources = false;
            if (resources != null) {
                try {
                    if ("white".equals(buttonStyle)) {
                        drawable = resources.getDrawable(R.drawable.admob_close_button_white_circle_black_cross);
                        loadedImageFromResources = true;
                    } else if ("black".equals(buttonStyle)) {
                        drawable = resources.getDrawable(R.drawable.admob_close_button_black_circle_white_cross);
                        loadedImageFromResources = true;
                    }
                } catch (Resources.NotFoundException e) {
                    loadedImageFromResources = false;
                    AdLogger.warn("Close button resource not found, falling back to default.");
                }
            }
            if (loadedImageFromResources && drawable != null) {
                // Choose the image that we have resources for.
                closeButton.setImageDrawable(drawable);
                // Make sure the image does not get scaled.
                closeButton.setScaleType(ImageView.ScaleType.CENTER);
            } else {
                closeButton.setImageResource(android.R.drawable.btn_dialog);
            }
        }
        closeButton.setBackgroundColor(Color.TRANSPARENT);
        closeButton.setOnClickListener(this);
        // Left padding goes through the shared displayUtil instance while the other sides use
        // DisplayUtil.dpToPixels directly, and top padding is always 0 dp.
        final int leftPaddingPixels
                = MobileAdsHolder.instance.displayUtil.toPixels(spec.leftPadding, context);
        final int topPaddingPixels = DisplayUtil.dpToPixels(
                context.getResources().getDisplayMetrics(), 0);
        final int rightPaddingPixels
                = DisplayUtil.dpToPixels(context.getResources().getDisplayMetrics(),
                spec.rightPadding);
        final int bottomPaddingPixels
                = DisplayUtil.dpToPixels(context.getResources().getDisplayMetrics(),
                spec.bottomPadding);
        closeButton.setPadding(leftPaddingPixels, topPaddingPixels, rightPaddingPixels,
                bottomPaddingPixels);
        closeButton.setContentDescription("Interstitial close button");
        // Width covers left and right padding plus the image size, and height covers bottom
        // padding plus size, with no top term since top padding is 0; for example size 32, left 8,
        // right 8, bottom 8 gives a 48 dp by 40 dp button.
        final int buttonSideLengthPixels = DisplayUtil.dpToPixels(
                context.getResources().getDisplayMetrics(),
                spec.leftPadding + spec.rightPadding + spec.size);
        final int buttonHeightPixels
                = DisplayUtil.dpToPixels(context.getResources().getDisplayMetrics(),
                spec.bottomPadding + spec.size);
        addView(closeButton, new LayoutParams(buttonSideLengthPixels, buttonHeightPixels,
                Gravity.CENTER));

        final long delayMillis = (Long) ClientFlags.instance
                .flags.get(Flags.CLOSE_BUTTON_DELAY_MILLIS);
        // If the delay is not positive then the button will not be time delayed, so don't bother
        // with the animation.
        if (delayMillis > 0) {
            final AnimatorListener2 listener;
            boolean shouldAnimate
                    = (Boolean) ClientFlags.instance
                    .flags.get(Flags.CLOSE_BUTTON_ANIMATION_LISTENER);
            if (shouldAnimate) {
                listener = new AnimatorListener2(this, 15);
            } else {
                listener = null;
            }
            // The button starts fully transparent and reaches full opacity exactly when the delay
            // ends; the listener, if any, receives the animation's events.
            closeButton.setAlpha(0);
            closeButton.animate().alpha(1).setDuration(delayMillis).setListener(listener);
        }
    }

    @Override
    public final void onClick(View v) {
        // With no host nothing happens; otherwise the close state is stored before finish, so it
        // is already set while the activity shuts down.
        if (host != null) {
            host.closeState = 2;
            host.activity.finish();
        }
    }
}
