/*
 * Builds the result future for one numbered device-signal task, or reports the numeric code for
 * that task. The int given to the constructor fixes both answers. getResult either hands a
 * SignalTask or CollectorTask to the executor, or returns an already-completed placeholder when a
 * config flag is off or no ContentResolver exists. getBatteryIntent is a public helper that reads
 * the current battery broadcast.
 */
package com.cyletec;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

public final class DeviceSignalCollector implements ResultHolder {
    public final int taskId;
    public final Context context;
    public final TaskExecutor taskExecutor;

    /**
     * Both constructors set the same three fields and differ only in parameter order.
     */
    public DeviceSignalCollector(Context context, TaskExecutor taskExecutor, int i) {
        this.taskId = i;
        this.taskExecutor = taskExecutor;
        this.context = context;
    }

    public DeviceSignalCollector(TaskExecutor taskExecutor, Context context, int i) {
        this.taskId = i;
        this.taskExecutor = taskExecutor;
        this.context = context;
    }

    /**
     * Passing a null receiver registers nothing and just returns the last sticky battery
     * broadcast. RECEIVER_NOT_EXPORTED is used only when the config flag is on and the device runs
     * API 33 or later.
     */
    public Intent getBatteryIntent() {
        IntentFilter batteryFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
        if ((Boolean) ConfigHelper.store.initializer.get(ConfigKeys.RECEIVER_NOT_EXPORTED_ENABLED)
                && Build.VERSION.SDK_INT >= 33) {
            return this.context.registerReceiver(null, batteryFilter,
                    Context.RECEIVER_NOT_EXPORTED);
        } else {
            return this.context.registerReceiver(null, batteryFilter);
        }
    }

    @Override
    public final CallbackFuture getResult() {
        // The task number picks the work. Cases 0 to 6 each pass a different kind number to
        // SignalTask, and any other value submits CollectorTask kind 1.
        switch (this.taskId) {
            case 0: {
                // When content signals are disabled, an immediate placeholder of (null, false, 0)
                // is returned and the executor is never used.
                if (!(Boolean) ConfigHelper.store.initializer.get(ConfigKeys.CONTENT_SIGNAL_ENABLED)) {
                    return FutureUtils.wrapNullable(new ContentSignal(null, false, 0));
                }
                ContentResolver contentResolver = this.context.getContentResolver();
                return contentResolver == null
                        ? FutureUtils.wrapNullable(new ContentSignal(null, false, 0))
                        : this.taskExecutor.submit(new SignalTask(contentResolver, 12));
            }
            case 1:
                return this.taskExecutor.submit(new SignalTask(this, 15));
            case 2:
                return this.taskExecutor.submit(new SignalTask(this, 16));
            case 3:
                return this.taskExecutor.submit(new SignalTask(this, 18));
            case 4:
                return this.taskExecutor.submit(new SignalTask(this, 19));
            case 5:
                return this.taskExecutor.submit(new SignalTask(this, 28));
            case 6:
                // When long polling is off, the result is the placeholder pair (-1, -1) instead of
                // a submitted task.
                if (((Boolean) LongPollWorker.ENABLED.get()).booleanValue()) {
                    return this.taskExecutor.submit(new SignalTask(this, 29));
                }
                return FutureUtils.wrapNullable(new IntPairSignal(-1, -1));
        }
        return this.taskExecutor.submit(new CollectorTask(this, 1));
    }

    @Override
    public final int getCode() {
        // Maps each task number to its code, for example 4 gives 57. Any number outside 0 to 6
        // gives 39, which matches the CollectorTask branch of getResult.
        switch (this.taskId) {
            case 0:
                return 61;
            case 1:
                return 13;
            case 2:
                return 14;
            case 3:
                return 18;
            case 4:
                return 57;
            case 5:
                return 37;
            case 6:
                return 59;
        }
        return 39;
    }
}
