/* Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay:MPAndroidChart, not served): only the members this app calls. */
package com.github.mikephil.charting.components;

/** The legend; this stand-in keeps its settings and draws no legend. */
public class Legend extends ComponentBase {
}
