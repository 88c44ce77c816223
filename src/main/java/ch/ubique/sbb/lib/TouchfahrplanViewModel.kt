/*
 * Backs the touch timetable grid screen by building the content provider URIs from the package
 * name, reading onboarding and user-tile rows through the shared data source's content resolver,
 * and exposing the results as flows that the grid collects. User-tile rows become frames in
 * loadUserTiles and are shifted up by rowOffset so the lowest stored rows fit the grid. Edits go
 * back through applyTileGridDiff with that offset added again. The grid size lives in the
 * SavedStateHandle, so setGridSize must run before loadTiles for the offset and the visible-tile
 * filters to see real counts. Airplane-mode and location-provider broadcasts reload the access
 * state until onCleared unregisters the receiver.
 */
package ch.ubique.sbb.lib

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.cyletec.Coordinates
import com.cyletec.TouchfahrplanDataSource as DataSource
import com.cyletec.GeoTile
import com.cyletec.LocationType
import com.cyletec.NamedTile
import com.cyletec.StepTypes
import com.cyletec.TileGrid as RegionPlacer
import ch.ubique.sbb.lib.TouchfahrplanEvents
import com.cyletec.TileFrame
import com.cyletec.TileGridDiff
import com.cyletec.UriConfig
import com.cyletec.UserPoi
import com.cyletec.UserTilesContract
import ch.ubique.sbb.lib.TouchfahrplanValue
import com.cyletec.ViewFactoryItem
import com.cyletec.ViewModelState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.WhileSubscribed
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

