/*
 * A full-screen popup with one text row per hobby tag. Tapping a row records its tag id and
 * recolours all rows so that only that row is highlighted. Confirm always calls the listener with
 * the recorded id but dismisses only when the id is non-empty, so the host still hears about an
 * empty pick while the popup stays up.
 */
package com.dd2007.app.cloudakesu.view.popup.hobby;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.UserHobbyBean;

import java.util.List;

/**
 * The interest tags to pick one from. Confirm reports the picked tag's id ("" when none is
 * picked, and then the picker stays open).
 */
public class HobbyPickerDialog extends PopupWindow {

    public interface OnHobbySelectedListener {
        void onHobbySelected(String tag);
    }

    private OnHobbySelectedListener onHobbySelectedListener;
    /**
     * Starts as "", so confirm before any tap reports an empty string rather than null.
     */
    private String selectedTag = "";

    public HobbyPickerDialog(final Context context, List<UserHobbyBean> beans) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_hobby_picker, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        final LinearLayout list = getContentView().findViewById(R.id.ll_hobbies);
        for (final UserHobbyBean bean : beans) {
            final TextView item = new TextView(context);
            item.setPadding(16, 16, 16, 16);
            item.setText(bean.getTagName());
            item.setTextColor(ContextCompat.getColor(context, R.color.black_66));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedTag = bean.getTagId();
                    // Walks every child rather than remembering the last pick, and compares views
                    // by identity, so exactly one row is highlighted even when two tags share a
                    // name.
                    for (int i = 0; i < list.getChildCount(); i++) {
                        ((TextView) list.getChildAt(i)).setTextColor(ContextCompat.getColor(context,
                                list.getChildAt(i) == item ? R.color.themeGreen : R.color.black_66));
                    }
                }
            });
            list.addView(item);
        }
        getContentView().findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs before the listener call, so with a pick the listener runs with the
                // popup already closed.
                if (!selectedTag.isEmpty()) {
                    dismiss();
                }
                if (onHobbySelectedListener != null) {
                    onHobbySelectedListener.onHobbySelected(selectedTag);
                }
            }
        });
    }

    public void setOnHobbySelectedListener(OnHobbySelectedListener listener) {
        this.onHobbySelectedListener = listener;
    }
}
