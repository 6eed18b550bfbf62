/*
 * Spaces grid cells: the columns share the horizontal gap between their left and right edges, and
 * every row but the first gets the vertical gap above it.
 */
package com.dd2007.app.cloudakesu.tools;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gaps (in dp) between the cells of a grid: horizontal between columns, vertical between rows.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalDp;
    private final int verticalDp;
    private final int spanCount;

    public GridSpacingDecoration(int horizontalDp, int verticalDp, int spanCount) {
        this.horizontalDp = horizontalDp;
        this.verticalDp = verticalDp;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        float density = view.getResources().getDisplayMetrics().density;
        int horizontal = (int) (horizontalDp * density);
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // With 3 columns and a 30 px gap: column 0 gets 0 left and 20 right, column 1 gets 10 and
        // 10, and column 2 gets 20 and 0, so each gap between cells totals 30 and the outer edges
        // get none.
        outRect.left = column * horizontal / spanCount;
        outRect.right = horizontal - (column + 1) * horizontal / spanCount;
        outRect.top = position < spanCount ? 0 : (int) (verticalDp * density);
    }
}
