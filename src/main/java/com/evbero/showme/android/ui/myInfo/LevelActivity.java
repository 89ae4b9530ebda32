/*
 * Shows the user's level detail screen: initView reads the level and growth value passed in the
 * Intent, styles the header for that level, wires three lists, and then fires three independent
 * requests for the sign-in log, the daily tasks and the level table. Each response fills its own
 * adapter only when its error number is 0, and they can finish in any order. The level-table
 * response also fills the progress bar and the next-level labels from the entry whose id equals
 * the current level. Two clicks are handled: back finishes the screen, and the growth label opens
 * the effort history.
 */
package com.evbero.showme.android.ui.myInfo;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.MainNActivity;
import com.evbero.showme.android.R;
import com.evbero.showme.android.adapter.LevelAdapter;
import com.evbero.showme.android.adapter.SignInLogAdapter;
import com.evbero.showme.android.adapter.TaskDayAdapter;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.model.LevelListBean;
import com.evbero.showme.android.model.SignInLogBean;
import com.evbero.showme.android.model.TaskDayBean;
import com.evbero.showme.android.net.BMResponsesBase;
import com.evbero.showme.android.ui.pk.CreatePKActivity;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.evbero.showme.android.widget.shape.RoundRelativeLayout;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 等级详情
 */
public class LevelActivity extends BaseActivity {


