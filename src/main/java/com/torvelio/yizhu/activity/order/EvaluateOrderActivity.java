/*
 * Lets the user rate an order with a star mark, a written review and optional photos, then sends
 * the review to the server. Order ids and a cover image come from the launching intent. The photo
 * grid is driven by mList, where index 0 is an empty placeholder map for the "add" tile. The
 * submit button stays enabled only while there is text and a positive mark. On submit, picked
 * photos are compressed and uploaded first, and the returned server paths go to doOperate; with no
 * photos, doOperate is called directly with an empty list. A "200" reply closes this screen and
 * OrderConductActivity.
 */
package com.torvelio.yizhu.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torvelio.yizhu.R;
import com.torvelio.yizhu.adapter.CommonAdapter;
import com.torvelio.yizhu.base.BaseActivity;
import com.torvelio.yizhu.entity.api.OrderOperate_Api;
import com.torvelio.yizhu.entity.api.UploadImg_Api;
import com.torvelio.yizhu.holder.ViewHolder;
import com.torvelio.yizhu.retrofit_rx.exception.ApiException;
import com.torvelio.yizhu.retrofit_rx.http.HttpManager;
import com.torvelio.yizhu.retrofit_rx.listener.OnHttpListener;
import com.torvelio.yizhu.utils.ActivityStackManager;
import com.torvelio.yizhu.utils.BigPhotoUtil;
import com.torvelio.yizhu.utils.ClickUtils;
import com.torvelio.yizhu.utils.DisplayUtil;
import com.torvelio.yizhu.utils.FileUtils;
import com.torvelio.yizhu.utils.GlideUtil.GlideUtils;
import com.torvelio.yizhu.utils.StringUtil;
import com.torvelio.yizhu.utils.ToastUtil;
import com.torvelio.yizhu.utils.UserUtils;
import com.torvelio.yizhu.utils.compresshelper.CompressHelper;
import com.torvelio.yizhu.widget.CustomGridView;
import com.torvelio.yizhu.widget.RoundImageView;
import com.torvelio.yizhu.widget.StarBar;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.album.Album;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EvaluateOrderActivity extends BaseActivity implements TextWatcher{

    @BindView(R.id.order_ecaluate_order_gridview)
    CustomGridView mGridview;
    @BindView(R.id.order_ecaluate_order_image)
    ImageView iv_Image;
    @BindView(R.id.order_ecaluate_order_starbar)
    StarBar mStarbar;
    @BindView(R.id.order_ecaluate_order_content)
    EditText ed_Content;
    @BindView(R.id.order_ecaluate_order_submission)
    TextView tv_Submission;

    /**
     * Grid backing list: index 0 holds the empty placeholder map for the add tile, and each later
     * entry holds one photo path under "img", so the photo count is size()-1.
     */
    private ArrayList<Map<String, String>> mList;

    private CommonAdapter<Map<String, String>> mAdapter;
    /**
     * Photo paths without the placeholder, rebuilt on each tile tap and handed to the picker or to
     * the full-screen viewer.
     */
    private ArrayList<String> mpList;
    private String order_id;
    /**
     * Latest star mark; it stays 0 until the star bar reports a change, which keeps isBtn false.
     */
    private float scores;
    private String hotelImage;
    private String order_details_id;


    @Override
    protected int setContentView() {
        return R.layout.act_evaluateorder;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("评价");

        // Without extras only a toast is shown; the ids and image stay null and are still used by
        // the later load and submit calls.
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            order_id = bundle.getString("order_id");
            order_details_id = bundle.getString("order_details_id");
            hotelImage = bundle.getString("img");
        }else{
            ToastUtil.TextToast("加载失败，请稍后重试");
        }


    }

    @Override
    protected void initData() {
        // The button starts disabled; the text watcher and the star listener below re-check isBtn,
        // so it turns on only once both text and a mark exist.
        tv_Submission.setEnabled(false);
        ed_Content.addTextChangedListener(this);
        mStarbar.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                scores = mark;
                tv_Submission.setEnabled(isBtn());
            }
        });

        GlideUtils.loadImg(this,hotelImage,iv_Image,R.mipmap.icon_default_logo_z);
        mStarbar.setIntegerMark(true);

        chooseImage();
    }

    /**
     * 选择图片
     */
    protected void chooseImage() {
        // Resets the grid to just the placeholder, so running this again drops any photos already
        // picked.
        mList = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        mList.add(map);
        mAdapter = new CommonAdapter<Map<String, String>>(this, mList, R.layout.item_grid_xuan_shop) {
            @Override
            public void convert(ViewHolder mHolder, final Map<String, String> item, final int position) {
                RoundImageView addImg = mHolder.getConvertView().findViewById(R.id.grid_img_img);
                final ImageButton delImg = mHolder.getConvertView().findViewById(R.id.grid_img_del);
                addImg.setBorderRadius(5);
                // Position 0 is the add tile: it has no image and no delete button, and tapping it
                // opens the picker.
                if (position == 0) {
                    addImg.setBackground(getResources().getDrawable(R.mipmap.add_image_evaluate));
                    addImg.setImageResource(0);
                    delImg.setVisibility(View.GONE);
                    addImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Gathers the current paths, skipping the placeholder, so the picker
                            // opens with them checked; request code 999 is the one matched in
                            // onActivityResult.
                            mpList = new ArrayList<>();
                            for (int i=0;i<mList.size();i++ ){
                                if (i!=0){
                                    mpList.add(mList.get(i).get("img"));
                                }
                            }
                            Album.album(EvaluateOrderActivity.this)
                                    .requestCode(999)
                                    .toolBarColor(ContextCompat.getColor(mContext, R.color.them_color))
                                    .statusBarColor(ContextCompat.getColor(mContext, R.color.them_color))
                                    .navigationBarColor(ContextCompat.getColor(mContext, android.R.color.black))
                                    .title("选择照片")
                                    .selectCount(9)
                                    .columnCount(3)
                                    .camera(true)
                                    .checkedList(mpList)
                                    .start();
                        }
                    });
                } else {
                    addImg.setBackground(null);
                    delImg.setVisibility(View.VISIBLE);
                    GlideUtils.loadImg(EvaluateOrderActivity.this, item.get("img"), addImg, R.mipmap.icon_default_logo_z);
                    addImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            mpList = new ArrayList<>();
                            for (int i=0;i<mList.size();i++ ){
                                if (i!=0){
                                    mpList.add(mList.get(i).get("img"));
                                }
                            }

                            // The index is position-1 because mpList leaves out the placeholder;
                            // for example, tapping grid position 2 opens photo index 1.
                            BigPhotoUtil.showBigPhoto(EvaluateOrderActivity.this, mpList, position-1);
                        }
                    });
                    delImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // position is the value captured when this tile was bound;
                            // notifyDataSetChanged rebinds every tile, so later tiles pick up
                            // their shifted positions.
                            mList.remove(position);
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                }
                //一个屏幕中的图片是3个，所以设置屏幕的1/3再减去10dp
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                int screenWidth = dm.widthPixels;
                // Sizes each tile as a square a third of the screen width less 10dp; for example,
                // a 1080 px screen where dip2px returns 30 gives 1080/3 - 30 = 330 px.
                int setWith = screenWidth / 3 - DisplayUtil.dip2px(mContext, 10);
                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) addImg.getLayoutParams();
                linearParams.height = setWith;
                linearParams.width = setWith;
                addImg.setLayoutParams(linearParams);
            }
        };
        mGridview.setAdapter(mAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker returns no Intent; returning here also skips the super call below.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            // 处理选择图片回调
            case 999:
                // Returned paths are appended after the existing entries, and removeDuplicate then
                // drops any that repeat a path already in the grid.
                ArrayList<String> pathList = Album.parseResult(data);
                for (int i = 0; i < pathList.size(); i++) {
                    Map<String, String> map = new HashMap<>();
                    map.put("img", pathList.get(i));
                    mList.add(map);
                }
                // removeDuplicate edits and returns the same list instance, so this cast keeps the
                // list the adapter already holds.
                mList = (ArrayList<Map<String, String>>) removeDuplicate(mList);
                mAdapter.notifyDataSetChanged();
                break;

            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 去重
     *
     * @param list
     * @return
     */
    public static List removeDuplicate(List list) {
        // Keeps the first occurrence of each item: for each i, j scans from the end down to i+1
        // and removes equal items, and scanning downward means a removal never shifts an index
        // still to be checked. HashMap equality compares entries, so the empty placeholder never
        // matches a photo map. Example: [{}, {img:a}, {img:b}, {img:a}] becomes [{}, {img:a},
        // {img:b}].
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).equals(list.get(i))) {
                    list.remove(j);
                }
            }
        }
        return list;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this call assigns them from the window's views.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.order_ecaluate_order_submission)
    public void onViewClicked() {
        // Submission goes on only when ClickUtils.isFastClick() returns true.
        if (!ClickUtils.isFastClick())
            return;
        // A size above 1 means at least one photo besides the placeholder, so the upload must
        // finish before the evaluation is posted.
        if (mList.size()>1){
            uploadImg();
        }else{
            doOperate(new ArrayList<String>());
        }

    }

    private void uploadImg() {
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
                Logger.e("上传图片返回的数据：" + resulte);
                try {
                    if (StringUtil.isNotEmpty(resulte)) {
                        JSONObject resulteObj = new JSONObject(resulte);
                        // Only a "200" code with a non-empty data.result array leads to doOperate;
                        // any other reply, or a JSONException, ends here with only a log and
                        // nothing submitted.
                        if (resulteObj.optString("code").equals("200")) {
                            JSONObject data = resulteObj.optJSONObject("data");
                            if (StringUtil.isJSONObjectNotEmpty(data)) {
                                JSONArray resultArray = data.optJSONArray("result");
                                if (StringUtil.isJSONArrayNotEmpty(resultArray)) {
                                    List<String> mImgList = new ArrayList<String>();
                                    for (int i=0;i<resultArray.length();i++){
                                        JSONObject resultObj = resultArray.optJSONObject(i);
                                        //保存图片地址
                                        String save_path = resultObj.optString("save_path");
                                        String save_name = resultObj.optString("save_name");
                                        if (StringUtil.isNotEmpty(save_path) && StringUtil.isNotEmpty(save_name)) {
                                            // The stored path is plain concatenation, e.g. "a/" +
                                            // "b.png" gives "a/b.png"; entries missing either part
                                            // are skipped, so the list can be shorter than the
                                            // number of uploaded files.
                                            String path = save_path + save_name;
                                            mImgList.add(path);
                                        }
                                    }



                                    doOperate(mImgList);

                                }

                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrors(ApiException e) {
                Logger.e("上传图片onErrors：" + e.getDisplayMessage());
                ToastUtil.TextToast(e.getDisplayMessage());
            }
        }, this);
        MultipartBody.Builder mBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Each photo becomes a form part named by its grid index ("1", "2", ...) and is compressed
        // first when checkSize allows; the placeholder at index 0 is skipped.
        for (int i = 0; i < mList.size(); i++) {
            if (i!=0){
                File mImageFile = compressToFile(mList.get(i).get("img"));
                mBuilder.addFormDataPart("" + i, mImageFile.getName(), RequestBody.create(MediaType.parse("image/png"), mImageFile));
            }
        }
        // The user id and the "comment_img" path field travel with the files in the same multipart
        // form.
        mBuilder.addFormDataPart("uid", UserUtils.getUid());
        mBuilder.addFormDataPart("path","comment_img");
        UploadImg_Api mApi = new UploadImg_Api();
        mApi.setPostData(mBuilder.build());
        httpManager.doHttpDeal(mApi);
    }




    /**
     * 订单操作
     */
    private void doOperate(List<String> mImgPath){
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

                Log.e("***提交评价数据***", "onNexts: "+resulte);

                try {
                    if (StringUtil.isNotEmpty(resulte)) {
                        JSONObject jsonObject = new JSONObject(resulte);
                        if (jsonObject.optString("code").equals("200")){

                            ToastUtil.TextToast("评价成功");
                            // On success, OrderConductActivity is closed through
                            // ActivityStackManager as well as this screen.
                            ActivityStackManager.getActivityStackManager().finishActivity(OrderConductActivity.class);
                            finish();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Logger.e(e.getMessage());
                }

            }

            @Override
            public void onErrors(ApiException e) {
                Logger.e("提交评价数据onErrors：" + e.getDisplayMessage());
                ToastUtil.TextToast(e.getDisplayMessage());
            }
        }, this);

        // Read again at send time, trimmed the same way as in isBtn.
        String content = ed_Content.getText().toString().trim();

        Map<String, String> map = new HashMap<>();
        map.put("uid", UserUtils.getUid());//用户ID
        map.put("order_list_id",order_details_id);//订单详情ID
        map.put("operate","evaluation");//订单操作代码

        map.put("order_id",order_id);//订单编号
        map.put("content",content);//评价内容
        // The float is turned into text directly, so a mark of 4f is sent as "4.0".
        map.put("scores",scores+"");//评分
        // Paths are joined with commas and no trailing comma, e.g. ["a","b","c"] gives "a,b,c";
        // when there are no photos, the "images" key is left out entirely.
        if (mImgPath.size()>0){
            StringBuffer imgStr = new StringBuffer();
            for (int i=0;i<mImgPath.size();i++){
                if (i!=mImgPath.size()-1){
                    imgStr.append(mImgPath.get(i));
                    imgStr.append(",");
                }else{
                    imgStr.append(mImgPath.get(i));
                }

            }
            map.put("images",imgStr.toString());//图片 多个以逗号隔开

        }


        Logger.e(new Gson().toJson(map));

        OrderOperate_Api mApi = new OrderOperate_Api();
        mApi.setPostData(map);
        httpManager.doHttpDeal(mApi);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only this callback of the watcher does work, re-checking the button after every edit.
        tv_Submission.setEnabled(isBtn());
    }

    /**
     * True only when the trimmed text is non-empty and the mark is above 0; both the text watcher
     * and the star listener call it.
     */
    private boolean isBtn(){
        String content = ed_Content.getText().toString().trim();
        return StringUtil.isNotEmpty(content) && scores>0;
    }


    /**
     * 压缩图片
     *
     * @param mFilePath 文件地址
     * @return File 文件
     */
    public File compressToFile(String mFilePath) {
        // Returns the compressed copy when checkSize is true and the original file otherwise.
        File befor_picFile = new File(mFilePath);
        return checkSize(befor_picFile) ? CompressHelper.getDefault(this).compressToFile(befor_picFile) : befor_picFile;
    }

    /**
     * 检查文件大小
     *
     * @param file 文件
     * @return true 大于200， false 不大于200
     */
    private boolean checkSize(File file) {
        // True when FileUtils.getFileSize reports more than 200; any exception is printed and
        // gives false, so that file is uploaded uncompressed.
        try {
            if (FileUtils.getFileSize(file) > 200L) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
