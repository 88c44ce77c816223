/*
 * Parcelable impression data: a name and a TrackingScreen, plus three level strings and string
 * extras that default to null.
 */
package ch.sbb.mobile.android.vnext.common.atinternet

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class TrackingImpression(
    val name: String,
    val screen: TrackingScreen,
    val level1: String? = null,
    val level2: String? = null,
    val level3: String? = null,
    val extras: Map<String, String>? = null,
) : Parcelable