class TouchfahrplanViewModel(
    application: Application,
    val savedState: SavedStateHandle
) : AndroidViewModel(application) {
    // Shared instance, created lazily with double-checked locking
    private val dataSource: DataSource = run {
        val holder = DataSource.holder
        val applicationContext = application.applicationContext
        holder.instance ?: synchronized(holder) {
            // The first model to get here builds the instance and clears the creator, so every
            // later model depends on instance being set. The second check inside the lock stops a
            // racing thread from calling the creator after it has been cleared.
            holder.instance ?: holder.creator!!(applicationContext).also {
                holder.instance = it
                holder.creator = null
            }
        }
    }

    private val settingsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The pending selection request is dropped before the access state is reloaded. The
            // receiver runs on the main thread by default, so this load is not moved to IO.
            selectedTileRequest = null
            modelState.value = dataSource.loadState(true)
        }
    }

    /**
     * The flow is backed by the saved state, so writing this key through savedState emits a new
     * value and the value survives process recreation.
     */
    val isOnboardingOpen: StateFlow<Boolean> =
        savedState.getStateFlow("STATE_ONBOARDING_OPEN", false)

    val isEditMode: Boolean
        get() = savedState.get<Boolean>("STATE_EDIT_MODE_OPEN") ?: false

    /**
     * Both counts are read from saved state on each access and stay 0 until setGridSize stores
     * them.
     */
    val columnCount: Int
        get() = savedState.get<Int>("NUMBER_OF_COLUMNS") ?: 0
    val rowCount: Int
        get() = savedState.get<Int>("NUMBER_OF_ROWS") ?: 0

    private val allTiles = TouchfahrplanValue<List<TileFrame>?>(5)
    private val tiles = TouchfahrplanValue<List<TileFrame>?>(5)
    @JvmField val selectedTile = TouchfahrplanValue<TileFrame?>(5)
    /**
     * This returns the same object as selectedTile, not a copy.
     */
    val selectedTileFrame: TouchfahrplanValue<TileFrame?> get() = selectedTile
    private val searchState = TouchfahrplanEvents(6)

    /** The search events, for senders outside the model that refresh the visible tiles. */
    val refreshTrigger: TouchfahrplanEvents get() = searchState

    /**
     * Each event sent on searchState is received by one collector and mapped to the current
     * allTiles list, or an empty list when that is null. The upstream stays active for 5 seconds
     * after the last subscriber leaves, and the value is null until the first event arrives.
     */
    val visibleTilesFlow = searchState.events.receiveAsFlow().map { allTiles.value.orEmpty() }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5.seconds),
        null
    )

    /**
     * The user tiles each time they are (re)loaded (the init load, [loadTiles]): the grid
     * (TouchfahrplanFragment) applies them and reloads the tile data.
     */
    val gridUpdates: Flow<List<TileFrame>?> get() = tiles.updates

    /**
     * This stays null until the init coroutine reads the onboarding row on IO.
     */
    private val stepEvents = MutableStateFlow<StepTypes?>(null)

    /**
     * The onboarding step the grid opens once the onboarding row is read: DEFAULT (the
     * introduction with its OK button) while the first search is not done, SWIPE while only the
     * swipe tutorial is still to show, null for none (or no row).
     */
    val layoutEvents: StateFlow<StepTypes?> get() = stepEvents

    /**
     * The introduction closed by its continue button (ClickDispatcher2 kind 22): the grid opens no
     * onboarding step again while this model lives (the step stays in the row until the first search).
     */
    fun onClose() {
        stepEvents.value = null
    }

    /**
     * This holds null until the init load or a settings broadcast sets it.
     */
    private val modelState = MutableStateFlow<Any?>(null)

    /** The location tile's access state (an AccessState once loaded), for the timetable tab. */
    val accessState: StateFlow<Any?> get() = modelState
    var selectedTileRequest: Coordinates? = null
    private val editState = TouchfahrplanEvents(6)
    /** The tile selections counted since the last search (read and reset by the tab's handlers). */
    @JvmField var savedIndex: Int = 0
    /** The rows the user tiles were shifted up by on load (see loadUserTiles); stored rows = shown rows + rowOffset. */
    var rowOffset: Int = 0
        private set
    /**
     * This is filled from the onboarding row in init. startSearch does nothing while it is null.
     */
    @JvmField var pendingRefresh: ViewModelState? = null
    /**
     * loadJob is the running live-status request, and pendingJob is the latest tile load that
     * loadTiles chains onto.
     */
    private var loadJob: Job? = null
    private var pendingJob: Job? = null

    /** The running update of the edit grid's changes; each update waits for the one before. */
    var tileGridUpdateJob: Job? = null

    init {
        val packageName = application.applicationContext.packageName
        // With package "com.example", the authority is "com.example.touchFahrplan.provider". These
        // globals are set before any query below runs in this model.
        UriConfig.providerAuthority = packageName + ".touchFahrplan.provider"
        UriConfig.PROVIDER_URI_SEARCH_HISTORY =
            Uri.parse("content://" + UriConfig.providerAuthority + "/searchHistory")
        UriConfig.PROVIDER_URI_LOCATION =
            Uri.parse("content://" + UriConfig.providerAuthority + "/location")
        UriConfig.PROVIDER_URI_USER_TILES =
            Uri.parse("content://" + UriConfig.providerAuthority + "/userTiles")
        UriConfig.PROVIDER_URI_ONBOARDING =
            Uri.parse("content://" + UriConfig.providerAuthority + "/onboarding")
        UriConfig.PROVIDER_URI_LOCATION_STATUS =
            Uri.parse("content://" + UriConfig.providerAuthority + "/locationStatus")
        UriConfig.PROVIDER_URI_LOCATION_STATUS_AUTO_ENABLE =
            Uri.parse("content://" + UriConfig.providerAuthority + "/locationStatusAutoEnable")

        // A missing row gives no step. A row whose first search is not done gives DEFAULT,
        // whatever the tutorial flag says. A done row with the tutorial still pending gives SWIPE.
        viewModelScope.launch(Dispatchers.IO) {
            val onboarding = loadOnboardingState()
            pendingRefresh = onboarding
            stepEvents.value = when {
                onboarding == null -> null
                !onboarding.done -> StepTypes.DEFAULT
                onboarding.showSwipeTutorial -> StepTypes.SWIPE
                else -> null
            }
            // The access state is set even when no onboarding row was found.
            modelState.value = dataSource.loadState(true)
        }

        // On a fresh start this load sees rowCount 0, so the grid calls loadTiles again after
        // setGridSize.
        loadTiles()

        val applicationContext = application.applicationContext
        // One receiver is registered for both actions, so the single unregisterReceiver in
        // onCleared removes it for both filters.
        applicationContext.registerReceiver(settingsReceiver, IntentFilter("android.intent.action.AIRPLANE_MODE"))
        applicationContext.registerReceiver(settingsReceiver, IntentFilter("android.location.PROVIDERS_CHANGED"))
    }

    /**
     * The onboarding row: whether the first search is done and the swipe tutorial still shown (a
     * null or nonzero column counts as true). Null when the provider has no row.
     */
    private fun loadOnboardingState(): ViewModelState? {
        val cursor = dataSource.contentResolver.query(UriConfig.PROVIDER_URI_ONBOARDING, null, null, null, null)
            ?: return null
        return cursor.use {
            // This return leaves the inline use block, which still closes the cursor.
            if (!it.moveToNext()) return null
            val doneIndex = it.getColumnIndexOrThrow("done")
            val tutorialIndex = it.getColumnIndexOrThrow("showSwipeTutorial")
            ViewModelState().apply {
                // A null column counts as true, so a row with done NULL is treated as finished.
                done = it.isNull(doneIndex) || it.getInt(doneIndex) != 0
                showSwipeTutorial = it.isNull(tutorialIndex) || it.getInt(tutorialIndex) != 0
                loading = false
            }
        }
    }

    /**
     * Reads the user tiles again and emits them on [gridUpdates]. The grid calls it once its size
     * is set (loadUserTiles shifts the rows by the row count, which reads 0 before setGridSize).
     */
    fun loadTiles() {
        // The previous job is captured before it is replaced. The new job then cancels it and
        // waits for it to finish, so two loads never write tiles out of order.
        val previous = pendingJob
        pendingJob = viewModelScope.launch(Dispatchers.IO) {
            previous?.cancelAndJoin()
            val userTiles = loadUserTiles(this@TouchfahrplanViewModel)
            // If a newer loadTiles cancelled this job during the query, its result is discarded
            // here.
            ensureActive()
            tiles.value = userTiles
            // tiles.value keeps the latest list for getVisibleTiles, and tryEmit pushes the same
            // list to gridUpdates without suspending.
            tiles.updates.tryEmit(userTiles)
        }
    }

    fun selectVisibleTile() {
        // Sorting by row and then column picks the top-left visible tile. An empty grid selects
        // nothing.
        val tilesToShow = getVisibleTiles().sortedWith(
            compareBy<TileFrame>({ it.row }, { it.column })
        )
        tilesToShow.firstOrNull()?.let { selectTile(it) }
    }

    fun reloadTileData() {
        // Before the first tile load completes there is nothing to request.
        if (this.tiles.value == null) return
        val tilesToLoad = getVisibleTiles()
        // An unfinished live-status request is cancelled so that only the latest set of station
        // ids is fetched.
        loadJob?.apply {
            if (!isCompleted) cancel(null)
        }
        val relevantTiles = tilesToLoad.map { it.item }.filterIsInstance<ViewFactoryItem>()
        // Station ids are taken from the tags of the ViewFactoryItem tiles. Other kinds of frame
        // are filtered out above.
        val stationIds = relevantTiles.map { it.item.tag as String }

        loadJob = viewModelScope.launch(Dispatchers.IO) {
            dataSource.getLiveTrainsStatus(stationIds)
        }
    }

    /**
     * The counts go into saved state, where columnCount, rowCount and the row filters read them. A
     * new RegionPlacer of that size is returned on each call.
     */
    fun setGridSize(columnCount: Int, rowCount: Int): RegionPlacer {
        savedState["NUMBER_OF_COLUMNS"] = columnCount
        savedState["NUMBER_OF_ROWS"] = rowCount
        return RegionPlacer(columnCount, rowCount)
    }

    fun startSearch() {
        // The field is copied into a local because it is a mutable var, and the null check only
        // holds for a stable value.
        val pendingRefresh = pendingRefresh
        if (pendingRefresh != null) {
            pendingRefresh.open = true
            // The search event feeds visibleTilesFlow. The data refresh itself runs on IO.
            searchState.events.trySend(Unit)
            searchState.pending = true
            viewModelScope.launch(Dispatchers.IO) {
                dataSource.refresh(pendingRefresh)
            }
        }
    }

    fun selectTile(tile: TileFrame?) {
        if (tile == null) {
            // Clearing the tile also clears the saved selection id.
            savedState["STATE_SELECTED_TILE_FRAME_ID"] = null
        } else {
            savedState["STATE_SELECTED_TILE_FRAME_ID"] = (tile.item as ViewFactoryItem).item.sourceId
        }
        selectedTile.value = tile
        // Setting value keeps the current selection, and tryEmit notifies collectors of updates.
        selectedTile.updates.tryEmit(tile)
    }

    fun filterAllTiles(tiles: List<TileFrame>): List<TileFrame> {
        // The fold starts at rowCount in edit mode, or rowCount - 1 otherwise, and keeps the
        // smallest row found in the argument list. For example, with rowCount 5 outside edit mode
        // and tiles in rows 3 and 6, lowestRow is 3.
        val lowestRow = tiles.fold(if (isEditMode) rowCount else rowCount - 1) { acc, tileWithMeta ->
            if (tileWithMeta.row < acc) {
                tileWithMeta.row
            } else {
                acc
            }
        }
        // The filter is applied to allTiles, not to the argument. Frames are kept only if they end
        // at or above lowestRow.
        return allTiles.value?.filter { tileWithMeta ->
            tileWithMeta.row + tileWithMeta.rowSpan <= lowestRow
        }.orEmpty()
    }

    fun getVisibleTiles(): List<TileFrame> {
        // Outside edit mode the last grid row is left out. With rowCount 6, a tile in row 4 with
        // span 2 ends at 6, so it is dropped (6 > 5) but kept in edit mode (6 <= 6).
        val maxRow = if (isEditMode) rowCount else rowCount - 1
        return tiles.value?.filter { tileWithMeta ->
            tileWithMeta.row + tileWithMeta.rowSpan <= maxRow
        }.orEmpty()
    }

    /**
     * Stores the edit grid's changes in the user tiles: removed user tiles are deleted, and moved
     * or added ones take their new cells, shifted back by the row offset the grid was loaded with.
     * Frames of other kinds (the location tile) are not stored.
     */
    fun applyTileGridDiff(changes: TileGridDiff) {
        // Only user tiles, which wrap a ViewFactoryItem, are deleted. Other frames are skipped.
        changes.removed.forEach { frame ->
            (frame.item as? ViewFactoryItem)?.let { dataSource.deleteUserTile(it.item.sourceId) }
        }
        (changes.moves.map { it.second } + changes.added).forEach { frame ->
            (frame.item as? ViewFactoryItem)?.let {
                // The second element of each move is the frame's new position. Stored row = shown
                // row + rowOffset, so with an offset of 3, shown row 1 is stored as row 4.
                dataSource.updateUserTile(it.item.sourceId, frame.column, frame.row + rowOffset, frame.columnSpan, frame.rowSpan)
            }
        }
    }

    companion object {
        @JvmStatic
        fun loadUserTiles(model: TouchfahrplanViewModel): ArrayList<TileFrame>? {
            val cursor = model.dataSource.contentResolver.query(
                UriConfig.PROVIDER_URI_USER_TILES,
                UserTilesContract.PROJECTION,
                null,
                null,
                null
            )
            val tiles = if (cursor == null) {
                null
            } else {
                val tileList = ArrayList<TileFrame>()

                while (cursor.moveToNext()) {
                    val id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
                    val typeName = cursor.getString(cursor.getColumnIndexOrThrow("type"))
                    val externalId = cursor.getString(cursor.getColumnIndexOrThrow("externalId"))
                    val longitudeIndex = cursor.getColumnIndexOrThrow("longitude")
                    val longitude = if (cursor.isNull(longitudeIndex)) null else cursor.getDouble(longitudeIndex)
                    val latitudeIndex = cursor.getColumnIndexOrThrow("latitude")
                    val latitude = if (cursor.isNull(latitudeIndex)) null else cursor.getDouble(latitudeIndex)
                    val name = cursor.getString(cursor.getColumnIndexOrThrow("locationName"))
                    val customTitleIndex = cursor.getColumnIndexOrThrow("customTitle")
                    val customName = if (cursor.isNull(customTitleIndex)) null else cursor.getString(customTitleIndex)
                    val customSubtitleIndex = cursor.getColumnIndexOrThrow("customSubtitle")
                    val customSubtitle =
                        if (cursor.isNull(customSubtitleIndex)) null else cursor.getString(customSubtitleIndex)
                    val customImageIndex = cursor.getColumnIndexOrThrow("customImagePath")
                    val customImageUuid =
                        if (cursor.isNull(customImageIndex)) null else cursor.getString(customImageIndex)
                    val customImageVersion = cursor.getInt(cursor.getColumnIndexOrThrow("customImagePathVersion"))

                    val row = cursor.getInt(cursor.getColumnIndexOrThrow("row"))
                    val column = cursor.getInt(cursor.getColumnIndexOrThrow("column"))
                    val rowSpan = cursor.getInt(cursor.getColumnIndexOrThrow("rowSpan"))
                    val columnSpan = cursor.getInt(cursor.getColumnIndexOrThrow("columnSpan"))

                    // Station and POI rows need no coordinates. Other types are skipped when
                    // latitude or longitude is missing. A null locationName fails at name!!.
                    val type = LocationType.parse(typeName)
                    when {
                        type == LocationType.STATION -> {
                            val tile = NamedTile(
                                id,
                                externalId,
                                name!!,
                                LocationType.STATION,
                                customName,
                                customSubtitle,
                                customImageUuid,
                                customImageVersion
                            )
                            tileList.add(TileFrame(ViewFactoryItem(tile), column, row, columnSpan, rowSpan))
                        }
                        type == LocationType.POI -> {
                            val tile = UserPoi(
                                id,
                                externalId,
                                name!!,
                                LocationType.POI,
                                customName,
                                customSubtitle,
                                customImageUuid,
                                customImageVersion
                            )
                            tileList.add(TileFrame(ViewFactoryItem(tile), column, row, columnSpan, rowSpan))
                        }
                        latitude == null || longitude == null -> {
                            continue
                        }
                        else -> {
                            val tile = GeoTile(
                                id,
                                externalId,
                                longitude,
                                latitude,
                                type,
                                name!!,
                                customName,
                                customSubtitle,
                                customImageUuid,
                                customImageVersion,
                            )
                            tileList.add(TileFrame(ViewFactoryItem(tile), column, row, columnSpan, rowSpan))
                        }
                    }
                }
                // The cursor is closed only after every row has been read.
                cursor.close()
                tileList
            }
            if (tiles == null) return null

            // This is the last row any tile occupies. A tile at row 7 with span 2 occupies up to
            // row 8.
            val maxRowSpan = tiles.maxOfOrNull { it.row + it.rowSpan - 1 } ?: 0
            // The shift only happens when some tile reaches row rowCount - 1 or further down.
            if (tiles.isNotEmpty() && maxRowSpan >= model.rowCount - 1) {
                val addSpace = when {
                    !model.isEditMode -> 2
                    else -> 1
                }
                // With a last occupied row of 8 and rowCount 6, the offset is 4 outside edit mode,
                // so row 7 moves to row 3 and the last grid row stays free. In edit mode the
                // offset is 3, so the same tile moves to row 4 and fills down to row 5.
                model.rowOffset = maxRowSpan - model.rowCount + addSpace
                val filteredTiles = ArrayList<TileFrame>()
                tiles.forEach { tileWithMeta ->
                    var row = tileWithMeta.row - model.rowOffset
                    var rowSpan = tileWithMeta.rowSpan

                    // A tile straddling the top edge is clipped. Row -1 with span 3 becomes row 0
                    // with span 2.
                    if (row < 0 && row + rowSpan > 0) {
                        rowSpan += row
                        row = 0
                    }

                    // Tiles that end entirely above row 0 are dropped.
                    if (row >= 0) {
                        filteredTiles.add(
                            TileFrame(
                                tileWithMeta.item,
                                tileWithMeta.column,
                                row,
                                tileWithMeta.columnSpan,
                                rowSpan
                            )
                        )
                    }
                }
                return filteredTiles
            }
            // No shift is needed, so stored rows match shown rows and the tiles are returned
            // unchanged.
            model.rowOffset = 0
            return tiles
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Unregistering on the application context matches the two registrations made in init.
        getApplication<Application>().applicationContext.unregisterReceiver(settingsReceiver)
    }
}
