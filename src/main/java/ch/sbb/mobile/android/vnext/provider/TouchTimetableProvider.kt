/*
 * Exposes app state to other apps through a ContentProvider. Query picks a source from the first
 * URI path segment: the search-history store, the user-tiles database, a location-status code,
 * onboarding flags from shared preferences, or a one-off current location. Update writes
 * onboarding flags back to preferences or edits one user-tile row by its _id. Delete removes
 * user-tile rows. Both tile writes run only while the KEY_PURGED_AND_MOVED_USERTILES preference is
 * true, and it defaults to true. The two tables are opened in onCreate, so every call relies on
 * onCreate having returned true, while the location manager and preferences wrapper are built
 * lazily on first use.
 */
package ch.sbb.mobile.android.vnext.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.database.MergeCursor
import android.location.Location
import android.net.Uri
import com.cyletec.AccessState
import com.cyletec.AppPreferences
import com.cyletec.CoroutineBuilders as CoroutineLauncher
import com.cyletec.Database
import kotlin.coroutines.EmptyCoroutineContext
import com.cyletec.ErrorLogger
import com.cyletec.ErrorReporter2
import com.cyletec.LocationManager
import com.cyletec.AvailabilityState as LocationUpdate
import com.cyletec.SearchHistoryProvider as StateStore
import com.cyletec.TextViewUtils

class TouchTimetableProvider : ContentProvider() {
    /**
     * Assigned in onCreate; using it before then throws UninitializedPropertyAccessException, as
     * with any lateinit property.
     */
    lateinit var searchHistoryTable: StateStore
    lateinit var userTilesTable: Database
    /**
     * Lazy, so a LocationManager is built only when a location path is first queried. context!!
     * throws if the provider has no context at that moment.
     */
    val locationComponent = lazy { LocationManager(context!!) }
    val preferencesHolder = lazy { AppPreferences(context!!) }

    val preferences get() = preferencesHolder.value

    override fun onCreate(): Boolean {
        // Returning false reports a failed start and leaves both tables unassigned.
        val context = context ?: return false.also { ErrorReporter2.report("Required value was null.") }

        searchHistoryTable = StateStore(context, "SearchHistory")
        userTilesTable = Database(context, "Tf2UserTile")

        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        // Each branch returns a cursor or a row count for one path segment. Unknown segments are
        // logged and give null.
        return when (uri.pathSegments[0]) {
            "searchHistory" -> {
                // The caller's selection and selectionArgs are ignored here, so the history is
                // always read unfiltered, with an empty argument array.
                val historyCursor = searchHistoryTable.query(
                    projection,
                    null,
                    arrayOf(),
                    sortOrder
                )
                // The stored rows come first, followed by the rows of StateStore.historyCursor.
                return MergeCursor(arrayOf(historyCursor, StateStore.historyCursor))
            }
            "userTiles" -> {
                userTilesTable.query(
                    projection,
                    selection,
                    selectionArgs,
                    sortOrder
                )
            }
            "locationStatus" -> buildLocationStatusCursor(false)
            "locationStatusAutoEnable" -> buildLocationStatusCursor(true)
            "onboarding" -> {
                // Builds a one-row cursor whose four 0/1 columns follow the order of the flags
                // below. The swipe tutorial defaults to 1 and the three completion flags to 0, so
                // a fresh install reads 0,0,0,1.
                val cursor = MatrixCursor(TextViewUtils.ONBOARDING_COLUMNS)
                val value = arrayOf(
                    if (preferences.prefs.getBoolean("onboarding-completed", false)) 1 else 0,
                    if (preferences.prefs.getBoolean("edit-onboarding-completed", false)) 1 else 0,
                    if (preferences.prefs.getBoolean("KEY_DYNAMIC_TILE_ONBOARDING_COMPLETED", false)) 1 else 0,
                    if (preferences.prefs.getBoolean("KEY_SHOW_SWIPE_TUTORIAL", true)) 1 else 0
                )
                cursor.addRow(value)
                cursor
            }
            "location" -> {
                // Without a context no location can be looked up, so the caller gets null rather
                // than an empty cursor.
                context ?: return null
                val cursor = MatrixCursor(TextViewUtils.LOCATION_COLUMNS)
                try {
                    // Blocks the calling thread until the suspend lookup finishes. If it yields
                    // null, the cast to Location throws, and the catch below turns that, like any
                    // other exception, into a null result.
                    val location = CoroutineLauncher.runBlocking(EmptyCoroutineContext) {
                        locationComponent.value.getNextAccurateLocationOrNull()
                    } as Location
                    val value = arrayOf(
                        location.latitude, location.longitude
                    )
                    cursor.addRow(value)
                    cursor
                } catch (e: Exception) {
                    null
                }
            }
            else -> {
                ErrorLogger.error("Unknown Content Resolver path: ${uri.path}")
                null
            }
        }
    }

