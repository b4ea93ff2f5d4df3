/*
 * Binds hotel room types as expandable groups and each type's rooms as children, all read from the
 * list given to setData, which has to be called before the list view asks for counts or views.
 * Group rows show picture, title, bed count, area range and starting price, with an arrow and card
 * background that depend on expansion. Child rows show a room's price, remaining count, spec,
 * hourly and monthly price and up to three amenity tags. Tapping a child opens the room details
 * screen. Its button opens booking only after a stored-login check, and otherwise opens the login
 * screen. The context must be an Activity, since group images load through a cast to Activity.
 */
package com.torvelio.yizhu.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.torvelio.yizhu.R;
import com.torvelio.yizhu.activity.home.HotelRoomDetailsActivity;
import com.torvelio.yizhu.activity.home.ReserveActivity;
import com.torvelio.yizhu.activity.mine.LoginActivity;
import com.torvelio.yizhu.bean.home.hoteldetail.HotelRoomTypeBean;
import com.torvelio.yizhu.utils.DisplayUtil;
import com.torvelio.yizhu.utils.GlideUtil.GlideUtils;
import com.torvelio.yizhu.utils.PreferencesUtil;
import com.torvelio.yizhu.utils.StringUtil;
import com.torvelio.yizhu.widget.AnimatedExpandableListView;
import com.torvelio.yizhu.widget.flowlayout.FlowLayout;
import com.torvelio.yizhu.widget.flowlayout.TagAdapter;
import com.torvelio.yizhu.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class HotelDetailsExpandableListAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {
    private List<HotelRoomTypeBean> mList;
    private Context mContext;

    private LayoutInflater inflater;

    /**
     * Only stores the inflater and context; mList stays null until setData is called.
     */
    public HotelDetailsExpandableListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        mContext = context;
    }

    public void setData(List<HotelRoomTypeBean> items) {
        mList = items;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mList.get(groupPosition).getRooms().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getRealChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        //获取数据
        final ChildHolder holder;
        // Rows are recycled. A new row is inflated and its widgets are cached in a ChildHolder
        // stored as the view's tag; otherwise the cached holder is reused. Every widget below must
        // therefore be fully reset on each bind.
        if (convertView == null) {
            holder = new ChildHolder();
            convertView = inflater.inflate(R.layout.item_hotel_details_spannable_list, parent, false);
            holder.mLayout = convertView.findViewById(R.id.item_hotel_details_child_layout);
            holder.mSubBtn = convertView.findViewById(R.id.item_sp_sub_btn);
            holder.mTitle = convertView.findViewById(R.id.item_sp_name_tv);
            holder.mTagFlowLayout = convertView.findViewById(R.id.item_sp_type_flowlayout);
            holder.mPrice = convertView.findViewById(R.id.item_sp_start_price_tv);
            holder.mRoomCount = convertView.findViewById(R.id.item_sp_roomCount_tv);
            holder.mSpec = convertView.findViewById(R.id.item_sp_spec_tv);
            holder.mOneHourPrice = convertView.findViewById(R.id.item_sp_oneHour_price_tv);
            holder.mMonthPrice = convertView.findViewById(R.id.item_sp_month_price_tv);
            holder.mNeedMoney = convertView.findViewById(R.id.item_sp_needMoney_tv);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        //根据是否是最后一行child调整布局底部背景及颜色
        if (isLastChild) {
            // The last child gets a rounded-bottom background and a 10dp bottom margin, closing
            // the card opened by the expanded group row. Other children are plain white with no
            // bottom gap, so they join into one block.
            holder.mLayout.setBackgroundResource(R.drawable.cardview_hotel_details_left_bottom_bg);
            DisplayUtil.setMargins(holder.mLayout, DisplayUtil.dip2px(10), DisplayUtil.dip2px(0), DisplayUtil.dip2px(0), DisplayUtil.dip2px(10));
        } else {
            holder.mLayout.setBackgroundResource(R.color.white);
            DisplayUtil.setMargins(holder.mLayout, DisplayUtil.dip2px(10), DisplayUtil.dip2px(0), DisplayUtil.dip2px(0), DisplayUtil.dip2px(0));
        }

        // Listeners are replaced on each bind so that a recycled row opens the room at its current
        // group and child positions, not those it was first built for. The debouncing listener
        // drops rapid repeat taps.
        holder.mLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                Intent i = new Intent(mContext, HotelRoomDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("hotel_id", mList.get(groupPosition).getRooms().get(childPosition).getHotel_id());
                bundle.putString("room_id", mList.get(groupPosition).getRooms().get(childPosition).getId());
                i.putExtras(bundle);
                mContext.startActivity(i);
            }
        });

        holder.mSubBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // isLogin both checks the state and starts LoginActivity when logged out, so
                // booking is launched only for a logged-in user.
                if (isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("hotel_id", mList.get(groupPosition).getRooms().get(childPosition).getHotel_id());
                    bundle.putString("room_id", mList.get(groupPosition).getRooms().get(childPosition).getId());
                    Intent i = new Intent(mContext, ReserveActivity.class);
                    i.putExtras(bundle);
                    mContext.startActivity(i);
                }
            }
        });
        //设置数据
        HotelRoomTypeBean.RoomsBean d = mList.get(groupPosition).getRooms().get(childPosition);
        holder.mTitle.setText(d.getName());
        //价格
        holder.mPrice.setText("¥ " + d.getHour_step_price());
        //客房数量
        holder.mRoomCount.setTextColor(mContext.getResources().getColor(R.color.color_black));
        // The black set just above matters because a recycled row may still be yellow. Remaining
        // equals room_num minus booked_num. With 8 and 5 this is 3, shown in yellow as only 3
        // left, while 20 and 4 give 16 in black. If either count is empty, the row shows 0 rooms
        // in yellow.
        if (StringUtil.isNotEmpty(d.getRoom_num()) && StringUtil.isNotEmpty(d.getBooked_num())) {
            int roomCount = Integer.valueOf(d.getRoom_num()) - Integer.valueOf(d.getBooked_num());
            if (roomCount >= 0 && roomCount <= 5) {
                holder.mRoomCount.setTextColor(mContext.getResources().getColor(R.color.yellow_color));
                holder.mRoomCount.setText("仅剩" + roomCount + "间");
            } else {
                holder.mRoomCount.setText("有房" + roomCount + "间");
            }
        } else {
            holder.mRoomCount.setTextColor(mContext.getResources().getColor(R.color.yellow_color));
            holder.mRoomCount.setText("有房" + 0 + "间");
        }


        //规格
        holder.mSpec.setText(d.getHouse_type());
        //计时价
        holder.mOneHourPrice.setText("计时价：" + d.getHour_price() + "元/时");
        //月租
        holder.mMonthPrice.setText("月租：¥" + d.getMonthly_rent());
        //需登记
        String stringNeedMoney = mContext.getResources().getString(R.string.hotel_room_child_needMoney);
        // The resource string is a format pattern filled with the room's limit value.
        String needMoneyStr = String.format(stringNeedMoney, d.getLimit());
        holder.mNeedMoney.setText(needMoneyStr);
        //设置TagFlowLayout
