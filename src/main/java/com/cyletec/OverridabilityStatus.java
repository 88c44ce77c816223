/*
 * Three outcomes of an overridability check: overridable, incompatible, or conflicting.
 */
package com.cyletec;

public enum OverridabilityStatus {
   OVERRIDABLE,
   INCOMPATIBLE,
   CONFLICT
}
