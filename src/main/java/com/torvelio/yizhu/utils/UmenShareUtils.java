/*
 * Shares an image with optional text, or a web link card, through the Umeng social SDK to a chosen
 * platform. Before building a ShareAction, each entry point checks that the WeChat or QQ client is
 * installed for four of the platforms and shows a toast and returns if not. Every share registers
 * the same internal UMShareListener, which shows a result toast and then forwards the event to an
 * optional OnShareListener set through setOnShareListener.
 */
package com.torvelio.yizhu.utils;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class UmenShareUtils {
    private Context mContext;
    private OnShareListener onShareListener;
    /**
     * One listener instance is registered on every share made through this object; each callback
     * first shows its result toast (onStart shows none) and then forwards to onShareListener when
     * one is set.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            if (null != onShareListener) {
                onShareListener.onStart(share_media);
            }
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtil.TextToast("分享成功");
            if (null != onShareListener) {
                onShareListener.onResult(share_media);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtil.TextToast("分享失败");
            if (null != onShareListener) {
                onShareListener.onError(share_media, throwable);
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.TextToast("分享已取消");
            if (null != onShareListener) {
                onShareListener.onCancel(share_media);
            }
        }
    };

    /**
     * mContext must be an Activity: defaultShare and shareWithUrl cast it to Activity for the
     * install check and for ShareAction, so any other Context throws ClassCastException at share
     * time.
     */
    public UmenShareUtils(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 分享文字和图片
     *
     * @param share_media
     * @param imageurl
     * @param shareText
     */
    public void share(SHARE_MEDIA share_media, String imageurl, String shareText) {
        defaultShare(share_media, imageurl, shareText);
    }

    /**
     * 分享图片
     *
     * @param share_media
     * @param imageurl
     */
    public void share(SHARE_MEDIA share_media, String imageurl) {
        // Delegates with empty text, so defaultShare sends only the image when
        // StringUtil.isNotEmpty rejects that text.
        defaultShare(share_media, imageurl, "");
    }

    /**
     * Only WEIXIN, WEIXIN_CIRCLE, QQ and QZONE are checked for an installed client; both WeChat
     * targets share one toast and both QQ targets another, and any other platform goes straight to
     * the share.
     */
    private void defaultShare(SHARE_MEDIA share_media, String imageurl, String shareText) {
        // 检查对应客户端是否已安装
        if (share_media == SHARE_MEDIA.WEIXIN) {
            if (!UMShareAPI.get(mContext).isInstall((Activity) mContext, share_media)) {
                ToastUtil.TextToast("未安装微信客户端");
                return;
            }
        } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            if (!UMShareAPI.get(mContext).isInstall((Activity) mContext, share_media)) {
                ToastUtil.TextToast("未安装微信客户端");
                return;
            }
        } else if (share_media == SHARE_MEDIA.QQ) {
            if (!UMShareAPI.get(mContext).isInstall((Activity) mContext, share_media)) {
                ToastUtil.TextToast("未安装QQ客户端");
                return;
            }
        } else if (share_media == SHARE_MEDIA.QZONE) {
            if (!UMShareAPI.get(mContext).isInstall((Activity) mContext, share_media)) {
                ToastUtil.TextToast("未安装QQ客户端");
                return;
            }
        }
        UMImage image = new UMImage(mContext, imageurl);
        image.compressStyle = UMImage.CompressStyle.SCALE;

        // Text and image go together when shareText passes StringUtil.isNotEmpty; otherwise only
        // the image is sent.
        if (StringUtil.isNotEmpty(shareText)) {
            new ShareAction((Activity) mContext).setPlatform(share_media)
                    .withText(shareText).withMedia(image)
                    .setCallback(shareListener).share();
        } else {
            new ShareAction((Activity) mContext).setPlatform(share_media)
                    .withMedia(image)
                    .setCallback(shareListener).share();
        }
    }

    /**
     * 分享链接
     *
     * @param share_media   分享平台
     * @param url           分享链接
     * @param title         标题
     * @param thumbImageURl 缩略图URL
     * @param description   描述内容
     */
    public void shareWithUrl(SHARE_MEDIA share_media, String url, String title, String thumbImageURl, String description) {
        // 检查对应客户端是否已安装
        if (share_media == SHARE_MEDIA.WEIXIN) {
            if (!UMShareAPI.get(mContext).isInstall((Activity) mContext, share_media)) {
                ToastUtil.TextToast("未安装微信客户端");
                return;
            }
        } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            if (!UMShareAPI.get(mContext).isInstall((Activity) mContext, share_media)) {
                ToastUtil.TextToast("未安装微信客户端");
                return;
            }
        } else if (share_media == SHARE_MEDIA.QQ) {
            if (!UMShareAPI.get(mContext).isInstall((Activity) mContext, share_media)) {
                ToastUtil.TextToast("未安装QQ客户端");
                return;
            }
        } else if (share_media == SHARE_MEDIA.QZONE) {
            if (!UMShareAPI.get(mContext).isInstall((Activity) mContext, share_media)) {
                ToastUtil.TextToast("未安装QQ客户端");
                return;
            }
        }

        // The thumbnail is built like the image in defaultShare, with SCALE compression, and
        // attached to the UMWeb card together with the title and description.
        UMImage thumb = new UMImage(mContext, thumbImageURl);
        thumb.compressStyle = UMImage.CompressStyle.SCALE;

        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(thumb); //缩略图
        web.setDescription(description);
        // The same shareListener is set here as in defaultShare, so link shares produce the same
        // toasts and forwarded callbacks.
        new ShareAction((Activity) mContext).setPlatform(share_media)
                .setCallback(shareListener)
                .withMedia(web)
                .share();
    }

    /**
     * Replaces any earlier listener; null is accepted, since every forwarding callback checks for
     * null first.
     */
    public void setOnShareListener(OnShareListener mOnShareListener) {
        this.onShareListener = mOnShareListener;
    }

    /**
     * Receives the platform events forwarded from shareListener after its toast, letting callers
     * react to start, success, error and cancel.
     */
    public interface OnShareListener {
        void onStart(SHARE_MEDIA share_media);

        void onResult(SHARE_MEDIA share_media);

        void onError(SHARE_MEDIA share_media, Throwable throwable);

        void onCancel(SHARE_MEDIA share_media);
    }

}
