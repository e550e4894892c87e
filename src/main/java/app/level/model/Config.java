/*
 * Carries up to eight optional totals as a protobuf-lite message, each with a presence bit in
 * bitField, from 0x1 for field 1 up to 0x80 for field 8. The stream parse in dynamicMethod sets a
 * value and its bit together. writeTo and getSerializedSize then walk the same bits in field
 * order, so only fields that were set are written or counted. The shared DEFAULT_INSTANCE is
 * frozen at class load and seeds builders and the lazily built parser.
 */
package app.level.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.io.IOException;

/**
 * Progress totals sent with a level record.
 */
public final class Config extends GeneratedMessageLite<Config, Config.Builder> implements MessageLiteOrBuilder {
    /**
     * Prototype with no field set. Builders and the parser copy from it instead of changing it.
     */
    public static final Config DEFAULT_INSTANCE = new Config();
    /**
     * Built on the first GET_PARSER request. Being volatile lets the double-checked lock there
     * publish a fully built parser to other threads.
     */
    public static volatile Parser<Config> PARSER;
    /**
     * Presence mask. A field is set only when its bit is on, so a value of 0 with its bit on is
     * still written, while a nonzero value with its bit off is not.
     */
    public int bitField;
    public int highestLevel;
    public int firstTotal;
    public int secondTotal;
    public int primaryTotal;
    public int secondaryTotal;
    public int debtCount;
    public boolean locked;
    public int lives;

