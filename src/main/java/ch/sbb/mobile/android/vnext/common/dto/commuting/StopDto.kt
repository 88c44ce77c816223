/*
 * Describes a stop by id, name and place type. It is read from JSON through Moshi, can be passed
 * as a Parcelable, and converts into a Place.
 */
package ch.sbb.mobile.android.vnext.common.dto.commuting

import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.model.Place
import ch.sbb.mobile.android.vnext.common.model.PlaceType
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class StopDto(val id: String, val name: String, val type: PlaceType) : Parcelable {

    /** The name shown for this stop. */
    val displayName: String
        get() = name

    /**
     * Place takes the name before the id, the reverse of this class's order.
     */
    fun toPlace(): Place {
        return Place(
            name,
            id,
            type
        )
    }
}
