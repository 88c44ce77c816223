/*
 * Looks up three non-public methods of AbsListView and AdapterView once, at class load, and makes
 * them callable. Callers must check reflectionAvailable before invoking any of them. A failed
 * lookup leaves that method and every later one null.
 */
package com.cyletec;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.lang.reflect.Method;

public abstract class ListViewMethods {
    public static final Method positionSelectorMethod;
    public static final Method setNextSelectedPositionIntMethod;
    public static final Method setSelectedPositionIntMethod;
    public static final boolean reflectionAvailable;

    // Hidden list view methods, looked up by reflection; the flag is only set when all were found.
    static {
        Method positionSelector = null;
        Method setSelectedPositionInt = null;
        Method setNextSelectedPositionInt = null;
        boolean available = false;
        try {
            // The parameter types must match the hidden signature exactly (int, View, boolean,
            // float, float), or getDeclaredMethod throws NoSuchMethodException.
            positionSelector = AbsListView.class.getDeclaredMethod("positionSelector", Integer.TYPE, View.class, Boolean.TYPE, Float.TYPE, Float.TYPE);
            positionSelector.setAccessible(true);
            setSelectedPositionInt = AdapterView.class.getDeclaredMethod("setSelectedPositionInt", Integer.TYPE);
            setSelectedPositionInt.setAccessible(true);
            setNextSelectedPositionInt = AdapterView.class.getDeclaredMethod("setNextSelectedPositionInt", Integer.TYPE);
            setNextSelectedPositionInt.setAccessible(true);
            available = true;
        } catch (NoSuchMethodException e) {
            // Only NoSuchMethodException is caught here, so any other exception from the lookups
            // escapes the static block and fails class initialization.
            e.printStackTrace();
        }
        // The fields are assigned after the try so they can stay final; a lookup that succeeded
        // before a later one failed keeps its method.
        positionSelectorMethod = positionSelector;
        setSelectedPositionIntMethod = setSelectedPositionInt;
        setNextSelectedPositionIntMethod = setNextSelectedPositionInt;
        reflectionAvailable = available;
    }
}
