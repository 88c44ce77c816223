/*
 * Plain pair of a name and an Android Bundle; both references are stored as given.
 */
package com.cyletec;

import android.os.Bundle;

public final class NamedBundle {

    public final String name;

    public final Bundle extras;

    public NamedBundle(final String name, final Bundle extras) {
        this.name = name;
        this.extras = extras;
    }
}
