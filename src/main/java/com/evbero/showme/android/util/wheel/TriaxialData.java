/*
 * Generic holder for one value per axis that AccelerometerHelper uses for samples, extremes,
 * thresholds, trends and filters. The by-type accessors let the same code run for each axis.
 */
package com.evbero.showme.android.util.wheel;

public class TriaxialData<T> {
	private T X;
	public T getX() {
		return X;
	}
	public void setX(T x) {
		X = x;
	}
	public T getY() {
		return Y;
	}
	public void setY(T y) {
		Y = y;
	}
	public T getZ() {
		return Z;
	}
	public void setZ(T z) {
		Z = z;
	}
	private T Y;
	private T Z;
	
	/**
	 * Shallow copy of the argument, not of this object: referenced values such as filter arrays
	 * are shared, while Double and enum values cannot change.
	 */
	public TriaxialData<T> Clone(TriaxialData<T> data){
		TriaxialData<T> clone = new TriaxialData<T>();
		clone.X = data.X;
		clone.Y = data.Y;
		clone.Z = data.Z;
		return clone;
	}
	
	public TriaxialData(T x, T y, T z){
		this.X = x;
		this.Y = y;
		this.Z = z;
	}
	
	public TriaxialData() {
		
	}
	
	/**
	 * Any value that is neither X nor Y, including null, selects Z.
	 */
	public T getValueByType(TriaxialDataType t){
		if(t == TriaxialDataType.X)
			return this.X;
		else if(t == TriaxialDataType.Y)
			return this.Y;
		else 
			return this.Z;
	}
	
	public void setValueByType(TriaxialDataType t, T value){
		if(t == TriaxialDataType.X)
			this.X = value;
		else if(t == TriaxialDataType.Y)
			this.Y = value;
		else 
			this.Z = value;
	}
	@Override
	public String toString() {
		return "TriaxialData{" +
				"X=" + X +
				", Y=" + Y +
				", Z=" + Z +
				'}';
	}
}
