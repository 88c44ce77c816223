/*
 * Holds a single ads client object, fixed at construction, as a cpf subtype.
 */
package com.cyletec;

import com.google.android.gms.ads.internal.client.zzr;

public final class AdClientWrapper extends cpf {
  public final zzr client;
  
  public AdClientWrapper(zzr paramzzr) {
    this.client = paramzzr;
  }
}
