/*
 * Screen that switches between door-open records and call records for one of the user's rooms.
 * initView shows the call-records fragment first. loadRoomList then builds the room list from the
 * stored homes, repairs the stored room index and, one second later, pushes the selected room to
 * that fragment. The two fragments share one container: each is added on first use, then shown or
 * hidden in one transaction per tab switch. The stored room index in SpUtils is the shared state,
 * and both the delayed push and the open-records fragment's room id read it.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.TalkBackPackage.QueryRecord;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.cloudakesu.MVP.activity.smart.TalkBackPackage.CallRecordsFrag.CallRecordsFragment;
import com.dd2007.app.cloudakesu.MVP.activity.smart.TalkBackPackage.OpenRecordsFrag.OpenRecordsFragment;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseActivity;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.TalkbackRoomBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.cloudakesu.tools.SpUtils;
import com.dd2007.app.cloudakesu.tools.HomeDataUtils;
import com.dd2007.app.cloudakesu.view.popup.RoomPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询记录
 */
public class QueryRecordActivity extends BaseActivity implements QueryRecordContract.QueryRecordView {

    /**
     * Fetched once in initView; both show methods need it set before they run.
     */
    private FragmentManager fragmentManager;

    @BindView(R.id.tv_open_records)
    TextView tvOpenRecords;
    @BindView(R.id.tv_call_records)
    TextView tvCallRecords;
    @BindView(R.id.container)
    FrameLayout mFrameLayout;

    private OpenRecordsFragment openRecordsFragment;//开门记录
    private CallRecordsFragment callRecordsFragment;//呼叫记录

    private RoomPopupWindow roomPopup;
    /**
     * This starts at 1, but initView shows the call-records tab first, which sets it to 2.
     */
    private int currentTab = 1; //当前页,1:开门记录,2:呼叫记录

    /**
     * Rebuilt on each loadRoomList call; position i holds the i-th stored home, which is what the
     * stored room index points into.
     */
    List<TalkbackRoomBean> roomBeans = new ArrayList<>();

