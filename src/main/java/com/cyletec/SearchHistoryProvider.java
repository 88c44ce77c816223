/*
 * Builds, at class load, a MatrixCursor of fixed search history rows, one per place in a built-in
 * list. Each row holds names, external ids, types, coordinates and a timestamp read from a
 * SearchHistoryEntity. The constructor only passes the context and name on to the database helper
 * base.
 */
package com.cyletec;

import android.content.Context;
import android.database.MatrixCursor;

import ch.sbb.mobile.android.vnext.common.db.entities.SearchHistoryEntity;

import java.util.Iterator;
import kotlin.collections.CollectionsKt;

public final class SearchHistoryProvider extends AbstractDbHelper {
    /**
     * One cursor instance, built once and shared by every user of the class.
     */
    public static final MatrixCursor historyCursor;

    static {
        // The nine column names must stay in the same order as the values in each addRow array.
        MatrixCursor matrixCursor = new MatrixCursor(new String[]{"departure", "target", "departureExternalId", "targetExternalId", "departureType", "targetType", "latitude", "longitude", "timestamp"});
        // Thirteen entries, each with a name in the third argument, empty strings or nulls in the
        // other text fields, two coordinates and the same timestamp.
        Iterator it = CollectionsKt.listOf(new SearchHistoryEntity[]{new SearchHistoryEntity("", null, "Zürich HB", null, "", null, 8.541694d, 47.376888d, 7200000L), new SearchHistoryEntity("", null, "Bern", null, "", null, 7.447447d, 46.947975d, 7200000L), new SearchHistoryEntity("", null, "Basel SBB", null, "", null, 7.588576d, 47.559601d, 7200000L), new SearchHistoryEntity("", null, "Lausanne", null, "", null, 6.632273d, 46.519653d, 7200000L), new SearchHistoryEntity("", null, "Luzern", null, "", null, 8.30801d, 47.04554d, 7200000L), new SearchHistoryEntity("", null, "Genève", null, "", null, 6.14392d, 46.22565d, 7200000L), new SearchHistoryEntity("", null, "Olten", null, "", null, 7.903787d, 47.349657d, 7200000L), new SearchHistoryEntity("", null, "Winterthur", null, "", null, 8.729149d, 47.499172d, 7200000L), new SearchHistoryEntity("", null, "Lugano", null, "", null, 8.952028d, 46.00501d, 7200000L), new SearchHistoryEntity("", null, "St. Gallen", null, "", null, 9.369879d, 47.423177d, 7200000L), new SearchHistoryEntity("", null, "Aarau", null, "", null, 8.051251d, 47.391355d, 7200000L), new SearchHistoryEntity("", null, "Biel/Bienne", null, "", null, 7.242906d, 47.132889d, 7200000L), new SearchHistoryEntity("", null, "Fribourg/Freiburg", null, "", null, 7.151027d, 46.803272d, 7200000L)}).iterator();
        while (it.hasNext()) {
            SearchHistoryEntity searchHistoryEntity = (SearchHistoryEntity) it.next();
            // Values are read through getters in column order; numbers are boxed as Double and
            // Long so the cursor keeps them numeric.
            matrixCursor.addRow(new Object[]{searchHistoryEntity.getStartName(), searchHistoryEntity.getEndName(), searchHistoryEntity.getStartId(), searchHistoryEntity.getEndId(), searchHistoryEntity.getStartType(), searchHistoryEntity.getEndType(), Double.valueOf(searchHistoryEntity.getLatitude()), Double.valueOf(searchHistoryEntity.getLongitude()), Long.valueOf(searchHistoryEntity.getCurrentTimeInMs())});
        }
        historyCursor = matrixCursor;
    }

    public SearchHistoryProvider(Context context, String str) {
        super(context, str);
    }
}
