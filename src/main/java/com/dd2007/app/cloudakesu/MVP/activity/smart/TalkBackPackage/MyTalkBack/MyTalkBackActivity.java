/*
 * Shows the user's talkback entries in two lists: one grouped by department and restored from a
 * JSON cache kept by SpUtils, and one grouped by house and filled from the presenter's
 * talkback-list request. initView empties both adapters, fills the department list from the cache
 * when one exists, and then starts the request, whose answer comes back through showZZWList. The
 * house list's adapter holds the presenter so its rows can call loadDeviceList. Tapping a
 * department-list entry only shows loading status 0.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.TalkBackPackage.MyTalkBack;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.adapter.smart.talkback.MyTalkBackAdapter;
import com.dd2007.app.cloudakesu.adapter.smart.talkback.MyTalkBackZZWAdapter;
import com.dd2007.app.cloudakesu.base.BaseActivity;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.TalkBackItemBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.SmartNew.MyTalkBackResponse;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.SmartNew.MyTalkBackZZWResponse;
import com.dd2007.app.cloudakesu.tools.SpUtils;
import com.dd2007.app.cloudakesu.tools.JsonUtils;
import com.dd2007.app.cloudakesu.tools.ui.LoadingUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 *  @desc : 我的对讲
 */
public class MyTalkBackActivity extends BaseActivity implements MyTalkBackContract.MyTalkBackView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.zzw_recyclerView)
    RecyclerView mZZWRecyclerView;

    private MyTalkBackAdapter talkBackAdapter;

    /**
     * Department entries restored from the cache, kept in cached order; buildTalkBackItems reads
     * them.
     */
    List<MyTalkBackResponse> responses;
    private MyTalkBackZZWAdapter zzwAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.activity_my_talkback);
    }

    protected MyTalkBackPresenterImpl createPresenter() {
        return new MyTalkBackPresenterImpl(tag);
    }

    @Override
    protected void initView() {
        attachView(this);
        setLeftButtonImage(R.mipmap.ic_back_black);
        setTitle("我的对讲");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        talkBackAdapter = new MyTalkBackAdapter(this);
        mRecyclerView.setAdapter(talkBackAdapter);

        mZZWRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The cast holds because createPresenter returns MyTalkBackPresenterImpl, which implements
        // MyTalkBackPresenter.
        zzwAdapter = new MyTalkBackZZWAdapter((MyTalkBackContract.MyTalkBackPresenter) presenter);
        mZZWRecyclerView.setAdapter(zzwAdapter);

        // Runs after both adapters are created, since it sets data on each.
        initDefaultData();

        // 加载缓存数据
        responses = new ArrayList<>();
        // With no cache the department list stays empty; with one, the stored JSON list replaces
        // responses before the grouped rows are built.
        if (!TextUtils.isEmpty(SpUtils.getTalkBackCache())) {
            String historyCache = SpUtils.getTalkBackCache();
            responses = JsonUtils.getInstance()
                    .fromJson(historyCache, new TypeToken<List<MyTalkBackResponse>>() {
                    }.getType());
            refreshTalkBacks();
        }

        ((MyTalkBackPresenterImpl) presenter).loadTalkBackList();

    }

    @Override
    protected void initListener() {
        talkBackAdapter.setOnTalkBackClickListener(new MyTalkBackAdapter.OnTalkBackClickListener() {
            @Override
            public void onItemClick(MyTalkBackResponse response) {
                LoadingUtils.showStatus(MyTalkBackActivity.this, 0);
            }

            @Override
            public void onItemLongClick(MyTalkBackResponse response) {

            }
        });
    }

    /**
     * Both lists start empty, until the cache or the answer fills them.
     */
    private void initDefaultData() {
        talkBackAdapter.setNewData(new ArrayList<TalkBackItemBean>());
        zzwAdapter.setNewData(new ArrayList<MyTalkBackZZWResponse>());
    }

    private void refreshTalkBacks() {
        hideLoading();

        // The cache is written only when none is stored, so an existing cache is never overwritten
        // here.
        if (TextUtils.isEmpty(SpUtils.getTalkBackCache())) {
            SpUtils.saveTalkBackCache(JsonUtils.getInstance().toJson(responses));
        }
        talkBackAdapter.setNewData(buildTalkBackItems());

    }

    /**
     *  按部门分组构造item
     */
    private List<TalkBackItemBean> buildTalkBackItems() {
        // Each group runs from one entry with a department name up to the next such entry. For
        // example, entries A (dept X), B (no dept), C (dept Y) and D (no dept) give X:[A,B] and
        // Y:[C,D]. Entries before the first named one have no group and are dropped, and a
        // repeated name starts a new group rather than joining the earlier one.
        List<TalkBackItemBean> beans = new ArrayList<>();

        TalkBackItemBean talkBackItemBean;
        List<MyTalkBackResponse> tempResponse = null;

        for (MyTalkBackResponse response : responses) {
            if (!TextUtils.isEmpty(response.getDepName())) {
                tempResponse = new ArrayList<>();

                talkBackItemBean = new TalkBackItemBean();
                beans.add(talkBackItemBean);
                talkBackItemBean.setDepName(response.getDepName());
                talkBackItemBean.setTalkBackResponses(tempResponse);
            }

            if (tempResponse != null) {
                tempResponse.add(response);
            }
        }

        return beans;
    }

    /**
     * Groups the flat list by houseId, in the order each house first appears; for example, houses
     * H1, H2, H1 give H1 with entries 1 and 3, then H2 with entry 2. Each group's house name comes
     * from its last matching entry, and the grouped list replaces the adapter's data. The inner
     * loop scans the whole list once per distinct house.
     */
    @Override
    public void showZZWList(List<MyTalkBackZZWResponse.DataBean> data) {

        List<String> houseIds = new ArrayList<>();
        MyTalkBackZZWResponse.DataBean dataBean;
        for (int i = 0; i < data.size(); i++) {
            dataBean = data.get(i);

            if (!houseIds.contains(dataBean.getHouseId())) {
                houseIds.add(dataBean.getHouseId());
            }
        }

        MyTalkBackZZWResponse response;
        List<MyTalkBackZZWResponse.DataBean> dataBeans;
        List<MyTalkBackZZWResponse> zzwResponses = new ArrayList<>();

        String houseId;
        for (int i = 0; i < houseIds.size(); i++) {
            houseId = houseIds.get(i);

            response = new MyTalkBackZZWResponse();
            dataBeans = new ArrayList<>();

            for (int j = 0; j < data.size(); j++) {
                dataBean = data.get(j);

                if (houseId.equals(dataBean.getHouseId())) {
                    dataBeans.add(dataBean);

                    response.setHouseName(dataBean.getHouseName());
                }
            }
            response.setData(dataBeans);
            zzwResponses.add(response);
        }

        zzwAdapter.setNewData(zzwResponses);
    }
}
