/*
 * Overlay dialog that offers an app update. onCreate reads the update bean and the dialog type
 * from the intent and closes at once unless both are valid. initView hides the title bar and shows
 * the content text. A click on either button ends the screen, and the update button first starts
 * the download service.
 */
package com.dd2007.app.cloudakesu.MVP.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseActivity;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.UpdateContentBean;
import com.dd2007.app.cloudakesu.service.DownLoadService;

/**
 * A see-through screen over the main screen. With "type_dialog" 1000 it shows the update content
 * of "data_bean": update starts the download, cancel closes it.
 */
public class UpdateTranparentBg extends BaseActivity {
    @BindView(R.id.tv_update_content)
    TextView tvUpdateContent;

    private UpdateContentBean updateContentBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateContentBean = (UpdateContentBean) getIntent().getSerializableExtra("data_bean");
        // A missing type defaults to 0, so any launch without type 1000 or without the bean
        // finishes before any layout is set.
        if (getIntent().getIntExtra("type_dialog", 0) != 1000 || updateContentBean == null) {
            finish();
            return;
        }
        setContentLayout(R.layout.activity_update_bg);
    }

    @Override
    protected void initView() {
        setTitleBarHidden(true);
        // The base layout's white page is cleared so the screen below shows around the box.
        ((View) findViewById(R.id.fl_base_content).getParent()).setBackgroundColor(Color.TRANSPARENT);
        tvUpdateContent.setText(updateContentBean.getContent());
    }

    @OnClick({R.id.tv_update, R.id.tv_cancel})
    public void onViewClicked(View view) {
        // Cancel and update share this handler; only update starts the download, and both then
        // close the screen.
        if (view.getId() == R.id.tv_update) {
            DownLoadService.startDownload(this, updateContentBean.getDownloadUrl(), false, ".apk");
        }
        finish();
    }
}
