package com.cyletec;

/**
 * The unbuilt half of MultiFunctionAdapter (its count consumers 22 to 28 and default, and the
 * functions 5 to 20), moved out of it as it stands; the tree builds only kinds 0 to 4
 * (TimelineItemMapper), so this file stays out of the build.
 */
final class MultiFunctionAdapterLibrary implements ValueTransform {
    public final int kind;

    MultiFunctionAdapterLibrary(int kind) {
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
        switch (kind) {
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
            default: throw new IllegalArgumentException(String.valueOf(kind));
        }
    }
}
