/*
 * BaseLayoutParams subclass that passes both ints to the superclass constructor and adds nothing.
 */
package com.cyletec;

public final class PaddedLayoutParams extends BaseLayoutParams {
    public PaddedLayoutParams(int i, int i2) {
        super(i, i2);
    }
}
