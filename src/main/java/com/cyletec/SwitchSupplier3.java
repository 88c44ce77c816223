package com.cyletec;

import ch.sbb.mobile.android.vnext.developersettings.DeveloperSettingsFragment;
import ch.sbb.mobile.android.vnext.main.easyride.EasyRideFragment;
import androidx.lifecycle.ViewModelStoreOwner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.PropertyReference;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

/**
 * One supplier class serves many call sites. The tag picks the branch and the payload carries that
 * branch's input. A payload of the wrong type for its tag fails with ClassCastException, rethrown
 * as-is.
 */
public final class SwitchSupplier3 extends Lambda implements Function0 {
    public final int tag;
    public final Object payload;

    public SwitchSupplier3(Object obj, int i) {
        super(0);
        this.tag = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke() {
        try {
            // Pattern: from 1 to 9 the odd tags, and from 16 to 28 the even tags, return the
            // payload fragment itself. The tags just above them take another SwitchSupplier3 and
            // cast its result to ViewModelStoreOwner, so that cast fails unless the inner
            // result is one.
            switch (this.tag) {
                case 1: case 3: case 5: case 7:
                case 16: case 18: case 20: case 22: case 24: case 26: case 28:
                    return this.payload;
                case 9:
                    return (DepartureTableFragment) this.payload;
                case 10:
                    return (ViewModelStoreOwner) ((SwitchSupplier3) this.payload).invoke();
                default:
                    return (ViewModelStoreOwner) ((SwitchSupplier3) this.payload).invoke();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
