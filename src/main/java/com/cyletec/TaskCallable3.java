/*
 * Callable that stores a kind code and three objects, then casts them and runs one task when
 * called. Kinds 0 to 5 cover, in order: submitting to a delegate executor, collecting work names,
 * handling a cache error, saving parameters, and two journey mappings. Any other code runs the
 * failure wrapper. Each kind reads first, second and third as fixed types, so the caller must
 * supply objects that match.
 */
package com.cyletec;

import androidx.work.impl.WorkDatabase;

import com.cyletec.internal.FileBackedCache;
import com.cyletec.internal.JourneyInteractor;
import com.cyletec.internal.TimedOperators;
import com.cyletec.internal.VibeParameterRepository;
import com.cyletec.model.domain.routing.RoutingAlternativeJourneysResponse;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import androidx.room.util.DBUtil;

public final class TaskCallable3 implements Callable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskCallable3(Object start, Object stop2Code, Object activity, int i) {
        this.kind = i;
        this.first = start;
        this.second = stop2Code;
        this.third = activity;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                // Returns the delegate's Future instead of running the callable here. The callable
                // and the ServiceHolder are wrapped in a TaskRunnable6 with code 17.
                return ((DelegatingExecutor) this.first).delegate.submit(new TaskRunnable6(17, (Callable) this.second, (ServiceHolder) this.third));
            case 1:
                WorkEnqueuer owner = (WorkEnqueuer) this.first;
                ArrayList arrayList = (ArrayList) this.second;
                String str = (String) this.third;
                WorkDatabase workDatabase = owner.workDatabase;
                WorkNameQueries workNameDao = workDatabase.u0();
                // These getClass calls throw NullPointerException early if the DAO or the name is
                // null.
                workNameDao.getClass();
                str.getClass();
                // The caller's list is filled as a side effect before the result for the same name
                // is read and returned.
                arrayList.addAll((List) DBUtil.perform(workNameDao.database, true, false, new QueryLambda(str, 25)));
                return workDatabase.t0().e(str);
            case 2:
                return FileBackedCache.handleError((FileBackedCache) this.first, (Throwable) this.second, (String) this.third);
            case 3:
                return VibeParameterRepository.saveParameters((VibeParameterRepository) this.first, (String) this.second, (Map) this.third);
            case 4:
                return JourneyInteractor.mapAlternativeJourneys((String) this.first, (Instant) this.second, (RoutingAlternativeJourneysResponse) this.third);
            case 5:
                return JourneyInteractor.mapJourney((String) this.first, (Instant) this.second, (String) this.third);
            default:
                return TimedOperators.wrapFailure((RuntimeException) this.first, (String) this.second, (List) this.third);
        }
    }
}
