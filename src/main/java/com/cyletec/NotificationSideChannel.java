/*
 * Declares a binder interface whose DESCRIPTOR is built at class initialisation by replacing each
 * '$' with '.'.
 */
package com.cyletec;

import android.os.IInterface;

public interface NotificationSideChannel extends IInterface {
    public static final String DESCRIPTOR = "android$support$v4$app$INotificationSideChannel".replace('$', '.');
}
