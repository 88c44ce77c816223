package com.cyletec

import ch.sbb.mobile.android.vnext.common.backend.services.ghettobox.GhettoboxFallbackService
import ch.sbb.mobile.android.vnext.common.dto.GhettoBoxesDto

class GhettoBoxService {
    /**
     * The fields below are shared by all instances. (The configuration delegate the companion
     * once had, GhettoboxConfiguration, stands nowhere and none of its members is read.)
     */
    companion object {
        internal var fallbackService: GhettoboxFallbackService? = null
        var fallbackError: Exception? = null
        /**
         * Must be set before fetchGhettoboxes, or reading it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var lang: String
    }

    suspend fun fetchGhettoboxes(): GhettoBoxesDto {
        // Without a service, the stored error is rethrown, or a ServiceUnavailableException if
        // none was stored.
        val service = GhettoBoxService.fallbackService
            ?: throw GhettoBoxService.fallbackError ?: ServiceUnavailableException()

        val response = service.getGhettoboxes(GhettoBoxService.lang)
        if (!response.isSuccessful) {
            throw BackendErrorWrapper(response)
        }

        // A successful response with no body yields an empty GhettoBoxesDto.
        return response.body() ?: GhettoBoxesDto()
    }

}