    /**
     * Each annotated view is assigned by the generated LevelActivity_ViewBinding when the layout
     * is bound, so these fields are non-null only between binding and unbind.
     */
    @BindView(R.id.progress_horizontal)
    ProgressBar progressBar;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.tv_current_level_tag)
    TextView tvCurrentLevelTag;
    @BindView(R.id.tv_current_level)
    TextView tvCurrentLevel;
    @BindView(R.id.img_level)
    ImageView imgLevel;
    @BindView(R.id.tv_level_next)
    TextView tvLevelNext;
    @BindView(R.id.tv_need_level_next)
    TextView tvNeedLevelNext;
    @BindView(R.id.rl_level_bg)
    RoundRelativeLayout rlLevelBg;
    @BindView(R.id.rv_sign_in_log)
    RecyclerView rvSignInLog;
    @BindView(R.id.rv_task_day)
    RecyclerView rvTaskDay;
    @BindView(R.id.rv_level_list)
    RecyclerView rvLevelList;

    /**
     * Held in a field so that the asset font is loaded only once per instance; initView creates it
     * only while it is still null.
     */
    private Typeface typeface;
    /**
     * Current level and growth value from the launching Intent; both default to 0 when the extra
     * is absent, and both are read later by the level-table callback and by click.
     */
    private int level;
    private int growthLevel;


    /**
     * BaseActivity inflates this layout, so every view bound above must exist in activity_level.
     */
    @Override
    protected int createLayout() {
        return R.layout.activity_level;
    }

    /**
     * The adapters are created in initView before any request is sent, because each request's
     * callback writes into its adapter and a callback must never find it null.
     */
    private SignInLogAdapter signInLogAdapter;
    private TaskDayAdapter taskDayAdapter;
    private LevelAdapter levelAdapter;

    @Override
    protected void initView() {
        super.initView();
        // With no extras, level stays 0: the header shows "LV.0", setColor matches no case, and no
        // level-table entry is likely to match, so the labels keep their layout defaults.
        level = getIntent().getIntExtra("level", 0);
        growthLevel = getIntent().getIntExtra("growthLevel", 0);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(getAssets(), "level_typeface.ttf");
        }
        tvCurrentLevel.setTypeface(typeface);
        tvCurrentLevel.setText("LV." + level);
        signInLogAdapter = new SignInLogAdapter(this);
        // Seven cells per row, so sign-in entries wrap every seven items.
        rvSignInLog.setLayoutManager(new GridLayoutManager(this, 7));
        rvSignInLog.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // The default offsets are computed first and then the horizontal ones are forced
                // to 0, so grid cells sit edge to edge while top and bottom keep the default.
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = 0;
                outRect.right = 0;
            }
        });
        rvSignInLog.setAdapter(signInLogAdapter);
        taskDayAdapter = new TaskDayAdapter(this);
        taskDayAdapter.setOperateClick(new TaskDayAdapter.OperateClick() {
            @Override
            public void btnClick(int type) {
                // Type 1 only opens the main screen. Any other value asks the server for a PK room
                // and opens the creation screen only when the call reports error number 0. A
                // failed call leaves the user on this screen, because onError just defers to
                // DefaultObserver.
                if (type == 1) {
                    Intent intent = new Intent(LevelActivity.this, MainNActivity.class);
                    startActivity(intent);
                } else {
                    apiService.getPkRoom()
                            .compose(RxUtils.rxObserableSchedulerHelper())
                            .subscribe(new DefaultObserver<BMResponsesBase>(){
                                @Override
                                public void onNext(@NonNull BMResponsesBase bmResponsesBase) {
                                    if(bmResponsesBase.getErrorNumber()==0){
                                        Intent intentCreateRoom = new Intent(LevelActivity.this, CreatePKActivity.class);
                                        // The response's data payload is forwarded unchanged as
                                        // the "roomCode" extra.
                                        intentCreateRoom.putExtra("roomCode",bmResponsesBase.getData());
                                        startActivity(intentCreateRoom);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                }
                            });
                }
            }
        });
        rvTaskDay.setLayoutManager(new LinearLayoutManager(this));
        rvTaskDay.setAdapter(taskDayAdapter);

        levelAdapter = new LevelAdapter(this);
        rvLevelList.setLayoutManager(new LinearLayoutManager(this));
        rvLevelList.setAdapter(levelAdapter);
        // Styling runs before the requests, so the header already has its level colours when the
        // data arrives.
        setColor(level);
        // The three calls are not chained. Each one stands alone, so a failure in one does not
        // stop the other two lists from filling.
        getSignInLog();
        getTaskDay();
        getLevel();
    }

    @OnClick({R.id.img_back, R.id.tv_need_level_next})
    public void click(View view){
        // Both ids come from the @OnClick list above, and the generated binding routes both views
        // here. Any other id does nothing.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_need_level_next:
                Intent intent = new Intent(this, EffortHistoryActivity.class);
                // type 2 and the current growth value are the only data passed to the history
                // screen.
                intent.putExtra("type", 2);
                intent.putExtra("currentValue", growthLevel);
                startActivity(intent);
                break;
        }
    }

    /**
     * Loads the sign-in log once. On error number 0, the adapter's data is replaced and the whole
     * grid is redrawn. Any other error number leaves the grid as it was.
     */
    private void getSignInLog(){
        apiService.getSignInLog()
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<SignInLogBean>() {
                    @Override
                    public void onNext(@NonNull SignInLogBean signInLogBean) {
                        if(signInLogBean.getErrorNumber()==0){
                            signInLogAdapter.setmData(signInLogBean.getData());
                            signInLogAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Same pattern as getSignInLog, for the daily task list. The task rows' buttons report back
     * through the OperateClick set in initView.
     */
    private void getTaskDay(){
        apiService.getTaskDay()
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<TaskDayBean>() {
                    @Override
                    public void onNext(@NonNull TaskDayBean taskDayBean) {
                        if(taskDayBean.getErrorNumber()==0){
                            taskDayAdapter.setmData(taskDayBean.getData());
                            taskDayAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Requests only the first page of the level table, with page size 20. LinkedHashMap keeps the
     * keys in insertion order before the map is passed to Utils.chargeQueryMap.
     */
    private void getLevel(){
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("pageIndex", "1");
        map.put("pageSize", "20");

        apiService.getLevelList(Utils.chargeQueryMap(map))
            .compose(RxUtils.rxObserableSchedulerHelper())
            .subscribe(new DefaultObserver<LevelListBean>() {
                @Override
                public void onNext(@NonNull LevelListBean listBean) {
                    if(listBean.getErrorNumber()==0){
                        // Scans every entry instead of stopping at the first match, so if ids
                        // repeat, the last matching entry sets the labels and the progress bar.
                        for (int i = 0; i < listBean.getData().getItems().size(); i++) {
                            if(level==listBean.getData().getItems().get(i).getId()){
                                // The gap to the next level is the matched entry's maxValue minus
                                // growthLevel. For example, maxValue 500 and growthLevel 320 give
                                // 180. If growthLevel already exceeds maxValue, the number shown
                                // is negative.
                                String tvString =  "成长值"+ growthLevel+"，距升级还有 "+(listBean.getData().getItems().get(i).getMaxValue()-growthLevel)+" >";
                                tvNeedLevelNext.setText(tvString);
                                // The bar's range runs from 0 to the matched entry's maxValue, so
                                // with 320 out of 500 it is 64% full.
                                progressBar.setMax(listBean.getData().getItems().get(i).getMaxValue());
                                progressBar.setProgress(growthLevel);
                                // When the match is the last entry of the returned page, there is
                                // no next level to name and the label is hidden. Otherwise it
                                // shows the name of the entry right after the match.
                                if((i+1)==listBean.getData().getItems().size()){
                                    tvLevelNext.setVisibility(View.GONE);
                                }else{
                                    tvLevelNext.setVisibility(View.VISIBLE);
                                    tvLevelNext.setText(listBean.getData().getItems().get(i+1).getLevelName());
                                }
                            }
                        }
                        // leading null entry occupies the list's first row
                        listBean.getData().getItems().add(0,null);
                        // The null is inserted only after the scan, so the indices i and i+1 used
                        // above still point into the server's own order. The adapter receives the
                        // same list object, now one longer.
                        levelAdapter.setmData(listBean.getData().getItems());
                        levelAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            });
    }

    /**
     * 根据等级设置颜色
     * @param level 等级
     */
    private void setColor(int level) {
        // Levels come in pairs that share a style set, so set = (level + 1) / 2. For example,
        // level 7 gives set 4: progress_level_4, level_bg_4, level_color_4 and the 4th gradient.
        // Only the badge image (level_7) is unique to each level.
        switch (level){
            case 1:
                progressBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_level_1));
                rlBg.setBackground(ContextCompat.getDrawable(this, R.drawable.level_bg_1));
                tvCurrentLevelTag.setTextColor(ContextCompat.getColor(this, R.color.level_color_1));
                tvCurrentLevel.setTextColor(ContextCompat.getColor(this, R.color.level_color_1));
                tvLevelNext.setTextColor(ContextCompat.getColor(this, R.color.level_color_1));
                tvNeedLevelNext.setTextColor(ContextCompat.getColor(this, R.color.level_color_1));
                // The rounded panel gets a start-to-end gradient whose two colour resources change
                // with each pair of levels.
                rlLevelBg.getDelegate().setBackgroundColorStartEnd(ContextCompat.getColor(this, R.color.ffE5ECFF),
                        ContextCompat.getColor(this, R.color.ff7E95D2));
                imgLevel.setImageResource(R.mipmap.level_1);
                break;
            case 2:
                progressBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_level_1));
                rlBg.setBackground(ContextCompat.getDrawable(this, R.drawable.level_bg_1));
                tvCurrentLevelTag.setTextColor(ContextCompat.getColor(this, R.color.level_color_1));
                tvCurrentLevel.setTextColor(ContextCompat.getColor(this, R.color.level_color_1));
                tvLevelNext.setTextColor(ContextCompat.getColor(this, R.color.level_color_1));
                tvNeedLevelNext.setTextColor(ContextCompat.getColor(this, R.color.level_color_1));
                rlLevelBg.getDelegate().setBackgroundColorStartEnd(ContextCompat.getColor(this, R.color.ffE5ECFF),
                        ContextCompat.getColor(this, R.color.ff7E95D2));
                imgLevel.setImageResource(R.mipmap.level_2);
                break;
            case 3:
                progressBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_level_2));
                rlBg.setBackground(ContextCompat.getDrawable(this, R.drawable.level_bg_2));
                tvCurrentLevelTag.setTextColor(ContextCompat.getColor(this, R.color.level_color_2));
                tvCurrentLevel.setTextColor(ContextCompat.getColor(this, R.color.level_color_2));
                tvLevelNext.setTextColor(ContextCompat.getColor(this, R.color.level_color_2));
                tvNeedLevelNext.setTextColor(ContextCompat.getColor(this, R.color.level_color_2));
                rlLevelBg.getDelegate().setBackgroundColorStartEnd(ContextCompat.getColor(this, R.color.ffE8E6F9),
                        ContextCompat.getColor(this, R.color.ff9089C7));
                imgLevel.setImageResource(R.mipmap.level_3);
                break;
            case 4:
                progressBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_level_2));
                rlBg.setBackground(ContextCompat.getDrawable(this, R.drawable.level_bg_2));
                tvCurrentLevelTag.setTextColor(ContextCompat.getColor(this, R.color.level_color_2));
                tvCurrentLevel.setTextColor(ContextCompat.getColor(this, R.color.level_color_2));
                tvLevelNext.setTextColor(ContextCompat.getColor(this, R.color.level_color_2));
                tvNeedLevelNext.setTextColor(ContextCompat.getColor(this, R.color.level_color_2));
                rlLevelBg.getDelegate().setBackgroundColorStartEnd(ContextCompat.getColor(this, R.color.ffE8E6F9),
                        ContextCompat.getColor(this, R.color.ff9089C7));
                imgLevel.setImageResource(R.mipmap.level_4);
                break;
            case 5:
                progressBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_level_3));
                rlBg.setBackground(ContextCompat.getDrawable(this, R.drawable.level_bg_3));
                tvCurrentLevelTag.setTextColor(ContextCompat.getColor(this, R.color.level_color_3));
                tvCurrentLevel.setTextColor(ContextCompat.getColor(this, R.color.level_color_3));
                tvLevelNext.setTextColor(ContextCompat.getColor(this, R.color.level_color_3));
                tvNeedLevelNext.setTextColor(ContextCompat.getColor(this, R.color.level_color_3));
                rlLevelBg.getDelegate().setBackgroundColorStartEnd(ContextCompat.getColor(this, R.color.ffF8EADF),
                        ContextCompat.getColor(this, R.color.ffD1A686));
                imgLevel.setImageResource(R.mipmap.level_5);
                break;
            case 6:
                progressBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_level_3));
                rlBg.setBackground(ContextCompat.getDrawable(this, R.drawable.level_bg_3));
                tvCurrentLevelTag.setTextColor(ContextCompat.getColor(this, R.color.level_color_3));
                tvCurrentLevel.setTextColor(ContextCompat.getColor(this, R.color.level_color_3));
                tvLevelNext.setTextColor(ContextCompat.getColor(this, R.color.level_color_3));
                tvNeedLevelNext.setTextColor(ContextCompat.getColor(this, R.color.level_color_3));
                rlLevelBg.getDelegate().setBackgroundColorStartEnd(ContextCompat.getColor(this, R.color.ffF8EADF),
                        ContextCompat.getColor(this, R.color.ffD1A686));
                imgLevel.setImageResource(R.mipmap.level_6);
                break;
            case 7:
                progressBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_level_4));
                rlBg.setBackground(ContextCompat.getDrawable(this, R.drawable.level_bg_4));
                tvCurrentLevelTag.setTextColor(ContextCompat.getColor(this, R.color.level_color_4));
                tvCurrentLevel.setTextColor(ContextCompat.getColor(this, R.color.level_color_4));
                tvLevelNext.setTextColor(ContextCompat.getColor(this, R.color.level_color_4));
                tvNeedLevelNext.setTextColor(ContextCompat.getColor(this, R.color.level_color_4));
                rlLevelBg.getDelegate().setBackgroundColorStartEnd(ContextCompat.getColor(this, R.color.ffFEFBF3),
                        ContextCompat.getColor(this, R.color.ffE5C069));
                imgLevel.setImageResource(R.mipmap.level_7);
                break;
            case 8:
                progressBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_level_4));
                rlBg.setBackground(ContextCompat.getDrawable(this, R.drawable.level_bg_4));
                tvCurrentLevelTag.setTextColor(ContextCompat.getColor(this, R.color.level_color_4));
                tvCurrentLevel.setTextColor(ContextCompat.getColor(this, R.color.level_color_4));
                tvLevelNext.setTextColor(ContextCompat.getColor(this, R.color.level_color_4));
                tvNeedLevelNext.setTextColor(ContextCompat.getColor(this, R.color.level_color_4));
                rlLevelBg.getDelegate().setBackgroundColorStartEnd(ContextCompat.getColor(this, R.color.ffFEFBF3),
                        ContextCompat.getColor(this, R.color.ffE5C069));
                imgLevel.setImageResource(R.mipmap.level_8);
                break;
            case 9:
                progressBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_level_5));
                rlBg.setBackground(ContextCompat.getDrawable(this, R.drawable.level_bg_5));
                tvCurrentLevelTag.setTextColor(ContextCompat.getColor(this, R.color.level_color_5));
                tvCurrentLevel.setTextColor(ContextCompat.getColor(this, R.color.level_color_5));
                tvLevelNext.setTextColor(ContextCompat.getColor(this, R.color.level_color_5));
                tvNeedLevelNext.setTextColor(ContextCompat.getColor(this, R.color.level_color_5));
                rlLevelBg.getDelegate().setBackgroundColorStartEnd(ContextCompat.getColor(this, R.color.ffFFF4E9),
                        ContextCompat.getColor(this, R.color.ffFDA84D));
                imgLevel.setImageResource(R.mipmap.level_9);
                break;
            case 10:
                progressBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_level_5));
                rlBg.setBackground(ContextCompat.getDrawable(this, R.drawable.level_bg_5));
                tvCurrentLevelTag.setTextColor(ContextCompat.getColor(this, R.color.level_color_5));
                tvCurrentLevel.setTextColor(ContextCompat.getColor(this, R.color.level_color_5));
                tvLevelNext.setTextColor(ContextCompat.getColor(this, R.color.level_color_5));
                tvNeedLevelNext.setTextColor(ContextCompat.getColor(this, R.color.level_color_5));
                rlLevelBg.getDelegate().setBackgroundColorStartEnd(ContextCompat.getColor(this, R.color.ffFFF4E9),
                        ContextCompat.getColor(this, R.color.ffFDA84D));
                imgLevel.setImageResource(R.mipmap.level_10);
                break;
            case 11:
                progressBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_level_6));
                rlBg.setBackground(ContextCompat.getDrawable(this, R.drawable.level_bg_6));
                tvCurrentLevelTag.setTextColor(ContextCompat.getColor(this, R.color.level_color_6));
                tvCurrentLevel.setTextColor(ContextCompat.getColor(this, R.color.level_color_6));
                tvLevelNext.setTextColor(ContextCompat.getColor(this, R.color.level_color_6));
                tvNeedLevelNext.setTextColor(ContextCompat.getColor(this, R.color.level_color_6));
                rlLevelBg.getDelegate().setBackgroundColorStartEnd(ContextCompat.getColor(this, R.color.ffEAE6FA),
                        ContextCompat.getColor(this, R.color.ffA490F3));
                imgLevel.setImageResource(R.mipmap.level_11);
                break;
            case 12:
                progressBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_level_6));
                rlBg.setBackground(ContextCompat.getDrawable(this, R.drawable.level_bg_6));
                tvCurrentLevelTag.setTextColor(ContextCompat.getColor(this, R.color.level_color_6));
                tvCurrentLevel.setTextColor(ContextCompat.getColor(this, R.color.level_color_6));
                tvLevelNext.setTextColor(ContextCompat.getColor(this, R.color.level_color_6));
                tvNeedLevelNext.setTextColor(ContextCompat.getColor(this, R.color.level_color_6));
                rlLevelBg.getDelegate().setBackgroundColorStartEnd(ContextCompat.getColor(this, R.color.ffEAE6FA),
                        ContextCompat.getColor(this, R.color.ffA490F3));
                imgLevel.setImageResource(R.mipmap.level_12);
                break;
            // Any level outside 1 to 12, including the default 0, leaves every view with the
            // drawables and colours from the layout.
            default:
                break;
        }
    }
}
