/*
 * Holds a combined health summary. An error envelope wraps one DataDTO that groups blood pressure,
 * heart rate, blood oxygen, activity totals, sleep and weight, each group pairing a time or date
 * and summary numbers with a list of detail entries. Nearly every accessor stores or returns its
 * field unchanged, with two exceptions. getWeightDetails substitutes an empty list for null, and
 * SleepDetailsDTO.getType folds two sleep codes into a third. Code that needs the raw sleep code,
 * or must know whether weight details were sent, cannot learn it through those getters.
 */
package com.evbero.showme.android.model;

import java.util.LinkedList;
import java.util.List;

public class WatchHealthBean {

    /**
     * Boxed Integer, like every numeric field below, so missing values are null, and unboxing them
     * into int throws NullPointerException.
     */
    private Integer errorNumber;
    private String errorMessage;
    /**
     * Untyped, so check its runtime type before casting.
     */
    private Object exception;
    private DataDTO data;

    public Object getException() {
        return exception;
    }

    public void setException(Object exception) {
        this.exception = exception;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public Integer getErrorNumber() {
        return errorNumber;
    }

    public void setErrorNumber(Integer errorNumber) {
        this.errorNumber = errorNumber;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }


    public static class DataDTO {

        /**
         * Each measurement group keeps its own detection time string next to its averages. Blood
         * pressure, heart rate and blood oxygen can therefore carry different times.
         */
        private String bloodPressureDetectionTime;
        /**
         * Averages are stored as received; nothing here recomputes them from the bloodPressures
         * list, so the two can disagree.
         */
        private Integer avgSystolicBloodPressure;
        private Integer avgDiastolicBloodPressure;
        private List<BloodPressuresDTO> bloodPressures;
        private String heartRateDetectionTime;
        private Integer avgHeartRateValue;
        private List<HeartRatesDTO> heartRates;
        private String bloodOxygenDetectionTime;
        private Integer avgBloodOxygenValue;
        private List<BloodOxygensDTO> bloodOxygens;
        /**
         * The today, avgDay, maxDay and sumAll numbers are independent fields, and none is derived
         * from another here. For example, setting todayStep does not change sumAllStep.
         */
        private Integer todayStep;
        private Integer todayDistance;
        private Integer todayCalorie;
        private Integer avgDayStep;
        private Integer maxDayStep;
        private Integer sumAllStep;
        private Integer avgDayDistance;
        private Integer maxDayDistance;
        private Integer sumAllDistance;
        private Integer sumAllCalorie;
        private String sleepDate;
        /**
         * Stored as sent and not derived from sleepDetails.
         */
        private Integer sleepDuration;
        private List<SleepDetailsDTO> sleepDetails;
        /**
         * weightValue (Integer) and weight (String) are set independently, and nothing here keeps
         * them in step.
         */
        private Integer weightValue;
        private String weight;
        private String weightDate;
        /**
         * Of the five detail lists, only this one is shielded from null by its getter.
         */
        private List<WeightDetailsDTO> weightDetails;

        public String getBloodPressureDetectionTime() {
            return bloodPressureDetectionTime;
        }

        public void setBloodPressureDetectionTime(String bloodPressureDetectionTime) {
            this.bloodPressureDetectionTime = bloodPressureDetectionTime;
        }

        public Integer getAvgSystolicBloodPressure() {
            return avgSystolicBloodPressure;
        }

        public void setAvgSystolicBloodPressure(Integer avgSystolicBloodPressure) {
            this.avgSystolicBloodPressure = avgSystolicBloodPressure;
        }

        public Integer getAvgDiastolicBloodPressure() {
            return avgDiastolicBloodPressure;
        }

        public void setAvgDiastolicBloodPressure(Integer avgDiastolicBloodPressure) {
            this.avgDiastolicBloodPressure = avgDiastolicBloodPressure;
        }

        /**
         * Returns the stored list itself, which is null when none was set. The same holds for
         * heartRates, bloodOxygens and sleepDetails.
         */
        public List<BloodPressuresDTO> getBloodPressures() {
            return bloodPressures;
        }

        public void setBloodPressures(List<BloodPressuresDTO> bloodPressures) {
            this.bloodPressures = bloodPressures;
        }

        public String getHeartRateDetectionTime() {
            return heartRateDetectionTime;
        }

        public void setHeartRateDetectionTime(String heartRateDetectionTime) {
            this.heartRateDetectionTime = heartRateDetectionTime;
        }

        public Integer getAvgHeartRateValue() {
            return avgHeartRateValue;
        }

        public void setAvgHeartRateValue(Integer avgHeartRateValue) {
            this.avgHeartRateValue = avgHeartRateValue;
        }

        public List<HeartRatesDTO> getHeartRates() {
            return heartRates;
        }

        public void setHeartRates(List<HeartRatesDTO> heartRates) {
            this.heartRates = heartRates;
        }

        public String getBloodOxygenDetectionTime() {
            return bloodOxygenDetectionTime;
        }

        public void setBloodOxygenDetectionTime(String bloodOxygenDetectionTime) {
            this.bloodOxygenDetectionTime = bloodOxygenDetectionTime;
        }

        public Integer getAvgBloodOxygenValue() {
            return avgBloodOxygenValue;
        }

        public void setAvgBloodOxygenValue(Integer avgBloodOxygenValue) {
            this.avgBloodOxygenValue = avgBloodOxygenValue;
        }

        public List<BloodOxygensDTO> getBloodOxygens() {
            return bloodOxygens;
        }

        public void setBloodOxygens(List<BloodOxygensDTO> bloodOxygens) {
            this.bloodOxygens = bloodOxygens;
        }

        public Integer getTodayStep() {
            return todayStep;
        }

        public void setTodayStep(Integer todayStep) {
            this.todayStep = todayStep;
        }

        public Integer getTodayDistance() {
            return todayDistance;
        }

        public void setTodayDistance(Integer todayDistance) {
            this.todayDistance = todayDistance;
        }

        public Integer getTodayCalorie() {
            return todayCalorie;
        }

        public void setTodayCalorie(Integer todayCalorie) {
            this.todayCalorie = todayCalorie;
        }

        public Integer getSumAllStep() {
            return sumAllStep;
        }

        public void setSumAllStep(Integer sumAllStep) {
            this.sumAllStep = sumAllStep;
        }

        public Integer getAvgDayStep() {
            return avgDayStep;
        }

        public void setAvgDayStep(Integer avgDayStep) {
            this.avgDayStep = avgDayStep;
        }

        public Integer getMaxDayStep() {
            return maxDayStep;
        }

        public void setMaxDayStep(Integer maxDayStep) {
            this.maxDayStep = maxDayStep;
        }

        public Integer getSumAllDistance() {
            return sumAllDistance;
        }

        public void setSumAllDistance(Integer sumAllDistance) {
            this.sumAllDistance = sumAllDistance;
        }

        public Integer getAvgDayDistance() {
            return avgDayDistance;
        }

        public void setAvgDayDistance(Integer avgDayDistance) {
            this.avgDayDistance = avgDayDistance;
        }

        public Integer getMaxDayDistance() {
            return maxDayDistance;
        }

        public void setMaxDayDistance(Integer maxDayDistance) {
            this.maxDayDistance = maxDayDistance;
        }

        public Integer getSumAllCalorie() {
            return sumAllCalorie;
        }

        public void setSumAllCalorie(Integer sumAllCalorie) {
            this.sumAllCalorie = sumAllCalorie;
        }

        public String getSleepDate() {
            return sleepDate;
        }

        public void setSleepDate(String sleepDate) {
            this.sleepDate = sleepDate;
        }

        public Integer getSleepDuration() {
            return sleepDuration;
        }

        public void setSleepDuration(Integer sleepDuration) {
            this.sleepDuration = sleepDuration;
        }

        public List<SleepDetailsDTO> getSleepDetails() {
            return sleepDetails;
        }

        public void setSleepDetails(List<SleepDetailsDTO> sleepDetails) {
            this.sleepDetails = sleepDetails;
        }

        public Integer getWeightValue() {
            return weightValue;
        }

        public void setWeightValue(Integer weightValue) {
            this.weightValue = weightValue;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getWeightDate() {
            return weightDate;
        }

        public void setWeightDate(String weightDate) {
            this.weightDate = weightDate;
        }

        /**
         * Never returns null: when the field is null, it hands back a fresh empty LinkedList that
         * is not stored, so items added to it are lost. For example, after setWeightDetails(null),
         * calling getWeightDetails().add(d) and then getWeightDetails().size() gives 0. To keep
         * entries, build a list and pass it to setWeightDetails.
         */
        public List<WeightDetailsDTO> getWeightDetails() {
            if(weightDetails == null){
                return new LinkedList<>();
            }else{
                // A non-null list comes back as the same instance, so changes made through it do
                // reach the stored field.
                return weightDetails;
            }
        }

        public void setWeightDetails(List<WeightDetailsDTO> weightDetails) {
            this.weightDetails = weightDetails;
        }


        /**
         * One weight sample, holding a detection time, an Integer value and an Integer indexValue,
         * all as received.
         */
        public static class WeightDetailsDTO {

            private String detectionTime;
            private Integer value;
            private Integer indexValue;

            public String getDetectionTime() {
                return detectionTime;
            }

            public void setDetectionTime(String detectionTime) {
                this.detectionTime = detectionTime;
            }

            public Integer getValue() {
                return value;
            }

            public void setValue(Integer value) {
                this.value = value;
            }

            public Integer getIndexValue() {
                return indexValue;
            }

            public void setIndexValue(Integer indexValue) {
                this.indexValue = indexValue;
            }
        }

        /**
         * One sleep sample. setType keeps the raw code, while getType reports a merged code.
         */
        public static class SleepDetailsDTO {

            private String detectionTime;
            private Integer type;

            public String getDetectionTime() {
                return detectionTime;
            }

            public void setDetectionTime(String detectionTime) {
                this.detectionTime = detectionTime;
            }

            /**
             * Returns 2 when the stored code is 1 or 4, and the stored value otherwise: 1 becomes
             * 2, 4 becomes 2, 2 stays 2 and 3 stays 3. A raw 1 or 4 cannot be read back through
             * this getter, so anything grouping samples by getType counts them as 2.
             */
            public Integer getType() {
                /**
                 * 深睡
                 */
                int deepType = 1;
                /**
                 * SPO2睡眠低氧
                 */
                int o2Type = 4;
                /**
                 * 浅睡
                 */
                int lowType = 2;

                // Comparing the Integer field with an int unboxes it, so type must be non-null
                // before getType is called, or this line throws NullPointerException.
                if(type == deepType || type == o2Type){
                    return lowType;
                }
                return type;
            }

            /**
             * No mapping happens here; the merge applies only on read, so the field holds exactly
             * the code that was set.
             */
            public void setType(Integer type) {
                this.type = type;
            }
        }

        /**
         * Of the detail types, only this one has a timeRange alongside its detection time; its
         * other fields match the heart rate entries.
         */
        public static class BloodOxygensDTO {

            private String detectionTime;
            private String timeRange;
            private Integer value;
            private Integer indexValue;

            public String getDetectionTime() {
                return detectionTime;
            }

            public void setDetectionTime(String detectionTime) {
                this.detectionTime = detectionTime;
            }

            public String getTimeRange() {
                return timeRange;
            }

            public void setTimeRange(String timeRange) {
                this.timeRange = timeRange;
            }

            public Integer getValue() {
                return value;
            }

            public void setValue(Integer value) {
                this.value = value;
            }

            public Integer getIndexValue() {
                return indexValue;
            }

            public void setIndexValue(Integer indexValue) {
                this.indexValue = indexValue;
            }
        }

        public static class HeartRatesDTO {

            private String detectionTime;
            private Integer value;
            private Integer indexValue;

            public String getDetectionTime() {
                return detectionTime;
            }

            public void setDetectionTime(String detectionTime) {
                this.detectionTime = detectionTime;
            }

            public Integer getValue() {
                return value;
            }

            public void setValue(Integer value) {
                this.value = value;
            }

            public Integer getIndexValue() {
                return indexValue;
            }

            public void setIndexValue(Integer indexValue) {
                this.indexValue = indexValue;
            }
        }

        /**
         * Each entry holds its own systolic and diastolic pair. The group averages in DataDTO are
         * separate fields, not computed from these.
         */
        public static class BloodPressuresDTO {

            private String detectionTime;
            private Integer systolicBloodPressure;
            private Integer diastolicBloodPressure;
            private Integer indexValue;

            public String getDetectionTime() {
                return detectionTime;
            }

            public void setDetectionTime(String detectionTime) {
                this.detectionTime = detectionTime;
            }

            public Integer getSystolicBloodPressure() {
                return systolicBloodPressure;
            }

            public void setSystolicBloodPressure(Integer systolicBloodPressure) {
                this.systolicBloodPressure = systolicBloodPressure;
            }

            public Integer getDiastolicBloodPressure() {
                return diastolicBloodPressure;
            }

            public void setDiastolicBloodPressure(Integer diastolicBloodPressure) {
                this.diastolicBloodPressure = diastolicBloodPressure;
            }

            public Integer getIndexValue() {
                return indexValue;
            }

            public void setIndexValue(Integer indexValue) {
                this.indexValue = indexValue;
            }
        }
    }
}
