/*
 * Model loader strategy for media-store Uris whose kind chooses the behaviour. canHandle filters
 * by Uri, and buildLoadData then pairs an ObjectKey over the Uri with a fetcher, returning null
 * for the thumbnail kinds when size or options rule one out; the kind set in the constructor also
 * decides which Context is kept.
 */
package com.cyletec;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;

/**
 * Loads media store Uris: kind 0 for any media store Uri, kind 1 for image thumbnails,
 * kind 2 for video thumbnails.
 */
public final class MediaUriLoader implements Strategy {
  public final int kind;
  public final Context context;

  public MediaUriLoader(int kind, Context context) {
    this.kind = kind;
    // Kinds 1 and 2 keep the application context; kind 0 and any other value keep the context
    // exactly as passed, so a kind 3 loader acts like kind 2 but holds the caller's context.
    switch (kind) {
      case 1:
        this.context = context.getApplicationContext();
        return;
      case 2:
        this.context = context.getApplicationContext();
        return;
      default:
        this.context = context;
        return;
    }
  }

  @Override
  public final boolean canHandle(Object model) {
    switch (kind) {
      case 0:
        return MediaStoreUris.isMediaStoreUri((Uri) model);
      case 1:
        {
          Uri uri = (Uri) model;
          // The test looks at path segments, so kind 1 rejects any media-store Uri with a segment
          // equal to "video" and the default branch accepts only those.
          return MediaStoreUris.isMediaStoreUri(uri) && !uri.getPathSegments().contains("video");
        }
      default:
        {
          Uri uri = (Uri) model;
          return MediaStoreUris.isMediaStoreUri(uri) && uri.getPathSegments().contains("video");
        }
    }
  }

  @Override
  public final ModelLoadData buildLoadData(Object model, int width, int height, LoadOptions options) {
    int kind = this.kind;
    ModelLoadData loadData = null;
    Context context = this.context;
    switch (kind) {
      case 0:
        {
          Uri uri = (Uri) model;
          ObjectKey key = new ObjectKey(uri);
          LocalUriFetcher fetcher = new LocalUriFetcher(0, context, uri);
          return new ModelLoadData(key, fetcher);
        }
      case 1:
        {
          // Both thumbnail branches share the size gate: neither side may be Integer.MIN_VALUE and
          // they must fit 512 by 384, so a 600 by 300 request returns null.
          Uri uri = (Uri) model;
          // Thumbnails are only served for bounded sizes
          if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
            ObjectKey key = new ObjectKey(uri);
            ImageThumbQuery query = new ImageThumbQuery(context.getContentResolver(), 1);
            ByteArrayPool arrayPool = com.bumptech.glide.a.b(context).e;
            ArrayList parsers = com.bumptech.glide.a.b(context).d.o();
            ContentResolver contentResolver = context.getContentResolver();
            // Both thumbnail branches build the same opener and fetcher chain and differ only in
            // the query type, image or video.
            ThumbnailOpener opener = new ThumbnailOpener(parsers, query, arrayPool, contentResolver, 2, false);
            ThumbnailFetcher fetcher = new ThumbnailFetcher(1, uri, opener);
            loadData = new ModelLoadData(key, fetcher);
          }
          return loadData;
        }
      default:
        {
          Uri uri = (Uri) model;
          if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
            Long frameTime = (Long) options.get(VideoFrameOptions.frameTime);
            // The frame-time option must be present and equal -1; a missing option or any other
            // frame time leaves loadData null even for a small size.
            if (frameTime != null && frameTime.longValue() == -1L) {
              ObjectKey key = new ObjectKey(uri);
              VideoThumbQuery query = new VideoThumbQuery(context.getContentResolver(), 1);
              ByteArrayPool arrayPool = com.bumptech.glide.a.b(context).e;
              ArrayList parsers = com.bumptech.glide.a.b(context).d.o();
              ContentResolver contentResolver = context.getContentResolver();
              ThumbnailOpener opener = new ThumbnailOpener(parsers, query, arrayPool, contentResolver, 2, false);
              ThumbnailFetcher fetcher = new ThumbnailFetcher(1, uri, opener);
              loadData = new ModelLoadData(key, fetcher);
            }
          }
          return loadData;
        }
    }
  }
}
