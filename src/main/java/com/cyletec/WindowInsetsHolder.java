/*
 * Wraps window insets in an implementation picked by the running SDK level, so callers can read
 * edges, compare and rebuild insets without their own version checks. Building from platform
 * insets chooses the impl, ofView adds root-view state for an attached view, and replaceInsets
 * goes through a version-specific builder to produce a holder. Edge getters, equality and hashing
 * all delegate to the impl.
 */
package com.cyletec;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;
import java.util.WeakHashMap;

public final class WindowInsetsHolder {
    /**
     * Chosen once at class load: SDK 34 and up gets InsetsImpl34.CONSUMED, 30 to 33 gets
     * InsetsImpl30.CONSUMED, and older levels get InsetsImpl.CONSUMED.
     */
    public static WindowInsetsHolder DEFAULT;
    public final InsetsImpl impl;

    static {
        int i = Build.VERSION.SDK_INT;
        if (i >= 34) {
            DEFAULT = InsetsImpl34.CONSUMED;
        } else if (i >= 30) {
            DEFAULT = InsetsImpl30.CONSUMED;
        } else {
            DEFAULT = InsetsImpl.CONSUMED;
        }
    }

    public WindowInsetsHolder() {
        // Plain InsetsImpl with no platform insets; toWindowInsets returns null for it unless that
        // type is a PlatformInsetsImpl.
        this.impl = new InsetsImpl(this);
    }

    public WindowInsetsHolder(WindowInsets insets) {
        // The highest matching threshold wins: SDK 33 passes neither 35 nor 34 and gets
        // InsetsImpl31, while anything below 28 gets InsetsImpl20.
        int i = Build.VERSION.SDK_INT;
        if (i >= 35) {
            this.impl = new InsetsImpl35(this, insets);
            return;
        }
        if (i >= 34) {
            this.impl = new InsetsImpl34(this, insets);
            return;
        }
        if (i >= 31) {
            this.impl = new InsetsImpl31(this, insets);
            return;
        }
        if (i >= 30) {
            this.impl = new InsetsImpl30(this, insets);
            return;
        }
        if (i >= 29) {
            this.impl = new InsetsImpl29(this, insets);
        } else if (i >= 28) {
            this.impl = new InsetsImpl28(this, insets);
        } else {
            this.impl = new InsetsImpl20(this, insets);
        }
    }

    public static InsetsValue consumeInsets(InsetsValue insets, int left, int top, int right, int bottom) {
        // Each edge shrinks by the consumed amount and clamps at 0, so insets 10,20,0,5 minus
        // 4,30,3,0 give 6,0,0,5; if no edge changes, the same instance comes back instead of a new
        // one.
        int cl = Math.max(0, insets.left - left);
        int ct = Math.max(0, insets.top - top);
        int cr = Math.max(0, insets.right - right);
        int cb = Math.max(0, insets.bottom - bottom);
        return (cl == insets.left && ct == insets.top && cr == insets.right && cb == insets.bottom) ? insets : InsetsValue.of(cl, ct, cr, cb);
    }

    public static WindowInsetsHolder ofView(View v, WindowInsets insets) {
        // Null insets throw NullPointerException, while a null or detached view still yields a
        // holder, just without root-view data.
        WindowInsetsHolder windowInsetsHolder = new WindowInsetsHolder(Objects.requireNonNull(insets));
        if (v != null && v.isAttachedToWindow()) {
            WeakHashMap viewMap = ViewCompatRegistry.VIEW_MAP;
            InsetsImpl impl = windowInsetsHolder.impl;
            // Root insets, bounds and the root view are handed to the impl before refresh, and the
            // system UI visibility after it.
            impl.setRootWindowInsets(ViewInsetsHelper.getRootWindowInsets(v));
            View r = v.getRootView();
            impl.copyRootViewBounds(r);
            impl.setRootView(r);
            impl.refresh();
            impl.setSystemUiVisibility(v.getWindowSystemUiVisibility());
        }
        return windowInsetsHolder;
    }

    public int getBottom() {
        return this.impl.getInsets().bottom;
    }

    public int getLeft() {
        return this.impl.getInsets().left;
    }

    public int getRight() {
        return this.impl.getInsets().right;
    }

    public int getTop() {
        return this.impl.getInsets().top;
    }

    public int hashCode() {
        InsetsImpl insetsImpl = this.impl;
        // A null impl hashes to 0, which matches equals, since Objects.equals treats two null
        // impls as equal.
        if (insetsImpl == null) {
            return 0;
        }
        return insetsImpl.hashCode();
    }

    public WindowInsetsHolder replaceInsets(int left, int top, int right, int bottom) {
        int i = Build.VERSION.SDK_INT;
        InsetsBuilder builderWrapper;
        // Unlike the constructor there is no SDK 28 step, so 28 and below use InsetsBuilder20; the
        // builder starts from this holder, and only the insets are set before build.
        if (i >= 36) {
            builderWrapper = new InsetsBuilder36(this);
        } else if (i >= 35) {
            builderWrapper = new InsetsBuilder35(this);
        } else if (i >= 34) {
            builderWrapper = new InsetsBuilder34(this);
        } else if (i >= 31) {
            builderWrapper = new InsetsBuilder31(this);
        } else if (i >= 30) {
            builderWrapper = new InsetsBuilder30(this);
        } else if (i >= 29) {
            builderWrapper = new InsetsBuilder29(this);
        } else {
            builderWrapper = new InsetsBuilder20(this);
        }
        builderWrapper.setInsets(InsetsValue.of(left, top, right, bottom));
        return builderWrapper.build();
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WindowInsetsHolder)) {
            return false;
        }
        WindowInsetsHolder insets = (WindowInsetsHolder) o;
        return Objects.equals(this.impl, insets.impl);
    }

    public WindowInsets toWindowInsets() {
        InsetsImpl insetsImpl = this.impl;
        // Only a PlatformInsetsImpl carries a platform object; any other impl gives null.
        if (insetsImpl instanceof PlatformInsetsImpl) {
            return ((PlatformInsetsImpl) insetsImpl).platformInsets;
        }
        return null;
    }
}
