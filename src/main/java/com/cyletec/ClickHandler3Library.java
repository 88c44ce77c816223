package com.cyletec;

import android.view.View;

import ch.sbb.mobile.android.vnext.main.plan.ticketing.TicketOffersViewModel;

import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * The kinds of ClickHandler3 that only rows which stay out of the build use, moved out of it as they
 * stand: 11-14 (the TicketAboItemViewHolder abo rows, which nothing constructs) and 15-18
 * (TicketOptionGroupViewHolder.kt, another version); 23 went back (TimetableChangeFragment's edit
 * button), 1 (the day history's report-problem row) and 21 (the refund form's ticket picker row); this file stays out of the build.
 */
final class ClickHandler3Library implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ClickHandler3Library(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            // Moved as they stand: kinds that no file of the build or of the whole set builds (only TicketingListAdapter builds ClickHandler3, with kinds 11-14, 19 and 22).
            case 0: { final var target_ = (SelectableItemViewHolder) target; final var arg_ = (SelectableItem) arg;
            target_.listener.onItemSelected(arg_.value, false); break; }
            case 2: { final var target_ = (JourneyItemViewHolder) target; final var arg_ = (BlockedTripItem) arg;
            MultiRoleAdapter2 adapter = target_.listener;
            String value = arg_.tripId;
            CommuteRestrictFragment commuteRestrictFragment = (CommuteRestrictFragment) adapter.payload;
            String className = CommuteRestrictFragment.className;
            CommutingRouteViewModel viewModel = commuteRestrictFragment.getViewModel();
            List<String> list = viewModel.blockedTrips;
            // The blocked list is toggled only when the current state is a CachedOutcome. In any
            // other state nothing changes, deselected stays false, and the click is tracked as
            // "Anwählen".
            DepartureTableState departureTableState = (DepartureTableState) viewModel.stateHolder.state.getValue();
            boolean deselected = false;
            if (departureTableState instanceof CachedOutcome) {
                List<RouteListItem> items = (List) ((CachedOutcome) departureTableState).getData();
                boolean contains = list.contains(value);
                // A second click on the same trip undoes the first, because the id is removed if
                // present and added if absent.
                if (contains) {
                    list.remove(value);
                } else {
                    list.add(value);
                }
                MutableStateFlow stateFlow = viewModel.stateFlow;
                int capacity = CollectionsKt.collectionSizeOrDefault(items, 10);
                ArrayList updatedItems = new ArrayList(capacity);
                // Every BlockedTripItem gets its blocked flag recomputed from the updated list,
                // not just the clicked one. Other item types pass through unchanged and keep their
                // order.
                for (RouteListItem item : items) {
                    if (item instanceof BlockedTripItem) {
                        BlockedTripItem blockedTripItem = (BlockedTripItem) item;
                        String tripId = blockedTripItem.tripId;
                        boolean blocked = list.contains(tripId);
                        String uniqueId = blockedTripItem.uniqueId;
                        String departureTime = blockedTripItem.departureTime;
                        String arrivalTime = blockedTripItem.arrivalTime;
                        String departureStationBasedLabel = blockedTripItem.departureStationBasedLabel;
                        String via = blockedTripItem.via;
                        String arrivalStationBasedLabel = blockedTripItem.arrivalStationBasedLabel;
                        String transport = blockedTripItem.transport;
                        String transportName = blockedTripItem.transportName;
                        List icons = blockedTripItem.icons;
                        TransportIdentifier transportIdentifier = blockedTripItem.transportIdentifier;
                        String connectionAccessibilityLabelDeparture = blockedTripItem.connectionAccessibilityLabelDeparture;
                        String connectionAccessibilityLabelArrival = blockedTripItem.connectionAccessibilityLabelArrival;
                        // Apart from blocked, the rebuilt item keeps every field of the old one in
                        // constructor order. A field added to BlockedTripItem has to be copied
                        // here too.
                        item = new BlockedTripItem(uniqueId, departureTime, arrivalTime, departureStationBasedLabel, via, arrivalStationBasedLabel, transport, transportName, icons, transportIdentifier, tripId, connectionAccessibilityLabelDeparture, connectionAccessibilityLabelArrival, blocked);
                    }
                    updatedItems.add(item);
                }
                // A new list in a new CachedOutcome replaces the state, rather than the old item
                // list being edited.
                CachedOutcome cachedOutcome = new CachedOutcome(updatedItems);
                stateFlow.setValue(cachedOutcome);
                // Adding a trip to the blocked list counts as deselecting it, so a newly added id
                // is tracked as "Abwählen".
                deselected = !contains;
            }
            Tracker tracker = (Tracker) commuteRestrictFragment.tracker.getValue();
            // The screen name depends on direction: OUTWARDS tracks "Hinfahrt", and any other
            // direction tracks "Rückfahrt".
            if (commuteRestrictFragment.getViewModel().direction == CommutingRouteDirection.OUTWARDS) {
                if (deselected) {
                    TrackingScreen trackingScreen = new TrackingScreen("Verbindungen Hinfahrt", false, null, null, null, 30);
                    tracker.trackClick(new TrackingClick("Abwählen", trackingScreen, null, null, null, 60));
                } else {
                    TrackingScreen trackingScreen2 = new TrackingScreen("Verbindungen Hinfahrt", false, null, null, null, 30);
                    tracker.trackClick(new TrackingClick("Anwählen", trackingScreen2, null, null, null, 60));
                }
            } else {
                if (deselected) {
                    TrackingScreen trackingScreen3 = new TrackingScreen("Verbindungen Rückfahrt", false, null, null, null, 30);
                    tracker.trackClick(new TrackingClick("Abwählen", trackingScreen3, null, null, null, 60));
                } else {
                    TrackingScreen trackingScreen4 = new TrackingScreen("Verbindungen Rückfahrt", false, null, null, null, 30);
                    tracker.trackClick(new TrackingClick("Anwählen", trackingScreen4, null, null, null, 60));
                }
            } break; }
            case 3: { final var target_ = (OnboardingBinding) target; final var arg_ = (DependencyProvider) arg;
            int i = SbbSwitch.DEFAULT_VALUE;
            ((ImageButton) target_.imageButton).setEnabled(false);
            arg_.invoke(); break; }
            case 4: { final var target_ = (OnboardingBinding) target; final var arg_ = (SbbTextInputLayout) arg;
            int defaultValue = SbbTextInputLayout.DEFAULT_VALUE;
            EditText editText = (EditText) target_.editText;
            // The order is: clear the text, refresh the layout for its current focus, run the
            // optional onCleared callback, then announce.
            editText.getText().clear();
            arg_.refreshState(arg_.hasFocus());
            Function0 computeFunction = arg_.onCleared;
            if (computeFunction != null) {
                computeFunction.invoke();
            }
            // 8 is AccessibilityEvent.TYPE_VIEW_FOCUSED, which makes accessibility services report
            // the cleared field again.
            editText.sendAccessibilityEvent(8); break; }
            case 7: { final var target_ = (SectionedTextDialog.Section) target; final var arg_ = (SectionedTextDialog) arg;
            String className = SectionedTextDialog.CLASS_NAME;
            ExternalLink externalLink = target_.externalLink;
            // A section with no external link ignores the click.
            if (externalLink != null) {
                String url = externalLink.url;
                String address = StringsKt.replace(StringsKt.trim(url).toString(), "\"", "", false);
                Uri parse = Uri.parse(!StringsKt.contains(address, "://", false) ? "http://".concat(address) : address);
                arg_.startActivity(new Intent("android.intent.action.VIEW", parse));
            } break; }
            case 8: { final var target_ = (CouponFragment) target; final var arg_ = (CouponResponseDto) arg;
            String canonicalName = CouponFragment.CANONICAL_NAME;
            CouponViewModel viewModel = target_.getViewModel();
            String code = arg_.code;
            MutableStateFlow couponCode = viewModel.couponCode;
            // The coupon code from the response becomes the current coupon code in the view model.
            couponCode.setValue(code); break; }
            case 9: { final var target_ = (OnboardingDialogBinding) target; final var arg_ = (ch.sbb.mobile.android.vnext.common.onboarding.SimplePagingOnboardingDialog) arg;
            String className = ch.sbb.mobile.android.vnext.common.onboarding.SimplePagingOnboardingDialog.CLASS_NAME;
            ViewPager2 viewPager2 = target_.viewPager;
            // Each click moves one page forward. On the last page the result is stored before
            // dismissing, and dismissAllowingStateLoss still closes the dialog after its state has
            // been saved.
            if (viewPager2.getCurrentItem() < arg_.getPages().size() - 1) {
                viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("KEY_SIMPLE_PAGING_ONBOARDING_DIALOG_RESULT", "RESULT_CODE_ONBOARDING_FINISHED");
                arg_.resultBundle = bundle;
                arg_.dismissAllowingStateLoss();
            } break; }
            case 20: { final var target_ = (PaymentItemViewHolder) target; final var arg_ = (TravelerItem) arg;
            target_.listener.onTravelerClicked(arg_.traveler.id); break; }
            case 24: { final var target_ = (TimetableWithMapFragment) target; final var arg_ = (TimetableWithMapBinding) arg;
            int defaultValue = TimetableWithMapFragment.DEFAULT_VALUE;
            String canonicalName = SearchMapPlaceFragment.CANONICAL_NAME;
            String query = arg_.searchInput.getText();
            SearchMapPlaceFragment searchMapPlaceFragment = new SearchMapPlaceFragment();
            Bundle bundle = new Bundle();
            // The current search text becomes the initial query of the place search.
            bundle.putString("ARG_SEARCH_QUERY", query);
            searchMapPlaceFragment.setArguments(bundle);
            target_.addToParentFragment(searchMapPlaceFragment, SearchMapPlaceFragment.CANONICAL_NAME); break; }
            case 25: { final var target_ = (RouteFragment) target; final var arg_ = (TrainFormationItem) arg;
            String tag = ConnectionAdditionalDetailsFragment.TAG;
            ConnectionAdditionalDetailsFragment connectionAdditionalDetailsFragment = new ConnectionAdditionalDetailsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("ARG_TRIP_APP_ID", arg_.tripAppId);
            // ARG_ITINERARY_PATH is null for this screen. ARG_OPEN_FORMATION true and
            // ARG_SCROLL_TO_CURRENT_POSITION false make it open on the train formation.
            bundle.putString("ARG_ITINERARY_PATH", null);
            bundle.putString("ARG_FORMATION_PATH", arg_.formationPath);
            bundle.putParcelable("ARG_COMPOUND_TRAIN", arg_.compoundTrain);
            bundle.putBoolean("ARG_OPEN_FORMATION", true);
            bundle.putBoolean("ARG_SCROLL_TO_CURRENT_POSITION", false);
            connectionAdditionalDetailsFragment.setArguments(bundle);
            BaseBindingFragment.replaceInParentFragment(target_, connectionAdditionalDetailsFragment, ConnectionAdditionalDetailsFragment.TAG, null, 24);
            ConnectionDetailScreenData connectionDetailScreenData = arg_.screenData;
            // Tracking happens only when screen data exists. The component position is 1-based, so
            // item position 0 is sent as "1".
            if (connectionDetailScreenData != null) {
                SingletonHolder trackerProvider = Tracker.DEFAULT_CONFIG;
                Context requireContext = target_.requireContext();
                ((Tracker) trackerProvider.getInstance(requireContext)).trackClick(new TrackingClick("Zugformation", connectionDetailScreenData.trackingScreen, MapFactory.mapOf(new Pair[] { new Pair("component_name", "fact card"), new Pair("component_location", "drawer"), new Pair("component_position", String.valueOf(arg_.position + 1)), new Pair("component_variant", "ohne Beacon") }), null, dl1.x("connection_saved", connectionDetailScreenData.connectionSaved), 40));
            } break; }
            case 27: { final var target_ = (MultiRoleAdapter2) target; final var arg_ = (ActionTextDto) arg;
            List actions = arg_.actions;
            JourneyInformationFragment journeyInformationFragment = (JourneyInformationFragment) target_.payload;
            // The hint dialog is added under ListDialog.CLASS_NAME with its own tracking screen.
            FragmentUtils.addFragment(journeyInformationFragment, TransportHintDialogs.createHintDialog(journeyInformationFragment, actions, null, new TrackingScreen("Information Fahrtinfo", true, null, null, null, 28)), ListDialog.CLASS_NAME); break; }
            case 28: { final var target_ = (EditText) target; final var arg_ = (DateInputHandler) arg;
            String tag = TravelDatePickerDialog.TAG;
            EditText editText = target_;
            editText.setEnabled(true);
            // 0 is View.VISIBLE. Alpha 0 leaves the field invisible while it can still take focus.
            editText.setVisibility(0);
            editText.setAlpha(0.0f);
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            // 0 is InputType.TYPE_NULL, so the field takes no typed text. Input arrives through
            // the editor action listener set below.
            editText.setInputType(0);
            editText.requestFocus();
            // The text is cleared each time, so the field starts empty.
            editText.setText("");
            editText.setOnEditorActionListener(new EditorActionHandler(3, editText, arg_)); break; }
            case 11: { final var target_ = (TicketAboItemViewHolder) target; final var arg_ = (TicketAboItem) arg;
            String subtitle = arg_.subtitle;
            // A null subtitle is replaced by fallbackSubtitle, so the callback receives the
            // fallback instead of null.
            target_.callbacks.onAboClicked(arg_.title, subtitle == null ? arg_.fallbackSubtitle : subtitle); break; }
            case 12: { final var target_ = (TicketAboItemViewHolder) target; final var arg_ = (TicketAboOevgItem) arg;
            // The packet id is built from contractId and contractPositionId in that order.
            target_.callbacks.onOevgAboClicked(arg_.title, new OevgPacketId(arg_.contractId, arg_.contractPositionId), arg_.activated, arg_.state, arg_.validFrom); break; }
            case 13: { final var target_ = (TicketAboItemViewHolder) target; final var arg_ = (TicketAboLinkItem) arg;
            target_.callbacks.onAboLinkClicked(arg_.link, arg_.title); break; }
            case 14: { final var target_ = (TicketAboItemViewHolder) target; final var arg_ = (TicketAboManualGlobalItem) arg;
            target_.callbacks.onManualAboClicked(arg_.title); break; }
            case 15: { final var target_ = (TicketOptionGroupViewHolder) target; final var arg_ = (CouponItem) arg;
            TicketOptionCallbacks callbacks = target_.callbacks;
            String id = arg_.id;
            TicketOffersFragment ticketOffersFragment = (TicketOffersFragment) callbacks;
            TicketOffersViewModel viewModel = ticketOffersFragment.getViewModel();
            List<String> couponCodes = viewModel.couponCodes;
            // Only a coupon code already applied is removed. Removing it resets the catalogue and
            // reloads offers. An unknown id changes nothing.
            if (couponCodes.contains(id)) {
                couponCodes.remove(id);
                viewModel.resetCatalogue();
                viewModel.reloadOffers(false);
            } break; }
            case 16: { final var target_ = (TicketOptionGroupViewHolder) target; final var arg_ = (TicketOption) arg;
            TicketOptionCallbacks callbacks = target_.callbacks;
            TicketOffer ticketOffer = target_.selectedOffer;
            ((TicketOffersFragment) callbacks).showOfferSelectionDialog(arg_, ticketOffer != null ? ticketOffer.offerId : null); break; }
            case 17: { final var target_ = (TicketOptionGroupViewHolder) target; final var arg_ = (OptionGroupSection) arg;
            ((TicketOffersFragment) target_.callbacks).showInformationDialog(StringResourceIds.label_categories, CollectionsKt.listOf(arg_.categories)); break; }
            case 18: { final var target_ = (TicketOptionGroupViewHolder) target; final var arg_ = (ReservationHint) arg;
            TicketOffersFragment ticketOffersFragment = (TicketOffersFragment) target_.callbacks;
            FragmentUtils.addFragment(ticketOffersFragment, new ReservationInfoDialog(), ReservationInfoDialog.TAG); break; }
        }
    }
}
