package com.cyletec;

import io.reactivex.rxjava3.functions.Function;

/**
 * Stand-in written from its callers (NudgeRepository3: new LinkEventMapper(nudgeId, link, kind)):
 * maps a capture record to the nudge's link event, through the repository's static entry points
 * for the captured nudge id and link.
 */
public final class LinkEventMapper implements Function {

    public final int switchingField;
    public final String nudgeId;
    public final String link;

    public LinkEventMapper(String nudgeId, String link, int switchingField) {
        this.switchingField = switchingField;
        this.nudgeId = nudgeId;
        this.link = link;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.switchingField) {
            case 2:
                return NudgeRepository3.accessLinkEventMaybe(this.nudgeId, this.link, (CaptureRecord) value);
            case 3:
                return NudgeRepository3.accessBuildLinkEvent(this.nudgeId, this.link, (CaptureRecord) value);
            default:
                throw new IllegalStateException("LinkEventMapper kind " + this.switchingField + " is not built");
        }
    }
}
