/*
 * Handles clicks on the refund form, with kind choosing the action. Kind 0 opens a salutation list
 * dialog, kind 1 opens the refund reason screen with the view model's reasons, and kind 2 opens
 * ticket selection for the current ticket. Any other kind starts a loading coroutine in the view
 * model, passing the quick-buy checkbox state. The three screen-opening kinds first clear focus
 * and hide the keyboard, then add a fragment on top of the refund form fragment under a class-name
 * tag. The binding and the fragment are read-only inputs shared by every kind.
 */
package com.cyletec;

import android.os.Bundle;
import android.view.View;

import ch.sbb.mobile.android.vnext.common.dialog.ListDialog;
import ch.sbb.mobile.android.vnext.common.dialog.ListDialogFactory;
import ch.sbb.mobile.android.vnext.common.model.Salutation;
import ch.sbb.mobile.android.vnext.common.model.Text;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.CollectionsKt;

public final class ContactFormClickListener implements View.OnClickListener {
    public final RefundFormBinding host;
    public final RefundFormFragment fragment;

    public ContactFormClickListener(RefundFormBinding host, RefundFormFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.host = host;
    }

    /**
     * Fixes kind to 3, which matches no case, so this listener always runs the default branch that
     * launches the loading coroutine.
     */
    public ContactFormClickListener(RefundFormFragment fragment, RefundFormBinding host) {
        this.kind = 3;
        this.fragment = fragment;
        this.host = host;
    }
    public final int kind;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        RefundFormBinding refundFormBinding = this.host;
        RefundFormFragment refundFormFragment = this.fragment;
        switch (kind) {
            case 0: {
                String formName = RefundFormFragment.CANONICAL_NAME;
                KeyboardHider.clearFocusAndHideKeyboard(refundFormBinding.rootView);
                String className = ListDialog.CLASS_NAME;
                Text text = new Text(ResultCodes.contact_form_select_salutation_dialog_header, null);
                Iterable entries = Salutation.getEntries();
                // Sizes the list to the number of salutations when entries is a collection, and to
                // 10 otherwise.
                ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
                Iterator it = entries.iterator();
                while (it.hasNext()) {
                    Salutation salutation = (Salutation) it.next();
                    // One option per salutation, in the order getEntries yields them, each
                    // labelled by the salutation's string resource.
                    arrayList.add(new ListDialog.ListDialogOption(Integer.valueOf(0), Integer.valueOf(salutation.getStringResId()), (Integer) null, false, (Integer) null, 124));
                }
                // The dialog is created with the request key "REQUEST_CODE_SALUTATION" and added
                // on top of the form under ListDialog's class-name tag.
                FragmentUtils.addFragment(refundFormFragment, ListDialogFactory.newListDialogWithDefaults(text, arrayList, "REQUEST_CODE_SALUTATION", null, null, 24), className);
                return;
            }
            case 1: {
                String formName = RefundFormFragment.CANONICAL_NAME;
                KeyboardHider.clearFocusAndHideKeyboard(refundFormBinding.rootView);
                String className = RefundReasonFragment.CANONICAL_NAME;
                List list = refundFormFragment.getViewModel().refundReasons;
                // getClass() acts as a null check: a null reasons list throws a
                // NullPointerException here, before any fragment is built.
                list.getClass();
                RefundReasonFragment refundReasonFragment = new RefundReasonFragment();
                Bundle bundle = new Bundle();
                // The reasons are copied into a fresh ArrayList because the bundle stores
                // parcelable lists only as ArrayList, and each element must be Parcelable.
                bundle.putParcelableArrayList("ARG_REFUND_REASONS", CollectionsKt.toCollection(list, new ArrayList()));
                refundReasonFragment.setArguments(bundle);
                FragmentUtils.addFragment(refundFormFragment, refundReasonFragment, className);
                return;
            }
            case 2: {
                String formName = RefundFormFragment.CANONICAL_NAME;
                KeyboardHider.clearFocusAndHideKeyboard(refundFormBinding.rootView);
                String className = TicketSelectionFragment.TAG;
                String ticketId = refundFormFragment.getViewModel().ticket.id;
                // Same null check for the ticket id, so a missing id fails before the selection
                // screen is created.
                ticketId.getClass();
                TicketSelectionFragment ticketSelectionFragment = new TicketSelectionFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putString("ARG_TICKET_ID", ticketId);
                ticketSelectionFragment.setArguments(bundle2);
                FragmentUtils.addFragment(refundFormFragment, ticketSelectionFragment, className);
                return;
            }
            default: {
                String formName = RefundFormFragment.CANONICAL_NAME;
                RefundFormViewModel viewModel = refundFormFragment.getViewModel();
                // The checkbox is read once at click time, so later changes do not reach a
                // coroutine that is already running.
                boolean isChecked = refundFormBinding.quickBuyCheckbox.isChecked();
                CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
                CoroutineDispatcher dispatcher = DispatcherHolder2.dispatcher;
                // The coroutine runs on the default dispatcher within the view model's scope, so
                // its lifetime follows the view model rather than the fragment.
                BuildersKt.launch(viewModelScope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new LoadingCoroutine(viewModel, isChecked, (Continuation) null));
                return;
            }
        }
    }
}
