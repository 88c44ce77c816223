/*
 * Picks aerial, dark or bright, and returns a stored URL for that style if its cache timestamp is
 * under a day old. Otherwise it asks the new or old geo service for the style URLs, chosen by the
 * style's generation, and stores them. If that request fails, it falls back to URLs saved earlier.
 * Each URL is then fetched concurrently, and the result is read back from preferences.
 */
package com.cyletec
import com.cyletec.CoroutineBuilders as CoroutineLauncher

import android.content.Context
import android.net.Uri
import android.util.Log
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.GeoService
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.GeoServiceV2
import ch.sbb.mobile.android.vnext.common.backend.services.rokas.RokasService
import kotlinx.coroutines.async
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitAll
import kotlin.Pair

class MapStyleLoader(
    private val context: Context,
    private val aerial: Boolean,
    private val repository: MapStyleRepository
) {
    suspend fun load(scope: CoroutineScope): MapStyleResult {
        val prefs = repository.getClientProvider()
        val night = AccessibilityUtils.isNightMode(context)
        // Aerial outranks night mode, so an aerial loader never gets the dark style.
        val style = when {
            aerial -> MapStyle.AERIAL
            night -> MapStyle.DARK
            else -> MapStyle.BRIGHT
        }
        val cachedUrl = prefs.getStyleUrl(style)
        val cacheTs = prefs.getPreferences().getLong("KEY_MAPLIBRE_STYLE_JSON_CACHE_TIMESTAMP", 0L)
        // 86_400_000 ms is 24 hours; a missing timestamp defaults to 0, so the cache counts as
        // stale.
        val fresh = System.currentTimeMillis() - cacheTs < 86_400_000L
        if (fresh && !cachedUrl.isNullOrEmpty()) return MapStyleResult(style, cachedUrl)

        // The shared backend factory is set up by the first ApiClient.
        ApiClient.from(context)
        // The old-generation branch yields no aerial entry, and the new one yields no old-style
        // entries.
        val urls: Map<MapStyle, String> = try {
            if (!style.isOld()) {
                val config = ApiClientFactory.create<GeoServiceV2>(ApiClient.serviceFactory).getConfigurationV2()
                prefs.getPreferences().edit()
                    .putString("KEY_MAPLIBRE_STYLE_URL", config.brightStyleUrl)
                    .putString("KEY_MAPLIBRE_STYLE_URL_DARK", config.darkStyleUrl)
                    .putString("KEY_MAPLIBRE_STYLE_URL_AERIAL", config.aerialStyleUrl)
                    .apply()
                mapOf(*arrayOf(
                    Pair(MapStyle.BRIGHT, config.brightStyleUrl),
                    Pair(MapStyle.DARK, config.darkStyleUrl),
                    Pair(MapStyle.AERIAL, config.aerialStyleUrl)
                ))
            } else {
                val config = ApiClientFactory.create<GeoService>(ApiClient.serviceFactory).getConfiguration()
                prefs.getPreferences().edit()
                    .putString("KEY_MAPLIBRE_STYLE_URL_OLD", config.brightStyleUrl)
                    .putString("KEY_MAPLIBRE_STYLE_URL_DARK_OLD", config.darkStyleUrl)
                    .apply()
                mapOf(*arrayOf(
                    Pair(MapStyle.BRIGHT_OLD, config.brightStyleUrl),
                    Pair(MapStyle.DARK_OLD, config.darkStyleUrl)
                ))
            }
        } catch (e: Exception) {
            // Fall back to the style URLs stored from an earlier successful request
            val builder = LinkedHashMap<MapStyle, String>()
            // Only non-null fallbacks are added, so the map may be empty and nothing is fetched.
            prefs.getFallbackUrl(MapStyle.BRIGHT)?.let { builder.put(MapStyle.BRIGHT, it) }
            prefs.getFallbackUrl(MapStyle.DARK)?.let { builder.put(MapStyle.DARK, it) }
            prefs.getFallbackUrl(MapStyle.AERIAL)?.let { builder.put(MapStyle.AERIAL, it) }
            prefs.getFallbackUrl(MapStyle.BRIGHT_OLD)?.let { builder.put(MapStyle.BRIGHT_OLD, it) }
            prefs.getFallbackUrl(MapStyle.DARK_OLD)?.let { builder.put(MapStyle.DARK_OLD, it) }
            builder
        }

        // Each style is fetched concurrently; a failure is kept in err
        val err = AnimationStateHolder<Throwable?>()
        val deferreds = urls.map { (k, v) ->
            scope.async { fetchLocationStyle(repository, v, context, k, err) }
        }
        // Fetch errors are caught inside fetchLocationStyle, but the URL parsing errors thrown
        // before its try block would surface here.
        if (deferreds.isNotEmpty()) deferreds.awaitAll()

        // The URL is reread from preferences rather than taken from urls; if it is null, err.value
        // is passed on, and it may be null when no fetch failed.
        return MapStyleResult(style, prefs.getStyleUrl(style) ?: throw ErrorFactory.fromThrowable(err.value))
    }
}

/**
 * Fetches one style's JSON from its URL through the style repository's Rokas service and caches
 * it; a failure is kept in [lastError] instead of being thrown.
 */
private suspend fun fetchLocationStyle(repository: MapStyleRepository, url: String, context: Context, style: MapStyle, lastError: AnimationStateHolder<Throwable?>): Any {
    val uri = Uri.parse(url)
    val path = uri.path ?: throw IllegalArgumentException("Url path is not provided.")
    val query = uri.queryParameterNames.associateWith { name ->
        uri.getQueryParameter(name) ?: throw IllegalArgumentException("Query value missing.")
    }
    // Only scheme and authority (host and port) form the base; path and query are passed
    // separately.
    val baseUrl = "${uri.scheme}://${uri.encodedAuthority}"
    return try {
        val service: RokasService = repository.createRokasService(baseUrl, context)
        // A non-String result throws ClassCastException, which is recorded like a network failure.
        val json = service.getJson(path, query) as String
        repository.styleCache.put(style, json)
    } catch (th: Exception) {
        // The Any result is either the return value of put or the Int from Log.e; load ignores it.
        lastError.value = th
        Log.e(MapStyleRepository.TAG, "Error fetching map style JSON for ${style.name}", th)
    }
}
