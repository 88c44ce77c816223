/*
 * Holds the header of one public transport ride leg, which a generated Moshi adapter reads from
 * JSON and Android can pass between components as a Parcelable. toTransportInfo turns it into the
 * TransportInfo model, using a LegendData to look up labels for the service icons.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.connectionlist.items.model.ServiceAttribute
import ch.sbb.mobile.android.vnext.common.connectionlist.items.model.TransportInfo
import ch.sbb.mobile.android.vnext.common.dto.TransportDesignationDto
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibAttribute
import com.cyletec.LegendData
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Header of a public transport ride leg.
 */
@JsonClass(generateAdapter = true)
@Parcelize
class PtRideLegHeaderDto(
    val direction: String?,
    val marketingName: String?,
    val transportDesignation: TransportDesignationDto,
    val serviceAttributeIcons: List<IconLibAttribute?>,
    val accessibilityText: String
) : Parcelable {
    /**
     * The identifier comes from transportDesignation, combined with marketingName and direction.
     * Null icon entries are dropped. Each remaining icon is paired with the label legend.findLabel
     * gives for it. The result is a set, so equal ServiceAttribute entries appear once.
     */
    fun toTransportInfo(legend: LegendData) =
        TransportInfo(
            transportDesignation.toTransportIdentifier(marketingName, direction),
            direction,
            serviceAttributeIcons.filterNotNull().map { ServiceAttribute(it, legend.findLabel(it)) }.toSet()
        )
}
