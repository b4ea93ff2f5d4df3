/*
 * Loads a hotel's reviews page by page and shows them above four filter tags built from counts in
 * the response. hotel_id comes from the intent extras, and without extras the screen shows a toast
 * and closes. getCommentList posts hotel_id, type and page. A "200" reply with a non-empty data
 * object is parsed into EvaluateBean, appended to mList, and the tags are rebuilt. Tapping a tag
 * other than the current one sets type, switches to refresh mode and reloads, so the list is
 * cleared before the new results go in. The page and what fields and the successAfter and
 * failureAfter calls belong to the BaseActivitySmartRefresh base class.
 */
package com.torvelio.yizhu.activity.home;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torvelio.yizhu.R;
import com.torvelio.yizhu.adapter.BaseRecyclerAdapter;
import com.torvelio.yizhu.application.AppContext;
import com.torvelio.yizhu.base.BaseActivitySmartRefresh;
import com.torvelio.yizhu.bean.EvaluateBean;
import com.torvelio.yizhu.entity.api.Hotel_CommentList_Api;
import com.torvelio.yizhu.grobal.SmartRefresh;
import com.torvelio.yizhu.holder.RecyclerViewHolder;
import com.torvelio.yizhu.retrofit_rx.exception.ApiException;
import com.torvelio.yizhu.retrofit_rx.http.HttpManager;
import com.torvelio.yizhu.retrofit_rx.listener.OnHttpListener;
import com.torvelio.yizhu.utils.BigPhotoUtil;
import com.torvelio.yizhu.utils.DateUtil;
import com.torvelio.yizhu.utils.DisplayUtil;
import com.torvelio.yizhu.utils.PacketUtil;
import com.torvelio.yizhu.utils.StringUtil;
import com.torvelio.yizhu.utils.ToastUtil;
import com.torvelio.yizhu.widget.RoundAngleFrameLayout;
import com.torvelio.yizhu.widget.StarBarLayout;
import com.torvelio.yizhu.widget.flowlayout.FlowLayout;
import com.torvelio.yizhu.widget.flowlayout.TagAdapter;
import com.torvelio.yizhu.widget.flowlayout.TagFlowLayout;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评价列表
 */
public class EvaluateListActivity extends BaseActivitySmartRefresh {
    @BindView(R.id.evaluate_flowlayout)
    TagFlowLayout mTagFlowLayout;
    /**
     * Backs the tag adapter; it is cleared and refilled in place each time the tags are rebuilt.
     */
    private List<String> mScreenList;
    private TagAdapter<String> mScreenTagAdapter;
    /**
     * type holds "1"–"4" for filter tags 0–3. selectedPosition is the index of the currently
     * selected tag.
     */
    private String type = "1";
    /**
     * Kept across reloads so the freshly built tag adapter highlights the same tag again.
     */
    private int selectedPosition = 0;
    private String hotel_id;
    @BindView(R.id.evaluate_recycleView)
    RecyclerView mRecycler;
    /**
     * Bound to mList, which grows with each loaded page and is cleared when a refresh reply
     * arrives.
     */
    private BaseRecyclerAdapter<EvaluateBean.CommentListBean.ResultBean> mAdapter;
    private EvaluateBean mBean;
    private List<EvaluateBean.CommentListBean.ResultBean> mList;

    @Override
    protected int setContentView(Bundle savedInstanceState) {
        return R.layout.act_evaluate_list;
    }

