/*
 * Static helpers that build platform builders, a Font.Builder seeded from an existing Font and a
 * ContentInfo.Builder from clip data and a source, and that merge two coroutine contexts.
 */
package com.cyletec;

import android.content.ClipData;
import android.graphics.fonts.Font;
import android.view.ContentInfo;

public abstract class BuilderFactory {
   public static Font.Builder newFontBuilder(Font font) {
      return new Font.Builder(font);
   }

   public static ContentInfo.Builder newContentInfoBuilder(
         ClipData clip, int source) {
      return new ContentInfo.Builder(clip, source);
   }

   /** The context holding both elements (the second's keys win), as `first + second`. */
   public static kotlin.coroutines.CoroutineContext combine(kotlin.coroutines.CoroutineContext first, kotlin.coroutines.CoroutineContext second) {
      return first.plus(second);
   }
}
