package com.cyletec;

/**
 * A single supplier class stands in for many: caseId picks which call get() makes on target.
 * Kinds that no file of the tree builds stand verbatim in SwitchSupplierLibrary, out of the build,
 * and throw here.
 */
public final class SwitchSupplier implements io.reactivex.rxjava3.functions.Supplier {
    public final int caseId;
    public final Object target;

    /**
     * target must have the type that caseId's branch casts to, or get() throws ClassCastException.
     */
    public SwitchSupplier(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final Object get() {
        // Every call re-runs the selected call; nothing is cached.
        int i = this.caseId;
        Object obj = this.target;
        switch (i) {
            case 4:
                return ((DisruptionRepository) obj).observeDisruptions();
            case 15:
                return AppTerminationsFeature.observeAvailability((AvailabilitySource) obj);
            case 16:
                return AppTerminationsFeature.terminationsFlow((AppTerminationsFeature) obj);
            case 20:
                return LocaleProvider.createLocaleObservable((LocaleProvider) obj);
            case 25:
                return ((SensorStateSource) obj).observeState();
            default:
                throw new IllegalStateException("SwitchSupplier kind " + i + " is in SwitchSupplierLibrary, out of the build");
        }
    }
}
