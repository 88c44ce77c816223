package com.cyletec

import android.content.Context
import android.content.SharedPreferences
import ch.sbb.mobile.android.vnext.common.backend.services.rokas.RokasService
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Written from its caller (MapStyleLoader): the store of the map styles. The style URLs and the style
 * JSON fetched from them are kept in the payment preferences under the keys PaymentPreferences
 * .resetMapStyleJson clears (KEY_MAPLIBRE_STYLE_URL / KEY_MAPLIBRE_STYLE_JSON, suffixed _DARK,
 * _AERIAL, _OLD, _DARK_OLD per style), and the JSON is fetched through a [RokasService] on the
 * style URL's host.
 */
class MapStyleRepository(context: Context) {

    private val preferences: SharedPreferences = PaymentPreferences.getInstance(context).preferences

    val styleCache = StyleCache(preferences)

    fun getClientProvider(): MapStylePreferences = MapStylePreferences(preferences)

    fun createRokasService(baseUrl: String, context: Context): RokasService =
        Retrofit.Builder()
            .baseUrl(baseUrl.trimEnd('/') + "/")
            .client(OkHttpClient())
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()
            .create(RokasService::class.java)

    /** The stored URLs of the styles. */
    class MapStylePreferences(private val preferences: SharedPreferences) {

        fun getPreferences(): SharedPreferences = preferences

        /** The URL of a style whose JSON is cached; null while none is. */
        fun getStyleUrl(style: MapStyle): String? =
            if (preferences.contains(jsonKey(style))) preferences.getString(urlKey(style), null) else null

        /** The URL stored from an earlier configuration, whether or not its JSON is cached. */
        fun getFallbackUrl(style: MapStyle): String? = preferences.getString(urlKey(style), null)
    }

    /** Caches a style's JSON and the time it was fetched (old styles keep their own timestamp). */
    class StyleCache(private val preferences: SharedPreferences) {

        fun put(style: MapStyle, json: String) {
            val timestampKey = if (style.isOld) "KEY_MAPLIBRE_STYLE_JSON_CACHE_TIMESTAMP_OLD" else "KEY_MAPLIBRE_STYLE_JSON_CACHE_TIMESTAMP"
            preferences.edit()
                .putString(jsonKey(style), json)
                .putLong(timestampKey, System.currentTimeMillis())
                .apply()
        }

        fun get(style: MapStyle): String? = preferences.getString(jsonKey(style), null)
    }

    companion object {
        const val TAG = "MapStyleRepository"

        private fun suffix(style: MapStyle): String = when (style) {
            MapStyle.BRIGHT -> ""
            MapStyle.DARK -> "_DARK"
            MapStyle.AERIAL -> "_AERIAL"
            MapStyle.BRIGHT_OLD -> "_OLD"
            MapStyle.DARK_OLD -> "_DARK_OLD"
        }

        private fun urlKey(style: MapStyle) = "KEY_MAPLIBRE_STYLE_URL" + suffix(style)

        private fun jsonKey(style: MapStyle) = "KEY_MAPLIBRE_STYLE_JSON" + suffix(style)
    }
}

/** A loaded map style: which one, and the URL it is set from. */
data class MapStyleResult(val style: MapStyle, val url: String)
