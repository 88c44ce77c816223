/*
 * Single-method interface that tests a condition on a pair of TypeAliasScope values.
 */
package com.cyletec;

public interface PairPredicate {
    boolean test(TypeAliasScope typeAliasScope, TypeAliasScope typeAliasScope2);
}
