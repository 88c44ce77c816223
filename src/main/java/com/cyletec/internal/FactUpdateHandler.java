/*
 * Handles campaign messages that carry a "factLabel" entry: the label is matched against the
 * UserDataType keys, and a known label marks that journey active and reports a fact event, while
 * an unknown label only reports a debug metric. Both reports go through the CallableScheduler and
 * are chained so that the returned Completable finishes after them.
 */
package com.cyletec.internal;

import io.reactivex.rxjava3.internal.functions.Functions;
import com.cyletec.CallableScheduler;
import com.cyletec.CampaignHandler;
import com.cyletec.CompletableChain;
import io.reactivex.rxjava3.functions.Predicate;
import com.cyletec.StringUtils;
import com.cyletec.UserDataType;
import com.cyletec.VibeJourneyRepository;

import java.util.Arrays;
import java.util.Map;
import io.reactivex.rxjava3.core.Completable;

public class FactUpdateHandler implements CampaignHandler {

    private final VibeJourneyRepository journeyRepository;
    private final CallableScheduler errorReporter;

    public FactUpdateHandler(VibeJourneyRepository journeyRepository2, CallableScheduler errorReporter2) {
        this.journeyRepository = journeyRepository2;
        this.errorReporter = errorReporter2;
    }

    /**
     * Only the content map is checked; messageName has no effect, and an entry with a null value
     * still counts as a match.
     */
    @Override
    public boolean matches(String messageName, Map<String, String> content) {
        return content.containsKey("factLabel");
    }

    @Override
    public Completable handle(Map<String, String> content) {
        String rawLabel = content.get("factLabel");
        // A missing or null value becomes "unknown", which is then searched like any other label.
        String label = rawLabel != null ? rawLabel : "unknown";

        UserDataType factLabel = findLabel(label);
        Predicate<Object> holder = Functions.alwaysTrue();

        // Example: a label that matches no key gives only the debug-metric report, and no journey
        // is changed.
        if (factLabel == null) {
            Completable report = errorReporter.executeForResult(() -> unexpectedLabelFact(label));
            return new CompletableChain(2, report, holder);
        } else {
            // The journey is marked active first; the fact report runs only after that Completable
            // completes.
            Completable activation = this.journeyRepository.setJourneyActive(factLabel, true);
            Completable report = errorReporter.executeForResult(() -> buildFact(factLabel));
            return activation.andThen(new CompletableChain(2, report, holder));
        }
    }

    /**
     * Linear search over every UserDataType in declaration order; the first key equal to label
     * wins, and null means no match.
     */
    public UserDataType findLabel(final String label) {
        return Arrays.stream(UserDataType.values())
                .filter(userDataType -> labelEquals(label, userDataType))
                .findFirst().orElse(null);
    }

    private static boolean labelEquals(String label, UserDataType userDataType) {
        return userDataType.getKey().equals(label);
    }

    private static TrackingEvent unexpectedLabelFact(String label) {
        return new UnclassifiedError.UnclassifiedErrorBuilder(
                StringUtils.concat("Unexpected fact label to update ", label),
                null)
                .asDebugMetric()
                .build();
    }

    private static TrackingEvent buildFact(final UserDataType userDataType) {
        return new FactPushNotification
                .Builder(userDataType.getKey())
                .build();
    }
}
