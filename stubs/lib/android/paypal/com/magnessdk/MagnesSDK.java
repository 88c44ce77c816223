// Stand-in for PayPal's Magnes SDK (device data for PayPal risk checks), which can't be had here:
// it submits nothing and answers with the client metadata id it was given, or a new random one.
package lib.android.paypal.com.magnessdk;

import android.content.Context;

import java.util.HashMap;
import java.util.UUID;

public final class MagnesSDK {
    private static final MagnesSDK INSTANCE = new MagnesSDK();

    private MagnesSettings settings;

    public static MagnesSDK getInstance() {
        return INSTANCE;
    }

    public void setUp(MagnesSettings settings) {
        this.settings = settings;
    }

    public MagnesResult collectAndSubmit(Context context, String clientMetadataId, HashMap<String, String> additionalData) throws InvalidInputException {
        if (settings == null) {
            throw new InvalidInputException("setUp was not called.");
        }
        String id = clientMetadataId != null ? clientMetadataId : UUID.randomUUID().toString().replace("-", "");
        return new MagnesResult(id);
    }
}
