/*
 * Holds one enum whose constants each carry an Int taken from DrawableIds when the enum class is
 * initialised, so every later read of iconRes returns a fixed value. Text coming in is matched to
 * a constant through its name or the alternative spellings in its JsonNames annotation when
 * decoded with kotlinx.serialization's Json. dtoValue() turns a constant back into text in
 * lowercase, hyphen-separated form. The enum holds no mutable state, and its members can be called
 * in any order.
 */
package ch.sbb.mobile.android.vnext.common.model.iconlib

import com.cyletec.SerializableEnum as CaseInsensitive
import com.cyletec.DrawableResources2 as DrawableIds
import kotlinx.serialization.json.JsonNames

/**
 * Maps each icon name to its drawable resource id, held in iconRes. dtoValue() is built from the
 * constant name alone, so renaming a constant changes the string it returns. The hyphenated name
 * in its JsonNames needs the same rename to stay in step.
 */
@CaseInsensitive
enum class IconLibTransport(val iconRes: Int) {
    /**
     * JsonNames lists alternative names that kotlinx.serialization's Json accepts for this entry
     * when decoding, with useAlternativeNames left at its default of true, so both the underscore
     * form and the hyphen form resolve to AEROPLANE_LEFT. It does not change the name written when
     * encoding. Each entry below follows the same pattern, its hyphen form being the constant name
     * with every underscore swapped for a hyphen.
     */
    @JsonNames(names = arrayOf("AEROPLANE_LEFT", "AEROPLANE-LEFT"))
    AEROPLANE_LEFT(DrawableIds.lib_sbb_aeroplane_left),

    @JsonNames(names = arrayOf("AEROPLANE_RIGHT", "AEROPLANE-RIGHT"))
    AEROPLANE_RIGHT(DrawableIds.lib_sbb_aeroplane_right),

    /**
     * ALARM has no underscore, so its hyphen form is the same string and the array holds one name
     * twice; the same holds for DOORWAY, LIFT, LIGHT, SHOWERS, SOAP, TOILETS and URINAL. For these
     * one-word constants dtoValue() only lowercases, giving for example "alarm".
     */
    @JsonNames(names = arrayOf("ALARM", "ALARM"))
    ALARM(DrawableIds.lib_sbb_alarm),

    @JsonNames(names = arrayOf("ALL_GENDER_TOILET", "ALL-GENDER-TOILET"))
    ALL_GENDER_TOILET(DrawableIds.lib_sbb_all_gender_toilet),

    @JsonNames(names = arrayOf("ALUMINIUM_RECYCLING", "ALUMINIUM-RECYCLING"))
    ALUMINIUM_RECYCLING(DrawableIds.lib_sbb_aluminium_recycling),

    /**
     * Hire icons come as six constants per mode, one for each side combined with each of the
     * suffixes _DE, _FR and _IT, and each is bound to its own drawable. The suffix passes through
     * dtoValue() too, so BIKE_HIRE_LEFT_DE yields "bike-hire-left-de".
     */
    @JsonNames(names = arrayOf("BIKE_HIRE_LEFT_DE", "BIKE-HIRE-LEFT-DE"))
    BIKE_HIRE_LEFT_DE(DrawableIds.lib_sbb_bike_hire_left_de),

    @JsonNames(names = arrayOf("BIKE_HIRE_LEFT_FR", "BIKE-HIRE-LEFT-FR"))
    BIKE_HIRE_LEFT_FR(DrawableIds.lib_sbb_bike_hire_left_fr),

    @JsonNames(names = arrayOf("BIKE_HIRE_LEFT_IT", "BIKE-HIRE-LEFT-IT"))
    BIKE_HIRE_LEFT_IT(DrawableIds.lib_sbb_bike_hire_left_it),

    @JsonNames(names = arrayOf("BIKE_HIRE_RIGHT_DE", "BIKE-HIRE-RIGHT-DE"))
    BIKE_HIRE_RIGHT_DE(DrawableIds.lib_sbb_bike_hire_right_de),

    @JsonNames(names = arrayOf("BIKE_HIRE_RIGHT_FR", "BIKE-HIRE-RIGHT-FR"))
    BIKE_HIRE_RIGHT_FR(DrawableIds.lib_sbb_bike_hire_right_fr),

