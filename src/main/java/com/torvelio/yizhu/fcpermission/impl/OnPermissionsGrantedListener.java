/*
 * A single-method listener that receives the request code and the list of granted permissions.
 */
package com.torvelio.yizhu.fcpermission.impl;

import java.util.List;

public interface OnPermissionsGrantedListener {
  void onPermissionsGranted(int requestCode, List<String> perms);

}
