/*
 * Holds one EnumMap reference, uncopied, in a public final field.
 */
package com.cyletec;

import java.util.EnumMap;

public final class EnumMapHolder {

	public final EnumMap map;

	public EnumMapHolder(EnumMap enumMap) {
		map = enumMap;
	}

}
