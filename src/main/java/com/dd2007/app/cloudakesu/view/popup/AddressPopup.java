/*
 * Shows a full-screen popup for picking a delivery location, either from the user's saved
 * addresses or by drilling down a tree of areas fetched from the server. setupViews builds both
 * views, and the "other address" control switches from the saved-address list to the area picker.
 * Each area tap requests that area's children: if there are some, they replace the list and a tab
 * is added for the tapped area; if there are none, the area counts as chosen and the popup closes.
 * areaList and the tabs stay in step, so tapping tab i cuts the path back to its first i areas and
 * reloads that level.
 */
package com.dd2007.app.cloudakesu.view.popup;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.adapter.AddressPopupAdapter;
import com.dd2007.app.cloudakesu.adapter.cos.SelectAreaDataAdapter;
import com.dd2007.app.cloudakesu.base.BaseApplication;
import com.dd2007.app.cloudakesu.okhttp3.ApiConfig;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.AreaDataBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.GetAreaDataResponse;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.UserAddressResponse;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import okhttp3.Call;

public class AddressPopup extends BasePopupWindow implements View.OnClickListener {

    private AddressSelectListener listener;
    private List<UserAddressResponse.DataBean> addressList;
    private SelectAreaDataAdapter areaAdapter;
    /**
     * Only one of addressBean and areaBean is ever set, depending on which constructor ran. It
     * decides the text of the current-address row and which saved address is left out of the list.
     */
    private UserAddressResponse.DataBean addressBean;
    private AreaDataBean areaBean;
    /**
     * Holds one tab per area already picked, followed by a trailing placeholder tab for the level
     * still being chosen.
     */
    TabLayout tabLayout;


    /**
     * onAreaSelected fires only for an area whose child list comes back empty. onAddressSelected
     * fires when a saved-address row is tapped.
     */
    public interface AddressSelectListener {
        void onAreaSelected(AreaDataBean areaDataBean);

        void onAddressSelected(UserAddressResponse.DataBean addressBean);
    }

    public void setListener(AddressSelectListener l) {
        listener = l;
    }

    /**
     * Use this constructor when the current location is an area. No saved address is excluded from
     * the list in this case.
     */
    public AddressPopup(Context context, List<UserAddressResponse.DataBean> addressList, AreaDataBean currentAreaBean) {
        super(context);
        this.addressList = addressList;
        this.areaBean = currentAreaBean;
        this.addressBean = null;
        setupViews();
    }

    /**
     * Use this constructor when the current location is a saved address. That address is hidden
     * from the alternatives by id.
     */
    public AddressPopup(Context context, List<UserAddressResponse.DataBean> addressList, UserAddressResponse.DataBean currentAddressBean) {
        super(context);
        this.addressList = addressList;
        this.addressBean = currentAddressBean;
        this.areaBean = null;
        setupViews();
    }


    /**
     * Called once from each constructor, after the fields are set, because the current-address
     * text and the list filter read addressBean and areaBean.
     */
    public void setupViews() {
        super.initLayout(R.layout.layout_popup_address);

        ImageView closeImage = this.contentView.findViewById(R.id.closeImage);
        TextView otherAddress = this.contentView.findViewById(R.id.otherAddress);
        TextView currentAddress = this.contentView.findViewById(R.id.currentAddress);
        LinearLayout addressLayout = (LinearLayout) this.contentView.findViewById(R.id.address);


        RecyclerView addressRecycleView = this.contentView.findViewById(R.id.addressRecycleView);
        addressRecycleView.setLayoutManager(new LinearLayoutManager(this.context));

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(this.context.getDrawable(R.drawable.shape_divider));
        addressRecycleView.addItemDecoration(dividerItemDecoration);
        AddressPopupAdapter addressAdapter = new AddressPopupAdapter();
        addressRecycleView.setAdapter(addressAdapter);

        ImageView backButton = this.contentView.findViewById(R.id.iv_back);

        LinearLayout selectArea = (LinearLayout) this.contentView.findViewById(R.id.ll_selectReceivingArea);
        tabLayout = this.contentView.findViewById(R.id.tab_main_hw);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);


        RecyclerView recyclerView = this.contentView.findViewById(R.id.recycler_view);
        areaAdapter = new SelectAreaDataAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        recyclerView.setAdapter(areaAdapter);

        // The current-address text falls back in this order: the area's full name, then the
        // address's detail text, then the application-wide current address.
        if (this.areaBean != null) {
            currentAddress.setText(this.areaBean.getFullName());
        } else if (this.addressBean != null) {
            currentAddress.setText(this.addressBean.getDetialAddress());
        } else {
            currentAddress.setText(BaseApplication.getInstance().getCurrentAddress());
        }

