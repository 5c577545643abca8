/*
 * Defines three protocol-buffer message types, each with a Builder and a parser: one nesting a
 * geometry message, a list of field-info messages, a list of byte strings and a string fid; a
 * geometry of one int and two packed numeric lists; and a field-info of strings, ints and flags.
 * Bytes become messages through each PARSER, whose stream constructor reads tag by tag and calls
 * the nested types' parsers. Builders yield messages through build, and writeTo and
 * getSerializedSize serialize them, skipping default-valued fields. Messages and builders share
 * lists copy-on-write, tracked by bitField0_ bits. The closing static block fills the descriptors
 * that every getDescriptor and reflective accessor reads.
 */
package com.torrerio.jsuperpy.protos;

import com.google.protobuf.Internal;

/**
 * Outer holder for the three message classes and the static schema descriptor. It keeps no
 * instance state, and its private constructor means no instance of it is ever made.
 */
public final class FeatureMessages {
    private FeatureMessages() {
    }

    /**
     * Adds nothing: the body is empty, so the registry passed in leaves this method exactly as it
     * came in.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistry registry) {
        // ExtensionRegistry extends ExtensionRegistryLite, so the cast sends the full-registry
        // call to the lite overload above. Without the cast, overload resolution would pick this
        // same method again and it would recurse until the stack overflows.
        registerAllExtensions(
                (com.google.protobuf.ExtensionRegistryLite) registry);
    }

    /**
     * Read-only view shared by ProtoFeature and ProtoFeature.Builder, so code that only reads a
     * feature can accept either a finished message or one still being built without converting
     * between them.
     */
    public interface ProtoFeatureOrBuilder extends
            // @@protoc_insertion_point(interface_extends:com.torrerio.jsuperpy.protos.ProtoFeature)
            com.google.protobuf.MessageOrBuilder {

        /**
         * <code>.com.torrerio.jsuperpy.protos.ProtoGeometry geometry = 1;</code>
         * @return Whether the geometry field is set.
         */
        boolean hasGeometry();
        /**
         * <code>.com.torrerio.jsuperpy.protos.ProtoGeometry geometry = 1;</code>
         * @return The geometry.
         */
        com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometry getGeometry();
        /**
         * <code>.com.torrerio.jsuperpy.protos.ProtoGeometry geometry = 1;</code>
         */
        com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometryOrBuilder getGeometryOrBuilder();

        /**
         * <code>repeated .com.torrerio.jsuperpy.protos.ProtoFieldInfo fieldInfos = 2;</code>
         */
        java.util.List<com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo> 
            getFieldInfosList();
        /**
         * <code>repeated .com.torrerio.jsuperpy.protos.ProtoFieldInfo fieldInfos = 2;</code>
         */
        com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo getFieldInfos(int index);
        /**
         * <code>repeated .com.torrerio.jsuperpy.protos.ProtoFieldInfo fieldInfos = 2;</code>
         */
        int getFieldInfosCount();
        /**
         * <code>repeated .com.torrerio.jsuperpy.protos.ProtoFieldInfo fieldInfos = 2;</code>
         */
        java.util.List<? extends com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfoOrBuilder> 
            getFieldInfosOrBuilderList();
        /**
         * <code>repeated .com.torrerio.jsuperpy.protos.ProtoFieldInfo fieldInfos = 2;</code>
         */
        com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfoOrBuilder getFieldInfosOrBuilder(
            int index);

        /**
         * <code>repeated bytes values = 3;</code>
         * @return A list containing the values.
         */
        java.util.List<com.google.protobuf.ByteString> getValuesList();
        /**
         * <code>repeated bytes values = 3;</code>
         * @return The count of values.
         */
        int getValuesCount();
        /**
         * <code>repeated bytes values = 3;</code>
         * @param index The index of the element to return.
         * @return The values at the given index.
         */
        com.google.protobuf.ByteString getValues(int index);

        /**
         * <code>string fid = 4;</code>
         * @return The fid.
         */
        String getFid();
        /**
         * <code>string fid = 4;</code>
         * @return The bytes for fid.
         */
        com.google.protobuf.ByteString
            getFidBytes();
    }
    /**
     * Protobuf type {@code com.torrerio.jsuperpy.protos.ProtoFeature}
     */
    public static final class ProtoFeature extends
            com.google.protobuf.GeneratedMessageV3 implements
            // @@protoc_insertion_point(message_implements:com.torrerio.jsuperpy.protos.ProtoFeature)
            ProtoFeatureOrBuilder {
        private static final long serialVersionUID = 0L;
        // Use ProtoFeature.newBuilder() to construct.
        private ProtoFeature(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
            // Used by buildPartial: the base class takes over the builder's unknown fields, and
            // buildPartial then assigns every known field of the new message directly.
            super(builder);
        }
        private ProtoFeature() {
            // Default state: shared immutable empty lists and an empty fid, with geometry_ left
            // null so hasGeometry reports false. DEFAULT_INSTANCE and the parsing constructor both
            // start from this state.
            fieldInfos_ = java.util.Collections.emptyList();
            values_ = java.util.Collections.emptyList();
            fid_ = "";
        }

        @Override
        public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
            // Fields whose tags this class does not recognise, kept from parsing so that writeTo
            // can emit them again unchanged after all known fields.
            return this.unknownFields;
        }
        /**
         * Parses one message from the stream until readTag returns 0 or an end-group tag stops it;
         * PARSER calls this, so every parse path ends here. Fields may arrive in any order and may
         * repeat: a later fid replaces an earlier one, list elements are appended in wire order,
         * and a second geometry is merged into the first rather than replacing it.
         */
        private ProtoFeature(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Start from the default field values so any field absent from the input keeps its
            // proto3 default: empty lists, empty fid, no geometry.
            this();
            // A registry must be given even though nothing in this message reads extensions; a
            // null is rejected before any byte is consumed.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Bits 0x2 and 0x4 record whether fieldInfos_ and values_ have already been swapped
            // for a fresh ArrayList. Until then they still hold the shared empty list from the
            // constructor, which cannot be added to.
            int mutable_bitField0_ = 0;
            // Collects every field with an unknown tag so it survives a parse-and-write round trip
            // byte for byte.
            com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                    com.google.protobuf.UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // A tag packs field number and wire type as (number << 3) | type, so each case
                    // label below names one field in one encoding; readTag returns 0 at the end of
                    // the input or the current limit.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10 = field 1, wire type 2 (length-delimited): the nested geometry
                        // message, read by ProtoGeometry's own parser.
                        case 10: {
                            com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometry.Builder subBuilder = null;
                            // If geometry already appeared earlier in this stream, keep its
                            // contents in a builder so the new occurrence is merged into it. For
                            // example, a first copy carrying only parts and a second carrying only
                            // points yield one geometry with both.
                            if (geometry_ != null) {
                                subBuilder = geometry_.toBuilder();
                            }
                            geometry_ = input.readMessage(com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometry.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(geometry_);
                                geometry_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                        // Tag 18 = field 2, length-delimited: one ProtoFieldInfo per occurrence,
                        // appended in the order the occurrences appear on the wire.
                        case 18: {
                            // The first element swaps the shared empty list for a private
                            // ArrayList and sets bit 0x2, so every later element is added to that
                            // same list.
                            if (!((mutable_bitField0_ & 0x00000002) != 0)) {
                                fieldInfos_ = new java.util.ArrayList<com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo>();
                                mutable_bitField0_ |= 0x00000002;
                            }
                            fieldInfos_.add(
                                    input.readMessage(com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo.parser(), extensionRegistry));
                            break;
                        }
                        // Tag 26 = field 3, length-delimited: one byte string per occurrence, with
                        // bit 0x4 playing the same role that 0x2 plays for fieldInfos_.
                        case 26: {
                            if (!((mutable_bitField0_ & 0x00000004) != 0)) {
                                values_ = new java.util.ArrayList<com.google.protobuf.ByteString>();
                                mutable_bitField0_ |= 0x00000004;
                            }
                            values_.add(input.readBytes());
                            break;
                        }
                        // Tag 34 = field 4, length-delimited string; readStringRequireUtf8 throws
                        // on invalid UTF-8, so after parsing fid_ always holds a decoded String.
                        case 34: {
                            String s = input.readStringRequireUtf8();

                            fid_ = s;
                            break;
                        }
                        // Any other tag goes to the unknown-field set; parseUnknownField returns
                        // false on an end-group tag, which also ends this message.
                        default: {
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // Attaches the fields read so far, so a caller catching the exception can still
                // inspect the partial message through getUnfinishedMessage.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Plain I/O failures are wrapped so every failure out of this constructor reaches
                // the caller as InvalidProtocolBufferException.
                throw new com.google.protobuf.InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike: any list that was filled is wrapped
                // unmodifiable, so neither the finished nor a partial message can be changed
                // through getFieldInfosList or getValuesList.
                if (((mutable_bitField0_ & 0x00000002) != 0)) {
                    fieldInfos_ = java.util.Collections.unmodifiableList(fieldInfos_);
                }
                if (((mutable_bitField0_ & 0x00000004) != 0)) {
                    values_ = java.util.Collections.unmodifiableList(values_);
                }
                // Unknown fields are frozen here too, so they are present even on the partial
                // message attached to an exception.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
            // Returns the ProtoFeature entry of the schema, index 0 of the message types taken in
            // the static block at the end of FeatureMessages.
            return com.torrerio.jsuperpy.protos.FeatureMessages.internal_static_com_torrerio_jsuperpy_protos_ProtoFeature_descriptor;
        }

        @Override
        protected FieldAccessorTable
            internalGetFieldAccessorTable() {
            // Reflective access (getField and setField by descriptor) goes through this table; on
            // first use ensureFieldAccessorsInitialized binds the names Geometry, FieldInfos,
            // Values and Fid to this class's and the Builder's methods.
            return com.torrerio.jsuperpy.protos.FeatureMessages.internal_static_com_torrerio_jsuperpy_protos_ProtoFeature_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFeature.class, com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFeature.Builder.class);
        }

        /**
         * Presence bits for the message; buildPartial stores 0 here every time, since geometry
         * presence is tracked by null and the other fields carry no presence bit.
         */
        private int bitField0_;
        /**
         * Field numbers as used on the wire; hashCode mixes them in so the same value under
         * different fields hashes differently.
         */
        public static final int GEOMETRY_FIELD_NUMBER = 1;
        /**
         * Null means absent; unlike the scalar and list fields, this message field keeps an absent
         * value apart from an empty one.
         */
        private com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometry geometry_;
        /**
         * <code>.com.torrerio.jsuperpy.protos.ProtoGeometry geometry = 1;</code>
         * @return Whether the geometry field is set.
         */
        @Override
        public boolean hasGeometry() {
            // The only field of this message whose presence can be told apart from its default
            // value.
            return geometry_ != null;
        }
        /**
         * <code>.com.torrerio.jsuperpy.protos.ProtoGeometry geometry = 1;</code>
         * @return The geometry.
         */
        @Override
        public com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometry getGeometry() {
            // Never returns null: an absent geometry reads as the shared empty ProtoGeometry, so
            // callers must use hasGeometry to tell absent from present-but-empty.
            return geometry_ == null ? com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometry.getDefaultInstance() : geometry_;
        }
        /**
         * <code>.com.torrerio.jsuperpy.protos.ProtoGeometry geometry = 1;</code>
         */
        @Override
        public com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometryOrBuilder getGeometryOrBuilder() {
            // On a built message the geometry message itself serves as the read-only view, so no
            // separate view object is created.
            return getGeometry();
        }

        public static final int FIELDINFOS_FIELD_NUMBER = 2;
        /**
         * Always an unmodifiable list, either the shared empty list or one frozen by the parser or
         * by buildPartial, so returning it directly does not let callers change the message.
         */
        private java.util.List<com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo> fieldInfos_;
        /**
         * <code>repeated .com.torrerio.jsuperpy.protos.ProtoFieldInfo fieldInfos = 2;</code>
         */
        @Override
        public java.util.List<com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo> getFieldInfosList() {
            return fieldInfos_;
        }
        /**
         * <code>repeated .com.torrerio.jsuperpy.protos.ProtoFieldInfo fieldInfos = 2;</code>
         */
        @Override
        public java.util.List<? extends com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfoOrBuilder> 
            getFieldInfosOrBuilderList() {
            // Same list object as getFieldInfosList; a list of messages can also be read as a list
            // of their read-only views.
            return fieldInfos_;
        }
        /**
         * <code>repeated .com.torrerio.jsuperpy.protos.ProtoFieldInfo fieldInfos = 2;</code>
         */
        @Override
        public int getFieldInfosCount() {
            return fieldInfos_.size();
        }
        /**
         * <code>repeated .com.torrerio.jsuperpy.protos.ProtoFieldInfo fieldInfos = 2;</code>
         */
        @Override
        public com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo getFieldInfos(int index) {
            // Indexes run from 0 to getFieldInfosCount() - 1; anything outside throws
            // IndexOutOfBoundsException from the list.
            return fieldInfos_.get(index);
        }
        /**
         * <code>repeated .com.torrerio.jsuperpy.protos.ProtoFieldInfo fieldInfos = 2;</code>
         */
        @Override
        public com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfoOrBuilder getFieldInfosOrBuilder(
                int index) {
            return fieldInfos_.get(index);
        }

        public static final int VALUES_FIELD_NUMBER = 3;
        /**
         * Same sharing rules as fieldInfos_: unmodifiable once the message exists, so
         * getValuesList returns it as is.
         */
        private java.util.List<com.google.protobuf.ByteString> values_;
        /**
         * <code>repeated bytes values = 3;</code>
         * @return A list containing the values.
         */
        @Override
        public java.util.List<com.google.protobuf.ByteString>
            getValuesList() {
            return values_;
        }
        /**
         * <code>repeated bytes values = 3;</code>
         * @return The count of values.
         */
        @Override
        public int getValuesCount() {
            return values_.size();
        }
        /**
         * <code>repeated bytes values = 3;</code>
         * @param index The index of the element to return.
         * @return The values at the given index.
         */
        @Override
        public com.google.protobuf.ByteString getValues(int index) {
            return values_.get(index);
        }

        public static final int FID_FIELD_NUMBER = 4;
        /**
         * Holds either a String or a ByteString of its UTF-8 bytes; getFid and getFidBytes each
         * convert on demand and cache the converted form here, which is why the field is a
         * volatile Object.
         */
        private volatile Object fid_;
        /**
         * <code>string fid = 4;</code>
         * @return The fid.
         */
        @Override
        public String getFid() {
            // Read once into a local so a concurrent getter that swaps fid_ to the other form
            // cannot change its type between the instanceof check and the cast.
            Object ref = fid_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs = 
                        (com.google.protobuf.ByteString) ref;
                // Decode once and cache, so later calls take the String branch. This branch is
                // reached when fid_ came from the builder as bytes or when getFidBytes ran first.
                String s = bs.toStringUtf8();
                fid_ = s;
                return s;
            }
        }
        /**
         * <code>string fid = 4;</code>
         * @return The bytes for fid.
         */
        @Override
        public com.google.protobuf.ByteString
            getFidBytes() {
            Object ref = fid_;
            // Encode once and cache; writeTo and getSerializedSize call this each time, so only
            // the first call pays for the UTF-8 encoding.
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = 
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                fid_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * -1 means not yet checked, 1 initialized, 0 not initialized; this message has no required
         * fields, so the check can only end at 1.
         */
        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // Nothing to inspect: the first call records 1 and each later call returns at the
            // shortcut above.
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                                throws java.io.IOException {
            // Fields are written in field-number order, each only when it differs from its
            // default: absent geometry, empty lists and an empty fid produce no bytes, so an
            // all-default message writes only its unknown fields.
            if (geometry_ != null) {
                output.writeMessage(1, getGeometry());
            }
            // Each element gets its own tag 2 and length prefix; lists of messages are never
            // packed.
            for (int i = 0; i < fieldInfos_.size(); i++) {
                output.writeMessage(2, fieldInfos_.get(i));
            }
            // Byte strings cannot be packed either, so every value is written as tag 3, length,
            // then its bytes.
            for (int i = 0; i < values_.size(); i++) {
                output.writeBytes(3, values_.get(i));
            }
            // getFidBytes also caches the UTF-8 bytes in fid_, so writeString on the next line
            // finds a ByteString and does not encode again.
            if (!getFidBytes().isEmpty()) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 4, fid_);
            }
            // Unknown fields go last, after every known field, in the form they were read.
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize starts at -1; the total is cached after the first call because a built
            // message cannot change afterwards.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // A message field costs tag + length varint + body; for example a geometry whose body
            // is 12 bytes costs 1 + 1 + 12 = 14.
            if (geometry_ != null) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(1, getGeometry());
            }
            for (int i = 0; i < fieldInfos_.size(); i++) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(2, fieldInfos_.get(i));
            }
            {
                // dataSize sums each value's own length prefix and bytes: two 3-byte values cost
                // (1 + 3) * 2 = 8.
                int dataSize = 0;
                for (int i = 0; i < values_.size(); i++) {
                    dataSize += com.google.protobuf.CodedOutputStream
                            .computeBytesSizeNoTag(values_.get(i));
                }
                size += dataSize;
                // Plus one tag byte per element, since tag 26 fits in a single byte: 8 + 2 = 10
                // for the example above. This must stay in step with the per-element tag written
                // in writeTo.
                size += 1 * getValuesList().size();
            }
            // Uses the same emptiness test as writeTo so the computed size always matches the
            // bytes actually written.
            if (!getFidBytes().isEmpty()) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(4, fid_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            // Identity shortcut first; after that two features are equal only when geometry
            // presence and contents, both lists in order, the fid and the unknown fields all
            // match.
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFeature)) {
                // Anything that is not a ProtoFeature is handed to the inherited equals rather
                // than rejected here.
                return super.equals(obj);
            }
            com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFeature other = (com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFeature) obj;

            // Presence must match before contents: an absent geometry and a present but empty one
            // are not equal, even though getGeometry returns an equal default for both.
            if (hasGeometry() != other.hasGeometry()) return false;
            if (hasGeometry()) {
                if (!getGeometry()
                        .equals(other.getGeometry())) return false;
            }
            if (!getFieldInfosList()
                    .equals(other.getFieldInfosList())) return false;
            if (!getValuesList()
                    .equals(other.getValuesList())) return false;
            if (!getFid()
                    .equals(other.getFid())) return false;
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // 0 means not yet computed; a hash that happens to come out as 0 is simply recomputed
            // on each call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Seed 41 and multipliers 19, 37, 53 and 29 spread the descriptor, each field number
            // and each value; absent geometry and empty lists are skipped, which keeps equal
            // messages hashing alike.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasGeometry()) {
                hash = (37 * hash) + GEOMETRY_FIELD_NUMBER;
                hash = (53 * hash) + getGeometry().hashCode();
            }
            if (getFieldInfosCount() > 0) {
                hash = (37 * hash) + FIELDINFOS_FIELD_NUMBER;
                hash = (53 * hash) + getFieldInfosList().hashCode();
            }
            if (getValuesCount() > 0) {
                hash = (37 * hash) + VALUES_FIELD_NUMBER;
                hash = (53 * hash) + getValuesList().hashCode();
            }
            // The fid is mixed in unconditionally, so an empty fid still contributes field number
            // 4 and "".hashCode(), which is 0.
            hash = (37 * hash) + FID_FIELD_NUMBER;
            hash = (53 * hash) + getFid().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFeature parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // PARSER's parseFrom runs the stream constructor above and then checks isInitialized,
            // which always holds for this type; malformed bytes throw
            // InvalidProtocolBufferException.
            return PARSER.parseFrom(data);
        }
        public static com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFeature parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFeature parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // ByteString input follows the same path; the whole ByteString is read as one message.
            return PARSER.parseFrom(data);
        }
        public static com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFeature parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFeature parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // The whole array is read as one message: trailing bytes are parsed as more fields,
            // not ignored.
            return PARSER.parseFrom(data);
        }
        public static com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFeature parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFeature parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            // Stream forms use parseWithIOException so an I/O failure reaches the caller as a
            // plain IOException rather than wrapped in InvalidProtocolBufferException. The stream
            // is read to its end, so use parseDelimitedFrom when several messages are written back
            // to back.
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFeature parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFeature parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            // Reads a varint length first and then exactly that many bytes, so messages can be
            // read one after another from one stream; at end of stream it returns null instead of
            // a message.
            return com.google.protobuf.GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFeature parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFeature parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            // Reads from the stream's current position until its end or its current limit,
            // whichever comes first.
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFeature parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            // Starting from DEFAULT_INSTANCE lands in toBuilder's first branch, giving an empty
            // Builder with no merge step.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFeature prototype) {
            // Copies the prototype's fields into a fresh builder through mergeFrom; its lists are
            // adopted as they are and copied only when the builder first changes them.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            // The default instance has nothing to merge, so a plain new Builder is returned for
            // it.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            // Parent-aware builder for the library's nested-builder machinery: changes made here
            // are reported to the parent through onChanged.
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code com.torrerio.jsuperpy.protos.ProtoFeature}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:com.torrerio.jsuperpy.protos.ProtoFeature)
                com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFeatureOrBuilder {
            public static final com.google.protobuf.Descriptors.Descriptor
                getDescriptor() {
                // Same schema entry as ProtoFeature.getDescriptor; the builder reports it too so
                // reflective code can treat builder and message alike.
                return com.torrerio.jsuperpy.protos.FeatureMessages.internal_static_com_torrerio_jsuperpy_protos_ProtoFeature_descriptor;
            }

            @Override
            protected FieldAccessorTable
                internalGetFieldAccessorTable() {
                return com.torrerio.jsuperpy.protos.FeatureMessages.internal_static_com_torrerio_jsuperpy_protos_ProtoFeature_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFeature.class, com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFeature.Builder.class);
            }

            // Construct using com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFeature.newBuilder()
            private Builder() {
                // A plain builder starts from the field initializers further down: no geometry,
                // shared empty lists and an empty fid.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                // When alwaysUseFieldBuilders is set, fieldInfos switches to its
                // RepeatedFieldBuilderV3 right away; geometry is not forced here and switches only
                // when getGeometryBuilder is called.
                if (com.google.protobuf.GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                    getFieldInfosFieldBuilder();
                }
            }
            @Override
            public Builder clear() {
                // Resets every field to its default; geometryBuilder_ is discarded outright, while
                // an existing fieldInfosBuilder_ is kept and emptied.
                super.clear();
                if (geometryBuilder_ == null) {
                    geometry_ = null;
                } else {
                    geometry_ = null;
                    geometryBuilder_ = null;
                }
                if (fieldInfosBuilder_ == null) {
                    // Back to the shared immutable empty list; clearing bit 0x2 makes the next add
                    // copy it into a private ArrayList first.
                    fieldInfos_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                } else {
                    fieldInfosBuilder_.clear();
                }
                // The old values_ may belong to a built message, so it is replaced by the empty
                // list rather than emptied in place.
                values_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000004);
                fid_ = "";
                return this;
            }

            @Override
            public com.google.protobuf.Descriptors.Descriptor
                getDescriptorForType() {
                return com.torrerio.jsuperpy.protos.FeatureMessages.internal_static_com_torrerio_jsuperpy_protos_ProtoFeature_descriptor;
            }

            @Override
            public com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFeature getDefaultInstanceForType() {
                return com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFeature.getDefaultInstance();
            }

            @Override
            public com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFeature build() {
                // buildPartial does the work; the isInitialized check cannot fail for this type,
                // so build and buildPartial return the same kind of message.
                com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFeature result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFeature buildPartial() {
                // Hands the builder's current values to a new message. Message and builder then
                // share the list objects, so each privately owned list is frozen first and its
                // ownership bit cleared, forcing the builder to copy before any later change.
                com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFeature result = new com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFeature(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                // Whichever holder is active supplies the geometry; with a nested builder, build()
                // produces an immutable geometry from its current state.
                if (geometryBuilder_ == null) {
                    result.geometry_ = geometry_;
                } else {
                    result.geometry_ = geometryBuilder_.build();
                }
                if (fieldInfosBuilder_ == null) {
                    // For example, after two addFieldInfos calls bit 0x2 is set: the list is
                    // wrapped unmodifiable, handed over and the bit cleared, so a third
                    // addFieldInfos copies it into a new ArrayList instead of growing the built
                    // message's list.
                    if (((bitField0_ & 0x00000002) != 0)) {
                        fieldInfos_ = java.util.Collections.unmodifiableList(fieldInfos_);
                        bitField0_ = (bitField0_ & ~0x00000002);
                    }
                    result.fieldInfos_ = fieldInfos_;
                } else {
                    result.fieldInfos_ = fieldInfosBuilder_.build();
                }
                // Same hand-over for values_, using bit 0x4.
                if (((bitField0_ & 0x00000004) != 0)) {
                    values_ = java.util.Collections.unmodifiableList(values_);
                    bitField0_ = (bitField0_ & ~0x00000004);
                }
                result.values_ = values_;
                // fid_ may be a String or a ByteString here; the message's getters accept and
                // convert either form.
                result.fid_ = fid_;
                result.bitField0_ = to_bitField0_;
                // Marks the builder clean, after which the next onChanged call signals a parent
                // builder, if there is one.
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                // Override only narrows the return type to this Builder so chained calls keep the
                // concrete type; the copying is done by the base class.
                return super.clone();
            }
            @Override
            public Builder setField(
                    com.google.protobuf.Descriptors.FieldDescriptor field,
                    Object value) {
                // Reflective setter: the base class looks the field up in the accessor table and
                // calls the typed setter, so a descriptor for field 1 ends in setGeometry.
                return super.setField(field, value);
            }
            @Override
            public Builder clearField(
                    com.google.protobuf.Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }
            @Override
            public Builder clearOneof(
                    com.google.protobuf.Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }
            @Override
            public Builder setRepeatedField(
                    com.google.protobuf.Descriptors.FieldDescriptor field,
                    int index, Object value) {
                // Index-based reflective set for list fields, routed through the accessor table to
                // setFieldInfos or setValues.
                return super.setRepeatedField(field, index, value);
            }
            @Override
            public Builder addRepeatedField(
                    com.google.protobuf.Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }
            @Override
            public Builder mergeFrom(com.google.protobuf.Message other) {
                // A ProtoFeature takes the typed merge below; any other message goes to the base
                // class's reflective merge, which rejects a message of a different type.
                if (other instanceof com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFeature) {
                    return mergeFrom((com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFeature)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Proto3 merge rules: geometry is merged recursively, list elements are appended after
             * the builder's own, and fid is replaced only by a non-empty one. For example, merging
             * fid "b" into "a" gives "b", while merging "" keeps "a".
             */
            public Builder mergeFrom(com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFeature other) {
                // The default instance contributes nothing, so the method returns at once without
                // calling onChanged.
                if (other == com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFeature.getDefaultInstance()) return this;
                if (other.hasGeometry()) {
                    // Merged rather than replaced: a non-zero geotype in the other geometry
                    // replaces this one and its parts and points are appended.
                    mergeGeometry(other.getGeometry());
                }
                if (fieldInfosBuilder_ == null) {
                    if (!other.fieldInfos_.isEmpty()) {
                        // When the builder's own list is empty, the other message's immutable list
                        // is adopted as it is and bit 0x2 cleared, saving a copy until the first
                        // local change.
                        if (fieldInfos_.isEmpty()) {
                            fieldInfos_ = other.fieldInfos_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                        } else {
                            // Otherwise the list is copied if still shared and then extended; for
                            // example [A] merged with [B, C] becomes [A, B, C].
                            ensureFieldInfosIsMutable();
                            fieldInfos_.addAll(other.fieldInfos_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.fieldInfos_.isEmpty()) {
                        // An empty nested builder is disposed of and the other list adopted
                        // directly, as in the plain case; the nested builder is recreated at once
                        // only when alwaysUseFieldBuilders is set.
                        if (fieldInfosBuilder_.isEmpty()) {
                            fieldInfosBuilder_.dispose();
                            fieldInfosBuilder_ = null;
                            fieldInfos_ = other.fieldInfos_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                            fieldInfosBuilder_ = 
                                    com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                                            getFieldInfosFieldBuilder() : null;
                        } else {
                            // A non-empty nested builder appends the other's messages as new
                            // entries after its own.
                            fieldInfosBuilder_.addAllMessages(other.fieldInfos_);
                        }
                    }
                }
                // values follows the same adopt-or-append rule without the nested-builder branch,
                // since byte strings have no builders.
                if (!other.values_.isEmpty()) {
                    if (values_.isEmpty()) {
                        values_ = other.values_;
                        bitField0_ = (bitField0_ & ~0x00000004);
                    } else {
                        ensureValuesIsMutable();
                        values_.addAll(other.values_);
                    }
                    onChanged();
                }
                // getFid() also caches the decoded String in other.fid_, so the copy on the next
                // line is that String.
                if (!other.getFid().isEmpty()) {
                    fid_ = other.fid_;
                    onChanged();
                }
                // Unknown fields of the other message are merged into this builder's own
                // unknown-field set.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // No required fields, so a builder is ready to build in any state.
                return true;
            }

            @Override
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                // The builder receives either the whole parsed message or, on a parse error,
                // whatever part was read before the failure, merged in the finally block before
                // the exception leaves.
                com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFeature parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsedMessage = (com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFeature) e.getUnfinishedMessage();
                    // unwrapIOException gives back the original IOException when the failure came
                    // from the stream rather than from malformed data.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Bits 0x2 and 0x4 mark fieldInfos_ and values_ as private ArrayLists owned by this
             * builder; a clear bit means the list may be shared with a message or be the empty
             * singleton and must be copied before any change.
             */
            private int bitField0_;

            /**
             * Used only while geometryBuilder_ is null; once the nested builder exists it holds
             * the value and this field is set to null.
             */
            private com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometry geometry_;
            /**
             * Created on demand by getGeometryFieldBuilder so callers can edit the geometry in
             * place through getGeometryBuilder.
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometry, com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometry.Builder, com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometryOrBuilder> geometryBuilder_;
            /**
             * <code>.com.torrerio.jsuperpy.protos.ProtoGeometry geometry = 1;</code>
             * @return Whether the geometry field is set.
             */
            public boolean hasGeometry() {
                // Either holder counts: once getGeometryBuilder has created the nested builder the
                // geometry reads as present, even if nothing was set in it.
                return geometryBuilder_ != null || geometry_ != null;
            }
            /**
             * <code>.com.torrerio.jsuperpy.protos.ProtoGeometry geometry = 1;</code>
             * @return The geometry.
             */
            public com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometry getGeometry() {
                if (geometryBuilder_ == null) {
                    // An absent geometry reads as the default instance, never as null.
                    return geometry_ == null ? com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometry.getDefaultInstance() : geometry_;
                } else {
                    // getMessage turns the nested builder's current state into a message.
                    return geometryBuilder_.getMessage();
                }
            }
            /**
             * <code>.com.torrerio.jsuperpy.protos.ProtoGeometry geometry = 1;</code>
             */
            public Builder setGeometry(com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometry value) {
                if (geometryBuilder_ == null) {
                    // Null throws rather than meaning absent; clearGeometry is the way to remove
                    // the geometry.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    geometry_ = value;
                    onChanged();
                } else {
                    geometryBuilder_.setMessage(value);
                }
        
                return this;
            }
            /**
             * <code>.com.torrerio.jsuperpy.protos.ProtoGeometry geometry = 1;</code>
             */
            public Builder setGeometry(
                    com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometry.Builder builderForValue) {
                if (geometryBuilder_ == null) {
                    // The given builder is built at once, so later changes to it do not reach this
                    // feature.
                    geometry_ = builderForValue.build();
                    onChanged();
                } else {
                    geometryBuilder_.setMessage(builderForValue.build());
                }
        
                return this;
            }
            /**
             * <code>.com.torrerio.jsuperpy.protos.ProtoGeometry geometry = 1;</code>
             */
            public Builder mergeGeometry(com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometry value) {
                // With an existing geometry, the new one is merged into a copy of it; with none,
                // the given value is taken as it is.
                if (geometryBuilder_ == null) {
                    if (geometry_ != null) {
                        // For example, existing parts [3] merged with parts [4] and geotype 2
                        // gives parts [3, 4] and geotype 2.
                        geometry_ =
                                com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometry.newBuilder(geometry_).mergeFrom(value).buildPartial();
                    } else {
                        geometry_ = value;
                    }
                    onChanged();
                } else {
                    geometryBuilder_.mergeFrom(value);
                }
        
                return this;
            }
            /**
             * <code>.com.torrerio.jsuperpy.protos.ProtoGeometry geometry = 1;</code>
             */
            public Builder clearGeometry() {
                // Drops the nested builder instead of clearing it, so a builder handed out earlier
                // by getGeometryBuilder no longer affects this feature.
                if (geometryBuilder_ == null) {
                    geometry_ = null;
                    onChanged();
                } else {
                    geometry_ = null;
                    geometryBuilder_ = null;
                }
        
                return this;
            }
            /**
             * <code>.com.torrerio.jsuperpy.protos.ProtoGeometry geometry = 1;</code>
             */
            public com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometry.Builder getGeometryBuilder() {
                
                // Switches geometry to the nested-builder form, seeded from the current value;
                // edits through the returned builder show up in this feature, and hasGeometry
                // reports true from then on.
                onChanged();
                return getGeometryFieldBuilder().getBuilder();
            }
            /**
             * <code>.com.torrerio.jsuperpy.protos.ProtoGeometry geometry = 1;</code>
             */
            public com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometryOrBuilder getGeometryOrBuilder() {
                // Prefers the live nested builder so the view reflects edits that have not been
                // built yet.
                if (geometryBuilder_ != null) {
                    return geometryBuilder_.getMessageOrBuilder();
                } else {
                    return geometry_ == null ?
                            com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometry.getDefaultInstance() : geometry_;
                }
            }
            /**
             * <code>.com.torrerio.jsuperpy.protos.ProtoGeometry geometry = 1;</code>
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometry, com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometry.Builder, com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometryOrBuilder> 
                    getGeometryFieldBuilder() {
                // The first call seeds the nested builder with the current geometry, or the
                // default instance when absent, then nulls geometry_ so the nested builder is the
                // single holder from then on.
                if (geometryBuilder_ == null) {
                    geometryBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometry, com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometry.Builder, com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometryOrBuilder>(
                                    getGeometry(),
                                    getParentForChildren(),
                                    isClean());
                    geometry_ = null;
                }
                return geometryBuilder_;
            }

            /**
             * Starts as the shared immutable empty list; ensureFieldInfosIsMutable replaces it
             * before the first write.
             */
            private java.util.List<com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo> fieldInfos_ =
                java.util.Collections.emptyList();
            private void ensureFieldInfosIsMutable() {
                // Copies the current contents into a new ArrayList once and sets bit 0x2, so later
                // writes skip the copy; a list adopted from another message by mergeFrom is copied
                // here, leaving that message untouched.
                if (!((bitField0_ & 0x00000002) != 0)) {
                    fieldInfos_ = new java.util.ArrayList<com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo>(fieldInfos_);
                    bitField0_ |= 0x00000002;
                }
            }

            /**
             * When non-null it owns the elements and fieldInfos_ is null, which is why every
             * accessor below checks it first.
             */
            private com.google.protobuf.RepeatedFieldBuilderV3<
                    com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo, com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo.Builder, com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfoOrBuilder> fieldInfosBuilder_;

            /**
             * <code>repeated .com.torrerio.jsuperpy.protos.ProtoFieldInfo fieldInfos = 2;</code>
             */
            public java.util.List<com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo> getFieldInfosList() {
                if (fieldInfosBuilder_ == null) {
                    // Returned as an unmodifiable view so elements can only be changed through the
                    // builder's own methods.
                    return java.util.Collections.unmodifiableList(fieldInfos_);
                } else {
                    return fieldInfosBuilder_.getMessageList();
                }
            }
            /**
             * <code>repeated .com.torrerio.jsuperpy.protos.ProtoFieldInfo fieldInfos = 2;</code>
             */
            public int getFieldInfosCount() {
                if (fieldInfosBuilder_ == null) {
                    return fieldInfos_.size();
                } else {
                    return fieldInfosBuilder_.getCount();
                }
            }
            /**
             * <code>repeated .com.torrerio.jsuperpy.protos.ProtoFieldInfo fieldInfos = 2;</code>
             */
            public com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo getFieldInfos(int index) {
                if (fieldInfosBuilder_ == null) {
                    return fieldInfos_.get(index);
                } else {
                    return fieldInfosBuilder_.getMessage(index);
                }
            }
            /**
             * <code>repeated .com.torrerio.jsuperpy.protos.ProtoFieldInfo fieldInfos = 2;</code>
             */
            public Builder setFieldInfos(
                    int index, com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo value) {
                if (fieldInfosBuilder_ == null) {
                    // Nulls are rejected so the list handed to a built message never holds a null
                    // element.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    // Copy first if the list is shared, then replace the element; an index outside
                    // the current list throws IndexOutOfBoundsException.
                    ensureFieldInfosIsMutable();
                    fieldInfos_.set(index, value);
                    onChanged();
                } else {
                    fieldInfosBuilder_.setMessage(index, value);
                }
                return this;
            }
            /**
             * <code>repeated .com.torrerio.jsuperpy.protos.ProtoFieldInfo fieldInfos = 2;</code>
             */
            public Builder setFieldInfos(
                    int index, com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo.Builder builderForValue) {
                if (fieldInfosBuilder_ == null) {
                    ensureFieldInfosIsMutable();
                    // The passed builder is built now, so the stored element is a snapshot of its
                    // current state.
                    fieldInfos_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    fieldInfosBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }
            /**
             * <code>repeated .com.torrerio.jsuperpy.protos.ProtoFieldInfo fieldInfos = 2;</code>
             */
            public Builder addFieldInfos(com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo value) {
                // Appends at the end. On a fresh builder the first call copies the empty list into
                // an ArrayList and sets bit 0x2; later calls append directly.
                if (fieldInfosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureFieldInfosIsMutable();
                    fieldInfos_.add(value);
                    onChanged();
                } else {
                    fieldInfosBuilder_.addMessage(value);
                }
                return this;
            }
            /**
             * <code>repeated .com.torrerio.jsuperpy.protos.ProtoFieldInfo fieldInfos = 2;</code>
             */
            public Builder addFieldInfos(
                    int index, com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo value) {
                if (fieldInfosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureFieldInfosIsMutable();
                    // Inserts at index and shifts later elements right; index may equal the
                    // current count, which appends.
                    fieldInfos_.add(index, value);
                    onChanged();
                } else {
                    fieldInfosBuilder_.addMessage(index, value);
                }
                return this;
            }
            /**
             * <code>repeated .com.torrerio.jsuperpy.protos.ProtoFieldInfo fieldInfos = 2;</code>
             */
            public Builder addFieldInfos(
                    com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo.Builder builderForValue) {
                if (fieldInfosBuilder_ == null) {
                    ensureFieldInfosIsMutable();
                    fieldInfos_.add(builderForValue.build());
                    onChanged();
                } else {
                    fieldInfosBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }
            /**
             * <code>repeated .com.torrerio.jsuperpy.protos.ProtoFieldInfo fieldInfos = 2;</code>
             */
            public Builder addFieldInfos(
                    int index, com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo.Builder builderForValue) {
                if (fieldInfosBuilder_ == null) {
                    ensureFieldInfosIsMutable();
                    fieldInfos_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    fieldInfosBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }
            /**
             * <code>repeated .com.torrerio.jsuperpy.protos.ProtoFieldInfo fieldInfos = 2;</code>
             */
            public Builder addAllFieldInfos(
                    Iterable<? extends com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo> values) {
                if (fieldInfosBuilder_ == null) {
                    ensureFieldInfosIsMutable();
                    // Appends every element of the iterable in order through the library helper,
                    // which also checks the elements for null.
                    com.google.protobuf.AbstractMessageLite.Builder.addAll(
                            values, fieldInfos_);
                    onChanged();
                } else {
                    fieldInfosBuilder_.addAllMessages(values);
                }
                return this;
            }
            /**
             * <code>repeated .com.torrerio.jsuperpy.protos.ProtoFieldInfo fieldInfos = 2;</code>
             */
            public Builder clearFieldInfos() {
                if (fieldInfosBuilder_ == null) {
                    // Returns to the shared empty list rather than emptying the current one, which
                    // may still belong to a built message.
                    fieldInfos_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                    onChanged();
                } else {
                    fieldInfosBuilder_.clear();
                }
                return this;
            }
            /**
             * <code>repeated .com.torrerio.jsuperpy.protos.ProtoFieldInfo fieldInfos = 2;</code>
             */
            public Builder removeFieldInfos(int index) {
                if (fieldInfosBuilder_ == null) {
                    ensureFieldInfosIsMutable();
                    // remove shifts later elements left; copying first keeps a built message's
                    // list intact.
                    fieldInfos_.remove(index);
                    onChanged();
                } else {
                    fieldInfosBuilder_.remove(index);
                }
                return this;
            }
            /**
             * <code>repeated .com.torrerio.jsuperpy.protos.ProtoFieldInfo fieldInfos = 2;</code>
             */
            public com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo.Builder getFieldInfosBuilder(
                    int index) {
                // Switches the whole list to nested-builder form and returns a live builder for
                // one element, so edits through it change this feature's element in place.
                return getFieldInfosFieldBuilder().getBuilder(index);
            }
            /**
             * <code>repeated .com.torrerio.jsuperpy.protos.ProtoFieldInfo fieldInfos = 2;</code>
             */
            public com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfoOrBuilder getFieldInfosOrBuilder(
                    int index) {
                if (fieldInfosBuilder_ == null) {
                    // Without nested builders a stored message is its own read-only view.
                    return fieldInfos_.get(index);  } else {
                    return fieldInfosBuilder_.getMessageOrBuilder(index);
                }
            }
            /**
             * <code>repeated .com.torrerio.jsuperpy.protos.ProtoFieldInfo fieldInfos = 2;</code>
             */
            public java.util.List<? extends com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfoOrBuilder> 
                 getFieldInfosOrBuilderList() {
                if (fieldInfosBuilder_ != null) {
                    return fieldInfosBuilder_.getMessageOrBuilderList();
                } else {
                    return java.util.Collections.unmodifiableList(fieldInfos_);
                }
            }
            /**
             * <code>repeated .com.torrerio.jsuperpy.protos.ProtoFieldInfo fieldInfos = 2;</code>
             */
            public com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo.Builder addFieldInfosBuilder() {
                // Appends a default ProtoFieldInfo and returns its builder so the new element can
                // be filled in place; the list switches to nested-builder form as a side effect.
                return getFieldInfosFieldBuilder().addBuilder(
                        com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo.getDefaultInstance());
            }
            /**
             * <code>repeated .com.torrerio.jsuperpy.protos.ProtoFieldInfo fieldInfos = 2;</code>
             */
            public com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo.Builder addFieldInfosBuilder(
                    int index) {
                // Same as above, but inserts the new default element at index instead of appending
                // it.
                return getFieldInfosFieldBuilder().addBuilder(
                        index, com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo.getDefaultInstance());
            }
            /**
             * <code>repeated .com.torrerio.jsuperpy.protos.ProtoFieldInfo fieldInfos = 2;</code>
             */
            public java.util.List<com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo.Builder> 
                 getFieldInfosBuilderList() {
                // Live builders for all elements in list order; obtaining them converts the list
                // to nested-builder form.
                return getFieldInfosFieldBuilder().getBuilderList();
            }
            private com.google.protobuf.RepeatedFieldBuilderV3<
                    com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo, com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo.Builder, com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfoOrBuilder> 
                    getFieldInfosFieldBuilder() {
                // The first call hands fieldInfos_ to a RepeatedFieldBuilderV3 together with bit
                // 0x2, telling it whether the list is private and may be changed without a copy;
                // fieldInfos_ is then set to null.
                if (fieldInfosBuilder_ == null) {
                    fieldInfosBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
                            com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo, com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo.Builder, com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfoOrBuilder>(
                                    fieldInfos_,
                                    ((bitField0_ & 0x00000002) != 0),
                                    getParentForChildren(),
                                    isClean());
                    fieldInfos_ = null;
                }
                return fieldInfosBuilder_;
            }

            /**
             * Starts as the shared empty list; bit 0x4 of bitField0_ tells whether it has been
             * replaced by a private ArrayList.
             */
            private java.util.List<com.google.protobuf.ByteString> values_ = java.util.Collections.emptyList();
            private void ensureValuesIsMutable() {
                // Copies only on the first write after sharing: after buildPartial handed the list
                // to a message and cleared 0x4, the next addValues copies it so that message keeps
                // its values.
                if (!((bitField0_ & 0x00000004) != 0)) {
                    values_ = new java.util.ArrayList<com.google.protobuf.ByteString>(values_);
                    bitField0_ |= 0x00000004;
                }
            }
            /**
             * <code>repeated bytes values = 3;</code>
             * @return A list containing the values.
             */
            public java.util.List<com.google.protobuf.ByteString>
                getValuesList() {
                // A private list is wrapped so callers cannot change it behind the builder; a
                // shared list is already unmodifiable and is returned as it is.
                return ((bitField0_ & 0x00000004) != 0) ?
                         java.util.Collections.unmodifiableList(values_) : values_;
            }
            /**
             * <code>repeated bytes values = 3;</code>
             * @return The count of values.
             */
            public int getValuesCount() {
                return values_.size();
            }
            /**
             * <code>repeated bytes values = 3;</code>
             * @param index The index of the element to return.
             * @return The values at the given index.
             */
            public com.google.protobuf.ByteString getValues(int index) {
                return values_.get(index);
            }
            /**
             * <code>repeated bytes values = 3;</code>
             * @param index The index to set the value at.
             * @param value The values to set.
             * @return This builder for chaining.
             */
            public Builder setValues(
                    int index, com.google.protobuf.ByteString value) {
                // Null is rejected; an empty value is stored by passing an empty ByteString
                // instead.
                if (value == null) { throw new NullPointerException(); }
                ensureValuesIsMutable();
                values_.set(index, value);
                onChanged();
                return this;
            }
            /**
             * <code>repeated bytes values = 3;</code>
             * @param value The values to add.
             * @return This builder for chaining.
             */
            public Builder addValues(com.google.protobuf.ByteString value) {
                // Appends one value; when written, each value becomes its own tag-3 entry.
                if (value == null) { throw new NullPointerException(); }
                ensureValuesIsMutable();
                values_.add(value);
                onChanged();
                return this;
            }
            /**
             * <code>repeated bytes values = 3;</code>
             * @param values The values to add.
             * @return This builder for chaining.
             */
            public Builder addAllValues(
                    Iterable<? extends com.google.protobuf.ByteString> values) {
                // Makes the list private first, then appends every element in order through the
                // library helper.
                ensureValuesIsMutable();
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                        values, values_);
                onChanged();
                return this;
            }
            /**
             * <code>repeated bytes values = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearValues() {
                // Replaced rather than emptied, since the old list may belong to a built message.
                values_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000004);
                onChanged();
                return this;
            }

            /**
             * String or ByteString, converted and cached on demand by getFid and getFidBytes, like
             * the message's fid_.
             */
            private Object fid_ = "";
            /**
             * <code>string fid = 4;</code>
             * @return The fid.
             */
            public String getFid() {
                Object ref = fid_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    fid_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string fid = 4;</code>
             * @return The bytes for fid.
             */
            public com.google.protobuf.ByteString
                getFidBytes() {
                Object ref = fid_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b = 
                            com.google.protobuf.ByteString.copyFromUtf8(
                                    (String) ref);
                    fid_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }
            /**
             * <code>string fid = 4;</code>
             * @param value The fid to set.
             * @return This builder for chaining.
             */
            public Builder setFid(
                    String value) {
                // Null is rejected; an empty string is accepted and means fid is left out when the
                // message is written.
                if (value == null) { throw new NullPointerException(); }
                fid_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string fid = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearFid() {
                
                // Resets to the default instance's fid, the empty string set in its constructor.
                fid_ = getDefaultInstance().getFid();
                onChanged();
                return this;
            }
            /**
             * <code>string fid = 4;</code>
             * @param value The bytes for fid to set.
             * @return This builder for chaining.
             */
            public Builder setFidBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Rejects bytes that are not valid UTF-8, the same guarantee parsing gives through
                // readStringRequireUtf8.
                checkByteStringIsUtf8(value);
                
                // Stored as bytes; getFid decodes them on its first call and caches the String.
                fid_ = value;
                onChanged();
                return this;
            }
            @Override
            public final Builder setUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                // Replaces the whole unknown-field set, whereas mergeUnknownFields below adds to
                // it.
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }


            // @@protoc_insertion_point(builder_scope:com.torrerio.jsuperpy.protos.ProtoFeature)
        }

        // @@protoc_insertion_point(class_scope:com.torrerio.jsuperpy.protos.ProtoFeature)
        private static final com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFeature DEFAULT_INSTANCE;
        static {
            // Built once with the no-argument constructor, so every field is at its default;
            // newBuilder, mergeFrom and toBuilder compare against this exact object by identity.
            DEFAULT_INSTANCE = new com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFeature();
        }

        public static com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFeature getDefaultInstance() {
            // The same object is returned on every call; a message has no setters, so callers
            // cannot change it.
            return DEFAULT_INSTANCE;
        }

        /**
         * Stateless parser shared by the parseFrom methods, Builder.mergeFrom and any caller of
         * parser(); parsePartialFrom only runs the stream constructor and does not check
         * isInitialized.
         */
        private static final com.google.protobuf.Parser<ProtoFeature>
                PARSER = new com.google.protobuf.AbstractParser<ProtoFeature>() {
            @Override
            public ProtoFeature parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return new ProtoFeature(input, extensionRegistry);
            }
        };

        public static com.google.protobuf.Parser<ProtoFeature> parser() {
            // Exposed so other messages can parse nested ProtoFeature values, the way this class's
            // stream constructor uses ProtoGeometry.parser() and ProtoFieldInfo.parser().
            return PARSER;
        }

        @Override
        public com.google.protobuf.Parser<ProtoFeature> getParserForType() {
            // Instance-side access to the same PARSER, for code that holds a message but not its
            // class.
            return PARSER;
        }

        @Override
        public com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFeature getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Read view of a geometry, with an int geotype, an int list parts and a flat double list
     * points, readable from a message or a builder alike.
     */
    public interface ProtoGeometryOrBuilder extends
            // @@protoc_insertion_point(interface_extends:com.torrerio.jsuperpy.protos.ProtoGeometry)
            com.google.protobuf.MessageOrBuilder {

        /**
         * <code>int32 geotype = 1;</code>
         * @return The geotype.
         */
        int getGeotype();

        /**
         * <code>repeated int32 parts = 2 [packed = true];</code>
         * @return A list containing the parts.
         */
        java.util.List<Integer> getPartsList();
        /**
         * <code>repeated int32 parts = 2 [packed = true];</code>
         * @return The count of parts.
         */
        int getPartsCount();
        /**
         * <code>repeated int32 parts = 2 [packed = true];</code>
         * @param index The index of the element to return.
         * @return The parts at the given index.
         */
        int getParts(int index);

        /**
         * <code>repeated double points = 3 [packed = true];</code>
         * @return A list containing the points.
         */
        java.util.List<Double> getPointsList();
        /**
         * <code>repeated double points = 3 [packed = true];</code>
         * @return The count of points.
         */
        int getPointsCount();
        /**
         * <code>repeated double points = 3 [packed = true];</code>
         * @param index The index of the element to return.
         * @return The points at the given index.
         */
        double getPoints(int index);
    }
    /**
     * Protobuf type {@code com.torrerio.jsuperpy.protos.ProtoGeometry}
     */
    public static final class ProtoGeometry extends
            com.google.protobuf.GeneratedMessageV3 implements
            // @@protoc_insertion_point(message_implements:com.torrerio.jsuperpy.protos.ProtoGeometry)
            ProtoGeometryOrBuilder {
        private static final long serialVersionUID = 0L;
        // Use ProtoGeometry.newBuilder() to construct.
        private ProtoGeometry(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
            // Used by buildPartial, which then assigns each field directly.
            super(builder);
        }
        private ProtoGeometry() {
            // Unboxed int and double lists, empty and immutable until parsing or a builder
            // supplies values.
            parts_ = emptyIntList();
            points_ = emptyDoubleList();
        }

        @Override
        public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }
        /**
         * Reads a geometry tag by tag. Both list fields accept packed runs and single unpacked
         * values, and the two encodings may be mixed in one stream, with values appended in wire
         * order.
         */
        private ProtoGeometry(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            this();
            // A null registry is rejected before any byte is read, as in ProtoFeature.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Bit 0x2 tracks whether parts_ is already a fresh mutable list, and 0x4 the same for
            // points_.
            int mutable_bitField0_ = 0;
            com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                    com.google.protobuf.UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 8 = field 1, wire type 0 (varint); when geotype appears more than
                        // once, the last value read wins.
                        case 8: {

                            // readInt32 keeps the low 32 bits of the varint, so a negative value,
                            // written as ten bytes, reads back unchanged.
                            geotype_ = input.readInt32();
                            break;
                        }
                        // Tag 16 = field 2 unpacked: one varint per tag.
                        case 16: {
                            if (!((mutable_bitField0_ & 0x00000002) != 0)) {
                                parts_ = newIntList();
                                mutable_bitField0_ |= 0x00000002;
                            }
                            parts_.addInt(input.readInt32());
                            break;
                        }
                        // Tag 18 = field 2 packed: a byte length, then varints until that many
                        // bytes are used; for example a length of 3 followed by the varints 1, 2
                        // and 3 appends three ints.
                        case 18: {
                            int length = input.readRawVarint32();
                            // pushLimit makes getBytesUntilLimit count down within this run only;
                            // popLimit restores the enclosing limit after the loop.
                            int limit = input.pushLimit(length);
                            // An empty packed run of length 0 leaves the shared empty list in
                            // place, so no list is allocated for it.
                            if (!((mutable_bitField0_ & 0x00000002) != 0) && input.getBytesUntilLimit() > 0) {
                                parts_ = newIntList();
                                mutable_bitField0_ |= 0x00000002;
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                parts_.addInt(input.readInt32());
                            }
                            input.popLimit(limit);
                            break;
                        }
                        // Tag 25 = field 3, wire type 1 (fixed 64-bit): one unpacked double.
                        case 25: {
                            if (!((mutable_bitField0_ & 0x00000004) != 0)) {
                                points_ = newDoubleList();
                                mutable_bitField0_ |= 0x00000004;
                            }
                            points_.addDouble(input.readDouble());
                            break;
                        }
                        // Tag 26 = field 3 packed: every double takes exactly 8 bytes, so a run of
                        // length 24 holds three values.
                        case 26: {
                            int length = input.readRawVarint32();
                            int limit = input.pushLimit(length);
                            if (!((mutable_bitField0_ & 0x00000004) != 0) && input.getBytesUntilLimit() > 0) {
                                points_ = newDoubleList();
                                mutable_bitField0_ |= 0x00000004;
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                points_.addDouble(input.readDouble());
                            }
                            input.popLimit(limit);
                            break;
                        }
                        // Unknown tags are kept for re-serialization, as in ProtoFeature.
                        default: {
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new com.google.protobuf.InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // makeImmutable freezes the filled lists in place without copying; it runs even
                // when parsing fails, so the unfinished message attached to the exception is
                // frozen too.
                if (((mutable_bitField0_ & 0x00000002) != 0)) {
                    parts_.makeImmutable();
                }
                if (((mutable_bitField0_ & 0x00000004) != 0)) {
                    points_.makeImmutable();
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
            // Index 1 of the schema's message types.
            return com.torrerio.jsuperpy.protos.FeatureMessages.internal_static_com_torrerio_jsuperpy_protos_ProtoGeometry_descriptor;
        }

        @Override
        protected FieldAccessorTable
            internalGetFieldAccessorTable() {
            // Binds the accessor names Geotype, Parts and Points to this class's and the Builder's
            // methods on first use.
            return com.torrerio.jsuperpy.protos.FeatureMessages.internal_static_com_torrerio_jsuperpy_protos_ProtoGeometry_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometry.class, com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometry.Builder.class);
        }

        private int bitField0_;
        public static final int GEOTYPE_FIELD_NUMBER = 1;
        /**
         * proto3 scalar: 0 is the default and is never written.
         */
        private int geotype_;
        /**
         * <code>int32 geotype = 1;</code>
         * @return The geotype.
         */
        @Override
        public int getGeotype() {
            return geotype_;
        }

        public static final int PARTS_FIELD_NUMBER = 2;
        /**
         * Unboxed int list that also serves as a List<Integer>; boxing happens only when elements
         * are read through that interface.
         */
        private com.google.protobuf.Internal.IntList parts_;
        /**
         * <code>repeated int32 parts = 2 [packed = true];</code>
         * @return A list containing the parts.
         */
        @Override
        public java.util.List<Integer>
            getPartsList() {
            // Returns the list itself; after parsing or building it is frozen or the shared empty
            // list, so callers cannot change the message through it.
            return parts_;
        }
        /**
         * <code>repeated int32 parts = 2 [packed = true];</code>
         * @return The count of parts.
         */
        public int getPartsCount() {
            return parts_.size();
        }
        /**
         * <code>repeated int32 parts = 2 [packed = true];</code>
         * @param index The index of the element to return.
         * @return The parts at the given index.
         */
        public int getParts(int index) {
            // getInt reads the primitive directly, avoiding the Integer boxing of
            // getPartsList().get(index).
            return parts_.getInt(index);
        }
        /**
         * Byte length of the packed parts payload: set by getSerializedSize and read by writeTo as
         * the length prefix, -1 until the size is first computed.
         */
        private int partsMemoizedSerializedSize = -1;

        public static final int POINTS_FIELD_NUMBER = 3;
        /**
         * Unboxed double list, frozen on the same occasions as parts_.
         */
        private com.google.protobuf.Internal.DoubleList points_;
        /**
         * <code>repeated double points = 3 [packed = true];</code>
         * @return A list containing the points.
         */
        @Override
        public java.util.List<Double>
            getPointsList() {
            return points_;
        }
        /**
         * <code>repeated double points = 3 [packed = true];</code>
         * @return The count of points.
         */
        public int getPointsCount() {
            return points_.size();
        }
        /**
         * <code>repeated double points = 3 [packed = true];</code>
         * @param index The index of the element to return.
         * @return The points at the given index.
         */
        public double getPoints(int index) {
            return points_.getDouble(index);
        }
        /**
         * Byte length of the packed points payload, 8 per point once computed and -1 before.
         */
        private int pointsMemoizedSerializedSize = -1;

        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // No required fields, so the check settles at 1 on the first call.
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                                throws java.io.IOException {
            // Called for its side effect: it fills partsMemoizedSerializedSize and
            // pointsMemoizedSerializedSize, which the length prefixes below read. Without it a
            // first writeTo would emit -1 as a length.
            getSerializedSize();
            // A zero geotype is the proto3 default and writes nothing.
            if (geotype_ != 0) {
                output.writeInt32(1, geotype_);
            }
            // Packed form: tag 18 (field 2, wire type 2) and the payload length are written once,
            // followed by the bare varints; an empty list writes neither, and the loop below then
            // writes nothing either.
            if (getPartsList().size() > 0) {
                output.writeUInt32NoTag(18);
                output.writeUInt32NoTag(partsMemoizedSerializedSize);
            }
            for (int i = 0; i < parts_.size(); i++) {
                output.writeInt32NoTag(parts_.getInt(i));
            }
            if (getPointsList().size() > 0) {
                // Tag 26 = field 3, wire type 2; three points, for example, give length 24
                // followed by 24 bytes of little-endian doubles.
                output.writeUInt32NoTag(26);
                output.writeUInt32NoTag(pointsMemoizedSerializedSize);
            }
            for (int i = 0; i < points_.size(); i++) {
                output.writeDoubleNoTag(points_.getDouble(i));
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // Cached in memoizedSize; the two packed payload lengths are stored along the way, and
            // writeTo relies on them.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // Tag byte plus varint: geotype 5 costs 1 + 1 = 2 bytes, while a negative geotype
            // costs 1 + 10 = 11.
            if (geotype_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(1, geotype_);
            }
            {
                int dataSize = 0;
                // Each int is a varint of 1 to 5 bytes, or 10 when negative; parts [0, 300], for
                // example, cost 1 + 2 = 3 bytes.
                for (int i = 0; i < parts_.size(); i++) {
                    dataSize += com.google.protobuf.CodedOutputStream
                            .computeInt32SizeNoTag(parts_.getInt(i));
                }
                size += dataSize;
                // For a non-empty list, one tag byte plus the varint of the payload length: 3 + 1
                // + 1 = 5 bytes for the example above.
                if (!getPartsList().isEmpty()) {
                    size += 1;
                    size += com.google.protobuf.CodedOutputStream
                            .computeInt32SizeNoTag(dataSize);
                }
                partsMemoizedSerializedSize = dataSize;
            }
            {
                int dataSize = 0;
                // Doubles are fixed width, so the payload is 8 bytes per element; 4 points give
                // 32.
                dataSize = 8 * getPointsList().size();
                size += dataSize;
                // Then a tag byte and the length varint: 32 + 1 + 1 = 34 bytes for the example.
                if (!getPointsList().isEmpty()) {
                    size += 1;
                    size += com.google.protobuf.CodedOutputStream
                            .computeInt32SizeNoTag(dataSize);
                }
                // Recorded even when 0, so writeTo always sees the length matching the current
                // list.
                pointsMemoizedSerializedSize = dataSize;
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            // Compares geotype, then both lists element by element in order, then unknown fields;
            // parts [1, 2] and [2, 1] are therefore not equal.
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometry)) {
                return super.equals(obj);
            }
            com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometry other = (com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometry) obj;

            if (getGeotype()
                    != other.getGeotype()) return false;
            if (!getPartsList()
                    .equals(other.getPartsList())) return false;
            if (!getPointsList()
                    .equals(other.getPointsList())) return false;
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Memoized like ProtoFeature's hash; geotype is mixed in even when 0, the lists only
            // when non-empty.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + GEOTYPE_FIELD_NUMBER;
            hash = (53 * hash) + getGeotype();
            if (getPartsCount() > 0) {
                hash = (37 * hash) + PARTS_FIELD_NUMBER;
                hash = (53 * hash) + getPartsList().hashCode();
            }
            if (getPointsCount() > 0) {
                hash = (37 * hash) + POINTS_FIELD_NUMBER;
                hash = (53 * hash) + getPointsList().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometry parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Same parse entry points as ProtoFeature, each going through this class's PARSER and
            // its isInitialized check.
            return PARSER.parseFrom(data);
        }
        public static com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometry parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometry parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometry parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometry parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // The whole array is read as one geometry; trailing bytes would be parsed as further
            // fields.
            return PARSER.parseFrom(data);
        }
        public static com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometry parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometry parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            // Reads the stream to its end; use parseDelimitedFrom when geometries are written back
            // to back.
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometry parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometry parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            // Length-prefixed read matching a message written with writeDelimitedTo; returns null
            // when the stream is already at its end.
            return com.google.protobuf.GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometry parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometry parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometry parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            // Empty builder; the DEFAULT_INSTANCE check in toBuilder skips the merge.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometry prototype) {
            // Copies the prototype; its frozen lists are adopted and copied only on the builder's
            // first change.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            // A non-default instance is merged into a new builder, so a geotype of 0 stays 0 and
            // non-empty lists are adopted.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            // Builder tied to a parent builder, which onChanged notifies of edits made here.
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code com.torrerio.jsuperpy.protos.ProtoGeometry}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:com.torrerio.jsuperpy.protos.ProtoGeometry)
                com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometryOrBuilder {
            public static final com.google.protobuf.Descriptors.Descriptor
                getDescriptor() {
                // Reports the same schema entry as ProtoGeometry, for reflective callers holding a
                // builder.
                return com.torrerio.jsuperpy.protos.FeatureMessages.internal_static_com_torrerio_jsuperpy_protos_ProtoGeometry_descriptor;
            }

            @Override
            protected FieldAccessorTable
                internalGetFieldAccessorTable() {
                return com.torrerio.jsuperpy.protos.FeatureMessages.internal_static_com_torrerio_jsuperpy_protos_ProtoGeometry_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometry.class, com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometry.Builder.class);
            }

            // Construct using com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometry.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            /**
             * This type has only scalar and primitive-list fields, so there is no nested builder
             * to force and the body does nothing.
             */
            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                }
            }
            @Override
            public Builder clear() {
                // Back to geotype 0 and the shared empty lists, with both ownership bits cleared
                // so the next add allocates a fresh list.
                super.clear();
                geotype_ = 0;

                parts_ = emptyIntList();
                bitField0_ = (bitField0_ & ~0x00000002);
                points_ = emptyDoubleList();
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            @Override
            public com.google.protobuf.Descriptors.Descriptor
                getDescriptorForType() {
                return com.torrerio.jsuperpy.protos.FeatureMessages.internal_static_com_torrerio_jsuperpy_protos_ProtoGeometry_descriptor;
            }

            @Override
            public com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometry getDefaultInstanceForType() {
                return com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometry.getDefaultInstance();
            }

            @Override
            public com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometry build() {
                // Never throws for this type, since isInitialized is always true here.
                com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometry result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometry buildPartial() {
                // Freezes each privately owned list in place and hands that same object to the
                // message; the cleared bit then makes the builder copy it through mutableCopy
                // before any later change.
                com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometry result = new com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometry(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                result.geotype_ = geotype_;
                if (((bitField0_ & 0x00000002) != 0)) {
                    // After addParts(1) and addParts(2), for example, [1, 2] is frozen and shared;
                    // a following addParts(3) copies it to [1, 2, 3], and the built message still
                    // has [1, 2].
                    parts_.makeImmutable();
                    bitField0_ = (bitField0_ & ~0x00000002);
                }
                result.parts_ = parts_;
                if (((bitField0_ & 0x00000004) != 0)) {
                    points_.makeImmutable();
                    bitField0_ = (bitField0_ & ~0x00000004);
                }
                result.points_ = points_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }
            @Override
            public Builder setField(
                    com.google.protobuf.Descriptors.FieldDescriptor field,
                    Object value) {
                // Reflective set, routed through the accessor table to the typed setters of this
                // builder.
                return super.setField(field, value);
            }
            @Override
            public Builder clearField(
                    com.google.protobuf.Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }
            @Override
            public Builder clearOneof(
                    com.google.protobuf.Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }
            @Override
            public Builder setRepeatedField(
                    com.google.protobuf.Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }
            @Override
            public Builder addRepeatedField(
                    com.google.protobuf.Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }
            @Override
            public Builder mergeFrom(com.google.protobuf.Message other) {
                // A ProtoGeometry takes the typed merge below; other message types go to the base
                // class's reflective merge.
                if (other instanceof com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometry) {
                    return mergeFrom((com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometry)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * proto3 merge: a non-zero geotype replaces this one and a zero is ignored; parts and
             * points are appended after existing entries. For example {geotype 1, parts [1]}
             * merged with {geotype 0, parts [2]} gives {geotype 1, parts [1, 2]}.
             */
            public Builder mergeFrom(com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometry other) {
                if (other == com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometry.getDefaultInstance()) return this;
                if (other.getGeotype() != 0) {
                    setGeotype(other.getGeotype());
                }
                if (!other.parts_.isEmpty()) {
                    // An empty local list is replaced by the other's frozen list without copying;
                    // the cleared bit forces a copy on the next change.
                    if (parts_.isEmpty()) {
                        parts_ = other.parts_;
                        bitField0_ = (bitField0_ & ~0x00000002);
                    } else {
                        // ensurePartsIsMutable copies a shared or frozen list before addAll, so
                        // the other message's list is never modified.
                        ensurePartsIsMutable();
                        parts_.addAll(other.parts_);
                    }
                    onChanged();
                }
                if (!other.points_.isEmpty()) {
                    // Same adopt-or-append rule for points, with bit 0x4.
                    if (points_.isEmpty()) {
                        points_ = other.points_;
                        bitField0_ = (bitField0_ & ~0x00000004);
                    } else {
                        ensurePointsIsMutable();
                        points_.addAll(other.points_);
                    }
                    onChanged();
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometry parsedMessage = null;
                try {
                    // Parses a whole geometry, then merges it; on error the part read so far is
                    // still merged before the exception leaves.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsedMessage = (com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometry) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            private int bitField0_;

            private int geotype_ ;
            /**
             * <code>int32 geotype = 1;</code>
             * @return The geotype.
             */
            @Override
            public int getGeotype() {
                return geotype_;
            }
            /**
             * <code>int32 geotype = 1;</code>
             * @param value The geotype to set.
             * @return This builder for chaining.
             */
            public Builder setGeotype(int value) {
                
                // Any int is accepted; setting 0 has the same effect as clearGeotype, since 0 is
                // not written.
                geotype_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>int32 geotype = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearGeotype() {
                
                geotype_ = 0;
                onChanged();
                return this;
            }

            /**
             * Starts as the shared empty IntList; bit 0x2 marks a private mutable copy.
             */
            private com.google.protobuf.Internal.IntList parts_ = emptyIntList();
            private void ensurePartsIsMutable() {
                if (!((bitField0_ & 0x00000002) != 0)) {
                    // mutableCopy makes a new growable list with the same contents: a frozen [4,
                    // 5] from a built message becomes a separate [4, 5] that can be appended to.
                    parts_ = mutableCopy(parts_);
                    bitField0_ |= 0x00000002;
                }
            }
            /**
             * <code>repeated int32 parts = 2 [packed = true];</code>
             * @return A list containing the parts.
             */
            public java.util.List<Integer>
                getPartsList() {
                // A private list is wrapped so callers cannot change it behind the builder; a
                // shared list is already frozen.
                return ((bitField0_ & 0x00000002) != 0) ?
                         java.util.Collections.unmodifiableList(parts_) : parts_;
            }
            /**
             * <code>repeated int32 parts = 2 [packed = true];</code>
             * @return The count of parts.
             */
            public int getPartsCount() {
                return parts_.size();
            }
            /**
             * <code>repeated int32 parts = 2 [packed = true];</code>
             * @param index The index of the element to return.
             * @return The parts at the given index.
             */
            public int getParts(int index) {
                return parts_.getInt(index);
            }
            /**
             * <code>repeated int32 parts = 2 [packed = true];</code>
             * @param index The index to set the value at.
             * @param value The parts to set.
             * @return This builder for chaining.
             */
            public Builder setParts(
                    int index, int value) {
                ensurePartsIsMutable();
                // setInt replaces the value at an existing index, so setParts cannot grow the
                // list; an index outside it throws.
                parts_.setInt(index, value);
                onChanged();
                return this;
            }
            /**
             * <code>repeated int32 parts = 2 [packed = true];</code>
             * @param value The parts to add.
             * @return This builder for chaining.
             */
            public Builder addParts(int value) {
                ensurePartsIsMutable();
                // Appends one int; the list is copied only on the first change after it became
                // shared.
                parts_.addInt(value);
                onChanged();
                return this;
            }
            /**
             * <code>repeated int32 parts = 2 [packed = true];</code>
             * @param values The parts to add.
             * @return This builder for chaining.
             */
            public Builder addAllParts(
                    Iterable<? extends Integer> values) {
                ensurePartsIsMutable();
                // Each element is unboxed as it is added; the library helper checks the elements
                // for null.
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                        values, parts_);
                onChanged();
                return this;
            }
            /**
             * <code>repeated int32 parts = 2 [packed = true];</code>
             * @return This builder for chaining.
             */
            public Builder clearParts() {
                // Swaps in the shared empty list rather than clearing, since the current list may
                // belong to a built message.
                parts_ = emptyIntList();
                bitField0_ = (bitField0_ & ~0x00000002);
                onChanged();
                return this;
            }

            /**
             * Same copy-on-write scheme as parts_, tracked by bit 0x4.
             */
            private com.google.protobuf.Internal.DoubleList points_ = emptyDoubleList();
            private void ensurePointsIsMutable() {
                if (!((bitField0_ & 0x00000004) != 0)) {
                    points_ = mutableCopy(points_);
                    bitField0_ |= 0x00000004;
                }
            }
            /**
             * <code>repeated double points = 3 [packed = true];</code>
             * @return A list containing the points.
             */
            public java.util.List<Double>
                getPointsList() {
                return ((bitField0_ & 0x00000004) != 0) ?
                         java.util.Collections.unmodifiableList(points_) : points_;
            }
            /**
             * <code>repeated double points = 3 [packed = true];</code>
             * @return The count of points.
             */
            public int getPointsCount() {
                return points_.size();
            }
            /**
             * <code>repeated double points = 3 [packed = true];</code>
             * @param index The index of the element to return.
             * @return The points at the given index.
             */
            public double getPoints(int index) {
                return points_.getDouble(index);
            }
            /**
             * <code>repeated double points = 3 [packed = true];</code>
             * @param index The index to set the value at.
             * @param value The points to set.
             * @return This builder for chaining.
             */
            public Builder setPoints(
                    int index, double value) {
                ensurePointsIsMutable();
                // Overwrites the double at an existing index; the list does not grow.
                points_.setDouble(index, value);
                onChanged();
                return this;
            }
            /**
             * <code>repeated double points = 3 [packed = true];</code>
             * @param value The points to add.
             * @return This builder for chaining.
             */
            public Builder addPoints(double value) {
                ensurePointsIsMutable();
                // Appends one double; each one adds 8 bytes to the packed payload when written.
                points_.addDouble(value);
                onChanged();
                return this;
            }
            /**
             * <code>repeated double points = 3 [packed = true];</code>
             * @param values The points to add.
             * @return This builder for chaining.
             */
            public Builder addAllPoints(
                    Iterable<? extends Double> values) {
                ensurePointsIsMutable();
                // Unboxes and appends every element of the iterable in order.
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                        values, points_);
                onChanged();
                return this;
            }
            /**
             * <code>repeated double points = 3 [packed = true];</code>
             * @return This builder for chaining.
             */
            public Builder clearPoints() {
                // Replaced rather than emptied, for the same sharing reason as clearParts.
                points_ = emptyDoubleList();
                bitField0_ = (bitField0_ & ~0x00000004);
                onChanged();
                return this;
            }
            @Override
            public final Builder setUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }


            // @@protoc_insertion_point(builder_scope:com.torrerio.jsuperpy.protos.ProtoGeometry)
        }

        // @@protoc_insertion_point(class_scope:com.torrerio.jsuperpy.protos.ProtoGeometry)
        private static final com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometry DEFAULT_INSTANCE;
        static {
            // geotype 0 and two empty lists; identity checks against this object let mergeFrom and
            // toBuilder skip work.
            DEFAULT_INSTANCE = new com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometry();
        }

        public static com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometry getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Used by ProtoFeature's stream constructor when it meets tag 10, as well as by the static
         * parse methods here.
         */
        private static final com.google.protobuf.Parser<ProtoGeometry>
                PARSER = new com.google.protobuf.AbstractParser<ProtoGeometry>() {
            @Override
            public ProtoGeometry parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return new ProtoGeometry(input, extensionRegistry);
            }
        };

        public static com.google.protobuf.Parser<ProtoGeometry> parser() {
            // Exposed for nested parsing; it returns the same stateless PARSER on every call.
            return PARSER;
        }

        @Override
        public com.google.protobuf.Parser<ProtoGeometry> getParserForType() {
            return PARSER;
        }

        @Override
        public com.torrerio.jsuperpy.protos.FeatureMessages.ProtoGeometry getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Read view of a field-info record, with three strings, two ints and two flags, readable from
     * a message or its builder.
     */
    public interface ProtoFieldInfoOrBuilder extends
            // @@protoc_insertion_point(interface_extends:com.torrerio.jsuperpy.protos.ProtoFieldInfo)
            com.google.protobuf.MessageOrBuilder {

        /**
         * <code>string name = 1;</code>
         * @return The name.
         */
        String getName();
        /**
         * <code>string name = 1;</code>
         * @return The bytes for name.
         */
        com.google.protobuf.ByteString
            getNameBytes();

        /**
         * <code>string caption = 2;</code>
         * @return The caption.
         */
        String getCaption();
        /**
         * <code>string caption = 2;</code>
         * @return The bytes for caption.
         */
        com.google.protobuf.ByteString
            getCaptionBytes();

        /**
         * <code>int32 fieldType = 3;</code>
         * @return The fieldType.
         */
        int getFieldType();

        /**
         * <code>int32 maxLength = 4;</code>
         * @return The maxLength.
         */
        int getMaxLength();

        /**
         * <code>string defaultValue = 5;</code>
         * @return The defaultValue.
         */
        String getDefaultValue();
        /**
         * <code>string defaultValue = 5;</code>
         * @return The bytes for defaultValue.
         */
        com.google.protobuf.ByteString
            getDefaultValueBytes();

        /**
         * <code>bool isRequired = 6;</code>
         * @return The isRequired.
         */
        boolean getIsRequired();

        /**
         * <code>bool isZeroLengthAllowed = 7;</code>
         * @return The isZeroLengthAllowed.
         */
        boolean getIsZeroLengthAllowed();
    }
    /**
     * Protobuf type {@code com.torrerio.jsuperpy.protos.ProtoFieldInfo}
     */
    public static final class ProtoFieldInfo extends
            com.google.protobuf.GeneratedMessageV3 implements
            // @@protoc_insertion_point(message_implements:com.torrerio.jsuperpy.protos.ProtoFieldInfo)
            ProtoFieldInfoOrBuilder {
        private static final long serialVersionUID = 0L;
        // Use ProtoFieldInfo.newBuilder() to construct.
        private ProtoFieldInfo(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
        private ProtoFieldInfo() {
            // Strings start empty; the ints and booleans keep the Java defaults 0 and false, which
            // are also their proto3 defaults.
            name_ = "";
            caption_ = "";
            defaultValue_ = "";
        }

        @Override
        public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }
        /**
         * Reads the seven scalar fields; when a field appears more than once the later value
         * overwrites the earlier, since none is a list or a message.
         */
        private ProtoFieldInfo(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            int mutable_bitField0_ = 0;
            com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                    com.google.protobuf.UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10 = field 1, a length-delimited UTF-8 string; invalid UTF-8 aborts
                        // the parse.
                        case 10: {
                            String s = input.readStringRequireUtf8();

                            name_ = s;
                            break;
                        }
                        // Tag 18 = field 2, a string with the same UTF-8 check.
                        case 18: {
                            String s = input.readStringRequireUtf8();

                            caption_ = s;
                            break;
                        }
                        // Tag 24 = field 3, wire type 0 (varint).
                        case 24: {

                            fieldType_ = input.readInt32();
                            break;
                        }
                        // Tag 32 = field 4, varint; as with field 3, a negative value takes ten
                        // bytes on the wire and reads back as the same int.
                        case 32: {

                            maxLength_ = input.readInt32();
                            break;
                        }
                        // Tag 42 = field 5, a length-delimited string.
                        case 42: {
                            String s = input.readStringRequireUtf8();

                            defaultValue_ = s;
                            break;
                        }
                        // Tag 48 = field 6, a varint bool: any non-zero varint reads as true.
                        case 48: {

                            isRequired_ = input.readBool();
                            break;
                        }
                        // Tag 56 = field 7, a varint bool read the same way.
                        case 56: {

                            isZeroLengthAllowed_ = input.readBool();
                            break;
                        }
                        // Unrecognized tags are kept for writing back.
                        default: {
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new com.google.protobuf.InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // There are no lists to freeze here; only the unknown-field set is finalized, on
                // failure as well.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
            // Index 2 of the schema's message types.
            return com.torrerio.jsuperpy.protos.FeatureMessages.internal_static_com_torrerio_jsuperpy_protos_ProtoFieldInfo_descriptor;
        }

        @Override
        protected FieldAccessorTable
            internalGetFieldAccessorTable() {
            // Binds the seven accessor names to this class's and the Builder's methods on first
            // use.
            return com.torrerio.jsuperpy.protos.FeatureMessages.internal_static_com_torrerio_jsuperpy_protos_ProtoFieldInfo_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo.class, com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo.Builder.class);
        }

        public static final int NAME_FIELD_NUMBER = 1;
        /**
         * String or UTF-8 ByteString, switched to the other form and cached by the getters;
         * volatile so a cached form written by one thread is seen whole by another.
         */
        private volatile Object name_;
        /**
         * <code>string name = 1;</code>
         * @return The name.
         */
        @Override
        public String getName() {
            Object ref = name_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs = 
                        (com.google.protobuf.ByteString) ref;
                // The decoding is cached back into name_, so later reads return the same String.
                String s = bs.toStringUtf8();
                name_ = s;
                return s;
            }
        }
        /**
         * <code>string name = 1;</code>
         * @return The bytes for name.
         */
        @Override
        public com.google.protobuf.ByteString
            getNameBytes() {
            Object ref = name_;
            // The first serialization caches the encoded bytes here, so writeTo and
            // getSerializedSize encode the name only once.
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = 
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                name_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int CAPTION_FIELD_NUMBER = 2;
        /**
         * Same dual String and ByteString storage as name_.
         */
        private volatile Object caption_;
        /**
         * <code>string caption = 2;</code>
         * @return The caption.
         */
        @Override
        public String getCaption() {
            Object ref = caption_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs = 
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                caption_ = s;
                return s;
            }
        }
        /**
         * <code>string caption = 2;</code>
         * @return The bytes for caption.
         */
        @Override
        public com.google.protobuf.ByteString
            getCaptionBytes() {
            Object ref = caption_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = 
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                caption_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int FIELDTYPE_FIELD_NUMBER = 3;
        /**
         * Plain int with no range check; 0 is the default and is not written.
         */
        private int fieldType_;
        /**
         * <code>int32 fieldType = 3;</code>
         * @return The fieldType.
         */
        @Override
        public int getFieldType() {
            return fieldType_;
        }

        public static final int MAXLENGTH_FIELD_NUMBER = 4;
        /**
         * Plain int, stored and written as given; 0 is the default and is not written.
         */
        private int maxLength_;
        /**
         * <code>int32 maxLength = 4;</code>
         * @return The maxLength.
         */
        @Override
        public int getMaxLength() {
            return maxLength_;
        }

        public static final int DEFAULTVALUE_FIELD_NUMBER = 5;
        /**
         * Dual String and ByteString storage like name_; the empty string is the default and is
         * not written.
         */
        private volatile Object defaultValue_;
        /**
         * <code>string defaultValue = 5;</code>
         * @return The defaultValue.
         */
        @Override
        public String getDefaultValue() {
            Object ref = defaultValue_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs = 
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                defaultValue_ = s;
                return s;
            }
        }
        /**
         * <code>string defaultValue = 5;</code>
         * @return The bytes for defaultValue.
         */
        @Override
        public com.google.protobuf.ByteString
            getDefaultValueBytes() {
            Object ref = defaultValue_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = 
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                defaultValue_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int ISREQUIRED_FIELD_NUMBER = 6;
        /**
         * false is the default and is not written, so only true reaches the wire.
         */
        private boolean isRequired_;
        /**
         * <code>bool isRequired = 6;</code>
         * @return The isRequired.
         */
        @Override
        public boolean getIsRequired() {
            return isRequired_;
        }

        public static final int ISZEROLENGTHALLOWED_FIELD_NUMBER = 7;
        /**
         * Same rule as isRequired_: only true is written.
         */
        private boolean isZeroLengthAllowed_;
        /**
         * <code>bool isZeroLengthAllowed = 7;</code>
         * @return The isZeroLengthAllowed.
         */
        @Override
        public boolean getIsZeroLengthAllowed() {
            return isZeroLengthAllowed_;
        }

        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // No required fields, so the memo is set to 1 on the first call.
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                                throws java.io.IOException {
            // Fields go out in number order, each skipped when at its default (empty string, 0 or
            // false); an all-default record writes only its unknown fields.
            if (!getNameBytes().isEmpty()) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 1, name_);
            }
            if (!getCaptionBytes().isEmpty()) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 2, caption_);
            }
            if (fieldType_ != 0) {
                output.writeInt32(3, fieldType_);
            }
            if (maxLength_ != 0) {
                output.writeInt32(4, maxLength_);
            }
            if (!getDefaultValueBytes().isEmpty()) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 5, defaultValue_);
            }
            // isRequired true writes tag 48 and the byte 1, two bytes in all.
            if (isRequired_ != false) {
                output.writeBool(6, isRequired_);
            }
            if (isZeroLengthAllowed_ != false) {
                output.writeBool(7, isZeroLengthAllowed_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // Mirrors the skip conditions in writeTo exactly; a name "ab" costs tag 1 + length 1 +
            // 2 bytes = 4, and fieldType 3 costs 1 + 1 = 2.
            if (!getNameBytes().isEmpty()) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(1, name_);
            }
            if (!getCaptionBytes().isEmpty()) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(2, caption_);
            }
            if (fieldType_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(3, fieldType_);
            }
            if (maxLength_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(4, maxLength_);
            }
            if (!getDefaultValueBytes().isEmpty()) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(5, defaultValue_);
            }
            // A true flag costs 2 bytes: one tag byte and one value byte.
            if (isRequired_ != false) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBoolSize(6, isRequired_);
            }
            if (isZeroLengthAllowed_ != false) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBoolSize(7, isZeroLengthAllowed_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            // All seven fields and the unknown fields must match; strings compare by decoded
            // content, so a String form and a ByteString form of the same text are equal.
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo)) {
                return super.equals(obj);
            }
            com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo other = (com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo) obj;

            if (!getName()
                    .equals(other.getName())) return false;
            if (!getCaption()
                    .equals(other.getCaption())) return false;
            if (getFieldType()
                    != other.getFieldType()) return false;
            if (getMaxLength()
                    != other.getMaxLength()) return false;
            if (!getDefaultValue()
                    .equals(other.getDefaultValue())) return false;
            if (getIsRequired()
                    != other.getIsRequired()) return false;
            if (getIsZeroLengthAllowed()
                    != other.getIsZeroLengthAllowed()) return false;
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Every field is mixed in, defaults included; strings are hashed as decoded text, so
            // the storage form does not change the hash.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + NAME_FIELD_NUMBER;
            hash = (53 * hash) + getName().hashCode();
            hash = (37 * hash) + CAPTION_FIELD_NUMBER;
            hash = (53 * hash) + getCaption().hashCode();
            hash = (37 * hash) + FIELDTYPE_FIELD_NUMBER;
            hash = (53 * hash) + getFieldType();
            hash = (37 * hash) + MAXLENGTH_FIELD_NUMBER;
            hash = (53 * hash) + getMaxLength();
            hash = (37 * hash) + DEFAULTVALUE_FIELD_NUMBER;
            hash = (53 * hash) + getDefaultValue().hashCode();
            hash = (37 * hash) + ISREQUIRED_FIELD_NUMBER;
            // Internal.hashBoolean turns each flag into an int so it can be mixed like the other
            // fields.
            hash = (53 * hash) + Internal.hashBoolean(
                    getIsRequired());
            hash = (37 * hash) + ISZEROLENGTHALLOWED_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashBoolean(
                    getIsZeroLengthAllowed());
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Parse entry points of the same shape as for the other two message types, all through
            // this class's PARSER.
            return PARSER.parseFrom(data);
        }
        public static com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            // Reads one length-prefixed record, for streams holding many records back to back.
            return com.google.protobuf.GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            // Fresh builder with every field at its default.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo prototype) {
            // Copies the non-default fields of the prototype; fields at their default already
            // match the fresh builder.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code com.torrerio.jsuperpy.protos.ProtoFieldInfo}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:com.torrerio.jsuperpy.protos.ProtoFieldInfo)
                com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfoOrBuilder {
            public static final com.google.protobuf.Descriptors.Descriptor
                getDescriptor() {
                // Same descriptor as ProtoFieldInfo, for reflective callers holding the builder.
                return com.torrerio.jsuperpy.protos.FeatureMessages.internal_static_com_torrerio_jsuperpy_protos_ProtoFieldInfo_descriptor;
            }

            @Override
            protected FieldAccessorTable
                internalGetFieldAccessorTable() {
                return com.torrerio.jsuperpy.protos.FeatureMessages.internal_static_com_torrerio_jsuperpy_protos_ProtoFieldInfo_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo.class, com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo.Builder.class);
            }

            // Construct using com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            /**
             * No message or list fields, so there is no nested builder to force and the body does
             * nothing.
             */
            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                }
            }
            @Override
            public Builder clear() {
                // Every field back to its default after the base class has cleared the unknown
                // fields.
                super.clear();
                name_ = "";

                caption_ = "";

                fieldType_ = 0;

                maxLength_ = 0;

                defaultValue_ = "";

                isRequired_ = false;

                isZeroLengthAllowed_ = false;

                return this;
            }

            @Override
            public com.google.protobuf.Descriptors.Descriptor
                getDescriptorForType() {
                return com.torrerio.jsuperpy.protos.FeatureMessages.internal_static_com_torrerio_jsuperpy_protos_ProtoFieldInfo_descriptor;
            }

            @Override
            public com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo getDefaultInstanceForType() {
                return com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo.getDefaultInstance();
            }

            @Override
            public com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo build() {
                // Cannot fail, since isInitialized is always true here.
                com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo buildPartial() {
                com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo result = new com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo(this);
                // Copies all seven values straight across; the strings keep whichever form, String
                // or ByteString, the builder holds.
                result.name_ = name_;
                result.caption_ = caption_;
                result.fieldType_ = fieldType_;
                result.maxLength_ = maxLength_;
                result.defaultValue_ = defaultValue_;
                result.isRequired_ = isRequired_;
                result.isZeroLengthAllowed_ = isZeroLengthAllowed_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }
            @Override
            public Builder setField(
                    com.google.protobuf.Descriptors.FieldDescriptor field,
                    Object value) {
                // Reflective set, routed through the accessor table to the typed setter of the
                // named field.
                return super.setField(field, value);
            }
            @Override
            public Builder clearField(
                    com.google.protobuf.Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }
            @Override
            public Builder clearOneof(
                    com.google.protobuf.Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }
            @Override
            public Builder setRepeatedField(
                    com.google.protobuf.Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }
            @Override
            public Builder addRepeatedField(
                    com.google.protobuf.Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }
            @Override
            public Builder mergeFrom(com.google.protobuf.Message other) {
                // A ProtoFieldInfo takes the typed merge below; other message types go to the base
                // class's reflective merge.
                if (other instanceof com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo) {
                    return mergeFrom((com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * proto3 merge: each field of the other record replaces this one only when
             * non-default. For example {maxLength 10, isRequired true} merged with {maxLength 0,
             * isRequired false} keeps 10 and true, so a merge can never reset a field to its
             * default.
             */
            public Builder mergeFrom(com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo other) {
                if (other == com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo.getDefaultInstance()) return this;
                if (!other.getName().isEmpty()) {
                    // getName() above cached a String in other.name_, so that String is what gets
                    // copied here.
                    name_ = other.name_;
                    onChanged();
                }
                if (!other.getCaption().isEmpty()) {
                    caption_ = other.caption_;
                    onChanged();
                }
                if (other.getFieldType() != 0) {
                    // Goes through the setter, which also calls onChanged.
                    setFieldType(other.getFieldType());
                }
                if (other.getMaxLength() != 0) {
                    setMaxLength(other.getMaxLength());
                }
                if (!other.getDefaultValue().isEmpty()) {
                    defaultValue_ = other.defaultValue_;
                    onChanged();
                }
                if (other.getIsRequired() != false) {
                    setIsRequired(other.getIsRequired());
                }
                if (other.getIsZeroLengthAllowed() != false) {
                    setIsZeroLengthAllowed(other.getIsZeroLengthAllowed());
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo parsedMessage = null;
                try {
                    // Parses a whole record, then merges it; on error the part read so far is
                    // still merged before the exception leaves.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsedMessage = (com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Holds a String or a ByteString; setNameBytes stores bytes, and the getters convert
             * and cache.
             */
            private Object name_ = "";
            /**
             * <code>string name = 1;</code>
             * @return The name.
             */
            public String getName() {
                Object ref = name_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    name_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string name = 1;</code>
             * @return The bytes for name.
             */
            public com.google.protobuf.ByteString
                getNameBytes() {
                Object ref = name_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b = 
                            com.google.protobuf.ByteString.copyFromUtf8(
                                    (String) ref);
                    name_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }
            /**
             * <code>string name = 1;</code>
             * @param value The name to set.
             * @return This builder for chaining.
             */
            public Builder setName(
                    String value) {
                // Null is rejected; an empty string is accepted and leaves the name unwritten on
                // serialization.
                if (value == null) { throw new NullPointerException(); }
                name_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string name = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearName() {
                
                // Back to the default instance's empty name.
                name_ = getDefaultInstance().getName();
                onChanged();
                return this;
            }
            /**
             * <code>string name = 1;</code>
             * @param value The bytes for name to set.
             * @return This builder for chaining.
             */
            public Builder setNameBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Invalid UTF-8 throws here, at the point of the call, rather than later when the
                // bytes are decoded.
                checkByteStringIsUtf8(value);
                
                name_ = value;
                onChanged();
                return this;
            }

            /**
             * Same dual storage as name_, converted and cached by getCaption and getCaptionBytes.
             */
            private Object caption_ = "";
            /**
             * <code>string caption = 2;</code>
             * @return The caption.
             */
            public String getCaption() {
                Object ref = caption_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    caption_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string caption = 2;</code>
             * @return The bytes for caption.
             */
            public com.google.protobuf.ByteString
                getCaptionBytes() {
                Object ref = caption_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b = 
                            com.google.protobuf.ByteString.copyFromUtf8(
                                    (String) ref);
                    caption_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }
            /**
             * <code>string caption = 2;</code>
             * @param value The caption to set.
             * @return This builder for chaining.
             */
            public Builder setCaption(
                    String value) {
                if (value == null) { throw new NullPointerException(); }
                caption_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string caption = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearCaption() {
                
                caption_ = getDefaultInstance().getCaption();
                onChanged();
                return this;
            }
            /**
             * <code>string caption = 2;</code>
             * @param value The bytes for caption to set.
             * @return This builder for chaining.
             */
            public Builder setCaptionBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // The same UTF-8 check as setNameBytes.
                checkByteStringIsUtf8(value);
                
                caption_ = value;
                onChanged();
                return this;
            }

            private int fieldType_ ;
            /**
             * <code>int32 fieldType = 3;</code>
             * @return The fieldType.
             */
            @Override
            public int getFieldType() {
                return fieldType_;
            }
            /**
             * <code>int32 fieldType = 3;</code>
             * @param value The fieldType to set.
             * @return This builder for chaining.
             */
            public Builder setFieldType(int value) {
                
                // Any int is accepted; nothing checks it against a set of allowed values.
                fieldType_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>int32 fieldType = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearFieldType() {
                
                fieldType_ = 0;
                onChanged();
                return this;
            }

            private int maxLength_ ;
            /**
             * <code>int32 maxLength = 4;</code>
             * @return The maxLength.
             */
            @Override
            public int getMaxLength() {
                return maxLength_;
            }
            /**
             * <code>int32 maxLength = 4;</code>
             * @param value The maxLength to set.
             * @return This builder for chaining.
             */
            public Builder setMaxLength(int value) {
                
                // Any int is accepted, negatives included; a negative value costs ten bytes on the
                // wire.
                maxLength_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>int32 maxLength = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearMaxLength() {
                
                maxLength_ = 0;
                onChanged();
                return this;
            }

            /**
             * String or UTF-8 bytes, handled like name_.
             */
            private Object defaultValue_ = "";
            /**
             * <code>string defaultValue = 5;</code>
             * @return The defaultValue.
             */
            public String getDefaultValue() {
                Object ref = defaultValue_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    defaultValue_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string defaultValue = 5;</code>
             * @return The bytes for defaultValue.
             */
            public com.google.protobuf.ByteString
                getDefaultValueBytes() {
                Object ref = defaultValue_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b = 
                            com.google.protobuf.ByteString.copyFromUtf8(
                                    (String) ref);
                    defaultValue_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }
            /**
             * <code>string defaultValue = 5;</code>
             * @param value The defaultValue to set.
             * @return This builder for chaining.
             */
            public Builder setDefaultValue(
                    String value) {
                if (value == null) { throw new NullPointerException(); }
                // Stored as given; an empty string means nothing is written for this field.
                defaultValue_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string defaultValue = 5;</code>
             * @return This builder for chaining.
             */
            public Builder clearDefaultValue() {
                
                defaultValue_ = getDefaultInstance().getDefaultValue();
                onChanged();
                return this;
            }
            /**
             * <code>string defaultValue = 5;</code>
             * @param value The bytes for defaultValue to set.
             * @return This builder for chaining.
             */
            public Builder setDefaultValueBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // The same UTF-8 check as the other string fields.
                checkByteStringIsUtf8(value);
                
                defaultValue_ = value;
                onChanged();
                return this;
            }

            private boolean isRequired_ ;
            /**
             * <code>bool isRequired = 6;</code>
             * @return The isRequired.
             */
            @Override
            public boolean getIsRequired() {
                return isRequired_;
            }
            /**
             * <code>bool isRequired = 6;</code>
             * @param value The isRequired to set.
             * @return This builder for chaining.
             */
            public Builder setIsRequired(boolean value) {
                
                // Setting false has the same effect as clearing: false is not written, and a later
                // merge ignores it.
                isRequired_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>bool isRequired = 6;</code>
             * @return This builder for chaining.
             */
            public Builder clearIsRequired() {
                
                isRequired_ = false;
                onChanged();
                return this;
            }

            private boolean isZeroLengthAllowed_ ;
            /**
             * <code>bool isZeroLengthAllowed = 7;</code>
             * @return The isZeroLengthAllowed.
             */
            @Override
            public boolean getIsZeroLengthAllowed() {
                return isZeroLengthAllowed_;
            }
            /**
             * <code>bool isZeroLengthAllowed = 7;</code>
             * @param value The isZeroLengthAllowed to set.
             * @return This builder for chaining.
             */
            public Builder setIsZeroLengthAllowed(boolean value) {
                
                // Same as setIsRequired: only true is written or carried over by a merge.
                isZeroLengthAllowed_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>bool isZeroLengthAllowed = 7;</code>
             * @return This builder for chaining.
             */
            public Builder clearIsZeroLengthAllowed() {
                
                isZeroLengthAllowed_ = false;
                onChanged();
                return this;
            }
            @Override
            public final Builder setUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }


            // @@protoc_insertion_point(builder_scope:com.torrerio.jsuperpy.protos.ProtoFieldInfo)
        }

        // @@protoc_insertion_point(class_scope:com.torrerio.jsuperpy.protos.ProtoFieldInfo)
        private static final com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo DEFAULT_INSTANCE;
        static {
            // Built once with the no-argument constructor; identity checks against it let
            // mergeFrom and toBuilder skip work.
            DEFAULT_INSTANCE = new com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo();
        }

        public static com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Used by ProtoFeature's stream constructor for each tag-18 element and by the static
         * parse methods here.
         */
        private static final com.google.protobuf.Parser<ProtoFieldInfo>
                PARSER = new com.google.protobuf.AbstractParser<ProtoFieldInfo>() {
            @Override
            public ProtoFieldInfo parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return new ProtoFieldInfo(input, extensionRegistry);
            }
        };

        public static com.google.protobuf.Parser<ProtoFieldInfo> parser() {
            return PARSER;
        }

        @Override
        public com.google.protobuf.Parser<ProtoFieldInfo> getParserForType() {
            return PARSER;
        }

        @Override
        public com.torrerio.jsuperpy.protos.FeatureMessages.ProtoFieldInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Filled once by the static block below; each message class's getDescriptor and accessor table
     * read these.
     */
    private static final com.google.protobuf.Descriptors.Descriptor
        internal_static_com_torrerio_jsuperpy_protos_ProtoFeature_descriptor;
    private static final 
        com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internal_static_com_torrerio_jsuperpy_protos_ProtoFeature_fieldAccessorTable;
    private static final com.google.protobuf.Descriptors.Descriptor
        internal_static_com_torrerio_jsuperpy_protos_ProtoGeometry_descriptor;
    private static final 
        com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internal_static_com_torrerio_jsuperpy_protos_ProtoGeometry_fieldAccessorTable;
    private static final com.google.protobuf.Descriptors.Descriptor
        internal_static_com_torrerio_jsuperpy_protos_ProtoFieldInfo_descriptor;
    private static final 
        com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internal_static_com_torrerio_jsuperpy_protos_ProtoFieldInfo_fieldAccessorTable;

    public static com.google.protobuf.Descriptors.FileDescriptor
            getDescriptor() {
        // File-level schema built in the static block; the per-message descriptors above are taken
        // from its getMessageTypes list.
        return descriptor;
    }
    /**
     * Not final because it is assigned inside the assigner's callback rather than directly in the
     * static block, which a final static field would not allow.
     */
    private static  com.google.protobuf.Descriptors.FileDescriptor
        descriptor;
    static {
        // Serialized schema of the three messages, given as one concatenated constant;
        // internalBuildGeneratedFileFrom decodes it into a FileDescriptor.
        String[] descriptorData = {
            "\n\025featureMessages.proto\022\034com.torrerio.jsu" +
                    "perpy.protos\"\254\001\n\014ProtoFeature\022=\n\010geometr" +
                    "y\030\001 \001(\0132+.com.torrerio.jsuperpy.protos.P" +
                    "rotoGeometry\022@\n\nfieldInfos\030\002 \003(\0132,.com." +
                    "torrerio.jsuperpy.protos.ProtoFieldInfo\022" +
                    "\016\n\006values\030\003 \003(\014\022\013\n\003fid\030\004 \001(\t\"G\n\rProtoGe" +
                    "ometry\022\017\n\007geotype\030\001 \001(\005\022\021\n\005parts\030\002 \003(\005B" +
                    "\002\020\001\022\022\n\006points\030\003 \003(\001B\002\020\001\"\234\001\n\016ProtoFieldI" +
                    "nfo\022\014\n\004name\030\001 \001(\t\022\017\n\007caption\030\002 \001(\t\022\021\n\tfi" +
                    "eldType\030\003 \001(\005\022\021\n\tmaxLength\030\004 \001(\005\022\024\n\014def" +
                    "aultValue\030\005 \001(\t\022\022\n\nisRequired\030\006 \001(\010\022\033\n\023i" +
                    "sZeroLengthAllowed\030\007 \001(\010b\006proto3"
        };
        // The built file descriptor is handed back through the assigner.
        com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public com.google.protobuf.ExtensionRegistry assignDescriptors(
                    com.google.protobuf.Descriptors.FileDescriptor root) {
                // Stores the built root so getDescriptor works; returning null means no extension
                // registry is needed to finish building.
                descriptor = root;
                return null;
            }
        };
        // The empty array means the schema depends on no other schema files.
        com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[] {
                        }, assigner);
        // Index 0 in the schema's message order; the three indexes here must match the order in
        // the serialized schema, or a class would be bound to another message's descriptor.
        internal_static_com_torrerio_jsuperpy_protos_ProtoFeature_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // Accessor names are the camel-case field names; ensureFieldAccessorsInitialized turns
        // each one into getter and setter method names on first use.
        internal_static_com_torrerio_jsuperpy_protos_ProtoFeature_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_torrerio_jsuperpy_protos_ProtoFeature_descriptor,
                new String[] { "Geometry", "FieldInfos", "Values", "Fid", });
        // Index 1 is ProtoGeometry, with its three accessor names in field-number order.
        internal_static_com_torrerio_jsuperpy_protos_ProtoGeometry_descriptor =
                getDescriptor().getMessageTypes().get(1);
        internal_static_com_torrerio_jsuperpy_protos_ProtoGeometry_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_torrerio_jsuperpy_protos_ProtoGeometry_descriptor,
                new String[] { "Geotype", "Parts", "Points", });
        // Index 2 is ProtoFieldInfo, with its seven accessor names in field-number order.
        internal_static_com_torrerio_jsuperpy_protos_ProtoFieldInfo_descriptor =
                getDescriptor().getMessageTypes().get(2);
        internal_static_com_torrerio_jsuperpy_protos_ProtoFieldInfo_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_torrerio_jsuperpy_protos_ProtoFieldInfo_descriptor,
                new String[] { "Name", "Caption", "FieldType", "MaxLength", "DefaultValue", "IsRequired", "IsZeroLengthAllowed", });
    }

    // @@protoc_insertion_point(outer_class_scope)
}
