/*
 * Serves location, location status, onboarding flags, user tiles and search history to content
 * resolver callers, choosing the handler by the URI's first path segment. onCreate builds the
 * three stores from the context. query, update and delete then dispatch on that segment and throw
 * on any segment they do not handle. User tile calls reach their repository only while the
 * timetable repository reports user tiles enabled; otherwise they yield null or 0. A location
 * status query can also turn the enabled setting on.
 */
package ch.sbb.mobile.android.vnext.timetable.touchfahrplan.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.location.Location
import android.net.Uri

import ch.sbb.mobile.android.repository.fahrplan.tf2.TouchFahrplanRepository
import ch.sbb.mobile.android.vnext.common.location.LocationProvider

import providercontract.LocationStatus
import providercontract.ProviderColumns

import searchhistory.SearchHistoryDataStore

import usertiles.UserTileRepository

import locationaccess.LocationPermissions

/**
 * Provider for the TouchFahrplan.
 *
 * Exposes the current location, the location status, the onboarding state,
 * the user tiles and the search history.
 */
class TouchFahrplanProvider : ContentProvider() {

    /**
     * Assigned only in onCreate, so onCreate has to run before any query, update or delete touches
     * these fields.
     */
    private lateinit var touchFahrplanRepository: TouchFahrplanRepository
    private lateinit var searchHistoryStore: SearchHistoryDataStore
    private lateinit var userTileRepository: UserTileRepository

    override fun onCreate(): Boolean {
        val context = requireNotNull(context)

        searchHistoryStore = SearchHistoryDataStore.from(context)
        touchFahrplanRepository = TouchFahrplanRepository.from(context)
        userTileRepository = UserTileRepository.from(context)

        return true
    }

    /**
     * Returns null when there is no context, no permission, the location service is off or the
     * request fails; otherwise returns one row of latitude then longitude.
     */
    private fun queryLocation(): Cursor? {
        val context = context ?: return null

        return if (!LocationPermissions.hasPermission(context) || !LocationPermissions.isLocationServiceEnabled(context, true)) null
        else {
            val columns = ProviderColumns.Columns.locationColumns()
            val cursor = MatrixCursor(columns)

            // This method may block!
            val locationProvider = LocationProvider.from(context)
            val location: Location = try {
                // blockingGet holds the calling thread until a location arrives. Any exception
                // ends the query with null, so the cursor built above is dropped rather than
                // returned empty.
                locationProvider.requestLocation().blockingGet()
            } catch (e: Exception) {
                return null
            }
            cursor.addRow(arrayOf<Any>(location.latitude, location.longitude))

            cursor
        }
    }

    private fun queryLocationStatus(allowActivation: Boolean): Cursor? {
        val context = context ?: return null
        val columns = ProviderColumns.Columns.statusColumns()
        val cursor = MatrixCursor(columns)
        var status = LocationStatus.ENABLED
        val permissionAvailable = LocationPermissions.hasPermission(context)
        val locationServiceAvailable = LocationPermissions.isLocationServiceEnabled(context, true)

        // Example: with the setting off, allowActivation true, the service on and permission
        // missing, the setting is switched on and the result is PERMISSION_MISSING. With
        // allowActivation false, the result is USER_OFF whatever the permission.
        if (!touchFahrplanRepository.isEnabled()) {
            if (allowActivation && locationServiceAvailable) {
                // Activation is allowed and the location service is on, so turn the setting on
                touchFahrplanRepository.setEnabled(true)
            } else {
                status = LocationStatus.USER_OFF
            }
        }
        // USER_OFF takes precedence. Otherwise permission is checked before the service, so a
        // device lacking both reports PERMISSION_MISSING.
        if (status != LocationStatus.USER_OFF) {
            status = when {
                (!permissionAvailable) -> {
                    LocationStatus.PERMISSION_MISSING
                }
                (!locationServiceAvailable) -> {
                    LocationStatus.DISABLED
                }
                else -> {
                    LocationStatus.ENABLED
                }
            }
        }
        // The status is sent as its ordinal, so readers decode it by LocationStatus declaration
        // order, and reordering those constants changes what each number means.
        cursor.addRow(arrayOf<Any>(status.ordinal))
        return cursor
    }

