package com.cyletec;

import com.cyletec.internal.PoiRepository;

import java.util.function.Function;

/**
 * A single Function that dispatches on caseId. The receiver and the argument are cast to the types
 * that case expects, so a mismatched pair throws ClassCastException only when apply runs.
 */
public final class SwitchFunction implements Function {

    public final int caseId;
    public final Object receiver;

    /**
     * caseId picks the branch, and receiver must have that branch's type.
     */
    public SwitchFunction(Object object, int n) {
        this.caseId = n;
        this.receiver = object;

    }

    @Override
    public final Object apply(Object o) {
        // Any id outside 0 to 27 falls through to the default branch. Kinds that no file of the
        // tree builds stand verbatim in SwitchFunctionLibrary, out of the build, and throw here.
        switch (this.caseId) {
            case 7: {
                return ((JourneyGraphRepository) this.receiver).addNodeToGraph((LegNodeKey) o);
            }
            case 19: {
                return TimelineItemMapper.mapFilter((TimelineItemMapper) this.receiver, (TimelineEntry) o);
            }
            case 24: {
                return SensorEventSource2.callCreateSensorSingle((SensorEventSource2) this.receiver, (Integer) o);
            }
            default:
                throw new IllegalStateException("SwitchFunction kind " + this.caseId + " is in SwitchFunctionLibrary");
        }
    }

}
