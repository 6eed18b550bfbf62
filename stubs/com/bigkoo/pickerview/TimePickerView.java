// Stand-in for PickerView 3.x (com.bigkoo.pickerview) (not served / needs androidx); written from this project's callers.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnDismissListener;

import java.util.Calendar;
import java.util.Date;

/**
 * A dialog with one NumberPicker per shown column (year, month, day, hour, minute, second, as
 * setType chooses). "确定" reports the chosen date, kept inside the range, to the
 * OnTimeSelectListener; either button closes the dialog.
 */
public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Builder builder;
    private Calendar date = Calendar.getInstance();
    private OnDismissListener onDismissListener;
    private Dialog dialog;

    private TimePickerView(Builder builder) {
        this.builder = builder;
    }

    public void setDate(Calendar date) {
        this.date = (Calendar) (date == null ? Calendar.getInstance() : date).clone();
    }

    public TimePickerView setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }

    /**
     * The picker is shown in a plain Android Dialog. PickerView by default adds its picker to the
     * activity's window as a bottom panel instead, and uses a dialog only when asked to.
     */
    public void show() {
        final Context context = builder.context;
        final Calendar value = clamp((Calendar) date.clone());
        final NumberPicker[] pickers = new NumberPicker[FIELDS.length];

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button(context, "取消", builder.cancelColor);
        TextView submit = button(context, "确定", builder.submitColor);
        View space = new View(context);
        bar.addView(cancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        root.addView(bar);

        View divider = new View(context);
        // The divider colour tints only the line under the buttons. In PickerView it colours the
        // separator lines of the wheels.
        divider.setBackgroundColor(builder.dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout columns = new LinearLayout(context);
        columns.setGravity(Gravity.CENTER);
        for (int k = 0; k < FIELDS.length; k++) {
            if (!builder.type[k]) {
                continue;
            }
            NumberPicker picker = new NumberPicker(context);
            picker.setWrapSelectorWheel(builder.cyclic);
            pickers[k] = picker;
            columns.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(columns);

        setBounds(pickers, value);
        NumberPicker.OnValueChangeListener rebound = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                read(pickers, value);
                setBounds(pickers, value);
            }
        };
        for (NumberPicker picker : pickers) {
            if (picker != null) {
                picker.setOnValueChangedListener(rebound);
            }
        }

        dialog = new Dialog(context);
        dialog.setContentView(root);
        dialog.setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(android.content.DialogInterface d) {
                if (onDismissListener != null) {
                    onDismissListener.onDismiss(TimePickerView.this);
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                read(pickers, value);
                Calendar chosen = clamp((Calendar) value.clone());
                date = chosen;
                if (builder.listener != null) {
                    builder.listener.onTimeSelect(chosen.getTime(), null);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private static TextView button(Context context, String text, int color) {
        TextView view = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setText(text);
        view.setTextColor(color);
        return view;
    }

    /** Copies the pickers' values into c (the day kept within the chosen month). */
    private static void read(NumberPicker[] pickers, Calendar c) {
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int k = 0; k < FIELDS.length; k++) {
            if (pickers[k] != null && k != 2) {
                c.set(FIELDS[k], pickers[k].getValue() - (k == 1 ? 1 : 0));
            }
        }
        int day = pickers[2] != null ? pickers[2].getValue() : c.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    /**
     * Only the year column follows startDate and endDate. Months, days and times always span their
     * full ranges, so a value past either end is pulled back only when the submit button clamps
     * it. PickerView limits the wheels themselves at the edges of the range.
     */
    private void setBounds(NumberPicker[] pickers, Calendar c) {
        int[][] bounds = {
                {builder.startDate == null ? 1900 : builder.startDate.get(Calendar.YEAR),
                        builder.endDate == null ? 2100 : builder.endDate.get(Calendar.YEAR)},
                {1, 12},
                {1, c.getActualMaximum(Calendar.DAY_OF_MONTH)},
                {0, 23}, {0, 59}, {0, 59}};
        for (int k = 0; k < FIELDS.length; k++) {
            NumberPicker picker = pickers[k];
            if (picker == null) {
                continue;
            }
            picker.setMinValue(bounds[k][0]);
            picker.setMaxValue(bounds[k][1]);
            picker.setValue(c.get(FIELDS[k]) + (k == 1 ? 1 : 0));
        }
    }

    private Calendar clamp(Calendar c) {
        if (builder.startDate != null && c.before(builder.startDate)) {
            c.setTimeInMillis(builder.startDate.getTimeInMillis());
        }
        if (builder.endDate != null && c.after(builder.endDate)) {
            c.setTimeInMillis(builder.endDate.getTimeInMillis());
        }
        return c;
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, false, false, false};
        private int submitColor = Color.BLUE;
        private int cancelColor = Color.BLUE;
        private int dividerColor = Color.LTGRAY;
        private boolean cyclic = true;
        private Calendar startDate;
        private Calendar endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which of year, month, day, hour, minute, second are shown. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setSubmitColor(int color) {
            this.submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            this.cancelColor = color;
            return this;
        }

        public Builder setDividerColor(int color) {
            this.dividerColor = color;
            return this;
        }

        /** Whether the wheels wrap around. */
        public Builder isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        /** The range a chosen date is kept in; either end may be null. */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate == null ? null : (Calendar) startDate.clone();
            this.endDate = endDate == null ? null : (Calendar) endDate.clone();
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
