/*
 * Builds the start-screen module that lists departure tables: an optional current-location entry
 * followed by one entry per saved table from DepartureTableRepository. Loading runs on an io
 * scheduler and delivers the list on the main thread into the cached models, which the view holder
 * shows whenever one exists. The view holder calls back here to read or set the selected index and
 * to remove, insert or update entries. Removals also write to the preferences or the repository,
 * so the next load matches.
 */
package ch.sbb.mobile.android.vnext.featuredeparturetable

import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.preference.PreferenceManager
import ch.sbb.mobile.android.repository.fahrplan.departuretable.db.entities.DepartureTableEntity
import ch.sbb.mobile.android.vnext.common.AdvertisementHelperProvider
import ch.sbb.mobile.android.vnext.featuredeparturetable.model.DepartureTableCurrentLocationModel
import ch.sbb.mobile.android.vnext.featuredeparturetable.model.DepartureTableLocationModel
import ch.sbb.mobile.android.vnext.featuredeparturetable.model.DepartureTableModel
import departuretable.DepartureTableModuleViewHolder
import departuretablestore.DepartureTableRepository
import locationsettings.LocationSettingsFragment
import locationstore.LocationStore
import startscreen.ModuleContext
import startscreenmodules.DynamicModule
import startscreenmodules.ModuleViewHolder
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class DepartureTableModule(context: Context, startScreenFragmentInterface: ModuleContext) :
    DynamicModule(context, startScreenFragmentInterface) {
    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    private val database: DepartureTableRepository = DepartureTableRepository(context)
    private val locationStore: LocationStore = LocationStore(context)

    private val moduleItem: DepartureTableModuleItem = DepartureTableModuleItem()
    private var view: DepartureTableModuleViewHolder? = null
    /**
     * Cached list, null until the first load finishes or after clearModels; createView and
     * removeModel skip it while null.
     */
    private var models: MutableList<DepartureTableModel>? = null
    /**
     * Position in models of the selected entry, set from outside; removeSelectedModel removes the
     * entry at this position.
     */
    private var selectedIndex = 0
    private var inForeground: Boolean = false

    /**
     * Listens for the process start only once: after the first ON_START the listener removes
     * itself, so inForeground stays true from then on.
     */
    init {
        ProcessLifecycleOwner.get().lifecycle
            .addObserver(LifecycleListener())
    }

    // Marks the app as having returned to the foreground.
    inner class LifecycleListener : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onMoveToForeground() {
            inForeground = true
            ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        }
    }

    override fun createView(
        context: Context, inflater: LayoutInflater, parent: ViewGroup,
    ): ModuleViewHolder {
        val view = inflater.inflate(R.layout.module_departure_table, parent, false)
        val holder = DepartureTableModuleViewHolder(
            view, parent, this,
            (AdvertisementHelperProvider.getInstance().getFeature(1) as DepartureTableFeature).getModuleDefinition()
        )
        this.view = holder
        val models = this.models
        // A view created after loading shows the cached list at once instead of waiting for the
        // next load.
        if (models != null) {
            holder.showModels(models, false)
        }
        return holder
    }


    /**
     * Registers the module item on every call, then reloads unless the module became inactive
     * after the app reached the foreground while a list is cached. For example, active false with
     * a cached list only refreshes the view, while active true always reloads.
     */
    override fun onActiveChanged(active: Boolean) {
        startScreenFragmentInterface.addModuleItem(moduleItem)
        // Keep the cached list unless a reload is needed.
        if (!active && inForeground && models != null) {
            view?.refresh()
            return
        }
        loadDepartureTables()
    }

    override fun onModuleSelected(moduleDefinitionId: String) {
        startScreenFragmentInterface.selectModule("DEPARTURE_TABLE")
    }

    override fun onPause() {
        view?.onPause()
    }

    override fun onDetached() {
    }

    fun removeSelectedModel() {
        removeModel(selectedIndex)
    }


    fun getModelCount(): Int {
        return models?.size ?: 0
    }

    /**
     * Each load builds a fresh list: the current-location entry first when the preference is unset
     * or true, then the saved tables in the order the repository returns them. The result replaces
     * models on the main thread, and errors go to onLoadError.
     */
    private fun loadDepartureTables() {
        database.getAll()
            .observeOn(Schedulers.io())
            .map { entities: List<DepartureTableEntity> ->
                val models: MutableList<DepartureTableModel> = ArrayList()
                if (preferences.getBoolean(DepartureTableFeature.KEY_DEPARTURE_TABLE_CURRENT_LOCATION, true)) {
                    models.add(DepartureTableCurrentLocationModel())
                }
                for (entity: DepartureTableEntity in entities) {
                    models.add(DepartureTableLocationModel.fromEntity(entity))
                }
                models
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ models: List<DepartureTableModel> ->
                this.models = models.toMutableList()
                view?.showModels(models, true)
            }, { th: Throwable -> onLoadError(th) })
    }

    private fun onLoadError(th: Throwable) {
    }

    fun setSelectedIndex(selectedIndex: Int) {
        this.selectedIndex = selectedIndex
    }

    fun getSelectedIndex(): Int {
        return selectedIndex
    }

    /**
     * Removing the current-location entry only turns its preference off, so later loads leave it
     * out. Removing a saved table deletes it from the repository and moves the selection back one,
     * e.g. selectedIndex 2 becomes 1, unless it is 0 or the list is now empty.
     */
    private fun removeModel(selectedIndex: Int) {
        if (models != null) {
            val model: DepartureTableModel = models!![selectedIndex]
            models!!.removeAt(selectedIndex)
            if (model is DepartureTableCurrentLocationModel) {
                preferences.edit().putBoolean(DepartureTableFeature.KEY_DEPARTURE_TABLE_CURRENT_LOCATION, false).apply()
            } else if (model is DepartureTableLocationModel) {
                getDatabase().delete(model.createEntity())
                if (models!!.size > 0) {
                    if (this.selectedIndex > 0) {
                        this.selectedIndex--
                    }
                }
            }
            view?.showModels(models!!, false)
        }
    }

    fun getDatabase(): DepartureTableRepository {
        return database
    }

    fun getLocationStore(): LocationStore {
        return locationStore
    }

    fun insertModel(model: DepartureTableModel) {
        view?.insertModel(model)
    }

    fun updateModel(model: DepartureTableModel) {
        view?.updateModel(model)
    }

    /**
     * Dropping the cache makes the next onActiveChanged reload.
     */
    fun clearModels() {
        models = null
    }

    fun openLocationSettings() {
        activity.showFragmentWithBackStack(LocationSettingsFragment.newInstance(), LocationSettingsFragment.tag(), true)
    }
}
