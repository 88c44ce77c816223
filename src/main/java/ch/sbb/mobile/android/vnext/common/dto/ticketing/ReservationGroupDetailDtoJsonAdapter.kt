package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

class ReservationGroupDetailDtoJsonAdapter(moshi: zz5): ao4<ReservationGroupDetailDto>() {
    /**
     * Branch numbers in the read loop are positions in this list, so reordering the names here
     * means renumbering the when branches too.
     */
    val options: tl7 = tl7.A("reservationType", "title", "price", "items", "legGroups", "subtitle")
    val reservationTypeAdapter: ao4<ReservationType?> = moshi.b(ReservationType::class.java, emptySet(),
            "reservationType")
    val titleAdapter: ao4<String> = moshi.b(String::class.java, emptySet(), "title")
    val priceAdapter: ao4<PriceDto?> = moshi.b(PriceDto::class.java, emptySet(), "price")
    val itemsAdapter: ao4<List<ReservationItemDto>> = moshi.b(fuf.l(
            List::class.java, ReservationItemDto::class.java), emptySet(), "items")
    val legGroupsAdapter: ao4<List<LegGroupDto>?> = moshi.b(fuf.l(
            List::class.java, LegGroupDto::class.java), emptySet(), "legGroups")
    val subtitleAdapter: ao4<String?> = moshi.b(String::class.java, emptySet(), "subtitle")
    override fun a(reader: fp4): ReservationGroupDetailDto? {
        reader.d()
        var reservationType: ReservationType? = null
        var title: String? = null
        var price: PriceDto? = null
        var items: List<ReservationItemDto>? = null
        var legGroups: List<LegGroupDto>? = null
        var subtitle: String? = null
        // set to 1 once an explicit null was read for the property
        var mask0 = 0x0
        // Plays the same role for items that mask0 plays for title.
        var setterMask = 0x0
        var errorSet: Set<String> = emptySet()
        while (reader.n()) {
            when (reader.Q(options)) {
            // Nullable properties accept a null or missing value without adding anything to
            // errorSet.
            0 -> reservationType = reservationTypeAdapter.a(reader)
            1 -> {
                    val parsedValue = titleAdapter.a(reader)
                    if (parsedValue == null) {
                        mask0 = 1
                        errorSet = zs5.D("title", "title", reader, errorSet)
                    } else {
                        title = parsedValue
                    }
                }
            2 -> price = priceAdapter.a(reader)
            3 -> {
                    val parsedValue = itemsAdapter.a(reader)
                    if (parsedValue == null) {
                        setterMask = 1
                        errorSet = zs5.D("items", "items", reader, errorSet)
                    } else {
                        items = parsedValue
                    }
                }

            4 -> legGroups = legGroupsAdapter.a(reader)
            5 -> subtitle = subtitleAdapter.a(reader)
            -1 -> {
                reader.h0()
                reader.i0()
            }

        }
        }
        reader.g()
        // A title that is still null while mask0 is unset means the key never appeared. An
        // explicit null was already reported in the loop, so the mask stops it from also being
        // reported as missing.
        if (mask0 == 0x0 && title == null) {
            errorSet = zs5.w("title", "title", reader, errorSet)
        }
        if (setterMask == 0x0 && items == null) {
            errorSet = zs5.w("items", "items", reader, errorSet)
        }
        // All problems are collected before giving up. An empty errorSet proves title and items
        // were read non-null, so the !! assertions below cannot throw.
        if (errorSet.isEmpty()) {
            return ReservationGroupDetailDto(reservationType, title!!, price, items!!, legGroups, subtitle)
        }
        zn3.u(errorSet.joinToString("\n"))
        return null
    }

    override fun f(writer: wp4, value: ReservationGroupDetailDto?) {
        // A null value returns before any object is started.
        if (value == null) {
            sca.b()
            return
        }
        // Every key name goes to the writer in declaration order, whatever its value.
        writer.d()
        writer.g("reservationType")
        reservationTypeAdapter.f(writer, value.reservationType)
        writer.g("title")
        titleAdapter.f(writer, value.title)
        writer.g("price")
        priceAdapter.f(writer, value.price)
        writer.g("items")
        itemsAdapter.f(writer, value.items)
        writer.g("legGroups")
        legGroupsAdapter.f(writer, value.legGroups)
        writer.g("subtitle")
        subtitleAdapter.f(writer, value.subtitle)
        writer.f()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReservationGroupDetailDto)"
}
