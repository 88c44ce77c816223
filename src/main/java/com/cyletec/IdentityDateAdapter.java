/*
 * Passes the date type to the superclass and overrides c to return its Date argument unchanged.
 */
package com.cyletec;

import java.util.Date;

public final class IdentityDateAdapter extends com.google.gson.internal.bind.b {
    public IdentityDateAdapter(final Class dateType) {
        super(dateType);
    }

    @Override
    public final Date c(Date date) {
        return date;
    }
}
