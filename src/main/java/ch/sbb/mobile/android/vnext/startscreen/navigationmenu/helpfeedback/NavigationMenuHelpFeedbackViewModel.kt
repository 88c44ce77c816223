/*
 * Builds the fixed rows of the help and feedback menu once, when the view model is created. The
 * rows come from string resources in this order: a back row, then the help section, then the
 * feedback section. Two rows depend on `BuildFlavorFlags`: the app info row picks its preview or
 * production variant, and the feedback row appears only for certain languages. Kotlin runs
 * property initializers from top to bottom, so a field must be declared after everything its
 * initializer reads. `getTypesList` gives the row types in the same order as `menuItems`.
 */
package ch.sbb.mobile.android.vnext.startscreen.navigationmenu.helpfeedback

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.BuildFlavorFlags
import ch.sbb.mobile.android.vnext.startscreen.navigationmenu.MenuRowType

class NavigationMenuHelpFeedbackViewModel(application: Application): AndroidViewModel(application) {
    /**
     * Must stay above the menu lists, because their initializers and the helper functions read
     * `resources`.
     */
    private val resources = application.applicationContext.resources
    /**
     * Used as extra accessibility text on rows that open a browser; the header rows and the back
     * row pass null.
     */
    private val accessibilityOpensInBrowser = resources.getString(R.string.accessibility_opens_in_browser)

    private val backButtonMenuItem = MenuHelpFeedbackItemModel(MenuRowType.BACK, MenuHelpFeedbackItemModel.HelpFeedbackAction.BACK, resources.getString(R.string.label_back), null)
    /**
     * Always has six entries: a header, then five rows. `appInfoItem` is called here, during
     * construction, so the build flag is read only once.
     */
    private val helpMenuItems = listOf(
        MenuHelpFeedbackItemModel(
            MenuRowType.HEADER,
            MenuHelpFeedbackItemModel.HelpFeedbackAction.NONE,
            resources.getString(R.string.label_settings_help),
            null),
        MenuHelpFeedbackItemModel(
            MenuRowType.LIGHT,
            MenuHelpFeedbackItemModel.HelpFeedbackAction.EMERGENCY_NUMBER,
            getString(R.string.label_emergency_numbers),
            null),
        MenuHelpFeedbackItemModel(
            MenuRowType.LIGHT,
            MenuHelpFeedbackItemModel.HelpFeedbackAction.FAQ,
            resources.getString(R.string.label_contact_qa),
            accessibilityOpensInBrowser),
        MenuHelpFeedbackItemModel(
            MenuRowType.LIGHT,
            MenuHelpFeedbackItemModel.HelpFeedbackAction.HELPFORUM,
            resources.getString(R.string.label_feedback),
            accessibilityOpensInBrowser),
        appInfoItem(),
        MenuHelpFeedbackItemModel(
            MenuRowType.LIGHT,
            MenuHelpFeedbackItemModel.HelpFeedbackAction.EASYRIDE,
            resources.getString(R.string.label_settings_info_easy_ride),
            accessibilityOpensInBrowser),
    )
    /**
     * `listOfNotNull` removes the feedback row when `feedbackItemOrNull` returns null, so this
     * section has either two entries (header and contact) or three.
     */
    private val feedbackMenuItems = listOfNotNull(
        MenuHelpFeedbackItemModel(
            MenuRowType.HEADER,
            MenuHelpFeedbackItemModel.HelpFeedbackAction.NONE,
            resources.getString(R.string.label_settings_questions_and_feedback),
            null),
        MenuHelpFeedbackItemModel(
            MenuRowType.LIGHT,
            MenuHelpFeedbackItemModel.HelpFeedbackAction.CONTACT,
            resources.getString(R.string.label_contact_form),
            accessibilityOpensInBrowser),
        feedbackItemOrNull(
        )
    )

    /**
     * The preview build gets the SBBPREVIEW action and label; every other build gets SBBPROD.
     */
    private fun appInfoItem(): MenuHelpFeedbackItemModel {
        if (BuildFlavorFlags.isPreviewBuild) {
            return MenuHelpFeedbackItemModel(
                MenuRowType.LIGHT,
                MenuHelpFeedbackItemModel.HelpFeedbackAction.SBBPREVIEW,
                resources.getString(R.string.label_settings_info_sbb_mobile_preview),
                accessibilityOpensInBrowser)
        }

        return MenuHelpFeedbackItemModel(
            MenuRowType.LIGHT,
            MenuHelpFeedbackItemModel.HelpFeedbackAction.SBBPROD,
            resources.getString(R.string.label_settings_info_sbb_mobile),
            accessibilityOpensInBrowser)
    }

    private fun feedbackItemOrNull(): MenuHelpFeedbackItemModel? {
        // The FEEDBACK row is built only when `isFeedbackLanguage` accepts the resources with
        // these three tags; otherwise it returns null.
        if (BuildFlavorFlags.isFeedbackLanguage(resources, "de-de", "fr-fr", "it-it")) {
            return MenuHelpFeedbackItemModel(
                MenuRowType.LIGHT,
                MenuHelpFeedbackItemModel.HelpFeedbackAction.FEEDBACK,
                getString(R.string.label_lobundkritik),
                accessibilityOpensInBrowser)
        }

        return null
    }

    private fun getString(resourceId: Int): String {
        return resources.getString(resourceId)
    }

    /**
     * Must stay declared after the three fields it reads. The result is one back row plus six help
     * rows plus two or three feedback rows, so nine or ten entries.
     */
    val menuItems: List<MenuHelpFeedbackItemModel> = ArrayList<MenuHelpFeedbackItemModel>().apply {
        add(backButtonMenuItem)
        addAll(helpMenuItems)
        addAll(feedbackMenuItems)
    }

    /**
     * Builds a new list on each call; index i holds the type of `menuItems[i]`.
     */
    fun getTypesList(): List<MenuRowType> {
        return menuItems.map {
            it.type
        }
    }
}
