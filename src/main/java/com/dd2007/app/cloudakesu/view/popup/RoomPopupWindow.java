/*
 * Builds one text row per room from a row layout, showing each room's house name. A tap saves the
 * room's position in the list through SpUtils, passes the room to the query-record view and closes
 * the popup. The popup wraps its content, is focusable and closes on an outside touch.
 */
package com.dd2007.app.cloudakesu.view.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dd2007.app.cloudakesu.MVP.activity.smart.TalkBackPackage.QueryRecord.QueryRecordContract;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.TalkbackRoomBean;
import com.dd2007.app.cloudakesu.tools.SpUtils;

import java.util.List;

/**
 * Lists the rooms by house name; picking one stores its index as the chosen room, hands it to
 * the screen and closes the popup.
 */
public class RoomPopupWindow extends PopupWindow {

    public RoomPopupWindow(Activity activity, List<TalkbackRoomBean> rooms, final QueryRecordContract.QueryRecordView view) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_room, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
        LinearLayout list = getContentView().findViewById(R.id.ll_rooms);
        for (int i = 0; i < rooms.size(); i++) {
            // Copies the counter into a final local because the click listener captures it; the
            // stored value is the position as a string, so it only points at the same room while
            // the list keeps its order.
            final int index = i;
            final TalkbackRoomBean room = rooms.get(i);
            TextView item = (TextView) LayoutInflater.from(activity).inflate(R.layout.listitem_room, list, false);
            // Every room must have a non-null getZzwRoom(), or building the popup throws.
            item.setText(room.getZzwRoom().getHouseName());
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SpUtils.setRoomIndex(String.valueOf(index));
                    view.setRoom(room);
                    dismiss();
                }
            });
            list.addView(item);
        }
    }
}
