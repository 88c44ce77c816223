package com.cyletec.internal;

import com.cyletec.Completable2;
import com.cyletec.UserSettings;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.POST;

/**
 * Retrofit interface for requests to the cloud.
 */
public interface DeviceApi {

  String API_VERSION = "v2";

  /**
   * This resolves to "v2/device". Register and unregister share it, so changing API_VERSION moves
   * both.
   */
  String DEVICE_PATH = API_VERSION + "/device";

  /**
   * @param userSettings the user settings
   * @return register device and settings related data
   */
  @POST(DEVICE_PATH)
  Completable2 registerDevice(@Body UserSettings userSettings);

  /**
   * @return unregister device and settings related data
   */
  @DELETE(DEVICE_PATH)
  Completable2 unregisterDevice();
}
