/*
 * Moving average over the last filterSize values, kept as a running total so that each call only
 * adds and subtracts.
 */
package com.evbero.showme.android.util.wheel;

import java.util.ArrayList;
import java.util.List;

public class AverageFilter {
    private List<Double> filterBuffer; 
    private int filterSize; 
    private double total; 
    public AverageFilter(int filterSize){
         this.filterSize = filterSize; 
         filterBuffer = new ArrayList<Double>();
         total = 0;
    }
    public double Filter(double data) {
	    if(filterBuffer.size() >= filterSize) {
	        total -= filterBuffer.get(0);
            filterBuffer.remove(0);
	    }
	    filterBuffer.add(data);
	    total += data;
	    // Divides by the number held so far; with a size of 3, inputs 3, 6, 9 and 12 drop the 3
	    // and return 27 / 3 = 9.
	    return total/filterBuffer.size();
	}
}
