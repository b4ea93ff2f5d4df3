/*
 * Builds a new OkHttp client and Retrofit instance for each request from a BaseApi's base URL and
 * connection timeout. It runs the API's Observable on an IO thread, delivers results on the main
 * thread, and binds the subscription to the activity's lifecycle. The string body is parsed as
 * JSON: a "code" of "200" passes the raw text to the OnHttpListener's onNexts, while any other
 * code, an empty body or a parse failure shows a toast and reports through onErrors. Separately, a
 * ProgressDialog with a spinning ProgressDrawable is created lazily, then shown and dismissed only
 * while isShow is true.
 */
package com.torvelio.yizhu.retrofit_rx.http;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torvelio.yizhu.R;
import com.torvelio.yizhu.retrofit_rx.Api.BaseApi;
import com.torvelio.yizhu.retrofit_rx.RxRetrofitApp;
import com.torvelio.yizhu.retrofit_rx.exception.ApiException;
import com.torvelio.yizhu.retrofit_rx.exception.FactoryException;
import com.torvelio.yizhu.retrofit_rx.exception.RetryWhenNetworkException;
import com.torvelio.yizhu.retrofit_rx.http.logger.Level;
import com.torvelio.yizhu.retrofit_rx.http.logger.LoggingInterceptor;
import com.torvelio.yizhu.retrofit_rx.listener.OnHttpListener;
import com.torvelio.yizhu.retrofit_rx.subscribers.ProgressSubscriber;
import com.torvelio.yizhu.retrofit_rx.utils.AppUtil;
import com.torvelio.yizhu.retrofit_rx.widget.ProgressDrawable;
import com.torvelio.yizhu.utils.DisplayUtil;
import com.torvelio.yizhu.utils.StringUtil;
import com.torvelio.yizhu.utils.ToastUtil;
import com.orhanobut.logger.Logger;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class HttpManager {
    /**
     * Held softly so this manager does not keep the activity strongly reachable; both the
     * lifecycle binding and the dialog's context come from it.
     */
    private SoftReference<RxAppCompatActivity> appCompatActivity;
    private OnHttpListener onNextListener;
    private ProgressDialog mDialog;
    /**
     * Defaults to true; when false, both showLoadingDialog and dismissLoadingDialog do nothing.
     * The request callbacks use the listener's own showDialog and hideDialog instead.
     */
    private boolean isShow = true;
    private ImageView mProgressView;
    private ProgressDrawable mProgressDrawable;
    public static final String TAG = "**********okHttp拦截器***********";

    public HttpManager(OnHttpListener onNextListener, RxAppCompatActivity appCompatActivity) {
        this.onNextListener = onNextListener;
        this.appCompatActivity = new SoftReference<>(appCompatActivity);
    }

    /**
     * Passing false for isShow turns off this class's loading-dialog methods.
     */
    public HttpManager(OnHttpListener onNextListener, RxAppCompatActivity appCompatActivity, boolean isShow) {
        this.onNextListener = onNextListener;
        this.appCompatActivity = new SoftReference<>(appCompatActivity);
        this.isShow = isShow;
    }

    Interceptor appInterceptor = new Interceptor() {
        // Forwards each request unchanged and returns the response exactly as received.
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            Response response = chain.proceed(request);

            return response;
        }
    };

    //添加网络层拦截器
    Interceptor networkInterceptor = new Interceptor() {
        // Registered as a network interceptor in doHttpDeal; it proceeds with the request
        // unmodified.
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            Response response = chain.proceed(request);
            return response;
        }
    };

    /*对访问数据过程中抛出的异常统一预处理*/
    Func1 funcException = new Func1<Throwable, Observable>() {
        // Used by onErrorResumeNext once retries give up: the throwable is logged, then replaced
        // by an error Observable carrying the exception converted by
        // FactoryException.analysisExcetpion.
        @Override
        public Observable call(Throwable throwable) {
            Log.e("----RX----", "call: " + throwable.getMessage());
            return Observable.error(FactoryException.analysisExcetpion(throwable));
        }
    };


    /**
     * Works asynchronously and returns nothing; every outcome reaches onNextListener. When no
     * network is available, only a toast is shown and no listener method is called.
     */
    public void doHttpDeal(BaseApi basePar) {
        //手动创建一个OkHttpClient并设置超时时间
        //判断有无网络
        if (AppUtil.isNetworkAvailable(RxRetrofitApp.getApplication())) {
            // A fresh client is built on every call, so interceptors and timeouts are not shared
            // between requests.
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.addNetworkInterceptor(networkInterceptor);
            LoggingInterceptor.Builder loggingBuilder = new LoggingInterceptor.Builder();
            loggingBuilder.loggable(true)
                    .setLevel(Level.BASIC)
                    .log(Log.INFO)
                    .tag("LoggingI")
                    .request("Request")
                    .response("Response")
                    .addHeader("version", "1.0");
            LoggingInterceptor loggingInterceptor = loggingBuilder.build();
            // Added as an application interceptor, so it sees each call once; the network
            // interceptor sees each request actually sent over the network.
            builder.addInterceptor(loggingInterceptor);
            // Only the connect timeout comes from BaseApi, in seconds; read and write timeouts
            // keep OkHttp's defaults.
            builder.connectTimeout(basePar.getConnectionTime(), TimeUnit.SECONDS);//设置连接超时

            //自定义OkHttpClient
            OkHttpClient okHttpClient = builder.build();

            // The scalars converter delivers the body as a raw String, which is why handleResult
            // works on Strings and onNexts parses the JSON itself.
            Retrofit retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .addConverterFactory(ScalarsConverterFactory.create()) //解析方法
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//支持RxJava
                    .baseUrl(basePar.getBaseUrl()) //主机地址
                    .build();

            // Order matters: retryWhen resubscribes everything above it, including the HTTP call.
            // onErrorResumeNext then converts only the error that survives the retries.
            basePar.getObservable(retrofit)
                    .compose(handleResult())
                    .retryWhen(new RetryWhenNetworkException())//出现错误时，重新订阅，设置重订规则
                    .onErrorResumeNext(funcException)
                    .compose(appCompatActivity.get().bindToLifecycle())//感知Activity生命周期
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber() {

                        // onStart runs on the thread that calls doHttpDeal, before the work moves
                        // to the IO scheduler.
                        @Override
                        public void onStart() {
                            super.onStart();
                            onNextListener.showDialog();
                        }

                        @Override
                        public void onNexts(Object t) {
                            // Runs before parsing, so the dialog is hidden whatever the outcome.
                            onNextListener.hideDialog();
                            // 数据解析
                            try {
                                if (StringUtil.isNotEmpty(t.toString())) {
                                    // Text that is not a JSON object, such as an array or plain
                                    // text, throws JSONException and takes the catch path.
                                    JSONObject resulteObj = new JSONObject(t.toString());
                                    // optString returns "" for a missing key, so a body without
                                    // "code" fails the "200" check. For example,
                                    // {"code":"204","message":"x"} toasts "x" and calls onErrors.
                                    String code = resulteObj.optString("code");
                                    if (code.equals("200")) {
                                        Log.e("****请求成功****", "onNext: ");
                                        // The raw string is passed on, not the parsed object, so
                                        // the listener parses it again.
                                        onNextListener.onNexts(t.toString()); //成功
                                    } else { // 204, or any other code or none: the request failed
                                        Log.e("****请求失败****", "onNext: ");
                                        String message = resulteObj.optString("message");
                                        ToastUtil.TextToast(message);
                                        onNextListener.onErrors(FactoryException.analysisExcetpion(new Exception(), message));
                                    }
                                } else {
                                    // Routes an empty body into the same toast-and-onErrors path
                                    // as a parse failure.
                                    throw new JSONException("empty body");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Logger.e("解析数据出错：" + e.getMessage());
                                ToastUtil.TextToast("数据解析出误");
                                onNextListener.onErrors(FactoryException.analysisExcetpion(new Exception(), "数据解析出误"));
                            }
                        }

                        @Override
                        public void onErrors(ApiException e) {
                            // Hides the dialog before forwarding, matching the success path.
                            onNextListener.hideDialog();
                            onNextListener.onErrors(e);
                        }
                    });

        } else {
            ToastUtil.TextToast("网络错误，请检查网络状态");
        }
    }

    /**
     * 对请求结果做变换
     */
    public Observable.Transformer<String, String> handleResult() {   //compose 变换
        // flatMaps each String through sub, which re-emits it unchanged, so results pass through
        // as they are.
        return new Observable.Transformer<String, String>() {
            @Override
            public Observable<String> call(Observable<String> tObservable) {
                return tObservable.flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String result) {
                        return sub(result);
                    }
                });
            }
        };
    }

    // 处理结果 变换
    private Observable<String> sub(final String result) {
        // Emits the result once and completes. Any exception thrown by a downstream onNext is
        // caught and sent to onError.
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * 显示Dialog
     */
    public void showLoadingDialog() {
        // The dialog is created once; later calls show the same dialog again.
        if (isShow) {
            // Passing false means a touch outside does not cancel and no cancel listener is set;
            // the back key can still cancel because setCancelable is true.
            if (mDialog == null) initDialogShow(false);
            else mDialog.show();
        }
    }


    /**
     * With cancel true, cancelling by any means calls dismissLoadingDialog. Any exception is
     * logged and swallowed, so a failure here never reaches the caller.
     */
    private void initDialogShow(boolean cancel) {
        try {
            Context context = appCompatActivity.get();
            mDialog = new ProgressDialog(context, R.style.Custom_Progress);
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(cancel);
            if (cancel)
                mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dismissLoadingDialog();
                    }
                });
            // show must come first: setContentView afterwards replaces the ProgressDialog's
            // default content, and findViewById needs that layout in place.
            mDialog.show();
            mDialog.setContentView(R.layout.layout_progress_dialog);
            mProgressView = mDialog.findViewById(R.id.proImg);
            RelativeLayout.LayoutParams lpArrow = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(20), DisplayUtil.dip2px(20));
            lpArrow.addRule(RelativeLayout.CENTER_VERTICAL);
            lpArrow.addRule(RelativeLayout.LEFT_OF, android.R.id.widget_frame);

            RelativeLayout.LayoutParams lpProgress = new RelativeLayout.LayoutParams((ViewGroup.LayoutParams) lpArrow);
            lpProgress.addRule(RelativeLayout.CENTER_VERTICAL);
            lpProgress.addRule(RelativeLayout.LEFT_OF, android.R.id.widget_frame);

            // Animates the view's rotation back to 0 over 300 ms; the continuous spinning comes
            // from the drawable started below.
            mProgressView.animate().rotation(0).setDuration(300).setInterpolator(new LinearInterpolator());
            mProgressDrawable = new ProgressDrawable();
            // An ARGB value: fully opaque mid gray.
            mProgressDrawable.setColor(0xff666666);
            mProgressView.setImageDrawable(mProgressDrawable);
            mProgressDrawable.start();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("--ProgressSubscriber--", "异常initDialogShow: " + e.getMessage());
        }
    }

    /**
     * 隐藏Dialog
     */
    public void dismissLoadingDialog() {
        // Acts only when the dialog exists and is showing, so repeated calls do nothing. The
        // dialog object is kept so showLoadingDialog can show it again.
        if (isShow) if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
    }
}
