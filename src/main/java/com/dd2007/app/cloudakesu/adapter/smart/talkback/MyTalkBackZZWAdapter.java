/*
 * Renders each house as a group row with one code-built TextView per intercom. A tapped intercom's
 * id and house id go straight to the presenter's loadDeviceList; there is no listener layer, and
 * the presenter given at construction receives every tap.
 */
package com.dd2007.app.cloudakesu.adapter.smart.talkback;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.cloudakesu.MVP.activity.smart.TalkBackPackage.MyTalkBack.MyTalkBackContract;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.SmartNew.MyTalkBackZZWResponse;

/**
 * A house with one line per intercom; tapping a line asks the presenter for that intercom's
 * devices.
 */
public class MyTalkBackZZWAdapter extends BaseQuickAdapter<MyTalkBackZZWResponse, BaseViewHolder> {

    /**
     * Must be non-null, because taps call it without a check.
     */
    private final MyTalkBackContract.MyTalkBackPresenter presenter;

    public MyTalkBackZZWAdapter(MyTalkBackContract.MyTalkBackPresenter presenter) {
        super(R.layout.listitem_talkback_group, null);
        this.presenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTalkBackZZWResponse item) {
        helper.setText(R.id.tv_group_name, item.getHouseName());
        LinearLayout lines = helper.getView(R.id.ll_group_items);
        // Clears the lines left by the previous house bound to this recycled row.
        lines.removeAllViews();
        for (final MyTalkBackZZWResponse.DataBean intercom : item.getData()) {
            // mContext is set by the base adapter once rows are being created, so it is available
            // inside convert.
            TextView line = new TextView(mContext);
            line.setPadding(24, 16, 24, 16);
            line.setText(intercom.getIntercomName());
            line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each line captures its own intercom, so a tap on the second line passes the
                    // second intercom's ids.
                    presenter.loadDeviceList(intercom.getIntercomId(), intercom.getHouseId());
                }
            });
            lines.addView(line);
        }
    }
}
