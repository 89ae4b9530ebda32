package trans;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.Any;
import com.google.protobuf.AnyOrBuilder;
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

public final class Paginate {
  private Paginate() {
  }

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  public interface PaginateResponseOrBuilder extends
      MessageLiteOrBuilder {

    List<Any> 
        getDataList();
    Any getData(int index);
    int getDataCount();

    boolean hasLinks();
    PaginateLinks getLinks();

    boolean hasMeta();
    Meta getMeta();
  }
  public static final class PaginateResponse extends
      GeneratedMessageLite<
          PaginateResponse, PaginateResponse.Builder> implements
      PaginateResponseOrBuilder {
    private PaginateResponse() {
      data_ = emptyProtobufList();
    }
    private int bitField0_;
    public static final int DATA_FIELD_NUMBER = 1;
    private Internal.ProtobufList<Any> data_;
    public List<Any> getDataList() {
      return data_;
    }
    public List<? extends AnyOrBuilder> 
        getDataOrBuilderList() {
      return data_;
    }
    public int getDataCount() {
      return data_.size();
    }
    public Any getData(int index) {
      return data_.get(index);
    }
    public AnyOrBuilder getDataOrBuilder(
        int index) {
      return data_.get(index);
    }
    private void ensureDataIsMutable() {
      Internal.ProtobufList<Any> tmp = data_;
      if (!tmp.isModifiable()) {
        data_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    private void setData(
        int index, Any value) {
      value.getClass();
  ensureDataIsMutable();
      data_.set(index, value);
    }
    private void addData(Any value) {
      value.getClass();
  ensureDataIsMutable();
      data_.add(value);
    }
    private void addData(
        int index, Any value) {
      value.getClass();
  ensureDataIsMutable();
      data_.add(index, value);
    }
    private void addAllData(
        Iterable<? extends Any> values) {
      ensureDataIsMutable();
      AbstractMessageLite.addAll(
          values, data_);
    }
    private void clearData() {
      data_ = emptyProtobufList();
    }
    private void removeData(int index) {
      ensureDataIsMutable();
      data_.remove(index);
    }

    public static final int LINKS_FIELD_NUMBER = 2;
    private PaginateLinks links_;
    public boolean hasLinks() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    public PaginateLinks getLinks() {
      return links_ == null ? PaginateLinks.getDefaultInstance() : links_;
    }
    private void setLinks(PaginateLinks value) {
      value.getClass();
  links_ = value;
      bitField0_ |= 0x00000001;
      }
    private void mergeLinks(PaginateLinks value) {
      value.getClass();
  if (links_ != null &&
          links_ != PaginateLinks.getDefaultInstance()) {
        links_ =
          PaginateLinks.newBuilder(links_).mergeFrom(value).buildPartial();
      } else {
        links_ = value;
      }
      bitField0_ |= 0x00000001;
    }
    private void clearLinks() { links_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static final int META_FIELD_NUMBER = 3;
    private Meta meta_;
    public boolean hasMeta() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    public Meta getMeta() {
      return meta_ == null ? Meta.getDefaultInstance() : meta_;
    }
    private void setMeta(Meta value) {
      value.getClass();
  meta_ = value;
      bitField0_ |= 0x00000002;
      }
    private void mergeMeta(Meta value) {
      value.getClass();
  if (meta_ != null &&
          meta_ != Meta.getDefaultInstance()) {
        meta_ =
          Meta.newBuilder(meta_).mergeFrom(value).buildPartial();
      } else {
        meta_ = value;
      }
      bitField0_ |= 0x00000002;
    }
    private void clearMeta() { meta_ = null;
      bitField0_ = (bitField0_ & ~0x00000002);
    }

    public static PaginateResponse parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PaginateResponse parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PaginateResponse parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PaginateResponse parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PaginateResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PaginateResponse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PaginateResponse parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PaginateResponse parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PaginateResponse parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PaginateResponse parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PaginateResponse parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PaginateResponse parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(PaginateResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          PaginateResponse, Builder> implements
        PaginateResponseOrBuilder {
      // Construct using trans.Paginate.PaginateResponse.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      public List<Any> getDataList() {
        return Collections.unmodifiableList(
            instance.getDataList());
      }
      public int getDataCount() {
        return instance.getDataCount();
      }
      public Any getData(int index) {
        return instance.getData(index);
      }
      public Builder setData(
          int index, Any value) {
        copyOnWrite();
        instance.setData(index, value);
        return this;
      }
      public Builder setData(
          int index, Any.Builder builderForValue) {
        copyOnWrite();
        instance.setData(index, builderForValue.build());
        return this;
      }
      public Builder addData(Any value) {
        copyOnWrite();
        instance.addData(value);
        return this;
      }
      public Builder addData(
          int index, Any value) {
        copyOnWrite();
        instance.addData(index, value);
        return this;
      }
      public Builder addData(
          Any.Builder builderForValue) {
        copyOnWrite();
        instance.addData(builderForValue.build());
        return this;
      }
      public Builder addData(
          int index, Any.Builder builderForValue) {
        copyOnWrite();
        instance.addData(index, builderForValue.build());
        return this;
      }
      public Builder addAllData(
          Iterable<? extends Any> values) {
        copyOnWrite();
        instance.addAllData(values);
        return this;
      }
      public Builder clearData() {
        copyOnWrite();
        instance.clearData();
        return this;
      }
      public Builder removeData(int index) {
        copyOnWrite();
        instance.removeData(index);
        return this;
      }

      public boolean hasLinks() {
        return instance.hasLinks();
      }
      public PaginateLinks getLinks() {
        return instance.getLinks();
      }
      public Builder setLinks(PaginateLinks value) {
        copyOnWrite();
        instance.setLinks(value);
        return this;
        }
      public Builder setLinks(
          PaginateLinks.Builder builderForValue) {
        copyOnWrite();
        instance.setLinks(builderForValue.build());
        return this;
      }
      public Builder mergeLinks(PaginateLinks value) {
        copyOnWrite();
        instance.mergeLinks(value);
        return this;
      }
      public Builder clearLinks() {  copyOnWrite();
        instance.clearLinks();
        return this;
      }

      public boolean hasMeta() {
        return instance.hasMeta();
      }
      public Meta getMeta() {
        return instance.getMeta();
      }
      public Builder setMeta(Meta value) {
        copyOnWrite();
        instance.setMeta(value);
        return this;
        }
      public Builder setMeta(
          Meta.Builder builderForValue) {
        copyOnWrite();
        instance.setMeta(builderForValue.build());
        return this;
      }
      public Builder mergeMeta(Meta value) {
        copyOnWrite();
        instance.mergeMeta(value);
        return this;
      }
      public Builder clearMeta() {  copyOnWrite();
        instance.clearMeta();
        return this;
      }

    }
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PaginateResponse();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "data_",
              Any.class,
              "links_",
              "meta_",
            };
            // Encoded field layout read by the lite runtime
            String info =
                "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u001b\u0002"
                + "\u1009\u0000\u0003\u1009\u0001";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<PaginateResponse> parser = PARSER;
          if (parser == null) {
            synchronized (PaginateResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<PaginateResponse>(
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
      }
      throw new UnsupportedOperationException();
    }


    private static final PaginateResponse DEFAULT_INSTANCE;
    static {
      PaginateResponse defaultInstance = new PaginateResponse();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        PaginateResponse.class, defaultInstance);
    }

    public static PaginateResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<PaginateResponse> PARSER;

    public static Parser<PaginateResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface PaginateLinksOrBuilder extends
      MessageLiteOrBuilder {

    String getFirst();
    ByteString
        getFirstBytes();

    String getLast();
    ByteString
        getLastBytes();

    boolean hasPrev();
    String getPrev();
    ByteString
        getPrevBytes();

    boolean hasNext();
    String getNext();
    ByteString
        getNextBytes();
  }
  public static final class PaginateLinks extends
      GeneratedMessageLite<
          PaginateLinks, PaginateLinks.Builder> implements
      PaginateLinksOrBuilder {
    private PaginateLinks() {
      first_ = "";
      last_ = "";
      prev_ = "";
      next_ = "";
    }
    public static final int FIRST_FIELD_NUMBER = 1;
    private String first_;
    public String getFirst() {
      return first_;
    }
    public ByteString
        getFirstBytes() {
      return ByteString.copyFromUtf8(first_);
    }
    private void setFirst(
        String value) {
      value.getClass();
  
      first_ = value;
    }
    private void clearFirst() {
      
      first_ = getDefaultInstance().getFirst();
    }
    private void setFirstBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      first_ = value.toStringUtf8();
      
    }

    public static final int LAST_FIELD_NUMBER = 2;
    private String last_;
    public String getLast() {
      return last_;
    }
    public ByteString
        getLastBytes() {
      return ByteString.copyFromUtf8(last_);
    }
    private void setLast(
        String value) {
      value.getClass();
  
      last_ = value;
    }
    private void clearLast() {
      
      last_ = getDefaultInstance().getLast();
    }
    private void setLastBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      last_ = value.toStringUtf8();
      
    }

    private int bitField0_;
    public static final int PREV_FIELD_NUMBER = 3;
    private String prev_;
    public boolean hasPrev() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    public String getPrev() {
      return prev_;
    }
    public ByteString
        getPrevBytes() {
      return ByteString.copyFromUtf8(prev_);
    }
    private void setPrev(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000001;
      prev_ = value;
    }
    private void clearPrev() {
      bitField0_ = (bitField0_ & ~0x00000001);
      prev_ = getDefaultInstance().getPrev();
    }
    private void setPrevBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      prev_ = value.toStringUtf8();
      bitField0_ |= 0x00000001;
    }

    public static final int NEXT_FIELD_NUMBER = 4;
    private String next_;
    public boolean hasNext() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    public String getNext() {
      return next_;
    }
    public ByteString
        getNextBytes() {
      return ByteString.copyFromUtf8(next_);
    }
    private void setNext(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000002;
      next_ = value;
    }
    private void clearNext() {
      bitField0_ = (bitField0_ & ~0x00000002);
      next_ = getDefaultInstance().getNext();
    }
    private void setNextBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      next_ = value.toStringUtf8();
      bitField0_ |= 0x00000002;
    }