    static {
        // Runs once at class load, before newBuilder or parser can hand the default out.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static Builder newBuilder() {
        // toBuilder gives a builder seeded from the empty default. The builder copies before its
        // first change, so the shared default stays as it is.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<Config> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Each has check reads one bit of bitField, because the field value alone cannot tell 0 from
     * unset.
     */
    public boolean hasHighestLevel() {
        return (bitField & 0x1) != 0;
    }

    public boolean hasFirstTotal() {
        return (bitField & 0x2) != 0;
    }

    public boolean hasSecondTotal() {
        return (bitField & 0x4) != 0;
    }

    public boolean hasPrimaryTotal() {
        return (bitField & 0x8) != 0;
    }

    public boolean hasSecondaryTotal() {
        return (bitField & 0x10) != 0;
    }

    public boolean hasDebtCount() {
        return (bitField & 0x20) != 0;
    }

    public boolean hasLocked() {
        return (bitField & 0x40) != 0;
    }

    public boolean hasLives() {
        return (bitField & 0x80) != 0;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Only present fields are written, in field-number order. For example, highestLevel 5 with
        // bit 0x1 on writes tag byte 8 and then varint 5.
        if ((bitField & 0x1) != 0) {
            output.writeInt32(1, highestLevel);
        }
        if ((bitField & 0x2) != 0) {
            output.writeInt32(2, firstTotal);
        }
        if ((bitField & 0x4) != 0) {
            output.writeInt32(3, secondTotal);
        }
        if ((bitField & 0x8) != 0) {
            output.writeInt32(4, primaryTotal);
        }
        if ((bitField & 0x10) != 0) {
            output.writeInt32(5, secondaryTotal);
        }
        if ((bitField & 0x20) != 0) {
            output.writeInt32(6, debtCount);
        }
        if ((bitField & 0x40) != 0) {
            // locked goes out under field 7 as a one-byte varint, 0 or 1.
            output.writeBool(7, locked);
        }
        if ((bitField & 0x80) != 0) {
            output.writeInt32(8, lives);
        }
        // Fields this schema does not know are kept from parsing and written last, so a parse and
        // write round trip preserves them.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed. After the first call the cached total is returned, so fields
        // must not change once the size has been asked for.
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        size = 0;
        if ((bitField & 0x1) != 0) {
            // Each present int32 costs one tag byte plus its varint. For example, 5 adds 2 bytes,
            // 300 adds 3, and any negative value takes a 10-byte varint, so it adds 11.
            size += CodedOutputStream.computeInt32Size(1, highestLevel);
        }
        if ((bitField & 0x2) != 0) {
            size += CodedOutputStream.computeInt32Size(2, firstTotal);
        }
        if ((bitField & 0x4) != 0) {
            size += CodedOutputStream.computeInt32Size(3, secondTotal);
        }
        if ((bitField & 0x8) != 0) {
            size += CodedOutputStream.computeInt32Size(4, primaryTotal);
        }
        if ((bitField & 0x10) != 0) {
            size += CodedOutputStream.computeInt32Size(5, secondaryTotal);
        }
        if ((bitField & 0x20) != 0) {
            size += CodedOutputStream.computeInt32Size(6, debtCount);
        }
        if ((bitField & 0x40) != 0) {
            // A bool always adds 2 bytes here: one tag byte and one value byte.
            size += CodedOutputStream.computeBoolSize(7, locked);
        }
        if ((bitField & 0x80) != 0) {
            size += CodedOutputStream.computeInt32Size(8, lives);
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case IS_INITIALIZED:
                // A non-null result reports the message as initialized. No field is required, so
                // there is nothing to check.
                return DEFAULT_INSTANCE;
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                Config other = (Config) arg1;
                // With the merge visitor, each field takes the other message's value when the
                // other has it set and keeps its own otherwise. Other visitors reuse the same
                // per-field call.
                highestLevel = visitor.visitInt((bitField & 0x1) != 0, highestLevel, (other.bitField & 0x1) != 0, other.highestLevel);
                firstTotal = visitor.visitInt((bitField & 0x2) != 0, firstTotal, (other.bitField & 0x2) != 0, other.firstTotal);
                secondTotal = visitor.visitInt((bitField & 0x4) != 0, secondTotal, (other.bitField & 0x4) != 0, other.secondTotal);
                primaryTotal = visitor.visitInt((bitField & 0x8) != 0, primaryTotal, (other.bitField & 0x8) != 0, other.primaryTotal);
                secondaryTotal = visitor.visitInt((bitField & 0x10) != 0, secondaryTotal, (other.bitField & 0x10) != 0, other.secondaryTotal);
                debtCount = visitor.visitInt((bitField & 0x20) != 0, debtCount, (other.bitField & 0x20) != 0, other.debtCount);
                locked = visitor.visitBoolean((bitField & 0x40) != 0, locked, (other.bitField & 0x40) != 0, other.locked);
                lives = visitor.visitInt((bitField & 0x80) != 0, lives, (other.bitField & 0x80) != 0, other.lives);
                // Presence bits are combined only for a real merge. For example, own bits 0x1 and
                // other bits 0x4 give 0x5. Other visitors leave the mask unchanged.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    bitField |= other.bitField;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // readTag returns 0 at end of input. Any other tag is field number times 8
                        // plus wire type, so 8 is field 1 as a varint and 64 is field 8.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                // A field that appears twice is simply overwritten, so the last
                                // occurrence wins.
                                bitField |= 0x1;
                                highestLevel = input.readInt32();
                                break;
                            case 16:
                                bitField |= 0x2;
                                firstTotal = input.readInt32();
                                break;
                            case 24:
                                bitField |= 0x4;
                                secondTotal = input.readInt32();
                                break;
                            case 32:
                                bitField |= 0x8;
                                primaryTotal = input.readInt32();
                                break;
                            case 40:
                                bitField |= 0x10;
                                secondaryTotal = input.readInt32();
                                break;
                            case 48:
                                bitField |= 0x20;
                                debtCount = input.readInt32();
                                break;
                            case 56:
                                bitField |= 0x40;
                                locked = input.readBool();
                                break;
                            case 64:
                                bitField |= 0x80;
                                lives = input.readInt32();
                                break;
                            default:
                                // Unrecognised fields are stored for rewriting. A false return,
                                // caused by an end-group tag, stops the loop as well.
                                if (!parseUnknownField(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // dynamicMethod declares no checked exceptions, so parse failures leave
                    // wrapped in a RuntimeException. A plain IOException is first turned into an
                    // InvalidProtocolBufferException so the cause always has that type.
                    throw new RuntimeException(e);
                } catch (IOException e) {
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                }
                // Drops to the shared return of DEFAULT_INSTANCE at the end.
                break;
            }
            case MAKE_IMMUTABLE:
                // Every field is a primitive, so there is no list or nested message to freeze.
                return null;
            case NEW_MUTABLE_INSTANCE:
                return new Config();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // The unlocked check skips the lock once the parser exists. The check inside the
                // lock stops two threads from each building one.
                if (PARSER == null) {
                    synchronized (Config.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<Config>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                // Any operation this message does not handle is refused.
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Config, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            // Starts from the frozen default. No setters are defined here, so values reach this
            // message only through parsing or merging.
            super(DEFAULT_INSTANCE);
        }
    }
}
