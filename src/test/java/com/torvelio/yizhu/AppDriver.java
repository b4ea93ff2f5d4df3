package com.torvelio.yizhu;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvelio.yizhu.utils.UserUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The phone's part under Robolectric, shared by the start (AppStart) and the tests: starts the
 * server stub, keeps the activity stack (Robolectric records startActivity but launches nothing),
 * answers permission requests as a user tapping "allow", and finds, taps and prints views. Its
 * external storage is mounted, as on a phone.
 */
public class AppDriver {
    /** The amap.location stand-in for a user in central Shanghai. */
    public static final String SHANGHAI = "31.2304,121.4737,上海市,上海市黄浦区人民大道200号,上海市,黄浦区";
    private static final AtomicInteger MOBILES = new AtomicInteger((int) (System.currentTimeMillis() % 10000000) * 10);
    private static StubServer server;
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Intent> forResult = new ArrayList<>();
    public boolean grantPermissions = true;
    private int toastsSeen;
    private Object answered;
    /** The system screen (gallery, camera, crop, settings) the app opened last for a result, and who asked. */
    public Intent systemScreen;
    private Activity systemScreenAsker;

    public AppDriver() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // FileProvider caches its roots per JVM, while Robolectric gives each test its own storage dir.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /** Starts the server stub once per JVM on a free loopback port and points the app at it. */
    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("yizhu.server.url", "http://127.0.0.1:" + server.getPort() + "/");
        }
        return server;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Logged in as uid, for a test's prerequisites (not the login itself). */
    public static void loggedInAs(String uid) {
        UserUtils.setUid(uid);
        UserUtils.setIsLogin(true);
    }

    /** Posts the key-value pairs form-encoded to the server stub's api/name; returns the reply's envelope. */
    public static JsonObject api(String name, String... kv) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i + 1 < kv.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server().getPort() + "/api/" + name).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
                return new JsonParser().parse(s.useDelimiter("\\A").next()).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A mobile no user of this JVM's server has. */
    public static String freshMobile() {
        return "134" + String.format("%08d", MOBILES.incrementAndGet() % 100000000);
    }

    /** Registers the mobile on the server stub (code, then register); returns the uid. */
    public static String register(String mobile, String password) {
        api("GetCode", "mobile", mobile);
        JsonObject reply = api("Register", "mobile", mobile, "password", password, "code", server().smsCode(mobile));
        if (!"200".equals(reply.get("code").getAsString())) {
            throw new IllegalStateException(reply.toString());
        }
        return reply.getAsJsonObject("data").get("uid").getAsString();
    }

    /** Registers a new user (password 123456) with a fresh mobile; returns the uid. */
    public static String freshUser() {
        return register(freshMobile(), "123456");
    }

    /** Grants what the manifest asks for, as a user who allowed everything. */
    public void grantAll() throws Exception {
        String[] perms = app().getPackageManager().getPackageInfo(app().getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app()).grantPermissions(perms);
    }

    public <T extends Activity> T launch(Class<T> cls) {
        return launch(new Intent(app(), cls), false);
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T launch(Intent intent, boolean isForResult) {
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        Class<T> cls;
        try {
            cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        stack.add(controller);
        forResult.add(isForResult ? intent : null);
        controller.setup();
        settle();
        return controller.get();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper for ms of (fake and real) time while background work goes on. */
    public void waitMs(long ms) {
        long slice = 20;
        for (long done = 0; done < ms; done += slice) {
            try {
                Thread.sleep(slice);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(slice, TimeUnit.MILLISECONDS);
            settle();
        }
    }

    /** Handles what the app asked of the system since the last call: new, finished activities, permissions. */
    public void settle() {
        for (int guard = 0; guard < 20; guard++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (stack.isEmpty()) {
                return;
            }
            Activity top = top();
            ShadowActivity shadow = shadowOf(top);
            ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
            if (request != null && request != answered) {
                answered = request;
                int[] results = new int[request.requestedPermissions.length];
                for (int i = 0; i < results.length; i++) {
                    results[i] = grantPermissions ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
                }
                if (grantPermissions) {
                    shadowOf(app()).grantPermissions(request.requestedPermissions);
                } else {
                    shadowOf(app()).denyPermissions(request.requestedPermissions);
                }
                top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                continue;
            }
            ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
            Intent next = forResult != null ? forResult.intent : shadowOf(app()).getNextStartedActivity();
            if (forResult != null) {
                shadowOf(app()).getNextStartedActivity();
            }
            if (next != null) {
                if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                    continue; // answered above
                }
                if (next.getComponent() == null) {
                    System.out.println("(system screen: " + next + ")");
                    if (forResult != null) {
                        systemScreen = next;
                        systemScreenAsker = top;
                    }
                    continue;
                }
                if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                    while (!stack.isEmpty()) {
                        pop(false);
                    }
                } else if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
                    for (int i = stack.size() - 1; i >= 0; i--) {
                        if (stack.get(i).get().getClass().getName().equals(next.getComponent().getClassName())) {
                            while (stack.size() > i + 1) {
                                pop(false);
                            }
                            stack.get(i).newIntent(next);
                            stack.get(i).restart().resume();
                            next = null;
                            break;
                        }
                    }
                }
                if (next != null) {
                    launch(next, forResult != null && forResult.requestCode >= 0);
                }
                continue;
            }
            if (top.isFinishing()) {
                pop(true);
                continue;
            }
            return;
        }
    }

    private void pop(boolean resumeBelow) {
        ActivityController<? extends Activity> controller = stack.remove(stack.size() - 1);
        Intent requestIntent = forResult.remove(forResult.size() - 1);
        Activity gone = controller.get();
        ShadowActivity shadow = shadowOf(gone);
        controller.pause().stop().destroy();
        if (!stack.isEmpty()) {
            ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
            if (requestIntent != null) {
                shadowOf(below.get()).receiveResult(requestIntent, shadow.getResultCode(), shadow.getResultIntent());
            }
            if (resumeBelow && !below.get().isFinishing()) {
                below.restart().resume();
            }
        }
    }

    /** The root views the user sees, topmost first: a popup, a dialog, the activity. */
    public List<View> roots() {
        List<View> roots = new ArrayList<>();
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        if (popup != null && popup.isShowing() && popup.getContentView() != null) {
            roots.add(popup.getContentView());
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (onTop(dialog) && dialog.getWindow() != null) {
            roots.add(dialog.getWindow().getDecorView());
        }
        if (top() != null) {
            roots.add(top().getWindow().getDecorView());
        }
        return roots;
    }

    /** Whether the dialog shows over the top activity (not over one below it). */
    private boolean onTop(Dialog dialog) {
        if (dialog == null || !dialog.isShowing()) {
            return false;
        }
        android.content.Context context = dialog.getContext();
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return !(context instanceof Activity) || context == top();
    }

    public static String idName(View v) {
        if (v.getId() == View.NO_ID || v.getId() == 0) {
            return null;
        }
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return null;
        }
    }

    /** The shown view whose id name or text is key, topmost window first. */
    public View find(String key) {
        for (View root : roots()) {
            View found = find(root, key);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no view '" + key + "' on " + screen());
    }

    private static View find(View v, String key) {
        if (!v.isShown()) {
            return null;
        }
        if (key.equals(idName(v)) || v instanceof TextView && key.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (offPage(group, group.getChildAt(i))) {
                    continue;
                }
                View found = find(group.getChildAt(i), key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A pager's page other than the one it shows. The page is found from the current item, not from
     * scrollX: setCurrentItem scrolls smoothly, and the scroll only moves while the pager is drawn,
     * which Robolectric never does. (ViewPager's infoForChild is package-private.)
     */
    private static boolean offPage(ViewGroup group, View child) {
        if (!(group instanceof android.support.v4.view.ViewPager)) {
            return false;
        }
        try {
            java.lang.reflect.Method infoForChild = android.support.v4.view.ViewPager.class
                    .getDeclaredMethod("infoForChild", View.class);
            infoForChild.setAccessible(true);
            Object info = infoForChild.invoke(group, child);
            if (info == null) {
                return false;
            }
            java.lang.reflect.Field position = info.getClass().getDeclaredField("position");
            position.setAccessible(true);
            return position.getInt(info) != ((android.support.v4.view.ViewPager) group).getCurrentItem();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Clicks the view, or its clickable parent, or the list row it stands in; a view that takes
     * touches and no click (a star bar) is touched at its centre; one that takes neither (a flow
     * layout's tag) is touched by a press and a release on its parent at its centre.
     */
    public void tap(String key) {
        View v = find(key);
        View child = v;
        if (!v.isClickable() && !(v instanceof ViewGroup) && drag(v, v.getWidth() / 2f, v.getHeight() / 2f, 0)) {
            settle();
            return;
        }
        while (v != null) {
            ViewParent parent = v.getParent();
            if (v.isClickable() && v.isEnabled() || v instanceof CompoundButton) {
                v.performClick();
                break;
            }
            if (parent instanceof AdapterView && !(parent instanceof android.widget.Spinner)) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                break;
            }
            v = parent instanceof View ? (View) parent : null;
        }
        if (v == null && !(child.getParent() instanceof View && drag((View) child.getParent(),
                child.getLeft() + child.getWidth() / 2f, child.getTop() + child.getHeight() / 2f, 0))) {
            throw new AssertionError("nothing clickable at '" + key + "' (" + child + ")");
        }
        settle();
    }

    /** Scrolls a list (ListView, GridView, RecyclerView) to row n (at most its last), anything else by n pixels down (up when negative). */
    public void scroll(String key, int n) {
        View v = find(key);
        if (v instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v;
            list.setSelection(Math.min(n, list.getCount() - 1));
        } else if (v instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) v;
            list.scrollToPosition(Math.min(n, list.getAdapter().getItemCount() - 1));
        } else {
            v.scrollBy(0, n);
        }
        waitMs(100);
    }

    /**
     * Drags a finger dy pixels from the middle of the view, stopping before it lifts. As on a phone
     * the touch enters the window at its root, so a parent that takes drags (a wheel, a refresh
     * layout) takes it: on a refresh layout down (dy > 0) refreshes, up loads more.
     */
    public void pull(String key, int dy) {
        pull(find(key), dy);
    }

    /** As pull(key, dy), on a view the caller holds (a wheel whose shown value another wheel shows too). */
    public void pull(View v, int dy) {
        // The finger lands where the screen shows the view: a smooth scroll (a pager turning to its
        // page) has got there by now, but only moves when frames are drawn, which Robolectric never does.
        for (int frame = 0; frame < 2; frame++) {
            computeScroll(v.getRootView());
            settle();
        }
        int[] at = new int[2];
        v.getLocationInWindow(at);
        drag(v.getRootView(), at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, dy);
        settle();
    }

    private static void computeScroll(View v) {
        v.computeScroll();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            computeScroll(((ViewGroup) v).getChildAt(i));
        }
    }

    /** A press at (x, y) in the view; for a drag, moves in steps to dy below it and a rest there; a release. Whether the view took the press. */
    private static boolean drag(View v, float x, float y, float dy) {
        long t = SystemClock.uptimeMillis();
        boolean taken = touch(v, t, t, MotionEvent.ACTION_DOWN, x, y);
        if (dy != 0) {
            for (int i = 1; i <= 10; i++) {
                touch(v, t, t + i * 20, MotionEvent.ACTION_MOVE, x, y + dy * i / 10);
            }
            touch(v, t, t + 400, MotionEvent.ACTION_MOVE, x, y + dy);
        }
        touch(v, t, dy == 0 ? t + 20 : t + 400, MotionEvent.ACTION_UP, x, y + dy);
        return taken;
    }

    private static boolean touch(View v, long down, long time, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(down, time, action, x, y, 0);
        boolean handled = v.dispatchTouchEvent(e);
        e.recycle();
        return handled;
    }

    /**
     * The system screen the app opened last for a result answers RESULT_OK. With an image, a camera
     * or crop screen writes it to the output the app asked for; a gallery or picker gets its Uri,
     * copied to the phone's DCIM folder first. Without one (settings), there is no data.
     */
    public void answer(File image) throws IOException {
        if (systemScreen == null) {
            throw new AssertionError("no system screen waits for an answer");
        }
        Intent request = systemScreen, data = null;
        systemScreen = null;
        if (image != null) {
            Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            if (output != null) {
                try (OutputStream out = app().getContentResolver().openOutputStream(output)) {
                    Files.copy(image.toPath(), out);
                }
                data = new Intent();
            } else {
                File onPhone = new File(Environment.getExternalStorageDirectory(), "DCIM/" + image.getName());
                onPhone.getParentFile().mkdirs();
                Files.copy(image.toPath(), onPhone.toPath(), StandardCopyOption.REPLACE_EXISTING);
                data = new Intent().setData(Uri.fromFile(onPhone));
            }
        }
        shadowOf(systemScreenAsker).receiveResult(request, Activity.RESULT_OK, data);
        settle();
    }

    /** Switches the phone's notification setting for the app on or off. */
    public static void notifications(boolean on) {
        shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(on);
    }

    /** A w x h PNG of random pixels (hardly compressible, as a photo) in the app's cache folder. */
    public static File png(String name, int w, int h) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Random random = new Random(1);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                bitmap.setPixel(x, y, 0xff000000 | random.nextInt(0xffffff));
            }
        }
        File file = new File(app().getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The text of the shown TextView whose id name or text is key. */
    public String text(String key) {
        return ((TextView) find(key)).getText().toString();
    }

    public void type(String key, String text) {
        ((EditText) find(key)).setText(text);
        settle();
    }

    /** On the login screen: types mobile and password, taps 登录 and waits for the reply. */
    public void logIn(String mobile, String password) {
        type("login_phone_et", mobile);
        type("login_password_et", password);
        tap("login_btn");
        waitMs(1000);
    }

    public void back() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (onTop(dialog)) {
            dialog.onBackPressed();
        } else if (top() != null) {
            top().onBackPressed();
        }
        settle();
    }

    public String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The current activity, the shown views with their id names and texts, and a new toast. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        out.append("== ").append(top() == null ? "(no activity)" : top().getClass().getSimpleName()).append('\n');
        for (View root : roots()) {
            if (root != top().getWindow().getDecorView()) {
                out.append("-- window\n");
            }
            print(root, out, 1);
        }
        if (ShadowToast.shownToastCount() != toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            out.append("toast: ").append(latestToast()).append('\n');
        }
        return out.toString();
    }

    private static void print(View v, StringBuilder out, int depth) {
        if (!v.isShown()) {
            return;
        }
        String id = idName(v);
        String text = v instanceof TextView ? ((TextView) v).getText().toString() : null;
        if (id != null || text != null && !text.isEmpty()) {
            for (int i = 0; i < depth; i++) {
                out.append("  ");
            }
            out.append(v.getClass().getSimpleName());
            if (id != null) {
                out.append(" #").append(id);
            }
            if (text != null && !text.isEmpty()) {
                out.append(" \"").append(text.replace("\n", "\\n")).append('"');
            }
            if (v instanceof CompoundButton) {
                out.append(((CompoundButton) v).isChecked() ? " [x]" : " [ ]");
            }
            if (!v.isEnabled()) {
                out.append(" (disabled)");
            }
            out.append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (offPage(group, group.getChildAt(i))) {
                    continue;
                }
                print(group.getChildAt(i), out, depth + (id != null || text != null ? 1 : 0));
            }
        }
    }
}
