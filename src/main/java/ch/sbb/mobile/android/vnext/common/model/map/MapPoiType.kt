/*
 * Models each kind of point of interest the map can show as a sealed, parcelable hierarchy, and
 * provides lookup tables that turn a string key into a prebuilt instance. MapPoiType fixes the
 * three values every map entry carries: a category, a subcategory and a drawable id for the
 * selected pin. It builds the tracking event from the two category strings. Station fixes the
 * category to "station", and its subclasses carry only a subcategory and two icons; Poi adds a
 * display-name string id and an optional operator list. The lazy tables are chained: reading
 * typeFactory.value builds Station.stationFactory, Station.stationAltFactory and Poi.poiFactory on
 * their first use, so none of those inner tables may read typeFactory while it is being built.
 */
package ch.sbb.mobile.android.vnext.common.model.map

import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.R.drawable as DrawableResources3
import ch.sbb.mobile.android.vnext.R.string as StringResourceIds3
import kotlinx.parcelize.Parcelize

sealed class MapPoiType : Parcelable {

    /**
     * Companion state is shared by the whole class, so the table below is built at most once per
     * process and then reused.
     */
    companion object {
        /**
         * typeFactory is a Lazy, not a map, so callers must read typeFactory.value. The default
         * lazy is synchronized, so concurrent first reads still build a single table. Every value
         * comes from get on an inner table, which makes the value type nullable: a name that an
         * inner table lacks yields a null entry instead of an exception.
         */
        val typeFactory = lazy {
            // Keys come in plain and _ALT pairs. A station pair resolves one transport name
            // against both station tables: "STATION_BUS" gives Bus("bus", lib_sbb_bus_right,
            // ic_map_marker_bus_red), while "STATION_BUS_ALT" gives Bus("bus_15",
            // ic_map_marker_bus_15_red, ic_map_pin_selected). When two keys name the same inner
            // entry, both hold the very same object. hashMapOf keeps the last pair for a repeated
            // key.
            hashMapOf(
                "STATION_AERIALCABLECAR" to Station.stationFactory.value.get("aerial_cable_car"),
                "STATION_AERIALCABLECAR_ALT" to Station.stationAltFactory.value.get("aerial_cable_car"),
                "STATION_BUS" to Station.stationFactory.value.get("bus"),
                "STATION_BUS_ALT" to Station.stationAltFactory.value.get("bus"),
                "STATION_CABLECAR" to Station.stationFactory.value.get("cable_car"),
                "STATION_CABLECAR_ALT" to Station.stationAltFactory.value.get("cable_car"),
                "STATION_CHAIRLIFT" to Station.stationFactory.value.get("chair_lift"),
                "STATION_CHAIRLIFT_ALT" to Station.stationAltFactory.value.get("chair_lift"),
                "STATION_ELEVATOR" to Station.stationFactory.value.get("elevator"),
                "STATION_ELEVATOR_ALT" to Station.stationAltFactory.value.get("elevator"),
                "STATION_FUNICULAR" to Station.stationFactory.value.get("funicular"),
                "STATION_FUNICULAR_ALT" to Station.stationAltFactory.value.get("funicular"),
                "STATION_GONDOLALIFT" to Station.stationFactory.value.get("gondola"),
                "STATION_GONDOLALIFT_ALT" to Station.stationAltFactory.value.get("gondola"),
                "STATION_METRO" to Station.stationFactory.value.get("subway"),
                "STATION_METRO_ALT" to Station.stationAltFactory.value.get("subway"),
                "STATION_PLANE" to Station.stationFactory.value.get("plane"),
                "STATION_PLANE_ALT" to Station.stationAltFactory.value.get("plane"),
                "STATION_RACKRAILWAY" to Station.stationFactory.value.get("rack_rail"),
                "STATION_RACKRAILWAY_ALT" to Station.stationAltFactory.value.get("rack_rail"),
                "STATION_SHIP" to Station.stationFactory.value.get("ferry"),
                "STATION_SHIP_ALT" to Station.stationAltFactory.value.get("ferry"),
                "STATION_TAXI" to Station.stationFactory.value.get("taxi"),
                "STATION_TAXI_ALT" to Station.stationAltFactory.value.get("taxi"),
                "STATION_TRAIN" to Station.stationFactory.value.get("rail"),
                "STATION_TRAIN_ALT" to Station.stationAltFactory.value.get("rail"),
                "STATION_TRAM" to Station.stationFactory.value.get("tram"),
                "STATION_TRAM_ALT" to Station.stationAltFactory.value.get("tram"),
                "ADDRESS" to Poi.poiFactory.value.get("ADDRESS"),
                "ADDRESS_ALT" to Poi.poiFactory.value.get("ADDRESS"),
                "CAR_PARKING" to Poi.poiFactory.value.get("car_park"),
                "CAR_PARKING_ALT" to Poi.poiFactory.value.get("car_park-15"),
                "BIKE_PARKING" to Poi.poiFactory.value.get("bicycle_share"),
                "BIKE_PARKING_ALT" to Poi.poiFactory.value.get("bicycle_share"),
                "PARK_AND_RAIL" to Poi.poiFactory.value.get("car"),
                "BIKE_SHARING" to Poi.poiFactory.value.get("bicycle"),
                "BIKE_SHARING_ALT" to Poi.poiFactory.value.get("bicycle-15"),
                "CAR_SHARING" to Poi.poiFactory.value.get("car"),
                "CAR_SHARING_ALT" to Poi.poiFactory.value.get("car-15"),
                "INSA_CARD" to Poi.poiFactory.value.get("POI_INSA_CARD"),
                "INSA_CARD_ALT" to Poi.poiFactory.value.get("POI_INSA_CARD"),
            )
        }
    }

    /**
     * Category string, which trackingClick sends as component_variant. Station fixes it for all
     * its subclasses, while every Poi subtype takes it as a constructor value.
     */
    abstract val mapLibreCategory: String
    /**
     * Subcategory string, which trackingClick sends as component_detail. For stations it names the
     * transport variant, e.g. "bus" or "tram-15". In every poiFactory entry it equals
     * mapLibreCategory.
     */
    abstract val mapLibreSubCategory: String
    /**
     * Drawable resource id for the selected marker. Seven of the thirteen stationAltFactory
     * entries share ic_map_pin_selected here.
     */
    abstract val selectedMapIcon: Int

    /**
     * Builds the analytics event for a tap on a map entry. The screen is always "Fahrplan Karte"
     * and component_name is always "POI", even for stations. Only the id, the name and this
     * instance's two category strings vary. For example, Train() gives component_detail "rail" and
     * component_variant "station", while the poiFactory POI_ATM_ALT entry gives "POI_ATM_15" for
     * both.
     */
    fun trackingClick(itemSbbId: String, itemName: String): TrackingClick {
        // itemName becomes the click label. mapOf keeps insertion order, so the four parameters
        // always iterate in the order written here.
        return TrackingClick(
            itemName,
            TrackingScreen("Fahrplan Karte"),
            mapOf(
                "sbb_id" to itemSbbId,
                "component_detail" to mapLibreSubCategory,
                "component_variant" to mapLibreCategory,
                "component_name" to "POI",
            ),
        )
    }

