/*
 * Consumer that writes each accepted element to a Parcel, with kind choosing both the cast and the
 * writer: 0 and 3 write a StationType through two different PoiRequest methods, 1 a PlaceType2, 2
 * a plain string, 4 a Category.
 */
package com.cyletec;

import android.os.Parcel;

import com.cyletec.model.domain.routing.PoiRequest;
import com.cyletec.model.domain.routing.Stop;

import java.util.function.Consumer;

public final class ParcelWriter implements Consumer {
    public final int kind;
    public final Parcel parcel;

    public ParcelWriter(Parcel parcel, int i) {
        this.kind = i;
        this.parcel = parcel;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                PoiRequest.writeStopType(this.parcel, (StationType) obj);
                break;
            case 1:
                PoiRequest.writePlaceType(this.parcel, (PlaceType2) obj);
                break;
            case 2:
                this.parcel.writeString((String) obj);
                break;
            case 3:
                PoiRequest.writeStopTypeEntry(this.parcel, (StationType) obj);
                break;
            case 4:
                Stop.writeCategoryItem(this.parcel, (Category) obj);
                break;
            // Any kind outside 0 to 4 lands here, so the element is cast to TransportType and a
            // different type throws ClassCastException.
            default:
                Stop.writeTransitModeItem(this.parcel, (TransportType) obj);
                break;
        }
    }
}
