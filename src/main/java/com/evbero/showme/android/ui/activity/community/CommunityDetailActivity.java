/*
 * Shows one community post, fetched by the id in the launching intent, and lets the user like or
 * unlike it. initView reads the id and starts getDetail. Its response fills the header views, the
 * like checkbox, the counter and an image grid, and is stored in communityDetailBean for later
 * clicks. Tapping the like box changes the visible count at once and, once the detail has loaded,
 * calls goodCommunity with the stored up flag. Leaving by the back icon or the back key posts an
 * EventCommunityGoodBean on the default EventBus with the id, liked state and current count.
 */
package com.evbero.showme.android.ui.activity.community;

import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.adapter.CommunityImageAdapter;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.model.CommunityDetailBean;
import com.evbero.showme.android.model.CommunityListBean;
import com.evbero.showme.android.model.event.EventCommunityGoodBean;
import com.evbero.showme.android.net.BMResponsesBase;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.evbero.showme.android.widget.RoundImageView;
import com.evbero.showme.android.widget.goodView.GoodView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.draggable.library.extension.ImageViewerHelper;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CommunityDetailActivity extends BaseActivity {

    private String id;
    private CommunityImageAdapter imageBannerAdapter;
    /**
     * Attachment list behind the image adapter; it is filled from the detail response and also
     * read by the item-click handler to build the full viewer list.
     */
    private List<CommunityListBean.DataDTO.ItemsDTO.attachmentDetailsDTO> imgs = new LinkedList<>();
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.img_head)
    RoundImageView imgHead;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_slogan)
    TextView tvSlogan;
    @BindView(R.id.tv_community_name)
    TextView tvCommunityTitle;
    @BindView(R.id.tv_community_content)
    TextView tvCommunityContent;
    @BindView(R.id.tv_community_num)
    TextView tvCommunityNum;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    /**
     * Like animation helper, created in initView before any click can reach it.
     */
    private GoodView mGoodView;
    @BindView(R.id.cb_good)
    CheckBox cbGood;
    /**
     * Null until getDetail receives a zero error number with non-null data; the like and poster
     * clicks check it before use.
     */
    private CommunityDetailBean communityDetailBean;
    @BindView(R.id.img_post)
    ImageView imgPost;

    @Override
    protected int createLayout() {
        return R.layout.activity_community_detail;
    }


    @Override
    protected void initView() {
        super.initView();
        // The same id is later passed to Integer.parseInt when the event is posted, so it has to
        // be numeric text.
        id = getIntent().getStringExtra("id");
        mGoodView = new GoodView(this);
        mGoodView.setImage(getResources().getDrawable(R.mipmap.icon_good));
        // The fetch is asynchronous; until it returns, the views keep whatever the layout gives
        // them.
        getDetail(id);
    }

    @OnClick({R.id.img_back, R.id.cb_good, R.id.img_post})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                // The second value is 1 when the box is checked and 2 when not. The third is the
                // count parsed back from the counter text, so the counter must hold plain digits.
                EventBus.getDefault().post(new EventCommunityGoodBean(Integer.parseInt(id), !cbGood.isChecked() ? 2 : 1, Integer.parseInt(tvCommunityNum.getText().toString())));
                finish();
                break;
            case R.id.cb_good:
                // The CheckBox has already toggled when the click arrives, so isChecked is the new
                // state. Checked adds one to the shown count and unchecked subtracts one, e.g. 12
                // becomes 13 or 11.
                if (cbGood.isChecked()) {
                    mGoodView.show(v);
                    tvCommunityNum.setText((Integer.parseInt(tvCommunityNum.getText().toString()) + 1) + "");
                } else {
                    mGoodView.reset();
                    tvCommunityNum.setText((Integer.parseInt(tvCommunityNum.getText().toString()) - 1) + "");
                }
                // the detail may not have loaded yet
                if (communityDetailBean != null) {
                    // Sends the up flag stored before this click; goodCommunity turns it into the
                    // request status and flips it on success.
                    goodCommunity(communityDetailBean.getData().getIsUp());
                }
                break;
            case R.id.img_post:
                if (communityDetailBean != null) {
                    List<ImageViewerHelper.ImageInfo> imageViewList = new LinkedList<>();
                    // Opens the viewer with a single entry, pairing the poster thumbnail path with
                    // the full poster path, both joined to the fixed base address.
                    imageViewList.add(new ImageViewerHelper.ImageInfo("https://app.community.example/" + communityDetailBean.getData().getThumbPosterUrl(), "https://app.community.example/" + communityDetailBean.getData().getPosterUrl(), 0L));
                    ImageViewerHelper.INSTANCE.showImages(this, null, imageViewList, 0, false);
                }
                break;
        }
    }


    /**
     * status is the current isUp value: 0 sends status 1 and anything else sends 2. On a zero
     * error number the stored flag becomes 1 if it was 0 and 0 otherwise, so the next click sends
     * the opposite request. Errors go only to the base observer, and the counter and checkbox stay
     * as the click set them.
     */
    private void goodCommunity(int status) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("id", communityDetailBean.getData().getId());
        map.put("status", status == 0 ? 1 : 2);
        apiService.goodCommunity(Utils.chargeQueryMap(map)).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<BMResponsesBase>() {
                    @Override
                    public void onNext(BMResponsesBase bmResponsesBase) {
                        if (bmResponsesBase.getErrorNumber() == 0) {
                            communityDetailBean.getData().setIsUp(status == 0 ? 1 : 0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void getDetail(String id) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("id", id);
        apiService.getCommunityDetail(Utils.chargeQueryMap(map)).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<CommunityDetailBean>() {
                    @Override
                    public void onNext(CommunityDetailBean communityDetailBean) {
                        // A non-zero error number or null data changes nothing, so the screen
                        // stays unfilled and communityDetailBean keeps its previous value.
                        if (communityDetailBean.getErrorNumber() == 0) {
                            if (communityDetailBean.getData() != null) {
                                // Stored first so the like and poster handlers can use the
                                // response.
                                CommunityDetailActivity.this.communityDetailBean = communityDetailBean;
                                String head = communityDetailBean.getData().getAvatarUrl();
                                // Crops the avatar to a circle and falls back to the app logo if
                                // loading fails.
                                Glide.with(CommunityDetailActivity.this).load(head).error(R.drawable.logo_show_me).apply(RequestOptions.circleCropTransform()).into(imgHead);
                                Glide.with(CommunityDetailActivity.this).load("https://app.community.example/" + communityDetailBean.getData().getThumbPosterUrl()).into(imgPost);
                                // Only an isUp of exactly 1 checks the box. Setting the state here
                                // does not run click(), because click() is bound to taps.
                                if (communityDetailBean.getData().getIsUp() == 1) {
                                    cbGood.setChecked(true);
                                } else {
                                    cbGood.setChecked(false);
                                }
                                tvNickName.setText(communityDetailBean.getData().getNickName());
                                // Prefixes the mood text with a fixed label.
                                tvSlogan.setText("心情：" + communityDetailBean.getData().getWhatUp());
                                tvCommunityTitle.setText(communityDetailBean.getData().getTitle());
                                tvCommunityContent.setText(communityDetailBean.getData().getContent());
                                tvCommunityNum.setText(communityDetailBean.getData().getUpNum() + "");
                                tvCreateTime.setText(communityDetailBean.getData().getCreatetime() + "");

                                // Appends to imgs rather than replacing its contents.
                                imgs.addAll(communityDetailBean.getData().getAttachmentDetails());
                                imageBannerAdapter = new CommunityImageAdapter(CommunityDetailActivity.this);
                                imageBannerAdapter.setmData(imgs);
                                imageBannerAdapter.setItemClick(new CommunityImageAdapter.ItemClick() {
                                    @Override
                                    public void itemClick(int position) {
                                        // Rebuilds the whole list on each tap, so the viewer can
                                        // page through every attachment and opens at the tapped
                                        // position.
                                        List<ImageViewerHelper.ImageInfo> imageViewList = new LinkedList<>();
                                        for (int i = 0; i < imgs.size(); i++) {
                                            imageViewList.add(new ImageViewerHelper.ImageInfo("https://app.community.example/" + imgs.get(i).getThumbImageUrl(), "https://app.community.example/" + imgs.get(i).getAttachmentUrl(), 0L));
                                        }
                                        ImageViewerHelper.INSTANCE.showImages(CommunityDetailActivity.this, null, imageViewList, position, false);
                                    }
                                });

                                // One attachment gets a single vertical column and two get a
                                // 2-column grid. Zero, three or more get a 3-column grid, e.g. 5
                                // images fill rows of 3 and 2.
                                switch (imgs.size()) {
                                    case 1:
                                        rvImg.setLayoutManager(new LinearLayoutManager(CommunityDetailActivity.this));
                                        break;
                                    case 2:
                                        rvImg.setLayoutManager(new GridLayoutManager(CommunityDetailActivity.this, 2));
                                        break;
                                    default:
                                        rvImg.setLayoutManager(new GridLayoutManager(CommunityDetailActivity.this, 3));
                                }
                                rvImg.setAdapter(imageBannerAdapter);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Routes the hardware back key through onBackPressed so it posts the same event as the
        // back icon, and returns true to consume the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onBackPressed() {
        // Posts the same event as the back icon in click, built from the checkbox and counter as
        // they stand now.
        EventBus.getDefault().post(new EventCommunityGoodBean(Integer.parseInt(id), !cbGood.isChecked() ? 2 : 1, Integer.parseInt(tvCommunityNum.getText().toString())));
        finish();
    }
}
