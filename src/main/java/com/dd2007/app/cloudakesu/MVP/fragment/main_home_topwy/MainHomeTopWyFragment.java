/*
 * Shows a five-column grid of home shortcut entries passed in as a serialized list, and acts on
 * each tap according to the entry's kind. Page type 1 opens an in-app web page whose URL carries
 * user and property details. Page type 2 asks TopWyPresenter either for the property contacts,
 * answered through showContacts, or for the door-access check, answered through openKeyShare. The
 * presenter's model and the request cancellation both use the base fragment's tag, so hiding a
 * shown fragment cancels its pending requests.
 */
package com.dd2007.app.cloudakesu.MVP.fragment.main_home_topwy;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.cloudakesu.MVP.activity.WebWYH5.WebWYActivity;
import com.dd2007.app.cloudakesu.MVP.activity.smart.MyKeysPackage.MyKeysShare.MyKeysShareActivity;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.adapter.ListMainHomeTypeNewAdapter;
import com.dd2007.app.cloudakesu.base.BaseApplication;
import com.dd2007.app.cloudakesu.base.BaseFragment;
import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.CallPropertyResultBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.UserBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.WyTopModelResponse;
import com.dd2007.app.cloudakesu.tools.HomeDataUtils;
import com.dd2007.app.cloudakesu.view.dialog.ContactDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.Serializable;
import java.util.List;

public class MainHomeTopWyFragment extends BaseFragment<TopWyPresenter> implements TopWyContract.TopWyView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private View rootView;
    /**
     * Set when the fragment becomes visible with a view; a later hide cancels requests only if
     * this is true.
     */
    private boolean loaded;
    private ListMainHomeTypeNewAdapter adapter;

    @Override
    protected TopWyPresenter createPresenter() {
        return newPresenter();
    }

    public static MainHomeTopWyFragment newInstance(List<WyTopModelResponse.DataBean.ChooseDataBean> list) {

        MainHomeTopWyFragment fragment = new MainHomeTopWyFragment();
        Bundle bundle = new Bundle();
        // list must be a Serializable implementation such as ArrayList, or this cast throws
        // ClassCastException.
        bundle.putSerializable("type", (Serializable) list);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Visibility hints that arrive before onCreateView are ignored.
        if (rootView == null) {
            return;
        }

        if (isVisibleToUser) {
            toggleRequests(true);
            loaded = true;
        } else if (loaded) {
            toggleRequests(false);
            loaded = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_top_wy, container, false);
        ButterKnife.bind(this, rootView);
        initView();
        initListener();
        return rootView;
    }

    protected TopWyPresenter newPresenter() {
        // This is the same tag that toggleRequests passes to cancelTag.
        return new TopWyPresenter(tag);
    }

    // Cancels the requests tagged for this fragment once it is hidden
    private void toggleRequests(boolean visible) {
        if (!visible) {
            OkHttpUtils.getInstance().cancelTag(tag);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initView() {
        // Reads back the list that newInstance stored under "type".
        List<WyTopModelResponse.DataBean.ChooseDataBean> list=  (List<WyTopModelResponse.DataBean.ChooseDataBean>) getArguments().getSerializable("type");
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),5));
        adapter = new ListMainHomeTypeNewAdapter(list);
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item through the fragment's own adapter field rather than the callback
                // parameter, so it comes back already typed.
                WyTopModelResponse.DataBean.ChooseDataBean bean = MainHomeTopWyFragment.this.adapter.getData().get(position);
                // Fetched up front for the contact lookup under page type 2.
                UserHomeBean.DataBean currentHome = BaseApplication.getCurrentHome();
                // Page types other than 1 and 2, and icon ids other than the two below, do nothing
                // on tap.
                switch (bean.getPageType()) {
                    case 1:
                        // Entries with an empty jumpPath are not opened.
                        if (!TextUtils.isEmpty(bean.getJumpPath()))
                            jumpToWebPage(bean);
                        break;
                    case 2:
                        switch (bean.getIconId()) {
                            case "app_hujiaowuye":
                                presenter.loadContacts(currentHome.getPropertyId());
                                break;

                            case "app_fangkeyaoyue":
                                presenter.loadProperty();
                                break;
                        }

                }
            }
        });
    }

    @Override
    public void showContacts(CallPropertyResultBean.DataBean contacts) {
        String propertyMobile = contacts.getpMobile();
        String houseMobile = contacts.gethMobile();

        // The dialog is shown if at least one number is set; the other may still be empty when
        // passed to it.
        if (TextUtils.isEmpty(propertyMobile) && TextUtils.isEmpty(houseMobile)) {
            ToastUtils.showShort("物业暂未设置");
            return;
        }

        new ContactDialog.Builder(getContext()).setPropertyMobile(propertyMobile).setHouseMobile(houseMobile).build().show();
    }

    @Override
    public void openKeyShare() {
        openActivity(MyKeysShareActivity.class);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Builds the page URL from the base URL plus jumpPath, then appends the user id, the property
     * id twice (as pid and as propertyId), the phone, the nickname, the platform and the app
     * version, each with a leading '&'. Only the nickname is URI-encoded.
     */
    private void jumpToWebPage(WyTopModelResponse.DataBean.ChooseDataBean chooseDataBean) {
        UserBean user = BaseApplication.getUserBean();
        String rightTopUrl = "";
        String rightTopTitle = "";
        String url = BaseApplication.getBaseUrl() + chooseDataBean.getJumpPath();
        UserHomeBean.DataBean currentHome = BaseApplication.getCurrentHome();
        url = url + "&userId=" + user.getUserId() + "&pid=" + currentHome.getPropertyId() + "&phone=" + user.getPhone() +
                "&propertyId=" + currentHome.getPropertyId() + "&nickname=" + Uri.encode(user.getUserName()) + "&typeForH5=Android"
                + "&appType=QCB&appVersionName=" + AppUtils.getAppVersionName();


        // The right-top link and title are built only when the entry has a right-top URL;
        // otherwise both stay empty and no extras are added for them.
        if (!TextUtils.isEmpty(chooseDataBean.getRighTopUrl())) {
            rightTopUrl = BaseApplication.getBaseUrl() + chooseDataBean.getRighTopUrl() + "&appUserId=" + user.getUserId() + "&pid="
                    + currentHome.getPropertyId() + "&typeForH5=Android&phone=" + user.getPhone() + "&isWxOrApp=2";
            rightTopTitle = chooseDataBean.getRighTopName();
        }

        Intent intent = new Intent(getActivity(), WebWYActivity.class);
        intent.putExtra("wy_url", url);
        if (!TextUtils.isEmpty(rightTopUrl)) {
            intent.putExtra("url_right_title", rightTopUrl);
            intent.putExtra("right_title", rightTopTitle);
        }

        // SINGLE_TOP reuses a WebWYActivity already at the top of the stack instead of stacking a
        // second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }


}
