/*
 * Level2 is a protobuf-lite message for a level: repeated Summary rows, two optional
 * MetricValueList points, optional width, height and locked, repeated blocker numbers, repeated
 * PendingLifeEvent obstacles, repeated PowerType move kinds and repeated Progress extras. writeTo,
 * getSerializedSize and the parser handle them in field-number order, 1 to 10. Static helpers
 * mutate a given instance directly. LevelBuilder calls copyOnWrite first, then sets fields itself
 * or delegates to those helpers. Merging, parsing, freezing and parser creation run through
 * dynamicMethod.
 */
package app.level.model;

import app.metrics.model.MetricValueList;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import java.io.IOException;
import java.util.List;

public final class Level2 extends GeneratedMessageLite<Level2, Level2.LevelBuilder> implements LevelOrBuilder {
    /**
     * Frozen empty instance from which newBuilder, the builders and the parser start.
     */
    public static final Level2 defaultInstance;
    public static volatile Parser<Level2> parser;
    // Unknown enum numbers are shown as ADDITIONAL_MOVES
    public static final Internal.ListAdapter.Converter<Integer, PowerType> moveKindConverter = new Internal.ListAdapter.Converter() {
        @Override
        public Object convert(Object number) {
            PowerType moveKind = PowerType.forNumber((Integer) number);
            return moveKind == null ? PowerType.ADDITIONAL_MOVES : moveKind;
        }
    };
    /**
     * Presence bits: 1 firstPoint, 2 width, 4 secondPoint, 8 height, 16 locked; the repeated
     * fields carry no bits.
     */
    public int bitField;
    /**
     * Both points stay null until set or parsed; their getters hide the null behind the default
     * instance.
     */
    public MetricValueList secondPoint;
    public MetricValueList firstPoint;
    public int width;
    public int height;
    public boolean locked;
    /**
     * Every repeated field starts as a shared immutable empty list and is copied on the first
     * write.
     */
    public Internal.ProtobufList<Summary> rows = emptyProtobufList();
    /**
     * Plain numbers with no enum check, unlike moveKinds.
     */
    public Internal.IntList blockerKinds = emptyIntList();
    public Internal.ProtobufList<PendingLifeEvent> obstacles = emptyProtobufList();
    /**
     * Raw PowerType numbers; during parsing, numbers PowerType does not recognise go to the
     * unknown fields instead of this list.
     */
    public Internal.IntList moveKinds = emptyIntList();
    public Internal.ProtobufList<Progress> extras = emptyProtobufList();

    /**
     * Never returns null: an unset point reads as MetricValueList.DEFAULT_INSTANCE, so callers
     * must use hasSecondPoint to tell an absent point from an empty one.
     */
    public MetricValueList getSecondPoint() {
        return secondPoint == null ? MetricValueList.DEFAULT_INSTANCE : secondPoint;
    }

    /**
     * Null is rejected before the instance is touched, so a failed call leaves both the field and
     * bit 4 unchanged.
     */
    public static void setSecondPoint(Level2 level, MetricValueList value) {
        if (value == null) {
            throw new NullPointerException();
        } else {
            level.secondPoint = value;
            level.bitField |= 4;
        }
    }

    /**
     * Follows the same null-to-default rule as getSecondPoint; presence is reported by bit 1
     * through hasFirstPoint.
     */
    public MetricValueList getFirstPoint() {
        return this.firstPoint == null ? MetricValueList.DEFAULT_INSTANCE : this.firstPoint;
    }

    public static void setFirstPoint(Level2 level, MetricValueList value) {
        if (value == null) {
            throw new NullPointerException();
        } else {
            level.firstPoint = value;
            level.bitField |= 1;
        }
    }

    /**
     * Returns the backing list itself, not a copy; once the message is frozen, that list rejects
     * changes.
     */
    public List<Summary> getRowsList() {
        return this.rows;
    }

    /**
     * Swaps in the shared empty list rather than clearing the old one, so a list already handed
     * out keeps its elements.
     */
    public static void clearRows(Level2 level) {
        level.rows = emptyProtobufList();
    }

