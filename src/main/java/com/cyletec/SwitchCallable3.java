/*
 * Callable that reads from a UserProfile2 only when call runs: kind 0 yields getImageUrl(), and
 * every other kind yields getImageData().
 */
package com.cyletec;

import java.util.concurrent.Callable;

public final class SwitchCallable3 implements Callable {
    public final int kind;
    public final UserProfile2 source;

    public SwitchCallable3(UserProfile2 userProfile2, int kind) {
        this.kind = kind;
        this.source = userProfile2;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return this.source.getImageUrl();
            default:
                return this.source.getImageData();
        }
    }
}
