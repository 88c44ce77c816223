/*
 * Draws a timetable pearl cord over a RecyclerView: a pearl per stop, a cord between each pair of
 * consecutive stops, and a pulsing red marker where the train is now. segments holds the stops in
 * order, pearlViews one view per stop and cordViews one per gap, matched by index; the row for a
 * stop is found on screen by its adapter position. Each onDrawOver pass first places the marker
 * from the current time, then grays the cords and pearls already passed, draws them, and finally
 * paints the marker.
 */
package com.cyletec;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import ch.sbb.mobile.android.vnext.common.model.StopStatus;
import ch.sbb.mobile.android.vnext.common.views.pearlcord.CordView;
import ch.sbb.mobile.android.vnext.common.views.pearlcord.PearlView;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;

public final class PearlCordDecoration extends RecyclerView.ItemDecoration {

  public PearlCordDecoration(Context context) {
    this.context = context;

    Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
    p.setStyle(Paint.Style.FILL);
    this.paint = p;

    this.redColor = context.getColor(ColorResources2.red);
    this.halfRedColor = context.getColor(ColorResources2.red50);
    this.pulseInterpolator = new AccelerateDecelerateInterpolator();
    this.colorEvaluator = new ArgbEvaluator();
    // Period in milliseconds of one red to half red and back cycle of the marker pulse.
    this.pulseDuration =
        context
            .getResources()
            .getInteger(ch.sbb.mobile.android.vnext.R.integer.duration_train_position_pulse);

    this.segments = new ArrayList();

    // Half the segment spacing, truncated to whole pixels; added to the marker's y while the train
    // stands at a stop.
    this.segmentSpacingHalf =
        (int)
            ((float)
                    context
                        .getResources()
                        .getDimensionPixelSize(ch.sbb.mobile.android.vnext.R.dimen.pearl_cord_segment_spacing)
                / 2);

    this.pearlSize =
        context.getResources().getDimensionPixelSize(ch.sbb.mobile.android.vnext.R.dimen.pearl_size_large);

    // Radius of a large pearl, used to centre the marker on a pearl anchor and as the radius the
    // marker is drawn with.
    this.pearlRadius = pearlSize / 2.0f;

    // Indexed by stop, so pearl i belongs to segments[i]; cordViews is indexed by gap, so cord i
    // joins stops i and i+1.
    this.pearlViews = new ArrayList();
    this.cordViews = new ArrayList();
    // These rectangles are overwritten on every draw pass instead of being allocated per frame.
    this.pearlRect = new Rect();
    this.nextPearlRect = new Rect();
    this.cordRect = new Rect();
    // Side length in pixels of the square each pearl is drawn into, and the width of each cord's
    // rectangle.
    this.cordPadding = DisplayUtils.dpToPx(20, context);
  }

  public final Context context;
  public final Paint paint;
  public final int redColor;
  public final int halfRedColor;
  public final AccelerateDecelerateInterpolator pulseInterpolator;
  public final ArgbEvaluator colorEvaluator;
  public final int pulseDuration;
  public final ArrayList segments;
  public final int segmentSpacingHalf;
  public final int pearlSize;
  public final float pearlRadius;
  public final ArrayList pearlViews;
  public final ArrayList cordViews;
  public final Rect pearlRect;
  public final Rect nextPearlRect;
  public final Rect cordRect;
  public final float cordPadding;

  /**
   * Lays the view out to the rectangle, then draws it with the canvas moved to the rectangle's
   * top-left so drawing at the view's origin lands inside it; the finally block restores the
   * canvas even when drawing throws, so later drawing is not left translated.
   */
  public static void drawViewInRect(Canvas canvas, View view, Rect rect) {
    float x = (float) rect.left;
    float y = (float) rect.top;
    int save = canvas.save();
    canvas.translate(x, y);
    try {
      view.layout(rect.left, rect.top, rect.right, rect.bottom);
      view.draw(canvas);
    } finally {
      canvas.restoreToCount(save);
    }
  }

  /**
   * True only while now lies strictly between the first stop's departure and the last stop's
   * arrival; a missing time at either end gives false. segments must not be empty, since first and
   * last throw on an empty list.
   */
  public final boolean isWithinRange(LocalDateTime now) {
    ArrayList list = segments;
    LocalDateTime start = ((PearlStopItem) CollectionsKt.first(list)).departure;
    LocalDateTime end = ((PearlStopItem) CollectionsKt.last(list)).arrival;
    return start != null
        && end != null
        && now.isAfter(start)
        && now.isBefore(end);
  }

  @Override
  public final void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
    onDrawOver(canvas, parent);

