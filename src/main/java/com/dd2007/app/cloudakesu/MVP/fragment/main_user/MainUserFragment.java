/*
 * Lists the user tab's three entries, each a label and the activity it opens, and passes them to
 * EntriesFragment; newInstance adds a "type" argument that this class never reads.
 */
package com.dd2007.app.cloudakesu.MVP.fragment.main_user;

import android.os.Bundle;

import com.dd2007.app.cloudakesu.MVP.fragment.EntriesFragment;
import com.dd2007.app.cloudakesu.MVP.activity.TextActivity;
import com.dd2007.app.cloudakesu.MVP.activity.message.MessageActivity;
import com.dd2007.app.cloudakesu.MVP.activity.shop.OrdersActivity;

/**
 * The "my" tab: one text entry per screen of the user's own (orders, messages, privacy policy),
 * each opening its screen.
 */
public class MainUserFragment extends EntriesFragment {
    private static final Object[][] ENTRIES = {
            {"我的订单", OrdersActivity.class},
            {"消息", MessageActivity.class},
            {"隐私权限与用户协议", TextActivity.class},
    };

    public MainUserFragment() {
        super(ENTRIES);
    }

    /**
     * Arguments survive fragment recreation, unlike a constructor parameter, so the type goes into
     * a Bundle.
     */
    public static MainUserFragment newInstance(String type) {
        MainUserFragment fragment = new MainUserFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }
}
