package com.cyletec;

import android.content.Context;
import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.model.NotificationAction;
import ch.sbb.mobile.android.vnext.common.model.Text;
import ch.sbb.mobile.android.vnext.common.model.UiError;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardContractState;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel;
import ch.sbb.mobile.android.vnext.common.oevg.OevgPacketId;
import ch.sbb.mobile.android.vnext.common.oevg.activation.OevgActivationModel;

import java.time.LocalDate;

/**
 * Turns ticket list callbacks into dialogs and screens opened from fragmentHost. Each dialog is
 * created with a request code constant from ValidTicketListFragment.
 */
public final class TravelCardActionHandler implements TicketsListener {

    public TravelCardActionHandler(ValidTicketListFragment validTicketListFragment) {
        this.fragmentHost = validTicketListFragment;
    }

    // Not on TicketsListener: the built interface cannot name NotificationAction or OevgPacketId
    // (out of the build), so this and onOevgPacketClicked are members of this handler.
    public final void onAction(NotificationAction notificationAction) {
        // These getClass() calls act as null checks: a null argument throws NullPointerException
        // before any UI work starts.
        notificationAction.getClass();
        notificationAction.perform(this.fragmentHost, null);
    }

    @Override
    public final void onDeleteAllPasses(String str) {
        str.getClass();
        androidx.fragment.app.Fragment fragment = this.fragmentHost;
        // requireContext throws IllegalStateException if the fragment is no longer attached, so
        // this must run while it is.
        Context context = fragment.requireContext();
        context.getClass();
        FragmentUtils.addFragment(fragment, DialogArgsFactory.createDialog(ValidTicketListFragment.DELETE_GLOBAL_ABO_REQUEST_CODE, context.getString(StringResourceIds2.label_travel_delete_my_passes), context.getString(StringResourceIds2.globaltravelcard_delete_dialog_subtitle, str), StringResourceIds2.delete, 0, null, null, 992), SimpleDialogFragment.TAG);
    }

    @Override
    public final void onAddFareNetworkAbo() {
        String tag = TravelerNameDialogFragment.KEY_PREFIX;
        String showManualAboDialog = ValidTicketListFragment.ADD_FARENETWORK_ABO_REQUEST_CODE;
        int add_manual_abo_button_text = StringResourceIds2.add_manual_abo_button_text;
        ValidTicketListFragment showManualAboDialog2 = this.fragmentHost;
        // A missing traveler is tolerated here; the dialog then gets a null traveler id.
        TravelerModel a = showManualAboDialog2.getTicketViewModel().getTraveler().getValue();
        // ManualAboDialogFactory stands nowhere: the dialog is built with the three arguments
        // TravelerNameDialogFragment reads (request key, traveler id, title).
        TravelerNameDialogFragment manualAboDialog = new TravelerNameDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString("ARG_REQUEST_KEY", showManualAboDialog);
        Long travelerId = a != null ? a.getId() : null;
        if (travelerId != null) {
            arguments.putLong("ARG_TRAVELER_ID", travelerId.longValue());
        }
        arguments.putInt("ARG_DIALOG_TITLE_RESOURCE", add_manual_abo_button_text);
        manualAboDialog.setArguments(arguments);
        showManualAboDialog2.registerWithParent(manualAboDialog, tag);
    }

    public final void onOevgPacketClicked(String str, OevgPacketId oevgPacketId, boolean z, TravelCardContractState travelCardContractState, LocalDate localDate) {
        str.getClass();
        travelCardContractState.getClass();
        BaseBindingFragment baseBindingFragment = this.fragmentHost;
        // When z is true the packet detail dialog opens. Otherwise the activation flow starts,
        // with the contract id taken from oevgPacketId.
        if (z) {
            String tag = OevgDetailDialog.className;
            baseBindingFragment.registerWithParent(FlowHelper.createPacketFragment(oevgPacketId, travelCardContractState, str), tag);
        } else {
            String tag2 = OevgActivationFragment.CLASS_NAME;
            // OevgActivationFactory stands nowhere: the sheet gets ARG_REQUEST_CODE and ARG_DATA,
            // as SwissPassPaymentMethodViewHolder opens it.
            OevgActivationFragment activation = new OevgActivationFragment();
            Bundle arguments = new Bundle();
            arguments.putString("ARG_REQUEST_CODE", ValidTicketListFragment.ACTIVATE_OEVG_REQUEST_CODE);
            arguments.putParcelable("ARG_DATA", new OevgActivationModel(str, oevgPacketId.getContractId(), localDate));
            activation.setArguments(arguments);
            baseBindingFragment.registerWithParent(activation, tag2);
        }
    }

    @Override
    public final void onDeleteInternationalTravelCard(Long l, String str, String str2) {
        str.getClass();
        str2.getClass();
        Bundle bundle = new Bundle();
        // The id is optional, so the dialog's bundle may hold only the name. Code reading the
        // result must handle a missing id key.
        if (l != null) {
            long longValue = l.longValue();
            String TRAVELCARD_ID = ValidTicketListFragment.KEY_TRAVELCARD_ID;
            TRAVELCARD_ID.getClass();
            bundle.putLong(TRAVELCARD_ID, longValue);
        }
        String NAME = ValidTicketListFragment.KEY_NAME;
        NAME.getClass();
        bundle.putString(NAME, str);
        androidx.fragment.app.Fragment fragment = this.fragmentHost;
        // str goes into the bundle, while str2 is formatted into the confirmation text.
        FragmentUtils.addFragment(fragment, DialogArgsFactory.createDialog(ValidTicketListFragment.DELETE_INTERNATIONAL_ABO_REQUEST_CODE, fragment.requireContext().getString(StringResourceIds2.label_delete_international_travelcard), fragment.requireContext().getString(StringResourceIds2.international_travelcard_delete_confirmation, str2), StringResourceIds2.delete, 0, null, bundle, 480), SimpleDialogFragment.TAG);
    }

