package com.cyletec;

/**
 * Exposes a row as a ProductScope together with its numeric item id.
 */
public interface RowSource {
    ProductScope getRow();

    long getItemId();
}
