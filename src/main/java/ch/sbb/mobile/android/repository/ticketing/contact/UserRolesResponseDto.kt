/*
 * Wraps a user role list, readable only inside this module.
 */
package ch.sbb.mobile.android.repository.ticketing.contact

import ch.sbb.mobile.android.repository.ticketing.purchase.dto.UserRoleDto

data class UserRolesResponseDto(internal val roles: List<UserRoleDto>)
