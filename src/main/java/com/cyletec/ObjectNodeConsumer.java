/*
 * A Consumer that passes each accepted item, together with a fixed Jackson ObjectNode, to a
 * PoiCollection deserializer step chosen by classId.
 */
package com.cyletec;

import com.cyletec.model.domain.mobility.MobilityService;
import com.cyletec.model.domain.place.BusinessChain;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.function.Consumer;

public final class ObjectNodeConsumer implements Consumer {
    public final int classId;
    public final ObjectNode node;

    public ObjectNodeConsumer(ObjectNode objectNode, int i) {
        this.classId = i;
        this.node = objectNode;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        int i = this.classId;
        ObjectNode objectNode = this.node;
        // classId 0 casts the item to BusinessChain and every other value casts it to
        // MobilityService, so an item of the wrong type throws ClassCastException.
        switch (i) {
            case 0:
                PoiCollection.PoiCollectionDeserializer.applyBusinessChain(objectNode, (BusinessChain) obj);
                return;
            default:
                PoiCollection.PoiCollectionDeserializer.applyMobilityService(objectNode, (MobilityService) obj);
                return;
        }
    }
}
