/*
 * Creates a Scheduler3 primitive from a BooleanCondition and reports failure with
 * GeneralSecurityException.
 */
package com.cyletec;

import java.security.GeneralSecurityException;

public interface KeyFactory2 {
    Scheduler3 createPrimitive(BooleanCondition booleanCondition) throws GeneralSecurityException;
}
