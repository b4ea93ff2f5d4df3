/*
 * Shows the server's list of lodging persons in one of two modes. It starts in browse mode, where
 * tapping a row opens AddLodgeActivity (type 1) with that person's fields. When the intent extras
 * carry "isSelect" true, it switches to select mode: tapping a row toggles its checkbox, and the
 * confirm button posts the list over EventBus and closes the screen. doPost reloads the list on
 * every onResume and refills mList in place, which the adapter also reads. It then switches
 * between the list and empty layouts and re-ticks rows whose ids appear in selectId.
 */
package com.torvelio.yizhu.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torvelio.yizhu.R;
import com.torvelio.yizhu.adapter.CommonAdapter;
import com.torvelio.yizhu.base.BaseActivity;
import com.torvelio.yizhu.bean.StayPersonBean;
import com.torvelio.yizhu.bean.home.hoteldetail.LodgeListBean;
import com.torvelio.yizhu.entity.api.StayPerso_List_Api;
import com.torvelio.yizhu.holder.ViewHolder;
import com.torvelio.yizhu.retrofit_rx.exception.ApiException;
import com.torvelio.yizhu.retrofit_rx.http.HttpManager;
import com.torvelio.yizhu.retrofit_rx.listener.OnHttpListener;
import com.torvelio.yizhu.utils.DisplayUtil;
import com.torvelio.yizhu.utils.PacketUtil;
import com.torvelio.yizhu.utils.StringUtil;
import com.torvelio.yizhu.utils.ToastUtil;
import com.orhanobut.logger.Logger;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 住宿人列表
 */
public class LodgeActivity extends BaseActivity {


    @BindView(R.id.common_title_right)
    ImageButton commonTitleRight;
    @BindView(R.id.lodge_list)
    ListView lodgeList;
    @BindView(R.id.lodge_not_null)
    LinearLayout lodgeNotNull;
    @BindView(R.id.lodge_null_ll)
    LinearLayout lodgeNullLl;
    @BindView(R.id.lodge_config_btn)
    Button mConfigBtn;

    /**
     * Shared by the adapter, the click handler and the network callback; it is cleared and
     * refilled rather than replaced, so the adapter keeps seeing the same list object.
     */
    private List<StayPersonBean> mList;
    private CommonAdapter<StayPersonBean> commonAdapter;

    /**
     * Comma-separated person ids, first taken from the "id" extra, later rebuilt from the ticked
     * rows before each reload, for example "3,7,".
     */
    private String selectId;
    /**
     * Stays false unless the extras carry "isSelect" true; the row binder, the click handler and
     * doPost all branch on it.
     */
    private boolean selectMode = false;

