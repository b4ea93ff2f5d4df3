/*
 * Shows and edits the signed-in user's profile: nickname, sex, birthday, phone, identity number
 * and avatar. initData loads the profile once through doGet, and onResume refreshes nickname and
 * phone from UserUtils each time the screen returns. Sex and birthday choices go straight to
 * modifyPersonInfo, which updates the on-screen field only after a "200" reply, choosing the field
 * by the shared requestType. An avatar change runs as a chain: permission check, camera or
 * gallery, crop, save to external storage, multipart upload in setHeadImg, then modifyPersonInfo
 * with the server path. Nickname, phone and identity edits open other activities, and only the
 * identity screen's result is read back here.
 */
package com.torvelio.yizhu.activity.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.torvelio.yizhu.R;
import com.torvelio.yizhu.base.BaseActivity;
import com.torvelio.yizhu.entity.api.MinePersonInfo_Api;
import com.torvelio.yizhu.entity.api.ModifyPersonInfo_Api;
import com.torvelio.yizhu.entity.api.UploadImg_Api;
import com.torvelio.yizhu.retrofit_rx.exception.ApiException;
import com.torvelio.yizhu.retrofit_rx.http.HttpManager;
import com.torvelio.yizhu.retrofit_rx.listener.OnHttpListener;
import com.torvelio.yizhu.utils.BitmapUtil;
import com.torvelio.yizhu.utils.DeleteFileUtil;
import com.torvelio.yizhu.utils.GlideUtil.GlideUtils;
import com.torvelio.yizhu.utils.PacketUtil;
import com.torvelio.yizhu.utils.PhotoUtils;
import com.torvelio.yizhu.utils.StringUtil;
import com.torvelio.yizhu.utils.ToastUtil;
import com.torvelio.yizhu.utils.UserUtils;
import com.torvelio.yizhu.widget.RoundImageView;
import com.orhanobut.logger.Logger;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 个人资料
 */
public class PersonalDataActivity extends BaseActivity {

    private String url = Environment.getExternalStorageState();
    /**
     * Request codes for startActivityForResult. They are 160, 161 and 162, so onActivityResult can
     * tell them apart from REQUEST_TAKE_PHOTO_PERMISSION (5) and REQUEST_IDCARD (1).
     */
    private final int CODE_GALLERY_REQUEST = 0xa0;
    private final int CODE_CAMERA_REQUEST = 0xa1;
    private final int CODE_RESULT_REQUEST = 0xa2;
    /**
     * Codes passed to requestPermissions and matched in onRequestPermissionsResult. Code 3 leads
     * to the camera and code 4 to the gallery.
     */
    private final int CAMERA_PERMISSIONS_REQUEST_CODE = 0x03;
    private final int STORAGE_PERMISSIONS_REQUEST_CODE = 0x04;
    /**
     * Pixel size of the cropped avatar. It is passed with a 1:1 aspect ratio, so the crop is
     * always square.
     */
    private static final int output_X = 480;
    private static final int output_Y = 480;

    /**
     * Fixed file locations for the camera shot and the crop output. Each new photo or crop
     * overwrites the same files.
     */
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    private File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    /**
     * imageUri is set just before the camera starts and read again when its result arrives, so the
     * crop gets the same file. cropImageUri is set before cropping and read when the crop returns.
     */
    private Uri imageUri;
    private Uri cropImageUri;

    private final int shu = 24;
    @BindView(R.id.nick_content)
    TextView nickContent;
    @BindView(R.id.sex_content)
    TextView sexContent;
    @BindView(R.id.birthday_content)
    TextView birthdayContent;
    @BindView(R.id.phone_content)
    TextView phoneContent;
    @BindView(R.id.identity_content)
    TextView identityContent;
    @BindView(R.id.personal_data_user_icon)
    RoundImageView personalDataUserIcon;
    /**
     * Display text, "男" or "女", not the "1"/"2" code the server uses. It presets the dialog check
     * boxes and changes on a choice or when doGet returns.
     */
    private String sex;
    //对话框
    private Dialog mIconDialog, sexDialog;
    /**
     * Built once in initView and reused for every birthday click.
     */
    private TimePickerView pvTime;
    /**
     * Filled by doGet and by the identity screen's result. onViewClicked uses IDCard to choose
     * which mode the identity screen opens in.
     */
    private String mobile, IDCard, realName;
    /**
     * Request code for the app settings page. onActivityResult handles it even without RESULT_OK,
     * as long as the camera is allowed by then.
     */
    private final int REQUEST_TAKE_PHOTO_PERMISSION = 5;// 拍照权限申请返回

