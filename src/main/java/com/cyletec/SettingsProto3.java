/*
 * Protocol-buffer style message whose dynamicMethod answers operation requests by ordinal. It
 * returns byte 1, message info, a new instance, a builder, the shared default instance or a lazily
 * created parser. The default instance is built and registered when the class loads.
 */
package com.cyletec;

public final class SettingsProto3 extends ProtoMessageBase2 {
	public static final int KIND_FIRST = 1;
	public static final int KIND_SECOND = 2;
	private static final SettingsProto3 DEFAULT_INSTANCE;
	private static volatile MarkerInterface11 PARSER;
	private int flags;
	private int count;
	private int mode;

	// Dispatches on the ordinal of the requested message operation.
	@Override
	public final Object dynamicMethod(MessageMethod2 method, ProtoMessageBase2 other) {
		switch (method.ordinal()) {
			case 0:
				return (byte) 1;
			case 2:
				return new MessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
			case 3:
				return new SettingsProto3();
			case 4:
				return new SettingsProto3Builder(DEFAULT_INSTANCE);
			case 5:
				return DEFAULT_INSTANCE;
			case 6:
				MarkerInterface11 parser = PARSER;
				// Double-checked locking: the volatile field lets readers see a fully built
				// parser, and the second read under the lock keeps two threads from each creating
				// one.
				if (parser == null) {
					synchronized (SettingsProto3.class) {
						parser = PARSER;
						if (parser == null) {
							parser = new CoreDelegate(DEFAULT_INSTANCE);
							PARSER = parser;
						}
					}
				}
				return parser;
			default:
				// Ordinal 1 and ordinals above 6 reach this throw, which raises a
				// NullPointerException.
				throw null;
		}
	}

	static {
		SettingsProto3 instance = new SettingsProto3();
		DEFAULT_INSTANCE = instance;
		ProtoMessageBase2.registerDefaultInstance(SettingsProto3.class, instance);
	}
}
