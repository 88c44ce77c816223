package com.cyletec;

import kotlin.jvm.functions.Function0;

final public class SqlQueryCallable implements Function0 {
    public final int kind;

    public final Scheduler3 database;
    public final String sql;

    public SqlQueryCallable(Scheduler3 database, String sql, int kind){
        this.kind = kind;
        this.database = database;
        this.sql = sql;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        String string = this.sql;
        Scheduler3 database = this.database;
        switch (kind) {
            case 0 :
                StatementSource it = database.connect(string);
                BundleUtils.execute(it,"PRAGMA query_only = 1");
                return it;
            default :
                return database.connect(string);
        }
    }
}
