package com.cyletec;

/**
 * Adds nothing to Supplier2. It only gives the type its own name.
 */
public interface RouteSubscription extends Supplier2 {
}
