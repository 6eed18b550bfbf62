/*
 * Supplies every fragment with a presenter lifecycle, a per-instance request tag and the BaseView
 * feedback methods. onCreate builds the tag, then asks the subclass's createPresenter for a
 * presenter and attaches this fragment as its view. Requests built with the tag are cancelled in
 * onDestroy. Helpers open activities, size the status-bar placeholder, and show toasts or the
 * shared loading dialog, guarding against a detached fragment.
 */
package com.dd2007.app.cloudakesu.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.tools.ui.LoadingUtils;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * Base of every tab and page fragment. The presenter is made and attached in onCreate, before the
 * fragment's views exist; each fragment binds its views and runs its own hooks.
 */
public class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {
    protected P presenter;
    /**
     * Tag of this fragment's requests, cancelled when the fragment goes away.
     */
    protected String tag;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The identity hash keeps two live instances of the same fragment class from sharing a
        // tag, so destroying one doesn't cancel the other's requests.
        tag = getClass().getName() + "@" + System.identityHashCode(this);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    /**
     * Subclasses override this; the default null leaves the fragment without a presenter, and
     * onCreate then skips attachView.
     */
    protected P createPresenter() {
        return null;
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    /**
     * Gives the layout's SysStatusBar placeholder the height of the status bar.
     */
    public void applyStatusBarHeight(View view, Activity activity) {
        View statusBar = view.findViewById(R.id.SysStatusBar);
        if (statusBar != null) {
            ViewGroup.LayoutParams params = statusBar.getLayoutParams();
            params.height = getStatusBarHeight(activity);
            statusBar.setLayoutParams(params);
        }
    }

    public int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system dimension is absent, so the height falls back to
        // 0 and the placeholder collapses.
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void showMessage(String msg) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoading(boolean show) {
        // A call with show false, or one made without an attached activity, dismisses the dialog
        // instead, so showLoading(false) acts like hideLoading.
        if (show && getActivity() != null) {
            LoadingUtils.showLoading(getActivity());
        } else {
            LoadingUtils.dismissLoading();
        }
    }

    @Override
    public void hideLoading() {
        LoadingUtils.dismissLoading();
    }

    @Override
    public void onDestroy() {
        OkHttpUtils.getInstance().cancelTag(tag);
        super.onDestroy();
    }
}