    /**
     * Non-station entries. All eleven subtypes are data classes with the same six constructor
     * values: two category strings, nonMapIcon, the selected pin, displayNameRes and
     * allowedOperators. They differ only in their type and in whether displayNameRes may be null.
     */
    sealed class Poi : MapPoiType(), Parcelable {

        companion object {
            /**
             * Maps a POI key to a prebuilt instance, built on the first read of .value. The
             * category stored in an entry need not equal its key: "POI_LUGGAGE_STORAGE_PERSON"
             * holds "POI_LUGGAGE_STORAGE_PERSON2", and its _ALT key holds
             * "POI_LUGGAGE_STORAGE_PERSON2_15". Each _ALT entry suffixes the category with _15 and
             * keeps the plain entry's selected pin and string id. Some _ALT entries also swap
             * nonMapIcon for a _15 marker.
             */
            val poiFactory = lazy {
                // Only the two INSA card keys build Insa; every other entry is Generic. Entries
                // without a marker of their own use ic_place_24_pixel as nonMapIcon, except the
                // two train-connection kinds, which use ic_train_24_pixel. allowedOperators stays
                // null unless a list is given; for example, the elevator kinds pass
                // listOf("lift+").
                hashMapOf(
                    "POI_AMPHITHEATRE" to Generic("POI_AMPHITHEATRE", "POI_AMPHITHEATRE", DrawableResources3.ic_place_24_pixel, DrawableResources3.ic_map_pin_amphitheatre, StringResourceIds3.rokas_subcategory_amphitheatre, null),
                    "POI_ANMPHITHEATRE_ALT" to Generic("POI_AMPHITHEATRE_15", "POI_AMPHITHEATRE_15", DrawableResources3.ic_place_24_pixel, DrawableResources3.ic_map_pin_amphitheatre, StringResourceIds3.rokas_subcategory_amphitheatre, null),
                    "POI_ATM" to Generic("POI_ATM", "POI_ATM", DrawableResources3.ic_place_24_pixel, DrawableResources3.ic_map_pin_geldautomat, StringResourceIds3.rokas_subcategory_atm, null),
                    "POI_ATM_ALT" to Generic("POI_ATM_15", "POI_ATM_15", DrawableResources3.ic_place_24_pixel, DrawableResources3.ic_map_pin_geldautomat, StringResourceIds3.rokas_subcategory_atm, null),
                    "POI_AUTORAIL_CHANGING_PLATFORM" to Generic("POI_AUTORAIL_CHANGING_PLATFORM", "POI_AUTORAIL_CHANGING_PLATFORM", DrawableResources3.ic_place_24_pixel, DrawableResources3.ic_map_pin_autorail_changing_platform, StringResourceIds3.rokas_subcategory_autorail_changing_platform, null),
                    "POI_AUTORAIL_CHANGING_PLATFORM_ALT" to Generic("POI_AUTORAIL_CHANGING_PLATFORM_15", "POI_AUTORAIL_CHANGING_PLATFORM_15", DrawableResources3.ic_place_24_pixel, DrawableResources3.ic_map_pin_autorail_changing_platform, StringResourceIds3.rokas_subcategory_autorail_changing_platform, null),
                    "POI_BAG_LOCKER" to Generic("POI_BAG_LOCKER", "POI_BAG_LOCKER", DrawableResources3.ic_place_24_pixel, DrawableResources3.ic_map_pin_bag_locker, StringResourceIds3.rokas_subcategory_church, null),
                    "POI_BAG_LOCKER_ALT" to Generic("POI_BAG_LOCKER_15", "POI_BAG_LOCKER_15", DrawableResources3.ic_place_24_pixel, DrawableResources3.ic_map_pin_bag_locker, StringResourceIds3.rokas_subcategory_church, null),
                    "POI_BANK" to Generic("POI_BANK", "POI_BANK", DrawableResources3.ic_place_24_pixel, DrawableResources3.ic_map_pin_bank, StringResourceIds3.rokas_subcategory_bank, null),
                    "POI_BANK_ALT" to Generic("POI_BANK_15", "POI_BANK_15", DrawableResources3.ic_place_24_pixel, DrawableResources3.ic_map_pin_bank, StringResourceIds3.rokas_subcategory_bank, null),
                    "POI_BBQ" to Generic("POI_BBQ", "POI_BBQ", DrawableResources3.ic_place_24_pixel, DrawableResources3.ic_map_pin_bbq, StringResourceIds3.rokas_subcategory_bbq, null),
                    "POI_BBQ_ALT" to Generic("POI_BBQ_15", "POI_BBQ_15", DrawableResources3.ic_place_24_pixel, DrawableResources3.ic_map_pin_bbq, StringResourceIds3.rokas_subcategory_bbq, null),
                    "POI_BIDIRECTIONAL_ELEVATOR" to Generic("POI_BIDIRECTIONAL_ELEVATOR", "POI_BIDIRECTIONAL_ELEVATOR", DrawableResources3.ic_map_marker_elevator_bidirectional, DrawableResources3.ic_map_pin_elevator_down, StringResourceIds3.rokas_subcategory_unitile,
                        listOf("lift+")
                    ),
                    "POI_BIDIRECTIONAL_ELEVATOR_ALT" to Generic("POI_BIDIRECTIONAL_ELEVATOR_15", "POI_BIDIRECTIONAL_ELEVATOR_15", DrawableResources3.ic_map_marker_elevator_down_15, DrawableResources3.ic_map_pin_elevator_down, StringResourceIds3.rokas_subcategory_unitile,
                        listOf("lift+")
                    ),
                    "POI_BLIND_LINE" to Generic("POI_BLIND_LINE", "POI_BLIND_LINE", DrawableResources3.ic_map_marker_blind_line, DrawableResources3.ic_map_pin_blind_line, StringResourceIds3.rokas_subcategory_kiosk,
                        listOf("bahntram", "bus", "bus_regional", "bus_stadt", "extern", "lifte", "schiff")
                    ),
                    "POI_CABLECAR_BIKE" to Generic("POI_CABLECAR_BIKE", "POI_CABLECAR_BIKE", DrawableResources3.ic_map_marker_cablecar_bike, DrawableResources3.ic_map_pin_cablecar_bike, StringResourceIds3.rokas_subcategory_unitile, null),
                    "POI_CASTLE" to Generic("POI_CASTLE", "POI_CASTLE", DrawableResources3.ic_place_24_pixel, DrawableResources3.ic_map_pin_castle, StringResourceIds3.rokas_subcategory_kiosk, null),
                    "POI_CASTLE_ALT" to Generic("POI_CASTLE_15", "POI_CASTLE_15", DrawableResources3.ic_place_24_pixel, DrawableResources3.ic_map_pin_castle, StringResourceIds3.rokas_subcategory_kiosk, null),
                    "POI_GAMBLING_AUTOMAT" to Generic("POI_GAMBLING_AUTOMAT", "POI_GAMBLING_AUTOMAT", DrawableResources3.ic_place_24_pixel, DrawableResources3.ic_map_pin_gambling_automat, StringResourceIds3.rokas_subcategory_kiosk, null),
                    "POI_GAMBLING_AUTOMAT_ALT" to Generic("POI_GAMBLING_AUTOMAT_15", "POI_GAMBLING_AUTOMAT_15", DrawableResources3.ic_place_24_pixel, DrawableResources3.ic_map_pin_gambling_automat, StringResourceIds3.rokas_subcategory_kiosk, null),
                    "POI_GAS_STATION" to Generic("POI_GAS_STATION", "POI_GAS_STATION", DrawableResources3.ic_map_marker_gas_station, DrawableResources3.ic_map_pin_gas_station, StringResourceIds3.rokas_subcategory_gas_station, null),
                    "POI_GAS_STATION_ALT" to Generic("POI_GAS_STATION_15", "POI_GAS_STATION_15", DrawableResources3.ic_map_marker_gas_station_15, DrawableResources3.ic_map_pin_gas_station, StringResourceIds3.rokas_subcategory_gas_station, null),
                    "POI_HOTEL" to Generic("POI_HOTEL", "POI_HOTEL", DrawableResources3.ic_place_24_pixel, DrawableResources3.ic_map_pin_hotel, StringResourceIds3.rokas_subcategory_hotel, null),
                    "POI_HOTEL_ALT" to Generic("POI_HOTEL_15", "POI_HOTEL_15", DrawableResources3.ic_place_24_pixel, DrawableResources3.ic_map_pin_hotel, StringResourceIds3.rokas_subcategory_hotel, null),
                    "POI_HOTSPOT_BY_FON" to Generic("POI_HOTSPOT_BY_FON", "POI_HOTSPOT_BY_FON", DrawableResources3.ic_map_marker_hotspot_by_fon, DrawableResources3.ic_map_pin_hotspot_by_fon, StringResourceIds3.rokas_subcategory_unitile, null),
                    "POI_INSA_CARD" to Insa("POI_INSA_CARD", "POI_INSA_CARD", DrawableResources3.ic_map_marker_insa_card, DrawableResources3.ic_map_pin_insa_card, StringResourceIds3.rokas_subcategory_luggage_service, listOf("insa"), ),
                    "POI_INSA_CARD_ALT" to Insa("POI_INSA_CARD_15", "POI_INSA_CARD_15", DrawableResources3.ic_map_marker_insa_card_15, DrawableResources3.ic_map_pin_insa_card, StringResourceIds3.rokas_subcategory_luggage_service, listOf("insa"), ),
                    "POI_INTERNAL_ELEVATOR_DOWN" to Generic("POI_INTERNAL_ELEVATOR_DOWN", "POI_INTERNAL_ELEVATOR_DOWN", DrawableResources3.ic_map_marker_elevator_down, DrawableResources3.ic_map_pin_elevator_down, StringResourceIds3.rokas_subcategory_unitile, null),
                    "POI_INTERNAL_ELEVATOR_UP" to Generic("POI_INTERNAL_ELEVATOR_UP", "POI_INTERNAL_ELEVATOR_UP", DrawableResources3.ic_map_marker_elevator_up, DrawableResources3.ic_map_pin_elevator_up, StringResourceIds3.rokas_subcategory_unitile, null),
                    "POI_INTERNATIONAL_TRAIN_CONNECTION" to Generic("POI_INTERNATIONAL_TRAIN_CONNECTION", "POI_INTERNATIONAL_TRAIN_CONNECTION", DrawableResources3.ic_train_24_pixel, DrawableResources3.ic_map_pin_international_train_connection, StringResourceIds3.rokas_subcategory_train_station,
                        listOf("eurocity", "intercity", "inter_regio", "international_bus", "international_train", "nightjet", "tgv", "train_rapide_largo", "transfer_shuttle")
                    ),
                    "POI_INTERNATIONAL_TRAIN_CONNECTION_ALT" to Generic("POI_INTERNATIONAL_TRAIN_CONNECTION_15", "POI_INTERNATIONAL_TRAIN_CONNECTION_15", DrawableResources3.ic_train_24_pixel, DrawableResources3.ic_map_pin_international_train_connection, StringResourceIds3.rokas_subcategory_train_station,
                        listOf("eurocity", "intercity", "inter_regio", "international_bus", "international_train", "nightjet", "tgv", "train_rapide_largo", "transfer_shuttle")
                    ),
                    "POI_LUGGAGE_STORAGE" to Generic("POI_LUGGAGE_STORAGE", "POI_LUGGAGE_STORAGE", DrawableResources3.ic_map_marker_luggage_storage_loker, DrawableResources3.ic_map_pin_luggage_storage_loker, StringResourceIds3.rokas_subcategory_luggage_service_loker, null),
                    "POI_LUGGAGE_STORAGE_ALT" to Generic("POI_LUGGAGE_STORAGE_15", "POI_LUGGAGE_STORAGE_15", DrawableResources3.ic_map_marker_luggage_storage_loker_15, DrawableResources3.ic_map_pin_luggage_storage_loker, StringResourceIds3.rokas_subcategory_luggage_service_loker, null),
                    "POI_LUGGAGE_STORAGE_PERSON" to Generic("POI_LUGGAGE_STORAGE_PERSON2", "POI_LUGGAGE_STORAGE_PERSON2", DrawableResources3.ic_map_marker_luggage_storage_person, DrawableResources3.ic_map_pin_luggage_storage_person, StringResourceIds3.rokas_subcategory_luggage_service_person, null),
                    "POI_LUGGAGE_STORAGE_PERSON_ALT" to Generic("POI_LUGGAGE_STORAGE_PERSON2_15", "POI_LUGGAGE_STORAGE_PERSON2_15", DrawableResources3.ic_map_marker_luggage_storage_person_15, DrawableResources3.ic_map_pin_luggage_storage_person, StringResourceIds3.rokas_subcategory_luggage_service_person, null),
                    "POI_MUNICIPALITY" to Generic("POI_MUNICIPALITY", "POI_MUNICIPALITY", DrawableResources3.ic_place_24_pixel, DrawableResources3.ic_map_pin_municipality, StringResourceIds3.rokas_subcategory_municipality, null),
                    "POI_MUNICIPALITY_ALT" to Generic("POI_MUNICIPALITY_15", "POI_MUNICIPALITY_15", DrawableResources3.ic_map_marker_municipality_15, DrawableResources3.ic_map_pin_municipality, StringResourceIds3.rokas_subcategory_municipality, null),
                    "POI_OFFICE" to Generic("POI_OFFICE", "POI_OFFICE", DrawableResources3.ic_place_24_pixel, DrawableResources3.ic_map_pin_office, StringResourceIds3.rokas_subcategory_office, null),
                    "POI_OFFICE_ALT" to Generic("POI_OFFICE_15", "POI_OFFICE_15", DrawableResources3.ic_map_marker_office_15, DrawableResources3.ic_map_pin_office, StringResourceIds3.rokas_subcategory_office, null),
                    "POI_ONE_DIRECTIONAL_ELEVATOR_DOWN" to Generic("POI_ONE_DIRECTIONAL_ELEVATOR_DOWN", "POI_ONE_DIRECTIONAL_ELEVATOR_DOWN", DrawableResources3.ic_map_marker_elevator_down, DrawableResources3.ic_map_pin_elevator_down, StringResourceIds3.rokas_subcategory_unitile,
                        listOf("lift+")
                    ),
                    "POI_ONE_DIRECTIONAL_ELEVATOR_DOWN_ALT" to Generic("POI_ONE_DIRECTIONAL_ELEVATOR_DOWN_15", "POI_ONE_DIRECTIONAL_ELEVATOR_DOWN_15", DrawableResources3.ic_map_marker_elevator_down_15, DrawableResources3.ic_map_pin_elevator_down, StringResourceIds3.rokas_subcategory_unitile,
                        listOf("lift+")
                    ),
                    "POI_ONE_DIRECTIONAL_ELEVATOR_UP" to Generic("POI_ONE_DIRECTIONAL_ELEVATOR_UP", "POI_ONE_DIRECTIONAL_ELEVATOR_UP", DrawableResources3.ic_map_marker_elevator_up, DrawableResources3.ic_map_pin_elevator_up, StringResourceIds3.rokas_subcategory_unitile,
                        listOf("lift+")
                    ),
                    "POI_ONE_DIRECTIONAL_ELEVATOR_UP_ALT" to Generic("POI_ONE_DIRECTIONAL_ELEVATOR_UP_15", "POI_ONE_DIRECTIONAL_ELEVATOR_UP_15", DrawableResources3.ic_map_marker_elevator_up_15, DrawableResources3.ic_map_pin_elevator_up, StringResourceIds3.rokas_subcategory_unitile,
                        listOf("lift+")
                    ),
                    "POI_OPEN_300_PBOXES" to Generic("POI_OPEN_300_PBOXES", "POI_OPEN_300_PBOXES", DrawableResources3.ic_map_marker_postbox_300, DrawableResources3.ic_map_pin_postbox_300, StringResourceIds3.rokas_subcategory_unitile, null),
                    "POI_OPEN_300_PBOXES_ALT" to Generic("POI_OPEN_300_PBOXES_15", "POI_OPEN_300_PBOXES_15", DrawableResources3.ic_map_marker_postbox_300_15, DrawableResources3.ic_map_pin_postbox_300, StringResourceIds3.rokas_subcategory_unitile, null),
                    "POI_OTHER_ELEVATOR" to Generic("POI_OTHER_ELEVATOR", "POI_OTHER_ELEVATOR", DrawableResources3.ic_place_24_pixel, DrawableResources3.ic_map_pin_elevator, StringResourceIds3.rokas_subcategory_unitile,
                        listOf("lift+")
                    ),
                    "POI_OTHER_ELEVATOR_ALT" to Generic("POI_OTHER_ELEVATOR_15", "POI_OTHER_ELEVATOR_15", DrawableResources3.ic_map_marker_elevator_15, DrawableResources3.ic_map_pin_elevator, StringResourceIds3.rokas_subcategory_unitile,
                        listOf("lift+")
                    ),
                    "POI_OTHER_SERVICE" to Generic("POI_OTHER_SERVICE", "POI_OTHER_SERVICE", DrawableResources3.ic_place_24_pixel, DrawableResources3.ic_map_pin_other_service, StringResourceIds3.rokas_subcategory_service_other, null),
                    "POI_OTHER_SERVICE_ALT" to Generic("POI_OTHER_SERVICE_15", "POI_OTHER_SERVICE_15", DrawableResources3.ic_place_24_pixel, DrawableResources3.ic_map_pin_other_service, StringResourceIds3.rokas_subcategory_service_other, null),
                    "POI_PARKING_TERRAIN" to Generic("POI_PARKING_TERRAIN", "POI_PARKING_TERRAIN", DrawableResources3.ic_place_24_pixel, DrawableResources3.ic_map_pin_parking_terrain, StringResourceIds3.rokas_subcategory_parking_terrain, null),
                    "POI_PARKING_TERRAIN_ALT" to Generic("POI_PARKING_TERRAIN_15", "POI_PARKING_TERRAIN_15", DrawableResources3.ic_place_24_pixel, DrawableResources3.ic_map_pin_parking_terrain, StringResourceIds3.rokas_subcategory_parking_terrain, null),
                    "POI_POST" to Generic("POI_POST", "POI_POST", DrawableResources3.ic_place_24_pixel, DrawableResources3.ic_map_pin_post, StringResourceIds3.rokas_subcategory_post, null),
                    "POI_POST_ALT" to Generic("POI_POST_15", "POI_POST_15", DrawableResources3.ic_map_marker_post_15, DrawableResources3.ic_map_pin_post, StringResourceIds3.rokas_subcategory_post, null),
                    "POI_PRO_PATRIA_CAR" to Generic("POI_PRO_PATRIA_CAR", "POI_PRO_PATRIA_CAR", DrawableResources3.ic_map_marker_pro_patria_car, DrawableResources3.ic_map_pin_pro_patria_car, StringResourceIds3.rokas_subcategory_unitile,
                        listOf("employee", "guide", "handicap", "limousine", "taxi")
                    ),
                    "POI_PRO_PATRIA_CAR_ALT" to Generic("POI_PRO_PATRIA_CAR_15", "POI_PRO_PATRIA_CAR_15", DrawableResources3.ic_map_marker_pro_patria_car_15, DrawableResources3.ic_map_pin_pro_patria_car, StringResourceIds3.rokas_subcategory_unitile,
                        listOf("employee", "guide", "handicap", "limousine", "taxi")
                    ),
                    "POI_PUBLIC_TOILET" to Generic("POI_PUBLIC_TOILET", "POI_PUBLIC_TOILET", DrawableResources3.ic_place_24_pixel, DrawableResources3.ic_map_pin_public_toilet, StringResourceIds3.rokas_subcategory_toilet, null),
                    "POI_PUBLIC_TOILET_ALT" to Generic("POI_PUBLIC_TOILET_15", "POI_PUBLIC_TOILET_15", DrawableResources3.ic_place_24_pixel, DrawableResources3.ic_map_pin_public_toilet, StringResourceIds3.rokas_subcategory_toilet, null),
                    "POI_RAILWAY_STATION" to Generic("POI_RAILWAY_STATION", "POI_RAILWAY_STATION", DrawableResources3.ic_place_24_pixel, DrawableResources3.ic_map_pin_railway_station, StringResourceIds3.rokas_subcategory_ticket_service, null),
                    "POI_RAILWAY_STATION_ALT" to Generic("POI_RAILWAY_STATION_15", "POI_RAILWAY_STATION_15", DrawableResources3.ic_place_24_pixel, DrawableResources3.ic_map_pin_railway_station, StringResourceIds3.rokas_subcategory_ticket_service, null),
                    "POI_REGIONAL_TRAIN_CONNECTION" to Generic("POI_REGIONAL_TRAIN_CONNECTION", "POI_REGIONAL_TRAIN_CONNECTION", DrawableResources3.ic_train_24_pixel, DrawableResources3.ic_map_pin_regional_train_connection, StringResourceIds3.rokas_subcategory_train_station,
                        listOf("d1", "dos", "regional", "rjec", "rjnx", "s_bahn")
                    ),
                    "POI_REGIONAL_TRAIN_CONNECTION_ALT" to Generic("POI_REGIONAL_TRAIN_CONNECTION_15", "POI_REGIONAL_TRAIN_CONNECTION_15", DrawableResources3.ic_train_24_pixel, DrawableResources3.ic_map_pin_regional_train_connection, StringResourceIds3.rokas_subcategory_train_station,
                        listOf("d1", "dos", "regional", "rjec", "rjnx", "s_bahn")
                    ),
                    "POI_SBB_INFO" to Generic("POI_SBB_INFO", "POI_SBB_INFO", DrawableResources3.ic_map_marker_sbb_info, DrawableResources3.ic_map_pin_sbb_info, StringResourceIds3.rokas_subcategory_train_station, null),
                    "POI_SBB_INFO_ALT" to Generic("POI_SBB_INFO_15", "POI_SBB_INFO_15", DrawableResources3.ic_map_marker_sbb_info, DrawableResources3.ic_map_pin_sbb_info, StringResourceIds3.rokas_subcategory_train_station, null),
                    "POI_SHOPPING" to Generic("POI_SHOPPING", "POI_SHOPPING", DrawableResources3.ic_place_24_pixel, DrawableResources3.ic_map_pin_shopping, StringResourceIds3.rokas_subcategory_shopping, null),
                    "POI_SHOPPING_ALT" to Generic("POI_SHOPPING_15", "POI_SHOPPING_15", DrawableResources3.ic_place_24_pixel, DrawableResources3.ic_map_pin_shopping, StringResourceIds3.rokas_subcategory_shopping, null),
                    "POI_SIGHTSEEING" to Generic("POI_SIGHTSEEING", "POI_SIGHTSEEING", DrawableResources3.ic_place_24_pixel, DrawableResources3.ic_map_pin_sightsee, StringResourceIds3.rokas_subcategory_sights, null),
                    "POI_SIGHTSEEING_ALT" to Generic("POI_SIGHTSEEING_15", "POI_SIGHTSEEING_15", DrawableResources3.ic_place_24_pixel, DrawableResources3.ic_map_pin_sightsee, StringResourceIds3.rokas_subcategory_sights, null),
                    "POI_SKI_BOX" to Generic("POI_SKI_BOX", "POI_SKI_BOX", DrawableResources3.ic_map_marker_ski_box, DrawableResources3.ic_map_pin_ski_box, StringResourceIds3.rokas_subcategory_ski_box, null),
                    "POI_SKI_BOX_ALT" to Generic("POI_SKI_BOX_15", "POI_SKI_BOX_15", DrawableResources3.ic_map_marker_ski_box, DrawableResources3.ic_map_pin_ski_box, StringResourceIds3.rokas_subcategory_ski_box, null),
                    "POI_SNOWBOARDER" to Generic("POI_SNOWBOARDER", "POI_SNOWBOARDER", DrawableResources3.ic_place_24_pixel, DrawableResources3.ic_map_pin_snowboarder, StringResourceIds3.rokas_subcategory_ski, null),
                    "POI_SNOWBOARDER_ALT" to Generic("POI_SNOWBOARDER_15", "POI_SNOWBOARDER_15", DrawableResources3.ic_place_24_pixel, DrawableResources3.ic_map_pin_snowboarder, StringResourceIds3.rokas_subcategory_ski, null),
                    "POI_STATION_INFO" to Generic("POI_STATION_INFO", "POI_STATION_INFO", DrawableResources3.ic_place_24_pixel, DrawableResources3.ic_map_pin_station_info, StringResourceIds3.rokas_subcategory_station_info, null),
                    "POI_STATION_INFO_ALT" to Generic("POI_STATION_INFO_15", "POI_STATION_INFO_15", DrawableResources3.ic_place_24_pixel, DrawableResources3.ic_map_pin_station_info, StringResourceIds3.rokas_subcategory_station_info, null),
                    "POI_RAILWAY_TICKET_INFO" to Generic("POI_RAILWAY_STICKET_INFO", "POI_RAILWAY_STICKET_INFO", DrawableResources3.ic_place_24_pixel, DrawableResources3.ic_map_pin_switzerland_tour, StringResourceIds3.rokas_subcategory_railway_ticket_info, listOf("railway")),
                    "POI_RAILWAY_TICKET_INFO_ALT" to Generic("POI_RAILWAY_STICKET_INFO_15", "POI_RAILWAY_STICKET_INFO_15", DrawableResources3.ic_place_24_pixel, DrawableResources3.ic_map_pin_switzerland_tour, StringResourceIds3.rokas_subcategory_railway_ticket_info, listOf("railway")),
                    "POI_SWITZERLAND_TOUR" to Generic("POI_SWITZERLAND_TOUR", "POI_SWITZERLAND_TOUR", DrawableResources3.ic_place_24_pixel, DrawableResources3.ic_map_pin_switzerland_tour, StringResourceIds3.rokas_subcategory_unitile,
                        listOf("bus", "longboard", "skate", "snowshoe", "trottinette")
                    ),
                    "POI_SWITZERLAND_TOUR_ALT" to Generic("POI_SWITZERLAND_TOUR_15", "POI_SWITZERLAND_TOUR_15", DrawableResources3.ic_place_24_pixel, DrawableResources3.ic_map_pin_switzerland_tour, StringResourceIds3.rokas_subcategory_unitile,
                        listOf("bus", "longboard", "skate", "snowshoe", "trottinette")
                    ),
                    "POI_TICKET_MACHINE_ALT" to Generic("POI_TICKET_AUTOMAT_15", "POI_TICKET_AUTOMAT_15", DrawableResources3.ic_place_24_pixel, DrawableResources3.ic_map_pin_other_service, StringResourceIds3.rokas_subcategory_service_other, null),
                    "POI_TICKET_OFFICE" to Generic("POI_TICKET_OFFICE", "POI_TICKET_OFFICE", DrawableResources3.ic_place_24_pixel, DrawableResources3.ic_map_pin_ticket_office, StringResourceIds3.rokas_subcategory_ticket_service, null),
                    "POI_TICKET_OFFICE_ALT" to Generic("POI_TICKET_OFFICE_15", "POI_TICKET_OFFICE_15", DrawableResources3.ic_place_24_pixel, DrawableResources3.ic_map_pin_ticket_office, StringResourceIds3.rokas_subcategory_ticket_service, null),
                    "POI_TOB" to Generic("POI_TOB", "POI_TOB", DrawableResources3.ic_map_marker_tob, DrawableResources3.ic_map_pin_tob, StringResourceIds3.rokas_subcategory_traveller_parking, null),
                    "POI_TOB_ALT" to Generic("POI_TOB_15", "POI_TOB_15", DrawableResources3.ic_map_marker_tob_15, DrawableResources3.ic_map_pin_tob, StringResourceIds3.rokas_subcategory_traveller_parking, null),
                    "POI_VISUALLY_IMPAIRED" to Generic("POI_VISUALLY_IMPAIRED", "POI_VISUALLY_IMPAIRED", DrawableResources3.ic_place_24_pixel, DrawableResources3.ic_map_pin_visually_impaired, StringResourceIds3.rokas_subcategory_visually_impaired, null),
                    "POI_VISUALLY_IMPAIRED_ALT" to Generic("POI_VISUALLY_IMPAIRED_15", "POI_VISUALLY_IMPAIRED_15", DrawableResources3.ic_place_24_pixel, DrawableResources3.ic_map_pin_visually_impaired, StringResourceIds3.rokas_subcategory_visually_impaired, null),
                    "POI_VISUALLY_IMPAIRED_TOILET" to Generic("POI_VISUALLY_IMPAIRED_TOILET", "POI_VISUALLY_IMPAIRED_TOILET", DrawableResources3.ic_place_24_pixel, DrawableResources3.ic_map_pin_public_toilet_visually_impaired, StringResourceIds3.rokas_subcategory_toilet_visually_impaired, null),
                    "POI_VISUALLY_IMPAIRED_TOILET_ALT" to Generic("POI_VISUALLY_IMPAIRED_TOILET_15", "POI_VISUALLY_IMPAIRED_TOILET_15", DrawableResources3.ic_place_24_pixel, DrawableResources3.ic_map_pin_public_toilet_visually_impaired, StringResourceIds3.rokas_subcategory_toilet_visually_impaired, null),
                    "POI_WHEELCHAIR" to Generic("POI_WHEELCHAIR", "POI_WHEELCHAIR", DrawableResources3.ic_place_24_pixel, DrawableResources3.ic_map_pin_wheelchair, StringResourceIds3.rokas_subcategory_handicap, null),
                    "POI_WHEELCHAIR_ALT" to Generic("POI_WHEELCHAIR_15", "POI_WHEELCHAIR_15", DrawableResources3.ic_place_24_pixel, DrawableResources3.ic_map_pin_wheelchair, StringResourceIds3.rokas_subcategory_handicap, null),
                    "POI_WORLD_BICYCLE_FORUM" to Generic("POI_WORLD_BICYCLE_FORUM", "POI_WORLD_BICYCLE_FORUM", DrawableResources3.ic_map_marker_world_bicycle_forum, DrawableResources3.ic_map_pin_world_bicyle_forum, StringResourceIds3.rokas_subcategory_world_bicycle_forum, null),
                    "POI_WORLD_BICYCLE_FORUM_ALT" to Generic("POI_WORLD_BICYCLE_FORUM_15", "POI_WORLD_BICYCLE_FORUM_15", DrawableResources3.ic_map_marker_world_bicycle_forum_15, DrawableResources3.ic_map_pin_world_bicyle_forum, StringResourceIds3.rokas_subcategory_world_bicycle_forum, null),
                    "POI_YOUTH" to Generic("POI_YOUTH", "POI_YOUTH", DrawableResources3.ic_place_24_pixel, DrawableResources3.ic_map_pin_youth, StringResourceIds3.rokas_subcategory_youth, null),
                    "POI_YOUTH_ALT" to Generic("POI_YOUTH_15", "POI_YOUTH_15", DrawableResources3.ic_place_24_pixel, DrawableResources3.ic_map_pin_youth, StringResourceIds3.rokas_subcategory_youth, null),
                )
            }
        }

