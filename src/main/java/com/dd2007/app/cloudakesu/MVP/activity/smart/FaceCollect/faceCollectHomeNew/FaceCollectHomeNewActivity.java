/*
 * Shows the face collection home screen, with the signed-in user's own entry at the top and a list
 * of owner and tenant members below. The presenter loads data on start and again on each new
 * intent, then calls showHomeData. showHomeData fills the top card, the member list and its
 * heading, and keeps ownerData and isOwner for the top button. A member row's button opens that
 * member's details when a photo path exists, and otherwise starts photo collection, first asking
 * for camera and storage permission through EasyPermissions. The permission callbacks resume with
 * the member saved in currentBean.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.FaceCollect.faceCollectHomeNew;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.cloudakesu.MVP.activity.smart.FaceCollect.CollectOneself.CollectOneselfActivity;
import com.dd2007.app.cloudakesu.MVP.activity.smart.FaceCollect.PeopleDetails.PeopleDetailsActivity;
import com.dd2007.app.cloudakesu.MVP.activity.smart.FaceCollect.PhotoCollect.PhotoCollect21Activity;
import com.dd2007.app.cloudakesu.MVP.activity.smart.FaceCollect.addMemberAndCollect.AddMemberAndCollectActivity;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.adapter.smart.FaceCollect.ListMemberNewAdapter;
import com.dd2007.app.cloudakesu.base.BaseActivity;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.FaceCollectHomeBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.model.SelectHomeBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.FaceCollectNewResponse;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.SmartNew.FaceCollectResponse;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class FaceCollectHomeNewActivity extends BaseActivity<FaceCollectHomePresenter> implements FaceCollectHomeContract.FaceCollectHomeView,
        EasyPermissions.PermissionCallbacks {

    @BindView(R.id.rv_member_list)
    RecyclerView rvMemberList;
    private ListMemberNewAdapter memberAdapter;
    private FaceCollectResponse.DataBean ownerData;
    /**
     * Both permissions are checked together before photo collection. If either is missing, both
     * are requested under code 2003.
     */
    private String[] permissions = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    @BindView(R.id.iv_owner_face)
    ImageView ivOwnerFace;
    @BindView(R.id.tv_owner_name)
    TextView tvOwnerName;
    @BindView(R.id.tv_owner_mobile)
    TextView tvOwnerMobile;
    @BindView(R.id.tv_oneself_btn)
    TextView tvOneselfBtn;
    @BindView(R.id.tv_member)
    TextView tvMember;

    /**
     * Holds the member of the last tapped row. startPhotoCollect reads it, including after the
     * permission dialog returns.
     */
    FaceCollectHomeBean currentBean;
    /**
     * Becomes true once showHomeData finds a stored face photo for the user. It then sends the top
     * button to the details page instead of self collection.
     */
    boolean isOwner = false;

    @Override
    protected FaceCollectHomePresenter createPresenter() {
        return newPresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_face_collect_home_new);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent delivered to this existing instance triggers a fresh load, so the screen shows
        // changes made on the pages it opened.
        presenter.loadData();
    }

    protected FaceCollectHomePresenter newPresenter() {
        // The base class's tag is passed in as the request token.
        return new FaceCollectHomePresenter(tag);
    }

    @Override
    protected void initView() {
        // The view must be attached before loadData below, because the presenter's callbacks reach
        // the screen through getView().
        attachView(this);
        setTitle("人脸采集");
        setLeftButtonImage(R.mipmap.ic_back_black);

        rvMemberList.setLayoutManager(new LinearLayoutManager(this));
        memberAdapter = new ListMemberNewAdapter();
        rvMemberList.setAdapter(memberAdapter);

        presenter.loadData();

    }

    @Override
    protected void initListener() {
        memberAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                currentBean = (FaceCollectHomeBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_member_btn:
                        // An empty or null photo path means the member has no face yet, so tapping
                        // starts collection. A member with a path opens details with the whole
                        // bean.
                        if (TextUtils.isEmpty(currentBean.getFilepath())) {

                            // Without both permissions, the request dialog is shown and collection
                            // waits for onPermissionsGranted.
                            if (!EasyPermissions.hasPermissions(FaceCollectHomeNewActivity.this, permissions)) {
                                EasyPermissions.requestPermissions(FaceCollectHomeNewActivity.this, "人脸采集需要相机等权限", 2003, permissions);
                                return;
                            }

                            startPhotoCollect();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("faceCollectHomeBean", currentBean);
                            startActivity(PeopleDetailsActivity.class, bundle);
                        }
                        break;
                }

            }
        });
    }


    @OnClick({R.id.tv_oneself_btn, R.id.tv_addmember})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_oneself_btn:

                // ownerData stays null until a load returns a non-empty current user list, so taps
                // before then do nothing.
                if (ownerData == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // Both targets receive ownerData under the same key. Only the destination depends
                // on whether a face already exists.
                if (isOwner) {
                    bundle.putSerializable("databean", ownerData);
                    startActivity(PeopleDetailsActivity.class, bundle);
                } else {
                    bundle.putSerializable("databean", ownerData);
                    startActivity(CollectOneselfActivity.class, bundle);
                }

                break;
            case R.id.tv_addmember:

                startActivity(AddMemberAndCollectActivity.class);

                break;
        }
    }

    @Override
    public void showHomeData(FaceCollectNewResponse.DataBean dataBean) {

        List<FaceCollectHomeBean> currentUserData = dataBean.getCurrentUserData();
        // An absent or empty list leaves the top card and ownerData as they were.
        if (currentUserData != null && !currentUserData.isEmpty()) {
            ownerData = new FaceCollectResponse.DataBean();
            List<FaceCollectHomeBean> haveFaceList = new ArrayList<>();
            List<FaceCollectHomeBean> noFaceList = new ArrayList<>();
            // Entries with a photo path go to the have-face list and the rest go to the no-face
            // list. For example, three entries with a path only on the second give one entry with
            // a face and two without.
            for (int i = 0; i < currentUserData.size(); i++) {
                FaceCollectHomeBean faceCollectHomeBean = currentUserData.get(i);

                if (!TextUtils.isEmpty(faceCollectHomeBean.getFilepath())) {
                    haveFaceList.add(faceCollectHomeBean);
                } else {
                    noFaceList.add(faceCollectHomeBean);
                }

            }

            ownerData.setMap0(noFaceList);
            ownerData.setMap1(haveFaceList);

            if (ownerData.getMap1() == null && ownerData.getMap0() == null) {
                return;
            }

            List<FaceCollectHomeBean> tempList = new ArrayList<>();
            StringBuilder stringBuilder = new StringBuilder();
            String personalPhone;
            // The source list is non-empty, so at least one of the two lists has an entry and
            // get(0) in either branch has something to read. When faces exist, the first such
            // entry supplies the photo, name and phone. Glide shows the default head image until
            // the photo loads.
            if (ownerData.getMap1() != null && !ownerData.getMap1().isEmpty()) { // 有人脸数据
                isOwner = true;
                String filepath = ownerData.getMap1().get(0).getFilepath();
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.main_user_head);
                com.bumptech.glide.Glide.with(this).load(filepath).apply(options).into(ivOwnerFace);
                tempList = ownerData.getMap1();
                stringBuilder.append(tempList.get(0).getName());
                personalPhone = tempList.get(0).getMobile();
                tvOneselfBtn.setText("查看详情");
            } else {  // 没有人脸数据
                isOwner = false;
                // With no face, the first entry without a path supplies the name and phone, and
                // the button offers collection.
                tempList = ownerData.getMap0();
                stringBuilder.append(tempList.get(0).getName());
                personalPhone = tempList.get(0).getMobile();
                tvOneselfBtn.setText("采集人脸");
            }

            tvOwnerName.setText(stringBuilder.toString());
            tvOwnerMobile.setText(personalPhone);
        }

        List<FaceCollectHomeBean> ownerTenantList = dataBean.getOwnerTenantList();
        String memberType = "暂无";
        // A null or empty list keeps the placeholder label.
        if (ownerTenantList != null && !ownerTenantList.isEmpty()){
            // These local flags are separate from the isOwner field, which stays as it was set
            // above.
            boolean isOwner = false;
            boolean isTenant = false;
            for (int i = 0; i < ownerTenantList.size(); i++) {
                FaceCollectHomeBean faceCollectHomeBean = ownerTenantList.get(i);
                // Only the ownerMember and tenantMember signs count, and any other sign changes
                // nothing.
                if (faceCollectHomeBean.getSign().equals("ownerMember")){
                    isOwner = true;
                } else if (faceCollectHomeBean.getSign().equals("tenantMember")){
                    isTenant = true;
                }
            }
            // Both signs present give the combined owner and tenant label, and one alone gives its
            // own label. Neither keeps the placeholder.
            if (isOwner){
                memberType = "业主";
                if (isTenant){
                    memberType = "业主/租户";
                }
            } else {
                if (isTenant){
                    memberType = "租户";
                }
            }
        }
        // Replaced for an empty list too, so the rows of removed members go.
        memberAdapter.setNewData(ownerTenantList);
        // The heading is the member type followed by a fixed suffix.
        tvMember.setText(memberType + "成员");
    }

    private void startPhotoCollect() {
        // Guards against a callback that arrives before any row was tapped.
        if (currentBean == null) return;
        // Only the member id is filled in here, and the bean is passed on under the key
        // selectHomeBean.
        SelectHomeBean selectHomeBean = new SelectHomeBean();
        selectHomeBean.setIds(currentBean.getId());
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectHomeBean", selectHomeBean);
        startActivity(PhotoCollect21Activity.class, bundle);
    }

    /**
     * Runs for any granted request code. The only request made here is 2003, and it resumes with
     * the row saved in currentBean.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        //权限申请成功,进行项目正常操作
        startPhotoCollect();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the app's settings page, with request code 2000. The toast
        // shows on every denial.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            //用户选择了拒绝并禁止再次询问，跳转到应用设置页
            startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", getPackageName(), null)), 2000);
        }
        ToastUtils.showLong("人脸采集需要相机等权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handing the result to EasyPermissions is what calls onPermissionsGranted or
        // onPermissionsDenied above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

}
