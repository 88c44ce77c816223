/*
 * Pairs a u46 name with a signature string as a value type; equals and hashCode both use the two
 * fields, and the hash is the signature hash plus 31 times the name hash.
 */
package com.cyletec;

public final class NameAndSignature {
    public final u46 name;
    public final String signature;

    public NameAndSignature(u46 name, String signature) {
        this.name = name;
        this.signature = signature;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Neither field is null-checked. hashCode throws NullPointerException when either
            // field is null, and equals throws when this instance's name or signature is null.
            return (other instanceof NameAndSignature) && this.name.equals(((NameAndSignature) other).name) && this.signature.equals(((NameAndSignature) other).signature);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.signature.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "NameAndSignature(name=" + this.name + ", signature=" + this.signature + ')';
    }
}
