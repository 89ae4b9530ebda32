/*
 * Shows one page type's list of notice or activity entries and opens a detail screen when an entry
 * is tapped. The page type and the initial data arrive as fragment arguments from newInstance and
 * are read back in initView. While the fragment lives it is subscribed to the default EventBus.
 * Each NoticeEventBean posted there refreshes the list, but only when its page type matches this
 * fragment's. Registration starts in initView and ends in onDestroy.
 */
package com.evbero.showme.android.ui.fragment.community;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evbero.showme.android.R;
import com.evbero.showme.android.adapter.NoticeActivityAdapter;
import com.evbero.showme.android.core.BaseFragment;
import com.evbero.showme.android.model.NoticeBean;
import com.evbero.showme.android.model.event.NoticeEventBean;
import com.evbero.showme.android.ui.activity.community.CommunityDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoticeAndActivityFragment extends BaseFragment {


    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Read from the "pageType" argument. It decides which NoticeEventBean posts this fragment
     * reacts to.
     */
    private int pageType;

    private NoticeActivityAdapter noticeActivityAdapter;

    /**
     * Set from the arguments first, then replaced by every later event, whatever that event's page
     * type.
     */
    private NoticeBean.DataDTO contentsDto;

    /**
     * Both values go into the argument bundle so initView can read them back under the same keys.
     * The DTO must be Serializable to be stored with putSerializable.
     */
    public static Fragment newInstance(int p ,NoticeBean.DataDTO contentsDto) {
        Fragment f = new NoticeAndActivityFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pageType", p);
        bundle.putSerializable("contentsDto", contentsDto);
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected int createLayout() {
        return R.layout.fragment_notice_activity;
    }

    @Override
    protected void initView() {
        super.initView();

        // The isRegistered check keeps a second initView call from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // getArguments() is assumed to be non-null, so the fragment should be built through
        // newInstance.
        pageType = getArguments().getInt("pageType");
        contentsDto = (NoticeBean.DataDTO) getArguments().getSerializable("contentsDto");


        noticeActivityAdapter = new NoticeActivityAdapter(getActivity());
        // The DTO and its contents are assumed non-null here; a null "contentsDto" argument would
        // throw at this call.
        noticeActivityAdapter.setmData(contentsDto.getContents());
        noticeActivityAdapter.setItemClick(new NoticeActivityAdapter.ItemClick() {
            @Override
            public void itemClick(int position, int pos) {
                Intent intent = new Intent(getActivity(), CommunityDetailActivity.class);
                // The detail id is built from the adapter's second callback value, pos, not from
                // the row position.
                intent.putExtra("id", "" +pos);
                getActivity().startActivity(intent);
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(noticeActivityAdapter);
    }

    @Override
    protected void lazyLoad() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN
    )
    public void onEvent(NoticeEventBean bean) {

        // Stored before the page-type check, so events meant for another page still overwrite this
        // field.
        contentsDto = bean.getBean();

        // For example, with pageType 2 an event carrying page type 1 leaves the visible list
        // unchanged.
        if (pageType == bean.getPageType()) {
            noticeActivityAdapter.setmData(contentsDto.getContents());
            noticeActivityAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered here so the bus drops its reference and stops delivering events once the
        // fragment is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
