/*
 * Contract to test a target against a qualified name, collect a target's results, and build a node
 * for a class id.
 */
package com.cyletec;

import java.util.Collection;

public interface QueryProvider {
   boolean accepts(QueryTarget target, FqName fqName);

   Collection findAll(QueryTarget target);

   Node2 createAdapter(ClassId clsId);
}
