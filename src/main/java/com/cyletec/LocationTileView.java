/*
 * Shows a location tile, an icon with a label, and binds its foreground, icon and text views when
 * it is constructed. placeTile reads the tile's access state and sets the icon, label,
 * transparency and enabled state to match. When a RoundedCornerHelper is set, draw and
 * dispatchDraw hand the canvas to it together with a CanvasDrawTask; when none is set, they draw
 * through ConstraintLayout directly. Attaching to a window and changing size both refresh the
 * corner outline through TileView methods.
 */
package com.cyletec;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class LocationTileView extends ConstraintLayout implements TileView {
    /**
     * Built in the constructor: firstView is the foreground, secondView is the icon ImageView and
     * thirdView is the label TextView.
     */
    public final CardViews binding;
    public RoundedCornerHelper roundedCornerHelper;
    public TileFrame tileFrame;

    public LocationTileView(Context context) {
        super(context, null, 0);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(LayoutIds.tf2_view_location_tile, this);
        // Each lookup stores its id in i first, so if a view is missing the error message names
        // the id that failed.
        int i = ViewIds.foregroundView;
        View foregroundView = ViewBindings.findChildViewById(this, i);
        if (foregroundView != null) {
            i = ViewIds.tf2LocationIcon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(this, i);
            if (imageView != null) {
                i = ViewIds.tf2LocationText;
                TextView textView = (TextView) ViewBindings.findChildViewById(this, i);
                if (textView != null) {
                    this.binding = new CardViews(this, foregroundView, imageView, textView, 12);
                    setBackgroundResource(ColorResources.tf2_white_or_charcoal);
                    return;
                }
            }
        }
        // Reached only when a required child is absent. throw null makes sure the constructor
        // cannot finish normally even if fail returns.
        String missingId = getResources().getResourceName(i);
        ErrorReporter2.fail("Missing required view with ID: ".concat(missingId));
        throw null;
    }

    // Let the drawing task reach the superclass implementations.
    public static void drawSuper(LocationTileView view, Canvas canvas) {
        view.superDraw(canvas);
    }

    public static void dispatchDrawSuper(LocationTileView view, Canvas canvas) {
        view.superDispatchDraw(canvas);
    }

    @Override
    public RoundedCornerHelper getRoundedCornerOutlineHelper() {
        return this.roundedCornerHelper;
    }

    @Override
    public TileFrame getTileFrame() {
        return this.tileFrame;
    }

    @Override
    public void setRoundedCornerOutlineHelper(RoundedCornerHelper helper) {
        this.roundedCornerHelper = helper;
    }

    @Override
    public void setTileFrame(TileFrame frame) {
        this.tileFrame = frame;
    }

    @Override
    public View getForegroundView() {
        return this.binding.firstView;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The outline corners are refreshed once the view is attached to a window.
        updateOutlineCorners();
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        RoundedCornerHelper roundedCornerOutlineHelper = getRoundedCornerOutlineHelper();
        // With no helper set, drawing goes straight to ConstraintLayout.
        if (roundedCornerOutlineHelper != null) {
            roundedCornerOutlineHelper.drawClipped(canvas, new CanvasDrawTask(this, canvas, 1));
        } else {
            super.dispatchDraw(canvas);
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        RoundedCornerHelper roundedCornerOutlineHelper = getRoundedCornerOutlineHelper();
        if (roundedCornerOutlineHelper != null) {
            roundedCornerOutlineHelper.drawClipped(canvas, new CanvasDrawTask(this, canvas, 0));
        } else {
            super.draw(canvas);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Corner coverage is recomputed for the new width and height, and then the outline
        // provider is installed again.
        setCornerCoverage(w, h, isInEditMode());
        setOutlineProvider(getElevationProvider());
    }

    @Override
    public final void placeTile(TileFrame frame, Integer column, Integer row) {
        // The TileView default runs first. frame.content is then cast to TileData, so content of
        // any other type throws ClassCastException.
        TileView.super.placeTile(frame, column, row);
        AccessState accessState = ((TileData) frame.content).accessState;
        // 0 is View.VISIBLE; the visibility call below uses 8, which is View.GONE.
        int visible = 0;
        float alpha;
        int iconRes;
        int textRes;
        // ENABLED gives full opacity, the plain icon and an enabled view. PERMISSION_MISSING and
        // every other state dim both icon and label to 0.2 and disable the view; they differ only
        // in the label text.
        switch (accessState) {
            case ENABLED:
                iconRes = DrawableIds5.tf2_ic_location;
                textRes = StringResources.tf2_grid_standort_enabled;
                setEnabled(true);
                alpha = 1.0f;
                break;
            case PERMISSION_MISSING:
                alpha = 0.2f;
                iconRes = DrawableIds5.tf2_ic_location_off;
                textRes = StringResources.tf2_grid_standort_permission_not_given;
                setEnabled(false);
                break;
            default:
                alpha = 0.2f;
                iconRes = DrawableIds5.tf2_ic_location_off;
                textRes = StringResources.tf2_grid_standort_disabled;
                setEnabled(false);
                break;
        }
        CardViews binding2 = this.binding;
        ImageView icon = (ImageView) binding2.secondView;
        TextView text = (TextView) binding2.thirdView;
        icon.setAlpha(alpha);
        icon.setImageResource(iconRes);
        text.setAlpha(alpha);
        text.setText(textRes);
        // The label's line count is only reliable after layout. If layout is still pending, a
        // ViewLayoutChangeListener built from the binding is added, and visibility is not set
        // here.
        if (isLaidOut() && !isLayoutRequested()) {
            // Hide the icon when the label needs more than one line.
            ((ImageView) binding2.secondView).setVisibility(text.getLineCount() > 1 ? 8 : visible);
            return;
        }
        addOnLayoutChangeListener(new ViewLayoutChangeListener(binding2, 8));
    }

    @Override
    public ViewOutlineProvider getElevationProvider() {
        return TileView.super.getElevationProvider();
    }

    /**
     * These private bridges exist because a static method cannot make a super call; the static
     * helpers above go through them.
     */
    private void superDraw(Canvas canvas) {
        super.draw(canvas);
    }

    private void superDispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }
}
