package com.cyletec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * The class for specifying geofences ({@link GeofenceRequest}) and
 * settings to be associated with a geofence list.
 */
public class GeofencingRequest2 {
    private final List<GeofenceRequest> geofences;
    private final Set<GeofenceTransition> initialTriggers;

    public GeofencingRequest2(List<GeofenceRequest> arrayList, Set<GeofenceTransition> set) {
        // Builds a new list and wraps it read-only, so adding to the builder after build() does
        // not change this request.
        ArrayList arrayList2 = new ArrayList(arrayList.size());
        Iterator<GeofenceRequest> it = arrayList.iterator();
        while (it.hasNext()) {
            Utils.addNextTo(it, arrayList2);
        }
        this.geofences = Collections.unmodifiableList(arrayList2);
        HashSet hashSet = new HashSet(set.size());
        Iterator<GeofenceTransition> it2 = set.iterator();
        while (it2.hasNext()) {
            Object next = it2.next();
            // A null trigger throws NullPointerException; duplicates collapse in the set.
            next.getClass();
            hashSet.add(next);
        }
        this.initialTriggers = Collections.unmodifiableSet(hashSet);
    }

    /**
     * The builder for geofence requests.
     */
    public static final class Builder {
        private final List<GeofenceRequest> geofences = new ArrayList();
        private Set<GeofenceTransition> initialTriggers;

        public Builder() {
            // Defaults to ENTER and DWELL. These are distinct constants, so the duplicate check
            // cannot fire for them.
            Object[] objArr = {GeofenceTransition.ENTER, GeofenceTransition.DWELL};
            HashSet hashSet = new HashSet(2);
            int i = 0;
            while (i < 2) {
                Object obj = objArr[i];
                obj.getClass();
                if (hashSet.add(obj)) {
                    i++;
                } else {
                    Logger5.fail(StringUtils.withPrefix(obj, "duplicate element: "));
                    throw null;
                }
            }
            this.initialTriggers = Collections.unmodifiableSet(hashSet);
        }

        /**
         * Adds the given geofences to the request.
         *
         * @param list {@link List} of geofences
         * @return this builder
         */
        public Builder addGeofences(List<? extends GeofenceRequest> list) {
            // Adds the elements at call time and keeps duplicates; a null list throws
            // NullPointerException.
            this.geofences.addAll(list);
            return this;
        }

        /**
         * Returns the immutable {@link GeofencingRequest2} object with the geofences
         * and initial triggers' settings.
         *
         * @return a request based on the specified geofences
         */
        public GeofencingRequest2 build() {
            // An empty builder never yields a request; it reports a failure instead.
            if (!this.geofences.isEmpty()) {
                return new GeofencingRequest2(this.geofences, this.initialTriggers);
            }
            Logger5.fail("No geofence was added to this request.");
            return null;
        }

        /**
         * Sets the desired initial triggers for the geofence request.
         * <p>
         * By default, initial triggers are
         * {@link GeofenceTransition#ENTER ENTER} and
         * {@link GeofenceTransition#DWELL DWELL}.
         *
         * @param collection The triggers to be activated upon the request.
         *         Use {@code null} to specify an empty collection.
         * @return this builder
         */
        public Builder setInitialTriggers(Collection<GeofenceTransition> collection) {
            if (collection == null) {
                // Null means no initial triggers, not the ENTER and DWELL default.
                this.initialTriggers = Collections.EMPTY_SET;
                return this;
            }
            HashSet hashSet = new HashSet(collection.size());
            Iterator<GeofenceTransition> it = collection.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                // A null element throws NullPointerException; duplicates collapse.
                next.getClass();
                hashSet.add(next);
            }
            this.initialTriggers = Collections.unmodifiableSet(hashSet);
            return this;
        }
    }

    /**
     * Returns the list of geofences ({@link GeofenceRequest} objects)
     * of the request.
     *
     * @return an unmodifiable list containing the geofences that were passed in upon
     * construction.
     */
    public List<GeofenceRequest> getGeofences() {
        return this.geofences;
    }

    /**
     * Returns the initial triggers for the geofence request.
     *
     * @return an unmodifiable set of triggers to be activated upon the request
     */
    public Set<GeofenceTransition> getInitialTriggers() {
        return this.initialTriggers;
    }
}
