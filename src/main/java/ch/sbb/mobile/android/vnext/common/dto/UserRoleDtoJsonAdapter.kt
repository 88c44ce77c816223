/*
 * Converts UserRoleDto to and from JSON with Moshi. fromJson reads the object in one pass and
 * dispatches each name by its index in options. roleId, organizationName and registrationInfo are
 * required, while the two lists may be absent and then default to empty lists; their presence is
 * recorded as cleared bits in mask0. A JSON null on any of the five properties is an error.
 * Problems are gathered in errorSet and thrown together as one JsonDataException once the object
 * is closed, and toJson writes all five names in declaration order.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import java.io.IOException

class UserRoleDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserRoleDto>() {
    /**
     * Indices 0 to 4 here are the branch numbers in fromJson. The two lists sit at 2 and 3,
     * matching their constructor positions and their mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("roleId",
            "organizationName", "b2bPaymentMethods", "contracts", "registrationInfo")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "roleId")

    /**
     * List adapters are built with newParameterizedType so that the element type survives erasure.
     * Elements are parsed by whatever adapters the Moshi instance has for StandardPaymentMethodDto
     * and ContractDto.
     */
    private val b2bPaymentMethodsAdapter: JsonAdapter<List<PaymentMethodDto.StandardPaymentMethodDto>> =
            moshi.adapter(newParameterizedType(List::class.java,
            PaymentMethodDto.StandardPaymentMethodDto::class.java), emptySet(), "b2bPaymentMethods")

    private val contractsAdapter: JsonAdapter<List<ContractDto>> =
            moshi.adapter(newParameterizedType(List::class.java, ContractDto::class.java), emptySet(),
            "contracts")

    private val registrationInfoAdapter: JsonAdapter<PaymentMethodRegistrationInfoDto> =
            moshi.adapter(PaymentMethodRegistrationInfoDto::class.java, emptySet(), "registrationInfo")

    override fun toString(): String = "GeneratedJsonAdapter(UserRoleDto)"

    override fun fromJson(reader: JsonReader): UserRoleDto {
        var errorSet: Set<String> = emptySet()
        // Bit 2 (0x4) tracks b2bPaymentMethods and bit 3 (0x8) tracks contracts. Both bits start
        // set and are cleared when their name is read.
        var mask0 = -1
        var roleId: String? = null
        var organizationName: String? = null
        var b2bPaymentMethods: List<PaymentMethodDto.StandardPaymentMethodDto>? = null
        var contracts: List<ContractDto>? = null
        var registrationInfo: PaymentMethodRegistrationInfoDto? = null
        // An explicit null is reported once, not again as a missing property.
        var roleIdWasNull = false
        var organizationNameWasNull = false
        var registrationInfoWasNull = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val nonNullValue = stringAdapter.fromJson(reader)
                    if (nonNullValue == null) {
                        errorSet = JsonErrors.unexpectedNull("roleId", "roleId", reader, errorSet)
                        roleIdWasNull = true
                    } else {
                        roleId = nonNullValue
                    }
                }
                1 -> {
                    val nonNullValue = stringAdapter.fromJson(reader)
                    if (nonNullValue == null) {
                        errorSet = JsonErrors.unexpectedNull("organizationName", "organizationName",
                                reader, errorSet)
                        organizationNameWasNull = true
                    } else {
                        organizationName = nonNullValue
                    }
                }
                2 -> {
                    val nonNullValue = b2bPaymentMethodsAdapter.fromJson(reader)
                    // An explicit null list is an error but still clears the mask bit below, so it
                    // is not replaced by an empty list. Having no WasNull flag does not matter,
                    // because the missing checks cover only the three required properties.
                    if (nonNullValue == null) {
                        errorSet = JsonErrors.unexpectedNull("b2bPaymentMethods", "b2bPaymentMethods",
                                reader, errorSet)
                    } else {
                        b2bPaymentMethods = nonNullValue
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    val nonNullValue = contractsAdapter.fromJson(reader)
                    if (nonNullValue == null) {
                        errorSet = JsonErrors.unexpectedNull("contracts", "contracts", reader, errorSet)
                    } else {
                        contracts = nonNullValue
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    val nonNullValue = registrationInfoAdapter.fromJson(reader)
                    if (nonNullValue == null) {
                        errorSet = JsonErrors.unexpectedNull("registrationInfo", "registrationInfo",
                                reader, errorSet)
                        registrationInfoWasNull = true
                    } else {
                        registrationInfo = nonNullValue
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only the three required properties are checked for absence; missing lists are handled
        // through mask0 instead.
        if (!roleIdWasNull && roleId == null) {
            errorSet = JsonErrors.missingProperty("roleId", "roleId", reader, errorSet)
        }
        if (!organizationNameWasNull && organizationName == null) {
            errorSet = JsonErrors.missingProperty("organizationName", "organizationName", reader, errorSet)
        }
        if (!registrationInfoWasNull && registrationInfo == null) {
            errorSet = JsonErrors.missingProperty("registrationInfo", "registrationInfo", reader, errorSet)
        }

        return if (errorSet.isEmpty()) {
            // 0xfffffff3 is -1 with 0x4 and 0x8 cleared, meaning both lists appeared. For example,
            // if contracts is absent, only 0x4 is cleared, mask0 stays 0xfffffffb, bit 0x8 is
            // still set, and contracts becomes emptyList(). A present list reaching this point is
            // non-null, because a null one would have left errorSet non-empty.
            if (mask0 == 0xfffffff3.toInt()) {
                UserRoleDto(
                        roleId!!,
                        organizationName!!,
                        b2bPaymentMethods!!,
                        contracts!!,
                        registrationInfo!!)
            } else {
                // Lists that were absent fall back to empty lists.
                UserRoleDto(
                        roleId!!,
                        organizationName!!,
                        if ((mask0 and 0x4) != 0) emptyList() else b2bPaymentMethods!!,
                        if ((mask0 and 0x8) != 0) emptyList() else contracts!!,
                        registrationInfo!!)
            }
        } else {
            // All collected messages are joined with newlines into one exception, so a single
            // parse reports every null or missing property.
            val errorMessage = errorSet.joinToString("\n")
            throw JsonDataException(errorMessage)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: UserRoleDto?) {
        // A null DTO is rejected here, and the message points to nullSafe() for callers that need
        // null written.
        val nonNullValue = value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("roleId")
        stringAdapter.toJson(writer, nonNullValue.roleId)
        writer.name("organizationName")
        stringAdapter.toJson(writer, nonNullValue.organizationName)
        writer.name("b2bPaymentMethods")
        b2bPaymentMethodsAdapter.toJson(writer, nonNullValue.b2bPaymentMethods)
        writer.name("contracts")
        contractsAdapter.toJson(writer, nonNullValue.contracts)
        writer.name("registrationInfo")
        registrationInfoAdapter.toJson(writer, nonNullValue.registrationInfo)
        writer.endObject()
    }
}
