package com.cyletec;

import androidx.sqlite.db.SupportSQLiteDatabase;

class DropApplicationEventMigration extends mw5 {
    public DropApplicationEventMigration() {
        // Moves the schema from version 52 to 53.
        super(52, 53);
    }

    @Override
    public void a(SupportSQLiteDatabase database) {
        // IF EXISTS lets the step succeed when the table is already gone.
        database.execSQL("DROP TABLE IF EXISTS `application_event`");
    }
}
