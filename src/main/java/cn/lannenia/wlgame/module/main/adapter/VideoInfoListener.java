package cn.lannenia.wlgame.module.main.adapter;

import cn.lannenia.wlgame.module.main.bean.VideoBean;
import cn.lannenia.wlgame.module.video.model.VideoRepository;

import java.util.List;

/**
 * The answer to a video info request made after a play error: the video's fresh address is put
 * into the item and its player, which plays it again.
 */
class VideoInfoListener implements VideoRepository.VideoInfoCallback {
    final MainVideoAdapter.VideoPlayHolder holder;
    final VideoBean videoBean;

    VideoInfoListener(MainVideoAdapter.VideoPlayHolder holder, VideoBean videoBean) {
        this.holder = holder;
        this.videoBean = videoBean;
    }

    @Override
    public void onVideoInfo(List<VideoBean> videos) {
        if (videos == null || videos.isEmpty() || videos.get(0).play_url == null) {
            return;
        }
        videoBean.play_url = videos.get(0).play_url;
        holder.mVideoView.setVideoPath(videoBean.play_url);
    }
}
