/*
 * Renders several small Jetpack Compose UI pieces behind one two-argument function object, where
 * the int kind chooses the body and the two captured objects supply its data. The bodies cover a
 * number-plate row with an edit icon, a payment block listing price rates with an optional info
 * banner, a POI label/value line, and three that hand their captured pair to other composables.
 * Each call receives the Composer and a changed-flags int from the runtime. The inline bodies emit
 * layout nodes in strict start/set/end order, so nested children close before their siblings open.
 */
package com.cyletec;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick;
import ch.sbb.mobile.android.vnext.common.dto.timetable.ParkRailPriceRateDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.ParkRailReservationDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.ParkingOccupancyDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.PoiAttributeDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.ProviderLinkDto;
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType;
import ch.sbb.mobile.android.vnext.common.model.StatusMessageModel;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.graphical.GraphicalReservationSelectedPlaceInfo;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.graphical.GraphicalReservationSelectionInfo;
import ch.sbb.mobile.android.vnext.featureeasyride.dto.InvoiceSummaryDto;
import ch.sbb.mobile.android.vnext.featureeasyride.dto.TravelerDto;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.LoggedInPurchaseProcessViewModel;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.paymentprocess.ParkAndRailLoggedInPurchaseProcessViewModel;
import ch.sbb.mobile.android.vnext.main.profile.licenceplates.model.NumberPlateModel;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.text.StringsKt;

/**
 * Shared two-argument lambda; {@code switchingField} selects which body runs
 * with the two captured values.
 */
public final class ComposableLambda implements Function2 {
    /**
     * First captured value; its runtime type depends on switchingField, e.g. a NumberPlateModel
     * for kind 0 or a nullable message String for kind 20, and each case casts it unchecked.
     */
    public final Object first;
    /**
     * Second captured value, cast per kind like first; a wrong pairing of kind and types fails
     * with ClassCastException only when invoke runs.
     */
    public final Object second;
    /**
     * Kind selector read by invoke; only 0, 18, 19, 20, 24 and 25 have bodies here.
     */
    public final int switchingField;

    /**
     * Takes the kind as the last int argument, while the other constructor takes it first; both
     * fill the same three fields.
     */
    public ComposableLambda(Object obj, Object obj2, int i, int i2) {
        this.switchingField = i2;
        this.first = obj;
        this.second = obj2;
    }

