/*
 * Builds the personal-centre tab: a header filled from a profile request, and a fixed seven-row
 * menu that opens other screens or starts an invite-share flow. doGet posts the stored uid. On a
 * response whose code is "200" it fills the name, avatar, membership hint and service phone, and
 * also saves the nickname and avatar through UserUtils. The profile request runs when initData
 * runs while the tab is visible, each time the tab becomes visible, and on every resume while
 * visible, so it repeats often. isFirstLoading limits the loading dialog to requests made before
 * the first success. The invite row fetches share data and shows a bottom dialog; the isImg choice
 * made there decides whether a platform share sends the QR image or a link, and every share
 * callback closes that dialog.
 */
package com.torvelio.yizhu.fragment.main;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torvelio.yizhu.R;
import com.torvelio.yizhu.activity.mine.BrowseRecordsActivity;
import com.torvelio.yizhu.activity.mine.CouponActivity;
import com.torvelio.yizhu.activity.mine.LodgeActivity;
import com.torvelio.yizhu.activity.mine.MyCollectionActivity;
import com.torvelio.yizhu.activity.mine.MyWalletActivity;
import com.torvelio.yizhu.activity.mine.PersonalDataActivity;
import com.torvelio.yizhu.activity.mine.SettingActivity;
import com.torvelio.yizhu.adapter.CommonAdapter;
import com.torvelio.yizhu.application.AppContext;
import com.torvelio.yizhu.base.BaseFragment;
import com.torvelio.yizhu.bean.MeItemBean;
import com.torvelio.yizhu.bean.mine.InvitingFriendsShareInfoBean;
import com.torvelio.yizhu.entity.api.MinePersonInfo_Api;
import com.torvelio.yizhu.entity.api.ShareInfo_Api;
import com.torvelio.yizhu.grobal.NoDoubleClickListener;
import com.torvelio.yizhu.holder.ViewHolder;
import com.torvelio.yizhu.retrofit_rx.exception.ApiException;
import com.torvelio.yizhu.retrofit_rx.http.HttpManager;
import com.torvelio.yizhu.retrofit_rx.listener.OnHttpListener;
import com.torvelio.yizhu.utils.BigPhotoUtil;
import com.torvelio.yizhu.utils.GlideUtil.GlideUtils;
import com.torvelio.yizhu.utils.PacketUtil;
import com.torvelio.yizhu.utils.StringUtil;
import com.torvelio.yizhu.utils.ToastUtil;
import com.torvelio.yizhu.utils.UmenShareUtils;
import com.torvelio.yizhu.utils.UserUtils;
import com.torvelio.yizhu.widget.ListViewForScrollView;
import com.torvelio.yizhu.widget.RoundImageView;
import com.orhanobut.logger.Logger;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MineFragment extends BaseFragment implements UmenShareUtils.OnShareListener {


    @BindView(R.id.user_icon)
    RoundImageView userIcon;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_explain)
    TextView userExplain;
    @BindView(R.id.me_function)
    ListViewForScrollView meFunction;
    @BindView(R.id.customer_service_telephone_numbers)
    TextView customerServiceTelephoneNumbers;

    /**
     * Filled once in initList from title and icon, index by index, and used as the menu adapter's
     * data.
     */
    private List<MeItemBean> mMeItemBeans;

    // 我的  铺排数据
    private String[] title = {"我的钱包", "邀请好友", "住宿人", "优惠券", "我的收藏", "浏览记录", "设置"};

    /**
     * Icons matched to title by index. initList reads icon[i] for every title index, so both
     * arrays must keep the same length and order, and the click switch in initList relies on that
     * same order.
     */
    private Integer[] icon = new Integer[]{R.mipmap.remainingsum_my, R.mipmap.share_my,
            R.mipmap.user_my,
            R.mipmap.discountcoupon_my,
            R.mipmap.collect_my,
            R.mipmap.record_me,
            R.mipmap.setting_my
    };

    /**
     * 是否是第一次加载
     */
    private boolean isFirstLoading = true;

    /**
     * Created in initView with this fragment as its listener, so the onStart, onResult, onError
     * and onCancel methods below receive its share events.
     */
    private UmenShareUtils umenShareUtils;
    /**
     * true means a platform button shares the QR image URL; false means it shares a link. It is
     * reset to true whenever the dialog opens or is cancelled, so each dialog starts in image
     * mode.
     */
    private boolean isImg = true;
    /**
     * Holds the most recently shown share dialog; it stays null until the first dialog opens,
     * which is why the share callbacks check it before dismissing.
     */
    private Dialog mShaDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(View view) {
        // The menu is built before the share helper exists, but only the invite row needs the
        // helper, and that row is reached through a click after initView has finished.
        initList();
        umenShareUtils = new UmenShareUtils(getActivity());
        umenShareUtils.setOnShareListener(this);
    }

    private void initList() {

        mMeItemBeans = new ArrayList<>();
        // Pairs title[i] with icon[i]; with seven titles this produces seven rows, at positions 0
        // to 6.
        for (int i = 0; i < title.length; i++) {
            mMeItemBeans.add(new MeItemBean(title[i], icon[i]));
        }

        CommonAdapter<MeItemBean> mMeItemBeanCommonAdapter = new CommonAdapter<MeItemBean>(getActivity(), mMeItemBeans, R.layout.me_item_layout) {
            @Override
            public void convert(ViewHolder mHolder, MeItemBean item, int position) {
                mHolder.setText(R.id.me_item_layout_title, item.getName());
                mHolder.setImageResource(R.id.me_item_layout_icon, item.getIcon());
            }
        };

        meFunction.setAdapter(mMeItemBeanCommonAdapter);

        // Positions map one-to-one onto the title order. Position 1 is the only row that fires a
        // network request instead of opening a screen; any other position does nothing.
        meFunction.setOnItemClickListener((parent, view, position, id) -> {
            switch (position) {
                case 0://我的钱包
                    gotoAct(MyWalletActivity.class);
                    break;
                case 1://邀请好友
                    getShareInfo();
                    break;
                case 2://住宿人
                    gotoAct(LodgeActivity.class);
                    break;
                case 3://优惠券
                    gotoAct(CouponActivity.class);
                    break;
                case 4://我的收藏
                    gotoAct(MyCollectionActivity.class);
                    break;
                case 5://浏览记录
                    gotoAct(BrowseRecordsActivity.class);
                    break;
                case 6://设置
                    gotoAct(SettingActivity.class);
                    break;
                default:
                    break;
            }
        });

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Fetches only if the tab is already visible at this point; setUserVisibleHint and
        // onResume cover the later cases in which the tab becomes visible.
        if (getUserVisibleHint()) {
            doGet();
        }
    }

    @OnClick({R.id.user_info_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_info_layout:// 个人信息
                gotoAct(PersonalDataActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 我的信息
     */
    private void doGet() {

        // The host activity is cast to RxAppCompatActivity for HttpManager, so hosting this
        // fragment in any other activity type throws ClassCastException.
        HttpManager httpManager = new HttpManager(new OnHttpListener() {
            @Override
            public void showDialog() {
                // Once one load has succeeded, later refreshes run without the loading dialog. A
                // failed or non-200 load leaves the flag set, so the next attempt shows the dialog
                // again.
                if (isFirstLoading) {
                    showLoadingDialog();
                }
            }

            @Override
            public void hideDialog() {
                // Hides the dialog unconditionally, even when showDialog skipped it.
                hideLoadingDialog();
            }

            @Override
            public void onNexts(String resulte) {
                Logger.e("我的信息返回的数据：" + resulte);
                try {
                    if (StringUtil.isNotEmpty(resulte)) {
                        JSONObject resulteObj = new JSONObject(resulte);
                        // Any code other than "200", or an empty response, is ignored without a
                        // message, and the header keeps its previous values.
                        if (resulteObj.optString("code").equals("200")) {
                            isFirstLoading = false;

                            JSONObject data = resulteObj.optJSONObject("data");

                            String nickName = data.optString("nickname");
                            String avatar = data.optString("avatar");
                            String service_tel = data.optString("service_tel");
                            // optString returns "" for a missing key, so only the exact value "0"
                            // counts as a regular user; "" or any other value takes the member
                            // branch.
                            String vip = data.optString("vip");// 0-普通，其他-会员
                            String D_value = data.optString("D_value");
                            String discount = data.optString("discount");

                            if ("0".equals(vip)) { // 普通
                                // For example, D_value "5" and discount "8.5" give
                                // "差5小时成为一住会员，会员享受计时价8.5折".
                                userExplain.setText(String.format("差%s小时成为一住会员，会员享受计时价%s折", D_value, discount));
                            } else { // 会员
                                userExplain.setText(String.format("你已经是一住会员，会员享受计时价%s折", discount));
                            }

                            // An empty nickname blanks the label, and the same empty value is then
                            // saved globally.
                            userName.setText(StringUtil.isNotEmpty(nickName) ? nickName : "");

                            // 全局保存 以便其他类使用
                            UserUtils.setNickname(StringUtil.isNotEmpty(nickName) ? nickName : "");
                            // With no avatar, the icon view keeps whatever it already shows, but
                            // the saved avatar is still overwritten with "".
                            if (StringUtil.isNotEmpty(avatar)) {
                                GlideUtils.loadImg(getActivity(), avatar, userIcon, R.mipmap.headportrait_my);
                            }
                            // 全局保存 以便其他类使用
                            UserUtils.setAvatar(StringUtil.isNotEmpty(avatar) ? avatar : "");

                            // 客服电话
                            customerServiceTelephoneNumbers.setText(StringUtil.isNotEmpty(service_tel) ? String
                                    .format(getResources().getString(R.string.customer_service_telephone_numbers), service_tel) : "");
                        }
                    }

                } catch (JSONException e) {
                    // Malformed JSON is only printed, so the user sees no error for it.
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrors(ApiException e) {
                // Transport and API errors are logged and shown as a toast; the header is left
                // unchanged.
                Logger.e("我的信息onErrors：" + e.getDisplayMessage());
                ToastUtil.TextToast(e.getDisplayMessage());
            }
        }, (RxAppCompatActivity) getActivity());
        // The body carries a single entry, the stored uid, so the map is sized to 1.
        Map<String, String> map = new HashMap<>(1);
        map.put("uid", UserUtils.getUid());
        MinePersonInfo_Api mApi = new MinePersonInfo_Api();
        mApi.setPostData(map);
        httpManager.doHttpDeal(mApi);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Refreshes on every switch to this tab, not just the first one.
        if (isVisibleToUser) {
            doGet();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // 后台切换到前台
        if (getUserVisibleHint()) {
            // Returning from the background refreshes the header. This can overlap with a
            // visibility-triggered doGet, sending two requests.
            doGet();
        }
    }

    // 弹出-分享二维码
    private void showShareDialog(InvitingFriendsShareInfoBean bean) {
        // Each new dialog starts in image mode, whatever mode the previous dialog was left in.
        isImg = true;

        // Inflated without a parent; setContentView below supplies match-parent width and
        // wrap-content height.
        View view = getActivity().getLayoutInflater().inflate(R.layout.popup_share, null);
        mShaDialog = new Dialog(getActivity(), R.style.ShaDialog);
        mShaDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = mShaDialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.main_menu_animstyle);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.x = 0;
            wl.y = getActivity().getWindowManager().getDefaultDisplay().getHeight();
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // wl is edited in place and pushed back here so the animation, position and size take
            // effect on the window.
            mShaDialog.onWindowAttributesChanged(wl);
        }
        mShaDialog.setCanceledOnTouchOutside(true);

        TextView tv_cancel = view.findViewById(R.id.tv_cancel);

        LinearLayout home_ll_vx_friend = view.findViewById(R.id.home_ll_vx_friend);
        LinearLayout home_ll_vx_friendCircle = view.findViewById(R.id.home_ll_vx_friendCircle);
        LinearLayout home_ll_qq_friend = view.findViewById(R.id.home_ll_qq_friend);
        LinearLayout home_ll_qq_zone = view.findViewById(R.id.home_ll_qq_zone);


        LinearLayout share_img_ll = view.findViewById(R.id.share_img_ll);
        ImageView share_img_iv = view.findViewById(R.id.share_img_iv);
        CheckBox share_img_iv_cb = view.findViewById(R.id.share_img_iv_cb);

        LinearLayout share_link_ll = view.findViewById(R.id.share_link_ll);
        RoundImageView share_link_img = view.findViewById(R.id.share_link_img);
        TextView share_link_tv = view.findViewById(R.id.share_link_tv);
        CheckBox share_link_iv_cb = view.findViewById(R.id.share_link_iv_cb);

        // The QR code URL feeds the image option, and the avatar and describe text feed the link
        // preview.
        GlideUtils.loadImg(getActivity(), bean.getEwm_url(), share_img_iv, R.mipmap.icon_default_logo_s);
        GlideUtils.loadImg(getActivity(), bean.getAvatar(), share_link_img, R.mipmap.headportrait_my);

        share_link_tv.setText(bean.getDescribe());

        // Switches to image mode: isImg, the checkboxes and the two backgrounds all change
        // together so the highlighted option matches what will be shared.
        share_img_ll.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                isImg = true;

                // The QR image can be tapped for a full-size preview only in image mode; link mode
                // turns this off below.
                share_img_iv.setClickable(true);

                share_link_ll.setBackgroundResource(R.color.gray5);
                share_img_ll.setBackgroundResource(R.color.gray2);
                share_img_iv_cb.setChecked(true);
                share_link_iv_cb.setChecked(false);

            }
        });

        share_link_ll.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Switches to link mode; the platform buttons then send url, title, ewm_url and
                // describe instead of the image.
                isImg = false;
                share_img_iv.setClickable(false);

                share_link_ll.setBackgroundResource(R.color.gray2);
                share_img_ll.setBackgroundResource(R.color.gray5);
                share_img_iv_cb.setChecked(false);
                share_link_iv_cb.setChecked(true);
            }
        });

        // 图片点击 看超大图
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) share_img_iv.getLayoutParams();
        // The QR image takes 35% of the screen width; for example, 1080 px gives (int) 378.0 = 378
        // px.
        layoutParams.width = (int) (AppContext.screenWidth * 0.35);
        share_img_iv.setLayoutParams(layoutParams);
        share_img_iv.setImageResource(R.mipmap.icon_default_logo_s);
        share_img_iv.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // A one-item list holding the QR URL, passed to the big-photo viewer.
                ArrayList<String> imageList = new ArrayList<>();
                imageList.add(bean.getEwm_url());
                BigPhotoUtil.showBigPhoto(getActivity(), imageList);
            }
        });

        home_ll_qq_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each of the four platform buttons only names its platform; initShareInfo reads
                // isImg at click time, so the mode selected last is the one used.
                initShareInfo(bean, SHARE_MEDIA.QQ);


            }
        });

        home_ll_qq_zone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                initShareInfo(bean, SHARE_MEDIA.QZONE);

            }
        });

        home_ll_vx_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initShareInfo(bean, SHARE_MEDIA.WEIXIN);
            }
        });

        home_ll_vx_friendCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initShareInfo(bean, SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing resets the mode as well, although the next showShareDialog resets it
                // again.
                mShaDialog.dismiss();
                isImg = true;
            }
        });

        mShaDialog.show();

    }

    /**
     * Chooses the share form from isImg. Image mode passes only ewm_url; link mode passes url,
     * title, ewm_url and describe, in that order, to shareWithUrl.
     */
    private void initShareInfo(InvitingFriendsShareInfoBean bean, SHARE_MEDIA share_media) {
        // 分享图片
        if (isImg) {
            umenShareUtils.share(share_media, bean.getEwm_url());
        } else {
            // 分享链接
            umenShareUtils.shareWithUrl(share_media, bean.getUrl(), bean.getTitle(), bean.getEwm_url(), bean.getDescribe());
        }

    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
        // The loading dialog shown here is hidden by whichever of the result, error or cancel
        // callbacks arrives next.
        showLoadingDialog();
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        hideLoadingDialog();
        // Success, error and cancel all end the same way: loading hidden and share dialog closed.
        if (mShaDialog != null) {
            mShaDialog.dismiss();
        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        hideLoadingDialog();
        if (mShaDialog != null) {
            mShaDialog.dismiss();
        }

    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        hideLoadingDialog();
        if (mShaDialog != null) {
            mShaDialog.dismiss();
        }
    }

    // 获取分享内容
    private void getShareInfo() {

        HttpManager httpManager = new HttpManager(new OnHttpListener() {
            @Override
            public void showDialog() {
                // Unlike doGet, this request always shows the loading dialog.
                showLoadingDialog();
            }

            @Override
            public void hideDialog() {
                hideLoadingDialog();
            }

            @Override
            public void onNexts(String resulte) {
                Log.e("----", "获取分享所需的内容返回的数据：" + resulte);
                try {
                    if (StringUtil.isNotEmpty(resulte)) {
                        JSONObject resulteObj = new JSONObject(resulte);
                        // Only code "200" with a data object that StringUtil.isJSONObjectNotEmpty
                        // accepts opens the dialog; every other case ends without a message.
                        if (resulteObj.optString("code").equals("200")) {
                            JSONObject data = resulteObj.optJSONObject("data");
                            if (StringUtil.isJSONObjectNotEmpty(data)) {
                                InvitingFriendsShareInfoBean bean = new Gson()
                                        .fromJson(data.toString(), InvitingFriendsShareInfoBean.class);
                                // A null bean from Gson is the only failure reported to the user
                                // here, as "分享数据为空".
                                if (bean != null) {
                                    showShareDialog(bean);
                                } else {
                                    ToastUtil.TextToast("分享数据为空");
                                }

                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrors(ApiException e) {
                Logger.e("获取分享所需的内容onErrors：" + e.getDisplayMessage());
                ToastUtil.TextToast(e.getDisplayMessage());
            }
        }, (RxAppCompatActivity) getActivity());
        ShareInfo_Api mApi = new ShareInfo_Api();
        // The body comes entirely from PacketUtil; unlike doGet, no uid is added here.
        mApi.setPostData(PacketUtil.getRequestPacket());
        httpManager.doHttpDeal(mApi);
    }

}
