package com.calrano.bluetoothsdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.nio.ByteBuffer;

public final class Notify {
    private Notify() {}

    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }

    
    /**
     * Protobuf type {@code HeartRate}
     */
    public static final class HeartRate extends
            com.google.protobuf.GeneratedMessageLite<
                    HeartRate, HeartRate.Builder> implements
            // @@protoc_insertion_point(message_implements:HeartRate)
            HeartRateOrBuilder {
        private HeartRate() {
        }
        public static final int STATUS_FIELD_NUMBER = 1;
        private int status_;
        /**
         * <code>int32 status = 1;</code>
         * @return The status.
         */
        @Override
        public int getStatus() {
            return status_;
        }
        /**
         * <code>int32 status = 1;</code>
         * @param value The status to set.
         */
        private void setStatus(int value) {

            status_ = value;
        }
        /**
         * <code>int32 status = 1;</code>
         */
        private void clearStatus() {

            status_ = 0;
        }

        public static final int START_HOUR_FIELD_NUMBER = 2;
        private int startHour_;
        /**
         * <pre>
         * 监测时间
         * </pre>
         *
         * <code>int32 start_hour = 2;</code>
         * @return The startHour.
         */
        @Override
        public int getStartHour() {
            return startHour_;
        }
        /**
         * <pre>
         * 监测时间
         * </pre>
         *
         * <code>int32 start_hour = 2;</code>
         * @param value The startHour to set.
         */
        private void setStartHour(int value) {

            startHour_ = value;
        }
        /**
         * <pre>
         * 监测时间
         * </pre>
         *
         * <code>int32 start_hour = 2;</code>
         */
        private void clearStartHour() {

            startHour_ = 0;
        }

        public static final int START_MINUTE_FIELD_NUMBER = 3;
        private int startMinute_;
        /**
         * <code>int32 start_minute = 3;</code>
         * @return The startMinute.
         */
        @Override
        public int getStartMinute() {
            return startMinute_;
        }
        /**
         * <code>int32 start_minute = 3;</code>
         * @param value The startMinute to set.
         */
        private void setStartMinute(int value) {

            startMinute_ = value;
        }
        /**
         * <code>int32 start_minute = 3;</code>
         */
        private void clearStartMinute() {

            startMinute_ = 0;
        }

        public static final int END_HOUR_FIELD_NUMBER = 4;
        private int endHour_;
        /**
         * <code>int32 end_hour = 4;</code>
         * @return The endHour.
         */
        @Override
        public int getEndHour() {
            return endHour_;
        }
        /**
         * <code>int32 end_hour = 4;</code>
         * @param value The endHour to set.
         */
        private void setEndHour(int value) {

            endHour_ = value;
        }
        /**
         * <code>int32 end_hour = 4;</code>
         */
        private void clearEndHour() {

            endHour_ = 0;
        }

        public static final int END_MINUTE_FIELD_NUMBER = 5;
        private int endMinute_;
        /**
         * <code>int32 end_minute = 5;</code>
         * @return The endMinute.
         */
        @Override
        public int getEndMinute() {
            return endMinute_;
        }
        /**
         * <code>int32 end_minute = 5;</code>
         * @param value The endMinute to set.
         */
        private void setEndMinute(int value) {

            endMinute_ = value;
        }
        /**
         * <code>int32 end_minute = 5;</code>
         */
        private void clearEndMinute() {

            endMinute_ = 0;
        }

        public static final int PERIOD_FIELD_NUMBER = 6;
        private int period_;
        /**
         * <pre>
         * 监测间隔
         * </pre>
         *
         * <code>int32 period = 6;</code>
         * @return The period.
         */
        @Override
        public int getPeriod() {
            return period_;
        }
        /**
         * <pre>
         * 监测间隔
         * </pre>
         *
         * <code>int32 period = 6;</code>
         * @param value The period to set.
         */
        private void setPeriod(int value) {

            period_ = value;
        }
        /**
         * <pre>
         * 监测间隔
         * </pre>
         *
         * <code>int32 period = 6;</code>
         */
        private void clearPeriod() {

            period_ = 0;
        }

        public static final int ALARM_THRESHOLD_FIELD_NUMBER = 7;
        private int alarmThreshold_;
        /**
         * <pre>
         * 心率预警阈值
         * </pre>
         *
         * <code>int32 alarm_threshold = 7;</code>
         * @return The alarmThreshold.
         */
        @Override
        public int getAlarmThreshold() {
            return alarmThreshold_;
        }
        /**
         * <pre>
         * 心率预警阈值
         * </pre>
         *
         * <code>int32 alarm_threshold = 7;</code>
         * @param value The alarmThreshold to set.
         */
        private void setAlarmThreshold(int value) {

            alarmThreshold_ = value;
        }
        /**
         * <pre>
         * 心率预警阈值
         * </pre>
         *
         * <code>int32 alarm_threshold = 7;</code>
         */
        private void clearAlarmThreshold() {

            alarmThreshold_ = 0;
        }

        public static HeartRate parseFrom(
                ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static HeartRate parseFrom(
                ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static HeartRate parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static HeartRate parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static HeartRate parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static HeartRate parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static HeartRate parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static HeartRate parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static HeartRate parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static HeartRate parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static HeartRate parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static HeartRate parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(HeartRate prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code HeartRate}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        HeartRate, Builder> implements
                // @@protoc_insertion_point(builder_implements:HeartRate)
                HeartRateOrBuilder {
            // Construct using Notify.HeartRate.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>int32 status = 1;</code>
             * @return The status.
             */
            @Override
            public int getStatus() {
                return instance.getStatus();
            }
            /**
             * <code>int32 status = 1;</code>
             * @param value The status to set.
             * @return This builder for chaining.
             */
            public Builder setStatus(int value) {
                copyOnWrite();
                instance.setStatus(value);
                return this;
            }
            /**
             * <code>int32 status = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearStatus() {
                copyOnWrite();
                instance.clearStatus();
                return this;
            }

            /**
             * <pre>
             * 监测时间
             * </pre>
             *
             * <code>int32 start_hour = 2;</code>
             * @return The startHour.
             */
            @Override
            public int getStartHour() {
                return instance.getStartHour();
            }
            /**
             * <pre>
             * 监测时间
             * </pre>
             *
             * <code>int32 start_hour = 2;</code>
             * @param value The startHour to set.
             * @return This builder for chaining.
             */
            public Builder setStartHour(int value) {
                copyOnWrite();
                instance.setStartHour(value);
                return this;
            }
            /**
             * <pre>
             * 监测时间
             * </pre>
             *
             * <code>int32 start_hour = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearStartHour() {
                copyOnWrite();
                instance.clearStartHour();
                return this;
            }

            /**
             * <code>int32 start_minute = 3;</code>
             * @return The startMinute.
             */
            @Override
            public int getStartMinute() {
                return instance.getStartMinute();
            }
            /**
             * <code>int32 start_minute = 3;</code>
             * @param value The startMinute to set.
             * @return This builder for chaining.
             */
            public Builder setStartMinute(int value) {
                copyOnWrite();
                instance.setStartMinute(value);
                return this;
            }
            /**
             * <code>int32 start_minute = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearStartMinute() {
                copyOnWrite();
                instance.clearStartMinute();
                return this;
            }

            /**
             * <code>int32 end_hour = 4;</code>
             * @return The endHour.
             */
            @Override
            public int getEndHour() {
                return instance.getEndHour();
            }
            /**
             * <code>int32 end_hour = 4;</code>
             * @param value The endHour to set.
             * @return This builder for chaining.
             */
            public Builder setEndHour(int value) {
                copyOnWrite();
                instance.setEndHour(value);
                return this;
            }
            /**
             * <code>int32 end_hour = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearEndHour() {
                copyOnWrite();
                instance.clearEndHour();
                return this;
            }

            /**
             * <code>int32 end_minute = 5;</code>
             * @return The endMinute.
             */
            @Override
            public int getEndMinute() {
                return instance.getEndMinute();
            }
            /**
             * <code>int32 end_minute = 5;</code>
             * @param value The endMinute to set.
             * @return This builder for chaining.
             */
            public Builder setEndMinute(int value) {
                copyOnWrite();
                instance.setEndMinute(value);
                return this;
            }
            /**
             * <code>int32 end_minute = 5;</code>
             * @return This builder for chaining.
             */
            public Builder clearEndMinute() {
                copyOnWrite();
                instance.clearEndMinute();
                return this;
            }

            /**
             * <pre>
             * 监测间隔
             * </pre>
             *
             * <code>int32 period = 6;</code>
             * @return The period.
             */
            @Override
            public int getPeriod() {
                return instance.getPeriod();
            }
            /**
             * <pre>
             * 监测间隔
             * </pre>
             *
             * <code>int32 period = 6;</code>
             * @param value The period to set.
             * @return This builder for chaining.
             */
            public Builder setPeriod(int value) {
                copyOnWrite();
                instance.setPeriod(value);
                return this;
            }
            /**
             * <pre>
             * 监测间隔
             * </pre>
             *
             * <code>int32 period = 6;</code>
             * @return This builder for chaining.
             */
            public Builder clearPeriod() {
                copyOnWrite();
                instance.clearPeriod();
                return this;
            }

            /**
             * <pre>
             * 心率预警阈值
             * </pre>
             *
             * <code>int32 alarm_threshold = 7;</code>
             * @return The alarmThreshold.
             */
            @Override
            public int getAlarmThreshold() {
                return instance.getAlarmThreshold();
            }
            /**
             * <pre>
             * 心率预警阈值
             * </pre>
             *
             * <code>int32 alarm_threshold = 7;</code>
             * @param value The alarmThreshold to set.
             * @return This builder for chaining.
             */
            public Builder setAlarmThreshold(int value) {
                copyOnWrite();
                instance.setAlarmThreshold(value);
                return this;
            }
            /**
             * <pre>
             * 心率预警阈值
             * </pre>
             *
             * <code>int32 alarm_threshold = 7;</code>
             * @return This builder for chaining.
             */
            public Builder clearAlarmThreshold() {
                copyOnWrite();
                instance.clearAlarmThreshold();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:HeartRate)
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new HeartRate();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "status_",
                            "startHour_",
                            "startMinute_",
                            "endHour_",
                            "endMinute_",
                            "period_",
                            "alarmThreshold_",
                    };
                    String info =
                            "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0004\u0002" +
                                    "\u0004\u0003\u0004\u0004\u0004\u0005\u0004\u0006\u0004\u0007\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<HeartRate> parser = PARSER;
                    if (parser == null) {
                        synchronized (HeartRate.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<HeartRate>(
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


        // @@protoc_insertion_point(class_scope:HeartRate)
        private static final HeartRate DEFAULT_INSTANCE;
        static {
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = new HeartRate();
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    HeartRate.class, DEFAULT_INSTANCE);
        }

        public static HeartRate getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<HeartRate> PARSER;

        public static com.google.protobuf.Parser<HeartRate> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface HeartRateOrBuilder extends
            // @@protoc_insertion_point(interface_extends:HeartRate)
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>int32 status = 1;</code>
         * @return The status.
         */
        int getStatus();

        /**
         * <pre>
         * 监测时间
         * </pre>
         *
         * <code>int32 start_hour = 2;</code>
         * @return The startHour.
         */
        int getStartHour();

        /**
         * <code>int32 start_minute = 3;</code>
         * @return The startMinute.
         */
        int getStartMinute();

        /**
         * <code>int32 end_hour = 4;</code>
         * @return The endHour.
         */
        int getEndHour();

        /**
         * <code>int32 end_minute = 5;</code>
         * @return The endMinute.
         */
        int getEndMinute();

        /**
         * <pre>
         * 监测间隔
         * </pre>
         *
         * <code>int32 period = 6;</code>
         * @return The period.
         */
        int getPeriod();

        /**
         * <pre>
         * 心率预警阈值
         * </pre>
         *
         * <code>int32 alarm_threshold = 7;</code>
         * @return The alarmThreshold.
         */
        int getAlarmThreshold();
    }

    /**
     * <pre>
     *******************************
     * 健康指标开关，组合功能
     * </pre>
     *
     * Protobuf type {@code HealthOpen}
     */
    public static final class HealthOpen extends
            com.google.protobuf.GeneratedMessageLite<
                    HealthOpen, HealthOpen.Builder> implements
            // @@protoc_insertion_point(message_implements:HealthOpen)
            HealthOpenOrBuilder {
        private HealthOpen() {
        }
        public static final int HEART_RATE_FIELD_NUMBER = 1;
        private boolean heartRate_;
        /**
         * <pre>
         *功能状态 0未打开，1已打开
         *心率
         * </pre>
         *
         * <code>bool heart_rate = 1;</code>
         * @return The heartRate.
         */
        @Override
        public boolean getHeartRate() {
            return heartRate_;
        }
        /**
         * <pre>
         *功能状态 0未打开，1已打开
         *心率
         * </pre>
         *
         * <code>bool heart_rate = 1;</code>
         * @param value The heartRate to set.
         */
        private void setHeartRate(boolean value) {

            heartRate_ = value;
        }
        /**
         * <pre>
         *功能状态 0未打开，1已打开
         *心率
         * </pre>
         *
         * <code>bool heart_rate = 1;</code>
         */
        private void clearHeartRate() {

            heartRate_ = false;
        }

        public static final int BLOOD_PRESSURE_FIELD_NUMBER = 2;
        private boolean bloodPressure_;
        /**
         * <pre>
         *血压
         * </pre>
         *
         * <code>bool blood_pressure = 2;</code>
         * @return The bloodPressure.
         */
        @Override
        public boolean getBloodPressure() {
            return bloodPressure_;
        }
        /**
         * <pre>
         *血压
         * </pre>
         *
         * <code>bool blood_pressure = 2;</code>
         * @param value The bloodPressure to set.
         */
        private void setBloodPressure(boolean value) {

            bloodPressure_ = value;
        }
        /**
         * <pre>
         *血压
         * </pre>
         *
         * <code>bool blood_pressure = 2;</code>
         */
        private void clearBloodPressure() {

            bloodPressure_ = false;
        }

        public static final int BLOOD_OXYGEN_FIELD_NUMBER = 3;
        private boolean bloodOxygen_;
        /**
         * <pre>
         *血氧
         * </pre>
         *
         * <code>bool blood_oxygen = 3;</code>
         * @return The bloodOxygen.
         */
        @Override
        public boolean getBloodOxygen() {
            return bloodOxygen_;
        }
        /**
         * <pre>
         *血氧
         * </pre>
         *
         * <code>bool blood_oxygen = 3;</code>
         * @param value The bloodOxygen to set.
         */
        private void setBloodOxygen(boolean value) {

            bloodOxygen_ = value;
        }
        /**
         * <pre>
         *血氧
         * </pre>
         *
         * <code>bool blood_oxygen = 3;</code>
         */
        private void clearBloodOxygen() {

            bloodOxygen_ = false;
        }

        public static final int PRESSURE_FIELD_NUMBER = 4;
        private boolean pressure_;
        /**
         * <code>bool pressure = 4;</code>
         * @return The pressure.
         */
        @Override
        public boolean getPressure() {
            return pressure_;
        }
        /**
         * <code>bool pressure = 4;</code>
         * @param value The pressure to set.
         */
        private void setPressure(boolean value) {

            pressure_ = value;
        }
        /**
         * <code>bool pressure = 4;</code>
         */
        private void clearPressure() {

            pressure_ = false;
        }

        public static final int TEMP_FIELD_NUMBER = 5;
        private boolean temp_;
        /**
         * <pre>
         *体温
         * </pre>
         *
         * <code>bool temp = 5;</code>
         * @return The temp.
         */
        @Override
        public boolean getTemp() {
            return temp_;
        }
        /**
         * <pre>
         *体温
         * </pre>
         *
         * <code>bool temp = 5;</code>
         * @param value The temp to set.
         */
        private void setTemp(boolean value) {

            temp_ = value;
        }
        /**
         * <pre>
         *体温
         * </pre>
         *
         * <code>bool temp = 5;</code>
         */
        private void clearTemp() {

            temp_ = false;
        }

        public static final int BLOOD_SUGAR_FIELD_NUMBER = 6;
        private boolean bloodSugar_;
        /**
         * <pre>
         *血糖
         * </pre>
         *
         * <code>bool blood_sugar = 6;</code>
         * @return The bloodSugar.
         */
        @Override
        public boolean getBloodSugar() {
            return bloodSugar_;
        }
        /**
         * <pre>
         *血糖
         * </pre>
         *
         * <code>bool blood_sugar = 6;</code>
         * @param value The bloodSugar to set.
         */
        private void setBloodSugar(boolean value) {

            bloodSugar_ = value;
        }
        /**
         * <pre>
         *血糖
         * </pre>
         *
         * <code>bool blood_sugar = 6;</code>
         */
        private void clearBloodSugar() {

            bloodSugar_ = false;
        }

        public static HealthOpen parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static HealthOpen parseFrom(
                ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static HealthOpen parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static HealthOpen parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static HealthOpen parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static HealthOpen parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static HealthOpen parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static HealthOpen parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static HealthOpen parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static HealthOpen parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static HealthOpen parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static HealthOpen parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(HealthOpen prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         *******************************
         * 健康指标开关，组合功能
         * </pre>
         *
         * Protobuf type {@code HealthOpen}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        HealthOpen, Builder> implements
                // @@protoc_insertion_point(builder_implements:HealthOpen)
                HealthOpenOrBuilder {
            // Construct using Notify.HealthOpen.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             *功能状态 0未打开，1已打开
             *心率
             * </pre>
             *
             * <code>bool heart_rate = 1;</code>
             * @return The heartRate.
             */
            @Override
            public boolean getHeartRate() {
                return instance.getHeartRate();
            }
            /**
             * <pre>
             *功能状态 0未打开，1已打开
             *心率
             * </pre>
             *
             * <code>bool heart_rate = 1;</code>
             * @param value The heartRate to set.
             * @return This builder for chaining.
             */
            public Builder setHeartRate(boolean value) {
                copyOnWrite();
                instance.setHeartRate(value);
                return this;
            }
            /**
             * <pre>
             *功能状态 0未打开，1已打开
             *心率
             * </pre>
             *
             * <code>bool heart_rate = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearHeartRate() {
                copyOnWrite();
                instance.clearHeartRate();
                return this;
            }

            /**
             * <pre>
             *血压
             * </pre>
             *
             * <code>bool blood_pressure = 2;</code>
             * @return The bloodPressure.
             */
            @Override
            public boolean getBloodPressure() {
                return instance.getBloodPressure();
            }
            /**
             * <pre>
             *血压
             * </pre>
             *
             * <code>bool blood_pressure = 2;</code>
             * @param value The bloodPressure to set.
             * @return This builder for chaining.
             */
            public Builder setBloodPressure(boolean value) {
                copyOnWrite();
                instance.setBloodPressure(value);
                return this;
            }
            /**
             * <pre>
             *血压
             * </pre>
             *
             * <code>bool blood_pressure = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearBloodPressure() {
                copyOnWrite();
                instance.clearBloodPressure();
                return this;
            }

            /**
             * <pre>
             *血氧
             * </pre>
             *
             * <code>bool blood_oxygen = 3;</code>
             * @return The bloodOxygen.
             */
            @Override
            public boolean getBloodOxygen() {
                return instance.getBloodOxygen();
            }
            /**
             * <pre>
             *血氧
             * </pre>
             *
             * <code>bool blood_oxygen = 3;</code>
             * @param value The bloodOxygen to set.
             * @return This builder for chaining.
             */
            public Builder setBloodOxygen(boolean value) {
                copyOnWrite();
                instance.setBloodOxygen(value);
                return this;
            }
            /**
             * <pre>
             *血氧
             * </pre>
             *
             * <code>bool blood_oxygen = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearBloodOxygen() {
                copyOnWrite();
                instance.clearBloodOxygen();
                return this;
            }

            /**
             * <code>bool pressure = 4;</code>
             * @return The pressure.
             */
            @Override
            public boolean getPressure() {
                return instance.getPressure();
            }
            /**
             * <code>bool pressure = 4;</code>
             * @param value The pressure to set.
             * @return This builder for chaining.
             */
            public Builder setPressure(boolean value) {
                copyOnWrite();
                instance.setPressure(value);
                return this;
            }
            /**
             * <code>bool pressure = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearPressure() {
                copyOnWrite();
                instance.clearPressure();
                return this;
            }

            /**
             * <pre>
             *体温
             * </pre>
             *
             * <code>bool temp = 5;</code>
             * @return The temp.
             */
            @Override
            public boolean getTemp() {
                return instance.getTemp();
            }
            /**
             * <pre>
             *体温
             * </pre>
             *
             * <code>bool temp = 5;</code>
             * @param value The temp to set.
             * @return This builder for chaining.
             */
            public Builder setTemp(boolean value) {
                copyOnWrite();
                instance.setTemp(value);
                return this;
            }
            /**
             * <pre>
             *体温
             * </pre>
             *
             * <code>bool temp = 5;</code>
             * @return This builder for chaining.
             */
            public Builder clearTemp() {
                copyOnWrite();
                instance.clearTemp();
                return this;
            }

            /**
             * <pre>
             *血糖
             * </pre>
             *
             * <code>bool blood_sugar = 6;</code>
             * @return The bloodSugar.
             */
            @Override
            public boolean getBloodSugar() {
                return instance.getBloodSugar();
            }
            /**
             * <pre>
             *血糖
             * </pre>
             *
             * <code>bool blood_sugar = 6;</code>
             * @param value The bloodSugar to set.
             * @return This builder for chaining.
             */
            public Builder setBloodSugar(boolean value) {
                copyOnWrite();
                instance.setBloodSugar(value);
                return this;
            }
            /**
             * <pre>
             *血糖
             * </pre>
             *
             * <code>bool blood_sugar = 6;</code>
             * @return This builder for chaining.
             */
            public Builder clearBloodSugar() {
                copyOnWrite();
                instance.clearBloodSugar();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:HealthOpen)
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new HealthOpen();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "heartRate_",
                            "bloodPressure_",
                            "bloodOxygen_",
                            "pressure_",
                            "temp_",
                            "bloodSugar_",
                    };
                    String info =
                            "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0007\u0002" +
                                    "\u0007\u0003\u0007\u0004\u0007\u0005\u0007\u0006\u0007";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<HealthOpen> parser = PARSER;
                    if (parser == null) {
                        synchronized (HealthOpen.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<HealthOpen>(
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


        // @@protoc_insertion_point(class_scope:HealthOpen)
        private static final HealthOpen DEFAULT_INSTANCE;
        static {
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = new HealthOpen();
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    HealthOpen.class, DEFAULT_INSTANCE);
        }

        public static HealthOpen getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<HealthOpen> PARSER;

        public static com.google.protobuf.Parser<HealthOpen> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface HealthOpenOrBuilder extends
            // @@protoc_insertion_point(interface_extends:HealthOpen)
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <pre>
         *功能状态 0未打开，1已打开
         *心率
         * </pre>
         *
         * <code>bool heart_rate = 1;</code>
         * @return The heartRate.
         */
        boolean getHeartRate();

        /**
         * <pre>
         *血压
         * </pre>
         *
         * <code>bool blood_pressure = 2;</code>
         * @return The bloodPressure.
         */
        boolean getBloodPressure();

        /**
         * <pre>
         *血氧
         * </pre>
         *
         * <code>bool blood_oxygen = 3;</code>
         * @return The bloodOxygen.
         */
        boolean getBloodOxygen();

        /**
         * <code>bool pressure = 4;</code>
         * @return The pressure.
         */
        boolean getPressure();

        /**
         * <pre>
         *体温
         * </pre>
         *
         * <code>bool temp = 5;</code>
         * @return The temp.
         */
        boolean getTemp();

        /**
         * <pre>
         *血糖
         * </pre>
         *
         * <code>bool blood_sugar = 6;</code>
         * @return The bloodSugar.
         */
        boolean getBloodSugar();
    }
    /**
     * <pre>
     *******************************
     * 动态数据
     * </pre>
     *
     * Protobuf type {@code HealthDetail}
     */
    public static final class HealthDetail extends
            GeneratedMessageLite<
                    HealthDetail, HealthDetail.Builder> implements
            // @@protoc_insertion_point(message_implements:HealthDetail)
            HealthDetailOrBuilder {
        private HealthDetail() {
        }
        public static final int STATUS_FIELD_NUMBER = 1;
        private int status_;
        /**
         * <code>int32 status = 1;</code>
         * @return The status.
         */
        @Override
        public int getStatus() {
            return status_;
        }
        /**
         * <code>int32 status = 1;</code>
         * @param value The status to set.
         */
        private void setStatus(int value) {

            status_ = value;
        }
        /**
         * <code>int32 status = 1;</code>
         */
        private void clearStatus() {

            status_ = 0;
        }

        public static final int TOTAL_STEPS_FIELD_NUMBER = 2;
        private int totalSteps_;
        /**
         * <pre>
         *总步数
         * </pre>
         *
         * <code>int32 total_steps = 2;</code>
         * @return The totalSteps.
         */
        @Override
        public int getTotalSteps() {
            return totalSteps_;
        }
        /**
         * <pre>
         *总步数
         * </pre>
         *
         * <code>int32 total_steps = 2;</code>
         * @param value The totalSteps to set.
         */
        private void setTotalSteps(int value) {

            totalSteps_ = value;
        }
        /**
         * <pre>
         *总步数
         * </pre>
         *
         * <code>int32 total_steps = 2;</code>
         */
        private void clearTotalSteps() {

            totalSteps_ = 0;
        }

        public static final int TOTAL_HEAT_FIELD_NUMBER = 3;
        private int totalHeat_;
        /**
         * <pre>
         *总卡路里
         * </pre>
         *
         * <code>int32 total_heat = 3;</code>
         * @return The totalHeat.
         */
        @Override
        public int getTotalHeat() {
            return totalHeat_;
        }
        /**
         * <pre>
         *总卡路里
         * </pre>
         *
         * <code>int32 total_heat = 3;</code>
         * @param value The totalHeat to set.
         */
        private void setTotalHeat(int value) {

            totalHeat_ = value;
        }
        /**
         * <pre>
         *总卡路里
         * </pre>
         *
         * <code>int32 total_heat = 3;</code>
         */
        private void clearTotalHeat() {

            totalHeat_ = 0;
        }

        public static final int TOTAL_DISTANCE_FIELD_NUMBER = 4;
        private int totalDistance_;
        /**
         * <pre>
         *总距离
         * </pre>
         *
         * <code>int32 total_distance = 4;</code>
         * @return The totalDistance.
         */
        @Override
        public int getTotalDistance() {
            return totalDistance_;
        }
        /**
         * <pre>
         *总距离
         * </pre>
         *
         * <code>int32 total_distance = 4;</code>
         * @param value The totalDistance to set.
         */
        private void setTotalDistance(int value) {

            totalDistance_ = value;
        }
        /**
         * <pre>
         *总距离
         * </pre>
         *
         * <code>int32 total_distance = 4;</code>
         */
        private void clearTotalDistance() {

            totalDistance_ = 0;
        }

        public static final int TOTAL_SLEEP_FIELD_NUMBER = 5;
        private int totalSleep_;
        /**
         * <pre>
         *总睡眠
         * </pre>
         *
         * <code>int32 total_sleep = 5;</code>
         * @return The totalSleep.
         */
        @Override
        public int getTotalSleep() {
            return totalSleep_;
        }
        /**
         * <pre>
         *总睡眠
         * </pre>
         *
         * <code>int32 total_sleep = 5;</code>
         * @param value The totalSleep to set.
         */
        private void setTotalSleep(int value) {

            totalSleep_ = value;
        }
        /**
         * <pre>
         *总睡眠
         * </pre>
         *
         * <code>int32 total_sleep = 5;</code>
         */
        private void clearTotalSleep() {

            totalSleep_ = 0;
        }

        public static final int TOTAL_DEEP_SLEEP_FIELD_NUMBER = 6;
        private int totalDeepSleep_;
        /**
         * <code>int32 total_deep_sleep = 6;</code>
         * @return The totalDeepSleep.
         */
        @Override
        public int getTotalDeepSleep() {
            return totalDeepSleep_;
        }
        /**
         * <code>int32 total_deep_sleep = 6;</code>
         * @param value The totalDeepSleep to set.
         */
        private void setTotalDeepSleep(int value) {

            totalDeepSleep_ = value;
        }
        /**
         * <code>int32 total_deep_sleep = 6;</code>
         */
        private void clearTotalDeepSleep() {

            totalDeepSleep_ = 0;
        }

        public static final int TOTAL_LIGHT_SLEEP_FIELD_NUMBER = 7;
        private int totalLightSleep_;
        /**
         * <pre>
         *总浅睡
         * </pre>
         *
         * <code>int32 total_light_sleep = 7;</code>
         * @return The totalLightSleep.
         */
        @Override
        public int getTotalLightSleep() {
            return totalLightSleep_;
        }
        /**
         * <pre>
         *总浅睡
         * </pre>
         *
         * <code>int32 total_light_sleep = 7;</code>
         * @param value The totalLightSleep to set.
         */
        private void setTotalLightSleep(int value) {

            totalLightSleep_ = value;
        }
        /**
         * <pre>
         *总浅睡
         * </pre>
         *
         * <code>int32 total_light_sleep = 7;</code>
         */
        private void clearTotalLightSleep() {

            totalLightSleep_ = 0;
        }

        public static final int CURRENT_HEART_RATE_FIELD_NUMBER = 8;
        private int currentHeartRate_;
        /**
         * <pre>
         * 实时指标
         * </pre>
         *
         * <code>int32 current_heart_rate = 8;</code>
         * @return The currentHeartRate.
         */
        @Override
        public int getCurrentHeartRate() {
            return currentHeartRate_;
        }
        /**
         * <pre>
         * 实时指标
         * </pre>
         *
         * <code>int32 current_heart_rate = 8;</code>
         * @param value The currentHeartRate to set.
         */
        private void setCurrentHeartRate(int value) {

            currentHeartRate_ = value;
        }
        /**
         * <pre>
         * 实时指标
         * </pre>
         *
         * <code>int32 current_heart_rate = 8;</code>
         */
        private void clearCurrentHeartRate() {

            currentHeartRate_ = 0;
        }

        public static final int CURRENT_FZ_FIELD_NUMBER = 9;
        private int currentFz_;
        /**
         * <pre>
         *血压-舒张
         * </pre>
         *
         * <code>int32 current_fz = 9;</code>
         * @return The currentFz.
         */
        @Override
        public int getCurrentFz() {
            return currentFz_;
        }
        /**
         * <pre>
         *血压-舒张
         * </pre>
         *
         * <code>int32 current_fz = 9;</code>
         * @param value The currentFz to set.
         */
        private void setCurrentFz(int value) {

            currentFz_ = value;
        }
        /**
         * <pre>
         *血压-舒张
         * </pre>
         *
         * <code>int32 current_fz = 9;</code>
         */
        private void clearCurrentFz() {

            currentFz_ = 0;
        }

        public static final int CURRENT_SS_FIELD_NUMBER = 10;
        private int currentSs_;
        /**
         * <pre>
         *血压-收缩
         * </pre>
         *
         * <code>int32 current_ss = 10;</code>
         * @return The currentSs.
         */
        @Override
        public int getCurrentSs() {
            return currentSs_;
        }
        /**
         * <pre>
         *血压-收缩
         * </pre>
         *
         * <code>int32 current_ss = 10;</code>
         * @param value The currentSs to set.
         */
        private void setCurrentSs(int value) {

            currentSs_ = value;
        }
        /**
         * <pre>
         *血压-收缩
         * </pre>
         *
         * <code>int32 current_ss = 10;</code>
         */
        private void clearCurrentSs() {

            currentSs_ = 0;
        }

        public static final int CURRENT_BLOOD_OXYGEN_FIELD_NUMBER = 11;
        private int currentBloodOxygen_;
        /**
         * <pre>
         *血氧
         * </pre>
         *
         * <code>int32 current_blood_oxygen = 11;</code>
         * @return The currentBloodOxygen.
         */
        @Override
        public int getCurrentBloodOxygen() {
            return currentBloodOxygen_;
        }
        /**
         * <pre>
         *血氧
         * </pre>
         *
         * <code>int32 current_blood_oxygen = 11;</code>
         * @param value The currentBloodOxygen to set.
         */
        private void setCurrentBloodOxygen(int value) {

            currentBloodOxygen_ = value;
        }
        /**
         * <pre>
         *血氧
         * </pre>
         *
         * <code>int32 current_blood_oxygen = 11;</code>
         */
        private void clearCurrentBloodOxygen() {

            currentBloodOxygen_ = 0;
        }

        public static final int CURRENT_PRESSURE_FIELD_NUMBER = 12;
        private int currentPressure_;
        /**
         * <code>int32 current_pressure = 12;</code>
         * @return The currentPressure.
         */
        @Override
        public int getCurrentPressure() {
            return currentPressure_;
        }
        /**
         * <code>int32 current_pressure = 12;</code>
         * @param value The currentPressure to set.
         */
        private void setCurrentPressure(int value) {

            currentPressure_ = value;
        }
        /**
         * <code>int32 current_pressure = 12;</code>
         */
        private void clearCurrentPressure() {

            currentPressure_ = 0;
        }

        public static final int CURRENT_MET_FIELD_NUMBER = 13;
        private int currentMet_;
        /**
         * <pre>
         *代谢率
         * </pre>
         *
         * <code>int32 current_met = 13;</code>
         * @return The currentMet.
         */
        @Override
        public int getCurrentMet() {
            return currentMet_;
        }
        /**
         * <pre>
         *代谢率
         * </pre>
         *
         * <code>int32 current_met = 13;</code>
         * @param value The currentMet to set.
         */
        private void setCurrentMet(int value) {

            currentMet_ = value;
        }
        /**
         * <pre>
         *代谢率
         * </pre>
         *
         * <code>int32 current_met = 13;</code>
         */
        private void clearCurrentMet() {

            currentMet_ = 0;
        }

        public static final int CURRENT_MAI_FIELD_NUMBER = 14;
        private int currentMai_;
        /**
         * <pre>
         *能量状态
         * </pre>
         *
         * <code>int32 current_mai = 14;</code>
         * @return The currentMai.
         */
        @Override
        public int getCurrentMai() {
            return currentMai_;
        }
        /**
         * <pre>
         *能量状态
         * </pre>
         *
         * <code>int32 current_mai = 14;</code>
         * @param value The currentMai to set.
         */
        private void setCurrentMai(int value) {

            currentMai_ = value;
        }
        /**
         * <pre>
         *能量状态
         * </pre>
         *
         * <code>int32 current_mai = 14;</code>
         */
        private void clearCurrentMai() {

            currentMai_ = 0;
        }

        public static final int CURRENT_TEMP_FIELD_NUMBER = 15;
        private int currentTemp_;
        /**
         * <code>int32 current_temp = 15;</code>
         * @return The currentTemp.
         */
        @Override
        public int getCurrentTemp() {
            return currentTemp_;
        }
        /**
         * <code>int32 current_temp = 15;</code>
         * @param value The currentTemp to set.
         */
        private void setCurrentTemp(int value) {

            currentTemp_ = value;
        }
        /**
         * <code>int32 current_temp = 15;</code>
         */
        private void clearCurrentTemp() {

            currentTemp_ = 0;
        }

        public static final int CURRENT_BLOOD_SUGAR_FIELD_NUMBER = 16;
        private int currentBloodSugar_;
        /**
         * <code>int32 current_blood_sugar = 16;</code>
         * @return The currentBloodSugar.
         */
        @Override
        public int getCurrentBloodSugar() {
            return currentBloodSugar_;
        }
        /**
         * <code>int32 current_blood_sugar = 16;</code>
         * @param value The currentBloodSugar to set.
         */
        private void setCurrentBloodSugar(int value) {

            currentBloodSugar_ = value;
        }
        /**
         * <code>int32 current_blood_sugar = 16;</code>
         */
        private void clearCurrentBloodSugar() {

            currentBloodSugar_ = 0;
        }

        public static HealthDetail parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static HealthDetail parseFrom(
                ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static HealthDetail parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static HealthDetail parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static HealthDetail parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static HealthDetail parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static HealthDetail parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static HealthDetail parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static HealthDetail parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static HealthDetail parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static HealthDetail parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static HealthDetail parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(HealthDetail prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         *******************************
         * 动态数据
         * </pre>
         *
         * Protobuf type {@code HealthDetail}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        HealthDetail, Builder> implements
                // @@protoc_insertion_point(builder_implements:HealthDetail)
                HealthDetailOrBuilder {
            // Construct using Notify.HealthDetail.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>int32 status = 1;</code>
             * @return The status.
             */
            @Override
            public int getStatus() {
                return instance.getStatus();
            }
            /**
             * <code>int32 status = 1;</code>
             * @param value The status to set.
             * @return This builder for chaining.
             */
            public Builder setStatus(int value) {
                copyOnWrite();
                instance.setStatus(value);
                return this;
            }
            /**
             * <code>int32 status = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearStatus() {
                copyOnWrite();
                instance.clearStatus();
                return this;
            }

            /**
             * <pre>
             *总步数
             * </pre>
             *
             * <code>int32 total_steps = 2;</code>
             * @return The totalSteps.
             */
            @Override
            public int getTotalSteps() {
                return instance.getTotalSteps();
            }
            /**
             * <pre>
             *总步数
             * </pre>
             *
             * <code>int32 total_steps = 2;</code>
             * @param value The totalSteps to set.
             * @return This builder for chaining.
             */
            public Builder setTotalSteps(int value) {
                copyOnWrite();
                instance.setTotalSteps(value);
                return this;
            }
            /**
             * <pre>
             *总步数
             * </pre>
             *
             * <code>int32 total_steps = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearTotalSteps() {
                copyOnWrite();
                instance.clearTotalSteps();
                return this;
            }

            /**
             * <pre>
             *总卡路里
             * </pre>
             *
             * <code>int32 total_heat = 3;</code>
             * @return The totalHeat.
             */
            @Override
            public int getTotalHeat() {
                return instance.getTotalHeat();
            }
            /**
             * <pre>
             *总卡路里
             * </pre>
             *
             * <code>int32 total_heat = 3;</code>
             * @param value The totalHeat to set.
             * @return This builder for chaining.
             */
            public Builder setTotalHeat(int value) {
                copyOnWrite();
                instance.setTotalHeat(value);
                return this;
            }
            /**
             * <pre>
             *总卡路里
             * </pre>
             *
             * <code>int32 total_heat = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearTotalHeat() {
                copyOnWrite();
                instance.clearTotalHeat();
                return this;
            }

            /**
             * <pre>
             *总距离
             * </pre>
             *
             * <code>int32 total_distance = 4;</code>
             * @return The totalDistance.
             */
            @Override
            public int getTotalDistance() {
                return instance.getTotalDistance();
            }
            /**
             * <pre>
             *总距离
             * </pre>
             *
             * <code>int32 total_distance = 4;</code>
             * @param value The totalDistance to set.
             * @return This builder for chaining.
             */
            public Builder setTotalDistance(int value) {
                copyOnWrite();
                instance.setTotalDistance(value);
                return this;
            }
            /**
             * <pre>
             *总距离
             * </pre>
             *
             * <code>int32 total_distance = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearTotalDistance() {
                copyOnWrite();
                instance.clearTotalDistance();
                return this;
            }

            /**
             * <pre>
             *总睡眠
             * </pre>
             *
             * <code>int32 total_sleep = 5;</code>
             * @return The totalSleep.
             */
            @Override
            public int getTotalSleep() {
                return instance.getTotalSleep();
            }
            /**
             * <pre>
             *总睡眠
             * </pre>
             *
             * <code>int32 total_sleep = 5;</code>
             * @param value The totalSleep to set.
             * @return This builder for chaining.
             */
            public Builder setTotalSleep(int value) {
                copyOnWrite();
                instance.setTotalSleep(value);
                return this;
            }
            /**
             * <pre>
             *总睡眠
             * </pre>
             *
             * <code>int32 total_sleep = 5;</code>
             * @return This builder for chaining.
             */
            public Builder clearTotalSleep() {
                copyOnWrite();
                instance.clearTotalSleep();
                return this;
            }

            /**
             * <code>int32 total_deep_sleep = 6;</code>
             * @return The totalDeepSleep.
             */
            @Override
            public int getTotalDeepSleep() {
                return instance.getTotalDeepSleep();
            }
            /**
             * <code>int32 total_deep_sleep = 6;</code>
             * @param value The totalDeepSleep to set.
             * @return This builder for chaining.
             */
            public Builder setTotalDeepSleep(int value) {
                copyOnWrite();
                instance.setTotalDeepSleep(value);
                return this;
            }
            /**
             * <code>int32 total_deep_sleep = 6;</code>
             * @return This builder for chaining.
             */
            public Builder clearTotalDeepSleep() {
                copyOnWrite();
                instance.clearTotalDeepSleep();
                return this;
            }

            /**
             * <pre>
             *总浅睡
             * </pre>
             *
             * <code>int32 total_light_sleep = 7;</code>
             * @return The totalLightSleep.
             */
            @Override
            public int getTotalLightSleep() {
                return instance.getTotalLightSleep();
            }
            /**
             * <pre>
             *总浅睡
             * </pre>
             *
             * <code>int32 total_light_sleep = 7;</code>
             * @param value The totalLightSleep to set.
             * @return This builder for chaining.
             */
            public Builder setTotalLightSleep(int value) {
                copyOnWrite();
                instance.setTotalLightSleep(value);
                return this;
            }
            /**
             * <pre>
             *总浅睡
             * </pre>
             *
             * <code>int32 total_light_sleep = 7;</code>
             * @return This builder for chaining.
             */
            public Builder clearTotalLightSleep() {
                copyOnWrite();
                instance.clearTotalLightSleep();
                return this;
            }

            /**
             * <pre>
             * 实时指标
             * </pre>
             *
             * <code>int32 current_heart_rate = 8;</code>
             * @return The currentHeartRate.
             */
            @Override
            public int getCurrentHeartRate() {
                return instance.getCurrentHeartRate();
            }
            /**
             * <pre>
             * 实时指标
             * </pre>
             *
             * <code>int32 current_heart_rate = 8;</code>
             * @param value The currentHeartRate to set.
             * @return This builder for chaining.
             */
            public Builder setCurrentHeartRate(int value) {
                copyOnWrite();
                instance.setCurrentHeartRate(value);
                return this;
            }
            /**
             * <pre>
             * 实时指标
             * </pre>
             *
             * <code>int32 current_heart_rate = 8;</code>
             * @return This builder for chaining.
             */
            public Builder clearCurrentHeartRate() {
                copyOnWrite();
                instance.clearCurrentHeartRate();
                return this;
            }

            /**
             * <pre>
             *血压-舒张
             * </pre>
             *
             * <code>int32 current_fz = 9;</code>
             * @return The currentFz.
             */
            @Override
            public int getCurrentFz() {
                return instance.getCurrentFz();
            }
            /**
             * <pre>
             *血压-舒张
             * </pre>
             *
             * <code>int32 current_fz = 9;</code>
             * @param value The currentFz to set.
             * @return This builder for chaining.
             */
            public Builder setCurrentFz(int value) {
                copyOnWrite();
                instance.setCurrentFz(value);
                return this;
            }
            /**
             * <pre>
             *血压-舒张
             * </pre>
             *
             * <code>int32 current_fz = 9;</code>
             * @return This builder for chaining.
             */
            public Builder clearCurrentFz() {
                copyOnWrite();
                instance.clearCurrentFz();
                return this;
            }

            /**
             * <pre>
             *血压-收缩
             * </pre>
             *
             * <code>int32 current_ss = 10;</code>
             * @return The currentSs.
             */
            @Override
            public int getCurrentSs() {
                return instance.getCurrentSs();
            }
            /**
             * <pre>
             *血压-收缩
             * </pre>
             *
             * <code>int32 current_ss = 10;</code>
             * @param value The currentSs to set.
             * @return This builder for chaining.
             */
            public Builder setCurrentSs(int value) {
                copyOnWrite();
                instance.setCurrentSs(value);
                return this;
            }
            /**
             * <pre>
             *血压-收缩
             * </pre>
             *
             * <code>int32 current_ss = 10;</code>
             * @return This builder for chaining.
             */
            public Builder clearCurrentSs() {
                copyOnWrite();
                instance.clearCurrentSs();
                return this;
            }

            /**
             * <pre>
             *血氧
             * </pre>
             *
             * <code>int32 current_blood_oxygen = 11;</code>
             * @return The currentBloodOxygen.
             */
            @Override
            public int getCurrentBloodOxygen() {
                return instance.getCurrentBloodOxygen();
            }
            /**
             * <pre>
             *血氧
             * </pre>
             *
             * <code>int32 current_blood_oxygen = 11;</code>
             * @param value The currentBloodOxygen to set.
             * @return This builder for chaining.
             */
            public Builder setCurrentBloodOxygen(int value) {
                copyOnWrite();
                instance.setCurrentBloodOxygen(value);
                return this;
            }
            /**
             * <pre>
             *血氧
             * </pre>
             *
             * <code>int32 current_blood_oxygen = 11;</code>
             * @return This builder for chaining.
             */
            public Builder clearCurrentBloodOxygen() {
                copyOnWrite();
                instance.clearCurrentBloodOxygen();
                return this;
            }

            /**
             * <code>int32 current_pressure = 12;</code>
             * @return The currentPressure.
             */
            @Override
            public int getCurrentPressure() {
                return instance.getCurrentPressure();
            }
            /**
             * <code>int32 current_pressure = 12;</code>
             * @param value The currentPressure to set.
             * @return This builder for chaining.
             */
            public Builder setCurrentPressure(int value) {
                copyOnWrite();
                instance.setCurrentPressure(value);
                return this;
            }
            /**
             * <code>int32 current_pressure = 12;</code>
             * @return This builder for chaining.
             */
            public Builder clearCurrentPressure() {
                copyOnWrite();
                instance.clearCurrentPressure();
                return this;
            }

            /**
             * <pre>
             *代谢率
             * </pre>
             *
             * <code>int32 current_met = 13;</code>
             * @return The currentMet.
             */
            @Override
            public int getCurrentMet() {
                return instance.getCurrentMet();
            }
            /**
             * <pre>
             *代谢率
             * </pre>
             *
             * <code>int32 current_met = 13;</code>
             * @param value The currentMet to set.
             * @return This builder for chaining.
             */
            public Builder setCurrentMet(int value) {
                copyOnWrite();
                instance.setCurrentMet(value);
                return this;
            }
            /**
             * <pre>
             *代谢率
             * </pre>
             *
             * <code>int32 current_met = 13;</code>
             * @return This builder for chaining.
             */
            public Builder clearCurrentMet() {
                copyOnWrite();
                instance.clearCurrentMet();
                return this;
            }

            /**
             * <pre>
             *能量状态
             * </pre>
             *
             * <code>int32 current_mai = 14;</code>
             * @return The currentMai.
             */
            @Override
            public int getCurrentMai() {
                return instance.getCurrentMai();
            }
            /**
             * <pre>
             *能量状态
             * </pre>
             *
             * <code>int32 current_mai = 14;</code>
             * @param value The currentMai to set.
             * @return This builder for chaining.
             */
            public Builder setCurrentMai(int value) {
                copyOnWrite();
                instance.setCurrentMai(value);
                return this;
            }
            /**
             * <pre>
             *能量状态
             * </pre>
             *
             * <code>int32 current_mai = 14;</code>
             * @return This builder for chaining.
             */
            public Builder clearCurrentMai() {
                copyOnWrite();
                instance.clearCurrentMai();
                return this;
            }

            /**
             * <code>int32 current_temp = 15;</code>
             * @return The currentTemp.
             */
            @Override
            public int getCurrentTemp() {
                return instance.getCurrentTemp();
            }
            /**
             * <code>int32 current_temp = 15;</code>
             * @param value The currentTemp to set.
             * @return This builder for chaining.
             */
            public Builder setCurrentTemp(int value) {
                copyOnWrite();
                instance.setCurrentTemp(value);
                return this;
            }
            /**
             * <code>int32 current_temp = 15;</code>
             * @return This builder for chaining.
             */
            public Builder clearCurrentTemp() {
                copyOnWrite();
                instance.clearCurrentTemp();
                return this;
            }

            /**
             * <code>int32 current_blood_sugar = 16;</code>
             * @return The currentBloodSugar.
             */
            @Override
            public int getCurrentBloodSugar() {
                return instance.getCurrentBloodSugar();
            }
            /**
             * <code>int32 current_blood_sugar = 16;</code>
             * @param value The currentBloodSugar to set.
             * @return This builder for chaining.
             */
            public Builder setCurrentBloodSugar(int value) {
                copyOnWrite();
                instance.setCurrentBloodSugar(value);
                return this;
            }
            /**
             * <code>int32 current_blood_sugar = 16;</code>
             * @return This builder for chaining.
             */
            public Builder clearCurrentBloodSugar() {
                copyOnWrite();
                instance.clearCurrentBloodSugar();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:HealthDetail)
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new HealthDetail();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "status_",
                            "totalSteps_",
                            "totalHeat_",
                            "totalDistance_",
                            "totalSleep_",
                            "totalDeepSleep_",
                            "totalLightSleep_",
                            "currentHeartRate_",
                            "currentFz_",
                            "currentSs_",
                            "currentBloodOxygen_",
                            "currentPressure_",
                            "currentMet_",
                            "currentMai_",
                            "currentTemp_",
                            "currentBloodSugar_",
                    };
                    String info =
                            "\u0000\u0010\u0000\u0000\u0001\u0010\u0010\u0000\u0000\u0000\u0001\u0004\u0002" +
                                    "\u0004\u0003\u0004\u0004\u0004\u0005\u0004\u0006\u0004\u0007\u0004\b\u0004\t" +
                                    "\u0004\n\u0004\u000b\u0004\f\u0004\r\u0004\u000e\u0004\u000f\u0004\u0010\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<HealthDetail> parser = PARSER;
                    if (parser == null) {
                        synchronized (HealthDetail.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<HealthDetail>(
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


        // @@protoc_insertion_point(class_scope:HealthDetail)
        private static final HealthDetail DEFAULT_INSTANCE;
        static {
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = new HealthDetail();
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    HealthDetail.class, DEFAULT_INSTANCE);
        }

        public static HealthDetail getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<HealthDetail> PARSER;

        public static com.google.protobuf.Parser<HealthDetail> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface HealthDetailOrBuilder extends
            // @@protoc_insertion_point(interface_extends:HealthDetail)
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>int32 status = 1;</code>
         * @return The status.
         */
        int getStatus();

        /**
         * <pre>
         *总步数
         * </pre>
         *
         * <code>int32 total_steps = 2;</code>
         * @return The totalSteps.
         */
        int getTotalSteps();

        /**
         * <pre>
         *总卡路里
         * </pre>
         *
         * <code>int32 total_heat = 3;</code>
         * @return The totalHeat.
         */
        int getTotalHeat();

        /**
         * <pre>
         *总距离
         * </pre>
         *
         * <code>int32 total_distance = 4;</code>
         * @return The totalDistance.
         */
        int getTotalDistance();

        /**
         * <pre>
         *总睡眠
         * </pre>
         *
         * <code>int32 total_sleep = 5;</code>
         * @return The totalSleep.
         */
        int getTotalSleep();

        /**
         * <code>int32 total_deep_sleep = 6;</code>
         * @return The totalDeepSleep.
         */
        int getTotalDeepSleep();

        /**
         * <pre>
         *总浅睡
         * </pre>
         *
         * <code>int32 total_light_sleep = 7;</code>
         * @return The totalLightSleep.
         */
        int getTotalLightSleep();

        /**
         * <pre>
         * 实时指标
         * </pre>
         *
         * <code>int32 current_heart_rate = 8;</code>
         * @return The currentHeartRate.
         */
        int getCurrentHeartRate();

        /**
         * <pre>
         *血压-舒张
         * </pre>
         *
         * <code>int32 current_fz = 9;</code>
         * @return The currentFz.
         */
        int getCurrentFz();

        /**
         * <pre>
         *血压-收缩
         * </pre>
         *
         * <code>int32 current_ss = 10;</code>
         * @return The currentSs.
         */
        int getCurrentSs();

        /**
         * <pre>
         *血氧
         * </pre>
         *
         * <code>int32 current_blood_oxygen = 11;</code>
         * @return The currentBloodOxygen.
         */
        int getCurrentBloodOxygen();

        /**
         * <code>int32 current_pressure = 12;</code>
         * @return The currentPressure.
         */
        int getCurrentPressure();

        /**
         * <pre>
         *代谢率
         * </pre>
         *
         * <code>int32 current_met = 13;</code>
         * @return The currentMet.
         */
        int getCurrentMet();

        /**
         * <pre>
         *能量状态
         * </pre>
         *
         * <code>int32 current_mai = 14;</code>
         * @return The currentMai.
         */
        int getCurrentMai();

        /**
         * <code>int32 current_temp = 15;</code>
         * @return The currentTemp.
         */
        int getCurrentTemp();

        /**
         * <code>int32 current_blood_sugar = 16;</code>
         * @return The currentBloodSugar.
         */
        int getCurrentBloodSugar();
    }

    /**
     * Protobuf type {@code Goals}
     */
    public static final class Goals extends
            com.google.protobuf.GeneratedMessageLite<
                    Goals, Goals.Builder> implements
            // @@protoc_insertion_point(message_implements:Goals)
            GoalsOrBuilder {
        private Goals() {
        }
        public static final int STATUS_FIELD_NUMBER = 1;
        private int status_;
        /**
         * <code>int32 status = 1;</code>
         * @return The status.
         */
        @Override
        public int getStatus() {
            return status_;
        }
        /**
         * <code>int32 status = 1;</code>
         * @param value The status to set.
         */
        private void setStatus(int value) {

            status_ = value;
        }
        /**
         * <code>int32 status = 1;</code>
         */
        private void clearStatus() {

            status_ = 0;
        }

        public static final int STEPS_FIELD_NUMBER = 2;
        private int steps_;
        /**
         * <pre>
         * 目标步数
         * </pre>
         *
         * <code>int32 steps = 2;</code>
         * @return The steps.
         */
        @Override
        public int getSteps() {
            return steps_;
        }
        /**
         * <pre>
         * 目标步数
         * </pre>
         *
         * <code>int32 steps = 2;</code>
         * @param value The steps to set.
         */
        private void setSteps(int value) {

            steps_ = value;
        }
        /**
         * <pre>
         * 目标步数
         * </pre>
         *
         * <code>int32 steps = 2;</code>
         */
        private void clearSteps() {

            steps_ = 0;
        }

        public static final int HEAT_FIELD_NUMBER = 3;
        private int heat_;
        /**
         * <pre>
         * 目标热量
         * </pre>
         *
         * <code>int32 heat = 3;</code>
         * @return The heat.
         */
        @Override
        public int getHeat() {
            return heat_;
        }
        /**
         * <pre>
         * 目标热量
         * </pre>
         *
         * <code>int32 heat = 3;</code>
         * @param value The heat to set.
         */
        private void setHeat(int value) {

            heat_ = value;
        }
        /**
         * <pre>
         * 目标热量
         * </pre>
         *
         * <code>int32 heat = 3;</code>
         */
        private void clearHeat() {

            heat_ = 0;
        }

        public static final int DISTANCE_FIELD_NUMBER = 4;
        private int distance_;
        /**
         * <pre>
         * 目标距离
         * </pre>
         *
         * <code>int32 distance = 4;</code>
         * @return The distance.
         */
        @Override
        public int getDistance() {
            return distance_;
        }
        /**
         * <pre>
         * 目标距离
         * </pre>
         *
         * <code>int32 distance = 4;</code>
         * @param value The distance to set.
         */
        private void setDistance(int value) {

            distance_ = value;
        }
        /**
         * <pre>
         * 目标距离
         * </pre>
         *
         * <code>int32 distance = 4;</code>
         */
        private void clearDistance() {

            distance_ = 0;
        }

        public static Goals parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Goals parseFrom(
                ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Goals parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Goals parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Goals parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Goals parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Goals parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static Goals parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Goals parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Goals parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Goals parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static Goals parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(Goals prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code Goals}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        Goals, Builder> implements
                // @@protoc_insertion_point(builder_implements:Goals)
                GoalsOrBuilder {
            // Construct using Notify.Goals.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>int32 status = 1;</code>
             * @return The status.
             */
            @Override
            public int getStatus() {
                return instance.getStatus();
            }
            /**
             * <code>int32 status = 1;</code>
             * @param value The status to set.
             * @return This builder for chaining.
             */
            public Builder setStatus(int value) {
                copyOnWrite();
                instance.setStatus(value);
                return this;
            }
            /**
             * <code>int32 status = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearStatus() {
                copyOnWrite();
                instance.clearStatus();
                return this;
            }

            /**
             * <pre>
             * 目标步数
             * </pre>
             *
             * <code>int32 steps = 2;</code>
             * @return The steps.
             */
            @Override
            public int getSteps() {
                return instance.getSteps();
            }
            /**
             * <pre>
             * 目标步数
             * </pre>
             *
             * <code>int32 steps = 2;</code>
             * @param value The steps to set.
             * @return This builder for chaining.
             */
            public Builder setSteps(int value) {
                copyOnWrite();
                instance.setSteps(value);
                return this;
            }
            /**
             * <pre>
             * 目标步数
             * </pre>
             *
             * <code>int32 steps = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearSteps() {
                copyOnWrite();
                instance.clearSteps();
                return this;
            }

            /**
             * <pre>
             * 目标热量
             * </pre>
             *
             * <code>int32 heat = 3;</code>
             * @return The heat.
             */
            @Override
            public int getHeat() {
                return instance.getHeat();
            }
            /**
             * <pre>
             * 目标热量
             * </pre>
             *
             * <code>int32 heat = 3;</code>
             * @param value The heat to set.
             * @return This builder for chaining.
             */
            public Builder setHeat(int value) {
                copyOnWrite();
                instance.setHeat(value);
                return this;
            }
            /**
             * <pre>
             * 目标热量
             * </pre>
             *
             * <code>int32 heat = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearHeat() {
                copyOnWrite();
                instance.clearHeat();
                return this;
            }

            /**
             * <pre>
             * 目标距离
             * </pre>
             *
             * <code>int32 distance = 4;</code>
             * @return The distance.
             */
            @Override
            public int getDistance() {
                return instance.getDistance();
            }
            /**
             * <pre>
             * 目标距离
             * </pre>
             *
             * <code>int32 distance = 4;</code>
             * @param value The distance to set.
             * @return This builder for chaining.
             */
            public Builder setDistance(int value) {
                copyOnWrite();
                instance.setDistance(value);
                return this;
            }
            /**
             * <pre>
             * 目标距离
             * </pre>
             *
             * <code>int32 distance = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearDistance() {
                copyOnWrite();
                instance.clearDistance();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:Goals)
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Goals();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "status_",
                            "steps_",
                            "heat_",
                            "distance_",
                    };
                    String info =
                            "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002" +
                                    "\u0004\u0003\u0004\u0004\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<Goals> parser = PARSER;
                    if (parser == null) {
                        synchronized (Goals.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<Goals>(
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

        // @@protoc_insertion_point(class_scope:Goals)
        private static final Goals DEFAULT_INSTANCE;
        static {
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = new Goals();
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    Goals.class, DEFAULT_INSTANCE);
        }

        public static Goals getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<Goals> PARSER;
        public static com.google.protobuf.Parser<Goals> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface GoalsOrBuilder extends
            // @@protoc_insertion_point(interface_extends:Goals)
            com.google.protobuf.MessageLiteOrBuilder {
        /**
         * <code>int32 status = 1;</code>
         * @return The status.
         */
        int getStatus();
        /**
         * <pre>
         * 目标步数
         * </pre>
         *
         * <code>int32 steps = 2;</code>
         * @return The steps.
         */
        int getSteps();
        /**
         * <pre>
         * 目标热量
         * </pre>
         *
         * <code>int32 heat = 3;</code>
         * @return The heat.
         */
        int getHeat();
        /**
         * <pre>
         * 目标距离
         * </pre>
         *
         * <code>int32 distance = 4;</code>
         * @return The distance.
         */
        int getDistance();
    }
    /**
     * Protobuf type {@code UserInfo}
     */
    public static final class UserInfo extends
            com.google.protobuf.GeneratedMessageLite<
                    UserInfo, UserInfo.Builder> implements
            // @@protoc_insertion_point(message_implements:UserInfo)
            UserInfoOrBuilder {
        private UserInfo() {
        }
        public static final int STATUS_FIELD_NUMBER = 1;
        private int status_;
        /**
         * <code>int32 status = 1;</code>
         * @return The status.
         */
        @Override
        public int getStatus() {
            return status_;
        }
        /**
         * <code>int32 status = 1;</code>
         * @param value The status to set.
         */
        private void setStatus(int value) {

            status_ = value;
        }
        /**
         * <code>int32 status = 1;</code>
         */
        private void clearStatus() {

            status_ = 0;
        }

        public static final int SEX_FIELD_NUMBER = 2;
        private int sex_;
        /**
         * <pre>
         * 基础信息
         * </pre>
         *
         * <code>int32 sex = 2;</code>
         * @return The sex.
         */
        @Override
        public int getSex() {
            return sex_;
        }
        /**
         * <pre>
         * 基础信息
         * </pre>
         *
         * <code>int32 sex = 2;</code>
         * @param value The sex to set.
         */
        private void setSex(int value) {

            sex_ = value;
        }
        /**
         * <pre>
         * 基础信息
         * </pre>
         *
         * <code>int32 sex = 2;</code>
         */
        private void clearSex() {

            sex_ = 0;
        }

        public static final int AGE_FIELD_NUMBER = 3;
        private int age_;
        /**
         * <code>int32 age = 3;</code>
         * @return The age.
         */
        @Override
        public int getAge() {
            return age_;
        }
        /**
         * <code>int32 age = 3;</code>
         * @param value The age to set.
         */
        private void setAge(int value) {

            age_ = value;
        }
        /**
         * <code>int32 age = 3;</code>
         */
        private void clearAge() {

            age_ = 0;
        }

        public static final int HEIGHT_FIELD_NUMBER = 4;
        private int height_;
        /**
         * <code>int32 height = 4;</code>
         * @return The height.
         */
        @Override
        public int getHeight() {
            return height_;
        }
        /**
         * <code>int32 height = 4;</code>
         * @param value The height to set.
         */
        private void setHeight(int value) {

            height_ = value;
        }
        /**
         * <code>int32 height = 4;</code>
         */
        private void clearHeight() {

            height_ = 0;
        }

        public static final int WEIGHT_FIELD_NUMBER = 5;
        private int weight_;
        /**
         * <code>int32 weight = 5;</code>
         * @return The weight.
         */
        @Override
        public int getWeight() {
            return weight_;
        }
        /**
         * <code>int32 weight = 5;</code>
         * @param value The weight to set.
         */
        private void setWeight(int value) {

            weight_ = value;
        }
        /**
         * <code>int32 weight = 5;</code>
         */
        private void clearWeight() {

            weight_ = 0;
        }

        public static UserInfo parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static UserInfo parseFrom(
                ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserInfo parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static UserInfo parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserInfo parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static UserInfo parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserInfo parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static UserInfo parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UserInfo parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static UserInfo parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UserInfo parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static UserInfo parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(UserInfo prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code UserInfo}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        UserInfo, Builder> implements
                // @@protoc_insertion_point(builder_implements:UserInfo)
                UserInfoOrBuilder {
            // Construct using Notify.UserInfo.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>int32 status = 1;</code>
             * @return The status.
             */
            @Override
            public int getStatus() {
                return instance.getStatus();
            }
            /**
             * <code>int32 status = 1;</code>
             * @param value The status to set.
             * @return This builder for chaining.
             */
            public Builder setStatus(int value) {
                copyOnWrite();
                instance.setStatus(value);
                return this;
            }
            /**
             * <code>int32 status = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearStatus() {
                copyOnWrite();
                instance.clearStatus();
                return this;
            }

            /**
             * <pre>
             * 基础信息
             * </pre>
             *
             * <code>int32 sex = 2;</code>
             * @return The sex.
             */
            @Override
            public int getSex() {
                return instance.getSex();
            }
            /**
             * <pre>
             * 基础信息
             * </pre>
             *
             * <code>int32 sex = 2;</code>
             * @param value The sex to set.
             * @return This builder for chaining.
             */
            public Builder setSex(int value) {
                copyOnWrite();
                instance.setSex(value);
                return this;
            }
            /**
             * <pre>
             * 基础信息
             * </pre>
             *
             * <code>int32 sex = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearSex() {
                copyOnWrite();
                instance.clearSex();
                return this;
            }

            /**
             * <code>int32 age = 3;</code>
             * @return The age.
             */
            @Override
            public int getAge() {
                return instance.getAge();
            }
            /**
             * <code>int32 age = 3;</code>
             * @param value The age to set.
             * @return This builder for chaining.
             */
            public Builder setAge(int value) {
                copyOnWrite();
                instance.setAge(value);
                return this;
            }
            /**
             * <code>int32 age = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearAge() {
                copyOnWrite();
                instance.clearAge();
                return this;
            }

            /**
             * <code>int32 height = 4;</code>
             * @return The height.
             */
            @Override
            public int getHeight() {
                return instance.getHeight();
            }
            /**
             * <code>int32 height = 4;</code>
             * @param value The height to set.
             * @return This builder for chaining.
             */
            public Builder setHeight(int value) {
                copyOnWrite();
                instance.setHeight(value);
                return this;
            }
            /**
             * <code>int32 height = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearHeight() {
                copyOnWrite();
                instance.clearHeight();
                return this;
            }

            /**
             * <code>int32 weight = 5;</code>
             * @return The weight.
             */
            @Override
            public int getWeight() {
                return instance.getWeight();
            }
            /**
             * <code>int32 weight = 5;</code>
             * @param value The weight to set.
             * @return This builder for chaining.
             */
            public Builder setWeight(int value) {
                copyOnWrite();
                instance.setWeight(value);
                return this;
            }
            /**
             * <code>int32 weight = 5;</code>
             * @return This builder for chaining.
             */
            public Builder clearWeight() {
                copyOnWrite();
                instance.clearWeight();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:UserInfo)
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new UserInfo();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "status_",
                            "sex_",
                            "age_",
                            "height_",
                            "weight_",
                    };
                    String info =
                            "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0004\u0002" +
                                    "\u0004\u0003\u0004\u0004\u0004\u0005\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<UserInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (UserInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<UserInfo>(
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

        // @@protoc_insertion_point(class_scope:UserInfo)
        private static final UserInfo DEFAULT_INSTANCE;
        static {
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = new UserInfo();
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    UserInfo.class, DEFAULT_INSTANCE);
        }

        public static UserInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<UserInfo> PARSER;

        public static com.google.protobuf.Parser<UserInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface UserInfoOrBuilder extends
            // @@protoc_insertion_point(interface_extends:UserInfo)
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>int32 status = 1;</code>
         * @return The status.
         */
        int getStatus();

        /**
         * <pre>
         * 基础信息
         * </pre>
         *
         * <code>int32 sex = 2;</code>
         * @return The sex.
         */
        int getSex();

        /**
         * <code>int32 age = 3;</code>
         * @return The age.
         */
        int getAge();

        /**
         * <code>int32 height = 4;</code>
         * @return The height.
         */
        int getHeight();

        /**
         * <code>int32 weight = 5;</code>
         * @return The weight.
         */
        int getWeight();
    }

    /**
     * Protobuf type {@code Version}
     */
    public static final class Version extends
            com.google.protobuf.GeneratedMessageLite<
                    Version, Version.Builder> implements
            // @@protoc_insertion_point(message_implements:Version)
            VersionOrBuilder {
        private Version() {
            version_ = "";
            uiVersion_ = "";
            model_ = "";
        }
        public static final int STATUS_FIELD_NUMBER = 1;
        private int status_;
        /**
         * <code>int32 status = 1;</code>
         * @return The status.
         */
        @Override
        public int getStatus() {
            return status_;
        }
        /**
         * <code>int32 status = 1;</code>
         * @param value The status to set.
         */
        private void setStatus(int value) {

            status_ = value;
        }
        /**
         * <code>int32 status = 1;</code>
         */
        private void clearStatus() {

            status_ = 0;
        }

        public static final int VERSION_FIELD_NUMBER = 2;
        private String version_;
        /**
         * <pre>
         * 版本号
         * </pre>
         *
         * <code>string version = 2;</code>
         * @return The version.
         */
        @Override
        public String getVersion() {
            return version_;
        }
        /**
         * <pre>
         * 版本号
         * </pre>
         *
         * <code>string version = 2;</code>
         * @return The bytes for version.
         */
        @Override
        public com.google.protobuf.ByteString
        getVersionBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(version_);
        }
        /**
         * <pre>
         * 版本号
         * </pre>
         *
         * <code>string version = 2;</code>
         * @param value The version to set.
         */
        private void setVersion(
                String value) {
            value.getClass();

            version_ = value;
        }
        /**
         * <pre>
         * 版本号
         * </pre>
         *
         * <code>string version = 2;</code>
         */
        private void clearVersion() {

            version_ = getDefaultInstance().getVersion();
        }
        /**
         * <pre>
         * 版本号
         * </pre>
         *
         * <code>string version = 2;</code>
         * @param value The bytes for version to set.
         */
        private void setVersionBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            version_ = value.toStringUtf8();
        }

        public static final int UI_VERSION_FIELD_NUMBER = 3;
        private String uiVersion_;
        /**
         * <pre>
         * UI版本号
         * </pre>
         *
         * <code>string ui_version = 3;</code>
         * @return The uiVersion.
         */
        @Override
        public String getUiVersion() {
            return uiVersion_;
        }
        /**
         * <pre>
         * UI版本号
         * </pre>
         *
         * <code>string ui_version = 3;</code>
         * @return The bytes for uiVersion.
         */
        @Override
        public com.google.protobuf.ByteString
        getUiVersionBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(uiVersion_);
        }
        /**
         * <pre>
         * UI版本号
         * </pre>
         *
         * <code>string ui_version = 3;</code>
         * @param value The uiVersion to set.
         */
        private void setUiVersion(
                String value) {
            value.getClass();

            uiVersion_ = value;
        }
        /**
         * <pre>
         * UI版本号
         * </pre>
         *
         * <code>string ui_version = 3;</code>
         */
        private void clearUiVersion() {

            uiVersion_ = getDefaultInstance().getUiVersion();
        }
        /**
         * <pre>
         * UI版本号
         * </pre>
         *
         * <code>string ui_version = 3;</code>
         * @param value The bytes for uiVersion to set.
         */
        private void setUiVersionBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            uiVersion_ = value.toStringUtf8();
        }

        public static final int BUFFER_SIZE_FIELD_NUMBER = 4;
        private int bufferSize_;
        /**
         * <pre>
         * 传输块大小
         * </pre>
         *
         * <code>int32 buffer_size = 4;</code>
         * @return The bufferSize.
         */
        @Override
        public int getBufferSize() {
            return bufferSize_;
        }
        /**
         * <pre>
         * 传输块大小
         * </pre>
         *
         * <code>int32 buffer_size = 4;</code>
         * @param value The bufferSize to set.
         */
        private void setBufferSize(int value) {

            bufferSize_ = value;
        }
        /**
         * <pre>
         * 传输块大小
         * </pre>
         *
         * <code>int32 buffer_size = 4;</code>
         */
        private void clearBufferSize() {

            bufferSize_ = 0;
        }

        public static final int LCD_WIDTH_FIELD_NUMBER = 5;
        private int lcdWidth_;
        /**
         * <pre>
         * 屏幕宽度
         * </pre>
         *
         * <code>int32 lcd_width = 5;</code>
         * @return The lcdWidth.
         */
        @Override
        public int getLcdWidth() {
            return lcdWidth_;
        }
        /**
         * <pre>
         * 屏幕宽度
         * </pre>
         *
         * <code>int32 lcd_width = 5;</code>
         * @param value The lcdWidth to set.
         */
        private void setLcdWidth(int value) {

            lcdWidth_ = value;
        }
        /**
         * <pre>
         * 屏幕宽度
         * </pre>
         *
         * <code>int32 lcd_width = 5;</code>
         */
        private void clearLcdWidth() {

            lcdWidth_ = 0;
        }

        public static final int LCD_HEIGHT_FIELD_NUMBER = 6;
        private int lcdHeight_;
        /**
         * <pre>
         * 屏幕高度
         * </pre>
         *
         * <code>int32 lcd_height = 6;</code>
         * @return The lcdHeight.
         */
        @Override
        public int getLcdHeight() {
            return lcdHeight_;
        }
        /**
         * <pre>
         * 屏幕高度
         * </pre>
         *
         * <code>int32 lcd_height = 6;</code>
         * @param value The lcdHeight to set.
         */
        private void setLcdHeight(int value) {

            lcdHeight_ = value;
        }
        /**
         * <pre>
         * 屏幕高度
         * </pre>
         *
         * <code>int32 lcd_height = 6;</code>
         */
        private void clearLcdHeight() {

            lcdHeight_ = 0;
        }

        public static final int SCREEN_TYPE_FIELD_NUMBER = 7;
        private int screenType_;
        /**
         * <code>int32 screen_type = 7;</code>
         * @return The screenType.
         */
        @Override
        public int getScreenType() {
            return screenType_;
        }
        /**
         * <code>int32 screen_type = 7;</code>
         * @param value The screenType to set.
         */
        private void setScreenType(int value) {

            screenType_ = value;
        }
        /**
         * <code>int32 screen_type = 7;</code>
         */
        private void clearScreenType() {

            screenType_ = 0;
        }

        public static final int MODEL_FIELD_NUMBER = 8;
        private String model_;
        /**
         * <pre>
         *型号
         * </pre>
         *
         * <code>string model = 8;</code>
         * @return The model.
         */
        @Override
        public String getModel() {
            return model_;
        }
        /**
         * <pre>
         *型号
         * </pre>
         *
         * <code>string model = 8;</code>
         * @return The bytes for model.
         */
        @Override
        public com.google.protobuf.ByteString
        getModelBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(model_);
        }
        /**
         * <pre>
         *型号
         * </pre>
         *
         * <code>string model = 8;</code>
         * @param value The model to set.
         */
        private void setModel(
                String value) {
            value.getClass();

            model_ = value;
        }
        /**
         * <pre>
         *型号
         * </pre>
         *
         * <code>string model = 8;</code>
         */
        private void clearModel() {

            model_ = getDefaultInstance().getModel();
        }
        /**
         * <pre>
         *型号
         * </pre>
         *
         * <code>string model = 8;</code>
         * @param value The bytes for model to set.
         */
        private void setModelBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            model_ = value.toStringUtf8();
        }

        public static final int UI_FORCE_UPDATE_FIELD_NUMBER = 9;
        private boolean uiForceUpdate_;
        /**
         * <pre>
         * 强制更新
         * </pre>
         *
         * <code>bool ui_force_update = 9;</code>
         * @return The uiForceUpdate.
         */
        @Override
        public boolean getUiForceUpdate() {
            return uiForceUpdate_;
        }
        /**
         * <pre>
         * 强制更新
         * </pre>
         *
         * <code>bool ui_force_update = 9;</code>
         * @param value The uiForceUpdate to set.
         */
        private void setUiForceUpdate(boolean value) {

            uiForceUpdate_ = value;
        }
        /**
         * <pre>
         * 强制更新
         * </pre>
         *
         * <code>bool ui_force_update = 9;</code>
         */
        private void clearUiForceUpdate() {

            uiForceUpdate_ = false;
        }

        public static final int UI_SUPPORT_DIFFERENTIAL_UPGRADE_FIELD_NUMBER = 10;
        private boolean uiSupportDifferentialUpgrade_;
        /**
         * <pre>
         * UI 差分升级
         * </pre>
         *
         * <code>bool ui_support_differential_upgrade = 10;</code>
         * @return The uiSupportDifferentialUpgrade.
         */
        @Override
        public boolean getUiSupportDifferentialUpgrade() {
            return uiSupportDifferentialUpgrade_;
        }
        /**
         * <pre>
         * UI 差分升级
         * </pre>
         *
         * <code>bool ui_support_differential_upgrade = 10;</code>
         * @param value The uiSupportDifferentialUpgrade to set.
         */
        private void setUiSupportDifferentialUpgrade(boolean value) {

            uiSupportDifferentialUpgrade_ = value;
        }
        /**
         * <pre>
         * UI 差分升级
         * </pre>
         *
         * <code>bool ui_support_differential_upgrade = 10;</code>
         */
        private void clearUiSupportDifferentialUpgrade() {

            uiSupportDifferentialUpgrade_ = false;
        }

        public static final int SUPPORT_SUGAR_FIELD_NUMBER = 11;
        private boolean supportSugar_;
        /**
         * <code>bool support_sugar = 11;</code>
         * @return The supportSugar.
         */
        @Override
        public boolean getSupportSugar() {
            return supportSugar_;
        }
        /**
         * <code>bool support_sugar = 11;</code>
         * @param value The supportSugar to set.
         */
        private void setSupportSugar(boolean value) {

            supportSugar_ = value;
        }
        /**
         * <code>bool support_sugar = 11;</code>
         */
        private void clearSupportSugar() {

            supportSugar_ = false;
        }

        public static Version parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Version parseFrom(
                ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Version parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Version parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Version parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Version parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Version parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static Version parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Version parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Version parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Version parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static Version parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(Version prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code Version}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        Version, Builder> implements
                // @@protoc_insertion_point(builder_implements:Version)
                VersionOrBuilder {
            // Construct using Notify.Version.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>int32 status = 1;</code>
             * @return The status.
             */
            @Override
            public int getStatus() {
                return instance.getStatus();
            }
            /**
             * <code>int32 status = 1;</code>
             * @param value The status to set.
             * @return This builder for chaining.
             */
            public Builder setStatus(int value) {
                copyOnWrite();
                instance.setStatus(value);
                return this;
            }
            /**
             * <code>int32 status = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearStatus() {
                copyOnWrite();
                instance.clearStatus();
                return this;
            }

            /**
             * <pre>
             * 版本号
             * </pre>
             *
             * <code>string version = 2;</code>
             * @return The version.
             */
            @Override
            public String getVersion() {
                return instance.getVersion();
            }
            /**
             * <pre>
             * 版本号
             * </pre>
             *
             * <code>string version = 2;</code>
             * @return The bytes for version.
             */
            @Override
            public com.google.protobuf.ByteString
            getVersionBytes() {
                return instance.getVersionBytes();
            }
            /**
             * <pre>
             * 版本号
             * </pre>
             *
             * <code>string version = 2;</code>
             * @param value The version to set.
             * @return This builder for chaining.
             */
            public Builder setVersion(
                    String value) {
                copyOnWrite();
                instance.setVersion(value);
                return this;
            }
            /**
             * <pre>
             * 版本号
             * </pre>
             *
             * <code>string version = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearVersion() {
                copyOnWrite();
                instance.clearVersion();
                return this;
            }
            /**
             * <pre>
             * 版本号
             * </pre>
             *
             * <code>string version = 2;</code>
             * @param value The bytes for version to set.
             * @return This builder for chaining.
             */
            public Builder setVersionBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setVersionBytes(value);
                return this;
            }

            /**
             * <pre>
             * UI版本号
             * </pre>
             *
             * <code>string ui_version = 3;</code>
             * @return The uiVersion.
             */
            @Override
            public String getUiVersion() {
                return instance.getUiVersion();
            }
            /**
             * <pre>
             * UI版本号
             * </pre>
             *
             * <code>string ui_version = 3;</code>
             * @return The bytes for uiVersion.
             */
            @Override
            public com.google.protobuf.ByteString
            getUiVersionBytes() {
                return instance.getUiVersionBytes();
            }
            /**
             * <pre>
             * UI版本号
             * </pre>
             *
             * <code>string ui_version = 3;</code>
             * @param value The uiVersion to set.
             * @return This builder for chaining.
             */
            public Builder setUiVersion(
                    String value) {
                copyOnWrite();
                instance.setUiVersion(value);
                return this;
            }
            /**
             * <pre>
             * UI版本号
             * </pre>
             *
             * <code>string ui_version = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearUiVersion() {
                copyOnWrite();
                instance.clearUiVersion();
                return this;
            }
            /**
             * <pre>
             * UI版本号
             * </pre>
             *
             * <code>string ui_version = 3;</code>
             * @param value The bytes for uiVersion to set.
             * @return This builder for chaining.
             */
            public Builder setUiVersionBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setUiVersionBytes(value);
                return this;
            }

            /**
             * <pre>
             * 传输块大小
             * </pre>
             *
             * <code>int32 buffer_size = 4;</code>
             * @return The bufferSize.
             */
            @Override
            public int getBufferSize() {
                return instance.getBufferSize();
            }
            /**
             * <pre>
             * 传输块大小
             * </pre>
             *
             * <code>int32 buffer_size = 4;</code>
             * @param value The bufferSize to set.
             * @return This builder for chaining.
             */
            public Builder setBufferSize(int value) {
                copyOnWrite();
                instance.setBufferSize(value);
                return this;
            }
            /**
             * <pre>
             * 传输块大小
             * </pre>
             *
             * <code>int32 buffer_size = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearBufferSize() {
                copyOnWrite();
                instance.clearBufferSize();
                return this;
            }

            /**
             * <pre>
             * 屏幕宽度
             * </pre>
             *
             * <code>int32 lcd_width = 5;</code>
             * @return The lcdWidth.
             */
            @Override
            public int getLcdWidth() {
                return instance.getLcdWidth();
            }
            /**
             * <pre>
             * 屏幕宽度
             * </pre>
             *
             * <code>int32 lcd_width = 5;</code>
             * @param value The lcdWidth to set.
             * @return This builder for chaining.
             */
            public Builder setLcdWidth(int value) {
                copyOnWrite();
                instance.setLcdWidth(value);
                return this;
            }
            /**
             * <pre>
             * 屏幕宽度
             * </pre>
             *
             * <code>int32 lcd_width = 5;</code>
             * @return This builder for chaining.
             */
            public Builder clearLcdWidth() {
                copyOnWrite();
                instance.clearLcdWidth();
                return this;
            }

            /**
             * <pre>
             * 屏幕高度
             * </pre>
             *
             * <code>int32 lcd_height = 6;</code>
             * @return The lcdHeight.
             */
            @Override
            public int getLcdHeight() {
                return instance.getLcdHeight();
            }
            /**
             * <pre>
             * 屏幕高度
             * </pre>
             *
             * <code>int32 lcd_height = 6;</code>
             * @param value The lcdHeight to set.
             * @return This builder for chaining.
             */
            public Builder setLcdHeight(int value) {
                copyOnWrite();
                instance.setLcdHeight(value);
                return this;
            }
            /**
             * <pre>
             * 屏幕高度
             * </pre>
             *
             * <code>int32 lcd_height = 6;</code>
             * @return This builder for chaining.
             */
            public Builder clearLcdHeight() {
                copyOnWrite();
                instance.clearLcdHeight();
                return this;
            }

            /**
             * <code>int32 screen_type = 7;</code>
             * @return The screenType.
             */
            @Override
            public int getScreenType() {
                return instance.getScreenType();
            }
            /**
             * <code>int32 screen_type = 7;</code>
             * @param value The screenType to set.
             * @return This builder for chaining.
             */
            public Builder setScreenType(int value) {
                copyOnWrite();
                instance.setScreenType(value);
                return this;
            }
            /**
             * <code>int32 screen_type = 7;</code>
             * @return This builder for chaining.
             */
            public Builder clearScreenType() {
                copyOnWrite();
                instance.clearScreenType();
                return this;
            }

            /**
             * <pre>
             *型号
             * </pre>
             *
             * <code>string model = 8;</code>
             * @return The model.
             */
            @Override
            public String getModel() {
                return instance.getModel();
            }
            /**
             * <pre>
             *型号
             * </pre>
             *
             * <code>string model = 8;</code>
             * @return The bytes for model.
             */
            @Override
            public com.google.protobuf.ByteString
            getModelBytes() {
                return instance.getModelBytes();
            }
            /**
             * <pre>
             *型号
             * </pre>
             *
             * <code>string model = 8;</code>
             * @param value The model to set.
             * @return This builder for chaining.
             */
            public Builder setModel(
                    String value) {
                copyOnWrite();
                instance.setModel(value);
                return this;
            }
            /**
             * <pre>
             *型号
             * </pre>
             *
             * <code>string model = 8;</code>
             * @return This builder for chaining.
             */
            public Builder clearModel() {
                copyOnWrite();
                instance.clearModel();
                return this;
            }
            /**
             * <pre>
             *型号
             * </pre>
             *
             * <code>string model = 8;</code>
             * @param value The bytes for model to set.
             * @return This builder for chaining.
             */
            public Builder setModelBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setModelBytes(value);
                return this;
            }

            /**
             * <pre>
             * 强制更新
             * </pre>
             *
             * <code>bool ui_force_update = 9;</code>
             * @return The uiForceUpdate.
             */
            @Override
            public boolean getUiForceUpdate() {
                return instance.getUiForceUpdate();
            }
            /**
             * <pre>
             * 强制更新
             * </pre>
             *
             * <code>bool ui_force_update = 9;</code>
             * @param value The uiForceUpdate to set.
             * @return This builder for chaining.
             */
            public Builder setUiForceUpdate(boolean value) {
                copyOnWrite();
                instance.setUiForceUpdate(value);
                return this;
            }
            /**
             * <pre>
             * 强制更新
             * </pre>
             *
             * <code>bool ui_force_update = 9;</code>
             * @return This builder for chaining.
             */
            public Builder clearUiForceUpdate() {
                copyOnWrite();
                instance.clearUiForceUpdate();
                return this;
            }

            /**
             * <pre>
             * UI 差分升级
             * </pre>
             *
             * <code>bool ui_support_differential_upgrade = 10;</code>
             * @return The uiSupportDifferentialUpgrade.
             */
            @Override
            public boolean getUiSupportDifferentialUpgrade() {
                return instance.getUiSupportDifferentialUpgrade();
            }
            /**
             * <pre>
             * UI 差分升级
             * </pre>
             *
             * <code>bool ui_support_differential_upgrade = 10;</code>
             * @param value The uiSupportDifferentialUpgrade to set.
             * @return This builder for chaining.
             */
            public Builder setUiSupportDifferentialUpgrade(boolean value) {
                copyOnWrite();
                instance.setUiSupportDifferentialUpgrade(value);
                return this;
            }
            /**
             * <pre>
             * UI 差分升级
             * </pre>
             *
             * <code>bool ui_support_differential_upgrade = 10;</code>
             * @return This builder for chaining.
             */
            public Builder clearUiSupportDifferentialUpgrade() {
                copyOnWrite();
                instance.clearUiSupportDifferentialUpgrade();
                return this;
            }

            /**
             * <code>bool support_sugar = 11;</code>
             * @return The supportSugar.
             */
            @Override
            public boolean getSupportSugar() {
                return instance.getSupportSugar();
            }
            /**
             * <code>bool support_sugar = 11;</code>
             * @param value The supportSugar to set.
             * @return This builder for chaining.
             */
            public Builder setSupportSugar(boolean value) {
                copyOnWrite();
                instance.setSupportSugar(value);
                return this;
            }
            /**
             * <code>bool support_sugar = 11;</code>
             * @return This builder for chaining.
             */
            public Builder clearSupportSugar() {
                copyOnWrite();
                instance.clearSupportSugar();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:Version)
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Version();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "status_",
                            "version_",
                            "uiVersion_",
                            "bufferSize_",
                            "lcdWidth_",
                            "lcdHeight_",
                            "screenType_",
                            "model_",
                            "uiForceUpdate_",
                            "uiSupportDifferentialUpgrade_",
                            "supportSugar_",
                    };
                    String info =
                            "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0000\u0000\u0001\u0004\u0002" +
                                    "\u0208\u0003\u0208\u0004\u0004\u0005\u0004\u0006\u0004\u0007\u0004\b\u0208\t" +
                                    "\u0007\n\u0007\u000b\u0007";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<Version> parser = PARSER;
                    if (parser == null) {
                        synchronized (Version.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<Version>(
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


        // @@protoc_insertion_point(class_scope:Version)
        private static final Version DEFAULT_INSTANCE;
        static {
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = new Version();
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    Version.class, DEFAULT_INSTANCE);
        }

        public static Version getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<Version> PARSER;

        public static com.google.protobuf.Parser<Version> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface VersionOrBuilder extends
            // @@protoc_insertion_point(interface_extends:Version)
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>int32 status = 1;</code>
         * @return The status.
         */
        int getStatus();

        /**
         * <pre>
         * 版本号
         * </pre>
         *
         * <code>string version = 2;</code>
         * @return The version.
         */
        String getVersion();
        /**
         * <pre>
         * 版本号
         * </pre>
         *
         * <code>string version = 2;</code>
         * @return The bytes for version.
         */
        com.google.protobuf.ByteString
        getVersionBytes();

        /**
         * <pre>
         * UI版本号
         * </pre>
         *
         * <code>string ui_version = 3;</code>
         * @return The uiVersion.
         */
        String getUiVersion();
        /**
         * <pre>
         * UI版本号
         * </pre>
         *
         * <code>string ui_version = 3;</code>
         * @return The bytes for uiVersion.
         */
        com.google.protobuf.ByteString
        getUiVersionBytes();

        /**
         * <pre>
         * 传输块大小
         * </pre>
         *
         * <code>int32 buffer_size = 4;</code>
         * @return The bufferSize.
         */
        int getBufferSize();

        /**
         * <pre>
         * 屏幕宽度
         * </pre>
         *
         * <code>int32 lcd_width = 5;</code>
         * @return The lcdWidth.
         */
        int getLcdWidth();

        /**
         * <pre>
         * 屏幕高度
         * </pre>
         *
         * <code>int32 lcd_height = 6;</code>
         * @return The lcdHeight.
         */
        int getLcdHeight();

        /**
         * <code>int32 screen_type = 7;</code>
         * @return The screenType.
         */
        int getScreenType();

        /**
         * <pre>
         *型号
         * </pre>
         *
         * <code>string model = 8;</code>
         * @return The model.
         */
        String getModel();
        /**
         * <pre>
         *型号
         * </pre>
         *
         * <code>string model = 8;</code>
         * @return The bytes for model.
         */
        com.google.protobuf.ByteString
        getModelBytes();

        /**
         * <pre>
         * 强制更新
         * </pre>
         *
         * <code>bool ui_force_update = 9;</code>
         * @return The uiForceUpdate.
         */
        boolean getUiForceUpdate();

        /**
         * <pre>
         * UI 差分升级
         * </pre>
         *
         * <code>bool ui_support_differential_upgrade = 10;</code>
         * @return The uiSupportDifferentialUpgrade.
         */
        boolean getUiSupportDifferentialUpgrade();

        /**
         * <code>bool support_sugar = 11;</code>
         * @return The supportSugar.
         */
        boolean getSupportSugar();
    }
    /**
     * Protobuf type {@code Power}
     */
    public static final class Power extends
            com.google.protobuf.GeneratedMessageLite<
                    Power, Power.Builder> implements
            // @@protoc_insertion_point(message_implements:Power)
            PowerOrBuilder {
        private Power() {
        }
        public static final int STATUS_FIELD_NUMBER = 1;
        private int status_;
        /**
         * <code>int32 status = 1;</code>
         * @return The status.
         */
        @Override
        public int getStatus() {
            return status_;
        }
        /**
         * <code>int32 status = 1;</code>
         * @param value The status to set.
         */
        private void setStatus(int value) {

            status_ = value;
        }
        /**
         * <code>int32 status = 1;</code>
         */
        private void clearStatus() {

            status_ = 0;
        }

        public static final int POWER_FIELD_NUMBER = 2;
        private int power_;
        /**
         * <pre>
         * 电量
         * </pre>
         *
         * <code>int32 power = 2;</code>
         * @return The power.
         */
        @Override
        public int getPower() {
            return power_;
        }
        /**
         * <pre>
         * 电量
         * </pre>
         *
         * <code>int32 power = 2;</code>
         * @param value The power to set.
         */
        private void setPower(int value) {

            power_ = value;
        }
        /**
         * <pre>
         * 电量
         * </pre>
         *
         * <code>int32 power = 2;</code>
         */
        private void clearPower() {

            power_ = 0;
        }

        public static final int IS_CHARGE_FIELD_NUMBER = 3;
        private boolean isCharge_;
        /**
         * <pre>
         * 是否充电状态：false 正常使用状态，true 充电状态
         * </pre>
         *
         * <code>bool is_charge = 3;</code>
         * @return The isCharge.
         */
        @Override
        public boolean getIsCharge() {
            return isCharge_;
        }
        /**
         * <pre>
         * 是否充电状态：false 正常使用状态，true 充电状态
         * </pre>
         *
         * <code>bool is_charge = 3;</code>
         * @param value The isCharge to set.
         */
        private void setIsCharge(boolean value) {

            isCharge_ = value;
        }
        /**
         * <pre>
         * 是否充电状态：false 正常使用状态，true 充电状态
         * </pre>
         *
         * <code>bool is_charge = 3;</code>
         */
        private void clearIsCharge() {

            isCharge_ = false;
        }

        public static Power parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Power parseFrom(
                ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Power parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Power parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Power parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Power parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Power parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static Power parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Power parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Power parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Power parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static Power parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(Power prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code Power}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        Power, Builder> implements
                // @@protoc_insertion_point(builder_implements:Power)
                PowerOrBuilder {
            // Construct using Notify.Power.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>int32 status = 1;</code>
             * @return The status.
             */
            @Override
            public int getStatus() {
                return instance.getStatus();
            }
            /**
             * <code>int32 status = 1;</code>
             * @param value The status to set.
             * @return This builder for chaining.
             */
            public Builder setStatus(int value) {
                copyOnWrite();
                instance.setStatus(value);
                return this;
            }
            /**
             * <code>int32 status = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearStatus() {
                copyOnWrite();
                instance.clearStatus();
                return this;
            }

            /**
             * <pre>
             * 电量
             * </pre>
             *
             * <code>int32 power = 2;</code>
             * @return The power.
             */
            @Override
            public int getPower() {
                return instance.getPower();
            }
            /**
             * <pre>
             * 电量
             * </pre>
             *
             * <code>int32 power = 2;</code>
             * @param value The power to set.
             * @return This builder for chaining.
             */
            public Builder setPower(int value) {
                copyOnWrite();
                instance.setPower(value);
                return this;
            }
            /**
             * <pre>
             * 电量
             * </pre>
             *
             * <code>int32 power = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearPower() {
                copyOnWrite();
                instance.clearPower();
                return this;
            }

            /**
             * <pre>
             * 是否充电状态：false 正常使用状态，true 充电状态
             * </pre>
             *
             * <code>bool is_charge = 3;</code>
             * @return The isCharge.
             */
            @Override
            public boolean getIsCharge() {
                return instance.getIsCharge();
            }
            /**
             * <pre>
             * 是否充电状态：false 正常使用状态，true 充电状态
             * </pre>
             *
             * <code>bool is_charge = 3;</code>
             * @param value The isCharge to set.
             * @return This builder for chaining.
             */
            public Builder setIsCharge(boolean value) {
                copyOnWrite();
                instance.setIsCharge(value);
                return this;
            }
            /**
             * <pre>
             * 是否充电状态：false 正常使用状态，true 充电状态
             * </pre>
             *
             * <code>bool is_charge = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearIsCharge() {
                copyOnWrite();
                instance.clearIsCharge();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:Power)
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Power();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "status_",
                            "power_",
                            "isCharge_",
                    };
                    String info =
                            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002" +
                                    "\u0004\u0003\u0007";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<Power> parser = PARSER;
                    if (parser == null) {
                        synchronized (Power.class) {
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
            }
            throw new UnsupportedOperationException();
        }


        // @@protoc_insertion_point(class_scope:Power)
        private static final Power DEFAULT_INSTANCE;
        static {
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = new Power();
            GeneratedMessageLite.registerDefaultInstance(
                    Power.class, DEFAULT_INSTANCE);
        }

        public static Power getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<Power> PARSER;

        public static com.google.protobuf.Parser<Power> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface PowerOrBuilder extends
            // @@protoc_insertion_point(interface_extends:Power)
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>int32 status = 1;</code>
         * @return The status.
         */
        int getStatus();

        /**
         * <pre>
         * 电量
         * </pre>
         *
         * <code>int32 power = 2;</code>
         * @return The power.
         */
        int getPower();

        /**
         * <pre>
         * 是否充电状态：false 正常使用状态，true 充电状态
         * </pre>
         *
         * <code>bool is_charge = 3;</code>
         * @return The isCharge.
         */
        boolean getIsCharge();
    }
    /**
     * Protobuf type {@code PhoneControl}
     */
    public static final class PhoneControl extends
            com.google.protobuf.GeneratedMessageLite<
                    PhoneControl, PhoneControl.Builder> implements
            // @@protoc_insertion_point(message_implements:PhoneControl)
            PhoneControlOrBuilder {
        private PhoneControl() {
            value_ = "";
        }
        /**
         * Protobuf enum {@code PhoneControl.CallControlType}
         */
        public enum CallControlType
                implements com.google.protobuf.Internal.EnumLite {
            /**
             * <code>Unknown = 0;</code>
             */
            Unknown(0),
            /**
             * <pre>
             * 挂断
             * </pre>
             *
             * <code>HangUp = 1;</code>
             */
            HangUp(1),
            /**
             * <pre>
             * 接听
             * </pre>
             *
             * <code>Answer = 2;</code>
             */
            Answer(2),
            /**
             * <pre>
             * 来电
             * </pre>
             *
             * <code>Incoming = 3;</code>
             */
            Incoming(3),
            /**
             * <pre>
             * 退出(页面)
             * </pre>
             *
             * <code>Exit = 4;</code>
             */
            Exit(4),
            UNRECOGNIZED(-1);

            /**
             * <code>Unknown = 0;</code>
             */
            public static final int Unknown_VALUE = 0;
            /**
             * <pre>
             * 挂断
             * </pre>
             *
             * <code>HangUp = 1;</code>
             */
            public static final int HangUp_VALUE = 1;
            /**
             * <pre>
             * 接听
             * </pre>
             *
             * <code>Answer = 2;</code>
             */
            public static final int Answer_VALUE = 2;
            /**
             * <pre>
             * 来电
             * </pre>
             *
             * <code>Incoming = 3;</code>
             */
            public static final int Incoming_VALUE = 3;
            /**
             * <pre>
             * 退出(页面)
             * </pre>
             *
             * <code>Exit = 4;</code>
             */
            public static final int Exit_VALUE = 4;


            @Override
            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return value;
            }

            /**
             * @param value The number of the enum to look for.
             * @return The enum associated with the given number.
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static CallControlType valueOf(int value) {
                return forNumber(value);
            }

            public static CallControlType forNumber(int value) {
                switch (value) {
                    case 0: return Unknown;
                    case 1: return HangUp;
                    case 2: return Answer;
                    case 3: return Incoming;
                    case 4: return Exit;
                    default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<CallControlType>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static final com.google.protobuf.Internal.EnumLiteMap<
                    CallControlType> internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<CallControlType>() {
                        @Override
                        public CallControlType findValueByNumber(int number) {
                            return CallControlType.forNumber(number);
                        }
                    };

            public static com.google.protobuf.Internal.EnumVerifier
            internalGetVerifier() {
                return CallControlTypeVerifier.INSTANCE;
            }

            private static final class CallControlTypeVerifier implements
                    com.google.protobuf.Internal.EnumVerifier {
                static final com.google.protobuf.Internal.EnumVerifier
                        INSTANCE = new CallControlTypeVerifier();
                @Override
                public boolean isInRange(int number) {
                    return CallControlType.forNumber(number) != null;
                }
            };

            private final int value;

            private CallControlType(int value) {
                this.value = value;
            }

            // @@protoc_insertion_point(enum_scope:PhoneControl.CallControlType)
        }

        public static final int STATUS_FIELD_NUMBER = 1;
        private int status_;
        /**
         * <code>int32 status = 1;</code>
         * @return The status.
         */
        @Override
        public int getStatus() {
            return status_;
        }
        /**
         * <code>int32 status = 1;</code>
         * @param value The status to set.
         */
        private void setStatus(int value) {

            status_ = value;
        }
        /**
         * <code>int32 status = 1;</code>
         */
        private void clearStatus() {

            status_ = 0;
        }

        public static final int TYPE_FIELD_NUMBER = 2;
        private int type_;
        /**
         * <code>.PhoneControl.CallControlType type = 2;</code>
         * @return The enum numeric value on the wire for type.
         */
        @Override
        public int getTypeValue() {
            return type_;
        }
        /**
         * <code>.PhoneControl.CallControlType type = 2;</code>
         * @return The type.
         */
        @Override
        public CallControlType getType() {
            CallControlType result = CallControlType.forNumber(type_);
            return result == null ? CallControlType.UNRECOGNIZED : result;
        }
        /**
         * <code>.PhoneControl.CallControlType type = 2;</code>
         * @param value The enum numeric value on the wire for type to set.
         */
        private void setTypeValue(int value) {
            type_ = value;
        }
        /**
         * <code>.PhoneControl.CallControlType type = 2;</code>
         * @param value The type to set.
         */
        private void setType(CallControlType value) {
            type_ = value.getNumber();

        }
        /**
         * <code>.PhoneControl.CallControlType type = 2;</code>
         */
        private void clearType() {

            type_ = 0;
        }

        public static final int VALUE_FIELD_NUMBER = 3;
        private String value_;
        /**
         * <code>string value = 3;</code>
         * @return The value.
         */
        @Override
        public String getValue() {
            return value_;
        }
        /**
         * <code>string value = 3;</code>
         * @return The bytes for value.
         */
        @Override
        public com.google.protobuf.ByteString
        getValueBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(value_);
        }
        /**
         * <code>string value = 3;</code>
         * @param value The value to set.
         */
        private void setValue(
                String value) {
            value.getClass();

            this.value_ = value;
        }
        /**
         * <code>string value = 3;</code>
         */
        private void clearValue() {

            value_ = getDefaultInstance().getValue();
        }
        /**
         * <code>string value = 3;</code>
         * @param value The bytes for value to set.
         */
        private void setValueBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            this.value_ = value.toStringUtf8();
        }

        public static PhoneControl parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PhoneControl parseFrom(
                ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PhoneControl parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PhoneControl parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PhoneControl parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PhoneControl parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PhoneControl parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PhoneControl parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PhoneControl parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PhoneControl parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PhoneControl parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PhoneControl parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(PhoneControl prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code PhoneControl}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        PhoneControl, Builder> implements
                // @@protoc_insertion_point(builder_implements:PhoneControl)
                PhoneControlOrBuilder {
            // Construct using Notify.PhoneControl.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>int32 status = 1;</code>
             * @return The status.
             */
            @Override
            public int getStatus() {
                return instance.getStatus();
            }
            /**
             * <code>int32 status = 1;</code>
             * @param value The status to set.
             * @return This builder for chaining.
             */
            public Builder setStatus(int value) {
                copyOnWrite();
                instance.setStatus(value);
                return this;
            }
            /**
             * <code>int32 status = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearStatus() {
                copyOnWrite();
                instance.clearStatus();
                return this;
            }

            /**
             * <code>.PhoneControl.CallControlType type = 2;</code>
             * @return The enum numeric value on the wire for type.
             */
            @Override
            public int getTypeValue() {
                return instance.getTypeValue();
            }
            /**
             * <code>.PhoneControl.CallControlType type = 2;</code>
             * @param value The enum numeric value on the wire for type to set.
             * @return This builder for chaining.
             */
            public Builder setTypeValue(int value) {
                copyOnWrite();
                instance.setTypeValue(value);
                return this;
            }
            /**
             * <code>.PhoneControl.CallControlType type = 2;</code>
             * @return The type.
             */
            @Override
            public CallControlType getType() {
                return instance.getType();
            }
            /**
             * <code>.PhoneControl.CallControlType type = 2;</code>
             * @param value The type to set.
             * @return This builder for chaining.
             */
            public Builder setType(CallControlType value) {
                copyOnWrite();
                instance.setType(value);
                return this;
            }
            /**
             * <code>.PhoneControl.CallControlType type = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearType() {
                copyOnWrite();
                instance.clearType();
                return this;
            }

            /**
             * <code>string value = 3;</code>
             * @return The value.
             */
            @Override
            public String getValue() {
                return instance.getValue();
            }
            /**
             * <code>string value = 3;</code>
             * @return The bytes for value.
             */
            @Override
            public com.google.protobuf.ByteString
            getValueBytes() {
                return instance.getValueBytes();
            }
            /**
             * <code>string value = 3;</code>
             * @param value The value to set.
             * @return This builder for chaining.
             */
            public Builder setValue(
                    String value) {
                copyOnWrite();
                instance.setValue(value);
                return this;
            }
            /**
             * <code>string value = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearValue() {
                copyOnWrite();
                instance.clearValue();
                return this;
            }
            /**
             * <code>string value = 3;</code>
             * @param value The bytes for value to set.
             * @return This builder for chaining.
             */
            public Builder setValueBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setValueBytes(value);
                return this;
            }

            // @@protoc_insertion_point(builder_scope:PhoneControl)
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new PhoneControl();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "status_",
                            "type_",
                            "value_",
                    };
                    String info =
                            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002" +
                                    "\f\u0003\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<PhoneControl> parser = PARSER;
                    if (parser == null) {
                        synchronized (PhoneControl.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<PhoneControl>(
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


        // @@protoc_insertion_point(class_scope:PhoneControl)
        private static final PhoneControl DEFAULT_INSTANCE;
        static {
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = new PhoneControl();
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    PhoneControl.class, DEFAULT_INSTANCE);
        }

        public static PhoneControl getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<PhoneControl> PARSER;

        public static com.google.protobuf.Parser<PhoneControl> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface PhoneControlOrBuilder extends
            // @@protoc_insertion_point(interface_extends:PhoneControl)
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>int32 status = 1;</code>
         * @return The status.
         */
        int getStatus();

        /**
         * <code>.PhoneControl.CallControlType type = 2;</code>
         * @return The enum numeric value on the wire for type.
         */
        int getTypeValue();
        /**
         * <code>.PhoneControl.CallControlType type = 2;</code>
         * @return The type.
         */
        PhoneControl.CallControlType getType();

        /**
         * <code>string value = 3;</code>
         * @return The value.
         */
        String getValue();
        /**
         * <code>string value = 3;</code>
         * @return The bytes for value.
         */
        com.google.protobuf.ByteString
        getValueBytes();
    }

    /**
     * Protobuf type {@code CameraControl}
     */
    public static final class CameraControl extends
            com.google.protobuf.GeneratedMessageLite<
                    CameraControl, CameraControl.Builder> implements
            // @@protoc_insertion_point(message_implements:CameraControl)
            CameraControlOrBuilder {
        private CameraControl() {
        }
        /**
         * Protobuf enum {@code CameraControl.CameraControlType}
         */
        public enum CameraControlType
                implements com.google.protobuf.Internal.EnumLite {
            /**
             * <code>Unknown = 0;</code>
             */
            Unknown(0),
            /**
             * <pre>
             * 进入拍照
             * </pre>
             *
             * <code>CameraIn = 1;</code>
             */
            CameraIn(1),
            /**
             * <pre>
             * 退出拍照
             * </pre>
             *
             * <code>CameraExit = 2;</code>
             */
            CameraExit(2),
            /**
             * <pre>
             * 拍照
             * </pre>
             *
             * <code>TakePhoto = 3;</code>
             */
            TakePhoto(3),
            UNRECOGNIZED(-1);

            /**
             * <code>Unknown = 0;</code>
             */
            public static final int Unknown_VALUE = 0;
            /**
             * <pre>
             * 进入拍照
             * </pre>
             *
             * <code>CameraIn = 1;</code>
             */
            public static final int CameraIn_VALUE = 1;
            /**
             * <pre>
             * 退出拍照
             * </pre>
             *
             * <code>CameraExit = 2;</code>
             */
            public static final int CameraExit_VALUE = 2;
            /**
             * <pre>
             * 拍照
             * </pre>
             *
             * <code>TakePhoto = 3;</code>
             */
            public static final int TakePhoto_VALUE = 3;


            @Override
            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return value;
            }

            /**
             * @param value The number of the enum to look for.
             * @return The enum associated with the given number.
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static CameraControlType valueOf(int value) {
                return forNumber(value);
            }

            public static CameraControlType forNumber(int value) {
                switch (value) {
                    case 0: return Unknown;
                    case 1: return CameraIn;
                    case 2: return CameraExit;
                    case 3: return TakePhoto;
                    default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<CameraControlType>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static final com.google.protobuf.Internal.EnumLiteMap<
                    CameraControlType> internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<CameraControlType>() {
                        @Override
                        public CameraControlType findValueByNumber(int number) {
                            return CameraControlType.forNumber(number);
                        }
                    };

            public static com.google.protobuf.Internal.EnumVerifier
            internalGetVerifier() {
                return CameraControlTypeVerifier.INSTANCE;
            }

            private static final class CameraControlTypeVerifier implements
                    com.google.protobuf.Internal.EnumVerifier {
                static final com.google.protobuf.Internal.EnumVerifier
                        INSTANCE = new CameraControlTypeVerifier();
                @Override
                public boolean isInRange(int number) {
                    return CameraControlType.forNumber(number) != null;
                }
            };

            private final int value;

            private CameraControlType(int value) {
                this.value = value;
            }

            // @@protoc_insertion_point(enum_scope:CameraControl.CameraControlType)
        }

        public static final int STATUS_FIELD_NUMBER = 1;
        private int status_;
        /**
         * <code>int32 status = 1;</code>
         * @return The status.
         */
        @Override
        public int getStatus() {
            return status_;
        }
        /**
         * <code>int32 status = 1;</code>
         * @param value The status to set.
         */
        private void setStatus(int value) {

            status_ = value;
        }
        /**
         * <code>int32 status = 1;</code>
         */
        private void clearStatus() {

            status_ = 0;
        }

        public static final int TYPE_FIELD_NUMBER = 2;
        private int type_;
        /**
         * <code>.CameraControl.CameraControlType type = 2;</code>
         * @return The enum numeric value on the wire for type.
         */
        @Override
        public int getTypeValue() {
            return type_;
        }
        /**
         * <code>.CameraControl.CameraControlType type = 2;</code>
         * @return The type.
         */
        @Override
        public CameraControlType getType() {
            CameraControlType result = CameraControlType.forNumber(type_);
            return result == null ? CameraControlType.UNRECOGNIZED : result;
        }
        /**
         * <code>.CameraControl.CameraControlType type = 2;</code>
         * @param value The enum numeric value on the wire for type to set.
         */
        private void setTypeValue(int value) {
            type_ = value;
        }
        /**
         * <code>.CameraControl.CameraControlType type = 2;</code>
         * @param value The type to set.
         */
        private void setType(CameraControlType value) {
            type_ = value.getNumber();

        }
        /**
         * <code>.CameraControl.CameraControlType type = 2;</code>
         */
        private void clearType() {

            type_ = 0;
        }

        public static CameraControl parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static CameraControl parseFrom(
                ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CameraControl parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static CameraControl parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CameraControl parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static CameraControl parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CameraControl parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static CameraControl parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static CameraControl parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static CameraControl parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static CameraControl parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static CameraControl parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(CameraControl prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code CameraControl}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        CameraControl, Builder> implements
                // @@protoc_insertion_point(builder_implements:CameraControl)
                CameraControlOrBuilder {
            // Construct using Notify.CameraControl.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>int32 status = 1;</code>
             * @return The status.
             */
            @Override
            public int getStatus() {
                return instance.getStatus();
            }
            /**
             * <code>int32 status = 1;</code>
             * @param value The status to set.
             * @return This builder for chaining.
             */
            public Builder setStatus(int value) {
                copyOnWrite();
                instance.setStatus(value);
                return this;
            }
            /**
             * <code>int32 status = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearStatus() {
                copyOnWrite();
                instance.clearStatus();
                return this;
            }

            /**
             * <code>.CameraControl.CameraControlType type = 2;</code>
             * @return The enum numeric value on the wire for type.
             */
            @Override
            public int getTypeValue() {
                return instance.getTypeValue();
            }
            /**
             * <code>.CameraControl.CameraControlType type = 2;</code>
             * @param value The enum numeric value on the wire for type to set.
             * @return This builder for chaining.
             */
            public Builder setTypeValue(int value) {
                copyOnWrite();
                instance.setTypeValue(value);
                return this;
            }
            /**
             * <code>.CameraControl.CameraControlType type = 2;</code>
             * @return The type.
             */
            @Override
            public CameraControlType getType() {
                return instance.getType();
            }
            /**
             * <code>.CameraControl.CameraControlType type = 2;</code>
             * @param value The type to set.
             * @return This builder for chaining.
             */
            public Builder setType(CameraControlType value) {
                copyOnWrite();
                instance.setType(value);
                return this;
            }
            /**
             * <code>.CameraControl.CameraControlType type = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearType() {
                copyOnWrite();
                instance.clearType();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:CameraControl)
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new CameraControl();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "status_",
                            "type_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002" +
                                    "\f";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<CameraControl> parser = PARSER;
                    if (parser == null) {
                        synchronized (CameraControl.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<CameraControl>(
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


        // @@protoc_insertion_point(class_scope:CameraControl)
        private static final CameraControl DEFAULT_INSTANCE;
        static {
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = new CameraControl();
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    CameraControl.class, DEFAULT_INSTANCE);
        }

        public static CameraControl getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<CameraControl> PARSER;

        public static com.google.protobuf.Parser<CameraControl> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface CameraControlOrBuilder extends
            // @@protoc_insertion_point(interface_extends:CameraControl)
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>int32 status = 1;</code>
         * @return The status.
         */
        int getStatus();

        /**
         * <code>.CameraControl.CameraControlType type = 2;</code>
         * @return The enum numeric value on the wire for type.
         */
        int getTypeValue();
        /**
         * <code>.CameraControl.CameraControlType type = 2;</code>
         * @return The type.
         */
        CameraControl.CameraControlType getType();
    }
    /**
     * Protobuf type {@code Find}
     */
    public static final class Find extends
            com.google.protobuf.GeneratedMessageLite<
                    Find, Find.Builder> implements
            // @@protoc_insertion_point(message_implements:Find)
            FindOrBuilder {
        private Find() {
        }
        public static final int IS_FIND_FIELD_NUMBER = 1;
        private boolean isFind_;
        /**
         * <code>bool is_find = 1;</code>
         * @return The isFind.
         */
        @Override
        public boolean getIsFind() {
            return isFind_;
        }
        /**
         * <code>bool is_find = 1;</code>
         * @param value The isFind to set.
         */
        private void setIsFind(boolean value) {

            isFind_ = value;
        }
        /**
         * <code>bool is_find = 1;</code>
         */
        private void clearIsFind() {

            isFind_ = false;
        }

        public static Find parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Find parseFrom(
                ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Find parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Find parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Find parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Find parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Find parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static Find parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Find parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Find parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Find parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static Find parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(Find prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code Find}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        Find, Builder> implements
                // @@protoc_insertion_point(builder_implements:Find)
                FindOrBuilder {
            // Construct using Notify.Find.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>bool is_find = 1;</code>
             * @return The isFind.
             */
            @Override
            public boolean getIsFind() {
                return instance.getIsFind();
            }
            /**
             * <code>bool is_find = 1;</code>
             * @param value The isFind to set.
             * @return This builder for chaining.
             */
            public Builder setIsFind(boolean value) {
                copyOnWrite();
                instance.setIsFind(value);
                return this;
            }
            /**
             * <code>bool is_find = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearIsFind() {
                copyOnWrite();
                instance.clearIsFind();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:Find)
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Find();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "isFind_",
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<Find> parser = PARSER;
                    if (parser == null) {
                        synchronized (Find.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<Find>(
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

        // @@protoc_insertion_point(class_scope:Find)
        private static final Find DEFAULT_INSTANCE;
        static {
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = new Find();
            GeneratedMessageLite.registerDefaultInstance(
                    Find.class, DEFAULT_INSTANCE);
        }

        public static Find getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<Find> PARSER;

        public static com.google.protobuf.Parser<Find> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface FindOrBuilder extends
            // @@protoc_insertion_point(interface_extends:Find)
            com.google.protobuf.MessageLiteOrBuilder {
        /**
         * <code>bool is_find = 1;</code>
         * @return The isFind.
         */
        boolean getIsFind();
    }
    /**
     * Protobuf type {@code State}
     */
    public static final class State extends
            GeneratedMessageLite<
                    State, State.Builder> implements
            // @@protoc_insertion_point(message_implements:State)
            StateOrBuilder {
        private State() {
        }
        public static final int STATUS_FIELD_NUMBER = 1;
        private int status_;
        /**
         * <code>int32 status = 1;</code>
         * @return The status.
         */
        @Override
        public int getStatus() {
            return status_;
        }
        /**
         * <code>int32 status = 1;</code>
         * @param value The status to set.
         */
        private void setStatus(int value) {

            status_ = value;
        }
        /**
         * <code>int32 status = 1;</code>
         */
        private void clearStatus() {

            status_ = 0;
        }

        public static final int TIME_FORMAT_FIELD_NUMBER = 2;
        private int timeFormat_;
        /**
         * <pre>
         * 时间格式
         * </pre>
         *
         * <code>int32 time_format = 2;</code>
         * @return The timeFormat.
         */
        @Override
        public int getTimeFormat() {
            return timeFormat_;
        }
        /**
         * <pre>
         * 时间格式
         * </pre>
         *
         * <code>int32 time_format = 2;</code>
         * @param value The timeFormat to set.
         */
        private void setTimeFormat(int value) {

            timeFormat_ = value;
        }
        /**
         * <pre>
         * 时间格式
         * </pre>
         *
         * <code>int32 time_format = 2;</code>
         */
        private void clearTimeFormat() {

            timeFormat_ = 0;
        }

        public static final int UNIT_FORMAT_FIELD_NUMBER = 3;
        private int unitFormat_;
        /**
         * <pre>
         * 公英制
         * </pre>
         *
         * <code>int32 unit_format = 3;</code>
         * @return The unitFormat.
         */
        @Override
        public int getUnitFormat() {
            return unitFormat_;
        }
        /**
         * <pre>
         * 公英制
         * </pre>
         *
         * <code>int32 unit_format = 3;</code>
         * @param value The unitFormat to set.
         */
        private void setUnitFormat(int value) {

            unitFormat_ = value;
        }
        /**
         * <pre>
         * 公英制
         * </pre>
         *
         * <code>int32 unit_format = 3;</code>
         */
        private void clearUnitFormat() {

            unitFormat_ = 0;
        }

        public static final int TEMP_FORMAT_FIELD_NUMBER = 4;
        private int tempFormat_;
        /**
         * <pre>
         * 温度单位
         * </pre>
         *
         * <code>int32 temp_format = 4;</code>
         * @return The tempFormat.
         */
        @Override
        public int getTempFormat() {
            return tempFormat_;
        }
        /**
         * <pre>
         * 温度单位
         * </pre>
         *
         * <code>int32 temp_format = 4;</code>
         * @param value The tempFormat to set.
         */
        private void setTempFormat(int value) {

            tempFormat_ = value;
        }
        /**
         * <pre>
         * 温度单位
         * </pre>
         *
         * <code>int32 temp_format = 4;</code>
         */
        private void clearTempFormat() {

            tempFormat_ = 0;
        }

        public static final int LANGUAGE_FIELD_NUMBER = 5;
        private int language_;
        /**
         * <pre>
         * 语言
         * </pre>
         *
         * <code>int32 language = 5;</code>
         * @return The language.
         */
        @Override
        public int getLanguage() {
            return language_;
        }
        /**
         * <pre>
         * 语言
         * </pre>
         *
         * <code>int32 language = 5;</code>
         * @param value The language to set.
         */
        private void setLanguage(int value) {

            language_ = value;
        }
        /**
         * <pre>
         * 语言
         * </pre>
         *
         * <code>int32 language = 5;</code>
         */
        private void clearLanguage() {

            language_ = 0;
        }

        public static final int BACKLIGHTING_FIELD_NUMBER = 6;
        private int backlighting_;
        /**
         * <pre>
         * 背光时间
         * </pre>
         *
         * <code>int32 backlighting = 6;</code>
         * @return The backlighting.
         */
        @Override
        public int getBacklighting() {
            return backlighting_;
        }
        /**
         * <pre>
         * 背光时间
         * </pre>
         *
         * <code>int32 backlighting = 6;</code>
         * @param value The backlighting to set.
         */
        private void setBacklighting(int value) {

            backlighting_ = value;
        }
        /**
         * <pre>
         * 背光时间
         * </pre>
         *
         * <code>int32 backlighting = 6;</code>
         */
        private void clearBacklighting() {

            backlighting_ = 0;
        }

        public static final int SCREEN_FIELD_NUMBER = 7;
        private int screen_;
        /**
         * <pre>
         * 背光亮度
         * </pre>
         *
         * <code>int32 screen = 7;</code>
         * @return The screen.
         */
        @Override
        public int getScreen() {
            return screen_;
        }
        /**
         * <pre>
         * 背光亮度
         * </pre>
         *
         * <code>int32 screen = 7;</code>
         * @param value The screen to set.
         */
        private void setScreen(int value) {

            screen_ = value;
        }
        /**
         * <pre>
         * 背光亮度
         * </pre>
         *
         * <code>int32 screen = 7;</code>
         */
        private void clearScreen() {

            screen_ = 0;
        }

        public static final int WRIST_UP_FIELD_NUMBER = 8;
        private boolean wristUp_;
        /**
         * <pre>
         * 抬腕
         * </pre>
         *
         * <code>bool wrist_up = 8;</code>
         * @return The wristUp.
         */
        @Override
        public boolean getWristUp() {
            return wristUp_;
        }
        /**
         * <pre>
         * 抬腕
         * </pre>
         *
         * <code>bool wrist_up = 8;</code>
         * @param value The wristUp to set.
         */
        private void setWristUp(boolean value) {

            wristUp_ = value;
        }
        /**
         * <pre>
         * 抬腕
         * </pre>
         *
         * <code>bool wrist_up = 8;</code>
         */
        private void clearWristUp() {

            wristUp_ = false;
        }

        public static State parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static State parseFrom(
                ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static State parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static State parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static State parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static State parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static State parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static State parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static State parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static State parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static State parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static State parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(State prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code State}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        State, Builder> implements
                // @@protoc_insertion_point(builder_implements:State)
                StateOrBuilder {
            // Construct using Notify.State.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>int32 status = 1;</code>
             * @return The status.
             */
            @Override
            public int getStatus() {
                return instance.getStatus();
            }
            /**
             * <code>int32 status = 1;</code>
             * @param value The status to set.
             * @return This builder for chaining.
             */
            public Builder setStatus(int value) {
                copyOnWrite();
                instance.setStatus(value);
                return this;
            }
            /**
             * <code>int32 status = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearStatus() {
                copyOnWrite();
                instance.clearStatus();
                return this;
            }

            /**
             * <pre>
             * 时间格式
             * </pre>
             *
             * <code>int32 time_format = 2;</code>
             * @return The timeFormat.
             */
            @Override
            public int getTimeFormat() {
                return instance.getTimeFormat();
            }
            /**
             * <pre>
             * 时间格式
             * </pre>
             *
             * <code>int32 time_format = 2;</code>
             * @param value The timeFormat to set.
             * @return This builder for chaining.
             */
            public Builder setTimeFormat(int value) {
                copyOnWrite();
                instance.setTimeFormat(value);
                return this;
            }
            /**
             * <pre>
             * 时间格式
             * </pre>
             *
             * <code>int32 time_format = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearTimeFormat() {
                copyOnWrite();
                instance.clearTimeFormat();
                return this;
            }

            /**
             * <pre>
             * 公英制
             * </pre>
             *
             * <code>int32 unit_format = 3;</code>
             * @return The unitFormat.
             */
            @Override
            public int getUnitFormat() {
                return instance.getUnitFormat();
            }
            /**
             * <pre>
             * 公英制
             * </pre>
             *
             * <code>int32 unit_format = 3;</code>
             * @param value The unitFormat to set.
             * @return This builder for chaining.
             */
            public Builder setUnitFormat(int value) {
                copyOnWrite();
                instance.setUnitFormat(value);
                return this;
            }
            /**
             * <pre>
             * 公英制
             * </pre>
             *
             * <code>int32 unit_format = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearUnitFormat() {
                copyOnWrite();
                instance.clearUnitFormat();
                return this;
            }

            /**
             * <pre>
             * 温度单位
             * </pre>
             *
             * <code>int32 temp_format = 4;</code>
             * @return The tempFormat.
             */
            @Override
            public int getTempFormat() {
                return instance.getTempFormat();
            }
            /**
             * <pre>
             * 温度单位
             * </pre>
             *
             * <code>int32 temp_format = 4;</code>
             * @param value The tempFormat to set.
             * @return This builder for chaining.
             */
            public Builder setTempFormat(int value) {
                copyOnWrite();
                instance.setTempFormat(value);
                return this;
            }
            /**
             * <pre>
             * 温度单位
             * </pre>
             *
             * <code>int32 temp_format = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearTempFormat() {
                copyOnWrite();
                instance.clearTempFormat();
                return this;
            }

            /**
             * <pre>
             * 语言
             * </pre>
             *
             * <code>int32 language = 5;</code>
             * @return The language.
             */
            @Override
            public int getLanguage() {
                return instance.getLanguage();
            }
            /**
             * <pre>
             * 语言
             * </pre>
             *
             * <code>int32 language = 5;</code>
             * @param value The language to set.
             * @return This builder for chaining.
             */
            public Builder setLanguage(int value) {
                copyOnWrite();
                instance.setLanguage(value);
                return this;
            }
            /**
             * <pre>
             * 语言
             * </pre>
             *
             * <code>int32 language = 5;</code>
             * @return This builder for chaining.
             */
            public Builder clearLanguage() {
                copyOnWrite();
                instance.clearLanguage();
                return this;
            }

            /**
             * <pre>
             * 背光时间
             * </pre>
             *
             * <code>int32 backlighting = 6;</code>
             * @return The backlighting.
             */
            @Override
            public int getBacklighting() {
                return instance.getBacklighting();
            }
            /**
             * <pre>
             * 背光时间
             * </pre>
             *
             * <code>int32 backlighting = 6;</code>
             * @param value The backlighting to set.
             * @return This builder for chaining.
             */
            public Builder setBacklighting(int value) {
                copyOnWrite();
                instance.setBacklighting(value);
                return this;
            }
            /**
             * <pre>
             * 背光时间
             * </pre>
             *
             * <code>int32 backlighting = 6;</code>
             * @return This builder for chaining.
             */
            public Builder clearBacklighting() {
                copyOnWrite();
                instance.clearBacklighting();
                return this;
            }

            /**
             * <pre>
             * 背光亮度
             * </pre>
             *
             * <code>int32 screen = 7;</code>
             * @return The screen.
             */
            @Override
            public int getScreen() {
                return instance.getScreen();
            }
            /**
             * <pre>
             * 背光亮度
             * </pre>
             *
             * <code>int32 screen = 7;</code>
             * @param value The screen to set.
             * @return This builder for chaining.
             */
            public Builder setScreen(int value) {
                copyOnWrite();
                instance.setScreen(value);
                return this;
            }
            /**
             * <pre>
             * 背光亮度
             * </pre>
             *
             * <code>int32 screen = 7;</code>
             * @return This builder for chaining.
             */
            public Builder clearScreen() {
                copyOnWrite();
                instance.clearScreen();
                return this;
            }

            /**
             * <pre>
             * 抬腕
             * </pre>
             *
             * <code>bool wrist_up = 8;</code>
             * @return The wristUp.
             */
            @Override
            public boolean getWristUp() {
                return instance.getWristUp();
            }
            /**
             * <pre>
             * 抬腕
             * </pre>
             *
             * <code>bool wrist_up = 8;</code>
             * @param value The wristUp to set.
             * @return This builder for chaining.
             */
            public Builder setWristUp(boolean value) {
                copyOnWrite();
                instance.setWristUp(value);
                return this;
            }
            /**
             * <pre>
             * 抬腕
             * </pre>
             *
             * <code>bool wrist_up = 8;</code>
             * @return This builder for chaining.
             */
            public Builder clearWristUp() {
                copyOnWrite();
                instance.clearWristUp();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:State)
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new State();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "status_",
                            "timeFormat_",
                            "unitFormat_",
                            "tempFormat_",
                            "language_",
                            "backlighting_",
                            "screen_",
                            "wristUp_",
                    };
                    String info =
                            "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u0004\u0002" +
                                    "\u0004\u0003\u0004\u0004\u0004\u0005\u0004\u0006\u0004\u0007\u0004\b\u0007";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<State> parser = PARSER;
                    if (parser == null) {
                        synchronized (State.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<State>(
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


        // @@protoc_insertion_point(class_scope:State)
        private static final State DEFAULT_INSTANCE;
        static {
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = new State();
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    State.class, DEFAULT_INSTANCE);
        }

        public static State getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<State> PARSER;

        public static com.google.protobuf.Parser<State> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface StateOrBuilder extends
            // @@protoc_insertion_point(interface_extends:State)
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>int32 status = 1;</code>
         * @return The status.
         */
        int getStatus();

        /**
         * <pre>
         * 时间格式
         * </pre>
         *
         * <code>int32 time_format = 2;</code>
         * @return The timeFormat.
         */
        int getTimeFormat();

        /**
         * <pre>
         * 公英制
         * </pre>
         *
         * <code>int32 unit_format = 3;</code>
         * @return The unitFormat.
         */
        int getUnitFormat();

        /**
         * <pre>
         * 温度单位
         * </pre>
         *
         * <code>int32 temp_format = 4;</code>
         * @return The tempFormat.
         */
        int getTempFormat();

        /**
         * <pre>
         * 语言
         * </pre>
         *
         * <code>int32 language = 5;</code>
         * @return The language.
         */
        int getLanguage();

        /**
         * <pre>
         * 背光时间
         * </pre>
         *
         * <code>int32 backlighting = 6;</code>
         * @return The backlighting.
         */
        int getBacklighting();

        /**
         * <pre>
         * 背光亮度
         * </pre>
         *
         * <code>int32 screen = 7;</code>
         * @return The screen.
         */
        int getScreen();

        /**
         * <pre>
         * 抬腕
         * </pre>
         *
         * <code>bool wrist_up = 8;</code>
         * @return The wristUp.
         */
        boolean getWristUp();
    }

    /**
     * Protobuf type {@code Reply}
     */
    public static final class Reply extends
            com.google.protobuf.GeneratedMessageLite<
                    Reply, Reply.Builder> implements
            // @@protoc_insertion_point(message_implements:Reply)
            ReplyOrBuilder {
        private Reply() {
        }
        public static final int STATUS_FIELD_NUMBER = 1;
        private int status_;
        /**
         * <code>int32 status = 1;</code>
         * @return The status.
         */
        @Override
        public int getStatus() {
            return status_;
        }
        /**
         * <code>int32 status = 1;</code>
         * @param value The status to set.
         */
        private void setStatus(int value) {

            status_ = value;
        }
        /**
         * <code>int32 status = 1;</code>
         */
        private void clearStatus() {

            status_ = 0;
        }

        public static Reply parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Reply parseFrom(
                ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Reply parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Reply parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Reply parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Reply parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Reply parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static Reply parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Reply parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Reply parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Reply parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static Reply parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(Reply prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code Reply}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        Reply, Builder> implements
                // @@protoc_insertion_point(builder_implements:Reply)
                ReplyOrBuilder {
            // Construct using Notify.Reply.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>int32 status = 1;</code>
             * @return The status.
             */
            @Override
            public int getStatus() {
                return instance.getStatus();
            }
            /**
             * <code>int32 status = 1;</code>
             * @param value The status to set.
             * @return This builder for chaining.
             */
            public Builder setStatus(int value) {
                copyOnWrite();
                instance.setStatus(value);
                return this;
            }
            /**
             * <code>int32 status = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearStatus() {
                copyOnWrite();
                instance.clearStatus();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:Reply)
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Reply();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "status_",
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<Reply> parser = PARSER;
                    if (parser == null) {
                        synchronized (Reply.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<Reply>(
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


        // @@protoc_insertion_point(class_scope:Reply)
        private static final Reply DEFAULT_INSTANCE;
        static {
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = new Reply();
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    Reply.class, DEFAULT_INSTANCE);
        }

        public static Reply getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<Reply> PARSER;

        public static com.google.protobuf.Parser<Reply> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface ReplyOrBuilder extends
            // @@protoc_insertion_point(interface_extends:Reply)
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>int32 status = 1;</code>
         * @return The status.
         */
        int getStatus();
    }
    /**
     * Protobuf type {@code Pair}
     */
    public static final class Pair extends GeneratedMessageLite<
            Pair, Pair.Builder> implements
            // @@protoc_insertion_point(message_implements:Pair)
            PairOrBuilder {
        private Pair() {
        }
        public static final int STATUS_FIELD_NUMBER = 1;
        private int status_;
        /**
         * <code>int32 status = 1;</code>
         * @return The status.
         */
        @Override
        public int getStatus() {
            return status_;
        }
        /**
         * <code>int32 status = 1;</code>
         * @param value The status to set.
         */
        private void setStatus(int value) {

            status_ = value;
        }
        /**
         * <code>int32 status = 1;</code>
         */
        private void clearStatus() {

            status_ = 0;
        }

        public static final int PAIR_STATUS_FIELD_NUMBER = 2;
        private int pairStatus_;
        /**
         * <pre>
         *配对状态
         * </pre>
         *
         * <code>int32 pair_status = 2;</code>
         * @return The pairStatus.
         */
        @Override
        public int getPairStatus() {
            return pairStatus_;
        }
        /**
         * <pre>
         *配对状态
         * </pre>
         *
         * <code>int32 pair_status = 2;</code>
         * @param value The pairStatus to set.
         */
        private void setPairStatus(int value) {

            pairStatus_ = value;
        }
        /**
         * <pre>
         *配对状态
         * </pre>
         *
         * <code>int32 pair_status = 2;</code>
         */
        private void clearPairStatus() {

            pairStatus_ = 0;
        }

        public static Pair parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Pair parseFrom(
                ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Pair parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Pair parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Pair parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Pair parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Pair parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static Pair parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Pair parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Pair parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Pair parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static Pair parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(Pair prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code Pair}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        Pair, Builder> implements
                // @@protoc_insertion_point(builder_implements:Pair)
                PairOrBuilder {
            // Construct using Notify.Pair.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>int32 status = 1;</code>
             * @return The status.
             */
            @Override
            public int getStatus() {
                return instance.getStatus();
            }
            /**
             * <code>int32 status = 1;</code>
             * @param value The status to set.
             * @return This builder for chaining.
             */
            public Builder setStatus(int value) {
                copyOnWrite();
                instance.setStatus(value);
                return this;
            }
            /**
             * <code>int32 status = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearStatus() {
                copyOnWrite();
                instance.clearStatus();
                return this;
            }

            /**
             * <pre>
             *配对状态
             * </pre>
             *
             * <code>int32 pair_status = 2;</code>
             * @return The pairStatus.
             */
            @Override
            public int getPairStatus() {
                return instance.getPairStatus();
            }
            /**
             * <pre>
             *配对状态
             * </pre>
             *
             * <code>int32 pair_status = 2;</code>
             * @param value The pairStatus to set.
             * @return This builder for chaining.
             */
            public Builder setPairStatus(int value) {
                copyOnWrite();
                instance.setPairStatus(value);
                return this;
            }
            /**
             * <pre>
             *配对状态
             * </pre>
             *
             * <code>int32 pair_status = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearPairStatus() {
                copyOnWrite();
                instance.clearPairStatus();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:Pair)
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Pair();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "status_",
                            "pairStatus_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002" +
                                    "\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<Pair> parser = PARSER;
                    if (parser == null) {
                        synchronized (Pair.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<Pair>(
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
        // @@protoc_insertion_point(class_scope:Pair)
        private static final Pair DEFAULT_INSTANCE;
        static {
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = new Pair();
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    Pair.class, DEFAULT_INSTANCE);
        }

        public static Pair getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<Pair> PARSER;

        public static com.google.protobuf.Parser<Pair> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface PairOrBuilder extends
            // @@protoc_insertion_point(interface_extends:Pair)
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>int32 status = 1;</code>
         * @return The status.
         */
        int getStatus();

        /**
         * <pre>
         *配对状态
         * </pre>
         *
         * <code>int32 pair_status = 2;</code>
         * @return The pairStatus.
         */
        int getPairStatus();
    }
}
