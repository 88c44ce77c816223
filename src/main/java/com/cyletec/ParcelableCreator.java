package com.cyletec;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;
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

import org.maplibre.android.annotations.BaseMarkerOptions;
import org.maplibre.android.annotations.MarkerOptions;
import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.location.LocationComponentOptions;
import org.maplibre.android.maps.MapLibreMapOptions;
import org.maplibre.android.offline.OfflineGeometryRegionDefinition;
import org.maplibre.android.offline.OfflineTilePyramidRegionDefinition;

/**
 * One creator serves many Parcelable types. The kind passed to the constructor picks the type in
 * both createFromParcel and newArray, so the two switches must keep the same kind numbers. Every
 * case reads fields in exactly the order the matching writer wrote them; reordering either side
 * shifts every later read.
 */
public final class ParcelableCreator implements Parcelable.Creator {
  public final int kind;

  public ParcelableCreator(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int kind = this.kind;
    // flag starts true; kinds 2, 3 and 6 turn a read into a boolean against it.
    boolean flag = true;
    // index is shared by the single-list kinds 13 and 15 and by the second list of kind 0, each
    // starting from 0.
    int index = 0;
    // attribute stays null unless a presence flag says an icon attribute was written (kinds 1 and
    // 21).
    IconLibAttribute attribute = null;
    switch (kind) {
      case 0:
        // A list is written as its size followed by each element; a size of 0 gives an empty list
        // and skips the loop. The loop stops only when the returned index equals the count, so the
        // helper must advance it by one per item.
        int occupancyCount = parcel.readInt();
        ArrayList occupancyItems = new ArrayList(occupancyCount);
        int occupancyIndex = 0;
        while (occupancyIndex != occupancyCount) {
          occupancyIndex = PrimitiveHelpers.addFromParcel(OccupancyLegendItemDto.CREATOR, parcel, occupancyItems, occupancyIndex, 1);
        }
        // The legend list counts from 0 on index, which is why the occupancy loop used its own
        // counter.
        int legendCount = parcel.readInt();
        ArrayList legendItems = new ArrayList(legendCount);
        while (index != legendCount) {
          index = PrimitiveHelpers.addFromParcel(LegendItemDto.CREATOR, parcel, legendItems, index, 1);
        }
        // An int flag precedes the optional accessibility entry: 0 means null and nothing more is
        // read; any other value means the object follows.
        return new LegendDto(occupancyItems, legendItems, parcel.readInt() == 0 ? null : AccessibilityBoardingAlightingDto.CREATOR.createFromParcel(parcel));
      case 1:
        // A non-zero flag means an enum name follows; valueOf throws IllegalArgumentException if
        // the name matches no constant. The label string is read in both cases.
        if (parcel.readInt() != 0) {
          attribute = IconLibAttribute.valueOf(parcel.readString());
        }
        return new LegendItemDto(attribute, parcel.readString());
      case 2:
        // Fields are read one by one in the writer's order. Boxed Integer and Boolean fields go
        // through readValue so a written null comes back as null rather than 0 or false.
        LocationComponentOptions locationComponentOptions = new LocationComponentOptions();
        locationComponentOptions.a = parcel.readFloat();
        locationComponentOptions.b = parcel.readInt();
        locationComponentOptions.c = parcel.readInt();
        locationComponentOptions.d = parcel.readString();
        locationComponentOptions.e = parcel.readInt();
        locationComponentOptions.f = parcel.readString();
        locationComponentOptions.g = parcel.readInt();
        locationComponentOptions.h = parcel.readString();
        locationComponentOptions.i = parcel.readInt();
        locationComponentOptions.j = parcel.readString();
        locationComponentOptions.k = parcel.readInt();
        locationComponentOptions.l = parcel.readString();
        locationComponentOptions.m = parcel.readInt();
        locationComponentOptions.n = parcel.readString();
        locationComponentOptions.o = (Integer) parcel.readValue(Integer.class.getClassLoader());
        locationComponentOptions.p = (Integer) parcel.readValue(Integer.class.getClassLoader());
        locationComponentOptions.q = (Integer) parcel.readValue(Integer.class.getClassLoader());
        locationComponentOptions.r = (Integer) parcel.readValue(Integer.class.getClassLoader());
        locationComponentOptions.s = (Integer) parcel.readValue(Integer.class.getClassLoader());
        locationComponentOptions.t = parcel.readFloat();
        locationComponentOptions.u = parcel.readByte() != 0;
        locationComponentOptions.v = parcel.readLong();
        locationComponentOptions.w = parcel.createIntArray();
        locationComponentOptions.x = parcel.readFloat();
        locationComponentOptions.y = parcel.readFloat();
        locationComponentOptions.z = parcel.readByte() != 0;
        locationComponentOptions.A = parcel.readFloat();
        locationComponentOptions.B = parcel.readFloat();
        locationComponentOptions.C = (RectF) parcel.readParcelable(RectF.class.getClassLoader());
        locationComponentOptions.D = parcel.readString();
        locationComponentOptions.E = parcel.readString();
        locationComponentOptions.F = parcel.readFloat();
        locationComponentOptions.H = parcel.readByte() != 0;
        // flag is still true here, so this is the same as readByte() != 0.
        locationComponentOptions.I = parcel.readByte() == 0 ? false : flag;
        locationComponentOptions.L = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        locationComponentOptions.M = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        locationComponentOptions.Q = (Integer) parcel.readValue(Integer.class.getClassLoader());
        locationComponentOptions.R = parcel.readFloat();
        locationComponentOptions.S = parcel.readFloat();
        locationComponentOptions.X = parcel.readFloat();
        return locationComponentOptions;
      case 3:
        MapLibreMapOptions mapLibreMapOptions = new MapLibreMapOptions();
        // defaults, overwritten below by the parcelled values
        mapLibreMapOptions.c = true;
        mapLibreMapOptions.d = true;
        mapLibreMapOptions.e = 8388661;
        mapLibreMapOptions.h = true;
        mapLibreMapOptions.i = 8388691;
        mapLibreMapOptions.k = -1;
        mapLibreMapOptions.l = true;
        mapLibreMapOptions.m = 8388691;
        mapLibreMapOptions.o = 0.0d;
        mapLibreMapOptions.p = 25.5d;
        mapLibreMapOptions.q = 0.0d;
        mapLibreMapOptions.r = 60.0d;
        mapLibreMapOptions.s = true;
        mapLibreMapOptions.t = true;
        mapLibreMapOptions.u = true;
        mapLibreMapOptions.v = true;
        mapLibreMapOptions.w = true;
        mapLibreMapOptions.x = true;
        mapLibreMapOptions.y = true;
        mapLibreMapOptions.z = true;
        mapLibreMapOptions.A = 4;
        mapLibreMapOptions.B = false;
        mapLibreMapOptions.C = true;
        mapLibreMapOptions.Q = true;
        mapLibreMapOptions.R = false;
        mapLibreMapOptions.S = "";
        mapLibreMapOptions.X = 1048576L;
        mapLibreMapOptions.Y = 5L;
        mapLibreMapOptions.Z = 60;
        // Reading starts here. f follows e and precedes d, and k comes after n, because that is
        // the writer's order, not the field order.
        mapLibreMapOptions.a = (CameraPosition) parcel.readParcelable(CameraPosition.class.getClassLoader());
        mapLibreMapOptions.b = parcel.readByte() != 0;
        mapLibreMapOptions.c = parcel.readByte() != 0;
        mapLibreMapOptions.e = parcel.readInt();
        mapLibreMapOptions.f = parcel.createIntArray();
        mapLibreMapOptions.d = parcel.readByte() != 0;
        // The drawable travels as a Bitmap; when it is null, g is left as the constructor set it.
        Bitmap bitmap = (Bitmap) parcel.readParcelable(MapLibreMapOptions.class.getClassLoader());
        if (bitmap != null) {
          mapLibreMapOptions.g = new BitmapDrawable(bitmap);
        }
        mapLibreMapOptions.h = parcel.readByte() != 0;
        mapLibreMapOptions.i = parcel.readInt();
        mapLibreMapOptions.j = parcel.createIntArray();
        mapLibreMapOptions.l = parcel.readByte() != 0;
        mapLibreMapOptions.m = parcel.readInt();
        mapLibreMapOptions.n = parcel.createIntArray();
        mapLibreMapOptions.k = parcel.readInt();
        mapLibreMapOptions.o = parcel.readDouble();
        mapLibreMapOptions.p = parcel.readDouble();
        mapLibreMapOptions.q = parcel.readDouble();
        mapLibreMapOptions.r = parcel.readDouble();
        mapLibreMapOptions.s = parcel.readByte() != 0;
        mapLibreMapOptions.t = parcel.readByte() != 0;
        mapLibreMapOptions.u = parcel.readByte() != 0;
        mapLibreMapOptions.v = parcel.readByte() != 0;
        mapLibreMapOptions.w = parcel.readByte() != 0;
        mapLibreMapOptions.x = parcel.readByte() != 0;
        mapLibreMapOptions.y = parcel.readByte() != 0;
        mapLibreMapOptions.F = parcel.readString();
        mapLibreMapOptions.H = parcel.readByte() != 0;
        mapLibreMapOptions.I = parcel.readByte() != 0;
        mapLibreMapOptions.z = parcel.readByte() != 0;
        mapLibreMapOptions.A = parcel.readInt();
        mapLibreMapOptions.B = parcel.readByte() != 0;
        mapLibreMapOptions.C = parcel.readByte() != 0;
        mapLibreMapOptions.D = parcel.readString();
        mapLibreMapOptions.E = parcel.createStringArray();
        mapLibreMapOptions.M = parcel.readFloat();
        mapLibreMapOptions.L = parcel.readInt();
        mapLibreMapOptions.Q = parcel.readByte() != 0;
        mapLibreMapOptions.R = parcel.readByte() == 0 ? false : flag;
        mapLibreMapOptions.S = parcel.readString();
        mapLibreMapOptions.X = parcel.readLong();
        mapLibreMapOptions.Y = parcel.readLong();
        mapLibreMapOptions.Z = parcel.readInt();
        return mapLibreMapOptions;
      case 4:
        // Java evaluates arguments left to right, so the parameter order of this constructor is
        // the read order. PlaceType.valueOf throws on an unknown name.
        return new MapPoi((MapPoiType) parcel.readParcelable(MapPoi.class.getClassLoader()), parcel.readString(), parcel.readString(), parcel.readString(), (LatLng) parcel.readParcelable(MapPoi.class.getClassLoader()), PlaceType.valueOf(parcel.readString()), parcel.readString());
      case 5:
        BaseMarkerOptions markerOptions = new MarkerOptions();
        markerOptions.a = (LatLng) parcel.readParcelable(LatLng.class.getClassLoader());
        markerOptions.b = parcel.readString();
        markerOptions.c = parcel.readString();
        // A non-zero byte means an icon follows as id then bitmap; otherwise d is left unset.
        if (parcel.readByte() != 0) {
          String iconId = parcel.readString();
          Bitmap iconBitmap = (Bitmap) parcel.readParcelable(Bitmap.class.getClassLoader());
          BitmapKey bitmapKey = new BitmapKey();
          bitmapKey.id = iconId;
          bitmapKey.bitmap = iconBitmap;
          markerOptions.d = bitmapKey;
        }
        return markerOptions;
      case 6:
        // Any non-zero int is true; only 0 gives false.
        int permissionValue = parcel.readInt();
        if (permissionValue == 0) {
          flag = false;
        }
        return new MarketingPermissionDto(flag);
      case 7:
        return new MediaBrowserCompat.MediaItem(parcel);
      case 8:
        // The platform description is converted to the compat form; if it comes back null, null is
        // returned.
        Object platformDescription = MediaDescription.CREATOR.createFromParcel(parcel);
        if (platformDescription != null) {
          MediaDescription mediaDescription = (MediaDescription) platformDescription;
          String mediaId = mediaDescription.getMediaId();
          CharSequence title = mediaDescription.getTitle();
          CharSequence subtitle = mediaDescription.getSubtitle();
          CharSequence description = mediaDescription.getDescription();
          Bitmap iconBitmap = mediaDescription.getIconBitmap();
          Uri iconUri = mediaDescription.getIconUri();
          Bundle extras = mediaDescription.getExtras();
          Uri uri = null;
          if (extras != null) {
            BundleUtils.ensureClassLoader(extras);
            // The media URI may be stored in the extras under the compat key; the bundle's class
            // loader is prepared before this read.
            uri = (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
          }
          if (uri != null) {
            // Exactly two entries including the null-bundle marker means the extras held only the
            // URI and the marker, so null extras are restored. Otherwise both helper keys are
            // stripped so callers see only their own entries.
            if (extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") && extras.size() == 2) {
              extras = null;
            } else {
              extras.remove("android.support.v4.media.description.MEDIA_URI");
              extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
            }
          }
          if (uri == null) {
            // Without a URI in the extras, the platform's own media URI is used.
            uri = mediaDescription.getMediaUri();
          }
          MediaDescriptionCompat mediaDescriptionCompat = new MediaDescriptionCompat(mediaId, title, subtitle, description, iconBitmap, iconUri, extras, uri);
          // The platform object is kept alongside the compat copy.
          mediaDescriptionCompat.i = platformDescription;
          platformDescription = mediaDescriptionCompat;
        }
        return (MediaDescriptionCompat) platformDescription;
      case 9:
        return new MediaMetadataCompat(parcel);
      case 10:
        return new MediaSessionCompat.QueueItem(parcel);
      case 11:
        MediaSessionCompat.ResultReceiverWrapper resultReceiverWrapper = new MediaSessionCompat.ResultReceiverWrapper();
        resultReceiverWrapper.a = (ResultReceiver) ResultReceiver.CREATOR.createFromParcel(parcel);
        return resultReceiverWrapper;
      case 12:
        // The inner token is read with a null class loader, that is, the default one.
        return new MediaSessionCompat.Token(parcel.readParcelable(null), null);
      case 13:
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
        return new NotificationDto(parcel.readString(), parcel.readString(), NotificationSeverity.valueOf(parcel.readString()));
      case 17:
        Text text = null;
        // Only the title is optional and guarded by an int flag; the message is always read. The
        // style name must match a BannerStyle constant or valueOf throws.
        if (parcel.readInt() != 0) {
          text = Text.CREATOR.createFromParcel(parcel);
        }
        Text message = Text.CREATOR.createFromParcel(parcel);
        String tag = parcel.readString();
        BannerStyle type = BannerStyle.valueOf(parcel.readString());
        return new NotificationModel(text, message, tag, type);
      case 18:
        return new NotificationWithTitleDto(parcel.readString(), parcel.readString(), NotificationSeverity.valueOf(parcel.readString()));
      case 19:
        // There is no presence flag here, so a model is always read.
        return new NumberPlateItem((NumberPlateModel) NumberPlateModel.CREATOR.createFromParcel(parcel));
      case 20:
        return new NumberPlateModel(parcel.readString(), parcel.readString(), parcel.readString());
      case 21:
        if (parcel.readInt() != 0) {
          attribute = IconLibAttribute.valueOf(parcel.readString());
        }
        return new OccupancyLegendItemDto(attribute, parcel.readString());
      case 22:
        // The date comes back through Java serialization and is cast to LocalDate.
        return new OevgActivationModel(parcel.readString(), parcel.readString(), (LocalDate) parcel.readSerializable());
      case 23:
        return new OevgPacketId(parcel.readString(), parcel.readString());
      case 24:
        // Offer ids arrive as a string list; the price is read with this class's loader.
        return new OfferSelection(parcel.readString(), parcel.createStringArrayList(), (PriceModel) parcel.readParcelable(OfferSelection.class.getClassLoader()));
      case 25:
        return new OfflineGeometryRegionDefinition(parcel);
      case 26:
        return new OfflineTilePyramidRegionDefinition(parcel);
      case 27:
        // Coordinates are optional: an int 0 means null and nothing more is read.
        return new OriginDto(parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : CoordinatesDto.CREATOR.createFromParcel(parcel));
      case 28:
        // The action is optional behind the same 0-means-null int flag.
        return new ParagraphItemDto(parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : ActionDto.CREATOR.createFromParcel(parcel));
      default:
        // Any kind outside 0 to 28 reads a ParcelImpl.
        return new ParcelImpl(parcel);
    }
  }

  @Override

  public final Object[] newArray(int size) {
    // Must map each kind to the same type as createFromParcel; unknown kinds give ParcelImpl
    // arrays to match.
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
        return new MediaSessionCompat.ResultReceiverWrapper[size];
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
