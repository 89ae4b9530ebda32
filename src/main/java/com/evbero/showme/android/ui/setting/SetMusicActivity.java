/*
 * Lists per-exercise music settings in a vertical RecyclerView. Setup builds four default
 * MusicSettingBean entries and serializes them with Gson. It then reads the "defMusicSetting"
 * string through SpUtil, passing that JSON along with the key, parses the result back into a list
 * and hands it to SetMusicAdapter. The back view closes the screen.
 */
package com.evbero.showme.android.ui.setting;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.adapter.SetMusicAdapter;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.model.MusicSettingBean;
import com.evbero.showme.android.util.SpUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.LinkedList;
import java.util.List;

public class SetMusicActivity extends BaseActivity {

    @BindView(R.id.rv_set_list)
    RecyclerView rvSetList;

    private SetMusicAdapter setMusicAdapter;

    @Override
    protected void initView() {
        super.initView();
        setMusicAdapter = new SetMusicAdapter(this);
        List<MusicSettingBean> mData = new LinkedList<>();
        mData.add(new MusicSettingBean("跳绳", true, true, false, 1, 50, 50, 30));
        mData.add(new MusicSettingBean("腕力球", true, true, false, 2, 30, 30, 30));
        mData.add(new MusicSettingBean("握力器", true, true, false, 1, 50, 50, 30));
        mData.add(new MusicSettingBean("健腹轮", true, true, false, 1, 10, 20, 60));
        // Passing the defaults as JSON means a stored value and the built-in list are parsed by
        // the same code below.
        final String defMusicSetting = SpUtil.getString("defMusicSetting", new Gson().toJson(mData));
        // An anonymous TypeToken subclass keeps the List<MusicSettingBean> element type that
        // erasure would drop, so Gson builds beans rather than generic maps.
        Type type = new TypeToken<List<MusicSettingBean>>() {
        }.getType();
        List<MusicSettingBean> mList = new Gson().fromJson(defMusicSetting, type);
        setMusicAdapter.setmData(mList);
        // Gives a single-column vertical list, and the adapter already holds its data when
        // attached.
        rvSetList.setLayoutManager(new LinearLayoutManager(this));
        rvSetList.setAdapter(setMusicAdapter);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.img_back, R.id.tv_title})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_title:
                rvSetList.computeVerticalScrollRange();
                rvSetList.getAdapter().getItemCount();
                rvSetList.getChildCount();
                break;
        }
    }


    @Override
    protected int createLayout() {
        return R.layout.activity_sport_music;
    }
}
