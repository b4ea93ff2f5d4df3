package com.torvelio.yizhu.utils.update_app;

import android.support.v4.content.FileProvider;

/** 下载的时候用到provider
* @ClassName: UpdateFileProvider
*/
public class UpdateFileProvider extends FileProvider {

    //   定义该类为FileProvider
}
