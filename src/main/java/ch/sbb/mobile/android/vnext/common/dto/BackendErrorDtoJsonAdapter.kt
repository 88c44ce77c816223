package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.ir2
import com.cyletec.ny0
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

/**
 * Reads and writes BackendErrorDto. No member is required, so only an explicit null action can
 * make parsing fail.
 */
class BackendErrorDtoJsonAdapter(
    moshi: zz5
) : ao4<BackendErrorDto>() {
    private val options: tl7 = tl7.A(
        "title",
        "message",
        "hasRetry",
        "sheetTitle",
        "serviceErrorCode",
        "action"
        )

    private val stringAdapter: ao4<String?> = moshi.b(
        String::class.java,
        ir2.a, "title"
    )

    /**
     * javaObjectType requests the boxed Boolean class instead of primitive boolean, matching the
     * nullable property.
     */
    private val hasRetryAdapter: ao4<Boolean?> = moshi.b(
        Boolean::class.javaObjectType,
        ir2.a, "hasRetry"
    )

    private val actionAdapter: ao4<BackendErrorDto.MobservAction> = moshi.b(
        BackendErrorDto.MobservAction::class.java,
        ir2.a, "action"
    )

    override fun a(reader: fp4): BackendErrorDto? {
        reader.d()

        var errors: Set<String> = ir2.a

        var title: String? = null
        var message: String? = null
        var hasRetry: Boolean? = null
        var sheetTitle: String? = null
        var serviceErrorCode: String? = null
        var action: BackendErrorDto.MobservAction? = null

        // No flags are needed: action is the only member that can add an error, and its absence is
        // not one.
        while (reader.n()) {
            when (reader.Q(options)) {
                -1 -> {
                    // No object member exists with this name
                    reader.h0()
                    reader.i0()
                }

                0 -> title = stringAdapter.a(reader)
                1 -> message = stringAdapter.a(reader)
                2 -> hasRetry = hasRetryAdapter.a(reader)
                3 -> sheetTitle = stringAdapter.a(reader)
                4 -> serviceErrorCode = stringAdapter.a(reader)
                5 -> {
                    val value = actionAdapter.a(reader)
                    // An explicit null action is an error here, unlike absence, which falls back
                    // to UNKNOWN below.
                    if (value == null) {
                        errors = zs5.D("action", "action", reader, errors)
                        continue
                    }
                    action = value
                }
            }
        }

        reader.g()

        // action is still null only if the member never appeared; the elvis then applies the
        // UNKNOWN default.
        if (errors.isEmpty()) {
            return BackendErrorDto(
                title, message, hasRetry, sheetTitle, serviceErrorCode, action?: BackendErrorDto.MobservAction.UNKNOWN
            )
        } else {
            // all collected errors, one per line
            zn3.u(ny0.a0(errors, "\n", null, null, null, 62))
            return null
        }
    }

    override fun f(writer: wp4, value_: BackendErrorDto?) {
        if (value_ == null) {
            sca.b()
            return
        }
        val value_c = value_
        with(writer) {
            d()
            run {
                g("title")
                stringAdapter.f(writer, value_c.title)
            }
            run {
                g("message")
                stringAdapter.f(writer, value_c.message)
            }
            run {
                g("hasRetry")
                hasRetryAdapter.f(writer, value_c.hasRetry)
            }
            run {
                g("sheetTitle")
                stringAdapter.f(writer, value_c.sheetTitle)
            }
            run {
                g("serviceErrorCode")
                stringAdapter.f(writer, value_c.serviceErrorCode)
            }
            run {
                g("action")
                actionAdapter.f(writer, value_c.action)
            }
            f()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(BackendErrorDto)"
}
