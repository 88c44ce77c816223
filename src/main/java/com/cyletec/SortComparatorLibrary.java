package com.cyletec;

import java.lang.reflect.Method;
import java.util.Comparator;
import java.util.Locale;
import kotlin.comparisons.ComparisonsKt;

/*
 * Library kinds of SortComparator moved out of it as they stand: 0-3 (kotlin-reflect: methods,
 * descriptors and members by name or rank), 4 (aboutlibraries: libraries by lower-cased name over
 * LibraryInfo), 14 (FixedRankItem, all equal), 20/21 (room's TableInfo columns and indices by name). No app file in the set
 * builds these kinds, so this file stays out of the build.
 */
final class SortComparatorLibrary implements Comparator {
    public final int kind;

    SortComparatorLibrary(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int i = this.kind;
        int i2 = 0;
            switch (i) {
                case 0:
                    return ComparisonsKt.compareValues(((Method) obj).getName(), ((Method) obj2).getName());
                case 1:
                    return ComparisonsKt.compareValues(((NamedElement) obj).getName(), ((NamedElement) obj2).getName());
                case 2:
                    // A null result from SizeComparisons counts as equal (0).
                    Integer b = SizeComparisons.compare((Size2) obj, (Size2) obj2);
                    if (b != null) {
                        i2 = b.intValue();
                    }
                    return i2;
                case 3:
                    return ComparisonsKt.compareValues(ResponseConstants.describe((Node2) obj).sortKey(), ResponseConstants.describe((Node2) obj2).sortKey());
                case 4:
                    // Lower-cases with Locale.ROOT so the order does not depend on the device
                    // language.
                    String lowerCase = ((LibraryInfo) obj).name.toLowerCase(Locale.ROOT);
                    String lowerCase2 = ((LibraryInfo) obj2).name.toLowerCase(Locale.ROOT);
                    return ComparisonsKt.compareValues(lowerCase, lowerCase2);
                // Kind 14 (over FixedRankItem, which stands nowhere; no file builds it) moved here too.
                case 14:
                    ((FixedRankItem) obj2).getClass();
                    ((FixedRankItem) obj).getClass();
                    // Every pair compares equal, so the input order carries through any stable
                    // sort.
                    return ComparisonsKt.compareValues(2, 2);
                        case 20:
                            return ComparisonsKt.compareValues(((ColumnInfoSpec) obj).name, ((ColumnInfoSpec) obj2).name);
                        case 21:
                            return ComparisonsKt.compareValues(((IndexSpec) obj).name, ((IndexSpec) obj2).name);
            }
        throw new IllegalStateException();
    }
}
