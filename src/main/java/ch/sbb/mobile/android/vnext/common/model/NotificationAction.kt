/*
 * Models the actions a notification can offer as a sealed set of four Parcelable types, each with
 * its own CREATOR and its own perform against a host Fragment. SingleAction and InstantAction run
 * their ActionDto directly with the fragment's context. Actions and ParagraphActions instead open
 * a dialog, and both add it with ListDialog.CLASS_NAME as the tag. Each writeToParcel writes the
 * title first and then the payload, with a count before any list.
 */
package ch.sbb.mobile.android.vnext.common.model

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.dialog.ListDialog
import ch.sbb.mobile.android.vnext.common.dialog.SectionedTextDialog
import ch.sbb.mobile.android.vnext.common.dto.ParagraphItemDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.ActionDto
import com.cyletec.addFragment
import com.cyletec.TransportHintDialogs.createHintDialog

sealed class NotificationAction() : Parcelable {

    /**
     * Implementations that call requireContext throw IllegalStateException if the fragment is not
     * attached to a context.
     */
    abstract fun perform(fragment: Fragment, tracking: TrackingScreen?)

    data class SingleAction(val title: String?, val action: ActionDto) : NotificationAction() {
        override fun perform(fragment: Fragment, tracking: TrackingScreen?) {
            action.performAction(fragment.requireContext(), tracking)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            action.writeToParcel(parcel, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SingleAction> = SingleActionCreator() as Parcelable.Creator<SingleAction>
        }

    }

    /**
     * Same perform and parcel layout as SingleAction; the two differ only in type and creator.
     */
    data class InstantAction(val title: String?, val action: ActionDto) : NotificationAction() {
        override fun perform(fragment: Fragment, tracking: TrackingScreen?) {
            action.performAction(fragment.requireContext(), tracking)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            action.writeToParcel(parcel, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<InstantAction> = InstantActionCreator() as Parcelable.Creator<InstantAction>
        }
    }

    data class Actions(val title: String?, val actions: List<ActionDto>) : NotificationAction() {
        override fun perform(fragment: Fragment, tracking: TrackingScreen?) {
            fragment.addFragment(createHintDialog(fragment, actions, title, tracking), ListDialog.CLASS_NAME)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            // The size goes first so a reader knows how many ActionDto records follow.
            parcel.writeInt(actions.size)
            for (action in actions) {
                action.writeToParcel(parcel, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Actions> = NotificationActionsCreator() as Parcelable.Creator<Actions>
        }
    }

    data class ParagraphActions(val title: String, val paragraphItems: List<ParagraphItemDto>) : NotificationAction() {
        override fun perform(fragment: Fragment, tracking: TrackingScreen?) {
            // Each paragraph becomes a section. Its action is kept only when it is of type LINK,
            // and it becomes an ExternalLink with localizedLabel as the title and payload as the
            // URL. Any other action type, or no action, gives a section without a link.
            val sections = paragraphItems.map {
                SectionedTextDialog.Section(it.subtitle, it.text, it.action
                    ?.takeIf { action -> action.actionType == ActionType.LINK }
                    ?.let { link -> ExternalLink(link.localizedLabel, link.payload) })
            }

            val dialog = SectionedTextDialog().apply {
                arguments = Bundle().apply {
                    putString("ARG_TITLE", title)
                    // putParcelableArrayList takes an ArrayList, so the mapped list is copied into
                    // one.
                    putParcelableArrayList("ARG_SECTIONS", ArrayList(sections))
                    putParcelable("ARG_TRACKING_SCREEN", tracking)
                }
            }

            // Uses the same fragment tag as Actions.
            fragment.addFragment(dialog, ListDialog.CLASS_NAME)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeInt(paragraphItems.size)
            for (item in paragraphItems) {
                item.writeToParcel(parcel, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ParagraphActions> = ParagraphActionsCreator() as Parcelable.Creator<ParagraphActions>
        }
    }
}
