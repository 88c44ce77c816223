package com.cyletec;

public final class OwnedMapper implements ValueTransform {
    public final int kind;
    public final JourneyFactRepository repository;

    public OwnedMapper(JourneyFactRepository journeyFactRepository, int i) {
        this.kind = i;
        this.repository = journeyFactRepository;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return JourneyFactRepository.fetchJourneyIntent(this.repository, (JourneyIntent) obj);
            default:
                return JourneyFactRepository.accessCandidateJourneysIfAvailable(this.repository, (Boolean) obj);
        }
    }
}
