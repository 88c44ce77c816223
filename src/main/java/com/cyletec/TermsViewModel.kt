package com.cyletec

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.UserService
import ch.sbb.mobile.android.vnext.common.dto.DifferentiatedMarketingPermissionDto
import ch.sbb.mobile.android.vnext.common.dto.PurchasePreconditionsDto
import ch.sbb.mobile.android.vnext.common.dto.PurchasePreconditionsUpdateDto
import ch.sbb.mobile.android.vnext.common.state.ViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * View model of [TermsWebViewDialog]: loads the HTML of one set of terms (the user service's
 * gtc content, by the terms type's name) or of the bundled licenses ([AboutLibrariesLoader]),
 * and publishes it with its load state. For [TermsAndConditionsDialogFragment] it holds the
 * purchase preconditions of its arguments (ARG_PRECONDITIONS): which blocks show, the terms text
 * and whether they were accepted. Written from its callers.
 */
class TermsViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    /** The preconditions the purchase-terms dialog was opened with; null for the web dialog. */
    private val preconditions: PurchasePreconditionsDto? = savedStateHandle["ARG_PRECONDITIONS"]

    /** The terms block shows only when the current terms still need approval. */
    val termsAndCondsVisible: Boolean = preconditions?.termsAndConditions?.isApprovalRequired == true

    /** The marketing permissions block shows only when a decision is required. */
    val infoAndOffersVisible: Boolean = preconditions?.marketingPermission?.isDecisionRequired == true

    /** The terms text the terms button opens. */
    val termsLink = MutableStateFlow(preconditions?.termsAndConditions?.content)

    /** True while the terms must be accepted and are not. */
    val termsError = MutableStateFlow(false)

    /** Whether the terms checkbox is ticked. */
    val termsCheckedChanged = MutableStateFlow(false)

    /** The marketing permissions as last chosen in the dialog; null while none was changed. */
    var marketingSelections: List<PermissionSelection>? = null

    /**
     * The consent the purchase-terms dialog hands back: the chosen marketing permissions (those
     * of the preconditions while none was changed) when that block shows, and the terms version
     * when the terms needed approval (the dialog submits only once they are ticked).
     */
    fun preconditionsUpdate(): PurchasePreconditionsUpdateDto {
        val permissions = if (infoAndOffersVisible) {
            marketingSelections?.map { DifferentiatedMarketingPermissionDto(it.marketingPermissionCategory, it.permitted) }
                ?: preconditions?.marketingPermissions
        } else {
            null
        }
        val version = if (termsAndCondsVisible) preconditions?.termsAndConditions?.version else null
        return PurchasePreconditionsUpdateDto(permissions, version)
    }

    /** Load state; AboutLibrariesLoader writes it as a field. */
    @JvmField
    val state = MutableStateFlow<ViewState>(ViewState.Loading(false))

    val mutableState: MutableStateFlow<ViewState>
        get() = state

    /** The loaded HTML; null until a load succeeds. AboutLibrariesLoader writes it as a field. */
    @JvmField
    val htmlContent = MutableStateFlow<String?>(null)

    val content: Flow<String> = htmlContent.filterNotNull()

    private var termsType: TermsWebViewDialog.TermsType? = null
    private var licenseType: TermsWebViewDialog.LicenseType? = null

    fun loadTerms(termsType: TermsWebViewDialog.TermsType, context: Context) {
        this.termsType = termsType
        state.value = ViewState.Loading(false)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val gtcs = ApiClientFactory.create<UserService>(ApiClient.serviceFactory)
                    .getUserConsentGtcContent(termsType.name)
                htmlContent.value = gtcs.content
                state.value = ViewState.Success
            } catch (e: Exception) {
                state.value = ViewState.Error(ErrorFactory.fromThrowable(e))
            }
        }
    }

    suspend fun loadLicenseContent(licenseType: TermsWebViewDialog.LicenseType, context: Context) {
        this.licenseType = licenseType
        AboutLibrariesLoader(licenseType, context, this, null).invokeSuspend(Unit)
    }

    /** Retry after an error: loads again what was loaded last. */
    fun reload(context: Context) {
        val termsType = termsType
        val licenseType = licenseType
        if (termsType != null) {
            loadTerms(termsType, context)
        } else if (licenseType != null) {
            state.value = ViewState.Loading(false)
            viewModelScope.launch(Dispatchers.IO) {
                loadLicenseContent(licenseType, context)
            }
        }
    }

    companion object {
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer { TermsViewModel(createSavedStateHandle()) }
        }
    }
}
