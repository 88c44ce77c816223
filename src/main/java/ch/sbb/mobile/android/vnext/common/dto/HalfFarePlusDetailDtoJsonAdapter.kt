package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5
import java.io.IOException

class HalfFarePlusDetailDtoJsonAdapter(moshi: zz5) :
    ao4<HalfFarePlusDetailDto>() {

    /**
     * Position in this list is the index matched by the when branches in a, so reordering or
     * inserting a name shifts every branch. The JSON key "contractStateLabel" fills the local
     * contractState.
     */
    val options: tl7 = tl7.A(
        "total",
        "balance",
        "bonus",
        "mainLine",
        "subLine",
        "contractStateLabel",
        "infoMessage",
        "accessibilityMessage",
        "accessibilitySpeedometerMessage",
        "notification",
        "refillLink",
    )

    /**
     * One adapter serves total, balance and bonus, which share the price-amount type.
     */
    val totalAdapter: ao4<PriceDto.PriceAmountDto> =
        moshi.b(PriceDto.PriceAmountDto::class.java, emptySet(), "total")

    /**
     * Reads the strings the constructor needs non-null (mainLine and both accessibility messages);
     * subLineAdapter reads the optional ones, where null is accepted.
     */
    val mainLineAdapter: ao4<String?> =
        moshi.b(String::class.java, emptySet(), "mainLine")

    val subLineAdapter: ao4<String?> =
        moshi.b(String::class.java, emptySet(), "subLine")

    val notificationAdapter: ao4<NotificationDto?> =
        moshi.b(NotificationDto::class.java, emptySet(), "notification")

    /**
     * Problems are collected rather than stopping at the first one, so a single pass reports every
     * bad field. For example, "total": null together with no "bonus" key gives two messages, and
     * the result is null instead of a partial object.
     */
    override fun a(reader: fp4): HalfFarePlusDetailDto? {
        reader.d()
        var messages: Set<String> = emptySet()
        // flags for required properties that were explicitly null, so they are not reported twice
        var totalWasNull = false
        var balanceWasNull = false
        var bonusWasNull = false
        var mainLineWasNull = false
        var accessibilityMessageWasNull = false
        var accessibilitySpeedometerMessageWasNull = false
        var total: PriceDto.PriceAmountDto? = null
        var balance: PriceDto.PriceAmountDto? = null
        var bonus: PriceDto.PriceAmountDto? = null
        var mainLine: String? = null
        var subLine: String? = null
        var contractState: String? = null
        var infoMessage: String? = null
        var accessibilityMessage: String? = null
        var accessibilitySpeedometerMessage: String? = null
        var notification: NotificationDto? = null
        var refillLink: String? = null
        while (reader.n()) {
            when (reader.Q(options)) {
                -1 -> {
                    reader.h0()
                    reader.i0()
                }

                0 -> {
                    val value: PriceDto.PriceAmountDto? = totalAdapter.a(reader)
                    // An explicit null for a required field is recorded now, and the flag keeps
                    // the absence check after the loop from adding a second message for it.
                    if (value == null) {
                        messages = zs5.D("total", "total", reader, messages)
                        totalWasNull = true
                    } else {
                        total = value
                    }
                }

                1 -> {
                    val value: PriceDto.PriceAmountDto? = totalAdapter.a(reader)
                    if (value == null) {
                        messages = zs5.D("balance", "balance", reader, messages)
                        balanceWasNull = true
                    } else {
                        balance = value
                    }
                }

                2 -> {
                    val value: PriceDto.PriceAmountDto? = totalAdapter.a(reader)
                    if (value == null) {
                        messages = zs5.D("bonus", "bonus", reader, messages)
                        bonusWasNull = true
                    } else {
                        bonus = value
                    }
                }

                3 -> {
                    val value: String? = mainLineAdapter.a(reader)
                    if (value == null) {
                        messages = zs5.D("mainLine", "mainLine", reader, messages)
                        mainLineWasNull = true
                    } else {
                        mainLine = value
                    }
                }

                // Optional: null or a missing key leaves subLine null without any message.
                4 -> {
                    subLine = subLineAdapter.a(reader)
                }

                // The key is "contractStateLabel", the local is contractState; renaming one side
                // alone breaks the mapping.
                5 -> {
                    contractState = subLineAdapter.a(reader)
                }

                6 -> {
                    infoMessage = subLineAdapter.a(reader)
                }

                7 -> {
                    val value: String? = mainLineAdapter.a(reader)
                    if (value == null) {
                        messages = zs5.D(
                            "accessibilityMessage",
                            "accessibilityMessage",
                            reader,
                            messages
                        )
                        accessibilityMessageWasNull = true
                    } else {
                        accessibilityMessage = value
                    }
                }

                8 -> {
                    val value2: String? = mainLineAdapter.a(reader)
                    if (value2 == null) {
                        messages = zs5.D(
                            "accessibilitySpeedometerMessage",
                            "accessibilitySpeedometerMessage",
                            reader,
                            messages
                        )
                        accessibilitySpeedometerMessageWasNull = true
                    } else {
                        accessibilitySpeedometerMessage = value2
                    }
                }

                9 -> {
                    notification = notificationAdapter.a(reader)
                }

                10 -> {
                    refillLink = subLineAdapter.a(reader)
                }
            }
        }
        reader.g()
        // A required key never seen in the JSON still leaves its local null; the WasNull flag
        // separates this case from an explicit null already recorded in the loop.
        if (!totalWasNull && total == null) {
            messages = zs5.w("total", "total", reader, messages)
        }
        if (!balanceWasNull && balance == null) {
            messages = zs5.w("balance", "balance", reader, messages)
        }
        if (!bonusWasNull && bonus == null) {
            messages = zs5.w("bonus", "bonus", reader, messages)
        }
        if (!mainLineWasNull && mainLine == null) {
            messages = zs5.w("mainLine", "mainLine", reader, messages)
        }
        if (!accessibilityMessageWasNull && accessibilityMessage == null) {
            messages = zs5.w(
                "accessibilityMessage",
                "accessibilityMessage",
                reader,
                messages
            )
        }
        if (!accessibilitySpeedometerMessageWasNull && accessibilitySpeedometerMessage == null) {
            messages = zs5.w(
                "accessibilitySpeedometerMessage",
                "accessibilitySpeedometerMessage",
                reader,
                messages
            )
        }
        // The !! below rely on every null required field having passed through zs5.D or zs5.w
        // above, so an empty set means all of them were read.
        if (messages.isEmpty()) {
            return HalfFarePlusDetailDto(
                total!!, balance!!, bonus!!, mainLine!!, subLine, contractState, infoMessage,
                accessibilityMessage!!, accessibilitySpeedometerMessage!!, notification, refillLink
            )
        }
        // Messages are joined one per line; this path always returns null.
        zn3.u(messages.joinToString("\n"))
        return null
    }

    @Throws(IOException::class)
    override fun f(writer: wp4, value: HalfFarePlusDetailDto?) {
        if (value == null) {
            sca.b()
            return
        }
        writer.run {
            // Names are written in the same order as options, and every field, optional ones
            // included, is passed to its adapter.
            d()
            g("total")
            totalAdapter.f(this, value.total)
            g("balance")
            totalAdapter.f(this, value.balance)
            g("bonus")
            totalAdapter.f(this, value.bonus)
            g("mainLine")
            mainLineAdapter.f(this, value.mainLine)
            g("subLine")
            subLineAdapter.f(this, value.subLine)
            g("contractStateLabel")
            subLineAdapter.f(this, value.contractStateLabel)
            g("infoMessage")
            subLineAdapter.f(this, value.infoMessage)
            g("accessibilityMessage")
            mainLineAdapter.f(this, value.accessibilityMessage)
            g("accessibilitySpeedometerMessage")
            mainLineAdapter.f(this, value.accessibilitySpeedometerMessage)
            g("notification")
            notificationAdapter.f(this, value.notification)
            g("refillLink")
            subLineAdapter.f(this, value.refillLink)
            f()
        }
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(HalfFarePlusDetailDto)"
}
