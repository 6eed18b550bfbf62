/*
 * Adds a household member and then uploads that member's face. A save click sends the trimmed name
 * and mobile to the presenter, and a successful reply stores the new member's id and reveals the
 * pick button. The picked photo comes back through onActivityResult, which attaches its path to
 * the stored bean and asks the presenter to upload it. The save has to succeed before the pick,
 * because the upload bean exists only after a save.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.FaceCollect.addMemberAndCollect;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseActivity;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.NewUserHomeBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.model.SelectHomeBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adds a household member (name and mobile); once saved, a photo picked for the member is
 * uploaded as the member's face.
 */
public class AddMemberAndCollectActivity extends BaseActivity<AddMemberAndCollectPresenter>
        implements AddMemberAndCollectContract.AddMemberAndCollectView {

    /**
     * The request code of the photo pick.
     */
    private static final int PICK_FACE = 188;

    @BindView(R.id.et_member_name)
    EditText etMemberName;
    @BindView(R.id.et_member_mobile)
    EditText etMemberMobile;
    @BindView(R.id.tv_pick_face)
    TextView tvPickFace;

    /**
     * Stays null until a save succeeds. saveMemberSuccess then creates it with the new member's
     * id, and onActivityResult adds the photo path before the upload.
     */
    private SelectHomeBean selectHomeBean;

    @Override
    protected AddMemberAndCollectPresenter createPresenter() {
        return new AddMemberAndCollectPresenter(tag);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_add_member_collect);
    }

    @Override
    protected void initView() {
        // Registers this activity with the presenter as its view before any click can reach the
        // presenter.
        attachView(this);
        setTitle("添加成员");
        setLeftButtonImage(R.mipmap.ic_back_black);
    }

    @OnClick({R.id.tv_save, R.id.tv_pick_face})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                // The values are trimmed but not checked, so an empty name or mobile still reaches
                // the presenter as an empty string.
                Map<String, String> formMap = new HashMap<>();
                formMap.put("name", etMemberName.getText().toString().trim());
                formMap.put("mobile", etMemberMobile.getText().toString().trim());
                presenter.saveMember(formMap);
                break;
            case R.id.tv_pick_face:
                // Opens the gallery for images only, with selection mode 1. The result comes back
                // to onActivityResult under PICK_FACE.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(1)
                        .forResult(PICK_FACE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes and cancelled picks, so backing out of the gallery uploads
        // nothing.
        if (requestCode != PICK_FACE || resultCode != RESULT_OK) {
            return;
        }
        // Only the first picked image is used, and an empty result list skips the upload.
        List<LocalMedia> pictures = PictureSelector.obtainMultipleResult(data);
        if (!pictures.isEmpty()) {
            // selectHomeBean comes from a successful save, which is also the point where
            // saveMemberSuccess makes the pick button visible.
            selectHomeBean.setFilePath(pictures.get(0).getPath());
            presenter.uploadFace(selectHomeBean);
        }
    }

    @Override
    public void saveMemberSuccess(NewUserHomeBean bean) {
        // When state is false, the server's message is shown and the form stays open for another
        // try.
        if (!bean.isState()) {
            showMessage(bean.getMsg());
            return;
        }
        // Each successful save creates a fresh bean, so saving again points the next upload at the
        // newer member id.
        selectHomeBean = new SelectHomeBean();
        selectHomeBean.setIds(bean.getData().getId());
        tvPickFace.setVisibility(View.VISIBLE);
    }

    @Override
    public void closePage() {
        // Called through the view contract so that the presenter side can end this screen.
        finish();
    }

    @Override
    public void showRequestError() {
        // Shows a fixed network-failure text, because there is no server message to show in this
        // case.
        showMessage("网络请求失败");
    }
}