    /**
     * Holds the delayed room push so onDestroy can cancel it.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_talkback_query_record);
    }

    @Override
    protected QueryRecordPresenter createPresenter() {
        return new QueryRecordPresenter(tag);
    }

    @Override
    protected void initView() {
        attachView(this);
        setLeftButtonImage(R.mipmap.ic_back_black);
        setTitle("呼叫记录");
        setRightButtonText("切换房间");
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        // Must come before loadRoomList, because the delayed task there calls callRecordsFragment
        // without a null check.
        showCallRecords();
        loadRoomList();
    }

    /**
     * 获取房间数据
     */
    public void loadRoomList() {
        List<UserHomeBean.DataBean> homes = HomeDataUtils.getUserHomes();
        roomBeans = new ArrayList<>();
        for (int i = 0; i < homes.size(); i++) {
            TalkbackRoomBean bean = new TalkbackRoomBean();
            bean.setRoomType(1);
            bean.setZzwRoom(homes.get(i));
            roomBeans.add(bean);
        }
        // An empty stored index, or one past the rooms there are now, is replaced with "0", so the
        // delayed task normally takes its else branch.
        if (TextUtils.isEmpty(SpUtils.getRoomIndex()) || Integer.valueOf(SpUtils.getRoomIndex()) >= roomBeans.size()) {
            // For example, a stored "3" with two rooms gives 3 >= 2, so the index becomes "0" and
            // the first room is selected. With no rooms, any number is out of range, so the index
            // also becomes "0".
            SpUtils.setRoomIndex("0");
        }
        if (roomPopup == null) {
            // Built only on the first call, holding the list object that is current at that time.
            roomPopup = new RoomPopupWindow(this, roomBeans, this);
        }
        // commit() in showCallRecords only schedules the add, so the room is sent to the fragment
        // one second later rather than at once.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(SpUtils.getRoomIndex())) {
                    if (!roomBeans.isEmpty()) {
                        callRecordsFragment.setRoomAndLoad(roomBeans.get(0));
                    }
                } else {
                    if (!roomBeans.isEmpty()) {
                        // The stored index must parse as an int; loadRoomList has kept it within
                        // roomBeans.
                        callRecordsFragment.setRoomAndLoad(roomBeans.get(Integer.valueOf(SpUtils.getRoomIndex())));
                    }
                }
            }
        }, 1000);
    }

    @Override
    public void setRoom(TalkbackRoomBean roomBean) {
        // Room picks reach only the call-records fragment; an existing open-records fragment keeps
        // the room id it was created with.
        if (callRecordsFragment != null) {
            callRecordsFragment.setRoomAndLoad(roomBean);
        }
    }

    protected void loadData() {

    }

    @Override
    public void onRightButtonClick(View v) {
        // No popup before loadRoomList has run, and none to show when the user has no rooms.
        if (roomPopup == null || roomBeans.isEmpty()) {
            showMessage("请联系物业认证房间");
        } else {
            // Anchored to the window's top-right corner, 6 px in from the right edge and pushed
            // down by the button's height.
            roomPopup.showAtLocation(v, Gravity.TOP | Gravity.RIGHT, 6, v.getHeight());
        }
    }

    @OnClick({R.id.tv_open_records, R.id.tv_call_records})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_open_records:
                // 开门记录
                switchTabStyle(tvOpenRecords, tvCallRecords);
                // The chosen tab gets its rounded green background after switchTabStyle has made
                // the other tab transparent.
                tvOpenRecords.setBackground(getResources().getDrawable(R.drawable.shape_solid_green_radius4_doorleft));
                showOpenRecords();
                break;
            case R.id.tv_call_records:
                // 呼叫记录
                switchTabStyle(tvCallRecords, tvOpenRecords);
                tvCallRecords.setBackground(getResources().getDrawable(R.drawable.shape_solid_green_radius4_doorright));
                showCallRecords();
                break;
        }
    }

    /**
     * Gives tabOne the selected text colour and tabTwo the unselected one, and clears tabTwo's
     * background; the caller then sets tabOne's background.
     */
    private void switchTabStyle(TextView tabOne, TextView tabTwo) {
        tabOne.setTextColor(getResources().getColor(R.color.white));
        tabTwo.setTextColor(getResources().getColor(R.color.themeGreen));

        tabTwo.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    private void showOpenRecords() {
        currentTab = 1;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (openRecordsFragment == null) {
            // The room id comes from the stored index, which loadRoomList has already made
            // parseable and in range; with no rooms, an empty id is passed instead.
            openRecordsFragment = OpenRecordsFragment.newInstance(roomBeans.isEmpty() ? "" : roomBeans.get(Integer.valueOf(SpUtils.getRoomIndex())).getZzwRoom().getHouseId());
            transaction.add(R.id.container, openRecordsFragment, "open");
        }
        // Every existing fragment is hidden, including one just added, and the target is then
        // shown in the same transaction, which leaves only the target visible.
        hideFragments(transaction);
        transaction.show(openRecordsFragment);
        transaction.commit();
    }

    private void showCallRecords() {
        currentTab = 2;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (callRecordsFragment == null) {
            // Created once; later calls only hide and show the existing instance.
            callRecordsFragment = CallRecordsFragment.newInstance();
            // 如果callRecordsFragment为空,则创建一个并添加到界面上
            transaction.add(R.id.container, callRecordsFragment, "share");
        }
        hideFragments(transaction);
        transaction.show(callRecordsFragment);
        transaction.commit();
    }

    /**
     * 隐藏所有的fragment
     */
    public void hideFragments(FragmentTransaction transaction) {
        //已经初始化的先隐藏
        if (transaction != null) {
            // Either fragment may not exist yet, since each is added only when its tab is first
            // shown.
            if (openRecordsFragment != null) {
                transaction.hide(openRecordsFragment);
            }
            if (callRecordsFragment != null) {
                transaction.hide(callRecordsFragment);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // A room push still pending must not reach the fragment of a closed screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
