package com.cyletec

import java.time.LocalDate

/**
 * What the connection header shows: the two places, the traveller counts, the dates and the
 * times of the chosen connection.
 */
data class SearchRequest(
    val from: String,
    val to: String,
    val humans: Int,
    val dogs: Int,
    val bikes: Int,
    val displayDate: LocalDate? = null,
    val date: LocalDate? = null,
    val returnDate: LocalDate? = null,
    val hasReturn: Boolean = false,
    val departureTimeLabel: String? = null,
    val arrivalTimeLabel: String? = null,
    val time: String? = null,
    val arrivalTime: String? = null,
    val dateSuffix: String? = null,
) {
    /**
     * The positional form the Java callers use: every argument is given, the defaulted ones as
     * null or false, followed by the mask of the defaulted arguments.
     */
    constructor(
        from: String,
        to: String,
        humans: Int,
        dogs: Int,
        bikes: Int,
        displayDate: LocalDate?,
        date: LocalDate?,
        returnDate: LocalDate?,
        hasReturn: Boolean,
        departureTimeLabel: String?,
        arrivalTimeLabel: String?,
        time: String?,
        arrivalTime: String?,
        dateSuffix: String?,
        defaultsMask: Int,
    ) : this(from, to, humans, dogs, bikes, displayDate, date, returnDate, hasReturn, departureTimeLabel, arrivalTimeLabel, time, arrivalTime, dateSuffix)
}
