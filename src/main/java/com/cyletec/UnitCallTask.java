/*
 * Kotlin no-argument function that holds an AerialMapViewModel; invoking it calls refresh on that
 * model and returns Unit.INSTANCE, the value Kotlin callers of a Unit-typed function expect.
 */
package com.cyletec;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

// Every classId variant refreshes the view model and returns Unit.
public final class UnitCallTask implements Function0 {

    public final int classId;

    public final AerialMapViewModel viewModel;

    public UnitCallTask(AerialMapViewModel viewModel, int classId) {
        this.classId = classId;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch(this.classId) {
            case 0: {
                this.viewModel.refresh();
                return Unit.INSTANCE;
            }
            default: {
                this.viewModel.refresh();
                return Unit.INSTANCE;
            }
        }
    }
}