    ArrayList list = segments;
    // With no stops nothing is drawn, and isWithinRange would throw on the empty list.
    if (list.isEmpty()) {
      return;
    }
    DateTimeUtils dateUtils = DateTimeUtils.INSTANCE;
    LocalDateTime now = DateTimeUtils.now();

    // Train marker position as (x, y), or null when no marker is shown.
    Pair trainAndViews;
    if (isWithinRange(now)) {
      // First look for a stop at which the train is standing right now.
      PearlStopItem trainSegment = null;
      // First and last stops are dropped, so the train can be standing only at an inner stop,
      // matched when now is strictly between its arrival and departure.
      Iterator iterator = CollectionsKt.dropLast(CollectionsKt.drop(list, 1), 1).iterator();
      while (iterator.hasNext()) {
        Object element = iterator.next();
        LocalDateTime end = ((PearlStopItem) element).arrival;
        LocalDateTime start = ((PearlStopItem) element).departure;
        if (end != null && start != null && now.isAfter(end) && now.isBefore(start)) {
          trainSegment = (PearlStopItem) element;
          break;
        }
      }
      if (trainSegment != null) {
        View view = null;
        // Finds the laid-out row whose adapter position equals the stop's position; a null child
        // reports and aborts the whole draw pass, and no match means the row is off screen.
        for (int j = 0; j < parent.getChildCount(); j++) {
          View child = parent.getChildAt(j);
          if (child == null) {
            Logger4.reportMissingChild();
            return;
          }
          if (parent.getChildAdapterPosition(child) == trainSegment.position) {
            view = child;
            break;
          }
        }
        if (view != null) {
          View anchor = view.findViewById(ViewIds.pearlCoordViewAnchor);
          // Centre of the stop's pearl in parent coordinates: anchor offset inside the row plus
          // the row's offset plus the radius, with half the segment spacing added on y.
          float trainX = anchor.getLeft() + view.getLeft() + pearlRadius;
          float trainY = anchor.getTop() + view.getTop() + pearlRadius + segmentSpacingHalf;
          trainAndViews = new Pair(trainX, trainY);
        } else {
          trainAndViews = null;
        }
      } else {
        // Otherwise the train is between two consecutive stops.
        Pair segmentPair = null;
        // Otherwise the first pair of consecutive stops with now strictly after the earlier
        // departure and before the later arrival is taken as the running leg.
        Iterator iterator1 = CollectionsKt.zipWithNext(list).iterator();
        while (iterator1.hasNext()) {
          Object element1 = iterator1.next();
          PearlStopItem containsPosition = (PearlStopItem) ((Pair) element1).getFirst();
          PearlStopItem spanning = (PearlStopItem) ((Pair) element1).getSecond();
          LocalDateTime start = containsPosition.departure;
          if (start != null) {
            LocalDateTime end = spanning.arrival;
            if (end != null && now.isAfter(start) && now.isBefore(end)) {
              segmentPair = (Pair) element1;
              break;
            }
          }
        }
        if (segmentPair != null) {
          PearlStopItem currentSegment = (PearlStopItem) segmentPair.getFirst();
          PearlStopItem nextSegment = (PearlStopItem) segmentPair.getSecond();
          View view = null;
          for (int k = 0; k < parent.getChildCount(); k++) {
            View child = parent.getChildAt(k);
            if (child == null) {
              Logger4.reportMissingChild();
              return;
            }
            if (parent.getChildAdapterPosition(child) == currentSegment.position) {
              view = child;
              break;
            }
          }
          View view2 = null;
          for (int k2 = 0; k2 < parent.getChildCount(); k2++) {
            View child = parent.getChildAt(k2);
            if (child == null) {
              Logger4.reportMissingChild();
              return;
            }
            if (parent.getChildAdapterPosition(child) == nextSegment.position) {
              view2 = child;
              break;
            }
          }
          if (view != null && view2 != null) {
            View anchor1 = view.findViewById(ViewIds.pearlCoordViewAnchor);
            View anchor2 = view2.findViewById(ViewIds.pearlCoordViewAnchor);
            int anchorX = anchor1.getLeft() + view.getLeft();
            int anchorTop = anchor1.getTop() + view.getTop();
            // topY and nextTopY are the centre lines of the two pearls, taken from the top of the
            // first anchor and the bottom of the second, so height is the on-screen distance of
            // the leg.
            float nextTopY = anchor2.getBottom() + view2.getTop()
                    - this.pearlRadius;
            float topY = anchorTop + this.pearlRadius;
            float height = nextTopY - topY;
            LocalDateTime start = currentSegment.departure;
            LocalDateTime end;
            if (start != null && (end = nextSegment.arrival) != null) {
              ChronoUnit unit = ChronoUnit.MILLIS;
              // Position is linear in time: departure 10:00, arrival 10:10, now 10:02 and height
              // 200 px give 120000 / 600000 ms = 0.2, so the marker sits 40 px below topY. The
              // divisor is never zero, since now lies strictly between start and end.
              float offset = (float) unit.between(start, now) / unit.between(start, end) * height;
              trainAndViews = new Pair(anchorX + this.pearlRadius, topY + offset);
            } else {
              trainAndViews = null;
            }
          } else {
            // One of the two rows is off screen: if the stop of the last visible row has already
            // departed, the train is below the visible list and the marker goes to the parent's
            // bottom edge at x = 0; otherwise no marker is shown.
            int lastVisible = parent.getChildAdapterPosition(parent.getChildAt(parent.getChildCount() - 1));
            Iterator iterator3 = list.iterator();
            PearlStopItem segment = null;
            while (iterator3.hasNext()) {
              Object element3 = iterator3.next();
              if (((PearlStopItem) element3).position == lastVisible) {
                segment = (PearlStopItem) element3;
                break;
              }
            }
            LocalDateTime departure;
            if (segment != null && (departure = segment.departure) != null && departure.isBefore(now)) {
              trainAndViews = new Pair(0.0f, (float) parent.getBottom());
            } else {
              trainAndViews = null;
            }
          }
        } else {
          trainAndViews = null;
        }
      }
    } else {
      trainAndViews = null;
    }
    // Only the marker's y is needed to gray the cords and pearls.
    Float anchorY;
    if (trainAndViews != null) {
      anchorY = (Float) trainAndViews.getSecond();
    } else {
      anchorY = null;
    }

