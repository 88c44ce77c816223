/*
 * Maps a stored BillettEntity into a flat transfer object in which almost every field is optional.
 * The companion's from and listFrom are @JvmStatic entry points for Java callers, and they only
 * delegate to fromEntity and fromEntities. fromEntities passes the list through l_2.S and then
 * maps each element with fromEntity, so single and list conversion use the same field mapping.
 */
package ch.sbb.mobile.android.repository.ticketing.purchasedtickets.dto

import ch.sbb.mobile.android.repository.ticketing.purchasedtickets.db.entities.BillettEntity
import pg.l_2

/**
 * Every field defaults to null except b2b, which defaults to false, so a bare BillettDto() is
 * valid and leaves all other values unset.
 */
class BillettDto(
        val ticketId: String? = null,
        val dossierId: String? = null,
        val validFrom: String? = null,
        val validUntil: String? = null,
        val title: String? = null,
        val subLine: String? = null,
        val infoLine: String? = null,
        val content: String? = null,
        val sortIndex: String? = null,
        val refundState: String? = null,
        val screenticket: Boolean? = null,
        val b2b: Boolean = false,
        val ticketType: String? = null,
        val mcsRefundFormularLink: String? = null,
        val traveler: String? = null,
        val travelClass: String? = null,
        val discountCard: String? = null,
        val articleTitle: String? = null,
        val price: String? = null,
        val datatransPaymentMethodType: String? = null,
        val paymentMethodMainLine: String? = null,
        val mcsQrCodeContent: String? = null,
        val qrCodeContent: String? = null
) {
    companion object {

        @JvmStatic
        fun from(entity: BillettEntity): BillettDto {
            return fromEntity(entity)
        }

        @JvmStatic
        fun listFrom(list: List<BillettEntity>): List<BillettDto> = fromEntities(list)

        /**
         * Copies fields one to one but renames several: gueltigVon and gueltigBis become validFrom
         * and validUntil, mainLine becomes title, description becomes content, and
         * refundFormularLink becomes mcsRefundFormularLink. price is the only converted field and
         * is turned into its string form.
         */
        fun fromEntity(entity: BillettEntity): BillettDto {
            return BillettDto(
                    ticketId = entity.ticketId,
                    dossierId = entity.dossierId,
                    validFrom = entity.gueltigVon,
                    validUntil = entity.gueltigBis,
                    title = entity.mainLine,
                    subLine = entity.subLine,
                    infoLine = entity.infoLine,
                    content = entity.description,
                    sortIndex = entity.sortIndex,
                    refundState = entity.refundState,
                    screenticket = entity.screenticket,
                    b2b = entity.b2b,
                    ticketType = entity.ticketType,
                    mcsRefundFormularLink = entity.refundFormularLink,
                    traveler = entity.traveler,
                    travelClass = entity.travelClass,
                    discountCard = entity.discountCard,
                    articleTitle = entity.articleTitle,
                    price = entity.price.toString(),
                    datatransPaymentMethodType = entity.datatransPaymentMethodType,
                    paymentMethodMainLine = entity.paymentMethodMainLine,
                    mcsQrCodeContent = entity.mcsQrCodeContent,
                    qrCodeContent = entity.qrCodeContent
            )
        }

        /**
         * Produces one DTO for each element that l_2.S yields, in the same order.
         */
        fun fromEntities(entities: List<BillettEntity>): List<BillettDto> = l_2.S(entities).map {
            fromEntity(it)
        }
    }
}