        if (this.addressList != null && !this.addressList.isEmpty()) {
            if (this.addressList != null && this.addressList.size() > 0) {
                ListIterator<UserAddressResponse.DataBean> it = this.addressList.listIterator();
                List<UserAddressResponse.DataBean> alternatives = new ArrayList<>();

                // Leave the currently selected address out of the list of alternatives
                while (it.hasNext()) {

                    UserAddressResponse.DataBean address = it.next();

                    // Ids are compared ignoring case. When addressBean is null, every entry
                    // passes. For example, with saved ids a1, A2 and a3 and a current id "a2",
                    // only a1 and a3 are shown.
                    if (this.addressBean != null && address.getId().equalsIgnoreCase(this.addressBean.getId())) {
                        continue;
                    }

                    alternatives.add(address);
                }

                // If the only saved address is the current one, the list ends up empty and the
                // adapter is given no new data.
                if (alternatives.size() > 0) {
                    addressAdapter.setNewData(alternatives);
                }
            }
        }

        // The row's data is read back from the adapter by position, then reported, and the popup
        // closes whether or not a listener is set.
        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                UserAddressResponse.DataBean addressBean = (UserAddressResponse.DataBean) adapter.getData().get(position);
                if (listener != null) {
                    listener.onAddressSelected(addressBean);
                }

