/*
 * One click listener serves many unrelated buttons and rows: the integer kind picks the branch,
 * and that branch casts owner and payload to the types it expects. Most branches follow one of
 * three patterns: send a result bundle to the parent fragment manager and dismiss the dialog (8,
 * 10, default); replace the current screen in R.id.fragmentContainer with a new fragment,
 * animating one shared view (5, 15, 18); or hand the click to a callback, an action, an intent or
 * a detail dialog. A kind paired with objects of the wrong types fails with ClassCastException at
 * the cast.
 */
package com.cyletec;
import kotlinx.coroutines.flow.MutableStateFlow;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.dto.ExternalTicketRepresentationDto;
import ch.sbb.mobile.android.vnext.common.dto.RefundReasonDto;
import ch.sbb.mobile.android.vnext.common.dto.TicketDto;
import ch.sbb.mobile.android.vnext.common.dto.easyride.JourneyDto;
import ch.sbb.mobile.android.vnext.common.dto.quickaccess.QuickAccessResponseDto;
import ch.sbb.mobile.android.vnext.common.dto.quickaccess.QuickAccessStopDto;
import ch.sbb.mobile.android.vnext.common.dto.quickaccess.StopOptionDto;
import ch.sbb.mobile.android.vnext.common.dto.quickaccess.StopSectionDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType;
import ch.sbb.mobile.android.vnext.common.dto.timetable.ActionDto;
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType;
import ch.sbb.mobile.android.vnext.common.model.Place;
import ch.sbb.mobile.android.vnext.common.model.PlaceType;
import ch.sbb.mobile.android.vnext.common.model.RealTimeMessage;
import ch.sbb.mobile.android.vnext.common.model.RealTimeMessageLink;
import ch.sbb.mobile.android.vnext.common.model.traveler.InternationalTravelcardModel;
import ch.sbb.mobile.android.vnext.common.utils.PoiCategoryFilter;
import ch.sbb.mobile.android.vnext.common.views.LegendView;
import ch.sbb.mobile.android.vnext.common.views.SbbPaymentMethodsStackView;
import ch.sbb.mobile.android.vnext.common.views.pricecalendar.PriceCalendarDayView;
import ch.sbb.mobile.android.vnext.common.views.pricecalendar.PriceCalendarMonthView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout;
import ch.sbb.mobile.android.vnext.featureeasyride.views.EasyRideSliderBoxView;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.header.ProcessFlowView;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.OfferType;
import ch.sbb.mobile.android.vnext.main.profile.licenceplates.list.NumberPlateItem;
import ch.sbb.mobile.android.vnext.main.profile.licenceplates.model.NumberPlateModel;

import com.google.android.material.button.MaterialButton;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import androidx.viewbinding.ViewBinding;

