/*
 * Describes a user tile that is either a place given by coordinates or a station given by an
 * external id, with an optional custom title, subtitle and image. Both companion factories set id
 * to null and image version to 0, and each fills only the location fields its case uses. A mutable
 * frame gives the tile's grid position and size.
 */
package ch.sbb.mobile.android.repository.fahrplan.tf2

import ch.sbb.mobile.android.vnext.timetable.models.StandortModel

/**
 * Model that lets us create the data for the appropriate tile type
 */
class UserTileModel(
    val id: Long?,
    val locationName: String,
    val tileType: StandortModel.Type,
    var customTitle: String?,
    var customSubTitle: String?,
    val customImagePath: String?,
    val customImagePathVersion: Int?,
    val externalId: String?,
    val latitude: Double?,
    val longitude: Double?,
    var frame: Frame = Frame(),
) {

    companion object {
        /**
         * Builds a tile for a place: the caller chooses the type, coordinates are required and the
         * external id stays null.
         */
        fun createFromLocation(
            locationName: String,
            customTitle: String?,
            customSubTitle: String?,
            customImagePath: String?,
            type: StandortModel.Type,
            latitude: Double,
            longitude: Double,
        ): UserTileModel {
            return UserTileModel(
                  id = null,
                  locationName = locationName,
                  tileType = type,
                  customTitle = customTitle,
                  customSubTitle = customSubTitle,
                  customImagePath = customImagePath,
                  customImagePathVersion = 0,
                  externalId = null,
                  latitude = latitude,
                  longitude = longitude
            )
        }

        /**
         * Builds a station tile: the type is fixed to STATION, and the required external id takes
         * the place of coordinates, which stay null.
         */
        fun createStation(
            locationName: String,
            customTitle: String?,
            customSubTitle: String?,
            customImagePath: String?,
            externalId: String,
        ): UserTileModel {
            return UserTileModel(
                    id = null,
                    locationName = locationName,
                    tileType = StandortModel.Type.STATION,
                    customTitle = customTitle,
                    customSubTitle = customSubTitle,
                    customImagePath = customImagePath,
                    customImagePathVersion = 0,
                    externalId = externalId,
                    latitude = null,
                    longitude = null
            )
        }
    }

    /**
     * All fields are var and can be changed after creation; a default Frame sits at column 0, row
     * 0 with both spans 0.
     */
    data class Frame(
        var column: Short = 0,
        var row: Short = 0,
        var columnSpan: Short = 0,
        var rowSpan: Short = 0,
    )
}
