/*
 * Add and remove registration for listeners of picture-in-picture mode changes.
 */
package com.cyletec;

public interface PictureInPictureHost {
   void addOnPictureInPictureModeChangedListener(ValueConsumer listener);

   void removeOnPictureInPictureModeChangedListener(ValueConsumer listener);
}
