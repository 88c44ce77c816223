/*
 * Holds a price with super-saver flag and info text, parcelable via the generated Parcelize
 * implementation.
 */
package ch.sbb.mobile.android.repository.ticketing.preis.dto

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
data class PreisInfoDto(
    val price: BigDecimal?,
    val superSaver: Boolean?,
    val infoTitle: String?,
    val infoDescription: String?
) : Parcelable
