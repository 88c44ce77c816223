/*
 * Acts as one Function1 whose behavior is picked by the int code given at construction: codes 7
 * through 11 and 14 edit a Compose SemanticsPropertyReceiver and return Unit, and every other code
 * formats a Map.Entry into a String. Callers must pass the argument type their code expects, since
 * each branch casts it unchecked.
 */
package com.cyletec;

import android.view.View;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick;
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDto;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.graphical.SelectedPlace;
import ch.sbb.mobile.android.vnext.common.views.ConnectionTitleLineView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.tls.internal.der.CertificateAdapters;
import okhttp3.tls.internal.der.PrivateKeyInfo;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.Pair;

public final class SwitchFunction2 implements Function1 {
    /**
     * Fixed per instance; codes 0 to 6, 12, 13 and anything above 14 all reach the entry
     * formatter.
     */
    public final int switching_field;

    public SwitchFunction2(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.switching_field) {
            // The semantics blocks of the graphical reservation (7 formation, 8 coach number, 9 place
            // text, 10 root, 11 deck), built by GraphicalReservationContent; their helpers under
            // other names are the served SemanticsPropertiesKt setters.
            case 7: {
                SemanticsPropertyReceiver builder = (SemanticsPropertyReceiver) obj;
                // The traversal index -1 before the group is marked; case 11 does the same with +1.
                androidx.compose.ui.semantics.SemanticsPropertiesKt.setTraversalIndex(builder, -1.0F);
                androidx.compose.ui.semantics.SemanticsPropertiesKt.setTraversalGroup(builder, true);
                return unit;
            }
            case 8:
                // Cases 8 and 9 share one body: the node is excluded from accessibility services
                // without changing layout or drawing.
                androidx.compose.ui.semantics.SemanticsPropertiesKt.hideFromAccessibility((SemanticsPropertyReceiver) obj);
                return unit;
            case 9:
                androidx.compose.ui.semantics.SemanticsPropertiesKt.hideFromAccessibility((SemanticsPropertyReceiver) obj);
                return unit;
            case 10:
                androidx.compose.ui.semantics.SemanticsPropertiesKt.setTraversalGroup((SemanticsPropertyReceiver) obj, true);
                return unit;
            case 11: {
                SemanticsPropertyReceiver builder = (SemanticsPropertyReceiver) obj;
                // Compose visits lower traversal indexes first among siblings, so +1 here and -1
                // in case 7 place these groups after and before siblings left at the default 0.
                androidx.compose.ui.semantics.SemanticsPropertiesKt.setTraversalIndex(builder, 1.0F);
                androidx.compose.ui.semantics.SemanticsPropertiesKt.setTraversalGroup(builder, true);
                return unit;
            }
            case 14:
                // The realtime content box is one traversal group (a Boolean semantics flag set true).
                androidx.compose.ui.semantics.SemanticsPropertiesKt.setTraversalGroup((SemanticsPropertyReceiver) obj, true);
                return unit;
            default: {
                // Formats a map entry as "key : value", expanding arrays.
                Map.Entry entry = (Map.Entry) obj;
                // A non-String key fails here with ClassCastException.
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                StringBuilder builder = StringBuilders.concat(key, " : ");
                // Only reference arrays match Object[]: String[]{a, b} gives "k : [a, b]", nested
                // arrays print by identity inside, and an int[] is not expanded.
                if (value instanceof Object[]) {
                    value = Arrays.toString((Object[]) value);
                }
                // append(Object) writes a null value as "null", so ("k", null) gives "k : null".
                return builder.append(value).toString();
            }
        }
    }
}
