/*
 * When t0 receives an error, the error itself is ignored: c.a converts the stored request b, with
 * null and a.a, and the result goes to d.a with a null second argument; a is read once from
 * request.b.c in the constructor.
 */
package com.cyletec;

public final class rsd implements rwd {
    public final zje b;
    public final gne d;
    public final ene c;
    public final vje a;

    public rsd(zje request, gne dispatcher, ene converter) {
        this.b = request;
        this.d = dispatcher;
        this.c = converter;
        this.a = (vje) request.b.c;
    }

    @Override
    public final void t0(com.google.android.gms.ads.internal.client.zze error) {
        this.d.a(this.c.a(this.b, null, this.a.a), null);
    }
}
