/*
 * Connects HomeFragment's fields to views found in the inflated layout and wires click views back
 * to the fragment. The constructor lets the base class bind first. Then, for each id, it looks up
 * the view and casts it into the matching target field; for clickable views it also keeps the view
 * and attaches a debouncing listener that calls target.onViewClicked. unbind undoes this: it
 * clears the target's fields, detaches and drops each kept click view, and only then calls the
 * base unbind. unbind may run once per binding, because the target field doubles as the
 * bound/unbound flag.
 */
package com.torvelio.yizhu.fragment.main;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yizhu.R;
import com.torvelio.yizhu.base.BaseFragmentSmartRefresh_ViewBinding;
import com.torvelio.yizhu.widget.lbanners.LMBanners;

/**
 * Binds HomeFragment's 26 annotated views and routes clicks on 14 views to onViewClicked, after
 * the base class bindings. Kept by hand in the form butterknife-compiler would generate.
 */
public class HomeFragment_ViewBinding extends BaseFragmentSmartRefresh_ViewBinding {
  /**
   * Non-null while bound; unbind sets it to null and uses that to reject a second call.
   */
  private HomeFragment target;

  /**
   * Each of these fourteen fields keeps a clicked view so unbind can detach its listener; five of
   * them (the message button and four sort layouts) have no target field at all.
   */
  private View homeSearchIbtnView;

  private View homeSearchTvView;

  private View homeCityTvView;

  private View homeScreenNormalLwzjTvView;

  private View homeScreenTopLwzjTvView;

  private View homePopupScreenZhpxTvView;

  private View homePopupScreenPfzgTvView;

  private View homePopupScreenRzzdTvView;

  private View homePopupScreenViewMaskBgView;

  private View homeMessageIbtnView;

  private View homeScreenNormalJgpxLayoutView;

  private View homeScreenTopJgpxLayoutView;

  private View homeScreenNormalZhpxLayoutView;

  private View homeScreenTopZhpxLayoutView;

