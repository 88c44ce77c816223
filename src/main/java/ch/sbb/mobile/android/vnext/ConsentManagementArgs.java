/*
 * Bundles a SimpleBinding and a ConsentManagementSettingsActivity into one immutable holder; the
 * constructor stores both references as given, with no null checks.
 */
package ch.sbb.mobile.android.vnext;

import com.cyletec.SimpleBinding;

public final class ConsentManagementArgs {
  public final SimpleBinding manager;

  public final ConsentManagementSettingsActivity activity;

  public ConsentManagementArgs(
      final SimpleBinding manager,
      final ConsentManagementSettingsActivity activity) {
    this.manager = manager;
    this.activity = activity;
  }
}
