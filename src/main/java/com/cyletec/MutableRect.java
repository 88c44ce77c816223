/*
 * Mutable rectangle of four float edges. It can be intersected in place, shifted by a packed
 * offset, tested for emptiness, and printed in one of two formats chosen by kind.
 */
package com.cyletec;

public final class MutableRect {

    // 0 prints as "MutableRect(...)", anything else as "[left top right bottom]"
    public final int kind;

    public float left;

    public float top;

    public float right;

    public float bottom;

    public MutableRect() {
        this.kind = 0;
        this.left = 0.0f;
        this.top = 0.0f;
        this.right = 0.0f;
        this.bottom = 0.0f;
    }

    public MutableRect(float f, float f2, float f3, float f4) {
        this.kind = 1;
        this.left = f;
        this.top = f2;
        this.right = f3;
        this.bottom = f4;
    }

    public MutableRect(MutableRect other) {
        this.kind = 1;
        this.left = other.left;
        this.top = other.top;
        this.right = other.right;
        this.bottom = other.bottom;
    }

    /**
     * Keeps the larger left and top and the smaller right and bottom. Example: (0,0,10,10)
     * intersected with (5,5,20,20) becomes (5,5,10,10); with disjoint input the edges cross and
     * isEmpty turns true.
     */
    public final void intersect(float f, float f2, float f3, float f4) {
        this.left = Math.max(f, this.left);
        this.top = Math.max(f2, this.top);
        this.right = Math.min(f3, this.right);
        this.bottom = Math.min(f4, this.bottom);
    }

    public final boolean isEmpty() {
        // Edges that touch or cross count as empty, so zero width or zero height is empty.
        return this.left >= this.right || this.top >= this.bottom;
    }

    public final float maxX() {
        return this.left + this.right;
    }

    public final float maxY() {
        return this.top + this.bottom;
    }

    /**
     * The offset packs two float bit patterns, dx in the high 32 bits and dy in the low 32.
     * Example: 1.0f has bits 0x3F800000 and 2.0f has bits 0x40000000, so offset 0x3F80000040000000
     * moves the rectangle by (1.0, 2.0).
     */
    public final void translate(long offset) {
        float dx = Float.intBitsToFloat((int) (offset >> 32));
        float dy = Float.intBitsToFloat((int) (offset & 4294967295L));
        this.left += dx;
        this.top += dy;
        this.right += dx;
        this.bottom += dy;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "MutableRect(" + esf.f(this.left) + ", " + esf.f(this.top) + ", " + esf.f(this.right) + ", " + esf.f(this.bottom) + ")";
            default:
                return "[" + this.left + " " + this.top + " " + this.right + " " + this.bottom + "]";
        }
    }
}
