/*
 * Lists the on-board service and area attributes, such as bike transport, toilet areas or WiFi,
 * that ticketing data can name, as a fixed enum marked with SerializableEnum.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.SerializableEnum

@SerializableEnum
@Suppress("unused")
enum class ServiceAttributeType {
    BIKE_TRANSPORT,
    BAR_SERVICE,
    BUSINESS_AREA,
    EASY_ACCESS,
    FAMILY_AREA,
    LUGGAGE_AREA,
    MULTI_FUNCTION_AREA,
    PRAM_AREA,
    RESTAURANT_AREA,
    SILENCE_AREA,
    SKI_AREA,
    STAIR_UPWARDS_AREA,
    STAIR_DOWNWARDS_AREA,
    TOILET_AREA,
    TOILET_ACCESSIBLE_AREA,
    WARDROBE_AREA,
    WHEELCHAIR_AREA,
    WIFI
}
