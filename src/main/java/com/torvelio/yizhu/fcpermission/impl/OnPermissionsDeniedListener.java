/*
 * A single-method listener that receives the request code and the list of denied permissions.
 */
package com.torvelio.yizhu.fcpermission.impl;

import java.util.List;

public interface OnPermissionsDeniedListener {
  void onPermissionsDenied(int requestCode, List<String> perms);


}
