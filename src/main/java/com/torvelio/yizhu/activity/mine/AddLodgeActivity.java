/*
 * Screen for adding, editing or deleting a lodger with a name, phone and ID number. The type extra
 * chooses the mode: 1 fills the fields from the extras and offers delete, and 2 starts empty. Each
 * text change runs afterTextChanged, which in add mode requires all three fields and in edit mode
 * also requires a change from the passed-in values. Submit posts to the add or edit API, and the
 * delete action asks for confirmation and posts the id. Each of the three requests closes the
 * screen when the server answers with code "200".
 */
package com.torvelio.yizhu.activity.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import com.torvelio.yizhu.dialog.DeteleCartDialog;
import com.torvelio.yizhu.entity.api.StayPerso_Del_Api;
import com.torvelio.yizhu.entity.api.StayPerso_Edit_Api;
import com.torvelio.yizhu.entity.api.StayPerson_Add_Api;
import com.torvelio.yizhu.retrofit_rx.exception.ApiException;
import com.torvelio.yizhu.retrofit_rx.http.HttpManager;
import com.torvelio.yizhu.retrofit_rx.listener.OnHttpListener;
import com.torvelio.yizhu.utils.PacketUtil;
import com.torvelio.yizhu.utils.StringUtil;
import com.torvelio.yizhu.utils.ToastUtil;
import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

//添加,编辑 住宿人信息界面
public class AddLodgeActivity extends BaseActivity implements TextWatcher {

    /**
     * Extra key the caller sets to 1 for edit or 2 for add.
     */
    public static final String KEY_INPUT_TYPE = "type";

    @BindView(R.id.add_lodge_name_et)
    EditText addLodgeNameEt;
    @BindView(R.id.add_lodge_phone_et)
    EditText addLodgePhoneEt;
    @BindView(R.id.add_lodge_number_et)
    EditText addLodgeNumberEt;
    @BindView(R.id.add_lodge_btn)
    Button addLodgeBtn;
    @BindView(R.id.common_right_tv)
    TextView commonRightTv;
    /**
     * Stays 2 when no extras arrive. A bundle without this key yields 0 from getInt, which sets no
     * title and, since only 2 is tested, takes the edit branches in onViewClicked and
     * afterTextChanged.
     */
    private int type = 2; //界面类型.1为编辑住宿人  2为添加住宿人
    private DeteleCartDialog mDeteleLodgeDialog;
    /**
     * Id and original values from the edit extras. afterTextChanged compares against them, and the
     * edit and delete requests send mId.
     */
    private String mId;
    private String mMobile;
    private String mIdCardNumber;
    private String mName;

