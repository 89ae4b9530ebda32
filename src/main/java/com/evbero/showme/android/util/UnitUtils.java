package com.evbero.showme.android.util;

/**
 * Weight units from the scale, converted step by step to kilograms.
 */
public class UnitUtils {

    /**
     * 斤 to kg: 1 斤 = 0.5 kg.
     */
    public static float fgToKG(float jin) {
        return jin / 2f;
    }

    public static float gToKG(float g) {
        return g / 1000f;
    }

    public static float lbToOz(float lb) {
        return lb * 16f;
    }

    public static float ozToG(float oz) {
        // With 1 oz = 28.349523 g, the chain lbToOz, ozToG, gToKG turns 1 lb into about 0.4536 kg.
        return oz * 28.349523f;
    }
}
