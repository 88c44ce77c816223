package com.cyletec;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class TaskRegistry implements DataSource2 {

    private final List<ManagedService> tasks = new ArrayList<>();
    private final List<ManagedService> startedTasks = new ArrayList<>();

    public TaskRegistry(List<ManagedService> tasks) {
        if (tasks != null) {
            this.tasks.addAll(tasks);
        }
    }

    // Entry points for the callback and function objects created by this class

    public static Marker32 flushAllOf(TaskRegistry registry) {
        return registry.flushAll();
    }

    public static n31 startIfSelectedOf(TaskRegistry registry, Set selectedNames, ManagedService task) {
        return registry.startIfSelected(selectedNames, task);
    }

    public static n31[] newTaskArray(int size) {
        return createTaskArray(size);
    }

    public static Marker32 stopAllTasksOf(TaskRegistry registry) {
        return registry.stopAllTasks();
    }

    public static Marker32 restartSelectedOf(TaskRegistry registry, Set selectedNames) {
        return registry.restartSelected(selectedNames);
    }

    public static void logNamesOf(Set names) {
        logNames(names);
    }

    public static boolean onFlushError(ManagedService task, Throwable throwable) {
        return logFlushError(task, throwable);
    }

    public static Marker32 flushTask(ManagedService task) {
        return flushOne(task);
    }

    public static Marker32 stopTask(ManagedService task) {
        return stopOne(task);
    }

    public static boolean onStopError(ManagedService task, Throwable throwable) {
        return logStopError(task, throwable);
    }

    private static n31[] createTaskArray(int size) {
        return new n31[size];
    }

    private static boolean logFlushError(
            ManagedService managedTask,
            Throwable throwable) {
        managedTask.getName();
        return true;
    }

    private static Marker32 flushOne(ManagedService task) {
        return new ErrorFilteredCompletion(2, task.flush(), new TaskCallbackAdapter(task, 0));
    }

    private static boolean logStopError(
            ManagedService managedTask,
            Throwable throwable) {
        managedTask.getName();
        return true;
    }

    private static Marker32 stopOne(ManagedService managedTask) {
        return new ErrorFilteredCompletion(2, managedTask.pause(), new TaskCallbackAdapter(managedTask, 1));
    }

    private static void logNames(Set<String> names) {
        Arrays.toString(names.stream().sorted().toArray());
    }

    private n31 startIfSelected(Set<String> selectedNames, ManagedService task) {
        if (selectedNames.contains(task.getName())) {
            startedTasks.add(task);
            return task.start();
        } else {
            return task.stop();
        }
    }

    private Marker32 flushAll() {
        synchronized (startedTasks) {
            startedTasks.size();
            return rf6
                    .fromIterable(List.copyOf(startedTasks))
                    .flatMapCompletable(new IdFunction(17));
        }
    }

    // Starts the tasks whose names are selected and stops all others
    private Marker32 restartSelected(Set<String> selectedNames) {
        n31[] starts;
        synchronized (startedTasks) {
            startedTasks.clear();
            starts = tasks.stream()
                    .map(((r) -> startIfSelected(selectedNames, r)))
                    .toArray(n31[]::new);
        }

        n31 allStarts = n31.s(starts);
        return allStarts.m(new UriConsumer(selectedNames, 20));
    }

    private Marker32 stopAllTasks() {
        synchronized (startedTasks) {
            startedTasks.size();
            return rf6
                    .fromIterable(List.copyOf(startedTasks))
                    .flatMapCompletable(new IdFunction(16));
        }
    }

    @Override
    public n31 getSettingsForKeys(Set<String> specification) {
        return n31.l(new DelegateSupplier(2, this, specification));
    }

    @Override
    public n31 getSettings() {
        return n31.l(new TaskAction(this, 0));
    }

    @Override
    public n31 getSettingsFor(Context context) {
        return n31.l(new TaskAction(this, 1));
    }
}
