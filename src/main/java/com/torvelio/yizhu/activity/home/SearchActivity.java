/*
 * Hotel search screen: the user types a keyword or taps a tag in the accommodation-type or
 * search-history row, and the screen posts that keyword with the current latitude and longitude to
 * the hotel search API, then lists the returned hotels in a RecyclerView. Coordinates come from an
 * AMap location client started in initData, or from a one-off AMapLocUtils lookup when no fix has
 * arrived yet. The result list, the history list and the type list are each shared between network
 * callbacks and an adapter, so every callback edits its list and then notifies the matching
 * adapter. The history block is shown through checkHistoryList while there are no results and at
 * least one history entry. History is refetched after each successful search and cleared on the
 * server after the user confirms.
 */
package com.torvelio.yizhu.activity.home;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.torvelio.yizhu.R;
import com.torvelio.yizhu.adapter.BaseRecyclerAdapter;
import com.torvelio.yizhu.base.BaseActivity;
import com.torvelio.yizhu.bean.home.HotelBean;
import com.torvelio.yizhu.dialog.DeteleCartDialog;
import com.torvelio.yizhu.entity.api.SearchHistoryList_Api;
import com.torvelio.yizhu.entity.api.SearchHistoryList_Clean_Api;
import com.torvelio.yizhu.entity.api.SearchHotel_Api;
import com.torvelio.yizhu.entity.api.SearchType_Api;
import com.torvelio.yizhu.holder.RecyclerViewHolder;
import com.torvelio.yizhu.retrofit_rx.exception.ApiException;
import com.torvelio.yizhu.retrofit_rx.http.HttpManager;
import com.torvelio.yizhu.retrofit_rx.listener.OnHttpListener;
import com.torvelio.yizhu.utils.AMapLocUtils;
import com.torvelio.yizhu.utils.ClickUtils;
import com.torvelio.yizhu.utils.PacketUtil;
import com.torvelio.yizhu.utils.PreferencesUtil;
import com.torvelio.yizhu.utils.StringUtil;
import com.torvelio.yizhu.utils.ToastUtil;
import com.torvelio.yizhu.widget.StarBarLayout;
import com.torvelio.yizhu.widget.flowlayout.FlowLayout;
import com.torvelio.yizhu.widget.flowlayout.TagAdapter;
import com.torvelio.yizhu.widget.flowlayout.TagFlowLayout;
import com.orhanobut.logger.Logger;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Package: com.torvelio.yizhu.activity.home
 * ClassName: SearchActivity
 * Description: 搜索页面
 */

public class SearchActivity extends BaseActivity implements AMapLocationListener {

    @BindView(R.id.search_edit_et)
    EditText mSearchEdit;
    @BindView(R.id.search_clean_ibtn)
    ImageButton mCleanTextIbtn;
    @BindView(R.id.search_confirm_tv)
    TextView mSearchTv;
    @BindView(R.id.search_title_layout)
    LinearLayout mSearchTitleLayout;
    @BindView(R.id.search_history_flowlayout)
    TagFlowLayout mHistoryFlowlayout;
    @BindView(R.id.search_livetype_flowlayout)
    TagFlowLayout mLiveTypeFlowlayout;
    @BindView(R.id.search_listview_layout)
    LinearLayout mSearchListviewLayout;
    //适配器
    private BaseRecyclerAdapter<HotelBean> mCommonAdapter;
    //存放酒店
    private List<HotelBean> mList = new ArrayList<>();
    @BindView(R.id.search_rv)
    RecyclerView mSearchRv;
    @BindView(R.id.search_history_layout)
    LinearLayout mHistoryLayout;
    private DeteleCartDialog dialog;
    /**
     * Backing list for the history tag row, wrapped by mHistoryTagAdapter. It is created in
     * initHistoryFlowLayout, so it must exist before getSearchHistoryList or insertSearchHistory
     * use it; initView's call order ensures this.
     */
    private List<String> mHistoryList;
    private TagAdapter<String> mHistoryTagAdapter;
    /**
     * Backing list for the accommodation-type tag row, filled by getSearchType from the server's
     * data.name array.
     */
    private List<String> mLiveTypeList;
    private TagAdapter<String> mLiveTypeTagAdapter;
    private String[] mLiveTypeStr = {"商务酒店", "豪华酒店", "快捷酒店", "时租", "日租", "月租"};
    @BindView(R.id.mLinearEmpty)
    LinearLayout mMLinearEmpty;
    //定位
    private AMapLocationClient mLocationClient;
    private boolean isSearch = false;
    private AMapLocationClientOption mLocationOption = null;
    /**
     * Latitude and longitude held as decimal strings. They stay null until a fix arrives from
     * onLocationChanged or from the AMapLocUtils fallback in doSearchPost, and searchHotel sends
     * them exactly as stored.
     */
    String lat;
    String lng;

