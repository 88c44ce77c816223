package com.cyletec;

import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration55To56 extends mw5 {
    public Migration55To56() {
        super(55, 56);
    }

    @Override
    public void a(SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.execSQL("ALTER TABLE `location` ADD COLUMN `recordedInForeground` INTEGER NOT NULL DEFAULT 0");
    }
}
