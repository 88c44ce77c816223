/*
 * Draws a connection's sections as a horizontal line of bubbles scaled to the view width,
 * colouring the elapsed part and marking the current time with a bubble. setVerbindung stores the
 * section timestamps and their overall span; each onDraw reads the clock in seconds, lets
 * layoutSegments rebuild the segment list and the adjusted now offset, then paints bubbles and
 * lines from that list, an end cap and the now bubble. While attached with realtime on, a Handler
 * runnable invalidates the view every refreshInterval so the position keeps moving.
 */
package ch.sbb.mobile.android.vnext.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import ch.sbb.mobile.android.vnext.sbbresources.R;
import ch.sbb.mobile.android.vnext.timetable.models.SectionTimestamps;
import ch.sbb.mobile.android.vnext.timetable.models.VerbindungModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class BubbleLineView extends View {

    /**
     * Reused for dashed lines on every draw so onDraw allocates no Path.
     */
    private final Path pathBuffer = new Path();
    /**
     * Cleared and rebuilt by layoutSegments on each draw; onDraw only reads it.
     */
    private final List<BubbleSegment> segments = new ArrayList<>();

    private final Handler handler = new Handler();
    private Runnable invalidateRunnable;

    private final Paint pastPaint;
    private final Paint futurePaint;
    private final Paint backgroundPaint;
    private final Paint futureBubblePaint;
    private final Paint pastBubblePaint;
    private final Paint nowPaint;
    private final Paint dashedPaint;

    /**
     * Timestamps are in seconds, matching the clock reads that divide milliseconds by 1000.
     */
    private List<SectionTimestamps> sections = Collections.emptyList();
    /**
     * Derived from sections: first departure, last arrival, and their difference clamped to at
     * least 1.
     */
    private long startTime, endTime, totalDuration;

    private final float lineWidth;
    private final float largeBubbleRadius;
    private final float smallBubbleRadius;
    private final float minSpace;
    private final int refreshInterval;

    private final boolean showTransferTimes;
    private boolean showRealtime;

    public BubbleLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        int blackishOrWhite = ContextCompat.getColor(context, R.color.blackish_or_white);
        int red = ContextCompat.getColor(context, R.color.red);
        int pastColor = ContextCompat.getColor(context, R.color.bubble_line_past);
        int backgroundColor = ContextCompat.getColor(context, R.color.bubble_line_background);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BubbleLineView, 0, 0);
        try {
            // Without the attribute these fallbacks are raw pixel values, since getDimension
            // returns the default unchanged.
            lineWidth = a.getDimension(R.styleable.BubbleLineView_bubbleLineWidth, 6f);
            largeBubbleRadius = a.getDimension(R.styleable.BubbleLineView_largeBubbleRadius, 15f);
            smallBubbleRadius = a.getDimension(R.styleable.BubbleLineView_smallBubbleRadius, 9f);
            minSpace = a.getDimension(R.styleable.BubbleLineView_minSpace, 6f);
            showTransferTimes = a.getBoolean(R.styleable.BubbleLineView_showTransferTimes, false);
            showRealtime = a.getBoolean(R.styleable.BubbleLineView_showRealtime, true);
            // The attribute is in seconds; the default of 1 gives a 1000 ms redraw interval.
            refreshInterval = a.getInt(R.styleable.BubbleLineView_refreshSeconds, 1) * 1000;

            // Colour attributes override the resource colours read above.
            blackishOrWhite = a.getColor(R.styleable.BubbleLineView_colorFuture, blackishOrWhite);
            red = a.getColor(R.styleable.BubbleLineView_colorNow, red);
            pastColor = a.getColor(R.styleable.BubbleLineView_colorPast, pastColor);
            backgroundColor = a.getColor(R.styleable.BubbleLineView_colorBackground, backgroundColor);
        } finally {
            a.recycle();
        }

        pastPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pastPaint.setStyle(Paint.Style.FILL);
        pastPaint.setStrokeWidth(lineWidth);
        pastPaint.setColor(pastColor);
        pastPaint.setPathEffect(null);

        futurePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        futurePaint.setStyle(Paint.Style.FILL);
        futurePaint.setStrokeWidth(lineWidth);
        futurePaint.setColor(blackishOrWhite);
        futurePaint.setPathEffect(null);

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(backgroundColor);

        futureBubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        futureBubblePaint.setStyle(Paint.Style.FILL);
        futureBubblePaint.setColor(blackishOrWhite);

        pastBubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pastBubblePaint.setStyle(Paint.Style.FILL);
        pastBubblePaint.setColor(pastColor);

        nowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        nowPaint.setStyle(Paint.Style.FILL);
        nowPaint.setColor(red);

        dashedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashedPaint.setColor(ContextCompat.getColor(context, R.color.red));
        dashedPaint.setStrokeWidth(lineWidth);
        dashedPaint.setStyle(Paint.Style.STROKE);
        // Dashed stroke for cancelled sections, 10 on and 10 off.
        dashedPaint.setPathEffect(new DashPathEffect(new float[] {10, 10}, 0));

        // Layout editor preview: sample sections around the current time, in seconds, so the
        // preview shows a line with progress.
        if (isInEditMode()) {
            List<SectionTimestamps> durations = new ArrayList<>(3);
            long now = System.currentTimeMillis() / 1000L;
            durations.add(new SectionTimestamps(now - 60, now, false));
            durations.add(new SectionTimestamps(now, now + 120, false));
            long last = now + 300;
            durations.add(new SectionTimestamps(now + 120, last, true));
            durations.add(new SectionTimestamps(last, now + 1200, false));

            setVerbindungsSectionDurations(durations);
        }
    }

    /**
     * Builds the drawable segments and returns the position of "now" relative to the start,
     * adjusted so that it does not fall into transfer gaps when transfer times are hidden.
     */
    private long layoutSegments(int width, double widthPerSecond, long nowS) {
        final int segmentCount = sections.size();
        segments.clear();

        // Offset of now from the first departure in seconds; fromWalk starts equal to it and may
        // be remapped below.
        long fromNow = nowS - (startTime);
        long fromWalk = fromNow;

        Iterator<SectionTimestamps> iterator = sections.iterator();

        for (int i = 0; iterator.hasNext(); i++) {
            SectionTimestamps section = iterator.next();

            long departureTimeRelToStart = section.departure - startTime;
            long arrivalTimeRelToStart = section.arrival - startTime;
            boolean cancellation = section.getCancellation();

            int startX = (int) (departureTimeRelToStart * widthPerSecond);
            int endX;

            // Only sections before the last look at the next departure; the last one always runs
            // to the full view width.
            if (i < segmentCount - 1) {
                long nextDepartureTimeRelToStart = sections.get(i + 1).departure - this.startTime;

                // With transfer times hidden, each section absorbs the gap that follows it, and
                // now is remapped onto that stretched section.
                if (!showTransferTimes) {
                    // Now inside a transfer gap snaps to the next departure, so the marker jumps
                    // straight to the next section.
                    if (fromNow >= arrivalTimeRelToStart && fromNow <= nextDepartureTimeRelToStart) {
                        fromWalk = nextDepartureTimeRelToStart;
                    } else if (departureTimeRelToStart <= fromNow && fromNow < arrivalTimeRelToStart) {
                        // Scales progress through the ride onto the stretched length: departure 0,
                        // arrival 100, next departure 150 and now 50 give 150 / 100 × 50 = 75.
                        fromWalk = (long) (((float)(nextDepartureTimeRelToStart - departureTimeRelToStart)
                                / (float)(arrivalTimeRelToStart - departureTimeRelToStart)) * (fromNow - departureTimeRelToStart))
                                + departureTimeRelToStart;
                    }

                    arrivalTimeRelToStart = nextDepartureTimeRelToStart;
                }

                // minSpace leaves a visible gap before the next section; clamping to startX keeps
                // very short sections from getting negative length.
                endX = Math.max((int) (arrivalTimeRelToStart * widthPerSecond - minSpace), startX);
            } else {
                endX = width;
            }

            int fromX = (int) (fromWalk * widthPerSecond);

            final boolean hasBubble;
            Paint linePaint, bubblePaint;
            // When now falls inside this non-cancelled section, the elapsed part is split off as
            // its own past-coloured segment ending at fromX plus the large radius, the centre of
            // the now bubble, and the remainder starts there without a bubble of its own.
            if(showRealtime && !cancellation && startX <= fromX && fromX < endX) {
                int largeBubbleEndX = fromX + (int) largeBubbleRadius;
                segments.add(new BubbleSegment(startX, largeBubbleEndX, pastBubblePaint, pastPaint, true, false));
                startX = largeBubbleEndX;

                hasBubble = false;
            } else {
                hasBubble = true;
            }

            // Segments starting at or after now are future-coloured, the others past; cancelled
            // sections always take the dashed paint.
            if (showRealtime) {
                if (cancellation) {
                    linePaint = dashedPaint;
                } else {
                    linePaint = (fromX <= startX) ? futurePaint : pastPaint;
                }
                bubblePaint = (fromX <= startX) ? futureBubblePaint : pastBubblePaint;
            } else {
                // Without realtime everything is drawn as future, and only cancellations differ.
                linePaint = cancellation ? dashedPaint : futurePaint;
                bubblePaint = futureBubblePaint;
            }

            // The cancellation flag is stored as highlighted, which onDraw uses to suppress the
            // now bubble.
            segments.add(new BubbleSegment(startX, endX, bubblePaint, linePaint, hasBubble, cancellation));
        }

        // Returned in seconds; onDraw multiplies it by widthPerSecond again to place the now
        // bubble.
        return fromWalk;
    }

    private class BubbleSegment {
        final int startX, endX;
        final Paint bubblePaint, linePaint;
        final boolean hasBubble, highlighted;

        private BubbleSegment(int startX, int endX, Paint bubblePaint, Paint linePaint, boolean hasBubble, boolean highlighted) {
            this.startX = startX;
            this.endX = endX;
            this.bubblePaint = bubblePaint;
            this.linePaint = linePaint;
            this.hasBubble = hasBubble;
            this.highlighted = highlighted;
        }
    }

    private void setVerbindungsSectionDurations(List<SectionTimestamps> sectionDurations) {
        // Null or empty input gives a 0 to 1 span so widthPerSecond stays finite and no segments
        // are built.
        if (sectionDurations == null || sectionDurations.isEmpty()) {
            startTime = 0;
            endTime = 1;
            totalDuration = 1;
            sections = Collections.emptyList();
        } else {
            startTime = sectionDurations.get(0).departure;
            endTime = sectionDurations.get(sectionDurations.size() - 1).arrival;
            // Clamped to 1 so a connection whose first departure equals its last arrival does not
            // divide by zero.
            totalDuration = Math.max(endTime - startTime, 1);
            // The list is kept as given, not copied, and read on every draw.
            sections = sectionDurations;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The refresh loop is only started if realtime is on at attach time.
        if (showRealtime) {
            invalidateRunnable = new Runnable() {
                @Override
                public void run() {
                    invalidate();
                    // Reposts itself, so invalidation repeats every refreshInterval until the
                    // callback is removed.
                    handler.postDelayed(this, refreshInterval);
                }
            };
            handler.postDelayed(invalidateRunnable, refreshInterval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (invalidateRunnable != null) {
            // Removing the callback stops the loop so a detached view is no longer invalidated.
            handler.removeCallbacks(invalidateRunnable);
            invalidateRunnable = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Read once per frame so the layout and the within-range check use the same second.
        long nowS = System.currentTimeMillis() / 1000L;

        int height = getHeight();
        int width = getWidth();
        int centerY = height / 2;
        // Pixels per second over the whole span, e.g. 300 px over 600 s gives 0.5.
        double widthPerSecond = (double) width / totalDuration;
        boolean drawBubbles = showRealtime;
        // The now bubble is only drawn from the first departure inclusive up to the last arrival
        // exclusive.
        boolean withinSeconds = startTime <= nowS && endTime > nowS;

        int fromX = (int) (layoutSegments(width, widthPerSecond, nowS) * widthPerSecond);
        // Centre of the now bubble, one large radius right of the now position so its left edge
        // sits at fromX.
        int bubbleX = (int) (fromX + largeBubbleRadius);

        for (BubbleSegment segment : segments) {
            int startX = segment.startX;

            // Once now has reached a cancelled segment, the now bubble is dropped for the rest of
            // this draw.
            if(fromX >= startX && segment.highlighted) {
                drawBubbles = false;
            }

            // A segment starting at x 0 gets the large start bubble flush with the left edge, and
            // its line begins after that bubble.
            if(startX == 0) {
                canvas.drawCircle(largeBubbleRadius, centerY, largeBubbleRadius, segment.bubblePaint);
                startX = (int) largeBubbleRadius * 2;
            } else if(segment.hasBubble) {
                float bubbleCenterX = startX + smallBubbleRadius;

                // The slightly larger background circle draws a 2 px ring that separates the
                // bubble from the line beneath it.
                canvas.drawCircle(bubbleCenterX, centerY, smallBubbleRadius + 2, backgroundPaint);
                canvas.drawCircle(bubbleCenterX, centerY, smallBubbleRadius, segment.bubblePaint);
                // The line then continues after the small bubble's diameter.
                startX = (int) (segment.startX + 2 * smallBubbleRadius);
            }

            // Paints with a path effect, here the dashed one, are drawn through the reusable path;
            // plain paints use drawLine.
            if (segment.linePaint.getPathEffect() != null) {
                pathBuffer.reset();
                pathBuffer.moveTo(startX, centerY);
                pathBuffer.lineTo(segment.endX, centerY);
                canvas.drawPath(pathBuffer, segment.linePaint);
            } else {
                canvas.drawLine(startX, centerY, segment.endX, centerY, segment.linePaint);
            }
        }

        // Inset by half the stroke so the end cap's full width stays inside the view.
        float endLineX = width - (lineWidth) / 2f;
        // The end cap turns past-coloured once the whole connection lies in the past.
        Paint endLinePaint = (nowS > endTime && showRealtime) ? pastPaint : futurePaint;
        canvas.drawLine(endLineX, centerY - largeBubbleRadius, endLineX, centerY + largeBubbleRadius, endLinePaint);

        if(withinSeconds && drawBubbles) {
            // Drawn last so the now bubble sits on top of the lines and bubbles.
            canvas.drawCircle(bubbleX, centerY, largeBubbleRadius, nowPaint);
        }
    }

    public void setShowRealtime(boolean showRealtime) {
        this.showRealtime = showRealtime;
        // Requests a redraw with the new colouring; the periodic refresh is not started or stopped
        // here.
        invalidate();
    }

    public void setVerbindung(VerbindungModel verbindung) {
        // Only updates the stored sections and span; the next draw picks them up.
        setVerbindungsSectionDurations(verbindung.getDurations());
    }
}
