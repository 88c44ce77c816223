/*
 * Decodes an SVG document from a byte source, transparently unwrapping gzip data. It also compares
 * and hashes by the method reference it reports, so instances with equal references are equal.
 * decode uses a fresh parse state on each call and always closes the stream.
 */
package com.cyletec;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;
import androidx.room.util.DBUtil;

public final class SvgDecoder implements FunctionDelegateHolder {

  public static final SvgDecoder INSTANCE = new SvgDecoder();

  public final DecodeResult decode(ByteSource source) {
    InputStream inputStream = source.inputStream();
    SvgParseState parseState = new SvgParseState();

    parseState.document = null;
    parseState.currentElement = null;
    parseState.ignoring = false;
    parseState.inMetadata = false;
    parseState.metadataTag = null;
    parseState.metadataText = null;
    parseState.inStyle = false;
    parseState.styleText = null;
    if (!inputStream.markSupported()) {
      // Buffering adds mark support, which is needed to peek at the header and rewind.
      inputStream = new BufferedInputStream(inputStream);
    }
    try {
      inputStream.mark(3);
      // first two bytes read little-endian; 35615 is the gzip magic 0x1f 0x8b
      int read = inputStream.read() + (inputStream.read() << 8);
      inputStream.reset();
      if (read == 35615) {
        GZIPInputStream gzipInputStream = new GZIPInputStream(inputStream);
        inputStream = new BufferedInputStream(gzipInputStream);
      }
    } catch (IOException ignored) {
    }
    try {
      // The mark lets the parser rewind within the first 4096 bytes.
      inputStream.mark(4096);
      parseState.parse(inputStream);
    } finally {
      try {
        // The stream is closed even when parsing throws; errors on close are swallowed so they
        // cannot hide the parse error.
        inputStream.close();
      } catch (IOException ignored) {
      }
    }
    Value svgResult = parseState.document;
    return new DecodeResult(svgResult, 3);
  }

  @Override
  public final boolean equals(Object obj) {
    // Equality requires another SvgDecoder whose function delegate equals this one's, and hashCode
    // below uses the same delegate, keeping the two consistent.
    return (obj instanceof SvgDecoder) && (obj instanceof FunctionDelegateHolder) && getFunctionDelegate().equals(((FunctionDelegateHolder) obj).getFunctionDelegate());
  }

  @Override
  public final CallableDescriptor getFunctionDelegate() {
    return new MethodReference(1, DBUtil.class, "parseSvg", "parseSvg(Lokio/BufferedSource;)Lcoil3/svg/Svg;", 1);
  }

  @Override
  public final int hashCode() {
    return getFunctionDelegate().hashCode();
  }
}
