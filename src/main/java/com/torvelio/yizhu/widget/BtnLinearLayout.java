/*
 * A horizontal, right-aligned row of text buttons, hidden by removeAllViews and shown again
 * whenever a button is added. Each addBtnByTitle call with a non-empty title inflates an item
 * layout, labels it, tags it with the title and appends it with a 25dp height and a 10dp left
 * margin. Taps on any button report that button's title through the single OnItemClickListener.
 * The listener can be set before or after buttons are added, because the click handlers read the
 * field only at tap time.
 */
package com.torvelio.yizhu.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvelio.yizhu.R;
import com.torvelio.yizhu.utils.DisplayUtil;
import com.torvelio.yizhu.utils.StringUtil;

public class BtnLinearLayout extends LinearLayout {

    private OnItemClickListener onItemClickListener;
    private Context mContext;

    public BtnLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        setOrientation(HORIZONTAL);
        // The empty click handler makes the row itself clickable, so taps between buttons are
        // consumed here rather than reaching views behind it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
        setVisibility(GONE);
    }

    /**
     * This is the styled variant: the button takes the given background resource and the
     * them_color text colour, and returning this lets calls be chained.
     */
    public BtnLinearLayout addBtnByTitle(String title,int backgroud) {
        if (!StringUtil.isEmpty(title)) {
            addButton(title,backgroud);
            setVisibility(VISIBLE);
        }
       return this;
    }
    public BtnLinearLayout addBtnByTitle(String title) {
        if (!StringUtil.isEmpty(title)) {
            addButton(title);
            setVisibility(VISIBLE);
        }
        return this;
    }

    private void addButton(String title) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.linear_layout_btn_item, null);
        TextView textView = view.findViewById(R.id.linear_layout_btn_item_tv);
        textView.setText(title);
        textView.setTag(title);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The title is read from the tag rather than the captured string, so two
                    // buttons with the same title look the same to the listener.
                    onItemClickListener.onItemClick(( String ) v.getTag());
                }
            }
        });
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, DisplayUtil.Dp2Px(getContext(), 25));
        layoutParams.setMargins(DisplayUtil.Dp2Px(getContext(), 10), 0, 0, 0);
        addView(view, layoutParams);
    }
    private void addButton(String title,int background) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.linear_layout_btn_item, null);
        TextView textView = view.findViewById(R.id.linear_layout_btn_item_tv);
        textView.setBackgroundResource(background);
        textView.setTextColor(ContextCompat.getColor(mContext,R.color.them_color));
        textView.setText(title);
        textView.setTag(title);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(( String ) v.getTag());
                }
            }
        });
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, DisplayUtil.Dp2Px(getContext(), 25));
        layoutParams.setMargins(DisplayUtil.Dp2Px(getContext(), 10), 0, 0, 0);
        addView(view, layoutParams);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = null;
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        public void onItemClick(String title);
    }

}
