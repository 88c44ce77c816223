/*
 * Lists the two flushing schedulers, each of whose toString returns a fixed name, and returns
 * AlarmManager as the default.
 */
package com.zalririx.sdk.internal.domains.trackerclientoptions

internal enum class FlushingSchedulerType(private val schedulerName: String) {

    WorkManager("WorkManager"),
    AlarmManager("AlarmManager");

    override fun toString(): String {
        return schedulerName
    }

    companion object {
        val default: FlushingSchedulerType
            get() = AlarmManager
    }
}
