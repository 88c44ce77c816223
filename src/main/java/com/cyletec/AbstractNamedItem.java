/*
 * Abstract location entry that adds a source id, title, subtitle, summary and priority, and builds
 * a display name from the subtitle and title. The constructor always passes 1 as the last argument
 * to LocationEntry. getDisplayName reads the mutable title and subtitle fields at call time, so
 * later assignments show up on the next call.
 */
package com.cyletec;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class AbstractNamedItem extends LocationEntry implements DisplayNamed {
    public final long sourceId;
    public String subtitle;
    public String summary;
    public String title;
    public int priority;

    public AbstractNamedItem(long sourceId, String key, String name, LocationType locationType, String title, String subtitle, String summary, int priority) {
        super(key, name, locationType, 1);
        this.sourceId = sourceId;
        this.title = title;
        this.subtitle = subtitle;
        this.priority = priority;
        this.summary = summary;
    }

    /**
     * Falls back to the location name only when both title and subtitle are null or blank.
     */
    @Override
    public final String getDisplayName() {
        String str = this.title;
        if (str == null || StringsKt.isBlank(str)) {
            String str2 = this.subtitle;
            if (str2 == null || StringsKt.isBlank(str2)) {
                return (String) this.locationName;
            }
        }
        // Subtitle comes before title, and nulls are dropped here while blanks are dropped below.
        // For example, subtitle "Bern" and title "Station" give "Bern, Station", and a null title
        // gives just "Bern".
        ArrayList parts = (ArrayList) CollectionsKt.listOfNotNull(new String[]{this.subtitle, this.title});
        ArrayList nonBlankParts = new ArrayList<>();
        for (Object part : parts) {
            if (!StringsKt.isBlank((String) part)) {
                nonBlankParts.add(part);
            }
        }
        // A limit of -1 means joinToString never truncates, so the "..." marker never appears.
        return CollectionsKt.joinToString(nonBlankParts, ", ", "", "", -1, "...", null);
    }
}
