/* Stand-in for the WheelView of Android-PickerView 4.1.x (com.contrarywind:wheelview, not served): only the members this app calls. */
package com.contrarywind.listener;

/** Told the index a wheel settles on after a scroll or fling. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