        /**
         * String resource id for the entry's name. It is nullable here so that Generic, Osm and
         * Insa may leave it out. Address, Unknown, OnDemand and the parking, park-and-rail and
         * sharing types narrow it to a non-null Int, which Kotlin allows because Int is a subtype
         * of Int?. Code holding only a Poi must still handle null.
         */
        abstract val displayNameRes: Int?

        @Parcelize
        data class Address(
            override val mapLibreCategory: String,
            override val mapLibreSubCategory: String,
            val nonMapIcon: Int,
            override val selectedMapIcon: Int,
            override val displayNameRes: Int,
            val allowedOperators: List<String>?,
        ): Poi() {
            // No-argument form: "ADDRESS" for both strings, 0 for nonMapIcon (Android's null
            // resource id), the address pin, the service_other string and no operators. It only
            // delegates to the primary constructor, so @Parcelize still writes all six values.
            constructor() : this("ADDRESS", "ADDRESS", 0, DrawableResources3.ic_map_pin_address, StringResourceIds3.rokas_subcategory_service_other, null)
        }

        /**
         * Has no default constructor, so every instance needs all six values, whether it comes
         * from a poiFactory entry or from a caller.
         */
        @Parcelize
        data class Generic(
            override val mapLibreCategory: String,
            override val mapLibreSubCategory: String,
            val nonMapIcon: Int,
            override val selectedMapIcon: Int,
            override val displayNameRes: Int?,
            val allowedOperators: List<String>?,
        ): Poi()

