/*
 * Routes location-check callbacks to the static safe checks of PlayServicesLocationCheck, applied
 * to the wrapped instance.
 */
package com.cyletec;

import com.cyletec.support.play_service_v20.PlayServicesLocationCheck;

public final class PlayServiceCallback implements EmitterSource, SubscriberAdapter {

    public final PlayServicesLocationCheck playService;

    public PlayServiceCallback(
            PlayServicesLocationCheck pals,
            int type) {
        callbackType = type;
        playService = pals;
    }

    public final int callbackType;

    @Override
    public void onFailure(MultiModeDisposable status) {
        // Ignores callbackType and always runs the location-settings check with the given status.
        PlayServicesLocationCheck.checkLocationSettingsSafely(playService, status);

    }

    @Override
    public void dispatch(ResultEmitter singleEmitter) {
        // Type 0 checks whether location is enabled; 1 and every other value check Play Services.
        switch (callbackType) {
            case 0:
                PlayServicesLocationCheck.checkLocationEnabledSafely(
                        playService,
                        singleEmitter
                );
                break;
            case 1:
            default:
                PlayServicesLocationCheck.checkPlayServicesSafely(
                        playService,
                        singleEmitter
                );
                break;
        }
    }
}
