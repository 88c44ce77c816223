/*
 * Builds a work request from a worker class; createWork refuses, reporting a message and returning
 * null, when backoff criteria were set on a job whose constraints require the device to be idle.
 */
package com.cyletec;

public final class BackoffJobBuilder extends WorkRequestBuilder {

    public BackoffJobBuilder(Class workerClass) {
        super(workerClass);
    }

    @Override
    public final awa createWork() {
        if (backoffCriteriaSet && workSpec.constraints.requiresDeviceIdle) {
            Logger5.report("Cannot set backoff criteria on an idle mode job");
            return null;
        }
        return new UuidSetEntry(workId, workSpec, workTags);
    }

    @Override
    public final WorkRequestBuilder asBuilder() {
        return this;
    }
}
