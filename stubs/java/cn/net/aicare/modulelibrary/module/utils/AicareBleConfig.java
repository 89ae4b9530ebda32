// Stand-in for the AiCare SDK's AicareBleConfig (the SDK is not served): body composition by
// published textbook formulas in place of the vendor's own algorithm.
package cn.net.aicare.modulelibrary.module.utils;

import cn.net.aicare.algorithmutil.BodyFatData;

public class AicareBleConfig {

    /**
     * Body composition from weight (kg), height (cm), age, sex (1 male, otherwise female) and the
     * scale's impedance (ohm). alg (the vendor's algorithm number) is not used.
     * <ul>
     * <li>BMI = weight / height² (m).</li>
     * <li>With impedance, fat-free mass and body water by Sun et al. 2003 (NHANES III BIA),
     * with I = height² / impedance:
     * men FFM = 0.65 I + 0.26 W + 0.02 R − 10.68, TBW = 0.45 I + 0.18 W + 1.20;
     * women FFM = 0.69 I + 0.17 W + 0.02 R − 9.53, TBW = 0.45 I + 0.11 W + 3.75.
     * Skeletal muscle by Janssen et al. 2000: 0.401 I + 3.825 (men) − 0.071 age + 5.102.
     * Mineral (bone) is 6.8 % of FFM, protein what is left of FFM after water and mineral.
     * Subcutaneous fat is taken as 85 % of body fat; the visceral level (1-30) as half the fat
     * rate less 4 (men) or 7 (women): a rough level, there is no standard formula.
     * BMR by Katch-McArdle, 370 + 21.6 FFM. Body age is the age plus one year for each percent
     * of body fat above the middle of the healthy range (15 % men, 25 % women), less for each
     * below, within 18-80: again a plain rule, not a standard.</li>
     * <li>Without impedance: body fat by Deurenberg 1991 (1.2 BMI + 0.23 age − 10.8 (men) − 5.4),
     * BMR by Mifflin-St Jeor (10 W + 6.25 H − 5 age + 5 men, − 161 women), body age the real age,
     * the rest 0 (the scale did not measure it).</li>
     * </ul>
     */
    public static BodyFatData getBodyFatData(int alg, int sex, int age, double weight, int height, int impedance) {
        if (weight <= 0 || height <= 0) {
            return new BodyFatData(0, 0, 0, 0, 0, 0, age, 0, 0, 0);
        }
        boolean male = sex == 1;
        double bmi = weight / Math.pow(height / 100.0, 2);
        if (impedance <= 0) {
            double bfr = clamp(1.2 * bmi + 0.23 * age - (male ? 10.8 : 0) - 5.4, 3, 75);
            int bmr = (int) Math.round(10 * weight + 6.25 * height - 5 * age + (male ? 5 : -161));
            return new BodyFatData(round(bmi), round(bfr), 0, 0, 0, bmr, age, 0, 0, 0);
        }
        double index = (double) height * height / impedance;
        double ffm = male ? 0.65 * index + 0.26 * weight + 0.02 * impedance - 10.68
                : 0.69 * index + 0.17 * weight + 0.02 * impedance - 9.53;
        ffm = clamp(ffm, weight * 0.25, weight * 0.97);
        double water = male ? 0.45 * index + 0.18 * weight + 1.20 : 0.45 * index + 0.11 * weight + 3.75;
        water = Math.min(water, ffm * 0.8);
        double muscle = 0.401 * index + (male ? 3.825 : 0) - 0.071 * age + 5.102;
        double mineral = 0.068 * ffm;
        double protein = Math.max(0, ffm - water - mineral);
        double bfr = (weight - ffm) / weight * 100;
        int bmr = (int) Math.round(370 + 21.6 * ffm);
        int bodyAge = (int) Math.round(clamp(age + bfr - (male ? 15 : 25), 18, 80));
        int visceral = (int) Math.round(clamp(bfr / 2 - (male ? 4 : 7), 1, 30));
        return new BodyFatData(round(bmi), round(bfr), round(0.85 * bfr), visceral, round(muscle / weight * 100),
                bmr, bodyAge, round(mineral), round(water / weight * 100), round(protein / weight * 100));
    }

    private static double clamp(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }

    private static double round(double value) {
        return Math.round(value * 10) / 10.0;
    }
}
