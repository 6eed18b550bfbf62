package com.dd2007.app.cloudakesu.MVP.fragment.main_smart;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseFragment;

/**
 * The smart tab: one text entry per smart screen (face collection, key and door records,
 * intercoms and their calls, parking records), each opening its screen.
 */
public class MainSmartFragment extends BaseFragment {
    /**
     * Entry title and the screen it opens.
     */
    private static final Object[][] ENTRIES = {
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
                    openActivity((Class<?>) entry[1]);
                }
            });
            entries.addView(item);
        }
        return view;
    }
}
