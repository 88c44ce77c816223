/*
 * RxJava mapping function that sends each item to one of seven query methods on one
 * activity-record DAO, picked by the integer fixed at construction, and returns whatever that
 * query returns.
 */
package com.cyletec;

import java.util.List;
import io.reactivex.rxjava3.functions.Consumer;

public final class ForwardingMapper implements io.reactivex.rxjava3.functions.Function {
    // Selects which DAO method apply() forwards to
    public final int classId;
    public final ActivityRecordDao dao;

    public ForwardingMapper(ActivityRecordDao activityRecordDao, int classId) {
        this.classId = classId;
        this.dao = activityRecordDao;
    }

    @Override // com.cyletec.Consumer2
    public final Object apply(Object obj) {
        // Values 0 to 5 pick the named queries, and any other value, negative included, falls to
        // queryRunning. The item is cast to the type that query takes, so a mismatched item throws
        // ClassCastException.
        switch (this.classId) {
            case 0:
                return this.dao.queryReaction((WeeklyReview) obj);
            case 1:
                return this.dao.queryDetails((UserActivityTransitionEntity) obj);
            case 2:
                return this.dao.queryIds((List) obj);
            case 3:
                return this.dao.queryId((ActivityEvent) obj);
            case 4:
                return this.dao.queryArchived((List) obj);
            case 5:
                return this.dao.queryActive((List) obj);
            default:
                return this.dao.queryRunning((List) obj);
        }
    }
}
