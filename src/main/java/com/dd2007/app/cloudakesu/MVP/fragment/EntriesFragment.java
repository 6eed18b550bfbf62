/*
 * Builds a tab of clickable text rows from a fixed table. onCreateView sets the header from the
 * "type" argument and inflates one simple list row per entry into ll_entries. Clicking a row opens
 * that entry's screen with at most one string extra. Subclasses supply the table through the
 * protected constructor.
 */
package com.dd2007.app.cloudakesu.MVP.fragment;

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
 * A tab that lists text entries under its "type" title, each opening its screen.
 */
public class EntriesFragment extends BaseFragment {
    /**
     * Entry title, the screen it opens and, for some, the name and value of a string extra.
     */
    private final Object[][] entries;

    /**
     * Each row needs a String title at index 0 and a Class at index 1. A row longer than two must
     * also hold a String name at index 2 and a String value at index 3, or the click fails on the
     * cast or the index.
     */
    protected EntriesFragment(Object[][] entries) {
        this.entries = entries;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getArguments must have been set, for example by a newInstance factory, or reading "type"
        // for the header throws.
        View view = inflater.inflate(R.layout.fragment_main_entries, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(getArguments().getString("type"));
        LinearLayout list = view.findViewById(R.id.ll_entries);
        // The loop variable is final so the click listener can capture its own row.
        for (final Object[] entry : entries) {
            // Inflated with attachToRoot false so that the TextView itself is returned, then added
            // to the list explicitly.
            TextView item = (TextView) inflater.inflate(android.R.layout.simple_list_item_1, list, false);
            item.setText((String) entry[0]);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle extras = new Bundle();
                    // For example, {"Title", X.class, "shopId", "42"} has length 4 and opens X
                    // with shopId set to 42, while {"Title", X.class} opens X with an empty
                    // Bundle.
                    if (entry.length > 2) {
                        extras.putString((String) entry[2], (String) entry[3]);
                    }
                    // extras is never null: it stays empty when the row has no extra.
                    openActivity((Class<?>) entry[1], extras);
                }
            });
            list.addView(item);
        }
        return view;
    }
}
