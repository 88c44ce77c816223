/*
 * Sealed base for foot-path trip legs. It adds a display name, an optional duration and an access
 * mode to TripLegDto, and converts legs to other representations.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import ch.sbb.mobile.android.vnext.common.model.AccessMode
import com.cyletec.FootPathSection
import com.cyletec.TransferData as TripDetailTransferData

public sealed class FootPathLeg(
    override val rokasLegIdentifier: String,
    override val accessibilityText: String,
    public val displayName: String,
    public val duration: DurationDto?,
    public val accessMode: AccessMode,
) : TripLegDto(rokasLegIdentifier, accessibilityText) {

    // Leg index goes into the upper bits, offset by the foot path type marker
    public override fun toAdapterId(legIndex: Int): Int = (legIndex shl 16) + (1 shl 25)

    public abstract fun toFootPathSection(): FootPathSection

    /**
     * displayName fills the first two parameters, and the duration label is passed as null when
     * duration is null.
     */
    public fun toTripDetailTransferData(): TripDetailTransferData = TripDetailTransferData(
        displayName,
        displayName,
        duration?.localizedLabel,
        accessMode,
    )
}
