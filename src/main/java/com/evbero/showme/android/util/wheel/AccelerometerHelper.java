/*
 * Turns timestamped three-axis acceleration samples into validated up-and-down cycles on the Z
 * axis. Each sample is smoothed, the first sample only seeds the extremes, and each later sample
 * updates the per-axis minimum, maximum and trend through AnalyseData. Z uses two levels of
 * hysteresis. A change in the Z trend opens, extends or closes the last record in
 * AccelerometerAnalysisData. The X, Y and Z lists also keep one row per sample for inspection.
 */
package com.evbero.showme.android.util.wheel;

import java.util.ArrayList;
import java.util.List;

public class AccelerometerHelper {
	private TriaxialData<Double> previousData;
	private TriaxialData<Double> minData;
	private TriaxialData<Double> tempMinData;
	private TriaxialData<Double> maxData;
	private TriaxialData<Double> tempMaxData;
	private TriaxialData<TrendState> previousTrendState;
	private TriaxialData<TrendState> trendState;
	private TriaxialData<TrendState> tempTrendState;
	/**
	 * Output of the analysis; SetUpStart, SetUpEnd, SetDownStart and SetDownEnd write to it.
	 */
	public AccelerometerAnalysisData AccelerometerAnalysisData;
	
	/**
	 * Swing from minimum to maximum that an axis must exceed before its main trend turns Up or
	 * Down.
	 */
	private TriaxialData<Double> thresholdValue;
	/**
	 * Smaller swing used only by the Z pre-stage in AnalyseDataZ.
	 */
	private TriaxialData<Double> tempThresholdValue;
	
	/**
	 * Window length of each moving-average stage, per axis.
	 */
	private TriaxialData<Integer> filterSize;
	/**
	 * Number of moving-average stages chained per axis.
	 */
	private TriaxialData<Integer> filterCount;
	private TriaxialData<AverageFilter[]> averageFilters;
	
	/**
	 * Largest absolute filtered Y allowed at any cycle boundary for the cycle to be kept.
	 */
	private final double DEVIATION_VALUE_Y = 0.6;
	/**
	 * Compared with the difference of the millisecond timestamps passed in, so 1000 means one
	 * second.
	 */
	private final int COMPLETE_MIN_MILLISECOND=1000;

	public AccelerometerHelper() {
		// On Z a swing over 0.075 moves the temporary trend, but only a swing over 0.19 moves the
		// main trend.
		tempThresholdValue=new TriaxialData<Double>(0.1,0.05,0.075);
		thresholdValue=new TriaxialData<Double>(0.1,0.05,0.19);
		
		filterSize=new TriaxialData<Integer>(20,20,5);
		filterCount=new TriaxialData<Integer>(3,2,5);
		
		averageFilters = new TriaxialData<AverageFilter[]>();
		tempTrendState = new TriaxialData<TrendState>();
		trendState = new TriaxialData<TrendState>();
		previousTrendState = new TriaxialData<TrendState>();
		AccelerometerAnalysisData = new AccelerometerAnalysisData();
		

		// Builds filterCount stages of filterSize samples each; for example Y gets 2 filters of 20
		// and Z gets 5 filters of 5.
		for(TriaxialDataType type: TriaxialDataType.values()) {    
			averageFilters.setValueByType(type, new AverageFilter[filterCount.getValueByType(type)]);
		    for(int i = 0; i < averageFilters.getValueByType(type).length; i++) 
		    	averageFilters.getValueByType(type)[i] = new AverageFilter(filterSize.getValueByType(type));
		}
	}
	
	/**
	 * Each row holds the raw value, the filtered value, the temporary minimum and the temporary
	 * maximum for that axis.
	 */
	public List<List<Double>> X = new ArrayList<List<Double>>();
	public List<List<Double>> Y = new ArrayList<List<Double>>();
	public List<List<Double>> Z = new ArrayList<List<Double>>();
	
	/**
	 * 添加加速度记录
	 */
	public void AddAccelerationData(long milliseconds, TriaxialData<Double> data) {
		// Filtering also runs on the first sample, so the moving-average windows start filling at
		// once.
		TriaxialData<Double> filterData=GetFilterData(data);
		// The first sample has no predecessor to compare with, so it only seeds the extremes.
		// Separate clones are needed because each one is later changed per axis through
		// setValueByType.
		if(previousData == null) {
			tempMinData=filterData.Clone(filterData);
			tempMaxData=filterData.Clone(filterData);
			
			minData=filterData.Clone(filterData);
			maxData=filterData.Clone(filterData);
			previousData = filterData.Clone(filterData);
		} else {
			AnalyseData(milliseconds, filterData);
		}
		// Only AnalyseDataZ updates the temporary extremes, so the X and Y rows repeat the first
		// filtered value in those two columns.
		X.add(new ArrayList<Double>() {
	         {
	            add(data.getX());
	            add(filterData.getX());	            
	            add(tempMinData.getX());
	            add(tempMaxData.getX());
	         }
	      });
		Y.add(new ArrayList<Double>() {
	         {
	            add(data.getY());
	            add(filterData.getY());	            
	            add(tempMinData.getY());
	            add(tempMaxData.getY());
	         }
	      });
		Z.add(new ArrayList<Double>() {
	         {
	            add(data.getZ());
	            add(filterData.getZ());	            
	            add(tempMinData.getZ());
	            add(tempMaxData.getZ());
	         }
	      });
	}

