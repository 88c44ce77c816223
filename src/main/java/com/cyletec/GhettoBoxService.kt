package com.cyletec

import android.content.Context
import ch.sbb.mobile.android.vnext.R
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

        /**
         * Builds the fallback service on the GHETTOBOX_FALLBACK_BASEURL endpoint of the settings, in
         * the app's language; an endpoint that can't be built is kept as the error fetchGhettoboxes
         * rethrows.
         */
        fun initialize(context: Context) {
            val appContext = context.applicationContext
            lang = appContext.getString(R.string.language_tag_simple)
            val endpoint = AppPreferences.get(appContext).getEndpoint(R.string.pref_endpoints_wcmsghettobox_default, appContext, "GHETTOBOX_FALLBACK_BASEURL")
            try {
                fallbackService = RetrofitFactory.newBuilder(endpoint).client(HttpClientFactory(appContext).buildClient()).build()
                    .create(GhettoboxFallbackService::class.java)
                fallbackError = null
            } catch (e: Exception) {
                fallbackService = null
                fallbackError = e
            }
        }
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
