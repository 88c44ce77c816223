package com.cyletec;
import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.functions.Predicate;
import com.cyletec.model.domain.timeline.TimelineItem;

/**
 * One class stands in for several callbacks. kind, fixed at construction, selects the single
 * behaviour that each method performs. Kinds without their own branch fall to that method's
 * default branch.
 */
public final class MultiFunctionAdapter implements ValueTransform, Predicate, Function {
    public final int kind;

    public MultiFunctionAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object obj) {
        // Any input other than an Integer fails this cast. Kinds outside 22 to 28 go to
        // handleResultCount.
        Integer num = (Integer) obj;
        switch (kind) {
            case 22: EntityHelpers.handleCount(num); break;
            case 23: EntityHelpers.handleTotal(num); break;
            case 24: EntityHelpers.handleRowCount(num); break;
            case 25: EntityHelpers.handleAffectedRows(num); break;
            case 26: EntityHelpers.handleUpdateCount(num); break;
            case 27: EntityHelpers.handleDeleteCount(num); break;
            case 28: EntityHelpers.handleInsertCount(num); break;
            default: EntityHelpers.handleResultCount(num); break;
        }
    }

    @Override
    public Object apply(Object obj) {
        // Kinds 2, 3 and anything above 20 fall to fromItemSource, so their input must be an
        // ItemSource.
        switch (kind) {
            case 0: return (TimelineResponse) ((ApiResponse) obj).getData();
            case 1: return ((TimelineResponse) obj).getTimelineEntries();
            case 4: return TimelineItemMapper.fromTimelineItem((TimelineItem) obj);
            case 5: return EntityHelpers.mapCount((Integer) obj);
            case 6: return EntityHelpers.mapTotal((Integer) obj);
            case 7: return EntityHelpers.mapRowCount((Integer) obj);
            case 8: return ((ItemSource) obj).getItems();
            case 9: return EntityHelpers.mapAffectedRows((Integer) obj);
            case 10: return EntityHelpers.mapUpdateCount((Integer) obj);
            case 11: return EntityHelpers.mapDeleteCount((Integer) obj);
            case 12: return EntityHelpers.fromProbabilityReport((ProbabilityReport) obj);
            case 13: return EntityHelpers.mapInsertCount((Integer) obj);
            case 14: return EntityHelpers.fromItemModel((ItemModel) obj);
            case 15: return EntityHelpers.mapResultCount((Integer) obj);
            case 16: return EntityHelpers.mapSize((Integer) obj);
            case 17: return EntityHelpers.mapIndex((Integer) obj);
            case 18: return EntityHelpers.mapValue((Integer) obj);
            case 19: return ((ActivityEstimate) obj).getTimestamp();
            case 20: return EntityHelpers.fromValueHolder((ValueHolder7) obj);
            default: return EntityHelpers.fromItemSource((ItemSource) obj);
        }
    }

    @Override
    public boolean test(Object obj) {
        // Every kind except 2 uses passesFilter.
        switch (kind) {
            case 2: return TimelineItemMapper.matchesFilter((TimelineEntry) obj);
            default: return TimelineItemMapper.passesFilter((TimelineEntry) obj);
        }
    }
}
