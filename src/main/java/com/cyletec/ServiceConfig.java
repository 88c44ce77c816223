/*
 * Value holder for a context, a config object, a timeout in milliseconds and an executor. Equality
 * and hashing cover all four fields.
 */
package com.cyletec;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceConfig {
  public final Context context;
  
  public final tz1 config;
  
  public final long timeoutMillis;
  
  public final tw6 executor;
  
  public ServiceConfig(Context paramContext, tz1 paramDensity, long paramLong, tw6 paramPaddingValues) {
    this.context = paramContext;
    this.config = paramDensity;
    this.timeoutMillis = paramLong;
    this.executor = paramPaddingValues;
  }
  
  public final boolean equals(Object paramObject) {
    if (this == paramObject)
      return true; 
    Class<?> type;
    if (paramObject != null) {
      type = paramObject.getClass();
    } else {
      type = null;
    } 
    // Compares exact classes, so null or any other type gives false before any cast.
    if (!ServiceConfig.class.equals(type))
      return false; 
    ServiceConfig other = (ServiceConfig)paramObject;
    if (!Intrinsics.areEqual(this.context, other.context))
      return false; 
    if (!Intrinsics.areEqual(this.config, other.config))
      return false; 
    if (!PackedColor.equalsValue(this.timeoutMillis, other.timeoutMillis))
      return false; 
    if (!Intrinsics.areEqual(this.executor, other.executor))
      return false; 
    return true;
  }
  
  public final int hashCode() {
    // Computes (context hash * 31 + config hash) * 31, mixes in the timeout with multiplier 31 and
    // adds the executor hash. It calls hashCode directly on the context, config and executor, so
    // those must be non-null here, while equals tolerates nulls.
    int i = (this.config.hashCode() + this.context.hashCode() * 31) * 31;
    int stable = PackedColor.stable;
    return this.executor.hashCode() + TextUtils2.hashLong(i, this.timeoutMillis, 31);
  }
}
