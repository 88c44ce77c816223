/*
 * Maps a fixed set of icon names, as they appear in serialized data, to Int ids read from
 * DrawableIds4. Each enum constant holds one id in iconRes. Its @JsonNames annotation lists an
 * underscored and a dashed spelling that kotlinx.serialization accepts as alternative names when
 * it decodes JSON into this enum. dtoValue goes the other way and turns a constant into its
 * lower-case dashed string. The constants are built once, when the enum class is initialised, and
 * hold only their immutable iconRes, so no mutable state is shared between them.
 */
package ch.sbb.mobile.android.vnext.common.model.iconlib

import com.cyletec.DrawableIds4
import com.cyletec.SerializableEnum as EnumNameMatching
import kotlinx.serialization.json.JsonNames

@EnumNameMatching(ignoreCase = true)
enum class IconLibPlaces(val iconRes: Int) {
    @JsonNames("AEROPLANE_LEFT_TRANSPARENT", "AEROPLANE-LEFT-TRANSPARENT")
    AEROPLANE_LEFT_TRANSPARENT(DrawableIds4.lib_sbb_aeroplane_left_transparent),
    @JsonNames("AEROPLANE_RIGHT_TRANSPARENT", "AEROPLANE-RIGHT-TRANSPARENT")
    AEROPLANE_RIGHT_TRANSPARENT(DrawableIds4.lib_sbb_aeroplane_right_transparent),
    @JsonNames("ALARM_TRANSPARENT", "ALARM-TRANSPARENT")
    ALARM_TRANSPARENT(DrawableIds4.lib_sbb_alarm_transparent),
    /**
     * Every alias pair is derived the same way: the dashed form swaps each underscore for a dash,
     * so ALL_GENDER_TOILET_TRANSPARENT also accepts ALL-GENDER-TOILET-TRANSPARENT. When renaming,
     * change the constant, both aliases and the DrawableIds4 field together, or input that uses
     * the old spelling no longer decodes to it.
     */
    @JsonNames("ALL_GENDER_TOILET_TRANSPARENT", "ALL-GENDER-TOILET-TRANSPARENT")
    ALL_GENDER_TOILET_TRANSPARENT(DrawableIds4.lib_sbb_all_gender_toilet_transparent),
    @JsonNames("ALUMINIUM_RECYCLING_TRANSPARENT", "ALUMINIUM-RECYCLING-TRANSPARENT")
    ALUMINIUM_RECYCLING_TRANSPARENT(DrawableIds4.lib_sbb_aluminium_recycling_transparent),
    /**
     * Names here end in _TRANSPARENT or _SMALL, and the suffix is part of the name. An
     * ATM_TRANSPARENT would therefore be a separate constant with its own id, not another style of
     * ATM_SMALL.
     */
    @JsonNames("ATM_SMALL", "ATM-SMALL")
    ATM_SMALL(DrawableIds4.lib_sbb_atm_small),
    @JsonNames("AVATAR_POLICE_SMALL", "AVATAR-POLICE-SMALL")
    AVATAR_POLICE_SMALL(DrawableIds4.lib_sbb_avatar_police_small),
    @JsonNames("BALLOONS_SMALL", "BALLOONS-SMALL")
    BALLOONS_SMALL(DrawableIds4.lib_sbb_balloons_small),
    @JsonNames("BICYCLE_SMALL", "BICYCLE-SMALL")
    BICYCLE_SMALL(DrawableIds4.lib_sbb_bicycle_small),
    /**
     * Language variants are separate constants. The DE, FR and IT versions of the same left-hand
     * icon each have their own aliases and their own id, and nothing in this enum chooses among
     * them, so the caller has to pick the variant before it reaches this type.
     */
    @JsonNames("BIKE_HIRE_LEFT_DE_TRANSPARENT", "BIKE-HIRE-LEFT-DE-TRANSPARENT")
    BIKE_HIRE_LEFT_DE_TRANSPARENT(DrawableIds4.lib_sbb_bike_hire_left_de_transparent),
    @JsonNames("BIKE_HIRE_LEFT_FR_TRANSPARENT", "BIKE-HIRE-LEFT-FR-TRANSPARENT")
    BIKE_HIRE_LEFT_FR_TRANSPARENT(DrawableIds4.lib_sbb_bike_hire_left_fr_transparent),
    @JsonNames("BIKE_HIRE_LEFT_IT_TRANSPARENT", "BIKE-HIRE-LEFT-IT-TRANSPARENT")
    BIKE_HIRE_LEFT_IT_TRANSPARENT(DrawableIds4.lib_sbb_bike_hire_left_it_transparent),
    /**
     * The RIGHT group repeats the LEFT group above in the same DE, FR, IT order. Keeping the
     * groups aligned is only a convention, because each constant is looked up by its own name.
     */
    @JsonNames("BIKE_HIRE_RIGHT_DE_TRANSPARENT", "BIKE-HIRE-RIGHT-DE-TRANSPARENT")
    BIKE_HIRE_RIGHT_DE_TRANSPARENT(DrawableIds4.lib_sbb_bike_hire_right_de_transparent),
    @JsonNames("BIKE_HIRE_RIGHT_FR_TRANSPARENT", "BIKE-HIRE-RIGHT-FR-TRANSPARENT")
    BIKE_HIRE_RIGHT_FR_TRANSPARENT(DrawableIds4.lib_sbb_bike_hire_right_fr_transparent),
    @JsonNames("BIKE_HIRE_RIGHT_IT_TRANSPARENT", "BIKE-HIRE-RIGHT-IT-TRANSPARENT")
    BIKE_HIRE_RIGHT_IT_TRANSPARENT(DrawableIds4.lib_sbb_bike_hire_right_it_transparent),
    /**
     * LEFT and RIGHT are separate constants, not a direction flag. BIKE_LEFT_TRANSPARENT and
     * BIKE_RIGHT_TRANSPARENT decode from different strings and carry different ids.
     */
    @JsonNames("BIKE_LEFT_TRANSPARENT", "BIKE-LEFT-TRANSPARENT")
    BIKE_LEFT_TRANSPARENT(DrawableIds4.lib_sbb_bike_left_transparent),
    @JsonNames("BIKE_MICROSCOOTER_SMALL", "BIKE-MICROSCOOTER-SMALL")
    BIKE_MICROSCOOTER_SMALL(DrawableIds4.lib_sbb_bike_microscooter_small),
    /**
     * Names that share words are still distinct, because enum decoding matches the whole string.
     * BIKE-PROFILE-SIGN-PARKING-SMALL resolves only to this constant and never falls back to
     * BICYCLE_SMALL or SIGN_PARKING_SMALL.
     */
    @JsonNames("BIKE_PROFILE_SIGN_PARKING_SMALL", "BIKE-PROFILE-SIGN-PARKING-SMALL")
    BIKE_PROFILE_SIGN_PARKING_SMALL(DrawableIds4.lib_sbb_bike_profile_sign_parking_small),
    @JsonNames("BIKE_RIGHT_TRANSPARENT", "BIKE-RIGHT-TRANSPARENT")
    BIKE_RIGHT_TRANSPARENT(DrawableIds4.lib_sbb_bike_right_transparent),
    @JsonNames("BUS_LEFT_TRANSPARENT", "BUS-LEFT-TRANSPARENT")
    BUS_LEFT_TRANSPARENT(DrawableIds4.lib_sbb_bus_left_transparent),
    @JsonNames("BUS_RIGHT_TRANSPARENT", "BUS-RIGHT-TRANSPARENT")
    BUS_RIGHT_TRANSPARENT(DrawableIds4.lib_sbb_bus_right_transparent),
    /**
     * BUS_SMALL and BUS_TRAIN_SMALL are different constants with different ids. Word order inside
     * a name also matters, so TRAIN-BUS-SMALL matches nothing here.
     */
    @JsonNames("BUS_SMALL", "BUS-SMALL")
    BUS_SMALL(DrawableIds4.lib_sbb_bus_small),
    @JsonNames("BUS_TRAIN_SMALL", "BUS-TRAIN-SMALL")
    BUS_TRAIN_SMALL(DrawableIds4.lib_sbb_bus_train_small),
    @JsonNames("CABLEWAY_LEFT_TRANSPARENT", "CABLEWAY-LEFT-TRANSPARENT")
    CABLEWAY_LEFT_TRANSPARENT(DrawableIds4.lib_sbb_cableway_left_transparent),
    @JsonNames("CABLEWAY_RIGHT_TRANSPARENT", "CABLEWAY-RIGHT-TRANSPARENT")
    CABLEWAY_RIGHT_TRANSPARENT(DrawableIds4.lib_sbb_cableway_right_transparent),
    @JsonNames("CAMERA_SMALL", "CAMERA-SMALL")
    CAMERA_SMALL(DrawableIds4.lib_sbb_camera_small),
    @JsonNames("CAR_FERRY_LEFT_TRANSPARENT", "CAR-FERRY-LEFT-TRANSPARENT")
    CAR_FERRY_LEFT_TRANSPARENT(DrawableIds4.lib_sbb_car_ferry_left_transparent),
    @JsonNames("CAR_FERRY_RIGHT_TRANSPARENT", "CAR-FERRY-RIGHT-TRANSPARENT")
    CAR_FERRY_RIGHT_TRANSPARENT(DrawableIds4.lib_sbb_car_ferry_right_transparent),
    @JsonNames("CAR_HIRE_LEFT_DE_TRANSPARENT", "CAR-HIRE-LEFT-DE-TRANSPARENT")
    CAR_HIRE_LEFT_DE_TRANSPARENT(DrawableIds4.lib_sbb_car_hire_left_de_transparent),
    @JsonNames("CAR_HIRE_LEFT_FR_TRANSPARENT", "CAR-HIRE-LEFT-FR-TRANSPARENT")
    CAR_HIRE_LEFT_FR_TRANSPARENT(DrawableIds4.lib_sbb_car_hire_left_fr_transparent),
    @JsonNames("CAR_HIRE_LEFT_IT_TRANSPARENT", "CAR-HIRE-LEFT-IT-TRANSPARENT")
    CAR_HIRE_LEFT_IT_TRANSPARENT(DrawableIds4.lib_sbb_car_hire_left_it_transparent),
    @JsonNames("CAR_HIRE_RIGHT_DE_TRANSPARENT", "CAR-HIRE-RIGHT-DE-TRANSPARENT")
    CAR_HIRE_RIGHT_DE_TRANSPARENT(DrawableIds4.lib_sbb_car_hire_right_de_transparent),
    @JsonNames("CAR_HIRE_RIGHT_FR_TRANSPARENT", "CAR-HIRE-RIGHT-FR-TRANSPARENT")
    CAR_HIRE_RIGHT_FR_TRANSPARENT(DrawableIds4.lib_sbb_car_hire_right_fr_transparent),
    @JsonNames("CAR_HIRE_RIGHT_IT_TRANSPARENT", "CAR-HIRE-RIGHT-IT-TRANSPARENT")
    CAR_HIRE_RIGHT_IT_TRANSPARENT(DrawableIds4.lib_sbb_car_hire_right_it_transparent),
    @JsonNames("CAR_LEFT_TRANSPARENT", "CAR-LEFT-TRANSPARENT")
    CAR_LEFT_TRANSPARENT(DrawableIds4.lib_sbb_car_left_transparent),
    /**
     * CAR_PROFILE_SIGN_PARKING_SMALL and CAR_PROFILE_SMALL differ only by inserted words, yet they
     * decode from different strings and read different DrawableIds4 fields.
     */
    @JsonNames("CAR_PROFILE_SIGN_PARKING_SMALL", "CAR-PROFILE-SIGN-PARKING-SMALL")
    CAR_PROFILE_SIGN_PARKING_SMALL(DrawableIds4.lib_sbb_car_profile_sign_parking_small),
    @JsonNames("CAR_PROFILE_SMALL", "CAR-PROFILE-SMALL")
    CAR_PROFILE_SMALL(DrawableIds4.lib_sbb_car_profile_small),
    @JsonNames("CAR_RIGHT_TRANSPARENT", "CAR-RIGHT-TRANSPARENT")
    CAR_RIGHT_TRANSPARENT(DrawableIds4.lib_sbb_car_right_transparent),
    @JsonNames("CAR_SHARING_LEFT_TRANSPARENT", "CAR-SHARING-LEFT-TRANSPARENT")
    CAR_SHARING_LEFT_TRANSPARENT(DrawableIds4.lib_sbb_car_sharing_left_transparent),
    @JsonNames("CAR_SHARING_RIGHT_TRANSPARENT", "CAR-SHARING-RIGHT-TRANSPARENT")
    CAR_SHARING_RIGHT_TRANSPARENT(DrawableIds4.lib_sbb_car_sharing_right_transparent),
    /**
     * Declaration order fixes each constant's ordinal and the order of values() and entries.
     * Inserting a constant in the middle shifts the ordinal of every constant after it, while
     * lookups by name, iconRes or dtoValue stay unaffected.
     */
    @JsonNames("CAR_TRAIN_LEFT_TRANSPARENT", "CAR-TRAIN-LEFT-TRANSPARENT")
    CAR_TRAIN_LEFT_TRANSPARENT(DrawableIds4.lib_sbb_car_train_left_transparent),
    @JsonNames("CAR_TRAIN_RIGHT_TRANSPARENT", "CAR-TRAIN-RIGHT-TRANSPARENT")
    CAR_TRAIN_RIGHT_TRANSPARENT(DrawableIds4.lib_sbb_car_train_right_transparent),
    @JsonNames("CHAIR_LIFT_LEFT_TRANSPARENT", "CHAIR-LIFT-LEFT-TRANSPARENT")
    CHAIR_LIFT_LEFT_TRANSPARENT(DrawableIds4.lib_sbb_chair_lift_left_transparent),
    @JsonNames("CHAIR_LIFT_RIGHT_TRANSPARENT", "CHAIR-LIFT-RIGHT-TRANSPARENT")
    CHAIR_LIFT_RIGHT_TRANSPARENT(DrawableIds4.lib_sbb_chair_lift_right_transparent),
    @JsonNames("CHANGING_TABLE_TRANSPARENT", "CHANGING-TABLE-TRANSPARENT")
    CHANGING_TABLE_TRANSPARENT(DrawableIds4.lib_sbb_changing_table_transparent),
    @JsonNames("CIRCLE_INFORMATION_SMALL", "CIRCLE-INFORMATION-SMALL")
    CIRCLE_INFORMATION_SMALL(DrawableIds4.lib_sbb_circle_information_small),
    @JsonNames("CIRCLE_PLUS_SMALL", "CIRCLE-PLUS-SMALL")
    CIRCLE_PLUS_SMALL(DrawableIds4.lib_sbb_circle_plus_small),
    @JsonNames("CLAPPERBOARD_SMALL", "CLAPPERBOARD-SMALL")
    CLAPPERBOARD_SMALL(DrawableIds4.lib_sbb_clapperboard_small),
    @JsonNames("CLEANING_ROOM_TRANSPARENT", "CLEANING-ROOM-TRANSPARENT")
    CLEANING_ROOM_TRANSPARENT(DrawableIds4.lib_sbb_cleaning_room_transparent),
    @JsonNames("COG_RAILWAY_LEFT_TRANSPARENT", "COG-RAILWAY-LEFT-TRANSPARENT")
    COG_RAILWAY_LEFT_TRANSPARENT(DrawableIds4.lib_sbb_cog_railway_left_transparent),
    @JsonNames("COG_RAILWAY_RIGHT_TRANSPARENT", "COG-RAILWAY-RIGHT-TRANSPARENT")
    COG_RAILWAY_RIGHT_TRANSPARENT(DrawableIds4.lib_sbb_cog_railway_right_transparent),
    @JsonNames("COINS_SMALL", "COINS-SMALL")
    COINS_SMALL(DrawableIds4.lib_sbb_coins_small),
    @JsonNames("CUP_HOT_SMALL", "CUP-HOT-SMALL")
    CUP_HOT_SMALL(DrawableIds4.lib_sbb_cup_hot_small),
    @JsonNames("CUTLERY_SMALL", "CUTLERY-SMALL")
    CUTLERY_SMALL(DrawableIds4.lib_sbb_cutlery_small),
    /**
     * dtoValue replaces every underscore, not just the first, before lower-casing.
     * DISPOSAL_OF_SANITARY_PRODUCTS_TRANSPARENT becomes disposal-of-sanitary-products-transparent,
     * the same length as the constant name.
     */
    @JsonNames("DISPOSAL_OF_SANITARY_PRODUCTS_TRANSPARENT", "DISPOSAL-OF-SANITARY-PRODUCTS-TRANSPARENT")
    DISPOSAL_OF_SANITARY_PRODUCTS_TRANSPARENT(DrawableIds4.lib_sbb_disposal_of_sanitary_products_transparent),
    @JsonNames("DISPOSAL_OF_SYRINGES_TRANSPARENT", "DISPOSAL-OF-SYRINGES-TRANSPARENT")
    DISPOSAL_OF_SYRINGES_TRANSPARENT(DrawableIds4.lib_sbb_disposal_of_syringes_transparent),
    @JsonNames("DOORWAY_DOUBLE_DOORS_TRANSPARENT", "DOORWAY-DOUBLE-DOORS-TRANSPARENT")
    DOORWAY_DOUBLE_DOORS_TRANSPARENT(DrawableIds4.lib_sbb_doorway_double_doors_transparent),
    @JsonNames("DOORWAY_TRANSPARENT", "DOORWAY-TRANSPARENT")
    DOORWAY_TRANSPARENT(DrawableIds4.lib_sbb_doorway_transparent),
    @JsonNames("DRINKING_WATER_TRANSPARENT", "DRINKING-WATER-TRANSPARENT")
    DRINKING_WATER_TRANSPARENT(DrawableIds4.lib_sbb_drinking_water_transparent),
    @JsonNames("ELEPHANT_SMALL", "ELEPHANT-SMALL")
    ELEPHANT_SMALL(DrawableIds4.lib_sbb_elephant_small),
    @JsonNames("ENVELOPE_SMALL", "ENVELOPE-SMALL")
    ENVELOPE_SMALL(DrawableIds4.lib_sbb_envelope_small),
    /**
     * Escalator, ramp and stairs icons each come as four constants, up or down crossed with left
     * or right. The vertical word always comes first, so ESCALATOR-DOWN-LEFT-TRANSPARENT decodes
     * but ESCALATOR-LEFT-DOWN-TRANSPARENT matches nothing.
     */
    @JsonNames("ESCALATOR_DOWN_LEFT_TRANSPARENT", "ESCALATOR-DOWN-LEFT-TRANSPARENT")
    ESCALATOR_DOWN_LEFT_TRANSPARENT(DrawableIds4.lib_sbb_escalator_down_left_transparent),
    @JsonNames("ESCALATOR_DOWN_RIGHT_TRANSPARENT", "ESCALATOR-DOWN-RIGHT-TRANSPARENT")
    ESCALATOR_DOWN_RIGHT_TRANSPARENT(DrawableIds4.lib_sbb_escalator_down_right_transparent),
    @JsonNames("ESCALATOR_UP_LEFT_TRANSPARENT", "ESCALATOR-UP-LEFT-TRANSPARENT")
    ESCALATOR_UP_LEFT_TRANSPARENT(DrawableIds4.lib_sbb_escalator_up_left_transparent),
    @JsonNames("ESCALATOR_UP_RIGHT_TRANSPARENT", "ESCALATOR-UP-RIGHT-TRANSPARENT")
    ESCALATOR_UP_RIGHT_TRANSPARENT(DrawableIds4.lib_sbb_escalator_up_right_transparent),
    @JsonNames("FUNICULAR_RAILWAY_LEFT_TRANSPARENT", "FUNICULAR-RAILWAY-LEFT-TRANSPARENT")
    FUNICULAR_RAILWAY_LEFT_TRANSPARENT(DrawableIds4.lib_sbb_funicular_railway_left_transparent),
    @JsonNames("FUNICULAR_RAILWAY_RIGHT_TRANSPARENT", "FUNICULAR-RAILWAY-RIGHT-TRANSPARENT")
    FUNICULAR_RAILWAY_RIGHT_TRANSPARENT(DrawableIds4.lib_sbb_funicular_railway_right_transparent),
    @JsonNames("GENTS_TOILETS_TRANSPARENT", "GENTS-TOILETS-TRANSPARENT")
    GENTS_TOILETS_TRANSPARENT(DrawableIds4.lib_sbb_gents_toilets_transparent),
    @JsonNames("GLASS_COCKTAIL_SMALL", "GLASS-COCKTAIL-SMALL")
    GLASS_COCKTAIL_SMALL(DrawableIds4.lib_sbb_glass_cocktail_small),
    @JsonNames("GLASS_RECYCLING_TRANSPARENT", "GLASS-RECYCLING-TRANSPARENT")
    GLASS_RECYCLING_TRANSPARENT(DrawableIds4.lib_sbb_glass_recycling_transparent),
    @JsonNames("GONDOLA_LIFT_LEFT_TRANSPARENT", "GONDOLA-LIFT-LEFT-TRANSPARENT")
    GONDOLA_LIFT_LEFT_TRANSPARENT(DrawableIds4.lib_sbb_gondola_lift_left_transparent),
    @JsonNames("GONDOLA_LIFT_RIGHT_TRANSPARENT", "GONDOLA-LIFT-RIGHT-TRANSPARENT")
    GONDOLA_LIFT_RIGHT_TRANSPARENT(DrawableIds4.lib_sbb_gondola_lift_right_transparent),
    @JsonNames("HAND_DRYER_TRANSPARENT", "HAND-DRYER-TRANSPARENT")
    HAND_DRYER_TRANSPARENT(DrawableIds4.lib_sbb_hand_dryer_transparent),
    @JsonNames("HAND_SANITIZER_TRANSPARENT", "HAND-SANITIZER-TRANSPARENT")
    HAND_SANITIZER_TRANSPARENT(DrawableIds4.lib_sbb_hand_sanitizer_transparent),
    /**
     * The lib_sbb_ prefix goes in front of the whole lower-case name even when the name already
     * contains sbb, so this entry reads lib_sbb_hand_sbb_small.
     */
    @JsonNames("HAND_SBB_SMALL", "HAND-SBB-SMALL")
    HAND_SBB_SMALL(DrawableIds4.lib_sbb_hand_sbb_small),
    @JsonNames("HAND_TOWELS_TRANSPARENT", "HAND-TOWELS-TRANSPARENT")
    HAND_TOWELS_TRANSPARENT(DrawableIds4.lib_sbb_hand_towels_transparent),
    @JsonNames("JETTY_LEFT_TRANSPARENT", "JETTY-LEFT-TRANSPARENT")
    JETTY_LEFT_TRANSPARENT(DrawableIds4.lib_sbb_jetty_left_transparent),
    @JsonNames("JETTY_RIGHT_TRANSPARENT", "JETTY-RIGHT-TRANSPARENT")
    JETTY_RIGHT_TRANSPARENT(DrawableIds4.lib_sbb_jetty_right_transparent),
    @JsonNames("LADIES_TOILETS_TRANSPARENT", "LADIES-TOILETS-TRANSPARENT")
    LADIES_TOILETS_TRANSPARENT(DrawableIds4.lib_sbb_ladies_toilets_transparent),
    @JsonNames("LIFT_TRANSPARENT", "LIFT-TRANSPARENT")
    LIFT_TRANSPARENT(DrawableIds4.lib_sbb_lift_transparent),
    @JsonNames("LIGHT_TRANSPARENT", "LIGHT-TRANSPARENT")
    LIGHT_TRANSPARENT(DrawableIds4.lib_sbb_light_transparent),
    @JsonNames("LOADING_RAMP_FOR_LORRIES_LEFT_TRANSPARENT", "LOADING-RAMP-FOR-LORRIES-LEFT-TRANSPARENT")
    LOADING_RAMP_FOR_LORRIES_LEFT_TRANSPARENT(DrawableIds4.lib_sbb_loading_ramp_for_lorries_left_transparent),
    @JsonNames("LOADING_RAMP_FOR_LORRIES_RIGHT_TRANSPARENT", "LOADING-RAMP-FOR-LORRIES-RIGHT-TRANSPARENT")
    LOADING_RAMP_FOR_LORRIES_RIGHT_TRANSPARENT(DrawableIds4.lib_sbb_loading_ramp_for_lorries_right_transparent),
    @JsonNames("LOCATION_PIN_SMALL", "LOCATION-PIN-SMALL")
    LOCATION_PIN_SMALL(DrawableIds4.lib_sbb_location_pin_small),
    @JsonNames("LOCKER_SMALL", "LOCKER-SMALL")
    LOCKER_SMALL(DrawableIds4.lib_sbb_locker_small),
    @JsonNames("MEDICAL_FACILITY_SMALL", "MEDICAL-FACILITY-SMALL")
    MEDICAL_FACILITY_SMALL(DrawableIds4.lib_sbb_medical_facility_small),
    @JsonNames("MEETING_POINT_SMALL", "MEETING-POINT-SMALL")
    MEETING_POINT_SMALL(DrawableIds4.lib_sbb_meeting_point_small),
    /**
     * Metro icons follow the same layout as the bike and car hire groups: three language variants
     * for each side, each with its own aliases and id.
     */
    @JsonNames("METRO_LEFT_DE_TRANSPARENT", "METRO-LEFT-DE-TRANSPARENT")
    METRO_LEFT_DE_TRANSPARENT(DrawableIds4.lib_sbb_metro_left_de_transparent),
    @JsonNames("METRO_LEFT_FR_TRANSPARENT", "METRO-LEFT-FR-TRANSPARENT")
    METRO_LEFT_FR_TRANSPARENT(DrawableIds4.lib_sbb_metro_left_fr_transparent),
    @JsonNames("METRO_LEFT_IT_TRANSPARENT", "METRO-LEFT-IT-TRANSPARENT")
    METRO_LEFT_IT_TRANSPARENT(DrawableIds4.lib_sbb_metro_left_it_transparent),
    @JsonNames("METRO_RIGHT_DE_TRANSPARENT", "METRO-RIGHT-DE-TRANSPARENT")
    METRO_RIGHT_DE_TRANSPARENT(DrawableIds4.lib_sbb_metro_right_de_transparent),
    @JsonNames("METRO_RIGHT_FR_TRANSPARENT", "METRO-RIGHT-FR-TRANSPARENT")
    METRO_RIGHT_FR_TRANSPARENT(DrawableIds4.lib_sbb_metro_right_fr_transparent),
    @JsonNames("METRO_RIGHT_IT_TRANSPARENT", "METRO-RIGHT-IT-TRANSPARENT")
    METRO_RIGHT_IT_TRANSPARENT(DrawableIds4.lib_sbb_metro_right_it_transparent),
    @JsonNames("MONEY_EXCHANGE_SMALL", "MONEY-EXCHANGE-SMALL")
    MONEY_EXCHANGE_SMALL(DrawableIds4.lib_sbb_money_exchange_small),
    @JsonNames("MOTORCYCLE_LEFT_TRANSPARENT", "MOTORCYCLE-LEFT-TRANSPARENT")
    MOTORCYCLE_LEFT_TRANSPARENT(DrawableIds4.lib_sbb_motorcycle_left_transparent),
    @JsonNames("MOTORCYCLE_RIGHT_TRANSPARENT", "MOTORCYCLE-RIGHT-TRANSPARENT")
    MOTORCYCLE_RIGHT_TRANSPARENT(DrawableIds4.lib_sbb_motorcycle_right_transparent),
    @JsonNames("MUSEUM_SMALL", "MUSEUM-SMALL")
    MUSEUM_SMALL(DrawableIds4.lib_sbb_museum_small),
    @JsonNames("MUSIC_ROCK_HAND_GESTURE_SMALL", "MUSIC-ROCK-HAND-GESTURE-SMALL")
    MUSIC_ROCK_HAND_GESTURE_SMALL(DrawableIds4.lib_sbb_music_rock_hand_gesture_small),
    /**
     * NOT_DRINKING_WATER_TRANSPARENT and DRINKING_WATER_TRANSPARENT are unrelated constants. The
     * negation lives only in the name and its id, and no code here links the two.
     */
    @JsonNames("NOT_DRINKING_WATER_TRANSPARENT", "NOT-DRINKING-WATER-TRANSPARENT")
    NOT_DRINKING_WATER_TRANSPARENT(DrawableIds4.lib_sbb_not_drinking_water_transparent),
    @JsonNames("PAPER_CLIP_SMALL", "PAPER-CLIP-SMALL")
    PAPER_CLIP_SMALL(DrawableIds4.lib_sbb_paper_clip_small),
    @JsonNames("PAPER_RECYCLING_TRANSPARENT", "PAPER-RECYCLING-TRANSPARENT")
    PAPER_RECYCLING_TRANSPARENT(DrawableIds4.lib_sbb_paper_recycling_transparent),
    @JsonNames("PARK_AND_RAIL_SMALL", "PARK-AND-RAIL-SMALL")
    PARK_AND_RAIL_SMALL(DrawableIds4.lib_sbb_park_and_rail_small),
    @JsonNames("PARLIAMENT_SMALL", "PARLIAMENT-SMALL")
    PARLIAMENT_SMALL(DrawableIds4.lib_sbb_parliament_small),
    @JsonNames("PEDAL_BIN_TRANSPARENT", "PEDAL-BIN-TRANSPARENT")
    PEDAL_BIN_TRANSPARENT(DrawableIds4.lib_sbb_pedal_bin_transparent),
    /**
     * dtoValue lower-cases with Kotlin's lowercase(), which uses the invariant locale. The result
     * for this entry, pet-bottle-recycling-transparent, is therefore the same whatever language
     * the device is set to.
     */
    @JsonNames("PET_BOTTLE_RECYCLING_TRANSPARENT", "PET-BOTTLE-RECYCLING-TRANSPARENT")
    PET_BOTTLE_RECYCLING_TRANSPARENT(DrawableIds4.lib_sbb_pet_bottle_recycling_transparent),
    @JsonNames("PETROL_STATION_SMALL", "PETROL-STATION-SMALL")
    PETROL_STATION_SMALL(DrawableIds4.lib_sbb_petrol_station_small),
    @JsonNames("RAMP_DOWN_LEFT_TRANSPARENT", "RAMP-DOWN-LEFT-TRANSPARENT")
    RAMP_DOWN_LEFT_TRANSPARENT(DrawableIds4.lib_sbb_ramp_down_left_transparent),
    @JsonNames("RAMP_DOWN_RIGHT_TRANSPARENT", "RAMP-DOWN-RIGHT-TRANSPARENT")
    RAMP_DOWN_RIGHT_TRANSPARENT(DrawableIds4.lib_sbb_ramp_down_right_transparent),
    @JsonNames("RAMP_UP_LEFT_TRANSPARENT", "RAMP-UP-LEFT-TRANSPARENT")
    RAMP_UP_LEFT_TRANSPARENT(DrawableIds4.lib_sbb_ramp_up_left_transparent),
    @JsonNames("RAMP_UP_RIGHT_TRANSPARENT", "RAMP-UP-RIGHT-TRANSPARENT")
    RAMP_UP_RIGHT_TRANSPARENT(DrawableIds4.lib_sbb_ramp_up_right_transparent),
    @JsonNames("REMOTE_BUS_LEFT_TRANSPARENT", "REMOTE-BUS-LEFT-TRANSPARENT")
    REMOTE_BUS_LEFT_TRANSPARENT(DrawableIds4.lib_sbb_remote_bus_left_transparent),
    @JsonNames("REMOTE_BUS_RIGHT_TRANSPARENT", "REMOTE-BUS-RIGHT-TRANSPARENT")
    REMOTE_BUS_RIGHT_TRANSPARENT(DrawableIds4.lib_sbb_remote_bus_right_transparent),
    @JsonNames("RESIDUAL_WASTE_TRANSPARENT", "RESIDUAL-WASTE-TRANSPARENT")
    RESIDUAL_WASTE_TRANSPARENT(DrawableIds4.lib_sbb_residual_waste_transparent),
    @JsonNames("ROOF_BED_SMALL", "ROOF-BED-SMALL")
    ROOF_BED_SMALL(DrawableIds4.lib_sbb_roof_bed_small),
    @JsonNames("RUNNING_SHOE_SMALL", "RUNNING-SHOE-SMALL")
    RUNNING_SHOE_SMALL(DrawableIds4.lib_sbb_running_shoe_small),
    @JsonNames("SCOOTER_PROFILE_SIGN_PARKING_SMALL", "SCOOTER-PROFILE-SIGN-PARKING-SMALL")
    SCOOTER_PROFILE_SIGN_PARKING_SMALL(DrawableIds4.lib_sbb_scooter_profile_sign_parking_small),
    @JsonNames("SHOPPING_BAG_SMALL", "SHOPPING-BAG-SMALL")
    SHOPPING_BAG_SMALL(DrawableIds4.lib_sbb_shopping_bag_small),
    @JsonNames("SHOWERS_TRANSPARENT", "SHOWERS-TRANSPARENT")
    SHOWERS_TRANSPARENT(DrawableIds4.lib_sbb_showers_transparent),
    @JsonNames("SIGN_PARKING_SMALL", "SIGN-PARKING-SMALL")
    SIGN_PARKING_SMALL(DrawableIds4.lib_sbb_sign_parking_small),
    @JsonNames("SKI_LIFT_LEFT_TRANSPARENT", "SKI-LIFT-LEFT-TRANSPARENT")
    SKI_LIFT_LEFT_TRANSPARENT(DrawableIds4.lib_sbb_ski_lift_left_transparent),
    @JsonNames("SKI_LIFT_RIGHT_TRANSPARENT", "SKI-LIFT-RIGHT-TRANSPARENT")
    SKI_LIFT_RIGHT_TRANSPARENT(DrawableIds4.lib_sbb_ski_lift_right_transparent),
    @JsonNames("SLEDGE_SNOWSHOE_SMALL", "SLEDGE-SNOWSHOE-SMALL")
    SLEDGE_SNOWSHOE_SMALL(DrawableIds4.lib_sbb_sledge_snowshoe_small),
    @JsonNames("SOAP_TRANSPARENT", "SOAP-TRANSPARENT")
    SOAP_TRANSPARENT(DrawableIds4.lib_sbb_soap_transparent),
    @JsonNames("SOCCER_BALL_SMALL", "SOCCER-BALL-SMALL")
    SOCCER_BALL_SMALL(DrawableIds4.lib_sbb_soccer_ball_small),
    @JsonNames("STAIRS_DOWN_LEFT_TRANSPARENT", "STAIRS-DOWN-LEFT-TRANSPARENT")
    STAIRS_DOWN_LEFT_TRANSPARENT(DrawableIds4.lib_sbb_stairs_down_left_transparent),
    @JsonNames("STAIRS_DOWN_RIGHT_TRANSPARENT", "STAIRS-DOWN-RIGHT-TRANSPARENT")
    STAIRS_DOWN_RIGHT_TRANSPARENT(DrawableIds4.lib_sbb_stairs_down_right_transparent),
    @JsonNames("STAIRS_UP_LEFT_TRANSPARENT", "STAIRS-UP-LEFT-TRANSPARENT")
    STAIRS_UP_LEFT_TRANSPARENT(DrawableIds4.lib_sbb_stairs_up_left_transparent),
    @JsonNames("STAIRS_UP_RIGHT_TRANSPARENT", "STAIRS-UP-RIGHT-TRANSPARENT")
    STAIRS_UP_RIGHT_TRANSPARENT(DrawableIds4.lib_sbb_stairs_up_right_transparent),
    /**
     * SUITCASE_QUESTION_MARK_SMALL and SUITCASE_SMALL are separate entries. Input spelled
     * SUITCASE-SMALL always resolves to the plain one.
     */
    @JsonNames("SUITCASE_QUESTION_MARK_SMALL", "SUITCASE-QUESTION-MARK-SMALL")
    SUITCASE_QUESTION_MARK_SMALL(DrawableIds4.lib_sbb_suitcase_question_mark_small),
    @JsonNames("SUITCASE_SMALL", "SUITCASE-SMALL")
    SUITCASE_SMALL(DrawableIds4.lib_sbb_suitcase_small),
    @JsonNames("TAXI_LEFT_TRANSPARENT", "TAXI-LEFT-TRANSPARENT")
    TAXI_LEFT_TRANSPARENT(DrawableIds4.lib_sbb_taxi_left_transparent),
    @JsonNames("TAXI_PROFILE_SMALL", "TAXI-PROFILE-SMALL")
    TAXI_PROFILE_SMALL(DrawableIds4.lib_sbb_taxi_profile_small),
    @JsonNames("TAXI_RIGHT_TRANSPARENT", "TAXI-RIGHT-TRANSPARENT")
    TAXI_RIGHT_TRANSPARENT(DrawableIds4.lib_sbb_taxi_right_transparent),
    @JsonNames("TICKET_MACHINE_SMALL", "TICKET-MACHINE-SMALL")
    TICKET_MACHINE_SMALL(DrawableIds4.lib_sbb_ticket_machine_small),
    /**
     * TICKET_MACHINE_SMALL uses the singular and TICKETS_CLASS_SMALL the plural. Each spelling
     * must match exactly, so TICKET-CLASS-SMALL finds no constant.
     */
    @JsonNames("TICKETS_CLASS_SMALL", "TICKETS-CLASS-SMALL")
    TICKETS_CLASS_SMALL(DrawableIds4.lib_sbb_tickets_class_small),
    @JsonNames("TOILET_SEAT_CLEANER_TRANSPARENT", "TOILET-SEAT-CLEANER-TRANSPARENT")
    TOILET_SEAT_CLEANER_TRANSPARENT(DrawableIds4.lib_sbb_toilet_seat_cleaner_transparent),
    /**
     * Singular and plural belong to the name: TOILET_SMALL and TOILETS_TRANSPARENT exist, but
     * TOILET-TRANSPARENT and TOILETS-SMALL match no constant.
     */
    @JsonNames("TOILET_SMALL", "TOILET-SMALL")
    TOILET_SMALL(DrawableIds4.lib_sbb_toilet_small),
    @JsonNames("TOILETS_TRANSPARENT", "TOILETS-TRANSPARENT")
    TOILETS_TRANSPARENT(DrawableIds4.lib_sbb_toilets_transparent),
    @JsonNames("TRAIN_LEFT_TRANSPARENT", "TRAIN-LEFT-TRANSPARENT")
    TRAIN_LEFT_TRANSPARENT(DrawableIds4.lib_sbb_train_left_transparent),
    @JsonNames("TRAIN_RIGHT_TRANSPARENT", "TRAIN-RIGHT-TRANSPARENT")
    TRAIN_RIGHT_TRANSPARENT(DrawableIds4.lib_sbb_train_right_transparent),
    @JsonNames("TRAM_LEFT_TRANSPARENT", "TRAM-LEFT-TRANSPARENT")
    TRAM_LEFT_TRANSPARENT(DrawableIds4.lib_sbb_tram_left_transparent),
    @JsonNames("TRAM_RIGHT_TRANSPARENT", "TRAM-RIGHT-TRANSPARENT")
    TRAM_RIGHT_TRANSPARENT(DrawableIds4.lib_sbb_tram_right_transparent),
    @JsonNames("TREE_SMALL", "TREE-SMALL")
    TREE_SMALL(DrawableIds4.lib_sbb_tree_small),
    @JsonNames("TRUCK_LEFT_TRANSPARENT", "TRUCK-LEFT-TRANSPARENT")
    TRUCK_LEFT_TRANSPARENT(DrawableIds4.lib_sbb_truck_left_transparent),
    @JsonNames("TRUCK_RIGHT_TRANSPARENT", "TRUCK-RIGHT-TRANSPARENT")
    TRUCK_RIGHT_TRANSPARENT(DrawableIds4.lib_sbb_truck_right_transparent),
    @JsonNames("URINAL_TRANSPARENT", "URINAL-TRANSPARENT")
    URINAL_TRANSPARENT(DrawableIds4.lib_sbb_urinal_transparent),
    @JsonNames("USER_HAT_SMALL", "USER-HAT-SMALL")
    USER_HAT_SMALL(DrawableIds4.lib_sbb_user_hat_small),
    @JsonNames("WAITING_ROOM_SMALL", "WAITING-ROOM-SMALL")
    WAITING_ROOM_SMALL(DrawableIds4.lib_sbb_waiting_room_small),
    @JsonNames("WAVES_LADDER_SMALL", "WAVES-LADDER-SMALL")
    WAVES_LADDER_SMALL(DrawableIds4.lib_sbb_waves_ladder_small),
    /**
     * The semicolon ends the entry list because the class body declares dtoValue after it, so a
     * new last entry must take the semicolon over. dtoValue does an exact swap of every underscore
     * for a dash and then calls lowercase(). WC_WITH_SUPPORT_AIDS_TRANSPARENT becomes
     * wc-with-support-aids-transparent, which differs from the dashed alias
     * WC-WITH-SUPPORT-AIDS-TRANSPARENT only in case.
     */
    @JsonNames("WC_WITH_SUPPORT_AIDS_TRANSPARENT", "WC-WITH-SUPPORT-AIDS-TRANSPARENT")
    WC_WITH_SUPPORT_AIDS_TRANSPARENT(DrawableIds4.lib_sbb_wc_with_support_aids_transparent);

    // Constant name in lower case with dashes instead of underscores.
    fun dtoValue(): String = this.name.replace("_", "-", false).lowercase()
}
