/*
 * Shows the leading members of a random PK. getItemCount caps the rows at three, and each row gets
 * a circle-cropped avatar, the member name and the member's number. Avatar paths are relative and
 * are joined to a fixed host; an empty path loads the app logo instead.
 */
package com.evbero.showme.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evbero.showme.android.R;
import com.evbero.showme.android.model.RandomPkBean;
import com.evbero.showme.android.widget.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class PkSortAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<RandomPkBean.MemberDatasDTO> data;

    public PkSortAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<RandomPkBean.MemberDatasDTO> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_pk_order, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Guards against a position past the list. Because the count is capped at the list size,
        // this holds for every bound row while the list stays as it was when counted.
        if (data.size() > position) {
            // An empty or null path loads the bundled logo instead of requesting the bare host.
            if (TextUtils.isEmpty(data.get(position).getMemberAvatatUrl())) {
                Glide.with(mContext)
                        .load(R.drawable.logo_show_me)
                        .apply(RequestOptions.circleCropTransform())
                        .into(viewHolder.imgHead);
            } else {
                Glide.with(mContext)
                        .load("https://app.host.example/" + data.get(position).getMemberAvatatUrl())
                        .apply(RequestOptions.circleCropTransform())
                        .into(viewHolder.imgHead);
            }
            viewHolder.tvName.setText(data.get(position).getMemberName());
            // Appending "" turns the number into text, so the CharSequence setText is called and
            // not the int overload, which would treat the value as a resource id.
            viewHolder.tvNumber.setText(data.get(position).getNumber() + "");
        }
    }

    // Only the top three members are shown
    @Override
    public int getItemCount() {
        if (data == null) {
            return 0;
        }
        // For example, five members give three rows and two members give two.
        return data.size() <= 3 ? data.size() : 3;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public RoundImageView imgHead;
        public TextView tvName;
        public TextView tvNumber;


        public ViewHolder(View itemView) {
            super(itemView);
            imgHead = itemView.findViewById(R.id.img_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvNumber = itemView.findViewById(R.id.tv_jump_number);
        }
    }

}
