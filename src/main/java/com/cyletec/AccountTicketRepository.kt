/*
 * Persists account tickets into five database tables and reads them back as TicketDto objects.
 * storeAccountTickets turns each ticket into a PurchasedTickets row plus optional ScreenTickets,
 * ExternalTickets and NativeTickets rows, all keyed by ticketId, with nested structures stored as
 * Moshi JSON. It also writes each ticket group into TicketGroupInfo. readTickets runs one LEFT
 * JOIN query whose prefixed column aliases, built by TicketQueryColumns, let toTicketDto tell
 * which representations a row has and rebuild the DTO. The public suspend methods move database
 * work onto Dispatchers.IO, and removeStaleTicketGroups compares group rows with the order item
 * ids of stored tickets.
 */
package com.cyletec
import com.cyletec.ResumableTask as ReceiverSuspendTask
import com.cyletec.TicketRepository as DataSource2

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import androidx.core.database.getStringOrNull
import ch.sbb.mobile.android.vnext.common.backend.adapters.BigDecimalAdapter
import ch.sbb.mobile.android.vnext.common.backend.adapters.BigIntegerAdapter
import ch.sbb.mobile.android.vnext.common.backend.adapters.InstantAdapter
import ch.sbb.mobile.android.vnext.common.backend.adapters.LocalDateAdapter
import ch.sbb.mobile.android.vnext.common.backend.adapters.LocalDateTimeAdapter
import ch.sbb.mobile.android.vnext.common.backend.adapters.PriceBigDecimalAdapter
import ch.sbb.mobile.android.vnext.common.backend.adapters.ZonedDateTimeAdapter
import ch.sbb.mobile.android.vnext.common.dto.AccountTicketsDto
import ch.sbb.mobile.android.vnext.common.dto.ExternalTicketRepresentationDto
import ch.sbb.mobile.android.vnext.common.dto.NotificationDto
import ch.sbb.mobile.android.vnext.common.dto.NativeTicketRepresentationDetailsDto
import ch.sbb.mobile.android.vnext.common.dto.NativeTicketRepresentationDto
import ch.sbb.mobile.android.vnext.common.dto.ScreenTicketRepresentationDto
import ch.sbb.mobile.android.vnext.common.dto.TicketDisplayInfoDto
import ch.sbb.mobile.android.vnext.common.dto.TicketDto
import ch.sbb.mobile.android.vnext.common.dto.TicketRepresentationsDto
import ch.sbb.mobile.android.vnext.common.dto.TicketTitleLineDto
import ch.sbb.mobile.android.vnext.common.dto.TransportDesignationDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.AccommodationItemDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketReservationItemDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TravelGroupDto
import ch.sbb.mobile.android.vnext.common.model.ticketing.NativeTicketBadge
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter as kTypeAdapter
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public class AccountTicketRepository(context: Context) {

    private val appContext = context.applicationContext

    // Selects every purchased ticket joined with its screen, external and native representations.
    private val query: String = "SELECT " +
        "${columns.ticketColumn("ticketId")}, " +
        "${columns.ticketColumn("orderItemId")}, " +
        "${columns.ticketColumn("dossierId")}, " +
        "${columns.ticketColumn("infoLine")}, " +
        "${columns.ticketColumn("validFrom")}, " +
        "${columns.ticketColumn("validUntil")}, " +
        "${columns.ticketColumn("refundState")}, " +
        "${columns.ticketColumn("isB2B")}, " +
        "${columns.ticketColumn("ticketType")}, " +
        "${columns.ticketColumn("traveler")}, " +
        "${columns.ticketColumn("travelClass")}, " +
        "${columns.ticketColumn("discountCard")}, " +
        "${columns.ticketColumn("swissPassOrGuestId")}, " +
        "${columns.ticketColumn("paymentMethodType")}, " +
        "${columns.ticketColumn("displayInfo_ticketType")}, " +
        "${columns.ticketColumn("displayInfo_additionalInfo")}, " +
        "${columns.ticketColumn("displayInfo_titleLine_firstSegment")}, " +
        "${columns.ticketColumn("displayInfo_titleLine_lastSegment")}, " +
        "${columns.ticketColumn("displayInfo_titleLine_direction")}, " +
        "${columns.ticketColumn("displayInfo_alternativeTitleLine")}, " +
        "${columns.ticketColumn("displayInfo_connectionBound")}, " +
        "${columns.screenTicketColumn("ticketId")}, " +
        "${columns.screenTicketColumn("contentHtml")}, " +
        "${columns.screenTicketColumn("qrCodeContent")}, " +
        "${columns.nativeTicketColumn("ticketId")}, " +
        "${columns.nativeTicketColumn("productName")}, " +
        "${columns.nativeTicketColumn("ticketHolder")}, " +
        "${columns.nativeTicketColumn("price")}, " +
        "${columns.nativeTicketColumn("infoLines")}, " +
        "${columns.nativeTicketColumn("details")}, " +
        "${columns.nativeTicketColumn("travelClass")}, " +
        "${columns.nativeTicketColumn("badge")}, " +
        "${columns.nativeTicketColumn("subtitleLines")}, " +
        "${columns.nativeTicketColumn("ticketHolderDateOfBirth")}, " +
        "${columns.nativeTicketColumn("ticketHolderTravelCard")}, " +
        "${columns.nativeTicketColumn("qrCodeContent")}, " +
        "${columns.nativeTicketColumn("transportDesignations")}, " +
        columns.nativeTicketColumn("accommodations") +
        ", e.* FROM PurchasedTickets t LEFT JOIN ScreenTickets s ON t.ticketId = s.ticketId LEFT JOIN ExternalTickets e ON t.ticketId = e.ticketId LEFT JOIN NativeTickets n ON t.ticketId = n.ticketId"

    private val database = Cache.getInstance(context)

    /**
     * Each handle is bound to one table name. The join query runs through the purchasedTickets
     * handle's database, so all four ticket tables must sit in that same database for the join to
     * work.
     */
    private val purchasedTickets = DataSource2(context, "PurchasedTickets")
    private val screenTickets = DataSource2(context, "ScreenTickets")
    private val externalTickets = DataSource2(context, "ExternalTickets")
    private val nativeTickets = DataSource2(context, "NativeTickets")
    private val ticketGroupInfo = DataSource2(context, "TicketGroupInfo")

    /**
     * The DTO and this repository are handed to ArgumentSuspendTask, which runs on Dispatchers.IO;
     * the caller resumes only after that block returns.
     */
    public suspend fun saveAccountTickets(accountTickets: AccountTicketsDto) {
        withContext(
            context = Dispatchers.IO,
            block = ArgumentSuspendTask(
                this,
                accountTickets,
                null,
                3
            )
        )
    }

    /**
     * Runs on the IO dispatcher for [saveAccountTickets]: the rows of every obsolete or newly sent
     * ticket are removed from the four ticket tables, then each new ticket is stored with its
     * representations, and each new group replaces the group row with its id. A stored pending
     * refund is kept when the ticket comes back with a normal refund state.
     */
    internal suspend fun storeAccountTickets(accountTickets: AccountTicketsDto) {
        // Resolved before the deletes below, while each ticket's stored row still exists. The
        // list's positions match newTickets, so forEachIndexed reads refundStates[index] for the
        // same ticket.
        val refundStates = accountTickets.newTickets.map { ticket ->
            purchasedTickets.resolveRefundState(ticket.dossierId, ticket.ticketId, ticket.refundState)
        }
        // Obsolete and resent tickets are both cleared, so a resent ticket replaces its old rows
        // instead of duplicating them. A repeated id only repeats a placeholder, which the IN
        // match tolerates.
        val ids = accountTickets.obsoleteTicketIds + accountTickets.newTickets.map { it.ticketId }
        // With no ids, no delete runs. Example: three ids give "ticketId IN (?, ?, ?)" with the
        // three ids bound one per placeholder, applied alike to all four ticket tables;
        // TicketGroupInfo is not touched here.
        if (ids.isNotEmpty()) {
            val whereClause = "ticketId IN (" + ids.joinToString(", ") { "?" } + ")"
            val whereArgs = ids.toTypedArray()
            purchasedTickets.deleteRows(whereClause, whereArgs)
            screenTickets.deleteRows(whereClause, whereArgs)
            externalTickets.deleteRows(whereClause, whereArgs)
            nativeTickets.deleteRows(whereClause, whereArgs)
        }
        // This writer instance produces the JSON that toTicketDto later parses with its own
        // separately built Moshi, so each stored type must read back with the adapters registered
        // there.
        val moshi = json.MoshiProvider.get()
        accountTickets.newTickets.forEachIndexed { index, ticket ->
            val displayInfo = ticket.displayInfo
            val ticketValues = ContentValues()
            ticketValues.put("ticketId", ticket.ticketId)
            ticketValues.put("orderItemId", ticket.orderItemId)
            ticketValues.put("dossierId", ticket.dossierId)
            ticketValues.put("infoLine", ticket.infoLine)
            ticketValues.put("validFrom", ticket.validFrom)
            ticketValues.put("validUntil", ticket.validUntil)
            ticketValues.put("refundState", refundStates[index].name)
            // Booleans are stored as 1 or 0. connectionBound keeps a third state, NULL, when the
            // DTO has no value.
            ticketValues.put("isB2B", if (ticket.b2b) 1 else 0)
            // Enums are stored by their constant name; optional ones such as travelClass and the
            // payment method type become NULL when absent.
            ticketValues.put("ticketType", ticket.ticketType.name)
            ticketValues.put("traveler", ticket.traveler)
            ticketValues.put("travelClass", ticket.travelClass?.name)
            ticketValues.put("discountCard", ticket.discountCard)
            ticketValues.put("paymentMethodType", ticket.usedPaymentMethodType?.name)
            ticketValues.put("displayInfo_ticketType", displayInfo.ticketTypeLine)
            ticketValues.put("displayInfo_additionalInfo", displayInfo.additionalInfoLine)
            // The three title-line parts are written separately and each may be NULL; toTicketDto
            // rebuilds a title line only when all three are non-null.
            ticketValues.put("displayInfo_titleLine_firstSegment", displayInfo.titleLine?.firstSegment)
            ticketValues.put("displayInfo_titleLine_lastSegment", displayInfo.titleLine?.lastSegment)
            ticketValues.put("displayInfo_titleLine_direction", displayInfo.titleLine?.tripType?.name)
            ticketValues.put("displayInfo_alternativeTitleLine", displayInfo.alternativeTitleLine)
            ticketValues.put("displayInfo_connectionBound", displayInfo.connectionBound?.let { if (it) 1 else 0 })
            purchasedTickets.insertRow(ticketValues)

            // A representation gets a row only when present, keyed by the same ticketId; a missing
            // one leaves its LEFT JOIN columns NULL on read.
            val representations = ticket.representations
            representations.screenTicket?.let { screen ->
                val values = ContentValues()
                values.put("ticketId", ticket.ticketId)
                values.put("contentHtml", screen.contentHtml)
                values.put("qrCodeContent", screen.qrCodeContent)
                screenTickets.insertRow(values)
            }
            representations.externalTicket?.let { external ->
                val values = ContentValues()
                values.put("ticketId", ticket.ticketId)
                values.put("title", external.title)
                values.put("description", external.description)
                values.put("instruction", external.instruction)
                values.put("buttonText", external.buttonText)
                values.put("url", external.url)
                externalTickets.insertRow(values)
            }
            representations.nativeTicket?.let { native ->
                val values = ContentValues()
                values.put("ticketId", ticket.ticketId)
                values.put("productName", native.productName)
                values.put("ticketHolder", native.ticketHolder)
                // price, infoLines and details are always serialized, and toTicketDto requires
                // each to parse to a non-null value. The optional lists below are written only
                // when present, otherwise the column stays NULL.
                values.put("price", moshi.adapter(typeOf<PriceDto.PriceAmountDto>()).toJson(native.price))
                values.put("infoLines", moshi.adapter(typeOf<List<String>>()).toJson(native.infoLines))
                values.put("details", moshi.adapter(typeOf<NativeTicketRepresentationDetailsDto>()).toJson(native.details))
                values.put("travelClass", native.travelClass)
                // Stored by name and matched case-sensitively on read; a null badge stays NULL.
                values.put("badge", native.badge?.name)
                values.put("subtitleLines", native.subtitleLines?.let { moshi.adapter(typeOf<List<String>>()).toJson(it) })
                values.put("ticketHolderDateOfBirth", native.ticketHolderDateOfBirth)
                values.put("ticketHolderTravelCard", native.ticketHolderTravelCard)
                values.put("qrCodeContent", native.qrCodeContent)
                values.put("transportDesignations", native.transportDesignations?.let { moshi.adapter(typeOf<List<TransportDesignationDto>>()).toJson(it) })
                values.put("accommodations", native.accommodations?.let { moshi.adapter(typeOf<List<AccommodationItemDto>>()).toJson(it) })
                nativeTickets.insertRow(values)
            }
        }
        // Nothing in this method deletes from TicketGroupInfo; each sent group is inserted as it
        // is.
        for (group in accountTickets.newTicketGroups) {
            val values = ContentValues()
            values.put("groupId", group.groupId)
            // Ids are joined with bare commas: ["A", "B"] becomes "A,B" and an empty list becomes
            // an empty string. readTicketGroups splits on the same separator and drops empty
            // pieces.
            values.put("orderItemIds", group.orderItemIds.joinToString(","))
            values.put("travelDate", group.travelDate)
            values.put("validFrom", group.validFrom)
            values.put("validUntil", group.validUntil)
            values.put("displayInfo", moshi.adapter(typeOf<TicketDisplayInfoDto>()).toJson(group.displayInfo))
            values.put("travelGroup", moshi.adapter(typeOf<TravelGroupDto>()).toJson(group.travelGroup))
            values.put("notifications", moshi.adapter(typeOf<List<NotificationDto>>()).toJson(group.notifications))
            values.put("reservations", moshi.adapter(typeOf<List<TicketReservationItemDto>>()).toJson(group.reservations))
            values.put("showTicketGroupDetails", if (group.showTicketGroupDetails) 1 else 0)
            ticketGroupInfo.insertRow(values)
        }
    }

    /**
     * The task is cast to the block type withContext expects, and the list it produces is returned
     * once it finishes on Dispatchers.IO.
     */
    public suspend fun clearTickets(): List<TicketDto> = withContext(
        context = Dispatchers.IO,
        block = ReceiverSuspendTask(
            this,
            null,
            28
        ) as suspend CoroutineScope.() -> List<TicketDto>
    )

    /**
     * Runs readTickets on Dispatchers.IO so the query and cursor walk stay off the caller's
     * thread.
     */
    public suspend fun loadTickets(): List<TicketDto> {
        return withContext(
            context = Dispatchers.IO,
            block = { readTickets() }
        )
    }

    /** A cursor over [query] for a caller that maps the rows itself; the caller closes it. */
    public fun queryTickets(): Cursor = purchasedTickets.databaseProvider.openHelper.writableDatabase.query(query)

    /** Every purchased ticket with its representations, one per row of [query], in cursor order. */
    public fun readTickets(): List<TicketDto> {
        val cursor = purchasedTickets.databaseProvider.openHelper.writableDatabase.query(query)
        // moveToNext starts before the first row, so each row is mapped exactly once, and an empty
        // result gives an empty list.
        val tickets = ArrayList<TicketDto>()
        while (cursor.moveToNext()) {
            tickets.add(cursor.toTicketDto())
        }
        cursor.close()
        return tickets
    }

    public suspend fun removeStaleTicketGroups() {
        // Read on the caller's dispatcher, outside the withContext below.
        val allOrderItemIds = purchasedTickets.findOrderItemIds()
        // A group is stale when none of its order item ids belongs to a stored ticket. Example:
        // with tickets for A and C, a group [A, B] is kept and [B, D] is stale. A group with no
        // ids is always stale, since none holds for an empty list.
        val staleOrderItemIds = withContext(
            context = Dispatchers.IO,
            block = { readTicketGroups() }
        )
            .filter { orderItemIdsEntity ->
                orderItemIdsEntity.orderItemIds.none(predicate = allOrderItemIds::contains)
            }
            .map(transform = TicketGroupPrefsEntity::groupId)
            .toSet()

        // The stale ids, possibly an empty set, and the TicketGroupInfo handle go to SuspendTask2
        // on Dispatchers.IO; the Boolean it yields is not used here.
        withContext(
            context = Dispatchers.IO,
            block = SuspendTask2(staleOrderItemIds, ticketGroupInfo, null, 0) as suspend CoroutineScope.() -> Boolean
        )
    }

    /** The group id and the comma-joined order item ids of every TicketGroupInfo row. */
    private fun readTicketGroups(): List<TicketGroupPrefsEntity> {
        // Only the two needed columns are read, with no filter or ordering.
        val cursor = ticketGroupInfo.query(arrayOf("groupId", "orderItemIds"), null, null, null)
        val groups = ArrayList<TicketGroupPrefsEntity>()
        while (cursor.moveToNext()) {
            // A NULL or empty orderItemIds gives an empty list: "".split(",") yields one empty
            // string, which the filter drops. By the same rule "A,,B" gives [A, B].
            val orderItemIds = cursor.getStringOrNull(cursor.getColumnIndexOrThrow("orderItemIds"))
            groups.add(
                TicketGroupPrefsEntity(
                    cursor.getString(cursor.getColumnIndexOrThrow("groupId")),
                    orderItemIds?.split(",")?.filter(String::isNotEmpty) ?: emptyList(),
                )
            )
        }
        cursor.close()
        return groups
    }

    @Suppress("ComplexMethod", "LongMethod", "UNCHECKED_CAST")
    public fun Cursor.toTicketDto(): TicketDto {
        // Each LEFT JOIN side is present only when its aliased ticketId column is non-null; a
        // ticket without a screen row gets null here.
        val screenEntity = if (isNull(getColumnIndexOrThrow("screen_ticket_ticketId"))) {
            null
        } else {
            ScreenTicketEntity(
                getString(getColumnIndexOrThrow("screen_ticket_ticketId")),
                getString(getColumnIndexOrThrow("screen_ticket_contentHtml")),
                getString(getColumnIndexOrThrow("screen_ticket_qrCodeContent"))
            )
        }
        val screenTicketRepresentation = screenEntity?.let {
            ScreenTicketRepresentationDto(
                contentHtml = it.contentHtml,
                qrCodeContent = screenEntity.qrCodeContent
            )
        }

        // Only the external table is selected as e.*, unaliased, and every other ticketId in the
        // query is renamed with a prefix. So the plain ticketId, title, url and related columns
        // all come from ExternalTickets, and NULL means there is no external row.
        val externalEntity = if (isNull(getColumnIndexOrThrow("ticketId"))) {
            null
        } else {
            ExternalTicketEntity(
                getString(getColumnIndexOrThrow("ticketId")),
                getString(getColumnIndexOrThrow("title")),
                getStringOrNull(getColumnIndexOrThrow("description")),
                getStringOrNull(getColumnIndexOrThrow("instruction")),
                getString(getColumnIndexOrThrow("buttonText")),
                getString(getColumnIndexOrThrow("url"))
            )
        }
        val externalTicketRepresentation = externalEntity?.let {
            ExternalTicketRepresentationDto(
                title = it.title,
                description = it.description,
                instruction = it.instruction,
                buttonText = it.buttonText,
                url = it.url
            )
        }

        // Required fields use getString and optional ones getStringOrNull, mirroring which fields
        // storeAccountTickets always writes.
        val nativeEntity = if (isNull(getColumnIndexOrThrow("native_ticket_ticketId"))) {
            null
        } else {
            NativeTicketEntity(
                ticketId = getString(getColumnIndexOrThrow("native_ticket_ticketId")),
                productName = getString(getColumnIndexOrThrow("native_ticket_productName")),
                ticketHolder = getString(getColumnIndexOrThrow("native_ticket_ticketHolder")),
                price = getString(getColumnIndexOrThrow("native_ticket_price")),
                infoLines = getString(getColumnIndexOrThrow("native_ticket_infoLines")),
                details = getString(getColumnIndexOrThrow("native_ticket_details")),
                travelClass = getStringOrNull(getColumnIndexOrThrow("native_ticket_travelClass")),
                badge = getStringOrNull(getColumnIndexOrThrow("native_ticket_badge")),
                subtitleLines = getStringOrNull(getColumnIndexOrThrow("native_ticket_subtitleLines")),
                ticketHolderDateOfBirth = getStringOrNull(getColumnIndexOrThrow("native_ticket_ticketHolderDateOfBirth")),
                ticketHolderTravelCard = getStringOrNull(getColumnIndexOrThrow("native_ticket_ticketHolderTravelCard")),
                qrCodeContent = getStringOrNull(getColumnIndexOrThrow("native_ticket_qrCodeContent")),
                transportDesignations = getStringOrNull(getColumnIndexOrThrow("native_ticket_transportDesignations")),
                accommodations = getStringOrNull(getColumnIndexOrThrow("native_ticket_accommodations"))
            )
        }

        // A new Moshi parser with the listed adapters is built for every row that has a native
        // representation.
        val nativeDto = nativeEntity?.let { entity ->
            val parserBuilder = Moshi.Builder()
            parserBuilder.add(JsonAdapterFactories.standardFactory)
            parserBuilder.add(JsonAdapterFactories.enums)
            parserBuilder.add(JsonAdapterFactories.polymorphic)
            parserBuilder.add(BigDecimalAdapter)
            parserBuilder.add(BigIntegerAdapter)
            parserBuilder.add(InstantAdapter)
            parserBuilder.add(LocalDateAdapter)
            parserBuilder.add(LocalDateTimeAdapter)
            parserBuilder.add(ZonedDateTimeAdapter)
            val jsonParser = parserBuilder.add(PriceBigDecimalAdapter).build()

            // requireNotNull throws IllegalArgumentException when the stored JSON is the literal
            // null, so these three columns must hold real JSON values. A malformed string fails
            // inside fromJson instead.
            val price = requireNotNull(
                jsonParser.adapter(typeOf<PriceDto.PriceAmountDto>()).fromJson(entity.price)
            ) as PriceDto.PriceAmountDto
            val infoLines = requireNotNull(
                jsonParser.adapter(typeOf<List<String>>()).fromJson(entity.infoLines)
            ) as List<String>
            val details = requireNotNull(
                jsonParser.adapter(typeOf<NativeTicketRepresentationDetailsDto>()).fromJson(entity.details)
            ) as NativeTicketRepresentationDetailsDto
            // The name must match a NativeTicketBadge constant exactly, case included; a NULL or
            // unknown name gives a null badge instead of an error.
            val badge = NativeTicketBadge.values().find {
                it.name.equals(
                    entity.badge,
                    ignoreCase = false
                )
            }
            // These optional lists stay null when their column is NULL, and a stored JSON null
            // also reads back as null.
            val subtitleLines = entity.subtitleLines?.let {
                jsonParser.adapter(typeOf<List<String>>()).fromJson(it)
            } as List<String>?
            val transportDesignations = entity.transportDesignations?.let {
                jsonParser.adapter(typeOf<List<TransportDesignationDto>>()).fromJson(it)
            } as List<TransportDesignationDto>?
            val accommodations = entity.accommodations?.let {
                jsonParser.adapter(typeOf<List<AccommodationItemDto>>()).fromJson(it)
            } as List<AccommodationItemDto>?

            NativeTicketRepresentationDto(
                entity.productName,
                entity.ticketHolder,
                price,
                infoLines,
                details,
                entity.travelClass,
                badge,
                subtitleLines,
                entity.ticketHolderDateOfBirth,
                entity.ticketHolderTravelCard,
                entity.qrCodeContent,
                transportDesignations,
                accommodations
            )
        }

        // Any of the three representations may be null; a ticket with none still yields a
        // TicketDto.
        val ticketRepresentationsDto = TicketRepresentationsDto(
            screenTicket = screenTicketRepresentation,
            externalTicket = externalTicketRepresentation,
            nativeTicket = nativeDto
        )

        // The purchased-ticket columns are read by BaseState through the ticket_ prefix that
        // TicketQueryColumns.ticketColumn gives them.
        val ticketEntity = BaseState.readTicketFromCursor(this, "ticket_")
        // A title line is built only when all three parts are non-null. For example, if first and
        // last segments are set but direction is NULL, the whole title line is dropped.
        val titleLine = if (
            ticketEntity.displayInfoTitlelineLastSegment != null &&
            ticketEntity.displayInfoTitlelineFirstSegment != null &&
            ticketEntity.displayInfoTitlelineDirection != null
        ) {
            TicketTitleLineDto(
                firstSegment = ticketEntity.displayInfoTitlelineFirstSegment,
                lastSegment = ticketEntity.displayInfoTitlelineLastSegment,
                tripType = ticketEntity.displayInfoTitlelineDirection
            )
        } else {
            null
        }

        val displayInfoDto = TicketDisplayInfoDto(
            ticketTypeLine = ticketEntity.displayInfoTicketType,
            additionalInfoLine = ticketEntity.displayInfoAdditionalInfo,
            titleLine = titleLine,
            alternativeTitleLine = ticketEntity.displayInfoAlternativeTitleLine,
            connectionBound = ticketEntity.displayInfoConnectionBound
        )

        return TicketDto(
            ticketId = ticketEntity.ticketId,
            orderItemId = ticketEntity.orderItemId,
            dossierId = ticketEntity.dossierId,
            refundState = ticketEntity.refundState,
            infoLine = ticketEntity.infoLine,
            b2b = ticketEntity.b2b,
            validFrom = ticketEntity.validFrom,
            validUntil = ticketEntity.validUntil,
            displayInfo = displayInfoDto,
            usedPaymentMethodType = ticketEntity.usedPaymentMethodType,
            ticketType = ticketEntity.ticketType,
            traveler = ticketEntity.traveler,
            travelClass = ticketEntity.travelClass,
            discountCard = ticketEntity.discountCard,
            representations = ticketRepresentationsDto
        )
    }

    public companion object {
        /**
         * Kept in the companion so it exists before the instance initializer of query runs.
         */
        private val columns = TicketQueryColumns

        /**
         * The factory lambda casts its argument to Context, so passing anything else throws
         * ClassCastException.
         */
        @JvmField
        val FACTORY = ServiceKey<AccountTicketRepository>({ context: Any? -> AccountTicketRepository(context as Context) })

        @JvmStatic
        fun getInstance(context: Context): AccountTicketRepository = FACTORY.get(context)
    }
}

/** The adapter for a Kotlin type; each caller casts or hands on the values it reads or writes. */
@OptIn(ExperimentalStdlibApi::class)
private fun Moshi.adapter(type: KType): JsonAdapter<Any> = kTypeAdapter(type)

/**
 * The column names of the purchased-ticket query: each joined table's column under its alias
 * (PurchasedTickets t, ScreenTickets s, NativeTickets n), renamed with the prefix the reader looks
 * it up by (ticket_, screen_ticket_, native_ticket_).
 */
private object TicketQueryColumns {
    // Example: ticketColumn("validFrom") gives "t.validFrom AS ticket_validFrom". The name is
    // inserted unquoted, so it must be a plain column name.
    fun ticketColumn(name: String): String = "t.$name AS ticket_$name"

    fun screenTicketColumn(name: String): String = "s.$name AS screen_ticket_$name"

    // Example: nativeTicketColumn("price") gives "n.price AS native_ticket_price", the name
    // toTicketDto looks up.
    fun nativeTicketColumn(name: String): String = "n.$name AS native_ticket_$name"
}