	/**
	 * The order matters: all three trends must be current before the Z transition is checked, and
	 * the previous state is saved only afterwards.
	 */
	private void AnalyseData(long milliseconds, TriaxialData<Double> data) {
		AnalyseData(milliseconds, data, TriaxialDataType.X);
		AnalyseData(milliseconds, data, TriaxialDataType.Y);
		AnalyseDataZ(milliseconds, data, TriaxialDataType.Z);
		
		// Acts only when the Z trend changes. A change from Down to Up closes the last record and
		// then opens a new one, so SetDownEnd must run before SetUpStart, because both use the
		// last record.
		if(previousTrendState.getZ() != trendState.getZ()) {
			if(trendState.getZ() == TrendState.Up) {
				if(previousTrendState.getZ() == TrendState.Down) {
					SetDownEnd(milliseconds, trendState.getY(), data.getY());
				}
				SetUpStart(milliseconds, trendState.getY(), data.getY());
			} else if(trendState.getZ() == TrendState.Down) {
				if(previousTrendState.getZ() == TrendState.Up) {
					SetUpEnd(milliseconds, trendState.getY(), data.getY());
				}
				SetDownStart(milliseconds, trendState.getY(), data.getY());
			}
		}
		
		// A snapshot is stored because trendState is changed in place on the next call.
		previousTrendState = trendState.Clone(trendState);
		// The value is a fresh clone from GetFilterData, so keeping the reference does not share
		// it with the caller.
		previousData = data;
	}

	/**
	 * The maximum is replaced on every rise, not only by a larger value, so a reversal can reset
	 * the trend. For example, with Y at minimum 0.00, a rise to 0.06 gives a swing of 0.06 > 0.05
	 * and the trend turns Up; a fall to 0.03 sets the minimum to 0.03, the swing becomes 0.03 and
	 * the trend returns to Normal.
	 */
	private void AnalyseData(long timestamp, TriaxialData<Double> data, TriaxialDataType type) {
		if(data.getValueByType(type) - previousData.getValueByType(type)>= 0) {
			maxData.setValueByType(type, data.getValueByType(type));
			if(maxData.getValueByType(type)- minData.getValueByType(type)> thresholdValue.getValueByType(type)) {
				if(trendState.getValueByType(type) != TrendState.Up) {
					trendState.setValueByType(type, TrendState.Up);					
				}
			}
			else {
				if(trendState.getValueByType(type) != TrendState.Normal) {
					trendState.setValueByType(type, TrendState.Normal);					
				}
			}
		} else {
			minData.setValueByType(type, data.getValueByType(type));
			if(maxData.getValueByType(type)- minData.getValueByType(type)> thresholdValue.getValueByType(type)) {
				if(trendState.getValueByType(type) != TrendState.Down) {
					trendState.setValueByType(type, TrendState.Down);					
				}
			}
			else {
				if(trendState.getValueByType(type) != TrendState.Normal) {
					trendState.setValueByType(type, TrendState.Normal);					
				}
			}
		}
	}

	/**
	 * The main extremes and trend change only on a large swing, and the main trend never falls
	 * back to Normal. For example, from a minimum of 0.00, a rise to 0.10 moves the temporary
	 * trend Up (0.10 > 0.075) but not the main one; a rise to 0.25 exceeds 0.19, so the maximum
	 * becomes 0.25 and the main trend turns Up.
	 */
	private void AnalyseDataZ(long milliseconds, TriaxialData<Double> data, TriaxialDataType type) {
		if(data.getValueByType(type) - previousData.getValueByType(type) >= 0) {
			tempMaxData.setValueByType(type, data.getValueByType(type));
			if(tempMaxData.getValueByType(type) - tempMinData.getValueByType(type)> tempThresholdValue.getValueByType(type)) {
				if(tempTrendState.getValueByType(type) != TrendState.Up) {
					tempTrendState.setValueByType(type, TrendState.Up);
				}
				if(tempMaxData.getValueByType(type)- minData.getValueByType(type)> thresholdValue.getValueByType(type)) {
					maxData.setValueByType(type, tempMaxData.getValueByType(type));
					if(trendState.getValueByType(type) != TrendState.Up) {
						trendState.setValueByType(type, TrendState.Up);
					}
				}
			}
			else {
				if(tempTrendState.getValueByType(type) != TrendState.Normal) {
					tempTrendState.setValueByType(type, TrendState.Normal);					
				}
			}
		} else {
			tempMinData.setValueByType(type, data.getValueByType(type));
			if(tempMaxData.getValueByType(type)- tempMinData.getValueByType(type)> tempThresholdValue.getValueByType(type)) {
				if(tempTrendState.getValueByType(type) != TrendState.Down) {
					tempTrendState.setValueByType(type, TrendState.Down);
				}
				if(maxData.getValueByType(type)- tempMinData.getValueByType(type)> thresholdValue.getValueByType(type)) {
					minData.setValueByType(type, tempMinData.getValueByType(type));
					if(trendState.getValueByType(type) != TrendState.Down) {
						trendState.setValueByType(type, TrendState.Down);
					}
				}
			}
			else {
				if(tempTrendState.getValueByType(type) != TrendState.Normal) {
					tempTrendState.setValueByType(type, TrendState.Normal);					
				}
			}
		}
	}

