/*
 * Parcelable international travel card. The verification algorithm defaults to
 * ValidationAlgorithm.NONE, identificationType to 0 and identification to an empty string; id and
 * identification stay mutable.
 */
package ch.sbb.mobile.android.vnext.common.model.traveler

import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.ExtraIdentificationDto.ValidationAlgorithm
import kotlinx.parcelize.Parcelize

@Parcelize
data class InternationalTravelcardModel(
    var id: Long?,
    val type: String,
    val name: String,
    val countryCode: String,
    val verificationAlgorithm: ValidationAlgorithm = ValidationAlgorithm.NONE,
    val identificationHint: String?,
    val identificationType: Int = 0,
    var identification: String? = ""
) : Parcelable
