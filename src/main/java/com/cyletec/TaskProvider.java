/*
 * Declares one method that returns scheduled tasks as an RxJava Flowable.
 */
package com.cyletec;

import io.reactivex.rxjava3.core.Flowable;

public interface TaskProvider {
    Flowable<ScheduledTask> provideTask();
}