    @Override
    public final void onDeleteFareNetworkAbo(long j, String str) {
        str.getClass();
        androidx.fragment.app.Fragment fragment = this.fragmentHost;
        Context context = fragment.requireContext();
        context.getClass();
        String showVerbundAboDeleteConfirmation = ValidTicketListFragment.DELETE_FARENETWORK_ABO_REQUEST_CODE;
        String string = context.getString(StringResourceIds2.verbundabo_delete_dialog_title);
        string.getClass();
        String string2 = context.getString(StringResourceIds2.verbundabo_delete_dialog_subtitle, str);
        string2.getClass();
        int delete = StringResourceIds2.delete;
        Bundle bundle = new Bundle();
        String EXTRA_TRAVELCARD_ID = ValidTicketListFragment.EXTRA_TRAVELCARD_ID;
        EXTRA_TRAVELCARD_ID.getClass();
        // Unlike the international deletion, the id is always present in this bundle.
        bundle.putLong(EXTRA_TRAVELCARD_ID, j);
        FragmentUtils.addFragment(fragment, DialogArgsFactory.createDialog(showVerbundAboDeleteConfirmation, string, string2, delete, 0, null, bundle, 480), SimpleDialogFragment.TAG);
    }

    @Override
    public final void onEasyRideTicketClicked() {
        this.fragmentHost.replaceInParentFragment(new EasyRideTicketFragment2(), EasyRideTicketFragment2.TAG, null);
    }

    @Override
    public final void onTicketGroupClicked(String str, boolean z) {
        str.getClass();
        ValidTicketListFragment validTicketListFragment = this.fragmentHost;
        // When z is true, group info opens with str under "ARG_GROUP_ID". Otherwise the ticket
        // carousel opens for str.
        if (z) {
            TicketGroupInfoFragment ticketGroupInfoFragment = new TicketGroupInfoFragment();
            Bundle bundle = new Bundle();
            bundle.putString("ARG_GROUP_ID", str);
            ticketGroupInfoFragment.setArguments(bundle);
            validTicketListFragment.replaceInParentFragment(ticketGroupInfoFragment, TicketGroupInfoFragment.TAG, null);
            return;
        }
        validTicketListFragment.replaceInParentFragment(TicketCarouselFactory.newInstance(str, null), TicketCarouselFragment.TAG_PREFIX, null);
    }

    @Override
    public final void onAddInternationalAbo() {
        String tag = TravelerTravelcardsFragment.canonicalName;
        String showAddTravelCardDialog = ValidTicketListFragment.ADD_INTERNATIONAL_ABO_REQUEST_CODE;
        ValidTicketListFragment showAddTravelCardDialog2 = this.fragmentHost;
        Object value = showAddTravelCardDialog2.getTicketViewModel().getTraveler().getValue();
        TravelerModel travelerModel = (TravelerModel) value;
        // Without a traveler nothing opens; only an error is logged.
        if (travelerModel == null) {
            Logger2.logError("This shouldn't even be reachable if there is no traveler.");
        } else {
            showAddTravelCardDialog2.registerWithParent(TravelcardsFragmentFactory.newInstance(showAddTravelCardDialog, travelerModel), tag);
        }
    }

    @Override
    public final void onSwissPassAboClicked(String str, String str2) {
        str.getClass();
        String requestKey = ValidTicketListFragment.EDIT_SWISSPASS_ABO_REQUEST_CODE;
        // str must be non-null and is passed to newErrorDialog. str2 is not checked and goes into
        // the bundle as given, possibly null.
        UiError error = new UiError(new Text(StringResourceIds2.ticketsAndAbos_swisspassAbo_dialog_subtitle, null), new Text(StringResourceIds2.ticketsAndAbos_swisspassAbo_dialog_message, null), null, false, null, null, AlertStyle.HINT);
        int label_swisspass_go_to_account_button_title = StringResourceIds2.label_swisspass_go_to_account_button_title;
        TrackingScreen atInternetTrackingScreen = new TrackingScreen("Info SwissPass Abonnement", false, null, null, null, 30);
        Bundle bundle = new Bundle();
        String EXTRA_SWISSPASS_ABO_ID = ValidTicketListFragment.EXTRA_SWISSPASS_ABO_ID;
        EXTRA_SWISSPASS_ABO_ID.getClass();
        bundle.putString(EXTRA_SWISSPASS_ABO_ID, str2);
        ErrorDialogFragment dialog = TypeSystemContext.newErrorDialog(requestKey, error, label_swisspass_go_to_account_button_title, 0, 0, str, null, null, false, atInternetTrackingScreen, bundle, 5080);
        String TAG = ErrorDialogFragment.TAG;
        this.fragmentHost.registerWithParent(dialog, TAG);
    }

    public final ValidTicketListFragment fragmentHost;
}
