/*
 * Wraps a URL string as an annotation with value equality, so two annotations with the same URL
 * are equal and share a hash.
 */
package com.cyletec;

/**
 * Annotation carrying a URL.
 */
public final class UrlAnnotation implements StringAnnotation {
    public final String url;

    public UrlAnnotation(String url) {
        this.url = url;
    }


    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UrlAnnotation) {
                UrlAnnotation item = (UrlAnnotation) other;
                // The URL is compared with equals, so a null URL throws here when compared with a
                // different instance.
                if (this.url.equals(item.url)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {

            return true;
        }
    }

    public int hashCode() {
        // The hash is the URL's own hash, consistent with equals.
        return this.url.hashCode();
    }

    public String toString() {
        return "UrlAnnotation(url=" + this.url + ')';
    }
}
