/*
 * Shows achievement medals in a RecyclerView. Each row's status name is rendered from HTML, and
 * its icon is loaded by Glide from the host prefix plus a relative path and cropped to a circle.
 * setGradientColor styles a TextView with a horizontal two-color gradient and a font from the app
 * assets.
 */
package com.evbero.showme.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evbero.showme.android.R;
import com.evbero.showme.android.model.AchieveAchievesBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class MedalAdapter extends RecyclerView.Adapter {
    private Context mContext;

    public MedalAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Medal items. A null list counts as zero rows, and setData does not notify the RecyclerView.
     */
    private List<AchieveAchievesBean.DataDTO.Item2DTO> data;

    public void setData(List<AchieveAchievesBean.DataDTO.Item2DTO> data) {
        this.data = data;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medal, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Html.fromHtml renders any markup in the status name instead of showing the tags as text.
        viewHolder.tvMedal.setText(Html.fromHtml(data.get(position).getStatusName()));
        Glide.with(mContext).load("https://app.sport.example/" + data.get(position).getIcon()).apply(RequestOptions.circleCropTransform()).into(viewHolder.imgMedal);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * The gradient spans text size times character count in pixels as an estimate of the text
     * width. A 20px font with 4 characters gives a gradient from x 0 to 80, and CLAMP keeps the
     * end color past that point.
     */
    private void setGradientColor(TextView textView) {

        //第一步:定义渐变的开始颜色和结束颜色
        int startColor = Color.parseColor("#EE9F55");
        int endColor = Color.parseColor("#1B2432");

        int[] colors = {startColor, endColor};
        //第二步：定义各颜色在渐变中的相对位置
        float[] position = {0, 1f};
        //第三步：创建一个 LinearGradient渐变对象为文字加上渐变
        LinearGradient linearGradient = new LinearGradient(0, 0, textView.getPaint().getTextSize() * textView.getText().length(), 0, colors, position, Shader.TileMode.CLAMP);


        //第四步：为文字设置渐变并刷新显示
        textView.getPaint().setShader(linearGradient);
        // invalidate makes the view redraw so the new shader shows without waiting for another
        // change.
        textView.invalidate();

        LinearGradient linearGradient2 = new LinearGradient(0, 0, textView.getPaint().getTextSize() * textView.getText().length(), 0, colors, position, Shader.TileMode.CLAMP);
        textView.getPaint().setShader(linearGradient2);
        textView.invalidate();

        // The font is loaded from the asset file level_typeface.ttf each time this runs and is
        // then applied to the view.
        Typeface typeFace = Typeface.createFromAsset(mContext.getAssets(), "level_typeface.ttf");//获取字体包
        textView.setTypeface(typeFace);//给textView加上该字体包
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvMedal;
        public ImageView imgMedal;
        public TextView tvNo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvMedal = (TextView) itemView.findViewById(R.id.tv_medal);
            imgMedal = (ImageView) itemView.findViewById(R.id.img_medal);
            tvNo = (TextView) itemView.findViewById(R.id.tv_no);
        }
    }
}
