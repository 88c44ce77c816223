/*
 * When the callback fires, starts the four services held by the DatabaseWrapper in a fixed order,
 * first to fourth; an exception from one start keeps the later ones from starting.
 */
package com.cyletec;

public final class SdkInitializer implements CallbackListener {
    public final DatabaseWrapper services;

    public SdkInitializer(DatabaseWrapper services) {
        this.services = services;
    }

    @Override
    public final void onEvent() {
        DatabaseWrapper executables = this.services;
        ((AdsServiceOne) executables.first).start();
        ((AdsServiceTwo) executables.second).start();
        ((AdsServiceThree) executables.third).start();
        ((AdsServiceFour) executables.fourth).start();
    }
}
