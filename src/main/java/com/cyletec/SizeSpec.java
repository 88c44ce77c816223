/*
 * Size value whose getters return its own width and height fields. The constructor passes both
 * ints to BaseSpec and does not set these fields, so they read 0 until they are assigned.
 */
package com.cyletec;

public final class SizeSpec extends BaseSpec {
    public int width;
    public int height;

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    public SizeSpec(int first, int second) {
        super(first, second);
    }
}
