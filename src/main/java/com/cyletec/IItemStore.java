/*
 * Binder interface for a store of ServiceBinderInterface items kept by string key, with change
 * notification, per-item priority, options and registered callbacks.
 */
package com.cyletec;

import android.os.IInterface;

public interface IItemStore extends IInterface {
   void addCallback(ServiceBinderInterface callback);

   void clear();

   ServiceBinderInterface getItem(String key);

   void notifyChanged(ServiceBinderInterface item);

   void putItem(String key, ServiceBinderInterface item);

   void remove(ServiceBinderInterface item);

   void removeCallback(ServiceBinderInterface callback);

   void setOptions(RemoteStore options);

   void setPriority(ServiceBinderInterface item, int priority);
}