    @Override
    protected int setContentView() {
        return R.layout.activity_add_lodge;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //设置标题 ，得到发送过来的type
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt(KEY_INPUT_TYPE);
            if (type == 1) {
                setTitle("编辑住宿人", "删除");
                // In edit mode the right-hand title text becomes the delete action handled in
                // onViewClicked.
                commonRightTv.setTextColor(ContextCompat.getColor(mContext, R.color.them_color));
                mId = getIntent().getExtras().getString("id");
                mName = getIntent().getExtras().getString("name");
                mMobile = getIntent().getExtras().getString("mobile");
                mIdCardNumber = getIntent().getExtras().getString("idCardNumber");
                addLodgeNameEt.setText(mName); //加载信息到文本框中
                addLodgeNameEt.setSelection(mName.length()); //光标处于 结尾
                addLodgePhoneEt.setText(mMobile);
                addLodgeNumberEt.setText(mIdCardNumber);
            } else if (type == 2) {
                setTitle("添加住宿人");
            }
        }
        // Listeners are attached only after the edit values are filled in, so loading them runs no
        // check and the button stays disabled until the user edits something.
        addLodgeBtn.setEnabled(false);
        addLodgeNameEt.addTextChangedListener(this);
        addLodgePhoneEt.addTextChangedListener(this);
        addLodgeNumberEt.addTextChangedListener(this);
    }

    /**
     * True when all three fields are non-empty. Unlike the edit-mode comparison, these values are
     * not trimmed first.
     */
    private boolean isBtn() {
        return  !StringUtil.isEmpty(addLodgeNameEt.getText().toString()) &&
                !StringUtil.isEmpty(addLodgePhoneEt.getText().toString()) &&
                !StringUtil.isEmpty(addLodgeNumberEt.getText().toString());

    }


    @Override
    protected void initData() {

    }

    @OnClick({R.id.add_lodge_btn, R.id.common_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_lodge_btn:
                //得到文本框的值
                String idCard = addLodgeNumberEt.getText().toString().trim();
                String name = addLodgeNameEt.getText().toString().trim();
                String mobile = addLodgePhoneEt.getText().toString().trim();

                // Add sends idcard, name and mobile; edit sends the same fields with the id first,
                // which identifies the lodger being changed.
                if (type == 2) { //代表是添加
                    String[][] map_addStayPerson = {{"idcard", idCard}, {"name", name}, {"mobile", mobile}};
                    doPost_addStayPerson(map_addStayPerson);
                } else { //代表是编辑
                    String[][] map_editStayPerson = {{"id", mId}, {"idcard", idCard}, {"name", name}, {"mobile", mobile}};
                    doPost_editStayPerson(map_editStayPerson);
                }
                break;
            case R.id.common_right_tv: //点击删除
                // Builds a fresh confirmation dialog on each tap.
                initDialog();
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
        // Add mode only needs every field filled. For example, in edit mode changing the phone
        // from the passed value enables the button, and typing the original back disables it
        // again.
        if (type == 2) {
            addLodgeBtn.setEnabled(isBtn());
        } else { //编辑时，内容有改动才可提交
            String name = addLodgeNameEt.getText().toString().trim();
            String mobile = addLodgePhoneEt.getText().toString().trim();
            String idCard = addLodgeNumberEt.getText().toString().trim();

            // In edit mode the trimmed text is compared with the values passed in. A difference
            // enables submit only while all three fields are filled, and a null original always
            // counts as different.
            if (name.equals(mName) && mobile.equals(mMobile) && idCard.equals(mIdCardNumber)) {
                addLodgeBtn.setEnabled(false);
            } else {
                addLodgeBtn.setEnabled(isBtn());
            }
        }
    }


    /***
     * 弹出dialog  删除
     */
    private void initDialog() {
        //初始化Dialog，以及它的style
        mDeteleLodgeDialog = new DeteleCartDialog(mContext, R.style.MyDialog);
        //设置内容
        mDeteleLodgeDialog.setContent("确认删除住宿人信息吗？");
        mDeteleLodgeDialog.setLeftBtnText("取消");
        mDeteleLodgeDialog.setRightBtnText("确定");
        mDeteleLodgeDialog.setLeftBtnTextColor(0xffa3a3a3);
        mDeteleLodgeDialog.setRightBtnTextColor(0xff16a494);
        //设置点击监听
        mDeteleLodgeDialog.setListener(new DeteleCartDialog.DialogClickListener() {
            @Override
            public void onLeftBtnClick(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onRightBtnClick(Dialog dialog) {
                // The dialog is dismissed before the request starts. Without an id, as in add
                // mode, nothing is sent.
                dialog.dismiss();
                //删除住宿人信息接口
                if (StringUtil.isNotEmpty(mId)){
                    String[][] post = {{"id",mId}};
                    doPost_delStayPerson(post);
                }
            }
        });
        mDeteleLodgeDialog.show(); //显示Dialog
    }


    /*
     *添加住宿人
     * */
    private void doPost_addStayPerson(String[][] map) {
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
                Logger.e("添加住宿人返回的数据：" + resulte);
                try {
                    if (StringUtil.isNotEmpty(resulte)) {
                        JSONObject resulteObj = new JSONObject(resulte);
                        // Success only on code "200": a toast, then the screen closes. Other codes
                        // keep the screen open silently, and a malformed body is only printed.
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
                Logger.e("添加住宿人onErrors：" + e.getDisplayMessage());
                // Failures show the display message and keep the form for another try.
                ToastUtil.TextToast(e.getDisplayMessage());
            }
        }, this);
        StayPerson_Add_Api mApi = new StayPerson_Add_Api();
        // The pairs are turned into the request body by PacketUtil before the request is started.
        mApi.setPostData(PacketUtil.getRequestPacket(map));
        httpManager.doHttpDeal(mApi);
    }

    /*
     *删除住宿人
     * */
    private void doPost_delStayPerson(String[][] map) {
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
                Logger.e("删除住宿人返回的数据：" + resulte);
                try {
                    if (StringUtil.isNotEmpty(resulte)) {
                        JSONObject resulteObj = new JSONObject(resulte);
                        // A successful delete closes the edit screen as well.
                        if (resulteObj.optString("code").equals("200")) {
                            ToastUtil.TextToast("删除成功");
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
                Logger.e("删除住宿人onErrors：" + e.getDisplayMessage());
                ToastUtil.TextToast(e.getDisplayMessage());
            }
        }, this);
        StayPerso_Del_Api mApi = new StayPerso_Del_Api();
        // Sends only the id, taken from the edit extras.
        mApi.setPostData(PacketUtil.getRequestPacket(map));
        httpManager.doHttpDeal(mApi);
    }

    /*
     *编辑住宿人
     * */
    private void doPost_editStayPerson(String[][] map) {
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
                Logger.e("编辑住宿人返回的数据：" + resulte);
                try {
                    if (StringUtil.isNotEmpty(resulte)) {
                        JSONObject resulteObj = new JSONObject(resulte);
                        // Same success rule as add. After a failed edit the changed values stay in
                        // place, so submit stays enabled for a retry.
                        if (resulteObj.optString("code").equals("200")) {
                            ToastUtil.TextToast("编辑成功");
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
                Logger.e("编辑住宿人onErrors：" + e.getDisplayMessage());
                ToastUtil.TextToast(e.getDisplayMessage());
            }
        }, this);
        StayPerso_Edit_Api mApi = new StayPerso_Edit_Api();
        // Carries the id plus the edited fields built in onViewClicked.
        mApi.setPostData(PacketUtil.getRequestPacket(map));
        httpManager.doHttpDeal(mApi);
    }
}