  /**
   * Must run on the UI thread; source is the root under which the ids are searched.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    // Base bindings come first; unbind calls super.unbind last, mirroring this order.
    super(target, source);

    this.target = target;

    // Reused for each click view, holding the found view until it is cast, stored and given a
    // listener.
    View view;
    // Utils throws IllegalStateException naming the description string when the id is missing, so
    // a layout without this view fails here at bind time rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.home_search_ibtn, "field 'mSearchIbtn' and method 'onViewClicked'");
    // castView checks the type, so a view of another class also fails here with the field's
    // description.
    target.mSearchIbtn = Utils.castView(view, R.id.home_search_ibtn, "field 'mSearchIbtn'", ImageButton.class);
    homeSearchIbtnView = view;
    // The anonymous listener captures target, so it keeps the fragment reachable from the view
    // until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click view forwards to the same onViewClicked with the clicked view itself, so the
        // fragment has to tell them apart by that view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_search_tv, "field 'mSearchTv' and method 'onViewClicked'");
    target.mSearchTv = Utils.castView(view, R.id.home_search_tv, "field 'mSearchTv'", TextView.class);
    homeSearchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_city_tv, "field 'mCityTv' and method 'onViewClicked'");
    target.mCityTv = Utils.castView(view, R.id.home_city_tv, "field 'mCityTv'", TextView.class);
    homeCityTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call and need no kept reference, since
    // there is no listener to remove.
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.home_title_layout, "field 'mTitleLayout'", RelativeLayout.class);
    target.mCityLayout = Utils.findRequiredViewAsType(source, R.id.home_city_layout, "field 'mCityLayout'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'banner'", LMBanners.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.home_scrollview, "field 'mScrollView'", NestedScrollView.class);
    target.mBannerLayout = Utils.findRequiredViewAsType(source, R.id.home_banner_layout, "field 'mBannerLayout'", FrameLayout.class);
    target.mNewsRecycler = Utils.findRequiredViewAsType(source, R.id.home_newsRecycler, "field 'mNewsRecycler'", RecyclerView.class);
    target.mNewsLayout = Utils.findRequiredViewAsType(source, R.id.home_news_layout, "field 'mNewsLayout'", LinearLayout.class);
    target.mHotelRecycler = Utils.findRequiredViewAsType(source, R.id.home_hotelRecycler, "field 'mHotelRecycler'", RecyclerView.class);
    // Bound as a plain View, so no type check applies.
    target.mBottomView = Utils.findRequiredView(source, R.id.home_bottom_view, "field 'mBottomView'");
    target.mScreenLayout = Utils.findRequiredViewAsType(source, R.id.home_screen_layout, "field 'mScreenLayout'", LinearLayout.class);
    // The normal and top copies of this control are bound to separate fields but share the same
    // click handler.
    view = Utils.findRequiredView(source, R.id.home_screen_normal_lwzj_tv, "field 'mHomeScreenNormalLwzjTv' and method 'onViewClicked'");
    target.mHomeScreenNormalLwzjTv = Utils.castView(view, R.id.home_screen_normal_lwzj_tv, "field 'mHomeScreenNormalLwzjTv'", TextView.class);
    homeScreenNormalLwzjTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These text and icon views get fields only; no listener is attached to them.
    target.mHomeScreenNormalZhpxTv = Utils.findRequiredViewAsType(source, R.id.home_screen_normal_zhpx_tv, "field 'mHomeScreenNormalZhpxTv'", TextView.class);
    target.mHomeScreenNormalJgpxTv = Utils.findRequiredViewAsType(source, R.id.home_screen_normal_jgpx_tv, "field 'mHomeScreenNormalJgpxTv'", TextView.class);
    target.mHomeScreenNormalZhpxIv = Utils.findRequiredViewAsType(source, R.id.home_screen_normal_zhpx_iv, "field 'mHomeScreenNormalZhpxIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.home_screen_top_lwzj_tv, "field 'mHomeScreenTopLwzjTv' and method 'onViewClicked'");
    target.mHomeScreenTopLwzjTv = Utils.castView(view, R.id.home_screen_top_lwzj_tv, "field 'mHomeScreenTopLwzjTv'", TextView.class);
    homeScreenTopLwzjTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHomeScreenTopJgpxTv = Utils.findRequiredViewAsType(source, R.id.home_screen_top_jgpx_tv, "field 'mHomeScreenTopJgpxTv'", TextView.class);
    target.mHomeScreenTopZhpxTv = Utils.findRequiredViewAsType(source, R.id.home_screen_top_zhpx_tv, "field 'mHomeScreenTopZhpxTv'", TextView.class);
    target.mHomeScreenTopZhpxIv = Utils.findRequiredViewAsType(source, R.id.home_screen_top_zhpx_iv, "field 'mHomeScreenTopZhpxIv'", ImageView.class);
    // The field names here omit the "popup" part of the ids, so search by id when tracing them.
    view = Utils.findRequiredView(source, R.id.home_popup_screen_zhpx_tv, "field 'mHomeScreenZhpxTv' and method 'onViewClicked'");
    target.mHomeScreenZhpxTv = Utils.castView(view, R.id.home_popup_screen_zhpx_tv, "field 'mHomeScreenZhpxTv'", TextView.class);
    homePopupScreenZhpxTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_popup_screen_pfzg_tv, "field 'mHomeScreenPfzgTv' and method 'onViewClicked'");
    target.mHomeScreenPfzgTv = Utils.castView(view, R.id.home_popup_screen_pfzg_tv, "field 'mHomeScreenPfzgTv'", TextView.class);
    homePopupScreenPfzgTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_popup_screen_rzzd_tv, "field 'mHomeScreenRzzdTv' and method 'onViewClicked'");
    target.mHomeScreenRzzdTv = Utils.castView(view, R.id.home_popup_screen_rzzd_tv, "field 'mHomeScreenRzzdTv'", TextView.class);
    homePopupScreenRzzdTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The mask is a plain View: castView is skipped and the found view goes straight into
    // viewMaskBg.
    view = Utils.findRequiredView(source, R.id.home_popup_screen_view_mask_bg, "field 'viewMaskBg' and method 'onViewClicked'");
    target.viewMaskBg = view;
    homePopupScreenViewMaskBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llContentLayout = Utils.findRequiredViewAsType(source, R.id.home_popup_screen_layout, "field 'llContentLayout'", LinearLayout.class);
    // Click-only view: the description names just the method, and homeMessageIbtnView is the
    // binding's sole reference to it.
    view = Utils.findRequiredView(source, R.id.home_message_ibtn, "method 'onViewClicked'");
    homeMessageIbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four sort layouts are likewise click-only and reachable after binding only through their
    // kept fields.
    view = Utils.findRequiredView(source, R.id.home_screen_normal_jgpx_layout, "method 'onViewClicked'");
    homeScreenNormalJgpxLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_screen_top_jgpx_layout, "method 'onViewClicked'");
    homeScreenTopJgpxLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_screen_normal_zhpx_layout, "method 'onViewClicked'");
    homeScreenNormalZhpxLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_screen_top_zhpx_layout, "method 'onViewClicked'");
    homeScreenTopZhpxLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears in three steps: target fields first, then listeners and kept views, then the base
   * bindings.
   */
  @Override
  public void unbind() {
    // Read into a local before the field is nulled, so the clearing below still reaches the
    // fragment.
    HomeFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's view fields lets the views be released while the fragment object
    // lives on.
    target.mSearchIbtn = null;
    target.mSearchTv = null;
    target.mCityTv = null;
    target.mTitleLayout = null;
    target.mCityLayout = null;
    target.banner = null;
    target.mScrollView = null;
    target.mBannerLayout = null;
    target.mNewsRecycler = null;
    target.mNewsLayout = null;
    target.mHotelRecycler = null;
    target.mBottomView = null;
    target.mScreenLayout = null;
    target.mHomeScreenNormalLwzjTv = null;
    target.mHomeScreenNormalZhpxTv = null;
    target.mHomeScreenNormalJgpxTv = null;
    target.mHomeScreenNormalZhpxIv = null;
    target.mHomeScreenTopLwzjTv = null;
    target.mHomeScreenTopJgpxTv = null;
    target.mHomeScreenTopZhpxTv = null;
    target.mHomeScreenTopZhpxIv = null;
    target.mHomeScreenZhpxTv = null;
    target.mHomeScreenPfzgTv = null;
    target.mHomeScreenRzzdTv = null;
    target.viewMaskBg = null;
    target.llContentLayout = null;

    // Removing each listener drops its captured fragment reference from the view; nulling the kept
    // field then releases the view from this binding.
    homeSearchIbtnView.setOnClickListener(null);
    homeSearchIbtnView = null;
    homeSearchTvView.setOnClickListener(null);
    homeSearchTvView = null;
    homeCityTvView.setOnClickListener(null);
    homeCityTvView = null;
    homeScreenNormalLwzjTvView.setOnClickListener(null);
    homeScreenNormalLwzjTvView = null;
    homeScreenTopLwzjTvView.setOnClickListener(null);
    homeScreenTopLwzjTvView = null;
    homePopupScreenZhpxTvView.setOnClickListener(null);
    homePopupScreenZhpxTvView = null;
    homePopupScreenPfzgTvView.setOnClickListener(null);
    homePopupScreenPfzgTvView = null;
    homePopupScreenRzzdTvView.setOnClickListener(null);
    homePopupScreenRzzdTvView = null;
    homePopupScreenViewMaskBgView.setOnClickListener(null);
    homePopupScreenViewMaskBgView = null;
    homeMessageIbtnView.setOnClickListener(null);
    homeMessageIbtnView = null;
    homeScreenNormalJgpxLayoutView.setOnClickListener(null);
    homeScreenNormalJgpxLayoutView = null;
    homeScreenTopJgpxLayoutView.setOnClickListener(null);
    homeScreenTopJgpxLayoutView = null;
    homeScreenNormalZhpxLayoutView.setOnClickListener(null);
    homeScreenNormalZhpxLayoutView = null;
    homeScreenTopZhpxLayoutView.setOnClickListener(null);
    homeScreenTopZhpxLayoutView = null;

    // Base bindings are cleared last, after this class's own.
    super.unbind();
  }
}
