package ch.sbb.mobile.android.vnext.common.dto

import android.os.Parcel
import ch.sbb.mobile.android.vnext.common.backend.adapters.BigDecimalAdapter
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class PromotionDtoTest {

    private val moshi = Moshi.Builder().add(BigDecimalAdapter).build()

    @Test
    fun redeemedPromotionKeepsItsPricesToTheCentThroughAParcel() {
        val promotion = moshi.adapter(PromotionDto::class.java).fromJson(
            """{"price":"12.50","discount":"2.50","reducedPrice":"10.00","notification":"Spar","code":"SUMMER"}"""
        )!!
        assertEquals("10.00", promotion.reducedPrice!!.toPlainString())

        val parcel = Parcel.obtain()
        promotion.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val copy = PromotionDto.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        assertEquals(promotion, copy)
        assertEquals(BigDecimal("12.50"), copy.price)

        assertEquals(
            """{"price":"12.50","discount":null,"reducedPrice":null,"notification":null,"code":"X"}""",
            moshi.adapter(PromotionDto::class.java).serializeNulls().toJson(PromotionDto(BigDecimal("12.50"), null, null, null, "X"))
        )
    }
}
