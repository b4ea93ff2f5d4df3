/*
 * Adds granted and denied notifications, each given the request code and permission names, to the
 * platform's permission-result callback.
 */
package com.torvelio.yizhu.fcpermission.impl;

import android.support.v4.app.ActivityCompat;

import java.util.List;

public interface FcPermissionsCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {
  void onPermissionsGranted(int requestCode, List<String> perms);

  void onPermissionsDenied(int requestCode, List<String> perms);
}
