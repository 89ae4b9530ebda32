/*
 * Shows saved search terms as tappable labels, each cut to nine characters plus an ellipsis, and
 * passes the full term to the ItemClick listener on a tap. The list comes from setmData, and until
 * it is set the adapter shows no rows.
 */
package com.evbero.showme.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evbero.showme.android.R;

import java.util.List;

/****
 *    搜索适配器
 */
public class SearchHistoryAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<String> mData;
    private SearchHistoryAdapter.ItemClick itemClick;


    public SearchHistoryAdapter(Context context) {
        mContext = context;
    }

    public List<String> getmData() {
        return mData;
    }

    public void setmData(List<String> mData) {
        this.mData = mData;
    }

    public SearchHistoryAdapter.ItemClick getItemClick() {
        return itemClick;
    }

    public void setItemClick(SearchHistoryAdapter.ItemClick itemClick) {
        this.itemClick = itemClick;
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search, parent, false);
        return new SearchHistoryAdapter.ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        final SearchHistoryAdapter.ViewHolder viewHolder = (ViewHolder) holder;
        // Terms longer than nine characters are cut: "summer vacation" becomes "summer va…", while
        // terms of nine characters or fewer are shown as they are.
        viewHolder.tvContent.setText(mData.get(position).length()>9?mData.get(position).substring(0,9)+"…":mData.get(position));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens on a tap until setItemClick has supplied a listener.
                if (itemClick!=null)
                    itemClick.itemClick(mData.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        // A list never set through setmData counts as zero rows.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own view type, so a holder is reused only for
        // a row at the same index.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }

    public interface ItemClick {
        void itemClick(String keyWord);
    }

}
