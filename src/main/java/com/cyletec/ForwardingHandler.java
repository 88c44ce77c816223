/*
 * Receives RxJava callbacks and passes each one to an UploadManager. accept always passes its
 * argument to handleError as a Throwable. apply picks one of several handlers by the fixed index
 * and casts the argument to the type that handler takes.
 */
package com.cyletec;

import com.cyletec.internal.UploadManager;
import java.time.Instant;
import io.reactivex.rxjava3.functions.Consumer;

public final class ForwardingHandler implements Consumer, Function2 {
    // selects which UploadManager callback apply() forwards to
    public final int index;
    public final UploadManager target;

    public ForwardingHandler(UploadManager uploadManager, int i) {
        this.index = i;
        this.target = uploadManager;
    }

    @Override
    public final void accept(Object obj) {
        UploadManager.handleError(this.target, (Throwable) obj);
    }

    @Override
    public final Object apply(Object obj) {
        // Index 1, and any value not listed, falls to the default case, which casts obj to
        // StationArea.
        switch (this.index) {
            case 0:
                return UploadManager.handleFlag(this.target, (Boolean) obj);
            case 2:
                return UploadManager.handleItemSource(this.target, (ItemSource) obj);
            case 3:
                return UploadManager.handleInstant(this.target, (Instant) obj);
            case 4:
                return UploadManager.handleNextInstant(this.target, (Instant) obj);
            default:
                return this.target.uploadWhenOutside((StationArea) obj);
        }
    }
}
