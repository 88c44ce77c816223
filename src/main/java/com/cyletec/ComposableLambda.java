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
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.GuestPurchaseProcessViewModel;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.GuestPurchaseProcessViewModel$PurchaseState;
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
    public final Object first;
    public final Object second;
    public final int switchingField;

    /**
     * The selector comes last in this constructor and first in the other one. Callers have to use
     * the argument order of the overload they call.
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
     * The types of both arguments, and of first and second, depend on switchingField. A selector
     * that does not match the captured values fails with a ClassCastException at the first cast.
     * Every case returns Unit.INSTANCE except 3 and 14, which return the result of a measure or
     * create call.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchingField) {
            case 0:
                NumberPlateModel plateModel = (NumberPlateModel) this.first;
                TimeRangeClickHandler timeRangeClickHandler = (TimeRangeClickHandler) this.second;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                Composer composerImpl = (Composer) composer;
                // The low bit of the int and whether its two low bits differ from 2 go to the
                // check. When it returns false, the whole row is skipped and nothing below runs.
                if (!composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composerImpl.skipToGroupEnd();
                } else {
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    ShapeElevationElement shapeElevationElement = SizeModifiers.FILL;
                    // Each node below follows one fixed sequence. Compute the policy, hash and
                    // locals, materialize the modifier, open a reusable node, create it or reuse
                    // it, then set policy, locals, key hash, apply and modifier. The same order is
                    // used for every node in this class.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composerImpl, 54);
                    int rowHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier rowModifier = ComposedModifierKt.materializeModifier(composerImpl, shapeElevationElement);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = UiNodeSetters.constructor;
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    Function2 setPolicy = UiNodeSetters.setMeasurePolicy;
                    Updaters.set(composerImpl, setPolicy, rowPolicy);
                    Function2 setLocals = UiNodeSetters.setLocalMap;
                    Updaters.set(composerImpl, setLocals, rowLocals);
                    Function2 setHash = UiNodeSetters.setKeyHash;
                    Updaters.setKeyHash(composerImpl, Integer.valueOf(rowHash), setHash);
                    Updaters.apply(composerImpl, UiNodeSetters.assertion);
                    Function2 setModifier = UiNodeSetters.setModifier;
                    Updaters.set(composerImpl, setModifier, rowModifier);
                    Modifier paddedModifier = Paddings.symmetric(modifierCompanion, 16.0f, 12.0f);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(new SpacedArrangement(4.0f, true, new DispatchFunction2((byte) 0, 1)), Alignment.Companion.getStart(), composerImpl, 6);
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
                    Updater.setKeyHashAndInit(columnHash, composerImpl, setHash, composerImpl, UiNodeSetters.assertion);
                    Updaters.set(composerImpl, setModifier, columnModifier);
                    ComposeUi.text(plateModel.numberPlate, TextStyle2.TEXT_BOLD_MEDIUM, TestTagModifiers.testTag(modifierCompanion, "park_and_rail_offer_number_plate", composerImpl), 0, 0, 0, null, null, 0, 0, false, 0, 0, false, composerImpl, 48, 0, 65528);
                    String description = plateModel.description;
                    // A blank description becomes null, so that a single null check picks the
                    // group below.
                    if (description == null || StringsKt.isBlank(description)) {
                        description = null;
                    }
                    if (description == null) {
                        // The two branches use different group keys so the optional line keeps its
                        // own group. The keys differ only in the last digit and must stay
                        // distinct.
                        composerImpl.startReplaceGroup(1349612627);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(1349612628);
                        ComposeUi.text(description, TextStyle2.TEXT_SMALL, TestTagModifiers.testTag(modifierCompanion, "park_and_rail_offer_number_plate_description", composerImpl), ThemeColor.GRANITE_OR_GRAPHITE.asColor_WaAFU9c(composerImpl, 6), 0, 0, null, null, 0, 0, false, 0, 0, false, composerImpl, 48, 0, 65520);
                        composerImpl.endReplaceGroup();
                    }
                    // This closes the column. The ends at the bottom then close the box and the
                    // row in reverse order of opening. Each startReusableNode needs exactly one
                    // end(true).
                    composerImpl.endNode();
                    Modifier boxBaseModifier = CommonUtilsKt.fillModifier(modifierCompanion);
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(SwisspassAuth.BOX_ALIGNMENT, false);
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
                    int icPen = DrawableIds.ic_pen;
                    boolean handlerChanged = composerImpl.changed(timeRangeClickHandler);
                    Object openDialog = composerImpl.rememberedValue();
                    // The method reference is rebuilt only when the handler changed or nothing is
                    // remembered yet. Otherwise the remembered instance is reused on later passes.
                    if (handlerChanged || openDialog == Composer.Companion.getEmpty()) {
                        openDialog = new MethodReference(0, timeRangeClickHandler, TimeRangeClickHandler.class, "openSelectionDialog", "openSelectionDialog()V", 0, 12);
                        composerImpl.updateRememberedValue(openDialog);
                    }
                    ReferenceHandle openDialogReference = (ReferenceHandle) openDialog;
                    UiComponents.iconButton(TestTagModifiers.testTag(modifierCompanion, "park_and_rail_offer_edit_number_plate", composerImpl), icPen, 32.0f, false, 0L, 0L, (Function0) openDialogReference, composerImpl, 384, 56);
                    composerImpl.endNode();
                    composerImpl.endNode();
                }
                return Unit.INSTANCE;
            case 1:
                ScrollCallback onScrollChanged = (ScrollCallback) this.first;
                FloatRef last = (FloatRef) this.second;
                float floatValue = (Float) obj;
                // The callback runs before last is updated. Inside the callback, last still holds
                // the previous first value.
                onScrollChanged.onScroll(floatValue, (Float) obj2);
                last.element = floatValue;
                return Unit.INSTANCE;
            case 2:
                Function2 content = (Function2) this.first;
                WrappedIcon wrappedIcon = (WrappedIcon) this.second;
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                Composer composerImpl2 = (Composer) composer2;
                if (!composerImpl2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    composerImpl2.skipToGroupEnd();
                } else {
                    content.render(wrappedIcon, composerImpl2, 0);
                }
                return Unit.INSTANCE;
            case 3:
                LayoutPolicy receiver = (LayoutPolicy) this.first;
                Function2 wrappedContent = (Function2) this.second;
                SubcomposeScope subcompose = (SubcomposeScope) obj;
                ConstraintsHolder constraints = (ConstraintsHolder) obj2;
                WrapperProvider provider = new WrapperProvider(subcompose, constraints.value);
                // Selector 4 here points at the case that renders wrappedContent with the
                // provider. Renumbering the cases would break this.
                ComposableLambda providerContent = new ComposableLambda(4, wrappedContent, provider);
                // The subcomposed content is measured with the same constraint value that the
                // provider was built with.
                return receiver.measure(subcompose, subcompose.subcompose(ComposableLambdaKt.composableLambdaInstance(-431986394, true, providerContent), Unit.INSTANCE), constraints.value);
            case 4:
                Function2 content2 = (Function2) this.first;
                WrapperProvider wrapperProvider = (WrapperProvider) this.second;
                Composer composer3 = (Composer) obj;
                int intValue3 = (Integer) obj2;
                Composer composerImpl3 = (Composer) composer3;
                if (!composerImpl3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    composerImpl3.skipToGroupEnd();
                } else {
                    content2.render(wrapperProvider, composerImpl3, 0);
                }
                return Unit.INSTANCE;
            case 5:
                CarSharingItem item = (CarSharingItem) this.first;
                String key = (String) this.second;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                CarSharingComposables.itemRow(item, key, composer4, RecomposeScopeImplKt.updateChangedFlags(9));
                return Unit.INSTANCE;
            case 6:
                MeasureContext measureContext = (MeasureContext) this.first;
                o09 layoutDirection = (o09) this.second;
                int intValue4 = (Integer) obj;
                // Startable is checked first. An object that is also Attachable or a
                // ComposerRecord is only added to the registry. A ScopedFlowAdapter is skipped
                // entirely.
                if (obj2 instanceof Startable) {
                    ((StartableRegistry) measureContext.startables).add((Startable) obj2);
                } else if (!(obj2 instanceof ScopedFlowAdapter)) {
                    if (obj2 instanceof Attachable) {
                        // onChild runs before attach, so the child is reported with its index
                        // before measureContext sees it.
                        ComposeUi.onChild(layoutDirection, intValue4, obj2);
                        measureContext.attach((Attachable) obj2);
                    } else if (obj2 instanceof ComposerRecord) {
                        // A ComposerRecord is reported the same way as an Attachable, but it is
                        // started instead of attached.
                        ComposeUi.onChild(layoutDirection, intValue4, obj2);
                        ((ComposerRecord) obj2).start();
                    }
                }
                return Unit.INSTANCE;
            case 7:
                Modifier modifier = (Modifier) this.first;
                InvoiceSummaryDto invoice = (InvoiceSummaryDto) this.second;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                InvoiceComposables.invoiceSummary(modifier, invoice, composer5, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 8:
                Modifier rc = (Modifier) this.first;
                TravelerDto traveler = (TravelerDto) this.second;
                Composer composer6 = (Composer) obj;
                InvoiceComposables.travelerRow(rc, traveler, composer6, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 9:
                Wrapper3 wrapper3 = (Wrapper3) this.first;
                SlideView slideView = (SlideView) this.second;
                PointerState drag = (PointerState) obj;
                OffsetValue it = (OffsetValue) obj2;
                drag.getClass();
                // The drag is applied with a fixed offset of 0L. The incoming offset only goes to
                // the callback.
                DragHandling.drag(wrapper3, drag, 0L);
                EventSink callback = slideView.callback;
                // The callback is optional. With no callback the drag still happens and no
                // DurationHolder is sent.
                if (callback != null) {
                    callback.send(new DurationHolder(it.value));
                }
                return Unit.INSTANCE;
            case 10:
                GraphicalReservationInfoFragment placeFragment = (GraphicalReservationInfoFragment) this.first;
                GraphicalReservationSelectedPlaceInfo selectedPlaceInfo = (GraphicalReservationSelectedPlaceInfo) this.second;
                Composer observer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                String placeClassName = GraphicalReservationInfoFragment.CLASS_NAME;
                placeFragment.SelectedPlaceContent(selectedPlaceInfo, observer4, RecomposeScopeImplKt.updateChangedFlags(9));
                return Unit.INSTANCE;
            case 11:
                GraphicalReservationInfoFragment selectionFragment = (GraphicalReservationInfoFragment) this.first;
                GraphicalReservationSelectionInfo selectionInfo = (GraphicalReservationSelectionInfo) this.second;
                Composer selectionComposer = (Composer) obj;
                ((Integer) obj2).intValue();
                String selectionClassName = GraphicalReservationInfoFragment.CLASS_NAME;
                selectionFragment.SelectionInfoContent(selectionInfo, selectionComposer, RecomposeScopeImplKt.updateChangedFlags(9));
                return Unit.INSTANCE;
            case 12:
                GuestPurchaseProcessViewModel guestViewModel = (GuestPurchaseProcessViewModel) this.first;
                HostFragment guestFragment = (HostFragment) this.second;
                // Dialog result 1 and every result except 3 both reset the purchase state to
                // Started. Only 3 leaves the state alone and opens a browser.
                int bundleInt = TextUtils2.getBundleInt((String) obj, (Bundle) obj2, "KEY_ERROR_DIALOG_RESULT");
                GuestPurchaseProcessViewModel$PurchaseState.Started started = GuestPurchaseProcessViewModel$PurchaseState.Started.INSTANCE;
                if (bundleInt != 1) {
                    if (bundleInt != 3) {
                        guestViewModel.purchaseState.setValue(started);
                    } else {
                        String string = guestFragment.getString(UrlResourceIds.url_boncard);
                        // Surrounding whitespace is trimmed and all double quotes are removed
                        // before the scheme check. A quoted resource value therefore still yields
                        // a parsable URI.
                        String trimmed = StringsKt.trim(string).toString();
                        String url = StringsKt.replace(trimmed, "\"", "", false);
                        // Fall back to a scheme when the configured URL has none
                        if (!StringsKt.contains(url, "://", false)) {
                            url = "http://".concat(url);
                        }
                        guestFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    }
                } else {
                    guestViewModel.purchaseState.setValue(started);
                }
                return Unit.INSTANCE;
            case 13:
                MemoizedFunctionCache cache = (MemoizedFunctionCache) this.first;
                HolderCell holder = (HolderCell) this.second;
                Composer holderComposer = (Composer) obj;
                int intValue5 = (Integer) obj2;
                Composer holderComposerImpl = (Composer) holderComposer;
                if (!holderComposerImpl.shouldExecute((intValue5 & 3) != 2, intValue5 & 1)) {
                    holderComposerImpl.skipToGroupEnd();
                } else {
                    FieldSchema fieldSchema = (FieldSchema) cache.lookupFactory.invoke();
                    int index = holder.index;
                    Object holderKey = holder.key;
                    // Re-resolve the index when the cached one no longer points at the key
                    if (index >= fieldSchema.getSize() || !fieldSchema.getItem(index).equals(holderKey)) {
                        // When the key is no longer found, sizeOf returns -1. holder.index keeps
                        // its old value, and nothing is rendered in this pass.
                        index = fieldSchema.sizeOf(holderKey);
                        if (index != -1) {
                            holder.index = index;
                        }
                    }
                    if (index != -1) {
                        // Found and not-found use separate group keys. Both branches are closed by
                        // the single end(false) below.
                        holderComposerImpl.startReplaceGroup(-1664741271);
                        AppUtils4.renderContent(fieldSchema, cache.sourceFunction, index, holder.key, holderComposerImpl, 0);
                    } else {
                        holderComposerImpl.startReplaceGroup(-1668376610);
                    }
                    holderComposerImpl.endReplaceGroup();
                    boolean holderChanged = holderComposerImpl.changed(holder);
                    Object switchCallback = holderComposerImpl.rememberedValue();
                    // The callback is keyed on the holder, so a new holder gets a new callback.
                    if (holderChanged || switchCallback == Composer.Companion.getEmpty()) {
                        switchCallback = new SwitchCallback(holder, 21);
                        holderComposerImpl.updateRememberedValue(switchCallback);
                    }
                    ValidityTimeUtils.observeKey(holderKey, (Function1) switchCallback, holderComposerImpl);
                }
                return Unit.INSTANCE;
            case 14:
                MemoizedFunctionCache providerCache = (MemoizedFunctionCache) this.first;
                SourceFactory sourceFactory = (SourceFactory) this.second;
                // The provider wraps the cache and this subcompose scope, so each call builds a
                // fresh provider.
                return sourceFactory.create(new ItemListProvider(providerCache, (SubcomposeScope) obj), ((ConstraintsHolder) obj2).value);
            case 15:
                Function2 content3 = (Function2) this.first;
                VerticalWrappedIcon verticalWrappedIcon = (VerticalWrappedIcon) this.second;
                Composer composer7 = (Composer) obj;
                int intValue6 = (Integer) obj2;
                Composer composerImpl7 = (Composer) composer7;
                if (!composerImpl7.shouldExecute((intValue6 & 3) != 2, intValue6 & 1)) {
                    composerImpl7.skipToGroupEnd();
                } else {
                    content3.render(verticalWrappedIcon, composerImpl7, 0);
                }
                return Unit.INSTANCE;
            case 16:
                LoggedInPurchaseProcessViewModel loggedInViewModel = (LoggedInPurchaseProcessViewModel) this.first;
                HostFragment loggedInFragment = (HostFragment) this.second;
                // Only result 1 reruns the process. Any other result opens the payment method
                // selection dialog under its class name.
                if (TextUtils2.getBundleInt((String) obj, (Bundle) obj2, "KEY_ERROR_DIALOG_RESULT") == 1) {
                    loggedInViewModel.runProcess();
                } else {
                    String dialogName = PaymentMethodSelectionDialog.className;
                    FragmentUtils.addFragment(loggedInFragment, TabTransitionBase.create(PurchaseProcess2.changePaymentMethodRequestKey, null, false, 14), PaymentMethodSelectionDialog.className);
                }
                return Unit.INSTANCE;
            case 17:
                FloatRef value = (FloatRef) this.first;
                ScrollDeltaState deltaState = (ScrollDeltaState) this.second;
                float floatValue2 = (Float) obj;
                ((Float) obj2).floatValue();
                // Only the consumed part of the delta is added. value.element follows the accepted
                // position, not the raw input. For example, with a stored 10, an input of 15 and
                // consume(5) returning 3, it becomes 13.
                float delta = floatValue2 - value.element;
                float consumed = deltaState.delegate.consume(delta);
                value.element += consumed;
                return Unit.INSTANCE;
            case 18:
                Modifier modifier2 = (Modifier) this.first;
                String text = (String) this.second;
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                ParkRailComposables.infoText(modifier2, text, composer8, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 19:
                Modifier reservationModifier = (Modifier) this.first;
                ParkRailReservationDto reservation = (ParkRailReservationDto) this.second;
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                ParkRailComposables.reservationInfo(reservationModifier, reservation, composer9, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 20:
                String message = (String) this.first;
                Iterable list = (List) this.second;
                Composer composer10 = (Composer) obj;
                int intValue7 = (Integer) obj2;
                Composer composerImpl10 = (Composer) composer10;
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
                    String paymentText = StringResolver.stringResource(composerImpl10, StringResourceIds3.map_poi_parkandrail_payment);
                    TextStyle2 textStyle2 = TextStyle2.TEXT_SMALL;
                    long asColor_WaAFU9c = ThemeColor.GRANITE_OR_GRAPHITE.asColor_WaAFU9c(composerImpl10, 6);
                    // The payment label has 8 of bottom padding only. The rate rows below are
                    // spaced 16 apart.
                    ComposeUi.text(paymentText, textStyle2, Paddings.padding(modifierCompanion2, 0.0f, 0.0f, 0.0f, 8.0f, 7), asColor_WaAFU9c, 0, 0, null, null, 0, 0, false, 0, 0, false, composerImpl10, 432, 0, 65520);
                    MeasurePolicy rateColumnPolicy = ColumnKt.columnMeasurePolicy(new SpacedArrangement(16.0f, true, new DispatchFunction2((byte) 0, 1)), Alignment.Companion.getStart(), composerImpl10, 6);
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
                    // One replace group wraps the whole loop, so lists of different lengths share
                    // a single group. An empty list still opens and closes it.
                    composerImpl10.startReplaceGroup(-466938217);
                    Iterator rates = list.iterator();
                    while (rates.hasNext()) {
                        ParkRailComposables.priceRateRow((ParkRailPriceRateDto) rates.next(), composerImpl10, 8);
                    }
                    composerImpl10.endReplaceGroup();
                    composerImpl10.endNode();
                    // A null message gets an empty group under its own key. The spacer and banner
                    // appear only when a message is present.
                    if (message == null) {
                        composerImpl10.startReplaceGroup(2014699656);
                        composerImpl10.endReplaceGroup();
                    } else {
                        composerImpl10.startReplaceGroup(2014699657);
                        SpacerKt.Spacer(SizeModifiers.height(modifierCompanion2, 16.0f), composerImpl10, 0);
                        StatusMessageModel statusMessageModel = new StatusMessageModel(null, message, BannerStyle.INFORMATION, null);
                        Object messageCallback = composerImpl10.rememberedValue();
                        // This callback has no key, so it is created once and then reused for as
                        // long as it stays remembered.
                        if (messageCallback == Composer.Companion.getEmpty()) {
                            messageCallback = new DispatchFunction(4);
                            composerImpl10.updateRememberedValue(messageCallback);
                        }
                        StatusMessageComposables.statusMessage(statusMessageModel, null, 0, (Function1) messageCallback, composerImpl10, 1572872, 62);
                        composerImpl10.endReplaceGroup();
                    }
                    composerImpl10.endNode();
                }
                return Unit.INSTANCE;
            case 21:
                ParkAndRailLoggedInPurchaseProcessViewModel parkAndRailViewModel = (ParkAndRailLoggedInPurchaseProcessViewModel) this.first;
                ParkAndRailOfferFragment offerFragment = (ParkAndRailOfferFragment) this.second;
                // This mirrors the logged-in case. Result 1 runs the purchase process, and
                // anything else opens payment method selection with the park-and-rail request key.
                if (TextUtils2.getBundleInt((String) obj, (Bundle) obj2, "KEY_ERROR_DIALOG_RESULT") == 1) {
                    parkAndRailViewModel.runPurchaseProcess();
                } else {
                    String offerDialogName = PaymentMethodSelectionDialog.className;
                    FragmentUtils.addFragment(offerFragment, TabTransitionBase.create(ParkAndRailPurchaseProcess.changePaymentMethodRequestKey, null, false, 14), PaymentMethodSelectionDialog.className);
                }
                return Unit.INSTANCE;
            case 22:
                Modifier modifier3 = (Modifier) this.first;
                ParkingOccupancyDto occupancy = (ParkingOccupancyDto) this.second;
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                OccupancyComposables.occupancy(modifier3, occupancy, composer11, RecomposeScopeImplKt.updateChangedFlags(71));
                return Unit.INSTANCE;
            case 23:
                PaymentMethodAddFragment addFragment = (PaymentMethodAddFragment) this.first;
                PaymentMethodType method = (PaymentMethodType) this.second;
                // Only result 1 adds the chosen payment method. Every other result does nothing.
                if (TextUtils2.getBundleInt((String) obj, (Bundle) obj2, "KEY_ERROR_DIALOG_RESULT") == 1) {
                    String addClassName = PaymentMethodAddFragment.CLASS_NAME;
                    addFragment.getViewModel().addPaymentMethod(method, null);
                }
                return Unit.INSTANCE;
            case 24:
                ProviderLinkDto link = (ProviderLinkDto) this.first;
                TrackingClick trackingClick = (TrackingClick) this.second;
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                TripComposables.providerLink(link, trackingClick, composer12, RecomposeScopeImplKt.updateChangedFlags(65));
                return Unit.INSTANCE;
            case 25:
                PoiAttributeDto attribute = (PoiAttributeDto) this.first;
                String bikeSlotCapacityKey = (String) this.second;
                Composer composer13 = (Composer) obj;
                int intValue8 = (Integer) obj2;
                Composer composerImpl13 = (Composer) composer13;
                if (!composerImpl13.shouldExecute((intValue8 & 3) != 2, intValue8 & 1)) {
                    composerImpl13.skipToGroupEnd();
                } else {
                    String title = attribute.title;
                    String attributeValue = attribute.value;
                    // The capacity suffix is added only when the title equals the given key. For
                    // example, a value of "12" becomes "12 " followed by the resource text. Both
                    // branches get their own group key.
                    if (Intrinsics.areEqual(title, bikeSlotCapacityKey)) {
                        composerImpl13.startReplaceGroup(1387527488);
                        attributeValue = attributeValue + " " + StringResolver.stringResource(composerImpl13, StringResourceIds3.map_poi_bikeparking_capacity_place);
                    } else {
                        composerImpl13.startReplaceGroup(1387530137);
                    }
                    composerImpl13.endReplaceGroup();
                    TripComposables.attributeRow(title, attributeValue, composerImpl13, 0);
                }
                return Unit.INSTANCE;
            case 26:
                Modifier modifier4 = (Modifier) this.first;
                Function0 onClick = (Function0) this.second;
                Composer composer14 = (Composer) obj;
                UiComponents.showCrossIconButton(modifier4, onClick, composer14, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 27:
                tw6 paddings = (tw6) this.first;
                Function2 content4 = (Function2) this.second;
                Composer composer15 = (Composer) obj;
                int intValue9 = (Integer) obj2;
                Composer composerImpl15 = (Composer) composer15;
                if (!composerImpl15.shouldExecute((intValue9 & 3) != 2, intValue9 & 1)) {
                    composerImpl15.skipToGroupEnd();
                } else {
                    // The paddings object is applied as the padding of the column that holds
                    // content4.
                    Modifier paddingModifier = PaddingKt.padding(Modifier.Companion, paddings);
                    MeasurePolicy paddedColumnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl15, 0);
                    int paddedHash = Long.hashCode(composerImpl15.getCompositeKeyHashCode());
                    CompositionLocalMap paddedLocals = composerImpl15.getCurrentCompositionLocalMap();
                    Modifier paddedColumnModifier = ComposedModifierKt.materializeModifier(composerImpl15, paddingModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory3 = UiNodeSetters.constructor;
                    composerImpl15.startReusableNode();
                    if (composerImpl15.getInserting()) {
                        composerImpl15.createNode(nodeFactory3);
                    } else {
                        composerImpl15.useNode();
                    }
                    Updaters.set(composerImpl15, UiNodeSetters.setMeasurePolicy, paddedColumnPolicy);
                    Updaters.set(composerImpl15, UiNodeSetters.setLocalMap, paddedLocals);
                    Updaters.setKeyHash(composerImpl15, Integer.valueOf(paddedHash), UiNodeSetters.setKeyHash);
                    Updaters.apply(composerImpl15, UiNodeSetters.assertion);
                    Updaters.set(composerImpl15, UiNodeSetters.setModifier, paddedColumnModifier);
                    // content4 is called with flags 0 inside the column node. The node is closed
                    // right after.
                    content4.invoke(composerImpl15, 0);
                    composerImpl15.endNode();
                }
                return Unit.INSTANCE;
            case 28:
                FloatRef zero = (FloatRef) this.first;
                FloatFunction consume = (FloatFunction) this.second;
                float floatValue3 = (Float) obj;
                ((Float) obj2).floatValue();
                float current = zero.element;
                // The delta from the stored value goes through consume, and the result is added
                // back. For example, with a stored 2, an input of 7 and apply(5) returning 5, it
                // becomes 7. If apply returns 0, it stays at 2.
                zero.element = consume.apply(floatValue3 - current) + current;
                return Unit.INSTANCE;
            default:
                Function0 onDismissRequest = (Function0) this.first;
                Function0 confirmButtonClick = (Function0) this.second;
                Composer composer16 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Here and in the other delegating cases, the flags handed on are a fixed constant
                // and do not come from the incoming int.
                AnimationCopy.confirmDialog(onDismissRequest, confirmButtonClick, composer16, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
