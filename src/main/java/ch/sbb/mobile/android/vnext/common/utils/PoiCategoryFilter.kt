/*
 * Defines the fixed set of map point-of-interest filters. Each filter ties a subcategory key
 * string to the display-name string, marker icon and selected background colour resources used to
 * show it. Being Parcelable, a chosen constant can be passed through a Bundle or Intent.
 */
package ch.sbb.mobile.android.vnext.common.utils

import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.cyletec.ColorResources2
import com.cyletec.DrawableResources3
import com.cyletec.StringResourceIds3
import kotlinx.parcelize.Parcelize

@Parcelize
enum class PoiCategoryFilter(
    val subCategory: String,
    @StringRes
    val displayNameRes: Int,
    @DrawableRes
    val iconRes: Int,
    @ColorRes
    val selectedBackgroundColorRes: Int
) : Parcelable {
    /**
     * Both sharing filters use the green background, while the three parking filters use blue.
     */
    BIKE_SHARING(
        "bike_sharing",
        StringResourceIds3.map_poi_filter_bikesharing,
        DrawableResources3.ic_map_marker_bike_sharing_tiny,
        ColorResources2.poi_green
    ),
    CAR_SHARING(
        "car_sharing",
        StringResourceIds3.map_poi_filter_carsharing,
        DrawableResources3.ic_map_marker_car_sharing_tiny,
        ColorResources2.poi_green
    ),
    PARK_RAIL(
        "park_rail",
        StringResourceIds3.map_poi_filter_park_and_rail,
        DrawableResources3.ic_map_marker_park_rail_tiny,
        ColorResources2.poi_blue
    ),
    BIKE_PARKING(
        "bike_parking",
        StringResourceIds3.map_poi_filter_veloparking,
        DrawableResources3.ic_map_marker_bike_parking_tiny,
        ColorResources2.poi_blue
    ),
    /**
     * The key is "parking_place" and does not follow the constant name, so lookups by key must
     * compare subCategory rather than the enum name.
     */
    CAR_PARKING(
        "parking_place",
        StringResourceIds3.map_poi_filter_parking,
        DrawableResources3.ic_map_marker_car_parking_tiny,
        ColorResources2.poi_blue
    )
}
