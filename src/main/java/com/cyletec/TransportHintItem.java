package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.timetable.ActionTextDto;

/**
 * A transport hint: in the journey information list (Locatable, by position) and as the connection
 * detail's hint row (ListItem of type SECTION_TRANSPORT_HINT; roundedBottom rounds the row's bottom
 * corners, ConnectionDetailAdapter reads it).
 */
public final class TransportHintItem implements Locatable, ListItem {
    public final ActionTextDto actionText;
    public final boolean highlighted;
    public final int position;
    public final JourneyInformationItemType type;
    public final boolean roundedBottom;

    public TransportHintItem(int pos, ActionTextDto actionText2, boolean highlighted2) {
        this(pos, actionText2, highlighted2, false);
    }

    public TransportHintItem(int pos, ActionTextDto actionText2, boolean highlighted2, boolean roundedBottom) {
        this.actionText = actionText2;
        this.highlighted = highlighted2;
        this.position = pos;
        this.type = JourneyInformationItemType.TRANSPORT_HINT;
        this.roundedBottom = roundedBottom;
    }

    @Override
    public final Enum<?> getType() {
        return ConnectionDetailType.SECTION_TRANSPORT_HINT;
    }

    @Override
    public final long getId() {
        ActionTextDto actionTextDto = this.actionText;
        // The id is the action text hash plus position, summed as int and then widened. A hash of
        // 10 at position 2 gives 12; a null text gives the position alone.
        return (actionTextDto == null ? 0 : actionTextDto.hashCode()) + this.position;
    }

    @Override
    public final JourneyInformationItemType getBounds() {
        return this.type;
    }
}
