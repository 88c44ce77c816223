/*
 * Predicate over a MenuItemImpl that returns true when the item matches.
 */
package com.cyletec;

public interface Matcher3 {
    boolean test(MenuItemImpl item);
}
