/*
 * Room migration from schema 80 to 81 that drops four tables in one batch, then removes the synced
 * row recording journey_intent_bookmarks.
 */
package com.cyletec;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class Migration80To81 extends Migration {
    public Migration80To81() {
        super(80, 81);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        SqlBatchExecutor.execute(database, "DROP TABLE `nudge_item`", "DROP TABLE `feed_item`", "DROP TABLE `feed_group`",
                "DROP TABLE `journey_intent_bookmark`");
        database.execSQL("DELETE FROM `synced` WHERE data = 'journey_intent_bookmarks'");
    }
}
