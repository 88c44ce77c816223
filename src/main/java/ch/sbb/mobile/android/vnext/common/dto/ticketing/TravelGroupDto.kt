package ch.sbb.mobile.android.vnext.common.dto.ticketing

import android.os.Parcelable
import com.cyletec.co4
import kotlinx.parcelize.Parcelize

@co4(generateAdapter = true)
@Parcelize
data class TravelGroupDto(val numberOfPersons: Int,
                          val numberOfDogs: Int,
                          val numberOfBikes: Int)
    : Parcelable
