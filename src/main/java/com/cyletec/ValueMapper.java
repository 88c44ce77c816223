/*
 * Maps a source value, either on its own or within a given scope.
 */
package com.cyletec;

public interface ValueMapper {

    Object mapValue(Object sourceValue);

    Object mapWithScope(Scope scope, Object sourceValue);
}
