/*
 * initView finds the title, empty layout and list, and makes the search bar open the search
 * screen. initData then builds the adapter over mList and loads right away if the tab is visible.
 * Otherwise setUserVisibleHint starts the load later. loadNearby resolves coordinates, from
 * storage or a single fix, and passes them to getNearbyHotel. The reply handler refills mList in
 * place and updates the count title, the empty view and the adapter together.
 */
package com.torvelio.yizhu.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.torvelio.yizhu.R;
import com.torvelio.yizhu.activity.nearby.NearbyDetailsActivity;
import com.torvelio.yizhu.activity.nearby.NearbySearchActivity;
import com.torvelio.yizhu.adapter.BaseRecyclerAdapter;
import com.torvelio.yizhu.base.BaseFragment;
import com.torvelio.yizhu.bean.near.NearByHotelBean;
import com.torvelio.yizhu.entity.api.NearbySearch_Api;
import com.torvelio.yizhu.holder.RecyclerViewHolder;
import com.torvelio.yizhu.retrofit_rx.exception.ApiException;
import com.torvelio.yizhu.retrofit_rx.http.HttpManager;
import com.torvelio.yizhu.retrofit_rx.listener.OnHttpListener;
import com.torvelio.yizhu.utils.AMapLocUtils;
import com.torvelio.yizhu.utils.PacketUtil;
import com.torvelio.yizhu.utils.StringUtil;
import com.torvelio.yizhu.utils.ToastUtil;
import com.torvelio.yizhu.utils.UserUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * des:附近
 * Main's second tab: the hotels around the user's stored location (NearbySearch_Api with an empty
 * keyword), numbered in distance order, and the search bar into NearbySearchActivity. A row opens
 * NearbyDetailsActivity with the same extras as the search results. The list loads when the tab
 * becomes visible while it is still empty.
 */
public class NearbyFragment extends BaseFragment {

    /**
     * Shows the hotel count and is rewritten after each reply with code 200.
     */
    private TextView mDragTitleTv;
    private LinearLayout mEmptyLayout;
    private RecyclerView mRecyclerView;

