package com.cyletec

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import ch.sbb.mobile.android.vnext.common.attachment.Attachment
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.CommerceService
import ch.sbb.mobile.android.vnext.common.dto.ContactDto
import ch.sbb.mobile.android.vnext.common.dto.RefundOptionsDto
import ch.sbb.mobile.android.vnext.common.dto.RefundReasonDto
import ch.sbb.mobile.android.vnext.common.dto.RefundRequestDto
import ch.sbb.mobile.android.vnext.common.dto.TicketDto
import com.squareup.moshi.Moshi
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.core.content.contentValuesOf
import ch.sbb.mobile.android.vnext.common.model.RefundState
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The refund request form of one ticket (RefundFormFragment): the reason, the message, the
 * attachments (kept by [AttachmentPhotoBase] in the form's cache directory), the duplicate ticket
 * id and, for non-B2B tickets, the contact details; sending posts them as one refund request in
 * the refund process that the refund conditions opened ([processId], their GP id). Once sent, the
 * stored ticket shows its refund as pending ([purchasedTickets]), and the saved trip the ticket was
 * bought for ([savedTrips]) is deleted when the user chose so.
 */
class RefundFormViewModel(
    savedStateHandle: SavedStateHandle,
    attachmentDirectory: File,
    val ticket: TicketDto,
    private val refundOptions: RefundOptionsDto,
    private val processId: String?,
    private val purchasedTickets: TicketRepository,
    private val savedTrips: TicketRepository,
) : AttachmentPhotoBase(savedStateHandle, attachmentDirectory) {

    val isB2b: Boolean = ticket.b2b

    /** Without refund reasons there is nothing to choose, and the ticket cannot be refunded here. */
    val isRefundable: StateFlow<Boolean> = MutableStateFlow(!refundOptions.reasons.isNullOrEmpty())

    /** The id of the chosen reason. */
    var refundReason: String? = null
        private set

    /** The chosen reason, shown in the form's reason picker. */
    val selectedReason = MutableStateFlow<RefundReasonDto?>(null)

    /** The id of the ticket that duplicates the refunded one, shown in the ticket picker. */
    val selectedTicket = MutableStateFlow<String?>(null)

    val salutation = MutableStateFlow<String?>(null)

    val deleteAssociatedTrip = MutableStateFlow(false)

    /** The saved trip that holds the ticket's order item, if any: the form offers to delete it. */
    val associatedTrip = MutableStateFlow<SavedTripEntity?>(null)

    init {
        viewModelScope.launch(Dispatchers.IO) {
            associatedTrip.value = savedTrips.getTripsToSync().first.firstOrNull { trip ->
                !trip.deleted && trip.orderItemIds?.split(",")?.contains(ticket.orderItemId) == true
            }
        }
    }

    val attachments: StateFlow<*> = attachmentsObserver

    /** Documents picked by the user, handed to the screen for copying into the cache directory. */
    val attachmentToConvert = MutableStateFlow<Uri?>(null)

    val messageInputValue = MutableStateFlow("")
    val messageInputError = MutableStateFlow<Int?>(null)
    val messageInputState: (String) -> Unit = { messageInputError.value = FormValidators.validateRequired(it) }

    val firstNameInputValue = MutableStateFlow("")
    val firstNameInputError = MutableStateFlow<Int?>(null)
    val firstNameInputState: (String) -> Unit = { firstNameInputError.value = FormValidators.validateRequired(it) }

    val lastNameInputValue = MutableStateFlow("")
    val lastNameInputError = MutableStateFlow<Int?>(null)
    val lastNameInputState: (String) -> Unit = { lastNameInputError.value = FormValidators.validateRequired(it) }

    val emailInputValue = MutableStateFlow("")
    val emailInputError = MutableStateFlow<Int?>(null)
    val emailInputState: (String) -> Unit = { emailInputError.value = FormValidators.validateEmail(it) }

    val phoneInputValue = MutableStateFlow("")
    val phoneInputError = MutableStateFlow<Int?>(null)
    val phoneInputState: (String) -> Unit = { phoneInputError.value = FormValidators.validateRequired(it) }

    /**
     * A reason and a message are always needed; a reason that asks for attachments needs at least
     * one; non-B2B requests also need the contact details.
     */
    val isFormValid: Flow<Boolean> = combine(
        combine(selectedReason, messageInputValue, attachmentsState) { reason, message, files ->
            reason != null && message.isNotBlank() && (!reason.attachmentRequired || (files as List<*>).isNotEmpty())
        },
        combine(firstNameInputValue, lastNameInputValue, emailInputValue, phoneInputValue) { first, last, email, phone ->
            first.isNotBlank() && last.isNotBlank() && FormValidators.validateEmail(email) == null && phone.isNotBlank()
        },
    ) { formComplete, contactComplete -> formComplete && (isB2b || contactComplete) }

    val refundSent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val errorMessage = MutableSharedFlow<String?>(extraBufferCapacity = 1)

    val scrollToTop = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun getRefundOptions(): RefundOptionsDto = refundOptions

    fun getRefundReasons(): List<RefundReasonDto> = refundOptions.reasons.orEmpty()

    fun onSelectedRefundReason(reasonId: String?) {
        refundReason = reasonId
        selectedReason.value = getRefundReasons().firstOrNull { it.id == reasonId }
    }

    fun onNewIdTicketSelected(ticketId: String?) {
        selectedTicket.value = ticketId
    }

    fun onDeleteAssociatedTripChanged(checked: Boolean) {
        deleteAssociatedTrip.value = checked
    }

    fun onSalutationSelected(salutation: String?) {
        this.salutation.value = salutation
    }

    fun onAttachmentSelected(uris: List<Uri>) {
        uris.forEach { attachmentToConvert.value = it }
    }

    fun onDeleteAttachment() {
        deletePendingAttachment()
    }

    /** The info label above the form brings the form back to its top. */
    fun onInfoLabelClicked() {
        scrollToTop.tryEmit(Unit)
    }

    fun onSendRefundRequest() {
        val contact = if (isB2b) {
            null
        } else {
            ContactDto(salutation.value, firstNameInputValue.value, lastNameInputValue.value, emailInputValue.value, phoneInputValue.value)
        }
        // The trip to delete with the refund, when the user chose so.
        val tripToDelete = associatedTrip.value?.takeIf { deleteAssociatedTrip.value }
        val request = RefundRequestDto(
            refundReason,
            processId,
            messageInputValue.value,
            selectedTicket.value,
            isB2b,
            contact,
            tripToDelete?.tripId,
        )
        val usedNames = mutableSetOf<String>()
        @Suppress("UNCHECKED_CAST")
        val files = (attachmentsState.value as List<Attachment>).associateBy(
            { attachment ->
                var name = "${attachment.originalFileName}"
                var copy = 1
                while (!usedNames.add(name)) name = "${copy++}_${attachment.originalFileName}"
                "files\"; filename=\"$name"
            },
            { it.file.asRequestBody(it.mimeType.toMediaType()) }
        )
        val body = Moshi.Builder().build().adapter(RefundRequestDto::class.java)
            .toJson(request)
            .toByteArray(kotlin.text.Charsets.UTF_8)
            .toRequestBody("application/json".toMediaType())
        viewModelScope.launch {
            try {
                ApiClientFactory.create<CommerceService>(ApiClient.serviceFactory)
                    .postCommerceRefundOrdersRefundRequest(body, files, ticket.dossierId, ticket.ticketId, true)
                withContext(Dispatchers.IO) {
                    purchasedTickets.update(contentValuesOf("refundState" to RefundState.PENDING.name), "ticketId = ?", arrayOf(ticket.ticketId))
                    tripToDelete?.let { savedTrips.markDeleted(it.appId) }
                }
                refundSent.tryEmit(Unit)
            } catch (e: Exception) {
                errorMessage.tryEmit(e.message)
            }
        }
    }
}
