/*
 * Axis selector for TriaxialData; values() runs in the order X, Y, Z.
 */
package com.evbero.showme.android.util.wheel;

public enum TriaxialDataType{
	X,
	Y,
	Z
}
