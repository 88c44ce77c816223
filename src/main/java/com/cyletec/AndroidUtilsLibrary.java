package com.cyletec;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.WeakHashMap;

/**
 * The members of AndroidUtils that nothing in the app calls (androidx core's unhandled key event
 * dispatch, the kotlin-reflect scope lookup, the drawable loader and its resource cache), moved out
 * of it as they stand; the served libraries hold them, so this file stays out of the build.
 */
abstract class AndroidUtilsLibrary {
    public static final LruCache2 resourceCache = new LruCache2(18);

    public static boolean handleUnhandledKeyEvent(View view, KeyEvent keyEvent) {
        WeakHashMap trackedViews = ViewKeyHelper.trackedViews;
        if (Build.VERSION.SDK_INT >= 28) {
            return false;
        }
        ArrayList listenerViews = UnhandledKeyState.listenerViews;
        UnhandledKeyState unhandledKeyState = (UnhandledKeyState) view.getTag(ViewIds6.tag_unhandled_key_event_manager);
        if (unhandledKeyState == null) {
            unhandledKeyState = new UnhandledKeyState();
            unhandledKeyState.handlerViews = null;
            unhandledKeyState.capturedKeys = null;
            unhandledKeyState.lastEvent = null;
            view.setTag(ViewIds6.tag_unhandled_key_event_manager, unhandledKeyState);
        }
        Reference reference = unhandledKeyState.lastEvent;
        if (reference == null || reference.get() != keyEvent) {
            unhandledKeyState.lastEvent = new WeakReference<>(keyEvent);
            if (unhandledKeyState.capturedKeys == null) {
                unhandledKeyState.capturedKeys = new SparseArray<>();
            }
            SparseArray sparseArray = unhandledKeyState.capturedKeys;
            WeakReference weakReference = null;
            if (keyEvent.getAction() == 1) {
                int indexOfKey = sparseArray.indexOfKey(keyEvent.getKeyCode());
                if (indexOfKey >= 0) {
                    weakReference = (WeakReference) sparseArray.valueAt(indexOfKey);
                    sparseArray.removeAt(indexOfKey);
                }
            }
            if (weakReference == null) {
                weakReference = (WeakReference) sparseArray.get(keyEvent.getKeyCode());
            }
            if (weakReference != null) {
                View target = (View) weakReference.get();
                if (target != null && target.isAttachedToWindow()) {
                    ArrayList listeners = (ArrayList) target.getTag(ViewIds6.tag_unhandled_key_listeners);
                    if (listeners != null) {
                        int lastIndex = listeners.size() - 1;
                        if (lastIndex >= 0) {
                            listeners.get(lastIndex).getClass();
                            SwitchAdapter2.throwClassCast();
                            return false;
                        }
                    }
                }
                return true;
            }
        }
        return false;
    }

    public static boolean dispatchKeyEvent(SuperDispatcher dispatcher, View view, Window.Callback callback, KeyEvent keyEvent) {
        if (dispatcher == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            return dispatcher.superDispatchKeyEvent(keyEvent);
        }
        if (callback instanceof Activity) {
            Activity activity = (Activity) callback;
            activity.onUserInteraction();
            Window window = activity.getWindow();
            if (window.hasFeature(8)) {
                ActionBar actionBar = activity.getActionBar();
                if (keyEvent.getKeyCode() == 82 && actionBar != null) {
                    if (!AndroidUtils.menuKeyMethodFetched) {
                        try {
                            AndroidUtils.menuKeyMethod = actionBar.getClass().getMethod("onMenuKeyEvent", KeyEvent.class);
                        } catch (NoSuchMethodException ignored) { }
                        AndroidUtils.menuKeyMethodFetched = true;
                    }
                    Method method = AndroidUtils.menuKeyMethod;
                    boolean handled = false;
                    if (method != null) {
                        try {
                            Object invoke = method.invoke(actionBar, keyEvent);
                            if (invoke != null) {
                                handled = (Boolean) invoke;
                            }
                        } catch (IllegalAccessException | InvocationTargetException ignored) { }
                    }
                    if (handled) {
                        return true;
                    }
                }
            }
            if (window.superDispatchKeyEvent(keyEvent)) {
                return true;
            }
            View decorView = window.getDecorView();
            if (ViewKeyHelper.dispatchUnhandledKeyEvent(decorView, keyEvent)) {
                return true;
            }
            return keyEvent.dispatch(activity, decorView != null ? decorView.getKeyDispatcherState() : null, activity);
        } else if (callback instanceof Dialog) {
            Dialog dialog = (Dialog) callback;
            if (!AndroidUtils.keyListenerFieldFetched) {
                try {
                    AndroidUtils.keyListenerField = Dialog.class.getDeclaredField("mOnKeyListener");
                    AndroidUtils.keyListenerField.setAccessible(true);
                } catch (NoSuchFieldException ignored) { }
                AndroidUtils.keyListenerFieldFetched = true;
            }
            Field field = AndroidUtils.keyListenerField;
            DialogInterface.OnKeyListener onKeyListener = null;
            if (field != null) {
                try {
                    onKeyListener = (DialogInterface.OnKeyListener) field.get(dialog);
                } catch (IllegalAccessException ignored) { }
            }
            if (onKeyListener != null && onKeyListener.onKey(dialog, keyEvent.getKeyCode(), keyEvent)) {
                return true;
            }
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow.superDispatchKeyEvent(keyEvent)) {
                return true;
            }
            View dialogDecorView = dialogWindow.getDecorView();
            if (ViewKeyHelper.dispatchUnhandledKeyEvent(dialogDecorView, keyEvent)) {
                return true;
            }
            return keyEvent.dispatch(dialog, dialogDecorView != null ? dialogDecorView.getKeyDispatcherState() : null, dialog);
        } else if (view != null && ViewKeyHelper.dispatchUnhandledKeyEvent(view, keyEvent)) {
            return true;
        } else {
            return dispatcher.superDispatchKeyEvent(keyEvent);
        }
    }

    public static Collection collect(ClassifierScope classifierScope, FlagConstants flagConstants, int mask) {
        if ((mask & 1) != 0) {
            flagConstants = FlagConstants.ALL;
        }
        ClassifierScope.Companion.getClass();
        return classifierScope.getContributedItems(flagConstants, CollectionFilter.ACCEPT_ALL);
    }

    public static final Drawable getDrawable(int resId, Context context) {
        Drawable drawable = DrawableLoader.load(resId, context);
        if (drawable != null) {
            return drawable;
        }
        SwitchAdapter2.throwIllegalState(CollectionUtils2.concatWithInt(resId, "Invalid resource ID: "));
        return null;
    }
}
