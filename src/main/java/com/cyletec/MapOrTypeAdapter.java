/*
 * Adapter with two modes, picked by kind. Kind 0 comes from the first constructor and reads and
 * writes maps: source and delegate are adapters whose own delegate fields read keys and values,
 * and type supplies the empty map to fill. Kind 1 comes from the second constructor and wraps a
 * declared adapter. On write it may switch to the adapter the stored JsonMapper2 gives for the
 * value's runtime class.
 */
package com.cyletec;

import com.google.gson.JsonPrimitive;
import com.google.gson.internal.bind.MapTypeAdapterFactory;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MapOrTypeAdapter extends JsonAdapter2 {
    /**
     * 0 selects map handling; read and write send every other value, here only 1, to the wrapper
     * branch.
     */
    public final int kind;
    public final Object source;
    public final JsonAdapter2 delegate;
    public final Object type;

    public MapOrTypeAdapter(MapTypeAdapterFactory factory, MapOrTypeAdapter other, MapOrTypeAdapter delegate, ValueProvider3 constructor) {
        this.kind = 0;
        this.source = other;
        this.delegate = delegate;
        this.type = constructor;
    }

    public MapOrTypeAdapter(JsonMapper2 gson, JsonAdapter2 adapter, Type type) {
        this.kind = 1;
        this.source = gson;
        this.delegate = adapter;
        this.type = type;
    }

    @Override // com.cyletec.JsonAdapter2
    public final Object read(JsonReader2 reader) throws IOException {
        switch (this.kind) {
            case 0:
                JsonToken2 peek = reader.peekToken();
                Object obj = null;
                // A JSON null yields a null map, not an empty one.
                if (peek == JsonToken2.NULL) {
                    reader.consumeNull();
                } else {
                    Map map = (Map) ((ValueProvider3) this.type).provide();
                    // Array form: each entry is a nested two-element array read as key, then
                    // value. For example, [[1,"a"],[2,"b"]] fills the map with 1 to a and 2 to b.
                    if (peek == JsonToken2.BEGIN_ARRAY) {
                        reader.openArray();
                        while (reader.hasNext()) {
                            reader.openArray();
                            Object read = ((MapOrTypeAdapter) this.source).delegate.read(reader);
                            Object obj2 = ((MapOrTypeAdapter) this.delegate).delegate.read(reader);
                            // A non-null return from put means the key came earlier. That entry is
                            // rejected with the key in the message.
                            if (map.put(read, obj2) != null) {
                                throw new JsonSyntaxError(StringConcat.prepend(read, "duplicate key: "));
                            }
                            reader.closeArray();
                        }
                        reader.closeArray();
                    } else {
                        reader.openObject();
                        while (reader.hasNext()) {
                            MultiFunctionHandler.sharedInstance.getClass();
                            // For a tree-backed reader, the next object entry is expanded before
                            // the key adapter reads. The entry's value is pushed, then its key
                            // wrapped as a JsonPrimitive.
                            if (reader instanceof JsonTreeReader) {
                                JsonTreeReader jsonTreeReader = (JsonTreeReader) reader;
                                jsonTreeReader.setPeekedToken(JsonToken2.NAME);
                                Map.Entry entry = (Map.Entry) ((Iterator) jsonTreeReader.stackIterator()).next();
                                jsonTreeReader.pushValue(entry.getValue());
                                jsonTreeReader.pushValue(new JsonPrimitive((String) entry.getKey()));
                            } else {
                                // For a streaming reader, the pending token state is filled if
                                // still 0. Then 12 becomes 8, 13 becomes 9 and 14 becomes 10
                                // before the key adapter reads. Any other state fails with an
                                // error naming "a name".
                                int i3 = reader.tokenState;
                                if (i3 == 0) {
                                    i3 = reader.fillToken();
                                }
                                if (i3 == 13) {
                                    reader.tokenState = 9;
                                } else if (i3 == 12) {
                                    reader.tokenState = 8;
                                } else if (i3 == 14) {
                                    reader.tokenState = 10;
                                } else {
                                    throw reader.unexpected("a name");
                                }
                            }
                            Object read2 = ((MapOrTypeAdapter) this.source).delegate.read(reader);
                            Object obj3 = ((MapOrTypeAdapter) this.delegate).delegate.read(reader);
                            // Same duplicate-key rule as the array form.
                            if (map.put(read2, obj3) == null) {
                            } else {
                                throw new JsonSyntaxError(StringConcat.prepend(read2, "duplicate key: "));
                            }
                        }
                        reader.closeObject();
                    }
                    obj = map;
                }
                return obj;
            default:
                return this.delegate.read(reader);
        }
    }

    @Override // com.cyletec.JsonAdapter2
    public final void write(JsonWriter2 writer, Object value) throws IOException {
        switch (this.kind) {
            case 0:
                Map map = (Map) value;
                MapOrTypeAdapter adapter = (MapOrTypeAdapter) this.delegate;
                // A null map writes JSON null. Otherwise the output is always an object, never the
                // array form accepted on read.
                if (map == null) {
                    writer.writeNull();
                } else {
                    writer.openObject();
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        // Keys become names through String.valueOf, so key 5 is written as "5" and
                        // a null key as "null".
                        writer.writeName(String.valueOf(entry.getKey()));
                        adapter.write(writer, entry.getValue());
                    }
                    writer.closeObject();
                }
                return;
            default:
                Type type = (Type) this.type;
                Type type2 = type;
                // The runtime class is used only when the value is non-null and the declared type
                // is a Class or TypeVariable. Other declared types keep the declared adapter.
                if (value != null && (type2 instanceof Class ? true : type2 instanceof TypeVariable)) {
                    type2 = value.getClass();
                }
                Object obj = this.source;
                JsonAdapter2 adapter2 = this.delegate;
                // This is a reference check, so a value whose class is the declared Class keeps
                // the declared adapter. Example: declared Object, value Integer, gives
                // Integer.class, and the mapper's Integer adapter replaces the declared one unless
                // it is a ReflectiveAdapter.
                if (type2 != type) {
                    JsonAdapter2 adapter3 = ((JsonMapper2) obj).getAdapter(TypeKey.get(type2));
                    if (!(adapter3 instanceof ReflectiveAdapter)) {
                        adapter2 = adapter3;
                    } else {
                        // Unwrap delegating adapters to find the declared one
                        JsonAdapter2 jsonAdapter = adapter2;
                        while (true) {
                            boolean z = jsonAdapter instanceof DelegatingAdapter;
                            if (!z) {
                                break;
                            }
                            JsonAdapter2 unwrap = ((DelegatingAdapter) jsonAdapter).unwrap();
                            // Stops when unwrap returns the same adapter, so a self-returning
                            // wrapper cannot loop forever.
                            if (unwrap == jsonAdapter) {
                                break;
                            } else {
                                jsonAdapter = unwrap;
                            }
                        }
                        // A reflective runtime adapter is taken only when the unwrapped declared
                        // adapter is reflective too. A non-reflective declared adapter wins over
                        // reflection.
                        if (jsonAdapter instanceof ReflectiveAdapter) {
                            adapter2 = adapter3;
                        }
                    }
                }
                adapter2.write(writer, value);
                return;
        }
    }
}
