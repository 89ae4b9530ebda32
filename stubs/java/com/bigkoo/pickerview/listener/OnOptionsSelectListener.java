/* Stand-in for Android-PickerView 4.1.x (com.contrarywind:Android-PickerView, not served): only the members this app calls. */
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Gets the indexes of the three wheels when the picker returns its data. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
