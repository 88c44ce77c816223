/*
 * Records where the user arrived from before a connection screen, as a sealed set of Parcelable
 * variants. Each variant fixes its own presentation settings: target screen, ticket state, title
 * string, header, footer and divider visibility, dialog options, and whether the plan tab was the
 * origin. The base class supplies defaults for these settings, and each subclass overrides some of
 * them in its super-constructor call while exposing its own identifiers as constructor properties.
 * Only those constructor properties are written to the parcel, in declaration order. Each nested
 * CREATOR rebuilds the variant through its constructor, which reapplies the fixed settings without
 * storing them.
 */
package ch.sbb.mobile.android.vnext.common.model

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dialog.ListDialog.ListDialogOption
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType
import ch.sbb.mobile.android.vnext.R.drawable as DrawableResources
import com.cyletec.DetailItemType as ListItem
import com.cyletec.SearchTimeMode
import com.cyletec.StringResourceIds
import com.cyletec.TicketState
import com.cyletec.randomUuid

/**
 * Properties declared open are replaced by some subclasses with constructor values; the others
 * keep what the subclass passed here or the default. By default, dialogOptions holds a
 * calendar-export entry followed by a share entry.
 */
sealed class DidComeFrom(
    open val targetScreen: ListItem = ListItem.DETAIL,
    open val tripState: TicketState = TicketState.NOT_SAVED,
    val titleResId: Int = StringResourceIds.label_connections,
    val showHeader: Boolean = true,
    open val cameFromPlanTab: Boolean,
    val dialogOptions: List<ListDialogOption> = listOf(
        ListDialogOption(
            iconId = DrawableResources.ic_calendar,
            textId = StringResourceIds.label_export_calendar,
        ),
        ListDialogOption(
            iconId = DrawableResources.ic_share,
            textId = StringResourceIds.label_export_share,
        ),
    ),
    val showFooter: Boolean = false,
    val showDivider: Boolean = false,
) : Parcelable {
    // Generated fallback; subclasses that carry an app id override it.
    open val appId: String = randomUuid()

    /**
     * A saved trip reached from a trip list. The SAVED ticket state, the journey title and
     * cameFromPlanTab false are fixed. appId, targetScreen and the cockpit flag are carried per
     * instance.
     */
    data class TripList(
        override val appId: String,
        override val targetScreen: ListItem,
        val cockpit: Boolean,
    ) : DidComeFrom(
        tripState = TicketState.SAVED,
        titleResId = StringResourceIds.label_your_journey,
        cameFromPlanTab = false,
    ) {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(appId)
            parcel.writeString(targetScreen.name)
            // The cockpit flag is written as 1 or 0 and read back as a comparison with 1.
            parcel.writeInt(if (cockpit) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TripList> = object : Parcelable.Creator<TripList> {
                // The enum travels by name. valueOf throws IllegalArgumentException for a name
                // matching no constant, and readString()!! throws if a null was read.
                override fun createFromParcel(parcel: Parcel): TripList =
                    TripList(
                        parcel.readString()!!,
                        ListItem.valueOf(parcel.readString()!!),
                        parcel.readInt() == 1,
                    )

                override fun newArray(size: Int): Array<TripList?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * An overview reached from the plan tab. Unlike TripList, the ticket state is carried per
     * instance, along with the timetable search mode.
     */
    data class ConnectionOverview(
        override val appId: String,
        override val tripState: TicketState,
        override val targetScreen: ListItem,
        val timetableType: SearchTimeMode,
    ) : DidComeFrom(cameFromPlanTab = true) {

        override fun describeContents() = 0

        /**
         * Four strings are written, appId followed by three enum names, in the order the
         * constructor declares them. This lets the creator pass each read straight through
         * positionally.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(appId)
            parcel.writeString(tripState.name)
            parcel.writeString(targetScreen.name)
            parcel.writeString(timetableType.name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ConnectionOverview> = object : Parcelable.Creator<ConnectionOverview> {
                override fun createFromParcel(parcel: Parcel): ConnectionOverview =
                    ConnectionOverview(
                        parcel.readString()!!,
                        TicketState.valueOf(parcel.readString()!!),
                        ListItem.valueOf(parcel.readString()!!),
                        SearchTimeMode.valueOf(parcel.readString()!!),
                    )

                override fun newArray(size: Int): Array<ConnectionOverview?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Carries only appId and the target screen. The title, dialog options, header and the
     * remaining settings come from the base defaults, with cameFromPlanTab set to true.
     */
    data class FailedTripOffer(
        override val appId: String,
        override val targetScreen: ListItem,
    ) : DidComeFrom(cameFromPlanTab = true) {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(appId)
            parcel.writeString(targetScreen.name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FailedTripOffer> = object : Parcelable.Creator<FailedTripOffer> {
                override fun createFromParcel(parcel: Parcel): FailedTripOffer =
                    FailedTripOffer(
                        parcel.readString()!!,
                        ListItem.valueOf(parcel.readString()!!),
                    )

                override fun newArray(size: Int): Array<FailedTripOffer?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * An alternative-connection search that keeps oldTripId and oldAppId alongside the base
     * settings. The header is shown only when cameFromPlanTab is true, so writing that flag is
     * enough to restore showHeader when the constructor reruns on read.
     */
    data class SearchOnTripProposal(
        val oldTripId: String,
        val oldAppId: String,
        override val cameFromPlanTab: Boolean,
    ) : DidComeFrom(
        titleResId = StringResourceIds.label_alternative_connection,
        showHeader = cameFromPlanTab,
        cameFromPlanTab = cameFromPlanTab,
        showDivider = true,
    ) {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(oldTripId)
            parcel.writeString(oldAppId)
            // This flag must stay last to match the third read in the creator.
            parcel.writeInt(if (cameFromPlanTab) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SearchOnTripProposal> = object : Parcelable.Creator<SearchOnTripProposal> {
                override fun createFromParcel(parcel: Parcel): SearchOnTripProposal =
                    SearchOnTripProposal(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt() == 1,
                    )

                override fun newArray(size: Int): Array<SearchOnTripProposal?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Fixes the target screen to COMPANION, the ticket state to SAVED and the title to the journey
     * label. Only appId is written, because every other setting is constant for this variant.
     */
    data class SearchOnTripConnection(override val appId: String) : DidComeFrom(
        targetScreen = ListItem.COMPANION,
        tripState = TicketState.SAVED,
        titleResId = StringResourceIds.label_your_journey,
        cameFromPlanTab = false,
    ) {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(appId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SearchOnTripConnection> = object : Parcelable.Creator<SearchOnTripConnection> {
                override fun createFromParcel(parcel: Parcel): SearchOnTripConnection =
                    SearchOnTripConnection(parcel.readString()!!)

                override fun newArray(size: Int): Array<SearchOnTripConnection?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * rokasLegIdentifier may be null. writeString and readString carry a null through, so unlike
     * appId it is read without a non-null assertion.
     */
    data class DeepLinkAppId(
        override val appId: String,
        override val targetScreen: ListItem,
        val rokasLegIdentifier: String?,
    ) : DidComeFrom(
        cameFromPlanTab = false,
    ) {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(appId)
            parcel.writeString(targetScreen.name)
            parcel.writeString(rokasLegIdentifier)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DeepLinkAppId> = object : Parcelable.Creator<DeepLinkAppId> {
                override fun createFromParcel(parcel: Parcel): DeepLinkAppId =
                    DeepLinkAppId(
                        parcel.readString()!!,
                        ListItem.valueOf(parcel.readString()!!),
                        parcel.readString(),
                    )

                override fun newArray(size: Int): Array<DeepLinkAppId?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Identified by tripId alone, which is the only value written. The divider and cameFromPlanTab
     * true are fixed by the super call.
     */
    data class DeepLinkTripId(
        val tripId: String,
    ) : DidComeFrom(
        cameFromPlanTab = true,
        showDivider = true,
    ) {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(tripId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DeepLinkTripId> = object : Parcelable.Creator<DeepLinkTripId> {
                override fun createFromParcel(parcel: Parcel): DeepLinkTripId =
                    DeepLinkTripId(parcel.readString()!!)

                override fun newArray(size: Int): Array<DeepLinkTripId?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Replaces the default dialog options with a single share entry, which drops the calendar
     * export from this variant's dialog.
     */
    data class CommuteDetail(override val appId: String) : DidComeFrom(
        cameFromPlanTab = false,
        dialogOptions = listOf(
            ListDialogOption(
                iconId = DrawableResources.ic_share,
                textId = StringResourceIds.label_export_share,
            ),
        ),
    ) {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(appId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CommuteDetail> = object : Parcelable.Creator<CommuteDetail> {
                override fun createFromParcel(parcel: Parcel): CommuteDetail =
                    CommuteDetail(parcel.readString()!!)

                override fun newArray(size: Int): Array<CommuteDetail?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Shows the footer and carries both tripState and targetScreen per instance. The creator reads
     * three strings in the order appId, state name, screen name.
     */
    data class TimetableInternationalReturnTrip(
        override val appId: String,
        override val tripState: TicketState,
        override val targetScreen: ListItem,
    ) : DidComeFrom(
        cameFromPlanTab = true,
        showFooter = true,
    ) {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(appId)
            parcel.writeString(tripState.name)
            parcel.writeString(targetScreen.name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TimetableInternationalReturnTrip> =
                object : Parcelable.Creator<TimetableInternationalReturnTrip> {
                    override fun createFromParcel(parcel: Parcel): TimetableInternationalReturnTrip =
                        TimetableInternationalReturnTrip(
                            parcel.readString()!!,
                            TicketState.valueOf(parcel.readString()!!),
                            ListItem.valueOf(parcel.readString()!!),
                        )

                    override fun newArray(size: Int): Array<TimetableInternationalReturnTrip?> = arrayOfNulls(size)
                }
        }
    }

    /**
     * Hides the header and shows the footer, and carries a ticket trip type with the appId.
     */
    data class ExploreNational(
        override val appId: String,
        val tripType: TicketTripType,
    ) : DidComeFrom(
        showHeader = false,
        showFooter = true,
        cameFromPlanTab = true,
    ) {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(appId)
            // The trip type is written by name and restored with valueOf, so the written name must
            // still match a TicketTripType constant when the parcel is read.
            parcel.writeString(tripType.name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ExploreNational> = object : Parcelable.Creator<ExploreNational> {
                override fun createFromParcel(parcel: Parcel): ExploreNational =
                    ExploreNational(
                        parcel.readString()!!,
                        TicketTripType.valueOf(parcel.readString()!!),
                    )

                override fun newArray(size: Int): Array<ExploreNational?> = arrayOfNulls(size)
            }
        }
    }
}
