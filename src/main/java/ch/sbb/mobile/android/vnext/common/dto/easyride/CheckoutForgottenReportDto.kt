package ch.sbb.mobile.android.vnext.common.dto.easyride

import android.os.Parcelable
import ch.sbb.mobile.android.vnext.featureeasyride.dto.CheckoutForgottenReportDto
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CheckoutForgottenReportDto(
    val journeyId: String,
    val emailAddress: String,
    val checkoutStation: CheckoutStationDto,
) : Parcelable
