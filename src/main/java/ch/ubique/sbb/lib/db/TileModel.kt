/*
 * Models location tiles as a sealed hierarchy. Every tile has a name and a LocationType decoded
 * from a one-letter code. User tiles add an id, a custom title, a subtitle and an image, and
 * implement TileDisplay. They count image changes, fall back to the location name for display, and
 * offer copy constructors that carry the count over unchanged.
 */
package ch.ubique.sbb.lib.db

import tiles.TileDisplay

sealed class TileModel(
    var locationName: String,
    var type: LocationType
) {
    enum class LocationType(val type: String) {
        STATION("s"),
        POI("p"),
        ADDRESS("a"),
        COORDINATES("c"),
        UNKNOWN("u");

        companion object {
            /**
             * Matches the code exactly: "s" gives STATION, while null, "x" or "S" give UNKNOWN.
             */
            fun fromTypeCode(type: String?): LocationType = values().firstOrNull { it.type == type }
                ?: UNKNOWN
        }
    }

    class IdentifiedTile(val identifier: String?, locationName: String, type: LocationType) :
        TileModel(locationName, type)

    sealed class UserTile(
        val tileId: Long,
        locationName: String,
        type: LocationType,
        var customTitle: String?,
        var customSubTitle: String?,
        customImagePath: String?,
        customImageUpdateCount: Int
    ) : TileModel(locationName, type), TileDisplay {

        /**
         * Outside construction, only the image path setter changes this value.
         */
        var customImageUpdateCount: Int = customImageUpdateCount
            private set

        // every newly set image path counts as an update
        var customImagePath: String? = customImagePath
            set(value) {
                // The constructor value goes straight to the backing field and does not count.
                // After that, each non-null assignment adds one, even for the same path. Assigning
                // null does not count. For example, starting at 0: set a.jpg gives 1, set a.jpg
                // again gives 2, set null stays at 2.
                if (value != null) {
                    customImageUpdateCount++
                }
                field = value
            }

        class CoordinateTile(
            tileId: Long,
            val latitude: Double,
            val longitude: Double,
            type: TileModel.LocationType,
            locationName: String,
            customTitle: String? = null,
            customSubTitle: String? = null,
            customImagePath: String? = null,
            customImageUpdateCount: Int = 0
        ) : TileModel.UserTile(
            tileId,
            locationName,
            type,
            customTitle,
            customSubTitle,
            customImagePath,
            customImageUpdateCount
        ) {
            /**
             * Copies every field, including the current count. Because the path goes through the
             * initializer rather than the setter, the copy's count equals the source's.
             */
            constructor(coordinate: CoordinateTile) : this(
                coordinate.tileId,
                coordinate.latitude,
                coordinate.longitude,
                coordinate.type,
                coordinate.locationName,
                coordinate.customTitle,
                coordinate.customSubTitle,
                coordinate.customImagePath,
                coordinate.customImageUpdateCount
            )
        }

        /**
         * The type is fixed to STATION, unlike CoordinateTile, which takes the type as a
         * parameter.
         */
        class StationTile(
            tileId: Long,
            val externalId: String,
            locationName: String,
            customTitle: String? = null,
            customSubTitle: String? = null,
            customImagePath: String? = null,
            customImageUpdateCount: Int = 0
        ) : TileModel.UserTile(
            tileId,
            locationName,
            TileModel.LocationType.STATION,
            customTitle,
            customSubTitle,
            customImagePath,
            customImageUpdateCount
        ) {
            /**
             * Like the coordinate copy, this passes the count through unchanged.
             */
            constructor(station: StationTile) : this(
                station.tileId,
                station.externalId,
                station.locationName,
                station.customTitle,
                station.customSubTitle,
                station.customImagePath,
                station.customImageUpdateCount
            )
        }

        /**
         * If either custom text is present, the subtitle comes before the title, blank values are
         * dropped, and joinToString separates with ", ". Title "Home" with subtitle "Work" gives
         * "Work, Home"; title "Home" alone gives "Home".
         */
        override fun getDisplayText(): String {
            if (customTitle.isNullOrBlank() && customSubTitle.isNullOrBlank()) {
                return locationName // fallback to actual location name
            }
            return listOf(customSubTitle, customTitle)
                .filter { !it.isNullOrBlank() }
                .joinToString()
        }

        /**
         * Leaves out the update count and subclass fields such as externalId or the coordinates.
         */
        override fun toString(): String {
            return "User(id=$tileId, " +
                    "locationName=$locationName, " +
                    "type=$type, " +
                    "customTitle=$customTitle, " +
                    "customSubTitle=$customSubTitle, " +
                    "customImagePath=$customImagePath" +
                    ")"
        }
    }

    /**
     * Both tile kinds carry an empty location name and only a fixed type.
     */
    class CoordinatesTile() : TileModel("", LocationType.COORDINATES)

    class UnknownTile : TileModel("", LocationType.UNKNOWN)

    override fun toString(): String {
        /**
         * Uses the runtime class name, giving for example UnknownTile(locationName='',
         * type=UNKNOWN). User tiles override this.
         */
        return "${javaClass.simpleName}(locationName='$locationName', type=$type)"
    }
}
