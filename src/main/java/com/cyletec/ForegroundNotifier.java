/*
 * Declares a foreground-notification contract whose operations, other than getContext, each return
 * an RxJava Completable that signals completion or error without a value.
 */
package com.cyletec;

import android.app.Notification;
import android.content.Context;
import io.reactivex.rxjava3.core.Completable;

public interface ForegroundNotifier {
    Completable createForegroundInfo(Notification notification);

    Context getContext();

    Completable getBackgroundInfo();

    Completable getDefaultForegroundInfo();

    Completable showNotification(Notification notification);

    Completable start();

    Completable stop();
}
