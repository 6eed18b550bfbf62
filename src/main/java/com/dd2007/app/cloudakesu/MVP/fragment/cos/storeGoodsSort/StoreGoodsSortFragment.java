/*
 * Shows a shop's goods as a paged list that can be filtered by goods group and sorted by
 * inventory, sales or price, and puts single-spec goods straight into the cart. Creation asks for
 * the groups first; onGroupsLoaded then shows them in a dropdown or a side list and fetches page
 * one, and onShopsLoaded fills the list and advances pageNum. Sort clicks, group changes and
 * load-more each rebuild the query map from the shared fields shopId, pageNum, the three sort
 * strings and selectedGroup. The cart button first fetches item details, and onItemDetailsLoaded
 * chooses between adding to the cart and opening a detail page.
 */
package com.dd2007.app.cloudakesu.MVP.fragment.cos.storeGoodsSort;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.cloudakesu.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.cloudakesu.MVP.activity.shopMarket.groupBookingDetails.GroupBookingDetailsActivity;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.adapter.ShopItemListAdapter;
import com.dd2007.app.cloudakesu.adapter.cos.SingleGroupTextAdapter;
import com.dd2007.app.cloudakesu.base.BaseFragment;
import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.AddOrderItemsBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.ShopDetailsBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.ShopItem;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.ShopsBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.CosMainItemsGroupResponse;
import com.dd2007.app.cloudakesu.tools.ActivityRouter;
import com.dd2007.app.cloudakesu.view.CustomLoadMoreView;
import com.dd2007.app.cloudakesu.view.popup.GroupFilterPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreGoodsSortFragment extends BaseFragment implements StoreGoodsSortContract.StoreGoodsSortView {
    private View rootView;
    Unbinder unbinder;
    @BindView(R.id.goods_sort_recy)
    RecyclerView goodsSortRecy;
    @BindView(R.id.tv_inventory)
    TextView tvInventory;
    @BindView(R.id.iv_inventory)
    ImageView ivInventory;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.iv_sales)
    ImageView ivSales;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_price)
    ImageView ivPrice;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_grouping)
    LinearLayout llGrouping;
    @BindView(R.id.tv_grouping)
    TextView tvGrouping;

    private ShopItemListAdapter adapter;
    private SingleGroupTextAdapter groupAdapter;
    /**
     * Read from the arguments in onCreateView and sent as shopId in every goods request.
     */
    private String shopId;
    /**
     * Item from the last child click; onItemDetailsLoaded reads it, so a cart click must set it
     * before the item details arrive.
     */
    ShopItem selectedItem;
    /**
     * Each sort field is "-1" when that sort is off and "1" or "0" when it is on. Requests leave
     * out every key whose field is "-1", and applySort keeps at most one of the three switched on.
     */
    private String inventorySort = "-1";//库存排序
    private String salesSort = "-1";//销量排序
    private String priceSort = "-1";//价格排序
    /**
     * Page for the next request. A value of 1 marks a fresh list, and onShopsLoaded raises it only
     * while more pages remain.
     */
    private int pageNum = 1;
    private GroupFilterPopup groupPopup;//分组弹窗
    /**
     * Null until groups load. After that, its id is sent as groupId in every request that checks
     * it.
     */
    private CosMainItemsGroupResponse.DataBean selectedGroup;
    /**
     * The server groups with one extra first entry added in onGroupsLoaded; null until then.
     */
    private List<CosMainItemsGroupResponse.DataBean> groupList;//商品分组列表

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Create the fragment through this method, because onCreateView reads the arguments without a
     * null check.
     */
    public static StoreGoodsSortFragment newInstance(String shopId) {
        StoreGoodsSortFragment fragment = new StoreGoodsSortFragment();
        Bundle args = new Bundle();
        args.putString("type", shopId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //"type" 参数即店铺 id
        shopId = getArguments().getString("type");
        rootView = inflater.inflate(R.layout.fragment_store_goods_sort, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        initListener();
        return rootView;
    }
    /**
     * createPresenter returns this, and the casts to StoreGoodsSortPresenter elsewhere depend on
     * its type.
     */
    protected StoreGoodsSortPresenter newPresenter() {
        return new StoreGoodsSortPresenter(tag); }

    /**
     * Starts the group request before the adapter is built. The adapter has to exist by the time
     * the replies reach onGroupsLoaded and onShopsLoaded. initListener has to run after this
     * method because it attaches listeners to the adapter created here.
     */
    @Override
    protected void initView() {

        ((StoreGoodsSortPresenter) presenter).getItemGroups(shopId);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ShopItemListAdapter();
        // The adapter shows this view while its list holds no data.
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_shop, null));
        adapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Kept in a field so that onItemDetailsLoaded, which runs only after the details
                // request returns, knows which item was clicked.
                selectedItem = (ShopItem) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_click_home:
                    case R.id.shopImage:
                        //跳转到商品详情
                        Bundle bundle = new Bundle();
                        bundle.putString("itemId", selectedItem.getItemId());
                        // An activityType of 4 opens the group booking page, and any other value
                        // opens the normal detail page. activityType has to parse as an int, or
                        // parseInt throws NumberFormatException.
                        if (Integer.parseInt(selectedItem.getActivityType()) == 4) {
                            openActivity(GroupBookingDetailsActivity.class, bundle);
                        } else {
                            openActivity(ShopDetailsActivity.class, bundle);
                        }
                        break;
                    case R.id.addCart:
                        //先查询商品详情
                        ((StoreGoodsSortPresenter) presenter).queryItemDetails(selectedItem.getItemId());
                        break;
                    default:
                        break;
                }
            }
        });
        // Load-more requests pageNum, which onShopsLoaded has already moved to the next page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Map<String, String> map = new HashMap();

                // Sends the same size, sort and group keys as the other requests, so later pages
                // keep the current filters.
                map.put("pageSize", "6");
                map.put("shopId", shopId);
                map.put("pageNum", pageNum + "");
                if (!inventorySort.equals("-1")) {
                    map.put("inventory", inventorySort);
                }
                if (!priceSort.equals("-1")) {
                    map.put("price", priceSort);
                }
                if (!salesSort.equals("-1")) {
                    map.put("sales", salesSort);
                }
                if (selectedGroup != null) {
                    map.put("groupId", selectedGroup.getId());
                }
                ((StoreGoodsSortPresenter) presenter).getShopItems(map);
            }
        }, recyclerView);
    }

    @OnClick({R.id.ll_grouping, R.id.ll_inventory, R.id.ll_sales, R.id.ll_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_grouping:
                // Only onGroupsLoaded sets groupList, and it then always holds at least the added
                // first entry, so this check skips only clicks that come before the groups arrive.
                if (groupList == null || groupList.isEmpty()) {
                    return;
                }
                // The popup is built once with the list as it stands then, and later clicks reuse
                // it.
                if (groupPopup == null) {
                    groupPopup = new GroupFilterPopup(getContext(), groupList, this);
                    groupPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // Restores the full background alpha set to 0.5 when the popup was
                            // shown.
                            ActivityRouter.setBackgroundAlpha(getActivity(), 1f);
                        }
                    });
                }
                groupPopup.showAsDropDown(llGrouping, 0, 0);
                // Dims the activity background while the popup is open.
                ActivityRouter.setBackgroundAlpha(getActivity(), 0.5f);
                break;
            case R.id.ll_inventory:
                //库存排序
                applySort(ivInventory);
                break;
            case R.id.ll_sales:
                //销量排序
                applySort(ivSales);
                break;
            case R.id.ll_price:
                //价格排序
                applySort(ivPrice);
                break;
        }
    }

    @Override
