/*
 * Binder interface that can check for a token, return one, remove one, and report a name.
 */
package com.cyletec;

import android.os.IInterface;

public interface CallbackService extends IInterface {

  boolean contains(ServiceBinderInterface binderInterface);

  String getName();

  ServiceBinderInterface getToken();

  boolean remove(ServiceBinderInterface binderInterface);
}
