package ch.sbb.mobile.android.vnext.common.atinternet

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * A click as the analytics tracker reports it: its label, the screen it happened on, its string,
 * integer and boolean properties, and the name of the event it is sent as.
 */
@Parcelize
open class TrackingClick(
    val name: String,
    val screen: TrackingScreen,
    val details: Map<String, String>? = null,
    val properties: Map<String, Int>? = null,
    val attributes: Map<String, Boolean>? = null,
    val eventName: String = "click.action",
) : Parcelable {

    /**
     * The form the Java callers use: the last argument is the mask of the arguments left at their
     * default.
     */
    constructor(
        name: String,
        screen: TrackingScreen,
        details: Map<String, String>?,
        properties: Map<String, Int>?,
        attributes: Map<String, Boolean>?,
        defaults: Int,
    ) : this(name, screen, details, properties, attributes, "click.action")

    /**
     * The form that names the event and leaves the boolean properties out.
     */
    constructor(
        name: String,
        screen: TrackingScreen,
        details: Map<String, String>?,
        properties: Map<String, Int>?,
        eventName: String,
    ) : this(name, screen, details, properties, null, eventName)
}
