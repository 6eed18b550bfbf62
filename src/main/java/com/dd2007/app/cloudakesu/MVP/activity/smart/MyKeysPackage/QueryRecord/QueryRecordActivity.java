/*
 * Shows one of two record lists, door openings or shares, as fragments stacked in one container,
 * with two tab labels to switch between them. initView picks the starting tab from the 'queryType'
 * intent extra. A tab click restyles both labels and then shows the matching fragment. Each
 * fragment is created and added the first time its tab is shown and is only hidden or shown after
 * that, so switching tabs does not rebuild it.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.MyKeysPackage.QueryRecord;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.cloudakesu.MVP.activity.smart.MyKeysPackage.OpenRecordsFrag.OpenRecordsFragment;
import com.dd2007.app.cloudakesu.MVP.activity.smart.MyKeysPackage.ShareRecordsFrag.ShareRecordsFragment;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseActivity;
import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.SmartNew.SuperOpenRecordResponse;

public class QueryRecordActivity extends BaseActivity implements QueryRecordContract.RecordsView {
    @BindView(R.id.tv_open_records)
    TextView tvOpenRecords;
    @BindView(R.id.tv_share_records)
    TextView tvShareRecords;
    @BindView(R.id.container)
    FrameLayout mFrameLayout;

    private FragmentManager fragmentManager;
    private OpenRecordsFragment openRecordsFragment;
    private ShareRecordsFragment shareRecordsFragment;


    /**
     * Which tab was shown last: 1 for open records, 2 for share records. It is set by
     * showOpenRecords and showShareRecords.
     */
    private int currentTab = 1;


    @Override
    protected BasePresenter createPresenter() {
        // tag is handed to the presenter, which passes it to the model.
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_my_keys_query_record);

    }

    protected QueryRecordPresenter newPresenter() {
        return new QueryRecordPresenter(tag);
    }

    @Override
    protected void initView() {
        attachView(this);
        setLeftButtonImage(R.mipmap.ic_back_black);
        // The manager is fetched once and reused by both show methods, so neither may run before
        // this point.
        if (fragmentManager == null)
            fragmentManager = getSupportFragmentManager();
        // The 'queryType' extra must be present, since equals is called on it. 'open' starts on
        // the open-records tab and any other value starts on the share tab. The labels keep their
        // layout styling here, because switchTabStyle runs only on clicks.
        if (getIntent().getStringExtra("queryType").equals("open")) {
            setTitle("开门记录");
            showOpenRecords();
        } else {
            showShareRecords();
            setTitle("邀请记录");
        }

    }

    @Override
    protected void initListener() {

    }


    @OnClick({R.id.tv_open_records, R.id.tv_share_records})
    public void onViewClicked(View view) {
        // Both labels share this handler. Each case restyles the pair first, then gives the
        // selected label its rounded green shape (left or right), then swaps the fragments.
        switch (view.getId()) {
            case R.id.tv_open_records://开门记录
                switchTabStyle(tvOpenRecords, tvShareRecords);
                tvOpenRecords.setBackground(getResources().getDrawable(R.drawable.shape_solid_green_radius4_doorleft));
                showOpenRecords();
                break;
            case R.id.tv_share_records://分享记录
                switchTabStyle(tvShareRecords, tvOpenRecords);
                tvShareRecords.setBackground(getResources().getDrawable(R.drawable.shape_solid_green_radius4_doorright));
                showShareRecords();
                break;
        }
    }

    /**
     * 改变tab文字样式
     */
    private void switchTabStyle(TextView selectTab, TextView unSelectTab) {
        // The selected label gets white text. The other gets theme-green text and a transparent
        // background, which removes the green shape an earlier click gave it. The caller sets the
        // selected label's background.
        selectTab.setTextColor(getResources().getColor(R.color.white));
        unSelectTab.setTextColor(getResources().getColor(R.color.themeGreen));
        unSelectTab.setBackgroundColor(getResources().getColor(R.color.transparent));
    }


    /**
     * 显示开门记录
     */
    private void showOpenRecords() {
        currentTab = 1;
        // On first use the fragment is added in this same transaction before hideFragments runs.
        // Because the field is already set, the new fragment is hidden too, and the show that
        // follows makes it visible again. Together add, hide and show leave only this fragment
        // visible.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (openRecordsFragment == null) {
            openRecordsFragment = OpenRecordsFragment.newInstance("开门记录");
            fragmentTransaction.add(R.id.container, openRecordsFragment, "open");
        }

        hideFragments(fragmentTransaction);
        fragmentTransaction.show(openRecordsFragment);
        fragmentTransaction.commit();
    }

    /**
     * 显示分享记录
     */
    private void showShareRecords() {
        currentTab = 2;
        // Same add, hide-all, show sequence as showOpenRecords, with the share fragment registered
        // under the tag 'share'.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (shareRecordsFragment == null) {
            shareRecordsFragment = ShareRecordsFragment.newInstance("分享记录");
            fragmentTransaction.add(R.id.container, shareRecordsFragment, "share");
        }
        hideFragments(fragmentTransaction);
        fragmentTransaction.show(shareRecordsFragment);
        fragmentTransaction.commit();
    }


    /**
     * Hides every fragment created so far, whichever one is current. Fragments not yet created are
     * skipped, and a null transaction is ignored.
     */
    public void hideFragments(FragmentTransaction fragmentTransaction) {
        if (fragmentTransaction == null)
            return;
        if (openRecordsFragment != null) {
            fragmentTransaction.hide(openRecordsFragment);
        }

        if (shareRecordsFragment != null) {
            fragmentTransaction.hide(shareRecordsFragment);
        }
    }

    @Override
    public void showRecords(SuperOpenRecordResponse responseBody) {

    }


}
