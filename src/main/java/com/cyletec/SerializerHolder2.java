/*
 * Returns the shared StateHolderSingleton instance as the serializer.
 */
package com.cyletec;

public final class SerializerHolder2 {
    public final StateHolder2 serializer() {
        return StateHolderSingleton.INSTANCE;
    }


}
