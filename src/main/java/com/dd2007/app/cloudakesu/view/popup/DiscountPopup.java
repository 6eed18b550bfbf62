/*
 * Shows a list of discounts in one of two modes, chosen at construction. Claim mode, the default,
 * uses a claim adapter that reports a tapped discount at once. Select mode shows a single-choice
 * list starting at selectedIndex, and the tv_noUse control confirms the choice, with an entry that
 * has no id reported as null. Neither mode closes the popup after reporting; only the close image
 * does.
 */
package com.dd2007.app.cloudakesu.view.popup;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.adapter.DiscountsAdapter;
import com.dd2007.app.cloudakesu.adapter.cos.ListSelectDiscountsAdapter;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.PreferentialListBean;

import java.util.List;

public class DiscountPopup extends BasePopupWindow {

    private DiscountSelectListener listener;

    private List<PreferentialListBean> discountList;


    /**
     * true unless a constructor sets it. It decides the title, which adapter is used, and whether
     * tv_noUse and tv_text are visible.
     */
    boolean claimMode = true;
    /**
     * Initially selected row in select mode. It defaults to 0 when the two- or three-argument
     * constructors are used.
     */
    int selectedIndex;



    public DiscountPopup(Context context, List<PreferentialListBean> discountList) {
        super(context);
        this.discountList = discountList;
        setupViews();
    }

    public DiscountPopup(Context context, List<PreferentialListBean> discountList, boolean claimMode ) {
        super(context);
        this.discountList = discountList;
        this.claimMode = claimMode;
        setupViews();
    }


    public DiscountPopup(Context context, List<PreferentialListBean> discountList, boolean claimMode, int selectedIndex ) {
        super(context);
        this.discountList = discountList;
        this.claimMode = claimMode;
        this.selectedIndex = selectedIndex;
        setupViews();

    }


    public void setListener(DiscountSelectListener l) {
        listener = l;
    }

    /**
     * Runs from every constructor after claimMode and selectedIndex are set, because both are read
     * here.
     */
    public void setupViews() {

        super.initLayout(R.layout.layout_popup_discount);


        ImageView closeImage = contentView.findViewById(R.id.closeImage);
        TextView noUseTextView = contentView.findViewById(R.id.tv_noUse);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        TextView tv_text = contentView.findViewById(R.id.tv_text);
        RecyclerView discounts = contentView.findViewById(R.id.discounts);


        discounts.setLayoutManager(new LinearLayoutManager(context));


        // Claim mode hides the confirm control and the extra text, and forwards each non-null
        // tapped discount to the listener, if there is one.
        if(claimMode){
            tv_title.setText("领取优惠券");
            noUseTextView.setVisibility(View.GONE);
            tv_text.setVisibility( View.GONE);
            DiscountsAdapter discountsAdapter = new DiscountsAdapter(claimMode);
            discounts.setAdapter(discountsAdapter);

            discountsAdapter.setNewData(discountList);

            discountsAdapter.setOnDiscountClickListener(new DiscountsAdapter.OnDiscountClickListener() {
                @Override
                public void onDiscountClick(PreferentialListBean bean) {
                    if(bean!=null && listener!=null)
                        listener.onDiscountSelected(bean);
                }
            });

        }else{
            tv_title.setText("优惠信息");
            noUseTextView.setVisibility( View.VISIBLE);
            tv_text.setVisibility(View.VISIBLE);

            ListSelectDiscountsAdapter discountsAdapter = new ListSelectDiscountsAdapter();
            discounts.setAdapter(discountsAdapter);

            discountsAdapter.setNewData(discountList);

            // Marks the starting row before any tap. Row taps below only move this mark and report
            // nothing.
            discountsAdapter.setSelectedPosition(selectedIndex);

            discountsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    discountsAdapter.setSelectedPosition(position);
                }
            });

            // Despite its id, this control is the confirm step of select mode. It reports
            // whichever row is currently marked.
            noUseTextView.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if( listener!=null){
                        // The marked position indexes straight into the adapter data, so the list
                        // must hold at least that many entries.
                        int index = discountsAdapter.getSelectedPosition();
                        PreferentialListBean bean = (PreferentialListBean)discountsAdapter.getData().get(index);
                        // An entry without id stands for "no discount"
                        if( TextUtils.isEmpty(bean.getId())){
                            listener.onDiscountSelected( null );
                        }else{
                            listener.onDiscountSelected( bean );
                        }
                    }
                }
            });
        }






        // Closing never calls the listener.
        closeImage.setOnClickListener((v ->
        {
            dismiss();
        }));


    }

    public interface DiscountSelectListener {
        void onDiscountSelected(PreferentialListBean bean);
    }
}
