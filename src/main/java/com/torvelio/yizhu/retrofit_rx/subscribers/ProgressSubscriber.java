/*
 * An abstract RxJava Subscriber that passes each result and error to the subclass hooks onNexts
 * and onErrors and then dismisses its progress dialog. The Context and both listener kinds are
 * held through SoftReference, so each get() may return null once memory is reclaimed. The
 * constructors copy the show-progress and return-JSON flags from the BaseApi, and the dialog is
 * built at most once, on demand, through initProgressDialog. getCache reads a stored response by
 * URL from CookieDbUtil and hands it to the JSON listener while it is younger than the api's
 * no-network limit. Cache failures are raised as HttpTimeException and reach errorDo through the
 * inner subscriber's onError.
 */
package com.torvelio.yizhu.retrofit_rx.subscribers;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.util.Log;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torvelio.yizhu.R;
import com.torvelio.yizhu.retrofit_rx.Api.BaseApi;
import com.torvelio.yizhu.retrofit_rx.exception.ApiException;
import com.torvelio.yizhu.retrofit_rx.exception.HttpTimeException;
import com.torvelio.yizhu.retrofit_rx.http.cookie.CookieResulte;
import com.torvelio.yizhu.retrofit_rx.listener.HttpOnNextJsonListener;
import com.torvelio.yizhu.retrofit_rx.listener.OnHttpListener;
import com.torvelio.yizhu.retrofit_rx.utils.CookieDbUtil;
import com.torvelio.yizhu.retrofit_rx.widget.ProgressDrawable;

import java.lang.ref.SoftReference;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

/**
 * <p>
 * 使用retrofit的onNext利用观察者模式处理进度显示
 * </p>
 *
 */

public abstract class ProgressSubscriber extends Subscriber {

    /**
     * Stays null until initDialogShow or initViews assigns it, which is why dismissProgressDialog
     * checks for null.
     */
    private ProgressDialog mDialog;
    /**
     * Soft reference, so get() can return null after the garbage collector clears it;
     * initProgressDialog and errorDo test for that.
     */
    private SoftReference<Context> mActivity;
    /**
     * Assigned only by the four-argument constructor; the three-argument constructor leaves it
     * null.
     */
    private SoftReference<HttpOnNextJsonListener> mSubscriberOnNextJsonListener;
    /**
     * Assigned only by the three-argument constructor; the four-argument constructor leaves it
     * null.
     */
    private SoftReference<OnHttpListener> mSubscriberOnNextListener;
    private ProgressDrawable mProgressDrawable;
    private ImageView mProgressView;
    /**
     * Defaults to true and is overwritten from api.isShowProgress() by both constructors.
     */
    private  boolean showPorgress = true;
    private BaseApi api;
    /**
     * Chooses which listener getCache and errorDo address: the JSON listener when true, the plain
     * one otherwise.
     */
    private boolean returnJson = false;

    /**
     * Leaves api, the context and both listener references null, with showPorgress true and
     * returnJson false.
     */
    public ProgressSubscriber() {
    }

    public ProgressSubscriber(BaseApi api, SoftReference<OnHttpListener> listenerSoftReference, SoftReference<Context> mActivity) {
        this.api = api;
        this.mSubscriberOnNextListener = listenerSoftReference;
        this.mActivity = mActivity;
        setShowPorgress(api.isShowProgress());
        showPorgress = api.isShowProgress();
        returnJson = api.isReturnJson();
    }


    /**
     * The trailing String gives this constructor a distinct signature, because both SoftReference
     * parameter types erase to the same type.
     */
    public ProgressSubscriber(BaseApi api, SoftReference<HttpOnNextJsonListener> listenerSoftReference, SoftReference<Context> mActivity, String code) {
        this.api = api;
        this.mSubscriberOnNextJsonListener = listenerSoftReference;
        this.mActivity = mActivity;
        setShowPorgress(api.isShowProgress());
        showPorgress = api.isShowProgress();
        returnJson = api.isReturnJson();
    }

    private void initProgressDialog(boolean cancel) {
        Context context = mActivity.get();
        // The null check on mDialog means repeated calls reuse the first dialog instead of
        // stacking new ones, and a cleared context skips creation entirely.
        if (mDialog == null && context != null) {
            initDialogShow(cancel);
        }
    }

