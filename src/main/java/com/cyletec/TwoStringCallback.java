/*
 * Callback interface that receives two strings in one call.
 */
package com.cyletec;

public interface TwoStringCallback {
    void onStringPair(String first, String second);
}
