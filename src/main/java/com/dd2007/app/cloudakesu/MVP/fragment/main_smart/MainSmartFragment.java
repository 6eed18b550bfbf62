package com.dd2007.app.cloudakesu.MVP.fragment.main_smart;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dd2007.app.cloudakesu.MVP.activity.smart.FaceCollect.faceCollectHomeNew.FaceCollectHomeNewActivity;
import com.dd2007.app.cloudakesu.MVP.activity.smart.MyKeysPackage.QueryRecord.QueryRecordNewActivity;
import com.dd2007.app.cloudakesu.MVP.activity.smart.TalkBackPackage.MyTalkBack.MyTalkBackActivity;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseFragment;

/**
 * The smart tab: one text entry per smart screen (face collection, key and door records,
 * intercoms and their calls, parking records), each opening its screen.
 */
public class MainSmartFragment extends BaseFragment {
    /**
     * Entry title, the screen it opens and, for some, the name and value of a string extra.
     */
    private static final Object[][] ENTRIES = {
            {"人脸采集", FaceCollectHomeNewActivity.class},
            {"开门记录", com.dd2007.app.cloudakesu.MVP.activity.smart.MyKeysPackage.QueryRecord.QueryRecordActivity.class, "queryType", "open"},
            {"查询记录", QueryRecordNewActivity.class},
            {"我的对讲", MyTalkBackActivity.class},
            {"呼叫记录", com.dd2007.app.cloudakesu.MVP.activity.smart.TalkBackPackage.QueryRecord.QueryRecordActivity.class},
            {"车辆记录", com.dd2007.app.cloudakesu.MVP.activity.smart.car.QueryRecord.QueryRecordActivity.class},
    };

    public static MainSmartFragment newInstance(String type) {
        MainSmartFragment fragment = new MainSmartFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_entries, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(getArguments().getString("type"));
        LinearLayout entries = view.findViewById(R.id.ll_entries);
        for (final Object[] entry : ENTRIES) {
            TextView item = (TextView) inflater.inflate(android.R.layout.simple_list_item_1, entries, false);
            item.setText((String) entry[0]);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle extras = new Bundle();
                    if (entry.length > 2) {
                        extras.putString((String) entry[2], (String) entry[3]);
                    }
                    openActivity((Class<?>) entry[1], extras);
                }
            });
            entries.addView(item);
        }
        return view;
    }
}
