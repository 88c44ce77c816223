/*
 * Keeps a shared list of clients and a check that throws on every path. With any client present it
 * throws what IteratorFailures.fromNext returns; with none it throws a GeneralSecurityException
 * naming the requested string.
 */
package com.cyletec;

import java.security.GeneralSecurityException;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class KmsClientRegistry {
    public static final CopyOnWriteArrayList clients = new CopyOnWriteArrayList<>();

    public static void requireClient(String str) {
        try {
            Iterator it = clients.iterator();
            if (it.hasNext()) {
                throw IteratorFailures.fromNext(it);
            }
            throw new GeneralSecurityException("No KMS client does support: ".concat(String.valueOf(str)));
        } catch (Throwable th) {
            // sneakyThrow lets the checked GeneralSecurityException escape without a throws
            // clause; it never returns its RuntimeException.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