public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields and removes the click listeners; a second unbind throws.
        unbinder.unbind();
    }

    @Override
    public void onGroupsLoaded(List<CosMainItemsGroupResponse.DataBean> dataBeans) {

        // Builds the group list from an extra first entry named 全部 with an empty id, followed by
        // every server group in order.
        List<CosMainItemsGroupResponse.DataBean> list = new ArrayList<>();
        CosMainItemsGroupResponse.DataBean dataBean = new CosMainItemsGroupResponse.DataBean();
        dataBean.setId("");
        dataBean.setGroupName("全部");
        list.add(dataBean);
        list.addAll(dataBeans);
        groupList = list;
        // The count leaves out the added entry. For example, 3 server groups (4 entries) use the
        // dropdown bar, while 4 server groups switch to the side list.
        if (dataBeans.size() < 4) {
            //显示分组菜单
            llGrouping.setVisibility(View.VISIBLE);

            pageNum = 1;
            // This first request carries no sort or group keys, unlike the one in the side-list
            // branch.
            Map<String, String> map = new HashMap();
            map.put("pageSize", "6");
            map.put("shopId", shopId);
            map.put("pageNum", pageNum + "");
            ((StoreGoodsSortPresenter) presenter).getShopItems(map);

        } else {
            llGrouping.setVisibility(View.GONE);
            // The side group list takes the place of the dropdown bar.
            goodsSortRecy.setVisibility(View.VISIBLE);

            goodsSortRecy.setLayoutManager(new LinearLayoutManager(getContext()));
            groupAdapter = new SingleGroupTextAdapter(R.layout.shop_top_category_layout, getContext());
            groupAdapter.setStyle(1);
            goodsSortRecy.setAdapter(groupAdapter);
            groupAdapter.setNewData(list);
            // The added first entry starts out selected, so its id goes out as groupId in the
            // first request.
            selectedGroup = list.get(0);

            pageNum = 1;
            Map<String, String> map = new HashMap();
            map.put("shopId", shopId);
            map.put("pageSize", "6");
            map.put("pageNum", pageNum + "");
            if (!inventorySort.equals("-1")) {
                map.put("inventory", inventorySort);
            }
            if (!priceSort.equals("-1")) {
                map.put("price", priceSort);
            }
            if (!salesSort.equals("-1")) {
                map.put("sales", salesSort);
            }
            if (selectedGroup != null) {
                map.put("groupId", selectedGroup.getId());
            }
            ((StoreGoodsSortPresenter) presenter).getShopItems(map);

            // This listener is set again each time groups load. Resetting pageNum to 1 makes
            // onShopsLoaded replace the list instead of appending to it.
            groupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    selectedGroup = groupAdapter.getData().get(position);
                    groupAdapter.setSelectedPosition(position);
                    //刷新
                    pageNum = 1;
                    Map<String, String> map = new HashMap();
                    map.put("shopId", shopId);
                    map.put("pageSize", "6");
                    map.put("pageNum", pageNum + "");
                    if (!inventorySort.equals("-1")) {
                        map.put("inventory", inventorySort);
                    }
                    if (!priceSort.equals("-1")) {
                        map.put("price", priceSort);
                    }
                    if (!salesSort.equals("-1")) {
                        map.put("sales", salesSort);
                    }
                    if (selectedGroup != null) {
                        map.put("groupId", selectedGroup.getId());
                    }
                    ((StoreGoodsSortPresenter) presenter).getShopItems(map);
                }
            });
        }
    }

    @Override
    public void onShopsLoaded(ShopsBean shopsBean) {
        // When pageNum is 1 the query is fresh and the list is replaced; any other value appends
        // the page.
        if (pageNum == 1) {
            adapter.setNewData(shopsBean.getData());
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreComplete();
            adapter.addData(shopsBean.getData());
        }
        // Ends load-more once the last page is shown; otherwise pageNum moves to the page the next
        // load-more will request. Example: with pageCount 3, page 1 loads and pageNum becomes 2,
        // page 2 makes it 3, and after page 3 the check 3 >= 3 ends loading.
        if (pageNum >= shopsBean.getPageCount()) {
            adapter.loadMoreEnd();
        } else {
            pageNum++;
        }
    }

    /**
     * Stores the chosen group, puts its name in the grouping bar, and fetches page one again with
     * the current sort key.
     */
    @Override
    public void onGroupSelected(CosMainItemsGroupResponse.DataBean groupBean) {
        selectedGroup = groupBean;
        tvGrouping.setText(groupBean.getGroupName());
        pageNum = 1;
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("pageSize", "6");
        map.put("pageNum", pageNum + "");
        if (!inventorySort.equals("-1")) {
            map.put("inventory", inventorySort);
        }
        if (!priceSort.equals("-1")) {
            map.put("price", priceSort);
        }
        if (!salesSort.equals("-1")) {
            map.put("sales", salesSort);
        }
        if (selectedGroup != null) {
            map.put("groupId", selectedGroup.getId());
        }
        ((StoreGoodsSortPresenter) presenter).getShopItems(map);
    }

    @Override
    public void onItemDetailsLoaded(ShopDetailsBean.DataBean dataBean) {
        // Exactly one spec sku sends one unit to the cart, using that sku's skuInfo as the item
        // id. Zero skus, like several, fall to the else branch and open the detail page for
        // selectedItem.
        if (dataBean.getSpecSku().size() == 1) {
            //说明只有一种规格 ==》 可以直接加入 购物车
            AddOrderItemsBean bean = new AddOrderItemsBean();
            bean.setItemNum("1");
            bean.setItemId(dataBean.getSpecSku().get(0).getSkuInfo());
            ((StoreGoodsSortPresenter) presenter).addToCart(bean);
        } else {
            //如果有多个规格 就要进入 商品详情
            Bundle bundle = new Bundle();
            bundle.putString("itemId", selectedItem.getItemId());
            if (Integer.parseInt(selectedItem.getActivityType()) == 4) {
                openActivity(GroupBookingDetailsActivity.class, bundle);
            } else {
                openActivity(ShopDetailsActivity.class, bundle);
            }
        }
    }

    /**
     * Switches on the icon's id to find which sort was clicked, then resets the page and fetches
     * again. Inventory and price toggle, while sales always sets "1" with the descending icon. The
     * clicked label turns theme green, the other two turn grey with the neutral icon, and their
     * fields go back to "-1", so at most one sort key is ever sent.
     */
    private void applySort(ImageView sortImage) {
        switch (sortImage.getId()) {
            case R.id.iv_inventory:
                if (inventorySort.equals("1")) {
                    inventorySort = "0";
                    sortImage.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort_asc));
                } else {
                    inventorySort = "1";
                    sortImage.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort_des));
                }
                tvInventory.setTextColor(getResources().getColor(R.color.themeGreen));
                tvSales.setTextColor(getResources().getColor(R.color.black_66));
                tvPrice.setTextColor(getResources().getColor(R.color.black_66));
                ivSales.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort));
                ivPrice.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort));
                salesSort = "-1";
                priceSort = "-1";
                break;
            case R.id.iv_sales:
                salesSort = "1";
                sortImage.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort_des));
                tvSales.setTextColor(getResources().getColor(R.color.themeGreen));
                tvInventory.setTextColor(getResources().getColor(R.color.black_66));
                tvPrice.setTextColor(getResources().getColor(R.color.black_66));
                ivInventory.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort));
                ivPrice.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort));
                inventorySort = "-1";
                priceSort = "-1";
                break;
            case R.id.iv_price:
                // Example: priceSort "-1" becomes "1" with the descending icon, the next click
                // turns "1" into "0" with the ascending icon, and a third click returns to "1".
                if (priceSort.equals("1")) {
                    priceSort = "0";
                    sortImage.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort_asc));
                } else {
                    priceSort = "1";
                    sortImage.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort_des));
                }
                tvPrice.setTextColor(getResources().getColor(R.color.themeGreen));
                tvInventory.setTextColor(getResources().getColor(R.color.black_66));
                tvSales.setTextColor(getResources().getColor(R.color.black_66));
                ivInventory.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort));
                ivSales.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort));
                inventorySort = "-1";
                salesSort = "-1";
                break;
            default:
                break;
        }
        // A sort change always restarts at page one so that onShopsLoaded replaces the list, and
        // the selected group stays applied.
        pageNum = 1;
        Map<String, String> map = new HashMap();
        map.put("pageSize", "6");
        map.put("shopId", shopId);
        map.put("pageNum", pageNum + "");
        if (!inventorySort.equals("-1")) {
            map.put("inventory", inventorySort);
        }
        if (!priceSort.equals("-1")) {
            map.put("price", priceSort);
        }
        if (!salesSort.equals("-1")) {
            map.put("sales", salesSort);
        }
        if (selectedGroup != null) {
            map.put("groupId", selectedGroup.getId());
        }
        ((StoreGoodsSortPresenter) presenter).getShopItems(map);
    }
}
