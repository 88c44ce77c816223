/*
 * Sets up the marketing-permission screen state at construction. It builds one PermissionSelection
 * per MarketingPermissionCategory entry and checks each one whose category is among the settings'
 * granted categories. It wraps the list in a PermissionsViewState with both flags false and
 * publishes it through a MutableStateFlow, with a read-only StateFlow view. It then starts a
 * TrackingSuspendAction on the IO dispatcher in the view-model scope.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.MarketingPermissionCategory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.collections.CollectionsKt;

public final class MarketingPermissionsPresenter extends BasePermissionsPresenter {
    public static final int DEFAULT_SELECTION = 0;
    public final ApiClient scope;
    public final Cache settings;
    public final EasyRideViewModel permissionsHelper;
    public final MutableStateFlow categoriesState;
    public final StateFlow categoriesFlow;

    public MarketingPermissionsPresenter(ApiClient coroutineScope, Cache permissionSettings, EasyRideViewModel permissionsHelper, AccountManager lifecycleOwner, TravelerDatabase snackbarControl) {
        super(lifecycleOwner, snackbarControl);
        // Throws NullPointerException for a null scope, settings, helper or lifecycle owner,
        // before any field of this class is assigned.
        coroutineScope.getClass();
        permissionSettings.getClass();
        permissionsHelper.getClass();
        lifecycleOwner.getClass();
        this.scope = coroutineScope;
        this.settings = permissionSettings;
        this.permissionsHelper = permissionsHelper;
        Iterable entries = MarketingPermissionCategory.getEntries();
        // Presizes the list to the entry count, or to 10 if entries is not a Collection.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            MarketingPermissionCategory category = (MarketingPermissionCategory) it.next();
            // getGrantedCategories is queried once per category, so each selection reflects the
            // settings as they stand during construction.
            arrayList.add(new PermissionSelection(Objects.requireNonNull(category), this.settings.getGrantedCategories().contains(category)));
        }
        PermissionsViewState initialState = new PermissionsViewState(arrayList, false, false);
        this.categoriesState = StateFlowKt.MutableStateFlow(initialState);
        this.categoriesFlow = FlowKt.asStateFlow(this.categoriesState);
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        CoroutineDispatcher dispatcherKey = Dispatchers.getIO();
        // Launched last, after categoriesState is assigned, so the action that receives this sees
        // an initialized flow.
        BuildersKt.launch(viewModelScope, dispatcherKey, CoroutineStart.DEFAULT, new TrackingSuspendAction(this, null, 21));
    }
}
