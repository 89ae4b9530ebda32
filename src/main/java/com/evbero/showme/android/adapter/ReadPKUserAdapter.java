/*
 * Shows a fixed grid of ten avatar slots for members of a PK room, filling slots in list order and
 * leaving the rest blank. A filled slot gets a white border and a circle-cropped avatar, loaded
 * from a fixed host plus the relative path. It shows the app logo instead when the path is empty
 * or the load fails, and it shows a status marker when memberStatus is 2. Members past the tenth
 * are never shown.
 */
package com.evbero.showme.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evbero.showme.android.R;
import com.evbero.showme.android.model.PkRoomBean;
import com.evbero.showme.android.widget.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ReadPKUserAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<PkRoomBean.MemberDatasDTO> data;

    public ReadPKUserAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<PkRoomBean.MemberDatasDTO> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_read_user, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Slots past the list clear the avatar and hide the ready marker before returning; data
        // must also be non-null, since getItemCount never returns 0.
        if (position >= data.size()) {
            // Clearing the Glide target cancels any load still pending for the recycled view, so
            // an earlier member's avatar cannot arrive after the slot has been emptied.
            Glide.with(mContext).clear(viewHolder.imgHead);
            viewHolder.imgHead.setImageDrawable(null);
            viewHolder.imgReadStatus.setVisibility(View.GONE);
            return;
        }
        // The border is set on each filled bind; empty slots do not touch it.
        viewHolder.imgHead.setBorderWidth(2);
        viewHolder.imgHead.setBorderColor(ContextCompat.getColor(mContext, R.color.white));
        // Status 2 shows the marker and every other status hides it, which also resets a recycled
        // holder.
        if (data.get(position).getMemberStatus() == 2) {
            viewHolder.imgReadStatus.setVisibility(View.VISIBLE);
        } else {
            viewHolder.imgReadStatus.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(data.get(position).getMemberAvatatUrl())) {
            Glide.with(mContext)
                    .load(R.drawable.logo_show_me)
                    .apply(RequestOptions.circleCropTransform())
                    .into(viewHolder.imgHead);
        } else {
            Glide.with(mContext)
                    .load("https://app.host.example/" + data.get(position).getMemberAvatatUrl())
                    .apply(RequestOptions.circleCropTransform())
                    .error(R.drawable.logo_show_me)
                    .into(viewHolder.imgHead);
        }
    }

    // Always shows a fixed number of slots; slots past the data stay empty
    @Override
    public int getItemCount() {
        return 10;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public RoundImageView imgHead;
        public ImageView imgReadStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            imgHead = itemView.findViewById(R.id.img_head);
            imgReadStatus = itemView.findViewById(R.id.img_read_status);
        }
    }
}
