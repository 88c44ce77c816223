package com.cyletec;

import com.cyletec.model.domain.journey.JourneyBookmark;
import com.cyletec.model.domain.journey.VibeJourney;
import com.cyletec.model.domain.journey.VibeJourneyIntent;

import java.time.Instant;
import java.time.LocalDate;
import java.util.List;
import java.util.Set;

public interface JourneyRepository {
    n31 addIntents(VibeJourneyIntent... vibeJourneyIntentArr);

    by8<JourneyBookmark> createBookmark(VibeJourney vibeJourney);

    n31 deleteBookmark(String str);

    default n31 disableSync() {
        return setSyncEnabled(false);
    }

    Maybe2<JourneyBookmark> findBookmarkAt(Instant instant);

    Maybe2<VibeJourney> findJourney(String str);

    Maybe2<VibeJourneyIntent> findIntent(String str);

    Maybe2<JourneyBookmark> getBookmark(String str);

    by8<List<JourneyBookmark>> getBookmarks();

    by8<List<JourneyBookmark>> getBookmarksBetween(Instant instant, Instant instant2);

    by8<List<JourneyBookmark>> getBookmarksForJourney(VibeJourney vibeJourney);

    by8<List<VibeJourney>> getJourneys();

    by8<List<VibeJourney>> getJourneysBetween(Instant instant, Instant instant2);

    by8<List<VibeJourneyIntent>> getIntentsByIds(List<String> list);

    by8<List<VibeJourney>> getJourneysByIds(List<String> list);

    by8<Set<String>> getJourneyIdsBetween(Instant instant, Instant instant2);

    by8<List<VibeJourneyIntent>> getIntentsForDate(LocalDate localDate);

    oc3<Instant> observeLastSync();

    oc3<Instant> observeLastUpdate();

    n31 scheduleIntent(VibeJourneyIntent vibeJourneyIntent, LocalDate localDate);

    n31 setSyncEnabled(boolean z);

    by8<Set<String>> getJourneyTags(String str);
}
