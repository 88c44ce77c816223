/*
 * Adapts a BatteryStateSource to an RxJava Function by passing each Intent to
 * BatteryStateSource.readFromIntent.
 */
package com.cyletec;

import android.content.Intent;
import android.os.BatteryManager;
import io.reactivex.rxjava3.functions.Consumer;

public final class DispatchFunction5 implements io.reactivex.rxjava3.functions.Function {

    public final BatteryStateSource source;

    public final int id;

    public DispatchFunction5(BatteryStateSource batteryStateSource, int i) {
        this.id = i;
        this.source = batteryStateSource;
    }

    // The id selects which handler of the source receives the argument
    @Override // com.cyletec.Consumer2
    public final Object apply(Object obj) {
        int i = this.id;
        BatteryStateSource batteryStateSource = this.source;
        // The switch has only a default branch, so every id gives the same result; an argument
        // that is not an Intent makes the cast fail.
        switch (i) {
            default:
                return BatteryStateSource.readFromIntent(batteryStateSource, (Intent) obj);
        }
    }
}
