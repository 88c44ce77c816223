package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

class ReservationGroupDtoJsonAdapter(moshi: zz5): ao4<ReservationGroupDto>() {
    /**
     * Branch numbers below follow the order of these names, so changing one requires changing the
     * other.
     */
    val options: tl7 = tl7.A("id", "reservationTypes", "title", "groupDetails", "noneSelectedStatusMessage",
            "anySelectionRequired")
    val idAdapter: ao4<String> = moshi.b(String::class.java, emptySet(), "id")
    val reservationTypesAdapter: ao4<List<ReservationType>?> =
            moshi.b(fuf.l(List::class.java, ReservationType::class.java),
            emptySet(), "reservationTypes")
    val groupDetailsAdapter: ao4<List<ReservationGroupDetailDto>> = moshi.b(fuf.l(
            List::class.java, ReservationGroupDetailDto::class.java), emptySet(), "groupDetails")
    val noneSelectedStatusMessageAdapter: ao4<StatusMessageDto?> = moshi.b(StatusMessageDto::class.java,
            emptySet(), "noneSelectedStatusMessage")
    /**
     * javaObjectType gives the boxed Boolean class rather than the primitive one, matching the
     * nullable property type.
     */
    val anySelectionRequiredAdapter: ao4<Boolean?> = moshi.b(Boolean::class.javaObjectType, emptySet(),
            "anySelectionRequired")
    override fun a(reader: fp4): ReservationGroupDto? {
        reader.d()
        var id: String? = null
        var reservationTypes: List<ReservationType>? = null
        var title: String? = null
        var groupDetails: List<ReservationGroupDetailDto>? = null
        var noneSelectedStatusMessage: StatusMessageDto? = null
        var anySelectionRequired: Boolean? = null
        // set to 1 once an explicit null was read for the property
        var mask0 = 0
        // setterMask and groupDetailsMask record an explicit null for title and groupDetails, as
        // mask0 does for id.
        var setterMask = 0x0
        var groupDetailsMask = 0x0
        var errorSet: Set<String> = emptySet()
        while (reader.n()) {
            when (reader.Q(options)) {
            0 -> {
                    val parsedValue = idAdapter.a(reader)
                    if (parsedValue == null) {
                        mask0 = 1
                        errorSet = zs5.D("id", "id", reader, errorSet)
                    } else {
                        id = parsedValue
                    }
                }
            1 -> reservationTypes = reservationTypesAdapter.a(reader)
            2 -> {
                    // title is read through idAdapter, the same String adapter used for id; there
                    // is no separate title adapter.
                    val parsedValue = idAdapter.a(reader)
                    if (parsedValue == null) {
                        setterMask = 1
                        errorSet = zs5.D("title", "title", reader, errorSet)
                    } else {
                        title = parsedValue
                    }
                }
            3 -> {
                    val parsedValue = groupDetailsAdapter.a(reader)
                    if (parsedValue == null) {
                        groupDetailsMask = 1
                        errorSet = zs5.D("groupDetails", "groupDetails", reader, errorSet)
                    } else {
                        groupDetails = parsedValue
                    }
                }

            4 -> noneSelectedStatusMessage = noneSelectedStatusMessageAdapter.a(reader)
            5 -> anySelectionRequired = anySelectionRequiredAdapter.a(reader)
            -1 -> {
                reader.h0()
                reader.i0()
            }

        }
        }
        reader.g()
        // A null here with its mask unset means the key never appeared. An explicit null was
        // already reported in the loop, so the same field is not reported again as missing.
        if (mask0 == 0x0 && id == null) {
            errorSet = zs5.w("id", "id", reader, errorSet)
        }
        if (setterMask == 0x0 && title == null) {
            errorSet = zs5.w("title", "title", reader, errorSet)
        }
        if (groupDetailsMask == 0x0 && groupDetails == null) {
            errorSet = zs5.w("groupDetails", "groupDetails", reader, errorSet)
        }
        // Each required field ends either non-null or with an error recorded, so an empty errorSet
        // makes all three !! assertions hold.
        if (errorSet.isEmpty()) {
            return ReservationGroupDto(id!!, reservationTypes, title!!, groupDetails!!, noneSelectedStatusMessage, anySelectionRequired)
        }
        zn3.u(errorSet.joinToString("\n"))
        return null
    }

    override fun f(writer: wp4, value: ReservationGroupDto?) {
        // A null value returns before any object is started.
        if (value == null) {
            sca.b()
            return
        }
        writer.d()
        writer.g("id")
        idAdapter.f(writer, value.id)
        writer.g("reservationTypes")
        reservationTypesAdapter.f(writer, value.reservationTypes)
        writer.g("title")
        // title is written through idAdapter as well.
        idAdapter.f(writer, value.title)
        writer.g("groupDetails")
        groupDetailsAdapter.f(writer, value.groupDetails)
        writer.g("noneSelectedStatusMessage")
        noneSelectedStatusMessageAdapter.f(writer, value.noneSelectedStatusMessage)
        writer.g("anySelectionRequired")
        anySelectionRequiredAdapter.f(writer, value.anySelectionRequired)
        writer.f()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReservationGroupDto)"
}
