/*
 * Handles fragment results for the ticket carousel fragment and always returns Unit; the variant
 * fixed at construction picks the branch. Variant 0 reads a text id from a list-dialog result. For
 * either refund label it starts a PlaceCleanupTask for the pager's current page on the view model
 * scope with the IO dispatcher. Variant 1 reacts to an error dialog: it hides the loading
 * indicators of the options list dialog, then opens a link for result 3 or starts the same cleanup
 * task for result 1. Any other variant reloads the view model.
 */
package com.cyletec;

import androidx.lifecycle.LifecycleOwner;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.viewbinding.ViewBinding;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.dialog.ListDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.text.StringsKt;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DialogResultHandler2 implements Function2 {

    /**
     * Selects the branch in invoke: 0 for the list-dialog result, 1 for the error-dialog result,
     * and anything else for a reload.
     */
    public final int variant;
    public final TicketCarouselFragment fragment;

    public DialogResultHandler2(TicketCarouselFragment fragment, int i) {
        this.variant = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object key, final Object result) {
        Unit unitResult = Unit.INSTANCE;
        int i = this.variant;
        final TicketCarouselFragment owner = this.fragment;
        String key2 = (String) key;
        final Bundle bundle = (Bundle) result;
        switch (i) {
            case 0:
                String listPrefix = TicketCarouselFragment.TAG_PREFIX;
                final int winBackId = TextUtils2.getBundleInt(key2,
                        bundle,
                        "KEY_LIST_DIALOG_TEXT_ID_RESULT");
                // Any other selected id does nothing and falls through to returning Unit.
                if (winBackId == StringResourceIds2.label_purchassed_ticket_request_refund
                        || winBackId == StringResourceIds2.park_and_rail_refund_ticket) {
                    TicketCarouselViewModel viewModel = owner.getCarouselViewModel();
                    ViewBinding viewBinding = owner.getBinding();
                    viewBinding.getClass();
                    // The pager's current item index is what the cleanup task receives as its
                    // position.
                    int currentPosition = ((TicketCarouselBinding) viewBinding).pager.getCurrentItem();
                    CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
                    CoroutineDispatcher coroutineContextKey = Dispatchers.getIO();
                    // The task runs on the IO dispatcher in the view model's scope, so it is not
                    // cancelled together with the fragment's view.
                    BuildersKt.launch(viewModelScope,
                            Dispatchers.getIO(), CoroutineStart.DEFAULT,
                            (kotlin.jvm.functions.Function2) new PlaceCleanupTask(viewModel, currentPosition, null, 5));
                }
                return unitResult;
            case 1:
                Object obj;
                String errorPrefix = TicketCarouselFragment.TAG_PREFIX;
                key2.getClass();
                bundle.getClass();
                List rootFragments = owner.getParentFragmentManager().getFragments();
                ArrayList listDialogs = Utils.newArrayList(rootFragments);
                for (Object rootFragment : rootFragments) {
                    if (rootFragment instanceof ListDialog) {
                        listDialogs.add(rootFragment);
                    }
                }
                // Takes the first ListDialog whose request code equals OPTIONS_REQUEST_CODE, or
                // null when none matches; when the result is null, hiding the indicators is
                // skipped rather than treated as an error.
                Iterator it = listDialogs.iterator();
                while (true) {
                    if (it.hasNext()) {
                        obj = it.next();
                        if (!Intrinsics.areEqual(((ListDialog) obj).getRequestCode(),
                                TicketCarouselFragment.OPTIONS_REQUEST_CODE)) {
                            continue;
                        }
                    } else {
                        obj = null;
                    }
                    break;
                }
                ListDialog dialog = (ListDialog) obj;
                if (dialog != null) {
                    dialog.hideLoadingIndicators();
                }
                // From here key2 names the nested extras bundle inside the error-dialog result,
                // not the request key.
                key2 = "KEY_ERROR_DIALOG_EXTRA_BUNDLE_RESULT";
                if (bundle.getInt("KEY_ERROR_DIALOG_RESULT") == 3) {
                    ServiceKey cache = Cache.serviceKey;
                    Context context = owner.requireContext();
                    context.getClass();
                    Cache cacheInstance = (Cache) cache.get(context);
                    Bundle extras = BundleUtils.getBundle(key2, bundle);
                    // performAuth is 1 only when the extras ask for authentication and the user is
                    // logged in; otherwise the link is opened directly.
                    int performAuth = !extras.getBoolean(TicketCarouselFragment.EXTRA_PERFORM_AUTH)
                            || !cacheInstance.isLoggedIn()
                            ? 0
                            : 1;
                    String link = BundleUtils.getString(TicketCarouselFragment.EXTRA_LINK_URL, extras);
                    if (performAuth != 0) {
                        AuthenticatedLinkLauncherKt.openAuthenticatedLink(owner, link);
                    } else {
                        String replace = StringsKt.replace(StringsKt.trim(link).toString(), "\"", "", false);
                        if (!StringsKt.contains(replace, "://", false)) {
                            replace = "http://".concat(replace);
                        }
                        String urlString = replace;
                        Uri uri = Uri.parse(urlString);
                        // The normalised link is opened with a generic ACTION_VIEW intent, so the
                        // system chooses the app that handles it.
                        owner.startActivity(new Intent("android.intent.action.VIEW", uri));
                    }
                } else if (bundle.getInt("KEY_ERROR_DIALOG_RESULT") == 1) {
                    TicketCarouselViewModel ticketViewModel = owner.getCarouselViewModel();
                    ViewBinding binding = owner.getBinding();
                    binding.getClass();
                    int currentItem = ((TicketCarouselBinding) binding).pager.getCurrentItem();
                    CoroutineScope scope = ViewModelKt.getViewModelScope(ticketViewModel);
                    CoroutineDispatcher coroutineContext = Dispatchers.getIO();
                    BuildersKt.launch(scope,
                            Dispatchers.getIO(), CoroutineStart.DEFAULT,
                            (kotlin.jvm.functions.Function2) new PlaceCleanupTask(ticketViewModel, currentItem, null, 5));
                }
                return unitResult;
            default:
                String refreshPrefix = TicketCarouselFragment.TAG_PREFIX;
                key2.getClass();
                bundle.getClass();
                TicketCarouselViewModel viewModel2 = owner.getCarouselViewModel();
                // The default branch ignores the bundle's contents beyond null-checking it and
                // asks the view model to reload.
                viewModel2.reload();
                return unitResult;
        }
    }
}
