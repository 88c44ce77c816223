package ch.sbb.mobile.android.vnext.common.atinternet

import android.os.Parcelable

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A screen as the analytics tracker reports it: its page name, whether it is weak (a dialog or
 * sheet over another screen), and its string, boolean and integer properties.
 */
@Parcelize
open class TrackingScreen(
    val cat: String,
    val weak: Boolean = false,
    val details: Map<String, String>? = null,
    val attributes: Map<String, Boolean>? = null,
    val properties: Map<String, Int>? = null,
) : Parcelable {

    @IgnoredOnParcel
    @JvmField
    val pageName: String = cat

    /**
     * The form the Java callers use: the last argument is the mask of the arguments left at their
     * default; a set bit 2 leaves weak false.
     */
    constructor(
        cat: String,
        weak: Boolean,
        details: Map<String, String>?,
        attributes: Map<String, Boolean>?,
        properties: Map<String, Int>?,
        defaults: Int,
    ) : this(cat, weak && defaults and 2 == 0, details, attributes, properties)
}
