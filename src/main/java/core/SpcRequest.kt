package core

import ch.sbb.spc.DiscoveryRepository
import ch.sbb.spc.Settings
import com.cyletec.AuthMethod

/**
 * One request to the login client, with the settings and discovery data it runs against.
 */
data class SpcRequest(
    val requestId: String,
    val requestType: RequestType,
    val sidSetting: Settings,
    val discoveryData: DiscoveryRepository.DiscoveryData,
    val scopes: Scopes? = null,
    val code: String? = null,
    val forceRefresh: Boolean = false,
    val page: AccountPage? = null,
    val reauthenticationMethod: AuthMethod? = null,
    val reauthDescription: String? = null
) {
    enum class RequestType {
        LOGIN,
        LOGOUT,
        REAUTHENTICATE,
        SWISSPASS_PAGE,
        TOKEN,
        REGISTER,
        USERINFO
    }
}
