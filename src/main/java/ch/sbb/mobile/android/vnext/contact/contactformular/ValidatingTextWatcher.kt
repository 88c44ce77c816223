/*
 * Adapts MaterialTextWatcher to ContactFormViewModel by forwarding each event to an optional
 * callback. canSendForm is recomputed only after a callback that exists has run, so the check sees
 * the value the callback just stored in the model. Without a callback, validate returns no errors
 * and onEntryFinished returns false.
 */
package ch.sbb.mobile.android.vnext.contact.contactformular

import android.content.res.Resources
import textinput.MaterialTextWatcher

/**
 * Delegates to the given callbacks and, after each callback that ran, re-evaluates whether the form can be sent.
 */
class ValidatingTextWatcher(
    private val validator: ((Resources, CharSequence?) -> List<CharSequence>)?,
    private val model: ContactFormViewModel,
    private val entryFinishedCallback: ((Int) -> Boolean)?,
    private val focusLostCallback: (() -> Unit)?,
    private val textChangedCallback: ((Resources, CharSequence?) -> Unit)?,
) : MaterialTextWatcher() {

    override fun onFocusLost() {
        if (focusLostCallback != null) {
            focusLostCallback.invoke()
            model._canSendForm.value = model.allPropertiesValid()
        }
    }

    override fun onTextChanged(resources: Resources, text: CharSequence?) {
        if (textChangedCallback != null) {
            textChangedCallback.invoke(resources, text)
            model._canSendForm.value = model.allPropertiesValid()
        }
    }

    override fun validate(resources: Resources, text: CharSequence?): List<CharSequence> {
        // The validator is what writes the text into the model, so validity must be recomputed
        // after it runs, never before.
        val validations = validator?.invoke(resources, text) ?: return emptyList()
        model._canSendForm.value = model.allPropertiesValid()
        return validations
    }

    override fun onEntryFinished(buttonText: Int): Boolean {
        // Without a callback the entry is reported as not finished and canSendForm is left as it
        // is.
        val entryFinished = entryFinishedCallback?.invoke(buttonText) ?: return false
        model._canSendForm.value = model.allPropertiesValid()
        return entryFinished
    }
}
