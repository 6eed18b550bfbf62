/*
 * Static helpers that the smart-area tests import. They read a BaseQuickAdapter's data and force
 * RecyclerView layout at a fixed size so rows bind without a window. They drain the main looper
 * after clicks and scrolls, walk view trees, and build JsonObject rows for the backend's tables.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.cloudakesu.R;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Small helpers shared by the smart area's tests: lists, rows, titles, seeded rows.
 */
final class SmartUi {
    private SmartUi() {
    }

    static BaseQuickAdapter<?, ?> adapter(RecyclerView list) {
        // Every list read here must use a BaseQuickAdapter; any other adapter fails this cast.
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    static int rows(RecyclerView list) {
        // Counts data items only; any header or load-more footer the adapter adds is left out,
        // unlike getItemCount.
        return adapter(list).getData().size();
    }

    /** Lays the list out so the rows in view are bound. */
    static void layout(RecyclerView list) {
        // The list gets an exact 1080 by 1920 size: unmeasured, it would bind no rows at all.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** Scrolls to the last row, so the load-more footer is bound and asks for the next page. */
    static void scrollToEnd(RecyclerView list) {
        // Layout, scroll, layout again: the first pass creates positions to scroll to, the second
        // binds the rows now in view, including the footer. Idling then runs the load-more request
        // the footer posted.
        layout(list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout(list);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View row(RecyclerView list, int position) {
        layout(list);
        list.scrollToPosition(position);
        layout(list);
        // findViewHolderForAdapterPosition returns null for a position that is not bound, so a
        // position outside the data fails here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** Clicks and idles: ButterKnife's debouncing turns clicks back on in a posted task. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_title)).getText().toString();
    }

    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Every view of the type under root, in order. */
    static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // Root first, then each child subtree in order, so results follow view-tree pre-order.
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** A row of the given fields, as the seed holds them: key, value, key, value, ... */
    static JsonObject rowOf(Object... pairs) {
        JsonObject row = new JsonObject();
        // Arguments must come in key and value pairs: an odd count fails on pairs[i + 1]. Numbers
        // stay JSON numbers, so dealSign 2 is stored as 2, while anything else goes through
        // String.valueOf.
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] instanceof Number) {
                row.addProperty((String) pairs[i], (Number) pairs[i + 1]);
            } else {
                row.addProperty((String) pairs[i], String.valueOf(pairs[i + 1]));
            }
        }
        return row;
    }
}
