package com.cyletec;

import android.content.Context;
import android.os.Bundle;

import io.reactivex.rxjava3.core.Single;

/**
 * Stand-in written from its callers (WorkScheduler keeps providers of it and runs
 * execute(context, bundle) as a single) and its implementers (ForcedRefreshHandler, BooleanWorker,
 * JourneyIntentChecker): a unit of scheduled work that answers with a boolean. The implementers
 * take the call under their own names (execute, check, run); each overrides one of them, and the
 * others answer through it.
 */
public interface Action {

    default Single<Boolean> execute(Context context, Bundle bundle) {
        return check(context, bundle);
    }

    default Single<Boolean> check(Context context, Bundle bundle) {
        return run(context, bundle);
    }

    default Single<Boolean> run(Context context, Bundle bundle) {
        return execute(context, bundle);
    }
}
