/*
 * Bridges three callback interfaces onto one SettableResultFuture, so a caller can wait on a
 * single future. An auth info event completes it with that value, while a connection failure or a
 * finish callback completes it with a newly built exception object describing what failed.
 */
package com.cyletec;

import com.google.android.gms.common.ConnectionResult;

public final class TaskCompletionBridge
implements 
TimeListener,
ConnectionFailureListener,
FinishListener{

    public final SettableResultFuture taskSource;

    public TaskCompletionBridge(CachingImageLoader imageLoader, SettableResultFuture taskSource) {
        this.taskSource = taskSource;;
    }

    public TaskCompletionBridge(SettableResultFuture taskSource) {
        this.taskSource = taskSource;
    }

    @Override public void onEvent(AuthInfo authInfo) {
        taskSource.complete(authInfo);
    }

    @Override public void onConnectionFailed(ConnectionResult result) {
        taskSource.complete(new RuntimeException("Connection failed."));
    }

    @Override public void onFinished() {
        taskSource.complete(new AppException("Cannot get Javascript Engine"));
    }
}
