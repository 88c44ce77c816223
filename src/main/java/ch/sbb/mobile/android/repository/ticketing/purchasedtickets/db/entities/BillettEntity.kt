/*
 * Holds one purchased ticket and converts it between three forms: a network DTO, a database row
 * (read from a Cursor, written as ContentValues) and the app's BillettModel. Refund state, ticket
 * type and travel class are kept here as plain strings; they become enums only in mapToModel and
 * turn back into strings through their enum names in fromModel. The companion's overloaded from
 * functions are Java-facing entry points that hand off to the named factory methods. A private
 * flag set only by fromModel decides whether prepareContentValues writes the local network column.
 */
package ch.sbb.mobile.android.repository.ticketing.purchasedtickets.db.entities

import android.content.ContentValues
import android.database.Cursor
import ch.sbb.mobile.android.repository.ticketing.purchasedtickets.dto.BillettDto
import ch.sbb.mobile.android.vnext.ticketing.common.models.BillettModel
import ch.sbb.mobile.android.vnext.ticketing.common.models.RefundState
import ch.sbb.mobile.android.vnext.ticketing.common.models.TicketType
import ch.sbb.mobile.android.vnext.ticketing.common.models.TravelClass
import database.readBoolean
import database.readBooleanOrFalse
import database.readDouble
import database.readString
import database.readStringOrNull
import preferences.AccountStore

/**
 * Only ticketId, dossierId and isLocalNetworkTicket have no default. Every other field may be
 * null, apart from b2b, which defaults to false.
 */
