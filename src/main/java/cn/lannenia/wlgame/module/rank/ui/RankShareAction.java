/*
 * Runs once a permission result arrives and shares a generated rank image to one of four social
 * channels chosen by index. It builds a bitmap from the user's avatar, draws each title line from
 * the activity's shareInfo onto it, then wraps it as a UMImage. Before sharing it records the
 * target in the activity's statParams, then reports a statistics event after the share starts. A
 * denied permission or any exception ends in a toast.
 */
package cn.lannenia.wlgame.module.rank.ui;

import android.graphics.Bitmap;

import cn.lannenia.wlgame.component.statistics.StatisticsReporter;
import cn.lannenia.wlgame.utils.ToastUtil2;
import cn.lannenia.wlgame.utils.UserInfoHelper;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import rx.functions.Action1;

class RankShareAction implements Action1<Boolean> {
    RankActivity activity;
    int shareChannel;

    RankShareAction(RankActivity activity, int shareChannel) {
        this.activity = activity;
        this.shareChannel = shareChannel;
    }

    @Override
    public void call(Boolean granted) {
        // Without permission nothing is built or shared; the user only sees a no-permission toast.
        if (granted) {
            try {
                String head = UserInfoHelper.getInstance(activity).getAvatar();
                Bitmap shareBitmap = ToastUtil2.createShareBitmap(activity, head);
                //动态标题，按行数垂直居中
                float top = (465.0f - activity.shareInfo.data.getTitle().size() * 90.0f) / 2.0f + 255.0f;
                for (int i = 0; i < activity.shareInfo.data.getTitle().size(); i++) {
                    // Each call gets back the bitmap the previous call returned, plus the line
                    // index and the shared top, so the lines pile up on one image.
                    shareBitmap = ToastUtil2.drawTitle(activity, activity.shareInfo.data.getTitle().get(i), shareBitmap, i, top);
                }
                UMImage image = new UMImage(activity, shareBitmap);//bitmap文件
                image.setThumb(new UMImage(activity, shareBitmap));
                image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
                image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩
                image.compressFormat = Bitmap.CompressFormat.PNG;//PNG格式，保留透明背景

                // A channel outside 0 to 3 still shares to WeChat, but share_to in statParams
                // keeps whatever value it had before.
                SHARE_MEDIA media = SHARE_MEDIA.WEIXIN;
                switch (shareChannel) {
                    case 0:
                        media = SHARE_MEDIA.WEIXIN;
                        activity.statParams.put("share_to", "weixin");
                        break;
                    case 1:
                        media = SHARE_MEDIA.WEIXIN_CIRCLE;
                        activity.statParams.put("share_to", "weixin_moments");
                        break;
                    case 2:
                        media = SHARE_MEDIA.QQ;
                        activity.statParams.put("share_to", "QQ_friend");
                        break;
                    case 3:
                        media = SHARE_MEDIA.QZONE;
                        activity.statParams.put("share_to", "QQ_zone");
                        break;
                }
                new ShareAction(activity).setPlatform(media).withMedia(image).share();
                // Reached only if building the image and starting the share threw nothing; the
                // current statParams go along as the event's text.
                StatisticsReporter.reportEvent(activity.getContext(), -605, 1, "", activity.statParams.toString(), "");
            } catch (Exception e) {
                e.printStackTrace();
                activity.showToast("分享失败");
            }
        } else {
            activity.showToast("没有权限");
        }
    }
}
