/*
 * Builds the home tab's pager. Six child fragments are paired by position with six titles. A
 * scrolling title row selects a page when tapped, and a line indicator follows page scrolls. Each
 * time the tab is resumed or shown again, showDevicePage reads the stored "homePageIndex" and
 * turns the pager to the matching sport. showDevicePage does nothing while vpHome is null.
 */
package com.evbero.showme.android.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.evbero.showme.android.R;
import com.evbero.showme.android.adapter.HomePagerAdapter;
import com.evbero.showme.android.core.BaseFragment;
import com.evbero.showme.android.util.SpUtil;
import com.evbero.showme.android.widget.titles.ScaleTransitionPagerTitleView;

import java.util.Arrays;
import java.util.LinkedList;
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

/**
 * Home tab: one page per sport, chosen from the title row or by swiping. The device screens write
 * "homePageIndex" for the device the user goes on with (0 rope, 1 wrist ball, 2 grip, 3 wheel);
 * the tab turns to that sport's page whenever the stored value changes. The wrist ball has no
 * home page, so its index leaves the page as it is.
 */
public class HomeFragment extends BaseFragment {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp_home)
    ViewPager vpHome;

    /**
     * Titles pair with allHomeFragment by position, so both lists must keep the same order and
     * length. The navigator takes its count from this list, while the pager takes its count from
     * the fragment list.
     */
    private final List<String> fragmentTitle = Arrays.asList("跳绳", "握力器", "健腹轮", "平板支撑", "引体向上", "俯卧撑");
    private final List<Fragment> allHomeFragment = new LinkedList<>();

    /**
     * The homePageIndex last turned to; null until the view has applied it once.
     */
    private String shownPageIndex;

    @Override
    protected int createLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        super.initView();
        // Cleared first, so a second initView, for example after the view is recreated, holds six
        // fragments again rather than twelve.
        allHomeFragment.clear();
        allHomeFragment.add(new JumpLightFragment());
        allHomeFragment.add(new GripFragment());
        allHomeFragment.add(new WheelFragment());
        allHomeFragment.add(new PlankFragment());
        allHomeFragment.add(new PullingFragment());
        allHomeFragment.add(new PushUpFragment());
        // A new pager starts on page 0, so the stored device page must be applied again. Clearing
        // the last applied value lets the next showDevicePage do that even when the stored value
        // has not changed.
        shownPageIndex = null;

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.8f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return fragmentTitle.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title switches between the normal grey and the darker selected color as the
                // pager moves onto or off it.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(fragmentTitle.get(index));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#1B2432"));
                // index is captured per title, so tapping the third title (index 2) selects page
                // 2, the third fragment, WheelFragment.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vpHome.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 10dp width instead of the title's
                // width; a 3dp radius, half the 6dp height, gives it round ends.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 6));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 10));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 3));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(Color.parseColor("#6E62FF"));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Child fragment manager, because these pages are fragments nested inside this one.
        vpHome.setAdapter(new HomePagerAdapter(getChildFragmentManager(), allHomeFragment));
        // Feeds the pager's scroll and selection events to the indicator, so swiping moves the
        // title row and the line in step with the page.
        ViewPagerHelper.bind(magicIndicator, vpHome);
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers coming back to this tab from another activity, where a device screen may have
        // stored a new index.
        showDevicePage();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showDevicePage();
        }
    }

    /**
     * Turns to the page of the device last chosen on a device screen, once per new value, so a
     * page the user swiped to is kept on later returns.
     */
    private void showDevicePage() {
        String index = SpUtil.getString("homePageIndex", "");
        // Skips when the pager is not bound, nothing has been stored yet, or this value was
        // already applied.
        if (vpHome == null || TextUtils.isEmpty(index) || index.equals(shownPageIndex)) {
            return;
        }
        // Recorded before the switch, so a value with no page, such as "1", also counts as applied
        // and is not looked at again until it changes.
        shownPageIndex = index;
        // Maps stored device index to page: "0" goes to page 0, "2" to page 1 and "3" to page 2.
        // For example, a stored "2" selects GripFragment, the second entry in allHomeFragment.
        switch (index) {
            case "0":
                vpHome.setCurrentItem(0);
                break;
            case "2":
                vpHome.setCurrentItem(1);
                break;
            case "3":
                vpHome.setCurrentItem(2);
                break;
            default:
                break;
        }
    }
}
