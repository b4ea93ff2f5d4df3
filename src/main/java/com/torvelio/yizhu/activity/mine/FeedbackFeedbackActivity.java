/*
 * Lets the user send feedback text to the server. Pressing submit trims the input and shows a
 * toast if it is empty. Otherwise the text goes to feedBack as a single "content" pair, and
 * feedBack packs it with PacketUtil into a Feedback_Api request sent through HttpManager. The
 * listener shows and hides the loading dialog, and closes the screen only when the reply's JSON
 * "code" is "200". Errors are shown as a toast with the exception's display message.
 */
package com.torvelio.yizhu.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yizhu.R;
import com.torvelio.yizhu.base.BaseActivity;
import com.torvelio.yizhu.entity.api.Feedback_Api;
import com.torvelio.yizhu.retrofit_rx.exception.ApiException;
import com.torvelio.yizhu.retrofit_rx.http.HttpManager;
import com.torvelio.yizhu.retrofit_rx.listener.OnHttpListener;
import com.torvelio.yizhu.utils.PacketUtil;
import com.torvelio.yizhu.utils.StringUtil;
import com.torvelio.yizhu.utils.ToastUtil;
import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ================================================
 * 功能描述：意见反馈页面
 * ================================================
 */
public class FeedbackFeedbackActivity extends BaseActivity {

    @BindView(R.id.feedback_feedback_et)
    EditText feedbackFeedbackEt;

    @Override
    protected int setContentView() {
        return R.layout.activity_feedback_feedback;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("意见反馈");
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.feedback_feedback_commit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.feedback_feedback_commit_btn://提交
                String feedbackStr = feedbackFeedbackEt.getText().toString().trim();
                if (StringUtil.isNotEmpty(feedbackStr)) {
                    // Wraps the text as a one-row key/value table {"content", text}, which is the
                    // shape PacketUtil.getRequestPacket takes.
                    feedBack(new String[][]{{"content", feedbackStr}});
                } else {
                    ToastUtil.TextToast("请输入反馈内容");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 意见反馈
     */
    private void feedBack(String[][] stringsMap) {
        // The click path always passes one pair, so this branch is reached only if another caller
        // passes an empty table.
        if (stringsMap.length == 0) {
            ToastUtil.TextToast("数据不能为空");
            return;
        }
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
                Logger.e("意见反馈返回的数据：" + resulte);
                try {
                    // optString gives "" when "code" is missing, so any reply without "200" leaves
                    // the screen open with no message. Malformed JSON is only printed.
                    if (StringUtil.isNotEmpty(resulte) && new JSONObject(resulte).optString("code").equals("200")) {
                        ToastUtil.TextToast("提交成功");
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrors(ApiException e) {
                Logger.e("意见反馈onErrors：" + e.getDisplayMessage());
                ToastUtil.TextToast(e.getDisplayMessage());
            }
        }, this);
        Feedback_Api mApi = new Feedback_Api();
        mApi.setPostData(PacketUtil.getRequestPacket(stringsMap));
        httpManager.doHttpDeal(mApi);
    }
}
