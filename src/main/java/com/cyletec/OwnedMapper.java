/*
 * A single mapping function that forwards its input to one JourneyFactRepository helper. Whether
 * type is set picks one of two switches, kind picks the helper, and the input is cast to the type
 * that helper expects.
 */
package com.cyletec;

public final class OwnedMapper implements ValueTransform, io.reactivex.rxjava3.functions.Function {
    public final int kind;
    public final JourneyFactRepository repository;
    /**
     * Set only by the three-argument constructor. Left null, it selects the second switch.
     */
    public UserDataType type;

    public OwnedMapper(JourneyFactRepository journeyFactRepository, UserDataType type, int i) {
        this(journeyFactRepository, i);
        this.type = type;
    }

    public OwnedMapper(JourneyFactRepository journeyFactRepository, int i) {
        this.kind = i;
        this.repository = journeyFactRepository;
    }

    @Override
    public final Object apply(Object obj) {
        // With type set, kinds 0, 1 and 2 have their own cases and any other kind fetches a fact
        // from a Boolean. An input of the wrong type fails its cast with ClassCastException.
        if (this.type != null) {
            switch (this.kind) {
                case 0:
                    return JourneyFactRepository.accessFailFact(this.repository, this.type, (Throwable) obj);
                case 1:
                    return JourneyFactRepository.accessCompleteIfEmpty(this.repository, this.type, (java.util.List) obj);
                case 2:
                    return JourneyFactRepository.accessHandleIntentResponse(this.repository, this.type, (retrofit2.Response) obj);
                default:
                    return JourneyFactRepository.accessFetchFact(this.repository, this.type, (Boolean) obj);
            }
        }
        // Without a type, only kind 0 is distinct, and every other kind treats the input as a
        // Boolean.
        switch (this.kind) {
            case 0:
                return JourneyFactRepository.fetchJourneyIntent(this.repository, (JourneyIntent) obj);
            default:
                return JourneyFactRepository.accessCandidateJourneysIfAvailable(this.repository, (Boolean) obj);
        }
    }
}