    @JsonNames(names = arrayOf("BIKE_HIRE_RIGHT_IT", "BIKE-HIRE-RIGHT-IT"))
    BIKE_HIRE_RIGHT_IT(DrawableIds.lib_sbb_bike_hire_right_it),

    /**
     * Directional icons come as LEFT and RIGHT pairs with separate drawables; defining a constant
     * for one side gives no fallback for the other.
     */
    @JsonNames(names = arrayOf("BIKE_LEFT", "BIKE-LEFT"))
    BIKE_LEFT(DrawableIds.lib_sbb_bike_left),

    @JsonNames(names = arrayOf("BIKE_RIGHT", "BIKE-RIGHT"))
    BIKE_RIGHT(DrawableIds.lib_sbb_bike_right),

    @JsonNames(names = arrayOf("BUS_LEFT", "BUS-LEFT"))
    BUS_LEFT(DrawableIds.lib_sbb_bus_left),

    @JsonNames(names = arrayOf("BUS_RIGHT", "BUS-RIGHT"))
    BUS_RIGHT(DrawableIds.lib_sbb_bus_right),

    @JsonNames(names = arrayOf("CABLEWAY_LEFT", "CABLEWAY-LEFT"))
    CABLEWAY_LEFT(DrawableIds.lib_sbb_cableway_left),

    @JsonNames(names = arrayOf("CABLEWAY_RIGHT", "CABLEWAY-RIGHT"))
    CABLEWAY_RIGHT(DrawableIds.lib_sbb_cableway_right),

    @JsonNames(names = arrayOf("CAR_FERRY_LEFT", "CAR-FERRY-LEFT"))
    CAR_FERRY_LEFT(DrawableIds.lib_sbb_car_ferry_left),

    @JsonNames(names = arrayOf("CAR_FERRY_RIGHT", "CAR-FERRY-RIGHT"))
    CAR_FERRY_RIGHT(DrawableIds.lib_sbb_car_ferry_right),

    @JsonNames(names = arrayOf("CAR_HIRE_LEFT_DE", "CAR-HIRE-LEFT-DE"))
    CAR_HIRE_LEFT_DE(DrawableIds.lib_sbb_car_hire_left_de),

    @JsonNames(names = arrayOf("CAR_HIRE_LEFT_FR", "CAR-HIRE-LEFT-FR"))
    CAR_HIRE_LEFT_FR(DrawableIds.lib_sbb_car_hire_left_fr),

    @JsonNames(names = arrayOf("CAR_HIRE_LEFT_IT", "CAR-HIRE-LEFT-IT"))
    CAR_HIRE_LEFT_IT(DrawableIds.lib_sbb_car_hire_left_it),

    @JsonNames(names = arrayOf("CAR_HIRE_RIGHT_DE", "CAR-HIRE-RIGHT-DE"))
    CAR_HIRE_RIGHT_DE(DrawableIds.lib_sbb_car_hire_right_de),

    @JsonNames(names = arrayOf("CAR_HIRE_RIGHT_FR", "CAR-HIRE-RIGHT-FR"))
    CAR_HIRE_RIGHT_FR(DrawableIds.lib_sbb_car_hire_right_fr),

    @JsonNames(names = arrayOf("CAR_HIRE_RIGHT_IT", "CAR-HIRE-RIGHT-IT"))
    CAR_HIRE_RIGHT_IT(DrawableIds.lib_sbb_car_hire_right_it),

    @JsonNames(names = arrayOf("CAR_LEFT", "CAR-LEFT"))
    CAR_LEFT(DrawableIds.lib_sbb_car_left),

    @JsonNames(names = arrayOf("CAR_RIGHT", "CAR-RIGHT"))
    CAR_RIGHT(DrawableIds.lib_sbb_car_right),

    /**
     * CAR_LEFT, CAR_HIRE_LEFT_DE and CAR_SHARING_LEFT are distinct constants, and each reads
     * iconRes from its own DrawableIds field. Two constants share a drawable only if they are
     * given the same field here.
     */
    @JsonNames(names = arrayOf("CAR_SHARING_LEFT", "CAR-SHARING-LEFT"))
    CAR_SHARING_LEFT(DrawableIds.lib_sbb_car_sharing_left),

