/*
 * Holds a journey legend as it arrives from JSON, turns it into the LegendData used for display,
 * and can write itself into an Android Parcel. buildLegend maps each item to a LegendModel made of
 * an icon and a text, and it adds at most one accessibility service entry. writeToParcel writes
 * the two lists and the optional accessibility block in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.model.AccessibilityFilter
import com.cyletec.AccessibilityLegendItem
import com.squareup.moshi.JsonClass
import com.cyletec.LegendData
import com.cyletec.LegendModel
import com.cyletec.ParcelLists
import com.cyletec.ParcelableCreator

@JsonClass(generateAdapter = true)
data class LegendDto(
    val occupancies: List<OccupancyLegendItemDto>,
    val others: List<LegendItemDto>,
    val accessibility: AccessibilityBoardingAlightingDto?
) : Parcelable {

    // The "others" items go either into the first or into the third list, depending on the flag.
    fun buildLegend(hasServiceInfo: Boolean) =
        LegendData(
            serviceInformation = if (!hasServiceInfo) {
                others.map { LegendModel(iconAttribute = it.icon, text = it.localizedDescription) }
            } else {
                listOf()
            },
            occupancyLevels = occupancies.map {
                LegendModel(
                    iconAttribute = it.icon,
                    text = it.localizedDescription
                )
            },
            accessibilityInformation = if (hasServiceInfo) {
                others.map { LegendModel(iconAttribute = it.icon, text = it.localizedDescription) }
            } else {
                listOf()
            },
            accessibilityServices = buildList {
                // accessibilityServices stays empty when accessibility is null; otherwise it gets
                // exactly one item.
                accessibility?.apply {
                    val assistanceText = assistanceText
                    // The text is the description, followed by a blank line and the assistance
                    // text when that text is neither null nor blank. For example, "Step-free" with
                    // text "Call ahead" gives "Step-free\n\nCall ahead", while a blank text gives
                    // just "Step-free".
                    val assistanceTextContent: String = with(StringBuilder()) {
                        append(description)
                        if (!assistanceText.text.isNullOrBlank()) {
                            append("\n\n")
                            append(assistanceText.text)
                        }
                        toString()
                    }

                    // The item's filter is derived from the accessibility icon, and the assistance
                    // actions are passed through unchanged.
                    add(
                        AccessibilityLegendItem(
                            AccessibilityFilter.fromIcon(accessibilityIcon),
                            assistanceTextContent,
                            assistanceText.actions
                        )
                    )
                }
            }
        )

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // The order matters: occupancies, then others, then the accessibility marker. Each
            // element is cast back to its own type and writes itself.
            ParcelLists.writeSizeAndIterate(occupancies, out).forEach { (it as OccupancyLegendItemDto).writeToParcel(out, flags) }
            ParcelLists.writeSizeAndIterate(others, out).forEach { (it as LegendItemDto).writeToParcel(out, flags) }
            when (val accessibilityValue = accessibility) {
                // An int marker of 0 means the block is absent, and 1 means the block follows. The
                // marker lets a reader tell an absent accessibility block from a present one.
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    accessibilityValue.writeToParcel(out, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = ParcelableCreator(0) as Parcelable.Creator<LegendDto>

    }
}
