/*
 * Type node interface, also a type alias scope, that exposes its source TypeProjection.
 */
package com.cyletec;

public interface DataSource3 extends TypeAliasScope, TypeNode {

    TypeProjection getSource();
}
