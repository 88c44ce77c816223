/*
 * Builds a CreatedRequest for a target ClassId from the given request metadata.
 */
package com.cyletec;

public interface RequestFactory2 {

    CreatedRequest create(ClassId target, RequestMetadata metaData);

}
