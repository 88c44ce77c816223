/*
 * Handles an object against a target file with a fallback handler and returns a boolean result.
 */
package com.cyletec;

import java.io.File;

public interface FileHandler {
    boolean handle(Object objectBeingSerialized, File targetFile, FallbackFileHandler fallbackFileHandler);
}
