/*
 * Final subclass of AbstractDbHelper that passes both constructor arguments straight up.
 */
package com.cyletec;

public final class IntentFilterHolder extends AbstractDbHelper {
    public IntentFilterHolder(Object obj, Object obj2) {
        super(obj, obj2);
    }
}
