package com.torvelio.yizhu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvelio.yizhu.R;
import com.torvelio.yizhu.base.BaseActivity;
import com.torvelio.yizhu.utils.PreferencesUtil;

/**
 * des:引导页
 * First-run pages. The start button stores Welcome_State = true, which
 * WelcomeActivity reads to go straight to MainActivity on later starts.
 */
public class GuideActivity extends BaseActivity {

    private ViewPager mViewPager;
    private LinearLayout mIndicator;
    private Button mStartBtn;
    /**
     * One text per guide page, in order (values/screens.xml).
     */
    private String[] mPageTexts;

    @Override
    protected int setContentView() {
        return R.layout.act_guide;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setFullScreen(true);
        closeSlideBack();
        mViewPager = getView(R.id.guide_viewpager);
        mIndicator = getView(R.id.guide_indicator);
        mStartBtn = getView(R.id.guide_start_btn);
        mPageTexts = getResources().getStringArray(R.array.guide_pages);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPageTexts.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = getLayoutInflater().inflate(R.layout.layout_guide_page, container, false);
                TextView text = page.findViewById(R.id.guide_page_tv);
                text.setText(mPageTexts[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setIndicator(position);
            }
        });
        mStartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferencesUtil.put(GuideActivity.this, "Welcome_State", true);
                startActivity(new Intent(GuideActivity.this, MainActivity.class));
                finish();
            }
        });
        setIndicator(0);
    }

    @Override
    protected void initData() {

    }

    /**
     * The indicator holds one dot per page; the current one is fully opaque.
     */
    private void setIndicator(int position) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            mIndicator.getChildAt(i).setAlpha(i == position ? 1f : 0.4f);
        }
    }
}
