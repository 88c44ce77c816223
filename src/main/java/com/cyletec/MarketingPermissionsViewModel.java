/*
 * Screen state for choosing marketing permissions. It seeds one selection per permission category
 * from the cached grants, fetches purchase preconditions when the user is logged in, and exposes
 * the selection list as a StateFlow. Loading and saving run in MarketingPermissionsStore, which
 * receives this view model. Status and one-time events are channel-backed flows read with
 * receiveAsFlow, so each emitted item reaches a single collector.
 */
package com.cyletec;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import ch.sbb.mobile.android.vnext.common.dto.DifferentiatedMarketingPermissionDto;
import ch.sbb.mobile.android.vnext.common.dto.PurchasePreconditionsDto;
import ch.sbb.mobile.android.vnext.common.model.MarketingPermissionCategory;

import java.util.ArrayList;
import java.util.List;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.flow.Flow;
import kotlin.collections.CollectionsKt;

public final class MarketingPermissionsViewModel extends ViewModel {

    public final ApiClient apiClient;
    public final Cache cache;
    /**
     * Read-only view of permissions, so collectors can observe the list but cannot replace it.
     */
    public final StateFlow permissionsState;
    public final Flow status;
    /**
     * Backs the status flow in the same way eventChannel backs events.
     */
    public final StateHolder5 state;
    public final MutableStateFlow permissions;
    public PurchasePreconditionsDto purchasePreconditions;
    /** One-time events for the screen (the privacy dialog, a retry after a failed load or save). */
    public final StateHolder5 eventChannel = new StateHolder5(false);
    public final Flow events = FlowKt.receiveAsFlow(this.eventChannel.state);

    /** The screen's one-time events. */
    public abstract static class Event {
        private Event() {
        }

        public static final class ShowPrivacyDialog extends Event {
            public static final ShowPrivacyDialog INSTANCE = new ShowPrivacyDialog();

            private ShowPrivacyDialog() {
            }
        }

        public static final class ShowRetry extends Event {
            public static final ShowRetry INSTANCE = new ShowRetry();

            private ShowRetry() {
            }
        }
    }

    public MarketingPermissionsViewModel(ApiClient apiClient, Cache cache) {
        super();
        apiClient.getClass();
        cache.getClass();
        this.apiClient = apiClient;
        this.cache = cache;

        // Seeding follows the category enum order, marking a category granted when the cached
        // marketing permissions contain it; the list is wrapped in ContentState with its flag set
        // to true.
        Iterable entries = MarketingPermissionCategory.getEntries();
        List permissionList = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));
        for (MarketingPermissionCategory category : (Iterable<MarketingPermissionCategory>) entries) {
            category.getClass();
            boolean granted = this.cache.getMarketingPermissions().contains(category);
            permissionList.add(new PermissionSelection(category, granted));
        }

        this.permissions = StateFlowKt.MutableStateFlow(new ContentState(permissionList, true));
        this.permissionsState = FlowKt.asStateFlow(this.permissions);
        this.state = new StateHolder5(false);
        this.status = FlowKt.receiveAsFlow(this.state.state);
        // Preconditions are fetched at construction only for a logged-in account (the consent is
        // the account's).
        if (cache.isLoggedIn()) {
            this.loadPreconditions();
        }
    }

    /**
     * When a marketing decision is still required, every category starts ungranted; otherwise each keeps
     * the granted flag from the preconditions. Both branches follow the order of
     * preconditions.getMarketingPermissions().
     */
    public static final ArrayList mapPermissions(MarketingPermissionsViewModel viewModel, PurchasePreconditionsDto preconditions) {
        // Example: three categories with a pending decision map to three ungranted selections,
        // even if some were granted before.
        if (preconditions.getMarketingPermission().isDecisionRequired()) {
            ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(preconditions.getMarketingPermissions(), 10));
            for (Object permissionObj : preconditions.getMarketingPermissions()) {
                DifferentiatedMarketingPermissionDto permission = (DifferentiatedMarketingPermissionDto) permissionObj;
                MarketingPermissionCategory category = permission.getCategory();
                category.getClass();
                result.add(new PermissionSelection(category, false));
            }
            return result;
        }

        ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(preconditions.getMarketingPermissions(), 10));
        for (Object permissionObj : preconditions.getMarketingPermissions()) {
            DifferentiatedMarketingPermissionDto permission = (DifferentiatedMarketingPermissionDto) permissionObj;
            result.add(new PermissionSelection(permission.getCategory(), permission.getGranted()));
        }
        return result;
    }

    public final void loadPreconditions() {
        // Delegates the fetch to MarketingPermissionsStore, passing this view model so the store
        // can reach its public flows and fields.
        MarketingPermissionsStore.loadPreconditions(this);
    }

    public final void onPrivacyPolicyClicked() {
        // Sent on the event channel; receiveAsFlow delivers it to one collector.
        this.eventChannel.emit(Event.ShowPrivacyDialog.INSTANCE);
    }

    public final void onRetry() {
        // Unlike the constructor, retry does not check isLoggedIn before reloading.
        loadPreconditions();
    }

    public final void onSelectionChanged(List<PermissionSelection> selections) {
        // Selections go to the store as given; the permissions state is not changed here.
        MarketingPermissionsStore.submitSelection(this, selections);
    }
}
