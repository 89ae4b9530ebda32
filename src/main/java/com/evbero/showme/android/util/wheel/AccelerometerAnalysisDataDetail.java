/*
 * One cycle of movement on the Z axis, split into an up phase and a down phase. Each of the four
 * boundaries stores a timestamp, the Y axis trend at that moment and the filtered Y value.
 * AccelerometerHelper fills the boundaries in order: up start, up end, down start, down end. A
 * timestamp of 0 means the boundary has not been reached. A trend left null fails the Normal
 * checks in SetDownEnd, so a record missing a boundary is removed when its down end is reached.
 */
package com.evbero.showme.android.util.wheel;

class AccelerometerAnalysisDataDetail {
	/**
	 * Set once, when the record is created, from the millisecond value passed to
	 * AddAccelerationData.
	 */
	private long UpStartTimestamp;
	public long getUpStartTimestamp() {
		return UpStartTimestamp;
	}
	public void setUpStartTimestamp(long upStartTimestamp) {
		UpStartTimestamp = upStartTimestamp;
	}
	private long UpEndTimestamp;

	public long getUpEndTimestamp() {
		return UpEndTimestamp;
	}
	public void setUpEndTimestamp(long upEndTimestamp) {
		UpEndTimestamp = upEndTimestamp;
	}
	private long DownStartTimestamp;
	public long getDownStartTimestamp() {
		return DownStartTimestamp;
	}
	public void setDownStartTimestamp(long downStartTimestamp) {
		DownStartTimestamp = downStartTimestamp;
	}
	/**
	 * Written only after SetDownEnd accepts the cycle, so a non-zero value marks a finished,
	 * validated record.
	 */
	private long DownEndTimestamp;
	public long getDownEndTimestamp() {
		return DownEndTimestamp;
	}
	public void setDownEndTimestamp(long downEndTimestamp) {
		DownEndTimestamp = downEndTimestamp;
	}
	/**
	 * Y trend at the moment Z turned upward, compared against Normal when the cycle closes.
	 */
	private TrendState UpStartYTrendState;
	public TrendState getUpStartYTrendState() {
		return UpStartYTrendState;
	}
	public void setUpStartYTrendState(TrendState upStartYTrendState) {
		UpStartYTrendState = upStartYTrendState;
	}
	/**
	 * Filtered Y value at the same moment; its absolute value must stay under 0.6 for the cycle to
	 * be kept.
	 */
	private double UpStartY;
	public double getUpStartY() {
		return UpStartY;
	}
	public void setUpStartY(double upStartY) {
		UpStartY = upStartY;
	}
	private TrendState UpEndYTrendState;
	public TrendState getUpEndYTrendState() {
		return UpEndYTrendState;
	}
	public void setUpEndYTrendState(TrendState upEndYTrendState) {
		UpEndYTrendState = upEndYTrendState;
	}
	private double UpEndY;
	public double getUpEndY() {
		return UpEndY;
	}
	public void setUpEndY(double upEndY) {
		UpEndY = upEndY;
	}
	private TrendState DownStartYTrendState;
	public TrendState getDownStartYTrendState() {
		return DownStartYTrendState;
	}
	public void setDownStartYTrendState(TrendState downStartYTrendState) {
		DownStartYTrendState = downStartYTrendState;
	}
	private double DownStartY;
	public double getDownStartY() {
		return DownStartY;
	}
	public void setDownStartY(double downStartY) {
		DownStartY = downStartY;
	}
	private TrendState DownEndYTrendState;

	public TrendState getDownEndYTrendState() {
		return DownEndYTrendState;
	}
	public void setDownEndYTrendState(TrendState downEndYTrendState) {
		DownEndYTrendState = downEndYTrendState;
	}
	private double DownEndY;
	public double getDownEndY() {
		return DownEndY;
	}
	public void setDownEndY(double downEndY) {
		DownEndY = downEndY;
	}	
}
