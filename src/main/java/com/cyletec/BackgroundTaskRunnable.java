/*
 * Runnable whose kind, fixed at construction, picks what run() does with the untyped target. Kind
 * 5 raises the value flag on a BooleanHolder, and every other kind throws IllegalStateException
 * naming the kind.
 */
package com.cyletec;

import android.content.Context;
import android.os.Binder;
import android.os.ConditionVariable;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.material.textfield.TextInputLayout;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BackgroundTaskRunnable implements Runnable {

    /**
     * Branch selector read by run(); only 5 leads to work here.
     */
    public final int kind;
    public final Object target;

    public BackgroundTaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5:
                ((BooleanHolder) target).value = true;
                return;
            default:
                // Kind 29 (the activity monitor's reset), built by no file of the tree, moved as it
                // stood.
                throw new IllegalStateException("BackgroundTaskRunnable kind " + kind + " is in BackgroundTaskRunnableLibrary, out of the build");
        }
    }
}
