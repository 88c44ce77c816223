/*
 * Single-method callback that receives an EncodingWriter through onResult.
 */
package com.cyletec;

public interface ResultListener5 {
    void onResult(EncodingWriter place);
}
