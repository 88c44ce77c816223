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
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.text.StringsKt;

/**
 * Shared two-argument lambda; {@code switchingField} selects which body runs
 * with the two captured values.
 */
/**
 * The kinds of ComposableLambda that no file of the build or the whole set builds (the set builds 0, 18, 19, 20, 24, 25), moved out as they stand.
 * Out of the build (library half of ComposableLambda).
 */
final class ComposableLambdaLibrary implements Function2 {
    public final Object first;
    public final Object second;
    public final int switchingField;

    ComposableLambdaLibrary(Object obj, Object obj2, int i, int i2) {
        this.switchingField = i2;
        this.first = obj;
        this.second = obj2;
    }

    ComposableLambdaLibrary(int i, Object obj, Object obj2) {
        this.switchingField = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchingField) {
            // The kinds of ComposableLambda that no file of the build or the whole set builds (the set builds 0, 18, 19, 20, 24, 25), moved out as they stand.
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
                Function3 content = (Function3) this.first;
                WrappedIcon wrappedIcon = (WrappedIcon) this.second;
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                Composer composerImpl2 = (Composer) composer2;
                if (!composerImpl2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    composerImpl2.skipToGroupEnd();
                } else {
                    content.invoke(wrappedIcon, composerImpl2, 0);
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
                Function3 content2 = (Function3) this.first;
                WrapperProvider wrapperProvider = (WrapperProvider) this.second;
                Composer composer3 = (Composer) obj;
                int intValue3 = (Integer) obj2;
                Composer composerImpl3 = (Composer) composer3;
                if (!composerImpl3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    composerImpl3.skipToGroupEnd();
                } else {
                    content2.invoke(wrapperProvider, composerImpl3, 0);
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
                Function3 content3 = (Function3) this.first;
                VerticalWrappedIcon verticalWrappedIcon = (VerticalWrappedIcon) this.second;
                Composer composer7 = (Composer) obj;
                int intValue6 = (Integer) obj2;
                Composer composerImpl7 = (Composer) composer7;
                if (!composerImpl7.shouldExecute((intValue6 & 3) != 2, intValue6 & 1)) {
                    composerImpl7.skipToGroupEnd();
                } else {
                    content3.invoke(verticalWrappedIcon, composerImpl7, 0);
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
