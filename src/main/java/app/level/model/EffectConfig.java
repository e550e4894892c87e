/*
 * Holds four optional int32 fields as a protobuf-lite message, tracked by presence bits 0x1 to 0x8
 * in bitField0_ for fields 1 to 4. The stream parse in dynamicMethod fills a value and its bit
 * together. writeTo and getSerializedSize emit only fields whose bit is on. The Builder's setters
 * set a value and its bit in one step, so has checks and serialization agree. DEFAULT_INSTANCE is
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
 * Star thresholds of a level (points for one, two, three stars) and the points a win needs.
 */
public final class EffectConfig extends GeneratedMessageLite<EffectConfig, EffectConfig.Builder> implements MessageLiteOrBuilder {
    public static final EffectConfig DEFAULT_INSTANCE = new EffectConfig();
    public static volatile Parser<EffectConfig> PARSER;
    /**
     * Presence mask. A threshold of 0 with its bit on is written and reported as present, while an
     * unset one is not.
     */
    public int bitField0_;
    public int oneStar;
    public int twoStars;
    public int threeStars;
    public int minPoints;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<EffectConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public boolean hasOneStar() {
        return (bitField0_ & 0x1) != 0;
    }

    public boolean hasTwoStars() {
        return (bitField0_ & 0x2) != 0;
    }

    public boolean hasThreeStars() {
        return (bitField0_ & 0x4) != 0;
    }

    public boolean hasMinPoints() {
        return (bitField0_ & 0x8) != 0;
    }

    /**
     * Returns the stored value even when the field is unset, in which case it is 0, so check the
     * matching has method first.
     */
    public int getOneStar() {
        return oneStar;
    }

    public int getTwoStars() {
        return twoStars;
    }

    public int getThreeStars() {
        return threeStars;
    }

    /**
     * These aliases read the same bits as hasOneStar, hasTwoStars and hasThreeStars.
     */
    public boolean hasStar1Threshold() {
        return hasOneStar();
    }

    public boolean hasStar2Threshold() {
        return hasTwoStars();
    }

    public boolean hasStar3Threshold() {
        return hasThreeStars();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Only set fields are written, in field order. For example, oneStar 1000 with bit 0x1 on
        // writes tag byte 8 and a two-byte varint.
        if ((bitField0_ & 0x1) != 0) {
            output.writeInt32(1, oneStar);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeInt32(2, twoStars);
        }
        if ((bitField0_ & 0x4) != 0) {
            output.writeInt32(3, threeStars);
        }
        if ((bitField0_ & 0x8) != 0) {
            output.writeInt32(4, minPoints);
        }
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 means not computed. The total is cached after the first call, so every field must be
        // final before anything asks for the size.
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        size = 0;
        if ((bitField0_ & 0x1) != 0) {
            // For example, oneStar 1000 adds 3 bytes (tag plus a two-byte varint) and twoStars 50
            // adds 2.
            size += CodedOutputStream.computeInt32Size(1, oneStar);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputStream.computeInt32Size(2, twoStars);
        }
        if ((bitField0_ & 0x4) != 0) {
            size += CodedOutputStream.computeInt32Size(3, threeStars);
        }
        if ((bitField0_ & 0x8) != 0) {
            size += CodedOutputStream.computeInt32Size(4, minPoints);
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case IS_INITIALIZED:
                // Non-null means initialized. No field here is required.
                return DEFAULT_INSTANCE;
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                EffectConfig other = (EffectConfig) arg1;
                oneStar = visitor.visitInt((bitField0_ & 0x1) != 0, oneStar, (other.bitField0_ & 0x1) != 0, other.oneStar);
                twoStars = visitor.visitInt((bitField0_ & 0x2) != 0, twoStars, (other.bitField0_ & 0x2) != 0, other.twoStars);
                threeStars = visitor.visitInt((bitField0_ & 0x4) != 0, threeStars, (other.bitField0_ & 0x4) != 0, other.threeStars);
                minPoints = visitor.visitInt((bitField0_ & 0x8) != 0, minPoints, (other.bitField0_ & 0x8) != 0, other.minPoints);
                // Only a merge adds the other message's presence bits. After merging in a message
                // with just twoStars set, hasTwoStars is true here too.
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
                        // Tags 8, 16, 24 and 32 are fields 1 to 4 as varints (field times 8 plus
                        // wire type 0). 0 ends the input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                bitField0_ |= 0x1;
                                oneStar = input.readInt32();
                                break;
                            case 16:
                                bitField0_ |= 0x2;
                                twoStars = input.readInt32();
                                break;
                            case 24:
                                bitField0_ |= 0x4;
                                threeStars = input.readInt32();
                                break;
                            case 32:
                                bitField0_ |= 0x8;
                                minPoints = input.readInt32();
                                break;
                            default:
                                // Anything else is kept as an unknown field. A false return,
                                // caused by an end-group tag, stops reading.
                                if (!parseUnknownField(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Failures leave as a RuntimeException because dynamicMethod declares no
                    // checked exceptions. A plain IOException is converted first so the cause is
                    // always an InvalidProtocolBufferException.
                    throw new RuntimeException(e);
                } catch (IOException e) {
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                }
                break;
            }
            case MAKE_IMMUTABLE:
                // Only primitives here, so there is nothing further to freeze.
                return null;
            case NEW_MUTABLE_INSTANCE:
                return new EffectConfig();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // The parser is built at most once. The volatile field and the second check under
                // the lock keep two threads from each creating one.
                if (PARSER == null) {
                    synchronized (EffectConfig.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<EffectConfig>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // GET_DEFAULT_INSTANCE and the stream merge both end here.
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<EffectConfig, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * copyOnWrite detaches the builder's message from the default or an already built one
         * before the first write. Value and bit are then set together, so has checks and writeTo
         * see the new threshold.
         */
        public Builder setOneStar(int value) {
            copyOnWrite();
            instance.oneStar = value;
            instance.bitField0_ |= 0x1;
            return this;
        }
        /**
         * Same pattern for field 2, using bit 0x2.
         */
        public Builder setTwoStars(int value) {
            copyOnWrite();
            instance.twoStars = value;
            instance.bitField0_ |= 0x2;
            return this;
        }
        /**
         * Same pattern for field 3, using bit 0x4.
         */
        public Builder setThreeStars(int value) {
            copyOnWrite();
            instance.threeStars = value;
            instance.bitField0_ |= 0x4;
            return this;
        }
    }
}
