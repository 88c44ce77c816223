/*
 * Keeps a fixed list of managed services, plus the subset started by the last selection, and
 * exposes the operations as deferred Completables. restartSelected starts each service whose name
 * is in the given set, stops the rest and records the started ones; flushAll and stopAllTasks then
 * act only on that recorded subset. All access to startedTasks is synchronized on that list, and
 * the public static methods let callback objects reach the private operations.
 */
package com.cyletec;

import io.reactivex.rxjava3.core.CompletableSource;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

public class TaskRegistry implements DataSource2 {

    /**
     * Copied once from the constructor argument; a null argument leaves the registry empty.
     */
    private final List<ManagedService> tasks = new ArrayList<>();
    /**
     * Services started by the latest restartSelected. The list is also the lock that guards it.
     */
    private final List<ManagedService> startedTasks = new ArrayList<>();

    public TaskRegistry(List<ManagedService> tasks) {
        if (tasks != null) {
            this.tasks.addAll(tasks);
        }
    }

    // Entry points for the callback and function objects created by this class

    public static CompletableSource flushAllOf(TaskRegistry registry) {
        return registry.flushAll();
    }

    public static Completable startIfSelectedOf(TaskRegistry registry, Set selectedNames, ManagedService task) {
        return registry.startIfSelected(selectedNames, task);
    }

    public static Completable[] newTaskArray(int size) {
        return createTaskArray(size);
    }

    public static CompletableSource stopAllTasksOf(TaskRegistry registry) {
        return registry.stopAllTasks();
    }

    public static CompletableSource restartSelectedOf(TaskRegistry registry, Set selectedNames) {
        return registry.restartSelected(selectedNames);
    }

    public static void logNamesOf(Set names) {
        logNames(names);
    }

    public static boolean onFlushError(ManagedService task, Throwable throwable) {
        return logFlushError(task, throwable);
    }

    public static CompletableSource flushTask(ManagedService task) {
        return flushOne(task);
    }

    public static CompletableSource stopTask(ManagedService task) {
        return stopOne(task);
    }

    public static boolean onStopError(ManagedService task, Throwable throwable) {
        return logStopError(task, throwable);
    }

    private static Completable[] createTaskArray(int size) {
        return new Completable[size];
    }

    private static boolean logFlushError(
            ManagedService managedTask,
            Throwable throwable) {
        managedTask.getName();
        // Returns true for any error, whatever its type.
        return true;
    }

    private static CompletableSource flushOne(ManagedService task) {
        // Wraps the flush in ErrorFilteredCompletion mode 2 with a TaskCallbackAdapter of kind 0;
        // stopOne does the same for pause with kind 1.
        return new ErrorFilteredCompletion(2, task.flush(), new TaskCallbackAdapter(task, 0));
    }

    private static boolean logStopError(
            ManagedService managedTask,
            Throwable throwable) {
        managedTask.getName();
        return true;
    }

    private static CompletableSource stopOne(ManagedService managedTask) {
        return new ErrorFilteredCompletion(2, managedTask.pause(), new TaskCallbackAdapter(managedTask, 1));
    }

    private static void logNames(Set<String> names) {
        Arrays.toString(names.stream().sorted().toArray());
    }

    private Completable startIfSelected(Set<String> selectedNames, ManagedService task) {
        if (selectedNames.contains(task.getName())) {
            // Only selected services are recorded. Inside restartSelected, start and stop are
            // called while the startedTasks lock is held.
            startedTasks.add(task);
            return task.start();
        } else {
            return task.stop();
        }
    }

    private CompletableSource flushAll() {
        synchronized (startedTasks) {
            startedTasks.size();
            // Streams a copy taken under the lock, so a restart that clears the list mid-flush
            // does not change which services get flushed. List.copyOf throws on a null element.
            return Observable
                    .fromIterable(List.copyOf(startedTasks))
                    .flatMapCompletable(new IdFunction(17));
        }
    }

    // Starts the tasks whose names are selected and stops all others
    private CompletableSource restartSelected(Set<String> selectedNames) {
        Completable[] starts;
        synchronized (startedTasks) {
            // Clearing first drops services that are no longer selected from later flushes and
            // stops. For example, with services A and B and the set {B}, A gets stop() and only B
            // is recorded.
            startedTasks.clear();
            starts = tasks.stream()
                    .map(((r) -> startIfSelected(selectedNames, r)))
                    .toArray(Completable[]::new);
        }

        // mergeArray runs every start and stop together and completes once all of them have. An
        // error is passed to UriConsumer along with the selected names.
        Completable allStarts = Completable.mergeArray(starts);
        return allStarts.doOnError(new UriConsumer(selectedNames, 20));
    }

    private CompletableSource stopAllTasks() {
        synchronized (startedTasks) {
            startedTasks.size();
            return Observable
                    .fromIterable(List.copyOf(startedTasks))
                    .flatMapCompletable(new IdFunction(16));
        }
    }

    @Override
    public Completable getSettingsForKeys(Set<String> specification) {
        // Defer builds the work at subscription time, so each subscriber sees the registry as it
        // is at that moment.
        return Completable.defer(new DelegateSupplier(2, this, specification));
    }

    @Override
    public Completable getSettings() {
        return Completable.defer(new TaskAction(this, 0));
    }

    @Override
    public Completable getSettingsFor(Context context) {
        return Completable.defer(new TaskAction(this, 1));
    }
}
