package com.cyletec;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.dto.NativeTicketRepresentationDetailsDto;
import ch.sbb.mobile.android.vnext.common.dto.NativeTicketRepresentationDto;
import ch.sbb.mobile.android.vnext.common.dto.TransportDesignationDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.AccommodationItemDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto;
import ch.sbb.mobile.android.vnext.common.model.ticketing.NativeTicketBadge;

import java.util.ArrayList;

/**
 * Written from its caller: reads a NativeTicketRepresentationDto in the order its writeToParcel
 * writes it.
 */
public final class NativeTicketRepresentationDtoCreator implements Parcelable.Creator<NativeTicketRepresentationDto> {
  @Override
  public NativeTicketRepresentationDto createFromParcel(final Parcel parcel) {
    final String productName = parcel.readString();
    final String ticketHolder = parcel.readString();
    final PriceDto.PriceAmountDto price = PriceDto.PriceAmountDto.CREATOR.createFromParcel(parcel);
    final ArrayList<String> infoLines = parcel.createStringArrayList();
    final NativeTicketRepresentationDetailsDto details = NativeTicketRepresentationDetailsDto.CREATOR.createFromParcel(parcel);
    final String travelClass = parcel.readString();
    final NativeTicketBadge badge = parcel.readInt() != 0 ? NativeTicketBadge.valueOf(parcel.readString()) : null;
    final ArrayList<String> subtitleLines = parcel.createStringArrayList();
    final String ticketHolderDateOfBirth = parcel.readString();
    final String ticketHolderTravelCard = parcel.readString();
    final String qrCodeContent = parcel.readString();
    ArrayList<TransportDesignationDto> transportDesignations = null;
    if (parcel.readInt() != 0) {
      final int count = parcel.readInt();
      transportDesignations = new ArrayList<>(count);
      for (int i = 0; i != count; i++) {
        transportDesignations.add(TransportDesignationDto.CREATOR.createFromParcel(parcel));
      }
    }
    ArrayList<AccommodationItemDto> accommodations = null;
    if (parcel.readInt() != 0) {
      final int count = parcel.readInt();
      accommodations = new ArrayList<>(count);
      for (int i = 0; i != count; i++) {
        accommodations.add(AccommodationItemDto.CREATOR.createFromParcel(parcel));
      }
    }
    return new NativeTicketRepresentationDto(productName, ticketHolder, price, infoLines, details, travelClass, badge,
        subtitleLines, ticketHolderDateOfBirth, ticketHolderTravelCard, qrCodeContent, transportDesignations, accommodations);
  }

  @Override
  public NativeTicketRepresentationDto[] newArray(final int size) {
    return new NativeTicketRepresentationDto[size];
  }
}
