package com.cyletec;
import androidx.work.Logger;

import androidx.work.WorkInfo;

import android.content.Context;
import android.content.Intent;

import com.cyletec.internal.AccessTokenInterceptor;
import com.cyletec.internal.BaseUrlInterceptor;
import com.cyletec.internal.ConfigCache;
import com.cyletec.internal.MetricsEventListener;
import com.cyletec.internal.work.DelegatingWorker;
import com.cyletec.model.domain.journey.VibeJourney;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.Response;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.util.DBUtil;

public final class TaskCallable implements Callable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskCallable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public TaskCallable(Interceptor.Chain second, UnknownHostException first) {
        this.kind = 7;
        this.second = second;
        this.first = first;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (kind) {
            case 0:
                return DelegatingWorker.handleUnknownHost((UnknownHostException) obj2, (String) obj);
            case 1:
                return com.google.firebase.messaging.d.b((Context) obj2, (Intent) obj);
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
            case 3:
                return JourneyGraphRepository.legNodes((VibeJourney) obj2, (Map) obj);
            case 4:
                return ValueStore.read((ValueStore) obj2, (String) obj);
            case 5:
                return VibeCore.accessGetExtension((VibeCore) obj2, (Class) obj);
            case 6:
                return ConfigCache.readConfigValue((ConfigSource) obj2, (String) obj);
            case 7:
                return BaseUrlInterceptor.unknownHostErrorOf((Interceptor.Chain) obj, (UnknownHostException) obj2);
            case 8:
                return BaseUrlInterceptor.networkErrorOf((Interceptor.Chain) obj2, (IOException) obj);
            case 9:
                return MetricsEventListener.buildSuccessResult((Call) obj2, (Response) obj);
            case 10:
                return MetricsEventListener.buildFailureResult((Call) obj2, (IOException) obj);
            case 11:
                return ProviderRegistry.register((ProviderRegistry) obj2, (ContextProvider) obj);
            case 12:
                return EntityHelpers.attach((ItemSource) obj2, (Monitor) obj);
            default:
                return AccessTokenInterceptor.missingTokenError((Interceptor.Chain) obj2, (Response) obj);
        }
    }
}
