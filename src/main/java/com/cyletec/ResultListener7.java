/*
 * Receives fragment results for the refund form as a request key and a Bundle, and writes them
 * into the form's view model. mode selects which dialog's result is handled: 0 picks a refund
 * reason, 1 sets the ticket id or a paper ticket attachment, 2 handles a delete confirmation, 3
 * sets the salutation, and any other mode handles an error dialog's result. Each branch returns
 * Unit.
 */
package com.cyletec;

import android.os.Bundle;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.attachment.Attachment;
import ch.sbb.mobile.android.vnext.common.model.Salutation;

import java.io.File;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.collections.EmptyList;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.ViewModelKt;

public final class ResultListener7 implements Function2 {

    public final int mode;
    public final RefundFormFragment fragment;

    public ResultListener7(RefundFormFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object requestKey, Object params) {
        switch (mode) {
            case 0 -> {
                String requestKeyString = (String) requestKey;
                Bundle bundle = (Bundle) params;
                String canonicalName = RefundFormFragment.CANONICAL_NAME;
                // The getClass calls throw when the key or the bundle is null, before any bundle
                // lookup.
                requestKeyString.getClass();
                bundle.getClass();
                String reasonId = bundle.getString("KEY_REFUND_REASON_ID");
                // A missing reason id leaves the current selection unchanged.
                if (reasonId != null) {
                    fragment.getViewModel().selectReason(reasonId);
                }
                return Unit.INSTANCE;
            }
            case 1 -> {
                String requestKeyString = (String) requestKey;
                Bundle bundle = (Bundle) params;
                String canonicalName = RefundFormFragment.CANONICAL_NAME;
                requestKeyString.getClass();
                bundle.getClass();
                String ticketId = bundle.getString("KEY_TICKET_ID");
                // A plain ticket id replaces the ticket id and clears any attachments.
                if (ticketId != null) {
                    RefundFormViewModel viewModel = fragment.getViewModel();
                    AbstractResolvable1 ticketIdState = viewModel.ticketId;
                    ticketIdState.getClass();
                    ticketIdState.update(null, ticketId);
                    AbstractResolvable1 attachmentsState = viewModel.attachments;
                    EmptyList emptyList = EmptyList.INSTANCE;
                    attachmentsState.getClass();
                    attachmentsState.update(null, emptyList);
                }
                // Read after the ticket id, so when the bundle carries both, the attachment's
                // values win and the ticket id becomes the attachment's file name.
                Parcelable parcelable = (Parcelable) BaseState.getParcelableCompat(bundle, "KEY_PAPER_TICKET", Attachment.class);
                Attachment bundleAttachments = (Attachment) parcelable;
                if (bundleAttachments != null) {
                    RefundFormViewModel viewModel = fragment.getViewModel();
                    File file = bundleAttachments.file;
                    String fileName = bundleAttachments.originalFileName;
                    String resourceTag = bundleAttachments.mimeType;
                    // The file, name and MIME type must all be non-null; a null one throws before
                    // the view model is changed.
                    file.getClass();
                    fileName.getClass();
                    resourceTag.getClass();
                    // A new Attachment is built from the received file, name and MIME type with
                    // true as its last argument, and it becomes the only attachment.
                    Attachment attachment = new Attachment(file, fileName, resourceTag, true);
                    AbstractResolvable1 ticketIdState = viewModel.ticketId;
                    ticketIdState.getClass();
                    ticketIdState.update(null, fileName);
                    AbstractResolvable1 attachmentsState = viewModel.attachments;
                    List attachments = CollectionsKt.listOf(attachment);
                    attachmentsState.getClass();
                    attachmentsState.update(null, attachments);
                }
                return Unit.INSTANCE;
            }
            case 2 -> {
                String requestKeyString = (String) requestKey;
                Bundle bundle = (Bundle) params;
                String canonicalName = RefundFormFragment.CANONICAL_NAME;
                // The dialog's int result is compared with the delete string resource id.
                int reasonKey = TextUtils2.getBundleInt(requestKeyString, bundle, "KEY_SIMPLE_DIALOG_RESULT");
                // On a match the selected ticket is deleted; any other result only clears
                // selectedTicket.
                if (reasonKey == StringResourceIds2.delete) {
                    fragment.getViewModel().deleteTicket();
                } else {
                    fragment.getViewModel().selectedTicket = null;
                }
                return Unit.INSTANCE;
            }
            case 3 -> {
                String requestKeyString = (String) requestKey;
                Bundle bundle = (Bundle) params;
                String canonicalName = RefundFormFragment.CANONICAL_NAME;
                requestKeyString.getClass();
                bundle.getClass();
                RefundFormViewModel viewModel = fragment.getViewModel();
                SalutationCompanion companion = Salutation.Companion;
                // getInt gives 0 when the key is absent.
                int textId = bundle.getInt("KEY_LIST_DIALOG_TEXT_ID_RESULT");
                companion.getClass();
                // First salutation whose text resource matches the selected list entry
                Salutation salutation = null;
                for (Object item : Salutation.getEntries()) {
                    if (((Salutation) item).getStringResId() == textId) {
                        salutation = (Salutation) item;
                        break;
                    }
                }
                // A text id that matches no entry, for example 0 from a missing key, selects
                // NEUTRAL.
                if (salutation == null) {
                    salutation = Salutation.NEUTRAL;
                }
                salutation.getClass();
                AbstractResolvable1 salutationState = viewModel.salutation;
                salutationState.getClass();
                salutationState.update(null, salutation);
                return Unit.INSTANCE;
            }
            default -> {
                String requestKeyString = (String) requestKey;
                Bundle bundle = (Bundle) params;
                String canonicalName = RefundFormFragment.CANONICAL_NAME;
                int errorKey = TextUtils2.getBundleInt(requestKeyString, bundle, "KEY_ERROR_DIALOG_RESULT");
                // Only result 1 is acted on; every other result is ignored.
                if (errorKey == 1) {
                    Bundle extraBundle = bundle.getBundle("KEY_ERROR_DIALOG_EXTRA_BUNDLE_RESULT");
                    // A missing extra bundle compares null with TRUE, which is false, so it takes
                    // the reload branch just as a false flag does.
                    if (Intrinsics.areEqual(extraBundle != null ? Boolean.valueOf(extraBundle.getBoolean("KEY_USE_FALLBACK")) : null, Boolean.TRUE)) {
                        // Turning the fallback off also resets the title to the fragment's title.
                        AbstractResolvable1 useFallbackState = fragment.getViewModel().useFallback;
                        Boolean useFallback = Boolean.FALSE;
                        useFallbackState.getClass();
                        useFallbackState.update(null, useFallback);
                        fragment.setTitleText(fragment.getTitle());
                    } else {
                        RefundFormViewModel viewModel = fragment.getViewModel();
                        // The checkbox state is read here, on the calling thread, before the
                        // coroutine is built, so the load gets the value as it was when the result
                        // arrived.
                        boolean isChecked = ((RefundFormBinding) fragment.binding).checkbox.isChecked();
                        CoroutineDispatcher defaultDispatcher = Dispatchers.Default;
                        // The view model's own scope and the Default dispatcher are passed along
                        // with the LoadingCoroutine.
                        BuildersKt.d(
                                ViewModelKt.getViewModelScope(viewModel),
                                defaultDispatcher,
                                null,
                                new LoadingCoroutine(viewModel, isChecked, null),
                                2
                        );
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
