/*
 * Holds activity probabilities and their created and recorded timestamps, and defines how Jackson
 * writes them. The constructor copies the given list into a private ArrayList. getProbabilities
 * returns a read-only view of it. getMostLikely returns the largest entry by the key that
 * EntryPlaceMapper(15) extracts, or an UNKNOWN entry with count 0. On output,
 * ProbabilityMapSerializer writes the list as a JSON object instead of an array.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.io.IOException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * A report of activity probabilities together with its created and recorded timestamps.
 */
public class ProbabilityReport {

    /**
     * Fallback entry returned by getMostLikely when there are no entries.
     */
    private static final ProbabilityEntry UNKNOWN_PROBABILITY = new ProbabilityEntry(ActivityType.UNKNOWN, 0);

    /**
     * Uses the epoch for both timestamps and holds a single UNKNOWN entry, so getMostLikely on
     * EMPTY returns that entry.
     */
    public static final ProbabilityReport EMPTY = new ProbabilityReport(Instant.EPOCH, Instant.EPOCH, Collections.singletonList(UNKNOWN_PROBABILITY));

    @JsonProperty("probability")
    @JsonSerialize(using = ProbabilityReport.ProbabilityMapSerializer.class)
    private final List<ProbabilityEntry> probabilities = new ArrayList<>();
    @JsonProperty("createdTimestamp")
    private final Instant createdTimestamp;

    @JsonProperty("recordedTimestamp")
    private final Instant recordedTimestamp;

    public ProbabilityReport(Instant createdTimestamp, Instant recordedTimestamp, List<ProbabilityEntry> probabilities) {
        this.createdTimestamp = createdTimestamp;
        this.recordedTimestamp = recordedTimestamp;
        // A null list gives a report with no entries; getMostLikely then returns
        // UNKNOWN_PROBABILITY.
        if (probabilities != null) {
            this.probabilities.addAll(probabilities);
        }
    }

    public List<ProbabilityEntry> getProbabilities() {
        return Collections.unmodifiableList(probabilities);
    }

    public Instant getCreatedTimestamp() {
        return createdTimestamp;
    }

    public ProbabilityEntry getMostLikely() {
        // On an empty list, max returns an empty Optional, and orElse replaces it with the UNKNOWN
        // fallback.
        return probabilities.stream().max(Comparator.comparing(new EntryPlaceMapper(15))).orElse(UNKNOWN_PROBABILITY);
    }

    public Instant getRecordedTimestamp() {
        return recordedTimestamp;
    }

    /**
     * A single entry in a {@link ProbabilityReport}.
     */
    public static class ProbabilityEntry {

        private final ActivityType probability;
        private final int count;

        public ProbabilityEntry(ActivityType probability, int count) {
            this.probability = probability;
            this.count = count;
        }

        public int getCount() {
            return count;
        }

        public ActivityType getProbability() {
            return probability;
        }
    }

    /**
     * Serializer for a list of ProbabilityEntry, written as a map.
     */
    public static class ProbabilityMapSerializer extends StdSerializer<List<ProbabilityEntry>> {

        public ProbabilityMapSerializer() {
            // Tells the StdSerializer base that the handled type is a List of ProbabilityEntry.
            super(TypeFactory.defaultInstance().constructCollectionType(List.class, ProbabilityEntry.class));
        }

        @Override
        public void serialize(List<ProbabilityEntry> value, JsonGenerator generator, SerializerProvider provider) throws IOException {
            // A null or empty list is written as JSON null, not as an empty object.
            if ((value != null) && (!value.isEmpty())) {
                // Keys come from KindFunction(21) and values from EntryPlaceMapper(15).
                // Collectors.toMap throws IllegalStateException on a duplicate key, so two entries
                // that produce the same key make serialization fail.
                generator.writeObject(value.stream().collect(Collectors.toMap(new KindFunction(21), new EntryPlaceMapper(15))));
            } else {
                generator.writeNull();
            }
        }
    }
}
