package com.cyletec;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Composer;

import android.content.Context;

import ch.sbb.mobile.android.vnext.common.dto.ticketing.CoachPlaceDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.DeckDimensionsDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.graphical.SelectedPlace;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

@SuppressWarnings("unused, unchecked")
public final class CoachDeckContent implements Function3 {

  public final ScreenDensity layout;

  public final DeckDimensionsDto deckDimensions;

  public final String iconUrl;

  public final List coachPlaces;

  public final Context context;

  public final String coachNumber;

  public final LocationType2 placeDetails;

  public final Set selectedPlaces;

  public final boolean highlightEnabled;

  public final Function0 onPlaceClick;

  public final Function1 onPlaceSelected;

  public final Function0 onDeckClick;

  public final Function0 onDeckLongClick;

  public CoachDeckContent(
      ScreenDensity deckLayout,
      DeckDimensionsDto deckDimensions,
      String iconUrl,
      List coachPlaces,
      Context context,
      String coachNumber,
      LocationType2 placeDetails,
      Set selectedPlaces,
      boolean highlightEnabled,
      Function0 onPlaceClick,
      Function1 onPlaceSelected,
      Function0 onDeckClick,
      Function0 onDeckLongClick) {
    this.layout = deckLayout;
    this.deckDimensions = deckDimensions;
    this.iconUrl = iconUrl;
    this.coachPlaces = coachPlaces;
    this.context = context;
    this.coachNumber = coachNumber;
    this.placeDetails = placeDetails;
    this.selectedPlaces = selectedPlaces;
    this.highlightEnabled = highlightEnabled;
    this.onPlaceClick = onPlaceClick;
    this.onPlaceSelected = onPlaceSelected;
    this.onDeckClick = onDeckClick;
    this.onDeckLongClick = onDeckLongClick;
  }

  @Override
  public final Object invoke(Object scope, Object composer, Object changed) {
    this.invoke((ConstraintsScope) scope, (Composer) composer, (Integer) changed);
    return Unit.INSTANCE;
  }

  private void invoke(ConstraintsScope scope, Composer composer, int changed) {
    scope.getClass();
    // When the caller left bits 6 clear, ask the recorder whether scope changed and set 4 if it
    // did, 2 if not.
    if ((changed & 6) == 0) {
      changed |= ((ComposeRecorder) composer).changed(scope) ? 4 : 2;
    }

    ComposeRecorder recorder = (ComposeRecorder) composer;
    // When shouldExecute refuses, the whole group is skipped to its end.
    if (recorder.shouldExecute((changed & 19) != 18, changed & 1)) {
      // Places are scaled so that the deck fills the available width.
      int maxWidth = ConstraintsUtil.maxWidth(scope.constraints);
      // Scale is dp of available width per deck unit. For example, 360 dp over a deck width of 120
      // gives 3.0.
      float scale = this.layout.toDp(maxWidth) / this.deckDimensions.width;
      if (this.iconUrl == null) {
        // Distinct group keys keep the no-icon and icon branches apart in the recorder.
        recorder.startReplaceGroup(854607962);
        recorder.endGroup(false);
      } else {
        recorder.startReplaceGroup(854607963);
        IconRequestBuilder request = new IconRequestBuilder(this.context);
        // The icon URL is passed as UTF-8 bytes in a ByteBuffer, not as a string.
        byte[] iconBytes = this.iconUrl.getBytes(TextCharsets.UTF_8);
        iconBytes.getClass();
        request.data = ByteBuffer.wrap(iconBytes);
        Tracker imageRequest = request.build();
        IconLoader imageLoader = AccessibilityUtils.imageLoader(this.context);
        ShapeElevationElement modifier = SizeModifiers.FILL;
        ScaleMode contentScale = ValueHolder.CENTER;
        VoucherApi localLoader = (VoucherApi) recorder.consume(LocalKeys.PRIMARY);
        IconImage.render(new IconModel(localLoader, imageRequest, imageLoader), modifier,
            Alignment.Companion.getCenter(), contentScale, ImageOptions.DEFAULT, recorder, 432, 0);
        recorder.endGroup(false);
      }

      List places = this.coachPlaces;
      Iterator placeIterator = places.iterator();
      // Index of the first enabled place, or -1 when none is enabled or the list is empty.
      int firstEnabledIndex = 0;
      while (true) {
        if (!placeIterator.hasNext()) {
          firstEnabledIndex = -1;
          break;
        }
        if (((CoachPlaceDto) placeIterator.next()).enabled) {
          break;
        }
        firstEnabledIndex++;
      }

      Integer indexToSetSelectedTo = firstEnabledIndex == -1 ? null : Integer.valueOf(firstEnabledIndex);
      Iterator iterator = places.iterator();
      int index = 0;
      int enabledIndex = 0;
      while (iterator.hasNext()) {
        Object next = iterator.next();
        int nextIndex = index + 1;
        // Guards against the index overflowing past Integer.MAX_VALUE elements.
        if (index < 0) {
          CollectionsKt.throwIndexOverflow();
          throw null;
        }

        CoachPlaceDto place = (CoachPlaceDto) next;
        PriceDto fee = place.fee;
        PriceModel priceModel = fee != null ? fee.toPriceModel() : null;
        SelectedPlace selectedPlace = new SelectedPlace(place.placeId,
            place.placeNumber, this.coachNumber,
            place.accommodationType, this.placeDetails,
            priceModel, place.textInfos);
        // Selection is a set lookup of a newly built SelectedPlace, so it depends on that class's
        // equality.
        boolean selected = this.selectedPlaces.contains(selectedPlace);
        // Only the first enabled place can be highlighted, and only when highlighting is on.
        boolean highlighted = this.highlightEnabled && indexToSetSelectedTo != null
            && indexToSetSelectedTo.intValue() == index;
        Function1 onSelected = this.onPlaceSelected;
        // Reuse the remembered callback unless onPlaceSelected or the place changed or the slot
        // still holds Defaults9.CONFIG.
        boolean invalid = recorder.changed(onSelected) | recorder.changedInstance(selectedPlace);
        Object remembered = recorder.rememberedValue();
        if (invalid || remembered == Composer.Companion.getEmpty()) {
          remembered = new BoundCallback(12, onSelected, selectedPlace);
          recorder.updateRememberedValue(remembered);
        }

        Function0 onSeatSelected = (Function0) remembered;
        GraphicalReservationContent.INSTANCE.PlaceSeat(place, selected, scale,
            enabledIndex, highlighted, this.onPlaceClick,
            onSeatSelected, this.onDeckClick, this.onDeckLongClick,
            recorder, 805306376);
        // enabledIndex is passed before it is incremented, so the first enabled place gets 0 and
        // disabled places repeat the next value.
        if (place.enabled) {
          enabledIndex += 1;
        }
        index = nextIndex;
      }
    } else {
      recorder.skipToGroupEnd();
    }
  }
}
