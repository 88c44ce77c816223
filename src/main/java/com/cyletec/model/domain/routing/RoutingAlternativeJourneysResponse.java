package com.cyletec.model.domain.routing;

import static com.cyletec.ParcelUtils.readNullableParcelable;
import static com.cyletec.ParcelUtils.readParcelable;
import static com.cyletec.ParcelUtils.writeNullableParcelable;
import static com.cyletec.ParcelUtils.writeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.Utils;
import com.cyletec.model.domain.journey.VibeJourney;
import com.cyletec.model.domain.journey.VibeJourneyIntent;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Null fields and an empty alternatives list are left out of the JSON.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public final class RoutingAlternativeJourneysResponse implements Parcelable {

  @JsonProperty(value = "alternativeJourneys")
  private final List<AlternativeJourney> alternativeJourneys = new ArrayList<>();

  @JsonProperty(value = "originalJourney")
  private final VibeJourney originalJourney;

  @JsonProperty(value = "journeyIntent")
  private final VibeJourneyIntent journeyIntent;

  /**
   * Must read in the same order as writeToParcel writes: original journey, nullable intent, then
   * the alternatives list.
   */
  private RoutingAlternativeJourneysResponse(Parcel source) {
    originalJourney = readParcelable(source, VibeJourney.CREATOR);
    journeyIntent = readNullableParcelable(source, VibeJourneyIntent.CREATOR);
    source.readTypedList(alternativeJourneys, AlternativeJourney.CREATOR);
  }

  /**
   * A null list leaves the alternatives empty. Otherwise the entries go into this object's own
   * list, so later changes to the passed list don't reach the response.
   */
  private RoutingAlternativeJourneysResponse(
      VibeJourney vibeJourney,
      VibeJourneyIntent journeyIntent,
      List<AlternativeJourney> alternativeJourneys) {
    this.originalJourney = vibeJourney;
    this.journeyIntent = journeyIntent;
    if (alternativeJourneys != null) {
      this.alternativeJourneys.addAll(alternativeJourneys);
    }
  }

  /**
   * Returns an unmodifiable list of alternatives for VibeJourney.
   *
   * @return an unmodifiable list of alternatives for VibeJourney.
   */
  public List<AlternativeJourney> getAlternativeJourneys() {
    // Read-only view of the internal list. It reflects the list itself rather than a snapshot, but
    // callers can't change it.
    return Collections.unmodifiableList(alternativeJourneys);
  }

  public VibeJourneyIntent getJourneyIntent() {
    return journeyIntent;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Field order must match the parcel constructor, or reading will misalign.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    writeParcelable(dest, flags, originalJourney);
    writeNullableParcelable(dest, flags, journeyIntent);
    dest.writeTypedList(alternativeJourneys);
  }

  public static final Parcelable.Creator<RoutingAlternativeJourneysResponse> CREATOR = new Creator<RoutingAlternativeJourneysResponse>() {
    @Override
    public RoutingAlternativeJourneysResponse createFromParcel(Parcel source) {
      return new RoutingAlternativeJourneysResponse(source);
    }

    @Override
    public RoutingAlternativeJourneysResponse[] newArray(int size) {
      return new RoutingAlternativeJourneysResponse[size];
    }
  };

  /** Builder for {@link RoutingAlternativeJourneysResponse}. */
  public static class Builder {
    private VibeJourneyIntent journeyIntent;
    /**
     * Fixed when the builder is created. Each build() call makes a new response from the current
     * builder state.
     */
    private final VibeJourney originalJourney;
    private List<AlternativeJourney> alternativeJourneys;

    /**
     * Creates a builder for the given original journey.
     *
     * @param originalJourney the start journey for alternative journeys.
     */
    public Builder(VibeJourney originalJourney) {
      this.originalJourney = originalJourney;
    }

    /**
     * Builds the alternative journey response with the attribute set so far.
     *
     * @return the built alternative journey response.
     */
    public RoutingAlternativeJourneysResponse build() {
      return new RoutingAlternativeJourneysResponse(
          originalJourney,
          journeyIntent,
          alternativeJourneys
      );
    }

    /**
     * Sets the journey intent of the response.
     *
     * @param journeyIntent the journey intent used for searching for alternatives.
     * @return current builder object.
     */
    public Builder journeyIntent(VibeJourneyIntent journeyIntent) {
      this.journeyIntent = journeyIntent;
      return this;
    }

    /**
     * Sets the alternatives for the original journey as an unmodifiable copy.
     *
     * @param alternativeJourneys a list of AlternativeJourney.
     * @return current builder object.
     */
    public Builder alternativeJourneys(List<AlternativeJourney> alternativeJourneys) {
      // Passing null clears any list set earlier, so build() then gives an empty alternatives
      // list.
      if (alternativeJourneys == null) {
        this.alternativeJourneys = null;
        return this;
      }
      // A separate list is built here, sized to the input, and stored read-only.
      List<AlternativeJourney> copy = new ArrayList<>(alternativeJourneys.size());
      Iterator<AlternativeJourney> iterator = alternativeJourneys.iterator();
      while (iterator.hasNext()) {
        Utils.addNext(iterator, copy);
      }
      this.alternativeJourneys = Collections.unmodifiableList(copy);
      return this;
    }
  }
}
