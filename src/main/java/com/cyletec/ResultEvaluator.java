/*
 * Contract that turns a given ServiceLocator into a result object.
 */
package com.cyletec;

public interface ResultEvaluator {
    Object visit(ServiceLocator locator);
}
