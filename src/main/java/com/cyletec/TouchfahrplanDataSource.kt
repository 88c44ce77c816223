package com.cyletec

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context

/**
 * The touch timetable view model's access to its content provider (the URIs of [UriConfig]): the
 * location status, the onboarding row and the user tiles. One instance serves the app; the
 * [holder] builds it from the application context on first use.
 */
class TouchfahrplanDataSource(context: Context) {
    val contentResolver: ContentResolver = context.contentResolver

    /**
     * The location tile's access state, read from the provider's location status row; with
     * autoEnable the provider turns the location tile back on when location is on. Null when the
     * provider answers nothing.
     */
    fun loadState(autoEnable: Boolean): AccessState? {
        val uri = if (autoEnable) UriConfig.PROVIDER_URI_LOCATION_STATUS_AUTO_ENABLE else UriConfig.PROVIDER_URI_LOCATION_STATUS
        val cursor = contentResolver.query(uri, null, null, null, null) ?: return null
        return cursor.use {
            if (it.moveToFirst()) AccessState.values()[it.getInt(it.getColumnIndexOrThrow("status"))] else null
        }
    }

    /**
     * Asks for the live train status of the given stations. No live status service stands in the
     * app, so there is nothing to ask.
     */
    fun getLiveTrainsStatus(stationIds: List<String>) {
    }

    /** Writes the onboarding row's done flag (whether the first search is done). */
    fun refresh(state: ViewModelState) {
        val values = ContentValues()
        values.put("done", state.done)
        contentResolver.update(UriConfig.PROVIDER_URI_ONBOARDING, values, null, null)
    }

    /** Moves a user tile to the given cells. */
    fun updateUserTile(id: Long, column: Int, row: Int, columnSpan: Int, rowSpan: Int) {
        val values = ContentValues()
        values.put("_id", id)
        values.put("column", column)
        values.put("row", row)
        values.put("columnSpan", columnSpan)
        values.put("rowSpan", rowSpan)
        contentResolver.update(UriConfig.PROVIDER_URI_USER_TILES, values, null, null)
    }

    /** Deletes a user tile. */
    fun deleteUserTile(id: Long) {
        contentResolver.delete(UriConfig.PROVIDER_URI_USER_TILES, "_id = ?", arrayOf(id.toString()))
    }

    /** The shared instance, and the factory that builds it once. */
    class Holder {
        @Volatile
        var instance: TouchfahrplanDataSource? = null
        var creator: ((Context) -> TouchfahrplanDataSource)? = { TouchfahrplanDataSource(it) }
    }

    companion object {
        @JvmField
        val holder = Holder()
    }
}
