package com.cyletec;
import androidx.work.Logger;
import androidx.work.WorkInfo;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/**
 * The work-runtime half of TaskCallable (its kind 2, the worker-wrapper callable that stores a finished
 * work outcome: state, output data, dependents and rescheduling), moved out of it as it stands; served
 * work-runtime holds this and nothing in the app builds this kind, so this file stays out of the build.
 * Kind 1 is the firebase-messaging broadcast step (no file builds that kind either).
 */
public final class TaskCallableReflect implements Callable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskCallableReflect(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (kind) {
            case 1:
                return com.google.firebase.messaging.d.b((android.content.Context) obj2, (android.content.Intent) obj);
            case 2: {
                WorkerOutcome outcome = (WorkerOutcome) obj2;
                WorkRunner runner = (WorkRunner) obj;
                String workSpecId = runner.workSpecId;
                ContentLoader loader = runner.loader;
                WorkSpec workSpec = runner.workSpec;
                boolean completed = outcome instanceof CompletedOutcome;
                boolean needsReschedule = true;
                boolean result = false;
                if (completed) {
                    MarkerBase payload = ((CompletedOutcome) outcome).result;
                    WorkInfo.State state = loader.getState(workSpecId);
                    WorkProgressStore progressStore = runner.database.progressStore();
                    progressStore.getClass();
                    DBUtil.execute(progressStore.database, false, true, new SpecIdTask(workSpecId, 13));
                    if (state != null) {
                        if (state == WorkInfo.State.RUNNING) {
                            if (payload instanceof SuccessMarker) {
                                int channel = FutureAwaiter.DEFAULT_INDEX;
                                Logger.get().getClass();
                                if (workSpec.isPeriodic()) {
                                    runner.resetPeriodic();
                                } else {
                                    loader.setState(WorkInfo.State.SUCCEEDED, workSpecId);
                                    ByteStringValue2 data = ((SuccessMarker) payload).outputData;
                                    data.getClass();
                                    DBUtil.execute(loader.database, false, true, new SpecDataTask(11, data, workSpecId));
                                    runner.clock.getClass();
                                    long currentTimeMillis = System.currentTimeMillis();
                                    ListRepository repository = runner.dependencies;
                                    for (String id : (List<String>) repository.getDependentIds(workSpecId)) {
                                        if (loader.getState(id) == WorkInfo.State.BLOCKED
                                                && (Boolean) DBUtil.execute(repository.source, true, false,
                                                        new SpecIdTask(id, 2))) {
                                            int channel2 = FutureAwaiter.DEFAULT_INDEX;
                                            Logger.get().getClass();
                                            loader.setState(WorkInfo.State.ENQUEUED, id);
                                            loader.setLastEnqueueTime(currentTimeMillis, id);
                                        }
                                    }
                                }
                                needsReschedule = false;
                            } else if (payload instanceof RetryMarker) {
                                int channel3 = FutureAwaiter.DEFAULT_INDEX;
                                Logger.get().getClass();
                                runner.reschedule(-256);
                            } else {
                                int channel4 = FutureAwaiter.DEFAULT_INDEX;
                                Logger.get().getClass();
                                if (workSpec.isPeriodic()) {
                                    runner.resetPeriodic();
                                } else {
                                    runner.setFailed(payload);
                                }
                                needsReschedule = false;
                            }
                        } else if (!state.isFinished()) {
                            runner.reschedule(-512);
                        } else {
                            needsReschedule = false;
                        }
                    } else {
                        needsReschedule = false;
                    }
                    result = needsReschedule;
                } else if (outcome instanceof ResultOutcome) {
                    MarkerBase payload = ((ResultOutcome) outcome).result;
                    int channel5 = FutureAwaiter.DEFAULT_INDEX;
                    Logger.get().getClass();
                    if (workSpec.isPeriodic()) {
                        runner.resetPeriodic();
                    } else {
                        runner.setFailed(payload);
                    }
                } else {
                    if (!(outcome instanceof StoppedOutcome)) {
                        Assertions.fail();
                        return null;
                    }
                    int code = ((StoppedOutcome) outcome).reason;
                    if (Intrinsics.areEqual(workSpec.rescheduleOnStop, Boolean.TRUE)) {
                        int channel6 = FutureAwaiter.DEFAULT_INDEX;
                        Logger.get().getClass();
                        runner.reschedule(code);
                    } else {
                        WorkInfo.State state = loader.getState(workSpecId);
                        if (state != null && !state.isFinished()) {
                            int channel8 = FutureAwaiter.DEFAULT_INDEX;
                            Logger instance2 = Logger.get();
                            state.toString();
                            instance2.getClass();
                            loader.setState(WorkInfo.State.ENQUEUED, workSpecId);
                            loader.setStopReason(code, workSpecId);
                            loader.setNextScheduleTime(-1L, workSpecId);
                        } else {
                            int channel7 = FutureAwaiter.DEFAULT_INDEX;
                            Logger instance = Logger.get();
                            Objects.toString(state);
                            instance.getClass();
                            needsReschedule = false;
                        }
                    }
                    result = needsReschedule;
                }
                return result;
            }
            default:
                throw new IllegalArgumentException(String.valueOf(kind));
        }
    }
}
