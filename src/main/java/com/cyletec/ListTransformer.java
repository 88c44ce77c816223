/*
 * Declares one abstract method that maps a raw List to a raw List, so a lambda can implement it.
 */
package com.cyletec;

import java.util.List;

public interface ListTransformer {
    List transform(List list);
}