        /**
         * Same six values as Generic, with a nullable name id. The generated data class equals
         * also checks the class, so an Osm never equals a Generic that has identical fields, and a
         * when can tell the two apart.
         */
        @Parcelize
        data class Osm(
            override val mapLibreCategory: String,
            override val mapLibreSubCategory: String,
            val nonMapIcon: Int,
            override val selectedMapIcon: Int,
            override val displayNameRes: Int?,
            val allowedOperators: List<String>?,
        ): Poi()

        /**
         * Requires a non-null displayNameRes, so an Unknown always carries a name string id.
         */
        @Parcelize
        data class Unknown(
            override val mapLibreCategory: String,
            override val mapLibreSubCategory: String,
            val nonMapIcon: Int,
            override val selectedMapIcon: Int,
            override val displayNameRes: Int,
            val allowedOperators: List<String>?,
        ): Poi() {
            /**
             * Defaults to "UNKNOWN" for both strings, nonMapIcon 0 and the same pin and string id
             * as Address(). The two defaults therefore differ only in type and category strings.
             */
            constructor() : this("UNKNOWN", "UNKNOWN", 0, DrawableResources3.ic_map_pin_address, StringResourceIds3.rokas_subcategory_service_other, null)
        }

        /**
         * Built by poiFactory for POI_INSA_CARD and its _ALT key, each with listOf("insa") as
         * operators. typeFactory's INSA_CARD keys reach these same objects through poiFactory.
         */
        @Parcelize
        data class Insa(
            override val mapLibreCategory: String,
            override val mapLibreSubCategory: String,
            val nonMapIcon: Int,
            override val selectedMapIcon: Int,
            override val displayNameRes: Int?,
            val allowedOperators: List<String>?,
        ): Poi()

