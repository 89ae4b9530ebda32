/*
 * Direction assigned to an axis; Normal means the swing is still under its threshold.
 */
package com.evbero.showme.android.util.wheel;

public enum TrendState{
	Normal,
	Up,
	Down
}
