/*
 * Factory that creates an SQLiteOpenHelperImpl, passing the configuration fields a, b, c, d and e
 * to it in that order.
 */
package com.cyletec;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class SQLiteOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    @Override
    public final SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return new SQLiteOpenHelperImpl(configuration.a, configuration.b, configuration.c, configuration.d, configuration.e);
    }
}
