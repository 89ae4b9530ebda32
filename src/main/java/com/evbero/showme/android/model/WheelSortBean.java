package com.evbero.showme.android.model;

/**
 * Ranking of ab-wheel sessions; value is the ranked count. Its answer has the shape of
 * MotionSortBean's, nested types included.
 */
public class WheelSortBean extends MotionSortBean {
}
