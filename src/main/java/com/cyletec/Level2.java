/*
 * Defines five size levels, NONE through HUGE, holding the integers 0 to 4. The same static
 * initializer also builds four TypeBinding objects, each pairing KeyModel.class with another class
 * and a factory object.
 */
package com.cyletec;

public final class Level2 {
    public static final Level2 NONE = new Level2(0);
    public static final TypeBinding firstBinding;
    public static final Level2 SMALL;
    public static final Level2 MEDIUM;
    public static final TypeBinding secondBinding;
    public static final Level2 LARGE;
    public static final TypeBinding thirdBinding;
    public static final Level2 HUGE;
    public static final TypeBinding fourthBinding;
    public final int level;

    static {
        firstBinding = new TypeBinding(KeyModel.class, SymmetricCipher.class, new BindingFactoryA(23));
        SMALL = new Level2(1);
        MEDIUM = new Level2(2);
        secondBinding = new TypeBinding(KeyModel.class, TypeC.class, new SwitchAdapter2(16));
        LARGE = new Level2(3);
        thirdBinding = new TypeBinding(KeyModel.class, TypeD.class, new ErrorReporter2(15));
        HUGE = new Level2(4);
        fourthBinding = new TypeBinding(KeyModel.class, TypeE.class, new Assertions(6));
    }

    /**
     * Levels are compared by identity because equals is not overridden, so a new Level2(2) is not
     * equal to MEDIUM.
     */
    public Level2(int i) {
        this.level = i;
    }
}
