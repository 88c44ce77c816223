package com.cyletec;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/* Utility class for retrieving resources from the classpath and the jar
   file. A resource file is just a file on the classpath (from the file
   system or the jar file). This class makes it the users responsibility to
   close the stream if everything is ok. */
public final class ResourceStreams {
  public static InputStream openResource (String name) {
    try {
      name.getClass ();  // Implicit null check.
      ClassLoader classLoader
          = ResourceStreams.class.getClassLoader ();
      // A null loader means this class came from the bootstrap loader, so the system loader is
      // asked instead.
      if (classLoader == null) {
        return ClassLoader.getSystemResourceAsStream (name);
      } else {
        URL url = classLoader.getResource (name);
        if (url == null) {
          // Returns null rather than throwing when the resource is absent; the system-loader
          // branch also returns null.
          return null;
        } else {
          URLConnection conn = url.openConnection ();
          // Each call opens its own connection instead of sharing a cached one.
          conn.setUseCaches (false);
          return conn.getInputStream ();
        }
      }
    } catch (Throwable thrown) {
      // Checked exceptions such as IOException escape undeclared, so a caller cannot catch them by
      // their own type.
      throw sneakyThrow (thrown);
    }
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow (Throwable thrown) throws T {
    throw (T) thrown;
  }
}
