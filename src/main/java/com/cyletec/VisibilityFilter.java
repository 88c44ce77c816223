/*
 * AbstractConfig variant whose instances all equal one another, share one fixed hash code and
 * print as AllHidden. ALL_HIDDEN is a shared instance with mask 511.
 */
package com.cyletec;

public final class VisibilityFilter extends AbstractConfig {
    public static final VisibilityFilter ALL_HIDDEN = new VisibilityFilter(null, 511, false);

    public VisibilityFilter(String text, int mask, boolean flag) {
        super(text, mask, flag);
    }

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof VisibilityFilter);
    }

    public final int hashCode() {
        return 376030933;
    }

    public final String toString() {
        return "AllHidden";
    }
}
