/*
 * Holds one work item's stored fields together with its tags and progress lists. toWorkInfo turns
 * them into a WorkSpec2: it parses the id as a UUID, keeps only the first progress entry, and
 * computes the next run time only for enqueued work. equals, hashCode and toString all cover the
 * same 17 fields, in declaration order.
 */
package com.cyletec;

import androidx.work.WorkInfo;

import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;

public final class WorkInfoPojo {
    /**
     * Parsed with UUID.fromString in toWorkInfo, so a malformed id throws IllegalArgumentException
     * there.
     */
    public final String id;
    public final WorkInfo.State state;
    public final ByteStringValue2 output;
    public final long initialDelay;
    /**
     * Zero marks one-time work. toWorkInfo then builds no PeriodicTiming and tells the calculator
     * the work is not periodic.
     */
    public final long intervalDuration;
    /**
     * Paired with intervalDuration in PeriodicTiming and passed to the next-run calculation.
     */
    public final long flexDuration;
    public final Constraints constraints;
    /**
     * When above zero on enqueued work, it marks the next run as backed off.
     */
    public final int runAttemptCount;
    public final BackoffPolicy backoffPolicy;
    public final long backoffDelayDuration;
    public final long lastEnqueueTime;
    public final int periodCount;
    public final int generation;
    /**
     * Passed through, last, to the next-run calculation.
     */
    public final long nextScheduleTimeOverride;
    public final int stopReason;
    /**
     * Copied into a HashSet in toWorkInfo, which drops duplicate tags.
     */
    public final List tags;
    /**
     * Only the first element is read, as the latest progress.
     */
    public final List progress;

    public WorkInfoPojo(String id, WorkInfo.State state, ByteStringValue2 output, long initialDelay, long intervalDuration, long flexDuration, Constraints constraints, int runAttemptCount, BackoffPolicy backoffPolicy, long backoffDelayDuration, long lastEnqueueTime, int periodCount, int generation, long nextScheduleTimeOverride, int stopReason, List tags, List progress) {
        // id, state, output and backoffPolicy must be non-null, since getClass throws here. tags
        // and progress must also be non-null before toWorkInfo, equals or hashCode run, and
        // constraints before equals or hashCode.
        id.getClass();
        state.getClass();
        output.getClass();
        backoffPolicy.getClass();
        this.id = id;
        this.state = state;
        this.output = output;
        this.initialDelay = initialDelay;
        this.intervalDuration = intervalDuration;
        this.flexDuration = flexDuration;
        this.constraints = constraints;
        this.runAttemptCount = runAttemptCount;
        this.backoffPolicy = backoffPolicy;
        this.backoffDelayDuration = backoffDelayDuration;
        this.lastEnqueueTime = lastEnqueueTime;
        this.periodCount = periodCount;
        this.generation = generation;
        this.nextScheduleTimeOverride = nextScheduleTimeOverride;
        this.stopReason = stopReason;
        this.tags = tags;
        this.progress = progress;
    }

