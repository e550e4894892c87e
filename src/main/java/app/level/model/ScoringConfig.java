/*
 * Holds one scoring configuration as a protocol buffer lite message and converts it to and from
 * the wire format. Each scalar and sub-message field owns one bit of presenceBits. The has methods
 * test those bits, writeTo and getSerializedSize emit only fields whose bit is set, and the stream
 * parser sets a bit whenever it stores a value. Repeated fields live in protobuf lists; the parser
 * makes them mutable before appending, and MAKE_IMMUTABLE freezes them. Parsing, merging, building
 * and parser creation all go through dynamicMethod, and the frozen DEFAULT_INSTANCE is the
 * prototype for builders and for the parser.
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

public final class ScoringConfig
    extends GeneratedMessageLite<ScoringConfig, ScoringConfig.Builder>
    implements MessageLiteOrBuilder {
  /**
   * Created lazily under the class lock in GET_PARSER; being volatile lets other threads see the
   * fully built parser once the unlocked null test fails.
   */
  public static volatile Parser<ScoringConfig> PARSER;

  /** Maps unknown enum numbers of extra_move_types to ADDITIONAL_MOVES. */
  public static final Internal.ListAdapter.Converter<Integer, PowerType> extraMoveTypes_converter_ =
      new Internal.ListAdapter.Converter<Integer, PowerType>() {
        @Override
        public PowerType convert(Integer from) {
          // A null from forNumber marks a number with no PowerType constant, and the fallback
          // keeps every converted element non-null.
          PowerType result = PowerType.forNumber(from);
          return result == null ? PowerType.ADDITIONAL_MOVES : result;
        }
      };

  /**
   * Shared empty prototype: newBuilder and Builder start from it, the parser is built from it, and
   * dynamicMethod returns it for cases that break out of its switch.
   */
  public static final ScoringConfig DEFAULT_INSTANCE = new ScoringConfig();

  /**
   * Bit flags for which optional fields were set: 0x1 baseValue, 0x2 unitType, 0x4 extraValue, 0x8
   * limitValue, 0x10 scaleValue, 0x20 stepValue, 0x40 capValue, 0x80 multiplierConfig, 0x100
   * effectConfig, 0x200 enabled, 0x400 timingConfig, 0x800 rangeConfig, 0x1000 countValue, 0x2000
   * durationTicks, 0x4000 labelText, 0x8000 dataConfig, 0x10000 scaleFactor; repeated fields have
   * no bit.
   */
  public int presenceBits;
  public int baseValue;
  /**
   * Raw Objective number that starts at 1 rather than 0, so an unset field still reads as that
   * default; getUnitType converts it to the enum.
   */
  public int unitType = 1;
  public int extraValue;
  public int limitValue;
  public Internal.ProtobufList<PhaseRule> phaseRules_ = emptyProtobufList();
  public Internal.ProtobufList<CellSpec> conditionRules_ = emptyProtobufList();
  public int scaleValue;
  public int stepValue;
  public int capValue;
  /**
   * Raw int32 elements of repeated field 10, written with one tag per element.
   */
  public Internal.IntList moveTypes_ = emptyIntList();
  public Multiplier multiplierConfig;
  public EffectConfig effectConfig;
  public boolean enabled;
  public Grid timingConfig;
  public LevelSpec rangeConfig;
  /**
   * Raw PowerType numbers of repeated field 16; the stream parser only adds numbers that PowerType
   * defines.
   */
  public Internal.IntList extraMoveTypes_ = emptyIntList();
  /**
   * Raw Difficulty number with default 1; the parser stores only numbers that Difficulty defines.
   */
  public int countValue = 1;
  public long durationTicks;
  public String labelText = "";
  public PowerUpSpec dataConfig;
  public float scaleFactor;

  static {
    // Freezes the default's repeated lists so that the shared instance cannot grow.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static Builder newBuilder() {
    // Starts from the frozen default, so a fresh builder carries the declared defaults such as
    // unitType 1 and countValue 1.
    return DEFAULT_INSTANCE.toBuilder();
  }

  public LevelSpec getRangeConfig() {
    // Never returns null: an unset sub-message reads as LevelSpec's default instance, so callers
    // can chain getters without a null check. Presence is tracked by bit 0x800.
    LevelSpec rangeConfig = this.rangeConfig;
    return rangeConfig == null ? LevelSpec.DEFAULT_INSTANCE : rangeConfig;
  }

  public PowerUpSpec getDataConfig() {
    PowerUpSpec config = dataConfig;
    return config == null ? PowerUpSpec.DEFAULT_INSTANCE : config;
  }

  public Multiplier getMultiplierConfig() {
    Multiplier config = multiplierConfig;
    return config == null ? Multiplier.DEFAULT_INSTANCE : config;
  }

  public Objective getUnitType() {
    // Numbers with no Objective constant read as POINTS; the stored int itself is not changed.
    Objective result = Objective.forNumber(unitType);
    return result == null ? Objective.POINTS : result;
  }

  public EffectConfig getEffectConfig() {
    EffectConfig effectConfig = this.effectConfig;
    return effectConfig == null ? EffectConfig.DEFAULT_INSTANCE : effectConfig;
  }

  public Grid getTimingConfig() {
    Grid timingConfig = this.timingConfig;
    return timingConfig == null ? Grid.defaultInstance : timingConfig;
  }

  public boolean hasEnabled() {
    // Each has method masks one bit and compares the result with that same bit. For example,
    // presenceBits 0x201 makes hasEnabled and hasBaseValue true while hasUnitType stays false.
    return (presenceBits & 0x200) == 512;
  }

  public boolean hasDataConfig() {
    return (presenceBits & 0x8000) == 32768;
  }

  public boolean hasCapValue() {
    return (presenceBits & 0x40) == 64;
  }

  public boolean hasCountValue() {
    return (presenceBits & 0x1000) == 4096;
  }

  public boolean hasLimitValue() {
    return (presenceBits & 8) == 8;
  }

  public boolean hasDurationTicks() {
    return (presenceBits & 0x2000) == 8192;
  }

  public boolean hasBaseValue() {
    return (presenceBits & 1) == 1;
  }

  public boolean hasStepValue() {
    return (presenceBits & 0x20) == 32;
  }

  public boolean hasUnitType() {
    return (presenceBits & 2) == 2;
  }

  public boolean hasScaleValue() {
    return (presenceBits & 0x10) == 16;
  }

  public boolean hasLabelText() {
    return (presenceBits & 0x4000) == 16384;
  }

  public boolean hasEffectConfig() {
    return (presenceBits & 0x100) == 256;
  }

  public boolean hasScaleFactor() {
    return (presenceBits & 0x10000) == 65536;
  }

  public boolean hasTimingConfig() {
    return (presenceBits & 0x400) == 1024;
  }

  public boolean hasExtraValue() {
    return (presenceBits & 4) == 4;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Fields are written in ascending field-number order, each behind its presence bit. A field
    // whose bit is set is written even if it holds its default value, and a field never set is
    // skipped.
    if ((presenceBits & 1) == 1) {
      output.writeInt32(1, baseValue);
    }
    if ((presenceBits & 2) == 2) {
      output.writeInt32(2, unitType);
    }
    if ((presenceBits & 4) == 4) {
      output.writeInt32(3, extraValue);
    }
    if ((presenceBits & 8) == 8) {
      output.writeInt32(4, limitValue);
    }
    // Repeated fields need no presence bit; an empty list writes nothing.
    for (int i = 0; i < phaseRules_.size(); i++) {
      output.writeMessage(5, phaseRules_.get(i));
    }
    for (int i = 0; i < conditionRules_.size(); i++) {
      output.writeMessage(6, conditionRules_.get(i));
    }
    if ((presenceBits & 0x10) == 16) {
      output.writeInt32(7, scaleValue);
    }
    if ((presenceBits & 0x20) == 32) {
      output.writeInt32(8, stepValue);
    }
    if ((presenceBits & 0x40) == 64) {
      output.writeInt32(9, capValue);
    }
    // Elements go out unpacked, each behind its own tag, which matches the per-element tag bytes
    // counted in getSerializedSize.
    for (int i = 0; i < moveTypes_.size(); i++) {
      output.writeInt32(10, moveTypes_.getInt(i));
    }
    if ((presenceBits & 0x80) == 128) {
      // Goes through the getter, so a set bit with no stored message writes the default instance
      // instead of reaching a null.
      output.writeMessage(11, getMultiplierConfig());
    }
    if ((presenceBits & 0x100) == 256) {
      output.writeMessage(12, getEffectConfig());
    }
    if ((presenceBits & 0x200) == 512) {
      output.writeBool(13, enabled);
    }
    if ((presenceBits & 0x400) == 1024) {
      output.writeMessage(14, getTimingConfig());
    }
    if ((presenceBits & 0x800) == 2048) {
      output.writeMessage(15, getRangeConfig());
    }
    for (int i = 0; i < extraMoveTypes_.size(); i++) {
      output.writeInt32(16, extraMoveTypes_.getInt(i));
    }
    if ((presenceBits & 0x1000) == 4096) {
      output.writeInt32(17, countValue);
    }
    if ((presenceBits & 0x2000) == 8192) {
      output.writeInt64(18, durationTicks);
    }
    if ((presenceBits & 0x4000) == 16384) {
      output.writeString(19, labelText);
    }
    if ((presenceBits & 0x8000) == 32768) {
      output.writeMessage(20, getDataConfig());
    }
    if ((presenceBits & 0x10000) == 65536) {
      output.writeFloat(21, scaleFactor);
    }
    // Unknown fields kept by the parser, including enum numbers it did not recognise, are appended
    // last so they survive a round trip.
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSerializedSize is -1 until a total has been stored; after that the cached total is
    // returned without walking the fields again.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if ((presenceBits & 1) == 1) {
      size += CodedOutputStream.computeInt32Size(1, baseValue);
    }
    if ((presenceBits & 2) == 2) {
      // computeEnumSize gives the same varint length as the int32 that writeTo writes for the same
      // value; field 17 below is handled the same way.
      size += CodedOutputStream.computeEnumSize(2, unitType);
    }
    if ((presenceBits & 4) == 4) {
      size += CodedOutputStream.computeInt32Size(3, extraValue);
    }
    if ((presenceBits & 8) == 8) {
      size += CodedOutputStream.computeInt32Size(4, limitValue);
    }
    for (int i = 0; i < phaseRules_.size(); i++) {
      size += CodedOutputStream.computeMessageSize(5, phaseRules_.get(i));
    }
    for (int i = 0; i < conditionRules_.size(); i++) {
      size += CodedOutputStream.computeMessageSize(6, conditionRules_.get(i));
    }
    if ((presenceBits & 0x10) == 16) {
      size += CodedOutputStream.computeInt32Size(7, scaleValue);
    }
    if ((presenceBits & 0x20) == 32) {
      size += CodedOutputStream.computeInt32Size(8, stepValue);
    }
    if ((presenceBits & 0x40) == 64) {
      size += CodedOutputStream.computeInt32Size(9, capValue);
    }
    {
      // Field 10 tags are (10 << 3) | 0 = 80, which is below 128 and fits in one varint byte. For
      // example, elements 5 and 300 cost 1+1 and 2+1 bytes, 5 bytes in total.
      int dataSize = 0;
      for (int i = 0; i < moveTypes_.size(); i++) {
        dataSize += CodedOutputStream.computeInt32SizeNoTag(moveTypes_.getInt(i));
      }
      // One tag byte per element for field 10.
      size += dataSize + moveTypes_.size() * 1;
    }
    if ((presenceBits & 0x80) == 128) {
      size += CodedOutputStream.computeMessageSize(11, getMultiplierConfig());
    }
    if ((presenceBits & 0x100) == 256) {
      size += CodedOutputStream.computeMessageSize(12, getEffectConfig());
    }
    if ((presenceBits & 0x200) == 512) {
      size += CodedOutputStream.computeBoolSize(13, enabled);
    }
    if ((presenceBits & 0x400) == 1024) {
      size += CodedOutputStream.computeMessageSize(14, getTimingConfig());
    }
    if ((presenceBits & 0x800) == 2048) {
      size += CodedOutputStream.computeMessageSize(15, getRangeConfig());
    }
    {
      // Field 16 tags are (16 << 3) | 0 = 128, which needs two varint bytes. An element 3
      // therefore costs 1 data byte plus 2 tag bytes.
      int dataSize = 0;
      for (int i = 0; i < extraMoveTypes_.size(); i++) {
        dataSize += CodedOutputStream.computeInt32SizeNoTag(extraMoveTypes_.getInt(i));
      }
      // Two tag bytes per element for field 16.
      size += dataSize + extraMoveTypes_.size() * 2;
    }
    if ((presenceBits & 0x1000) == 4096) {
      size += CodedOutputStream.computeEnumSize(17, countValue);
    }
    if ((presenceBits & 0x2000) == 8192) {
      size += CodedOutputStream.computeInt64Size(18, durationTicks);
    }
    if ((presenceBits & 0x4000) == 16384) {
      size += CodedOutputStream.computeStringSize(19, labelText);
    }
    if ((presenceBits & 0x8000) == 32768) {
      size += CodedOutputStream.computeMessageSize(20, getDataConfig());
    }
    if ((presenceBits & 0x10000) == 65536) {
      size += CodedOutputStream.computeFloatSize(21, scaleFactor);
    }
    // Unknown fields must be counted too, because writeTo emits them after the known fields.
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    // Single entry point the lite runtime calls for generic operations. Cases that break out of
    // the switch end at the final return of DEFAULT_INSTANCE.
    switch (method) {
      case IS_INITIALIZED:
        return DEFAULT_INSTANCE;
      // Combines this message with o field by field. Each visitor call receives both presence
      // flags and both values and returns the value to keep, so the visitor decides which side
      // wins.
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        ScoringConfig o = (ScoringConfig) arg1;
        baseValue =
            visitor.visitInt(
                hasBaseValue(), baseValue,
                o.hasBaseValue(), o.baseValue);
        unitType =
            visitor.visitInt(
                hasUnitType(), unitType,
                o.hasUnitType(), o.unitType);
        extraValue =
            visitor.visitInt(
                hasExtraValue(), extraValue,
                o.hasExtraValue(), o.extraValue);
        limitValue =
            visitor.visitInt(
                hasLimitValue(), limitValue,
                o.hasLimitValue(), o.limitValue);
        phaseRules_ =
            visitor.visitList(
                phaseRules_, o.phaseRules_);
        conditionRules_ =
            visitor.visitList(
                conditionRules_, o.conditionRules_);
        scaleValue =
            visitor.visitInt(
                hasScaleValue(), scaleValue,
                o.hasScaleValue(), o.scaleValue);
        stepValue =
            visitor.visitInt(
                hasStepValue(), stepValue,
                o.hasStepValue(), o.stepValue);
        capValue =
            visitor.visitInt(
                hasCapValue(), capValue,
                o.hasCapValue(), o.capValue);
        moveTypes_ =
            visitor.visitIntList(
                moveTypes_, o.moveTypes_);
        // Sub-messages are passed as raw fields, which may be null, rather than through the
        // getters, so the visitor can tell whether each side holds a message.
        multiplierConfig = visitor.visitMessage(
            multiplierConfig, o.multiplierConfig);
        effectConfig = visitor.visitMessage(
            effectConfig, o.effectConfig);
        enabled = visitor.visitBoolean(hasEnabled(), enabled,
            o.hasEnabled(), o.enabled);
        timingConfig = visitor.visitMessage(
            timingConfig, o.timingConfig);
        rangeConfig = visitor.visitMessage(
            rangeConfig, o.rangeConfig);
        extraMoveTypes_ =
            visitor.visitIntList(
                extraMoveTypes_, o.extraMoveTypes_);
        countValue =
            visitor.visitInt(
                hasCountValue(), countValue,
                o.hasCountValue(), o.countValue);
        durationTicks = visitor.visitLong(hasDurationTicks(),
            durationTicks,
            o.hasDurationTicks(), o.durationTicks);
        labelText = visitor.visitString(
            hasLabelText(), labelText,
            o.hasLabelText(), o.labelText);
        dataConfig = visitor.visitMessage(
            dataConfig, o.dataConfig);
        scaleFactor = visitor.visitFloat(hasScaleFactor(),
            scaleFactor,
            o.hasScaleFactor(), o.scaleFactor);
        // Only a merge adds o's presence bits; other visitors leave presenceBits unchanged.
        if (visitor == MergeFromVisitor.INSTANCE) {
          presenceBits |= o.presenceBits;
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            // Reads tag after tag until tag 0 marks the end of input. Each tag is (field << 3) |
            // wire type: 8 is field 1 as a varint, and 42 is field 5 as length-delimited.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 8:
                presenceBits |= 1;
                baseValue = input.readInt32();
                break;
              case 16: {
                // A number Objective does not define goes to the unknown fields as field 2, and
                // both unitType and bit 0x2 keep their earlier state.
                int rawValue = input.readEnum();
                if (Objective.forNumber(rawValue) == null) {
                  super.mergeVarintField(2, rawValue);
                } else {
                  presenceBits |= 2;
                  unitType = rawValue;
                }
                break;
              }
              case 24:
                presenceBits |= 4;
                extraValue = input.readInt32();
                break;
              case 32:
                presenceBits |= 8;
                limitValue = input.readInt32();
                break;
              case 42:
                // While the list is still the shared empty or frozen list, it is swapped for a
                // mutable copy before the first append.
                if (!phaseRules_.isModifiable()) {
                  phaseRules_ = mutableCopy(phaseRules_);
                }
                phaseRules_.add(input.readMessage(PhaseRule.parser(), extensionRegistry));
                break;
              case 50:
                if (!conditionRules_.isModifiable()) {
                  conditionRules_ = mutableCopy(conditionRules_);
                }
                conditionRules_.add(input.readMessage(CellSpec.getParser(), extensionRegistry));
                break;
              case 56:
                presenceBits |= 0x10;
                scaleValue = input.readInt32();
                break;
              case 64:
                presenceBits |= 0x20;
                stepValue = input.readInt32();
                break;
              case 72:
                presenceBits |= 0x40;
                capValue = input.readInt32();
                break;
              case 80:
                if (!moveTypes_.isModifiable()) {
                  moveTypes_ = mutableCopy(moveTypes_);
                }
                moveTypes_.addInt(input.readInt32());
                break;
              case 82: {
                // Packed form of field 10.
                int oldLimit = input.pushLimit(input.readRawVarint32());
                if (!moveTypes_.isModifiable() && input.getBytesUntilLimit() > 0) {
                  moveTypes_ = mutableCopy(moveTypes_);
                }
                while (input.getBytesUntilLimit() > 0) {
                  moveTypes_.addInt(input.readInt32());
                }
                input.popLimit(oldLimit);
                break;
              }
              case 90: {
                Multiplier.Builder subBuilder = null;
                // If this field was already seen, the earlier message becomes a builder and the
                // newly read one is merged into it. Repeated occurrences therefore combine rather
                // than the last replacing the first; the other sub-message cases work the same
                // way.
                if ((presenceBits & 0x80) == 128) {
                  subBuilder = multiplierConfig.toBuilder();
                }
                multiplierConfig = input.readMessage(Multiplier.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(multiplierConfig);
                  multiplierConfig = subBuilder.buildPartial();
                }
                presenceBits |= 0x80;
                break;
              }
              case 98: {
                EffectConfig.Builder subBuilder = null;
                if ((presenceBits & 0x100) == 256) {
                  subBuilder = effectConfig.toBuilder();
                }
                effectConfig = input.readMessage(EffectConfig.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(effectConfig);
                  effectConfig = subBuilder.buildPartial();
                }
                presenceBits |= 0x100;
                break;
              }
              case 104:
                presenceBits |= 0x200;
                enabled = input.readBool();
                break;
              case 114: {
                Grid.GridBuilder subBuilder = null;
                if ((presenceBits & 0x400) == 1024) {
                  subBuilder = timingConfig.toBuilder();
                }
                timingConfig = input.readMessage(Grid.getParser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(timingConfig);
                  timingConfig = subBuilder.buildPartial();
                }
                presenceBits |= 0x400;
                break;
              }
              case 122: {
                LevelSpec.Builder subBuilder = null;
                if ((presenceBits & 0x800) == 2048) {
                  subBuilder = rangeConfig.toBuilder();
                }
                rangeConfig = input.readMessage(LevelSpec.getParser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(rangeConfig);
                  rangeConfig = subBuilder.buildPartial();
                }
                presenceBits |= 0x800;
                break;
              }
              case 128: {
                // Single element of field 16: a PowerType number that is not defined is kept as
                // unknown field 16 instead of entering the list.
                if (!extraMoveTypes_.isModifiable()) {
                  extraMoveTypes_ = mutableCopy(extraMoveTypes_);
                }
                int rawValue = input.readEnum();
                if (PowerType.forNumber(rawValue) == null) {
                  super.mergeVarintField(16, rawValue);
                } else {
                  extraMoveTypes_.addInt(rawValue);
                }
                break;
              }
              case 130: {
                // Packed form of field 16.
                if (!extraMoveTypes_.isModifiable()) {
                  extraMoveTypes_ = mutableCopy(extraMoveTypes_);
                }
                // Tag 130 is (16 << 3) | 2. Each enum in the payload is checked on its own, so one
                // payload can feed both the list and the unknown fields.
                int oldLimit = input.pushLimit(input.readRawVarint32());
                while (input.getBytesUntilLimit() > 0) {
                  int rawValue = input.readEnum();
                  if (PowerType.forNumber(rawValue) == null) {
                    super.mergeVarintField(16, rawValue);
                  } else {
                    extraMoveTypes_.addInt(rawValue);
                  }
                }
                input.popLimit(oldLimit);
                break;
              }
              case 136: {
                int rawValue = input.readEnum();
                // Only numbers defined by Difficulty set countValue and bit 0x1000; any other
                // number is kept as unknown field 17.
                if (Difficulty.forNumber(rawValue) == null) {
                  super.mergeVarintField(17, rawValue);
                } else {
                  presenceBits |= 0x1000;
                  countValue = rawValue;
                }
                break;
              }
              case 144:
                presenceBits |= 0x2000;
                durationTicks = input.readInt64();
                break;
              case 154: {
                String s = input.readString();
                // The bit is set only after readString returns, so a failed read leaves labelText
                // and its bit as they were.
                presenceBits |= 0x4000;
                labelText = s;
                break;
              }
              case 162: {
                PowerUpSpec.Builder subBuilder = null;
                if ((presenceBits & 0x8000) == 32768) {
                  subBuilder = dataConfig.toBuilder();
                }
                dataConfig = input.readMessage(PowerUpSpec.getParser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(dataConfig);
                  dataConfig = subBuilder.buildPartial();
                }
                presenceBits |= 0x8000;
                break;
              }
              // Tag 173 is (21 << 3) | 5, the fixed 32-bit wire type that carries floats.
              case 173:
                presenceBits |= 0x10000;
                scaleFactor = input.readFloat();
                break;
              default:
                // Any other tag is stored as an unknown field; a false return from
                // parseUnknownField ends the loop.
                if (!parseUnknownField(tag, input)) {
                  done = true;
                }
                break;
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // dynamicMethod declares no checked exceptions, so parse errors are rethrown unchecked.
          // Plain I/O errors are first wrapped as InvalidProtocolBufferException carrying the same
          // message.
          throw new RuntimeException(e);
        } catch (IOException e) {
          throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
        }
        break;
      }
      case MAKE_IMMUTABLE:
        // Freezes only the four repeated lists; scalar fields and sub-messages are not touched
        // here.
        phaseRules_.makeImmutable();
        conditionRules_.makeImmutable();
        moveTypes_.makeImmutable();
        extraMoveTypes_.makeImmutable();
        return null;
      case NEW_MUTABLE_INSTANCE:
        return new ScoringConfig();
      case NEW_BUILDER:
        return new Builder();
      case GET_DEFAULT_INSTANCE:
        break;
      case GET_PARSER:
        // Double-checked creation: the unlocked test skips the lock once the parser exists, and
        // the second test inside the lock stops two threads from both creating one.
        if (PARSER == null) {
          synchronized (ScoringConfig.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<ScoringConfig>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      default:
        // Any operation not handled above is rejected.
        throw new UnsupportedOperationException();
    }
    return DEFAULT_INSTANCE;
  }

  public static final class Builder
      extends GeneratedMessageLite.Builder<ScoringConfig, Builder>
      implements MessageLiteOrBuilder {
    public Builder() {
      // Builders start from DEFAULT_INSTANCE, the same prototype that newBuilder uses.
      super(DEFAULT_INSTANCE);
    }
  }
}
