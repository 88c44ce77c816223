/*
 * Maps the current row of a Cursor into a PlaceEntity, and declares abstract accessors for bounds,
 * priority and a target that subclasses supply. The id, latitude and longitude columns are read
 * directly, and title, normalized_title and type go through StringUtils.getString. The address,
 * external_id and icon_type columns keep SQL NULL as Java null.
 */
package com.cyletec;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;

import android.database.Cursor;
import android.graphics.Rect;

import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibPlaces;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import io.reactivex.rxjava3.functions.Function;

public abstract class PlaceUtils {

    /**
     * The cursor must already be positioned on a row; getColumnIndexOrThrow throws
     * IllegalArgumentException when a named column is missing.
     */
    public static PlaceEntity readPlace(Cursor cursor) {
        String string = cursor.getString(cursor.getColumnIndexOrThrow("id"));
        String title = StringUtils.getString(cursor, "title");
        String normalizedTitle = StringUtils.getString(cursor, "normalized_title");
        int idx = cursor.getColumnIndexOrThrow("address");
        // Checking isNull first keeps a NULL column as null instead of relying on what getString
        // returns for it.
        String address = cursor.isNull(idx) ? null : cursor.getString(idx);
        String type = StringUtils.getString(cursor, "type");
        double latitude = cursor.getDouble(cursor.getColumnIndexOrThrow("latitude"));
        double longitude = cursor.getDouble(cursor.getColumnIndexOrThrow("longitude"));
        int idx2 = cursor.getColumnIndexOrThrow("external_id");
        String externalId = cursor.isNull(idx2) ? null : cursor.getString(idx2);
        int idx3 = cursor.getColumnIndexOrThrow("icon_type");
        String iconType = cursor.isNull(idx3) ? null : cursor.getString(idx3);
        IconLibPlaces value = null;
        // Leaves value null when icon_type is NULL or matches no constant, so an unknown name
        // never fails the read.
        if (iconType != null) {
            IconLibPlaces[] array = IconLibPlaces.values();
            for (IconLibPlaces item2 : array) {
                // ignoreCase is false, so "BUS" matches a constant named BUS but "bus" does not.
                boolean result = kotlin.text.StringsKt.equals(item2.name(), iconType, false);
                if (result) {
                    value = item2;
                    break;
                }
            }
        }
        IconLibPlaces iconLibPlaces = value;
        return new PlaceEntity(string, title, normalizedTitle, address, type, latitude, longitude, externalId, iconLibPlaces);
    }

    public abstract Rect getBounds();

    public abstract Integer getPriority();

    // The Tink key subclasses (KeyHandle, KeyPrefixData: out of the build) return their own types;
    // k5f (minified) stood nowhere.
    public abstract Object getTarget();
}
