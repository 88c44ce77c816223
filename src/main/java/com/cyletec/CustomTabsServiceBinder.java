/*
 * Binder interface whose DESCRIPTOR is built once, at class load, by turning each '$' in the
 * literal into '.'.
 */
package com.cyletec;

import android.os.IInterface;

public interface CustomTabsServiceBinder extends IInterface {
  String DESCRIPTOR = "android$support$customtabs$ICustomTabsService".replace('$', '.');
}
