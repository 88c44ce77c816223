package com.cyletec;

/**
 * Stand-in written from its callers: an interface the merged callback classes implement
 * (ErrorFactory, CompositeHandler, MultiRoleAdapter2, SwisspassAuth); nothing calls a member through it.
 */
public interface DefaultSupplier {
}
