/*
 * One row of the help and feedback menu, holding its row type, the action it starts, its label and
 * optional extra accessibility text.
 */
package ch.sbb.mobile.android.vnext.startscreen.navigationmenu.helpfeedback

import ch.sbb.mobile.android.vnext.startscreen.navigationmenu.MenuRowType

class MenuHelpFeedbackItemModel(
    val type: MenuRowType,
    val action: HelpFeedbackAction,
    val text: String,
    val additionalAccessibilityText: String?
) {
    enum class HelpFeedbackAction {
        BACK, FAQ, HELPFORUM, SBBPREVIEW, SBBPROD, CONTACT, FEEDBACK, EASYRIDE, EMERGENCY_NUMBER, NONE
    }
}
