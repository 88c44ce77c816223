/*
 * Function1 whose behaviour is picked by kind: kinds 0 and 1 both answer whether the stored
 * collection contains the argument.
 */
package com.cyletec;

import java.util.Collection;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class CollectionPredicate implements Function1 {
  public final int kind;
  public final Collection collection;

  public CollectionPredicate(int kind, Collection collection) {
    this.kind = kind;
    this.collection = collection;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.kind) {
      case 0:
        return Boolean.valueOf(
            this.collection.contains(obj));
      case 1:
        return Boolean.valueOf(this.collection.contains(obj));
      default:
        // Any other kind treats the argument as a List, removes from it every element absent from
        // the collection, and returns whether that list changed.
        return Boolean.valueOf(
            ((List) obj).retainAll(this.collection));
    }
  }
}