    public static void clearObstacles(Level2 level) {
        level.obstacles = emptyProtobufList();
    }

    /**
     * Copies a frozen list first, then appends the enum's value field; there is no explicit null
     * check here.
     */
    public static void addPower(Level2 level, PowerType value) {
        if (!level.moveKinds.isModifiable()) {
            level.moveKinds = mutableCopy(level.moveKinds);
        }
        level.moveKinds.addInt(value.value);
    }

    /**
     * Builds a new converting view over the current int list on each call; each read maps one
     * stored number through moveKindConverter.
     */
    public List<PowerType> getMoveKindsList() {
        return new Internal.ListAdapter<>(this.moveKinds, moveKindConverter);
    }

    /**
     * Stores the enum's wire number; null is rejected before the list is copied.
     */
    public static void addMoveKind(Level2 level, PowerType value) {
        if (value == null) {
            throw new NullPointerException();
        } else {
            Internal.IntList intList = level.moveKinds;
            if (!intList.isModifiable()) {
                level.moveKinds = mutableCopy(intList);
            }

            level.moveKinds.addInt(value.getNumber());
        }
    }

    public static Level2.LevelBuilder newBuilder() {
        return defaultInstance.toBuilder();
    }

    /**
     * An unset width reads 0, so hasWidth is the only way to tell an explicit 0 from an unset
     * value.
     */
    public boolean hasWidth() {
        return (this.bitField & 2) == 2;
    }

    public boolean hasLocked() {
        return (this.bitField & 16) == 16;
    }

    public boolean hasFirstPoint() {
        return (this.bitField & 1) == 1;
    }

    public boolean hasSecondPoint() {
        return (this.bitField & 4) == 4;
    }

    public boolean hasHeight() {
        return (this.bitField & 8) == 8;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {

        // Repeated numbers are written one tag per element, in unpacked form, although the parser
        // also accepts the packed form.
        for (int i = 0; i < this.rows.size(); ++i) {
            output.writeMessage(1, this.rows.get(i));
        }

        if ((this.bitField & 1) == 1) {
            output.writeMessage(2, this.getFirstPoint());
        }

        if ((this.bitField & 2) == 2) {
            output.writeInt32(3, this.width);
        }

        for (int i = 0; i < this.blockerKinds.size(); ++i) {
            output.writeInt32(4, this.blockerKinds.getInt(i));
        }

        if ((this.bitField & 4) == 4) {
            output.writeMessage(5, this.getSecondPoint());
        }

        for (int i = 0; i < this.obstacles.size(); ++i) {
            output.writeMessage(6, this.obstacles.get(i));
        }

        if ((this.bitField & 8) == 8) {
            output.writeInt32(7, this.height);
        }

        if ((this.bitField & 16) == 16) {
            output.writeBool(8, this.locked);
        }

        for (int i = 0; i < this.moveKinds.size(); ++i) {
            output.writeInt32(9, this.moveKinds.getInt(i));
        }

        for (int i = 0; i < this.extras.size(); ++i) {
            output.writeMessage(10, this.extras.get(i));
        }

        this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed; the result is cached in memoizedSerializedSize, so the fields
        // must not change after the first call.
        int memoizedSize = this.memoizedSerializedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        } else {
            int size = 0;

            for (int i = 0; i < this.rows.size(); ++i) {
                size += CodedOutputStream.computeMessageSize(1, this.rows.get(i));
            }

            if ((this.bitField & 1) == 1) {
                size += CodedOutputStream.computeMessageSize(2, this.getFirstPoint());
            }

            if ((this.bitField & 2) == 2) {
                size += CodedOutputStream.computeInt32Size(3, this.width);
            }

            // Each blocker number costs its varint size plus one tag byte, since tag 32 fits in
            // one byte; for example [5, 300] gives 1 + 2 data bytes and 2 tag bytes, 5 in all.
            int dataSize = 0;

            for (int i = 0; i < this.blockerKinds.size(); ++i) {
                dataSize += CodedOutputStream.computeInt32SizeNoTag(this.blockerKinds.getInt(i));
            }

            size += dataSize;
            size += 1 * this.blockerKinds.size();
            if ((this.bitField & 4) == 4) {
                size += CodedOutputStream.computeMessageSize(5, this.getSecondPoint());
            }

            for (int i = 0; i < this.obstacles.size(); ++i) {
                size += CodedOutputStream.computeMessageSize(6, this.obstacles.get(i));
            }

            if ((this.bitField & 8) == 8) {
                size += CodedOutputStream.computeInt32Size(7, this.height);
            }

            if ((this.bitField & 16) == 16) {
                size += CodedOutputStream.computeBoolSize(8, this.locked);
            }

            // Reused for moveKinds, whose tag 72 is also a single byte, so the same
            // one-byte-per-element tag cost is added below.
            dataSize = 0;

            for (int i = 0; i < this.moveKinds.size(); ++i) {
                dataSize += CodedOutputStream.computeInt32SizeNoTag(this.moveKinds.getInt(i));
            }

            size += dataSize;
            size += 1 * this.moveKinds.size();

            for (int i = 0; i < this.extras.size(); ++i) {
                size += CodedOutputStream.computeMessageSize(10, this.extras.get(i));
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }
    }

    /**
     * Ordinals 0 and 6 return the default instance, 1 merges through a visitor, 2 parses from a
     * stream, 3 freezes the lists, 4 and 5 create a fresh message or builder, and 7 returns the
     * shared parser; any other ordinal throws.
     */
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return defaultInstance;
            case 1:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Level2 other = (Level2) arg1;
                this.rows = visitor.visitList(this.rows, other.rows);
                this.firstPoint = visitor.visitMessage(this.firstPoint, other.firstPoint);
                this.width = visitor.visitInt(this.hasWidth(), this.width, other.hasWidth(), other.width);
                this.blockerKinds = visitor.visitIntList(this.blockerKinds, other.blockerKinds);
                this.secondPoint = visitor.visitMessage(this.secondPoint, other.secondPoint);
                this.obstacles = visitor.visitList(this.obstacles, other.obstacles);
                this.height = visitor.visitInt(this.hasHeight(), this.height, other.hasHeight(), other.height);
                this.locked = visitor.visitBoolean(this.hasLocked(), this.locked, other.hasLocked(), other.locked);
                this.moveKinds = visitor.visitIntList(this.moveKinds, other.moveKinds);
                this.extras = visitor.visitList(this.extras, other.extras);
                // Presence bits are combined only for a merge; other visitors leave bitField as it
                // is.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField |= other.bitField;
                }

