package com.cyletec.internal;

import com.cyletec.UserSettings;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import io.reactivex.rxjava3.core.Completable;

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
  Completable registerDevice(@Body UserSettings userSettings);

  /**
   * @return unregister device and settings related data
   */
  @DELETE(DEVICE_PATH)
  Completable unregisterDevice();
}
