/*
 * Value object for a signal event with a name, a code and a long address; equality, hashing and
 * text all use these three fields.
 */
package com.cyletec;

public final class Signal extends SignalEvent {

    public final String name;

    public final String code;
    public final long address;

    public Signal(String name, String code, long address) {
        this.name = name;
        this.code = code;
        this.address = address;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SignalEvent) {
            Signal signal = (Signal) obj;
            if (this.name.equals(signal.name) && this.code.equals(signal.code) && this.address == signal.address) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes each field in with XOR and multiplication by 1000003; the address folds its high
        // and low 32 bits together, as Long.hashCode does.
        return ((((this.name.hashCode() ^ 1000003) * 1000003) ^ this.code.hashCode()) * 1000003) ^ (((int) (this.address >>> 32)) ^ ((int) this.address));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Signal{name=");
        sb.append(this.name);
        sb.append(", code=");
        sb.append(this.code);
        sb.append(", address=");
        // The text ends with the address and a closing brace, for example Signal{name=a, code=b,
        // address=42}.
        return TextUtils2.appendLongWithSuffix(this.address, "}", sb);
    }
}
