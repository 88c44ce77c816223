package com.cyletec.internal;

import com.cyletec.ApiResponse;
import com.cyletec.model.domain.journey.JourneyBookmark;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/** API communicating with the journey bookmark service */
public interface JourneyBookmarkApi {
  /**
   * Listing and fetching one bookmark use the v2 paths, adding and deleting use v1. Both paths end
   * in a slash so the id placeholder appends directly.
   */
  String VERSION_1 = "v1";
  String BOOKMARKS_PATH_V1 = VERSION_1 + "/journey-bookmarks/";
  String VERSION_2 = "v2";
  String BOOKMARKS_PATH_V2 = VERSION_2 + "/journey-bookmarks/";
  String BOOKMARK_ID_KEY = "bookmarkId";
  String BOOKMARK_ID_PLACEHOLDER = "{" + BOOKMARK_ID_KEY + "}";

  /** Lists all bookmarks. */
  @Headers("cache-control: no-cache, no-store")
  @GET(BOOKMARKS_PATH_V2)
  Single<Response<ApiResponse<List<JourneyBookmark>>>> listBookmarks();

  /** Adds a bookmark. */
  @POST(BOOKMARKS_PATH_V1)
  Single<ApiResponse<JourneyBookmark>> addBookmark(@Body JourneyBookmark request);

  /** Removes the bookmark with the specified {@code bookmarkId}. */
  @DELETE(BOOKMARKS_PATH_V1 + BOOKMARK_ID_PLACEHOLDER)
  Completable deleteBookmark(@Path(BOOKMARK_ID_KEY) String bookmarkId);

  /** Get details of the bookmarked journey with {@code bookmarkId}. */
  @GET(BOOKMARKS_PATH_V2 + BOOKMARK_ID_PLACEHOLDER)
  Single<ApiResponse<JourneyBookmark>> getBookmark(@Path(BOOKMARK_ID_KEY) String bookmarkId);
}
