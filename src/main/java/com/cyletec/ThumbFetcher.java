/*
 * Loads local image data in one of two ways, chosen by kind. Kind 0 decodes a File model with a
 * ThumbnailDecoder. Any other kind treats the model as a Uri, looks up a file path for it, opens
 * that file, and wraps the stream with an orientation read from the Uri. The loaded object is kept
 * in data so cleanup can release or close it.
 */
package com.cyletec;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;

public final class ThumbFetcher implements DataFetcher {
  public Object data;
  public final int kind;
  /**
   * Its type must match kind: a File for kind 0 and a Uri otherwise. opener likewise must be a
   * ThumbnailDecoder or a CosDoorStrategy2, or the casts throw ClassCastException.
   */
  public final Comparable model;
  public final Object opener;

  public ThumbFetcher(int kind, Comparable model, Object opener) {
    this.kind = kind;
    this.model = model;
    this.opener = opener;
  }

  @Override
  public final Class getDataClass() {
    switch (this.kind) {
      case 0:
        return ((ThumbnailDecoder) this.opener).getResourceClass();
      default:
        return InputStream.class;
    }
  }

  @Override
  public final void cleanup() {
    // Failures while releasing or closing are swallowed so cleanup itself does not throw, and
    // nothing happens when no data was loaded.
    switch (this.kind) {
      case 0:
        Object obj = this.data;
        if (obj == null) {
          return;
        }
        try {
          ((ThumbnailDecoder) this.opener).release(obj);
        } catch (IOException e) {
        }
        break;
      default:
        InputStream inputStream = (InputStream) this.data;
        if (inputStream != null) {
          try {
            inputStream.close();
          } catch (IOException e2) {
          }
        }
        break;
    }
  }

  @Override
  public final void cancel() {
    switch (this.kind) {
    }
  }

  @Override
  public final void loadData(
      Priority priority, DataCallback dataCallback) {
    switch (this.kind) {
      case 0:
        try {
          Object obj = ((ThumbnailDecoder) this.opener).decode((File) this.model);
          this.data = obj;
          dataCallback.onDataReady(obj);
          return;
        } catch (FileNotFoundException e) {
          dataCallback.onLoadFailed(e);
          return;
        }
      default:
        try {
          // A missing path, an empty file or a failed query makes openStream return null, which is
          // still reported through onDataReady.
          this.data = this.openStream();
          dataCallback.onDataReady(this.data);
          return;
        } catch (FileNotFoundException e2) {
          dataCallback.onLoadFailed(e2);
          return;
        }
    }
  }

  @Override
  public final DataSource getDataSource() {
    switch (this.kind) {
      case 0:
        return DataSource.LOCAL;
      default:
        return DataSource.LOCAL;
    }
  }

  public InputStream openStream() throws FileNotFoundException {
    CosDoorStrategy2 cosDoorStrategy2 = (CosDoorStrategy2) this.opener;
    ContentResolver contentResolver = (ContentResolver) cosDoorStrategy2.resolver;
    Uri uri = (Uri) this.model;
    String str;
    Cursor cursor = null;
    try {
      cursor = ((DocumentQuery) cosDoorStrategy2.query).query(uri);
      // The path is taken from the first column of the first row; a null cursor or no row leaves
      // it null.
      if (cursor != null && cursor.moveToFirst()) {
        str = cursor.getString(0);
      } else {
        str = null;
      }
    } catch (SecurityException e) {
      if (Log.isLoggable("ThumbStreamOpener", 3)) {
        Objects.toString(uri);
      }
      // A SecurityException from the query is treated like a missing path rather than propagated.
      str = null;
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    InputStream inputStream2 = null;
    if (!TextUtils.isEmpty(str)) {
      File file = new File(str);
      // Only an existing, non-empty file is opened; otherwise the stream stays null.
      if (file.exists() && 0 < file.length()) {
        Uri fromFile = Uri.fromFile(file);
        try {
          inputStream2 = contentResolver.openInputStream(fromFile);
        } catch (NullPointerException e) {
          // A NullPointerException from the resolver is rethrown as FileNotFoundException with the
          // original as cause, which is the type loadData catches.
          throw ((FileNotFoundException)
              new FileNotFoundException(
                      "NPE opening uri: " + uri + " -> " + fromFile)
                  .initCause(e));
        }
      }
    }
    // -1 means no orientation; a failure while reading it keeps -1, and the plain stream is
    // returned.
    int i = -1;
    if (inputStream2 != null) {
      InputStream openInputStream = null;
      try {
        // Orientation is read from a second stream on the original Uri, not from the file stream,
        // and that second stream is closed in finally.
        openInputStream = contentResolver.openInputStream(uri);
        i =
            ExifOrientationKt.getOrientation(
                (ArrayList) cosDoorStrategy2.orientationTags,
                openInputStream,
                (EventPayload) cosDoorStrategy2.payload);
      } catch (IOException | NullPointerException e3) {
        if (Log.isLoggable("ThumbStreamOpener", 3)) {
          Objects.toString(uri);
        }
      } finally {
        if (openInputStream != null) {
          try {
            openInputStream.close();
          } catch (IOException e4) {
          }
        }
      }
    }
    return i != -1 ? new OrientedStream(inputStream2, i) : inputStream2;
  }
}