    @JsonNames(names = arrayOf("CAR_SHARING_RIGHT", "CAR-SHARING-RIGHT"))
    CAR_SHARING_RIGHT(DrawableIds.lib_sbb_car_sharing_right),

    @JsonNames(names = arrayOf("CAR_TRAIN_LEFT", "CAR-TRAIN-LEFT"))
    CAR_TRAIN_LEFT(DrawableIds.lib_sbb_car_train_left),

    @JsonNames(names = arrayOf("CAR_TRAIN_RIGHT", "CAR-TRAIN-RIGHT"))
    CAR_TRAIN_RIGHT(DrawableIds.lib_sbb_car_train_right),

    @JsonNames(names = arrayOf("CHAIR_LIFT_LEFT", "CHAIR-LIFT-LEFT"))
    CHAIR_LIFT_LEFT(DrawableIds.lib_sbb_chair_lift_left),

    @JsonNames(names = arrayOf("CHAIR_LIFT_RIGHT", "CHAIR-LIFT-RIGHT"))
    CHAIR_LIFT_RIGHT(DrawableIds.lib_sbb_chair_lift_right),

    @JsonNames(names = arrayOf("CHANGING_TABLE", "CHANGING-TABLE"))
    CHANGING_TABLE(DrawableIds.lib_sbb_changing_table),

    @JsonNames(names = arrayOf("CLEANING_ROOM", "CLEANING-ROOM"))
    CLEANING_ROOM(DrawableIds.lib_sbb_cleaning_room),

    @JsonNames(names = arrayOf("COG_RAILWAY_LEFT", "COG-RAILWAY-LEFT"))
    COG_RAILWAY_LEFT(DrawableIds.lib_sbb_cog_railway_left),

    @JsonNames(names = arrayOf("COG_RAILWAY_RIGHT", "COG-RAILWAY-RIGHT"))
    COG_RAILWAY_RIGHT(DrawableIds.lib_sbb_cog_railway_right),

    /**
     * Long names map the same way: the hyphen form is DISPOSAL-OF-SANITARY-PRODUCTS, and
     * dtoValue() returns "disposal-of-sanitary-products" with every underscore replaced, not just
     * the first.
     */
    @JsonNames(names = arrayOf("DISPOSAL_OF_SANITARY_PRODUCTS", "DISPOSAL-OF-SANITARY-PRODUCTS"))
    DISPOSAL_OF_SANITARY_PRODUCTS(DrawableIds.lib_sbb_disposal_of_sanitary_products),

    @JsonNames(names = arrayOf("DISPOSAL_OF_SYRINGES", "DISPOSAL-OF-SYRINGES"))
    DISPOSAL_OF_SYRINGES(DrawableIds.lib_sbb_disposal_of_syringes),

    @JsonNames(names = arrayOf("DOORWAY", "DOORWAY"))
    DOORWAY(DrawableIds.lib_sbb_doorway),

    @JsonNames(names = arrayOf("DOORWAY_DOUBLE_DOORS", "DOORWAY-DOUBLE-DOORS"))
    DOORWAY_DOUBLE_DOORS(DrawableIds.lib_sbb_doorway_double_doors),

    @JsonNames(names = arrayOf("DRINKING_WATER", "DRINKING-WATER"))
    DRINKING_WATER(DrawableIds.lib_sbb_drinking_water),

    /**
     * Escalator, ramp and stairs icons each split into four constants combining DOWN or UP with
     * LEFT or RIGHT, so a lookup needs both parts of the name; ESCALATOR_UP_RIGHT becomes
     * "escalator-up-right" in dtoValue().
     */
    @JsonNames(names = arrayOf("ESCALATOR_DOWN_LEFT", "ESCALATOR-DOWN-LEFT"))
    ESCALATOR_DOWN_LEFT(DrawableIds.lib_sbb_escalator_down_left),

    @JsonNames(names = arrayOf("ESCALATOR_DOWN_RIGHT", "ESCALATOR-DOWN-RIGHT"))
    ESCALATOR_DOWN_RIGHT(DrawableIds.lib_sbb_escalator_down_right),

    @JsonNames(names = arrayOf("ESCALATOR_UP_LEFT", "ESCALATOR-UP-LEFT"))
    ESCALATOR_UP_LEFT(DrawableIds.lib_sbb_escalator_up_left),

