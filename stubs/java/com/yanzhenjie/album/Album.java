/*
 * Replacement for the Album 1.x API, com.yanzhenjie.album.Album (the served 2.x versions have
 * another API). Written from the app's callers: album(Activity)...start() opens the device's own
 * image picker (a system intent for several images) for the request code; parseResult(Intent)
 * gives back the chosen images as file paths.
 */
package com.yanzhenjie.album;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Image picking through the system picker. As in Album 1.x, the result holds the paths that were
 * already checked (checkedList) followed by the newly picked ones, at most selectCount in all.
 * A picked file:// image gives its path; a content:// image is copied into the app's cache
 * folder "album" and that copy's path is given.
 */
public final class Album {

    /** Application context kept by album(Activity), used by parseResult to copy content uris. */
    private static Context sContext;
    /** checkedList and selectCount of the last start(), read by parseResult. */
    private static ArrayList<String> sChecked = new ArrayList<>();
    private static int sSelectCount = Integer.MAX_VALUE;

    private Album() {
    }

    public static Request album(Activity activity) {
        sContext = activity.getApplicationContext();
        return new Request(activity);
    }

    /**
     * The chosen images as file paths: the checked ones of the last start(), then the picked
     * ones (from getClipData(), else getData()), without repeats, at most selectCount.
     */
    public static ArrayList<String> parseResult(Intent data) {
        ArrayList<String> paths = new ArrayList<>(sChecked);
        if (data == null) {
            return paths;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (int i = 0; i < uris.size() && paths.size() < sSelectCount; i++) {
            String path = toPath(uris.get(i), i);
            if (path != null && !paths.contains(path)) {
                paths.add(path);
            }
        }
        return paths;
    }

    private static String toPath(Uri uri, int index) {
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme) || sContext == null) {
            return null;
        }
        ContentResolver resolver = sContext.getContentResolver();
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File dir = new File(sContext.getCacheDir(), "album");
        dir.mkdirs();
        File file = new File(dir, "album_" + System.currentTimeMillis() + "_" + index + "."
                + (extension != null ? extension : "jpg"));
        InputStream in = null;
        OutputStream out = null;
        try {
            in = resolver.openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            file.delete();
            return null;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * The chained settings of one pick. Colours, title, column count and camera belong to
     * Album's own screen; the system picker gets only the title (as Intent.EXTRA_TITLE).
     */
    public static final class Request {
        private final Activity mActivity;
        private int mRequestCode;
        private String mTitle;
        private int mSelectCount = Integer.MAX_VALUE;
        private ArrayList<String> mChecked = new ArrayList<>();

        Request(Activity activity) {
            mActivity = activity;
        }

        public Request requestCode(int requestCode) {
            mRequestCode = requestCode;
            return this;
        }

        /** Accepted; the system picker has its own colours. */
        public Request toolBarColor(int color) {
            return this;
        }

        /** Accepted; the system picker has its own colours. */
        public Request statusBarColor(int color) {
            return this;
        }

        /** Accepted; the system picker has its own colours. */
        public Request navigationBarColor(int color) {
            return this;
        }

        public Request title(String title) {
            mTitle = title;
            return this;
        }

        /** Most images in the result; more than one lets the picker take several. */
        public Request selectCount(int count) {
            mSelectCount = count;
            return this;
        }

        /** Accepted; the system picker lays out its own grid. */
        public Request columnCount(int count) {
            return this;
        }

        /** Accepted; the system picker decides whether it offers the camera. */
        public Request camera(boolean hasCamera) {
            return this;
        }

        /** Paths already chosen; they lead the result of parseResult. */
        public Request checkedList(ArrayList<String> checked) {
            mChecked = checked != null ? new ArrayList<>(checked) : new ArrayList<String>();
            return this;
        }

        /** Opens the system image picker; the result comes to onActivityResult(requestCode). */
        public void start() {
            sChecked = mChecked;
            sSelectCount = mSelectCount;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mSelectCount > 1);
            if (mTitle != null) {
                intent.putExtra(Intent.EXTRA_TITLE, mTitle);
            }
            try {
                mActivity.startActivityForResult(intent, mRequestCode);
            } catch (ActivityNotFoundException e) {
                Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mSelectCount > 1);
                mActivity.startActivityForResult(pick, mRequestCode);
            }
        }
    }
}
