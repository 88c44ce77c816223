package com.cyletec

import android.net.Uri

/**
 * The content URIs of the touch timetable's provider, set once the provider authority is known
 * (the app's package name plus ".touchFahrplan.provider").
 */
object UriConfig {
    lateinit var providerAuthority: String
    lateinit var PROVIDER_URI_SEARCH_HISTORY: Uri
    lateinit var PROVIDER_URI_LOCATION: Uri
    lateinit var PROVIDER_URI_USER_TILES: Uri
    lateinit var PROVIDER_URI_ONBOARDING: Uri
    lateinit var PROVIDER_URI_LOCATION_STATUS: Uri
    lateinit var PROVIDER_URI_LOCATION_STATUS_AUTO_ENABLE: Uri
}
