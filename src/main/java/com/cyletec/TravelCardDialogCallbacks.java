/*
 * Handles ticket and pass list events for a LoggedInTravelerDialog by building a dialog fragment
 * for each event and adding it to that dialog with FragmentUtils.addFragment. Each dialog gets a
 * request key constant from LoggedInTravelerDialog, and the delete dialogs carry the item's id or
 * type in a Bundle. The callbacks only build and add fragments and change no data themselves.
 */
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

public final class TravelCardDialogCallbacks implements TicketsListener {
    /**
     * Host used as the fragment parent and as the source of context and view model.
     */
    public final LoggedInTravelerDialog dialog;

    public TravelCardDialogCallbacks(LoggedInTravelerDialog loggedInTravelerDialog) {
        this.dialog = loggedInTravelerDialog;
    }

    @Override
    public final void onAction(NotificationAction notificationAction) {
        // getClass here and in the other callbacks throws NullPointerException on a null argument
        // before any dialog is built.
        notificationAction.getClass();
        notificationAction.perform(this.dialog, null);
    }

    @Override
    public final void onDeleteGlobalTravelcard(String str) {
        str.getClass();
        LoggedInTravelerDialog owner = this.dialog;
        Context context = owner.requireContext();
        // The name is formatted into the subtitle; unlike the other delete callbacks no Bundle is
        // passed, so no id travels with this dialog.
        FragmentUtils.addFragment(owner, SimpleDialogs.newInstance(LoggedInTravelerDialog.deleteGlobalTravelcardRequestKey, context.getString(StringResourceIds2.label_travel_delete_my_passes), context.getString(StringResourceIds2.globaltravelcard_delete_dialog_subtitle, str), StringResourceIds2.delete, 0, null, null, 992), SimpleDialogFragment.TAG);
    }

    @Override
    public final void onAddFarenetworkAbo() {
        String str2 = LoggedInTravelerDialog.addFarenetworkAboRequestKey;
        int i = StringResourceIds2.add_manual_abo_button_text;
        LoggedInTravelerDialog owner = this.dialog;
        // The traveler state is read once; if it is null the dialog still opens with a null
        // traveler id, whereas onAddInternationalTravelcard opens nothing in that case.
        TravelerModel travelerModel = (TravelerModel) owner.getViewModel().traveler.state.getValue();
        FragmentUtils.addFragment(owner, FarenetworkAboDialogs.newInstance(str2, travelerModel != null ? travelerModel.id : null, i), TravelerNameDialogFragment.KEY_PREFIX);
    }

    @Override
    public final void onOevgPacket(String str, OevgPacketId oevgPacketId, boolean z, TravelCardContractState travelCardContractState, LocalDate localDate) {
        str.getClass();
        travelCardContractState.getClass();
        LoggedInTravelerDialog owner = this.dialog;
        // z selects the detail view or the activation dialog; localDate is used only for
        // activation, where oevgPacketId must be non-null because its contractId is read.
        if (z) {
            FragmentUtils.addFragment(owner, FlowTextUtils.createPacketFragment(oevgPacketId, travelCardContractState, str), OevgDetailDialog.className);
        } else {
            FragmentUtils.addFragment(owner, OevgActivationDialogs.newInstance(LoggedInTravelerDialog.activateOevgRequestKey, new OevgActivationModel(str, oevgPacketId.contractId, localDate)), OevgActivationFragment.CLASS_NAME);
        }
    }

    @Override
    public final void onDeleteInternationalTravelcard(Long l, String str, String str2) {
        str.getClass();
        str2.getClass();
        Bundle bundle = new Bundle();
        // The id is optional: when null its key is left out of the bundle, while the type is
        // always stored; str2 only fills the message.
        if (l != null) {
            bundle.putLong(LoggedInTravelerDialog.travelcardIdResultKey, l.longValue());
        }
        bundle.putString(LoggedInTravelerDialog.travelcardTypeResultKey, str);
        LoggedInTravelerDialog owner = this.dialog;
        FragmentUtils.addFragment(owner, SimpleDialogs.newInstance(LoggedInTravelerDialog.deleteInternationalTravelcardRequestKey, owner.requireContext().getString(StringResourceIds2.label_delete_international_travelcard), owner.requireContext().getString(StringResourceIds2.international_travelcard_delete_confirmation, str2), StringResourceIds2.delete, 0, null, bundle, 480), SimpleDialogFragment.TAG);
    }

    @Override
    public final void onDeleteFarenetworkTravelcard(long j, String str) {
        str.getClass();
        LoggedInTravelerDialog owner = this.dialog;
        Context context = owner.requireContext();
        String title = context.getString(StringResourceIds2.verbundabo_delete_dialog_title);
        String message = context.getString(StringResourceIds2.verbundabo_delete_dialog_subtitle, str);
        Bundle bundle = new Bundle();
        // The id is stored under travelcardIdExtra, a different key from the travelcardIdResultKey
        // used by the international delete.
        bundle.putLong(LoggedInTravelerDialog.travelcardIdExtra, j);
        FragmentUtils.addFragment(owner, SimpleDialogs.newInstance(LoggedInTravelerDialog.deleteFarenetworkTravelcardRequestKey, title, message, StringResourceIds2.delete, 0, null, bundle, 480), SimpleDialogFragment.TAG);
    }

    @Override
    public final void onAddInternationalTravelcard() {
        LoggedInTravelerDialog owner = this.dialog;
        TravelerModel travelerModel = (TravelerModel) owner.getViewModel().traveler.state.getValue();
        // Without a loaded traveler nothing is shown.
        if (travelerModel != null) {
            FragmentUtils.addFragment(owner, TravelcardDialogs.newInstance(LoggedInTravelerDialog.addInternationalTravelcardRequestKey, travelerModel), TravelerNameDialogFragment.KEY_PREFIX);
        }
    }

    @Override
    public final void onSwisspassAbo(String str, String str2) {
        // Only str is null-checked; str2 goes into the bundle as given, so it may be null.
        str.getClass();
        UiError uiError = new UiError(new Text(StringResourceIds2.ticketsAndAbos_swisspassAbo_dialog_subtitle, null), new Text(StringResourceIds2.ticketsAndAbos_swisspassAbo_dialog_message, null), null, AlertStyle.HINT, 60);
        TrackingScreen screen = new TrackingScreen("Info SwissPass Abonnement", false, null, null, null, 30);
        Bundle bundle = new Bundle();
        bundle.putString(LoggedInTravelerDialog.swisspassAboExtra, str2);
        // str is passed to newErrorDialog as a positional argument alongside the error texts,
        // tracking screen and bundle.
        ErrorDialogFragment errorDialog = TypeSystemContext.newErrorDialog(LoggedInTravelerDialog.editSwisspassAboRequestKey, uiError, StringResourceIds2.label_swisspass_go_to_account_button_title, 0, 0, str, null, null, false, screen, bundle, 5080);
        FragmentUtils.addFragment(this.dialog, errorDialog, ErrorDialogFragment.TAG);
    }
}
