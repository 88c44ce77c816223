package com.cyletec;

import com.google.android.gms.tasks.OnCompleteListener;

/**
 * The Play services task completion listener under the name its implementers use
 * (TaskCompletionHandler, LocationTaskListener, AppServiceHub: onComplete(Task)).
 */
@SuppressWarnings("rawtypes")
public interface TaskCompletionListener extends OnCompleteListener {
}
