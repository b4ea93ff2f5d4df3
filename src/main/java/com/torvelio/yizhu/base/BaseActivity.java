/*
 * Gives every screen that extends it a shared setup and a set of helpers. onCreate inflates the
 * layout id returned by setContentView() and binds the views. It then attaches swipe-to-close,
 * runs the subclass hooks initView and initData, registers the activity with ActivityStackManager
 * and reads the saved uid, and only after that applies the status bar, rotation and full-screen
 * flags. Two separate dialogs are kept: progressDialog, shown through the main-thread handler, and
 * mDialog, a custom spinner built once and reused. onDestroy closes both, clears the handler queue
 * and removes the activity from the stack.
 */
package com.torvelio.yizhu.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.torvelio.yizhu.R;
import com.torvelio.yizhu.activity.mine.LoginActivity;
import com.torvelio.yizhu.application.AppContext;
import com.torvelio.yizhu.retrofit_rx.widget.ProgressDrawable;
import com.torvelio.yizhu.utils.ActivityStackManager;
import com.torvelio.yizhu.utils.DisplayUtil;
import com.torvelio.yizhu.utils.PreferencesUtil;
import com.torvelio.yizhu.utils.ScreenManager;
import com.torvelio.yizhu.utils.StringUtil;
import com.torvelio.yizhu.widget.slideback.SlideBackHelper;
import com.torvelio.yizhu.widget.slideback.SlideConfig;
import com.torvelio.yizhu.widget.slideback.widget.SlideBackLayout;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * 基础Activity：标题栏、页面跳转、加载框等公共方法
 **/
@SuppressWarnings("deprecation")
public abstract class BaseActivity extends RxAppCompatActivity {

    protected static boolean DBG = true;
    /**
     * Request code sent with each permission request from requestPermission, so the grant result
     * comes back to this activity with code 1.
     */
    private static final int REQUEST_PERMISSION_REQ_CODE = 1;
    private static final String TAG = "BaseActivity";

    /* 标题栏 */
    protected View mTitleView = null;
    /**
     * Filled from the uid preference near the end of onCreate, after initView and initData have
     * run, so those hooks still see the empty string.
     */
    protected String UserId = "";
    /*标题栏左边的返回按钮*/
    protected ImageButton mImgvForLeft = null;
    /*标题*/
    protected TextView mTvForTitle = null;
    /*标题栏右边的按钮*/
    protected ImageButton mImgvForRight = null;
    protected TextView common_right_tv = null;
    /**
     * Starts true; only the two accessors below read or change it, so a subclass decides when its
     * first load has happened.
     */
    private boolean isFirstLoad = true;
    /**
     * Built lazily by showProgressDialog and then reused, with only its message changing between
     * calls.
     */
    public ProgressDialog progressDialog;
    protected Context mContext;
    private ProgressDrawable mProgressDrawable;
    private ImageView mProgressView;
    /**
     * Separate from progressDialog: built once by initDialogShow with the custom layout, then
     * shown again and dismissed without being recreated.
     */
    private ProgressDialog mDialog;
    private SlideBackLayout mSlideBackLayout;
    public boolean isFirstLoad() {
        return isFirstLoad;
    }

