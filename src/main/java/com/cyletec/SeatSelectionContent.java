/*
 * Compose content lambdas for a graphical reservation fragment, with kind selecting one of two
 * bodies. Kind 0 reads the reservation selection from the fragment arguments once, remembers it,
 * and has the fragment show it inside a column. Any other kind draws a full-width legend: a bold
 * title, then a tighter column with one entry per seat state. Both bodies skip their work when the
 * incoming flags mark nothing as changed.
 */
package com.cyletec;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;

import android.os.Bundle;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.graphical.GraphicalReservationSelectionInfo;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SeatSelectionContent implements Function2 {
    public final int kind;
    public final GraphicalReservationInfoFragment fragment;

    public SeatSelectionContent(GraphicalReservationInfoFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Unit unit = Unit.INSTANCE;
        // The bare modifier, used as the starting point by both branches.
        Modifier.Companion modifier = Modifier.Companion;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                String str = GraphicalReservationInfoFragment.CLASS_NAME;
                // A value of 2 in the low two bits means unchanged. Any other value, such as 0 or
                // 1, makes the body run.
                boolean changed = (flags & 3) != 2;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(changed, flags & 1)) {
                    // The selection is read from the arguments only while nothing is remembered.
                    // Later runs take the remembered value.
                    Object selection = impl.rememberedValue();
                    // Empty marks a slot that has nothing remembered yet.
                    if (selection == Composer.Companion.getEmpty()) {
                        Bundle requireArguments = this.fragment.requireArguments();
                        requireArguments.getClass();
                        // Looks up the parcelable stored under ARG_SELECTION. requireArguments
                        // throws if the fragment has no arguments.
                        Parcelable parcelable = (Parcelable) BundleHelpers.getParcelable(requireArguments, "ARG_SELECTION", GraphicalReservationSelectionInfo.class);
                        if (parcelable != null) {
                            selection = (GraphicalReservationSelectionInfo) parcelable;
                            impl.updateRememberedValue(selection);
                        } else {
                            // When the selection is missing, nothing is remembered. If fail
                            // returns, the lambda returns null instead of Unit.
                            Failures.fail("Required value was null.");
                            return null;
                        }
                    }
                    GraphicalReservationSelectionInfo info = (GraphicalReservationSelectionInfo) selection;
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), impl, 0);
                    int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
                    CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(impl, modifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = UiNodeSetters.constructor;
                    // Creates the column node on first composition or reuses it, then sets its
                    // measure policy, locals, key hash and modifier.
                    impl.startReusableNode();
                    if (impl.getInserting()) {
                        impl.createNode(constructor);
                    } else {
                        impl.useNode();
                    }
                    Updaters.set(impl, UiNodeSetters.setMeasurePolicy, measurePolicy);
                    Updaters.set(impl, UiNodeSetters.setLocalMap, locals);
                    Updaters.setCompositeKeyHash(impl, Integer.valueOf(keyHash), UiNodeSetters.setKeyHash);
                    Updaters.apply(impl, UiNodeSetters.assertion);
                    Updaters.set(impl, UiNodeSetters.setModifier, materialized);
                    // The fragment fills the column with the remembered selection.
                    this.fragment.SelectionInfoContent(info, impl, 8);
                    // Closes the column node opened above.
                    impl.endNode();
                } else {
                    // Unchanged input, so the previous output is kept.
                    impl.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer2 = (Composer) composerArg;
                int flags2 = (Integer) flagsArg;
                String str2 = GraphicalReservationInfoFragment.CLASS_NAME;
                boolean changed2 = (flags2 & 3) != 2;
                Composer impl2 = (Composer) composer2;
                if (impl2.shouldExecute(changed2, flags2 & 1)) {
                    // The outer column spaces its children 16 apart and fills the full width.
                    SpacedArrangement spacing = new SpacedArrangement(16.0f, true, new DispatchFunction2((byte) 0, 1));
                    Modifier fillWidth = SizeKt.fillMaxWidth(modifier, 1.0f);
                    Alignment.Horizontal start = Alignment.Companion.getStart();
                    MeasurePolicy measurePolicy2 = ColumnKt.columnMeasurePolicy(spacing, start, impl2, 6);
                    int keyHash2 = Long.hashCode(impl2.getCompositeKeyHashCode());
                    CompositionLocalMap locals2 = impl2.getCurrentCompositionLocalMap();
                    Modifier materialized2 = ComposedModifierKt.materializeModifier(impl2, fillWidth);
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor2 = UiNodeSetters.constructor;
                    impl2.startReusableNode();
                    if (impl2.getInserting()) {
                        impl2.createNode(constructor2);
                    } else {
                        impl2.useNode();
                    }
                    Updaters.set(impl2, UiNodeSetters.setMeasurePolicy, measurePolicy2);
                    Updaters.set(impl2, UiNodeSetters.setLocalMap, locals2);
                    Updaters.setCompositeKeyHash(impl2, Integer.valueOf(keyHash2), UiNodeSetters.setKeyHash);
                    Updaters.apply(impl2, UiNodeSetters.assertion);
                    Updaters.set(impl2, UiNodeSetters.setModifier, materialized2);
                    // The legend title, resolved from string resources and drawn in bold medium
                    // style.
                    TextComposables.Text(StringResources_androidKt.stringResource(StringResourceIds2.label_legend, impl2, 0), TextStyle2.TEXT_BOLD_MEDIUM, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, false, impl2, 48, 0, 65532);
                    // The inner column spaces its entries 8 apart, half the outer spacing, and has
                    // no width modifier.
                    MeasurePolicy measurePolicy3 = ColumnKt.columnMeasurePolicy(new SpacedArrangement(8.0f, true, new DispatchFunction2((byte) 0, 1)), start, impl2, 6);
                    int keyHash3 = Long.hashCode(impl2.getCompositeKeyHashCode());
                    CompositionLocalMap locals3 = impl2.getCurrentCompositionLocalMap();
                    Modifier materialized3 = ComposedModifierKt.materializeModifier(impl2, modifier);
                    impl2.startReusableNode();
                    if (impl2.getInserting()) {
                        impl2.createNode(constructor2);
                    } else {
                        impl2.useNode();
                    }
                    Updaters.set(impl2, UiNodeSetters.setMeasurePolicy, measurePolicy3);
                    Updaters.set(impl2, UiNodeSetters.setLocalMap, locals3);
                    Updater.setKeyHashAndInit(keyHash3, impl2, UiNodeSetters.setKeyHash, impl2, UiNodeSetters.assertion);
                    Updaters.set(impl2, UiNodeSetters.setModifier, materialized3);
                    // One entry per seat state, each with its own localized label. The call order
                    // here is the top-to-bottom order on screen.
                    this.fragment.SectionContent(StringResources_androidKt.stringResource(StringResourceIds2.graphical_reservation_seat_state_free, impl2, 0), SeatState.FREE, impl2, 48);
                    this.fragment.SectionContent(StringResources_androidKt.stringResource(StringResourceIds2.graphical_reservation_seat_state_selected, impl2, 0), SeatState.SELECTED, impl2, 48);
                    this.fragment.SectionContent(StringResources_androidKt.stringResource(StringResourceIds2.graphical_reservation_seat_state_reserved, impl2, 0), SeatState.RESERVED, impl2, 48);
                    this.fragment.SectionContent(StringResources_androidKt.stringResource(StringResourceIds2.graphical_reservation_seat_state_not_bookable, impl2, 0), SeatState.NOT_BOOKABLE, impl2, 48);
                    // The two endNode calls close the inner column and then the outer one,
                    // matching the two startReusableNode calls.
                    impl2.endNode();
                    impl2.endNode();
                } else {
                    impl2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
