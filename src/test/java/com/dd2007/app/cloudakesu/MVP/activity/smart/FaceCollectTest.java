/*
 * Tests the face-collection home screen and what it launches: the owner's own face button, the
 * household member list, the permission request before a member's face is collected, and adding a
 * member followed by a photo upload. home() builds the screen and waits for the two member rows
 * the fresh backend holds. Tests then edit the "faceMembers" table and rebuild the screen, or
 * deliver a new intent to it, to watch it follow the data. Launches are checked through the next
 * started Intent and its serializable extras. Only AddMemberAndCollectActivity is built and driven
 * here.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dd2007.app.cloudakesu.MVP.activity.smart.FaceCollect.CollectOneself.CollectOneselfActivity;
import com.dd2007.app.cloudakesu.MVP.activity.smart.FaceCollect.PeopleDetails.PeopleDetailsActivity;
import com.dd2007.app.cloudakesu.MVP.activity.smart.FaceCollect.PhotoCollect.PhotoCollect21Activity;
import com.dd2007.app.cloudakesu.MVP.activity.smart.FaceCollect.addMemberAndCollect.AddMemberAndCollectActivity;
import com.dd2007.app.cloudakesu.MVP.activity.smart.FaceCollect.faceCollectHomeNew.FaceCollectHomeNewActivity;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.TestBackend;
import com.dd2007.app.cloudakesu.base.BaseApplication;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.FaceCollectHomeBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.model.SelectHomeBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.SmartNew.FaceCollectResponse;
import com.dd2007.app.cloudakesu.tools.SignUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import backend.BackendServer;
import backend.Req;

import static com.dd2007.app.cloudakesu.MVP.activity.smart.SmartUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FaceCollectTest {
    /**
     * The permissions granted in the simulated permission answer and, later, to the application
     * itself, so the second click needs no request.
     */
    private static final String[] PERMS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.fresh();
        TestBackend.login(server);
    }

    /**
     * Waits for exactly two member rows, which is what the fresh backend holds; tests that expect
     * another count build the screen themselves.
     */
    private FaceCollectHomeNewActivity home() {
        FaceCollectHomeNewActivity activity = Robolectric.setupActivity(FaceCollectHomeNewActivity.class);
        TestBackend.until(() -> rows(activity.findViewById(R.id.rv_member_list)) == 2);
        return activity;
    }

    /**
     * Reads a TextView of the activity itself. Because a method named text is declared in this
     * class, it shadows the statically imported SmartUi.text, so list rows below are read through
     * the qualified name.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void myFaceAndMyHousehold() {
        FaceCollectHomeNewActivity activity = home();
        assertEquals("人脸采集", title(activity));
        assertEquals("张三", text(activity, R.id.tv_owner_name));
        assertEquals("13800000001", text(activity, R.id.tv_owner_mobile));
        assertEquals("查看详情", text(activity, R.id.tv_oneself_btn));
        assertEquals("业主/租户成员", text(activity, R.id.tv_member));
        // The owner's face image has been loaded into the view.
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_owner_face)).getDrawable());
        RecyclerView members = activity.findViewById(R.id.rv_member_list);
        assertEquals("李四", SmartUi.text(members, 0, R.id.tv_member_name));
        assertEquals("采集人脸", SmartUi.text(members, 0, R.id.tv_member_btn));
        assertEquals("租户", SmartUi.text(members, 1, R.id.tv_member_sign));

        // Row f1 backs the owner's own button: blanking its filepath makes a newly built home
        // screen offer 采集人脸 instead of 查看详情.
        server.find("faceMembers", "id", "f1").addProperty("filepath", "");
        assertEquals("采集人脸", text(home(), R.id.tv_oneself_btn));

        // reloaded after the members went, their rows go too
        ActivityController<FaceCollectHomeNewActivity> shown = Robolectric.buildActivity(FaceCollectHomeNewActivity.class).setup();
        TestBackend.until(() -> rows(shown.get().findViewById(R.id.rv_member_list)) == 2);
        // Index 2 is removed before index 1 so the first removal does not shift the row the second
        // one targets.
        server.table("faceMembers").remove(2);
        server.table("faceMembers").remove(1);
        // A new intent to the same instance, not a new activity, must reload the list and replace
        // the member header text with 暂无成员.
        shown.newIntent(new Intent());
        TestBackend.until(() -> "暂无成员".equals(text(shown.get(), R.id.tv_member)));
        assertEquals(0, rows(shown.get().findViewById(R.id.rv_member_list)));

        // With a phone number the backend has no user for, loading the home screen ends in the
        // 未找到该用户 toast.
        BaseApplication.getUserBean().setPhone("13900000000");
        Robolectric.setupActivity(FaceCollectHomeNewActivity.class);
        TestBackend.until(() -> "未找到该用户".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void myOwnFaceOpensDetailsOrCollection() {
        // With a face on file the own button opens PeopleDetailsActivity; once f1's filepath is
        // blank it opens CollectOneselfActivity. Each passes a "databean" extra, with one entry in
        // getMap1 or getMap0 respectively.
        FaceCollectHomeNewActivity activity = home();
        click(activity.findViewById(R.id.tv_oneself_btn));
        Intent details = nextStarted(activity);
        assertEquals(PeopleDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(1, ((FaceCollectResponse.DataBean) details.getSerializableExtra("databean")).getMap1().size());

        server.find("faceMembers", "id", "f1").addProperty("filepath", "");
        FaceCollectHomeNewActivity without = home();
        click(without.findViewById(R.id.tv_oneself_btn));
        Intent collect = nextStarted(without);
        assertEquals(CollectOneselfActivity.class.getName(), collect.getComponent().getClassName());
        assertEquals(1, ((FaceCollectResponse.DataBean) collect.getSerializableExtra("databean")).getMap0().size());
    }

    @Test
    public void memberFaceCollectsAfterPermissionsOrShowsDetails() {
        FaceCollectHomeNewActivity activity = home();
        RecyclerView members = activity.findViewById(R.id.rv_member_list);
        // The first member has no face yet and the permissions are not granted, so the click asks
        // for them with request code 2003 instead of starting collection.
        row(members, 0).findViewById(R.id.tv_member_btn).performClick();
        assertEquals(2003, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Robolectric records the permission request as a started activity with the
        // REQUEST_PERMISSIONS action, so it has to be taken off the queue before the collection
        // intent can be read.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted(activity).getAction());

        // the answer reaches EasyPermissions' callbacks
        activity.onRequestPermissionsResult(2003, PERMS, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent collect = nextStarted(activity);
        assertEquals(PhotoCollect21Activity.class.getName(), collect.getComponent().getClassName());
        // The collection intent carries that member's id, f2, in its "selectHomeBean" extra.
        assertEquals("f2", ((SelectHomeBean) collect.getSerializableExtra("selectHomeBean")).getIds());

        // Once the application holds both permissions, the same click goes straight to
        // PhotoCollect21Activity without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        row(members, 0).findViewById(R.id.tv_member_btn).performClick();
        assertEquals(PhotoCollect21Activity.class.getName(), nextStarted(activity).getComponent().getClassName());

        // The second member already has a face, so the button opens details, passing that member
        // in the "faceCollectHomeBean" extra.
        row(members, 1).findViewById(R.id.tv_member_btn).performClick();
        Intent details = nextStarted(activity);
        assertEquals(PeopleDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("王五", ((FaceCollectHomeBean) details.getSerializableExtra("faceCollectHomeBean")).getName());
    }

    @Test
    public void addMemberThenUploadFace() throws Exception {
        FaceCollectHomeNewActivity activity = home();
        click(activity.findViewById(R.id.tv_addmember));
        assertEquals(AddMemberAndCollectActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        // The started intent above is only inspected, so the add screen is built on its own here.
        AddMemberAndCollectActivity add = Robolectric.setupActivity(AddMemberAndCollectActivity.class);
        ((EditText) add.findViewById(R.id.et_member_name)).setText("赵六");
        ((EditText) add.findViewById(R.id.et_member_mobile)).setText("13800000004");
        click(add.findViewById(R.id.tv_save));
        View pick = add.findViewById(R.id.tv_pick_face);
        // The photo picker appears only after the save request succeeds.
        TestBackend.until(() -> pick.getVisibility() == View.VISIBLE);
        Req save = server.last("/smart/member/save");
        assertEquals("QCB", save.param("appType"));
        // The save request must carry appType QCB and a sign header equal to SignUtils.getSign
        // over its own params with this key.
        assertEquals(SignUtils.getSign(save.params, "YOUR_SIGN_KEY"), save.header("sign"));
        assertEquals("赵六", server.find("faceMembers", "mobile", "13800000004").get("name").getAsString());

        // an empty photo is refused and the page stays
        upload(add, pick, new byte[0]);
        TestBackend.until(() -> "请上传人脸照片".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());

        upload(add, pick, new byte[]{1, 2, 3});
        // After a non-empty photo, the screen finishes with the 上传成功 toast, and the member's
        // stored filepath ends in the face image route.
        TestBackend.until(add::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.find("faceMembers", "mobile", "13800000004").get("filepath").getAsString().endsWith("/smart/face/image/m4"));
    }

    /**
     * Clicks the picker view, takes the intent it started for a result, writes the bytes to a
     * temporary .jpg and returns that file's Uri with RESULT_OK. An empty array therefore returns
     * an existing but empty file.
     */
    private static void upload(Activity add, View pick, byte[] photo) throws Exception {
        click(pick);
        Intent request = shadowOf(add).getNextStartedActivityForResult().intent;
        File file = File.createTempFile("face", ".jpg");
        Files.write(file.toPath(), photo);
        shadowOf(add).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }
}
