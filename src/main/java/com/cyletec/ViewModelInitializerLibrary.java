package com.cyletec;

import android.content.Context;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * The kinds of ViewModelInitializer that no file of the set or the build builds (1), moved out of it
 * as they stand; nothing in the app builds these kinds, so this file stays out of the build.
 */
final class ViewModelInitializerLibrary implements Function0 {
    public final int mode;
    public final DepartureTableFragment fragment;

    ViewModelInitializerLibrary(DepartureTableFragment departureTableFragment, int i) {
        this.mode = i;
        this.fragment = departureTableFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        DepartureTableFragment departureTableFragment = this.fragment;
        switch (this.mode) {
            case 1: {
                int defaultFlag = DepartureTableFragment.DEFAULT_FLAG;
                departureTableFragment.closeScreen();
                return unit;
            }
            default:
            	throw new IllegalArgumentException("kind " + this.mode);
        }
    }
}
