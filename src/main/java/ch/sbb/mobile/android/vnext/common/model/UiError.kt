package ch.sbb.mobile.android.vnext.common.model

import android.content.Context
import android.os.Parcelable
import com.cyletec.AlertStyle
import com.cyletec.StringResourceIds
import com.cyletec.noTranslation
import kotlinx.parcelize.Parcelize

@Parcelize
/**
 * Describes a generic error to be displayed to the user.
 */
data class UiError(
    val titleText: Text,
    val messageText: Text,
    val code: String? = null,
    val showRetry: Boolean = false,
    val retryLabel: Int? = null,
    val retryLabelIcon: Int? = null,
    val errorType: AlertStyle = AlertStyle.ERROR,
) : Parcelable {

    /**
     * Returns the [messageText] resolving the resource, falling back to a generic message.
     */
    fun getErrorMessage(context: Context): String {
        // When messageText resolves to null, the generic unknown-error message is used instead, so
        // this never returns null.
        return (messageText.resolve(context) ?: context.getString(StringResourceIds.error_unknown_message)).also {
            context.noTranslation(it)
        }
    }

    /**
     * Returns the [titleText] resolving the resource, falling back to a generic title.
     */
    fun getErrorTitle(context: Context): String {
        // Same fallback as the message: a title that does not resolve becomes the generic
        // unknown-error title.
        return (titleText.resolve(context) ?: context.getString(StringResourceIds.error_unknown_title)).also {
            context.noTranslation(it)
        }
    }
}
