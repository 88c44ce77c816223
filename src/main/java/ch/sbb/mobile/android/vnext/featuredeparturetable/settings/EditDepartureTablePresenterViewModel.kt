/*
 * Holds mutable departure and destination locations for a location search, both null until
 * assigned, and always reports an empty via list.
 */
package ch.sbb.mobile.android.vnext.featuredeparturetable.settings

import ch.sbb.mobile.android.vnext.timetable.models.StandortModel
import ch.sbb.mobile.android.vnext.timetable.overview.StandorteSearchViewModel

class EditDepartureTablePresenterViewModel : StandorteSearchViewModel {
    override var departureLocation: StandortModel? = null
    override var destinationLocation: StandortModel? = null
    override val vias: List<StandortModel>
        get() = emptyList()
}
