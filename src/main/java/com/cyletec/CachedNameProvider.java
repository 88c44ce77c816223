/*
 * A ViewFinder whose getName returns the string that source.describe() produced once in the
 * constructor, without calling describe again.
 */
package com.cyletec;

public final class CachedNameProvider extends ViewFinder {
    public final ConcatenatedText source;
    public final String cachedName;

    public CachedNameProvider(ConcatenatedText concatenatedText) {
        this.source = concatenatedText;
        this.cachedName = concatenatedText.describe();
    }

    @Override // com.cyletec.ViewFinder
    public final String getName() {
        return this.cachedName;
    }
}
