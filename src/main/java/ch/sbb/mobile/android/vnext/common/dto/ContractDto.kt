/*
 * Immutable contract record with an id and a name, parcelable and readable from JSON.
 */
package ch.sbb.mobile.android.vnext.common.dto

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ContractDto(
    val contractId: String,
    val name: String,
) : Parcelable
