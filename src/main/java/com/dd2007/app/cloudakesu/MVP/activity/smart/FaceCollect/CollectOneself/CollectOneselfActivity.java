/*
 * Shows the screen for collecting the user's own face on the shared face page layout. Unlike most
 * screens here, it does all its setup in onCreate: the title, then the layout, then the back icon.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.FaceCollect.CollectOneself;

import android.os.Bundle;

import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseActivity;

/**
 * Collects the user's own face (opened with the user's records in "databean").
 */
public class CollectOneselfActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("采集人脸");
        setContentLayout(R.layout.activity_face_page);
        setLeftButtonImage(R.mipmap.ic_back_black);
    }
}