    @Override
    protected int setContentView() {
        return R.layout.act_search;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The result adapter is created first because the text watcher and the search path both
        // call notifyDataSetChanged on mCommonAdapter.
        initCommonAdapter();
        initEditListener();
        initLiveTypeFlowLayout();
        // The history list and its adapter must exist before the history request on the next step
        // fills them.
        initHistoryFlowLayout();
        //从接口获取搜索历史
        getSearchHistoryList(1);
    }

    @Override
    protected void initData() {
        // Starts the location client; a successful result is written into lat and lng by
        // onLocationChanged.
        initLocation();
        //从接口获取住宿类型数据
        getSearchType();
    }

    public void initEditListener() {
        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clean button appears for any character, spaces included, while the label
                // check below trims the text first.
                if (s.length() > 0)
                    mCleanTextIbtn.setVisibility(View.VISIBLE);
                else
                    mCleanTextIbtn.setVisibility(View.GONE);
                // Erasing all text hides the results panel. Whitespace-only text such as "  "
                // leaves the panel visible, but the block below still empties the list and sets
                // the cancel label.
                if (mSearchListviewLayout.getVisibility() == View.VISIBLE && s.length() == 0)
                    mSearchListviewLayout.setVisibility(View.GONE);

                // The confirm label doubles as state: "取消" (cancel) for blank input and "搜索"
                // (search) otherwise. onViewClicked reads this label to choose between finishing
                // the page and searching.
                if (s.toString().trim().length() == 0) {
                    mSearchTv.setText("取消");
                    mList.clear();
                    mCommonAdapter.notifyDataSetChanged();
                } else {
                    mSearchTv.setText("搜索");
                }
            }
        });
    }

    @OnClick({R.id.search_back_ibtn, R.id.search_clean_ibtn, R.id.search_confirm_tv, R.id.search_history_delete_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_back_ibtn:
                finish();
                break;
            case R.id.search_clean_ibtn:
                // Clearing the text fires afterTextChanged, which hides the clean button and the
                // results panel, sets the cancel label and notifies the adapter.
                mSearchEdit.setText("");
                mList.clear();
                break;
            case R.id.search_confirm_tv:
                // The button's current label decides the action, so a search runs only while the
                // text watcher has set the label to "搜索".
                if (mSearchTv.getText().equals("搜索")) {
                    doSearchPost();
                }
                else
                    finish();
                break;
            case R.id.search_history_delete_tv:
                //提示框
                initDialog();
                break;
        }
    }

    /**
     * 插入搜索历史记录
     */
    public void insertSearchHistory() {
        // Rebuilds the history with the trimmed keyword first, followed by the stored entries with
        // any copy of that keyword removed. For example, stored ["spa","inn"] with keyword "inn"
        // gives ["inn","spa"], and a blank keyword keeps the stored order unchanged.
        final String mContent = mSearchEdit.getText().toString().trim();
        //本地获取历史记录（不能插入相同的名字）
        String mHistoryJson = ((String) PreferencesUtil.get(this, "searchHistory", ""));
        Logger.e("获取到的历史记录Json：" + mHistoryJson);
        // The in-memory history is rebuilt from scratch, so entries loaded earlier from the server
        // are replaced by the locally stored copy.
        mHistoryList.clear();
        if (StringUtil.isNotEmpty(mContent)) {
            mHistoryList.add(mContent);
        }
        if (StringUtil.isNotEmpty(mHistoryJson)) {
            //Json不为空说明已有历史数据存在，要先增加进去，然后抓取老数据依次遍历然后插入进去
            try {
                JSONObject mOldObj = new JSONObject(mHistoryJson);
                JSONArray mOldArray = mOldObj.optJSONArray("searchHistory");
                for (int i = 0; i < mOldArray.length(); i++) {
                    if (StringUtil.isNotEmpty(mContent)) {
                        if (!mOldArray.optString(i).equals(mContent)) {
                            mHistoryList.add(mOldArray.optString(i));
                        }
                    } else {
                        mHistoryList.add(mOldArray.optString(i));
                    }
                }
                mHistoryTagAdapter.notifyDataChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Refreshes the tag row and, while no search results are held, shows or hides the history
        // block based on the rebuilt list.
        checkHistoryList();
        try {
            JSONObject mJson = new JSONObject();
            JSONArray mJsonArray = new JSONArray();
            // The list is written back under the same "searchHistory" preference key, in the shape
            // {"searchHistory":[...]} that the start of this method parses, so the next call reads
            // its own output.
            for (int j = 0; j < mHistoryList.size(); j++) {
                mJsonArray.put(mHistoryList.get(j));
            }
            mJson.put("searchHistory", mJsonArray);
            Logger.e("历史搜索记录Json：" + mJson.toString());
            PreferencesUtil.put(this, "searchHistory", mJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化住宿类型的FlowLayout
     */
    public void initLiveTypeFlowLayout() {
        mLiveTypeList = new ArrayList<>();
        mLiveTypeTagAdapter = new TagAdapter<String>(mLiveTypeList) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag is inflated with attachToRoot false, leaving the TagFlowLayout to add
                // the view itself.
                TextView tv = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.layout_tagflowlayout_search_tv, mLiveTypeFlowlayout, false);
                tv.setText(s);
                return tv;
            }
        };
        mLiveTypeFlowlayout.setAdapter(mLiveTypeTagAdapter);
        mLiveTypeFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tapping a type tag runs a search with that tag's text as the keyword.
                onFlowClick(mLiveTypeList.get(position));
                return true;
            }
        });
    }

    /**
     * 搜索历史的FlowLayout
     */
    public void initHistoryFlowLayout() {
        mHistoryList = new ArrayList<>();
        mHistoryTagAdapter = new TagAdapter<String>(mHistoryList) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.layout_tagflowlayout_search_tv, mHistoryFlowlayout, false);
                tv.setText(s);
                return tv;
            }
        };
        mHistoryFlowlayout.setAdapter(mHistoryTagAdapter);
        mHistoryFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tapping a history tag reruns the search for that entry.
                onFlowClick(mHistoryList.get(position));
                return true;
            }
        });
    }

    /**
     * 设置住宿类型、搜索历史FlowLayout点击事件
     *
     * @param text
     */
    public void onFlowClick(String text) {
        // setText fires afterTextChanged, which switches the label to "搜索" for non-blank text
        // before the search starts.
        mSearchEdit.setText(text);
        // Moves the cursor to the end of the inserted text.
        mSearchEdit.setSelection(text.length());
        doSearchPost();
    }

    /**
     * 检查搜索历史数据及界面决策
     */
    public void checkHistoryList() {
        // History is managed only while no search results are held. When results exist, the
        // history block keeps its current visibility.
        if (mList.size() == 0) {
            mHistoryTagAdapter.notifyDataChanged();
            // For example, with no results and an empty history the block is GONE, and with one
            // entry it becomes VISIBLE.
            mHistoryLayout.setVisibility(mHistoryList.size() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 发送搜索请求并获取搜索内容
     */
    public void doSearchPost() {
        // Old results are cleared and the adapter notified before any request, so the list shows
        // empty while waiting and searchHotel appends into an empty list.
        mList.clear();
        mCommonAdapter.notifyDataSetChanged();
        // Both coordinates must be present to search straight away. If either is missing, a
        // one-off AMapLocUtils lookup fills both and searches from its callback, so that search
        // carries the new fix.
        if (StringUtil.isNotEmpty(lat) && StringUtil.isNotEmpty(lng))
            searchHotel();
        else {
            new AMapLocUtils().getLonLat(this, new AMapLocUtils.LonLatListener() {
                @Override
                public void getLonLat(AMapLocation aMapLocation) {
                    //纬度
                    lat = aMapLocation.getLatitude() + "";
                    //经度
                    lng = aMapLocation.getLongitude() + "";
                    searchHotel();
                }
            });
        }
    }

    /**
     * 搜索结果的recyclerView布局
     */
    public void initCommonAdapter() {

        mCommonAdapter = new BaseRecyclerAdapter<HotelBean>(this, mList, R.layout.item_rv_home_hotel) {

            @Override
            public void bindData(RecyclerViewHolder holder, int position, HotelBean item) {
                //星级评分
                StarBarLayout mStarBar = holder.getView(R.id.home_rv_item_starBar);
                // An empty star value counts as zero stars; a decimal one is cut to whole stars.
                mStarBar.setStarCount(Double.valueOf(StringUtil.isEmpty(item.getStar()) ? "0" : item.getStar()).intValue());
                //酒店图片
                holder.setImageByUrlGlide(holder.getImageView(R.id.home_rv_item_hotel_iv), item.getImage(), R.mipmap.icon_default_logo_s);
                //酒店名字
                holder.setText(R.id.home_rv_item_name_tv, StringUtil.isEmpty(item.getName()) ? "" : item.getName());
                //酒店地址
                holder.setText(R.id.home_rv_item_address_tv, StringUtil.isEmpty(item.getAddress()) ? "" : item.getAddress());
                //酒店价格
                holder.setText(R.id.home_rv_item_price_tv, "¥" + (StringUtil.isEmpty(item.getStart_price()) ? "0" : item.getStart_price()));
                holder.setText(R.id.home_rv_item_comment_count_tv, (StringUtil.isEmpty(item.getComment_nums()) ? "0" : item.getComment_nums()) + "条评论");
                //距离显示
                if (StringUtil.isNotEmpty(item.getDistance())) {
                    holder.setVisibility(R.id.home_rv_item_distance_tv, View.VISIBLE);
                    // Distance is in metres. A rounded value above 1000 is shown in kilometres
                    // with one decimal, otherwise as rounded metres. For example, "1549.6" rounds
                    // to 1550, is divided to 1.5496 and shows "距您1.5Km", while "1000.4" rounds to
                    // 1000 and shows "距您1000米".
                    if (Math.round(Double.parseDouble(item.getDistance())) > 1000) {
                        //距离大于1000米就转换为km
                        DecimalFormat df = new DecimalFormat("0.0");
                        Double distant = Double.parseDouble(item.getDistance()) / 1000;
                        holder.setText(R.id.home_rv_item_distance_tv, String.format("距您%sKm", df.format(distant)));
                    } else {
                        holder.setText(R.id.home_rv_item_distance_tv, String.format("距您%s米", Math.round(Double.parseDouble(item.getDistance()))));
                    }
                } else {
                    // INVISIBLE, unlike GONE, keeps the distance view's space in the item layout.
                    holder.setVisibility(R.id.home_rv_item_distance_tv, View.INVISIBLE);
                }
                //酒店标签
                TagFlowLayout mFlowLayout = holder.getView(R.id.home_rv_item_type_flowlayout);
                // Labels arrive as one comma-separated string, so "wifi,parking" gives two tags.
                // An empty segment such as the middle of "a,,b" becomes an empty tag, while
                // trailing empty segments are dropped by split.
                List<String> mFlowList = new ArrayList<>();
                if (StringUtil.isNotEmpty(item.getLaber_name())) {
                    String[] laberName = item.getLaber_name().split(",");
                    for (int i = 0; i < laberName.length; i++) {
                        mFlowList.add(laberName[i]);
                    }
                }
                if (mFlowList.size() > 0) {
                    mFlowLayout.setVisibility(View.VISIBLE);
                    // A fresh TagAdapter is set on every bind because item views are recycled
                    // between hotels.
                    initFlowLayout(mFlowLayout, mFlowList);
                } else {
                    mFlowLayout.setVisibility(View.INVISIBLE);
                }
            }

        };
        mSearchRv.setLayoutManager(new LinearLayoutManager(this));
        mSearchRv.setAdapter(mCommonAdapter);
        //添加Item的点击事件
        mCommonAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            //相应Item的监听
            @Override
            public void onItemClick(View itemView, int position) {
                // The click is handled only when ClickUtils.isFastClick returns true.
                if (ClickUtils.isFastClick()) {
                    // A hotel without an id shows a toast and is not opened.
                    if (StringUtil.isEmpty(mList.get(position).getId())) {
                        ToastUtil.TextToast("酒店id为空");
                        return;
                    }
                    // Status "2" shows the under-construction toast and does not navigate. Any
                    // other status, including an empty one, opens HotelDetailsActivity with the id
                    // passed as "hotel_id".
                    if (StringUtil.isNotEmpty(mList.get(position).getStatus()) && mList.get(position).getStatus().equals("2")) {
                        ToastUtil.TextToast("酒店施工中");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("hotel_id", mList.get(position).getId());
                        gotoActivity(bundle, HotelDetailsActivity.class);
                    }
                }
            }
        });
    }

    public void initFlowLayout(TagFlowLayout mTagFlowLayout, List<String> mFlowList) {
        TagAdapter<String> mTagAdapter = new TagAdapter<String>(mFlowList) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.layout_tagflowlayout_home_rv_item_hotel_type_tv, mTagFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        mTagFlowLayout.setAdapter(mTagAdapter);
    }

    private void initDialog() {
        // A new confirmation dialog is built each time the delete-history text is tapped.
        dialog = new DeteleCartDialog(mContext, R.style.MyDialog);
        dialog.setContent("确定清除历史记录吗？");
        dialog.setLeftBtnText("取消");
        dialog.setRightBtnText("确定");
        dialog.setLeftBtnTextColor(Color.parseColor("#A3A3A3"));
        dialog.setRightBtnTextColor(Color.parseColor("#16A494"));
        dialog.setListener(new DeteleCartDialog.DialogClickListener() {
            @Override
            public void onLeftBtnClick(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onRightBtnClick(Dialog dialog) {
                //删除服务器上的历史记录
                getSearchHistoryList(2);
                // This runs right after the clear request is sent and before its response, so the
                // history still holds its entries here. The clear response handler empties the
                // list and calls checkHistoryList again, which hides the block.
                checkHistoryList();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 搜索请求--获取搜索酒店
     */
    private void searchHotel() {
        // The search request shows and hides the activity's loading dialog through these
        // callbacks.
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
                Logger.e("搜索酒店返回的数据：" + resulte);
                try {
                    if (StringUtil.isNotEmpty(resulte)) {
                        JSONObject resulteObj = new JSONObject(resulte);
                        // Only code "200" is handled. Other codes and empty bodies leave the
                        // screen unchanged, apart from the results already cleared in
                        // doSearchPost.
                        if (resulteObj.optString("code").equals("200")) {
                            //请求搜索历史记录
                            getSearchHistoryList(1);
                            JSONObject data = resulteObj.optJSONObject("data");
                            if (StringUtil.isJSONObjectNotEmpty(data)) {
                                JSONArray hotelArray = data.optJSONArray("result");
                                if (StringUtil.isJSONArrayNotEmpty(hotelArray)) {
                                    for (int i = 0; i < hotelArray.length(); i++) {
                                        JSONObject hotelObj = hotelArray.optJSONObject(i);
                                        // Each hotel object is mapped to HotelBean by Gson and
                                        // appended to mList, which doSearchPost emptied
                                        // beforehand.
                                        HotelBean hotelBean = new Gson().fromJson(hotelObj.toString(), HotelBean.class);
                                        mList.add(hotelBean);
                                    }
                                }
                                // The results panel and empty view are updated only when the data
                                // object is non-empty. With empty data, the adapter is still
                                // notified but both views keep their current visibility.
                                if (mSearchListviewLayout.getVisibility() == View.GONE)
                                    mSearchListviewLayout.setVisibility(View.VISIBLE);
                                if (mList.size() != 0) {
                                    mMLinearEmpty.setVisibility(View.GONE);
                                } else {
                                    mMLinearEmpty.setVisibility(View.VISIBLE);
                                }
                            }
                            mCommonAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrors(ApiException e) {
                Logger.e("搜索酒店onErrors：" + e.getDisplayMessage());
                ToastUtil.TextToast(e.getDisplayMessage());
            }
        }, this);
        SearchHotel_Api mApi = new SearchHotel_Api();
        // The request carries the trimmed keyword and the coordinate strings as stored, which may
        // still be null.
        mApi.setPostData(PacketUtil.getRequestPacket(new String[][]{
                {"keyword", mSearchEdit.getText().toString().trim()},
                {"lat", lat},
                {"lng", lng}
        }));
        httpManager.doHttpDeal(mApi);
    }

    /**
     * 获取搜索住宿类型
     */
    private void getSearchType() {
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
                Logger.e("获取住宿类型返回的数据：" + resulte);
                try {
                    if (StringUtil.isNotEmpty(resulte)) {
                        JSONObject resulteObj = new JSONObject(resulte);
                        if (resulteObj.optString("code").equals("200")) {
                            // On code "200" the type list is cleared even if data is empty, so the
                            // tag row can end up with no tags.
                            mLiveTypeList.clear();
                            JSONObject data = resulteObj.optJSONObject("data");
                            if (StringUtil.isJSONObjectNotEmpty(data)) {
                                JSONArray nameArray = data.optJSONArray("name");
                                if (StringUtil.isJSONArrayNotEmpty(nameArray)) {
                                    for (int i = 0; i < nameArray.length(); i++) {
                                        mLiveTypeList.add(nameArray.optString(i));
                                    }
                                }
                            }
                            mLiveTypeTagAdapter.notifyDataChanged();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrors(ApiException e) {
                Logger.e("获取住宿类型onErrors：" + e.getDisplayMessage());
                ToastUtil.TextToast(e.getDisplayMessage());
            }
        }, this);
        SearchType_Api mApi = new SearchType_Api();
        // The parameter array is empty, but PacketUtil still wraps it into a request packet.
        mApi.setPostData(PacketUtil.getRequestPacket(new String[][]{}));
        httpManager.doHttpDeal(mApi);
    }

    /**
     * 定位需求相关的方法
     *
     * @param amapLocation
     */

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // An error code of 0 means success. Any other code is logged with its error info, and
            // lat and lng keep their previous values.
            if (amapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                //定位的类型实际上是选择定位的模式
                amapLocation.getLocationType();
                //获取纬度
                amapLocation.getLatitude();
                //获取经度
                amapLocation.getLongitude();
                //获取精度信息（定位的准确度）
                amapLocation.getAccuracy();

                //格式化时间戳
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                //定位时间
                df.format(date);
                //地址，如果option中设置isNeedAddress为false，则没有此结果
                amapLocation.getAddress();
                //国家信息
                amapLocation.getCountry();
                //省信息
                amapLocation.getProvince();
                //城市信息
                amapLocation.getCity();
                //城区信息
                amapLocation.getDistrict();
                //街道信息
                amapLocation.getRoad();
                //城市编码
                amapLocation.getCityCode();
                //地区编码
                amapLocation.getAdCode();
                // Each successful fix overwrites the coordinates, and doSearchPost then uses them
                // without a new lookup.
                lat = "" + amapLocation.getLatitude();
                lng = "" + amapLocation.getLongitude();
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    /**
     * 初始化定位并启动
     */

    private void initLocation(){
        //初始化定位
        mLocationClient = new AMapLocationClient(this);
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);
        //设置是否强制刷新WIFI，默认为强制刷新
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒,默认为2000ms
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * 重写生命周期方法，以便启停定位
     */
    @Override
    public void onPause() {
        super.onPause();
        // The null check skips the call while the location client has not been created.
        if (mLocationClient != null)
            mLocationClient.stopLocation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarting on resume asks for a new fix each time the page returns to the foreground,
        // which refreshes lat and lng.
        if (mLocationClient != null)
            mLocationClient.startLocation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Location is also stopped and the client released when the page is destroyed.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    /**
     * 获取搜索历史
     * state：1获取，2删除
     */
    private void getSearchHistoryList(final int state) {
        // The dialog callbacks are empty, so history requests run without the loading dialog that
        // search and type requests show.
        HttpManager httpManager = new HttpManager(new OnHttpListener() {
            @Override
            public void showDialog() {
            }

            @Override
            public void hideDialog() {
            }

            @Override
            public void onNexts(String resulte) {
                Logger.e("获取搜索历史返回的数据：" + resulte);
                try {
                    if (StringUtil.isNotEmpty(resulte)) {
                        JSONObject resulteObj = new JSONObject(resulte);
                        if (resulteObj.optString("code").equals("200")) {
                            // State 1 replaces the list only when the server returns a non-empty
                            // title array. An empty or missing array leaves the existing entries
                            // in place.
                            if (state == 1) {
                                JSONObject data = resulteObj.optJSONObject("data");
                                if (StringUtil.isJSONObjectNotEmpty(data)) {
                                    JSONArray titleArray = data.optJSONArray("title");
                                    if (StringUtil.isJSONArrayNotEmpty(titleArray)) {
                                        mHistoryList.clear();
                                        for (int i = 0; i < titleArray.length(); i++) {
                                            String title = titleArray.optString(i);
                                            mHistoryList.add(title);
                                        }
                                        if (mHistoryTagAdapter != null)
                                            mHistoryTagAdapter.notifyDataChanged();
                                    }
                                }
                            } else {
                                // Any state other than 1 means the clean call succeeded, so the
                                // local list is emptied and the tag row refreshed.
                                mHistoryList.clear();
                                if (mHistoryTagAdapter != null)
                                    mHistoryTagAdapter.notifyDataChanged();
                            }
                            // After either branch, this hides the history block when the list is
                            // empty and no search results are showing.
                            checkHistoryList();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrors(ApiException e) {
                Logger.e("获取搜索历史onErrors：" + e.getDisplayMessage());
                ToastUtil.TextToast(e.getDisplayMessage());
            }
        }, this);
        // State 1 picks the history-list API and any other value picks the clean API, both sent
        // with an empty parameter packet.
        if (state == 1) {
            SearchHistoryList_Api mApi = new SearchHistoryList_Api();
            mApi.setPostData(PacketUtil.getRequestPacket(new String[][]{}));
            httpManager.doHttpDeal(mApi);
        } else {
            SearchHistoryList_Clean_Api mApi = new SearchHistoryList_Clean_Api();
            mApi.setPostData(PacketUtil.getRequestPacket(new String[][]{}));
            httpManager.doHttpDeal(mApi);
        }
    }
}
