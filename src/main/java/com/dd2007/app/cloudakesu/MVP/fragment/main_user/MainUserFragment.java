package com.dd2007.app.cloudakesu.MVP.fragment.main_user;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dd2007.app.cloudakesu.MVP.activity.TextActivity;
import com.dd2007.app.cloudakesu.MVP.activity.message.MessageActivity;
import com.dd2007.app.cloudakesu.MVP.activity.shop.OrdersActivity;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseFragment;

/**
 * The "my" tab: one text entry per screen of the user's own (orders, messages, privacy policy),
 * each opening its screen.
 */
public class MainUserFragment extends BaseFragment {
    /**
     * Entry title, the screen it opens and, for some, the name and value of a string extra.
     */
    private static final Object[][] ENTRIES = {
            {"我的订单", OrdersActivity.class},
            {"消息", MessageActivity.class},
            {"隐私权限与用户协议", TextActivity.class},
    };

    public static MainUserFragment newInstance(String type) {
        MainUserFragment fragment = new MainUserFragment();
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
