/*
 * Mutable state made of an item list and two int positions starting at 0, plus two shared nje
 * values built from ':' and '*'.
 */
package com.cyletec;

import java.util.ArrayList;

public final class TokenBuffer {
    public static final nje COLON_SPLITTER = nje.b(new hye(':'));
    public static final nje STAR_SPLITTER = nje.b(new hye('*'));
    public int index;
    public final ArrayList items = new ArrayList();
    public int cursor = 0;
}
