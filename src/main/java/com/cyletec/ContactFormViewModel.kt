package com.cyletec

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import ch.sbb.mobile.android.vnext.common.state.ViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Written from its screen (ContactFormFragment, the EasyRide contact form that the blocked-user
 * error opens) and its send step (CustomerBlockedCoroutine): the message the user types, sent with
 * the e-mail address of the signed-in SwissPass user as the blocked customer's request.
 */
class ContactFormViewModel(private val context: Context) : ViewModel() {

    /** The reply address: the e-mail of the signed-in SwissPass user, read from the login token. */
    val email = MutableStateFlow<String?>(null)

    /** The message as typed. */
    val description = MutableStateFlow("")

    val messageText: MutableStateFlow<String> get() = description
    val messageError = MutableStateFlow<Int?>(null)
    val messageState: (String) -> Unit = { messageError.value = FormValidators.validateRequired(it) }

    /** The send: null until the first one, then Loading, Success or Error. */
    val state = MutableStateFlow<ViewState?>(null)

    /** True while a send runs. */
    val sendStateFlow: Flow<Boolean> = state.map { it is ViewState.Loading }

    /** Sending needs a message, and only one send runs at a time. */
    val enabledFlow: Flow<Boolean> = combine(description, state) { message, sendState ->
        message.isNotBlank() && sendState !is ViewState.Loading
    }

    init {
        viewModelScope.launch(Dispatchers.IO) {
            email.value = SwissPassManager.getInstance(context).loginClient.getUser()?.authenEMail
        }
    }

    fun onSendClick() = send()

    /** The error dialog's retry sends the message again. */
    fun onReportActionClick() = send()

    private fun send() {
        if (state.value is ViewState.Loading) return
        state.value = ViewState.Loading(false)
        viewModelScope.launch { CustomerBlockedCoroutine(this@ContactFormViewModel)() }
    }

    class Factory(context: Context) : ViewModelProvider.Factory {
        private val appContext = context.applicationContext

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ContactFormViewModel(appContext) as T
    }
}
