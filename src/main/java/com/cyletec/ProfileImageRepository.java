/*
 * Contract for reading and changing a user's profile image as RxJava work: setting it from a
 * bitmap or URI, uploading, removing, and a single read of the profile.
 */
package com.cyletec;

import android.graphics.Bitmap;
import android.net.Uri;

import com.cyletec.model.domain.account.UserProfile;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public interface ProfileImageRepository {

    Completable updateProfileImage(UserProfile profile, Bitmap resultImage);

    Completable removeProfileImage(UserProfile profile);

    Completable uploadProfileImage(Uri selectedImage);

    Completable saveProfileImageFromUri(UserProfile profile, Uri profileImageUri);

    Completable uploadBitmap(Bitmap image);

    Single<UserProfile> observeProfile();
}
