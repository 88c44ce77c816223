/*
 * Registers the timetable as a feature with identifier 7, marked by the SbbFeatureClass
 * annotation. It supplies neither a module definition nor a dynamic module creator; both return
 * null.
 */
package ch.sbb.mobile.android.vnext.timetable;

import ch.sbb.mobile.android.vnext.startscreen.modules.SbbFeatureClass;

import features.BaseSbbFeature;
import features.DynamicModuleCreator;
import features.ModuleDefinition;

@SbbFeatureClass
public class TimetableSbbFeature extends BaseSbbFeature {
    @Override
    public int getId() {
        return 7;
    }

    @Override
    public ModuleDefinition getModuleDefinition() {
        return null;
    }

    @Override
    public DynamicModuleCreator createDynamicModuleCreator() {
        return null;
    }
}