        /**
         * Has a non-null displayNameRes and no secondary constructor, so callers supply all six
         * values.
         */
        @Parcelize
        data class OnDemand(
            override val mapLibreCategory: String,
            override val mapLibreSubCategory: String,
            val nonMapIcon: Int,
            override val selectedMapIcon: Int,
            override val displayNameRes: Int,
            val allowedOperators: List<String>?,
        ): Poi()

        /**
         * Like the bike-parking, park-and-rail and sharing types below, it takes a caller-given
         * mapLibreCategory, unlike Station, where the category is fixed. It also requires a
         * non-null name id.
         */
        @Parcelize
        data class CarParking(
            override val mapLibreCategory: String,
            override val mapLibreSubCategory: String,
            val nonMapIcon: Int,
            override val selectedMapIcon: Int,
            override val displayNameRes: Int,
            val allowedOperators: List<String>?,
        ): Poi()

        /**
         * Differs from CarParking only by type. equals, hashCode and the parcel record the class,
         * so a bike parking and a car parking with the same values stay distinct.
         */
        @Parcelize
        data class BikeParking(
            override val mapLibreCategory: String,
            override val mapLibreSubCategory: String,
            val nonMapIcon: Int,
            override val selectedMapIcon: Int,
            override val displayNameRes: Int,
            val allowedOperators: List<String>?,
        ): Poi()