                return this;
            case 2:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;
                boolean done = false;

                while (!done) {
                    try {
                        // Each tag is field number << 3 | wire type; for example 32 = 4 << 3 | 0
                        // is a single blocker varint, and 34 = 4 << 3 | 2 is a packed run of them.
                        int tag = input.readTag();
                        MetricValueList.MetricValueListBuilder subB;
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                if (!this.rows.isModifiable()) {
                                    this.rows = mutableCopy(this.rows);
                                }

                                this.rows.add(input.readMessage(Summary.DEFAULT_INSTANCE.getParserForType(), registry));
                                break;
                            case 18:
                                // A repeated occurrence of field 2 is merged into the point
                                // already present rather than replacing it: the old point becomes
                                // a builder, the newly read point is merged on top, and the result
                                // is stored.
                                subB = null;
                                if ((this.bitField & 1) == 1) {
                                    subB = this.firstPoint.toBuilder();
                                }

                                this.firstPoint = input.readMessage(MetricValueList.DEFAULT_INSTANCE.getParserForType(), registry);
                                if (subB != null) {
                                    subB.mergeFrom(this.firstPoint);
                                    this.firstPoint = subB.buildPartial();
                                }

                                this.bitField |= 1;
                                break;
                            case 24:
                                // A later occurrence of field 3 simply overwrites width; the same
                                // holds for height and locked below.
                                this.bitField |= 2;
                                this.width = input.readRawVarint32();
                                break;
                            case 32:
                                if (!this.blockerKinds.isModifiable()) {
                                    this.blockerKinds = mutableCopy(this.blockerKinds);
                                }

                                this.blockerKinds.addInt(input.readRawVarint32());
                                break;
                            case 34:
                                // Packed form: pushLimit bounds the loop to the length prefix, and
                                // the list is copied only if at least one byte follows, so an
                                // empty run leaves the frozen list alone.
                                int limit = input.pushLimit(input.readRawVarint32());
                                if (!this.blockerKinds.isModifiable() && input.getBytesUntilLimit() > 0) {
                                    this.blockerKinds = mutableCopy(this.blockerKinds);
                                }

                                while (input.getBytesUntilLimit() > 0) {
                                    this.blockerKinds.addInt(input.readRawVarint32());
                                }

                                // Restores the enclosing limit so parsing continues after the
                                // packed run.
                                input.popLimit(limit);
                                break;
                            case 42:
                                subB = null;
                                if ((this.bitField & 4) == 4) {
                                    subB = this.secondPoint.toBuilder();
                                }

                                this.secondPoint = input.readMessage(MetricValueList.DEFAULT_INSTANCE.getParserForType(), registry);
                                if (subB != null) {
                                    subB.mergeFrom(this.secondPoint);
                                    this.secondPoint = subB.buildPartial();
                                }

                                this.bitField |= 4;
                                break;
                            case 50:
                                if (!this.obstacles.isModifiable()) {
                                    this.obstacles = mutableCopy(this.obstacles);
                                }

                                this.obstacles.add(input.readMessage(PendingLifeEvent.defaultInstance.getParserForType(), registry));
                                break;
                            case 56:
                                this.bitField |= 8;
                                this.height = input.readRawVarint32();
                                break;
                            case 64:
                                this.bitField |= 16;
                                this.locked = input.readBool();
                                break;
                            case 72:
                                // The list is copied even if the number read next turns out to be
                                // rejected.
                                if (!this.moveKinds.isModifiable()) {
                                    this.moveKinds = mutableCopy(this.moveKinds);
                                }

                                tag = input.readRawVarint32();
                                // Numbers PowerType does not recognise are kept as unknown varints
                                // under field 9, so writeTo re-emits them but they never appear in
                                // moveKinds.
                                if (PowerType.forNumber(tag) == null) {
                                    super.mergeVarintField(9, tag);
                                } else {
                                    this.moveKinds.addInt(tag);
                                }
                                break;
                            case 74:
                                if (!this.moveKinds.isModifiable()) {
                                    this.moveKinds = mutableCopy(this.moveKinds);
                                }

                                // tag is reused to hold the previous limit, since the tag value is
                                // no longer needed; popLimit gets it back below.
                                tag = input.pushLimit(input.readRawVarint32());

                                while (input.getBytesUntilLimit() > 0) {
                                    int rawValue3 = input.readRawVarint32();
                                    // Each packed value is checked one by one, so accepted and
                                    // rejected numbers from one run can end up split between
                                    // moveKinds and the unknown fields.
                                    if (PowerType.forNumber(rawValue3) == null) {
                                        super.mergeVarintField(9, rawValue3);
                                    } else {
                                        this.moveKinds.addInt(rawValue3);
                                    }
                                }

                                input.popLimit(tag);
                                break;
                            case 82:
                                if (!this.extras.isModifiable()) {
                                    this.extras = mutableCopy(this.extras);
                                }

                                this.extras.add(input.readMessage(Progress.DEFAULT_INSTANCE.getParserForType(), registry));
                                break;
                            default:
                                // parseUnknownField returns false on an end-group tag, which stops
                                // parsing just as tag 0 does.
                                if (!super.parseUnknownField(tag, input)) {
                                    done = true;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse failures surface as unchecked exceptions; plain I/O errors are
                        // first wrapped as InvalidProtocolBufferException.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                    }
                }
                break;
            case 3:
                // Freezes all five repeated fields; the two MetricValueList points are not touched
                // here.
                this.rows.makeImmutable();
                this.blockerKinds.makeImmutable();
                this.obstacles.makeImmutable();
                this.moveKinds.makeImmutable();
                this.extras.makeImmutable();
                return null;
            case 4:
                return new Level2();
            case 5:
                return new Level2.LevelBuilder(null);
            case 6:
                break;
            case 7:
                // Double-checked locking on the volatile field means only one parser is created,
                // even when several threads make the first call at once.
                if (parser == null) {
                    synchronized (Level2.class) {
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(defaultInstance);
                        }
                    }
                }

                return parser;
            default:
                throw new UnsupportedOperationException();
        }