    /**
     * 显示对话框
     */
    private void showProgressDialog() {
        if (isShowPorgress()) {
            // api.isCancel() decides whether a touch outside the dialog cancels it and whether
            // cancelling triggers onCancelProgress.
            initProgressDialog(api.isCancel());
        }
    }

    @Override
    public void onStart() {
    }

    /**
     * 完成，隐藏ProgressDialog
     */
    @Override
    public void onCompleted() {
        dismissProgressDialog();
    }
    @Override
    public void onError(Throwable e) {
        // Every Throwable is wrapped in a new ApiException before the subclass sees it, and the
        // dialog is dismissed only after the hook returns.
        onErrors(new ApiException(e));
        dismissProgressDialog();
    }

    /**
     * 将onNext方法中的返回结果交给Activity或Fragment自己处理
     *
     * @param t 返回结果
     */
    @Override
    public void onNext(Object t) {
        // The subclass handles the result first; dismissal follows, so the dialog is hidden after
        // the first item of the stream.
        onNexts(t);
        dismissProgressDialog();
    }

    /**
     * Reached from the dialog's cancel listener; it dismisses the dialog.
     */
    public void onCancelProgress() {
        dismissProgressDialog();
    }

    public abstract void onNexts(Object t);

    public abstract void onErrors(ApiException e);

    public boolean isShowPorgress() {
        return showPorgress;
    }

    public void setShowPorgress(boolean showPorgress) {
        this.showPorgress = showPorgress;
    }