    @JsonNames(names = arrayOf("ESCALATOR_UP_RIGHT", "ESCALATOR-UP-RIGHT"))
    ESCALATOR_UP_RIGHT(DrawableIds.lib_sbb_escalator_up_right),

    @JsonNames(names = arrayOf("FUNICULAR_RAILWAY_LEFT", "FUNICULAR-RAILWAY-LEFT"))
    FUNICULAR_RAILWAY_LEFT(DrawableIds.lib_sbb_funicular_railway_left),

    @JsonNames(names = arrayOf("FUNICULAR_RAILWAY_RIGHT", "FUNICULAR-RAILWAY-RIGHT"))
    FUNICULAR_RAILWAY_RIGHT(DrawableIds.lib_sbb_funicular_railway_right),

    @JsonNames(names = arrayOf("GENTS_TOILETS", "GENTS-TOILETS"))
    GENTS_TOILETS(DrawableIds.lib_sbb_gents_toilets),

    @JsonNames(names = arrayOf("GLASS_RECYCLING", "GLASS-RECYCLING"))
    GLASS_RECYCLING(DrawableIds.lib_sbb_glass_recycling),

    @JsonNames(names = arrayOf("GONDOLA_LIFT_LEFT", "GONDOLA-LIFT-LEFT"))
    GONDOLA_LIFT_LEFT(DrawableIds.lib_sbb_gondola_lift_left),

    @JsonNames(names = arrayOf("GONDOLA_LIFT_RIGHT", "GONDOLA-LIFT-RIGHT"))
    GONDOLA_LIFT_RIGHT(DrawableIds.lib_sbb_gondola_lift_right),

    @JsonNames(names = arrayOf("HAND_DRYER", "HAND-DRYER"))
    HAND_DRYER(DrawableIds.lib_sbb_hand_dryer),

    @JsonNames(names = arrayOf("HAND_SANITIZER", "HAND-SANITIZER"))
    HAND_SANITIZER(DrawableIds.lib_sbb_hand_sanitizer),

    @JsonNames(names = arrayOf("HAND_TOWELS", "HAND-TOWELS"))
    HAND_TOWELS(DrawableIds.lib_sbb_hand_towels),

    @JsonNames(names = arrayOf("JETTY_LEFT", "JETTY-LEFT"))
    JETTY_LEFT(DrawableIds.lib_sbb_jetty_left),

    @JsonNames(names = arrayOf("JETTY_RIGHT", "JETTY-RIGHT"))
    JETTY_RIGHT(DrawableIds.lib_sbb_jetty_right),

    @JsonNames(names = arrayOf("LADIES_TOILETS", "LADIES-TOILETS"))
    LADIES_TOILETS(DrawableIds.lib_sbb_ladies_toilets),

    @JsonNames(names = arrayOf("LIFT", "LIFT"))
    LIFT(DrawableIds.lib_sbb_lift),

    @JsonNames(names = arrayOf("LIGHT", "LIGHT"))
    LIGHT(DrawableIds.lib_sbb_light),

    @JsonNames(names = arrayOf("LOADING_RAMP_FOR_LORRIES_LEFT", "LOADING-RAMP-FOR-LORRIES-LEFT"))
    LOADING_RAMP_FOR_LORRIES_LEFT(DrawableIds.lib_sbb_loading_ramp_for_lorries_left),

    @JsonNames(names = arrayOf("LOADING_RAMP_FOR_LORRIES_RIGHT", "LOADING-RAMP-FOR-LORRIES-RIGHT"))
    LOADING_RAMP_FOR_LORRIES_RIGHT(DrawableIds.lib_sbb_loading_ramp_for_lorries_right),

    /**
     * METRO entries combine side and suffix the same way as the hire entries, six constants in
     * all, each with its own drawable.
     */
    @JsonNames(names = arrayOf("METRO_LEFT_DE", "METRO-LEFT-DE"))
    METRO_LEFT_DE(DrawableIds.lib_sbb_metro_left_de),

    @JsonNames(names = arrayOf("METRO_LEFT_FR", "METRO-LEFT-FR"))
    METRO_LEFT_FR(DrawableIds.lib_sbb_metro_left_fr),

    @JsonNames(names = arrayOf("METRO_LEFT_IT", "METRO-LEFT-IT"))
    METRO_LEFT_IT(DrawableIds.lib_sbb_metro_left_it),

