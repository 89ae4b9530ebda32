package trans;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class Client {
    private Client() {
    }

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public interface DialOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>optional int32 id = 1;</code>
         *
         * @return Whether the id field is set.
         */
        boolean hasId();

        /**
         * <code>optional int32 id = 1;</code>
         *
         * @return The id.
         */
        int getId();

        /**
         * <code>optional string title = 2;</code>
         *
         * @return Whether the title field is set.
         */
        boolean hasTitle();

        /**
         * <code>optional string title = 2;</code>
         *
         * @return The title.
         */
        String getTitle();

        /**
         * <code>optional string title = 2;</code>
         *
         * @return The bytes for title.
         */
        ByteString
        getTitleBytes();

        /**
         * <pre>
         *表盘所属标签组id
         * </pre>
         *
         * <code>optional int32 label_id = 3;</code>
         *
         * @return Whether the labelId field is set.
         */
        boolean hasLabelId();

        /**
         * <pre>
         *表盘所属标签组id
         * </pre>
         *
         * <code>optional int32 label_id = 3;</code>
         *
         * @return The labelId.
         */
        int getLabelId();

        /**
         * <code>optional int32 customId = 4;</code>
         *
         * @return Whether the customId field is set.
         */
        boolean hasCustomId();

        /**
         * <code>optional int32 customId = 4;</code>
         *
         * @return The customId.
         */
        int getCustomId();

        /**
         * <pre>
         *图片url
         * </pre>
         *
         * <code>optional string pic_url = 5;</code>
         *
         * @return Whether the picUrl field is set.
         */
        boolean hasPicUrl();

        /**
         * <pre>
         *图片url
         * </pre>
         *
         * <code>optional string pic_url = 5;</code>
         *
         * @return The picUrl.
         */
        String getPicUrl();

        /**
         * <pre>
         *图片url
         * </pre>
         *
         * <code>optional string pic_url = 5;</code>
         *
         * @return The bytes for picUrl.
         */
        ByteString
        getPicUrlBytes();

        /**
         * <pre>
         *表盘url
         * </pre>
         *
         * <code>optional string bin_url = 6;</code>
         *
         * @return Whether the binUrl field is set.
         */
        boolean hasBinUrl();

        /**
         * <pre>
         *表盘url
         * </pre>
         *
         * <code>optional string bin_url = 6;</code>
         *
         * @return The binUrl.
         */
        String getBinUrl();

        /**
         * <pre>
         *表盘url
         * </pre>
         *
         * <code>optional string bin_url = 6;</code>
         *
         * @return The bytes for binUrl.
         */
        ByteString
        getBinUrlBytes();
    }

    /**
     * <pre>
     * 表盘数据
     * </pre>
     * <p>
     * Protobuf type {@code Dial}
     */
    public static final class Dial extends
            GeneratedMessageLite<
                    Dial, Dial.Builder> implements
            DialOrBuilder {
        public static final int ID_FIELD_NUMBER = 1;
        public static final int TITLE_FIELD_NUMBER = 2;
        public static final int LABEL_ID_FIELD_NUMBER = 3;
        public static final int CUSTOM_ID_FIELD_NUMBER = 4;
        public static final int PIC_URL_FIELD_NUMBER = 5;
        public static final int BIN_URL_FIELD_NUMBER = 6;
        private static final Dial DEFAULT_INSTANCE;
        private static volatile Parser<Dial> PARSER;

        static {
            Dial defaultInstance = new Dial();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    Dial.class, defaultInstance);
        }

        private int bitField0_;
        private int id_;
        private String title_;
        private int labelId_;
        private int customId_;
        private String picUrl_;
        private String binUrl_;

        private Dial() {
            title_ = "";
            picUrl_ = "";
            binUrl_ = "";
        }

        public static Dial parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Dial parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Dial parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Dial parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Dial parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Dial parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Dial parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static Dial parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Dial parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Dial parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Dial parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static Dial parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Dial prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static Dial getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Dial> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public boolean hasId() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * <code>optional int32 id = 1;</code>
         *
         * @return The id.
         */
        @Override
        public int getId() {
            return id_;
        }

        /**
         * <code>optional int32 id = 1;</code>
         */
        private void setId(int value) {
            bitField0_ |= 0x00000001;
            id_ = value;
        }

        private void clearId() {
            bitField0_ = (bitField0_ & ~0x00000001);
            id_ = 0;
        }

        @Override
        public boolean hasTitle() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        /**
         * <code>optional string title = 2;</code>
         *
         * @return The title.
         */
        @Override
        public String getTitle() {
            return title_;
        }

        /**
         * <code>optional string title = 2;</code>
         *
         * @return The bytes for title.
         */
        @Override
        public ByteString
        getTitleBytes() {
            return ByteString.copyFromUtf8(title_);
        }

        /**
         * <code>optional string title = 2;</code>
         * @param value The title to set.
         */
        private void setTitle(
                String value) {
            value.getClass();
            bitField0_ |= 0x00000002;
            title_ = value;
        }

        /**
         * <code>optional string title = 2;</code>
         */
        private void clearTitle() {
            bitField0_ = (bitField0_ & ~0x00000002);
            title_ = getDefaultInstance().getTitle();
        }

        /**
         * <code>optional string title = 2;</code>
         * @param value The bytes for title to set.
         */
        private void setTitleBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            title_ = value.toStringUtf8();
            bitField0_ |= 0x00000002;
        }

        @Override
        public boolean hasLabelId() {
            return ((bitField0_ & 0x00000004) != 0);
        }

        /**
         * <pre>
         *表盘所属标签组id
         * </pre>
         *
         * <code>optional int32 label_id = 3;</code>
         *
         * @return The labelId.
         */
        @Override
        public int getLabelId() {
            return labelId_;
        }

        /**
         * <pre>
         *表盘所属标签组id
         * </pre>
         *
         * <code>optional int32 label_id = 3;</code>
         */
        private void setLabelId(int value) {
            bitField0_ |= 0x00000004;
            labelId_ = value;
        }

        private void clearLabelId() {
            bitField0_ = (bitField0_ & ~0x00000004);
            labelId_ = 0;
        }

        @Override
        public boolean hasCustomId() {
            return ((bitField0_ & 0x00000008) != 0);
        }

        /**
         * <code>optional int32 customId = 4;</code>
         *
         * @return The customId.
         */
        @Override
        public int getCustomId() {
            return customId_;
        }

        /**
         * <code>optional int32 customId = 4;</code>
         */
        private void setCustomId(int value) {
            bitField0_ |= 0x00000008;
            customId_ = value;
        }

        private void clearCustomId() {
            bitField0_ = (bitField0_ & ~0x00000008);
            customId_ = 0;
        }

        @Override
        public boolean hasPicUrl() {
            return ((bitField0_ & 0x00000010) != 0);
        }

        /**
         * <pre>
         *图片url
         * </pre>
         *
         * <code>optional string pic_url = 5;</code>
         *
         * @return The picUrl.
         */
        @Override
        public String getPicUrl() {
            return picUrl_;
        }

        /**
         * <pre>
         *图片url
         * </pre>
         *
         * <code>optional string pic_url = 5;</code>
         *
         * @return The bytes for picUrl.
         */
        @Override
        public ByteString
        getPicUrlBytes() {
            return ByteString.copyFromUtf8(picUrl_);
        }

        /**
         * <pre>
         *图片url
         * </pre>
         *
         * <code>optional string pic_url = 5;</code>
         * @param value The picUrl to set.
         */
        private void setPicUrl(
                String value) {
            value.getClass();
            bitField0_ |= 0x00000010;
            picUrl_ = value;
        }

        /**
         * <pre>
         *图片url
         * </pre>
         *
         * <code>optional string pic_url = 5;</code>
         */
        private void clearPicUrl() {
            bitField0_ = (bitField0_ & ~0x00000010);
            picUrl_ = getDefaultInstance().getPicUrl();
        }

        /**
         * <pre>
         *图片url
         * </pre>
         *
         * <code>optional string pic_url = 5;</code>
         * @param value The bytes for picUrl to set.
         */
        private void setPicUrlBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            picUrl_ = value.toStringUtf8();
            bitField0_ |= 0x00000010;
        }

        @Override
        public boolean hasBinUrl() {
            return ((bitField0_ & 0x00000020) != 0);
        }

        /**
         * <pre>
         *表盘url
         * </pre>
         *
         * <code>optional string bin_url = 6;</code>
         *
         * @return The binUrl.
         */
        @Override
        public String getBinUrl() {
            return binUrl_;
        }

        /**
         * <pre>
         *表盘url
         * </pre>
         *
         * <code>optional string bin_url = 6;</code>
         *
         * @return The bytes for binUrl.
         */
        @Override
        public ByteString
        getBinUrlBytes() {
            return ByteString.copyFromUtf8(binUrl_);
        }

        /**
         * <pre>
         *表盘url
         * </pre>
         *
         * <code>optional string bin_url = 6;</code>
         * @param value The binUrl to set.
         */
        private void setBinUrl(
                String value) {
            value.getClass();
            bitField0_ |= 0x00000020;
            binUrl_ = value;
        }

        /**
         * <pre>
         *表盘url
         * </pre>
         *
         * <code>optional string bin_url = 6;</code>
         */
        private void clearBinUrl() {
            bitField0_ = (bitField0_ & ~0x00000020);
            binUrl_ = getDefaultInstance().getBinUrl();
        }

        /**
         * <pre>
         *表盘url
         * </pre>
         *
         * <code>optional string bin_url = 6;</code>
         * @param value The bytes for binUrl to set.
         */
        private void setBinUrlBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            binUrl_ = value.toStringUtf8();
            bitField0_ |= 0x00000020;
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Dial();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "bitField0_",
                            "id_",
                            "title_",
                            "labelId_",
                            "customId_",
                            "picUrl_",
                            "binUrl_",
                    };
                    String info =
                            "\u0000\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u1004"
                                    + "\u0000\u0002\u1208\u0001\u0003\u1004\u0002\u0004\u1004\u0003\u0005\u1208"
                                    + "\u0004\u0006\u1208\u0005";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<Dial> parser = PARSER;
                    if (parser == null) {
                        synchronized (Dial.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
                default: {
                    throw new UnsupportedOperationException();
                }
            }
        }

        /**
         * <pre>
         * 表盘数据
         * </pre>
         * <p>
         * Protobuf type {@code Dial}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Dial, Builder> implements
                DialOrBuilder {
            // Construct using trans.Client.Dial.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasId() {
                return instance.hasId();
            }

            /**
             * <code>optional int32 id = 1;</code>
             *
             * @return The id.
             */
            @Override
            public int getId() {
                return instance.getId();
            }

            /**
             * <code>optional int32 id = 1;</code>
             *
             * @param value The id to set.
             * @return This builder for chaining.
             */
            public Builder setId(int value) {
                copyOnWrite();
                instance.setId(value);
                return this;
            }

            /**
             * <code>optional int32 id = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }

            @Override
            public boolean hasTitle() {
                return instance.hasTitle();
            }

            /**
             * <code>optional string title = 2;</code>
             *
             * @return The title.
             */
            @Override
            public String getTitle() {
                return instance.getTitle();
            }

            /**
             * <code>optional string title = 2;</code>
             *
             * @return The bytes for title.
             */
            @Override
            public ByteString
            getTitleBytes() {
                return instance.getTitleBytes();
            }

            /**
             * <code>optional string title = 2;</code>
             * @param value The title to set.
             * @return This builder for chaining.
             */
            public Builder setTitle(
                    String value) {
                copyOnWrite();
                instance.setTitle(value);
                return this;
            }

            /**
             * <code>optional string title = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearTitle() {
                copyOnWrite();
                instance.clearTitle();
                return this;
            }

            /**
             * <code>optional string title = 2;</code>
             * @param value The bytes for title to set.
             * @return This builder for chaining.
             */
            public Builder setTitleBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setTitleBytes(value);
                return this;
            }

            @Override
            public boolean hasLabelId() {
                return instance.hasLabelId();
            }

            /**
             * <pre>
             *表盘所属标签组id
             * </pre>
             *
             * <code>optional int32 label_id = 3;</code>
             *
             * @return The labelId.
             */
            @Override
            public int getLabelId() {
                return instance.getLabelId();
            }

            /**
             * <pre>
             *表盘所属标签组id
             * </pre>
             *
             * <code>optional int32 label_id = 3;</code>
             *
             * @param value The labelId to set.
             * @return This builder for chaining.
             */
            public Builder setLabelId(int value) {
                copyOnWrite();
                instance.setLabelId(value);
                return this;
            }

            /**
             * <pre>
             *表盘所属标签组id
             * </pre>
             *
             * <code>optional int32 label_id = 3;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearLabelId() {
                copyOnWrite();
                instance.clearLabelId();
                return this;
            }

            @Override
            public boolean hasCustomId() {
                return instance.hasCustomId();
            }

            /**
             * <code>optional int32 customId = 4;</code>
             *
             * @return The customId.
             */
            @Override
            public int getCustomId() {
                return instance.getCustomId();
            }

            /**
             * <code>optional int32 customId = 4;</code>
             *
             * @param value The customId to set.
             * @return This builder for chaining.
             */
            public Builder setCustomId(int value) {
                copyOnWrite();
                instance.setCustomId(value);
                return this;
            }

            /**
             * <code>optional int32 customId = 4;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearCustomId() {
                copyOnWrite();
                instance.clearCustomId();
                return this;
            }

            @Override
            public boolean hasPicUrl() {
                return instance.hasPicUrl();
            }

            /**
             * <pre>
             *图片url
             * </pre>
             *
             * <code>optional string pic_url = 5;</code>
             *
             * @return The picUrl.
             */
            @Override
            public String getPicUrl() {
                return instance.getPicUrl();
            }

            /**
             * <pre>
             *图片url
             * </pre>
             *
             * <code>optional string pic_url = 5;</code>
             *
             * @return The bytes for picUrl.
             */
            @Override
            public ByteString
            getPicUrlBytes() {
                return instance.getPicUrlBytes();
            }

            /**
             * <pre>
             *图片url
             * </pre>
             *
             * <code>optional string pic_url = 5;</code>
             * @param value The picUrl to set.
             * @return This builder for chaining.
             */
            public Builder setPicUrl(
                    String value) {
                copyOnWrite();
                instance.setPicUrl(value);
                return this;
            }

            /**
             * <pre>
             *图片url
             * </pre>
             *
             * <code>optional string pic_url = 5;</code>
             * @return This builder for chaining.
             */
            public Builder clearPicUrl() {
                copyOnWrite();
                instance.clearPicUrl();
                return this;
            }

            /**
             * <pre>
             *图片url
             * </pre>
             *
             * <code>optional string pic_url = 5;</code>
             * @param value The bytes for picUrl to set.
             * @return This builder for chaining.
             */
            public Builder setPicUrlBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setPicUrlBytes(value);
                return this;
            }

            @Override
            public boolean hasBinUrl() {
                return instance.hasBinUrl();
            }

            /**
             * <pre>
             *表盘url
             * </pre>
             *
             * <code>optional string bin_url = 6;</code>
             *
             * @return The binUrl.
             */
            @Override
            public String getBinUrl() {
                return instance.getBinUrl();
            }

            /**
             * <pre>
             *表盘url
             * </pre>
             *
             * <code>optional string bin_url = 6;</code>
             *
             * @return The bytes for binUrl.
             */
            @Override
            public ByteString
            getBinUrlBytes() {
                return instance.getBinUrlBytes();
            }

            /**
             * <pre>
             *表盘url
             * </pre>
             *
             * <code>optional string bin_url = 6;</code>
             * @param value The binUrl to set.
             * @return This builder for chaining.
             */
            public Builder setBinUrl(
                    String value) {
                copyOnWrite();
                instance.setBinUrl(value);
                return this;
            }

            /**
             * <pre>
             *表盘url
             * </pre>
             *
             * <code>optional string bin_url = 6;</code>
             * @return This builder for chaining.
             */
            public Builder clearBinUrl() {
                copyOnWrite();
                instance.clearBinUrl();
                return this;
            }

            /**
             * <pre>
             *表盘url
             * </pre>
             *
             * <code>optional string bin_url = 6;</code>
             * @param value The bytes for binUrl to set.
             * @return This builder for chaining.
             */
            public Builder setBinUrlBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setBinUrlBytes(value);
                return this;
            }
        }

    }

    public interface DialLabelOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <pre>
         *标签内容id
         * </pre>
         *
         * <code>optional int32 id = 1;</code>
         *
         * @return Whether the id field is set.
         */
        boolean hasId();

        /**
         * <pre>
         *标签内容id
         * </pre>
         *
         * <code>optional int32 id = 1;</code>
         *
         * @return The id.
         */
        int getId();

        /**
         * <pre>
         *标签内容名字
         * </pre>
         *
         * <code>optional string title = 2;</code>
         *
         * @return Whether the title field is set.
         */
        boolean hasTitle();

        /**
         * <pre>
         *标签内容名字
         * </pre>
         *
         * <code>optional string title = 2;</code>
         *
         * @return The title.
         */
        String getTitle();

        /**
         * <pre>
         *标签内容名字
         * </pre>
         *
         * <code>optional string title = 2;</code>
         *
         * @return The bytes for title.
         */
        ByteString
        getTitleBytes();

        /**
         * <pre>
         *表盘列表
         * </pre>
         *
         * <code>repeated .Dial dials = 3;</code>
         */
        List<Dial>
        getDialsList();

        /**
         * <pre>
         *表盘列表
         * </pre>
         *
         * <code>repeated .Dial dials = 3;</code>
         */
        Dial getDials(int index);

        /**
         * <pre>
         *表盘列表
         * </pre>
         *
         * <code>repeated .Dial dials = 3;</code>
         */
        int getDialsCount();
    }

    /**
     * Protobuf type {@code DialLabel}
     */
    public static final class DialLabel extends
            GeneratedMessageLite<
                    DialLabel, DialLabel.Builder> implements
            DialLabelOrBuilder {
        public static final int ID_FIELD_NUMBER = 1;
        public static final int TITLE_FIELD_NUMBER = 2;
        public static final int DIALS_FIELD_NUMBER = 3;
        private static final DialLabel DEFAULT_INSTANCE;
        private static volatile Parser<DialLabel> PARSER;

        static {
            DialLabel defaultInstance = new DialLabel();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    DialLabel.class, defaultInstance);
        }

        private int bitField0_;
        private int id_;
        private String title_;
        private Internal.ProtobufList<Dial> dials_;

        private DialLabel() {
            title_ = "";
            dials_ = emptyProtobufList();
        }

        public static DialLabel parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static DialLabel parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DialLabel parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static DialLabel parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DialLabel parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static DialLabel parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DialLabel parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static DialLabel parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static DialLabel parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static DialLabel parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static DialLabel parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static DialLabel parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(DialLabel prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static DialLabel getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<DialLabel> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public boolean hasId() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * <pre>
         *标签内容id
         * </pre>
         *
         * <code>optional int32 id = 1;</code>
         *
         * @return The id.
         */
        public int getId() {
            return id_;
        }

        /**
         * <pre>
         *标签内容id
         * </pre>
         *
         * <code>optional int32 id = 1;</code>
         */
        private void setId(int value) {
            bitField0_ |= 0x00000001;
            id_ = value;
        }

        private void clearId() {
            bitField0_ = (bitField0_ & ~0x00000001);
            id_ = 0;
        }

        public boolean hasTitle() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        /**
         * <pre>
         *标签内容名字
         * </pre>
         *
         * <code>optional string title = 2;</code>
         *
         * @return The title.
         */
        public String getTitle() {
            return title_;
        }

        /**
         * <pre>
         *标签内容名字
         * </pre>
         *
         * <code>optional string title = 2;</code>
         *
         * @return The bytes for title.
         */
        public ByteString
        getTitleBytes() {
            return ByteString.copyFromUtf8(title_);
        }

        /**
         * <pre>
         *标签内容名字
         * </pre>
         *
         * <code>optional string title = 2;</code>
         * @param value The title to set.
         */
        private void setTitle(
                String value) {
            value.getClass();
            bitField0_ |= 0x00000002;
            title_ = value;
        }

        /**
         * <pre>
         *标签内容名字
         * </pre>
         *
         * <code>optional string title = 2;</code>
         */
        private void clearTitle() {
            bitField0_ = (bitField0_ & ~0x00000002);
            title_ = getDefaultInstance().getTitle();
        }

        /**
         * <pre>
         *标签内容名字
         * </pre>
         *
         * <code>optional string title = 2;</code>
         * @param value The bytes for title to set.
         */
        private void setTitleBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            title_ = value.toStringUtf8();
            bitField0_ |= 0x00000002;
        }

        /**
         * <pre>
         *表盘列表
         * </pre>
         *
         * <code>repeated .Dial dials = 3;</code>
         */
        @Override
        public List<Dial> getDialsList() {
            return dials_;
        }

        /**
         * <pre>
         *表盘列表
         * </pre>
         *
         * <code>repeated .Dial dials = 3;</code>
         */
        public List<? extends DialOrBuilder>
        getDialsOrBuilderList() {
            return dials_;
        }

        /**
         * <pre>
         *表盘列表
         * </pre>
         *
         * <code>repeated .Dial dials = 3;</code>
         */
        @Override
        public int getDialsCount() {
            return dials_.size();
        }

        /**
         * <pre>
         *表盘列表
         * </pre>
         *
         * <code>repeated .Dial dials = 3;</code>
         */
        @Override
        public Dial getDials(int index) {
            return dials_.get(index);
        }

        /**
         * <pre>
         *表盘列表
         * </pre>
         *
         * <code>repeated .Dial dials = 3;</code>
         */
        public DialOrBuilder getDialsOrBuilder(
                int index) {
            return dials_.get(index);
        }

        private void ensureDialsIsMutable() {
            Internal.ProtobufList<Dial> tmp = dials_;
            if (!tmp.isModifiable()) {
                dials_ =
                        mutableCopy(tmp);
            }
        }

        /**
         * <pre>
         *表盘列表
         * </pre>
         *
         * <code>repeated .Dial dials = 3;</code>
         */
        private void setDials(
                int index, Dial value) {
            value.getClass();
            ensureDialsIsMutable();
            dials_.set(index, value);
        }

        /**
         * <pre>
         *表盘列表
         * </pre>
         *
         * <code>repeated .Dial dials = 3;</code>
         */
        private void addDials(Dial value) {
            value.getClass();
            ensureDialsIsMutable();
            dials_.add(value);
        }

        /**
         * <pre>
         *表盘列表
         * </pre>
         *
         * <code>repeated .Dial dials = 3;</code>
         */
        private void addDials(
                int index, Dial value) {
            value.getClass();
            ensureDialsIsMutable();
            dials_.add(index, value);
        }

        /**
         * <pre>
         *表盘列表
         * </pre>
         *
         * <code>repeated .Dial dials = 3;</code>
         */
        private void addAllDials(
                Iterable<? extends Dial> values) {
            ensureDialsIsMutable();
            AbstractMessageLite.addAll(
                    values, dials_);
        }

        /**
         * <pre>
         *表盘列表
         * </pre>
         *
         * <code>repeated .Dial dials = 3;</code>
         */
        private void clearDials() {
            dials_ = emptyProtobufList();
        }

        /**
         * <pre>
         *表盘列表
         * </pre>
         *
         * <code>repeated .Dial dials = 3;</code>
         */
        private void removeDials(int index) {
            ensureDialsIsMutable();
            dials_.remove(index);
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new DialLabel();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "bitField0_",
                            "id_",
                            "title_",
                            "dials_",
                            Dial.class,
                    };
                    String info =
                            "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0001\u0000"
                                    + "\u0001\u1004\u0000\u0002\u1208\u0001\u0003\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<DialLabel> parser = PARSER;
                    if (parser == null) {
                        synchronized (DialLabel.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
                default: {
                    throw new UnsupportedOperationException();
                }
            }
        }

        /**
         * Protobuf type {@code DialLabel}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        DialLabel, Builder> implements
                DialLabelOrBuilder {
            // Construct using trans.Client.DialLabel.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * <pre>
             *标签内容id
             * </pre>
             *
             * <code>optional int32 id = 1;</code>
             *
             * @return Whether the id field is set.
             */
            @Override
            public boolean hasId() {
                return instance.hasId();
            }

            /**
             * <pre>
             *标签内容id
             * </pre>
             *
             * <code>optional int32 id = 1;</code>
             *
             * @return The id.
             */
            @Override
            public int getId() {
                return instance.getId();
            }

            /**
             * <pre>
             *标签内容id
             * </pre>
             *
             * <code>optional int32 id = 1;</code>
             *
             * @param value The id to set.
             * @return This builder for chaining.
             */
            public Builder setId(int value) {
                copyOnWrite();
                instance.setId(value);
                return this;
            }

            /**
             * <pre>
             *标签内容id
             * </pre>
             *
             * <code>optional int32 id = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }

            /**
             * <pre>
             *标签内容名字
             * </pre>
             *
             * <code>optional string title = 2;</code>
             *
             * @return Whether the title field is set.
             */
            @Override
            public boolean hasTitle() {
                return instance.hasTitle();
            }

            /**
             * <pre>
             *标签内容名字
             * </pre>
             *
             * <code>optional string title = 2;</code>
             *
             * @return The title.
             */
            @Override
            public String getTitle() {
                return instance.getTitle();
            }

            /**
             * <pre>
             *标签内容名字
             * </pre>
             *
             * <code>optional string title = 2;</code>
             *
             * @return The bytes for title.
             */
            @Override
            public ByteString
            getTitleBytes() {
                return instance.getTitleBytes();
            }

            /**
             * <pre>
             *标签内容名字
             * </pre>
             *
             * <code>optional string title = 2;</code>
             * @param value The title to set.
             * @return This builder for chaining.
             */
            public Builder setTitle(
                    String value) {
                copyOnWrite();
                instance.setTitle(value);
                return this;
            }

            /**
             * <pre>
             *标签内容名字
             * </pre>
             *
             * <code>optional string title = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearTitle() {
                copyOnWrite();
                instance.clearTitle();
                return this;
            }

            /**
             * <pre>
             *标签内容名字
             * </pre>
             *
             * <code>optional string title = 2;</code>
             * @param value The bytes for title to set.
             * @return This builder for chaining.
             */
            public Builder setTitleBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setTitleBytes(value);
                return this;
            }

            /**
             * <pre>
             *表盘列表
             * </pre>
             *
             * <code>repeated .Dial dials = 3;</code>
             */
            @Override
            public List<Dial> getDialsList() {
                return Collections.unmodifiableList(
                        instance.getDialsList());
            }

            /**
             * <pre>
             *表盘列表
             * </pre>
             *
             * <code>repeated .Dial dials = 3;</code>
             */
            @Override
            public int getDialsCount() {
                return instance.getDialsCount();
            }

            /**
             * <pre>
             *表盘列表
             * </pre>
             *
             * <code>repeated .Dial dials = 3;</code>
             */
            @Override
            public Dial getDials(int index) {
                return instance.getDials(index);
            }

            /**
             * <pre>
             *表盘列表
             * </pre>
             *
             * <code>repeated .Dial dials = 3;</code>
             */
            public Builder setDials(
                    int index, Dial value) {
                copyOnWrite();
                instance.setDials(index, value);
                return this;
            }

            /**
             * <pre>
             *表盘列表
             * </pre>
             *
             * <code>repeated .Dial dials = 3;</code>
             */
            public Builder setDials(
                    int index, Dial.Builder builderForValue) {
                copyOnWrite();
                instance.setDials(index,
                        builderForValue.build());
                return this;
            }

            /**
             * <pre>
             *表盘列表
             * </pre>
             *
             * <code>repeated .Dial dials = 3;</code>
             */
            public Builder addDials(Dial value) {
                copyOnWrite();
                instance.addDials(value);
                return this;
            }

            /**
             * <pre>
             *表盘列表
             * </pre>
             *
             * <code>repeated .Dial dials = 3;</code>
             */
            public Builder addDials(
                    int index, Dial value) {
                copyOnWrite();
                instance.addDials(index, value);
                return this;
            }

            /**
             * <pre>
             *表盘列表
             * </pre>
             *
             * <code>repeated .Dial dials = 3;</code>
             */
            public Builder addDials(
                    Dial.Builder builderForValue) {
                copyOnWrite();
                instance.addDials(builderForValue.build());
                return this;
            }

            /**
             * <pre>
             *表盘列表
             * </pre>
             *
             * <code>repeated .Dial dials = 3;</code>
             */
            public Builder addDials(
                    int index, Dial.Builder builderForValue) {
                copyOnWrite();
                instance.addDials(index,
                        builderForValue.build());
                return this;
            }

            /**
             * <pre>
             *表盘列表
             * </pre>
             *
             * <code>repeated .Dial dials = 3;</code>
             */
            public Builder addAllDials(
                    Iterable<? extends Dial> values) {
                copyOnWrite();
                instance.addAllDials(values);
                return this;
            }

            /**
             * <pre>
             *表盘列表
             * </pre>
             *
             * <code>repeated .Dial dials = 3;</code>
             */
            public Builder clearDials() {
                copyOnWrite();
                instance.clearDials();
                return this;
            }

            /**
             * <pre>
             *表盘列表
             * </pre>
             *
             * <code>repeated .Dial dials = 3;</code>
             */
            public Builder removeDials(int index) {
                copyOnWrite();
                instance.removeDials(index);
                return this;
            }
        }

    }

    public interface DialLabelResponseOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <pre>
         *表盘标签列表
         * </pre>
         *
         * <code>repeated .DialLabel data = 1;</code>
         */
        List<DialLabel>
        getDataList();

        /**
         * <pre>
         *表盘标签列表
         * </pre>
         *
         * <code>repeated .DialLabel data = 1;</code>
         */
        DialLabel getData(int index);

        /**
         * <pre>
         *表盘标签列表
         * </pre>
         *
         * <code>repeated .DialLabel data = 1;</code>
         */
        int getDataCount();
    }

    /**
     * Protobuf type {@code DialLabelResponse}
     */
    public static final class DialLabelResponse extends
            GeneratedMessageLite<
                    DialLabelResponse, DialLabelResponse.Builder> implements
            DialLabelResponseOrBuilder {
        public static final int DATA_FIELD_NUMBER = 1;
        private static final DialLabelResponse DEFAULT_INSTANCE;
        private static volatile Parser<DialLabelResponse> PARSER;

        static {
            DialLabelResponse defaultInstance = new DialLabelResponse();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    DialLabelResponse.class, defaultInstance);
        }

        private Internal.ProtobufList<DialLabel> data_;

        private DialLabelResponse() {
            data_ = emptyProtobufList();
        }

        public static DialLabelResponse parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static DialLabelResponse parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DialLabelResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static DialLabelResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DialLabelResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static DialLabelResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DialLabelResponse parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static DialLabelResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static DialLabelResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static DialLabelResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static DialLabelResponse parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static DialLabelResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(DialLabelResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static DialLabelResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<DialLabelResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * <pre>
         *表盘标签列表
         * </pre>
         *
         * <code>repeated .DialLabel data = 1;</code>
         */
        @Override
        public List<DialLabel> getDataList() {
            return data_;
        }

        /**
         * <pre>
         *表盘标签列表
         * </pre>
         *
         * <code>repeated .DialLabel data = 1;</code>
         */
        public List<? extends DialLabelOrBuilder>
        getDataOrBuilderList() {
            return data_;
        }

        /**
         * <pre>
         *表盘标签列表
         * </pre>
         *
         * <code>repeated .DialLabel data = 1;</code>
         */
        @Override
        public int getDataCount() {
            return data_.size();
        }

        /**
         * <pre>
         *表盘标签列表
         * </pre>
         *
         * <code>repeated .DialLabel data = 1;</code>
         */
        @Override
        public DialLabel getData(int index) {
            return data_.get(index);
        }

        /**
         * <pre>
         *表盘标签列表
         * </pre>
         *
         * <code>repeated .DialLabel data = 1;</code>
         */
        public DialLabelOrBuilder getDataOrBuilder(
                int index) {
            return data_.get(index);
        }

        private void ensureDataIsMutable() {
            Internal.ProtobufList<DialLabel> tmp = data_;
            if (!tmp.isModifiable()) {
                data_ =
                        mutableCopy(tmp);
            }
        }

        /**
         * <pre>
         *表盘标签列表
         * </pre>
         *
         * <code>repeated .DialLabel data = 1;</code>
         */
        private void setData(
                int index, DialLabel value) {
            value.getClass();
            ensureDataIsMutable();
            data_.set(index, value);
        }

        /**
         * <pre>
         *表盘标签列表
         * </pre>
         *
         * <code>repeated .DialLabel data = 1;</code>
         */
        private void addData(DialLabel value) {
            value.getClass();
            ensureDataIsMutable();
            data_.add(value);
        }

        /**
         * <pre>
         *表盘标签列表
         * </pre>
         *
         * <code>repeated .DialLabel data = 1;</code>
         */
        private void addData(
                int index, DialLabel value) {
            value.getClass();
            ensureDataIsMutable();
            data_.add(index, value);
        }

        /**
         * <pre>
         *表盘标签列表
         * </pre>
         *
         * <code>repeated .DialLabel data = 1;</code>
         */
        private void addAllData(
                Iterable<? extends DialLabel> values) {
            ensureDataIsMutable();
            AbstractMessageLite.addAll(
                    values, data_);
        }

        /**
         * <pre>
         *表盘标签列表
         * </pre>
         *
         * <code>repeated .DialLabel data = 1;</code>
         */
        private void clearData() {
            data_ = emptyProtobufList();
        }

        /**
         * <pre>
         *表盘标签列表
         * </pre>
         *
         * <code>repeated .DialLabel data = 1;</code>
         */
        private void removeData(int index) {
            ensureDataIsMutable();
            data_.remove(index);
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new DialLabelResponse();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "data_",
                            DialLabel.class,
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<DialLabelResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (DialLabelResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
                default: {
                    throw new UnsupportedOperationException();
                }
            }
        }

        /**
         * Protobuf type {@code DialLabelResponse}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        DialLabelResponse, Builder> implements
                DialLabelResponseOrBuilder {
            // Construct using trans.Client.DialLabelResponse.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * <pre>
             *表盘标签列表
             * </pre>
             *
             * <code>repeated .DialLabel data = 1;</code>
             */
            @Override
            public List<DialLabel> getDataList() {
                return Collections.unmodifiableList(
                        instance.getDataList());
            }

            /**
             * <pre>
             *表盘标签列表
             * </pre>
             *
             * <code>repeated .DialLabel data = 1;</code>
             */
            @Override
            public int getDataCount() {
                return instance.getDataCount();
            }

            /**
             * <pre>
             *表盘标签列表
             * </pre>
             *
             * <code>repeated .DialLabel data = 1;</code>
             */
            @Override
            public DialLabel getData(int index) {
                return instance.getData(index);
            }

            /**
             * <pre>
             *表盘标签列表
             * </pre>
             *
             * <code>repeated .DialLabel data = 1;</code>
             */
            public Builder setData(
                    int index, DialLabel value) {
                copyOnWrite();
                instance.setData(index, value);
                return this;
            }

            /**
             * <pre>
             *表盘标签列表
             * </pre>
             *
             * <code>repeated .DialLabel data = 1;</code>
             */
            public Builder setData(
                    int index, DialLabel.Builder builderForValue) {
                copyOnWrite();
                instance.setData(index,
                        builderForValue.build());
                return this;
            }

            /**
             * <pre>
             *表盘标签列表
             * </pre>
             *
             * <code>repeated .DialLabel data = 1;</code>
             */
            public Builder addData(DialLabel value) {
                copyOnWrite();
                instance.addData(value);
                return this;
            }

            /**
             * <pre>
             *表盘标签列表
             * </pre>
             *
             * <code>repeated .DialLabel data = 1;</code>
             */
            public Builder addData(
                    int index, DialLabel value) {
                copyOnWrite();
                instance.addData(index, value);
                return this;
            }

            /**
             * <pre>
             *表盘标签列表
             * </pre>
             *
             * <code>repeated .DialLabel data = 1;</code>
             */
            public Builder addData(
                    DialLabel.Builder builderForValue) {
                copyOnWrite();
                instance.addData(builderForValue.build());
                return this;
            }

            /**
             * <pre>
             *表盘标签列表
             * </pre>
             *
             * <code>repeated .DialLabel data = 1;</code>
             */
            public Builder addData(
                    int index, DialLabel.Builder builderForValue) {
                copyOnWrite();
                instance.addData(index,
                        builderForValue.build());
                return this;
            }

            /**
             * <pre>
             *表盘标签列表
             * </pre>
             *
             * <code>repeated .DialLabel data = 1;</code>
             */
            public Builder addAllData(
                    Iterable<? extends DialLabel> values) {
                copyOnWrite();
                instance.addAllData(values);
                return this;
            }

            /**
             * <pre>
             *表盘标签列表
             * </pre>
             *
             * <code>repeated .DialLabel data = 1;</code>
             */
            public Builder clearData() {
                copyOnWrite();
                instance.clearData();
                return this;
            }

            /**
             * <pre>
             *表盘标签列表
             * </pre>
             *
             * <code>repeated .DialLabel data = 1;</code>
             */
            public Builder removeData(int index) {
                copyOnWrite();
                instance.removeData(index);
                return this;
            }
        }

    }
}
