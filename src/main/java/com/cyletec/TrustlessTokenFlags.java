/*
 * Holds two sxc flag definitions: an enabled switch that defaults to true, and a 2000-millisecond
 * timeout.
 */
package com.cyletec;

public abstract class TrustlessTokenFlags {
    public static final sxc trustlessTokenEnabled = sxc.v("gads:trustless_token_for_decagon:enabled", true);
    public static final sxc trustlessTokenTimeout = sxc.A(2000L, "gads:timeout_for_trustless_token:millis");
}
