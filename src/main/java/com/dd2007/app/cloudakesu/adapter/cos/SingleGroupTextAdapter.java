/*
 * Binds a list of group names as one-line text rows whose text and background colours mark the
 * selected row, with at most one row selected at a time. setNewData rebuilds a parallel list of
 * boolean flags, one per item, and sets only the first flag when selectFirst is on.
 * setSelectedPosition rewrites those flags and redraws, and convert reads the flag for each row
 * and picks a colour pair by style. Items must arrive through setNewData so that the flag list
 * matches what convert looks up.
 */
package com.dd2007.app.cloudakesu.adapter.cos;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.CosMainItemsGroupResponse;

import java.util.ArrayList;
import java.util.List;

public class SingleGroupTextAdapter extends BaseQuickAdapter<CosMainItemsGroupResponse.DataBean, BaseViewHolder> {

    /**
     * When true, setNewData marks item 0 as selected; the constructor taking a layout id keeps
     * this default.
     */
    private boolean selectFirst = true;
    /**
     * Parallel to getData(): index i holds whether item i is selected, and it is sized only in
     * setNewData.
     */
    private List<Boolean> selectedStates = new ArrayList<>();
    private Context context;

    //样式 0/1，决定选中与未选中时的颜色
    private int style;

    public SingleGroupTextAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    public SingleGroupTextAdapter(Context context, boolean selectFirst) {
        super(R.layout.single_txt_center_list_5, null);
        this.context = context;
        this.selectFirst = selectFirst;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    @Override
    protected void convert(BaseViewHolder helper, CosMainItemsGroupResponse.DataBean bean) {
        helper.setText(R.id.tv_content, bean.getGroupName());
        int layoutPosition = helper.getLayoutPosition();
        // The flag is looked up by layout position, so selectedStates needs an entry for every
        // bound row.
        boolean selected = selectedStates.get(layoutPosition);
        if (selected) {
            applySelectedColors(helper);
        } else {
            applyUnselectedColors(helper);
        }
    }

    @Override
    public void setNewData(List<CosMainItemsGroupResponse.DataBean> data) {
        // 新数据替换旧数据，选中状态也随之重建
        selectedStates.clear();
        // For null or empty data the flag list stays empty. With three items and selectFirst true
        // the flags become [true, false, false]; with selectFirst false they become [false, false,
        // false].
        if (data != null && !data.isEmpty()) {
            final int count = data.size();
            for (int i = 0; i < count; i++) {
                if (selectFirst) {
                    if (i == 0) {
                        selectedStates.add(true);
                    } else {
                        selectedStates.add(false);// 其他的状态默认没有选中
                    }
                } else {
                    selectedStates.add(false);// 其他的状态默认没有选中
                }
            }
        }
        // The flags are built before super.setNewData so that they already exist when the new rows
        // are bound.
        super.setNewData(data);
    }

    /**
     * Selects exactly the given index, clears every other flag, then redraws all rows. For 4
     * items, position 2 gives [false, false, true, false], and a position outside 0..size-1 leaves
     * none selected.
     */
    public void setSelectedPosition(int position) {
        for (int i = 0; i < getData().size(); i++) {
            if (position == i) {
                selectedStates.set(i, true);
            } else {
                selectedStates.set(i, false);
            }
        }
        notifyDataSetChanged();
    }

    private void applySelectedColors(BaseViewHolder helper) {
        int textColor = ContextCompat.getColor(context, R.color.themeGreen);
        int bgColor = ContextCompat.getColor(context, R.color.white);
        // A style other than 0 or 1 keeps the defaults above, green text on white, which is the
        // same as style 1.
        switch (style) {
            case 0://选中绿底白字 未选中白底黑字
                textColor = ContextCompat.getColor(context, R.color.white);
                bgColor = ContextCompat.getColor(context, R.color.themeGreen);
                break;
            case 1://选中白底绿字 未选中底灰底黑字
                textColor = ContextCompat.getColor(context, R.color.themeGreen);
                bgColor = ContextCompat.getColor(context, R.color.white);
                break;
            default:
                break;
        }

        applyColors(helper, textColor, bgColor);
    }

    private void applyUnselectedColors(BaseViewHolder helper) {
        int textColor = ContextCompat.getColor(context, R.color.black);
        int bgColor = ContextCompat.getColor(context, R.color.white);
        // Any other style keeps black on white, which matches style 0.
        switch (style) {
            case 0:
                textColor = ContextCompat.getColor(context, R.color.black);
                bgColor = ContextCompat.getColor(context, R.color.white);
                break;
            case 1:
                textColor = ContextCompat.getColor(context, R.color.black);
                bgColor = ContextCompat.getColor(context, R.color.color_top_category_unselect_bg);
                break;
            default:
                break;
        }

        applyColors(helper, textColor, bgColor);
    }

    private void applyColors(BaseViewHolder helper, int textColor, int bgColor) {
        helper.setTextColor(R.id.tv_content, textColor);
        helper.itemView.setBackgroundColor(bgColor);
    }
}