    @Override
    protected void initView() {
        setTitle("评价");
        mScreenList = new ArrayList<>();
        mList = new ArrayList<>();
        // hotel_id is only read from the extras; without extras the list adapter is never created
        // and the screen finishes.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            hotel_id = bundle.getString("hotel_id");
            initRvAdapter();
        } else {
            ToastUtil.TextToast("加载失败，请稍后重试");
            finish();
        }
    }

    @Override
    protected void initData() {
        // The first request uses the initial type "1" and the base class's current page value.
        getCommentList();
    }


    @OnClick({R.id.common_title_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_left:
                finish();
                break;
            default:
                break;
        }
    }

    private void initFlowAdapter(List<String> mSList) {
        mScreenList.clear();
        mScreenList.addAll(mSList);
        mScreenTagAdapter = new TagAdapter<String>(mScreenList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(EvaluateListActivity.this)
                        .inflate(R.layout.layout_tagflowlayout_evaluate_screen_tv, mTagFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        // A new adapter is built on every reply, so the highlight has to be restored from
        // selectedPosition here.
        mScreenTagAdapter.setSelectedList(selectedPosition);
        // Only one filter tag can be selected at a time.
        mTagFlowLayout.setMaxSelectCount(1);
        mTagFlowLayout.setAdapter(mScreenTagAdapter);
        mTagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The highlight is set before the comparison, so tapping the already selected tag
                // keeps it highlighted and returns without a reload.
                mScreenTagAdapter.setSelectedList(position);
                if (selectedPosition != position) {
                    selectedPosition = position;
                } else {
                    return true;
                }
                // Maps the tag position to the request type; for example tag 2, the third tag,
                // sends "3". The tags come from setData in the same order.
                switch (position) {
                    case 0:
                        type = "1";
                        break;
                    case 1:
                        type = "2";
                        break;
                    case 2:
                        type = "3";
                        break;
                    case 3:
                        type = "4";
                        break;
                }
                // REFRESH makes onNexts clear mList before adding the new results, so the filtered
                // list replaces the old one.
                what = SmartRefresh.REFRESH;
                getCommentList();
                return true;
            }
        });
    }

    public void initRvAdapter() {
        mAdapter = new BaseRecyclerAdapter<EvaluateBean.CommentListBean.ResultBean>(this, mList, R.layout.item_rv_evaluate) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, EvaluateBean.CommentListBean.ResultBean item) {
                //评价图片
                RecyclerView mImageRecyclerView = holder.getView(R.id.item_rv_gridView);
                // A review's images appear in a four-column grid, and the grid is hidden when
                // there are none.
                final List<EvaluateBean.CommentListBean.ResultBean.ImagesBean> imgList = item.getImages();
                if (StringUtil.isListNotEmpty(imgList)) {
                    mImageRecyclerView.setVisibility(View.VISIBLE);
                    final List<String> mImageList = new ArrayList<>();
                    // Only the first four images become tiles; with 6 images, tiles show images 0
                    // to 3 and the last tile carries "+2".
                    if (imgList.size() > 4) {//超过4张
                        for (int i = 0; i < 4; i++) {
                            mImageList.add(imgList.get(i).getImage());
                        }
                    } else {//四张以内
                        for (int i = 0; i < imgList.size(); i++) {
                            mImageList.add(imgList.get(i).getImage());
                        }
                    }
                    BaseRecyclerAdapter<String> mImageAdapter = new BaseRecyclerAdapter<String>(
                            EvaluateListActivity.this, mImageList, R.layout.item_gv_evaluate_image) {
                        @Override
                        public void bindData(RecyclerViewHolder mHolder, final int position, String item) {
                            // Tile side is (screenWidth − (3×3dp + 20dp)) / 4. If dip2px(3) gives
                            // 9 and dip2px(20) gives 60 on a 1080 px screen, that is (1080 − 87) /
                            // 4 = 248 px by integer division.
                            RoundAngleFrameLayout mImageLayout = mHolder.getView(R.id.item_gv_evaluate_image_layout);
                            ImageView mImageView = mHolder.getView(R.id.item_gv_evaluate_image_iv);
                            // Every tile except the last gets a 3dp right gap; this matches the
                            // three gaps counted in the size formula.
                            if (position != mImageList.size() - 1) {
                                DisplayUtil.setMargins(mImageLayout, 0, 0, DisplayUtil.dip2px(3), 0);
                            } else {
                                DisplayUtil.setMargins(mImageLayout, 0, 0, 0, 0);
                            }
                            //设置图片大小
                            mImageLayout.setLayoutParams(new ViewGroup.LayoutParams(
                                    (AppContext.screenWidth - (DisplayUtil.dip2px(3) * 3 + DisplayUtil.dip2px(20))) / 4,
                                    (AppContext.screenWidth - (DisplayUtil.dip2px(3) * 3 + DisplayUtil.dip2px(20))) / 4));
                            // The count overlay goes only on the fourth tile, and only when the
                            // review has more than four images.
                            if (imgList.size() > 4 && mImageList.size() == 4 && position == mImageList.size() - 1) {
                                View mBgView = mHolder.getView(R.id.item_gv_evaluate_count_bg_view);
                                TextView mCountTv = mHolder.getView(R.id.item_gv_evaluate_count_tv);
                                mBgView.setVisibility(View.VISIBLE);
                                mCountTv.setVisibility(View.VISIBLE);
                                mCountTv.setText("+" + (imgList.size() - 4));
                            }
                            // Loads through the outer row holder's Glide helper, with the default
                            // logo as the placeholder.
                            holder.setImageByUrlGlide(mImageView, item, R.mipmap.icon_default_logo_z);
                        }
                    };
                    // Four columns, matching the four-tile cap.
                    GridLayoutManager mgr = new GridLayoutManager(EvaluateListActivity.this, 4);
                    mImageRecyclerView.setLayoutManager(mgr);
                    mImageRecyclerView.setAdapter(mImageAdapter);
                    mImageAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View itemView, int position) {
                            // The viewer receives every image, not just the four tiles; tile
                            // positions 0 to 3 index the same first four, so the tapped image
                            // opens.
                            ArrayList<String> mImageList = new ArrayList<>();
                            for (int i = 0; i < imgList.size(); i++) {
                                mImageList.add(imgList.get(i).getImage());
                            }
                            BigPhotoUtil.showBigPhoto(EvaluateListActivity.this, mImageList, position);
                        }
                    });
                } else {
                    mImageRecyclerView.setVisibility(View.GONE);
                }

                //头像
                holder.setImageByUrlGlide(holder.getView(R.id.hotel_details_comment_head_iv), item.getAvatar(), R.mipmap.headportrait_my);
                //用户名
                holder.setText(R.id.hotel_details_comment_name_tv, StringUtil.isNotEmpty(item.getNickname()) ? item.getNickname() : "");
                //时间
                String addTime = "0";
                String roomName = "";
                // A missing add time falls back to "0" before it is formatted as a yyyy-MM-dd
                // date.
                if (StringUtil.isNotEmpty(item.getAdd_time())) {
                    addTime = item.getAdd_time();
                }
                if (StringUtil.isNotEmpty(item.getRoom_name())) {
                    roomName = item.getRoom_name();
                }
                // The date and the room name are joined by a full-width space; the room part is
                // empty when there is no room name.
                holder.setText(R.id.hotel_details_comment_time_tv, DateUtil.timeStamp2Date(addTime, "yyyy-MM-dd") + "　" + roomName);
                //评分
                StarBarLayout starBarLayout = holder.getView(R.id.hotel_details_comment_user_starbar);
                // An empty score gives zero stars; otherwise the string is parsed as an integer
                // star count.
                starBarLayout.setStarCount(StringUtil.isEmpty(item.getScores()) ? 0 : Integer.valueOf(item.getScores()));

                //评价
                holder.setText(R.id.hotel_details_comment_tv, StringUtil.isNotEmpty(item.getContent()) ? item.getContent() : "");
            }
        };
        mRecycler.setAdapter(mAdapter);
        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setItemAnimator(new DefaultItemAnimator());

    }

    /**
     * 酒店评论列表
     */
    private void getCommentList() {
        // The listener's callbacks show and hide the loading dialog and route the reply to either
        // onNexts or onErrors.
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
                Log.e("酒店评论返回的数据：", resulte);
                JSONObject data;
                try {
                    if (StringUtil.isNotEmpty(resulte)) {
                        JSONObject resulteObj = new JSONObject(resulte);
                        // Only a "200" code with a non-empty data object changes the list; other
                        // replies leave it as it was.
                        if (resulteObj.optString("code").equals("200")) {
                            data = resulteObj.optJSONObject("data");
                            if (StringUtil.isJSONObjectNotEmpty(data)) {
                                // In refresh mode the old rows are dropped before parsing;
                                // otherwise the new page is appended to what is shown.
                                if (what == SmartRefresh.REFRESH) {
                                    mList.clear();
                                }
                                mBean = new Gson().fromJson(data.toString(), EvaluateBean.class);
                                setData();
                                // successAfter gets the item count of this page alone, while
                                // failureAfter below gets the whole list size.
                                successAfter(mBean.getComment_list().getResult().size());
                            }
                        }
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onErrors(ApiException e) {
                Logger.e("酒店评论onErrors：" + e.getMessage());
                if (StringUtil.isNotEmpty(e.getMessage())) {
                    ToastUtil.TextToast(e.getMessage());
                }
                // On error the base class is given the current list size.
                failureAfter(mList.size());
            }
        }, this);
        Hotel_CommentList_Api mApi = new Hotel_CommentList_Api();
        // Each pair becomes a request field, and page is sent as its decimal string.
        mApi.setPostData(PacketUtil.getRequestPacket(new String[][]{
                {"hotel_id", hotel_id},
                {"type", type},
                {"page", page + ""},
        }));
        httpManager.doHttpDeal(mApi);
    }

    private void setData() {
        if (mBean != null) {
            // Results are appended only when the page has items, but the adapter is notified
            // either way.
            if (StringUtil.isListNotEmpty(mBean.getComment_list().getResult())) {
                mList.addAll(mBean.getComment_list().getResult());
            }
            mAdapter.notifyDataSetChanged();
            //筛选
            List<String> mSList = new ArrayList<>();
            String mAll = mBean.getComment_count().getAll();
            String mGoodNum = mBean.getComment_count().getGood();
            String mNormal = mBean.getComment_count().getNormal();
            String mBad = mBean.getComment_count().getBad();
            // Each label carries its count from the response; an all count of "12" gives "全部(12)".
            // The label order matches the type mapping, positions 0 to 3 to "1" to "4".
            mSList.add("全部(" + mAll + ")");
            mSList.add("好评(" + mGoodNum + ")");
            mSList.add("中评(" + mNormal + ")");
            mSList.add("差评(" + mBad + ")");
            // The tags are rebuilt after every successful reply, load-more pages included, keeping
            // the selected tag.
            initFlowAdapter(mSList);
        }
    }
}
