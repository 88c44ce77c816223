package com.cyletec;

import ch.sbb.mobile.android.vnext.developersettings.DeveloperSettingsFragment;
import ch.sbb.mobile.android.vnext.main.easyride.EasyRideFragment;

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
 * The kinds of SwitchSupplier3 that no file of the set or the build builds (0, 1, 2, 3, 4, 5, 6, 7, 8, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28), moved out of it
 * as they stand; nothing in the app builds these kinds, so this file stays out of the build.
 */
final class SwitchSupplier3Library extends Lambda implements Function0 {
    public final int tag;
    public final Object payload;

    SwitchSupplier3Library(Object obj, int i) {
        super(0);
        this.tag = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke() {
        try {
            // Pattern: from 1 to 9 the odd tags, and from 16 to 28 the even tags, return the
            // payload fragment itself. The tags just above them take another SwitchSupplier3 and
            // cast its result to ViewModelStoreProvider, so that cast fails unless the inner
            // result is one.
            switch (this.tag) {
                case 0:
                    return (ViewModelStoreProvider) ((OwnerProviderLambda) this.payload).invoke();
                case 1:
                    return (ConnectionOverviewFragment) this.payload;
                case 2:
                    return (ViewModelStoreProvider) ((SwitchSupplier3) this.payload).invoke();
                case 3:
                    return (ContactFormFragment) this.payload;
                case 4:
                    return (ViewModelStoreProvider) ((SwitchSupplier3) this.payload).invoke();
                case 5:
                    return (EasyRideDayHistoryFragment) this.payload;
                case 6:
                    return (ViewModelStoreProvider) ((SwitchSupplier3) this.payload).invoke();
                case 7:
                    return (DepartureTableDetailFragment) this.payload;
                case 8:
                    return (ViewModelStoreProvider) ((SwitchSupplier3) this.payload).invoke();
                case 16:
                    return (DeveloperSettingsFragment) this.payload;
                case 17:
                    return (ViewModelStoreProvider) ((SwitchSupplier3) this.payload).invoke();
                case 18:
                    return (AddTileDialogFragment) this.payload;
                case 19:
                    return (ViewModelStoreProvider) ((SwitchSupplier3) this.payload).invoke();
                case 20:
                    return (TwoLineEditFragment) this.payload;
                case 21:
                    return (ViewModelStoreProvider) ((SwitchSupplier3) this.payload).invoke();
                case 22:
                    return (ModuleListDialogFragment) this.payload;
                case 23:
                    return (ViewModelStoreProvider) ((SwitchSupplier3) this.payload).invoke();
                case 24:
                    return (EasyRideDailyHistoryFragment) this.payload;
                case 25:
                    return (ViewModelStoreProvider) ((SwitchSupplier3) this.payload).invoke();
                case 26:
                    return (EasyRideFragment) this.payload;
                case 27:
                    return (ViewModelStoreProvider) ((SwitchSupplier3) this.payload).invoke();
                case 28:
                    return (EasyRideOnboardingAgbFragment) this.payload;
                // Tag 29 and any unlisted tag, including negatives, take this nested-supplier
                // branch.
                default:
                	throw new IllegalArgumentException("kind " + this.tag);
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
