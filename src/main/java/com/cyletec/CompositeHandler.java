/*
 * Holds a kind code and an untyped target; what target is depends on which constructor built the
 * handler. onAccessibilityFilterChanged treats target as an ExtendedSearchFragment and replaces
 * its search config with a copy carrying the new filter. requireEmpty is a static check that uses
 * no instance state.
 */
package com.cyletec;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.view.autofill.AutofillManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkDatabase;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.Unit;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class CompositeHandler implements DefaultSupplier, ResultCallback11 {



    @Override
    public void onAccessibilityFilterChanged(ch.sbb.mobile.android.vnext.common.model.AccessibilityFilter filter) {
        // The cast throws ClassCastException unless this handler was built over an
        // ExtendedSearchFragment.
        ExtendedSearchFragment extendedSearchFragment = (ExtendedSearchFragment) this.target;
        ch.sbb.mobile.android.vnext.common.model.ExtendedSearchConfig currentConfig = extendedSearchFragment.currentConfig;
        // An unset config fails fast with UninitializedPropertyAccessException. The throw after it
        // is never reached, because the helper always throws.
        if (currentConfig == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("currentConfig");
            throw null;
        }
        extendedSearchFragment.currentConfig = currentConfig.copy(filter);
    }

    public final int kind;

    public Object target;
    public CompositeHandler(int kind) {
        this.kind = kind;
        // The switch has only a default, so every kind gets a fresh empty ArrayDeque as target.
        switch (kind) {
            default:
                this.target = new ArrayDeque(0);
                break;
        }
    }
    public CompositeHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Returns quietly for an empty list. Any element makes it throw the exception IteratorErrors
     * builds from the iterator.
     */
    public static void requireEmpty(List list) {
        Iterator it = list.iterator();
        if (it.hasNext()) {
            throw (RuntimeException) IteratorErrors.unexpectedElement(it);
        }
    }

    // The biometric purchase confirmation (showAuthFailedResolvable, showAuthFailed, onAuthenticated over a
    // PurchaseConfirmationFragment3) and hide(View) over a VisibilityCallback stand in CompositeHandlerLibrary:
    // no file builds CompositeHandler over that fragment or such a callback, and nothing calls them.
}
