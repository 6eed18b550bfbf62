// Stand-in for PickerView 3.x (com.bigkoo.pickerview) (not served / needs androidx); written from this project's callers.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {

    /** Called when the picker closes, with or without a selection; o is the picker. */
    void onDismiss(Object o);
}