    @JsonNames(names = arrayOf("METRO_RIGHT_DE", "METRO-RIGHT-DE"))
    METRO_RIGHT_DE(DrawableIds.lib_sbb_metro_right_de),

    @JsonNames(names = arrayOf("METRO_RIGHT_FR", "METRO-RIGHT-FR"))
    METRO_RIGHT_FR(DrawableIds.lib_sbb_metro_right_fr),

    @JsonNames(names = arrayOf("METRO_RIGHT_IT", "METRO-RIGHT-IT"))
    METRO_RIGHT_IT(DrawableIds.lib_sbb_metro_right_it),

    @JsonNames(names = arrayOf("MOTORCYCLE_LEFT", "MOTORCYCLE-LEFT"))
    MOTORCYCLE_LEFT(DrawableIds.lib_sbb_motorcycle_left),

    @JsonNames(names = arrayOf("MOTORCYCLE_RIGHT", "MOTORCYCLE-RIGHT"))
    MOTORCYCLE_RIGHT(DrawableIds.lib_sbb_motorcycle_right),

    /**
     * NOT_DRINKING_WATER and DRINKING_WATER are distinct constants with distinct drawables;
     * decoding picks one by matching the whole name, never by a shared part of it.
     */
    @JsonNames(names = arrayOf("NOT_DRINKING_WATER", "NOT-DRINKING-WATER"))
    NOT_DRINKING_WATER(DrawableIds.lib_sbb_not_drinking_water),

    @JsonNames(names = arrayOf("PAPER_RECYCLING", "PAPER-RECYCLING"))
    PAPER_RECYCLING(DrawableIds.lib_sbb_paper_recycling),

    @JsonNames(names = arrayOf("PEDAL_BIN", "PEDAL-BIN"))
    PEDAL_BIN(DrawableIds.lib_sbb_pedal_bin),

    @JsonNames(names = arrayOf("PET_BOTTLE_RECYCLING", "PET-BOTTLE-RECYCLING"))
    PET_BOTTLE_RECYCLING(DrawableIds.lib_sbb_pet_bottle_recycling),

    @JsonNames(names = arrayOf("RAMP_DOWN_LEFT", "RAMP-DOWN-LEFT"))
    RAMP_DOWN_LEFT(DrawableIds.lib_sbb_ramp_down_left),

    @JsonNames(names = arrayOf("RAMP_DOWN_RIGHT", "RAMP-DOWN-RIGHT"))
    RAMP_DOWN_RIGHT(DrawableIds.lib_sbb_ramp_down_right),

    @JsonNames(names = arrayOf("RAMP_UP_LEFT", "RAMP-UP-LEFT"))
    RAMP_UP_LEFT(DrawableIds.lib_sbb_ramp_up_left),

    @JsonNames(names = arrayOf("RAMP_UP_RIGHT", "RAMP-UP-RIGHT"))
    RAMP_UP_RIGHT(DrawableIds.lib_sbb_ramp_up_right),

    @JsonNames(names = arrayOf("REMOTE_BUS_LEFT", "REMOTE-BUS-LEFT"))
    REMOTE_BUS_LEFT(DrawableIds.lib_sbb_remote_bus_left),

    @JsonNames(names = arrayOf("REMOTE_BUS_RIGHT", "REMOTE-BUS-RIGHT"))
    REMOTE_BUS_RIGHT(DrawableIds.lib_sbb_remote_bus_right),

    @JsonNames(names = arrayOf("RESIDUAL_WASTE", "RESIDUAL-WASTE"))
    RESIDUAL_WASTE(DrawableIds.lib_sbb_residual_waste),

    @JsonNames(names = arrayOf("SHOWERS", "SHOWERS"))
    SHOWERS(DrawableIds.lib_sbb_showers),

    @JsonNames(names = arrayOf("SKI_LIFT_LEFT", "SKI-LIFT-LEFT"))
    SKI_LIFT_LEFT(DrawableIds.lib_sbb_ski_lift_left),

    @JsonNames(names = arrayOf("SKI_LIFT_RIGHT", "SKI-LIFT-RIGHT"))
    SKI_LIFT_RIGHT(DrawableIds.lib_sbb_ski_lift_right),

    @JsonNames(names = arrayOf("SOAP", "SOAP"))
    SOAP(DrawableIds.lib_sbb_soap),

