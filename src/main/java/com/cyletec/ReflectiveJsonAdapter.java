/*
 * A MethodJsonAdapter variant whose kind decides which direction it overrides. Kind 0 writes by
 * calling the configured method reflectively. Kind 1 reads through readViaMethod. Every other
 * combination defers to the superclass.
 */
package com.cyletec;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Set;

public final class ReflectiveJsonAdapter extends MethodJsonAdapter {
    /**
     * 0 replaces only write and 1 replaces only read; any other value replaces neither.
     */
    public final int kind;

    public ReflectiveJsonAdapter(Type type, Set set, Object receiver, Method method, int startIndex, int endIndex, boolean nullable, int kind) {
        super(type, set, receiver, method, startIndex, endIndex, nullable);
        this.kind = kind;
    }

    @Override // com.cyletec.MethodJsonAdapter
    public void write(JsonOutput writer, Object value) throws IOException, InvocationTargetException {
        switch (this.kind) {
            case 0:
                // The writer and value come first, followed by the delegate adapters.
                Object[] args = new Object[this.adapters.length + 2];
                args[0] = writer;
                args[1] = value;
                // With two delegate adapters the array has four slots: writer, value, adapters[0],
                // adapters[1].
                System.arraycopy(this.adapters, 0, args, 2, adapters.length);
                try {
                    // An exception thrown inside the target method reaches the caller wrapped in
                    // InvocationTargetException. An access failure is handed to
                    // Logger2.unreachable instead.
                    this.method.invoke(this.target, args);
                } catch (IllegalAccessException e) {
                    Logger2.unreachable();
                }
                return;
            default:
                super.write(writer, value);
                return;
        }
    }

    @Override // com.cyletec.MethodJsonAdapter
    public Object read(JsonInput reader) throws InvocationTargetException {
        switch (this.kind) {
            case 1:
                return readViaMethod(reader);
            default:
                return super.read(reader);
        }
    }
}