    /**
     * The same list object backs mAdapter. The reply handler clears and refills it and then
     * notifies the adapter, so it must not be replaced by a new list.
     */
    private List<NearByHotelBean> mList;
    private BaseRecyclerAdapter<NearByHotelBean> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nearby;
    }

    @Override
    protected void initView(View view) {
        mDragTitleTv = view.findViewById(R.id.dragTitle_tv);
        mEmptyLayout = view.findViewById(R.id.nearby_empty_layout);
        mRecyclerView = view.findViewById(R.id.nearby_recycleview);
        view.findViewById(R.id.nearby_search_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoAct(NearbySearchActivity.class);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mList = new ArrayList<>();
        mAdapter = new BaseRecyclerAdapter<NearByHotelBean>(getActivity(), mList, R.layout.item_rv_nearby) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, NearByHotelBean item) {
                // The badge shows the 1-based position, so row 0 shows 1.
                holder.getTextView(R.id.item_rv_nearby_number_icon_tv).setVisibility(View.VISIBLE);
                holder.setText(R.id.item_rv_nearby_number_icon_tv, String.valueOf(position + 1));
                holder.setText(R.id.nearby_hotel_name, item.getName());
                holder.setText(R.id.nearby_address, item.getAddress());
                // Same distance form as NearbySearchActivity: above 1000 m in km, else in metres.
                if (Math.round(Double.parseDouble(item.getDistance())) > 1000) {
                    DecimalFormat df = new DecimalFormat("0.0");
                    // Example: a distance of 1234.5 rounds to 1235, which is above 1000. 1234.5 /
                    // 1000 = 1.2345 is then formatted with one decimal as 1.2.
                    Double distant = Double.parseDouble(item.getDistance()) / 1000;
                    holder.setText(R.id.nearby_diatant, String.format("距您%sKm", df.format(distant)));
                } else {
                    // Example: 1000.4 rounds to 1000, which is not above 1000, so it shows as 1000
                    // metres. Any distance that does not parse as a number makes parseDouble
                    // throw.
                    holder.setText(R.id.nearby_diatant, String.format("距您%s米", Math.round(Double.parseDouble(item.getDistance()))));
                }
                // The footer shows only under the last row; mList.size() - 1 is the last index.
                holder.setVisibility(R.id.item_rv_nearby_foot_tv, position == mList.size() - 1 ? View.VISIBLE : View.GONE);
            }
        };
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // position indexes mList directly because the adapter draws its rows from the same
                // list.
                NearByHotelBean item = mList.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("hotel_id", item.getId());
                bundle.putString("distance", item.getDistance());
                bundle.putString("address", item.getAddress());
                // Xpoint is sent as longitude and Ypoint as latitude.
                bundle.putString("longitude", item.getXpoint());
                bundle.putString("latitude", item.getYpoint());
                Intent intent = new Intent(getActivity(), NearbyDetailsActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        // setUserVisibleHint can run before this point, while mAdapter is still null, and it then
        // skips loading. A tab that is already visible at setup therefore loads here instead.
        if (getUserVisibleHint()) {
            loadNearby();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The adapter exists once the view is set up; before that initData loads instead.
        if (isVisibleToUser && mAdapter != null && mList.isEmpty()) {
            // The empty check stops a return to this tab from requesting again once hotels are
            // shown. An empty result leaves the list empty, so the next visit tries again.
            loadNearby();
        }
    }

    /**
     * Uses the location stored by the home tab or the nearby search; without one, a single fix is
     * taken first and stored the same way.
     */
    private void loadNearby() {
        String lat = UserUtils.getLatitude();
        String lng = UserUtils.getLongitude();
        // Both stored values must be non-empty; if either one is missing, a fresh fix is taken.
        if (StringUtil.isNotEmpty(lat) && StringUtil.isNotEmpty(lng)) {
            getNearbyHotel(lat, lng);
        } else {
            new AMapLocUtils().getLonLat(getActivity(), new AMapLocUtils.LonLatListener() {
                @Override
                public void getLonLat(AMapLocation aMapLocation) {
                    // The fix is stored as strings, so later loads reuse it without locating
                    // again.
                    UserUtils.setLongitude(aMapLocation.getLongitude() + "");
                    UserUtils.setLatitude(aMapLocation.getLatitude() + "");
                    UserUtils.setAddress(aMapLocation.getAddress());
                    // Latitude comes first here, matching the parameter order of
                    // getNearbyHotel(lat, lng).
                    getNearbyHotel(aMapLocation.getLatitude() + "", aMapLocation.getLongitude() + "");
                }
            });
        }
    }

    private void getNearbyHotel(String lat, String lng) {
        // onNexts receives the reply as a string and onErrors receives an ApiException. The cast
        // requires the host activity to be an RxAppCompatActivity, or it throws
        // ClassCastException.
        HttpManager httpManager = new HttpManager(new OnHttpListener() {
            @Override
            public void showDialog() {
                showLoadingDialog();
            }

            @Override
            public void hideDialog() {
                hideLoadingDialog();
            }

            @Override
            public void onNexts(String resulte) {
                Logger.e("附近酒店返回的数据：" + resulte);
                try {
                    if (StringUtil.isNotEmpty(resulte)) {
                        JSONObject resulteObj = new JSONObject(resulte);
                        // Only code 200 touches the list, title and empty view; any other code
                        // leaves the previous contents on screen.
                        if (resulteObj.optString("code").equals("200")) {
                            // The list is cleared before parsing, so a 200 reply with no data or
                            // an empty result shows zero hotels and the empty layout.
                            mList.clear();
                            JSONObject data = resulteObj.optJSONObject("data");
                            if (StringUtil.isJSONObjectNotEmpty(data)) {
                                JSONArray hotelArray = data.optJSONArray("result");
                                if (StringUtil.isJSONArrayNotEmpty(hotelArray)) {
                                    for (int i = 0; i < hotelArray.length(); i++) {
                                        JSONObject hotelObj = hotelArray.optJSONObject(i);
                                        // Each array element is turned back into text, and Gson
                                        // maps it onto a NearByHotelBean.
                                        mList.add(new Gson().fromJson(hotelObj.toString(), NearByHotelBean.class));
                                    }
                                }
                            }
                            // Three parsed hotels put 3 into the %s of the title.
                            mDragTitleTv.setText(String.format("附近%s家酒店", mList.size()));
                            mEmptyLayout.setVisibility(mList.size() != 0 ? View.GONE : View.VISIBLE);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrors(ApiException e) {
                Logger.e("附近酒店onErrors：" + e.getDisplayMessage());
                // The same display text is logged and shown as a toast, and the list keeps what it
                // had.
                ToastUtil.TextToast(e.getDisplayMessage());
            }
        }, (RxAppCompatActivity) getActivity());

        NearbySearch_Api mApi = new NearbySearch_Api();
        // Each inner array is one key/value pair for PacketUtil. The keyword is left empty and
        // only the coordinates are sent.
        mApi.setPostData(PacketUtil.getRequestPacket(new String[][]{
                {"keyword", ""},
                {"lat", lat},
                {"lng", lng}}));
        httpManager.doHttpDeal(mApi);
    }
}
