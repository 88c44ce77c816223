/*
 * A message type that registers one shared default instance at class load. dynamicMethod answers
 * requests by method ordinal. Depending on the ordinal it returns the byte 1, message info built
 * from DEFAULT_INSTANCE, a new empty message, a builder, the default instance itself, or a parser
 * that is created lazily.
 */
package com.cyletec;

public final class ProtoMessage8 extends ProtoMessageBase {
	public static final int STATUS_FIELD_NUMBER = 1;
	public static final int CONFIG_FIELD_NUMBER = 2;
	private static volatile MessageParser PARSER;
	private static final ProtoMessage8 DEFAULT_INSTANCE;
	// Field names are resolved reflectively through the message info.
	private int zzc;
	private int zzd;
	private SettingsProto3 zze;

	static {
		ProtoMessage8 defaultInstance = new ProtoMessage8();
		DEFAULT_INSTANCE = defaultInstance;
		ProtoMessageBase.registerDefaultInstance(ProtoMessage8.class, defaultInstance);
	}

	@Override
	public final Object dynamicMethod(MessageMethod2 messageMethod, ProtoMessageBase protoMessageBase) {
		MessageParser messageParser;
		switch (messageMethod.ordinal()) {
			case 0:
				return (byte) 1;
			case 2:
				Object[] objects = {"", "", NetworkStateListener.verifier(), ""};
				return new MessageInfoData(DEFAULT_INSTANCE, "", objects);
			case 3:
				return new ProtoMessage8();
			case 4:
				return new ProtoMessage8Builder(DEFAULT_INSTANCE);
			case 5:
				return DEFAULT_INSTANCE;
			case 6:
				// The parser is created once, using double-checked locking on the class. Because
				// PARSER is volatile, a thread that skips the lock still sees a fully built
				// parser.
				MessageParser cached = PARSER;
				if (cached == null) {
					synchronized (ProtoMessage8.class) {
						messageParser = PARSER;
						if (messageParser == null) {
							messageParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
							PARSER = messageParser;
						}
					}
					return messageParser;
				}
				return cached;
			default:
				throw null;
		}
	}
}
