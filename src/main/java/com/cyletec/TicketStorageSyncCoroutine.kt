/*
 * Rewrites stored ticket data for a sync. Rows for the given ids are first removed from four
 * tables. Then, only when logged in, each own ticket is written back with its optional
 * representations and an owner id. Finally every ticket group is inserted, whether or not the user
 * is logged in. Each DAO call except the ticket save is switched to Dispatchers.IO, and finishSync
 * runs last, after all writes.
 */
package com.cyletec
import com.cyletec.AccountTicketRepository as LocationProvider

import androidx.sqlite.db.SupportSQLiteDatabase
import ch.sbb.mobile.android.vnext.common.dto.AccountTicketsDto
import ch.sbb.mobile.android.vnext.common.dto.TicketDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TicketStorageSyncCoroutine(
    private val store: LocationProvider,
    private val ids: Set<String>,
    private val isLoggedIn: Boolean,
    private val ownTickets: ArrayList<TicketDto>,
    private val accountTickets: AccountTicketsDto,
) {
    suspend operator fun invoke(database: SupportSQLiteDatabase) {
        val repository = store.tickets
        // Deletes run before any insert, so rows for an id that is both in ids and among
        // ownTickets are replaced by the freshly written ones.
        withContext(Dispatchers.IO) { repository.deleteByIds(ids) }
        val ticketRepository = store.screenRepresentations
        withContext(Dispatchers.IO) { ticketRepository.deleteByIds(ids) }
        withContext(Dispatchers.IO) { store.externalRepresentations.deleteByIds(ids) }
        withContext(Dispatchers.IO) { store.nativeRepresentations.deleteByIds(ids) }
        if (isLoggedIn) {
            // "1337" is stored as the owner when no user id is saved.
            val userId = store.settings.preferences.getString("spidpuid", null) ?: "1337"
            // The owner id is read once before the loop, so every ticket written in this sync
            // carries the same value.
            for (ticket in ownTickets) {
                // A null representation writes no row for that table, so a ticket can end up with
                // any combination of screen, external and native rows.
                ticket.representations.screenRepresentation?.let { screen ->
                    withContext(Dispatchers.IO) {
                        store.screenRepresentations.insert(ScreenTicketEntity(ticket.id, screen.contentType, screen.content))
                    }
                }
                ticket.representations.externalRepresentation?.let { external ->
                    withContext(Dispatchers.IO) {
                        store.externalRepresentations.insert(
                            ExternalTicketEntity(
                                ticket.id,
                                external.url,
                                external.title,
                                external.description,
                                external.buttonLabel,
                                external.packageName,
                            ),
                        )
                    }
                }
                ticket.representations.nativeRepresentation?.let { native ->
                    val row = TicketRow.create(ticket.id, native)
                    withContext(Dispatchers.IO) { store.nativeRepresentations.insert(row) }
                }
                // A missing titleLine leaves origin, destination and via null in the saved entity
                // instead of skipping the ticket.
                val displayInfo = ticket.displayInfo
                val titleLine = displayInfo.titleLine
                repository.save(
                    TicketEntity(
                        ticket.id,
                        ticket.ticketType,
                        ticket.title,
                        ticket.subtitle,
                        ticket.validFrom,
                        ticket.validUntil,
                        ticket.price,
                        ticket.currency,
                        ticket.travelerName,
                        ticket.orderId,
                        ticket.status,
                        ticket.productId,
                        ticket.createdAt,
                        userId,
                        displayInfo.label,
                        displayInfo.iconName,
                        titleLine?.origin,
                        titleLine?.destination,
                        titleLine?.via,
                        displayInfo.backgroundColor,
                        displayInfo.foregroundColor,
                    ),
                )
            }
        }
        val groups = accountTickets.ticketGroups
        // Groups are only inserted here, not deleted by ids, and this loop also runs for a
        // logged-out user, for whom no own tickets were written.
        for (group in groups) {
            val groupInfo = TicketGroupInfo(
                group.id,
                group.title,
                group.subtitle,
                group.type,
                group.validFrom,
                group.validUntil,
                group.price,
                group.currency,
                group.ticketCount,
                group.sortOrder,
            )
            withContext(Dispatchers.IO) { store.ticketGroups.insert(groupInfo) }
        }
        store.finishSync()
    }
}
