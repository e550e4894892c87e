/*
 * Stores one cell's content as a protobuf lite message with three optional fields, each marked
 * present by a bit in bitField0_. Builders edit a copy-on-write instance, writeTo and
 * getSerializedSize emit only the set fields, and dynamicMethod parses, merges and supplies the
 * parser. Ball type numbers that BallType.forNumber does not know never reach ballType, so the
 * parser and getBallType together keep the field readable.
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
 * Content of one cell (ScoringConfig field 5): ball type, colour (-1 = joker; a preset colour is the
 * start fill's "counter", set again by setValue/withMoveCount) and hits left.
 */
public final class PhaseRule extends GeneratedMessageLite<PhaseRule, PhaseRule.Builder> implements MessageLiteOrBuilder {
    public static final PhaseRule DEFAULT_INSTANCE = new PhaseRule();
    public static volatile Parser<PhaseRule> PARSER;
    /**
     * Bits: 0x1 ballType, 0x2 color, 0x4 hits.
     */
    public int bitField0_;
    /**
     * Starts at 1, so an unset ball type reads as number 1 even though hasBallType is false.
     */
    public int ballType = 1;
    public int color;
    public int hits;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<PhaseRule> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public boolean hasBallType() {
        return (bitField0_ & 0x1) != 0;
    }

    public boolean hasColor() {
        return (bitField0_ & 0x2) != 0;
    }

    public boolean hasHits() {
        return (bitField0_ & 0x4) != 0;
    }

    /**
     * Maps the stored number to its constant and falls back to BALL when forNumber returns null.
     */
    public BallType getBallType() {
        BallType result = BallType.forNumber(ballType);
        return result == null ? BallType.BALL : result;
    }

    /**
     * Starts a builder holding prototype's fields; edits through the builder leave prototype as it
     * is.
     */
    public static Builder newBuilder(PhaseRule prototype) {
        return prototype.toBuilder();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            // Enums are written as varints of their number.
            output.writeEnum(1, ballType);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeInt32(2, color);
        }
        if ((bitField0_ & 0x4) != 0) {
            output.writeInt32(3, hits);
        }
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // Cached after the first computation; -1 means not computed yet.
        if (size != -1) return size;
        size = 0;
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputStream.computeEnumSize(1, ballType);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputStream.computeInt32Size(2, color);
        }
        if ((bitField0_ & 0x4) != 0) {
            // Example: hits = 3 costs 2 bytes (tag and one varint byte); a joker colour of -1
            // costs 11, as a negative int32 takes ten varint bytes.
            size += CodedOutputStream.computeInt32Size(3, hits);
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                PhaseRule other = (PhaseRule) arg1;
                // During a merge each field set in other overwrites this one and the bits are ORed
                // together; other visitors return without changing the bits.
                ballType = visitor.visitInt((bitField0_ & 0x1) != 0, ballType, (other.bitField0_ & 0x1) != 0, other.ballType);
                color = visitor.visitInt((bitField0_ & 0x2) != 0, color, (other.bitField0_ & 0x2) != 0, other.color);
                hits = visitor.visitInt((bitField0_ & 0x4) != 0, hits, (other.bitField0_ & 0x4) != 0, other.hits);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    bitField0_ |= other.bitField0_;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                // Tag 8 is field 1 as a varint. A number BallType does not know is
                                // kept as an unknown varint for field 1, so it survives
                                // re-serialisation, while ballType and its bit stay unchanged.
                                int rawValue = input.readEnum();
                                if (BallType.forNumber(rawValue) == null) {
                                    super.mergeVarintField(1, rawValue);
                                } else {
                                    bitField0_ |= 0x1;
                                    ballType = rawValue;
                                }
                                break;
                            }
                            // Tags 16 and 24 are fields 2 and 3 as varints.
                            case 16:
                                bitField0_ |= 0x2;
                                color = input.readInt32();
                                break;
                            case 24:
                                bitField0_ |= 0x4;
                                hits = input.readInt32();
                                break;
                            default:
                                // A false result, as for an end-group tag, ends parsing; other
                                // unknown tags are kept.
                                if (!parseUnknownField(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw new RuntimeException(e);
                } catch (IOException e) {
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                }
                break;
            }
            case MAKE_IMMUTABLE:
                return null;
            case NEW_MUTABLE_INSTANCE:
                return new PhaseRule();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Checked again under the class lock so only one parser is created, even with
                // several threads.
                if (PARSER == null) {
                    synchronized (PhaseRule.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<PhaseRule>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    /**
     * Each setter calls copyOnWrite first, so a message already built from this builder is not
     * changed by later edits.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<PhaseRule, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * Writes color and its bit exactly as setColor and withMoveCount do, so whichever of the
         * three runs last decides the value.
         */
        public Builder setValue(int value) {
            copyOnWrite();
            instance.color = value;
            instance.bitField0_ |= 0x2;
            return this;
        }
        public Builder setBallType(BallType value) {
            copyOnWrite();
            // Stores the constant's value field as the wire number; a null constant throws a
            // NullPointerException here.
            instance.ballType = value.value;
            instance.bitField0_ |= 0x1;
            return this;
        }

        public Builder setColor(int value) {
            copyOnWrite();
            instance.color = value;
            instance.bitField0_ |= 0x2;
            return this;
        }

        /**
         * Sets hits and marks it present; once set, zero is written like any other number.
         */
        public Builder setHits(int value) {
            copyOnWrite();
            instance.hits = value;
            instance.bitField0_ |= 0x4;
            return this;
        }

        public Builder withMoveCount(int value) {
            copyOnWrite();
            instance.color = value;
            instance.bitField0_ |= 0x2;
            return this;
        }
    }
}
