/*
 * Holds a protocol buffer lite message with sixteen numbered fields: thirteen repeated lists of
 * strings, ints, floats and nested Item messages, and three singular fields (title, enabled,
 * prefix) whose presence is tracked by bits in bitField0. writeTo emits the fields in ascending
 * field number followed by any unknown fields, and getSerializedSize computes and caches the byte
 * count of that same output. dynamicMethod serves the runtime's requests by ordinal: merging
 * through a visitor, reading fields from a CodedInputStream, freezing the lists, creating
 * instances and builders, and supplying a lazily built parser. Every list starts as a shared
 * immutable empty list and is copied into a mutable one before its first add during parsing.
 */
package app.comeback;

import com.google.protobuf.AbstractProtobufList;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.FloatArrayList;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.IntArrayList;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;

import java.io.IOException;

public final class Labels extends GeneratedMessageLite<Labels, Labels.Builder>
		implements MessageLiteOrBuilder {
	/**
	 * Built once in the static block and then frozen; it is returned by several dynamicMethod
	 * branches and is the prototype every Builder starts from.
	 */
	public static final Labels DEFAULT_INSTANCE;
	/**
	 * Presence bits for the singular fields: 1 for title, 2 for enabled and 4 for prefix; they are
	 * set by parsing or merging and tested before writing, sizing or merging those fields.
	 */
	public int bitField0;
	public Internal.ProtobufList<String> names;
	public Internal.ProtobufList<String> aliases;
	public Internal.ProtobufList<String> tags;
	public Internal.ProtobufList<String> categories;
	public Internal.ProtobufList<String> groups;
	public Internal.ProtobufList<String> ids;
	/**
	 * Code reads this list by casting it to IntArrayList, as it does for ranges, so any list
	 * stored here must be an IntArrayList.
	 */
	public Internal.IntList codes;
	public String title;
	public boolean enabled;
	public Internal.ProtobufList<String> values;
	public Internal.ProtobufList<Item> items;
	public String prefix;
	public Internal.IntList ranges;
	public Internal.ProtobufList<String> descriptions;
	/**
	 * Always read through a cast to FloatArrayList, so any list stored here must be one.
	 */
	public Internal.FloatList scores;
	public Internal.ProtobufList<String> extras;
	/**
	 * Created on first request in the parser branch; volatile so that the unlocked null test in
	 * the double-checked lock sees a fully built parser.
	 */
	public static volatile Parser<Labels> PARSER;

	/**
	 * The string and message lists all share one immutable empty list, so parsing must copy a list
	 * before adding to it; strings start as "" rather than null.
	 */
	public Labels() {
		ProtobufArrayList emptyList = ProtobufArrayList.EMPTY_LIST;
		this.names = emptyList;
		this.aliases = emptyList;
		this.tags = emptyList;
		this.categories = emptyList;
		this.groups = emptyList;
		this.ids = emptyList;
		this.codes = IntArrayList.EMPTY_LIST;
		this.title = "";
		this.values = emptyList;
		this.items = emptyList;
		this.prefix = "";
		this.ranges = IntArrayList.EMPTY_LIST;
		this.descriptions = emptyList;
		this.scores = FloatArrayList.EMPTY_LIST;
		this.extras = emptyList;
	}

	public static Labels.Builder newBuilder() {
		return DEFAULT_INSTANCE.b();
	}

	/**
	 * index must lie between 0 and getNameCount() - 1.
	 */
	public String getName(int index) {
		return this.names.get(index);
	}

	public int getNameCount() {
		return this.names.size();
	}

	public String getTitle() {
		return this.title;
	}

	public String getGroups(int index) {
		return this.groups.get(index);
	}

	public int getCode(int index) {
		return this.codes.getInt(index);
	}

	/**
	 * True only after a prefix arrived as field 12 or through a merge; the constructor's "" leaves
	 * bit 4 clear, so a default prefix is neither written nor counted in the size.
	 */
	public boolean hasPrefix() {
		return (this.bitField0 & 4) == 4;
	}

	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		// Fields go out in ascending field number, and each string list writes one tagged entry
		// per element.
		for(int i = 0; i < this.names.size(); ++i) {
			output.writeString( 1, this.names.get( i));
		}

		for(int i = 0; i < this.aliases.size(); ++i) {
			output.writeString( 2, this.aliases.get( i));
		}

		for(int i = 0; i < this.tags.size(); ++i) {
			output.writeString( 3, this.tags.get( i));
		}

		for(int i = 0; i < this.categories.size(); ++i) {
			output.writeString( 4, this.categories.get( i));
		}

		for(int i = 0; i < this.groups.size(); ++i) {
			output.writeString( 5, this.groups.get( i));
		}

		for(int i = 0; i < this.ids.size(); ++i) {
			output.writeString( 6, this.ids.get( i));
		}

		for(int i = 0; i < this.codes.size(); ++i) {
			output.T( 7, ((IntArrayList) this.codes).getInt( i));
		}

		// A singular field is written only when its presence bit is set, so a title of "" read
		// from input is written again while the constructor's default "" is not.
		if ((this.bitField0 & 1) == 1) {
			output.writeString( 8, this.title);
		}

		if ((this.bitField0 & 2) == 2) {
			output.writeBool( 9, this.enabled);
		}

		for(int i = 0; i < this.values.size(); ++i) {
			output.writeString( 10, this.values.get( i));
		}

		for(int i = 0; i < this.items.size(); ++i) {
			output.writeMessage( 11, this.items.get( i));
		}

		if ((this.bitField0 & 4) == 4) {
			output.writeString( 12, this.prefix);
		}

		for(int i = 0; i < this.ranges.size(); ++i) {
			output.T( 13, ((IntArrayList) this.ranges).getInt( i));
		}

		for(int i = 0; i < this.descriptions.size(); ++i) {
			output.writeString( 14, this.descriptions.get( i));
		}

		for(int i = 0; i < this.scores.size(); ++i) {
			output.writeFloat( 15, ((FloatArrayList) this.scores).getFloat( i));
		}

		for(int i = 0; i < this.extras.size(); ++i) {
			output.writeString( 16, this.extras.get( i));
		}

		// Unknown fields kept from parsing are written last, so a round trip preserves fields this
		// class does not name.
		this.unknownFields.writeTo( output);
	}

	@Override
	public int getSerializedSize() {
		int size;
		int dataSize;

		// -1 marks a size not yet computed; once stored, the cached value is returned as is on
		// later calls.
		size = this.memoizedSerializedSize;
		if (size != -1) {
			return size;
		}
		size = 0;
		dataSize = 0;
		for(int i = 0; i < this.names.size(); ++i) {
			dataSize += CodedOutputStream.computeStringSizeNoTag(
					this.names.get( i));
		}

		// Fields 1 to 15 have a one-byte tag, so each element adds 1 to its length-prefixed size;
		// two names "ab" and "c" give (1 + 2) + (1 + 1) + 2 * 1 = 7 bytes.
		size += dataSize + this.names.size() * 1;
		dataSize = 0;
		for(int i = 0; i < this.aliases.size(); ++i) {
			dataSize += CodedOutputStream.computeStringSizeNoTag(
					this.aliases.get( i));
		}

		size += dataSize + this.aliases.size() * 1;
		dataSize = 0;
		for(int i = 0; i < this.tags.size(); ++i) {
			dataSize += CodedOutputStream.computeStringSizeNoTag(
					this.tags.get( i));
		}

		size += dataSize + this.tags.size() * 1;
		dataSize = 0;
		for(int i = 0; i < this.categories.size(); ++i) {
			dataSize += CodedOutputStream.computeStringSizeNoTag(
					this.categories.get( i));
		}

		size += dataSize + this.categories.size() * 1;
		dataSize = 0;
		for(int i = 0; i < this.groups.size(); ++i) {
			dataSize += CodedOutputStream.computeStringSizeNoTag(
					this.groups.get( i));
		}

		size += dataSize + this.groups.size() * 1;
		dataSize = 0;
		for(int i = 0; i < this.ids.size(); ++i) {
			dataSize += CodedOutputStream.computeStringSizeNoTag( this.ids.get( i));
		}

		size += dataSize + this.ids.size() * 1;
		dataSize = 0;
		for(int i = 0; i < this.codes.size(); ++i) {
			dataSize += CodedOutputStream.p(((IntArrayList) this.codes).getInt( i));
		}

		size += dataSize + this.codes.size() * 1;
		if ((this.bitField0 & 1) == 1) {
			// computeStringSize counts the tag itself, unlike the NoTag sizes summed in the loops.
			size += CodedOutputStream.computeStringSize( 8, this.title);
		}

		if ((this.bitField0 & 2) == 2) {
			size += CodedOutputStream.computeBoolSize( 9, this.enabled);
		}

		dataSize = 0;
		for(int i = 0; i < this.values.size(); ++i) {
			dataSize += CodedOutputStream.computeStringSizeNoTag( this.values.get( i));
		}

		size += dataSize + this.values.size() * 1;
		// Each item's size from computeMessageSize covers its tag, its length prefix and its body.
		for(int i = 0; i < this.items.size(); ++i) {
			size += CodedOutputStream.computeMessageSize( 11, this.items.get( i));
		}

		if ((this.bitField0 & 4) == 4) {
			size += CodedOutputStream.computeStringSize( 12, this.prefix);
		}

		dataSize = 0;
		for(int i = 0; i < this.ranges.size(); ++i) {
			dataSize += CodedOutputStream.p(((IntArrayList) this.ranges).getInt( i));
		}

		size += dataSize + this.ranges.size() * 1;
		dataSize = 0;
		for(int i = 0; i < this.descriptions.size(); ++i) {
			dataSize += CodedOutputStream.computeStringSizeNoTag(
					this.descriptions.get( i));
		}

		size += dataSize + this.descriptions.size() * 1;
		// each float takes 4 bytes plus a 1-byte tag
		size += this.scores.size() * 4;
		size += this.scores.size() * 1;
		dataSize = 0;
		for(int i = 0; i < this.extras.size(); ++i) {
			dataSize += CodedOutputStream.computeStringSizeNoTag(
					this.extras.get( i));
		}

		// Field 16's tag is 16 * 8 + 2 = 130, above 127, so it takes two varint bytes per element
		// instead of one.
		size += dataSize + this.extras.size() * 2;
		size += this.unknownFields.getSerializedSize();
		// The stored total is the value later calls return.
		this.memoizedSerializedSize = size;
		return size;
	}

	@Override
	public final Object dynamicMethod(
			GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
		switch (methodToInvoke.ordinal()) {
		case 0:
			return DEFAULT_INSTANCE;
		case 1: {
			// merge the fields of another message through the visitor
			GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
			Labels other = (Labels) arg1;
			// Lists are combined by the visitor, while singular fields are passed with both
			// presence flags so the visitor can decide which side's value to keep.
			this.names = visitor.visitList( this.names, other.names);
			this.aliases = visitor.visitList( this.aliases, other.aliases);
			this.tags = visitor.visitList( this.tags, other.tags);
			this.categories = visitor.visitList( this.categories, other.categories);
			this.groups = visitor.visitList( this.groups, other.groups);
			this.ids = visitor.visitList( this.ids, other.ids);
			this.codes = visitor.visitIntList( this.codes, other.codes);
			this.title = visitor.visitString((this.bitField0 & 1) == 1, this.title,
					(other.bitField0 & 1) == 1, other.title);
			this.enabled = visitor.visitBoolean((this.bitField0 & 2) == 2, this.enabled,
					(other.bitField0 & 2) == 2, other.enabled);
			this.values = visitor.visitList( this.values, other.values);
			this.items = visitor.visitList( this.items, other.items);
			this.prefix = visitor.visitString(hasPrefix(), this.prefix,
					other.hasPrefix(), other.prefix);
			this.ranges = visitor.visitIntList( this.ranges, other.ranges);
			this.descriptions = visitor.visitList( this.descriptions, other.descriptions);
			this.scores = visitor.visitFloatList( this.scores, other.scores);
			this.extras = visitor.visitList( this.extras, other.extras);
			// Presence bits are combined only for the merge visitor; if this message has 1 (title)
			// and the other has 4 (prefix), the result is 5.
			if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
				this.bitField0 = other.bitField0 | this.bitField0;
			}

			return this;
		}
		case 2: {
			// read the fields from the stream until its end
			CodedInputStream input = (CodedInputStream) arg0;
			ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
			boolean done = false;
			while (!done) {
				try {
					// A tag is field number * 8 + wire type; 10 = 1 * 8 + 2 is a length-delimited
					// string for names.
					int tag = input.readTag();
					switch (tag) {
					// Tag 0 marks the end of the input and stops the loop.
					case 0:
						done = true;
						break;
					case 10: {
						String s = input.x();
						// The list may still be the shared immutable empty list or a frozen one,
						// so it is replaced by a mutable copy before the first add; later adds go
						// to that copy.
						if (!((AbstractProtobufList) this.names).isMutable) {
							this.names = GeneratedMessageLite.mutableCopy( this.names);
						}

						this.names.add( s);
						break;
					}
					case 18: {
						String s = input.x();
						if (!((AbstractProtobufList) this.aliases).isMutable) {
							this.aliases = GeneratedMessageLite.mutableCopy( this.aliases);
						}

						this.aliases.add( s);
						break;
					}
					case 26: {
						String s = input.x();
						if (!((AbstractProtobufList) this.tags).isMutable) {
							this.tags = GeneratedMessageLite.mutableCopy( this.tags);
						}

						this.tags.add( s);
						break;
					}
					case 34: {
						String s = input.x();
						if (!((AbstractProtobufList) this.categories).isMutable) {
							this.categories = GeneratedMessageLite.mutableCopy( this.categories);
						}

						this.categories.add( s);
						break;
					}
					case 42: {
						String s = input.x();
						if (!((AbstractProtobufList) this.groups).isMutable) {
							this.groups = GeneratedMessageLite.mutableCopy( this.groups);
						}

						this.groups.add( s);
						break;
					}
					case 50: {
						String s = input.x();
						if (!((AbstractProtobufList) this.ids).isMutable) {
							this.ids = GeneratedMessageLite.mutableCopy( this.ids);
						}

						this.ids.add( s);
						break;
					}
					// 56 = 7 * 8 + 0 carries one varint code, while 58 = 7 * 8 + 2 carries a
					// packed block of them.
					case 56: {
						if (!((AbstractProtobufList) this.codes).isMutable) {
							this.codes = GeneratedMessageLite.mutableCopy( this.codes);
						}

						IntArrayList codeList = (IntArrayList) this.codes;
						int value = input.readRawVarint32();
						codeList.addInt( codeList.size, value);
						break;
					}
					case 58: {
						// packed encoding
						int limit = input.pushLimit(input.readRawVarint32());
						// Copying only when the block has bytes means a zero-length packed block
						// leaves the shared empty list in place.
						if (!((AbstractProtobufList) this.codes).isMutable
								&& input.getBytesUntilLimit() > 0) {
							this.codes = GeneratedMessageLite.mutableCopy( this.codes);
						}

						while (input.getBytesUntilLimit() > 0) {
							((IntArrayList) this.codes).addInt( input.n());
						}

						// Restores the outer limit that pushLimit returned, so reading resumes
						// with the fields after the block.
						input.popLimit( limit);
						break;
					}
					case 66: {
						String s = input.x();
						this.bitField0 |= 1;
						this.title = s;
						break;
					}
					// 72 = 9 * 8 + 0, a varint boolean; reading it also marks enabled as present.
					case 72:
						this.bitField0 |= 2;
						this.enabled = input.readBool();
						break;
					case 82: {
						String s = input.x();
						if (!((AbstractProtobufList) this.values).isMutable) {
							this.values = GeneratedMessageLite.mutableCopy( this.values);
						}

						this.values.add( s);
						break;
					}
					// Each nested item is read with Item's parser and the same extension registry.
					case 90:
						if (!((AbstractProtobufList) this.items).isMutable) {
							this.items = GeneratedMessageLite.mutableCopy( this.items);
						}

						this.items.add(input.readMessage(
								Item.DEFAULT_INSTANCE.getParserForType(), extensionRegistry));
						break;
					case 98: {
						String s = input.x();
						this.bitField0 |= 4;
						this.prefix = s;
						break;
					}
					case 104:
						if (!((AbstractProtobufList) this.ranges).isMutable) {
							this.ranges = GeneratedMessageLite.mutableCopy( this.ranges);
						}

						((IntArrayList) this.ranges).addInt( input.readRawVarint32());
						break;
					case 106: {
						// packed encoding
						int limit = input.pushLimit(input.readRawVarint32());
						if (!((AbstractProtobufList) this.ranges).isMutable
								&& input.getBytesUntilLimit() > 0) {
							this.ranges = GeneratedMessageLite.mutableCopy( this.ranges);
						}

						while (input.getBytesUntilLimit() > 0) {
							((IntArrayList) this.ranges).addInt( input.n());
						}

						input.popLimit( limit);
						break;
					}
					case 114: {
						String s = input.x();
						if (!((AbstractProtobufList) this.descriptions).isMutable) {
							this.descriptions =
									GeneratedMessageLite.mutableCopy( this.descriptions);
						}

						this.descriptions.add( s);
						break;
					}
					case 122: {
						// packed encoding, 4 bytes per float
						int length = input.readRawVarint32();
						int limit = input.pushLimit( length);
						if (!((AbstractProtobufList) this.scores).isMutable
								&& input.getBytesUntilLimit() > 0) {
							// The new capacity allows for length / 4 more floats; a 12-byte block
							// on a list that already holds 2 gives room for 5.
							int size = this.scores.size();
							this.scores = ((FloatArrayList) this.scores)
									.mutableCopyWithCapacity( size + length / 4);
						}

						while (input.getBytesUntilLimit() > 0) {
							((FloatArrayList) this.scores).addFloat( input.readFloat());
						}

						input.popLimit( limit);
						break;
					}
					// 125 = 15 * 8 + 5, a single unpacked 32-bit float, whereas 122 = 15 * 8 + 2
					// is the packed form.
					case 125:
						if (!((AbstractProtobufList) this.scores).isMutable) {
							this.scores = GeneratedMessageLite.mutableCopy( this.scores);
						}

						((FloatArrayList) this.scores).addFloat( input.readFloat());
						break;
					// 130 = 16 * 8 + 2, the first tag here that needs a two-byte varint.
					case 130: {
						String s = input.x();
						if (!((AbstractProtobufList) this.extras).isMutable) {
							this.extras = GeneratedMessageLite.mutableCopy( this.extras);
						}

						this.extras.add( s);
						break;
					}
					// Any other tag goes to parseUnknownField, which stores it among the unknown
					// fields; a false return ends the loop.
					default:
						if (!parseUnknownField(tag, input)) {
							done = true;
						}

						break;
					}
				} catch (InvalidProtocolBufferException e) {
					// Parse errors leave as unchecked RuntimeExceptions; a plain IOException is
					// first turned into an InvalidProtocolBufferException with the same message.
					throw new RuntimeException(e);
				} catch (IOException e) {
					throw new RuntimeException(
							new InvalidProtocolBufferException(e.getMessage()));
				}
			}

			// After parsing, control leaves the switch and the method returns DEFAULT_INSTANCE at
			// its end.
			break;
		}
		case 3:
			// freeze the repeated fields
			((AbstractProtobufList) this.names).isMutable = false;
			((AbstractProtobufList) this.aliases).isMutable = false;
			((AbstractProtobufList) this.tags).isMutable = false;
			((AbstractProtobufList) this.categories).isMutable = false;
			((AbstractProtobufList) this.groups).isMutable = false;
			((AbstractProtobufList) this.ids).isMutable = false;
			((AbstractProtobufList) this.codes).isMutable = false;
			((AbstractProtobufList) this.values).isMutable = false;
			((AbstractProtobufList) this.items).isMutable = false;
			((AbstractProtobufList) this.ranges).isMutable = false;
			((AbstractProtobufList) this.descriptions).isMutable = false;
			((AbstractProtobufList) this.scores).isMutable = false;
			((AbstractProtobufList) this.extras).isMutable = false;
			return null;
		case 4:
			return new Labels();
		case 5:
			return new Builder();
		case 6:
			// Like the parse branch, this falls through to the final return of DEFAULT_INSTANCE.
			break;
		case 7:
			// Double-checked locking builds the parser only once even when several threads ask at
			// the same time.
			if (PARSER == null) {
				synchronized (Labels.class) {
					if (PARSER == null) {
						PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
								DEFAULT_INSTANCE);
					}
				}
			}

			return PARSER;
		default:
			throw new UnsupportedOperationException();
		}

		return DEFAULT_INSTANCE;
	}

	static {
		Labels labels;
		labels = new Labels();
		DEFAULT_INSTANCE = labels;
		// Freezes the default instance's lists before any builder or parser can use it.
		labels.makeImmutable();
	}

	public static final class Builder
			extends
			GeneratedMessageLite.Builder<Labels, Labels.Builder>
			implements
			MessageLiteOrBuilder {
		/**
		 * Every builder starts from the frozen default instance as its prototype.
		 */
		public Builder() {
			super(Labels.DEFAULT_INSTANCE);
		}

	}

}
