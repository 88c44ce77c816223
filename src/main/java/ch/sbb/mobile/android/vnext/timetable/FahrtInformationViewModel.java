/*
 * Holds the display values for one transport as a mutable bean with no logic of its own. These are
 * an icon, a label with its text and background colours, a descriptive text, first- and
 * second-class occupancy strings each paired with an accessibility text, and lists of legend
 * items, occupancy legend items and days of operation. A caller fills it through the setters and a
 * view reads it through the getters. Nothing here checks that the values agree with each other.
 */
package ch.sbb.mobile.android.vnext.timetable;

import ch.sbb.mobile.android.vnext.common.Icon;
import ch.sbb.mobile.android.vnext.timetable.models.DaysOfOperationModel;
import ch.sbb.mobile.android.vnext.timetable.models.LegendItemModel;
import ch.sbb.mobile.android.vnext.timetable.utils.OevIcon;

import java.util.ArrayList;
import java.util.List;

public class FahrtInformationViewModel {

    private OevIcon mOevIcon;
    private Icon mTransportIcon;
    private String mTransportIconFallbackText;
    private String mTransportIdentifierAccessibilityText;
    private String mTransportLabel;
    /**
     * The label colours are kept as plain strings; nothing in this class parses or checks their
     * format.
     */
    private String mTransportLabelTextColor;
    private String mTransportLabelBgColor;
    private String mTransportText;
    /**
     * Each class's occupancy value has its own accessibility string, and nothing here keeps a pair
     * in step, so a caller setting one should set the other.
     */
    private String mOccupancyOfFirstClass;
    private String mOccupancyOfFirstClassAccessibilityText;
    private String mOccupancyOfSecondClass;
    private String mOccupancyOfSecondClassAccessibilityText;

    /**
     * All three lists start empty, so their getters return a non-null list until a setter replaces
     * it. A setter may still store null.
     */
    private List<LegendItemModel> mLegendOccupancyItems = new ArrayList<>();
    private List<LegendItemModel> mLegendItems = new ArrayList<>();
    private List<DaysOfOperationModel> mDaysOfOperationElements = new ArrayList<>();

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes what every
     * later reader of this model sees.
     */
    public List<DaysOfOperationModel> getDaysOfOperationElements() {
        return mDaysOfOperationElements;
    }

    /**
     * Like the other list getters, this hands out the stored instance and not a copy.
     */
    public List<LegendItemModel> getLegendItems() {
        return mLegendItems;
    }

    public List<LegendItemModel> getLegendOccupancyItems() {
        return mLegendOccupancyItems;
    }

    public String getOccupancyOfFirstClass() {
        return mOccupancyOfFirstClass;
    }

    public String getOccupancyOfFirstClassAccessibilityText() {
        return mOccupancyOfFirstClassAccessibilityText;
    }

    public String getOccupancyOfSecondClass() {
        return mOccupancyOfSecondClass;
    }

    public String getOccupancyOfSecondClassAccessibilityText() {
        return mOccupancyOfSecondClassAccessibilityText;
    }

    public OevIcon getOevIcon() {
        return mOevIcon;
    }

    public Icon getTransportIcon() {
        return mTransportIcon;
    }

    public String getTransportIconFallbackText() {
        return mTransportIconFallbackText;
    }

    public String getTransportIdentifierAccessibilityText() {
        return mTransportIdentifierAccessibilityText;
    }

    public String getTransportLabel() {
        return mTransportLabel;
    }

    public String getTransportLabelBgColor() {
        return mTransportLabelBgColor;
    }

    public String getTransportLabelTextColor() {
        return mTransportLabelTextColor;
    }

    public String getTransportText() {
        return mTransportText;
    }

    /**
     * Stores the given reference as is, with no copy and no null check. Passing null makes the
     * matching getter return null instead of the initial empty list.
     */
    public void setDaysOfOperationElements(List<DaysOfOperationModel> mDaysOfOperationElements) {
        this.mDaysOfOperationElements = mDaysOfOperationElements;
    }

    /**
     * The model and the caller then share this list, so later changes by the caller show through
     * getLegendItems.
     */
    public void setLegendItems(List<LegendItemModel> mLegendItems) {
        this.mLegendItems = mLegendItems;
    }

    /**
     * Replaces the initial empty list outright, and null is accepted.
     */
    public void setLegendOccupancyItems(List<LegendItemModel> mLegendOccupancyItems) {
        this.mLegendOccupancyItems = mLegendOccupancyItems;
    }

    public void setOccupancyOfFirstClass(String mOccupancyOfFirstClass) {
        this.mOccupancyOfFirstClass = mOccupancyOfFirstClass;
    }

    public void setOccupancyOfFirstClassAccessibilityText(String mOccupancyOfFirstClassAccessibilityText) {
        this.mOccupancyOfFirstClassAccessibilityText = mOccupancyOfFirstClassAccessibilityText;
    }

    public void setOccupancyOfSecondClass(String mOccupancyOfSecondClass) {
        this.mOccupancyOfSecondClass = mOccupancyOfSecondClass;
    }

    public void setOccupancyOfSecondClassAccessibilityText(String mOccupancyOfSecondClassAccessibilityText) {
        this.mOccupancyOfSecondClassAccessibilityText = mOccupancyOfSecondClassAccessibilityText;
    }

    public void setOevIcon(OevIcon mOevIcon) {
        this.mOevIcon = mOevIcon;
    }

    public void setTransportIcon(Icon mTransportIcon) {
        this.mTransportIcon = mTransportIcon;
    }

    public void setTransportIconFallbackText(String mTransportIconFallbackText) {
        this.mTransportIconFallbackText = mTransportIconFallbackText;
    }

    public void setTransportIdentifierAccessibilityText(String mTransportIdentifierAccessibilityText) {
        this.mTransportIdentifierAccessibilityText = mTransportIdentifierAccessibilityText;
    }

    public void setTransportLabel(String mTransportLabel) {
        this.mTransportLabel = mTransportLabel;
    }

    public void setTransportLabelBgColor(String mTransportLabelBgColor) {
        this.mTransportLabelBgColor = mTransportLabelBgColor;
    }

    public void setTransportLabelTextColor(String mTransportLabelTextColor) {
        this.mTransportLabelTextColor = mTransportLabelTextColor;
    }

    public void setTransportText(String mTransportText) {
        this.mTransportText = mTransportText;
    }
}