    private void initDialogShow(boolean cancel) {
        try {
            Context context = mActivity.get();
            // The back key can cancel the dialog in every case, since setCancelable(true) does not
            // depend on cancel.
            mDialog = new ProgressDialog(context, R.style.Custom_Progress);
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(cancel);
            if (cancel) {
                mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        onCancelProgress();
                    }
                });
            }
            // show() runs before setContentView so that the custom layout replaces the content
            // ProgressDialog installs when it is first created.
            mDialog.show();
            mDialog.setContentView(R.layout.layout_progress_dialog);
            // proImg is looked up in the layout set on the line before, so that layout must
            // contain it.
            mProgressView = mDialog.findViewById(R.id.proImg);
            RelativeLayout.LayoutParams lpArrow = new RelativeLayout.LayoutParams(dip2px(20f), dip2px(20f));
            lpArrow.addRule(RelativeLayout.CENTER_VERTICAL);
            lpArrow.addRule(RelativeLayout.LEFT_OF, android.R.id.widget_frame);
            RelativeLayout.LayoutParams lpProgress = new RelativeLayout.LayoutParams((ViewGroup.LayoutParams) lpArrow);
            lpProgress.addRule(RelativeLayout.CENTER_VERTICAL);
            lpProgress.addRule(RelativeLayout.LEFT_OF, android.R.id.widget_frame);

            mProgressView.animate().rotation(0f).setDuration(300).setInterpolator(new LinearInterpolator());

            // The drawable gets a fully opaque ARGB colour and is started so the indicator
            // animates inside proImg.
            mProgressDrawable = new ProgressDrawable();
            mProgressDrawable.setColor(0xff666666);
            mProgressView.setImageDrawable(mProgressDrawable);
            mProgressDrawable.start();

        }catch (Exception e){
            e.printStackTrace();
            Log.e("--ProgressSubscriber--", "异常initDialogShow: "+e.getMessage() );
        }

    }

    /**
     * Builds the dialog without showing it or setting a layout; unlike initDialogShow, cancel
     * controls setCancelable here, and outside touches always cancel.
     */
    private void initViews(boolean cancel) {
        Context context = mActivity.get();
        mDialog = new ProgressDialog(context, R.style.Custom_Progress);
        mDialog.setCancelable(cancel);
        mDialog.setCanceledOnTouchOutside(true);
        if (cancel) {
            mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    onCancelProgress();
                }
            });
        }

    }
    /**
     * 隐藏dialog
     */
    public void dismissProgressDialog() {
        // Both checks make repeated calls from onNext, onCompleted, onError and cancel do nothing
        // after the first dismissal.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
    /**
     * Converts dp to pixels using the system display density, rounding to nearest: at density 1.5,
     * 20 dp gives 20 × 1.5 + 0.5 = 30.5, truncated to 30.
     */
    public static int dip2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    /**
     * 显示提示对话框
     * @param title
     * @param message
     * @param leftBtnText 左侧确认按钮
     * @param leftClick 左侧按钮点击事件处理
     * @param rightBtnText  右侧取消按钮
     * @param rightCLick    右侧按钮点击事件处理
     */
    public void showNotifityDialog(String title,String message,String leftBtnText,
                                   DialogInterface.OnClickListener leftClick,
                                   String rightBtnText,
                                   DialogInterface.OnClickListener rightCLick){
        // The positive button carries the left text and the negative button the right text; the
        // builder uses the context held in mActivity.
        AlertDialog.Builder dialog=new AlertDialog.Builder(mActivity.get());
        dialog.setTitle(title)
                .setMessage(message)
                .setPositiveButton(leftBtnText,leftClick)
                .setNegativeButton(rightBtnText,rightCLick)
                .create()
                .show();
    }
    /**
     * 获取对应的缓存数据
     */
    private void getCache() {
        // Observable.just emits the URL synchronously on subscribe; an exception thrown inside
        // onNext is routed by RxJava to this subscriber's onError and so to errorDo.
        Observable.just(api.getUrl()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                errorDo(e);
            }

            @Override
            public void onNext(String s) {
                // The cache is keyed by the request URL; a missing entry becomes a
                // NO_CHACHE_ERROR.
                CookieResulte cookieResulte = CookieDbUtil.getInstance().queryCookieBy(s);
                if (cookieResulte == null) {
                    // 无缓存
                    throw new HttpTimeException(HttpTimeException.NO_CHACHE_ERROR);
                }
                // Age in whole seconds, truncated: an entry stored 90,500 ms ago gives 90, which
                // with a limit of 60 counts as expired because the test is strictly less than.
                long time = (System.currentTimeMillis() - cookieResulte.getTime()) / 1000;
                if (time < api.getCookieNoNetWorkTime()) {
                    if (returnJson){
                        if (mSubscriberOnNextJsonListener.get()!=null){
                            try {
                                // The cached string is parsed into a JSONObject and delivered with
                                // api.getMothed(); a parse failure is only logged and produces no
                                // error callback.
                                mSubscriberOnNextJsonListener.get().onNext(new JSONObject(cookieResulte.getResulte()),api.getMothed());
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Log.e("******返回Json格式异常******", "getCache: "+e );
                                Log.e("ProgressSubscriber", "_onNext_onNext: "+cookieResulte.getResulte() );
                            }
                        }
                    }else {
                        if (mSubscriberOnNextListener.get()!=null){
                        }
                    }

                } else {
                    // 缓存已过期
                    CookieDbUtil.getInstance().deleteCookie(cookieResulte);
                    throw new HttpTimeException(HttpTimeException.CHACHE_TIMEOUT_ERROR);
                }
            }
        });
    }
    /**
     * 出现错误时的处理
     *
     * @param e
     */
    private void errorDo(Throwable e) {
        // Gives up silently when the context has been cleared, and when returnJson is set but the
        // JSON listener has been cleared.
        Context context = mActivity.get();
        if (context == null) {
            return;
        }
        if (returnJson){
            HttpOnNextJsonListener jsonListener = mSubscriberOnNextJsonListener.get();
            if (jsonListener == null) {
                return;
            }
            // An ApiException passes through unchanged; an HttpTimeException is wrapped with code
            // 0x05 and anything else with code 0x04, each keeping the original message.
            if (e instanceof ApiException) {
                jsonListener.onError((ApiException) e);
            } else if (e instanceof HttpTimeException) {
                HttpTimeException exception = (HttpTimeException) e;
                jsonListener.onError(new ApiException(exception, 0x05, exception.getMessage()));
            }  else {
                jsonListener.onError(new ApiException(e, 0x04, e.getMessage()));
            }
        }

        // Logged only when errorDo did not return early, which covers the non-JSON case as well.
        Log.e("********请求错误********", "errorDo: "+e.getMessage() );

    }

}
