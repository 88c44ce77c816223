/*
 * Supplies a TypeClassifier through provideStore to any code holding an implementation.
 */
package com.cyletec;

public interface DataProvider2 {
    TypeClassifier provideStore();
}