    public static PaginateLinks parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PaginateLinks parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PaginateLinks parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PaginateLinks parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PaginateLinks parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PaginateLinks parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PaginateLinks parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PaginateLinks parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PaginateLinks parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PaginateLinks parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PaginateLinks parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PaginateLinks parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(PaginateLinks prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          PaginateLinks, Builder> implements
        PaginateLinksOrBuilder {
      // Construct using trans.Paginate.PaginateLinks.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      public String getFirst() {
        return instance.getFirst();
      }
      public ByteString
          getFirstBytes() {
        return instance.getFirstBytes();
      }
      public Builder setFirst(
          String value) {
        copyOnWrite();
        instance.setFirst(value);
        return this;
      }
      public Builder clearFirst() {
        copyOnWrite();
        instance.clearFirst();
        return this;
      }
      public Builder setFirstBytes(
          ByteString value) {
        copyOnWrite();
        instance.setFirstBytes(value);
        return this;
      }

      public String getLast() {
        return instance.getLast();
      }
      public ByteString
          getLastBytes() {
        return instance.getLastBytes();
      }
      public Builder setLast(
          String value) {
        copyOnWrite();
        instance.setLast(value);
        return this;
      }
      public Builder clearLast() {
        copyOnWrite();
        instance.clearLast();
        return this;
      }
      public Builder setLastBytes(
          ByteString value) {
        copyOnWrite();
        instance.setLastBytes(value);
        return this;
      }

      public boolean hasPrev() {
        return instance.hasPrev();
      }
      public String getPrev() {
        return instance.getPrev();
      }
      public ByteString
          getPrevBytes() {
        return instance.getPrevBytes();
      }
      public Builder setPrev(
          String value) {
        copyOnWrite();
        instance.setPrev(value);
        return this;
      }
      public Builder clearPrev() {
        copyOnWrite();
        instance.clearPrev();
        return this;
      }
      public Builder setPrevBytes(
          ByteString value) {
        copyOnWrite();
        instance.setPrevBytes(value);
        return this;
      }

      public boolean hasNext() {
        return instance.hasNext();
      }
      public String getNext() {
        return instance.getNext();
      }
      public ByteString
          getNextBytes() {
        return instance.getNextBytes();
      }
      public Builder setNext(
          String value) {
        copyOnWrite();
        instance.setNext(value);
        return this;
      }
      public Builder clearNext() {
        copyOnWrite();
        instance.clearNext();
        return this;
      }
      public Builder setNextBytes(
          ByteString value) {
        copyOnWrite();
        instance.setNextBytes(value);
        return this;
      }

    }
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PaginateLinks();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "first_",
              "last_",
              "prev_",
              "next_",
            };
            // Encoded field layout read by the lite runtime
            String info =
                "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002"
                + "\u0208\u0003\u1208\u0000\u0004\u1208\u0001";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<PaginateLinks> parser = PARSER;
          if (parser == null) {
            synchronized (PaginateLinks.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<PaginateLinks>(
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
      }
      throw new UnsupportedOperationException();
    }


    private static final PaginateLinks DEFAULT_INSTANCE;
    static {
      PaginateLinks defaultInstance = new PaginateLinks();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        PaginateLinks.class, defaultInstance);
    }

    public static PaginateLinks getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<PaginateLinks> PARSER;

    public static Parser<PaginateLinks> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface WrapperOrBuilder extends
      MessageLiteOrBuilder {

    boolean hasData();
    Any getData();
  }
  public static final class Wrapper extends
      GeneratedMessageLite<
          Wrapper, Wrapper.Builder> implements
      WrapperOrBuilder {
    private Wrapper() {
    }
    public static final int DATA_FIELD_NUMBER = 1;
    private Any data_;
    public boolean hasData() {
      return data_ != null;
    }
    public Any getData() {
      return data_ == null ? Any.getDefaultInstance() : data_;
    }
    private void setData(Any value) {
      value.getClass();
  data_ = value;
      
      }
    private void mergeData(Any value) {
      value.getClass();
  if (data_ != null &&
          data_ != Any.getDefaultInstance()) {
        data_ =
          Any.newBuilder(data_).mergeFrom(value).buildPartial();
      } else {
        data_ = value;
      }
      
    }
    private void clearData() { data_ = null;
      
    }

    public static Wrapper parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Wrapper parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Wrapper parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Wrapper parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Wrapper parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Wrapper parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Wrapper parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Wrapper parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Wrapper parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Wrapper parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Wrapper parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Wrapper parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Wrapper prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Wrapper, Builder> implements
        WrapperOrBuilder {
      // Construct using trans.Paginate.Wrapper.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      public boolean hasData() {
        return instance.hasData();
      }
      public Any getData() {
        return instance.getData();
      }
      public Builder setData(Any value) {
        copyOnWrite();
        instance.setData(value);
        return this;
        }
      public Builder setData(
          Any.Builder builderForValue) {
        copyOnWrite();
        instance.setData(builderForValue.build());
        return this;
      }
      public Builder mergeData(Any value) {
        copyOnWrite();
        instance.mergeData(value);
        return this;
      }
      public Builder clearData() {  copyOnWrite();
        instance.clearData();
        return this;
      }

    }
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Wrapper();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "data_",
            };
            // Encoded field layout read by the lite runtime
            String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<Wrapper> parser = PARSER;
          if (parser == null) {
            synchronized (Wrapper.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Wrapper>(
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
      }
      throw new UnsupportedOperationException();
    }


    private static final Wrapper DEFAULT_INSTANCE;
    static {
      Wrapper defaultInstance = new Wrapper();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        Wrapper.class, defaultInstance);
    }

    public static Wrapper getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Wrapper> PARSER;

    public static Parser<Wrapper> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface MetaOrBuilder extends
      MessageLiteOrBuilder {

    int getCurrentPage();

    int getFrom();

    int getLastPage();

    String getPath();
    ByteString
        getPathBytes();

    int getPerPage();

    int getTo();

    int getTotal();

    List<MetaLink> 
        getLinksList();
    MetaLink getLinks(int index);
    int getLinksCount();
  }
  public static final class Meta extends
      GeneratedMessageLite<
          Meta, Meta.Builder> implements
      MetaOrBuilder {
    private Meta() {
      path_ = "";
      links_ = emptyProtobufList();
    }
    public static final int CURRENT_PAGE_FIELD_NUMBER = 1;
    private int currentPage_;
    public int getCurrentPage() {
      return currentPage_;
    }
    private void setCurrentPage(int value) {
      
      currentPage_ = value;
    }
    private void clearCurrentPage() {
      
      currentPage_ = 0;
    }

    public static final int FROM_FIELD_NUMBER = 2;
    private int from_;
    public int getFrom() {
      return from_;
    }
    private void setFrom(int value) {
      
      from_ = value;
    }
    private void clearFrom() {
      
      from_ = 0;
    }

    public static final int LAST_PAGE_FIELD_NUMBER = 3;
    private int lastPage_;
    public int getLastPage() {
      return lastPage_;
    }
    private void setLastPage(int value) {
      
      lastPage_ = value;
    }
    private void clearLastPage() {
      
      lastPage_ = 0;
    }

    public static final int PATH_FIELD_NUMBER = 4;
    private String path_;
    public String getPath() {
      return path_;
    }
    public ByteString
        getPathBytes() {
      return ByteString.copyFromUtf8(path_);
    }
    private void setPath(
        String value) {
      value.getClass();
  
      path_ = value;
    }
    private void clearPath() {
      
      path_ = getDefaultInstance().getPath();
    }
    private void setPathBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      path_ = value.toStringUtf8();
      
    }

    public static final int PER_PAGE_FIELD_NUMBER = 5;
    private int perPage_;
    public int getPerPage() {
      return perPage_;
    }
    private void setPerPage(int value) {
      
      perPage_ = value;
    }
    private void clearPerPage() {
      
      perPage_ = 0;
    }

    public static final int TO_FIELD_NUMBER = 6;
    private int to_;
    public int getTo() {
      return to_;
    }
    private void setTo(int value) {
      
      to_ = value;
    }
    private void clearTo() {
      
      to_ = 0;
    }

    public static final int TOTAL_FIELD_NUMBER = 7;
    private int total_;
    public int getTotal() {
      return total_;
    }
    private void setTotal(int value) {
      
      total_ = value;
    }
    private void clearTotal() {
      
      total_ = 0;
    }

    public static final int LINKS_FIELD_NUMBER = 8;
    private Internal.ProtobufList<MetaLink> links_;
    public List<MetaLink> getLinksList() {
      return links_;
    }
    public List<? extends MetaLinkOrBuilder> 
        getLinksOrBuilderList() {
      return links_;
    }
    public int getLinksCount() {
      return links_.size();
    }
    public MetaLink getLinks(int index) {
      return links_.get(index);
    }
    public MetaLinkOrBuilder getLinksOrBuilder(
        int index) {
      return links_.get(index);
    }
    private void ensureLinksIsMutable() {
      Internal.ProtobufList<MetaLink> tmp = links_;
      if (!tmp.isModifiable()) {
        links_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    private void setLinks(
        int index, MetaLink value) {
      value.getClass();
  ensureLinksIsMutable();
      links_.set(index, value);
    }
    private void addLinks(MetaLink value) {
      value.getClass();
  ensureLinksIsMutable();
      links_.add(value);
    }
    private void addLinks(
        int index, MetaLink value) {
      value.getClass();
  ensureLinksIsMutable();
      links_.add(index, value);
    }
    private void addAllLinks(
        Iterable<? extends MetaLink> values) {
      ensureLinksIsMutable();
      AbstractMessageLite.addAll(
          values, links_);
    }
    private void clearLinks() {
      links_ = emptyProtobufList();
    }
    private void removeLinks(int index) {
      ensureLinksIsMutable();
      links_.remove(index);
    }

    public static Meta parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Meta parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Meta parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Meta parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Meta parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Meta parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Meta parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Meta parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Meta parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Meta parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Meta parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Meta parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Meta prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Meta, Builder> implements
        MetaOrBuilder {
      // Construct using trans.Paginate.Meta.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      public int getCurrentPage() {
        return instance.getCurrentPage();
      }
      public Builder setCurrentPage(int value) {
        copyOnWrite();
        instance.setCurrentPage(value);
        return this;
      }
      public Builder clearCurrentPage() {
        copyOnWrite();
        instance.clearCurrentPage();
        return this;
      }

      public int getFrom() {
        return instance.getFrom();
      }
      public Builder setFrom(int value) {
        copyOnWrite();
        instance.setFrom(value);
        return this;
      }
      public Builder clearFrom() {
        copyOnWrite();
        instance.clearFrom();
        return this;
      }

      public int getLastPage() {
        return instance.getLastPage();
      }
      public Builder setLastPage(int value) {
        copyOnWrite();
        instance.setLastPage(value);
        return this;
      }
      public Builder clearLastPage() {
        copyOnWrite();
        instance.clearLastPage();
        return this;
      }

      public String getPath() {
        return instance.getPath();
      }
      public ByteString
          getPathBytes() {
        return instance.getPathBytes();
      }
      public Builder setPath(
          String value) {
        copyOnWrite();
        instance.setPath(value);
        return this;
      }
      public Builder clearPath() {
        copyOnWrite();
        instance.clearPath();
        return this;
      }
      public Builder setPathBytes(
          ByteString value) {
        copyOnWrite();
        instance.setPathBytes(value);
        return this;
      }

      public int getPerPage() {
        return instance.getPerPage();
      }
      public Builder setPerPage(int value) {
        copyOnWrite();
        instance.setPerPage(value);
        return this;
      }
      public Builder clearPerPage() {
        copyOnWrite();
        instance.clearPerPage();
        return this;
      }

      public int getTo() {
        return instance.getTo();
      }
      public Builder setTo(int value) {
        copyOnWrite();
        instance.setTo(value);
        return this;
      }
      public Builder clearTo() {
        copyOnWrite();
        instance.clearTo();
        return this;
      }

      public int getTotal() {
        return instance.getTotal();
      }
      public Builder setTotal(int value) {
        copyOnWrite();
        instance.setTotal(value);
        return this;
      }
      public Builder clearTotal() {
        copyOnWrite();
        instance.clearTotal();
        return this;
      }

      public List<MetaLink> getLinksList() {
        return Collections.unmodifiableList(
            instance.getLinksList());
      }
      public int getLinksCount() {
        return instance.getLinksCount();
      }
      public MetaLink getLinks(int index) {
        return instance.getLinks(index);
      }
      public Builder setLinks(
          int index, MetaLink value) {
        copyOnWrite();
        instance.setLinks(index, value);
        return this;
      }
      public Builder setLinks(
          int index, MetaLink.Builder builderForValue) {
        copyOnWrite();
        instance.setLinks(index, builderForValue.build());
        return this;
      }
      public Builder addLinks(MetaLink value) {
        copyOnWrite();
        instance.addLinks(value);
        return this;
      }
      public Builder addLinks(
          int index, MetaLink value) {
        copyOnWrite();
        instance.addLinks(index, value);
        return this;
      }
      public Builder addLinks(
          MetaLink.Builder builderForValue) {
        copyOnWrite();
        instance.addLinks(builderForValue.build());
        return this;
      }
      public Builder addLinks(
          int index, MetaLink.Builder builderForValue) {
        copyOnWrite();
        instance.addLinks(index, builderForValue.build());
        return this;
      }
      public Builder addAllLinks(
          Iterable<? extends MetaLink> values) {
        copyOnWrite();
        instance.addAllLinks(values);
        return this;
      }
      public Builder clearLinks() {
        copyOnWrite();
        instance.clearLinks();
        return this;
      }
      public Builder removeLinks(int index) {
        copyOnWrite();
        instance.removeLinks(index);
        return this;
      }

    }
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Meta();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "currentPage_",
              "from_",
              "lastPage_",
              "path_",
              "perPage_",
              "to_",
              "total_",
              "links_",
              MetaLink.class,
            };
            // Encoded field layout read by the lite runtime
            String info =
                "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0001\u0000\u0001\u0004\u0002\u0004\u0003"
                + "\u0004\u0004\u0208\u0005\u0004\u0006\u0004\u0007\u0004\b\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<Meta> parser = PARSER;
          if (parser == null) {
            synchronized (Meta.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Meta>(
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
      }
      throw new UnsupportedOperationException();
    }


    private static final Meta DEFAULT_INSTANCE;
    static {
      Meta defaultInstance = new Meta();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        Meta.class, defaultInstance);
    }

    public static Meta getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Meta> PARSER;

    public static Parser<Meta> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface MetaLinkOrBuilder extends
      MessageLiteOrBuilder {

    boolean hasUrl();
    String getUrl();
    ByteString
        getUrlBytes();

    String getLabel();
    ByteString
        getLabelBytes();

    boolean getActive();
  }
  public static final class MetaLink extends
      GeneratedMessageLite<
          MetaLink, MetaLink.Builder> implements
      MetaLinkOrBuilder {
    private MetaLink() {
      url_ = "";
      label_ = "";
    }
    private int bitField0_;
    public static final int URL_FIELD_NUMBER = 1;
    private String url_;
    public boolean hasUrl() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    public String getUrl() {
      return url_;
    }
    public ByteString
        getUrlBytes() {
      return ByteString.copyFromUtf8(url_);
    }
    private void setUrl(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000001;
      url_ = value;
    }
    private void clearUrl() {
      bitField0_ = (bitField0_ & ~0x00000001);
      url_ = getDefaultInstance().getUrl();
    }
    private void setUrlBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      url_ = value.toStringUtf8();
      bitField0_ |= 0x00000001;
    }

    public static final int LABEL_FIELD_NUMBER = 2;
    private String label_;
    public String getLabel() {
      return label_;
    }
    public ByteString
        getLabelBytes() {
      return ByteString.copyFromUtf8(label_);
    }
    private void setLabel(
        String value) {
      value.getClass();
  
      label_ = value;
    }
    private void clearLabel() {
      
      label_ = getDefaultInstance().getLabel();
    }
    private void setLabelBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      label_ = value.toStringUtf8();
      
    }

    public static final int ACTIVE_FIELD_NUMBER = 3;
    private boolean active_;
    public boolean getActive() {
      return active_;
    }
    private void setActive(boolean value) {
      
      active_ = value;
    }
    private void clearActive() {
      
      active_ = false;
    }

    public static MetaLink parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static MetaLink parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MetaLink parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static MetaLink parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MetaLink parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static MetaLink parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MetaLink parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static MetaLink parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MetaLink parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static MetaLink parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MetaLink parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static MetaLink parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(MetaLink prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          MetaLink, Builder> implements
        MetaLinkOrBuilder {
      // Construct using trans.Paginate.MetaLink.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      public boolean hasUrl() {
        return instance.hasUrl();
      }
      public String getUrl() {
        return instance.getUrl();
      }
      public ByteString
          getUrlBytes() {
        return instance.getUrlBytes();
      }
      public Builder setUrl(
          String value) {
        copyOnWrite();
        instance.setUrl(value);
        return this;
      }
      public Builder clearUrl() {
        copyOnWrite();
        instance.clearUrl();
        return this;
      }
      public Builder setUrlBytes(
          ByteString value) {
        copyOnWrite();
        instance.setUrlBytes(value);
        return this;
      }

      public String getLabel() {
        return instance.getLabel();
      }
      public ByteString
          getLabelBytes() {
        return instance.getLabelBytes();
      }
      public Builder setLabel(
          String value) {
        copyOnWrite();
        instance.setLabel(value);
        return this;
      }
      public Builder clearLabel() {
        copyOnWrite();
        instance.clearLabel();
        return this;
      }
      public Builder setLabelBytes(
          ByteString value) {
        copyOnWrite();
        instance.setLabelBytes(value);
        return this;
      }

      public boolean getActive() {
        return instance.getActive();
      }
      public Builder setActive(boolean value) {
        copyOnWrite();
        instance.setActive(value);
        return this;
      }
      public Builder clearActive() {
        copyOnWrite();
        instance.clearActive();
        return this;
      }

    }
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new MetaLink();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "url_",
              "label_",
              "active_",
            };
            // Encoded field layout read by the lite runtime
            String info =
                "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1208\u0000"
                + "\u0002\u0208\u0003\u0007";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<MetaLink> parser = PARSER;
          if (parser == null) {
            synchronized (MetaLink.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<MetaLink>(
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
      }
      throw new UnsupportedOperationException();
    }


    private static final MetaLink DEFAULT_INSTANCE;
    static {
      MetaLink defaultInstance = new MetaLink();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        MetaLink.class, defaultInstance);
    }

    public static MetaLink getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<MetaLink> PARSER;

    public static Parser<MetaLink> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
