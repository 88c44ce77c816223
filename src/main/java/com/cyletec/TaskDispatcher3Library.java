package com.cyletec;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * The library half of TaskDispatcher3 (its kind 1, the work manager processor's execution
 * listeners, and kind 4, the crash-report queue's HIGHEST-priority transport upload), moved out of
 * it as it stands; nothing in the app builds these kinds, so this file stays out of the build.
 */
public final class TaskDispatcher3Library implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskDispatcher3Library(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                ExecutionProcessor processor = (ExecutionProcessor) this.first;
                ExecutionId executionId = (ExecutionId) this.second;
                // Listeners are called while holding the processor lock, so a listener that blocks
                // keeps the lock held.
                synchronized (processor.lock) {
                    for (ExecutionListener listener : (ArrayList<ExecutionListener>) processor.listeners) {
                        listener.onExecuted(executionId, false);
                    }
                }
                break;
            }
            case 4: {
                ReportDispatcher dispatcher = (ReportDispatcher) this.first;
                CountDownLatch latch = (CountDownLatch) this.second;
                try {
                    EventTransport transport = dispatcher.transport;
                    DeliveryPriority priority = DeliveryPriority.HIGHEST;
                    // The upload uses the transport context raised to HIGHEST priority.
                    DeliveryContext context = transport.transportContext.withPriority(priority);
                    DeliveryRuntime.getInstance().uploader.upload(context, 1);
                } catch (Exception ignored) {
                    // a failed send is ignored; the latch is released either way
                }
                // This is reached after any Exception from the upload, so threads waiting on the
                // latch are not left blocked.
                latch.countDown();
                break;
            }
            default:
                break;
        }
    }
}