        /**
         * The only parking type with a no-argument constructor, declared below.
         */
        @Parcelize
        data class ParkAndRail(
            override val mapLibreCategory: String,
            override val mapLibreSubCategory: String,
            val nonMapIcon: Int,
            override val selectedMapIcon: Int,
            override val displayNameRes: Int,
            val allowedOperators: List<String>?,
        ): Poi() {
            // Defaults to category "parking" and subcategory "park_rail"; unlike the table
            // entries, the two strings differ here. It also sets dedicated park-and-rail drawables
            // for both nonMapIcon and the pin, the park_rail string and no operators. Unlike
            // Address() and Unknown(), it passes a real drawable as nonMapIcon.
            constructor() : this("parking", "park_rail", DrawableResources3.ic_map_marker_park_and_rail, DrawableResources3.ic_map_pin_park_and_rail, StringResourceIds3.rokas_subcategory_park_rail, null)
        }

        /**
         * Shares the six-value shape of the other sharing and parking types and has no default
         * instance, so every value must be passed.
         */
        @Parcelize
        data class BikeSharing(
            override val mapLibreCategory: String,
            override val mapLibreSubCategory: String,
            val nonMapIcon: Int,
            override val selectedMapIcon: Int,
            override val displayNameRes: Int,
            val allowedOperators: List<String>?,
        ): Poi()

