package com.cyletec;

import android.view.View;
import android.widget.Button;

import ch.datatrans.payment.O1;
import kotlinx.coroutines.flow.MutableStateFlow;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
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

/**
 * The halves of ClickListener2 that nothing builds, moved out of it as they stand: its kind 16 (a
 * Datatrans SDK click) and the kinds 0, 2, 4, 6, 7, 11, 19, 21, 22, 24, 25 and 27 (clicks of
 * screens and rows that no file in the tree builds this listener for); this file stays out of the
 * build.
 */
final class ClickListener2Library implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public ClickListener2Library(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        Object part0 = this.owner;
        Object part1 = this.payload;
        switch (this.kind) {
            // Moved as they stand: kinds that no file of the build or of the whole set builds.
            case 17:
                BuyButtonViews buyButtonViews = (BuyButtonViews) part0;
                OfferViewHolder offerViewHolder = (OfferViewHolder) part1;
                View offerView = (RoundConstraintLayout) buyButtonViews.root;
                offerView.getClass();
                OfferItem offerItem = offerViewHolder.item;
                if (offerItem == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("item");
                    throw null;
                }
                // The announcement is the joined offer labels, a space, then the localized
                // "selected" text.
                String announcement = Strings.concat(kotlin.collections.CollectionsKt.joinToString(offerItem.offer.labels, ", ", "", "", -1, "...", null), " ", offerView.getContext().getString(R.string.accessibility_label_selected_yes));
                Context offerContext = offerView.getContext();
                offerContext.getClass();
                // Nothing is announced when accessibility is off, but the selection below still
                // happens.
                if (AccessibilityUtils.isAccessibilityEnabled(offerContext)) {
                    AccessibilityManager accessibilityManager = AccessibilityUtils.getAccessibilityManager(offerContext);
                    // Posted to the view so the announcement runs after this click has been
                    // handled.
                    offerView.post(new AccessibilityAnnouncer(true, accessibilityManager, offerView, offerContext, announcement));
                }
                OfferSelectionListener offerSelectionListener = offerViewHolder.listener;
                OfferItem selectedItem = offerViewHolder.item;
                if (selectedItem == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("item");
                    throw null;
                }
                String offerId = selectedItem.offer.id;
                OfferSelectionDialogFragment offerSelectionDialogFragment = (OfferSelectionDialogFragment) offerSelectionListener;
                // The selection is recorded on the dialog and then published under the dialog's
                // own request key.
                offerSelectionDialogFragment.selectedOfferId = offerId;
                String requestKey = offerSelectionDialogFragment.requestKey;
                Bundle offerResult = new Bundle();
                offerResult.putString("RESULT_SELECTED_OFFER_ID", offerId);
                offerSelectionDialogFragment.getParentFragmentManager().setFragmentResult(requestKey, offerResult);
                ViewBinding offerBinding = offerSelectionDialogFragment.viewBinding;
                offerBinding.getClass();
                ((OfferSelectionBinding) offerBinding).root.postDelayed(new OfferSelectionRunnable(offerSelectionDialogFragment, 0), 450L);
                return;
            case 23:
                IndoorPoiLayer indoorPoiLayer = (IndoorPoiLayer) part0;
                LeitPoi leitPoi = (LeitPoi) part1;
                Object obj = indoorPoiLayer.state.indexById;
                // A POI whose id is not in the index is ignored.
                Number number = (Integer) ((LinkedHashMap) obj).get(leitPoi.id);
                if (number != null) {
                    int intValue = number.intValue();
                    Object obj2 = indoorPoiLayer.state.container;
                    ViewGroup viewGroup = (RoundLinearLayout) obj2;
                    if (viewGroup != null) {
                        // The children are walked to the one at the indexed position and that
                        // child is clicked. Example: index 2 with five children clicks the third
                        // child. A negative index, or one past the last child, ends in the index
                        // error.
                        if (intValue >= 0) {
                            int childIndex = 0;
                            int i6 = 0;
                            while (childIndex < viewGroup.getChildCount()) {
                                View childAt = viewGroup.getChildAt(childIndex);
                                childIndex++;
                                // A null child stops the walk without clicking anything.
                                if (childAt == null) {
                                    Logger4.indexOutOfBounds();
                                    return;
                                } else if (intValue != i6) {
                                    i6++;
                                } else {
                                    childAt.callOnClick();
                                    return;
                                }
                            }
                            HelperDispatcher.throwIndexOutOfBounds("Sequence doesn't contain element at index " + intValue + '.');
                            return;
                        }
                        HelperDispatcher.throwIndexOutOfBounds("Sequence doesn't contain element at index " + intValue + '.');
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 26:
                CardViewHolder2 cardViewHolder2 = (CardViewHolder2) part0;
                StopOptionDto stopOptionDto = (StopOptionDto) part1;
                StopOptionListener stopOptionListener = cardViewHolder2.listener;
                TicketTripType tripType = stopOptionDto.getTripType();
                StopOptionHandler stopOptionHandler = (StopOptionHandler) stopOptionListener;
                tripType.getClass();
                QuickAccessFragment quickAccessFragment = stopOptionHandler.fragment;
                Tracker quickAccessTracker = (Tracker) quickAccessFragment.tracker.getValue();
                String clickLabel;
                // Only the two trip types map to labels; any other value ends in the no-branch
                // error.
                switch (tripType) {
                    case OUTWARDS:
                        clickLabel = "Kurzstrecke und Einzelbillett";
                        break;
                    case BACKWARDS:
                        clickLabel = "Tageskarte Verbund";
                        break;
                    default:
                        Assertions.unreachable();
                        return;
                }
                quickAccessTracker.trackClick(new TrackingClick(clickLabel, new TrackingScreen("Shop & Services - Schnellzugriff", false, null, null, null, 30), null, null, null, 60));
                QuickAccessViewModel quickAccessViewModel = quickAccessFragment.getViewModel();
                // A selected stop wins. Otherwise the first stop of the loaded response is used.
                // With neither, nothing opens and the illegal state error is reached.
                QuickAccessStopDto stop = (QuickAccessStopDto) quickAccessViewModel.selectedStop.getValue();
                if (stop == null) {
                    // falls back to the first stop of the loaded response
                    QuickAccessResponseDto response = (QuickAccessResponseDto) ((DepartureTableState) quickAccessViewModel.responseFlow.getValue()).getData();
                    if (response != null) {
                        StopSectionDto section = response.stops;
                        if (section != null) {
                            List stops = section.items;
                            if (stops != null) {
                                stop = (QuickAccessStopDto) CollectionsKt.firstOrNull(stops);
                            } else {
                                stop = null;
                            }
                        } else {
                            stop = null;
                        }
                    } else {
                        stop = null;
                    }
                }
                if (stop != null) {
                    // The stop becomes a station place carrying its name and id.
                    Place stopPlace = new Place(stop.getName(), stop.getStopId(), PlaceType.STATION);
                    TicketOffersFragment2 stationOfferFragment = new TicketOffersFragment2();
                    Bundle offerArguments = new Bundle();
                    offerArguments.putParcelable("ARG_OFFER_TYPE", new OfferType.Station(stopPlace));
                    offerArguments.putSerializable("ARG_TICKET_TRIP_TYPE", tripType);
                    stationOfferFragment.setArguments(offerArguments);
                    BaseBindingFragment.replace$default(quickAccessFragment, stationOfferFragment, TicketOffersFragment2.KEY_PREFIX, null, 24);
                } else {
                    Errors.illegalState("Required value was null.");
                }
                return;
            case 28:
                MultiRoleAdapter2 messageAdapter = (MultiRoleAdapter2) part0;
                RealTimeMessage realTimeMessage = (RealTimeMessage) part1;
                messageAdapter.getClass();
                JourneyInformationFragment journeyInformationFragment = (JourneyInformationFragment) messageAdapter.payload;
                FragmentUtils.addFragment(journeyInformationFragment, RealTimeMessageUtils.newRealTimeMessageFragment(realTimeMessage), RealTimeInfoDialog.TAG);
                return;
            case 16:
                O1.a((Button) part0, (O1) part1, view);
                return;
            case 0:
                Context context = (Context) part0;
                EasyRideSliderBoxView easyRideSliderBoxView = (EasyRideSliderBoxView) part1;
                // The slider click does something only while accessibility is enabled; otherwise
                // it is ignored.
                if (AccessibilityUtils.isAccessibilityEnabled(context)) {
                    // In the right position and not loading, the click tracks check-out. A null
                    // listener makes the click a no-op.
                    if (easyRideSliderBoxView.inRightPosition && !easyRideSliderBoxView.loading) {
                        EasyRideSliderListener easyRideSliderListener = easyRideSliderBoxView.listener;
                        if (easyRideSliderListener != null) {
                            ((CompositeHandler) easyRideSliderListener).trackCheckOut();
                            return;
                        }
                        return;
                    } else if (!easyRideSliderBoxView.inRightPosition && !easyRideSliderBoxView.loading) {
                        // Not in the right position and not loading, it tracks check-in instead.
                        // While loading, neither happens.
                        EasyRideSliderListener easyRideSliderListener2 = easyRideSliderBoxView.listener;
                        if (easyRideSliderListener2 != null) {
                            ((CompositeHandler) easyRideSliderListener2).trackCheckIn();
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 2:
                LeisureTeaserViewHolder leisureTeaserViewHolder = (LeisureTeaserViewHolder) part0;
                LeisureTeaser leisureTeaser = (LeisureTeaser) part1;
                MultiRoleAdapter2 multiRoleAdapter2 = leisureTeaserViewHolder.adapter;
                // This getClass() call and the ones below only force a null check, so a null value
                // throws before any navigation or result is sent.
                multiRoleAdapter2.getClass();
                ExploreHomeFragment exploreHomeFragment = (ExploreHomeFragment) multiRoleAdapter2.payload;
                Place place = exploreHomeFragment.getViewModel().currentPlace;
                Place place2 = leisureTeaser.origin;
                Place place3 = leisureTeaser.destination;
                // The explore screen's current place is passed with the teaser's origin and
                // destination.
                TicketingFragment ticketingFragment = AdErrorFactory.newTicketingFragment(place, place2, place3, false, false);
                Tracker tracker = exploreHomeFragment.getTracker();
                String str = place3.name;
                str.getClass();
                // The destination name is the tracked click label, so a teaser whose destination
                // has no name throws before the ticketing screen is shown.
                tracker.trackClick(new TrackingClick(str, new TrackingScreen("Explore", false, null, null, null, 30), Objects.requireNonNull(Collections.singletonMap("component_name", "leisure teaser")), null, null, 56));
                exploreHomeFragment.showFragment(ticketingFragment, TicketingFragment.BUNDLE_KEY_PREFIX);
                return;
            case 4:
                Fragment webLinkFragment = (WebLinkFragment) part0;
                String url = (String) part1;
                // Only a missing handler for the VIEW intent is caught. It is reported, and the
                // click then does nothing more.
                try {
                    url.getClass();
                    // Same cleanup as for external ticket links: trim, drop quotes, default to
                    // http.
                    String cleaned = StringsKt.replace(StringsKt.trim(url).toString(), "\"", "", false);
                    Uri uri2 = Uri.parse(!StringsKt.contains(cleaned, "://", false) ? "http://".concat(cleaned) : cleaned);
                    webLinkFragment.startActivity(new Intent("android.intent.action.VIEW", uri2));
                } catch (ActivityNotFoundException ex) {
                    FirebaseCrashlytics.getInstance().recordException(ex);
                }
                return;
            case 11:
                ListItemViewHolder2 listItemViewHolder2 = (ListItemViewHolder2) part0;
                LegItemBinding legItemBinding = (LegItemBinding) part1;
                ReservationListener reservationListener = listItemViewHolder2.itemCallbacks;
                int i2 = listItemViewHolder2.selectedPosition;
                TabItem legItem = listItemViewHolder2.callbacks;
                // A leg item that was never set throws here instead of notifying the listener.
                if (legItem != null) {
                    // The selection flag sent is the inverse of the checkbox state read at click
                    // time.
                    reservationListener.onLegSelectionChanged(legItem.leg.id, i2, !legItemBinding.checkbox.isChecked());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("legItem");
                    throw null;
                }
            case 6:
                RegionViewHolder regionViewHolder = (RegionViewHolder) part0;
                regionViewHolder.listener.select(((ImageRegion) part1).id, true);
                return;
            case 7:
                InternationalReservationFragment internationalReservationFragment = (InternationalReservationFragment) part0;
                InternationalReservationBinding internationalReservationBinding = (InternationalReservationBinding) part1;
                FragmentUtils.addFragment(internationalReservationFragment, PaymentMethodSelectionDialogs.newInstance$default(InternationalReservationFragment.REQUEST_KEY, PaymentFlow.INTERNATIONAL, false, 8), PaymentMethodSelectionDialog.TAG);
                ((SbbPaymentMethodsStackView) internationalReservationBinding.paymentSection.paymentMethodsStack).setWobbling(false);
                return;
            case 19:
                AddCreditCardBinding addCreditCardBinding = (AddCreditCardBinding) part0;
                AddCreditCardFragment addCreditCardFragment = (AddCreditCardFragment) part1;
                String cardNumber = addCreditCardBinding.creditCardInformation.getCreditCardNumberInput().getText();
                // The card type changes only when the number is non-null and its type is detected;
                // otherwise the earlier type stays.
                if (cardNumber != null) {
                    PaymentMethodType paymentMethodType = CreditCardTypes.detect(cardNumber);
                    if (paymentMethodType != null) {
                        addCreditCardFragment.getViewModel().setCardType(paymentMethodType, addCreditCardFragment.getPaymentViewModel().getPaymentContext());
                    }
                }
                return;
            case 21:
                ItemViewBinding itemViewBinding = (ItemViewBinding) part0;
                PaymentMethodsViewHolder paymentMethodsViewHolder = (PaymentMethodsViewHolder) part1;
                ((SbbPaymentMethodsStackView) itemViewBinding.paymentMethodsStack).setWobbling(false);
                paymentMethodsViewHolder.callbacks.setEditing(false);
                return;
            case 22:
                PoiFilterViewHolder poiFilterViewHolder = (PoiFilterViewHolder) part0;
                PoiCategoryFilter clickedFilter = (PoiCategoryFilter) part1;
                PoiMapFragment poiMapFragment = poiFilterViewHolder.fragment;
                // The layer of the previous filter is redrawn as unselected. The clicked filter is
                // drawn as selected only when it differs from the previous one, which matches the
                // toggle below.
                PoiCategoryFilter currentFilter = (PoiCategoryFilter) poiMapFragment.getViewModel().selectedFilter.state.getValue();
                if (currentFilter != null) {
                    poiMapFragment.getPoiLayer().update(PoiFilterLayers.create(currentFilter, false));
                }
                if (currentFilter != clickedFilter) {
                    poiMapFragment.getPoiLayer().update(PoiFilterLayers.create(clickedFilter, true));
                }
                MutableStateFlow filterState = poiMapFragment.getViewModel().mutableSelectedFilter;
                // compareAndSet is retried until the value it read is still current, so a
                // concurrent change is never overwritten.
                Object previousFilter;
                // clicking the selected filter again clears the selection
                while (!filterState.compareAndSet(previousFilter = filterState.getValue(), (PoiCategoryFilter) previousFilter == clickedFilter ? null : clickedFilter)) {
                }
                return;
            case 24:
                PriceCalendarDayView priceCalendarDayView = (PriceCalendarDayView) part0;
                PriceCalendarMonthView priceCalendarMonthView = (PriceCalendarMonthView) part1;
                int i7 = PriceCalendarMonthView.INITIAL_INDEX;
                Number day = priceCalendarDayView.getDay();
                // The day number indexes dayViews directly, so it must lie inside that array.
                if (day != null) {
                    int intValue2 = day.intValue();
                    PriceCalendarDayView priceCalendarDayView2 = priceCalendarMonthView.getDayViews()[intValue2];
                    // Past days and days without a view are ignored.
                    if (priceCalendarDayView2 != null && !priceCalendarDayView2.getPast()) {
                        Function1 dateListener = priceCalendarMonthView.getDateSelectionListener();
                        if (dateListener != null) {
                            YearMonth yearMonth = priceCalendarMonthView.getMonth();
                            // atDay(15) gives the 15th of the shown month. With no month set, the
                            // listener receives null.
                            dateListener.invoke(yearMonth != null ? yearMonth.atDay(intValue2) : null);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 25:
                ProcessFlowView processFlowView = (ProcessFlowView) part0;
                ConnectionDirection step = (ConnectionDirection) part1;
                ProcessFlowListener processFlowListener = processFlowView.listener;
                if (processFlowListener != null) {
                    ProcessFlowNavigator navigator = (ProcessFlowNavigator) processFlowListener;
                    step.getClass();
                    Fragment hostFragment = navigator.fragment;
                    String backStackTag;
                    // TRAVELLERS is rejected and the method returns. Every other step maps to the
                    // back stack tag of its screen.
                    switch (step) {
                        case TRAVELLERS:
                            Logger4.illegalArgument(step, "invalid IpvProcessFlowStep ");
                            return;
                        case OUTBOUND:
                            backStackTag = ConnectionSelectionFragment.OUTBOUND_TAG;
                            break;
                        case RETURN:
                            backStackTag = ConnectionSelectionFragment.RETURN_TAG;
                            break;
                        case SEAT_RESERVATION:
                            backStackTag = InternationalReservationFragment.TAG;
                            break;
                        case CHECKOUT:
                            backStackTag = CheckoutFragment.TAG;
                            break;
                        default:
                            Assertions.unreachable();
                            return;
                    }
                    String atiClick = step.getAtiClick();
                    // Tracking happens only for steps with a click label, always under the same
                    // screen name.
                    if (atiClick != null) {
                        ServiceKey trackerHolder = Tracker.HOLDER;
                        Context hostContext = hostFragment.requireContext();
                        hostContext.getClass();
                        ((Tracker) trackerHolder.getInstance(hostContext)).trackClick(new TrackingClick(atiClick, new TrackingScreen("Date-Time-Picker Hinfahrt", false, null, null, null, 30), Objects.requireNonNull(Collections.singletonMap("component_location", "Breadcrumb")), null, null, 56));
                    }
                    hostFragment.getChildFragmentManager().popBackStack(backStackTag, 0);
                }
                return;
            case 27:
                RealTimeInfoDialog realTimeInfoDialog = (RealTimeInfoDialog) part0;
                RealTimeMessageLink realTimeMessageLink = (RealTimeMessageLink) part1;
                String linkUrl = realTimeMessageLink.url;
                linkUrl.getClass();
                String cleanedUrl = StringsKt.replace(StringsKt.trim(linkUrl).toString(), "\"", "", false);
                Uri linkUri = Uri.parse(!StringsKt.contains(cleanedUrl, "://", false) ? "http://".concat(cleanedUrl) : cleanedUrl);
                try {
                    realTimeInfoDialog.startActivity(new Intent("android.intent.action.VIEW", linkUri));
                } catch (ActivityNotFoundException ex) {
                    FirebaseCrashlytics.getInstance().recordException(ex);
                }
                ((Tracker) realTimeInfoDialog.tracker.getValue()).trackClick(new TrackingClick("Detail St\u00f6rungsinfo Link", new TrackingScreen("Detail St\u00f6rungsinfo", true, null, null, null, 28), null, null, null, 60));
                return;
        }
    }
}
