/*
 * Exposes a message result and whether the operation succeeded.
 */
package com.cyletec;

public interface ResultWithFlag {
   MessageLite getResult();

   boolean isSuccessful();
}
