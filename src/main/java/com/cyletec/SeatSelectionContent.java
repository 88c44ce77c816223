package com.cyletec;

import android.os.Bundle;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.graphical.GraphicalReservationSelectionInfo;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Composable body for the graphical reservation screen. Kind 0 renders the selection summary; any
 * other kind renders the seat-state legend.
 */
public final class SeatSelectionContent implements Function2 {
    public final int kind;
    public final GraphicalReservationInfoFragment fragment;

    public SeatSelectionContent(GraphicalReservationInfoFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Compose calls this with the composer and its change flags.
     */
    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Unit unit = Unit.INSTANCE;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        switch (this.kind) {
            case 0:
                Observer4 composer = (Observer4) composerArg;
                int flags = (Integer) flagsArg;
                String str = GraphicalReservationInfoFragment.CLASS_NAME;
                // A low-bit pair other than 2 counts as changed; shouldExecute then decides
                // between running the body and skipping to the group end.
                boolean changed = (flags & 3) != 2;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldExecute(flags & 1, changed)) {
                    // On first composition the slot is EMPTY. The selection is read from the
                    // arguments once and remembered, so recompositions skip the bundle.
                    Object selection = impl.rememberedValue();
                    if (selection == ComposerCompanion.EMPTY) {
                        Bundle requireArguments = this.fragment.requireArguments();
                        requireArguments.getClass();
                        // Requires an ARG_SELECTION parcelable of type
                        // GraphicalReservationSelectionInfo in the fragment arguments.
                        Parcelable parcelable = (Parcelable) BundleHelpers.getParcelable(requireArguments, "ARG_SELECTION", GraphicalReservationSelectionInfo.class);
                        if (parcelable != null) {
                            selection = (GraphicalReservationSelectionInfo) parcelable;
                            impl.updateRememberedValue(selection);
                        } else {
                            // A missing selection goes to Failures.fail, and the lambda returns
                            // null instead of Unit.
                            Failures.fail("Required value was null.");
                            return null;
                        }
                    }
                    GraphicalReservationSelectionInfo info = (GraphicalReservationSelectionInfo) selection;
                    // Plain column, top-aligned and start-aligned, with no spacing.
                    ColumnMeasurePolicy measurePolicy = Columns.columnMeasurePolicy(Arrangements.TOP, Alignments.START, impl, 0);
                    int keyHash = Long.hashCode(impl.compoundKeyHash);
                    CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifiers.materialize(impl, modifier);
                    ComposeUiNode.Companion.getClass();
                    NodeConstructor constructor = ComposeUiNodeCompanion.CONSTRUCTOR;
                    impl.startReusableNode();
                    // A new node is created only while inserting; otherwise the existing node at
                    // this slot is reused.
                    if (impl.inserting) {
                        impl.createNode(constructor);
                    } else {
                        impl.useNode();
                    }
                    Updaters.set(impl, ComposeUiNodeCompanion.SET_MEASURE_POLICY, measurePolicy);
                    Updaters.set(impl, ComposeUiNodeCompanion.SET_COMPOSITION_LOCALS, locals);
                    Updaters.setCompositeKeyHash(impl, Integer.valueOf(keyHash), ComposeUiNodeCompanion.SET_COMPOSITE_KEY_HASH);
                    Updaters.apply(impl, ComposeUiNodeCompanion.NODE_CHECK);
                    Updaters.set(impl, ComposeUiNodeCompanion.SET_MODIFIER, materialized);
                    this.fragment.SelectionInfoContent(info, impl, 8);
                    // Closes the node opened by startReusableNode; every start must be matched by
                    // one end.
                    impl.end(true);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            default:
                Observer4 composer2 = (Observer4) composerArg;
                int flags2 = (Integer) flagsArg;
                String str2 = GraphicalReservationInfoFragment.CLASS_NAME;
                boolean changed2 = (flags2 & 3) != 2;
                ComposerImpl impl2 = (ComposerImpl) composer2;
                if (impl2.shouldExecute(flags2 & 1, changed2)) {
                    // Outer column with 16 between the heading and the list, filling the width.
                    SpacedArrangement spacing = new SpacedArrangement(16.0f, true, new DispatchFunction2((byte) 0, 1));
                    Modifier fillWidth = LayoutModifiers.fillMaxWidth(modifier);
                    HorizontalAlignment start = Alignments.START;
                    ColumnMeasurePolicy measurePolicy2 = Columns.columnMeasurePolicy(spacing, start, impl2, 6);
                    int keyHash2 = Long.hashCode(impl2.compoundKeyHash);
                    CompositionLocalMap locals2 = impl2.getCurrentCompositionLocalMap();
                    Modifier materialized2 = ComposedModifiers.materialize(impl2, fillWidth);
                    ComposeUiNode.Companion.getClass();
                    NodeConstructor constructor2 = ComposeUiNodeCompanion.CONSTRUCTOR;
                    impl2.startReusableNode();
                    if (impl2.inserting) {
                        impl2.createNode(constructor2);
                    } else {
                        impl2.useNode();
                    }
                    Updaters.set(impl2, ComposeUiNodeCompanion.SET_MEASURE_POLICY, measurePolicy2);
                    Updaters.set(impl2, ComposeUiNodeCompanion.SET_COMPOSITION_LOCALS, locals2);
                    Updaters.setCompositeKeyHash(impl2, Integer.valueOf(keyHash2), ComposeUiNodeCompanion.SET_COMPOSITE_KEY_HASH);
                    Updaters.apply(impl2, ComposeUiNodeCompanion.NODE_CHECK);
                    Updaters.set(impl2, ComposeUiNodeCompanion.SET_MODIFIER, materialized2);
                    TextComposables.Text(ResourceStrings.stringResource(impl2, StringResourceIds2.label_legend), TextStyle2.TEXT_BOLD_MEDIUM, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, false, impl2, 48, 0, 65532);
                    // Inner column with 8 between rows, holding the four seat states.
                    ColumnMeasurePolicy measurePolicy3 = Columns.columnMeasurePolicy(new SpacedArrangement(8.0f, true, new DispatchFunction2((byte) 0, 1)), start, impl2, 6);
                    int keyHash3 = Long.hashCode(impl2.compoundKeyHash);
                    CompositionLocalMap locals3 = impl2.getCurrentCompositionLocalMap();
                    Modifier materialized3 = ComposedModifiers.materialize(impl2, modifier);
                    impl2.startReusableNode();
                    if (impl2.inserting) {
                        impl2.createNode(constructor2);
                    } else {
                        impl2.useNode();
                    }
                    Updaters.set(impl2, ComposeUiNodeCompanion.SET_MEASURE_POLICY, measurePolicy3);
                    Updaters.set(impl2, ComposeUiNodeCompanion.SET_COMPOSITION_LOCALS, locals3);
                    ComposeNodes.updateKeyHash(keyHash3, impl2, ComposeUiNodeCompanion.SET_COMPOSITE_KEY_HASH, impl2, ComposeUiNodeCompanion.NODE_CHECK);
                    Updaters.set(impl2, ComposeUiNodeCompanion.SET_MODIFIER, materialized3);
                    // The order of these rows is the legend order: free, selected, reserved, not
                    // bookable.
                    this.fragment.SectionContent(ResourceStrings.stringResource(impl2, StringResourceIds2.graphical_reservation_seat_state_free), SeatState.FREE, impl2, 48);
                    this.fragment.SectionContent(ResourceStrings.stringResource(impl2, StringResourceIds2.graphical_reservation_seat_state_selected), SeatState.SELECTED, impl2, 48);
                    this.fragment.SectionContent(ResourceStrings.stringResource(impl2, StringResourceIds2.graphical_reservation_seat_state_reserved), SeatState.RESERVED, impl2, 48);
                    this.fragment.SectionContent(ResourceStrings.stringResource(impl2, StringResourceIds2.graphical_reservation_seat_state_not_bookable), SeatState.NOT_BOOKABLE, impl2, 48);
                    // Two ends are needed here: the first closes the inner column node, the second
                    // the outer one.
                    impl2.end(true);
                    impl2.end(true);
                } else {
                    impl2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
