package com.cyletec;

import java.util.Collections;
import java.util.Set;

/**
 * Whether be-in/be-out monitoring can run: READY, or the readiness issues that stop it.
 */
public final class BiBoReadyState {
    public static final BiBoReadyState READY = new BiBoReadyState(Collections.emptySet());

    public final Set issues;

    private BiBoReadyState(Set issues) {
        this.issues = issues;
    }

    public static BiBoReadyState withIssues(Set issues) {
        return new BiBoReadyState(Collections.unmodifiableSet(issues));
    }
}