    public final WorkSpec2 toWorkInfo() {
        List progress = this.progress;
        // An empty progress list yields ByteStringValue2.EMPTY instead of an index error.
        ByteStringValue2 latestProgress = !progress.isEmpty() ? (ByteStringValue2) progress.get(0) : ByteStringValue2.EMPTY;
        UUID uuid = UUID.fromString(this.id);
        uuid.getClass();
        HashSet tagSet = new HashSet(this.tags);
        long intervalDuration = this.intervalDuration;
        PeriodicTiming periodicTiming;
        // For example, an interval of 0 gives no PeriodicTiming.
        if (intervalDuration != 0L) {
            periodicTiming = new PeriodicTiming(intervalDuration, this.flexDuration);
        } else {
            periodicTiming = null;
        }
        WorkInfo.State enqueued = WorkInfo.State.ENQUEUED;
        int runAttemptCount = this.runAttemptCount;
        long initialDelay = this.initialDelay;
        WorkInfo.State state = this.state;
        long nextScheduleTime;
        // Non-enqueued work gets Long.MAX_VALUE, so no scheduled run time is computed for it.
        if (state == enqueued) {
            int flags = WorkSpecRecord.DEFAULT_FLAGS;
            // In this branch state is always ENQUEUED, so the result depends only on
            // runAttemptCount. For example, 2 attempts give true and 0 give false.
            boolean isBackedOff = state == enqueued && runAttemptCount > 0;
            boolean isPeriodic = intervalDuration != 0L;
            nextScheduleTime = ScheduleCalculator.calculateNextRunTime(isBackedOff, runAttemptCount, this.backoffPolicy, this.backoffDelayDuration, this.lastEnqueueTime, this.periodCount, isPeriodic, initialDelay, this.flexDuration, intervalDuration, this.nextScheduleTimeOverride);
        } else {
            nextScheduleTime = Long.MAX_VALUE;
        }
        return new WorkSpec2(uuid, this.state, tagSet, this.output, latestProgress, runAttemptCount, this.generation, this.constraints, initialDelay, periodicTiming, nextScheduleTime, this.stopReason);
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance is equal at once. Any other type, or null, is unequal.
        if (this != other) {
            if (other instanceof WorkInfoPojo) {
                WorkInfoPojo pojo = (WorkInfoPojo) other;
                if (Intrinsics.areEqual(id, pojo.id) && state == pojo.state && Intrinsics.areEqual(output, pojo.output)
                        && initialDelay == pojo.initialDelay && intervalDuration == pojo.intervalDuration
                        && flexDuration == pojo.flexDuration && constraints.equals(pojo.constraints)
                        && runAttemptCount == pojo.runAttemptCount && backoffPolicy == pojo.backoffPolicy
                        && backoffDelayDuration == pojo.backoffDelayDuration && lastEnqueueTime == pojo.lastEnqueueTime
                        && periodCount == pojo.periodCount && generation == pojo.generation
                        && nextScheduleTimeOverride == pojo.nextScheduleTimeOverride && stopReason == pojo.stopReason
                        && tags.equals(pojo.tags) && progress.equals(pojo.progress)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds each field into a running value in declaration order, with multiplier 31. The
        // fields are the ones equals compares, so equal objects get equal hashes.
        int idHash = this.id.hashCode() * 31;
        int stateHash = (this.state.hashCode() + idHash) * 31;
        int durationHash = HashUtils.mixLong(HashUtils.mixLong(HashUtils.mixLong((output.hashCode() + stateHash) * 31, initialDelay, 31), intervalDuration, 31), this.flexDuration, 31);
        int constraintsHash = (constraints.hashCode() + durationHash) * 31;
        int attemptHash = HashUtils.mixInt(runAttemptCount, constraintsHash, 31);
        int backoffHash = HashUtils.mixLong(HashUtils.mixLong((this.backoffPolicy.hashCode() + attemptHash) * 31, backoffDelayDuration, 31), lastEnqueueTime, 31);
        int periodHash = HashUtils.mixInt(periodCount, backoffHash, 31);
        int generationHash = HashUtils.mixLong(HashUtils.mixInt(generation, periodHash, 31), nextScheduleTimeOverride, 31);
        int tagsHash = ListHashUtils.mixList(HashUtils.mixInt(stopReason, generationHash, 31), 31, tags);
        return progress.hashCode() + tagsHash;
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order, using each value's own toString.
        return "WorkInfoPojo(id=" + id + ", state=" + state + ", output=" + output + ", initialDelay=" + initialDelay
                + ", intervalDuration=" + intervalDuration + ", flexDuration=" + flexDuration + ", constraints="
                + constraints + ", runAttemptCount=" + runAttemptCount + ", backoffPolicy=" + backoffPolicy
                + ", backoffDelayDuration=" + backoffDelayDuration + ", lastEnqueueTime=" + lastEnqueueTime
                + ", periodCount=" + periodCount + ", generation=" + generation + ", nextScheduleTimeOverride="
                + nextScheduleTimeOverride + ", stopReason=" + stopReason + ", tags=" + tags + ", progress="
                + progress + ")";
    }
}
