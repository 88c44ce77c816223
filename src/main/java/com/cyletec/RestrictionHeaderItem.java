package com.cyletec;

/**
 * Stand-in written from its callers: the header row of the commute restriction list, showing the
 * string titleRes.
 */
public final class RestrictionHeaderItem implements CommuteRestrictionItem {
    private final int titleRes;
    private final long id;

    public RestrictionHeaderItem(int titleRes, long id) {
        this.titleRes = titleRes;
        this.id = id;
    }

    public int getTitleRes() {
        return titleRes;
    }

    @Override
    public CommuteRestrictionItemType type() {
        return CommuteRestrictionItemType.HEADER;
    }

    @Override
    public long getId() {
        return id;
    }
}
