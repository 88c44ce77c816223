/*
 * Turns a user action into an Android Intent and starts it, and also serializes the action for
 * parcel transport. performAction picks the intent by actionType: dial for PHONE, send-to for
 * MAILTO, and view for LINK and APP_LINK. For the two view types the payload is first trimmed,
 * stripped of double quotes and given an http scheme when it has none. writeToParcel and CREATOR
 * must keep the same three-string order.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.model.ActionType
import com.cyletec.Tracker
import com.squareup.moshi.JsonClass
import java.util.Collections

/**
 * Action which can be performed by the user.
 */
@JsonClass(generateAdapter = true)
data class ActionDto(
    /**
     * Action type.
     */
    val actionType: ActionType,
    /**
     * The displayed label for the action.
     */
    val localizedLabel: String,
    /**
     * The action payload info (e.g.: an URL to be opened)
     */
    val payload: String,
) : Parcelable {

    @Suppress("CyclomaticComplexMethod", "NestedBlockDepth")
    fun performAction(context: Context, screen: TrackingScreen?) {
        val intent: Intent = when (actionType) {
            ActionType.PHONE -> Intent(Intent.ACTION_DIAL, Uri.parse("tel:${payload.trim()}"))
            ActionType.MAILTO -> Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${payload.trim()}"))
            ActionType.LINK -> {
                // Quotes are removed anywhere in the payload, not only at its ends. For example, a
                // payload of a space, "abc" and a space becomes abc, and it then gains the http
                // scheme because it contains no ://.
                val secureUrl = payload.trim().replace("\"", "")
                // If the tracked URL does not have a scheme, add `http://` scheme.
                val sanitizedUrl = if (secureUrl.contains("://")) secureUrl else "http://$secureUrl"
                Intent(Intent.ACTION_VIEW, Uri.parse(sanitizedUrl))
            }
            ActionType.APP_LINK -> {
                // The click is tracked only when a screen is given and the payload contains the
                // lower-case text publicar anywhere; the match is case-sensitive. Tracking happens
                // before the intent is built or started.
                if (screen != null && payload.contains("publicar")) {
                    Tracker.getInstance(context).trackClick(
                        TrackingClick(
                            "PubliCar App",
                            screen,
                            Collections.singletonMap("component_name", "bottom sheet")
                        )
                    )
                }
                val secureUrl = payload.trim().replace("\"", "")
                // If the tracked URL does not have a scheme, add `http://` scheme.
                val sanitizedUrl = if (secureUrl.contains("://")) secureUrl else "http://$secureUrl"
                Intent(Intent.ACTION_VIEW, Uri.parse(sanitizedUrl)).apply {
                    // NEW_TASK is set only for APP_LINK; with it, startActivity can also be called
                    // from a context that is not an Activity.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
        }
        context.startActivity(intent)
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        // The enum is stored by its name, so createFromParcel's valueOf depends on ActionType
        // still having a constant with that name.
        parcel.writeString(actionType.name)
        parcel.writeString(localizedLabel)
        parcel.writeString(payload)
    }

    companion object {
        @Suppress("UNUSED")
        @JvmField val CREATOR: Parcelable.Creator<ActionDto> =
            object : Parcelable.Creator<ActionDto> {
                override fun createFromParcel(parcel: Parcel): ActionDto =
                    ActionDto(
                        ActionType.valueOf(parcel.readString()!!),
                        parcel.readString()!!,
                        parcel.readString()!!
                    )

                override fun newArray(size: Int): Array<ActionDto?> = arrayOfNulls(size)
            }
    }
}
