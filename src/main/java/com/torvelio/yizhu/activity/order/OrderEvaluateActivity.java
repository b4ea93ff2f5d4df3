/*
 * Shows an order's detail screen. initData reads an integer "type" from the starting intent,
 * relabels the cancel button when that value is nonzero, and fills a list with three fixed
 * name/content rows through a CommonAdapter. The three clickable views all go to onViewClicked,
 * which either opens EvaluateOrderActivity or calls inDialog with a code of 1, 2 or 3. inDialog
 * builds a confirm dialog whose text depends on that code, and only code 1 starts a dial intent
 * when the left button is pressed. initData writes to tv_Cancal and mListview, so the views must
 * already be bound when it runs.
 */
package com.torvelio.yizhu.activity.order;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yizhu.R;
import com.torvelio.yizhu.adapter.CommonAdapter;
import com.torvelio.yizhu.base.BaseActivity;
import com.torvelio.yizhu.bean.order.OrderEvaluateBean;
import com.torvelio.yizhu.dialog.DeteleCartDialog;
import com.torvelio.yizhu.holder.ViewHolder;
import com.torvelio.yizhu.widget.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

public class OrderEvaluateActivity extends BaseActivity {
    /**
     * The bound fields are package-private rather than private because
     * OrderEvaluateActivity_ViewBinding assigns them directly.
     */
    @BindView(R.id.order_evaluate_name)
    TextView tv_Name;
    @BindView(R.id.order_evaluate_image)
    ImageView iv_Image;
    @BindView(R.id.order_evaluate_house)
    TextView tv_House;
    @BindView(R.id.order_evaluate_house_type)
    TextView tv_HouseType;
    @BindView(R.id.order_evaluate_house_address)
    TextView tv_HouseAddress;
    @BindView(R.id.order_evaluate_house_stay)
    TextView tv_HouseStay;
    @BindView(R.id.order_evaluate_mobile)
    TextView tv_Mobile;
    @BindView(R.id.order_evaluate_list)
    ListViewForScrollView mListview;
    @BindView(R.id.order_evaluate_number)
    TextView tv_Number;
    @BindView(R.id.order_evaluate_type)
    TextView tv_Type;
    @BindView(R.id.order_evaluate_check_time)
    TextView tv_CheckTime;
    @BindView(R.id.order_evaluate_retreat_time)
    TextView tv_RetreatTime;
    @BindView(R.id.order_evaluate_cantact)
    TextView tv_Cantact;
    @BindView(R.id.order_evaluate_cancal)
    TextView tv_Cancal;
    @BindView(R.id.order_evaluate_evaluate)
    TextView tv_Evaluate;
    @BindView(R.id.order_evaluate_house_number)
    TextView tv_HouseNumber;
    @BindView(R.id.order_evaluate_monthly)
    TextView tv_Monthly;
    @BindView(R.id.order_evaluate_house_money)
    TextView tv_HouseMoney;
    @BindView(R.id.order_evaluate_deposit)
    TextView tv_Deposit;
    @BindView(R.id.order_evaluate_hydropower)
    TextView tv_Hydropower;
    @BindView(R.id.order_evaluate_money)
    TextView tv_Money;
    private CommonAdapter<OrderEvaluateBean> commonAdapter;
    /**
     * Backing list shared with commonAdapter; rows are appended to it in setListviewAdapter.
     */
    private List<OrderEvaluateBean> mList;
    /**
     * Order kind read from the intent. With 0 the cancel button keeps its layout text and opens
     * dialog code 2; any other value relabels it and opens dialog code 3.
     */
    private int type;

    @Override
    protected int setContentView() {
        return R.layout.act_orderevaluate;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("订单详情");
        // Created here so that setListviewAdapter, which initData calls later, has a list to fill.
        mList = new ArrayList<>();
    }

    @Override
    protected void initData() {
        // getInt returns 0 when the key is absent, so an intent without "type" behaves as type 0.
        // getExtras must not be null here.
        type = getIntent().getExtras().getInt("type");
        if (type != 0) {
            tv_Cancal.setText("删除订单");
        }

        setListviewAdapter();
    }


    @OnClick({R.id.order_evaluate_cantact, R.id.order_evaluate_cancal, R.id.order_evaluate_evaluate})
    public void onViewClicked(View view) {
        // All three bound views share this handler, so the branch is chosen by view id.
        switch (view.getId()) {
            case R.id.order_evaluate_cantact://联系客服
                inDialog(1);
                break;
            case R.id.order_evaluate_cancal://取消退房
                // Uses the same field that initData set, so the dialog matches the button label:
                // type 0 gives code 2, and for example type 5 gives code 3.
                if (type == 0) {
                    inDialog(2);
                } else {
                    inDialog(3);
                }
                break;
            case R.id.order_evaluate_evaluate://去评价
                gotoActivity(EvaluateOrderActivity.class);
                break;
        }
    }

    /**
     * 加载适配器数据
     */
    private void setListviewAdapter() {
        // Rows are appended on every call, so running this twice would show six rows and replace
        // the adapter.
        OrderEvaluateBean bean = new OrderEvaluateBean("房号：", "401");
        mList.add(bean);
        bean = new OrderEvaluateBean("月租费", "1920/月");
        mList.add(bean);
        bean = new OrderEvaluateBean("水电费", "45/月");
        mList.add(bean);
        commonAdapter = new CommonAdapter<OrderEvaluateBean>(this, mList, R.layout.item_list_order_evaluate) {
            @Override
            public void convert(ViewHolder mHolder, OrderEvaluateBean item, int position) {
                TextView tv_Title = mHolder.getView(R.id.item_list_evaluate_title);
                TextView tv_Name = mHolder.getView(R.id.item_list_evaluate_name);
                TextView tv_Content = mHolder.getView(R.id.item_list_evaluate_content);
                tv_Title.setVisibility(View.GONE);
                tv_Name.setText(item.getName());
                tv_Content.setText(item.getContent());
            }
        };
        mListview.setAdapter(commonAdapter);
    }

    /**
     * 弹出对话框
     */
    private void inDialog(int type) {
        // The parameter type shadows the field of the same name; the listener below captures this
        // parameter, not the field.
        final DeteleCartDialog Deletedialog = new DeteleCartDialog(this, R.style.MyDialog);
        if (type == 1) {
            Deletedialog.setContent("您是否要联系客服？");
        } else if (type == 2) {
            Deletedialog.setContent("您是否要取消退房？");
        } else {
            Deletedialog.setContent("您是否要删除订单？");
        }
        // Left is the confirm button and right dismisses; only onLeftBtnClick looks at the code.
        Deletedialog.setLeftBtnText("确定");
        Deletedialog.setRightBtnText("取消");
        Deletedialog.setListener(new DeteleCartDialog.DialogClickListener() {
            @Override
            public void onRightBtnClick(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onLeftBtnClick(Dialog dialog) {
                dialog.dismiss();
                // Only code 1 acts. Codes 2 and 3 just close the dialog. ACTION_DIAL opens the
                // dialer with the number filled in and does not place the call.
                if (type == 1) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:10086"));
                    startActivity(intent);
                }
                dialog.dismiss();
            }
        });
        Deletedialog.show();
    }
}
