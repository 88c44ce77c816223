/*
 * ConstraintLayout tile that inflates its own layout, binds four required children and exposes
 * them through the TileView accessors. When a rounded-corner helper is set, draw and dispatchDraw
 * hand the canvas to it with a CanvasDrawRunnable, which calls back into the static unclipped
 * methods so the plain ConstraintLayout drawing runs inside the helper's clipping. Size changes
 * and window attachment refresh the corner and outline state.
 */
package com.cyletec;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class DynamicTileView extends ConstraintLayout implements TileView {
    public TileFrame tileFrame;
    public RoundedCornerHelper roundedCornerHelper;
    /**
     * Final, so the constructor must assign it on every path or throw.
     */
    public final BuyButtonViews binding;

    @Override
    public RoundedCornerHelper getRoundedCornerOutlineHelper() {
        return this.roundedCornerHelper;
    }

    @Override
    public final void draw(Canvas canvas) {
        RoundedCornerHelper helper = this.getRoundedCornerOutlineHelper();
        if (helper != null) {
            // The runnable gets kind 1 here and 0 in dispatchDraw; with no helper, drawing goes
            // straight to the superclass.
            helper.drawClipped(canvas, new CanvasDrawRunnable(this, canvas, 1));
        } else {
            super.draw(canvas);
        }

    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Corner coverage is recomputed from the new width and height, with the edit-mode flag,
        // before the outline provider is set again.
        this.setCornerCoverage(w, h, this.isInEditMode());
        this.setOutlineProvider(this.getElevationProvider());
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        RoundedCornerHelper helper = this.getRoundedCornerOutlineHelper();
        if (helper != null) {
            helper.drawClipped(canvas, new CanvasDrawRunnable(this, canvas, 0));
        } else {
            super.dispatchDraw(canvas);
        }

    }

    @Override
    public void setRoundedCornerOutlineHelper(RoundedCornerHelper helper) {
        this.roundedCornerHelper = helper;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.updateOutlineCorners();
    }

    @Override
    public TileFrame getTileFrame() {
        return this.tileFrame;
    }

    @Override
    public void setTileFrame(TileFrame tileFrame) {
        this.tileFrame = tileFrame;
    }

    @Override
    public View getForegroundView() {
        return this.binding.foreground;
    }

    public DynamicTileView(Context context) {
        super(context, null, 0);
        LayoutInflater.from(context).inflate(LayoutIds.tf2_view_dynamic_tile, this);
        // id always holds the last ID tried, so on failure the message names the first child not
        // found; a missing subtitle, for instance, leaves id at ViewIds.tf2Subtitle.
        int id = ViewIds.foregroundView;
        View foregroundView = ViewBindings.findChildViewById(this, id);
        if (foregroundView != null) {
            id = ViewIds.tf2_background_image;
            ImageView tf2BackgroundView = (ImageView)ViewBindings.findChildViewById(this, id);
            if (tf2BackgroundView != null) {
                id = ViewIds.tf2Subtitle;
                TextView tf2Subtitle = (TextView)ViewBindings.findChildViewById(this, id);
                if (tf2Subtitle != null) {
                    id = ViewIds.tf2Title;
                    TextView tf2Title = (TextView)ViewBindings.findChildViewById(this, id);
                    if (tf2Title != null) {
                        this.binding = new BuyButtonViews(this, foregroundView, tf2BackgroundView, tf2Subtitle, tf2Title, 8);
                        return;
                    }
                }
            }
        }

        ErrorReporter2.fail("Missing required view with ID: " + this.getResources().getResourceName(id));
        // If fail returns, throw null raises a NullPointerException, so construction never
        // finishes without a binding.
        throw null;
    }

    // called back from CanvasDrawRunnable to draw without the rounded-corner clipping
    public static void drawUnclipped(DynamicTileView view, Canvas canvas) {
        view.superDraw(canvas);
    }

    public static void dispatchDrawUnclipped(DynamicTileView view, Canvas canvas) {
        view.superDispatchDraw(canvas);
    }

    /**
     * super cannot be called from the static callbacks, so these private wrappers expose the
     * superclass drawing to them.
     */
    private void superDraw(Canvas canvas) {
        super.draw(canvas);
    }

    private void superDispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }
}
