package com.cyletec;

public final class MappedFunction implements ValueTransform {
    public final int kind;
    public final SyncRepository repository;

    public MappedFunction(SyncRepository syncRepository, int i) {
        this.kind = i;
        this.repository = syncRepository;
    }

    @Override
    public final Object apply(Object loc) {
        int i = this.kind;
        SyncRepository syncRepository = this.repository;
        DependencyHolder locationPreference = (DependencyHolder) loc;
        // Kind 0 syncs. Any other kind forces a sync. The input must be a DependencyHolder.
        switch (i) {
            case 0:
                return syncRepository.sync(locationPreference);
            default:
                return syncRepository.forceSync(locationPreference);
        }
    }
}
