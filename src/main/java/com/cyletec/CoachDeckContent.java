/*
 * Draws one coach deck as a Compose lambda. The Function3 invoke unboxes its arguments and hands
 * them to the private invoke. That method computes a width scale, emits the deck image group and
 * finds the first enabled place. It then builds a SelectedPlace for each place and passes it to
 * PlaceSeat with its selection, highlight and a remembered click callback. Every input comes from
 * the constructor and is only read.
 */
package com.cyletec;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Density;

import android.content.Context;

import ch.sbb.mobile.android.vnext.common.dto.ticketing.CoachPlaceDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.DeckDimensionsDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.graphical.SelectedPlace;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * GraphicalReservationContent.Deck's BoxWithConstraints content: the deck image, then each place
 * through PlaceSeat, scaled so that the deck fills the box's width.
 */
@SuppressWarnings("unused, unchecked")
public final class CoachDeckContent implements Function3 {

  /**
   * Only its density is used, to turn the box width from pixels into dp before dividing by the
   * deck width.
   */
  public final Density layout;

  public final DeckDimensionsDto deckDimensions;

  public final String deckImage;

  /**
   * Elements are cast to CoachPlaceDto. Their order decides enabledIndex and which place counts as
   * first enabled.
   */
  public final List coachPlaces;

  public final Context context;

  public final String coachNumber;

  public final LocationType2 placeDetails;

  /**
   * Checked against freshly built SelectedPlace values, so membership depends on SelectedPlace
   * equality.
   */
  public final Set selectedPlaces;

  public final boolean accessibilityFocused;

  public final Function0 onAccessibilityFocus;

  public final Function1 onPlaceSelected;

  public final Function0 onGoToSummary;

  public final Function0 onGoToFormation;

  public CoachDeckContent(
      Density deckLayout,
      DeckDimensionsDto deckDimensions,
      String deckImage,
      List coachPlaces,
      Context context,
      String coachNumber,
      LocationType2 placeDetails,
      Set selectedPlaces,
      boolean accessibilityFocused,
      Function0 onAccessibilityFocus,
      Function1 onPlaceSelected,
      Function0 onGoToSummary,
      Function0 onGoToFormation) {
    this.layout = deckLayout;
    this.deckDimensions = deckDimensions;
    this.deckImage = deckImage;
    this.coachPlaces = coachPlaces;
    this.context = context;
    this.coachNumber = coachNumber;
    this.placeDetails = placeDetails;
    this.selectedPlaces = selectedPlaces;
    this.accessibilityFocused = accessibilityFocused;
    this.onAccessibilityFocus = onAccessibilityFocus;
    this.onPlaceSelected = onPlaceSelected;
    this.onGoToSummary = onGoToSummary;
    this.onGoToFormation = onGoToFormation;
  }

  @Override
  public final Object invoke(Object scope, Object composer, Object changed) {
    this.invoke((BoxWithConstraintsScope) scope, (Composer) composer, (Integer) changed);
    return Unit.INSTANCE;
  }

  private void invoke(BoxWithConstraintsScope scope, Composer composer, int changed) {
    scope.getClass();
    // When the bits in 6 are clear, the caller gave no state for scope, so the composer is asked:
    // 4 marks it changed, 2 unchanged.
    if ((changed & 6) == 0) {
      changed |= composer.changed(scope) ? 4 : 2;
    }

    Composer recorder = composer;
    // The bits masked by 19 are compared with 18 to see whether skipping is allowed. When
    // shouldExecute declines, the whole group is skipped.
    if (recorder.shouldExecute((changed & 19) != 18, changed & 1)) {
      // Places are scaled so that the deck fills the available width.
      int maxWidth = DeckSupport.maxWidthPx(scope);
      // Example: a 1080 px box at density 3.0 is 360 dp, and a deck 120 wide gives scale 3.0.
      float scale = maxWidth / this.layout.getDensity() / this.deckDimensions.getWidth();
      // Each branch opens a group with its own key, so switching between image and no image swaps
      // whole groups.
      if (this.deckImage == null) {
        recorder.startReplaceGroup(854607962);
        recorder.endReplaceGroup();
      } else {
        recorder.startReplaceGroup(854607963);
        DeckSupport.DeckImage(this.deckImage, SizeModifiers.fillMaxSize, recorder, 0);
        recorder.endReplaceGroup();
      }

      List places = this.coachPlaces;
      Iterator placeIterator = places.iterator();
      // Finds the index of the first enabled place, or -1 when none is enabled. For disabled,
      // disabled, enabled this gives 2.
      int firstEnabledIndex = 0;
      while (true) {
        if (!placeIterator.hasNext()) {
          firstEnabledIndex = -1;
          break;
        }
        if (((CoachPlaceDto) placeIterator.next()).getEnabled()) {
          break;
        }
        firstEnabledIndex++;
      }

      // Null when no place is enabled, which leaves highlighted false for every place.
      Integer indexToSetSelectedTo = firstEnabledIndex == -1 ? null : Integer.valueOf(firstEnabledIndex);
      Iterator iterator = places.iterator();
      int index = 0;
      int enabledIndex = 0;
      while (iterator.hasNext()) {
        Object next = iterator.next();
        int nextIndex = index + 1;
        // index goes negative only after passing Integer.MAX_VALUE. throwIndexOverflow throws, so
        // throw null is never reached.
        if (index < 0) {
          CollectionsKt.throwIndexOverflow();
          throw null;
        }

        CoachPlaceDto place = (CoachPlaceDto) next;
        PriceDto fee = place.getFee();
        PriceModel priceModel = fee != null ? fee.toPriceModel() : null;
        SelectedPlace selectedPlace = new SelectedPlace(place.getPlaceId(),
            place.getPlaceNumber(), this.coachNumber,
            place.getAccommodationType(), this.placeDetails,
            priceModel, place.getTextInfos());
        boolean selected = this.selectedPlaces.contains(selectedPlace);
        // Only the first enabled place is highlighted, and only while accessibilityFocused is
        // true.
        boolean highlighted = this.accessibilityFocused && indexToSetSelectedTo != null
            && indexToSetSelectedTo.intValue() == index;
        Function1 onSelected = this.onPlaceSelected;
        // The non-short-circuit | makes both changed checks run every time, keeping composer slots
        // in step. The lambda is rebuilt when the callback or the SelectedPlace changed, or when
        // nothing is remembered yet.
        boolean invalid = recorder.changed(onSelected) | recorder.changedInstance(selectedPlace);
        Object remembered = recorder.rememberedValue();
        if (invalid || remembered == Composer.Companion.getEmpty()) {
          remembered = (Function0) () -> {
            onSelected.invoke(selectedPlace);
            return Unit.INSTANCE;
          };
          recorder.updateRememberedValue(remembered);
        }

        Function0 onSeatSelected = (Function0) remembered;
        // enabledIndex counts the enabled places before this one, so places that are enabled,
        // disabled, enabled receive 0, 1, 1.
        GraphicalReservationContent.INSTANCE.PlaceSeat(place, selected, scale,
            enabledIndex, highlighted, this.onAccessibilityFocus,
            onSeatSelected, this.onGoToSummary, this.onGoToFormation,
            recorder, 0);
        if (place.getEnabled()) {
          enabledIndex += 1;
        }
        index = nextIndex;
      }
    } else {
      recorder.skipToGroupEnd();
    }
  }
}
