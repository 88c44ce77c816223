/*
 * Runnable that, when run, sends one event to the collector reached through the session's holder
 * and service, timestamped with the collector's playbackEventTime at run time. The kind chosen at
 * construction picks the event code and the action object. Three constructors fix kind at 0, 2 or
 * 3, and the one taking an int uses it as given. Apart from the session, constructor arguments are
 * not kept.
 */
package com.cyletec;

public final class DelayedLogTask implements Runnable {

    /**
     * Selects the branch in run; values 0 to 7 have their own codes, anything else uses the
     * default.
     */
    public final int kind;

    public final PlayerSession session;

    /**
     * str, j and j2 are ignored; kind is always 0 here.
     */
    public DelayedLogTask(PlayerSession session, String str, long j, long j2) {
        this.kind = 0;
        this.session = session;
    }

    public DelayedLogTask(PlayerSession session, long j) {
        this.kind = 2;
        this.session = session;
    }

    /**
     * The only constructor that can produce kinds 1 and 4 through 7, or any other value.
     */
    public DelayedLogTask(PlayerSession session, Object obj, int i) {
        this.kind = i;
        this.session = session;
    }

    public DelayedLogTask(PlayerSession session, int i, long j, long j2) {
        this.kind = 3;
        this.session = session;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        PlayerSession session = this.session;
        // Each case reads the collector anew and builds a fresh action; for example kind 3 sends
        // code 1011 with BufferAction(12).
        switch (kind) {
            case 0: {
                String tag = MathUtil.TAG;
                MediaEventCollector collector = session.holder.service.collector;
                collector.dispatchEvent(collector.playbackEventTime(), 1008, new DispatchAction(12));
                return;
            }
            case 1: {
                String tag = MathUtil.TAG;
                MediaEventCollector collector = session.holder.service.collector;
                collector.dispatchEvent(collector.playbackEventTime(), 1032, new PlayerStateAction((byte) 0, 9));
                return;
            }
            case 2: {
                String tag = MathUtil.TAG;
                MediaEventCollector collector = session.holder.service.collector;
                collector.dispatchEvent(collector.playbackEventTime(), 1010, new SeekAction(12));
                return;
            }
            case 3: {
                String tag = MathUtil.TAG;
                MediaEventCollector collector = session.holder.service.collector;
                collector.dispatchEvent(collector.playbackEventTime(), 1011, new BufferAction(12));
                return;
            }
            case 4: {
                String tag = MathUtil.TAG;
                MediaEventCollector collector = session.holder.service.collector;
                collector.dispatchEvent(collector.playbackEventTime(), 1012, new ErrorAction(12));
                return;
            }
            case 5: {
                String tag = MathUtil.TAG;
                MediaEventCollector collector = session.holder.service.collector;
                collector.dispatchEvent(collector.playbackEventTime(), 1014, new KeyTypeDispatcher(9));
                return;
            }
            case 6: {
                String tag = MathUtil.TAG;
                MediaEventCollector collector = session.holder.service.collector;
                collector.dispatchEvent(collector.playbackEventTime(), 1029, new TinkKeySerializer(9));
                return;
            }
            case 7: {
                String tag = MathUtil.TAG;
                MediaEventCollector collector = session.holder.service.collector;
                collector.dispatchEvent(collector.playbackEventTime(), 1031, new DispatchAction(9));
                return;
            }
            // Reached for any kind outside 0 to 7, such as 8 or -1, which sends code 1007.
            default: {
                String tag = MathUtil.TAG;
                MediaEventCollector collector = session.holder.service.collector;
                collector.dispatchEvent(collector.playbackEventTime(), 1007, new BufferAction(11));
                return;
            }
        }
    }
}
