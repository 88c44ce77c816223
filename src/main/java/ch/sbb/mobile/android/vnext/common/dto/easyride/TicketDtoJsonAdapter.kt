package ch.sbb.mobile.android.vnext.common.dto.easyride

import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

/**
 * Reads and writes TicketDto under the four keys in jsonOptions. Only displayDetail may be absent
 * or null; every other key must decode to a non-null value.
 */
class TicketDtoJsonAdapter(
    moshi: zz5,
) : ao4<TicketDto>() {
    /**
     * A key's position in this list is the number its when branch in a() matches on, so reordering
     * or inserting a key remaps fields.
     */
    private val jsonOptions = tl7.A(
        "displayTitle",
        "displayDetail",
        "amount",
        "currency")

    private val displayTitleAdapter = moshi.b<String?>(
        String::class.java,
        emptySet(),
        "displayTitle")

    private val displayDetailAdapter = moshi.b<String?>(
        String::class.java,
        emptySet(),
        "displayDetail")

    private val amountAdapter = moshi.b<PriceBigDecimal?>(
        PriceBigDecimal::class.java,
        emptySet(),
        "amount")


    override fun toString(): String = "GeneratedJsonAdapter(TicketDto)"

    override fun a(reader: fp4): TicketDto? {
        var displayTitle: String? = null
        var displayDetail: String? = null
        var amount: PriceBigDecimal? = null
        var currency: String? = null
        reader.d()
        var missing = emptySet<String>()
        var moshiMissing0: Boolean = false
        var moshiMissing2: Boolean = false
        var moshiMissing3: Boolean = false
        while (reader.n()) {
            when (reader.Q(jsonOptions)) {
                0 -> {
                    // If the value decodes to null, continue skips the assignment and displayTitle
                    // stays null. The flag stops the check after the loop from reporting the field
                    // a second time.
                    displayTitle = displayTitleAdapter.a(reader) ?: run {
                        moshiMissing0 = true
                        missing = zs5.D("displayTitle", "displayTitle", reader, missing)
                        continue
                    }
                }
                1 -> {
                    // No flag and no report here, because displayDetail is nullable and a null or
                    // absent value is kept.
                    displayDetail = displayDetailAdapter.a(reader)
                }
                2 -> {
                    amount = amountAdapter.a(reader) ?: run {
                        moshiMissing2 = true
                        missing = zs5.D("amount", "amount", reader, missing)
                        continue
                    }
                }
                3 -> {
                    // Currency is a String too, so it reuses the adapter declared for
                    // displayTitle.
                    currency = displayTitleAdapter.a(reader) ?: run {
                        moshiMissing3 = true
                        missing = zs5.D("currency", "currency", reader, missing)
                        continue
                    }
                }
                -1 -> {
                    reader.h0()
                    reader.i0()
                }
            }
        }
        reader.g()
        // These checks catch keys that never appeared. Null values were already recorded inside
        // the loop.
        if (!moshiMissing0 && displayTitle == null) {
            missing = zs5.w("displayTitle", "displayTitle", reader, missing)
        }
        if (!moshiMissing2 && amount == null) {
            missing = zs5.w("amount", "amount", reader, missing)
        }
        if (!moshiMissing3 && currency == null) {
            missing = zs5.w("currency", "currency", reader, missing)
        }
        // Every problem is gathered before one report, one per line. The !! below rely on each
        // null required field having added an entry to missing.
        return if (missing.isEmpty()) {
            TicketDto(
                displayTitle = displayTitle!!,
                displayDetail = displayDetail,
                amount = amount!!,
                currency = currency!!,)
        } else {
            zn3.u(missing.joinToString(separator = "\n"))
            null
        }
    }

    override fun f(writer: wp4, value: TicketDto?) {
        // A null value returns before any key is written.
        if (value == null) {
            sca.b()
            return
        }
        writer.d()
        writer.g("displayTitle")
        displayTitleAdapter.f(writer, value.displayTitle)
        writer.g("displayDetail")
        displayDetailAdapter.f(writer, value.displayDetail)
        writer.g("amount")
        amountAdapter.f(writer, value.amount)
        writer.g("currency")
        displayTitleAdapter.f(writer, value.currency)
        writer.f()
    }
}