//        房型特点
        if (StringUtil.isListNotEmpty(d.getAmenities())) {
            // Visibility is set in both branches because a recycled row may have been hidden or
            // shown before.
            holder.mTagFlowLayout.setVisibility(View.VISIBLE);
            List<String> mFlowList = new ArrayList<>();
            // Only the first three amenities become tags; with five amenities, indices 0 to 2 are
            // kept and the rest are skipped.
            for (int i = 0; i < d.getAmenities().size(); i++) {
                if (i < 3) {
                    mFlowList.add(d.getAmenities().get(i));
                }
            }
            initFlowLayout(holder.mTagFlowLayout, mFlowList);
        } else {
            holder.mTagFlowLayout.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Builds a fresh TagAdapter for the given strings and attaches it. Each tag is a TextView
     * inflated with the flow layout as parent but not attached, so its layout params come from
     * that parent.
     */
    public void initFlowLayout(final TagFlowLayout mTagFlowLayout, List<String> mFlowList) {
        TagAdapter<String> mTagAdapter = new TagAdapter<String>(mFlowList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.layout_tagflowlayout_hotel_details_type_tv, mTagFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        mTagFlowLayout.setAdapter(mTagAdapter);
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // Each group needs a non-null rooms list, since its size is read directly.
        return mList.get(groupPosition).getRooms().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        if (convertView == null) {
            holder = new GroupHolder();
            convertView = inflater.inflate(R.layout.item_lv_hotel_details, parent, false);
            holder.frameLayout = convertView.findViewById(R.id.hotel_details_item_layout);
            holder.mArrow = convertView.findViewById(R.id.hotel_details_item_arrow_iv);
            holder.mHotelRoomPic = convertView.findViewById(R.id.hotel_details_item_image_iv);
            holder.mTitle = convertView.findViewById(R.id.home_rv_item_name_tv);
            holder.mBed = convertView.findViewById(R.id.home_rv_item_bed_tv);
            holder.mSquare = convertView.findViewById(R.id.home_rv_item_square_tv);
            holder.mPrice = convertView.findViewById(R.id.home_rv_item_price_tv);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        // Expanded groups with at least one room get the up arrow and a top-rounded card with no
        // bottom margin, so the children drawn below continue the card. Collapsed groups get the
        // down arrow and a complete card with a 10dp bottom gap.
        if (isExpanded) {
            if (StringUtil.isListNotEmpty(mList.get(groupPosition).getRooms()) && mList.get(groupPosition).getRooms().size() != 0) {
                holder.mArrow.setImageResource(R.mipmap.hotel_details_pull_up);
                //根据是否展开设置顶部背景及颜色
                holder.frameLayout.setBackgroundResource(R.drawable.cardview_hotel_details_left_top_bg);
                DisplayUtil.setMargins(holder.frameLayout, DisplayUtil.dip2px(10), DisplayUtil.dip2px(0), DisplayUtil.dip2px(0), DisplayUtil.dip2px(0));
            }
        } else {
            holder.mArrow.setImageResource(R.mipmap.hotel_details_pull_downl);
            //设置顶部背景及颜色
            holder.frameLayout.setBackgroundResource(R.drawable.cardview_hotel_details_bg);
            DisplayUtil.setMargins(holder.frameLayout, DisplayUtil.dip2px(10), DisplayUtil.dip2px(0), DisplayUtil.dip2px(0), DisplayUtil.dip2px(10));
        }
        //获取数据
        HotelRoomTypeBean d = mList.get(groupPosition);
        //图片
        GlideUtils.loadImg((Activity) mContext, d.getImage(), holder.mHotelRoomPic);
        //名称
        holder.mTitle.setText(d.getTitle());
        //床位
        if (d.getMin_bed_num().equals(d.getMax_bed_num())) {
            // When the min and max bed counts match, for example both 2, a single count is shown.
            // Different values go to the else branch, which fills the resource pattern with both.
            holder.mBed.setText(d.getMin_bed_num() + "张大床");
        } else {
            String stringBed = mContext.getResources().getString(R.string.hotel_detail_room_bed);
            String bedStr = String.format(stringBed, d.getMin_bed_num(), d.getMax_bed_num());
            holder.mBed.setText(bedStr);
        }
        //面积
        String stringSquare = mContext.getResources().getString(R.string.hotel_detail_room_square);
        // The area pattern takes the minimum and maximum range in that order.
        String squareStr = String.format(stringSquare, d.getMin_range(), d.getMax_range());
        holder.mSquare.setText(squareStr);
        //价格
        holder.mPrice.setText("¥ " + d.getStart_prices());

        return convertView;
    }

    /**
     * Caches the group row's widgets so recycled views skip repeated findViewById lookups.
     */
    private static class GroupHolder {
        FrameLayout frameLayout;
        ImageView mArrow;
        ImageView mHotelRoomPic;
        TextView mTitle;
        TextView mSquare;
        TextView mBed;
        TextView mPrice;
    }

    private static class ChildHolder {
        LinearLayout mLayout;
        Button mSubBtn;
        TextView mTitle;
        TagFlowLayout mTagFlowLayout;
        TextView mPrice;
        TextView mRoomCount;
        TextView mSpec;
        TextView mOneHourPrice;
        TextView mMonthPrice;
        TextView mNeedMoney;
    }

    /**
     * The ids returned are the group and child positions themselves.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Returns whether the user is logged in and, when not, starts LoginActivity as a side effect.
     */
    public boolean isLogin() {
        if (!checkLogin()) {
            Intent i = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(i);
            return false;
        }
        return true;
    }

    /**
     * Logged in means the stored isLogin flag is true and a non-empty uid is stored. false and an
     * empty string are passed as the defaults for missing keys.
     */
    public boolean checkLogin() {
        boolean isLogin = (Boolean) PreferencesUtil.get(mContext, "isLogin", false);
        String uid = (String) PreferencesUtil.get(mContext, "uid", "");
        return isLogin && StringUtil.isNotEmpty(uid);
    }
}
