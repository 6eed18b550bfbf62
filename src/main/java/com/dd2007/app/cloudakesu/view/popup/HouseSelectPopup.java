/*
 * Shows the user's houses in a list popup and switches the current home when one is tapped. A tap
 * saves the house's home id and house id through SpUtils and sets the house as BaseApplication's
 * current home. It also records the house in selectedHouse, sets the selected flag and dismisses.
 * Callers can read getSelectedHouse and isSelected, clear the flag with setSelected, and reload
 * the list from HomeDataUtils with refreshHouses.
 */
package com.dd2007.app.cloudakesu.view.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.adapter.ListMainHomePopupWindowAdapter;
import com.dd2007.app.cloudakesu.base.BaseApplication;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.cloudakesu.tools.ActivityRouter;
import com.dd2007.app.cloudakesu.tools.HomeDataUtils;
import com.dd2007.app.cloudakesu.tools.SpUtils;

import java.util.List;

public class HouseSelectPopup extends PopupWindow {

    private ListMainHomePopupWindowAdapter adapter;
    private UserHomeBean.DataBean selectedHouse;
    /**
     * Turns true on any item tap and stays true until setSelected(false) is called.
     */
    private boolean selected = false;
    private Context context;
    private View contentView;


    public HouseSelectPopup(Context context, List<UserHomeBean.DataBean> houses) {
        super(context);
        this.context = context;
        initView(houses);
    }

    private void initView(List<UserHomeBean.DataBean> houses) {
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_main_home_houses, null);
        RecyclerView rvHouses = contentView.findViewById(R.id.rv_popup_houses);
        rvHouses.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ListMainHomePopupWindowAdapter();
        rvHouses.setAdapter(adapter);
        adapter.setNewData(houses);
        int screenSize[] = ActivityRouter.getScreenSize(context);

        setContentView(contentView);
        // The first entry of screenSize sets the width at 80% of it, for example 864 of 1080.
        // Height wraps the list.
        setWidth((int) (screenSize[0] * 0.8));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00));
        setAnimationStyle(R.style.popmenu_animation);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selected = true;
                // The house is read from the adapter's current data, so a list replaced by
                // refreshHouses is respected.
                List<UserHomeBean.DataBean> data = ((ListMainHomePopupWindowAdapter) adapter).getData();
                selectedHouse = data.get(position);
                // The ids are stored and the current home is set before dismiss(), so anything
                // that runs on dismissal already sees the new home.
                SpUtils.saveHomeId(selectedHouse.getId());
                SpUtils.saveHouseId(selectedHouse.getHouseId());
                BaseApplication.setCurrentHome(selectedHouse);
                dismiss();
            }
        });

    }

    public UserHomeBean.DataBean getSelectedHouse() {
        return selectedHouse;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }


    /**
     * Replaces the rows with a fresh HomeDataUtils.getUserHomes() result. It relies on the adapter
     * that the constructor always creates.
     */
    public void refreshHouses() {
        List<UserHomeBean.DataBean> dataBeanList = HomeDataUtils.getUserHomes();
        adapter.setNewData(dataBeanList);
        adapter.notifyDataSetChanged();
    }
}