    // Time and range are read again from the system clock, so graying uses this second reading
    // rather than the one that placed the marker.
    now = LocalDateTime.now();
    boolean isWithinRange = isWithinRange(now);

    Iterator iterator = CollectionsKt.zipWithNext(list).iterator();
    int i = 0;
    while (iterator.hasNext()) {
      Object element = iterator.next();
      int i2 = i + 1;
      // Guards against the running index wrapping past Integer.MAX_VALUE.
      if (i < 0) {
        CollectionsKt.throwIndexOverflow();
        throw null;
      }
      Pair combinedStations = (Pair) element;
      PearlStopItem station1 = (PearlStopItem) combinedStations.getFirst();
      PearlStopItem station2 = (PearlStopItem) combinedStations.getSecond();

      View view1 = null;
      for (int j = 0; j < parent.getChildCount(); j++) {
        View child = parent.getChildAt(j);
        if (child == null) {
          Logger4.reportMissingChild();
          return;
        }
        if (parent.getChildAdapterPosition(child) == station1.position) {
          view1 = child;
          break;
        }
      }
      View view2 = null;
      for (int k = 0; k < parent.getChildCount(); k++) {
        View child = parent.getChildAt(k);
        if (child == null) {
          Logger4.reportMissingChild();
          return;
        }
        if (parent.getChildAdapterPosition(child) == station2.position) {
          view2 = child;
          break;
        }
      }
      // A gap is drawn only when the rows of both its stops are laid out.
      if (view1 != null && view2 != null) {
        // Only the last gap also draws its second pearl; every other second pearl is drawn as the
        // first pearl of the next gap, so none is painted twice. With three stops and two cords, i
        // = 1 draws pearls 1 and 2.
        boolean isLastPearl = i == CollectionsKt.getLastIndex(cordViews);
        View pearlAnchor1 = view1.findViewById(ViewIds.pearlCoordViewAnchor);
        View pearlAnchor2 = view2.findViewById(ViewIds.pearlCoordViewAnchor);
        // Vertical centres of the two pearl anchors in parent coordinates; the cord runs from y1
        // down to y2.
        int y1 =
            view1.getTop() + (pearlAnchor1.getTop() + pearlAnchor1.getBottom()) / 2;
        int y2 =
            view2.getTop() + (pearlAnchor2.getTop() + pearlAnchor2.getBottom()) / 2;
        float cordCenterX =
            view1.getLeft() + (pearlAnchor1.getLeft() + pearlAnchor1.getRight()) / 2;
        // pearlRect and nextPearlRect are squares of side cordPadding centred on (cordCenterX, y1)
        // and (cordCenterX, y2); with cordPadding 60, cordCenterX 100 and y1 300, pearlRect is
        // (70, 270, 130, 330).
        float f = cordCenterX - (cordPadding / 2.0f);
        int l = MathKt.roundToInt(f);
        float t = (float) y1 - (cordPadding / 2.0f);
        int top = MathKt.roundToInt(t);
        float r = cordCenterX + (cordPadding / 2.0f);
        int j2 = MathKt.roundToInt(r);
        float b = (float) y1 + (cordPadding / 2.0f);
        int bottom = MathKt.roundToInt(b);
        pearlRect.set(l, top, j2, bottom);
        int l7 = MathKt.roundToInt(f);
        int top2 = MathKt.roundToInt((float) y2 - (cordPadding / 2.0f));
        int j3 = MathKt.roundToInt(r);
        int bottom2 = MathKt.roundToInt((float) y2 + (cordPadding / 2.0f));
        nextPearlRect.set(l7, top2, j3, bottom2);
        int l4 = MathKt.roundToInt(f);
        int j4 = MathKt.roundToInt(r);
        cordRect.set(l4, y1, j4, y2);

        PearlView pearlView1 = (PearlView) pearlViews.get(i);
        CordView cordView = (CordView) cordViews.get(i);
        PearlView pearlView2 = (PearlView) pearlViews.get(i2);

        // Graying is updated only while the trip is under way and the gap's first stop is not
        // cancelled; otherwise the views keep the gray state they already had.
        if (!((Boolean) station1.cancelled)
            && isWithinRange) {
          float grayUntil;
          // grayUntil is measured from the cord's top, which is y1: marker y minus y1 plus half a
          // pearl, so anchorY 340, y1 300 and pearlSize 48 give 64. With no marker it is 0.
          if (anchorY == null) {
            grayUntil = 0.0f;
          } else {
            float diff = anchorY.floatValue() - (float) y1;
            grayUntil = (diff + pearlSize / 2.0f);
          }
          cordView.setGrayUntil(grayUntil);
          // A pearl turns gray once the marker is below its centre, and UNPLANNED stops are left
          // unchanged; with no marker 0 is compared, so pearls at positive y stay ungrayed.
          if (station1.status != StopStatus.UNPLANNED) {
            boolean pastTrain = (anchorY != null ? anchorY.floatValue() : 0.0f) > ((float) y1);
            pearlView1.setGray(pastTrain);
          }
          if (station2.status != StopStatus.UNPLANNED) {
            boolean pastTrain = (anchorY != null ? anchorY.floatValue() : 0.0f) > ((float) y2);
            if (isLastPearl) {
              pearlView2.setGray(pastTrain);
            }
          }
        }

        // The cord is drawn before the pearls so the pearls cover its ends.
        drawViewInRect(canvas, cordView, cordRect);
        drawViewInRect(canvas, pearlView1, pearlRect);
        if (isLastPearl) {
          drawViewInRect(canvas, pearlView2, nextPearlRect);
        }
      }
      i = i2;
    }

