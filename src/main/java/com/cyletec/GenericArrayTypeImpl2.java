/*
 * Represents an array of a generic component type, such as T[]. The component is canonicalized on
 * construction. Equality is delegated to TypeTokenFactory.typesEqual, so an instance can match
 * other GenericArrayType implementations, and hashing comes from the component.
 */
package com.cyletec;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public final class GenericArrayTypeImpl2 implements GenericArrayType {
	public final Type componentType;

	public GenericArrayTypeImpl2(Type type) {
		this.componentType = TypeUtils.canonicalize(type);
	}

	@Override // java.lang.Object
	public final boolean equals(Object obj) {
		return (obj instanceof GenericArrayType) && TypeTokenFactory.typesEqual(this, (GenericArrayType) obj);
	}

	@Override // java.lang.reflect.GenericArrayType
	public final Type getGenericComponentType() {
		return this.componentType;
	}

	@Override // java.lang.Object
	public final int hashCode() {
		return this.componentType.hashCode();
	}

	@Override // java.lang.Object
	public final String toString() {
		// Appends [] to the component's text form.
		return TypeUtils.typeToString(this.componentType) + "[]";
	}
}
