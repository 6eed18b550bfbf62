/*
 * Lists the smart tab's entries, each a label and the activity it opens, and hands them to
 * EntriesFragment through the constructor. newInstance also stores a type argument, which nothing
 * in this class reads.
 */
package com.dd2007.app.cloudakesu.MVP.fragment.main_smart;

import android.os.Bundle;

import com.dd2007.app.cloudakesu.MVP.fragment.EntriesFragment;
import com.dd2007.app.cloudakesu.MVP.activity.smart.FaceCollect.faceCollectHomeNew.FaceCollectHomeNewActivity;
import com.dd2007.app.cloudakesu.MVP.activity.smart.MyKeysPackage.QueryRecord.QueryRecordNewActivity;
import com.dd2007.app.cloudakesu.MVP.activity.smart.TalkBackPackage.MyTalkBack.MyTalkBackActivity;

/**
 * The smart tab: one text entry per smart screen (face collection, key and door records,
 * intercoms and their calls, parking records), each opening its screen.
 */
public class MainSmartFragment extends EntriesFragment {
    /**
     * Each row holds a label and an activity class. The door-record row adds a key and a value,
     * queryType and open. Three rows point to different classes that share the name
     * QueryRecordActivity, so they are written with full package names.
     */
    private static final Object[][] ENTRIES = {
            {"人脸采集", FaceCollectHomeNewActivity.class},
            {"开门记录", com.dd2007.app.cloudakesu.MVP.activity.smart.MyKeysPackage.QueryRecord.QueryRecordActivity.class, "queryType", "open"},
            {"查询记录", QueryRecordNewActivity.class},
            {"我的对讲", MyTalkBackActivity.class},
            {"呼叫记录", com.dd2007.app.cloudakesu.MVP.activity.smart.TalkBackPackage.QueryRecord.QueryRecordActivity.class},
            {"车辆记录", com.dd2007.app.cloudakesu.MVP.activity.smart.car.QueryRecord.QueryRecordActivity.class},
    };

    public MainSmartFragment() {
        super(ENTRIES);
    }

    /**
     * The public no-argument constructor stays for the platform's fragment recreation; newInstance
     * adds the type under the key "type".
     */
    public static MainSmartFragment newInstance(String type) {
        MainSmartFragment fragment = new MainSmartFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }
}
