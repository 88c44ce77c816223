/*
 * Three-argument callback whose behavior is picked by kind. Only kind 8 is handled, and any other
 * kind throws an IllegalStateException naming that kind. For kind 8 the target is a fragment and
 * the arguments are view factories for the from, to and optional via entries. It takes each
 * factory's default entry, deactivates the view model's pending refresh and resets its saved
 * index, then pops the back stack back to the fragment. Last, it starts a connection search when
 * both ends are known.
 */
package com.cyletec;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import android.content.Context;
import android.content.Intent;

import ch.sbb.mobile.android.vnext.SbbApplication;
import ch.sbb.mobile.android.vnext.common.dto.BackendErrorDto;
import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto;
import ch.sbb.mobile.android.vnext.common.model.StatusMessageModel;
import ch.sbb.mobile.android.vnext.featureeasyride.dto.InvoiceDetailDto;
import ch.sbb.mobile.android.vnext.featureeasyride.dto.TravelerDto;
import ch.sbb.mobile.android.vnext.main.MainActivity;
import ch.ubique.sbb.lib.TouchfahrplanViewModel;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class MultiTriFunction implements Function3 {
    public final int kind;
    public final Object target;

    public MultiTriFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        final Object empty = Composer.Companion.getEmpty();
        final Modifier.Companion modifier = Modifier.Companion;
        switch (this.kind) {
            case 8: {
                final TouchfahrplanFragment object = (TouchfahrplanFragment) this.target;
                // The grid hands over the connected tiles' view factories; each gives its entry.
                final ViewFactory from = (ViewFactory) p1;
                final ViewFactory to = (ViewFactory) p2;
                final ViewFactory via = (ViewFactory) p3;
                // from and to are required and fail here when null; via may be null, which leaves
                // the via entry null.
                from.getClass();
                LocationEntry viaLocation = null;
                to.getClass();
                final LocationEntry fromLocation = from.getDefaultOptions();
                final LocationEntry toLocation = to.getDefaultOptions();
                if (via != null) {
                    viaLocation = via.getDefaultOptions();
                }
                final TouchfahrplanViewModel viewModel = object.getViewModel();
                final ViewModelState pendingRefresh = viewModel.pendingRefresh;
                // An existing pending refresh is only marked inactive, not removed from the view
                // model.
                if (pendingRefresh != null) {
                    pendingRefresh.active = false;
                }
                viewModel.savedIndex = 0;
                // With flags 0 this pops the entries above the one named TAG and returns true only
                // when something was popped; only then is startSearch called.
                if (object.getParentFragmentManager().popBackStackImmediate(TouchfahrplanFragment.TAG, 0)) {
                    object.getViewModel().startSearch();
                }
                // If either end has no default entry, no search runs, though the refresh flag and
                // saved index were already reset.
                if (fromLocation != null && toLocation != null) {
                    object.presenter.getValue().searchConnections(fromLocation, toLocation, viaLocation);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
