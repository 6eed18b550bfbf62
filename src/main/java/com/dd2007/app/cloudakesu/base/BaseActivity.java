/*
 * Builds every screen on a shared shell. onCreate creates the presenter and installs
 * activity_base; a subclass then calls setContentLayout, which inflates its own layout into the
 * content frame, binds views, and runs initView and then initListener. Requests and the loading
 * indicator are tied to the screen: requests through a per-instance tag, and both are cancelled or
 * dismissed in onDestroy. Subclasses supply the presenter through createPresenter and give it the
 * view through attachView.
 */
package com.dd2007.app.cloudakesu.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.tools.ui.LoadingUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.imid.swipebacklayout.lib.SwipeBackLayout;

/**
 * Base of every screen: a title bar (title, left button, right button) above the screen's own
 * layout, and the screen's presenter, which exists before the layout is set.
 */
public class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    /**
     * Null unless createPresenter is overridden, in which case attachView does nothing.
     */
    protected P presenter;
    /**
     * Tag of this screen's requests, cancelled when the screen goes away.
     */
    protected String tag;
    protected SwipeBackLayout swipeBackLayout;

    /**
     * Title bar views, read by the title and button setters without null checks; only
     * onTitleChanged guards against them being unset.
     */
    View llTitleBar;
    TextView tvTitle;
    ImageView ivLeft;
    TextView tvRight;

    /**
     * Set by setContentLayout, and stays null on a screen that never calls it.
     */
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The class name plus the identity hash, such as com.example.MainActivity@1b6d3586, so two
        // open instances of the same screen get different tags in practice and destroying one
        // leaves the other's requests running.
        tag = getClass().getName() + "@" + System.identityHashCode(this);
        // Runs before any layout exists, so createPresenter must not touch views.
        presenter = createPresenter();
        // Only the shell goes in here; the screen's own layout is added later by setContentLayout,
        // which the subclass must call after super.onCreate.
        super.setContentView(R.layout.activity_base);
        swipeBackLayout = findViewById(R.id.swipe_back_layout);
    }

    protected P createPresenter() {
        return null;
    }

    /**
     * Puts the screen's layout below the title bar, binds its views, then runs initView and
     * initListener.
     */
    protected void setContentLayout(int layoutId) {
        // Inflated with attachToRoot true, so the layout is added straight into fl_base_content.
        FrameLayout content = findViewById(R.id.fl_base_content);
        getLayoutInflater().inflate(layoutId, content, true);
        unbinder = ButterKnife.bind(this);
        // Shows the activity's title, by default its manifest label, once the bar's views are in
        // place.
        tvTitle.setText(getTitle());
        initView();
        initListener();
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    @SuppressWarnings("unchecked")
    protected void attachView(BaseView view) {
        // A no-op when no presenter was created.
        if (presenter != null) {
            presenter.attachView(view);
        }
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Guarded because setTitle can run before setContentLayout has bound tvTitle.
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    protected void setLeftButtonImage(int resId) {
        ivLeft.setImageResource(resId);
        ivLeft.setVisibility(View.VISIBLE);
    }

    protected void setRightButtonText(String text) {
        tvRight.setText(text);
        tvRight.setVisibility(View.VISIBLE);
    }

    protected void setTitleBarHidden(boolean hidden) {
        llTitleBar.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    protected void setFullScreen(boolean fullScreen) {
        // FLAG_FULLSCREEN hides the status bar, and clearing it shows the bar again.
        if (fullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * The left button closes the screen.
     */
    public void onLeftButtonClick(View v) {
        onBackPressed();
    }

    public void onRightButtonClick(View v) {
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // With a null bundle the intent carries no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading(boolean show) {
        // showLoading(false) and hideLoading both dismiss the same indicator.
        if (show) {
            LoadingUtils.showLoading(this);
        } else {
            LoadingUtils.dismissLoading();
        }
    }

    @Override
    public void hideLoading() {
        LoadingUtils.dismissLoading();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Cancels every pending OkHttpUtils request made with this screen's tag, so no response
        // arrives after the screen is gone.
        OkHttpUtils.getInstance().cancelTag(tag);
        LoadingUtils.dismissLoading();
        // Null when setContentLayout never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