        return defaultInstance;
    }

    static {
        // Freezing the default instance makes its lists immutable, which is why every writer
        // copies a list before its first add.
        defaultInstance = new Level2();
        defaultInstance.makeImmutable();
    }

    public static final class LevelBuilder
            extends GeneratedMessageLite.Builder<Level2, Level2.LevelBuilder>
            implements LevelOrBuilder {

        public LevelBuilder() {
            super(Level2.defaultInstance);
        }

        /**
         * copyOnWrite runs before any change, so a message already returned by build() is not
         * modified through this builder.
         */
        public Level2.LevelBuilder addAllObstacles(Iterable<? extends PendingLifeEvent> values) {
            this.copyOnWrite();
            Level2 instance = this.instance;
            if (!instance.obstacles.isModifiable()) {
                instance.obstacles = mutableCopy(instance.obstacles);
            }

            AbstractMessageLite.addAll(values, instance.obstacles);
            return this;
        }

        /**
         * Reads without copying; an unset width reads 0.
         */
        public int getWidth() {
            return this.instance.width;
        }

        /**
         * Each scalar setter also sets its presence bit, so an explicit 0 or false is still
         * written by writeTo.
         */
        public Level2.LevelBuilder setWidth(int value) {
            this.copyOnWrite();
            this.instance.bitField |= 2;
            this.instance.width = value;
            return this;
        }

        public Level2.LevelBuilder setHeight(int value) {
            this.copyOnWrite();
            this.instance.bitField |= 8;
            this.instance.height = value;
            return this;
        }

        public Level2.LevelBuilder setLocked(boolean value) {
            this.copyOnWrite();
            this.instance.bitField |= 16;
            this.instance.locked = value;
            return this;
        }

        /**
         * A null value throws from Level2.setFirstPoint after copyOnWrite has run, leaving the
         * point and its bit unchanged.
         */
        public Level2.LevelBuilder setFirstPoint(MetricValueList value) {
            this.copyOnWrite();
            Level2.setFirstPoint(this.instance, value);
            return this;
        }

        public Level2.LevelBuilder setSecondPoint(MetricValueList value) {
            this.copyOnWrite();
            Level2.setSecondPoint(this.instance, value);
            return this;
        }

        /**
         * Numbers are appended without any enum check, after a frozen list has been copied.
         */
        public Level2.LevelBuilder addAllBlockerKinds(Iterable<? extends Integer> values) {
            this.copyOnWrite();
            if (!this.instance.blockerKinds.isModifiable()) {
                this.instance.blockerKinds = mutableCopy(this.instance.blockerKinds);
            }
            AbstractMessageLite.addAll(values, this.instance.blockerKinds);
            return this;
        }

        public Level2.LevelBuilder addAllRows(Iterable<? extends Summary> values) {
            this.copyOnWrite();
            if (!this.instance.rows.isModifiable()) {
                this.instance.rows = mutableCopy(this.instance.rows);
            }
            AbstractMessageLite.addAll(values, this.instance.rows);
            return this;
        }

        public Level2.LevelBuilder addAllExtras(Iterable<? extends Progress> values) {
            this.copyOnWrite();
            if (!this.instance.extras.isModifiable()) {
                this.instance.extras = mutableCopy(this.instance.extras);
            }
            AbstractMessageLite.addAll(values, this.instance.extras);
            return this;
        }

        /**
         * A null value throws from Level2.addMoveKind before the list is copied.
         */
        public Level2.LevelBuilder addMoveKinds(PowerType value) {
            this.copyOnWrite();
            Level2.addMoveKind(this.instance, value);
            return this;
        }

        /**
         * The token is ignored; dynamicMethod passes null here when a builder is requested.
         */
        public LevelBuilder(BuilderToken token) {
            super(Level2.defaultInstance);
        }
    }
}
