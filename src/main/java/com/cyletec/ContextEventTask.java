/*
 * Runs one of two event-database queries for a transport context when execute is called, and the
 * query is chosen by kind at construction. Kind 0 looks up the context's row id and reports
 * whether any events row refers to it, all inside a write transaction that it opens and ends
 * itself. Any other kind hands an ActionDispatcher built from the database and context to
 * runInTransaction and returns the result as an Iterable.
 */
package com.cyletec;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class ContextEventTask implements SynchronizedTask {
    public final int kind;
    public final DatabaseWrapper holder;
    public final TransportContext contextId;

    public ContextEventTask(DatabaseWrapper databaseWrapper, TransportContext transportContext, int kind) {
        this.kind = kind;
        this.holder = databaseWrapper;
        this.contextId = transportContext;
    }

    @Override
    public final Object execute() {
        switch (this.kind) {
            case 0: {
                DatabaseContext eventDatabase2 = (DatabaseContext) this.holder.eventDatabase;
                SQLiteDatabase eventDatabase = eventDatabase2.getWritableDatabase();
                eventDatabase.beginTransaction();
                Boolean hasEvents;
                try {
                    Long contextId = DatabaseContext.findContextRowId(eventDatabase, this.contextId);
                    // A context with no row cannot have events, so false is returned without
                    // touching the events table.
                    if (contextId == null) {
                        hasEvents = Boolean.FALSE;
                    } else {
                        Cursor cursor = eventDatabase2.getWritableDatabase()
                                .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
                                        new String[]{contextId.toString()});
                        try {
                            // LIMIT 1 leaves at most one row, so moveToNext is true exactly when
                            // at least one matching event exists.
                            hasEvents = cursor.moveToNext();
                        } finally {
                            cursor.close();
                        }
                    }
                    // It is marked successful only if nothing above threw; endTransaction in the
                    // finally block still runs, so an exception ends the transaction without
                    // commit.
                    eventDatabase.setTransactionSuccessful();
                } finally {
                    eventDatabase.endTransaction();
                }
                return hasEvents;
            }
            default: {
                DatabaseContext eventDatabase3 = (DatabaseContext) this.holder.eventDatabase;
                // The getClass result is unused; the call only throws NullPointerException early
                // if the database is null.
                eventDatabase3.getClass();
                TransportContext transportContext = this.contextId;
                ActionDispatcher actionDispatcher = new ActionDispatcher(24, eventDatabase3, transportContext);
                return (Iterable) eventDatabase3.runInTransaction(actionDispatcher);
            }
        }
    }
}
