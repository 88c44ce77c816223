/*
 * Wraps an owner object; close() calls U() on the owner's d member.
 */
package com.cyletec;

public final class FragmentHost {
    public final androidx.fragment.app.r owner;

    public FragmentHost(androidx.fragment.app.r owner) {
        this.owner = owner;
    }

    public final void close() {
        this.owner.d.U();
    }
}