    @JsonNames(names = arrayOf("STAIRS_DOWN_LEFT", "STAIRS-DOWN-LEFT"))
    STAIRS_DOWN_LEFT(DrawableIds.lib_sbb_stairs_down_left),

    @JsonNames(names = arrayOf("STAIRS_DOWN_RIGHT", "STAIRS-DOWN-RIGHT"))
    STAIRS_DOWN_RIGHT(DrawableIds.lib_sbb_stairs_down_right),

    @JsonNames(names = arrayOf("STAIRS_UP_LEFT", "STAIRS-UP-LEFT"))
    STAIRS_UP_LEFT(DrawableIds.lib_sbb_stairs_up_left),

    @JsonNames(names = arrayOf("STAIRS_UP_RIGHT", "STAIRS-UP-RIGHT"))
    STAIRS_UP_RIGHT(DrawableIds.lib_sbb_stairs_up_right),

    @JsonNames(names = arrayOf("TAXI_LEFT", "TAXI-LEFT"))
    TAXI_LEFT(DrawableIds.lib_sbb_taxi_left),

    @JsonNames(names = arrayOf("TAXI_RIGHT", "TAXI-RIGHT"))
    TAXI_RIGHT(DrawableIds.lib_sbb_taxi_right),

    /**
     * TOILET_SEAT_CLEANER and TOILETS share a prefix but are separate entries; their hyphen forms
     * TOILET-SEAT-CLEANER and TOILETS do not collide.
     */
    @JsonNames(names = arrayOf("TOILET_SEAT_CLEANER", "TOILET-SEAT-CLEANER"))
    TOILET_SEAT_CLEANER(DrawableIds.lib_sbb_toilet_seat_cleaner),

    @JsonNames(names = arrayOf("TOILETS", "TOILETS"))
    TOILETS(DrawableIds.lib_sbb_toilets),

    @JsonNames(names = arrayOf("TRAIN_LEFT", "TRAIN-LEFT"))
    TRAIN_LEFT(DrawableIds.lib_sbb_train_left),

    @JsonNames(names = arrayOf("TRAIN_RIGHT", "TRAIN-RIGHT"))
    TRAIN_RIGHT(DrawableIds.lib_sbb_train_right),

    @JsonNames(names = arrayOf("TRAM_LEFT", "TRAM-LEFT"))
    TRAM_LEFT(DrawableIds.lib_sbb_tram_left),

    @JsonNames(names = arrayOf("TRAM_RIGHT", "TRAM-RIGHT"))
    TRAM_RIGHT(DrawableIds.lib_sbb_tram_right),

    @JsonNames(names = arrayOf("TRUCK_LEFT", "TRUCK-LEFT"))
    TRUCK_LEFT(DrawableIds.lib_sbb_truck_left),

    @JsonNames(names = arrayOf("TRUCK_RIGHT", "TRUCK-RIGHT"))
    TRUCK_RIGHT(DrawableIds.lib_sbb_truck_right),

    @JsonNames(names = arrayOf("URINAL", "URINAL"))
    URINAL(DrawableIds.lib_sbb_urinal),

    /**
     * The semicolon after the last entry ends the list of constants. It is required because the
     * enum declares a member function after them, and any entry appended at the end must come
     * before it. Position in this list sets each constant's ordinal, so inserting an entry shifts
     * the ordinal of every later one.
     */
    @JsonNames(names = arrayOf("WC_WITH_SUPPORT_AIDS", "WC-WITH-SUPPORT-AIDS"))
    WC_WITH_SUPPORT_AIDS(DrawableIds.lib_sbb_wc_with_support_aids);

    /**
     * Derives its result from name alone on each call, without reading iconRes or the JsonNames
     * arrays. The result is lowercase, whereas the JsonNames strings are uppercase, so the two
     * agree only when compared without regard to case.
     */
    fun dtoValue(): String {
        // String.replace with String arguments replaces every occurrence. lowercase() without
        // arguments uses the invariant locale, so the result does not depend on the device
        // language. For example, WC_WITH_SUPPORT_AIDS becomes WC-WITH-SUPPORT-AIDS and then
        // "wc-with-support-aids". The two steps could run in either order, since neither "_" nor
        // "-" has a case form.
        return this.name.replace("_", "-").lowercase()
    }
}
