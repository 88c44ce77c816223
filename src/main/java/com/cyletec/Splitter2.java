/*
 * Single-method contract that turns a Splitter and a character sequence into an iterator.
 */
package com.cyletec;

import java.util.Iterator;

public interface Splitter2 {
    Iterator stringFacts(Splitter splitter, CharSequence charSequence);
}
