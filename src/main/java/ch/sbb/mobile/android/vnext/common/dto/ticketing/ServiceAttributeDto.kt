/*
 * Holds a required type and label plus an optional icon, marked for a Moshi JSON adapter and made
 * Parcelable through @Parcelize.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import android.os.Parcelable

import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibAttribute

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ServiceAttributeDto(val type: ServiceAttributeType, val icon: IconLibAttribute?, val label: String) : Parcelable