    @Override
    protected int setContentView() {
        return R.layout.activity_lodge;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("住宿人");
        commonTitleRight.setImageResource(R.mipmap.add_my);
        initAdapter();

        // Without extras the screen stays in browse mode and the confirm button keeps its layout
        // visibility.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            selectMode = bundle.getBoolean("isSelect");
            selectId = bundle.getString("id");

            if (selectMode) {
                mConfigBtn.setVisibility(View.VISIBLE);
                // While the confirm button is shown, the list container gets a 70dp bottom margin.
                DisplayUtil.setMargins(lodgeNotNull, 0, 0, 0, DisplayUtil.dip2px(70));
            }
        }
    }

    private void initAdapter() {
        mList = new ArrayList<>();
        // Runs once per visible row; the checkbox is set checked or unchecked explicitly on every
        // bind, because list rows are recycled and would otherwise keep an earlier row's state.
        commonAdapter = new CommonAdapter<StayPersonBean>(mContext, mList, R.layout.lodge_list_item_layout) {
            @Override
            public void convert(ViewHolder mHolder, StayPersonBean item, int position) {

                if (selectMode) {
                    CheckBox mIsSelect = mHolder.getView(R.id.lodge_list_item_is_select);
                    mIsSelect.setVisibility(View.VISIBLE);
                    if (item.isSelect()) {
                        mIsSelect.setChecked(true);
                    } else {
                        mIsSelect.setChecked(false);
                    }
                }

                mHolder.setText(R.id.lodge_list_item_name, item.getName());
                mHolder.setText(R.id.lodge_list_item_phone, item.getMobile());
                // The ID number is displayed only after passing through
                // StringUtil.setIdNo_WhitStar, not as stored in the bean.
                mHolder.setText(R.id.lodge_list_item_number, StringUtil.setIdNo_WhitStar(item.getIdcard()));
            }
        };
        lodgeList.setAdapter(commonAdapter);

        // Called while mList is still empty, so the empty layout shows and the title add button is
        // hidden until the first response arrives.
        updateEmptyView();

        lodgeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (selectMode) {
                    // The selection lives on the bean itself; a reload replaces the beans, so
                    // doPost copies the ticked ids into selectId first and setSelectList
                    // re-applies them.
                    mList.get(position).setSelect(!mList.get(position).isSelect());
                    commonAdapter.notifyDataSetChanged();
                } else {
                    // Type 1 opens the editor prefilled through the keys "id", "name", "mobile"
                    // and "idCardNumber"; the add buttons use type 2 with no person data.
                    Bundle bundleTitle = new Bundle();
                    bundleTitle.putInt("type", 1);
                    bundleTitle.putString("id", mList.get(position).getId());
                    bundleTitle.putString("name", mList.get(position).getName());
                    bundleTitle.putString("mobile", mList.get(position).getMobile());
                    bundleTitle.putString("idCardNumber", mList.get(position).getIdcard());
                    gotoActivity(bundleTitle, AddLodgeActivity.class);
                }
            }
        });
    }


    /**
     * A non-empty list shows the list container and the title add button; a null or empty list
     * shows the empty layout and hides the title button.
     */
    private void updateEmptyView() {
        // 布局上显示对应图片或文字
        if (mList != null && mList.size() > 0) {
            lodgeNotNull.setVisibility(View.VISIBLE);
            lodgeNullLl.setVisibility(View.GONE);

            commonTitleRight.setVisibility(View.VISIBLE);
        } else {
            lodgeNotNull.setVisibility(View.GONE);
            lodgeNullLl.setVisibility(View.VISIBLE);

            commonTitleRight.setVisibility(View.GONE);
        }
    }


    @Override
    protected void initData() {

    }


    /**
     * lodge_add_btn and the title button share one branch, so both open AddLodgeActivity in type
     * 2.
     */
    @OnClick({R.id.lodge_add_btn, R.id.common_title_right, R.id.lodge_config_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lodge_add_btn:
            case R.id.common_title_right:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                gotoActivity(bundle, AddLodgeActivity.class);
                break;
            case R.id.lodge_config_btn:
                // The posted bean carries every person with its isSelect flag, not only the ticked
                // ones, so the receiver must filter by isSelect.
                LodgeListBean mBean = new LodgeListBean();
                mBean.setList(mList);
                EventBus.getDefault().post(mBean);
                finish();
                break;
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 网络请求
    ///////////////////////////////////////////////////////////////////////////
    private void doPost() {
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
                Logger.e("住宿人列表返回的数据：" + resulte);

                try {
                    if (StringUtil.isNotEmpty(resulte)) {
                        JSONObject resulteObj = new JSONObject(resulte);

                        // Responses whose code is not "200" are dropped here without any message.
                        if (resulteObj.optString("code").equals("200")) {
                            // A reload (e.g. back from the add screen) keeps the persons ticked so far.
                            if (selectMode && mList.size() > 0) {
                                // Only when a list already exists is selectId rebuilt: ticked ids
                                // 3 and 7 give "3,7,". With nothing ticked it becomes "", so the
                                // intent's ids are not applied again. On the first load the list
                                // is empty, so the "id" extra is kept.
                                selectId = "";
                                for (StayPersonBean bean : mList) {
                                    if (bean.isSelect()) {
                                        selectId += bean.getId() + ",";
                                    }
                                }
                            }
                            mList.clear();
                            // Each element of data.list is converted by Gson into a new
                            // StayPersonBean, so checkbox state from before the reload is gone
                            // until setSelectList runs.
                            JSONArray listArray = resulteObj.optJSONObject("data").optJSONArray("list");


                            for (int i = 0; i < listArray.length(); i++) {
                                StayPersonBean bean = new Gson().fromJson(listArray.get(i).toString(), StayPersonBean.class);
                                mList.add(bean);
                            }

                            updateEmptyView();

                            if (commonAdapter != null) {
                                commonAdapter.notifyDataSetChanged();
                            }

                            // Must run after mList is refilled, since it marks beans in the new
                            // list; it notifies the adapter again itself.
                            setSelectList();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrors(ApiException e) {
                Logger.e("住宿人列表onErrors：" + e.getDisplayMessage());
                ToastUtil.TextToast(e.getDisplayMessage());
            }
        }, this);

        StayPerso_List_Api mApi = new StayPerso_List_Api();
        // The request body comes from PacketUtil.getRequestPacket, with no page or filter
        // arguments added here.
        mApi.setPostData(PacketUtil.getRequestPacket());
        httpManager.doHttpDeal(mApi);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 生命周期
    ///////////////////////////////////////////////////////////////////////////
    @Override
    protected void onResume() {
        super.onResume();

        // The list reloads on the first show and again on every return, for example after adding
        // or editing a person in AddLodgeActivity.
        doPost();
    }

    /**
     * Splits selectId on commas; "3,7," yields ["3", "7"] because String.split drops trailing
     * empty strings, and an empty selectId yields an empty list.
     */
    private List<String> getSelectedId() {
        List<String> mSelectList = new ArrayList<>();
        //解析选中人id
        if (StringUtil.isNotEmpty(selectId)) {
            String[] ids = selectId.split(",");
            for (int i = 0; i < ids.length; i++) {
                mSelectList.add(ids[i]);
            }
        }
        return mSelectList;
    }

    // 选中对应list
    private void setSelectList() {
        // getSelectedId is re-parsed on each loop test and comparison. A match only sets the flag
        // true and never clears it, and ids missing from the new list are ignored.
        for (int i = 0; i < getSelectedId().size(); i++) {
            for (int j = 0; j < mList.size(); j++) {
                if (getSelectedId().get(i).equals(mList.get(j).getId())) {
                    mList.get(j).setSelect(true);
                }
            }

        }

        if (commonAdapter != null) {
            commonAdapter.notifyDataSetChanged();
        }
    }

}
