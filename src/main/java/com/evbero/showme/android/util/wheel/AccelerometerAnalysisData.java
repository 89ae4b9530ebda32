/*
 * Holds the up-and-down cycle records built by AccelerometerHelper and counts them by which
 * boundaries are filled in. Each getter walks Details on every call and treats a timestamp above
 * zero as set, so the counts always match the current list.
 */
package com.evbero.showme.android.util.wheel;

import java.util.ArrayList;
import java.util.List;

public class AccelerometerAnalysisData {

	/**
	 * A complete cycle needs its up end, down start and down end set, for example a record with
	 * timestamps 0, 1500, 1500, 2600 counts even though its up start is 0.
	 */
	public int getCount() {
		int i = 0;
		for (int j = 0; j < Details.size(); j++) {
			if (Details.get(j).getUpEndTimestamp() > 0
					&& Details.get(j).getDownStartTimestamp() > 0
					&& Details.get(j).getDownEndTimestamp() > 0) {
				i++;
			}
		}
		return i;
	}
	private int Count;


	public int getUpCount() {
		int i = 0;
		for (int j = 0; j < Details.size(); j++) {
			if (Details.get(j).getUpStartTimestamp() > 0
					&& Details.get(j).getUpEndTimestamp() > 0) {
				i++;
			}
		}
		return i;
	}
	private int UpCount;

	public int getUpStartCount() {
		int i = 0;
		for (int j = 0; j < Details.size(); j++) {
			if (Details.get(j).getUpStartTimestamp() > 0) {
				i++;
			}
		}
		return i;
	}
	private int UpStartCount;


	public int getUpEndCount() {
		int i = 0;
		for (int j = 0; j < Details.size(); j++) {
			if (Details.get(j).getUpEndTimestamp() > 0) {
				i++;
			}
		}
		return i;
	}
	private int UpEndCount;

	public int getDownCount() {
		int i = 0;
		for (int j = 0; j < Details.size(); j++) {
			if (Details.get(j).getDownStartTimestamp() > 0
					&& Details.get(j).getDownEndTimestamp() > 0) {
				i++;
			}
		}
		return i;
	}
	private int DownCount;

	public int getDownStartCount() {
		int i = 0;
		for (int j = 0; j < Details.size(); j++) {
			if (Details.get(j).getDownStartTimestamp() > 0) {
				i++;
			}
		}
		return i;
	}
	private int DownStartCount;

	public int getDownEndCount() {
		int i = 0;
		for (int j = 0; j < Details.size(); j++) {
			if (Details.get(j).getDownEndTimestamp() > 0) {
				i++;
			}
		}
		return i;
	}
	private int DownEndCount;

	/**
	 * Appended to and pruned by AccelerometerHelper; because the list is public, callers that
	 * change it change every count.
	 */
	public List<AccelerometerAnalysisDataDetail> Details = new ArrayList<AccelerometerAnalysisDataDetail>();
}
