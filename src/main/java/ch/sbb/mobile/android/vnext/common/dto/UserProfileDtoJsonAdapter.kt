/*
 * Converts UserProfileDto to and from JSON with Moshi, reading the JSON name userId into tkId.
 * fromJson reads the object in one pass and routes each name, by its index in options, to a
 * delegate adapter. Required properties are null-checked and their problems are gathered in
 * errorSet. Optional properties instead clear a bit in mask0 to record that they were present.
 * After the object closes, missing required properties are added to errorSet, and then either one
 * JsonDataException carrying all messages is thrown or the DTO is built. toJson writes all ten
 * names in declaration order.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.Salutation
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import java.time.LocalDate

class UserProfileDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserProfileDto>() {
    /**
     * selectName returns the position in this list and the when branches match on it, so any
     * inserted or reordered name must be mirrored there. Index 0 is the JSON name userId, not
     * tkId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId",
            "loginEmail", "ckmNumber", "gender", "firstName", "lastName", "dateOfBirth",
            "correspondenceEmail", "token", "address")

    /**
     * Shared by all four required strings; a null result is checked by hand in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "tkId")

    /**
     * The same String type as stringAdapter but typed nullable, used for the three optional
     * strings, whose JSON null is kept without error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "ckmNumber")

    private val salutationAdapter: JsonAdapter<Salutation?> =
            moshi.adapter(Salutation::class.java, emptySet(), "gender")

    /**
     * LocalDate is a platform type without a built-in Moshi adapter, so the Moshi instance passed
     * in must have one registered or this lookup fails.
     */
    private val localDateAdapter: JsonAdapter<LocalDate> =
            moshi.adapter(LocalDate::class.java, emptySet(), "dateOfBirth")

    private val addressDtoAdapter: JsonAdapter<AddressDto?> =
            moshi.adapter(AddressDto::class.java, emptySet(), "address")

    override fun toString(): String = "GeneratedJsonAdapter(UserProfileDto)"

    override fun fromJson(reader: JsonReader): UserProfileDto {
        var errorSet: Set<String> = emptySet()
        // mask0 starts with every bit set, and each optional property clears the bit at its
        // constructor position: ckmNumber 2 gives 0x4, gender 3 gives 0x8, correspondenceEmail 7
        // gives 0x80, token 8 gives 0x100 and address 9 gives 0x200. A bit that is still set means
        // that name never appeared.
        var mask0 = -1
        var tkId: String? = null
        var loginEmail: String? = null
        var ckmNumber: String? = null
        var gender: Salutation? = null
        var firstName: String? = null
        var lastName: String? = null
        var dateOfBirth: LocalDate? = null
        var correspondenceEmail: String? = null
        var token: String? = null
        var address: AddressDto? = null
        // An explicit null is reported once, not again as a missing property.
        var tkIdWasNull = false
        var loginEmailWasNull = false
        var firstNameWasNull = false
        var lastNameWasNull = false
        var dateOfBirthWasNull = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null on a required field records an error and reading continues, so
                    // later problems are reported in the same exception.
                    val nonNullValue = stringAdapter.fromJson(reader)
                    if (nonNullValue == null) {
                        errorSet = JsonErrors.unexpectedNull("tkId", "userId", reader, errorSet)
                        tkIdWasNull = true
                    } else {
                        tkId = nonNullValue
                    }
                }
                1 -> {
                    val nonNullValue = stringAdapter.fromJson(reader)
                    if (nonNullValue == null) {
                        errorSet = JsonErrors.unexpectedNull("loginEmail", "loginEmail", reader, errorSet)
                        loginEmailWasNull = true
                    } else {
                        loginEmail = nonNullValue
                    }
                }
                2 -> {
                    ckmNumber = nullableStringAdapter.fromJson(reader)
                    // Clears bit 2 (0x4) even when the value read is null, since an explicit null
                    // still counts as present.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    gender = salutationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    val nonNullValue = stringAdapter.fromJson(reader)
                    if (nonNullValue == null) {
                        errorSet = JsonErrors.unexpectedNull("firstName", "firstName", reader, errorSet)
                        firstNameWasNull = true
                    } else {
                        firstName = nonNullValue
                    }
                }
                5 -> {
                    val nonNullValue = stringAdapter.fromJson(reader)
                    if (nonNullValue == null) {
                        errorSet = JsonErrors.unexpectedNull("lastName", "lastName", reader, errorSet)
                        lastNameWasNull = true
                    } else {
                        lastName = nonNullValue
                    }
                }
                6 -> {
                    val nonNullValue = localDateAdapter.fromJson(reader)
                    if (nonNullValue == null) {
                        errorSet = JsonErrors.unexpectedNull("dateOfBirth", "dateOfBirth", reader,
                                errorSet)
                        dateOfBirthWasNull = true
                    } else {
                        dateOfBirth = nonNullValue
                    }
                }
                7 -> {
                    correspondenceEmail = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    token = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    address = addressDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // These checks run after endObject because names can come in any order. A field already
        // flagged as null is skipped so it gets only one message.
        if (!tkIdWasNull && tkId == null) {
            errorSet = JsonErrors.missingProperty("tkId", "userId", reader, errorSet)
        }
        if (!loginEmailWasNull && loginEmail == null) {
            errorSet = JsonErrors.missingProperty("loginEmail", "loginEmail", reader, errorSet)
        }
        if (!firstNameWasNull && firstName == null) {
            errorSet = JsonErrors.missingProperty("firstName", "firstName", reader, errorSet)
        }
        if (!lastNameWasNull && lastName == null) {
            errorSet = JsonErrors.missingProperty("lastName", "lastName", reader, errorSet)
        }
        if (!dateOfBirthWasNull && dateOfBirth == null) {
            errorSet = JsonErrors.missingProperty("dateOfBirth", "dateOfBirth", reader, errorSet)
        }

        return if (errorSet.isEmpty()) {
            // 0xfffffc73 is -1 with 0x4, 0x8, 0x80, 0x100 and 0x200 cleared, meaning every
            // optional name was seen. For example, with token absent, mask0 stays 0xfffffd73, bit
            // 0x100 is still set, and the else branch passes null for token. The !! calls cannot
            // fail here, because an empty errorSet means every required field received a value.
            if (mask0 == 0xfffffc73.toInt()) {
                UserProfileDto(tkId!!, loginEmail!!, ckmNumber, gender, firstName!!, lastName!!,
                        dateOfBirth!!, correspondenceEmail, token, address)
            } else {
                // Optional properties that were absent fall back to null.
                UserProfileDto(tkId!!, loginEmail!!,
                        if ((mask0 and 0x4) != 0) null else ckmNumber,
                        if ((mask0 and 0x8) != 0) null else gender,
                        firstName!!, lastName!!, dateOfBirth!!,
                        if ((mask0 and 0x80) != 0) null else correspondenceEmail,
                        if ((mask0 and 0x100) != 0) null else token,
                        if ((mask0 and 0x200) != 0) null else address)
            }
        } else {
            val errorMessage = errorSet.joinToString("\n")
            throw JsonDataException(errorMessage)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: UserProfileDto?) {
        val nonNullValue = value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("userId")
        // tkId is written under the JSON name userId so that the output reads back through
        // fromJson into the same property.
        stringAdapter.toJson(writer, nonNullValue.tkId)
        writer.name("loginEmail")
        stringAdapter.toJson(writer, nonNullValue.loginEmail)
        writer.name("ckmNumber")
        nullableStringAdapter.toJson(writer, nonNullValue.ckmNumber)
        writer.name("gender")
        salutationAdapter.toJson(writer, nonNullValue.gender)
        writer.name("firstName")
        stringAdapter.toJson(writer, nonNullValue.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, nonNullValue.lastName)
        writer.name("dateOfBirth")
        localDateAdapter.toJson(writer, nonNullValue.dateOfBirth)
        writer.name("correspondenceEmail")
        nullableStringAdapter.toJson(writer, nonNullValue.correspondenceEmail)
        writer.name("token")
        nullableStringAdapter.toJson(writer, nonNullValue.token)
        writer.name("address")
        addressDtoAdapter.toJson(writer, nonNullValue.address)
        writer.endObject()
    }
}