        @Parcelize
        data class CarSharing(
            override val mapLibreCategory: String,
            override val mapLibreSubCategory: String,
            val nonMapIcon: Int,
            override val selectedMapIcon: Int,
            override val displayNameRes: Int,
            val allowedOperators: List<String>?,
        ): Poi()
    }

    sealed class Station : MapPoiType() {

        companion object {
            /**
             * The default station for each transport name. Keys are transport names such as
             * "rail", "subway" or "ferry", not the STATION_* keys of typeFactory. The eight types
             * that have a no-argument constructor use it. The six without one (AerialCablecar,
             * ChairLift, Elevator, Plane, RackRailway, Taxi) get explicit values.
             */
            val stationFactory = lazy {
                // An entry built with a default constructor equals one built with those explicit
                // values. For example, the "rail" entry Train() holds ("rail",
                // lib_sbb_train_right, ic_map_marker_train_red).
                hashMapOf(
                    "aerial_cable_car" to AerialCablecar("aerial_cable_car", DrawableResources3.lib_sbb_aerial_cable_car, DrawableResources3.ic_map_marker_cablecar_red),
                    "bus" to Bus(),
                    "cable_car" to Cablecar(),
                    "chair_lift" to ChairLift("chair_lift", DrawableResources3.lib_sbb_chair_lift_right, DrawableResources3.ic_map_marker_cablecar_red),
                    "elevator" to Elevator("elevator", DrawableResources3.lib_sbb_elevator_right, DrawableResources3.ic_map_marker_metro_red),
                    "funicular" to Funicular(),
                    "gondola" to GondolaLift(),
                    "plane" to Plane("plane", DrawableResources3.lib_sbb_airport_right, DrawableResources3.ic_map_marker_airport_red),
                    "rack_rail" to RackRailway("rack_rail", DrawableResources3.lib_sbb_rack_railway_right, DrawableResources3.ic_map_marker_funicular_red),
                    "ferry" to Ship(),
                    "taxi" to Taxi("taxi", DrawableResources3.lib_sbb_taxi_right, DrawableResources3.ic_map_marker_metro_red),
                    "subway" to Metro(),
                    "rail" to Train(),
                    "tram" to Tram(),
                )
            }

            /**
             * Alternate variants under the same transport names, most with subcategories ending in
             * _15 or -15. "subway", "rail" and "tram" hold "-15" subcategories. The extra keys
             * "subway_15", "rail_15" and "tram_15" hold "_15" ones, and typeFactory never reads
             * them.
             */
            val stationAltFactory = lazy {
                // A key present in both tables yields entries that data class equals treats as
                // different, because at least the subcategory differs; for example, Bus() and
                // Bus("bus_15", …).
                hashMapOf(
                    "aerial_cable_car" to AerialCablecar("aerial_cable_car_die_small_marker", DrawableResources3.ic_map_marker_transport_selected, DrawableResources3.ic_map_pin_selected),
                    "bus" to Bus("bus_15", DrawableResources3.ic_map_marker_bus_15_red, DrawableResources3.ic_map_pin_selected),
                    "cable_car" to Cablecar("cable_car_15", DrawableResources3.ic_map_marker_cablecar_15_red, DrawableResources3.ic_map_pin_selected),
                    "funicular" to Funicular("funicular_15", DrawableResources3.ic_map_marker_funicular_15_red, DrawableResources3.ic_map_pin_selected),
                    "gondola" to GondolaLift("gondola_15", DrawableResources3.ic_map_marker_gondola_15_red, DrawableResources3.ic_map_pin_selected),
                    "rack_rail" to RackRailway("rack_rail_15", DrawableResources3.lib_sbb_rack_railway_right, DrawableResources3.ic_map_pin_selected),
                    "ferry" to Ship("ferry_15", DrawableResources3.ic_map_marker_ship_15_red, DrawableResources3.ic_map_pin_selected),
                    "subway_15" to Metro("subway_15", DrawableResources3.lib_sbb_metro_right_de, DrawableResources3.ic_map_marker_metro_red),
                    "subway" to Metro("subway-15", DrawableResources3.lib_sbb_metro_right_de, DrawableResources3.ic_map_marker_metro_red),
                    "rail_15" to Train("rail_15", DrawableResources3.lib_sbb_train_right, DrawableResources3.ic_map_marker_train_red),
                    "rail" to Train("rail-15", DrawableResources3.lib_sbb_train_right, DrawableResources3.ic_map_marker_train_red),
                    "tram_15" to Tram("tram_15", DrawableResources3.lib_sbb_tram_right, DrawableResources3.ic_map_marker_tram_red),
                    "tram" to Tram("tram-15", DrawableResources3.lib_sbb_tram_right, DrawableResources3.ic_map_marker_tram_red),
                )
            }
        }

