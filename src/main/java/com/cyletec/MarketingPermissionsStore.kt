@file:JvmName("MarketingPermissionsStore")

package com.cyletec

import androidx.lifecycle.viewModelScope
import ch.sbb.mobile.android.vnext.common.dto.DifferentiatedMarketingPermissionDto
import ch.sbb.mobile.android.vnext.common.dto.PurchasePreconditionsUpdateDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Written from its callers (MarketingPermissionsViewModel.loadPreconditions / onSelectionChanged,
 * for OffersAndAdvertisingFragment): loads the account's marketing permissions from the user consent
 * and sends a changed selection back; a failure asks the screen for a retry.
 */
fun loadPreconditions(viewModel: MarketingPermissionsViewModel) {
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        try {
            val preconditions = viewModel.apiClient.getUserConsent()
            viewModel.purchasePreconditions = preconditions
            viewModel.permissions.value =
                ContentState(MarketingPermissionsViewModel.mapPermissions(viewModel, preconditions) as List<PermissionSelection>, false)
        } catch (e: Exception) {
            viewModel.eventChannel.emit(MarketingPermissionsViewModel.Event.ShowRetry.INSTANCE)
        }
    }
}

/**
 * The selection is shown and kept in the Cache at once (as the cache stores marketing permissions),
 * then sent to the backend as the user consent's marketing permissions.
 */
fun submitSelection(viewModel: MarketingPermissionsViewModel, selections: List<PermissionSelection>) {
    viewModel.permissions.value = ContentState(selections, false)
    val permissions = selections.map { DifferentiatedMarketingPermissionDto(it.marketingPermissionCategory, it.permitted) }
    viewModel.cache.saveMarketingPermissions(permissions)
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        try {
            viewModel.apiClient.updateUserConsent(PurchasePreconditionsUpdateDto(permissions, null))
        } catch (e: Exception) {
            viewModel.eventChannel.emit(MarketingPermissionsViewModel.Event.ShowRetry.INSTANCE)
        }
    }
}
