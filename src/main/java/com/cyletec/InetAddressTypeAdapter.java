/*
 * JSON adapter that maps an InetAddress to its host-address string and back; JSON null and a null
 * value both stay null.
 */
package com.cyletec;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class InetAddressTypeAdapter extends JsonAdapter2 {
	@Override
	public final Object read(JsonReader2 reader) throws UnknownHostException {
		if (reader.peek() == JsonToken2.NULL) {
			reader.nextNull();
			return null;
		}
		// getByName resolves host names through a lookup and throws UnknownHostException when that
		// lookup fails.
		return InetAddress.getByName(reader.nextString());
	}

	@Override
	public final void write(JsonWriter2 writer, Object value) throws IOException {
		InetAddress source = (InetAddress) value;
		writer.value(source == null ? null : source.getHostAddress());
	}
}
