/*
 * Holds three boolean flags, each created through sxc.v with a string key and a default of false.
 */
package com.cyletec;

public abstract class FeatureFlags {

  public static final sxc forceDynamiteLoadingEnabled = sxc.v("gad:force_dynamite_loading_enabled", false);

  public static final sxc forceLocalLoadingEnabled = sxc.v("gad:force_local_loading_enabled", false);

  public static final sxc sdkCsiWriteToFile = sxc.v("gads:sdk_csi_write_to_file", false);
}