	/**
	 * Works on a copy, so the caller's raw sample stays unchanged for the rows it records.
	 */
	private TriaxialData<Double> GetFilterData(TriaxialData<Double> data) {
		return Filter(data.Clone(data));
	}

	/**
	 * Each stage feeds the next, and X is left unfiltered. For example, Y inputs 1.0 and then 0.0
	 * give 0.5 from the first stage, and the second stage averages 1.0 and 0.5 to 0.75.
	 */
	private TriaxialData<Double> Filter(TriaxialData<Double> data) {
		for(int i = 0; i < averageFilters.getY().length; i++)
			data.setY(averageFilters.getY()[i].Filter(data.getY()));
		for(int i = 0; i < averageFilters.getZ().length; i++)
			data.setZ(averageFilters.getZ()[i].Filter(data.getZ()));
		return data;
	}

	/**
	 * Each upward Z turn starts a new record; the other three setters then act only on the last
	 * one.
	 */
	private void SetUpStart(long timestamp, TrendState yTrendState, double y) {
		AccelerometerAnalysisData.Details.add(new AccelerometerAnalysisDataDetail(){{
			setUpStartTimestamp(timestamp);
			setUpStartYTrendState(yTrendState);
			setUpStartY(y);
		}});
	}

	/**
	 * Does nothing when the list is empty, which happens when Z first turns Down before any Up.
	 */
	private void SetUpEnd(long timestamp, TrendState yTrendState, double y) {
		AccelerometerAnalysisDataDetail detail = null;
		if(AccelerometerAnalysisData.Details != null && AccelerometerAnalysisData.Details.size() > 0){
			detail = AccelerometerAnalysisData.Details.get(AccelerometerAnalysisData.Details.size() - 1);
		}
		if(detail != null) {
			detail.setUpEndTimestamp( timestamp);
			detail.setUpEndYTrendState( yTrendState);
			detail.setUpEndY( y);
		}
	}

	private void SetDownStart(long timestamp, TrendState yTrendState, double y) {
		AccelerometerAnalysisDataDetail detail = null;
		if(AccelerometerAnalysisData.Details != null && AccelerometerAnalysisData.Details.size() > 0) {
			detail = AccelerometerAnalysisData.Details.get(AccelerometerAnalysisData.Details.size() - 1);
		}
		if(detail != null) {
			detail.setDownStartTimestamp( timestamp);
			detail.setDownStartYTrendState( yTrendState);
			detail.setDownStartY( y);
		}
	}

	/**
	 * Closes the last record only if it is still open. It keeps the record only when all four
	 * boundaries had a Normal Y trend with an absolute Y under 0.6 and more than 1000 ms have
	 * passed since the up start; otherwise the record is removed. For example, an up start at 2000
	 * and a down end at 2900 is dropped, since 900 is not more than 1000.
	 */
	private void SetDownEnd(long timestamp, TrendState yTrendState, double y) {
		AccelerometerAnalysisDataDetail detail = null;
		if(AccelerometerAnalysisData.Details != null
				&& AccelerometerAnalysisData.Details.size() > 0
				&&AccelerometerAnalysisData.Details.get(AccelerometerAnalysisData.Details.size() - 1).getDownEndTimestamp()==0) {
			detail = AccelerometerAnalysisData.Details.get(AccelerometerAnalysisData.Details.size() - 1);
		}
		if(detail != null) {
			detail.setDownEndYTrendState( yTrendState);
			detail.setDownEndY( y);
		
			if((detail.getUpStartYTrendState() == TrendState.Normal && Math.abs(detail.getUpStartY()) < DEVIATION_VALUE_Y
					&&detail.getUpEndYTrendState() == TrendState.Normal && Math.abs(detail.getUpEndY()) < DEVIATION_VALUE_Y
					&&detail.getDownStartYTrendState() == TrendState.Normal && Math.abs(detail.getDownStartY()) < DEVIATION_VALUE_Y
					&&detail.getDownEndYTrendState() == TrendState.Normal && Math.abs(detail.getDownEndY()) < DEVIATION_VALUE_Y) 
					&&timestamp - detail.getUpStartTimestamp() > COMPLETE_MIN_MILLISECOND)
				detail.setDownEndTimestamp( timestamp);
			else
				AccelerometerAnalysisData.Details.remove(detail);		
		}
	}
}