class BillettEntity(
    val ticketId: String,
    val dossierId: String,
    val mainLine: String? = null,
    val subLine: String? = null,
    val infoLine: String? = null,
    val description: String? = null,
    val gueltigVon: String? = null,
    val gueltigBis: String? = null,
    val sortIndex: String? = null,
    val screenticket: Boolean? = null,
    val refundState: String? = null,
    val b2b: Boolean = false,
    val ticketType: String? = null,
    val refundFormularLink: String? = null,
    val traveler: String? = null,
    val travelClass: String? = null,
    val discountCard: String? = null,
    val articleTitle: String? = null,
    val price: Double? = null,
    val swissPassOrGuestId: String? = null,
    val datatransPaymentMethodType: String? = null,
    val paymentMethodMainLine: String? = null,
    val mcsQrCodeContent: String? = null,
    val qrCodeContent: String? = null,
    val isLocalNetworkTicket: Boolean
) {
    /**
     * Not a constructor parameter, so it stays false for entities built from a cursor, from a DTO
     * or by direct construction. Only fromModel switches it to true after construction.
     */
    private var isCreatedFromModel = false

    /**
     * Each string is parsed with the matching enum's fromString. A missing price becomes 0.0, so
     * the model cannot tell an unknown price from a free ticket.
     */
    fun mapToModel(): BillettModel = BillettModel(
        ticketId = ticketId,
        dossierId = dossierId,
        gueltigVon = gueltigVon,
        gueltigBis = gueltigBis,
        mainLine = mainLine,
        subLine = subLine,
        infoLine = infoLine,
        description = description,
        sortIndex = sortIndex,
        screenticket = screenticket,
        refundState = RefundState.fromString(refundState),
        b2b = b2b,
        ticketType = TicketType.fromString(ticketType),
        refundFormularLink = refundFormularLink,
        traveler = traveler,
        travelClass = TravelClass.fromString(travelClass),
        discountCard = discountCard,
        articleTitle = articleTitle,
        price = price ?: 0.0,
        swissPassOrGuestId = swissPassOrGuestId,
        datatransPaymentMethodType = datatransPaymentMethodType,
        paymentMethodMainLine = paymentMethodMainLine,
        mcsQrCodeContent = mcsQrCodeContent,
        qrCodeContent = qrCodeContent,
        isLocalNetworkTicket = isLocalNetworkTicket
    )

    /**
     * The keys are column names and must match the names read back in fromCursor. Several differ
     * from the property names: mcsQrCodeContent goes to barCode_payload, qrCodeContent to
     * barCode_rawData, datatransPaymentMethodType to paymentMethodType and paymentMethodMainLine
     * to paymentMethodMaskedNumber.
     */
    fun prepareContentValues(): ContentValues {
        val result = ContentValues()

        result.put("swissPassOrGuestId", swissPassOrGuestId)
        result.put("ticketId", ticketId)
        result.put("sortIndex", sortIndex)
        result.put("dossierId", dossierId)
        result.put("mainLine", mainLine)
        result.put("subLine", subLine)
        result.put("infoLine", infoLine)
        result.put("description", description)
        result.put("gueltigVon", gueltigVon)
        result.put("gueltigBis", gueltigBis)
        // The barcode type, option, height and width columns are always written as explicit nulls.
        // The typed casts pick the String or Integer overload of put, because a bare null would
        // match several overloads.
        result.put("barCode_type", null as String?)
        result.put("barCode_option", null as String?)
        result.put("barCode_payload", mcsQrCodeContent)
        result.put("barCode_height", null as Int?)
        result.put("barCode_width", null as Int?)
        result.put("barCode_rawData", qrCodeContent)
        // Both null and false are stored as 0, so the difference between an unknown and a negative
        // screenticket flag does not survive the database.
        result.put("isScreenticket", if (screenticket == true) 1 else 0)
        result.put("refundState", refundState)
        result.put("isB2B", if (b2b) 1 else 0)
        result.put("ticketType", ticketType)
        result.put("refundFormularLink", refundFormularLink)
        result.put("traveler", traveler)
        result.put("travelClass", travelClass)
        result.put("articleTitle", articleTitle)
        result.put("discountCard", discountCard)
        result.put("price", price)
        result.put("paymentMethodType", datatransPaymentMethodType)
        result.put("paymentMethodMaskedNumber", paymentMethodMainLine)

        // The local network flag is only written for entities built from a model
        if (isCreatedFromModel) {
            // When the key is left out and these values are used for an update, the stored
            // isLocalNetwork value is left as it is rather than overwritten.
            result.put("isLocalNetwork", if (isLocalNetworkTicket) 1 else 0)
        }

        return result
    }

    companion object {
        /**
         * Returns null when the DTO has no ticketId or no dossierId.
         */
        @JvmStatic
        fun from(dto: BillettDto, preferencesAccountStore: AccountStore): BillettEntity? =
            fromDto(dto, preferencesAccountStore)

        @JvmStatic
        fun from(model: BillettModel): BillettEntity = fromModel(model)

        /**
         * DTOs that cannot be converted are dropped rather than failing the whole list.
         */
        @JvmStatic
        fun from(dtos: List<BillettDto>, preferencesAccountStore: AccountStore): List<BillettEntity> =
            fromDtoList(dtos, preferencesAccountStore)

        @JvmStatic
        fun from(cursor: Cursor): BillettEntity = fromCursor(cursor)

        /**
         * Each column is looked up by name. The ids use readString and the optional text columns
         * use readStringOrNull. isLocalNetwork is read with readBooleanOrFalse, so a row with no
         * value gives false. The entity's isCreatedFromModel flag stays false, so writing it back
         * with prepareContentValues omits isLocalNetwork.
         */
        @Suppress("ComplexMethod")
        fun fromCursor(cursor: Cursor): BillettEntity =
            BillettEntity(
                ticketId = cursor.readString("ticketId"),
                dossierId = cursor.readString("dossierId"),
                mainLine = cursor.readStringOrNull("mainLine"),
                subLine = cursor.readStringOrNull("subLine"),
                infoLine = cursor.readStringOrNull("infoLine"),
                description = cursor.readStringOrNull("description"),
                gueltigVon = cursor.readStringOrNull("gueltigVon"),
                gueltigBis = cursor.readStringOrNull("gueltigBis"),
                sortIndex = cursor.readStringOrNull("sortIndex"),
                screenticket = cursor.readBoolean("isScreenticket"),
                refundState = cursor.readStringOrNull("refundState"),
                b2b = cursor.readBoolean("isB2B"),
                ticketType = cursor.readStringOrNull("ticketType"),
                refundFormularLink = cursor.readStringOrNull("refundFormularLink"),
                traveler = cursor.readStringOrNull("traveler"),
                travelClass = cursor.readStringOrNull("travelClass"),
                discountCard = cursor.readStringOrNull("discountCard"),
                articleTitle = cursor.readStringOrNull("articleTitle"),
                price = cursor.readDouble("price"),
                swissPassOrGuestId = cursor.readStringOrNull("swissPassOrGuestId"),
                datatransPaymentMethodType = cursor.readStringOrNull("paymentMethodType"),
                paymentMethodMainLine = cursor.readStringOrNull("paymentMethodMaskedNumber"),
                mcsQrCodeContent = cursor.readStringOrNull("barCode_payload"),
                qrCodeContent = cursor.readStringOrNull("barCode_rawData"),
                isLocalNetworkTicket = cursor.readBooleanOrFalse("isLocalNetwork")
            )

        /**
         * Input order is kept, but the result can be shorter than the input. For example, three
         * DTOs where one has a null dossierId give two entities.
         */
        fun fromDtoList(dtos: List<BillettDto>, preferencesAccountStore: AccountStore): List<BillettEntity> {
            val entityList = mutableListOf<BillettEntity>()
            dtos.forEach { dto ->
                fromDto(dto, preferencesAccountStore)?.let {
                    entityList.add(it)
                }
            }
            return entityList
        }

        fun fromDto(dto: BillettDto, preferencesAccountStore: AccountStore): BillettEntity? {
            // Both ids must be present. Binding them to non-null locals here lets them be passed
            // to the non-null constructor parameters.
            val ticketId = dto.ticketId ?: return null
            val dossierId = dto.dossierId ?: return null

            // Inside with(dto), unqualified names such as title or price resolve to the DTO's
            // properties. ticketId and dossierId instead resolve to the local vals above, because
            // locals take precedence over the receiver's members.
            return with(dto) {
                BillettEntity(
                    ticketId = ticketId,
                    dossierId = dossierId,
                    mainLine = title,
                    subLine = subLine,
                    infoLine = infoLine,
                    description = content,
                    gueltigVon = validFrom,
                    gueltigBis = validUntil,
                    sortIndex = sortIndex,
                    screenticket = screenticket,
                    refundState = refundState,
                    b2b = b2b,
                    ticketType = ticketType,
                    refundFormularLink = mcsRefundFormularLink,
                    traveler = traveler,
                    travelClass = travelClass,
                    discountCard = discountCard,
                    articleTitle = articleTitle,
                    price = price?.toDoubleOrNull(),
                    swissPassOrGuestId = preferencesAccountStore.getSwissPassOrGuestId(),
                    datatransPaymentMethodType = datatransPaymentMethodType,
                    paymentMethodMainLine = paymentMethodMainLine,
                    mcsQrCodeContent = mcsQrCodeContent,
                    qrCodeContent = qrCodeContent,
                    isLocalNetworkTicket = false
                )
            }
        }

        /**
         * The enum fields are stored by their name, and mapToModel turns those strings back into
         * enums through fromString.
         */
        fun fromModel(model: BillettModel): BillettEntity {
            val entity = with(model) {
                BillettEntity(
                    ticketId = ticketId,
                    dossierId = dossierId,
                    mainLine = mainLine,
                    subLine = subLine,
                    infoLine = infoLine,
                    description = description,
                    gueltigVon = gueltigVon,
                    gueltigBis = gueltigBis,
                    sortIndex = sortIndex,
                    screenticket = screenticket,
                    refundState = refundState.name,
                    b2b = b2b,
                    ticketType = ticketType.name,
                    refundFormularLink = refundFormularLink,
                    traveler = traveler,
                    travelClass = travelClass.name,
                    discountCard = discountCard,
                    articleTitle = articleTitle,
                    price = price,
                    swissPassOrGuestId = swissPassOrGuestId,
                    datatransPaymentMethodType = datatransPaymentMethodType,
                    paymentMethodMainLine = paymentMethodMainLine,
                    mcsQrCodeContent = mcsQrCodeContent,
                    qrCodeContent = qrCodeContent,
                    isLocalNetworkTicket = isLocalNetworkTicket
                )
            }

            // Setting this flag is what makes prepareContentValues include the isLocalNetwork
            // column for this entity.
            entity.isCreatedFromModel = true
            return entity
        }
    }
}
