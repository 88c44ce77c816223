/*
 * Fills, once at class load, an array indexed by ChangeOperation ordinal that holds 1, 2 or 3 for
 * NO_OP, ADD and REMOVE; any other constant keeps 0.
 */
package com.cyletec;

// Switch case indices for the ChangeOperation values.
public abstract class ChangeTypeSwitchMap {

    public static final int[] changeTypeMap;

    static {
        int[] map = new int[ChangeOperation.values().length];
        try {
            // Each assignment has its own try, so a constant absent at run time leaves only its
            // slot at 0.
            map[ChangeOperation.NO_OP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ChangeOperation.ADD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ChangeOperation.REMOVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        changeTypeMap = map;
    }
}
