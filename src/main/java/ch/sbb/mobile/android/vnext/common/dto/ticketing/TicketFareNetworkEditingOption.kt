/*
 * Enum of fare-network editing states, annotated with NOT_OFFERED as its declared fallback value.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.EditOption
import com.cyletec.SerializableEnum as FallbackValue
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
@FallbackValue(fallback = "NOT_OFFERED")
enum class TicketFareNetworkEditingOption {
    NOT_OFFERED,
    CREATE,
    EDIT;

    /**
     * Maps each constant to the EditOption of the same name; because the when is exhaustive, a new
     * constant must be mapped here before the code compiles.
     */
    fun toTicketFareNetworkEditingOptionUi(): EditOption {
        return when (this) {
            EDIT -> EditOption.EDIT
            CREATE -> EditOption.CREATE
            NOT_OFFERED -> EditOption.NOT_OFFERED
        }
    }
}