    public void setFirstLoad(boolean firstLoad) {
        isFirstLoad = firstLoad;
       }
    /**
     * Created in onCreate with the looper of the thread running onCreate, the main thread, so
     * dialog work posted to it runs on the UI thread.
     */
    private Handler handler;
    private boolean isDebug;
    private ScreenManager screenManager;
    /**
     * These three flags are read only once, at the end of onCreate, so their setters take effect
     * only when called from initView or initData.
     */
    private boolean isStatusBar = false;
    private boolean isFullScreen = false;
    private boolean isScreenRoate = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A layout id of 0 means no content view is set here; the abstract method is called once
        // to test the id and again to inflate it.
        if (setContentView() != 0) {
            setContentView(setContentView());
        }
        // Must come after the content view is set, since it looks up the annotated views in the
        // inflated layout.
        ButterKnife.bind(this);
        // Swipe-to-close that reacts only to drags starting within 10% of the screen edge and
        // closes the page once it has slid half way; closeSlideBack can lock it later.
        mSlideBackLayout = SlideBackHelper.attach(this, AppContext.getActivityHelper(),
                new SlideConfig.Builder()
                        .rotateScreen(false)//是否旋转屏幕
                        .edgeOnly(true)//是否仅仅识别边沿滑动
                        .lock(false)//是否锁住
                        .edgePercent(0.1f)//边沿多少距离
                        .slideOutPercent(0.5f)//关闭距离
                        .create(),
                null);
               handler = new Handler();
        Log.i(TAG, "--->onCreate()");
        mContext = this;
        // Subclass hooks run here, after views are bound and before the activity is pushed onto
        // the stack.
        initView(savedInstanceState);
        initData();
        ActivityStackManager.getActivityStackManager().pushActivity(this);
        UserId = PreferencesUtil.get(this, "uid", "").toString();
        // Applied after the hooks so that flags changed through setStatusBar, setScreenRoate or
        // setFullScreen during them are used.
        screenManager = ScreenManager.getInstance();
        screenManager.setStatusBar(isStatusBar, this);
        screenManager.setScreenRoate(isScreenRoate, this);
        screenManager.setFullScreen(isFullScreen, this);
    }
    public void closeSlideBack() {
        // Locks the layout attached in onCreate, so it needs onCreate to have run first.
        mSlideBackLayout.lock(true);
    }

     /**
     * ***********************************************    界面控件相关操作   ***********************************
     */

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract int setContentView();

    protected abstract void initData();

    /* 设置标题栏 */
    protected void setTitle() {
        // Assumes the current layout includes the common title views; if common_title_left is
        // absent, setting its click listener throws NullPointerException.
        mTitleView = findViewById(R.id.common_title_layout);
        mImgvForLeft = findViewById(R.id.common_title_left);
        mImgvForRight = findViewById(R.id.common_title_right);
        mTvForTitle = findViewById(R.id.common_title_tv);
        common_right_tv = findViewById(R.id.common_right_tv);
        mImgvForLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button closes this page, returning to the one beneath it.
                finish();
            }
        });
    }

    /**
     * 设置title的文字
     *
     * @param strTitle
     */
    protected void setTitle(String strTitle) {
        // Rebinds all title views on every call before setting the text.
        setTitle();
        mTvForTitle.setText(strTitle);
    }

    /* 设置标题栏 */
    protected void setTitle(String strTitle, String stringRight) {
        setTitle();
        mTvForTitle.setText(strTitle);
        // The right text is made visible only in this overload; the others leave its visibility as
        // the layout sets it.
        common_right_tv.setVisibility(View.VISIBLE);
        common_right_tv.setText(stringRight);
    }

    public void gotoActivity(Class clazz) {
        Intent i = new Intent(this, clazz);
        startActivity(i);
    }

    public void gotoActivity(Bundle bundle, Class clazz) {
        Intent i = new Intent(this, clazz);
        i.putExtras(bundle);
        startActivity(i);
    }

    public void gotoActivityForResult(Bundle bundle, Class clazz,
                                      int requestCode) {
        Intent i = new Intent(this, clazz);
        i.putExtras(bundle);
        // The result comes back to onActivityResult of this activity with the same requestCode.
        startActivityForResult(i, requestCode);
    }

    public void gotoActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    public void gotoActivityForResult(Class clazz, int requestCode) {
        Intent i = new Intent(this, clazz);
        startActivityForResult(i, requestCode);
    }


    public void showProgressDialog() {
        // Uses the shared words_wait string as the default message.
        this.showProgressDialog(getString(R.string.words_wait));
    }

    public void showProgressDialog(final String msg) {
        // Posted instead of run directly, so callers on any thread reach the dialog only on the
        // main thread, in the order they posted.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Built on first use and kept, so repeated calls update the message of one dialog
                // rather than stacking new ones.
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(BaseActivity.this);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                }
                progressDialog.setMessage(msg);
                progressDialog.show();
            }
        });
    }

    public void cancelProgressDialog() {
        // A show still queued by showProgressDialog would otherwise run after this cancel.
        handler.removeCallbacksAndMessages(null);
        // Nothing to cancel if no show has run yet.
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    /**
     * A view of another type fails with ClassCastException where the caller assigns it.
     */
    protected final <V extends View> V getView(int id) {
        // The return type is inferred from the assignment, so callers need no cast.
        return findViewById(id);
    }

    /**
     * Searches only within parent's subtree, for views such as list rows or inflated dialog
     * content.
     */
    protected final <V extends View> V getView(View parent, int id) {
        return parent.findViewById(id);
    }

    public final void toast(final String msg) {
        // Shown directly when already on the main thread; otherwise handed to runOnUiThread so the
        // toast is created on the UI thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(BaseActivity.this, msg, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public boolean requestPermission(String permission) {
        // Returns true only when the permission is already held. When it is not held and no
        // rationale is due, the system dialog is requested with code 1 and false is returned; when
        // a rationale should be shown, nothing is requested and false is returned.
        boolean granted = false;

        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                // requestPermissions is the framework method added in API 23, hence the TargetApi
                // annotation on this method.
                requestPermissions(new String[]{permission}, REQUEST_PERMISSION_REQ_CODE);
            }
        } else {
            granted = true;
        }
        return granted;
    }

    /**
     * 跳转
     *
     * @param clazz
     */
    public void start_activity(Class clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }

    /**
     * ************************************************     跳转   ********************************************
     */

    /**
     * 跳转页面并关闭当前页面
     */
    public static void skipAnotherActivity(Activity activity, Class<? extends Activity> cls) {
        // Static so any Activity can use it; the current one is finished right after the start, so
        // going back from the new page does not return here.
        Intent intent = new Intent(activity, cls);
        activity.startActivity(intent);
        activity.finish();
    }

    /*退出：关闭栈中所有页面*/
    public void exitLogic() {
        // Pops every tracked activity, then finishes this one as well.
        ActivityStackManager.getActivityStackManager().popAllActivity();
        finish();
    }

    public void setStatusBar(boolean statusBar) {
        isStatusBar = statusBar;
    }

    public void setFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
    }

    public void setScreenRoate(boolean screenRoate) {
        isScreenRoate = screenRoate;
    }

    /**
     * *****************************************            生命周期            ******************************
     */

    @Override
    protected void onStart() {
        super.onStart();
        Log.i(TAG, "--->onStart()");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i(TAG, "--->onResume()");
           }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.i(TAG, "--->onRestart()");
           }

    @Override
    protected void onPause() {
        super.onPause();

        Log.i(TAG, "--->onPause()");
           }

    @Override
    protected void onStop() {
        super.onStop();
        Log.i(TAG, "--->onStop()");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both dialog kinds are closed so neither stays on a destroyed window;
        // cancelProgressDialog also drops a show still queued on the handler.
        cancelProgressDialog();
        hideLoadingDialog();
        Log.i(TAG, "--->onDestroy()");
        handler.removeCallbacksAndMessages(null);
        // Undoes the push done in onCreate.
        ActivityStackManager.getActivityStackManager().finishActivity(this);
    }

    /*是否登录*/
    public boolean isLogin() {
        // When not logged in, the login page is opened as a side effect and false is returned, so
        // the caller can stop its action.
        if (!checkLogin()) {
            gotoActivity(LoginActivity.class);
            return false;
        } else {
            return true;
        }
    }

    public boolean checkLogin() {
        // Both the isLogin flag and a non-empty uid are needed; the casts assume the preferences
        // hold a boolean and a string under these keys.
        boolean isLogin = (boolean) PreferencesUtil.get(this, "isLogin", false);
        String uid = (String) PreferencesUtil.get(this, "uid", "");
        if (isLogin && StringUtil.isNotEmpty(uid)) {
            return true;
        } else {
            return false;
        }
    }

    public void HideKeyboard(View v) {
        // The view supplies only the context and its application window token; the keyboard is
        // hidden only while the input method is active.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);

        }
    }
    public void showLoadingDialog() {
        // The first call builds and shows the dialog; later calls show the same instance again.
        if (mDialog == null) {
            // With false the dialog can still be cancelled by the back key, since it is
            // cancelable, but not by a touch outside it.
            initDialogShow(false);
        } else {
            mDialog.show();
        }
    }

    private void initDialogShow(boolean cancle) {
        try{
            mDialog = new ProgressDialog(this, R.style.Custom_Progress);
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(cancle);
            if (cancle) {
                mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        hideLoadingDialog();
                    }
                });
            }
            mDialog.show();
            mDialog.setContentView(R.layout.layout_progress_dialog);
            // proImg must exist in layout_progress_dialog; otherwise the calls below throw and the
            // catch only logs, leaving mDialog showing with no spinner.
            mProgressView = mDialog.findViewById(R.id.proImg);
            RelativeLayout.LayoutParams lpArrow = new RelativeLayout.LayoutParams(
                    DisplayUtil.dip2px(20), DisplayUtil.dip2px(20));
            lpArrow.addRule(RelativeLayout.CENTER_VERTICAL);
            lpArrow.addRule(RelativeLayout.LEFT_OF, android.R.id.widget_frame);

            //设置圆圈
            RelativeLayout.LayoutParams lpProgress = new RelativeLayout.LayoutParams(
                    (ViewGroup.LayoutParams) lpArrow);
            lpProgress.addRule(RelativeLayout.CENTER_VERTICAL);
            lpProgress.addRule(RelativeLayout.LEFT_OF, android.R.id.widget_frame);
            mProgressView.animate().rotation(0).setDuration(300).setInterpolator(new LinearInterpolator());
            // The spinner drawn on proImg is a ProgressDrawable with colour 0xff666666, started at
            // once.
            mProgressDrawable = new ProgressDrawable();
            mProgressDrawable.setColor(0xff666666);
            mProgressView.setImageDrawable(mProgressDrawable);
            mProgressDrawable.start();
        }catch(Exception e){
            e.printStackTrace();
            Log.e("--ProgressSubscriber--", "异常initDialogShow: " + e.getMessage());
        }
    }

    public void hideLoadingDialog() {
        // Dismiss keeps the instance, so showLoadingDialog can show it again.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

}
