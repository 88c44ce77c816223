package com.cyletec;

/**
 * One of the supertypes the merged class MultiAdapter names. No caller reaches a member through
 * this type, so it declares none.
 */
public interface ResolverBase {
}
