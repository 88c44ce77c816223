package ch.sbb.mobile.android.vnext.common.dto.myride

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5
import java.time.LocalDate

/**
 * Generated JSON adapter for MyRideSubscriptionDto
 */
class MyRideSubscriptionDtoJsonAdapter(moshi: zz5) : ao4<MyRideSubscriptionDto>() {

    /**
     * Indices 0 to 7 in the when of a() follow this order; the five date keys are indices 3 to 7.
     */
    private val options: tl7 = tl7.A(
        "registrationState",
        "subscriptionModel",
        "subscriptionState",
        "subscriptionActivatedAt",
        "subscriptionPeriodStartAt",
        "subscriptionPeriodEndAt",
        "subscriptionRenewAt",
        "firstPossibleSmartActivationDate",
    )

    private val registrationStateAdapter: ao4<MyRideRegistrationState> =
        moshi.b(MyRideRegistrationState::class.java, emptySet(), "registrationState")

    private val subscriptionModelAdapter: ao4<MyRideSubscriptionModel?> =
        moshi.b(MyRideSubscriptionModel::class.java, emptySet(), "subscriptionModel")

    private val subscriptionStateAdapter: ao4<MyRideSubscriptionState?> =
        moshi.b(MyRideSubscriptionState::class.java, emptySet(), "subscriptionState")

    /**
     * One adapter serves all five LocalDate fields, although the name passed is only
     * subscriptionActivatedAt.
     */
    private val localDateAdapter: ao4<LocalDate?> =
        moshi.b(LocalDate::class.java, emptySet(), "subscriptionActivatedAt")

    /**
     * Only registrationState can fail the parse; every other key may be missing or null and leaves
     * its field null.
     */
    override fun a(reader: fp4): MyRideSubscriptionDto? {
        var errors = emptySet<String>()
        reader.d()
        var registrationState: MyRideRegistrationState? = null
        var registrationStateWasNull = false
        var subscriptionModel: MyRideSubscriptionModel? = null
        var subscriptionState: MyRideSubscriptionState? = null
        var subscriptionActivatedAt: LocalDate? = null
        var subscriptionPeriodStartAt: LocalDate? = null
        var subscriptionPeriodEndAt: LocalDate? = null
        var subscriptionRenewAt: LocalDate? = null
        var firstPossibleSmartActivationDate: LocalDate? = null
        while (reader.n()) {
            when (reader.Q(options)) {
                0 -> {
                    val result = registrationStateAdapter.a(reader)
                    if (result == null) {
                        errors = zs5.D("registrationState", "registrationState", reader, errors)
                        // The flag stops the missing-key check after the loop from adding a second
                        // error for this field.
                        registrationStateWasNull = true
                    } else {
                        registrationState = result
                    }
                }
                // A repeated key overwrites the earlier value, and a later null clears it without
                // error for these optional fields.
                1 -> subscriptionModel = subscriptionModelAdapter.a(reader)
                2 -> subscriptionState = subscriptionStateAdapter.a(reader)
                3 -> subscriptionActivatedAt = localDateAdapter.a(reader)
                4 -> subscriptionPeriodStartAt = localDateAdapter.a(reader)
                5 -> subscriptionPeriodEndAt = localDateAdapter.a(reader)
                6 -> subscriptionRenewAt = localDateAdapter.a(reader)
                7 -> firstPossibleSmartActivationDate = localDateAdapter.a(reader)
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
        // registrationState is non-null whenever errors is empty, so the !! below cannot throw.
        return if (errors.isNotEmpty()) {
            zn3.u(errors.joinToString(separator = "\n"))
            null
        } else MyRideSubscriptionDto(
            registrationState = registrationState!!,
            subscriptionModel = subscriptionModel,
            subscriptionState = subscriptionState,
            subscriptionActivatedAt = subscriptionActivatedAt,
            subscriptionPeriodStartAt = subscriptionPeriodStartAt,
            subscriptionPeriodEndAt = subscriptionPeriodEndAt,
            subscriptionRenewAt = subscriptionRenewAt,
            firstPossibleSmartActivationDate = firstPossibleSmartActivationDate,
        )
    }

    override fun f(writer: wp4, value: MyRideSubscriptionDto?) {
        if (value == null) {
            sca.b()
            return
        }
        // Keys follow the order of options, and nullable fields still go to their adapters when
        // null.
        writer.d()
        writer.g("registrationState")
        registrationStateAdapter.f(writer, value.registrationState)
        writer.g("subscriptionModel")
        subscriptionModelAdapter.f(writer, value.subscriptionModel)
        writer.g("subscriptionState")
        subscriptionStateAdapter.f(writer, value.subscriptionState)
        writer.g("subscriptionActivatedAt")
        localDateAdapter.f(writer, value.subscriptionActivatedAt)
        writer.g("subscriptionPeriodStartAt")
        localDateAdapter.f(writer, value.subscriptionPeriodStartAt)
        writer.g("subscriptionPeriodEndAt")
        localDateAdapter.f(writer, value.subscriptionPeriodEndAt)
        writer.g("subscriptionRenewAt")
        localDateAdapter.f(writer, value.subscriptionRenewAt)
        writer.g("firstPossibleSmartActivationDate")
        localDateAdapter.f(writer, value.firstPossibleSmartActivationDate)
        writer.f()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MyRideSubscriptionDto)"
}
