/*
 * Holds one LocalStore reference that is fixed at construction.
 */
package com.cyletec;

public final class RepositoryHolder {
    public final LocalStore store;

    public RepositoryHolder(LocalStore localStore) {
        this.store = localStore;
    }
}
