/*
 * Function1 that passes its StringKeyMap argument to one of four IntentsJourneyDatabase loaders,
 * chosen by kind, together with the database given at construction.
 */
package com.cyletec;

import kotlin.jvm.functions.Function1;

public final class ScreenCallback implements Function1 {
    public final IntentsJourneyDatabase database;
    public final int kind;

    public ScreenCallback(IntentsJourneyDatabase intentsJourneyDatabase, int kind) {
        this.kind = kind;
        this.database = intentsJourneyDatabase;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 to 2 each have their own loader, while every other value, negatives included,
        // goes to runLegTransitLoad; an argument that is not a StringKeyMap throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return IntentsJourneyDatabase.runJourneyLegLoad(this.database, (StringKeyMap) obj);
            case 1:
                return IntentsJourneyDatabase.runIntentLegsLoad(this.database, (StringKeyMap) obj);
            case 2:
                return IntentsJourneyDatabase.runJourneyLoad(this.database, (StringKeyMap) obj);
            default:
                return IntentsJourneyDatabase.runLegTransitLoad(this.database, (StringKeyMap) obj);
        }
    }
}
