package ch.sbb.mobile.android.repository.features.dto

import java.util.HashMap

/**
 * Feature Info DTO
 * @param enabled feature enabled
 * @param id feature id
 * @param errorTitle error title
 * @param errorMessage error message
 * @param configs feature configuration values
 */
class FeatureInfoDto(
    val enabled: Boolean = false,
    val id: String? = null,
    val errorTitle: String? = null,
    val errorMessage: String? = null,
    val configs: HashMap<String, String>? = null
) {
    /**
     * Mirrors enabled; a feature built without the flag reads as disabled.
     */
    val isEnabled: Boolean
        get() = enabled
}
