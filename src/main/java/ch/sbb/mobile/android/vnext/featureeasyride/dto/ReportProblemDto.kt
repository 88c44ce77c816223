/*
 * Holds a problem report for one journey; all four properties are required and non-null.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReportProblemDto(
    val journeyId: String,
    val emailAddress: String,
    val problemType: ProblemType,
    val description: String
)
