package ch.sbb.mobile.android.vnext.uicomponents.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.R.string as StringRes

/**
 * Immutable data class representing an error to be displayed in the app's UI.
 *
 * Holds all display information an error needs: localised or arbitrary title and message strings,
 * an optional retry action button, and the type of the error.
 *
 * @property resolvedTitle A pre-formatted title text, overriding [titleRes] when non-null.
 * @property titleRes Optional string resource ID for the title. Falls back to a generic
 *           "unknown error" title when both this and [resolvedTitle] are `null`.
 * @property resolvedMessage A pre-formatted message text, overriding [messageRes] when non-null.
 * @property messageRes Optional string resource ID for the message body. Falls back to a generic
 *           "unknown error" message when both this and [resolvedMessage] are `null`.
 * @property showRetry Whether a retry button should be displayed alongside the error message.
 * @property retryLabelRes Optional string resource ID for the retry button label.
 * @property errorType Classifies the error. Defaults to [UiErrorType.ERROR].
 */
data class UiError(
    val resolvedTitle: String? = null,
    val titleRes: Int? = null,

    val resolvedMessage: String? = null,
    val messageRes: Int? = null,

    val code: String? = null,

    val showRetry: Boolean = false,
    val retryLabelRes: Int? = null,

    val errorType: UiErrorType = UiErrorType.ERROR
) : Parcelable {

    /**
     * Resolves the display title, falling back to String resource when [resolvedTitle] is `null`.
     *
     * @param context The [Context] used to resolve string resources.
     * @return The pre-formatted [resolvedTitle] if present; otherwise the string for [titleRes]
     *         or a generic "unknown error" title.
     */
    fun resolveTitle(context: Context) : String =
        resolvedTitle ?: context.getString(
            titleRes ?: StringRes.error_unknown_title
        )

    /**
     * Resolves the display message, falling back to String resource when [resolvedMessage] is `null`.
     *
     * @param context The [Context] used to resolve string resources.
     * @return The pre-formatted [resolvedMessage] if present; otherwise the string for
     *         [messageRes] or a generic "unknown error" message.
     */
    fun resolveMessage(context: Context) : String =
        resolvedMessage ?: context.getString(
            messageRes ?: StringRes.error_unknown_message, ""
        )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(resolvedTitle)
        // Each nullable Int is written as a presence flag (1) followed by the value, or as a
        // single 0 when null. The inner writeInt runs before the outer one.
        dest.writeInt(
            if (titleRes == null) 0 else {
                dest.writeInt(1)
                titleRes
            }
        )
        dest.writeString(resolvedMessage)
        dest.writeInt(
            if (messageRes == null) 0 else {
                dest.writeInt(1)
                messageRes
            }
        )
        dest.writeString(code)
        // The Boolean is stored as an int, 1 for true and 0 for false. createFromParcel maps any
        // non-zero value back to true.
        dest.writeInt(if (showRetry) 1 else 0)
        dest.writeInt(
            if (retryLabelRes == null) 0 else {
                dest.writeInt(1)
                retryLabelRes
            }
        )
        // The enum is stored by name, so renaming a UiErrorType constant breaks reading any parcel
        // written with the old name.
        dest.writeString(errorType.name)
    }

    /**
     * A companion object named CREATOR makes Kotlin emit a static CREATOR field on UiError, which
     * the platform requires for Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<UiError> {
        /**
         * Reads must follow the write order field by field. valueOf throws
         * IllegalArgumentException for an unknown name, and `!!` throws if the name is missing.
         */
        override fun createFromParcel(parcel: Parcel): UiError? {
            return UiError(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) false else true,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                UiErrorType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<UiError?> {
            return arrayOfNulls(size)
        }
    }
}