    public ComposableLambda(int i, Object obj, Object obj2) {
        this.switchingField = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Called by the Compose runtime with obj as the Composer and obj2 as the boxed changed-flags
     * int; every branch that returns yields Unit.INSTANCE, so the result carries no data.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchingField) {
            case 0:
                NumberPlateModel plateModel = (NumberPlateModel) this.first;
                TimeRangeClickHandler timeRangeClickHandler = (TimeRangeClickHandler) this.second;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                Composer composerImpl = composer;
                // If the low two bits of the flags equal 2, the composer may skip. For example,
                // flags 2 give 2 & 3 = 2, which makes the first argument false and allows
                // skipping, while flags 1 give 1 & 3 = 1, so the body runs.
                if (!composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composerImpl.skipToGroupEnd();
                } else {
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    Modifier shapeElevationElement = SizeModifiers.fillMaxWidth;
                    // Outer row: children start at the left and are centred vertically; the row
                    // fills the width through SizeModifiers.fillMaxWidth.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composerImpl, 54);
                    // The composite key hash is folded from long to int for the node's key-hash
                    // setter.
                    int rowHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier rowModifier = ComposedModifierKt.materializeModifier(composerImpl, shapeElevationElement);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = UiNodeSetters.constructor;
                    // Node protocol: on first composition a node is built from the shared factory,
                    // and on recomposition the existing node is reused. The setters below must
                    // follow before any child is emitted.
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    Function2 setPolicy = UiNodeSetters.setMeasurePolicy;
                    // Policy, locals, key hash and modifier are written in that order for every
                    // node in this method; the assertion step sits between hash and modifier.
                    Updaters.set(composerImpl, setPolicy, rowPolicy);
                    Function2 setLocals = UiNodeSetters.setLocalMap;
                    Updaters.set(composerImpl, setLocals, rowLocals);
                    Function2 setHash = UiNodeSetters.setKeyHash;
                    Updaters.setKeyHash(composerImpl, Integer.valueOf(rowHash), setHash);
                    Updaters.apply(composerImpl, UiNodeSetters.assertion);
                    Function2 setModifier = UiNodeSetters.setModifier;
                    Updaters.set(composerImpl, setModifier, rowModifier);
                    // Inner column gets 16 horizontal and 12 vertical padding, with its children 4
                    // apart.
                    Modifier paddedModifier = Paddings.symmetric(modifierCompanion, 16.0f, 12.0f);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(4.0f), Alignment.Companion.getStart(), composerImpl, 6);
                    int columnHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposedModifierKt.materializeModifier(composerImpl, paddedModifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    Updaters.set(composerImpl, setPolicy, columnPolicy);
                    Updaters.set(composerImpl, setLocals, columnLocals);
                    // Combines the key-hash write and the assertion step that the outer row
                    // performs as two separate calls.
                    Updater.setKeyHashAndInit(columnHash, composerImpl, setHash, composerImpl, UiNodeSetters.assertion);
                    Updaters.set(composerImpl, setModifier, columnModifier);
                    // The plate text is always shown in bold, tagged so that UI tests can find it.
                    TextComposables.text(plateModel.getNumberPlate(), TextStyle2.TEXT_BOLD_MEDIUM, TestTagModifiers.testTag(modifierCompanion, "park_and_rail_offer_number_plate", composerImpl), 0, 0, 0, null, null, 0, 0, false, 0, 0, false, composerImpl, 48, 0, 65528);
                    String description = plateModel.getDescription();
                    // Blank descriptions collapse to null, so a description of "   " shows no
                    // second line, just as a missing one does.
                    if (description == null || StringsKt.isBlank(description)) {
                        description = null;
                    }
                    // Each branch opens a replace group with its own key, so the composer can swap
                    // content when the description appears or disappears.
                    if (description == null) {
                        composerImpl.startReplaceGroup(1349612627);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(1349612628);
                        TextComposables.text(description, TextStyle2.TEXT_SMALL, TestTagModifiers.testTag(modifierCompanion, "park_and_rail_offer_number_plate_description", composerImpl), ThemeColor.GRANITE_OR_GRAPHITE.asColor_WaAFU9c(composerImpl, 6), 0, 0, null, null, 0, 0, false, 0, 0, false, composerImpl, 48, 0, 65520);
                        composerImpl.endReplaceGroup();
                    }
                    // Closes the text column before the box opens, which makes the box a sibling
                    // inside the row rather than a child of the column.
                    composerImpl.endNode();
                    // Weight 1 with fill true makes the box take all remaining row width, and the
                    // centre-end alignment pushes the icon to the right edge.
                    Modifier boxBaseModifier = RowScopeInstance.INSTANCE.weight(modifierCompanion, 1.0f, true);
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenterEnd(), false);
                    int boxHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap boxLocals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier boxModifier = ComposedModifierKt.materializeModifier(composerImpl, boxBaseModifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    Updaters.set(composerImpl, setPolicy, boxPolicy);
                    Updaters.set(composerImpl, setLocals, boxLocals);
                    Updater.setKeyHashAndInit(boxHash, composerImpl, setHash, composerImpl, UiNodeSetters.assertion);
                    Updaters.set(composerImpl, setModifier, boxModifier);
                    int icPen = ch.sbb.mobile.android.vnext.R.drawable.ic_pen;
                    // The click lambda is rebuilt only when the handler instance changes or the
                    // remembered slot is still empty; otherwise the stored lambda is reused across
                    // recompositions.
                    boolean handlerChanged = composerImpl.changed(timeRangeClickHandler);
                    Object openDialog = composerImpl.rememberedValue();
                    if (handlerChanged || openDialog == Composer.Companion.getEmpty()) {
                        openDialog = (Function0) () -> {
                            timeRangeClickHandler.openSelectionDialog();
                            return Unit.INSTANCE;
                        };
                        composerImpl.updateRememberedValue(openDialog);
                    }
                    Function0 openDialogReference = (Function0) openDialog;
                    // Icon button of size 32 using the pen drawable; tapping it runs the
                    // remembered lambda, which calls openSelectionDialog on the captured handler.
                    UiComponents.showIconButton(TestTagModifiers.testTag(modifierCompanion, "park_and_rail_offer_edit_number_plate", composerImpl), icPen, 32.0f, false, 0L, 0L, openDialogReference, composerImpl, 384, 56);
                    composerImpl.endNode();
                    // The last two endNode calls close the box and then the row, matching the two
                    // nodes still open.
                    composerImpl.endNode();
                }
                return Unit.INSTANCE;
            // Kinds 18, 19 and 24 pass the captured pair to another composable with a constant
            // changed mask; this one shows a Modifier and text through infoText.
            case 18:
                Modifier modifier2 = (Modifier) this.first;
                String text = (String) this.second;
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                ParkRailComposables.infoText(modifier2, text, composer8, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Shows reservation details for the captured modifier and ParkRailReservationDto.
            case 19:
                Modifier reservationModifier = (Modifier) this.first;
                ParkRailReservationDto reservation = (ParkRailReservationDto) this.second;
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                ParkRailComposables.reservationInfo(reservationModifier, reservation, composer9, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Builds the payment block: a label, a column of price-rate rows, and an info banner
            // when the message is not null.
            case 20:
                String message = (String) this.first;
                Iterable list = (List) this.second;
                Composer composer10 = (Composer) obj;
                int intValue7 = (Integer) obj2;
                Composer composerImpl10 = composer10;
                // Uses the same skip test as kind 0.
                if (!composerImpl10.shouldExecute((intValue7 & 3) != 2, intValue7 & 1)) {
                    composerImpl10.skipToGroupEnd();
                } else {
                    MeasurePolicy outerColumnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl10, 0);
                    int outerHash = Long.hashCode(composerImpl10.getCompositeKeyHashCode());
                    CompositionLocalMap outerLocals = composerImpl10.getCurrentCompositionLocalMap();
                    Modifier.Companion modifierCompanion2 = Modifier.Companion;
                    Modifier outerModifier = ComposedModifierKt.materializeModifier(composerImpl10, modifierCompanion2);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory2 = UiNodeSetters.constructor;
                    composerImpl10.startReusableNode();
                    if (composerImpl10.getInserting()) {
                        composerImpl10.createNode(nodeFactory2);
                    } else {
                        composerImpl10.useNode();
                    }
                    Function2 setPolicy2 = UiNodeSetters.setMeasurePolicy;
                    Updaters.set(composerImpl10, setPolicy2, outerColumnPolicy);
                    Function2 setLocals2 = UiNodeSetters.setLocalMap;
                    Updaters.set(composerImpl10, setLocals2, outerLocals);
                    Function2 setHash2 = UiNodeSetters.setKeyHash;
                    Updaters.setKeyHash(composerImpl10, Integer.valueOf(outerHash), setHash2);
                    Updaters.apply(composerImpl10, UiNodeSetters.assertion);
                    Function2 setModifier2 = UiNodeSetters.setModifier;
                    Updaters.set(composerImpl10, setModifier2, outerModifier);
                    // The payment label is small, grey, and has 8 bottom padding before the rate
                    // list.
                    String paymentText = StringResources_androidKt.stringResource(StringResourceIds3.map_poi_parkandrail_payment, composerImpl10, 0);
                    TextStyle2 textStyle2 = TextStyle2.TEXT_SMALL;
                    long asColor_WaAFU9c = ThemeColor.GRANITE_OR_GRAPHITE.asColor_WaAFU9c(composerImpl10, 6);
                    TextComposables.text(paymentText, textStyle2, Paddings.padding(modifierCompanion2, 0.0f, 0.0f, 0.0f, 8.0f, 7), asColor_WaAFU9c, 0, 0, null, null, 0, 0, false, 0, 0, false, composerImpl10, 432, 0, 65520);
                    // Rates are spaced 16 apart. For three rates this gives three rows with two
                    // gaps, 32 in total; an empty list leaves this column with no children.
                    MeasurePolicy rateColumnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(16.0f), Alignment.Companion.getStart(), composerImpl10, 6);
                    int rateHash = Long.hashCode(composerImpl10.getCompositeKeyHashCode());
                    CompositionLocalMap rateLocals = composerImpl10.getCurrentCompositionLocalMap();
                    Modifier rateModifier = ComposedModifierKt.materializeModifier(composerImpl10, modifierCompanion2);
                    composerImpl10.startReusableNode();
                    if (composerImpl10.getInserting()) {
                        composerImpl10.createNode(nodeFactory2);
                    } else {
                        composerImpl10.useNode();
                    }
                    Updaters.set(composerImpl10, setPolicy2, rateColumnPolicy);
                    Updaters.set(composerImpl10, setLocals2, rateLocals);
                    Updater.setKeyHashAndInit(rateHash, composerImpl10, setHash2, composerImpl10, UiNodeSetters.assertion);
                    Updaters.set(composerImpl10, setModifier2, rateModifier);
                    // Wraps the loop in one replace group so that a list whose length changes
                    // between recompositions stays in its own slot range.
                    composerImpl10.startReplaceGroup(-466938217);
                    // The list must hold only ParkRailPriceRateDto items; each one is cast and
                    // drawn in iteration order.
                    Iterator rates = list.iterator();
                    while (rates.hasNext()) {
                        ParkRailComposables.priceRateRow((ParkRailPriceRateDto) rates.next(), composerImpl10, 8);
                    }
                    composerImpl10.endReplaceGroup();
                    // Closes the rate column so the optional banner is added to the outer column
                    // after it.
                    composerImpl10.endNode();
                    // Only null suppresses the banner; an empty or blank message still produces
                    // one.
                    if (message == null) {
                        composerImpl10.startReplaceGroup(2014699656);
                        composerImpl10.endReplaceGroup();
                    } else {
                        composerImpl10.startReplaceGroup(2014699657);
                        // A 16-high spacer separates the rate list from the banner.
                        SpacerKt.Spacer(SizeModifiers.height(modifierCompanion2, 16.0f), composerImpl10, 0);
                        StatusMessageModel statusMessageModel = new StatusMessageModel(null, message, BannerStyle.INFORMATION, null);
                        // The callback has no change key, so it is created once on first
                        // composition and then reused.
                        Object messageCallback = composerImpl10.rememberedValue();
                        if (messageCallback == Composer.Companion.getEmpty()) {
                            messageCallback = new DispatchFunction(4);
                            composerImpl10.updateRememberedValue(messageCallback);
                        }
                        // The banner uses INFORMATION style, with the captured message as its
                        // text.
                        StatusMessageComposables.statusMessage(statusMessageModel, null, 0, (Function1) messageCallback, composerImpl10, 1572872, 62);
                        composerImpl10.endReplaceGroup();
                    }
                    // Ends the outer column opened at the start of this branch.
                    composerImpl10.endNode();
                }
                return Unit.INSTANCE;
            // Renders the captured ProviderLinkDto through providerLink, along with its
            // tracking-click value.
            case 24:
                ProviderLinkDto link = (ProviderLinkDto) this.first;
                TrackingClick trackingClick = (TrackingClick) this.second;
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                TripComposables.providerLink(link, trackingClick, composer12, RecomposeScopeImplKt.updateChangedFlags(65));
                return Unit.INSTANCE;
            // Shows one POI attribute as a label and value, adding a capacity unit when the title
            // matches the captured key.
            case 25:
                PoiAttributeDto attribute = (PoiAttributeDto) this.first;
                String bikeSlotCapacityKey = (String) this.second;
                Composer composer13 = (Composer) obj;
                int intValue8 = (Integer) obj2;
                Composer composerImpl13 = composer13;
                if (!composerImpl13.shouldExecute((intValue8 & 3) != 2, intValue8 & 1)) {
                    composerImpl13.skipToGroupEnd();
                } else {
                    String title = attribute.getTitle();
                    String attributeValue = attribute.getValue();
                    // The null-safe equality check works even when title or key is null. For
                    // example, if the value is "12", the text becomes "12", a space, and the
                    // localized capacity-place string.
                    if (Intrinsics.areEqual(title, bikeSlotCapacityKey)) {
                        composerImpl13.startReplaceGroup(1387527488);
                        attributeValue = attributeValue + " " + StringResources_androidKt.stringResource(StringResourceIds3.map_poi_bikeparking_capacity_place, composerImpl13, 0);
                    } else {
                        composerImpl13.startReplaceGroup(1387530137);
                    }
                    // A single endReplaceGroup closes whichever of the two keyed groups was
                    // started above.
                    composerImpl13.endReplaceGroup();
                    // Called in both branches, so the line is drawn whether or not the unit was
                    // appended.
                    TripComposables.showLabelValue(title, attributeValue, composerImpl13, 0);
                }
                return Unit.INSTANCE;
            // Any kind without a case reaches this point; construction does not check the kind, so
            // the failure appears only on the first invoke.
            default:
                // The other kinds (built by no file of the build or the whole set) stand in
                // ComposableLambdaLibrary.
                throw new IllegalStateException("ComposableLambda kind " + this.switchingField + " is in ComposableLambdaLibrary");
        }
    }
}