    /**
     * Returns one row holding the ordinal of an AccessState value, so readers must map the integer
     * back with the same enum order. The user's tile switch wins: with the tile off and no
     * auto-enable, or with location off, the result is USER_OFF whatever the permission. Otherwise
     * permission is checked before the location setting. For example, denied permission gives
     * PERMISSION_MISSING even when location is also off, and with both fine the status stays
     * ENABLED.
     */
    fun buildLocationStatusCursor(enableTileIfLocationEnabled: Boolean): MatrixCursor {
        val cursor = MatrixCursor(TextViewUtils.LOCATION_STATUS_COLUMNS)
        val locationStatus = locationComponent.value.location.state.value
        val isLocationPermissionGranted = locationStatus != LocationUpdate.PERMISSION_DENIED
        val isLocationEnabled = locationStatus != LocationUpdate.OFF
        val isLocationTileEnabled = preferences.prefs.getBoolean("KEY_LOCATION_TILE_ENABLED", true)
        var status = AccessState.ENABLED
        if (!isLocationTileEnabled) {
            // With auto-enable requested and location on, this query switches the tile preference
            // back on as a side effect. The status stays ENABLED, so the permission and setting
            // checks below still apply.
            if (enableTileIfLocationEnabled && isLocationEnabled) {
                preferences.prefs.edit().putBoolean("KEY_LOCATION_TILE_ENABLED", true).apply()
            } else {
                status = AccessState.USER_OFF
            }
        }
        if (status != AccessState.USER_OFF) {
            if (!isLocationPermissionGranted) {
                status = AccessState.PERMISSION_MISSING
            } else if (!isLocationEnabled) {
                status = AccessState.DISABLED
            }
        }
        val value = arrayOf(
            status.ordinal
        )
        cursor.addRow(value)
        return cursor
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    /**
     * Every insert is ignored and answered with null.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return when (uri.pathSegments[0]) {
            "userTiles" -> {
                when {
                    // Deletion depends on KEY_PURGED_AND_MOVED_USERTILES, which defaults to true.
                    // When it is false, nothing is deleted and 0 rows are reported.
                    preferences.prefs.getBoolean("KEY_PURGED_AND_MOVED_USERTILES", true) -> {
                        userTilesTable.deleteRows(selection, selectionArgs)
                    }
                    else -> 0
                }
            }
            else -> {
                ErrorLogger.error("Unknown Content Resolver path: ${uri.path}")
                0
            }
        }
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        return when (uri.pathSegments[0]) {
            "onboarding" -> {
                // Each of the four keys is written only if present, each with its own edit. The
                // result is 1 whenever values is non-null, even if none of the keys was there, and
                // 0 when values is null.
                values?.let {
                    it.getAsBoolean("done")?.let { done ->
                        preferences.prefs.edit().putBoolean("onboarding-completed", done).apply()
                    }
                    it.getAsBoolean("editDone")?.let { editDone ->
                        preferences.prefs.edit().putBoolean("edit-onboarding-completed", editDone).apply()
                    }
                    it.getAsBoolean("dynamicTileDone")?.let { dynamicTileDone ->
                        preferences.prefs.edit().putBoolean("KEY_DYNAMIC_TILE_ONBOARDING_COMPLETED", dynamicTileDone).apply()
                    }
                    it.getAsBoolean("showSwipeTutorial")?.let { showSwipeTutorial ->
                        preferences.prefs.edit().putBoolean("KEY_SHOW_SWIPE_TUTORIAL", showSwipeTutorial).apply()
                    }
                    1
                } ?: 0
            }
            "userTiles" -> {
                when {
                    preferences.prefs.getBoolean("KEY_PURGED_AND_MOVED_USERTILES", true) && values != null -> {
                        // The row is chosen by the _id inside values. The caller's selection and
                        // selectionArgs are not used.
                        val id = values.getAsInteger("_id").toString()
                        val argumentArray = arrayOf(id)
                        // Removed so that only the remaining columns are written to the matched
                        // row.
                        values.remove("_id")

                        userTilesTable.updateRows(values, "_id = ?", argumentArray)
                    }
                    else -> 0
                }
            }
            else -> {
                ErrorLogger.error("Unknown Content Resolver path: ${uri.path}")
                0
            }
        }
    }
}