                dismiss();
            }
        });

        // A tap does not select the area directly. It asks the server for the area's children, and
        // onChildAreasLoaded decides between drilling down and finishing.
        areaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                AreaDataBean areaBean = (AreaDataBean) adapter.getData().get(position);
                loadChildAreas(areaBean);
            }
        });

        closeImage.setOnClickListener((v) -> {
            dismiss();
        });

        // A View keeps a single click listener, so the back listener set further down replaces
        // this one.
        backButton.setOnClickListener((v) -> {
            tabLayout.removeAllTabs();
            backButton.setVisibility(View.GONE);
            selectArea.setVisibility(View.GONE);
            addressLayout.setVisibility(View.VISIBLE);
        });

        // A tap on the outer background layer closes the popup.
        this.contentView.findViewById(R.id.rl_bg).setOnClickListener( (v->
        {
            dismiss();
        }));

        // Back returns from area picking to the saved-address view and drops the tabs and the chosen areas.
        backButton.setOnClickListener((v) -> {
            tabLayout.removeAllTabs();
            areaList.clear();
            backButton.setVisibility(View.GONE);
            selectArea.setVisibility(View.GONE);
            addressLayout.setVisibility(View.VISIBLE);
        });

        // Switches to area picking, seeds the tab strip with only the placeholder tab, and
        // requests the top-level areas using parent id "0".
        otherAddress.setOnClickListener((v) -> {
            backButton.setVisibility(View.VISIBLE);
            selectArea.setVisibility(View.VISIBLE);
            addressLayout.setVisibility(View.GONE);


            tabLayout.addTab(tabLayout.newTab().setText("请选择").setTag(-1));
            loadAreas("0");
        });

    }

    /**
     * Posts a form request for the children of areaId and shows the result without adding a tab.
     * It is used for the root level and, after truncateTabs, to reload a level. The two token
     * headers are added only when a user bean exists, and both carry the mobile token.
     */
    private void loadAreas(String areaId) {
        PostFormBuilder builder = new PostFormBuilder();
        builder.addHeader("Cookie", "uid=" + BaseApplication.getUid());

        if (BaseApplication.getUserBean() != null) {
            builder.addHeader("mobileToken", BaseApplication.getUserBean().getMobileToken());
            builder.addHeader("token", BaseApplication.getUserBean().getMobileToken());
        }

        builder.url(ApiConfig.ApiUrls.GET_AREA_DATA)
                .addParams("areaId", areaId)
                .addParams("appType", "QCB")
                .build()
                .execute(new StringCallback() {
                    // A failed request is ignored, and the area list keeps whatever it showed
                    // before.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An unparsable body or a false state flag likewise leaves the list
                        // unchanged.
                        GetAreaDataResponse responseBody = GetAreaDataResponse.parseToT(response, GetAreaDataResponse.class);
                        if (responseBody == null) {
                            return;
                        }

                        if (!responseBody.isState()) {
                            return;

                        }
                        showAreas(responseBody.getData());
                    }


                });
    }

    /**
     * Sends the same request as loadAreas, keyed by the tapped area's id. It keeps that area so
     * the response handler can add its tab or report it as the final choice.
     */
    private void loadChildAreas(AreaDataBean areaBean) {
        PostFormBuilder builder = new PostFormBuilder();
        builder.addHeader("Cookie", "uid=" + BaseApplication.getUid());

        if (BaseApplication.getUserBean() != null) {
            builder.addHeader("mobileToken", BaseApplication.getUserBean().getMobileToken());
            builder.addHeader("token", BaseApplication.getUserBean().getMobileToken());
        }

        builder.url(ApiConfig.ApiUrls.GET_AREA_DATA)
                .addParams("areaId", areaBean.getAreaId())
                .addParams("appType", "QCB")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        GetAreaDataResponse responseBody = GetAreaDataResponse.parseToT(response, GetAreaDataResponse.class);
                        if (responseBody == null) {
                            return;
                        }

                        if (!responseBody.isState()) {
                            return;

                        }
                        onChildAreasLoaded(areaBean, responseBody.getData());
                    }


                });
    }

    /**
     * Replaces the list contents only. Tabs and areaList are not touched.
     */
    private void showAreas(List<AreaDataBean> dataBeanList) {
// 设置数据
        areaAdapter.setNewData(dataBeanList);
    }

    /**
     * A non-empty result means the area has sub-areas, so they are shown and the area is pushed as
     * a tab. An empty result marks it as the final level. The listener is called without a null
     * check, so it must be set before any area can be tapped.
     */
    private void onChildAreasLoaded(AreaDataBean areaBean, List<AreaDataBean> dataBeanList) {
        if (!dataBeanList.isEmpty()) {
// 设置数据
            areaAdapter.setNewData(dataBeanList);
            addAreaTab(areaBean);


        } else {
// 设置配送地址
            listener.onAreaSelected(areaBean);
            dismiss();
        }
    }

    /**
     * Appends the area to areaList and rebuilds every tab from it. For example, after picking A
     * and then B, the tabs are A, B and the placeholder, and tab 2 (the placeholder) is selected.
     */
    private void addAreaTab(AreaDataBean areaBean) {

        areaList.add(areaBean);

        tabLayout.removeAllTabs();
        for (int i = 0; i < areaList.size(); i++) {
            TabLayout.Tab selectTabItem = tabLayout.newTab();
            selectTabItem.setText(areaList.get(i).getAreaName() );
            View tabView = null;
            tabView = selectTabItem.view;

            try {
                // Returning here leaves the whole method, so the remaining tabs, the placeholder
                // and the selection step are all skipped.
                if (tabView == null) {
                    return;
                }
                // The view tag holds the tab's index into areaList, and onClick reads it back.
                tabView.setTag(i);
                tabView.setOnClickListener(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            tabLayout.addTab(selectTabItem);
        }
        tabLayout.addTab(tabLayout.newTab().setText("请选择").setTag(-1));
        // The placeholder always sits at index areaList.size(), right after the area tabs.
        tabLayout.getTabAt(areaList.size()).select();
        hasTabs = true;

    }

    /**
     * Keeps only the first selectedIndex areas, rebuilds the tabs, and reloads the level below the
     * last kept area. For example, with areaList [A, B, C], tapping tab 1 keeps [A], selects the
     * placeholder at index 1, and loads A's children.
     */
    private void truncateTabs(int selectedIndex) {
        List<AreaDataBean> newList = new ArrayList<>();

        for (int i = 0; i < selectedIndex; i++) {
            newList.add(areaList.get(i));
        }

        areaList = newList;



        tabLayout.removeAllTabs();

        for (int i = 0; i < areaList.size(); i++) {


            TabLayout.Tab selectTabItem = tabLayout.newTab();
            selectTabItem.setText(areaList.get(i).getAreaName() );
            View tabView = null;
            tabView = selectTabItem.view;

            try {
                if (tabView == null) {
                    return;
                }
                tabView.setTag(i);
                tabView.setOnClickListener(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            tabLayout.addTab(selectTabItem);
        }
        tabLayout.addTab(tabLayout.newTab().setText("请选择").setTag(-1));
        tabLayout.getTabAt(areaList.size()).select();

        // With nothing kept, it returns to the top level, which uses the same "0" root id as the
        // first load.
        if(areaList.size()==0){
            loadAreas("0");
        }else{
            String parentAreaId = areaList.get(areaList.size() - 1).getAreaId();
            loadAreas(parentAreaId);
        }
    }

    boolean hasTabs = false;

    /**
     * The chosen path, root first, where entry i matches tab i. It is replaced by a new list in
     * truncateTabs and cleared by the back button.
     */
    List<AreaDataBean> areaList = new ArrayList<>();



    /**
     * Receives taps on area tabs, whose view tag is their index. The placeholder tab's tag is set
     * on the Tab object, not on its view.
     */
    @Override
    public void onClick(View v) {

        int index = (int) v.getTag();
        truncateTabs( index );
    }
}
