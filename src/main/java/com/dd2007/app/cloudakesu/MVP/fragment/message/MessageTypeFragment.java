/*
 * Shows a paged, refreshable list of messages of one type, passed in as the "type" argument.
 * Requests go through MessageTypePresenter, and pages come back through showMessages. The field
 * pageIndex is shared between the first load, load-more, pull-to-refresh and showMessages, and it
 * decides whether a reply replaces the list or is appended to it. Tapping an item marks it read in
 * place and may open the house screen, a property web page, or a page routed from the item's jump
 * JSON.
 */
package com.dd2007.app.cloudakesu.MVP.fragment.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.cloudakesu.MVP.activity.WebWYH5.WebWYActivity;
import com.dd2007.app.cloudakesu.MVP.activity.myhouse.MyHouseActivity;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.adapter.ListMessagesAdapter;
import com.dd2007.app.cloudakesu.base.BaseFragment;
import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.okhttp3.ApiConfig;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.UserMessagesResponse;
import com.dd2007.app.cloudakesu.tools.ActivityRouter;
import com.dd2007.app.cloudakesu.tools.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class MessageTypeFragment extends BaseFragment implements
        MessageTypeContract.MessageTypeView, com.scwang.smartrefresh.layout.listener.OnRefreshListener {

    private View rootView;
    private ListMessagesAdapter adapter;
    /**
     * One-based page number of the most recent request; 1 means the next reply replaces the list.
     */
    private int pageIndex = 1;

    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Message type from the arguments; it is sent with every page request and compared with "3" on
     * item clicks.
     */
    String messageType;
    /**
     * Host activity saved in onAttach; it is used as the context for the layout manager, adapter
     * and empty view.
     */
    private Activity activity;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Builds the fragment with its type in the arguments; onViewCreated and newPresenter both read
     * getArguments(), so the fragment must be created this way.
     */
    public static MessageTypeFragment newInstance(String type) {
        MessageTypeFragment messageTypeFragment = new MessageTypeFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        messageTypeFragment.setArguments(args);
        return messageTypeFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_my_money, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The type must be read before initView, because initView sends the first page request
        // with it.
        messageType = getArguments().getString("type");
        initView();
        initData();
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        //设置分割线
        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getContext().getDrawable(
                R.drawable.shape_divider));
        mRecyclerView.addItemDecoration(itemDecoration);
        adapter = new ListMessagesAdapter(activity);
        // Shown by the adapter whenever the list has no items, such as after an empty first page.
        adapter.setEmptyView(LayoutInflater.from(activity).inflate(R.layout.empty_data, null));
        // The first page (pageIndex 1) is requested as soon as the adapter is attached.
        mRecyclerView.setAdapter(adapter);
        ((MessageTypePresenter) presenter).requestPage(messageType, pageIndex);
        // The refresh layout only handles pull-to-refresh; paging is driven by the adapter's
        // load-more listener set in initData.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(this);
    }

    protected void initData() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter advances before the request, so showMessages sees pageIndex > 1 and
                // appends the reply.
                pageIndex++;
                ((MessageTypePresenter) presenter).requestPage(messageType, pageIndex);
            }
        }, mRecyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserMessagesResponse.DataBean bean = (UserMessagesResponse.DataBean) adapter.getData().get(position);
                // A readState of 0 is set to 1 locally and redrawn at once; the server is told
                // through markRead, whose reply does not change the item.
                if(bean.getReadState() == 0){//未阅读时跳转更新状态
                    bean.setReadState(1);
                    ((MessageTypePresenter) presenter).markRead(bean.getId());
                    adapter.notifyItemChanged(position);
                }
                // Only type "3" items branch on bean.getType(): "fjrz" opens MyHouseActivity, and
                // any other type opens WebWYActivity only when wyJumpPath is non-empty.
                if(messageType.equals("3")){//物业信息跳转
                    if(bean.getType().equals("fjrz")){//房间认证跳转我的房屋界面
                        openActivity(MyHouseActivity.class);
                    }else {//跳转物业H5
                        String wyJumpPath = bean.getWyJumpPath();
                        if (!TextUtils.isEmpty(wyJumpPath)) {
                            Intent webWYintent = new Intent(getActivity(), WebWYActivity.class);
                            webWYintent.putExtra("wy_url", ApiConfig.getWyUrl(wyJumpPath));
                            // SINGLE_TOP reuses a WebWYActivity already at the top of the task
                            // instead of stacking another.
                            webWYintent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(webWYintent);
                        }
                    }
                }
                // This runs after the type "3" branch and independently of it, whenever the item
                // has a jump JSON with an Android path.
                if(bean.getJumpJson()!=null){
                    UserMessagesResponse.DataBean.JumpJsonBean.AndroidAppBean androidAppBean = bean.getJumpJson().getAndroidAppPath();
                    if(androidAppBean!=null){
                        // The Android path bean is serialized back to JSON and wrapped as
                        // {"androidPath": ...} before ActivityRouter parses it.
                        ActivityRouter.openPage(getContext(), "{\"androidPath\":" + JsonUtils.getInstance().toJson(androidAppBean) + "}");
                    }

                }
            }
        });

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the context handed to onAttach is an Activity.
        activity = (Activity) context;
    }

    protected MessageTypePresenter newPresenter() {
        // The type is appended to the base tag, so each type's fragment passes its models a
        // distinct tag.
        return new MessageTypePresenter(tag + getArguments().getString("type"));
    }

    @Override
    public void showMessages(List<UserMessagesResponse.DataBean> messageInfoBeans) {
        hideLoading();

        mSmartRefreshLayout.finishRefresh();
        // A null list counts as size 0.
        int size = messageInfoBeans == null ? 0 : messageInfoBeans.size();
        if (messageInfoBeans != null) {
            // Page 1 replaces the data and re-enables load-more, which onRefresh turned off.
            if (pageIndex == 1) {
                adapter.setNewData(messageInfoBeans);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.addData(messageInfoBeans);
            }
            adapter.loadMoreComplete();
            // Pages hold 10 items, matching the model's pageSize. For example, 0 items calls
            // loadMoreEnd(false), 7 items calls loadMoreEnd(true), and a full 10 leaves load-more
            // open for page n+1.
            if (size == 0) {
                adapter.loadMoreEnd(false);
            } else if (size < 10) {
                adapter.loadMoreEnd(true);
            }
        } else {
            // A null list ends paging the same way as an empty page.
            adapter.loadMoreEnd(false);
        }
    }

    @Override
    public void finishRefresh() {
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the reply replace the list; turning off load-more stops it from
        // requesting another page while the refresh is running.
        pageIndex = 1;
        adapter.setEnableLoadMore(false);
        ((MessageTypePresenter) presenter).requestPage(messageType, pageIndex);
    }
}