public final class ClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value without its own case runs the default refund-reason
     * branch.
     */
    public final int kind;
    /**
     * The object that handles the click, usually a fragment, view holder or callback; its type
     * depends on kind.
     */
    public final Object owner;
    /**
     * The data or binding belonging to the clicked item; its type also depends on kind.
     */
    public final Object payload;

    public ClickListener2(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Both are read into locals once, and each case then casts them to its own types.
        Object part0 = this.owner;
        Object part1 = this.payload;
        switch (this.kind) {
            // The owner is a one-argument callback and the payload is the SelectableItem passed to
            // it.
            case 1:
                ((Function1) part0).invoke((SelectableItem) part1);
                return;
            case 5:
                HelpOverviewFragment helpOverviewFragment = (HelpOverviewFragment) part0;
                HelpOverviewBinding helpOverviewBinding = (HelpOverviewBinding) part1;
                // Opens the emergency numbers screen through the parent fragment manager, with the
                // binding's emergencyNumbers view as the shared transition element.
                helpOverviewFragment.replaceWithTransitions(new EmergencyNumbersFragment(), EmergencyNumbersFragment.CANONICAL_NAME, CollectionsKt.listOf(helpOverviewBinding.emergencyNumbers), helpOverviewFragment.getParentFragmentManager(), R.id.fragmentContainer);
                return;
            case 8:
                ChooseSeatDialogFragment chooseSeatDialogFragment = (ChooseSeatDialogFragment) part0;
                Bundle bundle2 = (Bundle) part1;
                String str2 = ChooseSeatDialogFragment.Companion.getCANONICAL_NAME();
                // The reply key comes from the dialog's own arguments, so whoever opened the
                // dialog chooses the key it listens on; requireString is expected to fail when the
                // key is absent.
                String requestCode = BundleUtils.requireString("ARG_REQUEST_CODE", bundle2);
                Bundle bundle3 = new Bundle();
                // The result carries the reservation item token and the three chosen preferences
                // (area, seat, berth) as serializable values.
                bundle3.putString("RESULT_ACCOMMODATION_RESERVATION_ITEM_TOKEN", chooseSeatDialogFragment.getReservationItem().reservationItemToken);
                bundle3.putSerializable("RESULT_ACCOMMODATION_AREA_PREFERENCE", chooseSeatDialogFragment.getSelectedArea());
                bundle3.putSerializable("RESULT_ACCOMMODATION_SEAT_PREFERENCE", chooseSeatDialogFragment.getSelectedSeat());
                bundle3.putSerializable("RESULT_ACCOMMODATION_BERTH_PREFERENCE", chooseSeatDialogFragment.getSelectedBerth());
                // The result is posted before the dismiss so the listener receives it;
                // dismissAllowingStateLoss still dismisses if the state has already been saved.
                chooseSeatDialogFragment.getParentFragmentManager().setFragmentResult(requestCode, bundle3);
                chooseSeatDialogFragment.dismissAllowingStateLoss();
                return;
            case 9:
                InternationalTravelcardViewHolder travelcardViewHolder = (InternationalTravelcardViewHolder) part0;
                InternationalTravelcardModel travelcardModel = (InternationalTravelcardModel) part1;
                // Forwards the clicked travelcard model to the holder's click callback.
                travelcardViewHolder.onTravelcardClicked.invoke(travelcardModel);
                return;
            case 10:
                ItemViewHolder9 itemViewHolder9 = (ItemViewHolder9) part0;
                JourneyDto journeyDto = (JourneyDto) part1;
                CompositeHandler compositeHandler = itemViewHolder9.handler;
                String str3 = journeyDto.getJourneyId();
                // These getClass calls only check for null, so a null handler or journey id throws
                // NullPointerException here.
                compositeHandler.getClass();
                str3.getClass();
                // The handler's target is the journey selection dialog that posts the chosen id.
                JourneySelectionDialogFragment journeySelectionDialogFragment = (JourneySelectionDialogFragment) compositeHandler.target;
                Bundle bundle4 = new Bundle();
                bundle4.putString("KEY_JOURNEY_ID", str3);
                // Replies under the fixed key KEY_JOURNEY with only the journey id, then closes
                // the dialog.
                journeySelectionDialogFragment.getParentFragmentManager().setFragmentResult("KEY_JOURNEY", bundle4);
                journeySelectionDialogFragment.dismissAllowingStateLoss();
                return;
            case 12:
                ActionDto actionDto = (ActionDto) part0;
                MaterialButton materialButton = (MaterialButton) part1;
                Context context2 = materialButton.getContext();
                context2.getClass();
                // Runs the action with the button's context; the second argument is passed as
                // null.
                actionDto.performAction(context2, null);
                return;
            case 15:
                ItemActionListener itemActionListener = (ItemActionListener) part0;
                NumberPlateItem numberPlateItem = (NumberPlateItem) part1;
                NumberPlatesFragment numberPlatesFragment = (NumberPlatesFragment) itemActionListener.fragment;
                // The clicked plate's model, which the loop below compares against by id.
                NumberPlateModel numberPlate = numberPlateItem.getModel();
                // The loaded plate rows (the list state's data: NumberPlateItem, as the form reads them back).
                Iterable plates = (List) ((DepartureTableState) numberPlatesFragment.getViewModel().plateStateHolder.getValue()).getData();
                // While plates are not loaded (null data), an empty list is used, so the form
                // gets no other plates.
                Iterable allPlates = plates == null ? kotlin.collections.CollectionsKt.emptyList() : plates;
                // all other plates except the clicked one
                ArrayList otherPlates = new ArrayList<>();
                for (Object plate : allPlates) {
                    // Intrinsics.areEqual tolerates null ids. Every row whose id equals the
                    // clicked plate's id is dropped, so duplicate rows with that id are excluded
                    // as well.
                    if (!Intrinsics.areEqual(((NumberPlateItem) plate).getModel().getId(), numberPlate.getId())) {
                        otherPlates.add(plate);
                    }
                }
                // The plate's form (NumberPlateDetailFragment2, as the add button opens it) gets the
                // clicked plate, every other plate and the login state; it answers under
                // requestKeyNumberPlateSaved, which reloads the list.
                NumberPlateDetailFragment2 optionsDialog = PlanningComposables.newInstance(NumberPlatesFragment.requestKeyNumberPlateSaved, numberPlate, otherPlates, Cache.FACTORY.get(numberPlatesFragment.requireContext()).isLoggedIn());
                // Checks the binding for null before it is cast to NumberPlatesBinding for the
                // shared content view.
                ViewBinding plateBinding = numberPlatesFragment.getBinding();
                plateBinding.getClass();
                numberPlatesFragment.replaceWithTransitions(optionsDialog, NumberPlateDetailFragment2.Companion.getTAG(), CollectionsKt.listOf(((NumberPlatesBinding) plateBinding).content), numberPlatesFragment.getParentFragmentManager(), R.id.fragmentContainer);
                return;
            case 20:
                ViewModelHolder2 viewModelHolder2 = (ViewModelHolder2) part0;
                // Only a row whose root view has the id addPaymentMethod triggers
                // handlePaymentMethodRoles; any other row only gets a null check on the holder and
                // does nothing.
                if (((ItemViewHolder7) part1).binding.root.getId() == R.id.addPaymentMethod) {
                    viewModelHolder2.viewModel.handlePaymentMethodRoles();
                    return;
                } else {
                    viewModelHolder2.getClass();
                    return;
                }
            case 13:
                LoadingRowBinding loadingViewHolder = (LoadingRowBinding) part0;
                HistoryLoadingViewHolder itemViewHolder8 = (HistoryLoadingViewHolder) part1;
                // 8 is View.GONE and 0 is View.VISIBLE, so the row hides its third view and shows
                // its fourth before loading starts.
                loadingViewHolder.thirdView.setVisibility(8);
                loadingViewHolder.fourthView.setVisibility(0);
                EasyRideDailyHistoryFragment easyRideDailyHistoryFragment = (EasyRideDailyHistoryFragment) itemViewHolder8.listener.fragment;
                // Asks the view model of the owning history fragment to load again, passing false.
                easyRideDailyHistoryFragment.getEasyRideViewModel().load(false);
                return;
            // 3: the external ticket's third-party button (ExternalTicketFragment), back from
            // ClickListener2Library: the ticket's link in the browser.
            case 3:
                Fragment externalTicketFragment = (ExternalTicketFragment) part0;
                String link = ((ExternalTicketRepresentationDto) part1).getUrl();
                // Throws if the ticket has no URL.
                link.getClass();
                // strips quotes and falls back to http when no scheme is given
                String trimmed = StringsKt.replace(StringsKt.trim(link).toString(), "\"", "", false);
                Uri uri = Uri.parse(!StringsKt.contains(trimmed, "://", false) ? "http://".concat(trimmed) : trimmed);
                // An ACTION_VIEW intent lets the system pick the app that opens the URI.
                externalTicketFragment.startActivity(new Intent("android.intent.action.VIEW", uri));
                return;
            // 14: the native ticket's details (TicketViewUpdater), back from ClickListener2Library:
            // the ticket's detail sheet.
            case 14:
                NativeTicketFragment nativeTicketFragment = (NativeTicketFragment) part0;
                TicketDto ticketDto = (TicketDto) part1;
                NativeTicketDetailDialogFragment nativeTicketDetailDialogFragment = new NativeTicketDetailDialogFragment();
                Bundle bundle5 = new Bundle();
                // The ticket is passed to the dialog as the parcelable ARG_TICKET.
                bundle5.putParcelable("ARG_TICKET", ticketDto);
                nativeTicketDetailDialogFragment.setArguments(bundle5);
                // Shows the dialog over the ticket fragment under the dialog's TAG rather than
                // replacing the screen.
                FragmentUtils.addFragment(nativeTicketFragment, nativeTicketDetailDialogFragment, NativeTicketDetailDialogFragment.Companion.getTAG());
                return;
            case 18:
                PastTripDayViewHolder dayViewHolder = (PastTripDayViewHolder) part0;
                PastTripDayItem dayItem = (PastTripDayItem) part1;
                // The view holder's listener wraps the daily history fragment that performs the
                // navigation.
                BaseBindingFragment historyFragment = (EasyRideDailyHistoryFragment) dayViewHolder.listener.fragment;
                // The day comes from the row's invoice summary, is checked for null, and is passed
                // as the serializable ARG_DAY.
                LocalDate selectedDay = dayItem.invoiceSummaryDto.getDay();
                selectedDay.getClass();
                Fragment dayHistoryFragment = new EasyRideDayHistoryFragment();
                Bundle dayArguments = new Bundle();
                dayArguments.putSerializable("ARG_DAY", selectedDay);
                dayHistoryFragment.setArguments(dayArguments);
                ViewBinding historyBinding = historyFragment.getBinding();
                historyBinding.getClass();
                // Replaces the daily history with that day's history, using the header view as the
                // shared transition element.
                historyFragment.replaceWithTransitions(dayHistoryFragment, EasyRideDayHistoryFragment.CANONICAL_NAME, CollectionsKt.listOf(((DailyHistoryBinding) historyBinding).header), historyFragment.getParentFragmentManager(), R.id.fragmentContainer);
                return;
            default:
                // Refund-reason rows: the holder's callback is the adapter, and the adapter's
                // payload is the refund reason dialog.
                RefundReasonViewHolder boundViewHolder = (RefundReasonViewHolder) part0;
                RefundReasonDto refundReasonDto = (RefundReasonDto) part1;
                MultiRoleAdapter2 refundAdapter = (MultiRoleAdapter2) boundViewHolder.callback;
                String reasonId = refundReasonDto.getId();
                refundAdapter.getClass();
                reasonId.getClass();
                RefundReasonFragment refundReasonDialogFragment = (RefundReasonFragment) refundAdapter.payload;
                Bundle refundResult = new Bundle();
                refundResult.putString("KEY_REFUND_REASON_ID", reasonId);
                // Replies under REQUEST_CODE_REFUND_REASON with the chosen reason id, then closes
                // the dialog.
                refundReasonDialogFragment.getParentFragmentManager().setFragmentResult("REQUEST_CODE_REFUND_REASON", refundResult);
                refundReasonDialogFragment.dismissAllowingStateLoss();
                return;
        }
    }
}
