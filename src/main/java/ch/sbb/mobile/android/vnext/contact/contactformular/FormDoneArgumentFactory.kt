/*
 * Builds the arguments for the screen shown after a contact form is sent: four string resources, a
 * finance approval string and a flag set to true.
 */
package ch.sbb.mobile.android.vnext.contact.contactformular

import finance.FinanceApprovalStringProvider
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.contact.FormDoneArgument

internal val FormDoneArgumentFactory = {
    FormDoneArgument(
        R.string.label_contact_form,
        R.string.contact_form_success_dialog_title,
        R.string.contact_form_success_dialog_text,
        R.string.accessibility_button_backtohomescreen,
        FinanceApprovalStringProvider().getFinanceApprovalString(),
        true
    )
}
