/*
 * Lets the user add a bank card. The holder, branch and card number are typed in, the bank is
 * picked from a list loaded from the server, and submit posts all four values. Every text change
 * in the four views re-runs isBtn, so the submit button is enabled only while all four hold text.
 * The bank list is fetched once into mBeansList from initData and reused afterwards. Tapping the
 * bank view either shows the cached list or fetches it and then shows the picker, and picking a
 * bank writes its name back into that view through onBankSelect.
 */
package com.torvelio.yizhu.activity.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yizhu.R;
import com.torvelio.yizhu.base.BaseActivity;
import com.torvelio.yizhu.bean.BankBean;
import com.torvelio.yizhu.entity.api.Bank_Add_Api;
import com.torvelio.yizhu.entity.api.Bank_List_Api;
import com.torvelio.yizhu.retrofit_rx.exception.ApiException;
import com.torvelio.yizhu.retrofit_rx.http.HttpManager;
import com.torvelio.yizhu.retrofit_rx.listener.OnHttpListener;
import com.torvelio.yizhu.utils.PacketUtil;
import com.torvelio.yizhu.utils.PickViewUtils;
import com.torvelio.yizhu.utils.StringUtil;
import com.torvelio.yizhu.utils.ToastUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddBackCardActivity extends BaseActivity implements TextWatcher, PickViewUtils.OnBankSelectCallBack {


    @BindView(R.id.add_back_card_men_et)
    EditText addBackCardMenEt;
    @BindView(R.id.add_back_card_opening_bank_et)
    EditText addBackCardOpeningBankEt;
    @BindView(R.id.add_back_card_number_et)
    EditText addBackCardNumberEt;
    @BindView(R.id.add_back_card_btn)
    Button addBackCardBtn;
    @BindView(R.id.add_back_card_opening_bank_tv)
    TextView addBackCardTv;

    /**
     * Bank list from the server. It stays empty until a fetch succeeds, and that emptiness is what
     * makes showBankList fetch again instead of reusing it.
     */
    private ArrayList<BankBean> mBeansList;
    private PickViewUtils mPickViewUtils;
    private String[] bank = {"中国工商银行", "招商银行", "中国农业银行", "中国建设银行", "中国银行", "中国民生银行", "中国光大银行", "中信银行", "交通银行", "兴业银行", "上海浦东发展银行", "中国人民银行", "华夏银行",
            "深圳发展银行", "广东发展银行", "国家开发银行", "中国邮政储蓄银行", "中国进出口银行", "中国农业发展银行"};
    /**
     * Index the picker opens at. It starts at the first entry and is updated on every selection,
     * so reopening the picker keeps the last choice.
     */
    private int selectedPosition = 0;
    private String selectedBank;

    @Override
    protected int setContentView() {
        return R.layout.activity_add_back_card;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Starts disabled because every field is empty; afterTextChanged takes over from here.
        addBackCardBtn.setEnabled(false);
        setTitle("添加银行卡");
        addBackCardMenEt.addTextChangedListener(this);
        addBackCardOpeningBankEt.addTextChangedListener(this);
        addBackCardNumberEt.addTextChangedListener(this);
        // The bank view is watched too. It is filled only by onBankSelect through setText, and
        // that change must also re-run the enable check.
        addBackCardTv.addTextChangedListener(this);
        mBeansList = new ArrayList<>();
        mPickViewUtils = new PickViewUtils(this);
        // The selection callback is registered through a static method, separately from the
        // mPickViewUtils instance created above.
        PickViewUtils.setOnBankSelect(this);
    }

    @Override
    protected void initData() {
        // Prefetches the bank list with isFirstLoding true, so the list is cached but no picker
        // pops up when the screen opens.
        showBankList(true);
    }


    /**
     * Each value is trimmed before StringUtil.isEmpty sees it, so surrounding spaces alone do not
     * count as content.
     */
    private boolean isBtn() {
        return !StringUtil.isEmpty(addBackCardMenEt.getText().toString().trim()) &&
                !StringUtil.isEmpty(addBackCardOpeningBankEt.getText().toString().trim()) &&
                !StringUtil.isEmpty(addBackCardNumberEt.getText().toString().trim())&&
                !StringUtil.isEmpty(addBackCardTv.getText().toString().trim());

    }

    @OnClick({R.id.add_back_card_btn, R.id.add_back_card_opening_bank_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_back_card_btn:    //添加银行卡
                String bank_user = addBackCardMenEt.getText().toString().trim(); //得到开户人
                String bank_name = addBackCardTv.getText().toString().trim(); //得到开户银行
                String bank_branch = addBackCardOpeningBankEt.getText().toString().trim(); //得到开户支行
                String bank_no = addBackCardNumberEt.getText().toString().trim(); //得到银行卡号

                // Key/value pairs for PacketUtil.getRequestPacket. bank_name comes from the picked
                // bank in addBackCardTv, while bank_branch is the typed branch.
                String[][] post = {{"bank_user", bank_user}, {"bank_name", bank_name}, {"bank_branch", bank_branch}, {"bank_no", bank_no}};
                addBankCard(post);
                break;
            case R.id.add_back_card_opening_bank_tv: //选择开户银行
                // Opens the picker, fetching first if the prefetch in initData left the list
                // empty, and hides the keyboard so it does not cover the picker.
                showBankList(false);
                HideKeyboard(addBackCardMenEt);

                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit of any of the four watched views, so the button state follows the
        // current contents.
        addBackCardBtn.setEnabled(isBtn());
    }

    @Override
    public void onBankSelect(int position, String content) {
        // Keeping the position makes the next showBankOptionPicker call open on this bank. The
        // setText below also triggers afterTextChanged.
        this.selectedPosition = position;
        addBackCardTv.setText(content);
    }


    //添加银行卡
    private void addBankCard(String[][] map) {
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
                Logger.e("添加银行卡返回的数据：" + resulte);
                try {
                    if (StringUtil.isNotEmpty(resulte)) {
                        JSONObject resulteObj = new JSONObject(resulte);
                        // Only a code of "200" counts as success: it toasts and closes the screen.
                        // Any other code leaves the screen open with no message, and a JSON parse
                        // failure is only printed.
                        if (resulteObj.optString("code").equals("200")) {
                            ToastUtil.TextToast("添加成功");
                            resulteObj.optJSONObject("data");
                            finish();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onErrors(ApiException e) {
                Logger.e("添加银行卡onErrors：" + e.getDisplayMessage());
                // Request failures are shown with the exception's display message, and the form
                // keeps its values for a retry.
                ToastUtil.TextToast(e.getDisplayMessage());
            }
        }, this);
        Bank_Add_Api mApi = new Bank_Add_Api();
        mApi.setPostData(PacketUtil.getRequestPacket(map));
        httpManager.doHttpDeal(mApi);
    }

    //开户银行列表
    private void showBankList(final boolean isFirstLoding) {
        // Fetches only when nothing is cached. If an earlier fetch failed or returned no banks the
        // list is still empty, so the next tap tries again.
        if (mBeansList.size() == 0) {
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
                    Logger.e("获取开户行列表返回的数据：" + resulte);
                    try {
                        if (StringUtil.isNotEmpty(resulte)) {
                            JSONObject resulteObj = new JSONObject(resulte);
                            if (resulteObj.optString("code").equals("200")) {
                                // Cleared before refilling so a repeated fetch does not add the
                                // same banks twice.
                                mBeansList.clear();
                                JSONObject data = resulteObj.optJSONObject("data");
                                JSONArray banklistArray = data.optJSONArray("banklist");
                                for (int i = 0; i < banklistArray.length(); i++) {
                                    JSONObject banklist = banklistArray.optJSONObject(i);
                                    String id = banklist.optString("id");
                                    String bank_name = banklist.optString("bank_name");
                                    mBeansList.add(new BankBean(id, bank_name));
                                }
                                // The prefetch from initData only fills the cache. A fetch started
                                // by tapping the bank view opens the picker once the list arrives.
                                if (!isFirstLoding) {
                                    mPickViewUtils.showBankOptionPicker(mBeansList, selectedPosition);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onErrors(ApiException e) {
                    Logger.e("获取开户行列表onErrors：" + e.getDisplayMessage());
                    ToastUtil.TextToast(e.getDisplayMessage());
                }
            }, this);
            Bank_List_Api mApi = new Bank_List_Api();
            // The list call carries no parameters, so the packet is built from a single empty
            // pair.
            mApi.setPostData(PacketUtil.getRequestPacket(new String[][]{new String[0]}));
            httpManager.doHttpDeal(mApi);
        } else {
            mPickViewUtils.showBankOptionPicker(mBeansList, selectedPosition);
        }
    }
}
