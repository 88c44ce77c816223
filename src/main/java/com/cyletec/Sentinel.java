/*
 * Six distinct marker objects with no state, so only reference equality tells them apart.
 */
package com.cyletec;

public final class Sentinel {

    public static final Sentinel ALPHA = new Sentinel();
    public static final Sentinel BETA = new Sentinel();
    public static final Sentinel GAMMA = new Sentinel();
    public static final Sentinel DELTA = new Sentinel();
    public static final Sentinel EPSILON = new Sentinel();
    public static final Sentinel ZETA = new Sentinel();

}
