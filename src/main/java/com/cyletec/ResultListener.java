package com.cyletec;

import android.os.Bundle;

/**
 * Callback receiving a result bundle under its request key.
 */

public interface ResultListener {

    /**
     * The bundle arrives under the key it was requested with.
     */
    void onResult(String requestKey, Bundle result);
}
