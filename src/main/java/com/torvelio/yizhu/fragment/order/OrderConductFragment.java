/*
 * Shows a list of orders in which each row holds a nested list of rooms; each room is labelled by
 * its position and a tap opens OrderConductActivity. initView creates the empty outer list and
 * wires both adapters. After that, initData reports a count to the base class and redraws, so
 * setListviewAdaper must run first or commonAdapter would still be null. For each row it binds,
 * the outer adapter's convert builds a new inner adapter over mdate. Both click listeners pass
 * only the tapped index, under the key "type".
 */
package com.torvelio.yizhu.fragment.order;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.yizhu.R;
import com.torvelio.yizhu.activity.order.OrderConductActivity;
import com.torvelio.yizhu.adapter.CommonAdapter;
import com.torvelio.yizhu.base.BaseFragmentSmartRefresh;
import com.torvelio.yizhu.bean.order.OrederWholeBean;
import com.torvelio.yizhu.holder.ViewHolder;
import com.torvelio.yizhu.utils.GlideUtil.GlideUtils;
import com.torvelio.yizhu.widget.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单执行中
 */
public class OrderConductFragment extends BaseFragmentSmartRefresh {
    /**
     * Filled in by OrderConductFragment_ViewBinding, which looks the list up by id;
     * setListviewAdaper needs it to be non-null.
     */
    @BindView(R.id.order_whole_listview)
    ListView mListview;
    /**
     * Outer adapter over mList; initData redraws it after reporting success.
     */
    private CommonAdapter<OrederWholeBean> commonAdapter;
    private List<OrederWholeBean> mList;
    /**
     * Data for every nested room list: each row's inner adapter wraps this same list, not data
     * taken from its own order.
     */
    private List<OrederWholeBean.WholeBean> mdate;
    /**
     * Reassigned on each outer convert call, so it holds only the adapter of the row bound most
     * recently.
     */
    private CommonAdapter<OrederWholeBean.WholeBean> datecommonAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.frg_ordercondect;
    }

    @Override
    protected void initView(View view) {
        mList = new ArrayList<>();
        setListviewAdaper();

    }

    @Override
    protected void initData() {
        // Passes a fixed count of 1 rather than mList.size(), then asks the outer adapter to
        // redraw from mList.
        successAfter(1);//数据获取成功之后的要执行的方法
        commonAdapter.notifyDataSetChanged();
    }

    private void setListviewAdaper() {
        commonAdapter = new CommonAdapter<OrederWholeBean>(getActivity(), mList, R.layout.item_list_order_whole) {
            @Override
            public void convert(ViewHolder mHolder, OrederWholeBean item, final int position) {
                TextView tv_name = mHolder.getView(R.id.item_list_orderwhole_name);
                TextView tv_time = mHolder.getView(R.id.item_list_orderwhole_time);
                ListViewForScrollView li_view = mHolder.getView(R.id.item_list_orderwhole_listview);

                // A new inner adapter is made each time a row is bound, so a row that scrolls back
                // into view gets a fresh one.
                datecommonAdapter = new CommonAdapter<OrederWholeBean.WholeBean>(getActivity(), mdate, R.layout.item_list_orderwhole_list) {
                    @Override
                    public void convert(ViewHolder mHolder, OrederWholeBean.WholeBean item, int position) {
                        ImageView iv_image = mHolder.getView(R.id.item_list_orderwhole_image);
                        TextView tv_name = mHolder.getView(R.id.item_list_orderwhole_name);
                        TextView tv_house = mHolder.getView(R.id.item_list_orderwhole_house);
                        TextView tv_type = mHolder.getView(R.id.item_list_orderwhole_type);
                        TextView tv_number = mHolder.getView(R.id.item_list_orderwhole_numbey);
                        // The label depends only on the room's index inside its row: index 0 reads
                        // "待入住" and index 1 onward reads "已入住".
                        if (position == 0) {
                            tv_type.setText("待入住");
                        } else {
                            tv_type.setText("已入住");
                        }
                        GlideUtils.loadImg(getActivity(), item.getImage(), iv_image);
                    }
                };
                li_view.setAdapter(datecommonAdapter);

                li_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Bundle bundle = new Bundle();
                        // The inner index is sent, so tapping the second room of any order sends
                        // type 1, whichever order it belongs to.
                        bundle.putInt("type", position);
                        gotoAct(bundle, OrderConductActivity.class);
                    }
                });
            }
        };
        mListview.setAdapter(commonAdapter);
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The outer row index, counted from 0, is what OrderConductActivity receives as
                // "type".
                bundle.putInt("type", position);
                gotoAct(bundle, OrderConductActivity.class);
            }
        });
    }
}
