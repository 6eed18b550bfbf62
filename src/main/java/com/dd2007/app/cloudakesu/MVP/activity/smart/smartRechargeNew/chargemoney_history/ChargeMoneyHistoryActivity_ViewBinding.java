/*
 * Wires the activity's recyclerView field to the view with id recyclerView in the inflated layout,
 * after the base binding has run. unbind clears that field and the stored target before handing
 * over to the base unbind. A second unbind throws, because the target is already null.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.smartRechargeNew.chargemoney_history;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseActivity_ViewBinding;

public class ChargeMoneyHistoryActivity_ViewBinding extends BaseActivity_ViewBinding
{
    private ChargeMoneyHistoryActivity target;

    public ChargeMoneyHistoryActivity_ViewBinding(ChargeMoneyHistoryActivity target, View source)
    {
        super(target, source);

        this.target = target;

        // This lookup fails with an exception naming the field if the layout has no view with this
        // id.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind()
    {
        ChargeMoneyHistoryActivity target = this.target;
        // A null target means unbind already ran once, so a second call is refused.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.recyclerView = null;

        super.unbind();
    }
}
