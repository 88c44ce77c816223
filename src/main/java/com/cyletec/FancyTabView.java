/*
 * Draws a tab strip as one filled, shadowed shape whose outline bulges into a circle for each tab,
 * then draws icons clipped to that shape and a label beside or under each tab view. setTabs loads
 * icons, labels and per-tab alpha values. layoutSegments builds one TabSegment per tab from the
 * child views' positions. updateShape turns each segment's current alpha into circle points that
 * onDraw joins into the path. Touches drive pressSegment, releaseSegment and selectTab, which
 * start ValueAnimators kept on the segments; updateShape copies their values into tabAlphas.
 * tabViews, icons, labels, tabAlphas and segments are all indexed by tab position and must stay
 * aligned.
 */
package com.cyletec;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import ch.sbb.mobile.android.vnext.common.views.rounded.RoundImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

public final class FancyTabView extends View {

    /**
     * Length in milliseconds of the press, release and grow animations; shrinking during a
     * selection change scales it by the segment's current alpha.
     */
    public final long animDuration = 250;

    /**
     * Alpha that a pressed, unselected segment animates to; selected segments go to 1 and released
     * ones to 0, so a pressed circle is drawn at 70% of the full radius.
     */
    public final float targetAlpha = 0.7f;

    public final DecelerateInterpolator interpolator = new DecelerateInterpolator();

    /**
     * Radius of the shadow's outer blur; onDraw shifts the shape and icons left by this amount,
     * and touches whose x lies within this distance of the right edge are refused.
     */
    public float blurRadius;

    /**
     * Reused on every frame: onDraw resets and rebuilds it, and the same path is used for the
     * shadow, the fill and the icon clip.
     */
    public final Path path = new Path();

    /**
     * Child tab views whose positions place the segments, icons, labels and touch ranges; index i
     * here matches icons[i], labels[i], tabAlphas[i] and segments[i].
     */
    public List tabViews = EmptyList.INSTANCE;

    public Bitmap[] icons = new Bitmap[0];

    /**
     * Position-to-resource-id entries that setTabs applies on its first icon load and then clears;
     * keys outside the icon array are dropped.
     */
    public final LinkedHashMap pendingIcons = new LinkedHashMap();

    public String[] labels = new String[0];

    /**
     * Per-tab circle scale from 0 (no circle) to 1 (full radius), written by setTabs, selectTab
     * and updateShape and read as each segment's progress.
     */
    public Float[] tabAlphas = new Float[0];

    public int halfPadding;

    /**
     * Toggled by a long press; while set, onDraw marks the curve points of the selected and the
     * pressed segment.
     */
    public boolean debugEnabled;

    /**
     * Set by a down inside the strip and cleared when a move enters the blur margin; up and move
     * events only act while it is set.
     */
    public boolean pressing;

    /**
     * Index of the segment currently pressed toward targetAlpha, or -1; pressSegment, selectTab
     * and the touch handling keep at most one such press.
     */
    public int animatingPos = -1;

    /**
     * Empty until layoutSegments runs; selectTab and updateShape treat an empty array as nothing
     * to animate.
     */
    public TabSegment[] segments;

    /**
     * Four reusable holders, one per quarter circle, filled in onDraw only for debug drawing.
     */
    public final List controlPoints;

    public final int iconSize;

    public FancyTabListener fancyTabListener;

    /**
     * Used for icons while the view is disabled; a null paint is used otherwise.
     */
    public final Paint disabledPaint;

    public final Paint fillPaint;

    public final FancyTextPaint textPaint;

    public final SynchronizedLazy debugStartEndPaint$delegate;

    public final SynchronizedLazy debugControlPaint1$delegate;

    public final SynchronizedLazy debugControlPaint2$delegate;

    public final SynchronizedLazy debugLongPressDetector$delegate;

    public final Paint shadowPaint;

    /**
     * -1 means no tab is selected.
     */
    public int selectedPos;

