package com.evbero.showme.android.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/**
 * The labels of one picker wheel (years, months, hours, minutes), shown as they are given.
 */
public class ChooseTimeAdapter implements WheelAdapter<String> {

    private List<String> mData;

    public ChooseTimeAdapter(List<String> mData) {
        this.mData = mData;
    }

    @Override
    public int getItemsCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public String getItem(int index) {
        // An index out of range, or any index when the list is null, gives an empty label instead
        // of throwing.
        if (index >= 0 && index < getItemsCount()) {
            return mData.get(index);
        }
        return "";
    }

    @Override
    public int indexOf(String o) {
        // Gives -1 when the list is null, the same as List.indexOf gives for a missing value.
        return mData == null ? -1 : mData.indexOf(o);
    }
}
