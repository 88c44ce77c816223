package com.cyletec;

public final class EmptyHolder6 {

    public static final EmptyHolder6 INSTANCE = new EmptyHolder6();

    static {
        // Reading the field forces DefaultsHolder to be initialized together with this class
        Object unused = DefaultsHolder.value;
    }
}
