package com.cyletec;

import androidx.sqlite.db.SupportSQLiteDatabase;

class AddOfferCodeMigration extends mw5 {
    public AddOfferCodeMigration() {
        super(78, 79);
    }

    @Override
    public void a(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `offer_nudge` ADD COLUMN offerCode TEXT");
    }
}
