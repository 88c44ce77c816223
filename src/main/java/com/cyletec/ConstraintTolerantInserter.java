/*
 * Inserts items through the insertion adapter. When an insert fails with a unique-constraint
 * violation, it updates the same item through the second adapter instead, giving insert-or-update
 * behaviour. Any other SQLiteConstraintException, including one without a message, is rethrown and
 * stops the remaining items of a batch.
 */
package com.cyletec;

import android.database.sqlite.SQLiteConstraintException;

import java.util.Iterator;
import kotlin.text.StringsKt;

public final class ConstraintTolerantInserter
{
    public final InsertionAdapter inserter;
    /**
     * Its update is called only after an insert of the same object failed with a unique violation.
     */
    public final DeletionAdapter updater;

    public ConstraintTolerantInserter(final InsertionAdapter inserter,
                                      final DeletionAdapter updater) {
        this.inserter = inserter;
        this.updater = updater;
    }

    // Rethrows unless the message reports a unique-constraint violation
    public static void ignoreUniqueViolation(final SQLiteConstraintException ex) {
        // "unique" is matched ignoring case, while 2067 and 1555 are matched as exact substrings
        // of the message.
        final String message = ex.getMessage();
        if (message == null) {
            throw ex;
        } else if (StringsKt.contains(message, "unique", true) || StringsKt.contains(message, "2067", false) || StringsKt.contains(message, "1555", false)) {
        } else {
            throw ex;
        }
    }

    public final void insertAll(final Iterable items) {
        final Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            try {
                this.inserter.insert(next);
            }
            catch (SQLiteConstraintException ex) {
                // Returns normally only for a unique violation, in which case the update replaces
                // the failed insert.
                ignoreUniqueViolation(ex);
                this.updater.update(next);
            }
        }
    }

    public final void insertOne(final Object instance) {
        try {
            this.inserter.insert(instance);
        }
        catch (SQLiteConstraintException ex) {
            ignoreUniqueViolation(ex);
            this.updater.update(instance);
        }
    }

    public final void insertArray(final Object[] items) {
        for (final Object next : items) {
            try {
                this.inserter.insert(next);
            }
            catch (SQLiteConstraintException ex) {
                ignoreUniqueViolation(ex);
                this.updater.update(next);
            }
        }
    }
}
