package com.cyletec;

public final class JsonCodec {
    public static final JsonCodec INSTANCE = new JsonCodec();

    public final CodecConfig parserState;
    public final ErrorMapper3 valueAdapter;
    public final CompositeHandler bufferPool;

    public JsonCodec() {
        this.parserState = new CodecConfig(1);
        this.valueAdapter = ModuleDefaults.EMPTY;
        this.bufferPool = new CompositeHandler(12);
    }

    public final Object fromJson(StateHolder2 deserializer, String string) {
        deserializer.getClass();
        QrCode jsonDecoderForDeserialization = new QrCode(string);
        CodecConfig config = this.parserState;
        config.getClass();
        Object objP = new RequestConfig(this, JsonMode.OBJ, jsonDecoderForDeserialization, deserializer.getState()).decode(deserializer);
        if (jsonDecoderForDeserialization.nextToken() == 10) {
            return objP;
        }
        QrCode.fail(jsonDecoderForDeserialization, "Expected EOF after parsing, but had " + string.charAt(jsonDecoderForDeserialization.position - 1) + " instead", 0, 6);
        throw null;
    }

    public final String toJson(StateHolder2 serializer, Object obj) {
        serializer.getClass();

        AlertBuilder q = new AlertBuilder('\u0000', 6);
        CharBufferPool pool = CharBufferPool.INSTANCE;
        char[] pooled;
        synchronized (pool) {
            CharArrayStack arrays = pool.arrays;
            boolean empty = arrays.isEmpty();
            pooled = null;
            char[] last = (char[]) (empty ? null : arrays.removeLast());
            if (last != null) {
                pool.totalSize -= last.length;
                pooled = last;
            }
        }
        // Reuse a pooled buffer when one is available.
        q.buffer = pooled == null ? new char[128] : pooled;
        try {
            JsonMode output = JsonMode.OBJ;
            AnimationRunner[] animationRunnerArr = new AnimationRunner[((AbstractCollection2) JsonMode.getEntries()).count()];
            output.getClass();
            this.parserState.getClass();
            CharSink jsonEncoder = new CharSink(q, 1);
            new AnimationRunner(jsonEncoder, this, output, animationRunnerArr).encodeValue(serializer, obj);
            return q.toString();
        } finally {
            q.release();
        }
    }
}
