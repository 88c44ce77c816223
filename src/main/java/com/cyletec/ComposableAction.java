/*
 * Turns a pair of strings into a two-argument composable callback: invoke receives the Composer
 * and a changed-flags Integer, and mode picks which composable draws first and second.
 */
package com.cyletec;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposableAction implements Function2 {
    public final int mode;
    public final String first;
    public final String second;

    public ComposableAction(String str, String str2, int i, int i2) {
        this.mode = i2;
        this.first = str;
        this.second = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Mode 0 draws with ComposeTitleSubtitle; every other mode value falls to the default
        // branch and draws with showLabelValue, with updateChangedFlags(1) giving the callee its
        // changed flags.
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                String str = this.first;
                ((Integer) obj2).getClass();
                OpeningHintsKt.ComposeTitleSubtitle(str, this.second, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                String str2 = this.first;
                ((Integer) obj2).getClass();
                TripComposables.showLabelValue(str2, this.second, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
