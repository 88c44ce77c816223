/*
 * Forwards each lifecycle and progress callback to `delegate` unchanged. `onProgressChanged` and
 * `onSessionEnded` also post an event to `eventSink`, always after the delegate has handled the
 * call, so sink listeners see the delegate's state already updated.
 */
package com.cyletec;

import io.reactivex.rxjava3.core.Scheduler;

public final class ForwardingListener implements StateListener {
    public final EventDelegate delegate;
    public final EventSink eventSink;

    public ForwardingListener(EventDelegate delegate, EventSink eventSink) {
        this.delegate = delegate;
        this.eventSink = eventSink;
    }

    @Override
    public final void onPause() {
        delegate.onPause();
    }

    @Override
    public final void onResume() {
        delegate.onResume();
    }

    @Override
    public final void onStop() {
        delegate.onStop();
    }

    @Override
    public final void onDestroy() {
        delegate.onDestroy();
    }

    @Override
    public final void onProgressChanged(int progress) {
        delegate.onProgressChanged(progress);
        // The posted event does not carry the progress value; it is posted on every change,
        // including repeated values.
        this.eventSink.post(EventType2.TYPE_22);
    }

    @Override
    public final void onStart() {
        delegate.onStart();
    }

    @Override
    public final void onDetach() {
        delegate.onDetach();
    }

    @Override
    public final void onSessionEnded() {
        delegate.onSessionEnded();
        this.eventSink.post(Scheduler.SESSION_ENDED);
    }

    @Override
    public final void onAttach() {
        delegate.onAttach();
    }

    @Override
    public final void onCreate() {
        delegate.onCreate();
    }

    @Override
    public final void onFinish() {
        delegate.onFinish();
    }
}
