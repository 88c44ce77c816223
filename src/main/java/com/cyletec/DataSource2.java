/*
 * Supplies settings as RxJava Completables: for all settings, for a given Context, or for a set of
 * keys.
 */
package com.cyletec;

import android.content.Context;

import java.util.Set;
import io.reactivex.rxjava3.core.Completable;

public interface DataSource2 {

    Completable getSettings();

    Completable getSettingsFor(Context context);

    Completable getSettingsForKeys(Set<String> keys);
}
