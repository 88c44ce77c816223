package com.cyletec;

import com.google.android.gms.internal.ads.zzcbd;

/**
 * Converts a {@link zzcbd} into a {@link CallbackFuture}.
 */
public interface ProtoConverter {

    CallbackFuture convert(zzcbd request);
}
