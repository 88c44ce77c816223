package com.cyletec;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.versionedparcelable.ParcelImpl;

import ch.sbb.mobile.android.vnext.common.dto.CoordinatesDto;
import ch.sbb.mobile.android.vnext.common.dto.MarketingPermissionDto;
import ch.sbb.mobile.android.vnext.common.dto.NativeTicketRepresentationDetailItemDto;
import ch.sbb.mobile.android.vnext.common.dto.NativeTicketRepresentationDetailsDto;
import ch.sbb.mobile.android.vnext.common.dto.NotificationDto;
import ch.sbb.mobile.android.vnext.common.dto.NotificationWithTitleDto;
import ch.sbb.mobile.android.vnext.common.dto.ParagraphItemDto;
import ch.sbb.mobile.android.vnext.common.dto.explore.OriginDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.NotificationSeverity;
import ch.sbb.mobile.android.vnext.common.dto.timetable.AccessibilityBoardingAlightingDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.ActionDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.LegendDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.LegendItemDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.OccupancyLegendItemDto;
import ch.sbb.mobile.android.vnext.common.model.NotificationModel;
import ch.sbb.mobile.android.vnext.common.model.PlaceType;
import ch.sbb.mobile.android.vnext.common.model.Text;
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibAttribute;
import ch.sbb.mobile.android.vnext.common.model.map.MapPoi;
import ch.sbb.mobile.android.vnext.common.model.map.MapPoiType;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offerselection.OfferSelection;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.graphical.NationalPlaceSelections;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.graphical.SelectedPlace;
import ch.sbb.mobile.android.vnext.common.oevg.OevgPacketId;
import ch.sbb.mobile.android.vnext.common.oevg.activation.OevgActivationModel;
import ch.sbb.mobile.android.vnext.main.profile.licenceplates.list.NumberPlateItem;
import ch.sbb.mobile.android.vnext.main.profile.licenceplates.model.NumberPlateModel;

import java.time.LocalDate;
import java.util.ArrayList;

import org.maplibre.android.annotations.MarkerOptions;
import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.location.LocationComponentOptions;
import org.maplibre.android.maps.MapLibreMapOptions;
import org.maplibre.android.offline.OfflineGeometryRegionDefinition;
import org.maplibre.android.offline.OfflineTilePyramidRegionDefinition;

/**
 * The kinds of ParcelableCreator that no file of the set or the build builds (2, 3, 5, 7, 8, 9, 10, 11, 12, 13, 19, 20, 25, 26, 27), moved out of it
 * as they stand; nothing in the app builds these kinds, so this file stays out of the build.
 */
final class ParcelableCreatorLibrary implements Parcelable.Creator {
  public final int kind;

  ParcelableCreatorLibrary(int kind) {
    this.kind = kind;
  }

  private static final String RESULT_RECEIVER_WRAPPER = "android.support.v4.media.session.MediaSessionCompat$ResultReceiverWrapper";

  private static Class<?> libraryClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }

  private static Parcelable.Creator<?> libraryCreator(String name) {
    try {
      return (Parcelable.Creator<?>) libraryClass(name).getField("CREATOR").get(null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int kind = this.kind;
    // flag starts true; kind 6 turns a read into a boolean against it. The library kinds (2, 3, 5,
    // 7 to 12, 25, 26 and the default) hand the parcel to the library's own creator.
    boolean flag = true;
    // index is shared by the single-list kinds 13 and 15 and by the second list of kind 0, each
    // starting from 0.
    int index = 0;
    // attribute stays null unless a presence flag says an icon attribute was written (kinds 1 and
    // 21).
    IconLibAttribute attribute = null;
    switch (kind) {
      case 2:
        // Library type: MapLibre reads its own parcel layout.
        return LocationComponentOptions.CREATOR.createFromParcel(parcel);
      case 3:
        return MapLibreMapOptions.CREATOR.createFromParcel(parcel);
      case 5:
        return MarkerOptions.CREATOR.createFromParcel(parcel);
      case 7:
        return MediaBrowserCompat.MediaItem.CREATOR.createFromParcel(parcel);
      case 8:
        // The compat description converts the platform description itself.
        return MediaDescriptionCompat.CREATOR.createFromParcel(parcel);
      case 9:
        return MediaMetadataCompat.CREATOR.createFromParcel(parcel);
      case 10:
        return MediaSessionCompat.QueueItem.CREATOR.createFromParcel(parcel);
      case 11:
        // The wrapper class is package-private in the media library; its own creator is used.
        return libraryCreator(RESULT_RECEIVER_WRAPPER).createFromParcel(parcel);
      case 12:
        return MediaSessionCompat.Token.CREATOR.createFromParcel(parcel);
      case 13:
        String selectionId = parcel.readString();
        int placeCount = parcel.readInt();
        ArrayList places = new ArrayList(placeCount);
        while (index != placeCount) {
          index = PrimitiveHelpers.addFromParcel(SelectedPlace.CREATOR, parcel, places, index, 1);
        }
        return new NationalPlaceSelections(selectionId, places);
      case 19:
        // There is no presence flag here, so a model is always read.
        return new NumberPlateItem((NumberPlateModel) NumberPlateModel.CREATOR.createFromParcel(parcel));
      case 20:
        return new NumberPlateModel(parcel.readString(), parcel.readString(), parcel.readString());
      case 25:
        return OfflineGeometryRegionDefinition.CREATOR.createFromParcel(parcel);
      case 26:
        return OfflineTilePyramidRegionDefinition.CREATOR.createFromParcel(parcel);
      case 27:
        // Coordinates are optional: an int 0 means null and nothing more is read.
        return new OriginDto(parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : CoordinatesDto.CREATOR.createFromParcel(parcel));
      default:
      	throw new IllegalArgumentException("kind " + kind);
    }
  }

  @Override

  public final Object[] newArray(int size) {
    // Must map each kind to the same type as createFromParcel; unknown kinds give ParcelImpl
    // arrays to match.
    switch (this.kind) {
      case 2:
        return new LocationComponentOptions[size];
      case 3:
        return new MapLibreMapOptions[size];
      case 5:
        return new MarkerOptions[size];
      case 7:
        return new MediaBrowserCompat.MediaItem[size];
      case 8:
        return new MediaDescriptionCompat[size];
      case 9:
        return new MediaMetadataCompat[size];
      case 10:
        return new MediaSessionCompat.QueueItem[size];
      case 11:
        return (Object[]) java.lang.reflect.Array.newInstance(libraryClass(RESULT_RECEIVER_WRAPPER), size);
      case 12:
        return new MediaSessionCompat.Token[size];
      case 13:
        return new NationalPlaceSelections[size];
      case 19:
        return new NumberPlateItem[size];
      case 20:
        return new NumberPlateModel[size];
      case 25:
        return new OfflineGeometryRegionDefinition[size];
      case 26:
        return new OfflineTilePyramidRegionDefinition[size];
      case 27:
        return new OriginDto[size];
      default:
      	throw new IllegalArgumentException("kind " + this.kind);
    }
  }
}
