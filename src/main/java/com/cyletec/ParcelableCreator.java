/*
 * Recreates parcelled objects for 29 numbered kinds, 0 to 28, plus a default. Each instance is
 * fixed to one kind, and createFromParcel and newArray both switch on it. The two switches must
 * map each kind to the same type, or an array could not hold what was read. For the app's own
 * DTOs, fields are read one by one in the order the writer put them. For library types, the parcel
 * goes to that library's CREATOR, including one that is found by class name through reflection.
 */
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

public final class ParcelableCreator implements Parcelable.Creator {
  /**
   * Chooses the type for both methods; any value outside 0 to 28 falls to the ParcelImpl branch.
   */
  public final int kind;

  public ParcelableCreator(int kind) {
    this.kind = kind;
  }

  /**
   * Fully qualified name of the nested wrapper class, used by kind 11 in both methods.
   */
  private static final String RESULT_RECEIVER_WRAPPER = "android.support.v4.media.session.MediaSessionCompat$ResultReceiverWrapper";

  private static Class<?> libraryClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      // Turns a missing class into an unchecked failure, because neither Creator method can
      // declare checked exceptions.
      throw new IllegalStateException(e);
    }
  }

  private static Parcelable.Creator<?> libraryCreator(String name) {
    try {
      // CREATOR is a static field, so it is read with a null receiver; a missing field or denied
      // access becomes IllegalStateException.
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
    // One counter shared by the list loops in cases 0, 13 and 15. Case 0 gives its first list a
    // separate counter so the second list starts again from 0.
    int index = 0;
    IconLibAttribute attribute = null;
    switch (kind) {
      case 0:
        // Each list is count-prefixed. Every returned index goes back into the next call, and the
        // loop ends when it reaches the count, so a count of 0 reads no items.
        int occupancyCount = parcel.readInt();
        ArrayList occupancyItems = new ArrayList(occupancyCount);
        int occupancyIndex = 0;
        while (occupancyIndex != occupancyCount) {
          occupancyIndex = PrimitiveHelpers.addFromParcel(OccupancyLegendItemDto.CREATOR, parcel, occupancyItems, occupancyIndex, 1);
        }
        int legendCount = parcel.readInt();
        ArrayList legendItems = new ArrayList(legendCount);
        while (index != legendCount) {
          index = PrimitiveHelpers.addFromParcel(LegendItemDto.CREATOR, parcel, legendItems, index, 1);
        }
        // A presence int comes first: 0 gives null, and anything else means the nested object
        // follows in the parcel.
        return new LegendDto(occupancyItems, legendItems, parcel.readInt() == 0 ? null : AccessibilityBoardingAlightingDto.CREATOR.createFromParcel(parcel));
      case 1:
        // The attribute is stored as an enum name behind a presence int; valueOf throws
        // IllegalArgumentException for a name the enum lacks.
        if (parcel.readInt() != 0) {
          attribute = IconLibAttribute.valueOf(parcel.readString());
        }
        return new LegendItemDto(attribute, parcel.readString());
      case 2:
        // Library type: MapLibre reads its own parcel layout.
        return LocationComponentOptions.CREATOR.createFromParcel(parcel);
      case 3:
        return MapLibreMapOptions.CREATOR.createFromParcel(parcel);
      case 4:
        // The reads run in order: point type, three strings, LatLng, a PlaceType name, then one
        // more string. Reordering them would shift every later field.
        return new MapPoi((MapPoiType) parcel.readParcelable(MapPoi.class.getClassLoader()), parcel.readString(), parcel.readString(), parcel.readString(), (LatLng) parcel.readParcelable(MapPoi.class.getClassLoader()), PlaceType.valueOf(parcel.readString()), parcel.readString());
      case 5:
        return MarkerOptions.CREATOR.createFromParcel(parcel);
      case 6:
        int permissionValue = parcel.readInt();
        // Only 0 gives false. For example, 1 or -1 both leave flag true.
        if (permissionValue == 0) {
          flag = false;
        }
        return new MarketingPermissionDto(flag);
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
        // The id string comes before the place count, so the writer must put it first.
        String selectionId = parcel.readString();
        int placeCount = parcel.readInt();
        ArrayList places = new ArrayList(placeCount);
        while (index != placeCount) {
          index = PrimitiveHelpers.addFromParcel(SelectedPlace.CREATOR, parcel, places, index, 1);
        }
        return new NationalPlaceSelections(selectionId, places);
      case 14:
        return new NativeTicketRepresentationDetailItemDto(parcel.readString(), parcel.readString());
      case 15:
        int itemCount = parcel.readInt();
        ArrayList items = new ArrayList(itemCount);
        while (index != itemCount) {
          index = PrimitiveHelpers.addFromParcel(NativeTicketRepresentationDetailItemDto.CREATOR, parcel, items, index, 1);
        }
        return new NativeTicketRepresentationDetailsDto(items);
      case 16:
        // Severity travels as its enum name and is rebuilt with valueOf.
        return new NotificationDto(parcel.readString(), parcel.readString(), NotificationSeverity.valueOf(parcel.readString()));
      case 17:
        Text text = null;
        // The title is optional and guarded by a presence int, while the message that follows is
        // always present.
        if (parcel.readInt() != 0) {
          text = Text.CREATOR.createFromParcel(parcel);
        }
        Text message = Text.CREATOR.createFromParcel(parcel);
        String tag = parcel.readString();
        // The style also travels as an enum name and must match a BannerStyle constant.
        BannerStyle type = BannerStyle.valueOf(parcel.readString());
        return new NotificationModel(text, message, tag, type);
      case 18:
        return new NotificationWithTitleDto(parcel.readString(), parcel.readString(), NotificationSeverity.valueOf(parcel.readString()));
      case 19:
        // The nested model is read through its own CREATOR and then wrapped.
        return new NumberPlateItem((NumberPlateModel) NumberPlateModel.CREATOR.createFromParcel(parcel));
      case 20:
        return new NumberPlateModel(parcel.readString(), parcel.readString(), parcel.readString());
      case 21:
        if (parcel.readInt() != 0) {
          attribute = IconLibAttribute.valueOf(parcel.readString());
        }
        return new OccupancyLegendItemDto(attribute, parcel.readString());
      case 22:
        // The date is read back through Java serialization, not as fields.
        return new OevgActivationModel(parcel.readString(), parcel.readString(), (LocalDate) parcel.readSerializable());
      case 23:
        return new OevgPacketId(parcel.readString(), parcel.readString());
      case 24:
        // The string list is rebuilt with the platform's string-list reader; the price comes back
        // as a nested Parcelable loaded with this class's loader.
        return new OfferSelection(parcel.readString(), parcel.createStringArrayList(), (PriceModel) parcel.readParcelable(OfferSelection.class.getClassLoader()));
      case 25:
        return OfflineGeometryRegionDefinition.CREATOR.createFromParcel(parcel);
      case 26:
        return OfflineTilePyramidRegionDefinition.CREATOR.createFromParcel(parcel);
      case 27:
        return new OriginDto(parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : CoordinatesDto.CREATOR.createFromParcel(parcel));
      case 28:
        return new ParagraphItemDto(parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : ActionDto.CREATOR.createFromParcel(parcel));
      // Any unlisted kind, including negatives, reads a ParcelImpl.
      default:
        return ParcelImpl.CREATOR.createFromParcel(parcel);
    }
  }

  @Override

  public final Object[] newArray(int size) {
    // Must follow createFromParcel's mapping of kinds to types one for one.
    switch (this.kind) {
      case 0:
        return new LegendDto[size];
      case 1:
        return new LegendItemDto[size];
      case 2:
        return new LocationComponentOptions[size];
      case 3:
        return new MapLibreMapOptions[size];
      case 4:
        return new MapPoi[size];
      case 5:
        return new MarkerOptions[size];
      case 6:
        return new MarketingPermissionDto[size];
      case 7:
        return new MediaBrowserCompat.MediaItem[size];
      case 8:
        return new MediaDescriptionCompat[size];
      case 9:
        return new MediaMetadataCompat[size];
      case 10:
        return new MediaSessionCompat.QueueItem[size];
      case 11:
        // The class is not accessible here, so the array is built through reflection from the
        // class found by name.
        return (Object[]) java.lang.reflect.Array.newInstance(libraryClass(RESULT_RECEIVER_WRAPPER), size);
      case 12:
        return new MediaSessionCompat.Token[size];
      case 13:
        return new NationalPlaceSelections[size];
      case 14:
        return new NativeTicketRepresentationDetailItemDto[size];
      case 15:
        return new NativeTicketRepresentationDetailsDto[size];
      case 16:
        return new NotificationDto[size];
      case 17:
        return new NotificationModel[size];
      case 18:
        return new NotificationWithTitleDto[size];
      case 19:
        return new NumberPlateItem[size];
      case 20:
        return new NumberPlateModel[size];
      case 21:
        return new OccupancyLegendItemDto[size];
      case 22:
        return new OevgActivationModel[size];
      case 23:
        return new OevgPacketId[size];
      case 24:
        return new OfferSelection[size];
      case 25:
        return new OfflineGeometryRegionDefinition[size];
      case 26:
        return new OfflineTilePyramidRegionDefinition[size];
      case 27:
        return new OriginDto[size];
      case 28:
        return new ParagraphItemDto[size];
      default:
        return new ParcelImpl[size];
    }
  }
}