    public FancyTabView(Context context) {
        super(context, null, 0);

        // In the layout editor the first tab counts as selected when setTabs builds the alphas; at
        // runtime nothing is selected until selectTab or setSelectedPos.
        this.selectedPos = isInEditMode() ? 0 : -1;
        this.iconSize = context.getResources().getDimensionPixelSize(DimenRes.dp24);

        this.debugStartEndPaint$delegate = new SynchronizedLazy(new ContextProvider2(12, context));
        this.debugControlPaint1$delegate = new SynchronizedLazy(new ContextProvider2(13, context));
        this.debugControlPaint2$delegate = new SynchronizedLazy(new ContextProvider2(14, context));

        this.segments = new TabSegment[0];
        this.controlPoints = CollectionsKt.listOf(new BezierControls[]{
                new BezierControls(new PointF()),
                new BezierControls(new PointF()),
                new BezierControls(new PointF()),
                new BezierControls(new PointF())});

        // A long press switches the debug drawing of the bezier points (debugEnabled) on and off.
        this.debugLongPressDetector$delegate = new SynchronizedLazy(() -> new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                debugEnabled = !debugEnabled;
                invalidate();
            }
        }));

        this.disabledPaint = new Paint();

        final ColorMatrix cm = new ColorMatrix();
        // Saturation 0 turns every colour drawn with this paint into grey.
        cm.setSaturation(0.0f);
        disabledPaint.setColorFilter(new ColorMatrixColorFilter(cm));

        this.fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(context.getColor(ColorResources.white_or_charcoal));

        FancyTextPaint fancyTextPaint = new FancyTextPaint(context, isInEditMode(), false);

        this.textPaint = fancyTextPaint;
        fancyTextPaint.setAntiAlias(true);

        int color = context.getColor(ColorResources.black_or_white);
        this.textPaint.setColor(color);

        Paint paint = new Paint(5);
        paint.setColor(503316480);
        paint.setStyle(Paint.Style.FILL);

        this.shadowPaint = paint;
        // Below API 28 the view uses a software layer, since hardware acceleration only renders
        // the BlurMaskFilter on shadowPaint from that level on.
        if (Build.VERSION.SDK_INT < 28) {
            this.setLayerType(1, null);
        }
    }

    private final Paint getDebugControlBezierCurvePaint1() {
        return (Paint)this.debugControlPaint1$delegate.getValue();
    }

    private final Paint getDebugControlBezierCurvePaint2() {
        return (Paint)this.debugControlPaint2$delegate.getValue();
    }

    private final GestureDetector getDebugLongPressDetector() {
        return (GestureDetector)this.debugLongPressDetector$delegate.getValue();
    }

    private final Paint getDebugStartAndEndBezierCurvePaint() {
        return (Paint)this.debugStartEndPaint$delegate.getValue();
    }

    /**
     * Builds one segment per tab from the tab's current left and y position, then refreshes the
     * shape. Segments keep the coordinates they were built with, so this must run after the tabs
     * are laid out and again whenever they move. For example, padding 16 gives halfPadding 8, so a
     * tab at left 0 gets segmentX 8 plus 12dp.
     */
    public final void layoutSegments(int padding) {
        this.halfPadding = padding / 2;

        int size = this.tabViews.size();
        TabSegment[] newSegments = new TabSegment[size];

        for (int index = 0; index < size; index++) {
            RoundImageView tabView = (RoundImageView)this.tabViews.get(index);
            int left = tabView.getLeft() + this.halfPadding;
            int segmentX = this.getResources().getDimensionPixelSize(DimenRes.dp12) + left;

            // getY: the circle follows a tab moved by its translation (FancyHorizontalTabLayout), as the icon does.
            int segmentY = (int) tabView.getY() + this.halfPadding;
            newSegments[index] = new TabSegment(segmentX, segmentY, this.getWidth(), this.halfPadding);
        }

        // The array is replaced whole, but tabAlphas is not resized here; setTabs must already
        // have run with the same tabs, because updateShape reads tabAlphas by segment index.
        this.segments = newSegments;
        this.updateShape();
    }

    /**
     * Stores the tabs and blur settings, loads icon bitmaps only while none are loaded, reads each
     * label from the tab's content description, and resets every alpha to 1 for selectedPos and 0
     * otherwise (selectedPos 2 of 4 tabs gives [0, 0, 1, 0]). On the first call iconResIds needs
     * at least as many entries as tabViews.
     */
    public final void setTabs(ArrayList tabViews, int[] iconResIds, int selectedPosition, float blurRadius, int textSize) {
        // Labels use 60% of the given text size; 20 becomes 12.
        this.textPaint.setTextSize(((float)textSize) * 0.6f);
        this.blurRadius = blurRadius;
        this.tabViews = tabViews;

        // OUTER draws the blur only outside the shape's edge, so the shadow spreads around the
        // strip without darkening its fill.
        BlurMaskFilter maskFilter = new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.OUTER);
        this.shadowPaint.setMaskFilter(maskFilter);
        // Icons load once: later calls keep the first bitmaps even if iconResIds differ, and
        // pendingIcons is only consumed here.
        if(this.icons.length == 0) {
            Bitmap[] bitmaps = new Bitmap[tabViews.size()];

            for (int index = 0; index < bitmaps.length; index++) {
                Drawable drawable = this.getContext().getDrawable(iconResIds[index]);
                // A missing drawable leaves a null bitmap, which onDraw skips.
                bitmaps[index] = drawable != null ? CommonUtil.drawableToBitmap(drawable, 0, 0, 7) : null;
            }

            this.icons = bitmaps;

            // Each queued entry replaces the freshly loaded bitmap at its position; a position
            // outside 0..icons.length-1 (for example 5 with 4 tabs) is skipped but still cleared
            // below.
            for (Map.Entry entry : (Set<Map.Entry>) this.pendingIcons.entrySet()) {
                int position = ((Number)entry.getKey()).intValue();
                int resId = ((Number)entry.getValue()).intValue();
                if(position >= 0 && position < this.icons.length) {
                    Drawable drawable = this.getContext().getDrawable(resId);
                    this.icons[position] = drawable != null ? CommonUtil.drawableToBitmap(drawable, 0, 0, 7) : null;
                }
            }

            this.pendingIcons.clear();
        }

        String[] newLabels = new String[tabViews.size()];
        for (int index = 0; index < newLabels.length; index++) {
            // Every tab needs a non-null content description, because it is turned into a string
            // here.
            newLabels[index] = ((RoundImageView)tabViews.get(index)).getContentDescription().toString();
        }

        this.labels = newLabels;

        Float[] alphas = new Float[tabViews.size()];
        for(int index = 0; index < alphas.length; ++index) {
            alphas[index] = index == this.selectedPos ? 1.0f : 0.0f;
        }

        this.tabAlphas = alphas;
    }

    // This will trigger a transition for the given segment when a tab is pressed
    public final void pressSegment(int pos) {
        // Nothing happens for -1 or for the segment that is already animating
        if(pos == -1 || pos == this.animatingPos) {
            return;
        }

        // A segment still animating from an earlier press is released first
        if(this.animatingPos != -1) {
            this.releaseSegment(this.animatingPos);
            this.animatingPos = -1;
        }

        // The selected segment gets no press animation
        if(pos != this.selectedPos) {
            this.animatingPos = pos;

            // The segment keeps its animator so updateShape can read the running value; starting
            // from the tab's present alpha lets a press that interrupts a release continue from
            // the current size.
            TabSegment tabSegment = this.segments[pos];
            Float[] alphas = this.tabAlphas;

            // Animate from the current value to the target value over the animation duration with decelerating speed
            ValueAnimator animator = ValueAnimator.ofFloat(alphas[pos], targetAlpha);
            animator.setDuration(this.animDuration);
            animator.setInterpolator(interpolator);
            animator.addUpdateListener(new AnimationUpdateListener(this, 3));
            animator.start();
            tabSegment.animator = animator;
        }
    }

    /**
     * Takes the current animation values of the segments, updates their circle shapes and redraws the view.
     */
    public final void updateShape() {
        int index = 0;
        TabSegment[] segments = this.segments;

        // Update alpha values for the specific tab segments
        for (TabSegment seg : segments) {
            // A segment keeps its animator after the animation ends, so the final value is copied
            // again on every call; only segments that never had one keep the alpha written by
            // setTabs or selectTab.
            var animator = seg.animator;
            if (animator != null) {
                Object alpha = animator.getAnimatedValue(); // The alpha value to use at this stage of the animation
                // The cast holds because every animator here is built with ofFloat.
                this.tabAlphas[index] = (Float) alpha;
            }

            index++;
        }

        index = 0;

        // Update shape
        for (TabSegment seg : this.segments) {
            // Factor between 0 and 1 by which the circle of the segment is scaled
            float progress = this.tabAlphas[index];
            seg.progress = progress;

            // At progress 0 the points from an earlier call stay as they were; onDraw skips the
            // circle for such segments.
            if (progress != 0.0f) {
                float centerY = seg.centerY; // vertical center
                float centerX = seg.centerX; // horizontal center of the segment
                // With radius 40 and progress 0.7 this is 28, so the right point lies 28 px right
                // of the centre.
                float progressRadius = seg.radius * progress; // The radius of the segment scaled by the progress
                seg.rightPoint = new PointF(centerX + progressRadius, centerY); // This point is starting from the horizontal center of the segment with a radius of "progressRadius"
                // Canvas y grows downwards, so bottomPoint lies above the centre and topPoint
                // below it; onDraw runs through right, bottomPoint, left and topPoint in that
                // order.
                seg.bottomPoint = new PointF(centerX, centerY - progressRadius);
                seg.leftPoint = new PointF(centerX - progressRadius, centerY);
                PointF topPoint = new PointF(centerX, centerY + progressRadius);
                seg.topPoint = topPoint;

                // Distance of the control points for the cubic Bezier approximation of a quarter circle
                float progressRadius1 = progressRadius * 0.5522848f;

                // Each anchor's two handles lie along the circle's tangent there: vertical at the
                // right and left points, horizontal at the top and bottom points.
                PointF control1 = seg.control1;
                PointF rightPoint1 = seg.rightPoint;
                control1.x = rightPoint1.x;
                control1.y = rightPoint1.y - progressRadius1;

                PointF control6 = seg.control6;
                control6.x = rightPoint1.x;
                control6.y = rightPoint1.y + progressRadius1;

                PointF control2 = seg.control2;
                PointF bottomPoint = seg.bottomPoint;
                control2.x = bottomPoint.x + progressRadius1;
                control2.y = bottomPoint.y;

                PointF control3 = seg.control3;
                control3.x = bottomPoint.x - progressRadius1;
                control3.y = bottomPoint.y;

                PointF control4 = seg.control4;
                PointF leftPoint = seg.leftPoint;
                control4.x = leftPoint.x;
                control4.y = leftPoint.y - progressRadius1;

                PointF control5 = seg.control5;
                control5.x = leftPoint.x;
                control5.y = leftPoint.y + progressRadius1;

                PointF control7 = seg.control7;
                control7.x = topPoint.x - progressRadius1;
                control7.y = topPoint.y;

                PointF control8 = seg.control8;
                control8.x = topPoint.x + progressRadius1;
                control8.y = topPoint.y;
            }

            index++;
        }

        // invalidate only schedules onDraw, which rebuilds the path from these points.
        this.invalidate();
    }

    /**
     * Shrinks the segment at pos from its current alpha to 0 over the full duration and replaces
     * any animator it had; callers reset animatingPos themselves.
     */
    public final void releaseSegment(int pos) {
        TabSegment tabSegment = this.segments[pos];
        Float[] alphas = this.tabAlphas;
        ValueAnimator animator = ValueAnimator.ofFloat(alphas[pos], 0.0f);
        animator.setDuration(this.animDuration);
        animator.setInterpolator(this.interpolator);
        animator.addUpdateListener(new AnimationUpdateListener(this, 2));
        animator.start();
        tabSegment.animator = animator;
    }

    /**
     * This triggers a selection change to the new position.
     *
     * @param newPos The new position to be selected
     * @param byTap If the position is already selected and this is true, the listener is notified about it
     */
    public final void selectTab(int newPos, boolean byTap) {
        // A new position starts a grow animation for it and shrink animations for the other
        // visible circles, then notifies the listener. Reselecting the current position only
        // notifies when byTap is true.
        int oldSelectedPos = this.selectedPos;
        if (newPos != oldSelectedPos) {
            this.selectedPos = newPos;
            // Any press is dropped; a press animator on the newly selected segment is replaced
            // below by its grow animator.
            this.animatingPos = -1;

            // Without segments there is nothing to animate, so the values are set directly
            if (this.segments.length == 0) {
                // With no segments, the new state appears as soon as layoutSegments runs; newPos 1
                // of 3 tabs gives [0, 1, 0].
                Float[] alphas = this.tabAlphas;
                int len = alphas.length;

                for (int index = 0; index < len; index++) {
                    if (index == newPos) {
                        alphas[index] = 1.0f;
                    } else {
                        alphas[index] = 0.0f;
                    }
                }
            } else {
                int len = this.segments.length;

                for (int index = 0; index < len; index++) {
                    float alpha = (float) this.tabAlphas[index];

                    DecelerateInterpolator segmentInterpolator = this.interpolator;
                    long duration = this.animDuration;
                    ValueAnimator animator2;

                    // The segment of the new position is scaled up
                    if (index == newPos) {
                        TabSegment segment = this.segments[index];
                        animator2 = ValueAnimator.ofFloat(alpha, 1.0f);
                        animator2.setDuration(duration);
                        animator2.setInterpolator(segmentInterpolator);
                        animator2.addUpdateListener(new AnimationUpdateListener(this, 0));
                        animator2.start();
                        segment.animator = animator2;
                    } else if (alpha != 0.0f) {
                        // Other visible segments are scaled down to 0
                        TabSegment segment2 = this.segments[index];
                        animator2 = ValueAnimator.ofFloat(alpha, 0.0f);
                        // Shrink time is proportional to circle size: alpha 0.7 takes 175 ms and a
                        // full circle 250 ms, so a half-pressed circle disappears sooner than a
                        // full one.
                        animator2.setDuration((long) (duration * alpha));
                        animator2.setInterpolator(segmentInterpolator);
                        animator2.addUpdateListener(new AnimationUpdateListener(this, 1));
                        animator2.start();
                        segment2.animator = animator2;
                    }
                }
            }

            // The listener hears onRemove for the old position first (which is -1 if nothing was
            // selected), then onOpen for the new one.
            FancyTabListener listener = this.fancyTabListener;
            if (listener != null) {
                listener.onRemove(oldSelectedPos);
                listener.onOpen(this.selectedPos);
            }
        } else if (byTap) {
            FancyTabListener listener = this.fancyTabListener;
            if (listener != null) {
                listener.onClose(oldSelectedPos);
            }
        }
    }

    public final FancyTabListener getFancyTabListener() {
        return this.fancyTabListener;
    }

    public final int getSelectedPos() {
        return this.selectedPos;
    }

    public final FancyTextPaint getTextPaint() {
        return this.textPaint;
    }

    /**
     * Draws in three layers: the shadow and fill of the shaped path, then icons clipped to that
     * path, then labels with no clip or shift. The shape uses the points updateShape last
     * computed, and segments must hold at least one entry because the first segment's anchor is
     * read.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        List controlPoints = this.controlPoints;

        Path path = this.path;
        path.reset();
        // The outline runs along the top edge and down the right edge, passes through each
        // segment's anchor where its circle is inserted, then returns along the bottom and left
        // edges.
        path.moveTo(0.0f, 0.0f);
        path.lineTo(((float)this.getWidth()), 0.0f);
        path.lineTo(((float)this.getWidth()), this.segments[0].anchor.x);

        for(TabSegment segment: this.segments) {
            path.lineTo(segment.anchor.x, segment.anchor.y);

            if(segment.progress != 0) {
                // Each circle starts and ends at its right point, and the path then goes back to
                // the anchor, so the circle forms a loop joined to the outline at that anchor.
                path.lineTo(segment.rightPoint.x, segment.rightPoint.y);
                path.cubicTo(segment.control1.x, segment.control1.y, segment.control2.x, segment.control2.y, segment.bottomPoint.x, segment.bottomPoint.y);
                path.cubicTo(segment.control3.x, segment.control3.y, segment.control4.x, segment.control4.y, segment.leftPoint.x, segment.leftPoint.y);
                path.cubicTo(segment.control5.x, segment.control5.y, segment.control7.x, segment.control7.y, segment.topPoint.x, segment.topPoint.y);
                path.cubicTo(segment.control8.x, segment.control8.y, segment.control6.x, segment.control6.y, segment.rightPoint.x, segment.rightPoint.y);
                path.lineTo(segment.anchor.x, segment.anchor.y);
            }
        }

        path.lineTo(((float)this.getWidth()), ((float)this.getHeight()));
        path.lineTo(0.0f, ((float)this.getHeight()));
        path.lineTo(0.0f, 0.0f);
        path.close();

        // Shifting left by the blur radius moves the shadow, fill, icons and debug marks; the
        // labels are drawn after the restore and stay unshifted.
        float blurRadius = -this.blurRadius;
        int saveCount = canvas.save();
        canvas.translate(blurRadius, 0.0f);

        try {
            canvas.drawPath(path, this.shadowPaint);
            canvas.drawPath(path, this.fillPaint);
            // The second save lets the clip be dropped before debug drawing, so marks outside the
            // shape stay visible while the shift still applies.
            int clipSaveCount = canvas.save();

            // Clip to area and draw
            try {
                canvas.clipPath(path);
                Paint untickedPaint;

                // A null paint draws enabled icons in their own colours.
                if(this.isEnabled()) {
                    untickedPaint = null;
                } else {
                    untickedPaint = this.disabledPaint;
                }

                List tabViews = this.tabViews;
                Iterator iter = tabViews.iterator();
                int i = 0;

                // Iterate through all tabs and draw the icons
                while(iter.hasNext()) {
                    Object indexTabItem = iter.next();
                    int nextIndex = i + 1;
                    // The guard only fires if the running index overflows int.
                    if(i < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }

                    RoundImageView tabItem = (RoundImageView)indexTabItem;
                    // The icon's left edge is placed at the tab's horizontal centre, and its
                    // vertical centre at the tab's vertical centre.
                    float xTranslate = tabItem.getX() + ((float)tabItem.getWidth()) / 2.0f;
                    float yTranslate = tabItem.getY() + ((float)tabItem.getHeight()) / 2.0f;
                    // icons is indexed by tab position, so it must be at least as long as
                    // tabViews.
                    Bitmap icon = this.icons[i]; // The icon of the given tab
                    if(icon != null) {
                        canvas.drawBitmap(icon, xTranslate, yTranslate - icon.getHeight() / 2, untickedPaint);
                    }

                    i = nextIndex;
                }
            } finally {
                canvas.restoreToCount(clipSaveCount);
            }

            if(this.debugEnabled) {
                int segmentIndex = 0;

                for (TabSegment tabSegment : this.segments) {
                    // Draw the Bezier points of the selected and the animating segment
                    if (segmentIndex == this.selectedPos || segmentIndex == this.animatingPos) {
                        // Collect the anchor point and its two control points for each quarter of the circle
                        ((BezierControls)controlPoints.get(0)).set(tabSegment.rightPoint, tabSegment.control6, tabSegment.control1);
                        ((BezierControls)controlPoints.get(1)).set(tabSegment.bottomPoint, tabSegment.control2, tabSegment.control3);
                        ((BezierControls)controlPoints.get(2)).set(tabSegment.leftPoint, tabSegment.control4, tabSegment.control5);
                        ((BezierControls)controlPoints.get(3)).set(tabSegment.topPoint, tabSegment.control7, tabSegment.control8);

                        // controlPoints is overwritten for each drawn segment, so nothing from the
                        // previous segment carries over.
                        for (BezierControls bezierControls : (List<BezierControls>) controlPoints) {
                            PointF value = bezierControls.start;
                            PointF value2 = bezierControls.control1;
                            PointF value3 = bezierControls.control2;

                            // Draw dot at the anchor point
                            canvas.drawCircle(value.x, value.y, 10.0f, this.getDebugStartAndEndBezierCurvePaint());

                            // If there are control points set...
                            if (value2 != null) {
                                // Draw control lines from the anchor point
                                canvas.drawLine(value.x, value.y, value2.x, value2.y, this.getDebugControlBezierCurvePaint1());
                                canvas.drawCircle(value2.x, value2.y, 5.0f, this.getDebugControlBezierCurvePaint1());
                            }

                            // And to the second control point
                            if (value3 != null) {
                                canvas.drawLine(value.x, value.y, value3.x, value3.y, this.getDebugControlBezierCurvePaint2());
                                canvas.drawCircle(value3.x, value3.y, 5.0f, this.getDebugControlBezierCurvePaint2());
                            }
                        }
                    }

                    segmentIndex++;
                }
            }
        } finally {
            canvas.restoreToCount(saveCount);
        }

        // Labels are drawn outside both saves, so they are neither clipped to the shape nor
        // shifted by the blur radius.
        Iterator textTabViews = this.tabViews.iterator();
        int textIndex = 0;

        while(textTabViews.hasNext()) {
            Object next = textTabViews.next();
            int nextIndex = textIndex + 1;
            if(textIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            RoundImageView tabItem = (RoundImageView)next;
            String label = this.labels[textIndex];
            // With stacked tabs, the label starts 12dp to the right of the tab.
            float textX = tabItem.getX() + ((float)tabItem.getWidth()) + this.getResources().getDimension(DimenRes.dp12);
            float yCentered = tabItem.getY() + ((float)tabItem.getHeight()) / 2.0f;
            FancyTextPaint textPaint = this.textPaint;
            // Subtracting half of descent plus ascent centres the text's glyph box on the tab's
            // middle; ascent -18 and descent 4 put the baseline 7 px below the centre.
            float baseline = yCentered - (textPaint.descent() + textPaint.ascent()) / 2.0f;
            // Tabs side by side (FancyHorizontalTabLayout): the label stands centred under its tab, in the bottom space.
            if (this.tabViews.size() > 1 && ((RoundImageView) this.tabViews.get(1)).getLeft() != ((RoundImageView) this.tabViews.get(0)).getLeft()) {
                textX = tabItem.getX() + (((float)tabItem.getWidth()) - textPaint.measureText(label)) / 2.0f;
                // Subtracting the negative ascent puts the top of the text directly under the
                // tab's bottom edge.
                baseline = tabItem.getY() + ((float)tabItem.getHeight()) - textPaint.ascent();
            }
            canvas.drawText(label, textX, baseline, textPaint);

            textIndex = nextIndex;
        }
    }


    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float eventY;

        if(this.isEnabled() && event.getPointerCount() <= 1) {
            // The tabs stand one under another (FancyVerticalTabLayout) or side by side
            // (FancyHorizontalTabLayout): the touch is matched along the axis they follow.
            RoundImageView firstTab = (RoundImageView) this.tabViews.get(0);
            RoundImageView secondTab = (RoundImageView) this.tabViews.get(1);
            boolean horizontal = secondTab.getLeft() != firstTab.getLeft();
            eventY = horizontal ? event.getX() : event.getY();
            // Each tab's range grows by half the gap on both sides. Tabs at 0..48 and 64..112 give
            // halfGap 8, so y 55 hits the first tab and y 57 the second; exactly 56 matches
            // neither, because both comparisons are strict.
            float gap = horizontal ? secondTab.getLeft() - firstTab.getRight() : secondTab.getTop() - firstTab.getBottom();
            float halfGap = gap / 2.0f;

            Iterator iterator = this.tabViews.iterator();
            Object tabItemInArea = null;
            // Find the touched view
            while(iterator.hasNext()) {
                Object next = iterator.next();
                RoundImageView tabItem = (RoundImageView)next;
                float tabStart = horizontal ? tabItem.getX() : tabItem.getY();
                float tabLength = horizontal ? tabItem.getWidth() : tabItem.getHeight();
                if(((eventY > (tabStart - halfGap)) ? true : false) && ((eventY < (tabStart + tabLength + halfGap)) ? true : false)) {
                    tabItemInArea = next;
                    break;
                }
            }

            // Find index of touched view
            int indexOfTabItem = this.tabViews.indexOf(tabItemInArea);
            if(indexOfTabItem < 0) {
                return false;
            }

            switch(event.getActionMasked()) {
                case 0: {
                    // Down
                    if((event.getX() < this.getWidth() - this.blurRadius) != true) {
                        return false;
                    }

                    this.pressing = true;
                    this.pressSegment(indexOfTabItem); // Starts the press animation of the touched tab
                    // On the selected tab pressSegment starts no animation, so only the tab's
                    // pressed state shows.
                    if(indexOfTabItem == this.selectedPos) {
                        ((RoundImageView) this.tabViews.get(this.selectedPos)).setPressed(true);
                    }

                    break;
                }
                case 1: {
                    // Up
                    if(this.pressing) {
                        if(this.selectedPos != -1) {
                            ((RoundImageView) this.tabViews.get(this.selectedPos)).setPressed(false);
                        }

                        // Up selects the touched tab, or reports onClose through selectTab if it
                        // is already selected; pressing is not cleared here and the next down sets
                        // it again.
                        this.selectTab(indexOfTabItem, true);
                    }
                    else {
                        return false;
                    }

                    break;
                }
                case 2: {
                    // Move
                    if(this.pressing) {
                        // Dragging into the blur margin drops the press and shrinks any pressed
                        // circle; later moves and the up are then ignored until the next down.
                        if((event.getX() < this.getWidth() - this.blurRadius) != true) {
                            this.pressing = false;
                            if(this.selectedPos != -1) {
                                ((RoundImageView) this.tabViews.get(this.selectedPos)).setPressed(false);
                            }

                            if(this.animatingPos != -1) {
                                this.releaseSegment(this.animatingPos);
                                this.animatingPos = -1;
                            }

                            return false;
                        }

                        // Moving onto another tab moves the press: pressSegment releases the old
                        // circle and grows the new one, while staying on the same tab does
                        // nothing.
                        this.pressSegment(indexOfTabItem);

                    } else {
                        return false;
                    }

                    break;
                }
                case 3: {
                    // Cancel
                    if(this.selectedPos != -1) {
                        ((RoundImageView) this.tabViews.get(this.selectedPos)).setPressed(false);
                    }

                    if(this.animatingPos != -1) {
                        this.releaseSegment(this.animatingPos);
                        this.animatingPos = -1;
                    }

                    // Cancel clears the pressed state and shrinks any pressed circle but leaves
                    // pressing set, and it is always consumed.
                    return true;
                }
                default: {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    public final void setFancyTabListener(FancyTabListener fancyTabListener) {
        this.fancyTabListener = fancyTabListener;
    }

    /**
     * Only stores the position, with no animation, alpha change or listener call, unlike
     * selectTab.
     */
    public final void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
    }
}
