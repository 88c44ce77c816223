package com.cyletec;

import java.util.ArrayList;

/**
 * The kotlin-reflect half of ServiceHolder (its class-data lookup by class id over the package
 * fragments a SelectionStore fills, with the kotlin-reflect ValueConverter interface), moved out of
 * it as it stands; served kotlin-reflect holds this, so this file stays out of the build.
 */
final class ServiceHolderReflect implements ValueConverter {
    public Object delegate;

    ServiceHolderReflect(Object obj) {
        this.delegate = obj;
    }

    @Override
    public SignatureX509 convert(ClassId classId) {
        ArrayList<ScopeEntry> arrayList = new ArrayList<>();
        ((SelectionStore) this.delegate).setItems(classId.getPackageName(), arrayList);
        // Entries are consulted in the order setItems filled the list. The first non-null
        // conversion wins, and null means none matched.
        for (ScopeEntry entry : arrayList) {
            if (entry instanceof ConverterEntry) {
                SignatureX509 converted = ((ConverterEntry) entry).converter.convert(classId);
                if (converted != null) {
                    return converted;
                }
            }
        }
        return null;
    }
}
