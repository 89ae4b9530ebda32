/*
 * Renders one row per sign-in log entry, with a value badge, a dot and a weekday label. The list
 * is supplied through setmData and read directly at bind time, so the caller notifies the adapter
 * after changing it. A zero growth value selects a muted style with the fixed text "+2"; any other
 * value is shown as "+value" in a highlighted style.
 */
package com.evbero.showme.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evbero.showme.android.R;
import com.evbero.showme.android.model.SignInLogBean;
import com.evbero.showme.android.widget.shape.RoundTextView;

import java.util.List;

public class SignInLogAdapter extends RecyclerView.Adapter<SignInLogAdapter.ViewHolder>{
    private Context mContext;
    /**
     * Null until setmData is called; getItemCount then reports 0, so onBindViewHolder is never
     * reached with a null list.
     */
    private List<SignInLogBean.DataDTO> mData;

    public SignInLogAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public List<SignInLogBean.DataDTO> getmData() {
        return mData;
    }

    /**
     * Only stores the reference and does not notify; the rows change after the caller calls a
     * notify method.
     */
    public void setmData(List<SignInLogBean.DataDTO> mData) {
        this.mData = mData;
    }

    @NonNull
    @Override
    public SignInLogAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sign_in_log, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SignInLogAdapter.ViewHolder holder, int position) {
        // Both branches set the text, background, text colour and dot colour, so a recycled holder
        // keeps nothing from an earlier row. For example, value 0 shows "+2" on the unsignin
        // image, and value 5 shows "+5" on the signin image in white.
        if(mData.get(position).getGrowthValue()==0){
            holder.tvSignInValue.setText("+2");
            holder.tvSignInValue.setBackground(ContextCompat.getDrawable(mContext,R.mipmap.unsignin));
            holder.tvSignInValue.setTextColor(ContextCompat.getColor(mContext,R.color.c808894));
            holder.tvDoc.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext,R.color.DEDDE8));
        }else {
            holder.tvSignInValue.setText("+"+mData.get(position).getGrowthValue());
            holder.tvSignInValue.setBackground(ContextCompat.getDrawable(mContext,R.mipmap.signin));
            holder.tvSignInValue.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            holder.tvDoc.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext,R.color.ff6F62FF));
        }
        // The entry's week value follows the fixed prefix "周".
        holder.tvDay.setText("周"+mData.get(position).getWeekDate());
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvSignInValue;
        public RoundTextView tvDoc;
        public TextView tvDay;

        public ViewHolder(View view) {
            super(view);
            tvSignInValue = view.findViewById(R.id.tv_value);
            tvDoc = view.findViewById(R.id.tv_doc);
            tvDay= view.findViewById(R.id.tv_day);
        }
    }
}
