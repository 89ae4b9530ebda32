package com.evbero.showme.android.ui.activity.watch;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.adapter.EditWatchCardAdapter;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.model.WatchCardIndexBean;
import com.evbero.showme.android.util.SpUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.LinkedList;
import java.util.List;

/**
 * 编辑卡片: the cards of the watch home with a remove or add button each. A tap flips the card's
 * status and saves the layout as "watchDef", which WatchHomeActivity reads again on resume.
 */
public class EditWatchCardActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Holds the saved layout plus any default card missing from it. The adapter is given this same
     * list, so position in itemOperate indexes it directly.
     */
    private final List<WatchCardIndexBean> cardList = new LinkedList<>();
    private EditWatchCardAdapter editWatchCardAdapter;
    private final Gson gson = new Gson();

    @Override
    protected int createLayout() {
        return R.layout.activity_edit_watch_card;
    }

    @Override
    protected void initView() {
        super.initView();
        String watchDef = SpUtil.getString("watchDef", "");
        // A missing or empty "watchDef" leaves the list empty, so all five defaults are added
        // below as shown.
        if (!TextUtils.isEmpty(watchDef)) {
            Type type = new TypeToken<List<WatchCardIndexBean>>() {
            }.getType();
            List<WatchCardIndexBean> saved = gson.fromJson(watchDef, type);
            cardList.addAll(saved);
        }
        // The same five cards the home screen starts with; one missing from the saved layout is
        // shown there anyway, so it is listed here as shown.
        String[] keys = {"headRate", "bloodPressure", "sleep", "bloodOxyGen", "weight"};
        for (int i = 0; i < keys.length; i++) {
            boolean found = false;
            // Keeps scanning after a match. Duplicate keys in the saved layout are left as they
            // are.
            for (WatchCardIndexBean bean : cardList) {
                if (keys[i].equals(bean.getKey())) {
                    found = true;
                }
            }
            if (!found) {
                // The index is the key's place in keys plus one. For example, "sleep" gets 3.
                cardList.add(new WatchCardIndexBean(i + 1, true, keys[i]));
            }
        }
        // Sorting by index puts added defaults in their place among the saved cards. List.sort is
        // stable, so equal indexes keep list order.
        cardList.sort((a, b) -> a.getIndex() - b.getIndex());
        editWatchCardAdapter = new EditWatchCardAdapter(this, cardList, new EditWatchCardAdapter.ItemClick() {
            @Override
            public void itemOperate(int position) {
                WatchCardIndexBean bean = cardList.get(position);
                // Flips the status in place. Nothing is moved or removed from the list.
                bean.setStatus(!bean.isStatus());
                editWatchCardAdapter.notifyItemChanged(position);
                // The whole list is saved after every tap, so leaving at any point keeps all
                // changes made so far.
                SpUtil.putString("watchDef", gson.toJson(cardList));
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(editWatchCardAdapter);
    }

    @OnClick({R.id.img_back})
    public void click(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }
}