    private fun queryOnboarding(): Cursor {
        val columns = ProviderColumns.Columns.onboardingColumns()
        val cursor = MatrixCursor(columns)

        val done = touchFahrplanRepository.isDone()
        val editDone = touchFahrplanRepository.isEditDone()
        val dynamicTileDone = touchFahrplanRepository.isDynamicTileDone()
        val showSwipeTutorial = touchFahrplanRepository.isShowSwipeTutorial()
        // Values are added by position, so their order has to follow onboardingColumns(). A count
        // that differs from the columns makes MatrixCursor.addRow throw.
        cursor.addRow(
            arrayOf<Any>(
                booleanToInt(done),
                booleanToInt(editDone),
                booleanToInt(dynamicTileDone),
                booleanToInt(showSwipeTutorial)
            )
        )
        return cursor
    }

    private fun booleanToInt(value: Boolean): Int {
        return if (value) 1 else 0
    }

    /**
     * pathSegments[0] throws IndexOutOfBoundsException for a URI with no path, before any dispatch
     * happens.
     */
    @Suppress("SameParameterValue")
    private fun getFirstPathSegment(uri: Uri) = uri.pathSegments[0]

    override fun getType(uri: Uri): String? = null

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        // The whole path is not compared; only the first segment picks the handler, so
        // "location/anything" is still answered as "location".
        return when (getFirstPathSegment(uri)) {
            "location" -> queryLocation()
            "locationStatus" -> queryLocationStatus(false)
            "locationStatusAutoEnable" -> queryLocationStatus(true)
            "userTiles" -> {
                // The inner return leaves query directly with null while user tiles are disabled;
                // the selectionArgs parameter is not passed on.
                return if (touchFahrplanRepository.isUserTilesEnabled()) {
                    userTileRepository.query(
                        projection,
                        selection,
                        sortOrder
                    )
                } else {
                    return null
                }
            }
            "searchHistory" -> searchHistoryStore.query(projection, sortOrder)
            "onboarding" -> queryOnboarding()
            else -> throw RuntimeException("Unknown Content Resolver path: " + uri.path)
        }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    @Suppress("NAME_SHADOWING")
    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        return when (getFirstPathSegment(uri)) {
            "onboarding" -> {
                // Each key present as a Boolean is written, and missing keys leave their flag
                // unchanged. Any non-null values yield 1, even if none of the four keys matched,
                // while null values yield 0.
                values?.let { values ->
                    values.getAsBoolean("done")?.let {
                        touchFahrplanRepository.setOnboardingDone(it)
                    }
                    values.getAsBoolean("editDone")?.let {
                        touchFahrplanRepository.setEditDone(it)
                    }
                    values.getAsBoolean("dynamicTileDone")
                        ?.let {
                            touchFahrplanRepository.setDynamicTileDone(it)
                        }
                    values.getAsBoolean("showSwipeTutorial")
                        ?.let {
                            touchFahrplanRepository.setShowSwipeTutorial(it)
                        }
                    return 1
                } ?: 0
            }
            "userTiles" -> {
                // Returns the repository's update count, or 0 when user tiles are disabled or no
                // values were given.
                return if (touchFahrplanRepository.isUserTilesEnabled() && values != null) {
                    userTileRepository.update(values)
                } else 0
            }
            else -> throw RuntimeException("Unknown Content Resolver path: " + uri.path)
        }
    }

    /**
     * Only the userTiles path supports deletion, and only while user tiles are enabled; otherwise
     * the call returns 0.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return when (getFirstPathSegment(uri)) {
            "userTiles" -> {
                return if (touchFahrplanRepository.isUserTilesEnabled()) {
                    userTileRepository.delete(selection, selectionArgs)
                } else 0
            }
            else -> throw RuntimeException("Unknown Content Resolver path: " + uri.path)
        }
    }
}
