package com.cyletec;

public interface ValueProvider2 {
    // ProvidedValue (stands nowhere) -> Object: the one implementer returns its DataStoreHandle.
    Object get();
}
