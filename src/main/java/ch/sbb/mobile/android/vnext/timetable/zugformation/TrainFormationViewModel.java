/*
 * Flattens a list of train groups into one ordered list of wagons, building two lookups along the
 * way: wagons grouped by sector, and each wagon mapped back to the group it came from. The
 * constructor does all of this in a single pass over the groups and their wagons. The getters then
 * return the live maps.
 */
package ch.sbb.mobile.android.vnext.timetable.zugformation;

import ch.sbb.mobile.android.vnext.timetable.models.TrainGroupModel;
import ch.sbb.mobile.android.vnext.timetable.models.WagonDispositionModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TrainFormationViewModel extends ArrayList<WagonDispositionModel> {

    private Map<WagonDispositionModel, TrainGroupModel> mTrainGroups;
    private Map<String, List<WagonDispositionModel>> mSectors = new androidx.collection.ArrayMap<>();
    /**
     * Kept so isEmpty can answer from the input groups rather than from the wagon list.
     */
    private List<TrainGroupModel> mOriginalTrainGroups;

    public TrainFormationViewModel(List<TrainGroupModel> traingroups) {
        super();

        mOriginalTrainGroups = traingroups;

        mTrainGroups = new androidx.collection.ArrayMap<>();

        Map<String, List<String>> destinations = new androidx.collection.ArrayMap<>();

        for (TrainGroupModel trainGroup : traingroups) {
            String reiseZiel = trainGroup.getReiseZiel();

            if (!destinations.containsKey(reiseZiel)) {
                destinations.put(reiseZiel, new ArrayList<String>());
            }

            for (WagonDispositionModel wagenDisposition : trainGroup.getWagenDisposition()) {
                String sektor = wagenDisposition.getSektor();

                if (!mSectors.containsKey(sektor)) {
                    mSectors.put(sektor, new ArrayList<WagonDispositionModel>());
                }
                // Each wagon goes into its sector's bucket and into this list in the same order.
                // For groups A then B, the list holds A's wagons followed by B's.
                mSectors.get(sektor).add(wagenDisposition);
                this.add(wagenDisposition);

                List<String> sectors = destinations.get(reiseZiel);
                if (sectors.contains(sektor)) {
                    sectors.add(sektor);
                }

                // If an equal wagon appears in two groups, the later group wins here, while the
                // list holds the wagon twice.
                mTrainGroups.put(wagenDisposition, trainGroup);
            }
        }

    }

    public Map<String, List<WagonDispositionModel>> getSectors() {
        return mSectors;
    }

    public Map<WagonDispositionModel, TrainGroupModel> getTrainGroups() {
        return mTrainGroups;
    }

    /**
     * Reports emptiness of the input groups, not of the wagon list. For example, one group with no
     * wagons gives false here even though size() is 0.
     */
    @Override
    public boolean isEmpty() {
        return mOriginalTrainGroups.isEmpty();
    }

}
