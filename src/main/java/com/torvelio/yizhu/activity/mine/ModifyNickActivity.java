/*
 * Lets the user edit their nickname. The current name arrives as an intent extra under
 * KEY_NICK_NAME and is shown in a text field, and the save click sends the trimmed text to the
 * server. The request is one key/value row packed by PacketUtil and sent through HttpManager,
 * whose listener shows and hides the loading dialog around the call. Only a response whose code
 * field is the string "200" updates the locally stored nickname and closes the screen; any other
 * code changes nothing.
 */
package com.torvelio.yizhu.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yizhu.R;
import com.torvelio.yizhu.base.BaseActivity;
import com.torvelio.yizhu.entity.api.ModifyPersonInfo_Api;
import com.torvelio.yizhu.retrofit_rx.exception.ApiException;
import com.torvelio.yizhu.retrofit_rx.http.HttpManager;
import com.torvelio.yizhu.retrofit_rx.listener.OnHttpListener;
import com.torvelio.yizhu.utils.PacketUtil;
import com.torvelio.yizhu.utils.StringUtil;
import com.torvelio.yizhu.utils.ToastUtil;
import com.torvelio.yizhu.utils.UserUtils;
import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *      修改昵称
 */
public class ModifyNickActivity extends BaseActivity {

    /**
     * Extra key under which callers pass the current nickname into this screen.
     */
    public static final String KEY_NICK_NAME = "nick_name";

    @BindView(R.id.modify_nick_et)
    EditText modifyNickEt;

    private String mNickName;

    @Override
    protected int setContentView() {
        return R.layout.activity_modify_nick;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("修改昵称", "保存");
        Bundle bundle = getIntent().getExtras();
        // Without extras the field stays empty and mNickName stays null.
        if (bundle != null) {
            mNickName = bundle.getString(KEY_NICK_NAME);
            modifyNickEt.setText(mNickName);
            // Puts the cursor after the prefilled name so typing appends to it; a four-character
            // name gives position 4.
            modifyNickEt.setSelection(mNickName.length());
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.common_title_left, R.id.common_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_left:
                finish();
                break;
            case R.id.common_right_tv:
                // Trimmed, so a nickname of only spaces counts as empty and is rejected below.
                String nickName=modifyNickEt.getText().toString().trim();
                if (StringUtil.isNotEmpty(nickName)){
                    // modifyPersonInfo later reads stringsMap[0][1] as the name to store locally,
                    // so the nickname row must stay first.
                    modifyPersonInfo(new String[][]{
                            {"nickname" ,nickName}
                    });
                }else ToastUtil.TextToast("昵称不能为空");
                break;
        }
    }

    private void modifyPersonInfo(final String[][] stringsMap) {
        // The only caller passes one row, so this toast is not reached from this screen.
        if (stringsMap.length == 0) {
            ToastUtil.TextToast("数据不能为空");
        } else {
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
                    Logger.e("修改用户信息返回的数据：" + resulte);
                    try {
                        if (StringUtil.isNotEmpty(resulte)) {
                            JSONObject resulteObj = new JSONObject(resulte);
                            // optString gives "" when code is absent, so a missing code counts as
                            // failure instead of throwing.
                            if (resulteObj.optString("code").equals("200")){
                                ToastUtil.TextToast("修改成功");
                                // The cached nickname changes only after the server confirms, and
                                // it uses the same value that was sent.
                                UserUtils.setNickname(stringsMap[0][1]);
                                finish();
                            }
                        }
                    } catch (JSONException e) {
                        // A body that is not valid JSON is only logged, and the screen stays open.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onErrors(ApiException e) {
                    Logger.e("修改用户信息onErrors：" + e.getDisplayMessage());
                    ToastUtil.TextToast(e.getDisplayMessage());
                }
            }, this);

            ModifyPersonInfo_Api mApi = new ModifyPersonInfo_Api();
            mApi.setPostData(PacketUtil.getRequestPacket(stringsMap));

            // Starts the request; the outcome comes back through the listener above.
            httpManager.doHttpDeal(mApi);
        }
    }


}
