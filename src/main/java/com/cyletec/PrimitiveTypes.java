/*
 * Holds one shared PrimitiveOrVoidDescriptor for each of the eight primitive types, boolean
 * through double; no void entry is defined here. The class is abstract and only exposes these
 * constants. Its toString delegates to ClassFileParser.toDescriptor.
 */
package com.cyletec;

public abstract class PrimitiveTypes {
    public static final PrimitiveOrVoidDescriptor booleanType = new PrimitiveOrVoidDescriptor(Types.BOOLEAN);
    public static final PrimitiveOrVoidDescriptor charType = new PrimitiveOrVoidDescriptor(Types.CHAR);
    public static final PrimitiveOrVoidDescriptor byteType = new PrimitiveOrVoidDescriptor(Types.BYTE);
    public static final PrimitiveOrVoidDescriptor shortType = new PrimitiveOrVoidDescriptor(Types.SHORT);
    public static final PrimitiveOrVoidDescriptor intType = new PrimitiveOrVoidDescriptor(Types.INT);
    public static final PrimitiveOrVoidDescriptor floatType = new PrimitiveOrVoidDescriptor(Types.FLOAT);
    public static final PrimitiveOrVoidDescriptor longType = new PrimitiveOrVoidDescriptor(Types.LONG);
    public static final PrimitiveOrVoidDescriptor doubleType = new PrimitiveOrVoidDescriptor(Types.DOUBLE);

    /**
     * Final, so every subclass renders through ClassFileParser the same way.
     */
    @Override
    public final String toString() {
        return ClassFileParser.toDescriptor(this);
    }
}
