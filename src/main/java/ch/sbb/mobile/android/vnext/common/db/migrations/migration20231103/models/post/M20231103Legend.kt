/*
 * Moshi model whose two lists default to empty when absent from the JSON; accessibility may be
 * null.
 */
package ch.sbb.mobile.android.vnext.common.db.migrations.migration20231103.models.post

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class M20231103Legend(
    val occupancies: List<String> = emptyList(),
    val others: List<String> = emptyList(),
    val accessibility: String?
)
