/*
 * Shared Function1 that builds an AccountTicketRepository from the Context it is given. It
 * describes itself to the reflection layer as that class's Context constructor.
 */
package com.cyletec;

import android.content.Context;
import kotlin.jvm.functions.Function1;

public final class LocationProviderFactory extends ConstructorReference implements Function1 {
    public static final LocationProviderFactory INSTANCE = new LocationProviderFactory(1, AccountTicketRepository.class, "<init>", "<init>(Landroid/content/Context;)V", 0);

    @Override
    public final Object invoke(Object p0) {
        Context context = (Context) p0;
        // A null argument fails here, before the repository is created.
        context.getClass();
        return new AccountTicketRepository(context);
    }

    public LocationProviderFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
