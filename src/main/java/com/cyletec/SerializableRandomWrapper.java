/*
 * Serializable RandomConfig subclass whose three nextInt forms each forward to the shared
 * RandomConfig.SOURCE with the same arguments.
 */
package com.cyletec;

import java.io.Serializable;

public final class SerializableRandomWrapper extends RandomConfig implements Serializable {
    @Override
    public final int nextInt(int until) {
        return RandomConfig.SOURCE.nextInt(until);
    }

    @Override
    public final int nextInt() {
        return RandomConfig.SOURCE.nextInt();
    }

    @Override
    public final int nextInt(int from, int until) {
        return RandomConfig.SOURCE.nextInt(from, until);
    }
}
