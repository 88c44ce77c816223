/*
 * Declares a load operation reported through a callback, plus a payload accessor.
 */
package com.cyletec;

public interface AdLoader2 {

	CallbackFuture load(Result2 owner, LoadCallback callback);

	Object getPayload();
}
