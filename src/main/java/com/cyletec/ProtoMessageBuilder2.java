/*
 * Builds ProtoMessage17 values. create sets defaults, the mergeFrom overloads copy in only the
 * fields marked present in another message, and buildPartial copies the builder's state into a new
 * message. The builder's bitField both tracks which fields are set and marks whether each of the
 * three lists is a mutable copy the builder owns. buildPartial freezes owned lists and clears
 * those marks, so a later append copies the list first. build adds an initialization check, and
 * clone round-trips through buildPartial.
 */
package com.cyletec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProtoMessageBuilder2 extends AbstractMessageBuilder {
	/**
	 * Bits 1 mode, 2 level, 8 primary, 16 index, 32 secondary and 64 offset mark set fields. Bits
	 * 4, 128 and 256 mark entries, tags and labels as mutable copies owned by this builder.
	 */
	public int bitField;
	public int mode;
	public List entries;
	public int level;
	public RouteInfo primary;
	public int index;
	public RouteInfo secondary;
	public int offset;
	public List tags;
	public List labels;

	/**
	 * mode starts at 6, and each list starts as the shared immutable empty list. buildPartial
	 * copies these defaults even when no bit is set.
	 */
	public static ProtoMessageBuilder2 create() {
		ProtoMessageBuilder2 builder = new ProtoMessageBuilder2();
		builder.mode = 6;
		builder.entries = Collections.EMPTY_LIST;
        // Both RouteInfo fields start as the same default instance. mergeFrom replaces that
        // instance rather than merging into it.
        RouteInfo routeInfo = RouteInfo.defaultInstance;
		builder.primary = routeInfo;
		builder.secondary = routeInfo;
		builder.tags = Collections.EMPTY_LIST;
		builder.labels = Collections.EMPTY_LIST;
		return builder;
	}

	@Override
	public final MessageLite build() {
		ProtoMessage17 message = buildPartial();
		if (!message.isInitialized()) {
			throw new NotInitializedException((byte) 0, 17);
		}
		return message;
	}

	@Override
	public final Object clone() {
		// buildPartial freezes owned lists, and the new builder adopts the snapshot's lists when
		// its own are empty. Both builders then share those lists until one of them appends and
		// copies.
		ProtoMessageBuilder2 builder = create();
		builder.mergeFrom(buildPartial());
		return builder;
	}

	@Override
	public final BaseMessage mergeFrom(CodedReader reader, ExtensionRegistry registry) throws InvalidProtocolBufferException {
		// If parsing fails partway, the unfinished message from the exception is still merged in
		// the finally block before the exception propagates, so fields read before the error are
		// kept.
		ProtoMessage17 message = null;
		try {
			try {
				message = new ProtoMessage17(reader, registry);
			} catch (InvalidProtocolBufferException e) {
				message = (ProtoMessage17) e.unfinishedMessage;
				throw e;
			}
		} finally {
			if (message != null) {
				mergeFrom(message);
			}
		}
		return this;
	}

	@Override
	public final BaseMessage mergeFrom(AbstractMessage other) {
		// A non-ProtoMessage17 argument makes the cast throw ClassCastException.
		mergeFrom((ProtoMessage17) other);
		return this;
	}

	public final ProtoMessage17 buildPartial() {
		ProtoMessage17 result = new ProtoMessage17(this);
		// Maps builder presence bits to message bits, which have no list flags. For example,
		// builder 1|8|32 = 41 becomes message 1|4|16 = 21.
		int from = this.bitField;
		int to = 0;
		if ((from & 1) == 1) {
			to = 1;
		}
		result.mode = this.mode;
		if ((from & 2) == 2) {
			to |= 2;
		}
		result.level = this.level;
		if ((from & 4) == 4) {
			// Freezes the list handed to the message and drops the owned mark, so a later append
			// in mergeFrom copies the list instead of changing the built message.
			this.entries = Collections.unmodifiableList(this.entries);
			this.bitField &= -5;
		}
		result.entries = this.entries;
		if ((from & 8) == 8) {
			to |= 4;
		}
		result.primary = this.primary;
		if ((from & 16) == 16) {
			to |= 8;
		}
		result.index = this.index;
		if ((from & 32) == 32) {
			to |= 16;
		}
		result.secondary = this.secondary;
		if ((from & 64) == 64) {
			to |= 32;
		}
		result.offset = this.offset;
		if ((this.bitField & 128) == 128) {
			this.tags = Collections.unmodifiableList(this.tags);
			this.bitField &= -129;
		}
		result.tags = this.tags;
		if ((this.bitField & 256) == 256) {
			this.labels = Collections.unmodifiableList(this.labels);
			this.bitField &= -257;
		}
		result.labels = this.labels;
		result.bitField = to;
		return result;
	}

	/**
	 * Merging the default instance does nothing. Scalars are overwritten only when set in other,
	 * and lists are appended. primary and secondary are merged into an existing set, non-default
	 * value; otherwise they are replaced.
	 */
	public final void mergeFrom(ProtoMessage17 other) {
		if (other == ProtoMessage17.defaultInstance) {
			return;
		}
		int i = other.bitField;
		if ((i & 1) == 1) {
			int mode = other.mode;
			this.bitField |= 1;
			this.mode = mode;
		}
		if ((i & 2) == 2) {
			int level = other.level;
			this.bitField |= 2;
			this.level = level;
		}
		if (!other.entries.isEmpty()) {
			// An empty builder list adopts other's list without copying and clears the owned bit,
			// so the next append copies it first.
			if (this.entries.isEmpty()) {
				this.entries = other.entries;
				this.bitField &= -5;
			} else {
				// Copies into an ArrayList once and marks it owned; later merges append to that
				// copy directly.
				if ((this.bitField & 4) != 4) {
					this.entries = new ArrayList(this.entries);
					this.bitField |= 4;
				}
				this.entries.addAll(other.entries);
			}
		}
		if ((i & 4) == 4) {
			RouteInfo primary = other.primary;
			// Example: if this builder has primary set to a non-default A and other carries B, the
			// result is A rebuilt with B merged in. With bit 8 unset, B is taken as is.
			if ((this.bitField & 8) == 8) {
				RouteInfo existing = this.primary;
                RouteInfo defaultInstance = RouteInfo.defaultInstance;
				if (existing != defaultInstance) {
					MessageBuilder4 subBuilder = RouteInfo.newBuilder(existing);
					subBuilder.mergeFrom(primary);
					primary = subBuilder.buildPartial();
				}
			}
			this.primary = primary;
			this.bitField |= 8;
		}
		if ((i & 8) == 8) {
			int index = other.index;
			this.bitField |= 16;
			this.index = index;
		}
		if ((i & 16) == 16) {
			RouteInfo secondary = other.secondary;
			if ((this.bitField & 32) == 32) {
				RouteInfo existing = this.secondary;
                RouteInfo defaultInstance = RouteInfo.defaultInstance;
				if (existing != defaultInstance) {
					MessageBuilder4 subBuilder = RouteInfo.newBuilder(existing);
					subBuilder.mergeFrom(secondary);
					secondary = subBuilder.buildPartial();
				}
			}
			this.secondary = secondary;
			this.bitField |= 32;
		}
		if ((i & 32) == 32) {
			int offset = other.offset;
			this.bitField |= 64;
			this.offset = offset;
		}
		if (!other.tags.isEmpty()) {
			if (this.tags.isEmpty()) {
				this.tags = other.tags;
				this.bitField &= -129;
			} else {
				if ((this.bitField & 128) != 128) {
					this.tags = new ArrayList(this.tags);
					this.bitField |= 128;
				}
				this.tags.addAll(other.tags);
			}
		}
		if (!other.labels.isEmpty()) {
			if (this.labels.isEmpty()) {
				this.labels = other.labels;
				this.bitField &= -257;
			} else {
				if ((this.bitField & 256) != 256) {
					this.labels = new ArrayList(this.labels);
					this.bitField |= 256;
				}
				this.labels.addAll(other.labels);
			}
		}
		// Extensions and unknown fields merge after the declared fields. other's unknown fields
		// are appended after this builder's.
		mergeExtensions(other);
		this.unknownFields = this.unknownFields.concat(other.unknownFields);
	}
}
