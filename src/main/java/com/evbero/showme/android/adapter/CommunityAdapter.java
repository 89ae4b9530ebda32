/*
 * Renders a mixed community feed in one RecyclerView. Each item's pageType picks a banner carousel
 * row (1), a tab row that pages through fragments under a title indicator (2), or a post card for
 * any other value. Post cards show author, text, like state and count, and a nested grid of image
 * thumbnails through CommunityImageAdapter. Banner data, tab titles and fragments come in through
 * the constructor and setters and are read again whenever those rows are bound. Taps on posts,
 * likes, platform banners and images reach the host through ItemClick.
 */
package com.evbero.showme.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evbero.showme.android.R;
import com.evbero.showme.android.model.BannerBean;
import com.evbero.showme.android.model.CommunityListBean;
import com.evbero.showme.android.widget.RoundImageView;
import com.evbero.showme.android.widget.goodView.GoodView;
import com.evbero.showme.android.widget.titles.ScaleTransitionPagerTitleView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CommunityAdapter extends RecyclerView.Adapter {
    /**
     * Fragment manager handed to the pager adapter of the tab row.
     */
    private FragmentManager mPage;
    private Context mContext;
    private List<CommunityListBean.DataDTO.ItemsDTO> mData;
    /**
     * One like animation shared by every post row, set up once with the good icon.
     */
    private GoodView mGoodView;
    private ItemClick iClick;

    public void setItemClick(ItemClick itemClick) {
        iClick = itemClick;
    }

    /**
     * The lists are kept by reference and read on every bind, so edits the host makes to them show
     * after it notifies the adapter.
     */
    public CommunityAdapter(Context context, FragmentManager mPage, List<CommunityListBean.DataDTO.ItemsDTO> mData, List<BannerBean.DataDTO> mBannerData,
                            List<String> fragmentTitle, List<Fragment> allHomeFragment) {
        mContext = context;
        this.mPage = mPage;
        this.mData = mData;

        mGoodView = new GoodView(mContext);
        mGoodView.setImage(mContext.getResources().getDrawable(R.mipmap.icon_good));

        bannerData = mBannerData;
        this.fragmentTitle = fragmentTitle;
        this.allHomeFragment = allHomeFragment;
    }

    /**
     * Only replaces the reference; the tab row picks it up the next time it is bound.
     */
    public void setFragmentTitle(List<String> fragmentTitle) {
        this.fragmentTitle = fragmentTitle;
    }

    public void setAllHomeFragment(List<Fragment> allHomeFragment) {
        this.allHomeFragment = allHomeFragment;
    }

    public List<CommunityListBean.DataDTO.ItemsDTO> getmData() {
        return mData;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions and view types come from the same list, so a banner or tab row is just an
        // entry whose pageType is 1 or 2; mData is non-null whenever this runs, since getItemCount
        // reports 0 for null.
        return mData.get(position).getPageType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //如果viewType的值为1，则说明该item为轮播图
        if (viewType == 1) {
            View bannerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_community_banner, parent, false);
            return new BannerViewHolder(bannerView);
        } else if (viewType == 2) {
            View bannerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_community_notice, parent, false);
            return new NoticeViewHolder(bannerView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_community, parent, false);
            return new ViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //判断item的类型
        if (holder instanceof BannerViewHolder) {
            //轮播图
            BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
            bannerViewHolder.llPar.setVisibility(View.VISIBLE);
            // A new banner adapter over bannerData is made each time this row is bound.
            ImageBannerAdapter imageBannerAdapter = new ImageBannerAdapter(mContext, bannerData);
            imageBannerAdapter.setBannerClick(new ImageBannerAdapter.BannerClick() {
                @Override
                public void bannerClick(int position) {
                    //如果为平台内部则回调交给HomeFragment处理点击事件
                    //否则则为外部图片自己添加链接
                    if (bannerData.get(position).getPlatform().intValue() != 1) {
                        // Non-platform banners first try to open linkContent as a URI in whatever
                        // activity handles it; FLAG_ACTIVITY_NEW_TASK lets this start from a
                        // Context that is not an activity.
                        Intent intent = new Intent();
                        Uri uri = Uri.parse(bannerData.get(position).getLinkContent());
                        intent.setData(uri);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            mContext.startActivity(intent);
                        } catch (Exception o) {
                            // If nothing can handle that URI, startActivity throws and the
                            // jumpLink, when present, is opened with a plain VIEW intent instead;
                            // with no jumpLink the tap only logs the exception.
                            if (!TextUtils.isEmpty(bannerData.get(position).getJumpLink())) {
                                Intent jumpIntent = new Intent();
                                jumpIntent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse(bannerData.get(position).getJumpLink());
                                jumpIntent.setData(content_url);
                                mContext.startActivity(jumpIntent);
                            }
                            o.printStackTrace();
                        }
                    } else {
                        if (iClick != null) {
                            // Platform banners (platform 1) hand their linkContent, as a string,
                            // to the host instead of opening anything here.
                            iClick.bannerClick(bannerData.get(position).getLinkContent() + "");
                        }
                    }
                }
            });
            bannerViewHolder.banner.setAdapter(imageBannerAdapter);
            bannerViewHolder.banner.setIndicator(bannerViewHolder.indicator, false);
            bannerViewHolder.banner.setBannerGalleryEffect(10, 10);
        } else if (holder instanceof NoticeViewHolder) {
            NoticeViewHolder noticeViewHolder = (NoticeViewHolder) holder;

            HomePagerAdapter topicPagerAdapter = new HomePagerAdapter(mPage, allHomeFragment);
            // The Context must be a FragmentActivity here; any other Context fails this cast when
            // the tab row is bound.
            CommonNavigator commonNavigator = new CommonNavigator((FragmentActivity) mContext);
            commonNavigator.setScrollPivotX(0.8f);
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    // The tab count follows fragmentTitle alone, so titles and fragments need to
                    // line up one to one for a tab index to match its pager page.
                    return fragmentTitle == null ? 0 : fragmentTitle.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                    simplePagerTitleView.setText(fragmentTitle.get(index));
                    simplePagerTitleView.setTextSize(18);
                    simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                    simplePagerTitleView.setSelectedColor(Color.parseColor("#1B2432"));
                    simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Tapping a title moves the pager to the same index;
                            // ViewPagerHelper.bind below carries pager scrolls back to the
                            // indicator.
                            noticeViewHolder.mViewPager.setCurrentItem(index);
                        }
                    });
                    return simplePagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                    // MODE_EXACTLY draws the line at the fixed size set below, 10 dp wide and 6 dp
                    // tall with 3 dp rounding, instead of matching the title width.
                    linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                    linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 6));
                    linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 10));
                    linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 3));
                    // Separate interpolators for the start and end of the line make its two edges
                    // move at different rates during a swipe.
                    linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                    linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                    linePagerIndicator.setColors(Color.parseColor("#6E62FF"));
                    return linePagerIndicator;
                }
            });
            noticeViewHolder.magicIndicator.setNavigator(commonNavigator);
            noticeViewHolder.mViewPager.setAdapter(topicPagerAdapter);
            //结合两者
            ViewPagerHelper.bind(noticeViewHolder.magicIndicator, noticeViewHolder.mViewPager);
        } else if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvNickName.setText(mData.get(position).getNickName());
            viewHolder.tvCommunityTitle.setText(mData.get(position).getTitle());
            // Empty or null content hides the body text instead of leaving a blank line.
            if (TextUtils.isEmpty(mData.get(position).getContent())) {
                viewHolder.tvCommunityContent.setVisibility(View.GONE);
            } else {
                viewHolder.tvCommunityContent.setVisibility(View.VISIBLE);
                viewHolder.tvCommunityContent.setText(mData.get(position).getContent());
            }
            // The count is shown as plain text and read back by the like handler below, which
            // parses it as a number.
            viewHolder.tvCommunityNum.setText(mData.get(position).getUpNum() + "");
            viewHolder.tvSlogan.setText("心情：" + mData.get(position).getWhatUp());
            String imgPath = mData.get(position).getAvatarUrl();
            // The avatar is cropped to a circle; if loading fails the app logo is shown instead.
            Glide.with(mContext).load(imgPath).error(R.drawable.logo_show_me)
                    .apply(RequestOptions.circleCropTransform()).into(viewHolder.imgHead);
            // isUp equal to 1 means liked and any other value shows unchecked; setting both cases
            // clears state left over from a recycled row.
            if (mData.get(position).getIsUp().intValue() == 1) {
                viewHolder.cbGood.setChecked(true);
            } else {
                viewHolder.cbGood.setChecked(false);
            }
            // The grid is shown only when attachments is non-empty, but the images themselves come
            // from attachmentDetails.
            if (mData.get(position).getAttachments().size() > 0) {
                // The field holds only the adapter of the post bound last; each row's grid keeps
                // its own instance through setAdapter.
                imageBannerAdapter = new CommunityImageAdapter(mContext);
                imageBannerAdapter.setmData(mData.get(position).getAttachmentDetails());
                imageBannerAdapter.setItemClick(new CommunityImageAdapter.ItemClick() {
                    @Override
                    public void itemClick(int positions) {
                        if (iClick != null) {
                            // The host receives the attachment list, the post's position in the
                            // feed and the tapped image's index within the grid.
                            iClick.itemImageClick(mData.get(position).getAttachmentDetails(), position, positions);
                        }
                    }
                });
                //如果长度是4张，那么横向只排两张，两排
                if (mData.get(position).getAttachments().size() == 4) {
                    // Column example: 4 images give 2 columns, so two rows of two; 5 images give 3
                    // columns, a row of 3 and a row of 2.
                    viewHolder.rvImg.setLayoutManager(new GridLayoutManager(mContext, 2));
                } else {
                    viewHolder.rvImg.setLayoutManager(new GridLayoutManager(mContext, 3));
                }
                viewHolder.rvImg.setVisibility(View.VISIBLE);
                viewHolder.rvImg.setAdapter(imageBannerAdapter);
            } else {
                viewHolder.rvImg.setVisibility(View.GONE);
            }
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iClick != null) {
                        iClick.itemClick(position);
                    }
                }
            });
            // CheckBox flips its checked state before this listener runs, so isChecked here is
            // already the new state.
            viewHolder.cbGood.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the on-screen count changes: "12" becomes "13" on like and "11" on
                    // unlike. The item's upNum and isUp are not touched here, so a rebind shows
                    // the values in mData again unless they are updated there.
                    if (viewHolder.cbGood.isChecked()) {
                        mGoodView.show(v);
                        viewHolder.tvCommunityNum.setText((Integer.parseInt(viewHolder.tvCommunityNum.getText().toString()) + 1) + "");
                    } else {
                        mGoodView.reset();
                        viewHolder.tvCommunityNum.setText((Integer.parseInt(viewHolder.tvCommunityNum.getText().toString()) - 1) + "");
                    }
                    if (iClick != null) {
                        // Fired for both like and unlike with only the position, so the host
                        // cannot tell which from this call alone.
                        iClick.goodClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mData == null ? 0 : mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView rvImg;
        private CheckBox cbGood;
        private RoundImageView imgHead;
        private TextView tvNickName, tvSlogan, tvCommunityTitle, tvCommunityContent, tvCommunityNum;
        private LinearLayout llGood;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rvImg = (RecyclerView) itemView.findViewById(R.id.rv_img);
            cbGood = (CheckBox) itemView.findViewById(R.id.cb_good);
            imgHead = (RoundImageView) itemView.findViewById(R.id.img_head);
            tvNickName = (TextView) itemView.findViewById(R.id.tv_nick_name);
            tvSlogan = (TextView) itemView.findViewById(R.id.tv_slogan);
            tvCommunityTitle = (TextView) itemView.findViewById(R.id.tv_community_title);
            tvCommunityContent = (TextView) itemView.findViewById(R.id.tv_community_content);
            tvCommunityNum = (TextView) itemView.findViewById(R.id.tv_community_num);
            llGood = (LinearLayout) itemView.findViewById(R.id.ll_good);
        }
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        private Banner banner;
        private CircleIndicator indicator;
        private LinearLayout llPar;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            banner = (Banner) itemView.findViewById(R.id.banner);
            indicator = (CircleIndicator) itemView.findViewById(R.id.indicator);
            llPar = (LinearLayout) itemView.findViewById(R.id.ll_par);
        }
    }

    //轮播图集合
    private List<BannerBean.DataDTO> bannerData;
    //帖子图片的适配器
    private CommunityImageAdapter imageBannerAdapter;

    class NoticeViewHolder extends RecyclerView.ViewHolder {
        private ViewPager mViewPager;
        private MagicIndicator magicIndicator;

        public NoticeViewHolder(@NonNull View itemView) {
            super(itemView);
            mViewPager = (ViewPager) itemView.findViewById(R.id.view_pager);
            magicIndicator = (MagicIndicator) itemView.findViewById(R.id.magic_indicator7);
        }
    }

    /**
     * Host callbacks; bannerClick carries the link content of platform banners only, while
     * external banners are opened by the adapter itself.
     */
    public interface ItemClick {
        void itemClick(int position);

        void goodClick(int position);

        void bannerClick(String path);

        void itemImageClick(List<CommunityListBean.DataDTO.ItemsDTO.attachmentDetailsDTO> attachmentDetails, int position, int positions);
    }

    /**
     * Tab labels; their count sets how many tabs the navigator draws.
     */
    private List<String> fragmentTitle;
    /**
     * Pages given to HomePagerAdapter for the tab row's ViewPager.
     */
    private List<Fragment> allHomeFragment;
}
