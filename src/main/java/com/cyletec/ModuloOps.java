/*
 * Table layout in which every item takes one slot and an item's offset in its row is value modulo
 * divisor; for example, 7 with divisor 3 gives 1.
 */
package com.cyletec;

public final class ModuloOps extends LocationTableLibrary {
    @Override
    public final int getItemSize(int index) {
        return 1;
    }

    @Override
    public final int getOffsetInRow(int value, int divisor) {
        return value % divisor;
    }

    public ModuloOps(int size) {
        super(size);
    }
}
