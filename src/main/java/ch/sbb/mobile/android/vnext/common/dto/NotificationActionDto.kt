/*
 * Models the action attached to a notification as one of three variants, chosen in JSON by the
 * notificationActionType property, whose value matches each variant's TypeLabel. Each variant
 * turns itself into the matching NotificationAction model through toNotificationActionModel. Each
 * also writes itself into a Parcel by hand, and its CREATOR, built by a separate creator class,
 * has to read the fields back in exactly the order writeToParcel writes them.
 */
package ch.sbb.mobile.android.vnext.common.dto

import android.os.Parcel
import android.os.Parcelable

import ch.sbb.mobile.android.vnext.common.dto.timetable.ActionDto
import ch.sbb.mobile.android.vnext.common.model.ActionType
import ch.sbb.mobile.android.vnext.common.model.NotificationAction

import com.squareup.moshi.JsonClass
import com.cyletec.JsonPolymorphic as JsonSealed
import com.cyletec.TypeLabel
import com.cyletec.ParcelLists.writeSizeAndIterate

/**
 * Notification actions, told apart in JSON by the `notificationActionType` property.
 */
@Suppress("DataClassShouldBeImmutable")
@JsonSealed(propertyName = "notificationActionType")
sealed class NotificationActionDto(open val title: String?) : Parcelable {

    /**
     * Builds the domain model; the variants differ in how they treat a null title and in how they
     * pass their fields on.
     */
    abstract fun toNotificationActionModel(): NotificationAction

    @JsonClass(generateAdapter = true)
    @TypeLabel("ACTIONS")
    data class ActionsDto(
        override val title: String?,
        val actions: List<ActionDto>,
    ) : NotificationActionDto(title) {
        override fun toNotificationActionModel(): NotificationAction.Actions =
            NotificationAction.Actions(title = title, actions = actions)

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            // Each list element is cast to Parcelable and writes itself with the same flags, so
            // every ActionDto in the list has to be Parcelable or the cast throws
            // ClassCastException.
            val sizeWriter = writeSizeAndIterate(actions, dest)
            while (sizeWriter.hasNext()) {
                (sizeWriter.next() as Parcelable).writeToParcel(dest, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ActionsDto> = ActionsDtoCreator()
        }
    }

    @SuppressWarnings("WrongEquals")
    @JsonClass(generateAdapter = true)
    @TypeLabel("INSTANT_ACTION")
    data class InstantActionDto(
        override val title: String?,
        val actionType: ActionType,
        val localizedLabel: String,
        val payload: String,
    ) : NotificationActionDto(title) {
        /**
         * The three flat fields are put back together into one ActionDto for the model, while JSON
         * and the Parcel keep them as separate values.
         */
        override fun toNotificationActionModel(): NotificationAction.InstantAction =
            NotificationAction.InstantAction(
                title = title,
                action = ActionDto(
                    actionType = actionType,
                    localizedLabel = localizedLabel,
                    payload = payload
                )
            )

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            // actionType is stored as its name string, so the creator has to turn that name back
            // into an ActionType.
            dest.writeString(actionType.name)
            dest.writeString(localizedLabel)
            dest.writeString(payload)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<InstantActionDto> = InstantActionDtoCreator()
        }
    }

    @JsonClass(generateAdapter = true)
    @TypeLabel("PARAGRAPH_ITEMS")
    data class ParagraphActionsDto(
        override val title: String?,
        val paragraphItems: List<ParagraphItemDto>,
    ) : NotificationActionDto(title) {
        /**
         * Unlike the other variants, a null title becomes an empty string here: a JSON title of
         * null yields a model whose title is "".
         */
        override fun toNotificationActionModel(): NotificationAction.ParagraphActions =
            NotificationAction.ParagraphActions(title = title ?: "", paragraphItems = paragraphItems)

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            // As in ActionsDto, each ParagraphItemDto is cast to Parcelable, so a non-Parcelable
            // element makes the write throw.
            val sizeWriter = writeSizeAndIterate(paragraphItems, dest)
            while (sizeWriter.hasNext()) {
                (sizeWriter.next() as Parcelable).writeToParcel(dest, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ParagraphActionsDto> = ParagraphActionsDtoCreator()
        }
    }
}
