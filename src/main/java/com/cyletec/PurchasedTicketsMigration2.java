/*
 * Builds, once at class load, four SQL statements that rebuild PurchasedTickets: create tempTable
 * with the listed columns, copy the rows across, drop the old table, then rename tempTable into
 * its place. They must run in list order, since each step needs the table the previous one left.
 */
package com.cyletec;

import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public abstract class PurchasedTicketsMigration2 {
    public static final List MIGRATION_STATEMENTS;

    static {
        String[] statements = new String[4];
        // Joined with ", " and no prefix or postfix; a limit of -1 means no truncation, so "..."
        // is never appended.
        String columnDefinitions = CollectionsKt.joinToString(ArraysKt.asList(new String[]{"ticketId TEXT PRIMARY KEY", "orderItemId TEXT", "dossierId TEXT", "infoLine TEXT", "validFrom TEXT", "validUntil TEXT", "refundState TEXT", "isB2B INTEGER", "ticketType TEXT", "traveler TEXT", "travelClass TEXT", "discountCard TEXT", "price_amount TEXT", "price_currency TEXT", "swissPassOrGuestId TEXT", "paymentMethodType TEXT", "paymentMethodMainLine TEXT", "displayInfo_ticketType TEXT", "displayInfo_additionalInfo TEXT", "displayInfo_titleLine_firstSegment TEXT", "displayInfo_titleLine_lastSegment TEXT", "displayInfo_titleLine_direction TEXT"}), ", ", "", "", -1, "...", null);
        // Must name the same columns in the same order as the definitions above, because it serves
        // as both the insert list and the select list.
        String columnNames = CollectionsKt.joinToString(ArraysKt.asList(new String[]{"ticketId", "orderItemId", "dossierId", "infoLine", "validFrom", "validUntil", "refundState", "isB2B", "ticketType", "traveler", "travelClass", "discountCard", "price_amount", "price_currency", "swissPassOrGuestId", "paymentMethodType", "paymentMethodMainLine", "displayInfo_ticketType", "displayInfo_additionalInfo", "displayInfo_titleLine_firstSegment", "displayInfo_titleLine_lastSegment", "displayInfo_titleLine_direction"}), ", ", "", "", -1, "...", null);
        statements[0] = StringUtils.concat3(
                "CREATE TABLE tempTable (",
                columnDefinitions,
                ")"
        );
        // INSERT OR IGNORE skips a row that breaks a constraint, such as a repeated ticketId
        // primary key, instead of failing the migration; the row inserted first is kept.
        statements[1] = Utils.concat5(
                "INSERT OR IGNORE INTO tempTable (",
                columnNames,
                ") SELECT ",
                columnNames,
                " FROM PurchasedTickets"
        );
        statements[2] = "DROP TABLE PurchasedTickets";
        statements[3] = "ALTER TABLE tempTable RENAME TO PurchasedTickets";
        MIGRATION_STATEMENTS = ArraysKt.asList(statements);
    }
}
