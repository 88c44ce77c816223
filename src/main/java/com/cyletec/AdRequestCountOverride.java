/*
 * Rewrites a zzfp value and replaces its d with this object's count whenever that count is
 * positive.
 */
package com.cyletec;

import com.google.android.gms.ads.internal.client.zzfp;
import com.google.android.gms.ads.internal.client.zzm;

import java.util.function.UnaryOperator;

public final class AdRequestCountOverride implements UnaryOperator {
    public final int count;

    public AdRequestCountOverride(int count) {
        this.count = count;
    }

    @Override
    public final Object apply(Object obj) {
        zzfp config = (zzfp) obj;
        int count = this.count;
        zzm request = config.c;
        // A count of zero or less keeps the incoming d. For example, count 3 gives d=3 and count 0
        // keeps the old d. The values a, b, c and e are passed through unchanged.
        return new zzfp(config.a, config.b, request, count <= 0 ? config.d : count, config.e);
    }
}