    if (trainAndViews != null) {
      float train_position =
          ((Number)
                  trainAndViews.getSecond())
              .floatValue();
      // Finds the first cord whose bottom is at or below the marker, or -1 when the marker lies
      // past every cord. Cord i starts at stop i, so that stop's cancelled flag decides the pulse.
      Iterator iterator4 = cordViews.iterator();
      int index = 0;
      while (true) {
        if (!iterator4.hasNext()) {
          index = -1;
          break;
        }
        Object element = iterator4.next();
        View cordView = (CordView) element;
        if (train_position <= cordView.getY() + (float) cordView.getHeight()) {
          break;
        }
        index++;
      }
      // The pulse is hidden only when the marker is on a cord whose starting stop is cancelled.
      boolean showPulse =
          index == -1
              || !((Boolean) ((PearlStopItem) list.get(index)).cancelled).booleanValue();
      if (showPulse) {
        float x = ((Number) trainAndViews.getFirst()).floatValue();
        float y = ((Number) trainAndViews.getSecond())
                .floatValue();
        long time = System.currentTimeMillis();
        // fraction runs from 0 to just under 2 over one pulseDuration;
        // AccelerateDecelerateInterpolator follows a cosine curve, so progress rises to 1 at half
        // the period and falls back toward 0, taking the colour from red to half red and back.
        // With a 1000 ms duration, a time ending in 250 ms gives fraction 0.5 and progress 0.5.
        int pulse = (int) (time % pulseDuration);
        float fraction = ((float) pulse) / (pulseDuration / 2.0f);
        float progress = pulseInterpolator.getInterpolation(fraction);
        Integer integer = redColor;
        Integer integer2 = halfRedColor;
        Object obj =
            colorEvaluator.evaluate(progress, integer, integer2);
        int pulseColored = (Integer) obj;
        Paint colorPaint = paint;
        colorPaint.setColor(pulseColored);
        // The marker is a filled circle with the radius of a large pearl.
        canvas.drawCircle(x, y, this.pearlRadius, colorPaint);
      }
    }
  }
}
