/*
 * On every source-info refresh, removes pending messages with code 2 from the owner's messenger
 * and then sends an empty message with code 22, ignoring both arguments.
 */
package com.cyletec;

public final class ProgressReporter implements SourceInfoListener {
    public final Holder holder;

    public ProgressReporter(Holder holder) {
        this.holder = holder;
    }

    @Override
    public final void onSourceInfoRefreshed(BaseMediaSource baseMediaSource, Timeline2 timeline2) {
        HandlerMessenger handler = ((Owner) this.holder.owner).messenger;
        handler.removeMessages(2);
        handler.sendEmptyMessage(22);
    }
}
