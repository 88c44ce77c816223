package com.cyletec;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class Migration104To105 extends mw5 {
    public Migration104To105() {
        super(104, 105);
    }

    @Override
    public void a(SupportSQLiteDatabase db) {
        // Adds a nullable column without a default, so existing rows read NULL.
        db.execSQL("ALTER TABLE `transit_details` ADD COLUMN directionName TEXT");
    }
}
