package com.torvelio.yizhu.activity.photo;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.torvelio.yizhu.R;
import com.torvelio.yizhu.activity.photo.adapter.GalleryImageViewPagerAdapter;
import com.torvelio.yizhu.activity.photo.view.TouchImageView;
import com.torvelio.yizhu.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * des:查看大图
 * Extras: "ImageList" (ArrayList<String>, the image urls) and "ImagePosition" (int, the page to
 * open). BigPhotoUtil starts it only with a non-empty list. A tap on an image closes the screen.
 */
public class BigPhotoActiviy extends BaseActivity {

    private ViewPager mViewPager;
    private TextView mIndicatorTv;
    private ArrayList<String> mImages;

    @Override
    protected int setContentView() {
        return R.layout.act_big_photo;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setFullScreen(true);
        mViewPager = getView(R.id.big_photo_viewpager);
        mIndicatorTv = getView(R.id.big_photo_indicator_tv);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        mImages = bundle.getStringArrayList("ImageList");
        int position = bundle.getInt("ImagePosition", 0);

        // One TouchImageView per image; the adapter loads image i into view i.
        List<View> views = new ArrayList<>();
        for (int i = 0; i < mImages.size(); i++) {
            views.add(new TouchImageView(this));
        }
        GalleryImageViewPagerAdapter adapter = new GalleryImageViewPagerAdapter(this, views, mImages);
        adapter.setOnViewPagerItemClick(new GalleryImageViewPagerAdapter.OnViewPagerItemClick() {
            @Override
            public void onClick() {
                finish();
            }
        });
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setIndicator(position);
            }
        });
        mViewPager.setCurrentItem(position);
        setIndicator(position);
    }

    /**
     * Shows "n/N" for the current page.
     */
    private void setIndicator(int position) {
        mIndicatorTv.setText(position + 1 + "/" + mImages.size());
    }
}
