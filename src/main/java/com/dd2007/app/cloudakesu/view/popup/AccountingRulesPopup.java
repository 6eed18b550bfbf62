/*
 * Shows a popup that explains the charging price rules. It writes a fixed explanation, turns each
 * power tier of the given response into a text line, and adds a closing per-degree rate that
 * applies above the highest tier. All set-up runs once from the constructor, and the confirm
 * button only dismisses the popup.
 */
package com.dd2007.app.cloudakesu.view.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.SmartNew.AccountingRulesResponse;

import java.util.List;

public class AccountingRulesPopup extends PopupWindow {
    private View contentView;

    public AccountingRulesPopup(Context context, AccountingRulesResponse accountingRulesResponse) {
        super(context);
        bindRules(context, accountingRulesResponse);
    }

    /**
     * The context must be an Activity, because it is cast to read the display width. The response
     * and its degree-price list must also be non-null.
     */
    private void bindRules(final Context context, AccountingRulesResponse accountingRulesResponse) {
        contentView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.popup_recharge_accounting_rules, null);

        TextView explainText = contentView.findViewById(R.id.tv_explain);
        TextView billingListText = contentView.findViewById(R.id.tv_billing_list);
        TextView confirm = contentView.findViewById(R.id.btn_confirm);

        explainText.setText("本电站综合功率分段和电度计费，\n每路插座会自动识别充电器功率，\n在哪个区间就执行该区间计算方式。");
        List<AccountingRulesResponse.DegreePrice> degreePrices = accountingRulesResponse.getDegreePrices();
        String billingList = "功率区间" + "\n";
        // Ends up as the last tier's upper bound, which the closing line quotes. For example,
        // tiers 0–200 and 200–500 give 500. With an empty list it stays 0, so the closing line
        // quotes 0W.
        int max = 0;
        for (int i = 0; i < degreePrices.size(); i++) {
            // The int casts truncate fractional bounds and hours, so 199.9 becomes 199.
            int start = (int) degreePrices.get(i).getGroupStart();
            max = (int) degreePrices.get(i).getGroupEnd();
            billingList += start + "W~" + max + "W " + (int) degreePrices.get(i).getGroupHour() + "小时/元" + "\n";
        }
        billingList += "超过" + max + "W" + "后按电度计费：" + accountingRulesResponse.getMoneyDegree() + "元/度";
        billingListText.setText(billingList);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountingRulesPopup.this.dismiss();
            }
        });

        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        setContentView(contentView);
        // The width is 80% of the display width, for example 864 px on a 1080 px screen. Height is
        // never set here.
        setWidth((int) (display.getWidth() * 0.8));
        setFocusable(true);
        // The fully transparent background lets the inflated layout supply the whole visible look.
        setBackgroundDrawable(new ColorDrawable(0x00));
    }

}
