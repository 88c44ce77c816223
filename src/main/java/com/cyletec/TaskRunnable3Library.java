package com.cyletec;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkDatabase;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.logging.Logger;
import androidx.viewbinding.ViewBinding;
import io.reactivex.rxjava3.core.Scheduler;

/*
 * Kind 0 of TaskRunnable3 (the datatransport runtime's scheduler: look up the backend, decorate the
 * event and store it in a guarded section), moved out of it as it stands; nothing in the app builds
 * that kind, so this file stays out of the build with the rest of that copy. Kind 2 (the work
 * manager's cancel-then-reschedule step) and the default (the crash-reporting SDK's session metadata
 * writer) moved here the same way; the app builds kind 1 only.
 */
final class TaskRunnable3Library implements Runnable {
    public final Object first;
    public final int taskType;
    public final Object second;
    public final Object third;
    public final Object fourth;

    TaskRunnable3Library(Object first, Object second, Object third, Object fourth, int type) {
        this.taskType = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        BufferedWriter writer;
        switch (taskType) {
            case 0:
                Scheduler scheduler = (Scheduler) first;
                TransportContext context = (TransportContext) second;
                String backendName = context.backendName;
                Completer completer = (Completer) third;
                EventData event = (EventData) fourth;
                scheduler.getClass();
                Logger logger = Scheduler.logger;
                try {
                    TransportBackend backend = (TransportBackend)scheduler.backendRegistry.get(backendName);
                    if (backend == null) {
                        String errorMsg = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(errorMsg);
                        completer.complete(new IllegalArgumentException(errorMsg));
                        return;
                    }
                    EventData encodedEvent = ((BackendImpl)backend).decorate(event);
                    scheduler.guard.runCriticalSection(new DispatchAdapter2Library(scheduler, context, encodedEvent, 2));
                    completer.complete(null);
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                    completer.complete(e);
                }
                break;
            case 2:
                List tasks = (List)first;
                TaskRequest request = (TaskRequest)second;
                ScheduleCallback callback = (ScheduleCallback)third;
                WorkDatabase database = (WorkDatabase)fourth;
                Iterator taskIter = tasks.iterator();
                while (taskIter.hasNext()) {
                    WorkItem workItem = (WorkItem)taskIter.next();
                    workItem.cancel(request.workSpecId);
                }
                WorkSpecUpdater.schedule(callback, database, tasks);
                break;
            default:
                SessionState state = (SessionState)first;
                String session = (String)second;
                Map cdmContent = (Map)third;
                List rollouts = (List)fourth;
                SessionStorage storage = (SessionStorage)state.metadataStore;
                AtomicMarkableReference fidRef = (AtomicMarkableReference)state.userIdRef;
                String fidKey = (String)fidRef.getReference();
                if (fidKey != null) {
                    storage.writeUserId(session,(String)fidRef.getReference());
                }
                if (!cdmContent.isEmpty()) {
                    storage.writeKeys(session, cdmContent, false);
                }
                if (!rollouts.isEmpty()) {
                    FileStore fileStore = storage.fileStore;
                    File rolloutsFile = fileStore.getSessionFile(session,"rollouts-state");
                    if (!rollouts.isEmpty()) {
                        writer = null;
                        try {
                            String jsonData = SessionStorage.rolloutsToJson(rollouts);
                            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(rolloutsFile), SessionStorage.CHARSET));
                            writer.write(jsonData);
                            writer.flush();
                        } catch (Exception e) {
                            SessionStorage.discardFile(rolloutsFile);
                        } finally {
                            AndroidUtils.closeQuietly(writer);
                        }
                    } else {
                        SessionStorage.deleteFile(rolloutsFile, "Rollout state is empty for session: " + session);
                    }
                }
                break;
        }
    }
}
