/*
 * Holds a kind code, a target object and a boolean, and on run casts the target to the type that
 * kind expects and applies the boolean to it. Kinds 0 and 3 queue an ON or OFF marker and drain
 * the queue. Kind 1 zooms a map about its centre. Kind 2 steps a number picker and reposts itself.
 * Kinds 4 and 6 pass the flag to a setter. Kind 5 reports a click, kind 7 runs an impression
 * request, and any other kind sets a session's mute state. A target of the wrong type for its kind
 * makes run throw ClassCastException.
 */
package com.cyletec;

import android.graphics.PointF;

import com.shawnlin.numberpicker.NumberPicker;

public final class DeferredTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * Not final, unlike kind and target. The NumberPicker constructor never assigns it, so there
     * it starts as false.
     */
    public boolean flag;

    public DeferredTaskRunnable(Object target, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    /**
     * Always kind 1 with flag false, so run performs the zoom and clears the builder's pending
     * value.
     */
    public DeferredTaskRunnable(Builder builder) {
        this.kind = 1;
        this.target = builder;
        this.flag = false;
    }

    public DeferredTaskRunnable(NumberPicker numberPicker) {
        this.kind = 2;
        this.target = numberPicker;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                TaskQueue taskQueue = (TaskQueue) target;
                boolean flag = this.flag;
                // The marker is offered before drain, so the drain that follows already sees it.
                taskQueue.queue.offer(flag ? TaskQueue.ON : TaskQueue.OFF);
                taskQueue.drain();
                return;
            }
            case 1: {
                Builder builder = (Builder) target;
                if (!this.flag) {
                    // The centre is half the map's width and height, e.g. 1080 by 1920 gives (540,
                    // 960).
                    PointF center = new PointF(((MapUiController) builder.mapUi).map.getWidth() / 2.0f, ((MapUiController) builder.mapUi).map.getHeight() / 2.0f);
                    ((GestureController) builder.gestures).setZoomAt(false, center, true);
                    // pending is cleared only when the zoom ran. With flag true, run returns and
                    // leaves the builder untouched.
                    builder.pending = null;
                    return;
                }
                return;
            }
            case 2: {
                NumberPicker numberPicker = (NumberPicker) target;
                numberPicker.b(this.flag);
                // Repeats itself while the long press lasts.
                numberPicker.postDelayed(this, numberPicker.D);
                return;
            }
            case 3: {
                SignalQueue signalQueue = (SignalQueue) target;
                boolean flag = this.flag;
                signalQueue.queue.offer(flag ? SignalQueue.ON : SignalQueue.OFF);
                signalQueue.drain();
                return;
            }
            case 4:
                ((Toggleable) target).setEnabled(this.flag);
                return;
            case 5: {
                ClickTracker clickTracker = (ClickTracker) target;
                boolean flag = this.flag;
                AdView adView = clickTracker.ad;
                if (adView != null) {
                    // Sends the ad view's click time, its width and height in pixels, the flag and
                    // the elapsed time to the reporter.
                    clickTracker.reporter.logCustomClick(null, adView.getClickTime(), clickTracker.ad.getWidthPx(), clickTracker.ad.getHeightPx(), flag, clickTracker.getElapsedTime(), 0);
                    return;
                } else {
                    // Without an ad view no click is reported, and only a warning is logged.
                    AdLogger.warn("Ad should be associated with an ad view before calling recordCustomClickGesture()");
                    return;
                }
            }
            case 6:
                ((Presenter) target).setExpanded(this.flag, false);
                return;
            case 7: {
                ImpressionTask impressionTask = (ImpressionTask) target;
                boolean flag = this.flag;
                // Taken before the request, so the logged value is the milliseconds spent before
                // the NullPointerException.
                long currentTimeMillis = System.currentTimeMillis();
                try {
                    ImpressionTask.create(impressionTask.context, impressionTask.adUnitId, flag, impressionTask.format).execute();
                    return;
                } catch (NullPointerException e) {
                    impressionTask.logger.log(2027, System.currentTimeMillis() - currentTimeMillis, e);
                    return;
                }
            }
            default: {
                StreamHolder streamHolder = (StreamHolder) target;
                boolean flag = this.flag;
                String tag = MathUtil.TAG;
                Session session = streamHolder.sessionRef.session;
                // The state changes and an event is published only when the mute value actually
                // differs, so repeating the same flag publishes nothing.
                if (session.muted != flag) {
                    session.muted = flag;
                    EventPublisher eventPublisher = session.publisher;
                    eventPublisher.publish(23, new CryptoPrimitiveHandler(flag));
                    eventPublisher.flush();
                    return;
                }
                return;
            }
        }
    }
}
