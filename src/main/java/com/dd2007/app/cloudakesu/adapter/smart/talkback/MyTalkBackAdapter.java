/*
 * Renders each department as a group row whose item lines are TextViews built in code, one per
 * intercom response. Taps and long presses on a line hand that line's response to the single
 * OnTalkBackClickListener. The owner sets the listener and may replace it at any time, because it
 * is read when the event fires.
 */
package com.dd2007.app.cloudakesu.adapter.smart.talkback;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.TalkBackItemBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.SmartNew.MyTalkBackResponse;

/**
 * A department with one line per intercom; a tap or a long press on a line goes to the listener.
 */
public class MyTalkBackAdapter extends BaseQuickAdapter<TalkBackItemBean, BaseViewHolder> {

    /**
     * Callbacks for one intercom line; both receive the response the line was built from.
     */
    public interface OnTalkBackClickListener {
        void onItemClick(MyTalkBackResponse response);

        void onItemLongClick(MyTalkBackResponse response);
    }

    /**
     * Context used to create the line views.
     */
    private final Context context;
    private OnTalkBackClickListener listener;

    public MyTalkBackAdapter(Context context) {
        super(R.layout.listitem_talkback_group, null);
        this.context = context;
    }

    public void setOnTalkBackClickListener(OnTalkBackClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, TalkBackItemBean item) {
        helper.setText(R.id.tv_group_name, item.getDepName());
        LinearLayout lines = helper.getView(R.id.ll_group_items);
        // A recycled group row still holds the previous department's lines, so they are dropped
        // before the current ones are added; without this, lines would pile up across binds.
        lines.removeAllViews();
        // getTalkBackResponses must be non-null; an empty list leaves the group with its name and
        // no lines.
        for (final MyTalkBackResponse response : item.getTalkBackResponses()) {
            TextView line = new TextView(context);
            // These padding values are pixels, not dp.
            line.setPadding(24, 16, 24, 16);
            line.setText(response.getName());
            line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(response);
                    }
                }
            });
            line.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        listener.onItemLongClick(response);
                    }
                    // Returning true consumes the long press, so the same gesture does not also
                    // fire onItemClick.
                    return true;
                }
            });
            lines.addView(line);
        }
    }
}
