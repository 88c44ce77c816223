package com.cyletec

/**
 * The places of one reservation in one wagon, as the wagon information rows show them: the wagon
 * number, window seats, aisle seats, bike places, berths and beds. A null or blank value hides
 * its row.
 */
data class WagonPlaceItem(
    val wagon: String? = null,
    val window: String? = null,
    val seat: String? = null,
    val bike: String? = null,
    val coach: String? = null,
    val reservation: String? = null,
) {
    /**
     * The callers' form with the defaults mask first: a set bit i leaves value i at its default.
     */
    constructor(
        mask: Int,
        wagon: String?,
        window: String?,
        seat: String?,
        bike: String?,
        coach: String?,
        reservation: String?,
    ) : this(
        if (mask and 1 != 0) null else wagon,
        if (mask and 2 != 0) null else window,
        if (mask and 4 != 0) null else seat,
        if (mask and 8 != 0) null else bike,
        if (mask and 16 != 0) null else coach,
        if (mask and 32 != 0) null else reservation,
    )
}
