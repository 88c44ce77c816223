package com.cyletec;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import androidx.core.os.BundleCompat;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.dto.easyride.TicketInfoV4Dto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.CarSharingCategoryAvailabilityDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.OpeningHintDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.ParkRailPriceRateDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.ParkRailReservationDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.PricingModelDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.ProviderActionLinkDto;
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType;
import ch.sbb.mobile.android.vnext.common.model.map.MapPoiType;
import ch.sbb.mobile.android.vnext.common.state.ViewState;
import ch.sbb.mobile.android.vnext.featureeasyride.dto.TravelerDto;
import ch.sbb.mobile.android.vnext.main.profile.licenceplates.model.NumberPlateModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.viewbinding.ViewBinding;
import androidx.compose.runtime.saveable.SaverScope;

/**
 * The library half of CallbackDispatcher (its kind 5, a Compose runtime remember/forget dispatcher; kind
 * 10, a Compose pointer-drag offset lambda; kind 17, a Compose listSaver save lambda; and the default
 * branch, the Recomposer's apply observer),
 * moved out of it as it stands; nothing in the app builds these kinds, so this file stays out of the build.
 * Kinds 2, 4, 8, 9, 25 and 27 (app composables and fragment-result listeners that no file in the
 * tree builds this callback for) are moved here the same way.
 */
final class CallbackDispatcherLibrary implements Function2 {
    public final int kind;
    public final Object target;

