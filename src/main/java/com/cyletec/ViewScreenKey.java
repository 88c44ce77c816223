/*
 * Screen key whose key name is always the string "view".
 */
package com.cyletec;

public final class ViewScreenKey extends BaseScreenKey implements NamedKey {
    @Override
    public final String getKeyName() {
        return "view";
    }
}
