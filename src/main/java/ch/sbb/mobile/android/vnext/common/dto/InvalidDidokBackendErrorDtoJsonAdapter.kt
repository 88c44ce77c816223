package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5
import java.io.IOException

class InvalidDidokBackendErrorDtoJsonAdapter(moshi: zz5) :
    ao4<InvalidDidokBackendErrorDto>() {

    val options: tl7 = tl7.A(
        "title",
        "message",
        "hasRetry",
        "serviceErrorCode",
        "developerMessage",
        "invalidPlace",
    )

    val stringAdapter: ao4<String?> =
        moshi.b(String::class.java, emptySet(), "title")

    val booleanAdapter: ao4<Boolean> =
        moshi.b(Boolean::class.java, emptySet(), "hasRetry")

    val invalidPlaceAdapter: ao4<InvalidDidokBackendErrorDto.InvalidPlace> =
        moshi.b(
            InvalidDidokBackendErrorDto.InvalidPlace::class.java,
            emptySet(),
            "invalidPlace"
        )

    /**
     * Only invalidPlace is required. hasRetry falls back to false when the key is missing, but an
     * explicit null for it adds a message and the whole result becomes null.
     */
    override fun a(reader: fp4): InvalidDidokBackendErrorDto? {
        reader.d()
        var messages: Set<String> = emptySet()
        // bit 2 cleared once hasRetry was present in the JSON
        var mask0 = -1
        var invalidPlaceWasNull = false
        var title: String? = null
        var message: String? = null
        var hasRetry = false
        var serviceErrorCode: String? = null
        var developerMessage: String? = null
        var invalidPlace: InvalidDidokBackendErrorDto.InvalidPlace? = null
        while (reader.n()) {
            when (reader.Q(options)) {
                -1 -> {
                    reader.h0()
                    reader.i0()
                }

                0 -> {
                    title = stringAdapter.a(reader)
                }

                1 -> {
                    message = stringAdapter.a(reader)
                }

                // No WasNull flag is needed here, because a missing hasRetry is not an error and
                // so no check after the loop refers to it.
                2 -> {
                    val value: Boolean? = booleanAdapter.a(reader)
                    if (value == null) {
                        messages = zs5.D("hasRetry", "hasRetry", reader, messages)
                    } else {
                        hasRetry = value
                    }
                    // Cleared even when the value was null; in that case messages is already
                    // non-empty and the mask is never consulted.
                    mask0 = -5
                }

                3 -> {
                    serviceErrorCode = stringAdapter.a(reader)
                }

                4 -> {
                    developerMessage = stringAdapter.a(reader)
                }

                5 -> {
                    val value2: InvalidDidokBackendErrorDto.InvalidPlace? = invalidPlaceAdapter.a(reader)
                    if (value2 == null) {
                        messages = zs5.D(
                            "invalidPlace",
                            "invalidPlace",
                            reader,
                            messages
                        )
                        invalidPlaceWasNull = true
                    } else {
                        invalidPlace = value2
                    }
                }
            }
        }
        reader.g()
        // Reached only for a missing key; an explicit null was already recorded in the loop.
        if (!invalidPlaceWasNull && invalidPlace == null) {
            messages =
                zs5.w("invalidPlace", "invalidPlace", reader, messages)
        }
        if (messages.isEmpty()) {
            // -5 means the hasRetry key was seen, so the parsed value is used. Otherwise mask0 is
            // still -1, -1 and 4 = 4, and false is passed, the same as the initial value.
            if (mask0 == -5) {
                return InvalidDidokBackendErrorDto(
                    title,
                    message,
                    hasRetry,
                    serviceErrorCode,
                    developerMessage,
                    invalidPlace!!
                )
            }
            return InvalidDidokBackendErrorDto(
                title,
                message,
                if ((mask0 and 4) != 0) false else hasRetry,
                serviceErrorCode,
                developerMessage,
                invalidPlace!!
            )
        }
        zn3.u(messages.joinToString("\n"))
        return null
    }

    @Throws(IOException::class)
    override fun f(writer: wp4, value: InvalidDidokBackendErrorDto?) {
        if (value == null) {
            sca.b()
            return
        }
        writer.run {
            // All six names are written in options order, the nullable strings included.
            d()
            g("title")
            stringAdapter.f(this, value.title)
            g("message")
            stringAdapter.f(this, value.message)
            g("hasRetry")
            booleanAdapter.f(writer, value.hasRetry)
            g("serviceErrorCode")
            stringAdapter.f(this, value.serviceErrorCode)
            g("developerMessage")
            stringAdapter.f(this, value.developerMessage)
            g("invalidPlace")
            invalidPlaceAdapter.f(writer, value.invalidPlace)
            f()
        }
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(InvalidDidokBackendErrorDto)"
}
