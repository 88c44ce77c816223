package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass
import kotlin.KotlinNullPointerException

@JsonClass(generateAdapter = true)
data class UserRolesResponseDto(
    val roles: List<UserRoleDto>,
)