        override val mapLibreCategory = "station"

        /**
         * Has no default constructor, so both tables pass values. The alternate entry uses the
         * generic ic_map_marker_transport_selected as nonMapIcon.
         */
        @Parcelize
        data class AerialCablecar(
            override val mapLibreSubCategory: String,
            val nonMapIcon: Int,
            override val selectedMapIcon: Int,
        ): Station()

        /**
         * Plain bus stop; both station tables hold one under "bus".
         */
        @Parcelize
        data class Bus(
            override val mapLibreSubCategory: String,
            val nonMapIcon: Int,
            override val selectedMapIcon: Int,
        ): Station() {
            /**
             * Defaults to subcategory "bus", the bus icon and the red bus marker. stationFactory's
             * "bus" entry is built from this constructor.
             */
            constructor() : this ("bus", DrawableResources3.lib_sbb_bus_right, DrawableResources3.ic_map_marker_bus_red)
        }

        /**
         * Cable car stop; its default shares icons with GondolaLift.
         */
        @Parcelize
        data class Cablecar(
            override val mapLibreSubCategory: String,
            val nonMapIcon: Int,
            override val selectedMapIcon: Int,
        ): Station() {
            /**
             * Reuses the gondola-lift icon and the red cable-car marker. As a result, Cablecar()
             * and GondolaLift() differ only in type and in subcategory ("cable_car" vs "gondola").
             */
            constructor() : this("cable_car", DrawableResources3.lib_sbb_gondola_lift_right, DrawableResources3.ic_map_marker_cablecar_red)
        }

        /**
         * No default constructor. stationFactory builds the one instance, with the red cable-car
         * marker as the pin.
         */
        @Parcelize
        data class ChairLift(
            override val mapLibreSubCategory: String,
            val nonMapIcon: Int,
            override val selectedMapIcon: Int,
        ): Station()

        /**
         * No default constructor. stationFactory builds it with the elevator icon and the red
         * metro marker as the pin.
         */
        @Parcelize
        data class Elevator(
            override val mapLibreSubCategory: String,
            val nonMapIcon: Int,
            override val selectedMapIcon: Int,
        ): Station()

        /**
         * Funicular stop, present in both station tables.
         */
        @Parcelize
        data class Funicular(
            override val mapLibreSubCategory: String,
            val nonMapIcon: Int,
            override val selectedMapIcon: Int,
        ): Station() {
            /**
             * Defaults to subcategory "funicular", the funicular-railway icon and the red
             * funicular marker.
             */
            constructor() : this("funicular", DrawableResources3.lib_sbb_funicular_railway_right, DrawableResources3.ic_map_marker_funicular_red)
        }

        /**
         * Gondola lift stop, found under the key "gondola".
         */
        @Parcelize
        data class GondolaLift(
            override val mapLibreSubCategory: String,
            val nonMapIcon: Int,
            override val selectedMapIcon: Int,
        ): Station() {
            /**
             * Defaults to subcategory "gondola" with the same two drawables as Cablecar().
             */
            constructor() : this("gondola", DrawableResources3.lib_sbb_gondola_lift_right, DrawableResources3.ic_map_marker_cablecar_red)
        }

        /**
         * Metro stop, found under the key "subway" in both tables.
         */
        @Parcelize
        data class Metro(
            override val mapLibreSubCategory: String,
            val nonMapIcon: Int,
            override val selectedMapIcon: Int,
        ): Station() {
            /**
             * Defaults to subcategory "subway", the lib_sbb_metro_right_de icon and the red metro
             * marker. The alternate entries keep both drawables and change only the subcategory.
             */
            constructor() : this("subway", DrawableResources3.lib_sbb_metro_right_de, DrawableResources3.ic_map_marker_metro_red)
        }

        /**
         * No default constructor. stationFactory passes the airport icon and the red airport
         * marker.
         */
        @Parcelize
        data class Plane(
            override val mapLibreSubCategory: String,
            val nonMapIcon: Int,
            override val selectedMapIcon: Int,
        ): Station()

        /**
         * No default constructor. Both tables pass lib_sbb_rack_railway_right; the plain entry's
         * pin is the red funicular marker and the alternate's is ic_map_pin_selected.
         */
        @Parcelize
        data class RackRailway(
            override val mapLibreSubCategory: String,
            val nonMapIcon: Int,
            override val selectedMapIcon: Int,
        ): Station()

        /**
         * Boat stop, found under the key "ferry".
         */
        @Parcelize
        data class Ship(
            override val mapLibreSubCategory: String,
            val nonMapIcon: Int,
            override val selectedMapIcon: Int,
        ): Station() {
            /**
             * Defaults to subcategory "ferry", the jetty icon and the red ship marker.
             */
            constructor() : this("ferry", DrawableResources3.lib_sbb_jetty_right, DrawableResources3.ic_map_marker_ship_red)
        }

        /**
         * No default constructor. stationFactory builds it with the taxi icon and, as the pin, the
         * same red metro marker that Elevator uses.
         */
        @Parcelize
        data class Taxi(
            override val mapLibreSubCategory: String,
            val nonMapIcon: Int,
            override val selectedMapIcon: Int,
        ): Station()

        /**
         * Rail stop, found under "rail" in both tables and also under "rail_15" in the alternate
         * one.
         */
        @Parcelize
        data class Train(
            override val mapLibreSubCategory: String,
            val nonMapIcon: Int,
            override val selectedMapIcon: Int,
        ): Station() {
            /**
             * Defaults to subcategory "rail", the train icon and the red train marker. The
             * alternate entries reuse both drawables with the subcategories "rail-15" and
             * "rail_15".
             */
            constructor() : this("rail", DrawableResources3.lib_sbb_train_right, DrawableResources3.ic_map_marker_train_red)
        }

        /**
         * Tram stop, laid out like Train, with a "tram_15" key alongside "tram" in the alternate
         * table.
         */
        @Parcelize
        data class Tram(
            override val mapLibreSubCategory: String,
            val nonMapIcon: Int,
            override val selectedMapIcon: Int,
        ): Station() {
            /**
             * Defaults to subcategory "tram", the tram icon and the red tram marker. The alternate
             * entries keep both drawables and change only the subcategory.
             */
            constructor() : this("tram", DrawableResources3.lib_sbb_tram_right, DrawableResources3.ic_map_marker_tram_red)
        }
    }
}
