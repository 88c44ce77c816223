package com.cyletec

import ch.sbb.mobile.android.vnext.common.state.ViewState

/**
 * The send's outcome on the contact form: a sent message shows the success dialog (its answer
 * closes the form), a failed one the error dialog (its retry sends again; ContactFormFragment
 * listens under both request keys).
 */
class ContactFormStateHandler(private val fragment: ContactFormFragment) : suspend (ViewState?) -> Unit {
    override suspend fun invoke(state: ViewState?) {
        when (state) {
            is ViewState.Success -> FragmentUtils.addFragment(
                fragment,
                DialogArgsFactory.create(
                    ContactFormFragment.requestKeySuccessDialog,
                    ResultCodes.contact_form_success_dialog_title,
                    ResultCodes.contact_form_success_dialog_text,
                ),
                SimpleDialogFragment.TAG
            )
            is ViewState.Error -> FragmentUtils.addFragment(
                fragment,
                ErrorDialogFactory.newErrorDialog(
                    requestCode = ContactFormFragment.requestKeyErrorDialog,
                    error = state.exception.toMessage()
                ),
                ErrorDialogFragment.TAG
            )
            else -> Unit
        }
    }
}

/** While the message is being sent, the input shows its loading indicator. */
class SendStateHandler(private val fragment: ContactFormFragment) : suspend (Boolean) -> Unit {
    override suspend fun invoke(sending: Boolean) {
        fragment.viewBinding.messageInput.setLoading(sending)
    }
}

/** The send button follows whether the message can be sent. */
class EnabledHandler(private val fragment: ContactFormFragment) : suspend (Boolean) -> Unit {
    override suspend fun invoke(enabled: Boolean) {
        fragment.viewBinding.sendButton.isEnabled = enabled
    }
}
