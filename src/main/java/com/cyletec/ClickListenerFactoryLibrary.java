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

/**
 * The halves of ClickListenerFactory that nothing builds, moved out of it as they stand: the kinds
 * 0, 4, 5, 8, 9, 11-19, 21, 23-25 and 28 (clicks of screens that no file in the tree builds this
 * listener for); this file stays out of the build.
 */
final class ClickListenerFactoryLibrary implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListenerFactoryLibrary(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        boolean isValid = true;
        String tripId = null;
        Object target = this.target;
        switch (kind) {
            // Moved as it stands: kind 3 (AttachmentClickAction), built by nothing.
            // (Kind 2, the traveler sheet's add button, went back into ClickListenerFactory with the sheet.)
            case 3:
                ((AttachmentClickAction) target).invoke();
                return;
            // Moved as they stand: kinds that no file of the build or of the whole set builds.
            case 6:
                BaseTicketOfferFragment fragment5 = (BaseTicketOfferFragment) target;
                String guestProfileRequestKey = BaseTicketOfferFragment.GUEST_PROFILE_REQUEST_KEY;
                String className = AlternativeConnectionsFragment.CLASS_NAME;
                TicketTripType type = fragment5.getTripType();
                type.getClass();
                Fragment alternatives = new AlternativeConnectionsFragment();
                Bundle tripTypeArgs = new Bundle();
                tripTypeArgs.putSerializable("ARG_TRIP_TYPE", type);
                alternatives.setArguments(tripTypeArgs);
                TicketTripType type1 = fragment5.getTripType();
                type1.getClass();
                // The back-stack tag depends on direction: CLASS_NAME for outward trips and
                // RETURN_KEY for any other trip type. This keeps the outward and return
                // alternatives as separate entries.
                BaseBindingFragment.replaceWithTransitions(fragment5, alternatives, type1 == TicketTripType.OUTWARDS ? AlternativeConnectionsFragment.CLASS_NAME : AlternativeConnectionsFragment.RETURN_KEY, null, null, android.R.id.content,
                24);
                return;
            case 10:
                TicketSelectionFragment fragment7 = (TicketSelectionFragment) ((TicketSelectionListener) target).fragment;
                ActivityResultLauncher ticketLauncher = fragment7.getTicketLauncher();
                AttachmentPhotoBase viewModel2 = fragment7.getViewModel();
                Context context2 = fragment7.requireContext();
                context2.getClass();
                ticketLauncher.launch(viewModel2.createChooserIntent(context2));
                return;
            case 0:
                InternationalTravelcardAddFragment fragment = (InternationalTravelcardAddFragment) target;
                String tag = InternationalTravelcardAddFragment.TAG;
                // A missing argument yields an empty request code. The getClass() calls here and
                // below are null checks that throw NullPointerException before the value is used.
                String requestCode = fragment.requireArguments().getString("ARG_REQUEST_CODE", "");
                requestCode.getClass();
                Bundle bundle = new Bundle();
                bundle.putParcelable("RESULT_KEY_INTERNATIONAL_TRAVELCARD", (Parcelable) fragment.getViewModel().selectedTravelcard.state.getValue());
                // The result is posted under the caller's request code before navigating back, so
                // the caller gets it once this fragment is gone.
                FragmentUtils.setFragmentResult(bundle, fragment, requestCode);
                BaseBindingFragment.navigateBack(fragment);
                return;
            case 4:
                InvoiceFragment fragment3 = (InvoiceFragment) target;
                String invoiceTag = InvoiceFragment.TAG;
                B2bSelectViewModel viewModel = fragment3.getViewModel();
                DepartureTableState value = (DepartureTableState) viewModel.pendingContractFlow.getValue();
                // Payment roles that are already loaded are emitted right away. Otherwise,
                // including when the state holds no data, a background coroutine runs on the view
                // model's scope instead.
                if (value != null) {
                    AllowedPaymentMethodsPerRole role = (AllowedPaymentMethodsPerRole) value.getData();
                    if (role != null) {
                        viewModel.loadingFlag.emit(role);
                        return;
                    }
                }
                CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new CoroutineStateMachine(viewModel, null, 8));
                return;
            case 5:
                Fragment fragment4 = (CheckoutPaymentFragment) target;
                String canonicalClassName = CheckoutPaymentFragment.canonicalClassName;
                String string = fragment4.getString(StringResourceIds2.ipv_transport_contracts_link);
                string.getClass();
                String url = StringsKt.replace(StringsKt.trim(string).toString(), "\"", "", false);
                Uri uri = Uri.parse(!StringsKt.contains(url, "://", false) ? "http://".concat(url) : url);
                fragment4.startActivity(new Intent("android.intent.action.VIEW", uri));
                return;
            case 8:
                CheckoutReservationOverviewView.toggleExpanded((CheckoutReservationOverviewView) target);
                return;
            case 9:
                CheckoutTicketsOverviewView.toggleExpanded((CheckoutTicketsOverviewView) target);
                return;
            case 11:
                ClearableInput clearableInput = (ClearableInput) target;
                EditText editText = clearableInput.editText;
                // With no EditText bound, nothing happens and onTextCleared is not called. With a
                // bound field, the callback runs even when getText() returned null.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearableInput.onTextCleared();
                    return;
                }
                return;
            case 12:
                DelegatingHolder holder = (DelegatingHolder) ((HolderContainer) target).holder;
                QuickAccessFragment frag = holder.delegate;
                QuickAccessFragment.Companion companion2 = QuickAccessFragment.Companion;
                AvailabilityState value2 = (AvailabilityState) ((FeatureSettings) frag.channelDelegate.getValue()).highStateFlow.state.getValue();
                // Off or not-found location triggers a Play services settings check with one
                // high-priority request. Denied permission opens the permission explanation
                // instead. Every other state ignores the click.
                switch (value2) {
                    case OFF:
                    case NOT_FOUND:
                        FragmentActivity activity = frag.requireActivity();
                        activity.getClass();
                        LocationPriority request = LocationPriority.HIGH;
                        request.getClass();
                        MultiFunctionHandler lock = FeatureSettings.lock;
                        LocationRequest locationRequest = MultiFunctionHandler.toLocationRequest(request);
                        ArrayList arrayList = new ArrayList<>();
                        arrayList.add(locationRequest);
                        Task task = SettingsClients.getClient(activity).checkLocationSettings(new LocationSettingsRequest.Builder().addAllLocationRequests(arrayList).build());
                        task.getClass();
                        task.addOnFailureListener(new CallbackDispatcher2(activity, 7));
                        return;
                    case PERMISSION_DENIED:
                        String canonicalName = PermissionReasonFragment.CANONICAL_NAME;
                        FragmentUtils.addFragment(frag, CommonUtils3.newLocationPermissionFragment(), PermissionReasonFragment.CANONICAL_NAME);
                        return;
                    default:
                        return;
                }
            case 13:
                TripListFragment fragment8 = ((TripListHolder) ((HolderWrapper) target).holder).fragment;
                TripListFragment.Companion companion3 = TripListFragment.Companion;
                return;
            case 14:
                TripListFragment fragment9 = ((TripListHolder) ((HolderWrapper) target).holder).fragment;
                TripListFragment.Companion companion4 = TripListFragment.Companion;
                return;
            case 15:
                ((TripListHolder) ((HolderWrapper) target).holder).getClass();
                TripListFragment.Companion companion5 = TripListFragment.Companion;
                return;
            case 16:
                ((TripListHolder) ((HolderWrapper2) target).holder).getClass();
                TripListFragment.Companion companion6 = TripListFragment.Companion;
                return;
            case 17:
                CommuteNotificationFragment fragment10 = (CommuteNotificationFragment) target;
                String requestKeyPrefix = CommuteNotificationFragment.requestKeyPrefix;
                ((Tracker) fragment10.trackingViewModelLazy.getValue()).trackClick(new TrackingClick("Abschliessen",
                new TrackingScreen("Pendlerstrecke einrichten Benachrichtigungen", false, null, null, null, 30), null, null, null, 60));
                CommutingRouteViewModelBase viewModel3 = fragment10.getViewModel();
                CommutingRouteDto dto = fragment10.commutingRouteDto;
                // The commuting route must be set before this button works. Otherwise an
                // uninitialized-property exception is thrown.
                if (dto != null) {
                    viewModel3.saveCommutingRoute(dto);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("commutingRouteDto");
                throw null;
            case 18:
                CommuteDetailFragment fragment11 = (CommuteDetailFragment) target;
                String requestKeyPrefix2 = CommuteDetailFragment.REQUEST_KEY_PREFIX;
                fragment11.showInTimetable();
                return;
            case 19:
                CommuteListFragment fragment12 = (CommuteListFragment) target;
                CommuteListFragment.Companion companion7 = CommuteListFragment.Companion;
                Analytics preferences = (Analytics) fragment12.preferences.getValue();
                // The flag defaults to false, so onboarding is shown until it has been marked
                // complete. Afterwards the click goes straight to route creation.
                if (preferences.prefs.getBoolean("KEY_COMMUTE_ONBOARDING_COMPLETED", false)) {
                    String canonicalName2 = CommuteCreateFragment.canonicalName;
                    BaseBindingFragment.replaceInParentFragment(fragment12, CommuteCreateScreens.newInstance(null), CommuteCreateFragment.canonicalName, null, 24);
                    return;
                }
                // Two onboarding pages, explanation first and notifications second. Each carries
                // its own tracking screen.
                ArrayList list2 = CollectionsKt.arrayListOf(new OnboardingPageItem.TextAndIllustration[]{new OnboardingPageItem.TextAndIllustration(StringResourceIds2.commuting_onboarding_explanation_title,
                DrawableResources2.illu_commute_onboarding_explanation, StringResourceIds2.commuting_onboarding_explanation_subtitle, StringResourceIds2.commuting_onboarding_explanation_text,
                new TrackingScreen("Pendlerstrecke kurz erkl\u00e4rt", true, null, null, null, 28)), new OnboardingPageItem.TextAndIllustration(StringResourceIds2.push_notifications_settings_title,
                DrawableResources2.illu_commute_onboarding_notifications, StringResourceIds2.commuting_onboarding_notification_subtitle, StringResourceIds2.commuting_onboarding_notification_text,
                new TrackingScreen("Onboarding Pendlerstrecke Benachrichtigungen", true, null, null, null, 28))});
                String className2 = ch.sbb.mobile.android.vnext.common.onboarding.SimplePagingOnboardingDialog.CLASS_NAME;
                String onboardingRequestKey = CommuteListFragment.showOnboardingKey;
                onboardingRequestKey.getClass();
                ch.sbb.mobile.android.vnext.common.onboarding.SimplePagingOnboardingDialog dialog2 = new ch.sbb.mobile.android.vnext.common.onboarding.SimplePagingOnboardingDialog();
                Bundle arguments = new Bundle();
                // The dialog reports back under showOnboardingKey, which is where the list screen
                // listens for completion.
                arguments.putString("ARG_REQUEST_CODE", onboardingRequestKey);
                arguments.putSerializable("ARG_ONBOARDING_PAGES", list2);
                dialog2.setArguments(arguments);
                FragmentUtils.addFragment(fragment12, dialog2, ch.sbb.mobile.android.vnext.common.onboarding.SimplePagingOnboardingDialog.CLASS_NAME);
                return;
            case 21:
                TripDetailContext context5 = (TripDetailContext) target;
                TripDto value3 = (TripDto) context5.viewModelHolder.selectedTrip.state.getValue();
                // A selected trip with meta and a non-null id is required. Otherwise the click
                // does nothing.
                if (value3 != null) {
                    TripMetaDto tripMetaDto = value3.meta;
                    if (tripMetaDto != null) {
                        tripId = tripMetaDto.getId();
                    }
                    if (tripId != null) {
                        TripDetailHeaderData header = context5.headerHolder.header;
                        Context applicationContext = context5.fragment.requireContext().getApplicationContext();
                        applicationContext.getClass();
                        ((SbbApplication) ((SbbApplication) applicationContext)).onTripSelected();
                        return;
                    }
                    return;
                }
                return;
            case 23:
                ContactFormFragment this$0 = (ContactFormFragment) target;
                String requestKeyErrorDialog = ContactFormFragment.requestKeyErrorDialog;
                this$0.getViewModel().submit();
                return;
            case 24:
                CreditCardInformationView.showInformationDialog((CreditCardInformationView) target);
                return;
            case 25:
                ((LocationViewHolder) target).presenter.onLocationClicked();
                return;
            case 28:
                DepartureTableDetailFragment fragment14 = (DepartureTableDetailFragment) target;
                // Marked before the confirmation dialog opens. The actual deletion answer comes
                // back under KEY_SHOULD_DELETE_DEPARTURE_TABLE_FULL.
                fragment14.deleteRequested = true;
                ((Tracker) fragment14.trackerLazy.getValue()).trackClick(new TrackingClick("Abfahrtstabelle l\u00f6schen", new TrackingScreen("Abfahrtstabelle bearbeiten", false, null, null, null, 30), null, null, null,
                60));
                String tag2 = SimpleDialogFragment.TAG;
                String requestKeyDelete = DepartureTableDetailFragment.KEY_SHOULD_DELETE_DEPARTURE_TABLE_FULL;
                String string2 = fragment14.getString(StringResourceIds2.label_delete_departure_table);
                string2.getClass();
                int departureTableDeleteInfo = StringResourceIds2.departure_table_delete_info;
                Object value4 = fragment14.getViewModel().selectedPlace.state.getValue();
                // Without a selected place the dialog text cannot be built. The error is only
                // logged and no dialog is shown.
                if (value4 == null) {
                    Logger2.error("Required value was null.");
                    return;
                }
                String string3 = fragment14.getString(departureTableDeleteInfo, ((Place) value4).displayName);
                string3.getClass();
                FragmentUtils.addFragment(fragment14, DialogArgsFactory.newInstance(requestKeyDelete, string2, string3, StringResourceIds2.delete, 0,
                new TrackingScreen("Abfahrtstabelle l\u00f6schen", false, null, null, null, 30), null, 736), SimpleDialogFragment.TAG);
                return;
        }
    }
}
