/*
 * Reports a picked search result on the timetable map results screen, under the event name
 * "internal_search_result.click".
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.screens.TimetableMapSearchResultsScreen

/**
 * The query, clicked name and poiType go in the first map and the numbers in the second; ise_page
 * is always 1, and index 3 gives ise_click_rank 3.
 */
class SearchResultClick(
    query: String,
    name: String,
    index: Int,
    poiType: String
) : TrackingClick(
    "Suchresultat",
    TimetableMapSearchResultsScreen,
    mapOf(
        "ise_keyword" to query,
        "ise_clicked_keyword" to name,
        "component_variant" to poiType,
    ),
    mapOf("ise_page" to 1, "ise_click_rank" to index),
    "internal_search_result.click"
)
