/*
 * Lists keyword suggestions beneath a leading "search for" row: row 0 offers the text typed so
 * far, and each later row shows a suggestion with every occurrence of that text coloured. The
 * typed text comes from setSearchContent and the suggestions from setmData, and binding reads
 * both. A tap gives the listener the row position and the plain keyword to search.
 */
package com.evbero.showme.android.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evbero.showme.android.R;
import com.evbero.showme.android.model.SearchKeyWordBean;

import java.util.List;

/****
 *    搜索词适配器
 */
public class SearchKeyWordAdapter extends RecyclerView.Adapter {

    private Context mContext;

    private ItemClick itemClick;
    private String searchContent;

    private List<SearchKeyWordBean.DataDTO> mData;

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public SearchKeyWordAdapter(Context context) {
        mContext = context;
    }

    public SearchKeyWordAdapter.ItemClick getItemClick() {
        return itemClick;
    }

    public void setItemClick(SearchKeyWordAdapter.ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public List<SearchKeyWordBean.DataDTO> getmData() {
        return mData;
    }

    public void setmData(List<SearchKeyWordBean.DataDTO> mData) {
        this.mData = mData;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_keyword, parent, false);
        return new SearchKeyWordAdapter.ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        final SearchKeyWordAdapter.ViewHolder viewHolder = (ViewHolder) holder;
        // Row 0 reads "点击搜索" followed by the typed text in the highlight colour; Html.fromHtml
        // turns the font tag into styled text.
        if (position == 0&&mData.size()>0) {
            viewHolder.tvSearchContent.setText(Html.fromHtml("点击搜索 <font color='#6e62ff'>" + searchContent + "</font>"));
        } else {
            viewHolder.itemView.setVisibility(View.VISIBLE);
            // Row n shows mData item n-1, and String.replace wraps every match, so typing "ab"
            // colours both "ab" parts of the suggestion "abcab".
            viewHolder.tvSearchContent.setText(Html.fromHtml(mData.get(position - 1).getSearchKeywordContent().replace(searchContent, "<font color='#6e62ff'>" + searchContent + "</font>")));
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClick != null) {
                    if (position == 0) {
                        // Joining with "" turns a null search text into the string "null" rather
                        // than passing null.
                        itemClick.itemClick(position, "" + searchContent);
                    } else {
                        // row 0 is the "search for" entry, so data rows are shifted by one
                        itemClick.itemClick(position, "" + mData.get(position - 1).getSearchKeywordContent());
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {

        // The extra row exists only when there is at least one suggestion: 3 suggestions give 4
        // rows, while an empty or null list gives 0, so the "search for" row never shows alone.
        if(mData == null){
            return 0;
        }else{
            if(mData.size()>0){
                return mData.size()+1;
            }else{
                return 0;
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        // As in the history list, each position is its own view type, so holders are reused only
        // at the same index.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvSearchContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvSearchContent = itemView.findViewById(R.id.tv_search_content);
        }
    }

    public interface ItemClick {
        void itemClick(int position, String keyword);
    }

}
