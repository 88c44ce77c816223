/*
 * A tile view that inflates its layout into itself, looks up its required foreground and text
 * children, and fills its background with a white-or-charcoal color resource. Drawing goes through
 * an optional RoundedCornerHelper: when one is set, draw and dispatchDraw give the work to the
 * helper wrapped in a CanvasDrawAction; when none is set, the superclass drawing runs. Size
 * changes and attachment to a window refresh the corner coverage and outline.
 */
package com.cyletec;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class DestinationTileView extends ConstraintLayout implements TileView {
  public final SimpleBinding views;

  public RoundedCornerHelper roundedCornerHelper;
  public TileFrame tileFrame;

  public DestinationTileView(Context context) {
    super(context, null, 0);

    // Inflating with this view as the parent attaches the layout's children to it, which is why
    // the lookups below search this view.
    LayoutInflater.from(context).inflate(LayoutIds.tf2_view_destination_tile, this);

    int id;

    // The id is assigned inside the call so the error message names whichever view was missing.
    View foregroundView = ViewBindings.findChildViewById(this, (id = ViewIds.foregroundView));
    if (foregroundView == null) {
      ErrorReporter2.throwNullPointer(
          "Missing required view with ID: ".concat(getResources().getResourceName(id)));
      throw null;
    }

    TextView text = (TextView) ViewBindings.findChildViewById(this, (id = ViewIds.text));
    if (text == null) {
      ErrorReporter2.throwNullPointer(
          "Missing required view with ID: ".concat(getResources().getResourceName(id)));
      throw null;
    }

    // The binding holds this view and the foreground view; the text view is checked for presence
    // but not stored.
    this.views = new SimpleBinding(this, foregroundView, 13);

    setBackgroundResource(ColorResources.tf2_white_or_charcoal);
  }

  // Lets draw actions run the default dispatchDraw of this view
  public static void dispatchDrawDefault(DestinationTileView view, Canvas canvas) {
    view.superDispatchDraw(canvas);
  }

  // Lets draw actions run the default draw of this view
  public static void drawDefault(DestinationTileView view, Canvas canvas) {
    view.superDraw(canvas);
  }

  @Override
  public final void dispatchDraw(Canvas canvas) {
    RoundedCornerHelper c = getRoundedCornerOutlineHelper();
    if (c != null) {
      // With a helper, drawing of the children goes through drawClipped; without one, the children
      // draw with the plain superclass call.
      c.drawClipped(canvas, new CanvasDrawAction(this, canvas, 0));
    } else {
      super.dispatchDraw(canvas);
    }
  }

  @Override
  public final void draw(Canvas canvas) {
    RoundedCornerHelper c = getRoundedCornerOutlineHelper();
    if (c != null) {
      c.drawClipped(canvas, new CanvasDrawAction(this, canvas, 1));
    } else {
      super.draw(canvas);
    }
  }

  @Override
  public ViewOutlineProvider getElevationProvider() {
    return TileView.super.getElevationProvider();
  }

  @Override
  public View getForegroundView() {
    return (View) views.content;
  }

  @Override
  public RoundedCornerHelper getRoundedCornerOutlineHelper() {
    return roundedCornerHelper;
  }

  @Override
  public TileFrame getTileFrame() {
    return tileFrame;
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Corners are updated on attach as well as on resize, because a view attached at an unchanged
    // size gets no onSizeChanged call.
    updateOutlineCorners();
  }

  @Override
  public final void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // Corner coverage is recomputed from the new width and height, and the outline provider is set
    // again so the outline matches the new size.
    setCornerCoverage(w, h, isInEditMode());
    setOutlineProvider(getElevationProvider());
  }

  @Override
  public void setRoundedCornerOutlineHelper(RoundedCornerHelper helper) {
    roundedCornerHelper = helper;
  }

  @Override
  public void setTileFrame(TileFrame tileFrame) {
    this.tileFrame = tileFrame;
  }

  private void superDispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
  }

  private void superDraw(Canvas canvas) {
    super.draw(canvas);
  }
}
