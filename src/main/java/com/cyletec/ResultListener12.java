/*
 * Binder interface with a single callback that receives an ArrayList of results.
 */
package com.cyletec;

import android.os.IInterface;

import java.util.ArrayList;

public interface ResultListener12 extends IInterface {
    void onResultReceived(ArrayList results);
}
