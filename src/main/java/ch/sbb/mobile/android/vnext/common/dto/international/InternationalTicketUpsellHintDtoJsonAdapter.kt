package ch.sbb.mobile.android.vnext.common.dto.international

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5
import java.io.IOException

/**
 * Adapter for InternationalTicketUpsellHintDto. All three fields are required.
 */
class InternationalTicketUpsellHintDtoJsonAdapter(
    moshi: zz5
) : ao4<InternationalTicketUpsellHintDto>() {
    /**
     * Indices 0, 1 and 2 map to accessibilityLabel, label and icon in the read loop.
     */
    val options: tl7 = tl7.A("accessibilityLabel", "label", "icon")

    /**
     * Shared by accessibilityLabel and label. The "accessibilityLabel" argument only labels the
     * lookup.
     */
    val stringAdapter: ao4<String> = moshi.b<String>(
        String::class.java,
        emptySet(),
        "accessibilityLabel"
    )

    val iconAdapter: ao4<InternationalTicketUpsellHintType> = moshi.b(
        InternationalTicketUpsellHintType::class.java,
        emptySet(),
        "icon"
    )

    override fun a(reader: fp4): InternationalTicketUpsellHintDto? {
        reader.d()

        var __errors: Set<String> = emptySet()

        var accessibilityLabel: String? = null
        var label: String? = null
        var icon: InternationalTicketUpsellHintType? = null


        // Set only when a key held explicit null. This keeps the missing-field checks below from
        // reporting that same field twice.
        var seenAccessibilityLabel = false
        var seenLabel = false
        var seenIcon = false

        while (reader.n()) {
            when (reader.Q(this.options)) {
                0 -> {
                    val accessibilityLabelFromJson = this.stringAdapter.a(reader)
                    if (accessibilityLabelFromJson == null) {
                        __errors = zs5.D(
                            "accessibilityLabel",
                            "accessibilityLabel",
                            reader,
                            __errors
                        )
                        seenAccessibilityLabel = true
                    } else {
                        accessibilityLabel = accessibilityLabelFromJson
                    }

                }

                1 -> {
                    val labelFromJson = this.stringAdapter.a(reader)
                    if (labelFromJson == null) {
                        __errors =
                            zs5.D("label", "label", reader, __errors)
                        seenLabel = true
                    } else {
                        label = labelFromJson
                    }

                }

                2 -> {
                    // A null result from iconAdapter is treated like any other required-field
                    // null.
                    val iconFromJson = this.iconAdapter.a(reader)
                    if (iconFromJson == null) {
                        __errors =
                            zs5.D("icon", "icon", reader, __errors)
                        seenIcon = true
                    } else {
                        icon = iconFromJson
                    }

                }

                -1 -> {
                    reader.h0()
                    reader.i0()
                }
            }
        }

        reader.g()

        // These run after the loop, when every key has been read. A field absent from the JSON
        // adds exactly one message.
        if (!seenAccessibilityLabel && accessibilityLabel == null) {
            __errors = zs5.w(
                "accessibilityLabel",
                "accessibilityLabel",
                reader,
                __errors
            )
        }
        if (!seenLabel && label == null) {
            __errors = zs5.w("label", "label", reader, __errors)
        }
        if (!seenIcon && icon == null) {
            __errors = zs5.w("icon", "icon", reader, __errors)
        }

        // Validate mandatory fields

        if (__errors.isEmpty()) {
            // Compose the object
            return InternationalTicketUpsellHintDto(
                accessibilityLabel!!,
                label!!,
                icon!!
            )
        }

        // Only non-empty error sets reach here, with messages joined one per line.
        zn3.u(
            __errors.joinToString("\n")
        )
        return null
    }

    @Throws(IOException::class)
    override fun f(writer: wp4, value: InternationalTicketUpsellHintDto?) {
        if (value == null) {
            sca.b()
            return
        }

        // Both string fields go through the same stringAdapter, and keys are written in options
        // order.
        writer.d()
        writer.g("accessibilityLabel")
        this.stringAdapter.f(writer, value.accessibilityLabel)
        writer.g("label")
        this.stringAdapter.f(writer, value.label)
        writer.g("icon")
        this.iconAdapter.f(writer, value.icon)
        writer.f()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(InternationalTicketUpsellHintDto)"
    }
}
