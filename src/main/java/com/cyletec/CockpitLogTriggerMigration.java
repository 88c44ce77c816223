/*
 * Installs, on each of three log tables, an insert trigger that trims the table to a sliding
 * window of ids.
 */
package com.cyletec;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class CockpitLogTriggerMigration implements DatabaseMigration {

    public final List TABLES = CollectionsKt.listOf(new String[]{"EasyRideLog", "CockpitLog", "ErrorLog"});

    @Override // com.cyletec.DatabaseMigration
    public final void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        for (String str : (List<String>) this.TABLES) {
            // Dropping first lets the migration run on a database where the trigger already
            // exists.
            String str2 = "DROP TRIGGER IF EXISTS " + str + "DeleteTail";
            StringBuilder sb = new StringBuilder("CREATE TRIGGER ");
            sb.append(str);
            sb.append("DeleteTail AFTER INSERT ON ");
            sb.append(str);
            sb.append(" BEGIN DELETE FROM ");
            sb.append(str);
            // After inserting id 12000 this removes ids up to 7000 and any above 12000, leaving at
            // most ids 7001 to 12000.
            sb.append(" WHERE _id <= NEW._id - 5000 OR _id > NEW._id; END;");
            supportSQLiteDatabase.execSQL(str2);
            supportSQLiteDatabase.execSQL(sb.toString());
        }
    }

    @Override // com.cyletec.DatabaseMigration
    public final int getVersion() {
        return 20250728;
    }
}
