/*
 * Android IInterface contract exposing only getters, so a caller can read one asset's location,
 * status, parameters, ranking values and binder record.
 */
package com.cyletec;

import android.net.Uri;
import android.os.IInterface;

import java.util.Map;

public interface AdAssetInfo extends IInterface
{

    public abstract Uri getUri();

    public abstract int getStatusCode();

    public abstract Map getParams();

    public abstract ServiceBinderInterface getRecord();

    public abstract double getScore();

    public abstract int getPriority();
}
