package com.cyletec;

/**
 * Kind of a place in the SDK's model; stored by constant name (see PoiDaoImpl's converters, which
 * list the constants in this order).
 */
public enum PlaceType2 {
    PLACE,
    USER_PLACE,
    POI,
    BUSINESS_LOCATION,
    MOBILITY_SERVICE_POINT,
    MOBILITY_STATION,
    PUBLIC_SPACE,
    SHARED_VEHICLE_LOCATION,
    CAR_PARK,
    STOP
}
