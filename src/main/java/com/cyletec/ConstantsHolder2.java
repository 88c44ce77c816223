/*
 * Exposes Defaults7.INSTANCE as the constant DEFAULT to every implementing type.
 */
package com.cyletec;

public interface ConstantsHolder2 {

	Defaults7 DEFAULT = Defaults7.INSTANCE;
}
