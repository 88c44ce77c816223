/*
 * Converts UserRolesResponseDto to and from JSON, where the only recognised property is the
 * required list under "roles". Each element is decoded through the UserRoleDto adapter that Moshi
 * supplies. fromJson rejects a null or absent list with a JsonDataException, and toJson writes the
 * list back under the same name.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

class UserRolesResponseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserRolesResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("roles")

    /**
     * Built from a parameterized List type so Moshi resolves the adapter for each UserRoleDto
     * element.
     */
    private val rolesAdapter: JsonAdapter<List<UserRoleDto>> = moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, UserRoleDto::class.java), emptySet(), "roles")

    override fun toString(): String = "GeneratedJsonAdapter(UserRolesResponseDto)"

    override fun fromJson(reader: JsonReader): UserRolesResponseDto {
        var _errors: Set<String?> = emptySet()
        reader.beginObject()
        var roles: List<UserRoleDto>? = null
        var rolesSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Any other name is skipped along with its value.
                    reader.skipValue()
                }
                0 -> {
                    val _raw_roles = rolesAdapter.fromJson(reader).also { roles = it }
                    if (_raw_roles == null) {
                        _errors = _errors + Util.unexpectedNull("roles",
                                "roles", reader).message
                        // Flagging an explicit null stops the missing-property check below from
                        // reporting the same property twice.
                        rolesSet = true
                    }
                }
            }
        }
        reader.endObject()
        // This is reached with roles still null only when the name never appeared, so an input of
        // {} fails with a missing-property error.
        if (roles == null && !rolesSet) {
            _errors = _errors + Util.missingProperty("roles", "roles",
                    reader).message
        }
        if (_errors.size > 0) {
            throw JsonDataException(_errors.joinToString("\n"))
        }
        return UserRolesResponseDto(
            roles = roles!!
        )
    }

    override fun toJson(writer: JsonWriter, value: UserRolesResponseDto?) {
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("roles")
        rolesAdapter.toJson(writer, value.roles)
        writer.endObject()
    }
}
