/*
 * Carries terms-and-conditions data with every field nullable, so JSON may omit any key; it is
 * also Parcelable.
 */
package ch.sbb.mobile.android.vnext.common.dto

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class TermsAndConditionsDto(
    val version: String?,
    val content: String?,
    val isApprovalRequired: Boolean?,
    val isUpdate: Boolean?
) : Parcelable
