/*
 * Lists door-opening records for one month, ten to a page, with endless scrolling and a month
 * picker. On start it queries the current month; picking another month resets to page 1 and
 * queries again. pageNum and searchTime are shared by the first load, the load-more listener and
 * the picker. showRecords advances pageNum after each response, so every request asks for the page
 * after the last one received. Replies arrive through QueryRecordPresenter.loadRecords into
 * showRecords.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.MyKeysPackage.QueryRecord;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.adapter.smart.MyKeys.OpenSuperRecordAdapter;
import com.dd2007.app.cloudakesu.base.BaseActivity;
import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.SmartNew.SuperOpenRecordResponse;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class QueryRecordNewActivity extends BaseActivity implements QueryRecordContract.RecordsView {
    @BindView(R.id.tv_searchTime)
    TextView tvSearchTime;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private OpenSuperRecordAdapter adapter;


    /**
     * Next page to request, starting at 1. Only showRecords raises it, and only a newly picked
     * month resets it.
     */
    private int pageNum = 1;
    /**
     * Start of the queried month in the form yyyy-MM-01 00:00:00, built from the same text shown
     * in tvSearchTime.
     */
    private String searchTime = "";

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_keys_query_record);
    }

    protected QueryRecordPresenter newPresenter() {
        return new QueryRecordPresenter(tag);
    }

    @Override
    protected void initView() {
        attachView(this);
        setLeftButtonImage(R.mipmap.ic_back_black);
        setTitle("查询记录");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OpenSuperRecordAdapter();
        // The adapter shows this while its list is empty, including after a failed query has
        // cleared it.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_data, null));
        recyclerView.setAdapter(adapter);

        // Fires when the list is scrolled to its end. It requests whatever pageNum holds now,
        // which showRecords has already moved past the page last shown.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                ((QueryRecordPresenter) presenter).loadRecords(searchTime, pageNum);
            }
        }, recyclerView);

        //发送查询请求
        String format = formatMonth(TimeUtils.getNowDate());
        tvSearchTime.setText(format);
        searchTime = format + "-01 00:00:00";
        ((QueryRecordPresenter) presenter).loadRecords(searchTime, pageNum);

    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.tv_searchTime)
    public void onViewClicked() {
        showDatePicker();
    }



    @Override
    public void showRecords(SuperOpenRecordResponse response) {
        // A null response clears the list without changing pageNum or the load-more state.
        if (response == null) {
            adapter.setNewData(new ArrayList<SuperOpenRecordResponse.DataBean>());
            return;
        }
        List<SuperOpenRecordResponse.DataBean> list = response.getData();
        // Page 1 replaces the list, which is how a new month discards the old rows. Later pages
        // end the load-more spinner and append.
        if (pageNum == 1) {
            adapter.setNewData(list);
        } else {
            adapter.loadMoreComplete();
            adapter.addData(list);
        }
        // With pageCount 3, the third response raises pageNum to 4, which is past 3, so loading
        // more stops. A single-page month stops right after its first response.
        pageNum++;
        if (pageNum > response.getPageCount())
            adapter.loadMoreEnd();

    }

    private void showDatePicker() {
        //控制时间范围
        Calendar calendar = Calendar.getInstance();
        // The picker shows only year and month columns. This calendar, set to now, is the end of
        // the allowed range, so later months cannot be picked.
        calendar.setTime(TimeUtils.getNowDate());

        //时间选择器
        TimePickerView pvCustomDate = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The label and searchTime are rebuilt from the chosen date the same way initView
                // builds them, so the day part is always 01.
                tvSearchTime.setText(formatMonth(date));
                searchTime = formatMonth(date) + "-01 00:00:00";
                // Back to page 1 so the next response replaces the list instead of appending to
                // it; a page of the old month still under way is dropped.
                OkHttpUtils.getInstance().cancelTag(tag);
                pageNum = 1;
                //发送查询请求
                ((QueryRecordPresenter) presenter).loadRecords(searchTime, pageNum);

            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setSubmitColor(getResources().getColor(R.color.themeGreen))
                .setCancelColor(Color.parseColor("#8a8a8a"))
                .setDividerColor(getResources().getColor(R.color.dividerLine_color))
                .setRangDate(null, calendar)
                .build();
        calendar.setTime(TimeUtils.getNowDate());
        pvCustomDate.setDate(calendar);//注：此项可以在弹出选择器的时候重新设置当前时间，避免在初始化之后由于时间已经设定，导致选中时间与当前时间不匹配的问题。
        pvCustomDate.show();
    }

    /**
     * Formats a date as a four-digit year and two-digit month, making a new formatter on each
     * call.
     */
    private String formatMonth(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
        return formatter.format(date);
    } }
