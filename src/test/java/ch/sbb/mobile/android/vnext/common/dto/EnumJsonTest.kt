package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.dto.commuting.InfoboxSegmentDto
import ch.sbb.mobile.android.vnext.common.dto.easyride.JourneyUseCase
import ch.sbb.mobile.android.vnext.common.model.CarType
import ch.sbb.mobile.android.vnext.common.model.InfoboxSegmentType
import com.squareup.moshi.JsonDataException
import json.MoshiProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class EnumJsonTest {

    private val moshi = MoshiProvider.get()

    @Test
    fun infoboxLineTypesMatchInAnyCaseAndUnknownOnesDrawAsNormal() {
        val adapter = moshi.adapter(InfoboxSegmentDto::class.java)
        assertEquals(InfoboxSegmentType.DASHED_RED, adapter.fromJson("""{"length":3,"lineType":"dashed_red"}""")!!.type)
        assertEquals(InfoboxSegmentType.NORMAL, adapter.fromJson("""{"length":3,"lineType":"WAVY"}""")!!.type)
        assertEquals("""{"length":1,"lineType":"RED"}""", adapter.toJson(InfoboxSegmentDto(1, InfoboxSegmentType.RED)))
    }

    @Test
    fun journeyUseCasesReadBothSpellingsAndFallBackToCheckInCheckOut() {
        val adapter = moshi.adapter(JourneyUseCase::class.java)
        assertEquals(JourneyUseCase.BIBO, adapter.fromJson("\"BI_BO\""))
        assertEquals(JourneyUseCase.CICO, adapter.fromJson("\"RIDE\""))
    }

    @Test
    fun anEnumWithoutFallbackRejectsAnUnknownName() {
        val adapter = moshi.adapter(CarType::class.java)
        assertEquals(CarType.WR, adapter.fromJson("\"WR\""))
        assertThrows(JsonDataException::class.java) { adapter.fromJson("\"wr\"") }
    }
}
