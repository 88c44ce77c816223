/*
 * Hosts the ticket purchase flow around one OverviewFragment, which acts as the hub: most listener
 * callbacks from the sub-screens are passed straight to it. The other callbacks push sub-screens
 * (article group, traveller profile, traveller options, passenger summary) with a bottom slide, or
 * pop the top back-stack entry once a sub-screen has given its result. On first creation the
 * intent extras choose the start screen: a dossier view when a dossier id is present, otherwise an
 * overview built from a connection, a stop, a recon string or defaults. The overview is kept
 * across recreation through the saved-state bundle. hostDelegate is attached in onCreate and
 * onStart and detached in onDestroy, and login results come back through onActivityResult.
 */
package ch.sbb.mobile.android.vnext.ticketing;

import android.content.Intent;
import android.os.Bundle;

import ch.sbb.mobile.android.repository.fahrplan.dto.StandortDto;
import ch.sbb.mobile.android.repository.ticketing.purchase.dto.B2BPurchaseDto;
import ch.sbb.mobile.android.repository.ticketing.purchase.dto.ZahlungsmittelDto;
import ch.sbb.mobile.android.vnext.R;
import ch.sbb.mobile.android.vnext.common.SbbBaseActivity;
import ch.sbb.mobile.android.vnext.common.AdvertisementHelperProvider;
import ch.sbb.mobile.android.vnext.common.ActivityIntents;
import ch.sbb.mobile.android.vnext.featureswisspassabos.reisendeprofile.ReisendeProfileFragment;
import ch.sbb.mobile.android.vnext.ticketing.angebote.artikelgruppe.ArtikelGruppeFragment;
import ch.sbb.mobile.android.vnext.ticketing.angebote.overview.OverviewFragment;
import ch.sbb.mobile.android.vnext.ticketing.angebote.promocode.PromocodeFragment;
import ch.sbb.mobile.android.vnext.ticketing.angebote.promocode.PromocodeViewModel;
import ch.sbb.mobile.android.vnext.ticketing.angebote.reisendeoptionen.ReisendeOptionsFragment;
import ch.sbb.mobile.android.vnext.ticketing.common.models.ArtikelAngebotModel;
import ch.sbb.mobile.android.vnext.ticketing.common.models.ArtikelGruppeModel;
import ch.sbb.mobile.android.vnext.ticketing.common.models.BillettModel;
import ch.sbb.mobile.android.vnext.ticketing.common.models.BilletteContainerModel;
import ch.sbb.mobile.android.vnext.ticketing.common.models.Fare;
import ch.sbb.mobile.android.vnext.ticketing.common.models.ReisendeOptionenModel;
import ch.sbb.mobile.android.vnext.ticketing.common.models.ReisendeProfileModel;
import ch.sbb.mobile.android.vnext.ticketing.common.models.TicketConfirmationModel;
import ch.sbb.mobile.android.vnext.ticketing.common.models.TravelClass;
import ch.sbb.mobile.android.vnext.ticketing.common.models.TravelMode;
import ch.sbb.mobile.android.vnext.ticketing.zahlungsmittel.b2c.PaymentMethodFragment;
import ch.sbb.mobile.android.vnext.ticketing.zahlungsmittel.b2c.model.PaymentMethodModel;
import ch.sbb.mobile.android.vnext.timetable.models.VerbindungModel;
import ch.sbb.mobile.android.vnext.tripsandtickets.view.TripsAndTicketsFragment;
import ch.sbb.mobile.android.vnext.user.models.GuestUserData;

import artikel.ArtikelModel;

import datepicker.DatePickerHelper;

import dossier.DossierFragment;

import j$.time.LocalDate;

import java.util.Collections;

import login.ActivityLifecycleHelper;
import login.LoginHelper;
import login.LoginPromptFragment;
import login.StartScreenView;

import navigation.FragmentNavigator;

