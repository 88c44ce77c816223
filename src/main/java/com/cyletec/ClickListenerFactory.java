/*
 * Handles view clicks for several unrelated screens in one listener. The integer kind, fixed at
 * construction, picks the action, and the stored target is cast to the type that action needs. The
 * branches open dialogs or fragments with argument bundles, write a result bundle and dismiss a
 * dialog, clear a text field, invoke a stored callback, or check location permission and settings.
 * Both fields are final, so an instance always runs the same branch on the same object and keeps
 * nothing between clicks. A kind paired with a target of the wrong type fails with a
 * ClassCastException on click.
 */
package com.cyletec;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import ch.sbb.mobile.android.vnext.SbbApplication;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.dialog.DateTimePickerDialog;
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDirection;
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripMetaDto;
import ch.sbb.mobile.android.vnext.common.model.AllowedPaymentMethodsPerRole;
import ch.sbb.mobile.android.vnext.common.model.Place;
import ch.sbb.mobile.android.vnext.common.model.StatusMessageModel;
import ch.sbb.mobile.android.vnext.common.onboarding.OnboardingPageItem;
import ch.sbb.mobile.android.vnext.common.views.CreditCardInformationView;
import ch.sbb.mobile.android.vnext.common.views.input.DepDestInputLayout;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.views.CheckoutReservationOverviewView;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.views.CheckoutTicketsOverviewView;
import ch.sbb.mobile.android.vnext.main.profile.licenceplates.list.NumberPlateItem;
import ch.sbb.mobile.android.vnext.main.profile.licenceplates.model.NumberPlateModel;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import androidx.viewbinding.ViewBinding;
import androidx.lifecycle.LifecycleOwner;
import com.google.android.gms.tasks.Task;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.collections.CollectionsKt;

