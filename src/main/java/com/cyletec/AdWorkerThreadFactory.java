/*
 * Creates threads named "AdWorker(<prefix>) #<n>", numbered from 1 by an atomic counter so
 * concurrent callers get distinct numbers. The kind value picks a branch, but both constructor
 * branches and both naming branches do the same work.
 */
package com.cyletec;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class AdWorkerThreadFactory implements ThreadFactory {
    public final AtomicInteger counter;
    public final String prefix;
    public final int kind;

    public AdWorkerThreadFactory(String str, int i) {
        this.kind = i;
        this.prefix = str;
        switch (i) {
            case 1:
                this.counter = new AtomicInteger(1);
                return;
            default:
                this.counter = new AtomicInteger(1);
                return;
        }
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                // getAndIncrement returns the value before the increment, so with prefix "x" the
                // first thread is "AdWorker(x) #1" and the next is "AdWorker(x) #2".
                int andIncrement = this.counter.getAndIncrement();
                // The 12 is the length of the fixed text, "AdWorker(" (9 characters) plus ") #" (3
                // characters). capacityFor also gets the digit count and the prefix to size the
                // builder.
                StringBuilder sb = new StringBuilder(CollectionUtils2.capacityFor(12, String.valueOf(andIncrement).length(), this.prefix));
                sb.append("AdWorker(");
                sb.append(this.prefix);
                sb.append(") #");
                sb.append(andIncrement);
                return new Thread(runnable, sb.toString());
            default:
                int andIncrement2 = this.counter.getAndIncrement();
                StringBuilder sb2 = new StringBuilder(CollectionUtils2.capacityFor(12, String.valueOf(andIncrement2).length(), this.prefix));
                sb2.append("AdWorker(");
                sb2.append(this.prefix);
                sb2.append(") #");
                sb2.append(andIncrement2);
                return new Thread(runnable, sb2.toString());
        }
    }
}