import passengers.PassengerSummaryFragment;

import payment.PaymentFragment;

import reisende.ReisendeEditFragment;

import selection.ItemSelectionDialog;

public class TicketingActivity extends SbbBaseActivity implements OverviewFragment.OverviewListener, ArtikelGruppeFragment.ArtikelGruppeListener,
        ReisendeProfileFragment.ReisendeProfileListener, ReisendeOptionsFragment.ReisendeOptionsNavigationListener, ReisendeEditFragment.ReisendeEditListener,
        ItemSelectionDialog.ItemSelectionListener, PromocodeFragment.PromocodeListener, PassengerSummaryFragment.PassengerSummaryListener,
        PaymentFragment.PaymentListener, DatePickerHelper.DatePickerListener, StartScreenView, PaymentMethodFragment.PaymentMethodListener {


    /**
     * The hub that most callbacks call into. It is set in onCreate, either from a factory method
     * or from the saved bundle, and it stays unassigned when the activity starts from a dossier
     * id.
     */
    private OverviewFragment overviewFragment;
    /**
     * Lifecycle helper shared with the login flow: getListenerHelper returns it, and LoginHelper
     * receives it in onLoginCompleted and onActivityResult.
     */
    private ActivityLifecycleHelper hostDelegate = new ActivityLifecycleHelper();

    /**
     * Replaces the current content with the trips screen for the given container, using the flag
     * false and a side slide, unlike the sub-screens below, which are pushed with true.
     */
    private void showTicketContainer(BilletteContainerModel model) {
        TripsAndTicketsFragment fragment = TripsAndTicketsFragment.newInstance(model, null);
        replaceFragmentWithAnimation(
                fragment,
                TripsAndTicketsFragment.TRIPS_TAG,
                false,
                FragmentNavigator.Animation.SLIDE_IN_SIDE);
    }

    private void showTicketConfirmationScreen(TicketConfirmationModel ticketConfirmation) {
        // Same screen as showTicketContainer, but it passes the confirmation's process id as the
        // second argument where that method passes null.
        TripsAndTicketsFragment fragment = TripsAndTicketsFragment.newInstance(ticketConfirmation, ticketConfirmation.getProcessId());
        replaceFragmentWithAnimation(
                fragment,
                TripsAndTicketsFragment.TRIPS_TAG,
                false,
                FragmentNavigator.Animation.SLIDE_IN_SIDE);
    }

    @Override
    public void onPurchaseConfirmed(B2BPurchaseDto purchase, ZahlungsmittelDto zahlungsmittel) {
        // The purchase is submitted through the overview fragment, not from the activity itself.
        overviewFragment.submitPayment(purchase, zahlungsmittel);
    }

    @Override
    public void onTravellerProfileSelected(ReisendeProfileModel profile) {
        // The overview gets the new profile first. If the options screen is mounted, it gets the
        // profile too, and the top back-stack entry is popped. If it is not mounted, nothing is
        // popped and the current screen stays.
        updateTravellerProfile(profile);
        // Update reisende fragments with the selected profile, if the screen is mounted
        final ReisendeOptionsFragment optionsFragment = (ReisendeOptionsFragment) getSupportFragmentManager().findFragmentByTag(ReisendeOptionsFragment.REISENDE_OPTIONEN_TAG);
        if (optionsFragment != null) {
            optionsFragment.setTravellerProfile(profile);
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void updateTravellerProfile(ReisendeProfileModel profile) {
        // Update the profile in the angebote screen
        overviewFragment.updateProfile(profile);
    }

    @Override
    public void showTravellerOptions(ReisendeProfileModel profile, boolean poppable) {
        // Two-step lookup: the options screen if it is mounted, otherwise the overview. The pop
        // happens only when poppable is true, and if neither screen is found the call does
        // nothing.
        final ReisendeOptionsFragment optionsFragment = (ReisendeOptionsFragment) getSupportFragmentManager().findFragmentByTag(ReisendeOptionsFragment.REISENDE_OPTIONEN_TAG);
        if (optionsFragment != null) {
            // Already on stack, update profile
            optionsFragment.updateProfile(profile);
            if (poppable) {
                getSupportFragmentManager().popBackStack();
            }
        } else {
            final OverviewFragment fragment = (OverviewFragment) getSupportFragmentManager().findFragmentByTag(OverviewFragment.OVERVIEW_TAG);
            if (fragment != null) {
                fragment.setProfile(profile);
                if (poppable) {
                    getSupportFragmentManager().popBackStack();
                }
            }
        }
    }

    @Override
    public void showTravellerDetails(ReisendeProfileModel profile) {
        ReisendeProfileFragment profileFragment = (ReisendeProfileFragment) getSupportFragmentManager().findFragmentByTag(ReisendeProfileFragment.REISENDE_PROFILE_TAG);
        // The call does nothing when the profile screen is not mounted.
        if (profileFragment != null) {
            profileFragment.showDetails(profile);
        }
    }

    @Override
    public void showTicketConfirmation(TicketConfirmationModel ticketConfirmation, boolean user) {
        // The confirmation screen is shown first. If user is false, a login prompt dialog then
        // opens on top of it.
        showTicketConfirmationScreen(ticketConfirmation);
        if (!user) {
            showDialog(LoginPromptFragment.newInstance(), LoginPromptFragment.LOGIN_TAG);
        }
    }

    @Override
    public void refreshOffers() {
        overviewFragment.reloadOffers();
    }

    @Override
    public void onArticleSelected(ArtikelModel article) {
        overviewFragment.selectArticle(article);
    }

    @Override
    public void onPaymentMethodSelected(PaymentMethodModel paymentMethod) {
        overviewFragment.selectPaymentMethod(paymentMethod);
    }

    @Override
    public void showPromocodeResult(PromocodeViewModel promocode) {
        // Shown as a dialog, so the screen underneath is left in place.
        PromocodeFragment artikelGruppeFragment = PromocodeFragment.newInstance(promocode);
        showDialog(artikelGruppeFragment, PromocodeFragment.PROMOCODE_TAG);
    }

    @Override
    public void onOfferError(Throwable throwable) {
        overviewFragment.showOfferError(throwable);
    }

    @Override
    public void onOfferSelected(ArtikelAngebotModel offer) {
        // Pop back to previous fragment in the stack
        getSupportFragmentManager().popBackStack();
        // The article group screen is popped first, then the chosen offer goes to the overview
        // that is now showing.
        overviewFragment.selectOffer(offer);
    }

    @Override
    public void showTravellerSelection(ReisendeProfileModel profile) {
        // Profile fragment
        ReisendeProfileFragment selectionFragment = ReisendeProfileFragment.newInstance(profile, false);
        // Pushed with the flag true and a bottom slide, like the other sub-screens that later
        // callbacks close with popBackStack.
        replaceFragmentWithAnimation(selectionFragment, ReisendeProfileFragment.REISENDE_PROFILE_TAG, true, FragmentNavigator.Animation.SLIDE_IN_BOTTOM);
    }

    @Override
    public void showTravellerOptionsScreen(ReisendeOptionenModel reisendeOptionen, boolean showBack) {
        ReisendeOptionsFragment optionenFragment = ReisendeOptionsFragment.newInstance(reisendeOptionen, showBack, false);
        replaceFragmentWithAnimation(optionenFragment, ReisendeOptionsFragment.REISENDE_OPTIONEN_TAG, true, FragmentNavigator.Animation.SLIDE_IN_BOTTOM);
    }

    @Override
    public void openLoginScreen() {
        Intent intent = ActivityIntents.createLoginIntent(this);
        // Request code 11 is the one onActivityResult maps to overview.onLoginResult.
        startActivityForResult(intent, 11);
    }

    @Override
    public void showArticleGroup(TravelMode travelMode, ArtikelGruppeModel artikelGruppe, ArtikelAngebotModel selectedOffer) {
        ArtikelGruppeFragment artikelGruppeFragment = ArtikelGruppeFragment.newInstance(travelMode, artikelGruppe, selectedOffer);
        replaceFragmentWithAnimation(artikelGruppeFragment, ArtikelGruppeFragment.ARTIKELGRUPPE_TAG, true, FragmentNavigator.Animation.SLIDE_IN_BOTTOM);
    }

    @Override
    public void updateTravellerOptions(ReisendeOptionenModel reisendeOptionen) {
        overviewFragment.updateOptions(reisendeOptionen);
    }

    @Override
    public void onPromocodeRequested() {
        overviewFragment.requestPromocode();
    }

    @Override
    public void onOffersLoaded() {
        overviewFragment.fetchOffers();
    }

    @Override
    public void applyTravellerOptions(ReisendeOptionenModel reisendeOptionen) {
        // The options reach the overview before the options screen is popped.
        overviewFragment.setTravellerOptions(reisendeOptionen);
        // Pop as this is our result
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void showTicket(BillettModel ticket) {
        // A single ticket is wrapped in a one-element list, so the same container screen serves
        // both single tickets and containers.
        BilletteContainerModel billettContainer = new BilletteContainerModel(Collections.singletonList(ticket));
        showTicketContainer(billettContainer);
    }

    @Override
    public void updateGuestUser(GuestUserData guestUser) {
        overviewFragment.updateGuestUser(guestUser);
    }

    @Override
    public void showPassengerSummary() {
        // The passenger list is read from the overview at the moment the summary opens.
        final PassengerSummaryFragment summary = PassengerSummaryFragment.newInstance(overviewFragment.getPassengers());
        replaceFragmentWithAnimation(summary, PassengerSummaryFragment.SUMMARY_TAG, true, FragmentNavigator.Animation.SLIDE_IN_BOTTOM);
    }


    /**
     * When nothing is selected, no screen needs updating.
     */
    @Override
    public void onNothingSelected() {
    }

    @Override
    public ActivityLifecycleHelper getListenerHelper() {
        return hostDelegate;
    }

    @Override
    public void onOffersReset() {
        overviewFragment.clearOffers();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 11 reports whether the login succeeded, based on the result code. Code 3 is handled only when
        // the result is RESULT_OK.
        if (requestCode == 11) {
            // The result becomes a boolean. For example, RESULT_CANCELED gives
            // onLoginResult(false).
            overviewFragment.onLoginResult(resultCode == RESULT_OK);
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            // Any other request code, and code 3 with a result other than OK, end here with no
            // action.
            LoginHelper.launchResult(this, hostDelegate);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticketing);
        // Also attached in onStart, so on first launch attach runs twice before the screen is
        // visible.
        hostDelegate.attach(this);

        // Fragments are built only on first creation. After recreation, only the overview
        // reference is looked up again from the bundle.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            String dossierId = intent.getStringExtra("INTENT_ARG_DOSSIER_ID");
            // A dossier id wins over every other extra. The dossier screen is added with the flag
            // false, and no overview is created on this path.
            if (dossierId != null) {
                final String ticketId = intent.getStringExtra("INTENT_ARG_SELECTED_TICKET_ID");
                final DossierFragment ticketFragment = DossierFragment.newInstance(dossierId, ticketId);
                replaceFragment(ticketFragment, DossierFragment.TICKETS_TAG, false);
            } else {
                final VerbindungModel verbindung = intent.getParcelableExtra("INTENT_ARG_VERBINDUNG");
                final StandortDto haltestelle = intent.getParcelableExtra("INTENT_ARG_HALTESTELLE");
                final String recon = intent.getStringExtra("INTENT_ARG_RECON");
                final TravelMode travel = (TravelMode) intent.getSerializableExtra("INTENT_ARG_TRAVEL");

                // Priority order is connection, then stop, then recon, then default. For example,
                // an intent carrying both a stop and a recon string calls createFromHaltestelle
                // and ignores the recon. The travel mode is passed on both the stop and the recon
                // paths.
                if (verbindung != null) {
                    overviewFragment = OverviewFragment.createFromVerbindung(verbindung);
                } else if (haltestelle != null) {
                    overviewFragment = OverviewFragment.createFromHaltestelle(haltestelle, travel);
                } else if (recon != null) {
                    // Date, fare and class are read only on the recon path. getSerializableExtra
                    // returns null for any that are absent, and that null reaches createFromRecon.
                    final LocalDate date = (LocalDate) intent.getSerializableExtra("INTENT_ARG_DATE");
                    final Fare fare = (Fare) intent.getSerializableExtra("INTENT_ARG_FARE");
                    final TravelClass klass = (TravelClass) intent.getSerializableExtra("INTENT_ARG_CLASS");
                    overviewFragment = OverviewFragment.createFromRecon(recon, date, klass, travel, fare);
                } else {
                    overviewFragment = OverviewFragment.createDefault();
                }

                // Unlike the dossier screen, the overview is added with the flag true.
                replaceFragment(overviewFragment, OverviewFragment.OVERVIEW_TAG, true);
            }
        } else {
            // Reads the entry written by onSaveInstanceState under the same tag. The result is
            // null when nothing was stored there, for example for a screen started from a dossier.
            overviewFragment = (OverviewFragment) getSupportFragmentManager().getFragment(savedInstanceState, OverviewFragment.OVERVIEW_TAG);

            // The overview fragment could not be restored
            if (overviewFragment == null) {
                // Only when no overview came back does the activity register itself with the
                // advertisement helper.
                AdvertisementHelperProvider.getInstance().register(this);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching after super.onDestroy pairs with the attach calls in onCreate and onStart.
        hostDelegate.detach(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // If the fragment is added to the manager, save it, to make it restorable
        if (overviewFragment != null && overviewFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, OverviewFragment.OVERVIEW_TAG, overviewFragment);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Attaching again on every start keeps the helper bound after the activity comes back from
        // the background.
        hostDelegate.attach(this);
    }

    @Override
    public void showMessage(String message) {
        // Messages are shown by the overview, not by the activity.
        overviewFragment.showMessage(message);
    }

    @Override
    public void onCheckoutRequested() {
        // Checkout is run by the overview fragment.
        overviewFragment.checkout();
    }

    @Override
    public void closeScreen() {
        // Finishes the whole activity rather than popping a single screen.
        finish();
    }

    @Override
    public void showProfileEditor(ReisendeProfileModel profile) {
        // First try the edit fragment
        ReisendeEditFragment editFragment = (ReisendeEditFragment) getSupportFragmentManager().findFragmentByTag(ReisendeEditFragment.REISENDE_EDIT_TAG);
        // The edit screen takes priority over the profile screen. When neither is mounted, the
        // profile is dropped.
        if (editFragment != null) {
            editFragment.setProfile(profile);
        } else {
            // Otherwise the profile fragment
            ReisendeProfileFragment profileFragment = (ReisendeProfileFragment) getSupportFragmentManager().findFragmentByTag(ReisendeProfileFragment.REISENDE_PROFILE_TAG);
            if (profileFragment != null) {
                profileFragment.editProfile(profile);
            }
        }
    }

    @Override
    public int getOfferCount() {
        // The offer count comes from the overview fragment.
        return overviewFragment.countOffers();
    }

    @Override
    public void onLoginCompleted() {
        // Starts the login step through LoginHelper with the shared helper, matching the
        // launchResult call made for request code 3 in onActivityResult.
        LoginHelper.launchLogin(this, hostDelegate);
    }

}