    public CallbackDispatcherLibrary(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        Object result = null;
        // index is used only by the kind 17 loop. result stays null unless kind 17 gets an empty
        // list or the default branch obtains a continuation.
        int index = 0;
        switch (kind) {
            // Moved as it stands: only EasyRideOnboardingPermissionsFragment built it, and that fragment is out of the build.
            case 11:
                {
                    EasyRideOnboardingPermissionsFragment fragment = (EasyRideOnboardingPermissionsFragment) this.target;
                    String requestKey = (String) first;
                    Bundle bundle = (Bundle) second;
                    String className = EasyRideOnboardingPermissionsFragment.CLASS_NAME;
                    // Result 1 opens the system Bluetooth settings screen, and other results do
                    // nothing.
                    if (TextUtils2.getBundleInt(requestKey, bundle, "KEY_ERROR_DIALOG_RESULT") == 1) {
                        fragment.startActivity(new Intent("android.settings.BLUETOOTH_SETTINGS"));
                    }
                    return Unit.INSTANCE;
                }
            // Moved as they stand: kinds that no file of the build or of the whole set builds.
            case 1:
                {
                    TravelerSelectionFragment fragment = (TravelerSelectionFragment) this.target;
                    String requestKey = (String) first;
                    Bundle bundle = (Bundle) second;
                    String tag = TravelerSelectionFragment.TAG;
                    int dialogResult = TextUtils2.getBundleInt(requestKey, bundle, "KEY_SIMPLE_DIALOG_RESULT");
                    // Save publishes the travelcard selection under the caller's request code,
                    // then navigates back. Discard navigates back without a result. Any other
                    // result keeps the screen open.
                    if (dialogResult == StringResourceIds3.save) {
                        // A missing argument falls back to an empty request code.
                        String requestCode = fragment.requireArguments().getString("ARG_REQUEST_CODE", "");
                        requestCode.getClass();
                        Bundle resultBundle = new Bundle();
                        resultBundle.putParcelable("RESULT_KEY_INTERNATIONAL_TRAVELCARD",
                                (Parcelable) fragment.getViewModel().travelcardForm.selection.getValue());
                        FragmentUtils.setFragmentResult(resultBundle, fragment, requestCode);
                        BaseBindingFragment.navigateBack(fragment);
                    } else if (dialogResult == StringResourceIds3.discard) {
                        BaseBindingFragment.navigateBack(fragment);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    PlateSelectionDialog dialog = (PlateSelectionDialog) this.target;
                    String requestKey = (String) first;
                    Bundle bundle = (Bundle) second;
                    String className = PlateSelectionDialog.CLASS_NAME;
                    requestKey.getClass();
                    bundle.getClass();
                    NumberPlateModel model = (NumberPlateModel) (Parcelable) BundleCompat.getParcelable(bundle,
                            "RESULT_KEY_SAVED_PLATE", NumberPlateModel.class);
                    if (model != null) {
                        dialog.selectPlate(model);
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    PurchaseConfirmationDialogFragment2 fragment = (PurchaseConfirmationDialogFragment2) this.target;
                    String requestKey = (String) first;
                    Bundle bundle = (Bundle) second;
                    requestKey.getClass();
                    bundle.getClass();
                    // Any result for this request finishes with FALSE, whatever the bundle holds.
                    fragment.finishWithResult(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    RouteFragment fragment = (RouteFragment) this.target;
                    String requestKey = (String) first;
                    Bundle bundle = (Bundle) second;
                    int defaultOffset = RouteFragment.DEFAULT_OFFSET;
                    requestKey.getClass();
                    bundle.getClass();
                    // Any result requests fine location again, and the bundle content is not read.
                    fragment.locationPermission.request("android.permission.ACCESS_FINE_LOCATION");
                    return Unit.INSTANCE;
                }
            case 13:
                GuestProfileDialog.onBirthdateResult((GuestProfileDialog) this.target, (String) first, (Bundle) second);
                return Unit.INSTANCE;
            case 15:
                {
                    JourneyInformationFragment fragment = (JourneyInformationFragment) this.target;
                    String requestKey = (String) first;
                    Bundle bundle = (Bundle) second;
                    String headerInfoKey = JourneyInformationFragment.headerInfoKey;
                    // Only result 1 triggers a refresh, and other results leave the screen as it
                    // is.
                    if (TextUtils2.getBundleInt(requestKey, bundle, "KEY_ERROR_DIALOG_RESULT") == 1) {
                        fragment.getViewModel().refresh(true, false);
                    }
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    MapDialogFragment fragment = (MapDialogFragment) this.target;
                    String requestKey = (String) first;
                    Bundle bundle = (Bundle) second;
                    String className = MapDialogFragment.CLASS_NAME;
                    requestKey.getClass();
                    bundle.getClass();
                    fragment.locationPermissionRequester.request("android.permission.ACCESS_FINE_LOCATION");
                    return Unit.INSTANCE;
                }
            case 21:
                NotificationSettingsFragment.onErrorDialogResult((NotificationSettingsFragment) this.target, (String) first,
                        (Bundle) second);
                return Unit.INSTANCE;
            case 23:
                {
                    ParkRailPriceRateDto priceRate = (ParkRailPriceRateDto) this.target;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    ParkRailComposables.PriceRateItem(priceRate, composer, RecomposeScopeImplKt.updateChangedFlags(9));
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    PoiDetailFragment fragment = (PoiDetailFragment) this.target;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    String className = PoiDetailFragment.className;
                    fragment.renderContent(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 28:
            case 5:
                {
                    // The Integer argument is only null-checked. second may match several of the
                    // three types, and each match is handled on its own.
                    MeasureContext context = (MeasureContext) this.target;
                    ((Integer) first).getClass();
                    if (second instanceof Startable) {
                        Startable startable = (Startable) second;
                        ObjectHashSet pending = (ObjectHashSet) context.pendingStartables;
                        // The pending set is created on the first Startable this context sees.
                        if (pending == null) {
                            ObjectHashSet defaultSet = Constants3.DEFAULT_ZERO;
                            pending = new ObjectHashSet();
                            context.pendingStartables = pending;
                        }
                        // Every Startable is both recorded as pending and queued.
                        pending.insertUnchecked(startable);
                        ((StartableQueue) context.startableQueue).enqueue(startable);
                    }
                    if (second instanceof RecyclableNode) {
                        context.recycle((RecyclableNode) second);
                    }
                    if (second instanceof ComposerRecord) {
                        ((ComposerRecord) second).dispose();
                    }
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    Function2 producer = (Function2) this.target;
                    Scope scope = (Scope) first;
                    // Null items are allowed. A non-null item the registry can't save throws
                    // IllegalArgumentException naming its index. Without a registry every item
                    // passes.
                    List list = (List) producer.invoke(scope, second);
                    int size = list.size();
                    for (; index < size; index++) {
                        Object item = list.get(index);
                        if (item != null) {
                            SaveRegistry registry = scope.registry;
                            if (registry != null && !registry.canBeSaved(item)) {
                                String message = "item at index " + index + " can't be saved: " + item;
                                throw new IllegalArgumentException(message.toString());
                            }
                        }
                    }
                    // An empty list becomes null. Otherwise a new ArrayList copy is returned, so
                    // later changes to the producer's list don't reach it.
                    return !list.isEmpty() ? new ArrayList<>(list) : result;
                }
            case 10:
                {
                    SlideView view = (SlideView) this.target;
                    PointerState pointer = (PointerState) first;
                    OffsetValue offset = (OffsetValue) second;
                    pointer.getClass();
                    long position = pointer.position;
                    // Only pointers accepted by view.scope are handled. isActive makes sure
                    // FetchPagesContinuation is launched at most once, after the channel exists.
                    if ((Boolean) view.scope.invoke(pointer)) {
                        if (!view.isActive) {
                            if (view.callback == null) {
                                view.callback = AppUtils3.createChannel(Integer.MAX_VALUE, 6, null);
                            }
                            view.isActive = true;
                            BuildersKt.launch(view.getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                    new FetchPagesContinuation(view, null));
                        }
                        long packedOffset = offset.packedValue;
                        // Both halves of the packed longs hold float bits: x in the high word, y in the low word.
                        float signumX = Math.signum(Float.intBitsToFloat((int) (position >> 32)));
                        float signumY = Math.signum(Float.intBitsToFloat((int) (position & 0xffffffffL)));
                        // Each axis takes the offset's magnitude with the sign of the position.
                        // For example, position x -3 and offset x 5 give -5, and a zero position
                        // component gives 0.
                        float x = Float.intBitsToFloat((int) (packedOffset >> 32)) * signumX;
                        float y = Float.intBitsToFloat((int) (packedOffset & 0xffffffffL)) * signumY;
                        long xBits = Float.floatToRawIntBits(x);
                        // The adjusted offset is repacked with x in the high word and y in the low
                        // word before it is passed to OffsetValue.subtract with position.
                        long delta = OffsetValue.subtract(position, Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32);
                        EventChannel channel = view.callback;
                        if (channel != null) {
                            channel.offer(new DurationHolder2(delta));
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Receives the changed states and the snapshot. Changes are collected only
                    // while runState is at or after Idle, and in earlier states they are dropped.
                    ComposeViewHolder holder = (ComposeViewHolder) this.target;
                    Set set = (Set) first;
                    AbstractSnapshot snapshot = (AbstractSnapshot) second;
                    // The lock covers collecting and deriving the continuation. The continuation
                    // is resumed only after the lock is released.
                    synchronized (holder.stateLock) {
                        if (((WorkerState) holder.runState.getValue()).compareTo(WorkerState.Idle) >= 0) {
                            ObjectHashSet changedStates = holder.changedStates;
                            if (set instanceof ScatterSetWrapper) {
                                ObjectHashSet backingSet = ((ScatterSetWrapper) set).backingSet;
                                Object[] elements = backingSet.elements;
                                long[] metadata = backingSet.metadata;
                                // This is the index of the last group scanned. A metadata array
                                // shorter than 2 longs scans nothing.
                                int lastGroup = metadata.length - 2;
                                if (lastGroup >= 0) {
                                    int group = 0;
                                    // Each metadata long holds eight control bytes; a byte below 0x80 marks a used slot.
                                    while (true) {
                                        long controlBytes = metadata[group];
                                        // A group without any used slot is skipped without
                                        // scanning its bytes.
                                        if ((~controlBytes << 7 & controlBytes & 0x8080808080808080L) != -9187201950435737472L) {
                                            // Earlier groups scan 8 slots and the last group scans
                                            // 7. For example, with lastGroup 2, group 0 gives 8
                                            // and group 2 gives 7.
                                            int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                            for (int slot = 0; slot < slotCount; slot++) {
                                                // The low byte describes the current slot, and the
                                                // shift below moves to the next one.
                                                if ((0xffL & controlBytes) < 128L) {
                                                    Object element = elements[(group << 3) + slot];
                                                    // AtomicFlagsBase elements are kept only with flag 1
                                                    // set, and every other element is kept.
                                                    if (!(element instanceof AtomicFlagsBase)
                                                            || ((AtomicFlagsBase) element).hasFlag(1)) {
                                                        changedStates.add(element);
                                                    }
                                                }
                                                controlBytes >>= 8;
                                            }
                                            // Only the last group scans fewer than 8 slots, so the
                                            // scan ends after it.
                                            if (slotCount != 8) {
                                                break;
                                            }
                                        }
                                        if (group == lastGroup) {
                                            break;
                                        }
                                        group++;
                                    }
                                }
                            } else {
                                // Other sets get the same filter by plain iteration.
                                for (Object element : set) {
                                    if (element instanceof AtomicFlagsBase && !((AtomicFlagsBase) element).hasFlag(1)) {
                                        continue;
                                    }
                                    changedStates.add(element);
                                }
                            }
                            result = holder.deriveContinuation();
                        }
                    }
                    if (result != null) {
                        Unit unit = Unit.INSTANCE;
                        ((Continuation) result).resumeWith(unit);
                    }
                    return Unit.INSTANCE;
                }
            // Moved as it stands: FeedbackFormFragment (abstract, no subclass in the tree) is out, and
            // nothing builds kind 12.
            case 12:
                {
                    FeedbackFormFragment fragment = (FeedbackFormFragment) this.target;
                    // Any answer other than delete clears pendingDeletion.
                    if (TextUtils2.getBundleInt((String) first, (Bundle) second, "KEY_SIMPLE_DIALOG_RESULT") == ch.sbb.mobile.android.vnext.R.string.delete) {
                        fragment.getViewModel().confirmDelete();
                    } else {
                        fragment.getViewModel().pendingDeletion = null;
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    CarSharingCategoryAvailabilityDto availability = (CarSharingCategoryAvailabilityDto) this.target;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    CarSharingCategoryAvailabilityRowComposableKt.CategoryAvailabilityRow(availability, composer,
                            RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    GraphicalReservationContent content = (GraphicalReservationContent) this.target;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    content.Spacer(composer, RecomposeScopeImplKt.updateChangedFlags(7));
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    TravelerDto traveler = (TravelerDto) this.target;
                    Composer composerArg = (Composer) first;
                    int changed = (Integer) second;
                    // shouldRun is false only when the low two bits equal 2. For example, changed
                    // 6 gives false with force bit 0, and changed 7 gives true with force bit 1.
                    boolean shouldRun = (changed & 3) != 2;
                    int forceBit = changed & 1;
                    Composer composer = (Composer) composerArg;
                    if (composer.shouldExecute(shouldRun, forceBit)) {
                        Modifier modifier = SemanticsTags.withTag(
                                Paddings.padding(Modifier.Companion, 16.0F, 0.0F, 0.0F, 0.0F, 14),
                                "travelerName", composer);
                        TextComposables.text(traveler.travelerName, TextStyle2.TEXT_BOLD_MEDIUM, modifier, 0L, 0L, 0L,
                                null, null, 0L, 0, false, 0, 0, false, composer, 48, 0, 65528);
                        TicketInfoV4Dto ticketInfo = traveler.ticketInfo;
                        if (ticketInfo != null) {
                            List existingTickets = ticketInfo.existingTickets;
                            List existingSeasonTickets = ticketInfo.existingSeasonTickets;
                            // Each branch opens and closes its own replace group, so the group
                            // structure stays balanced whether the lists are empty or not.
                            composer.startReplaceGroup(-1597518574);
                            if (!existingSeasonTickets.isEmpty()) {
                                composer.startReplaceGroup(-1597470710);
                                CommonImage.renderExistingSeasonTickets(existingSeasonTickets, composer, 0);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(-1597377493);
                                composer.endReplaceGroup();
                            }
                            if (CollectionUtils5.hasItems(existingTickets)) {
                                composer.startReplaceGroup(-1597320484);
                                CommonImage.renderExistingTickets(existingTickets, composer, 0);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(-1597244565);
                                composer.endReplaceGroup();
                            }
                            // New tickets are always rendered when ticketInfo is present, after
                            // the two optional sections.
                            CommonImage.renderNewTickets(ticketInfo.tickets, composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1597187029);
                            composer.endReplaceGroup();
                        }
                    } else {
                        // When shouldExecute declines, the previous content of the group is
                        // skipped rather than emitted again.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    DepartureTableDetailFragment fragment = (DepartureTableDetailFragment) this.target;
                    String requestKey = (String) first;
                    Bundle bundle = (Bundle) second;
                    String canonicalPrefix = DepartureTableDetailFragment.CANONICAL_PREFIX;
                    // Deletion runs only when the dialog answered delete and this fragment asked
                    // for it. deleteRequested is cleared in every case, so a repeated result does
                    // nothing.
                    if (TextUtils2.getBundleInt(requestKey, bundle, "KEY_SIMPLE_DIALOG_RESULT") == ch.sbb.mobile.android.vnext.R.string.delete
                            && fragment.deleteRequested) {
                        ((Tracker) fragment.tracker.getValue())
                                .trackClick(new TrackingClick("L\u00f6schen",
                                new TrackingScreen("Abfahrtstabelle l\u00f6schen", false, null, null, null, 30), null,
                                null, null, 60));
                        StationSearchViewModel viewModel = fragment.getViewModel();
                        Context context = fragment.requireContext();
                        context.getClass();
                        // Runs in AppScopes.scope rather than a fragment scope, because the
                        // fragment is dismissed right after the launch.
                        BuildersKt.launch(AppScopes.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                new SuspendTask(viewModel, context, null, 5));
                        // Allowing state loss lets the dismissal go through even after the
                        // fragment state was saved.
                        fragment.dismissAllowingStateLoss();
                    }
                    fragment.deleteRequested = false;
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    PricingModelDto pricingModel = (PricingModelDto) this.target;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    PricingModelRowComposableKt.PricingModelRow(pricingModel, composer, RecomposeScopeImplKt.updateChangedFlags(9));
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    AddCreditCardFragment fragment = (AddCreditCardFragment) this.target;
                    String requestKey = (String) first;
                    Bundle bundle = (Bundle) second;
                    String canonicalName = AddCreditCardFragment.canonicalName;
                    if (TextUtils2.getBundleInt(requestKey, bundle, "KEY_ERROR_DIALOG_RESULT") == 1) {
                        ViewBinding binding = fragment.binding;
                        binding.getClass();
                        String text = ((AddCreditCardBinding) binding).cardForm.getCreditCardNumberInput().getText();
                        // Result 1 reapplies the payment method detected from the entered card
                        // number. Nothing happens when the text is null or no type is detected.
                        if (text != null) {
                            PaymentMethodType type = StringHelpers.detectCardType(text);
                            if (type != null) {
                                fragment.getPaymentViewModel().selectPaymentMethod(type,
                                        fragment.getCreditCardViewModel().getAdditionalData());
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * CallbackDispatcher's former default kind (LocationPickerFragment's permission-button result; the
     * fragment registers its own listener for it, so nothing builds the kind), moved here as it stood.
     */
    static Object locationPermissionResult(Object target, Object first, Object second) {
                {
                    LocationPickerFragment fragment = (LocationPickerFragment) target;
                    String requestKey = (String) first;
                    Bundle bundle = (Bundle) second;
                    String tag = LocationPickerFragment.TAG;
                    requestKey.getClass();
                    bundle.getClass();
                    fragment.locationPermission.request("android.permission.ACCESS_FINE_LOCATION");
                    return Unit.INSTANCE;
                }
    }
}
