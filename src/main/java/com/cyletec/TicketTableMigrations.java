/*
 * Holds five SQL statements, meant to run in list order, that rebuild PurchasedTickets through a
 * temporary table. They drop any leftover tempTable, create it with the columns below and ticketId
 * as primary key, copy the rows across, drop the old table and rename the new one.
 */
package com.cyletec;

import java.util.List;
import kotlin.collections.CollectionsKt;

public abstract class TicketTableMigrations {
  // Rebuilds the PurchasedTickets table with these columns, keeping the existing rows.
  public static final List<String> STATEMENTS;

  static {
    String[] statements = new String[5];
    statements[0] = "DROP TABLE IF EXISTS tempTable";
    // Both lists must name the same columns in the same order, because the INSERT pairs them by
    // position. The old table must have every listed column, or the copy fails.
    String columnDefinitions = CollectionsKt.joinToString(CollectionsKt.listOf(new String[]{"ticketId TEXT PRIMARY KEY", "orderItemId TEXT", "dossierId TEXT", "infoLine TEXT", "validFrom TEXT", "validUntil TEXT", "refundState TEXT", "isB2B INTEGER", "ticketType TEXT", "traveler TEXT", "travelClass TEXT", "discountCard TEXT", "swissPassOrGuestId TEXT", "paymentMethodType TEXT", "displayInfo_ticketType TEXT", "displayInfo_additionalInfo TEXT", "displayInfo_titleLine_firstSegment TEXT", "displayInfo_titleLine_lastSegment TEXT", "displayInfo_titleLine_direction TEXT"}), ", ", "", "", -1, "...", null);
    String phrase = CollectionsKt.joinToString(CollectionsKt.listOf(new String[]{"ticketId", "orderItemId", "dossierId", "infoLine", "validFrom", "validUntil", "refundState", "isB2B", "ticketType", "traveler", "travelClass", "discountCard", "swissPassOrGuestId", "paymentMethodType", "displayInfo_ticketType", "displayInfo_additionalInfo", "displayInfo_titleLine_firstSegment", "displayInfo_titleLine_lastSegment", "displayInfo_titleLine_direction"}), ", ", "", "", -1, "...", null);
    statements[1] = StringUtils.concat("CREATE TABLE tempTable (", columnDefinitions, ")");
    // INSERT OR IGNORE skips any row whose ticketId is already in tempTable, so for a duplicate
    // ticketId only the first copied row is kept.
    statements[2] = StringConcat.of("INSERT OR IGNORE INTO tempTable (", phrase, ") SELECT ", phrase, " FROM PurchasedTickets");
    statements[3] = "DROP TABLE PurchasedTickets";
    statements[4] = "ALTER TABLE tempTable RENAME TO PurchasedTickets";
    STATEMENTS = CollectionsKt.listOf(statements);
  }
}
