/*
 * Mutable holder around a MediaCodec.CryptoInfo that adds up a clear-byte count for one subsample
 * and drops its references when cleared.
 */
package com.cyletec;

import android.media.MediaCodec;

import java.util.Iterator;

public final class CryptoInfoHolder {
    public static CryptoInfoHolder INSTANCE;
    public int firstValue;
    public int secondValue;
    public int thirdValue;
    public int fourthValue;
    public Object clearBytes;
    public Object cryptoInfo;
    public Object firstRef;
    public Object secondRef;
    public Object thirdRef;
    public Object fourthRef;

    /**
     * When both arguments are given, a non-empty f collection on the manager ends in an exception
     * from StringUtils.classCastOnNext before anything is cleared; otherwise cryptoInfo and
     * fourthRef are reset to null.
     */
    public void clearState(MapAnnotation mapAnnotation, PoiAnnotationManager poiAnnotationManager) {
        if (mapAnnotation != null && poiAnnotationManager != null) {
            Iterator iterator = poiAnnotationManager.f.iterator();
            if (iterator.hasNext()) {
                throw StringUtils.classCastOnNext(iterator);
            }
        }
        this.cryptoInfo = null;
        this.fourthRef = null;
    }

    /**
     * Adds i to the single clear-data count and ignores zero; for example, calls with 3 and then 4
     * leave numBytesOfClearData[0] at 7.
     */
    public void addClearBytes(int i) {
        if (i == 0) {
            return;
        }
        // On first use, the one-element array is created and attached to the CryptoInfo, so
        // cryptoInfo must already be set at that point.
        if (((int[]) this.clearBytes) == null) {
            int[] bytes = new int[1];
            this.clearBytes = bytes;
            ((MediaCodec.CryptoInfo) this.cryptoInfo).numBytesOfClearData = bytes;
        }
        ((int[]) this.clearBytes)[0] = i + ((int[]) this.clearBytes)[0];
    }
}
