// Stand-in for the AiCare SDK's cn.net.aicare.algorithmutil.BodyFatData (the SDK is not served).
package cn.net.aicare.algorithmutil;

/**
 * Body composition figures, as AicareBleConfig.getBodyFatData works them out. Rates are percent
 * of body weight, masses kilograms, bmr kilocalories a day.
 */
public class BodyFatData {

    private final double bmi;
    private final double bfr;
    private final double sfr;
    private final int uvi;
    private final double rom;
    private final int bmr;
    private final int bodyAge;
    private final double bm;
    private final double vwc;
    private final double pp;

    public BodyFatData(double bmi, double bfr, double sfr, int uvi, double rom, int bmr, int bodyAge,
                       double bm, double vwc, double pp) {
        this.bmi = bmi;
        this.bfr = bfr;
        this.sfr = sfr;
        this.uvi = uvi;
        this.rom = rom;
        this.bmr = bmr;
        this.bodyAge = bodyAge;
        this.bm = bm;
        this.vwc = vwc;
        this.pp = pp;
    }

    /**
     * Body mass index, kg/m².
     */
    public double getBmi() {
        return bmi;
    }

    /**
     * Body fat rate.
     */
    public double getBfr() {
        return bfr;
    }

    /**
     * Subcutaneous fat rate.
     */
    public double getSfr() {
        return sfr;
    }

    /**
     * Visceral fat level.
     */
    public int getUvi() {
        return uvi;
    }

    /**
     * Muscle rate (skeletal muscle).
     */
    public double getRom() {
        return rom;
    }

    /**
     * Basal metabolic rate.
     */
    public int getBmr() {
        return bmr;
    }

    public int getBodyAge() {
        return bodyAge;
    }

    /**
     * Bone (mineral) mass.
     */
    public double getBm() {
        return bm;
    }

    /**
     * Water rate.
     */
    public double getVwc() {
        return vwc;
    }

    /**
     * Protein rate.
     */
    public double getPp() {
        return pp;
    }
}
