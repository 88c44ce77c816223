/*
 * Picks one ChargeItem describing where the user is on a VibeJourney for a given location and
 * time, using candidates from two estimators, one for pois and one for legs. The resolver and both
 * estimators share a single map of RouteProximityMatcher objects keyed by leg id. The constructor
 * fills this map and setJourney keeps it in step with the journey's legs. estimateAt filters and
 * sorts the candidates, takes up to two poi entries and two leg entries, and runs a chain of
 * numbered rules that label and rescale the winner or build a label-only fallback item. A non-null
 * result starts a journey graph fetch for its cache key, and lastMatch decides whether a relaxed
 * filtering pass is allowed on the next call.
 */
package com.cyletec;

import android.location.Location;

import com.cyletec.model.domain.journey.VibeJourney;
import com.cyletec.model.domain.journey.VibeLeg;
import com.cyletec.model.domain.place.Poi;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import io.reactivex.rxjava3.core.Single;

public final class JourneyPoiResolver
implements JourneyHolder {
    /**
     * Source of cache keys, journey saves and journey graph fetches; passesFilter blocks on its
     * saveJourney result.
     */
    private final JourneyGraphSource repository;
    /**
     * Holds one matcher per leg id of the current journey. The same map instance is handed to both
     * estimators, so entries that setJourney adds or removes are visible to them. Being a
     * ConcurrentHashMap, it lets setJourney remove keys while iterating its key set.
     */
    private final Map<String, RouteProximityMatcher> legStates = new ConcurrentHashMap<String, RouteProximityMatcher>();
    /**
     * Initialised at declaration, so its radii, range and accuracy threshold are ready when the
     * constructor builds the matchers.
     */
    private final ResolverConfig config = new ResolverConfig();
    private final LocationEstimator legEstimator;
    private final LocationEstimator poiEstimator;
    /**
     * Latest result of estimateAt; null until the first call. Once it is set, a later null or IDLE
     * result does not overwrite it.
     */
    private ChargeItem lastMatch;
    private VibeJourney journey;

    private boolean isOnTime(ChargeItem item) {
        return this.hasAnyStatus(item, ChargeTiming.ON_TIME);
    }

    /**
     * Same test as isOnTime; both accept ON_TIME only.
     */
    private boolean isOnTimeCheck(ChargeItem item) {
        return this.hasAnyStatus(item, ChargeTiming.ON_TIME);
    }

    /**
     * Orders by total, highest first. With totals 0.9 (left) and 0.4 (right), Double.compare(0.4,
     * 0.9) is -1, so the 0.9 item sorts first.
     */
    private static int compareScores(ChargeItem left, ChargeItem right) {
        return Double.compare(right.getTotal(), left.getTotal());
    }

    @Override
    public VibeJourney getJourney() {
        return this.journey;
    }

    /**
     * Asks the graph whether it matches the repository's cache key for the item's category.
     */
    private Boolean checkRule(ChargeItem item, JourneyGraph journeyGraph) {
        String key = this.repository.buildCacheKey(item.getCategory());
        return journeyGraph.matchesKey(key);
    }

    /**
     * Strict pass: false reaches passesFilter as skipRepositoryCheck, so the repository check runs
     * for every item.
     */
    private Stream<ChargeItem> filterCandidates(Stream<ChargeItem> stream) {
        return this.filterCandidatesSorted(stream, false);
    }

    /**
     * The flag is passed to passesFilter as skipRepositoryCheck, so true gives the relaxed pass
     * that only checks for positive values. Survivors are ordered by a ScoreDescendingComparator.
     */
    private Stream<ChargeItem> filterCandidatesSorted(Stream<ChargeItem> stream, boolean accurate) {
        return stream.filter(item -> this.passesFilter(accurate, item)).sorted(new ScoreDescendingComparator(11));
    }

    // true when previous is the leg directly before leg in the journey
    private boolean isPrecedingLeg(VibeJourney vibeJourney, VibeLeg previous, VibeLeg leg) {
        // indexOf gives -1 for a leg outside the journey and 0 for the first leg, and neither has
        // a predecessor. Example: with legs [A, B, C] and leg C, the index is 2, so previous must
        // carry B's id.
        int index = vibeJourney.getLegs().indexOf(leg);
        if (index <= 0) {
            return false;
        }
        List<VibeLeg> list = vibeJourney.getLegs();
        VibeLeg before = list.get(index - 1);
        return previous.getId().equals(before.getId());
    }

    private boolean isAfterLeg(VibeLeg leg, ChargeItem item) {
        // Needs the item to have its own leg and the ON_TIME type; only then does it check that
        // this leg comes directly before the given leg in the current journey.
        VibeLeg itemLeg = item.getCategory().getLeg();
        if (itemLeg == null || item.getType() != ChargeTiming.ON_TIME) {
            return false;
        }
        return this.isPrecedingLeg(this.journey, itemLeg, leg);
    }

    /**
     * Same test as isAtPoiFlag: true when the category's stage is AT_POI.
     */
    private static boolean isAtPoiStatus(ChargeItem item) {
        return UserState.AT_POI == item.getCategory().getStage();
    }

    private static boolean hasStatusCheck(ChargeItem item, ChargeTiming timing) {
        // Calls equals on timing, so a null timing throws a NullPointerException, while a null
        // item type just gives false.
        return timing.equals(item.getType());
    }

    private static boolean isAtPoiFlag(ChargeItem item) {
        return UserState.AT_POI == item.getCategory().getStage();
    }

    /**
     * A null item never matches. Otherwise the result is true when the PredicateAdapter2 built
     * from the item accepts at least one of the given timings; with no timings, anyMatch on an
     * empty stream gives false.
     */
    private boolean hasAnyStatus(ChargeItem item, ChargeTiming ... timings) {
        if (item == null) {
            return false;
        }
        return Arrays.stream(timings).anyMatch(new PredicateAdapter2(item, 7));
    }

    private boolean passesFilter(boolean skipRepositoryCheck, ChargeItem item) {
        // Both values must be strictly positive; a zero or negative extra or base value drops the
        // item in either pass.
        if (!(item.getExtraValue() > 0.0 && item.getBaseValue() > 0.0)) {
            return false;
        }
        if (!skipRepositoryCheck) {
            // Saves the journey together with the leg state map and blocks the calling thread
            // until the mapped Single yields its Boolean. If that Single fails, blockingGet throws
            // out of the stream pipeline.
            Single single = this.repository.saveJourney(this.journey, this.legStates);
            SwitchedCallback switchedCallback = new SwitchedCallback(4, this, item);
            SingleMapper mapper = new SingleMapper(single, switchedCallback, 1);
            return (Boolean)mapper.blockingGet();
        }
        return true;
    }

    /**
     * Same test as isOnLegFlag: true when the category's stage is ON_JOURNEY_LEG.
     */
    private static boolean isOnJourneyLegFlag(ChargeItem item) {
        return UserState.ON_JOURNEY_LEG == item.getCategory().getStage();
    }

    private static boolean isOnLegFlag(ChargeItem item) {
        return UserState.ON_JOURNEY_LEG == item.getCategory().getStage();
    }

    /**
     * These static entry points take the resolver or item explicitly and delegate to the private
     * helpers above.
     */
    public static boolean hasStatus(ChargeItem item, ChargeTiming timing) {
        return JourneyPoiResolver.hasStatusCheck(item, timing);
    }

    public static Boolean checkRuleOf(JourneyPoiResolver resolver, ChargeItem item, JourneyGraph journeyGraph) {
        return resolver.checkRule(item, journeyGraph);
    }

    public static int compareByScore(ChargeItem left, ChargeItem right) {
        return JourneyPoiResolver.compareScores(left, right);
    }

    public static boolean isAtPoi(ChargeItem item) {
        return JourneyPoiResolver.isAtPoiFlag(item);
    }

    public static boolean isOnTimeOf(JourneyPoiResolver resolver, ChargeItem item) {
        return resolver.isOnTime(item);
    }

    public static boolean isOnTimeCheckOf(JourneyPoiResolver resolver, ChargeItem item) {
        return resolver.isOnTimeCheck(item);
    }

    public static boolean isOnJourneyLeg(ChargeItem item) {
        return JourneyPoiResolver.isOnJourneyLegFlag(item);
    }

    public static boolean isAtPoiCheck(ChargeItem item) {
        return JourneyPoiResolver.isAtPoiStatus(item);
    }

    public static boolean isOnJourneyLegState(ChargeItem item) {
        return JourneyPoiResolver.isOnLegFlag(item);
    }

    public static boolean isAfterLegOf(JourneyPoiResolver resolver, VibeLeg leg, ChargeItem item) {
        return resolver.isAfterLeg(leg, item);
    }

    public JourneyPoiResolver(VibeJourney vibeJourney, JourneyGraphSource journeyRepository) {
        // Builds a matcher for every leg from config's start radius, end radius and range, keyed
        // by leg id; a later leg with a repeated id replaces the earlier entry.
        for (VibeLeg vibeLeg : vibeJourney.getLegs()) {
            RouteProximityMatcher routeProximityMatcher = RouteProximityMatcher.create(vibeLeg, this.config.getStartRadius(), this.config.getEndRadius(), this.config.getRange());
            this.legStates.put(vibeLeg.getId(), routeProximityMatcher);
        }
        this.journey = vibeJourney;
        this.repository = journeyRepository;
        // Both estimators get the same config and map instance, and setJourney later refreshes
        // them through update with that map.
        this.legEstimator = new JourneyLegEstimator(vibeJourney, this.config, this.legStates);
        this.poiEstimator = new PoiJourneyEstimator(vibeJourney, this.config, this.legStates);
    }

    @Override
    public void setJourney(VibeJourney vibeJourney) {
        ArrayList<String> legIds = new ArrayList<String>();
        for (VibeLeg vibeLeg : vibeJourney.getLegs()) {
            // Matchers are kept for ids that remain in the journey, so only new leg ids get a
            // fresh matcher.
            if (!this.legStates.containsKey(vibeLeg.getId())) {
                RouteProximityMatcher routeProximityMatcher = RouteProximityMatcher.create(vibeLeg, this.config.getStartRadius(), this.config.getEndRadius(), this.config.getRange());
                this.legStates.put(vibeLeg.getId(), routeProximityMatcher);
            }
            legIds.add(vibeLeg.getId());
        }
        // Drops the matchers whose ids are no longer in the journey.
        for (String id : this.legStates.keySet()) {
            if (legIds.contains(id)) continue;
            this.legStates.remove(id);
        }
        this.journey = vibeJourney;
        // The estimators are updated only after the map and the journey field are settled.
        this.legEstimator.update(vibeJourney, this.legStates);
        this.poiEstimator.update(vibeJourney, this.legStates);
    }

    @Override
    public ChargeItem estimateAt(Location location, LocalDateTime localDateTime) {
        // Accuracy equal to the threshold counts as accurate here. The flag is passed into the
        // IDLE ChargeItems built below.
        boolean accurate = location.getAccuracy() <= this.config.getAccuracyThreshold();
        Collection<ChargeItem> poiCandidates = this.poiEstimator.candidates(location, localDateTime);
        Collection<ChargeItem> legCandidates = this.legEstimator.candidates(location, localDateTime);
        // Strict pass: the repository check runs for each candidate and may block once per item.
        List<ChargeItem> matches = this.filterCandidates(Stream.concat(poiCandidates.stream(), legCandidates.stream())).collect(Collectors.toList());
        if (matches.isEmpty()) {
            ChargeItem previous = this.lastMatch;
            // The relaxed pass, which skips the repository check, runs only when the strict pass
            // found nothing and there is either no earlier match or the earlier one is IDLE.
            if (previous == null || previous.getCategory() == JourneyState2.IDLE) {
                matches = this.filterCandidatesSorted(Stream.concat(poiCandidates.stream(), legCandidates.stream()), true).collect(Collectors.toList());
            }
        }
        // bestPoi is the first entry accepted by ActiveEntryFilter(11), and the next three lookups
        // use filters 12, 13 and 14. skip(1) drops the first accepted entry, so nextPoi and
        // nextLeg are not that first entry.
        Optional<ChargeItem> optional = matches.stream().filter(new ActiveEntryFilter(11)).findAny();
        ChargeItem result = null;
        ChargeItem bestPoi = optional.orElse(null);
        JourneyState2 bestPoiCategory = bestPoi != null ? bestPoi.getCategory() : null;
        ChargeItem nextPoi = matches.stream().filter(new ActiveEntryFilter(12)).skip(1L).findAny().orElse(null);
        JourneyState2 nextPoiCategory = nextPoi != null ? nextPoi.getCategory() : null;
        ChargeItem bestLeg = matches.stream().filter(new ActiveEntryFilter(13)).findAny().orElse(null);
        JourneyState2 bestLegCategory = bestLeg != null ? bestLeg.getCategory() : null;
        ChargeItem nextLeg = matches.stream().filter(new ActiveEntryFilter(14)).skip(1L).findAny().orElse(null);
        JourneyState2 nextLegCategory = nextLeg != null ? nextLeg.getCategory() : null;
        if (bestPoiCategory != null && nextPoiCategory != null) {
            Poi poi = bestPoiCategory.requirePoi();
            VibeLeg leg = bestPoiCategory.requireLeg();
            Poi otherPoi = nextPoiCategory.requirePoi();
            VibeLeg otherLeg = nextPoiCategory.requireLeg();
            // for two consecutive pois, result holds the earlier one and later the one after it
            ChargeItem later;
            // Same leg: identical pois leave result null. Otherwise bestPoi is the earlier one
            // only when it is the leg's departure poi, and in every other case nextPoi is taken as
            // the earlier one.
            if (leg.equals(otherLeg)) {
                if (poi.equals(otherPoi)) {
                    later = null;
                } else if (!poi.equals(leg.getDeparturePoi())) {
                    later = bestPoi;
                    result = nextPoi;
                } else {
                    result = bestPoi;
                    later = nextPoi;
                }
            } else if (!this.isPrecedingLeg(this.journey, leg, otherLeg) || !otherPoi.equals(otherLeg.getDeparturePoi()) || !poi.equals(leg.getArrivalPoi())) {
                if (this.isPrecedingLeg(this.journey, otherLeg, leg) && poi.equals(leg.getDeparturePoi()) && otherPoi.equals(otherLeg.getArrivalPoi())) {
                    later = bestPoi;
                    result = nextPoi;
                } else {
                    later = null;
                }
            } else {
                result = bestPoi;
                later = nextPoi;
            }
            // Consecutive pair: with a good fix and limits that are not close, the earlier poi
            // wins when its limit is not larger and it is early or on time, then the later poi if
            // it is early or on time. In all other cases time status decides alone.
            if (result != null) {
                // Example with a threshold of 20: limits 12 and 40 differ by 28, so close is
                // false; limits 12 and 25 differ by 13 and count as close.
                boolean close = Math.abs(result.getLimit() - later.getLimit()) < this.config.getAccuracyThreshold();
                // Accuracy equal to the threshold skips the limit comparison here, although the
                // accurate flag above treats that value as accurate.
                if (!(location.getAccuracy() >= this.config.getAccuracyThreshold()) && !close) {
                    if (result.getLimit() <= later.getLimit() && this.hasAnyStatus(result, ChargeTiming.EARLY, ChargeTiming.ON_TIME)) {
                        result.setScale(0.75);
                        result.setLabel("3,4 accurate location. Closer poi favoured");
                    } else if (!this.hasAnyStatus(later, ChargeTiming.EARLY, ChargeTiming.ON_TIME)) {
                        result = ChargeItem.create("3,4 accurate loc, idle, out of time bounds");
                    } else {
                        later.setScale(0.75);
                        later.setLabel("3,4 accurate location. Closer not in time range, but other poi is");
                        result = later;
                    }
                } else if (this.hasAnyStatus(later, ChargeTiming.ON_TIME)) {
                    later.setScale(0.75);
                    later.setLabel("3,4 later poi favoured (ontime)");
                    result = later;
                } else if (this.hasAnyStatus(result, ChargeTiming.ON_TIME)) {
                    result.setScale(0.75);
                    result.setLabel("3,4 fallback earlier poi (ontime)");
                } else if (this.hasAnyStatus(later, ChargeTiming.EARLY)) {
                    later.setScale(0.75);
                    later.setLabel("3,4 later poi favoured (early)");
                    result = later;
                } else if (this.hasAnyStatus(result, ChargeTiming.EARLY)) {
                    result.setScale(0.75);
                    result.setLabel("3,4 fallback earlier poi (early)");
                } else {
                    result = ChargeItem.create("3,4 idle out of time range");
                }
            } else if (this.hasAnyStatus(bestPoi, ChargeTiming.ON_TIME)) {
                bestPoi.setLabel("5, non consecutive poi, choose best on time");
                bestPoi.setScale(0.75);
                result = bestPoi;
            } else if (this.hasAnyStatus(nextPoi, ChargeTiming.ON_TIME)) {
                nextPoi.setLabel("5, non consecutive poi, choose next best (ontime)");
                nextPoi.setScale(0.75);
                result = nextPoi;
            } else {
                result = ChargeItem.create("5, idle, out of time bounds");
            }
        } else if (bestPoiCategory == null || bestLegCategory == null) {
            // Reached only without bestPoi, because bestPoi together with bestLeg goes to the
            // final else. Timing is recomputed from each leg's own times and tolerance, and the
            // recomputed value is written back to the chosen item.
            if (bestLegCategory != null && nextLegCategory != null) {
                VibeLeg leg = bestLegCategory.requireLeg();
                VibeLeg otherLeg = nextLegCategory.requireLeg();
                ChargeTiming timing = this.legEstimator.timingOf(localDateTime, leg.getDepartureDateTime(), leg.getArrivalDateTime(), true, LegTolerance.of(leg));
                ChargeTiming otherTiming = this.legEstimator.timingOf(localDateTime, otherLeg.getDepartureDateTime(), otherLeg.getArrivalDateTime(), true, LegTolerance.of(otherLeg));
                if (timing == ChargeTiming.ON_TIME) {
                    bestLeg.setLabel("7(a,b), near 2 leg, pick ontime, dep: " + leg.getDeparturePoi().getName());
                    bestLeg.setType(timing);
                    result = bestLeg;
                } else if (otherTiming == ChargeTiming.ON_TIME) {
                    nextLeg.setLabel("7(a,b), near 2 leg, pick ontime, dep: " + otherLeg.getDeparturePoi().getName());
                    nextLeg.setType(otherTiming);
                    result = nextLeg;
                } else {
                    result = ChargeItem.create("7(a,b), can't use either leg. neither on time");
                }
            } else if (bestPoiCategory != null) {
                // bestPoi alone is used when early or on time; otherwise an IDLE item keeps its
                // limit.
                if (this.hasAnyStatus(bestPoi, ChargeTiming.EARLY, ChargeTiming.ON_TIME)) {
                    bestPoi.setLabel("1,2, near a poi");
                    result = bestPoi;
                } else {
                    result = new ChargeItem(JourneyState2.IDLE, 1.0, 1.0, ChargeTiming.ON_TIME, bestPoi.getLimit(), accurate);
                    result.setLabel("1,2, near a poi, but not early/ontime");
                }
            } else if (bestLegCategory == null) {
                // No entry at all: get(0) needs at least one leg. An IDLE item with the largest
                // double as its limit is returned only once the time is past the journey departure
                // minus the first leg's tolerance; before that, result stays null.
                LegTolerance legTolerance = LegTolerance.of(this.journey.getLegs().get(0));
                if (localDateTime.isAfter(this.journey.getDepartureDateTime().minus(legTolerance.toMillis(), ChronoUnit.MILLIS))) {
                    result = new ChargeItem(JourneyState2.IDLE, 1.0, 1.0, ChargeTiming.ON_TIME, Double.MAX_VALUE, accurate);
                    result.setLabel("Not near any poi/leg. Your loc: " + LocationUtils.toGeoPosition(location));
                }
            } else {
                // A single leg entry with no second one, and no poi: it is accepted only when its
                // recomputed timing is ON_TIME, and its scale is reset to 1.0.
                VibeLeg leg = bestLegCategory.requireLeg();
                ChargeTiming timing = this.legEstimator.timingOf(localDateTime, leg.getDepartureDateTime(), leg.getArrivalDateTime(), true, LegTolerance.of(leg));
                if (timing != ChargeTiming.ON_TIME) {
                    result = ChargeItem.create("6 leg, but not on time");
                } else {
                    bestLeg.setScale(1.0);
                    bestLeg.setLabel("6 leg");
                    bestLeg.setType(timing);
                    result = bestLeg;
                }
            }
        } else {
            // Poi and leg entries both present: up to two leg entries accepted by filter 15
            // compete with the poi. The rule depends on whether the poi is its leg's departure or
            // arrival poi; for any other poi, result stays null.
            Poi poi = bestPoiCategory.requirePoi();
            VibeLeg leg = bestPoiCategory.requireLeg();
            Collection<ChargeItem> legMatches = Stream.of(bestLeg, nextLeg).filter(new ActiveEntryFilter(15)).collect(Collectors.toList());
            if (poi.equals(leg.getDeparturePoi())) {
                // A leg entry accepted by LegMatchPredicate for the poi's leg makes the departure
                // poi win outright.
                if (legMatches.stream().anyMatch(new LegMatchPredicate(1, this, leg))) {
                    bestPoi.setScale(0.75);
                    bestPoi.setLabel("8,9(a,b), prioritize atPoi(dep)");
                    result = bestPoi;
                } else {
                    result = legMatches.stream().filter(new OwnerPredicate(this, 0)).findFirst().orElse(null);
                    if (result != null) {
                        // Ties in total go to the leg, because the poi must score strictly higher
                        // and be on time or early.
                        if (!this.hasAnyStatus(bestPoi, ChargeTiming.ON_TIME, ChargeTiming.EARLY) || !(bestPoi.getTotal() > result.getTotal())) {
                            result.setScale(0.75);
                            result.setLabel("8,9(a,b), prioritize leg, leg scores higher than poi");
                        } else {
                            bestPoi.setScale(0.75);
                            bestPoi.setLabel("8,9(c), atPoi scores higher choose poi");
                            result = bestPoi;
                        }
                    } else if (!this.hasAnyStatus(bestPoi, ChargeTiming.ON_TIME, ChargeTiming.EARLY)) {
                        result = ChargeItem.create("8,9, idle (not at poi, early/ontime)");
                    } else {
                        bestPoi.setScale(0.75);
                        bestPoi.setLabel("8,9(c), fallback poi");
                        result = bestPoi;
                    }
                }
            } else if (poi.equals(leg.getArrivalPoi())) {
                result = legMatches.stream().filter(new OwnerPredicate(this, 1)).findFirst().orElse(null);
                if (result != null) {
                    // A leg entry for a different leg competes on total as in the departure case,
                    // and the setScale below applies to whichever item was chosen. When the entry
                    // is for the poi's own leg, the arrival poi wins.
                    if (!leg.equals(result.getCategory().getLeg())) {
                        if (this.hasAnyStatus(bestPoi, ChargeTiming.EARLY, ChargeTiming.ON_TIME) && bestPoi.getTotal() > result.getTotal()) {
                            bestPoi.setLabel("10,11(a,b), atPoi scores higher choose poi");
                            result = bestPoi;
                        } else {
                            result.setLabel("10,11(a,b), onLeg scores higher choose onJourneyLeg");
                        }
                        result.setScale(0.75);
                    } else {
                        bestPoi.setScale(0.75);
                        bestPoi.setLabel("10,11(a,b), leg tied to arrival, priority atPoi(arrival)");
                        result = bestPoi;
                    }
                } else if (!this.hasAnyStatus(bestPoi, ChargeTiming.EARLY, ChargeTiming.ON_TIME)) {
                    result = ChargeItem.create("10,11(c), can't use poi, too early or late");
                } else {
                    bestPoi.setScale(0.75);
                    bestPoi.setLabel("10,11(c), poi early/ontime");
                    result = bestPoi;
                }
            }
        }
        // The fetch result is not awaited or inspected: subscribe() is called with no callbacks,
        // and a null cache key skips the fetch.
        if (result != null) {
            JourneyState2 category = result.getCategory();
            String key = this.repository.buildCacheKey(category);
            if (key != null) {
                Single<JourneyGraph> single = this.repository.fetchJourney(key);
                CompletableFromCallable completableFromCallable = new CompletableFromCallable(single, 7);
                completableFromCallable.subscribe();
            }
        }
        // an idle or missing result does not replace an earlier match
        if (this.lastMatch != null && (result == null || result.getCategory() == JourneyState2.IDLE)) {
            return result;
        }
        // With nothing stored yet, any result, including null or IDLE, is stored; the relaxed-pass
        // check near the top treats both the same as no match.
        this.lastMatch = result;
        return result;
    }
}
