package ch.sbb.mobile.android.vnext.common.dto.myride

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

/**
 * Generated JSON adapter for MyRideRegistrationStateUpdateDto
 */
class MyRideRegistrationStateUpdateDtoJsonAdapter(moshi: zz5) : ao4<MyRideRegistrationStateUpdateDto>() {

    private val options: tl7 = tl7.A(
        "registrationState",
    )

    private val registrationStateAdapter: ao4<MyRideRegistrationState> =
        moshi.b(MyRideRegistrationState::class.java, emptySet(), "registrationState")

    /**
     * registrationState is required: an explicit null records an error in the loop, a missing key
     * records one after it, and either way null is returned.
     */
    override fun a(reader: fp4): MyRideRegistrationStateUpdateDto? {
        var errors = emptySet<String>()
        reader.d()
        var registrationState: MyRideRegistrationState? = null
        var registrationStateWasNull = false
        while (reader.n()) {
            when (reader.Q(options)) {
                0 -> {
                    val result = registrationStateAdapter.a(reader)
                    if (result == null) {
                        errors = zs5.D("registrationState", "registrationState", reader, errors)
                        // Setting the flag stops the check after the loop from recording a second
                        // error for this field.
                        registrationStateWasNull = true
                    } else {
                        registrationState = result
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.h0()
                    reader.i0()
                }
            }
        }
        reader.g()
        if (!registrationStateWasNull && registrationState == null) {
            errors = zs5.w("registrationState", "registrationState", reader, errors)
        }
        return if (errors.isNotEmpty()) {
            zn3.u(errors.joinToString(separator = "\n"))
            null
        } else MyRideRegistrationStateUpdateDto(
            registrationState = registrationState!!,
        )
    }

    /**
     * A null value returns before the writer is touched; otherwise the single key is always
     * written.
     */
    override fun f(writer: wp4, value: MyRideRegistrationStateUpdateDto?) {
        if (value == null) {
            sca.b()
            return
        }
        writer.d()
        writer.g("registrationState")
        registrationStateAdapter.f(writer, value.registrationState)
        writer.f()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MyRideRegistrationStateUpdateDto)"
}
