/*
 * Shows the member face-photo screen on the shared face page layout. The fixed title, the layout
 * and the back icon are all set in onCreate.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.FaceCollect.PhotoCollect;

import android.os.Bundle;

import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseActivity;

/**
 * Takes a member's face photo (opened with "selectHomeBean").
 */
public class PhotoCollect21Activity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("人脸采集");
        setContentLayout(R.layout.activity_face_page);
        setLeftButtonImage(R.mipmap.ic_back_black);
    }
}
