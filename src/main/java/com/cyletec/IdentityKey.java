/*
 * Keys on an object's identity plus an int: equals uses == and the int, and hashCode combines
 * identityHashCode times 65535 with the int.
 */
package com.cyletec;

public final class IdentityKey {
public final Object identity;
public final int hash;

public IdentityKey(Object obj, int i) {
this.identity = obj;
this.hash = i;
}

public final boolean equals(Object obj) {
if (!(obj instanceof IdentityKey)) {
return false;
}
IdentityKey identityKey = (IdentityKey) obj;
return this.identity == identityKey.identity && this.hash == identityKey.hash;
}

public final int hashCode() {
return System.identityHashCode(this.identity) * 65535 + this.hash;
}
}
