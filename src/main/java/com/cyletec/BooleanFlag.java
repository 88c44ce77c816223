/*
 * In-memory LegacyStore holding one flag that starts enabled and changes only through setEnabled;
 * marked for removal.
 */
package com.cyletec;

@Deprecated(forRemoval = true)
public class BooleanFlag implements LegacyStore {
    private boolean enabled = true;

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
