/*
 * Covers the Mine tab and the profile screens behind it, checking each change on screen and, where
 * it matters, in the server's MinePersonInfo reply. phone.systemScreen exposes the system screens
 * the app starts, such as gallery, camera, crop and app settings. The test answers them with
 * generated PNG files or null, and phone.grantPermissions controls whether permission requests are
 * refused. Accounts are made fresh per test with freshMobile and register or with freshUser, then
 * set with loggedInAs before openMine or openPersonalData opens the UI. Helpers collect
 * NumberPicker wheels, build a wrong SMS code and download an uploaded file.
 */
package com.torvelio.yizhu.activity.mine;

import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.torvelio.yizhu.AppDriver;
import com.torvelio.yizhu.activity.MainActivity;
import com.torvelio.yizhu.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.torvelio.yizhu.AppDriver.SHANGHAI;
import static com.torvelio.yizhu.AppDriver.api;
import static com.torvelio.yizhu.AppDriver.freshMobile;
import static com.torvelio.yizhu.AppDriver.freshUser;
import static com.torvelio.yizhu.AppDriver.loggedInAs;
import static com.torvelio.yizhu.AppDriver.register;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mine tab, personal data, avatar, sex and birthday, nickname, bound phone, identity, lodgers, invite friends. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    /**
     * An 18-character ID the app accepts. Masked, it keeps its first and last four characters with
     * ten stars between: 1101**********002X.
     */
    private static final String VALID_ID = "11010519491231002X";
    private final AppDriver phone = new AppDriver();

    @Before
    public void setUp() {
        AppDriver.server();
        System.setProperty("amap.location", SHANGHAI);
    }

    @Test
    public void mineTabShowsProfileAndMemberLineAndItsRowsOpenTheirScreens() throws Exception {
        String mobile = freshMobile();
        loggedInAs(register(mobile, "123456"));
        openMine();
        // A new user's default nickname is 用户 plus the last four digits of the eleven-digit
        // mobile, which is what substring(7) yields.
        assertEquals("用户" + mobile.substring(7), phone.text("user_name"));
        assertEquals("差100小时成为一住会员，会员享受计时价8.8折", phone.text("user_explain"));
        assertTrue(phone.text("customer_service_telephone_numbers").contains("400-800-1234"));
        assertEquals("用户" + mobile.substring(7), UserUtils.getNickname());

        String[] rows = {"我的钱包", "住宿人", "优惠券", "我的收藏", "浏览记录", "设置"};
        Class<?>[] screens = {MyWalletActivity.class, LodgeActivity.class, CouponActivity.class,
                MyCollectionActivity.class, BrowseRecordsActivity.class, SettingActivity.class};
        // Rows and screens pair by index. After each row opens its screen, back must return to
        // MainActivity.
        for (int i = 0; i < rows.length; i++) {
            phone.tap(rows[i]);
            // rows[i] is the failure message, so a failure names the row that misbehaved.
            assertEquals(rows[i], screens[i], phone.top().getClass());
            phone.waitMs(800);
            phone.back();
            phone.waitMs(300);
            assertEquals(MainActivity.class, phone.top().getClass());
        }
        phone.tap("user_info_layout");
        assertEquals(PersonalDataActivity.class, phone.top().getClass());

        // uid 2 is a member on the server, so the name, the member line and the avatar path all
        // change.
        loggedInAs("2");
        openMine();
        assertEquals("一住会员", phone.text("user_name"));
        assertEquals("你已经是一住会员，会员享受计时价8.8折", phone.text("user_explain"));
        assertTrue(UserUtils.getAvatar().endsWith("/img/avatar_2.png"));
    }

    @Test
    public void personalDataShowsTheServersValues() throws Exception {
        String mobile = freshMobile();
        String uid = register(mobile, "123456");
        // The profile is set on the server before login. sex 2 is shown as 女.
        api("ModifyPersonInfo", "uid", uid, "sex", "2", "birthday", "1988-08-08", "idcard", VALID_ID, "realname", "李四");
        loggedInAs(uid);
        openPersonalData();
        assertEquals("用户" + mobile.substring(7), phone.text("nick_content"));
        assertEquals("女", phone.text("sex_content"));
        assertEquals("1988-08-08", phone.text("birthday_content"));
        assertEquals(mobile, phone.text("phone_content"));
        assertEquals("1101**********002X", phone.text("identity_content"));
    }

    @Test
    public void avatarFromTheGalleryIsCroppedUploadedAndSaved() throws Exception {
        String uid = freshUser();
        loggedInAs(uid);
        openPersonalData();
        // head_Re opens the choice between camera and gallery.
        phone.tap("head_Re");
        phone.tap("从相册选择");
        // The gallery request is captured as an ACTION_PICK intent instead of opening a real
        // screen.
        assertEquals(Intent.ACTION_PICK, phone.systemScreen.getAction());
        // A 900x600 PNG answers the pick. The app then requests a crop with outputX 480.
        phone.answer(AppDriver.png("picked.png", 900, 600));
        assertEquals("com.android.camera.action.CROP", phone.systemScreen.getAction());
        assertEquals(480, phone.systemScreen.getIntExtra("outputX", 0));
        phone.answer(AppDriver.png("cropped.png", 480, 480));
        phone.waitMs(1500);

        assertEquals("设置成功", phone.latestToast());
        // The URL itself is the failure message. The server-side path is expected to contain
        // /upload/avatar/.
        assertTrue(UserUtils.getAvatar(), UserUtils.getAvatar().contains("/upload/avatar/"));
        assertTrue(profile(uid).contains(UserUtils.getAvatar()));
        byte[] uploaded = get(UserUtils.getAvatar());
        // Read little-endian, the first two bytes equal 0xd8ff only when the file starts with FF
        // D8, the JPEG start marker. So a PNG went in and a JPEG came back.
        assertEquals("a JPEG", 0xd8ff, (uploaded[0] & 0xff) | (uploaded[1] & 0xff) << 8);
    }

    @Test
    public void refusedPhotoPermissionsToastForTheGalleryAndSendTheCameraToSettings() throws Exception {
        loggedInAs(freshUser());
        openPersonalData();
        // From here on, the driver refuses permission requests.
        phone.grantPermissions = false;
        phone.tap("head_Re");
        phone.tap("从相册选择");
        assertEquals("请允许打操作SDCard！！", phone.latestToast());

        phone.tap("head_Re");
        phone.tap("拍照");
        // When refused, the camera opens this app's details page in settings, with a package: URI
        // naming the app.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, phone.systemScreen.getAction());
        assertEquals("package:com.torvelio.yizhu", phone.systemScreen.getDataString());
        phone.grantAll();
        // After grantAll, returning from settings with no result lets the camera request go ahead.
        phone.answer(null);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, phone.systemScreen.getAction());
    }

    @Test
    public void phoneScreenWithoutTheNumberClosesWithAMessage() {
        loggedInAs("1");
        phone.launch(PhoneActivity.class);
        // Launched with no extras, the screen toasts and closes, leaving nothing on top.
        assertEquals("加载数据失败，请稍后重试", phone.latestToast());
        assertNull(phone.top());
    }

    @Test
    public void cameraPhotoIsCroppedAndUploadedAsTheAvatar() throws Exception {
        String uid = freshUser();
        loggedInAs(uid);
        openPersonalData();
        phone.tap("head_Re");
        phone.tap("拍照");
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, phone.systemScreen.getAction());
        phone.answer(AppDriver.png("photo.png", 640, 480));
        assertEquals("com.android.camera.action.CROP", phone.systemScreen.getAction());
        phone.answer(AppDriver.png("cropped.png", 480, 480));
        phone.waitMs(1500);

        assertEquals("设置成功", phone.latestToast());
        // The server profile must now hold an upload/avatar/ path.
        assertTrue(profile(uid).contains("upload/avatar/"));
    }

    @Test
    public void sexAndBirthdayAreSetAndShown() throws Exception {
        String uid = freshUser();
        loggedInAs(uid);
        openPersonalData();
        phone.tap("sex_layout");
        // Choosing nv_layout saves at once and shows 女.
        phone.tap("nv_layout");
        phone.waitMs(800);
        assertEquals("设置成功", phone.latestToast());
        assertEquals("女", phone.text("sex_content"));

        phone.tap("birthday_layout");
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(phone.find("timepicker"), wheels);
        // The year wheel starts on the current year.
        String thisYear = phone.text("numberpicker_input");
        phone.pull("numberpicker_input", 300);
        String year = phone.text("numberpicker_input");
        // Comparing the strings works because both are four-digit years. Pulling 300 px moved the
        // year back.
        assertTrue(year.compareTo(thisYear) < 0);
        // Large pulls run the month and day wheels to ends that the assertion below expects to be
        // 01 and 31.
        phone.pull(wheels.get(1), 3000);
        phone.pull(wheels.get(2), -3000);
        phone.tap("pop_time_queding");
        phone.waitMs(800);
        assertEquals("设置成功", phone.latestToast());
        assertEquals(year + "-01-31", phone.text("birthday_content"));
        // The server stores sex 2 and the new birthday.
        assertTrue(profile(uid).contains("\"sex\":\"2\""));
        assertTrue(profile(uid).contains("\"birthday\":\"" + year + "-01-31\""));

        phone.tap("birthday_layout");
        // Pulling the year far forward stops at the current year, so a future birthday cannot be
        // picked.
        phone.pull(year, -3000);
        assertEquals(thisYear, phone.text("numberpicker_input"));
    }

    @Test
    public void nicknameIsRequiredThenSavedAndShownOnMine() throws Exception {
        loggedInAs(freshUser());
        openMine();
        phone.tap("user_info_layout");
        phone.waitMs(800);
        phone.tap("nick_layout");
        assertEquals(ModifyNickActivity.class, phone.top().getClass());
        // Only spaces counts as empty.
        phone.type("modify_nick_et", "   ");
        // common_right_tv is the title bar action that saves.
        phone.tap("common_right_tv");
        assertEquals("昵称不能为空", phone.latestToast());
        phone.type("modify_nick_et", "小住");
        phone.tap("common_right_tv");
        phone.waitMs(800);
        assertEquals("修改成功", phone.latestToast());
        assertEquals(PersonalDataActivity.class, phone.top().getClass());
        assertEquals("小住", phone.text("nick_content"));
        phone.back();
        phone.waitMs(800);
        // Back on Mine, the reloaded header shows the new nickname.
        assertEquals("小住", phone.text("user_name"));
    }

    @Test
    public void boundPhoneIsChangedWithBothCodesAndTheNewMobileLogsIn() throws Exception {
        String mobile = freshMobile();
        loggedInAs(register(mobile, "123456"));
        openPersonalData();
        phone.tap("phone_layout");
        assertEquals(PhoneActivity.class, phone.top().getClass());
        assertEquals(mobile, phone.text("phone"));
        phone.tap("modify_phone");
        assertEquals(PhoneNextActivity.class, phone.top().getClass());
        // Next stays disabled until a code is entered.
        assertFalse(phone.find("phone_next_btn").isEnabled());
        phone.tap("phone_next_count_down");
        assertEquals("手机号码不能为空", phone.latestToast());
        phone.type("phone_next_tv", "1380013");
        phone.tap("phone_next_count_down");
        assertEquals("手机号码格式错误", phone.latestToast());
        // The current mobile is typed here, and a code sent to it unlocks the step to
        // PhoneConfirmActivity.
        phone.type("phone_next_tv", mobile);
        phone.tap("phone_next_count_down");
        phone.waitMs(2000); // the first tick comes a second after the server's reply
        // Any remaining count matches, since only the countdown state matters here.
        assertTrue(phone.text("phone_next_count_down").matches("\\d+s"));
        assertFalse(phone.find("phone_next_count_down").isEnabled());
        String code = AppDriver.server().smsCode(mobile);
        phone.type("phone_next_code_tv", wrong(code));
        phone.tap("phone_next_btn");
        phone.waitMs(800);
        assertEquals("验证码错误", phone.latestToast());
        assertEquals(PhoneNextActivity.class, phone.top().getClass());
        phone.type("phone_next_code_tv", code);
        phone.tap("phone_next_btn");
        phone.waitMs(800);
        assertEquals(PhoneConfirmActivity.class, phone.top().getClass());

        String newMobile = freshMobile();
        phone.type("phone_confirm_tv", newMobile);
        phone.tap("phone_confirm_count_down");
        phone.waitMs(800);
        String newCode = AppDriver.server().smsCode(newMobile);
        phone.type("phone_confirm_code_tv", wrong(newCode));
        phone.tap("phone_confirm_btn");
        phone.waitMs(800);
        assertEquals("验证码错误", phone.latestToast());
        // The new number needs its own code, and a wrong one is refused first.
        phone.type("phone_confirm_code_tv", newCode);
        phone.tap("phone_confirm_btn");
        phone.waitMs(800);
        assertEquals("更换成功", phone.latestToast());
        assertEquals(PersonalDataActivity.class, phone.top().getClass());
        assertEquals(newMobile, phone.text("phone_content"));

        phone.launch(LoginActivity.class);
        // The new mobile logs in with the unchanged password.
        phone.logIn(newMobile, "123456");
        assertEquals("登录成功", phone.latestToast());
    }

    @Test
    public void newNumbersCodeLinkIsOffOnceTheCodeIsSentSoOneCountdownRuns() {
        loggedInAs(freshUser());
        phone.launch(PhoneConfirmActivity.class);
        phone.type("phone_confirm_tv", freshMobile());
        phone.tap("phone_confirm_count_down");
        phone.waitMs(800);
        // Runs the first countdown to its end.
        shadowOf(Looper.getMainLooper()).idleFor(60, TimeUnit.SECONDS);
        assertEquals("获取验证码", phone.text("phone_confirm_count_down"));
        // no SMS came: the user asks again, tapping twice
        phone.tap("phone_confirm_count_down");
        phone.waitMs(500);
        phone.tap("phone_confirm_count_down"); // after the reply, before the first tick
        phone.waitMs(500);
        shadowOf(Looper.getMainLooper()).idleFor(60, TimeUnit.SECONDS);
        // A countdown started by the second tap would not have finished within this minute. The
        // reset, enabled label therefore shows only one countdown ran.
        assertEquals("获取验证码", phone.text("phone_confirm_count_down"));
        assertTrue(phone.find("phone_confirm_count_down").isEnabled());
    }

    @Test
    public void identityIsCheckedSavedShownMaskedAndThenReadOnly() throws Exception {
        loggedInAs(freshUser());
        openPersonalData();
        phone.tap("identity_layout");
        assertEquals(IdentityAuthenticationActivity.class, phone.top().getClass());
        phone.tap("common_right_tv");
        assertEquals("身份证号码不能为空", phone.latestToast());
        // This differs from VALID_ID only in its last character, and the app rejects it.
        phone.type("phone_confirm_code_tv", "110105194912310021");
        phone.tap("common_right_tv");
        assertEquals("请输入正确的身份证号码", phone.latestToast());
        phone.type("phone_confirm_code_tv", VALID_ID);
        phone.tap("common_right_tv");
        // The ID is checked before the name, so the name toast appears only once the ID passes.
        assertEquals("真实姓名不能为空", phone.latestToast());
        phone.type("phone_confirm_reallyname_tv", "王五");
        phone.tap("common_right_tv");
        phone.waitMs(800);
        assertEquals("保存成功", phone.latestToast());
        assertEquals(PersonalDataActivity.class, phone.top().getClass());
        assertEquals("1101**********002X", phone.text("identity_content"));

        phone.tap("identity_layout");
        // Reopening the screen shows the stored masked ID and name, with both fields disabled.
        assertEquals("1101**********002X", phone.text("phone_confirm_code_tv"));
        assertEquals("王五", phone.text("phone_confirm_reallyname_tv"));
        assertFalse(phone.find("phone_confirm_code_tv").isEnabled());
        assertFalse(phone.find("phone_confirm_reallyname_tv").isEnabled());
    }

    @Test
    public void lodgersAreAddedEditedAndDeleted() throws Exception {
        loggedInAs(freshUser());
        openMine();
        phone.tap("住宿人");
        phone.waitMs(800);
        // The empty state is shown while the user has no lodgers.
        assertTrue(phone.find("lodge_null_ll").isShown());
        phone.tap("lodge_add_btn");
        assertEquals(AddLodgeActivity.class, phone.top().getClass());
        phone.type("add_lodge_name_et", "赵六");
        phone.type("add_lodge_phone_et", "13912345678");
        // The button stays disabled until the ID field is also filled.
        assertFalse(phone.find("add_lodge_btn").isEnabled());
        phone.type("add_lodge_number_et", VALID_ID);
        phone.tap("add_lodge_btn");
        phone.waitMs(800);
        assertEquals("添加成功", phone.latestToast());
        assertEquals(LodgeActivity.class, phone.top().getClass());
        phone.waitMs(800);
        // The list shows the ID masked the same way as the profile.
        assertEquals("1101**********002X", phone.text("lodge_list_item_number"));

        phone.tap("赵六");
        assertEquals(AddLodgeActivity.class, phone.top().getClass());
        // The edit form starts with its button disabled, and changing the phone enables it.
        assertFalse(phone.find("add_lodge_btn").isEnabled());
        phone.type("add_lodge_phone_et", "13987654321");
        phone.tap("add_lodge_btn");
        phone.waitMs(800);
        assertEquals("编辑成功", phone.latestToast());
        phone.waitMs(800);
        assertEquals("13987654321", phone.text("lodge_list_item_phone"));

        phone.tap("赵六");
        phone.tap("删除");
        // Deleting goes through a confirm dialog before any request.
        assertEquals("确认删除住宿人信息吗？", phone.text("common_dialog_content"));
        phone.tap("确定");
        phone.waitMs(800);
        assertEquals("删除成功", phone.latestToast());
        assertEquals(LodgeActivity.class, phone.top().getClass());
        phone.waitMs(800);
        // With the last lodger gone, the empty state returns.
        assertTrue(phone.find("lodge_null_ll").isShown());
    }

    @Test
    public void inviteFriendsShowsTheServersShareDataAndNeedsTheClients() throws Exception {
        String uid = freshUser();
        loggedInAs(uid);
        openMine();
        phone.tap("邀请好友");
        phone.waitMs(800);
        // The share text carries an invite code made of YZ and the uid.
        assertEquals("钟点房、日租、月租随心住，注册填写邀请码YZ" + uid + "享新人优惠", phone.text("share_link_tv"));
        phone.tap("home_ll_vx_friend");
        assertEquals("未安装微信客户端", phone.latestToast());
        phone.tap("share_link_ll");
        phone.tap("home_ll_qq_zone");
        assertEquals("未安装QQ客户端", phone.latestToast());
        assertTrue(phone.find("share_link_tv").isShown());
    }

    // ---- helpers -----------------------------------------------------------------------

    /** Main › Mine, loaded. */
    private void openMine() {
        phone.launch(MainActivity.class);
        phone.tap("navigation_mine");
        // The wait lets the Mine page load its profile before callers read or tap it.
        phone.waitMs(800);
    }

    /** Main › Mine › header, loaded. */
    private PersonalDataActivity openPersonalData() {
        openMine();
        phone.tap("user_info_layout");
        phone.waitMs(800);
        // The cast fails if the header tap did not leave PersonalDataActivity on top.
        return (PersonalDataActivity) phone.top();
    }

    /**
     * Collects pickers depth-first in child order and does not descend into a NumberPicker. So
     * index 1 and 2 are the second and third pickers in layout order.
     */
    private static void wheels(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                wheels(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static String wrong(String code) {
        // A missing code fails as an assertion instead of a NullPointerException in equals.
        assertNotNull(code);
        return code.equals("000000") ? "111111" : "000000";
    }

    /** The server's MinePersonInfo reply, as JSON text. */
    private static String profile(String uid) {
        // Callers search this text for values, such as "sex":"2" or an avatar path.
        return api("MinePersonInfo", "uid", uid).toString();
    }

    private static byte[] get(String url) throws Exception {
        // Reads the whole body into memory, and try-with-resources closes both streams.
        try (InputStream in = new URL(url).openStream(); java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream()) {
            byte[] buf = new byte[8192];
            // read blocks until it gets at least one byte or reaches the end, so > 0 stops only at
            // the end.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}
