package com.cyletec

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.UserService
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodsDto
import ch.sbb.mobile.android.vnext.common.dto.UpdatePaymentMethodRequestDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

/**
 * View model of ManagePaymentMethodDialog: renames (custom description) and deletes one payment
 * method of the role [roleId] through the user service. Written from its callers (the dialog and
 * SwitchCallback kind 28, the name check). The dialog hands in its ARG_ROLE_ID argument (empty for
 * a personal method, which the wallet opens without a role).
 */
class PaymentMethodsLoaderState(
    val roleId: String,
    customDescription: String?,
    /** The identifier of the method the dialog manages. */
    val sbbId: String,
    val preferences: PaymentPreferences,
    val cache: Cache,
    val travelers: TravelerDatabase,
) : ViewModel() {

    internal val userService: UserService
        get() = ApiClientFactory.create<UserService>(ApiClient.serviceFactory)

    /** The name field's error text; SwitchCallback kind 28 writes it (null when the name fits). */
    @JvmField
    val errorMessage: MutableStateFlow<Int?> = MutableStateFlow(null)

    private val nameCheck = SwitchCallback(this, 28)

    /** Checks a typed name (SwitchCallback kind 28); names longer than 30 characters get an error. */
    val isAddNameValid: (String) -> Unit = { name -> nameCheck.invoke(name) }

    /** The name field's text, starting with the method's custom description. */
    val customName: MutableStateFlow<String> = MutableStateFlow(customDescription.orEmpty())

    /** True once the user has started editing the name. */
    val canNameBeChanged: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val nameValidationMessage: StateFlow<Int?> = errorMessage.asStateFlow()

    private val loading = MutableStateFlow(false)

    /** True while a rename or delete request runs. */
    val loadingState: StateFlow<Boolean> = loading.asStateFlow()

    internal val paymentDelete = MutableStateFlow(PaymentDeleteState.NONE)

    val paymentDeleteStream: StateFlow<PaymentDeleteState> = paymentDelete.asStateFlow()

    private val editPaymentMethodDetails = MutableSharedFlow<PaymentMethodsDto>(extraBufferCapacity = 1)

    /** Emits the refreshed payment methods after a rename. */
    val editPaymentMethodDetailsStream: SharedFlow<PaymentMethodsDto> = editPaymentMethodDetails.asSharedFlow()

    private val editPaymentDialog = MutableSharedFlow<String>(extraBufferCapacity = 1)

    /** Emits the name the field shows again when nothing was saved (unchanged name or failure). */
    val editPaymentDialogStream: SharedFlow<String> = editPaymentDialog.asSharedFlow()

    fun onRenamePaymentMethodClicked() {
        canNameBeChanged.value = true
    }

    /**
     * Asks for the delete confirmation; vouchers and other methods share it (the dialog picks
     * the texts).
     */
    @Suppress("UNUSED_PARAMETER")
    fun onRemovePaymentMethodClicked(isVoucher: Boolean) {
        paymentDelete.value = PaymentDeleteState.REQUEST_RAISED
    }

    /**
     * Saves [name] as the custom description. An unchanged name or a name with an error sends
     * nothing and only hands the current name back to the field.
     */
    fun onEditPaymentSave(name: String, paymentMethod: PaymentMethodDto) {
        val current = paymentMethod.customDescription.orEmpty()
        if (name == current || errorMessage.value != null) {
            editPaymentDialog.tryEmit(current)
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            loading.value = true
            try {
                val halfFarePlusContractIds =
                    (paymentMethod as? PaymentMethodDto.HalfFarePlusPaymentMethodDto)?.let { listOf(it.contractId) }
                val paymentMethods = userService.patchUserPaymentMethods(
                    paymentMethod.identifier,
                    roleId,
                    UpdatePaymentMethodRequestDto(name, halfFarePlusContractIds),
                    true,
                )
                editPaymentMethodDetails.emit(paymentMethods)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                editPaymentDialog.emit(current)
            } finally {
                loading.value = false
            }
        }
    }

    /**
     * Deletes the method ([sbbId]) once the user confirmed, through PaymentMethodsLoader (which also
     * clears the stored choices that named it); the dialog offers a retry on ERROR.
     */
    @Suppress("UNUSED_PARAMETER")
    fun onDeletePaymentMethodConfirm(paymentMethod: PaymentMethodDto) {
        viewModelScope.launch(Dispatchers.IO) {
            loading.value = true
            try {
                PaymentMethodsLoader(this@PaymentMethodsLoaderState).load()
            } finally {
                loading.value = false
            }
        }
    }
}
