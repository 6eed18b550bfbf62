/*
 * Shows a person's face details on the shared face page layout. The title, the layout and the back
 * icon are all set directly in onCreate, with no initView override.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.FaceCollect.PeopleDetails;

import android.os.Bundle;

import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseActivity;

/**
 * A person's collected face (opened with "databean" or "faceCollectHomeBean").
 */
public class PeopleDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("人员详情");
        setContentLayout(R.layout.activity_face_page);
        setLeftButtonImage(R.mipmap.ic_back_black);
    }
}
