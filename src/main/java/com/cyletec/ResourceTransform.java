/*
 * Produces a transformed Resource from a resource and its options.
 */
package com.cyletec;

public interface ResourceTransform {

  Resource apply(Resource resource, ResourceOptions options);
}
