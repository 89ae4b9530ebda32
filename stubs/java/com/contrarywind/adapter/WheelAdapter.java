/* Stand-in for the WheelView of Android-PickerView 4.1.x (com.contrarywind:wheelview, not served): only the members this app calls. */
package com.contrarywind.adapter;

/** The items a WheelView shows. */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
