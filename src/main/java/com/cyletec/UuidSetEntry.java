/*
 * A TaskRequest built from an id, a task spec and a tag set, passing all three directly to the
 * superclass.
 */
package com.cyletec;

import java.util.Set;
import java.util.UUID;

public final class UuidSetEntry extends TaskRequest {
    public UuidSetEntry(UUID uuid, TaskSpec taskSpec, Set tags) {
        super(uuid, taskSpec, tags);
    }
}