public final class ClickListenerFactory implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 1, 2, 7, 20, 22, 26 and 27 falls to the
     * default branch, which treats the target as a DepartureTableFragment.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on; it is cast again on every click, so its runtime type
     * must match the kind.
     */
    public final Object target;

    public ClickListenerFactory(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Each branch returns on its own, so no code runs after the switch.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        // isValid starts true so the AFTER_OR_EQUAL and BEFORE_OR_EQUAL checks in kind 26 only
        // need to clear it when they fail.
        boolean isValid = true;
        String tripId = null;
        Object target = this.target;
        switch (kind) {
            // The traveler sheet's add button (AddTravelerViewHolder): the name dialog for a new
            // traveler, answering the sheet under its detail key.
            case 2:
                TravelerSelectionFragment fragment2 = (TravelerSelectionFragment) ((AddTravelerViewHolder) target).listener;
                // getClass() on a null listener throws a NullPointerException, so a holder without
                // a listener fails here before any dialog is added.
                fragment2.getClass();
                String keyPrefix = TravelerNameDialogFragment.KEY_PREFIX;
                FragmentUtils.addFragment(fragment2, TravelerNameDialogFragment.newInstance(TravelerSelectionFragment.TRAVELER_DETAIL_REQUEST_KEY), TravelerNameDialogFragment.KEY_PREFIX);
                return;
            case 1:
                PlateSelectionDialog dialog = (PlateSelectionDialog) target;
                // Reads the current plate list from the view model's state holder; when getData()
                // yields null the click does nothing.
                Iterable iterable = (List) dialog.viewModel.getValue().plateStateHolder.state.getValue().getData();
                if (iterable != null) {
                    // collectionSizeOrDefault uses the source's size as the initial capacity when
                    // it is a Collection, and 10 otherwise.
                    ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    // Each NumberPlateModel is wrapped into a NumberPlateItem in the same order,
                    // so the new dialog receives the plates already known.
                    for (NumberPlateModel model : (Iterable<NumberPlateModel>) iterable) {
                        list.add(new NumberPlateItem(model));
                    }
                    String dialogTag = NumberPlateDialogFragment.TAG;
                    String requestKey = PlateSelectionDialog.Companion.getREQUEST_KEY();
                    ServiceKey key = Cache.SERVICE_KEY;
                    Context context = dialog.requireContext();
                    context.getClass();
                    // The login flag comes from the Cache service looked up through the context at
                    // click time, so it reflects the state at the moment of the click.
                    boolean isLoggedIn = ((Cache) key.get(context)).isLoggedIn();
                    requestKey.getClass();
                    NumberPlateDialogFragment numberPlateDialog = new NumberPlateDialogFragment();
                    Bundle plateArgs = new Bundle();
                    plateArgs.putString("ARG_REQUEST_KEY", requestKey);
                    // The dialog receives no existing plate detail, only the list of existing
                    // plates and the login flag.
                    plateArgs.putParcelable("ARG_NUMBER_PLATE_DETAIL", null);
                    // toCollection copies the items into a fresh ArrayList, the type that
                    // putParcelableArrayList takes.
                    plateArgs.putParcelableArrayList("ARG_EXISTING_NUMBER_PLATES", CollectionsKt.toCollection(list, new ArrayList()));
                    plateArgs.putBoolean("ARG_IS_LOGGED_IN", isLoggedIn);
                    numberPlateDialog.setArguments(plateArgs);
                    // The new dialog is added on top of the plate selection dialog under the plate
                    // dialog's own tag.
                    FragmentUtils.addFragment(dialog, numberPlateDialog, NumberPlateDialogFragment.TAG);
                    return;
                }
                return;
            case 7:
                BirthDatePickerDialogFragment fragment6 = (BirthDatePickerDialogFragment) target;
                String keyPrefix2 = BirthDatePickerDialogFragment.keyPrefix;
                Bundle bundle2 = new Bundle();
                String resultKeyDate = BirthDatePickerDialogFragment.RESULT_KEY_DATE;
                // birthDate is read from its backing field; if it was never set, the branch throws
                // UninitializedPropertyAccessException instead of returning a result.
                LocalDate localDate = fragment6.birthDate;
                if (localDate != null) {
                    resultKeyDate.getClass();
                    bundle2.putSerializable(resultKeyDate, localDate);
                    // The result bundle is set before dismissing, so it is in place when the
                    // dialog closes; dismissAllowingStateLoss lets the dismissal go through even
                    // after the host's state has been saved.
                    fragment6.setResultBundle(bundle2);
                    fragment6.dismissAllowingStateLoss();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("birthDate");
                throw null;
            case 20:
                CommuteRestrictFragment fragment13 = (CommuteRestrictFragment) target;
                String className3 = CommuteRestrictFragment.className;
                // There are three outcomes. On the outward leg of a route that has a return leg,
                // the click moves on to the return-leg screen. Otherwise a route being edited is
                // saved. Otherwise a new route continues to the notification screen.
                if (fragment13.getRouteViewModel().direction == CommutingRouteDirection.OUTWARDS && fragment13.getRouteViewModel().route.getBackwards() != null) {
                    // The new screen is built for BACKWARDS from the route assembled so far, and
                    // it passes on the edit flag from this fragment's arguments.
                    CommuteRestrictFragment backwards = ScreenFactory.createCommutingRouteArgs(CommutingRouteDirection.BACKWARDS, fragment13.getRouteViewModel().buildRouteDto(), fragment13.requireArguments().getBoolean("ARG_COMMUTING_ROUTE_IS_EDIT"));
                    String classNameBackwards = CommuteRestrictFragment.className;
                    ViewBinding viewBinding = fragment13.getBinding();
                    viewBinding.getClass();
                    // The header view goes along as the shared element of the transition, and the
                    // new fragment replaces the one in fragmentContainer of the parent manager.
                    fragment13.replaceWithTransitions(backwards, classNameBackwards, CollectionsKt.listOf(((FragmentCommuteRestrictBinding) viewBinding).header), fragment13.getParentFragmentManager(), R.id.fragmentContainer);
                    return;
                } else if (fragment13.getRouteViewModel().isEditing()) {
                    // The tracked click names the outward or return connection screen, depending
                    // on the current direction; tracking happens before the save.
                    Tracker.DEFAULT_CONFIG.getInstance(fragment13.requireContext()).trackClick(fragment13.getRouteViewModel().direction == CommutingRouteDirection.OUTWARDS
                    ? new TrackingClick("Abschliessen", new TrackingScreen("Verbindungen Hinfahrt", false, null, null, null, 30), null, null, null, 60) : new TrackingClick("Abschliessen",
                    new TrackingScreen("Verbindungen R\u00fcckfahrt", false, null, null, null, 30), null, null, null, 60));
                    // Saves the route rebuilt from the view model's current selections; this
                    // branch does not navigate.
                    fragment13.getRouteViewModel().saveCommutingRoute(fragment13.getRouteViewModel().buildRouteDto());
                    return;
                } else {
                    String requestKeyPrefix3 = CommuteNotificationFragment.class.getCanonicalName();
                    // The finished route reaches the notification screen as a parcelable argument,
                    // and the class's canonical name is passed as the name, just as the return-leg
                    // branch passes className.
                    CommutingRouteDto dto2 = fragment13.getRouteViewModel().buildRouteDto();
                    Fragment newFragment = new CommuteNotificationFragment();
                    Bundle arguments2 = new Bundle();
                    arguments2.putParcelable("ARG_COMMUTING_ROUTE", dto2);
                    newFragment.setArguments(arguments2);
                    String requestKey2 = CommuteNotificationFragment.class.getCanonicalName();
                    ViewBinding viewBinding2 = fragment13.getBinding();
                    viewBinding2.getClass();
                    fragment13.replaceWithTransitions(newFragment, requestKey2, CollectionsKt.listOf(((FragmentCommuteRestrictBinding) viewBinding2).header), fragment13.getParentFragmentManager(), R.id.fragmentContainer);
                    return;
                }
            case 22:
                ((Function0) ((DispatchHolder) target).primary).invoke();
                return;
            case 26:
                DateTimePickerDialog dialog3 = (DateTimePickerDialog) target;
                // With no done-click condition, check stays VALID and the picked time is returned
                // without validation.
                DateTimePickerDialog.DoneClickCondition doneClickCondition = dialog3.getDoneClickCondition();
                DateTimeCheckResult valid = DateTimeCheckResult.VALID;
                Object check = valid;
                if (doneClickCondition != null) {
                    // Trace with reference 10:00 and picked 10:00: AFTER and BEFORE both give
                    // invalid, while AFTER_OR_EQUAL and BEFORE_OR_EQUAL keep isValid true through
                    // the isEqual test.
                    LocalDateTime localDateTime = dialog3.localDateTime;
                    if (localDateTime == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("localDateTime");
                        throw null;
                    }
                    LocalDateTime referenceTime = doneClickCondition.getReferenceDateTime();
                    switch (doneClickCondition.getType()) {
                        case AFTER:
                            isValid = localDateTime.isAfter(referenceTime);
                            break;
                        case AFTER_OR_EQUAL:
                            if (!localDateTime.isAfter(referenceTime) && !localDateTime.isEqual(referenceTime)) {
                                isValid = false;
                            }
                            break;
                        case BEFORE:
                            isValid = localDateTime.isBefore(referenceTime);
                            break;
                        case BEFORE_OR_EQUAL:
                            if (!localDateTime.isBefore(referenceTime) && !localDateTime.isEqual(referenceTime)) {
                                isValid = false;
                            }
                            break;
                        // Any other condition type goes to Assertions.fail() and ends the click
                        // without a result.
                        default:
                            Assertions.fail();
                            return;
                    }
                    if (!isValid) {
                        // An invalid pick carries the condition's status message into the error
                        // that is shown below.
                        check = new DateTimeCheckError(doneClickCondition.getStatusMessage());
                    }
                }
                // check equals VALID when there is no condition or the condition passed; the
                // status box is then hidden (8 is View.GONE), since it may still show an earlier
                // error.
                if (check.equals(valid)) {
                    ViewBinding viewBinding3 = dialog3.binding;
                    viewBinding3.getClass();
                    ((DateTimePickerBinding) viewBinding3).getDoneStatusBox().setVisibility(8);
                    // The result holds the picked date-time and, only when it is set, the
                    // timetable type, so readers must treat RESULT_KEY_TIMETABLE_TYPE as optional.
                    Bundle bundle4 = new Bundle();
                    LocalDateTime localDateTime2 = dialog3.localDateTime;
                    if (localDateTime2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("localDateTime");
                        throw null;
                    }
                    bundle4.putSerializable("RESULT_KEY_DATETIME", localDateTime2);
                    SearchTimeMode timetableType = dialog3.getTimetableType();
                    if (timetableType != null) {
                        bundle4.putSerializable("RESULT_KEY_TIMETABLE_TYPE", timetableType);
                    }
                    dialog3.setResultArgs(bundle4);
                    dialog3.dismissAllowingStateLoss();
                    return;
                } else if (check instanceof DateTimeCheckError) {
                    StatusMessageModel message = ((DateTimeCheckError) check).message;
                    ViewBinding viewBinding4 = dialog3.binding;
                    viewBinding4.getClass();
                    ((DateTimePickerBinding) viewBinding4).getDoneStatusBox().bind(message, null);
                    ViewBinding viewBinding5 = dialog3.binding;
                    viewBinding5.getClass();
                    ((DateTimePickerBinding) viewBinding5).getDoneStatusBox().setVisibility(0);
                    return;
                } else {
                    Assertions.fail();
                    return;
                }
            case 27:
                ((EditText) ((DepDestInputLayout) target).binding.secondaryView).getText().clear();
                return;
            default:
                // Location gate for the departure table: without fine location permission the
                // system request goes out through the fragment's launcher. With permission but
                // location turned off, a coroutine is started instead.
                DepartureTableFragment fragment15 = (DepartureTableFragment) target;
                boolean isAndroidQOrNewer = BluetoothPermissions.isAndroidQOrNewer;
                Context context3 = fragment15.requireContext();
                context3.getClass();
                if (!BluetoothPermissions.hasFineLocationPermission(context3)) {
                    fragment15.locationPermissionLauncher.launch("android.permission.ACCESS_FINE_LOCATION");
                    return;
                }
                Context requireContext = fragment15.requireContext();
                requireContext.getClass();
                if (!BluetoothPermissions.isLocationEnabled2(requireContext)) {
                    LifecycleOwner viewLifecycleOwner = fragment15.getViewLifecycleOwner();
                    viewLifecycleOwner.getClass();
                    // The view lifecycle owner's scope ties the coroutine to the fragment's view,
                    // so it is cancelled when that view is destroyed; CoroutineStart.DEFAULT
                    // schedules it at once.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TrackingSuspendAction(fragment15, null, 18));
                    return;
                }
                return;
        }
    }
}