    //修改传回界面标识；1 性别，2 生日，3 头像
    private int requestType;

    /**
     * Value 1 does not clash with the other request codes (5, 160 to 162) handled in
     * onActivityResult.
     */
    private final int REQUEST_IDCARD = 1;
    /**
     * Local path of the compressed avatar file that was uploaded. onDestroy deletes it if set.
     */
    private String userHeadImg;

    @Override
    protected int setContentView() {
        return R.layout.activity_personal_data;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("个人资料");
        // Reads the layout's initial text, so the sex dialog has a starting value before doGet
        // answers.
        sex = sexContent.getText().toString();
        // Must run before any click, because the birthday case calls pvTime.show() with no null
        // check.
        initTimePickerzi();
    }

    @Override
    protected void initData() {
        // Only the full profile load happens here. onResume refreshes nickname and phone on every
        // return.
        doGet();
    }

    @SuppressLint("InflateParams")
    private void showIconDialog() {
        //填充对话框的布局
        View view = getLayoutInflater().inflate(R.layout.photo_choose_zhao_dialog, null);
        //初始化对话框
        mIconDialog = new Dialog(this, R.style.MyDialog);
        // Full width with wrap-content height, so the three choices span the screen like a bottom
        // sheet.
        mIconDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //将属性设置给窗体
        Window window = mIconDialog.getWindow();
        if (null != window) {
            //设置窗体的样式
            window.setWindowAnimations(R.style.main_menu_animstyle);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.x = 0;
            // Offsets the window downward by the full display height. x = 0 keeps it horizontally
            // aligned.
            wl.y = getWindowManager().getDefaultDisplay().getHeight();
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Applies the changed attributes to the dialog's window. Without this call the edits
            // to wl would not take effect.
            mIconDialog.onWindowAttributesChanged(wl);
        }
        // The listeners are attached after show(). The views already exist in the inflated layout,
        // so their order does not matter here.
        mIconDialog.setCanceledOnTouchOutside(true);
        mIconDialog.show();
        LinearLayout mTvPaizhao = view.findViewById(R.id.zhao_paizhao);
        LinearLayout mTvXuan = view.findViewById(R.id.zhao_xiangce);
        Button mTvmQuxiao = view.findViewById(R.id.zhao_mTvmQuxiao);
        mTvPaizhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mIconDialog.dismiss();
                // The dialog is dismissed first, so the permission prompt or camera does not open
                // on top of it.
                autoObtainCameraPermission();
            }
        });
        mTvXuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mIconDialog.dismiss();
                // Gallery access needs only the read-storage permission, unlike the camera path,
                // which also needs CAMERA.
                autoObtainStoragePermission();
            }
        });
        mTvmQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIconDialog.dismiss();
            }
        });
    }

    /**
     * Central click handler that Butter Knife binds to the listed row ids. Each case either opens
     * a picker or dialog here, or starts another activity.
     */
    @OnClick({R.id.head_Re, R.id.nick_layout, R.id.sex_layout, R.id.phone_layout, R.id.birthday_layout, R.id.identity_layout, R.id.common_title_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_left:
                finish();
                break;
            case R.id.sex_layout:
                showSexDialog();
                break;
            case R.id.birthday_layout:
                // Marks the pending change as a birthday, so modifyPersonInfo's callback writes
                // the chosen date into birthdayContent.
                requestType = 2;
                pvTime.show();
                break;
            case R.id.phone_layout:
                Bundle bundle = new Bundle();
                bundle.putString("mobile", mobile);
                // Sends the mobile field that doGet set. onResume's local variable of the same
                // name does not update this field.
                gotoActivity(bundle, PhoneActivity.class);
                break;
            case R.id.identity_layout:
                Bundle bundle1 = new Bundle();
                // An empty IDCard or the value "0" means the user is not yet verified: the screen
                // opens in type 0 with no extras. Otherwise it opens in type 1 with the stored
                // number and name.
                if (StringUtil.isEmpty(IDCard) || IDCard.equals("0")) {
                    bundle1.putInt("type", 0);
                } else {
                    bundle1.putInt("type", 1);
                    bundle1.putString("IDCard", IDCard);
                    bundle1.putString("realName", realName);
                }
                // Started for a result, so a successful verification comes back to the
                // REQUEST_IDCARD case in onActivityResult.
                gotoActivityForResult(bundle1, IdentityAuthenticationActivity.class, REQUEST_IDCARD);
                break;
            case R.id.head_Re:
                showIconDialog();
                break;
            case R.id.nick_layout:
                Bundle bundle2 = new Bundle();
                bundle2.putString("nick_name", nickContent.getText().toString());
                gotoActivity(bundle2, ModifyNickActivity.class);
                break;
            default:
        }
    }

    /**
     * 性别选择
     */
    private void showSexDialog() {
        // Set when the dialog opens, not when a choice is made. The reply to modifyPersonInfo then
        // shows the new sex.
        requestType = 1;
        View view = getLayoutInflater().inflate(R.layout.sex_dialog_layout, null);
        sexDialog = new Dialog(this, R.style.ShaDialog);
        sexDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        WindowManager windowManager = sexDialog.getWindow().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = sexDialog.getWindow().getAttributes();
        // Integer division runs first. On a 1080 px wide display: 1080 / 6 = 180, and 180 * 5 =
        // 900 px. A 1081 px display gives the same 900.
        lp.width = display.getWidth() / 6 * 5;
        sexDialog.getWindow().setAttributes(lp);
        sexDialog.setCanceledOnTouchOutside(true);
        sexDialog.show();
        LinearLayout mNanLayout = view.findViewById(R.id.nan_layout);
        LinearLayout mNvLayout = view.findViewById(R.id.nv_layout);
        CheckBox mNanCb = view.findViewById(R.id.nan_cb);
        CheckBox mNvCb = view.findViewById(R.id.nv_cb);
        // When sex is neither value, for example layout text before doGet, both boxes keep the
        // states set in the layout.
        if ("男".equals(sex)) {
            mNanCb.setChecked(true);
            mNvCb.setChecked(false);
        } else if ("女".equals(sex)) {
            mNanCb.setChecked(false);
            mNvCb.setChecked(true);
        }
        mNanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The local sex text changes at once. The sexContent label changes only after the
                // server accepts the "1" or "2" code sent below.
                sex = "男";
                mNanCb.setChecked(true);
                mNvCb.setChecked(false);
                sexDialog.dismiss();
                modifyPersonInfo(new String[][]{new String[]{"sex", "1"}});
            }
        });
        mNvLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sex = "女";
                mNanCb.setChecked(false);
                mNvCb.setChecked(true);
                sexDialog.dismiss();
                modifyPersonInfo(new String[][]{new String[]{"sex", "2"}});
            }
        });
    }

    /**
     * 时间选择器初始化
     */
    private void initTimePickerzi() {
        // Splits today's "yyyy-MM-dd" text into year, month and day strings, which set the
        // picker's allowed range.
        String[] datas = getTimezi(new Date()).split("-");
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();// 起始时间
        // Earliest selectable date is January 1 exactly 100 years before the current year.
        startDate.set(Integer.valueOf(datas[0]) - 100, 0, 1);
        Calendar endDate = Calendar.getInstance();// 结束时间
        // Latest date is today. The month string is reduced by one because Calendar months start
        // at 0, so "05" becomes 4.
        endDate.set(Integer.valueOf(datas[0]), Integer.valueOf(datas[1]) - 1, Integer.valueOf(datas[2]));
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = getTimezi(date);
                // requestType was already set to 2 by the click that opened the picker, so the
                // reply fills birthdayContent with this "yyyy-MM-dd" text.
                modifyPersonInfo(new String[][]{new String[]{"birthday", time}});
            }
        })
                .setLayoutRes(R.layout.pop_time_xuan, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        TextView mTvQuxiao = v.findViewById(R.id.pop_time_quxiao);
                        TextView mTvQuding = v.findViewById(R.id.pop_time_queding);
                        // setOnClickListener marks the view clickable even with a null listener,
                        // so taps on the picker body are taken by the view itself.
                        v.findViewById(R.id.pup_xuan_time_layout).setOnClickListener(null);
                        mTvQuxiao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime.dismiss();
                            }
                        });
                        mTvQuding.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData makes the picker call onTimeSelect with the current
                                // wheels. The picker is dismissed only after that call.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(0xFFa1a1a1)
                .setDate(selectedDate)
                .setContentTextSize(16)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .isDialog(true)
                .build();
    }

    private String getTimezi(Date date) {
        // The same "yyyy-MM-dd" pattern feeds both the range split in initTimePickerzi and the
        // birthday value sent to the server.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 请求拍照权限
     */
    private void autoObtainCameraPermission() {
        // The camera opens directly only when both CAMERA and READ_EXTERNAL_STORAGE are granted.
        // Otherwise both are requested together.
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if (hasSdcard()) {
                imageUri = Uri.fromFile(fileUri);
                //通过FileProvider创建一个content类型的Uri
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    imageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", fileUri);
                }
                PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
            } else {
                toast("设备没有SD卡");
            }
        } else {
            // True only after an earlier refusal. The toast is extra, and the request below runs
            // in both cases.
            if (ActivityCompat.shouldShowRequestPermissionRationale(PersonalDataActivity.this,
                    android.Manifest.permission.CAMERA)) {
                toast("您已经拒绝过一次");
            }
            ActivityCompat.requestPermissions(PersonalDataActivity.this, new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            }, CAMERA_PERMISSIONS_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {

            case CAMERA_PERMISSIONS_REQUEST_CODE://调用相机拍照
                // Only the first result, the camera, is checked before launching. A denial sends
                // the user to the app settings page.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (hasSdcard()) {
                        imageUri = Uri.fromFile(fileUri);
                        //通过FileProvider创建一个content类型的Uri
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            imageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", fileUri);
                        }
                        PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
                    } else {
                        toast("设备没有SD卡！");
                    }
                } else {
                    // The settings page is started for REQUEST_TAKE_PHOTO_PERMISSION. When it
                    // comes back with RESULT_OK or with the camera allowed, the permission check
                    // runs again.
                    startAppSetting();
                }
                break;
            case STORAGE_PERMISSIONS_REQUEST_CODE://调用系统相册申请Sdcard权限回调
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The storage request covers a single permission, so index 0 is the whole
                    // answer.
                    PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
                } else {
                    toast("请允许打操作SDCard！！");
                }
                break;
            default:
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. A cancelled camera, gallery, crop or identity screen
        // leaves the state unchanged. The settings page answers no result, so its return counts
        // once the camera is allowed there.
        if (resultCode == Activity.RESULT_OK || requestCode == REQUEST_TAKE_PHOTO_PERMISSION
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case CODE_GALLERY_REQUEST://调用图库回调
                    // The crop writes to fileCropUri as a plain file Uri, while the source image
                    // is converted to a file path with PhotoUtils.getPath first.
                    if (hasSdcard()) {
                        cropImageUri = Uri.fromFile(fileCropUri);
                        Uri newUri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // On API 24 and up the source path is wrapped again as a content Uri,
                            // so the crop app can read it.
                            newUri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider",
                                    new File(newUri.getPath()));
                        }
                        // Requests a 1:1 crop scaled to 480 by 480. Its result comes back as
                        // CODE_RESULT_REQUEST.
                        PhotoUtils.cropImageUri(this, newUri, cropImageUri, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);
                    } else {
                        toast("设备没有SD卡！");
                    }
                    break;
                case CODE_CAMERA_REQUEST://调用相机拍照回调
                    // Reuses the imageUri set before the camera started, which holds the fresh
                    // photo.
                    cropImageUri = Uri.fromFile(fileCropUri);
                    PhotoUtils.cropImageUri(this, imageUri, cropImageUri, 1, 1, output_X, output_Y,
                            CODE_RESULT_REQUEST);
                    break;
                case CODE_RESULT_REQUEST://调用裁减图回调
                    // Reads the bitmap the crop wrote to cropImageUri. A null bitmap stops the
                    // chain with no message.
                    Bitmap bitmap = PhotoUtils.getBitmapFromUri(cropImageUri, this);
                    if (bitmap != null) {
                        showImages(bitmap);
                    }
                    break;
                case REQUEST_TAKE_PHOTO_PERMISSION://跳转到设置拍照权限返回调用
                    // Back from settings with the camera allowed: the whole permission check runs
                    // again, which opens the camera if storage is also granted.
                    autoObtainCameraPermission();
                    break;
                case REQUEST_IDCARD:
                    // The extras replace IDCard and realName, so the next click on the identity
                    // row opens in verified mode.
                    if (null != data) {
                        String idCard = data.getStringExtra("idCard");
                        realName = data.getStringExtra("realName");
                        IDCard = idCard;
                        identityContent.setText(StringUtil.setIdNo_WhitStar(idCard));
                    }
                    break;
                default:
            }
        }
    }

    /**
     * 请求Sdcard权限
     */
    private void autoObtainStoragePermission() {
        // If the permission is missing, the gallery opens later from onRequestPermissionsResult
        // with STORAGE_PERMISSIONS_REQUEST_CODE.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    STORAGE_PERMISSIONS_REQUEST_CODE);
        } else {
            PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
        }
    }

    private void showImages(Bitmap bitmap) {
        // Saves the crop, loads it back through BitmapUtil.getimage, and saves that result under a
        // second timestamped name. Names repeat within the same second, so the second save can
        // overwrite the first.
        String imaUrl = saveFile(bitmap, getPhotoFileName());
        Bitmap yashi = BitmapUtil.getimage(imaUrl);
        userHeadImg = saveFile(yashi, getPhotoFileName());
        Logger.e("头像地址："+userHeadImg);
        // Starts the upload. Success goes on to modifyPersonInfo, which shows the new avatar.
        setHeadImg(new String[][]{new String[]{"avatar", userHeadImg}});
    }

    /**
     * 判断是否插了SD卡
     *
     * @return 外部存储已挂载时为true
     */
    public static boolean hasSdcard() {
        // Only the MEDIA_MOUNTED state counts. Read-only or other states return false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public String saveFile(Bitmap bm, String fileName) {
        // mkdir creates only the final "yizhu" folder under the external storage root.
        String path = "";
        try {
            path = Environment.getExternalStorageDirectory() + "/yizhu/";
            File dirFile = new File(path);
            if (!dirFile.exists()) {
                dirFile.mkdir();
            }
            File myCaptureFile = new File(path + fileName);
            // Writes a JPEG at quality 100. Any failure, including a null bitmap, is caught and
            // only printed.
            try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile))) {
                bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The composed path is returned even when writing failed, so callers get a path whether or
        // not the file exists.
        return path + fileName;
    }

    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        // IMG is quoted as literal text, giving names like IMG_yyyyMMdd_HHmmss.jpg with second
        // precision.
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

    /**
     * 启动应用的设置
     */
    public void startAppSetting() {
        Intent in = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        in.setData(uri);
        // Uses REQUEST_TAKE_PHOTO_PERMISSION, so returning from settings is routed to the camera
        // check in onActivityResult.
        startActivityForResult(in, REQUEST_TAKE_PHOTO_PERMISSION);
    }

    /**
     * 修改用户信息
     *
     * @param stringsMap
     */
    private void modifyPersonInfo(final String[][] stringsMap) {
        // Each row is a key/value pair for PacketUtil. An empty array only shows a toast and sends
        // nothing.
        if (stringsMap.length == 0) {
            ToastUtil.TextToast("数据不能为空");
        } else {
            // A new HttpManager is built per call, with this listener driving the loading dialog
            // and handling the reply.
            HttpManager httpManager = new HttpManager(new OnHttpListener() {
                @Override
                public void showDialog() {
                    showLoadingDialog();
                }

                @Override
                public void hideDialog() {
                    hideLoadingDialog();
                }

                @Override
                public void onNexts(String resulte) {
                    Logger.e("修改用户信息返回的数据：" + resulte);
                    try {
                        if (StringUtil.isNotEmpty(resulte)) {
                            JSONObject resulteObj = new JSONObject(resulte);
                            String code = resulteObj.optString("code");
                            // Only code "200" updates the screen. Any other code, or an empty
                            // body, is ignored without a message.
                            if (code.equals("200")) {
                                ToastUtil.TextToast("设置成功");
                                // The branch follows requestType as it stands when the reply
                                // arrives, and it reads only the first row of stringsMap.
                                if (requestType == 1) {
                                    // Maps the sent code back to text: "1" shows 男, and any other
                                    // value shows 女.
                                    sexContent.setText(stringsMap[0][1].equals("1") ? "男" : "女");
                                } else if (requestType == 2) {
                                    birthdayContent.setText(stringsMap[0][1]);
                                } else if (requestType == 3) {
                                    // For an avatar, the picture comes from the server's reply,
                                    // not the local file. UserUtils stores it only when it is
                                    // non-empty.
                                    JSONObject data = resulteObj.optJSONObject("data");
                                    if (StringUtil.isJSONObjectNotEmpty(data)) {
                                        String avatar = data.optString("avatar");
                                        GlideUtils.loadImg(PersonalDataActivity.this,
                                                avatar,
                                                personalDataUserIcon,
                                                R.mipmap.headportrait_my);
                                        if (StringUtil.isNotEmpty(avatar)) {
                                            UserUtils.setAvatar(avatar);
                                        }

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
                    Logger.e("修改用户信息onErrors：" + e.getDisplayMessage());
                    ToastUtil.TextToast(e.getDisplayMessage());
                }
            }, this);
            ModifyPersonInfo_Api mApi = new ModifyPersonInfo_Api();
            // PacketUtil.getRequestPacket turns the key/value rows into the post body for the
            // modify API.
            mApi.setPostData(PacketUtil.getRequestPacket(stringsMap));
            httpManager.doHttpDeal(mApi);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after initData and on every return, so the nickname and phone shown follow whatever
        // UserUtils holds at that time.
        String nickName = UserUtils.getNickname();
        String mobile = UserUtils.getMobile();
        nickContent.setText(StringUtil.isNotEmpty(nickName) ? nickName : "");
        // An empty mobile leaves the current text as it is, while an empty nickname clears the
        // label.
        if (StringUtil.isNotEmpty(mobile)) {
            phoneContent.setText(mobile);
        }
    }

    /**
     * First step of an avatar change. stringsMap[0] holds the form part name and the local file
     * path. A usable upload reply leads to modifyPersonInfo with requestType 3.
     */
    private void setHeadImg(String[][] stringsMap) {
        HttpManager httpManager = new HttpManager(new OnHttpListener() {
            @Override
            public void showDialog() {
                showLoadingDialog();
            }

            @Override
            public void hideDialog() {
                hideLoadingDialog();
            }

            @Override
            public void onNexts(String resulte) {
                Logger.e("设置头像返回的数据：" + resulte);
                try {
                    if (StringUtil.isNotEmpty(resulte)) {
                        JSONObject resulteObj = new JSONObject(resulte);
                        String code = resulteObj.optString("code");
                        if (code.equals("200")) {
                            JSONObject data = resulteObj.optJSONObject("data");
                            if (StringUtil.isJSONObjectNotEmpty(data)) {
                                // Walks every entry in result but keeps only the last one's
                                // save_path and save_name.
                                JSONArray resultArray = data.optJSONArray("result");
                                if (StringUtil.isJSONArrayNotEmpty(resultArray)) {
                                    String save_path = "", save_name = "";
                                    for (int i = 0; i < resultArray.length(); i++) {
                                        JSONObject resultObj = resultArray.optJSONObject(i);
                                        save_path = resultObj.optString("save_path");
                                        save_name = resultObj.optString("save_name");
                                    }
                                    if (StringUtil.isNotEmpty(save_path) && StringUtil.isNotEmpty(save_name)) {
                                        // The server path is the plain concatenation of save_path
                                        // and save_name, with no separator added.
                                        String path = save_path + save_name;
                                        // Set just before the call, so the reply to
                                        // modifyPersonInfo goes down the avatar branch.
                                        requestType = 3;
                                        modifyPersonInfo(new String[][]{new String[]{"avatar", path}});
                                    } else {
                                        ToastUtil.TextToast("服务器返回的地址为空");
                                    }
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
                Logger.e("设置头像onErrors：" + e.getDisplayMessage());
                ToastUtil.TextToast(e.getDisplayMessage());
            }
        }, this);
        // Multipart form with three parts: the file under stringsMap[0][0], the user's uid, and
        // path fixed to "avatar".
        MultipartBody.Builder mBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File headImg = new File(stringsMap[0][1]);
        mBuilder.addFormDataPart(stringsMap[0][0], headImg.getName(),
                RequestBody.create(MediaType.parse("image/png"), headImg));
        mBuilder.addFormDataPart("uid", UserUtils.getUid());
        mBuilder.addFormDataPart("path", "avatar");
        UploadImg_Api mApi = new UploadImg_Api();
        mApi.setPostData(mBuilder.build());
        httpManager.doHttpDeal(mApi);
    }

    /**
     * Posts only the uid and fills every profile field from the reply. It also sets mobile, IDCard
     * and realName, which the click handler passes to other screens.
     */
    private void doGet() {
        HttpManager httpManager = new HttpManager(new OnHttpListener() {
            @Override
            public void showDialog() {
                showLoadingDialog();
            }

            @Override
            public void hideDialog() {
                hideLoadingDialog();
            }

            @Override
            public void onNexts(String resulte) {
                Logger.e("我的信息返回的数据：" + resulte);
                try {
                    if (StringUtil.isNotEmpty(resulte)) {
                        JSONObject resulteObj = new JSONObject(resulte);
                        String code = resulteObj.optString("code");
                        // A reply without code "200" leaves all fields and the stored values as
                        // they were.
                        if (code.equals("200")) {
                            JSONObject data = resulteObj.optJSONObject("data");
                            String mNickName = data.optString("nickname");
                            String mAvatar = data.optString("avatar");
                            String mSex = data.optString("sex");
                            String mBirthday = data.optString("birthday");
                            String mIdcard = data.optString("idcard");
                            String mMobile = data.optString("mobile");
                            String mRealName = data.optString("realname");
                            // The raw values are stored before any display checks, so even empty
                            // strings overwrite the previous ones.
                            mobile = mMobile;
                            PersonalDataActivity.this.IDCard = mIdcard;
                            PersonalDataActivity.this.realName = mRealName;
                            // Server codes: "1" is 男 and "2" is 女. Another non-empty code leaves
                            // sex as it was, but the label is still set to it.
                            if (StringUtil.isNotEmpty(mSex)) {
                                if (mSex.equals("1")) {
                                    sex = "男";
                                } else if (mSex.equals("2")) {
                                    sex = "女";
                                }
                                sexContent.setText(sex);
                            }
                            if (StringUtil.isNotEmpty(mBirthday)) {
                                String[] time = mBirthday.split("-");
                                // Missing parts fall back to 1970, 01 and 01. For example "1970"
                                // alone leaves all defaults, and "1990-3" gives year 1990, month 3
                                // and day 01.
                                String mYear = "1970", mMonth = "01", mDay = "01";
                                for (int i = 0; i < time.length; i++) {
                                    switch (i) {
                                        case 0:
                                            mYear = time[i];
                                            break;
                                        case 1:
                                            mMonth = time[i];
                                            break;
                                        case 2:
                                            mDay = time[i];
                                            break;
                                        default:
                                    }
                                }
                                // A birthday equal to 1970-01-01, including one whose missing
                                // parts fell back to those defaults, is shown as empty.
                                if (mYear.equals("1970") && mMonth.equals("01") && mDay.equals("01")) {
                                    birthdayContent.setText("");
                                } else {
                                    birthdayContent.setText(mBirthday);
                                }
                            }
                            if (StringUtil.isNotEmpty(mMobile)) {
                                phoneContent.setText(mMobile);
                            }
                            if (StringUtil.isEmpty(mIdcard) || !mIdcard.equals("0")) {
                                identityContent.setText(StringUtil.setIdNo_WhitStar(mIdcard));
                            }
                            // An empty nickname clears the label instead of keeping earlier text.
                            nickContent.setText(StringUtil.isEmpty(mNickName) ? "" : mNickName);
                            if (StringUtil.isNotEmpty(mAvatar)) {
                                GlideUtils.loadImg(PersonalDataActivity.this,
                                        mAvatar,
                                        personalDataUserIcon,
                                        R.mipmap.headportrait_my);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrors(ApiException e) {
                Logger.e("我的信息onErrors：" + e.getDisplayMessage());
                ToastUtil.TextToast(e.getDisplayMessage());
            }
        }, this);
        // Capacity 1 because the map only ever holds the uid.
        Map<String, String> map = new HashMap<>(1);
        map.put("uid", UserUtils.getUid());
        MinePersonInfo_Api mApi = new MinePersonInfo_Api();
        mApi.setPostData(map);
        httpManager.doHttpDeal(mApi);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes the compressed avatar copy that was uploaded. The first saved file from
        // showImages is not tracked here.
        if (StringUtil.isNotEmpty(userHeadImg)) {
            DeleteFileUtil.deleteFile(userHeadImg);
        }
    }
}
