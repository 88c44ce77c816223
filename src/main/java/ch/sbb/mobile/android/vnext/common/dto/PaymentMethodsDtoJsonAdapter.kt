/*
 * Moshi adapter that reads and writes PaymentMethodsDto as a JSON object. fromJson reads the keys
 * once and dispatches each by its index in options to a per-field adapter. It records problems in
 * errorMessage instead of failing on the first one. The three payment-method lists and roles may
 * be absent, which yields an empty list, but an explicit null for any of them is an error.
 * registrationInfo is the only field checked for absence after endObject. toJson always writes all
 * five keys in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto.HalfFarePlusPaymentMethodDto
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto.StandardPaymentMethodDto
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto.VoucherPaymentMethodDto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PaymentMethodsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentMethodsDto>() {

    /**
     * The when branches in fromJson switch on the index order here, from 0 for b2cPaymentMethods
     * to 4 for roles.
     */
    private val options = JsonReader.Options.of("b2cPaymentMethods", "halfFarePlusPaymentMethods", "voucherPaymentMethods", "registrationInfo", "roles")
    /**
     * Types.newParameterizedType describes the List of StandardPaymentMethodDto at runtime, so
     * Moshi can supply a collection adapter that delegates each element to the element type's
     * adapter. The next list adapters are built the same way.
     */
    private val b2cPaymentMethodsAdapter: JsonAdapter<List<StandardPaymentMethodDto>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, StandardPaymentMethodDto::class.java), emptySet(), "b2cPaymentMethods")
    private val halfFarePlusPaymentMethodsAdapter: JsonAdapter<List<HalfFarePlusPaymentMethodDto>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, HalfFarePlusPaymentMethodDto::class.java), emptySet(), "halfFarePlusPaymentMethods")
    private val voucherPaymentMethodsAdapter: JsonAdapter<List<VoucherPaymentMethodDto>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, VoucherPaymentMethodDto::class.java), emptySet(), "voucherPaymentMethods")
    private val registrationInfoAdapter: JsonAdapter<PaymentMethodRegistrationInfoDto> = moshi.adapter(PaymentMethodRegistrationInfoDto::class.java, emptySet(), "registrationInfo")
    private val rolesAdapter: JsonAdapter<List<UserRoleDto>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, UserRoleDto::class.java), emptySet(), "roles")

    override fun fromJson(reader: JsonReader): PaymentMethodsDto? {
        reader.beginObject()
        var b2cPaymentMethods: List<StandardPaymentMethodDto>? = null
        var halfFarePlusPaymentMethods: List<HalfFarePlusPaymentMethodDto>? = null
        var voucherPaymentMethods: List<VoucherPaymentMethodDto>? = null
        var registrationInfo: PaymentMethodRegistrationInfoDto? = null
        // Only registrationInfo has a Set flag. The lists need none because an absent list is
        // defaulted after the loop rather than reported.
        var registrationInfoSet = false
        var roles: List<UserRoleDto>? = null
        var errorMessage: Set<String> = emptySet()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null list goes to unexpectedNull but sets no flag, since nothing
                // checks the lists for absence after the loop.
                0 -> {
                    val b2cPaymentMethodsValue = b2cPaymentMethodsAdapter.fromJson(reader)
                    if (b2cPaymentMethodsValue == null) {
                        errorMessage = JsonErrors.unexpectedNull(
                            "b2cPaymentMethods",
                            "b2cPaymentMethods",
                            reader,
                            errorMessage
                        )
                    } else {
                        b2cPaymentMethods = b2cPaymentMethodsValue
                    }
                }
                1 -> {
                    val halfFarePlusPaymentMethodsValue = halfFarePlusPaymentMethodsAdapter.fromJson(reader)
                    if (halfFarePlusPaymentMethodsValue == null) {
                        errorMessage = JsonErrors.unexpectedNull(
                            "halfFarePlusPaymentMethods",
                            "halfFarePlusPaymentMethods",
                            reader,
                            errorMessage
                        )
                    } else {
                        halfFarePlusPaymentMethods = halfFarePlusPaymentMethodsValue
                    }
                }
                2 -> {
                    val voucherPaymentMethodsValue = voucherPaymentMethodsAdapter.fromJson(reader)
                    if (voucherPaymentMethodsValue == null) {
                        errorMessage = JsonErrors.unexpectedNull(
                            "voucherPaymentMethods",
                            "voucherPaymentMethods",
                            reader,
                            errorMessage
                        )
                    } else {
                        voucherPaymentMethods = voucherPaymentMethodsValue
                    }
                }
                3 -> {
                    val registrationInfoValue = registrationInfoAdapter.fromJson(reader)
                    if (registrationInfoValue == null) {
                        errorMessage = JsonErrors.unexpectedNull(
                            "registrationInfo",
                            "registrationInfo",
                            reader,
                            errorMessage
                        )
                        // Marks the null as handled here, so the missingProperty check after the
                        // loop skips registrationInfo.
                        registrationInfoSet = true
                    } else {
                        registrationInfo = registrationInfoValue
                    }
                }
                4 -> {
                    val rolesValue = rolesAdapter.fromJson(reader)
                    if (rolesValue == null) {
                        errorMessage = JsonErrors.unexpectedNull(
                            "roles",
                            "roles",
                            reader,
                            errorMessage
                        )
                    } else {
                        roles = rolesValue
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are consumed name first, then value, which keeps the reader on
                    // the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only an absent registrationInfo reaches missingProperty here; a null one was handled
        // inside the loop.
        if (!registrationInfoSet) {
            if (registrationInfo == null) {
                errorMessage = JsonErrors.missingProperty(
                    "registrationInfo",
                    "registrationInfo",
                    reader,
                    errorMessage
                )
            }
        }
        // Worked case: {"registrationInfo":{...}} alone yields three empty payment lists and an
        // empty roles list. Adding "roles":null instead routes the roles value through
        // unexpectedNull above. The !! holds because a null registrationInfo has passed through
        // either missingProperty or unexpectedNull.
        if (errorMessage.isEmpty()) {
            return PaymentMethodsDto(
                b2cPaymentMethods = b2cPaymentMethods ?: emptyList(),
                halfFarePlusPaymentMethods = halfFarePlusPaymentMethods ?: emptyList(),
                voucherPaymentMethods = voucherPaymentMethods ?: emptyList(),
                registrationInfo = registrationInfo!!,
                roles = roles ?: emptyList()
            )
        }
        // Gathered messages are joined one per line into one JsonDataException.
        throw JsonDataException(errorMessage.joinToString(separator = "\n"))
    }

    /**
     * Writes the keys in options order. Empty lists go out as [] arrays, which fromJson reads back
     * as the same empty lists.
     */
    override fun toJson(writer: JsonWriter, value: PaymentMethodsDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("b2cPaymentMethods")
        b2cPaymentMethodsAdapter.toJson(writer, value.b2cPaymentMethods)
        writer.name("halfFarePlusPaymentMethods")
        halfFarePlusPaymentMethodsAdapter.toJson(writer, value.halfFarePlusPaymentMethods)
        writer.name("voucherPaymentMethods")
        voucherPaymentMethodsAdapter.toJson(writer, value.voucherPaymentMethods)
        writer.name("registrationInfo")
        registrationInfoAdapter.toJson(writer, value.registrationInfo)
        writer.name("roles")
        rolesAdapter.toJson(writer, value.roles)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaymentMethodsDto)"

}
