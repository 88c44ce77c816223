/*
 * Mutable pair of an AccessibilityFilter icon and a legende text. Both are read and written
 * through plain getters and setters with no checks.
 */
package ch.sbb.mobile.android.repository.fahrplan.dto;

import ch.sbb.mobile.android.vnext.timetable.models.AccessibilityFilter;

public class AccessibilityDto
{
    private AccessibilityFilter icon;
    private String legende;

    public AccessibilityFilter getIcon() {
        return icon;
    }

    public String getLegende() {
        return legende;
    }

    public void setIcon(AccessibilityFilter icon) {
        this.icon = icon;
    }

    public void setLegende(String legende) {
        this.legende = legende;
    }
}
