/*
 * Binds a video ad to its layout, plays it in a VideoView, and sends the ad's tracking URLs.
 * bindView loads the ad from VAST XML or plain fields, wires the mute box, action button, click,
 * error and prepare listeners, and starts playback. The PreparedListener, SeekCompleteListener and
 * CompletionListener it installs then drive the shared playing, paused and ended flags,
 * remainingTime and the timers. Timer threads and the countdown post integer messages to handler,
 * which does the seeks and the checkpoint and countdown UI work. The click, exposure and download
 * report methods each keep a once-only flag that reset() clears.
 */
package com.vallavan.lib.leto.api.banner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.vallavan.lib.leto.config.AppConfig;
import com.vallavan.lib.leto.interfaces.ILetoContainer;
import com.vallavan.lib.leto.trace.LetoTrace;
import com.vallavan.lib.leto.api.banner.ui.AdCallbacks;
import com.vallavan.lib.leto.api.banner.ui.WebAdOpener;
import com.vallavan.lib.leto.api.banner.vast.VastDocument;
import com.vallavan.lib.leto.api.banner.vast.VastParser;
import com.vallavan.lib.leto.api.banner.vast.VastTracking;
import com.leto.game.base.ad.AdManager;
import com.leto.game.base.ad.bean.AdConfig;
import com.leto.game.base.ad.bean.mgc.PlayPercentage;
import com.leto.game.base.ad.util.CheckpointComparator;
import com.leto.game.base.listener.IGlideLoadListener;
import com.leto.game.base.util.BaseAppUtil;
import com.leto.game.base.util.GlideUtil;
import com.leto.game.base.util.MD5;
import com.leto.game.base.util.MResource;
import com.leto.game.base.util.ToastUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TreeMap;

public class VideoAdView extends AdViewProvider {
    VideoView videoView;
    /**
     * 0 means no download is in progress. downloadOrInstallApp starts a new one only when it is 0,
     * and onDownloadComplete and reset set it back.
     */
    long downloadId;
    /**
     * Length of the video in milliseconds. bindView sets it from ad data and onPrepared overwrites
     * it with the player's value.
     */
    long videoDuration;
    TextView countdownView;
    TextView replayView;
    /**
     * Drives the on-screen seconds and keeps remainingTime up to date. It is cancelled on every
     * pause and replaced by startCountDown.
     */
    CountDownTimer countDownTimer;
    /**
     * The end or click web page currently shown, if any. Callers dismiss it before they assign a
     * new one.
     */
    WebAdOpener webAdOpener;
    AppConfig appConfig;
    AdConfig adConfig;
    ILetoContainer container;
    /**
     * Play-monitor URLs for non-VAST ads. reportExposure sends them with macros filled in.
     */
    List<String> playMonitorUrls = new ArrayList<>();
    List<String> startTrackers = new ArrayList<>();
    List<String> midpointTrackers = new ArrayList<>();
    List<String> completeTrackers = new ArrayList<>();
    /**
     * Click-tracking URLs taken from the VAST creative. reportClick sends them with macros filled
     * in.
     */
    List<String> progressTrackers = new ArrayList<>();
    int trackerIndex = 0;
    long halfDuration = 0;
    Timer progressTimer = null;//查询进度的定时器
    /**
     * Value put into __TYPE__ by replaceMacros. It is 1 from bindView and 3 after
     * CompletionListener runs.
     */
    int reportType = 1;
    View rootView;
    Context context;
    long replayCount = 0;
    /**
     * Playback state shared with the listener classes. paused makes SeekCompleteListener restart
     * playback and makes the close callbacks resume it, and ended makes the progress tick show the
     * replay view.
     */
    boolean playing = false, paused = false, ended = false;
    /**
     * Set once loaded trackers have been handled. reset() does not clear it.
     */
    boolean loadedTrackersSent = false;
    /**
     * Index in checkpoints of the next progress point the 10081 tick waits for.
     */
    int nextCheckpointIndex = 0;
    Map<Double, Boolean> checkpointMap = new HashMap<>();//记录每个点是否被触发[0-1,1以内播放进度/总时长]
    /**
     * Checkpoint values in the order the CheckpointComparator-sorted map gives. The tick compares
     * only the entry at nextCheckpointIndex, so they are expected in the order playback reaches
     * them.
     */
    List<Double> checkpoints = new ArrayList<>();
    /**
     * Scenes 4, 5 and 6 also forward download and install events to AdManager. reportExposure
     * forwards only for scene 4.
     */
    public int scene = 0;
    /**
     * Milliseconds of video left. It is set at pause time, on each countdown tick, and set to 0 by
     * onFinish and pauseCountDown. Message 10082 seeks to videoDuration minus this value.
     */
    long remainingTime;
    /**
     * The no-argument Handler is bound to the looper of the thread that builds the view.
     * Timer-thread tasks post here so that view changes happen on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                // Progress tick, posted once a second by ProgressTask and PlaybackTask.
                case 10081:

                    if (videoView != null) {
                        long position = videoView.getCurrentPosition();
                        LetoTrace.d("videoView", "VIDEO_MSG   duration： " + position);
                        // For example, position 5200 ms of a 20000 ms video gives 0.26.
                        double percentage = (float) position / videoDuration;
                        //上报播放进度, %点
                        if (checkpoints.size() > 0 && nextCheckpointIndex < checkpoints.size()) {
                            double nextCheckpoint = checkpoints.get(nextCheckpointIndex);
                            // At most one checkpoint is sent per tick, and only after the position
                            // is strictly past it. With a next checkpoint of 0.25, a value of 0.26
                            // sends 0.25 and moves on to the next entry.
                            if (percentage > nextCheckpoint) {
                                reportPlayPercentage(nextCheckpoint);
                                nextCheckpointIndex++;
                            }
                        }

                        // This runs on every tick, so the countdown and replay views follow ended
                        // even when they were changed elsewhere.
                        if (ended) {
                            if (countdownView != null)
                                countdownView.setVisibility(View.GONE);
                            if (replayView != null)
                                replayView.setVisibility(View.VISIBLE);
                        } else {
                            if (countdownView != null)
                                countdownView.setVisibility(View.VISIBLE);

                            if (replayView != null) {
                                replayView.setVisibility(View.GONE);
                            }
                        }
                    }
                    break;
                // Seek message, posted by resumePlayback after 10 ms. With remainingTime 0 the
                // video replays from the start, and otherwise it seeks to where the pause
                // happened.
                case 10082:
                    if (videoView != null) {
                        LetoTrace.d("videoView", "seekTo " + remainingTime + "###############");
                        // Replaying from the start calls start() directly. The seek listener does
                        // nothing here unless paused is still set.
                        if (remainingTime == 0) {
                            videoView.seekTo(0);
                            videoView.start();
                            playing = true;
                            reportPlayPercentage(0);
                            break;
                        }
                        videoView.setBackground(null);
                        // For example, duration 30000 and remaining 12000 give a seek to 18000 ms.
                        // A remaining time above the duration is clamped to 0.
                        int seekTime = (int) videoDuration - (int) remainingTime;
                        if (seekTime < 0) {
                            seekTime = 0;
                        }
                        videoView.seekTo(seekTime);
                    }
                    break;
                // Sent when the countdown finishes: it hides the countdown and shows the replay
                // view.
                case 10083:
                    if (countdownView != null) {
                        countdownView.setVisibility(View.GONE);
                    }
                    if (replayView != null) {
                        replayView.setVisibility(View.VISIBLE);
                    }
                    break;
                // msg.obj holds whole seconds left, boxed by startCountDown's onTick.
                case 10084:
                    int remainTime = (int) msg.obj;

                    if (countdownView != null) {
                        countdownView.setText(remainTime + "s");
                    }
                    break;
            }

        }
    };

    public VideoAdView(Context context
    ) {
        super(context);
        this.context = context;
    }

    /**
     * Sends each download-start URL once. The flag is set only when the list is non-empty, so with
     * no URLs the AdManager call below repeats on every call.
     */
    @Override
    public void reportDappStart() {
        if (dappStartReported) {
            return;
        }
        if (ad != null) {
            if (ad.dappStartDownloadReportUrls != null && ad.dappStartDownloadReportUrls.size() > 0) {
                for (String url : ad.dappStartDownloadReportUrls) {
                    AdReporter.report(replaceMacros(url, videoDuration, videoDuration, reportType), this);
                }
                dappStartReported = true;
            }
        }
        if (scene == 4 || scene == 5 || scene == 6) {
            if (AdManager.getInstance() != null)
                AdManager.getInstance().reportDownloadStart(context);
        }
    }

    @Override
    public void reportDappOpened() {
        if (dappOpenedReported) {
            return;
        }
        if (ad != null) {
            if (ad.dappOpenedReportUrls != null && ad.dappOpenedReportUrls.size() > 0) {
                for (String url : ad.dappOpenedReportUrls) {
                    AdReporter.report(replaceMacros(url, videoDuration, videoDuration, reportType), this);
                }
                dappOpenedReported = true;
            }
        }
        if (scene == 4 || scene == 5 || scene == 6) {
            if (AdManager.getInstance() != null)
                AdManager.getInstance().reportAppOpened(context);
        }
    }

    @Override
    public void reportDappInstalled() {
        if (dappInstalledReported) {
            return;
        }
        if (ad != null) {
            if (ad.dappInstalledReportUrls != null && ad.dappInstalledReportUrls.size() > 0) {
                for (String url : ad.dappInstalledReportUrls) {
                    AdReporter.report(replaceMacros(url, videoDuration, videoDuration, reportType), this);
                }
                dappInstalledReported = true;
            }
        }
        if (scene == 4 || scene == 5 || scene == 6) {
            if (AdManager.getInstance() != null)
                AdManager.getInstance().reportAppInstalled(context);
        }
    }

    /**
     * Clears the report flags and playback state for a new showing. The checkpoint list and
     * nextCheckpointIndex are rebuilt by parsePlayPercentages when bindView runs again.
     */
    @Override
    public void reset() {
        paused = false;
        ended = false;
        playing = false;
        downloadId = 0;
        clickReported = false;
        exposureReported = false;
        dappDownloadedReported = false;
        dappStartReported = false;
        dappInstalledReported = false;
        dappOpenedReported = false;
        checkpointMap.clear();
        checkpoints.clear();
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer.purge();
            progressTimer = null;
        }
    }

    /**
     * Because remainingTime becomes 0, a later 10082 message replays the video from the start
     * instead of seeking back.
     */
    public void pauseCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();//取消
        }
        remainingTime = 0;
    }

    /**
     * Stops both timers and clears the state, but leaves the VideoView itself untouched.
     */
    public void release() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        playing = false;
        paused = false;
        remainingTime = 0;
    }

    /**
     * Resumes a stopped video. It shows the end image behind the player, posts the 10082 seek and
     * marks paused so that SeekCompleteListener restarts playback once the seek lands. If the
     * video is already playing, it only sets the pre-image as background.
     */
    public void resumePlayback() {
        if (videoView != null) {
            if (!videoView.isPlaying()) {
                if (ad.video.ext != null) {
                    if (context != null && !((Activity) context).isDestroyed()) {
                        GlideUtil.loadImageResource(context, ad.video.ext.endimgurl, new IGlideLoadListener() {
                            @Override
                            public void onResourceReady(Drawable resource) {
                                videoView.setBackground(resource);
                            }
                        });
                    }
                }
                // The 10 ms delay lets the paused flag below be set before handler runs the seek.
                handler.sendEmptyMessageDelayed(10082, 10);
                paused = true;
                // The mute box state is applied again to the player: checked means volume 0.
                CheckBox voice_chk_box = rootView.findViewById(99989);
                if (voice_chk_box != null) {
                    if (voice_chk_box.isChecked()) {
                        setVolume2(0.0f, videoView);
                        voice_chk_box.setButtonDrawable(MResource.getIdByName(context, "R.drawable.leto_voice_close"));
                    } else {
                        setVolume2(1.0f, videoView);
                        voice_chk_box.setButtonDrawable(MResource.getIdByName(context, "R.drawable.leto_voice_open"));
                    }
                }
            } else {
                if (ad != null && ad.video != null && ad.video.ext != null && !TextUtils.isEmpty(ad.video.ext.endimgurl)
                ) {
                    if (context != null && !((Activity) context).isDestroyed()) {
                        GlideUtil.loadImageResource(context, ad.video.ext.preimgurl, new IGlideLoadListener() {
                            @Override
                            public void onResourceReady(Drawable resource) {
                                if (videoView != null)
                                    videoView.setBackground(resource);
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Pauses only a playing video and stops the countdown and the progress timer. Exceptions from
     * the player are ignored.
     */
    public void pausePlayback() {
        try {
            if (videoView != null && videoView.isPlaying()) {
                videoView.pause();

                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                paused = true;

                // The cancelled timer is not nulled. SeekCompleteListener replaces it on resume,
                // because a cancelled Timer cannot schedule new tasks.
                if (progressTimer != null) {
                    progressTimer.cancel();
                    progressTimer.purge();
                }
            }
        } catch (Exception ignored) {

        }

    }

    public boolean isPlaying() {
        if (videoView != null) {
            return videoView.isPlaying();
        } else {
            return false;
        }

    }

    /**
     * Sends the exposure URLs once per reset. A null ad returns before the flag is set, so a later
     * call can still report.
     */
    public void reportExposure() {
        if (exposureReported) {
            return;
        }
        if (ad == null) return;
        if (ad.exposeReportUrls != null && ad.exposeReportUrls.size() > 0) {
            for (List<String> value : ad.exposeReportUrls.values()) {
                for (int i = 0; i < value.size(); i++) {
                    System.out.println("Value = " + value.get(i));
                    AdReporter.report(processUrl(value.get(i)), null);
                }
            }
        }
        // Play-monitor URLs are sent with endMillis 0, so __ENDTIME__ becomes 0 and __LAST_FRAME__
        // becomes 0 unless the duration is under one second.
        for (String str : playMonitorUrls) {
            AdReporter.report(replaceMacros(str, videoDuration, 0, reportType), this);
        }
        if (!TextUtils.isEmpty(ad.mgcExposeReportUrl)) {
            AdReporter.report(ad.mgcExposeReportUrl, null);
        }
        // Scene 4 also counts a show and an exposure through AdManager.
        if (scene == 4) {
            AdManager.getInstance().reportShow(context);
            AdManager.getInstance().reportExpose(context);
        }
        exposureReported = true;
    }

    /**
     * Loaded trackers are sent only for the "yike" platform. The flag is set whenever the ad has
     * video data, so other platforms never send them later either.
     */
    public void reportLoaded() {
        if (loadedTrackersSent) {
            return;
        }
        if (ad != null && ad.video != null) {
            if (adConfig != null && "yike".equalsIgnoreCase(adConfig.getPlatform())) {
                List<String> loadedtrackers = ad.video.loadedtrackers;
                if (loadedtrackers != null && loadedtrackers.size() > 0) {
                    for (String url : loadedtrackers) {
                        AdReporter.report(url, null);
                    }
                }
            }
            loadedTrackersSent = true;
        }
    }

    /**
     * Sends the click URLs, the VAST click trackers and the mgc click URL once until reset()
     * clears clickReported. Every click path calls this, and only the first one reports.
     */
    public void reportClick() {
        if (clickReported) {
            return;
        }
        if (ad.clickReportUrls != null && ad.clickReportUrls.size() > 0) {
            for (int i = 0; i < ad.clickReportUrls.size(); i++) {
                System.out.println("Value = " + ad.clickReportUrls.get(i));
                AdReporter.report(processUrl(ad.clickReportUrls.get(i)), null);
            }
        }
        // The VAST click trackers are sent with both times equal to the duration, so
        // __LAST_FRAME__ becomes 1.
        for (String url : progressTrackers) {
            AdReporter.report(replaceMacros(url, videoDuration, videoDuration, reportType), this);
        }
        if (!TextUtils.isEmpty(ad.mgcClickReportUrl)) {
            AdReporter.report(ad.mgcClickReportUrl, null);
        }
        clickReported = true;
    }


    /**
     * Rebuilds the checkpoint map (all unreported) and the list from ad.video.playPercentage, and
     * restarts at index 0. Duplicate checkpoint values collapse into a single map key.
     */
    public void parsePlayPercentages() {
        checkpointMap.clear();
        checkpoints.clear();
        nextCheckpointIndex = 0;
        if (ad != null && ad.video != null && ad.video.playPercentage != null && ad.video.playPercentage.size() > 0) {
            for (PlayPercentage percentage : ad.video.playPercentage) {
                checkpointMap.put(percentage.checkpoint, false);
            }
            // This only runs with at least one entry, so sortCheckpoints never returns null here.
            checkpointMap = sortCheckpoints(checkpointMap);

            for (Double key : checkpointMap.keySet()) {
                checkpoints.add(key);
            }
        }
    }

    /**
     * Opens the app if it is installed, installs a complete downloaded APK, or starts a download.
     * The APK file lives in the app's external Downloads directory. Without a package name, the
     * installed check, the open and trackInstall are skipped.
     */
    public void downloadOrInstallApp(final Context context
    ) {
        // The file name comes from the MD5 of the download URL, so the same URL always maps to the
        // same file.
        String apkName = MD5.md5(ad.alternateClickUrl) + ".apk";
        if (!TextUtils.isEmpty(ad.dappPkgName)) {
            if (!BaseAppUtil.isInstallApp(context, ad.dappPkgName)) {
                File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                File apkFile = new File(externalFilesDir, apkName);
                if (apkFile.exists()) {
                    // A file is complete only when its length equals ad.dappSize. For example, a
                    // 500000-byte file against a dappSize of 1048576 is downloaded again.
                    if (ad.dappSize == apkFile.length()) {
                        BaseAppUtil.installApk(context, apkFile);
                        trackInstall(ad.dappPkgName);
                    } else {
                        // downloadId guards against a second download of the same file while one
                        // is running.
                        if (downloadId == 0) {
                            downloadId = BaseAppUtil.downloadApk(context, ad.alternateClickUrl, ad.dappName, apkName);
                            reportDappStart();
                            trackDownload(downloadId, apkName, ad.dappPkgName);
                        }
                    }
                } else {
                    if (downloadId == 0) {
                        downloadId = BaseAppUtil.downloadApk(context, ad.alternateClickUrl, ad.dappName, apkName);
                        reportDappStart();
                        trackDownload(downloadId, apkName, ad.dappPkgName);
                    }
                }
            } else {
                // An installed app is opened instead of downloaded, and the open is reported once.
                BaseAppUtil.openAppByPackageName(context, ad.dappPkgName);
                reportDappOpened();
            }
        } else {
            File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            File apkFile = new File(externalFilesDir, apkName);
            if (apkFile.exists()) {
                if (ad.dappSize == apkFile.length()) {
                    BaseAppUtil.installApk(context, apkFile);
                } else {
                    if (downloadId == 0) {
                        downloadId = BaseAppUtil.downloadApk(context, ad.alternateClickUrl, ad.dappName, apkName);
                        reportDappStart();
                        trackDownload(downloadId, apkName, ad.dappPkgName);
                    }
                }
            } else {
                if (downloadId == 0) {
                    downloadId = BaseAppUtil.downloadApk(context, ad.alternateClickUrl, ad.dappName, apkName);
                    reportDappStart();
                    trackDownload(downloadId, apkName, ad.dappPkgName);
                }
            }
        }
    }

    @Override
    public void setScene(int scene) {
        this.scene = scene;
    }

    public void setAdConfig(AdConfig adConfig) {
        this.adConfig = adConfig;
    }

    // 通过反射拿到 VideoView 内部的 MediaPlayer 来设置音量
    public void setVolume2(float volume, Object videoView) {
        // Reads VideoView's private mMediaPlayer field. Any failure, such as a missing field or a
        // player that is not yet created, is swallowed, and the volume stays as it was.
        try {

            Class<?> cls = Class.forName("android.widget.VideoView");

            Field field = cls.getDeclaredField("mMediaPlayer");

            field.setAccessible(true);

            MediaPlayer mediaPlayer = (MediaPlayer) field.get(videoView);

            mediaPlayer.setVolume(volume, volume);

        } catch (Exception e) {


        }

    }

    /**
     * Sets up the layout for the current ad and starts playback. It loads the video path, trackers
     * and duration from VAST XML or plain fields, then wires the listeners, texts, icon and action
     * button, and finally reports exposure. Without ad video data it only calls onFailed.
     */
    public void bindView(final Context context, View view, final AdCallbacks.Callback adViewListener
    ) {
        rootView = view;
        paused = false;
        // Checkpoints are parsed before playback starts, because onPrepared reports checkpoint 0
        // straight away.
        parsePlayPercentages();
        LinearLayout video_web_click_linearlayout = view.findViewById(99995);
        Button video_action = view.findViewById(99993);
        countdownView = view.findViewById(99983);//倒计时
        replayView = view.findViewById(99981);
        if (replayView != null) {
            replayView.setVisibility(View.GONE);
        }
        CheckBox voice_chk_box = view.findViewById(99989);
        // Checking the box mutes the player through setVolume2, and the icon changes with it.
        voice_chk_box.setButtonDrawable(MResource.getIdByName(context, "R.drawable.leto_voice_open"));
        voice_chk_box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setVolume2(0.0f, videoView);
                    voice_chk_box.setButtonDrawable(MResource.getIdByName(context, "R.drawable.leto_voice_close"));
                } else {
                    setVolume2(1.0f, videoView);
                    voice_chk_box.setButtonDrawable(MResource.getIdByName(context, "R.drawable.leto_voice_open"));
                }
            }
        });
        videoView = view.findViewById(99986);
        if (ad != null && ad.video != null) {
            // xmltype 1 marks an ad given as VAST XML. Only the first ad, first creative and first
            // media file are used.
            if (ad.video.xmltype == 1) {
                VastDocument document = VastParser.parse(ad.video.vastxml);
                videoView.setVideoPath(document.getAds().get(0).getInLine().getCreatives().getBody().getCreativeList().get(0)
                        .getMediaFiles().getFiles().get(0).url);
                List<VastTracking> trackers = document.getAds().get(0).getInLine().getCreatives().getBody().getCreativeList().get(0)
                        .getTrackingEvents().getTrackings();
                // Tracking events are grouped by event name. Events other than start, midpoint and
                // complete are dropped.
                for (int i = 0; i < trackers.size(); i++) {
                    if (trackers.get(i).getEvent().equals("start")) {
                        startTrackers.add(trackers.get(i).url);
                    } else if (trackers.get(i).getEvent().equals("midpoint")) {
                        midpointTrackers.add(trackers.get(i).url);
                    } else if (trackers.get(i).getEvent().equals("complete")) {
                        completeTrackers.add(trackers.get(i).url);
                    }
                }
                String[] duration = document.getAds().get(0).getInLine().getCreatives().getBody().getCreativeList().get(0)
                        .getDuration().split(":");

                // The VAST duration is HH:MM:SS turned into milliseconds. For example, "00:01:30"
                // gives (0*3600 + 1*60 + 30) * 1000 = 90000.
                videoDuration = (Integer.parseInt(duration[0]) * 60 * 60 + Integer.parseInt(duration[1]) * 60
                        + Integer.parseInt(duration[2])) * 1000L;
                progressTrackers = document.getAds().get(0).getInLine().getCreatives().getBody().getCreativeList().get(0)
                        .getVideoClicks().getClickTrackings();
            } else {
                // Plain ads give the duration in seconds. The pre-image becomes the background
                // until onPrepared clears it, and the end image is only preloaded.
                videoView.setVideoPath(ad.video.videourl);
                playMonitorUrls = ad.video.playmonurls;
                videoDuration = ad.video.duration * 1000L;
                if (ad.video.ext != null) {
                    if (this.context != null && !((Activity) this.context).isDestroyed()) {
                        GlideUtil.loadImageResource(context, ad.video.ext.preimgurl, new IGlideLoadListener() {
                            @Override
                            public void onResourceReady(Drawable resource) {
                                videoView.setBackground(resource);
                            }
                        });
                        GlideUtil.load(context, ad.video.ext.endimgurl);
                    }
                }
            }
            // PreparedListener installs the seek and completion listeners once the player is
            // ready.
            videoView.setOnPreparedListener(new PreparedListener(this, context,
                    adViewListener));
            replayCount = 0;
            reportType = 1;
            // The countdown starts from the full length until onPrepared replaces it with the
            // player's duration.
            remainingTime = videoDuration;
            playing = true;
            videoView.start();
            // Known network errors show a toast, and every error also reaches the host as
            // onFailed.
            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
                        ToastUtil.s(context, "网络服务错误");
                    } else if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN) {
                        if (extra == MediaPlayer.MEDIA_ERROR_IO) {
                            ToastUtil.s(context, "网络文件错误");
                        } else if (extra == MediaPlayer.MEDIA_ERROR_TIMED_OUT) {
                            ToastUtil.s(context, "网络超时");
                        }
                    }
                    if (adViewListener != null) {
                        adViewListener.onFailed("广告播放错误");
                    }
                    // Returning false leaves the error unhandled, so the player's default error
                    // handling still runs.
                    return false;
                }
            });
            // A tap on the video toggles it: a playing video pauses and runs onAdClick, and a
            // paused one resumes with its countdown.
            videoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (videoView.isPlaying()) {
                        LetoTrace.i("VideoView", "getCurrentPosition:"
                                + videoView.getCurrentPosition());
                        // For example, a 30000 ms video tapped at 10000 ms saves 20000 ms, which
                        // the resume branch passes to startCountDown.
                        remainingTime = videoDuration - videoView.getCurrentPosition();
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        paused = true;
                        videoView.pause();
                        onAdClick(context, adViewListener);
                    } else {
                        videoView.setBackground(null);
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        startCountDown(remainingTime);
                        videoView.start();
                        paused = false;
                    }
                    // Both pausing and resuming taps call reportClick, which sends only the first
                    // time.
                    reportClick();


                }
            });
            videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {

                    if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                        LetoTrace.d("videoView", "onInfo  = start ");
                    } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                        LetoTrace.d("videoView", "onInfo  = end ");
                    }
                    return false;
                }
            });

            // Title, description and icon fall back to the ext end* fields when the main field is
            // empty. The icon then falls back to dappIconUrl.
            TextView video_title = view.findViewById(99991);
            String title = ad.video.title;
            if (TextUtils.isEmpty(title)) {
                if (ad.video.ext != null) {
                    title = ad.video.ext.endtitle;
                }
            }
            video_title.setText(title);
            TextView video_desc = view.findViewById(99992);
            String desc = ad.video.desc;
            if (TextUtils.isEmpty(desc)) {
                if (ad.video.ext != null) {
                    desc = ad.video.ext.enddesc;
                }
            }
            video_desc.setText(desc);
            ImageView video_icon = view.findViewById(99990);
            String iconurl = ad.video.iconurl;
            if (TextUtils.isEmpty(iconurl)) {
                if (ad.video.ext != null) {
                    iconurl = ad.video.ext.endiconurl;
                }
            }
            GlideUtil.load(context, TextUtils.isEmpty(iconurl) ? ad.dappIconUrl : iconurl, video_icon);
            // Button text priority: ext.endbutton, then the download string for action type 2,
            // then the detail string.
            if (ad.video != null && ad.video.ext != null && !TextUtils.isEmpty(ad.video.ext.endbutton)) {
                video_action.setText(ad.video.ext.endbutton);
            } else if (ad.adActionType == 2) {
                video_action.setText(MResource.getIdByName(context, "R.string.leto_video_download_apk"));
            } else {
                video_action.setText(MResource.getIdByName(context, "R.string.leto_video_go_detail"));
            }
            video_action.setOnClickListener(new ActionClickListener(this, context));
            reportExposure();
        } else {
            if (adViewListener != null) {
                adViewListener.onFailed("video ad data is null");
            }
        }

    }

    /**
     * Sends the download-finished URLs once, and clears downloadId so a later click can install
     * the file or download it again. Scenes 4 to 6 also pass the APK path to AdManager.
     */
    @Override
    public void onDownloadComplete(String apkPath
    ) {
        if (dappDownloadedReported) {
            return;
        }
        if (ad != null) {
            if (ad.dappDownloadedReportUrls != null && ad.dappDownloadedReportUrls.size() > 0) {
                for (String url : ad.dappDownloadedReportUrls) {
                    AdReporter.report(replaceMacros(url, videoDuration, videoDuration, reportType), this);
                }
                dappDownloadedReported = true;
            }
        }
        downloadId = 0;
        if (scene == 4 || scene == 5 || scene == 6) {
            if (AdManager.getInstance() != null)
                AdManager.getInstance().reportDownloaded(context, apkPath);
        }
    }

    /**
     * Fills tracker macros after processUrl. Times go in as whole seconds, some macros are fixed
     * values, and __TYPE__ takes behaviorType. For example, durationMillis 30500 and endMillis 0
     * give __DURATION__ 30, __ENDTIME__ 0 and __LAST_FRAME__ 0.
     */
    public String replaceMacros(String originalTrackerUrl, long durationMillis, long endMillis, int behaviorType) {

        // Integer division drops the milliseconds, so 999 ms becomes 0 seconds.
        long durationSeconds = durationMillis / 1000;
        long endSeconds = endMillis / 1000;
        String url = processUrl(originalTrackerUrl);

        if (url.contains("__DURATION__")) {
            try {
                url = url.replace("__DURATION__", durationSeconds + "");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if (url.contains("__BEGINTIME__")) {
            try {
                url = url.replace("__BEGINTIME__", 0 + "");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if (url.contains("__ENDTIME__")) {
            try {
                url = url.replace("__ENDTIME__", endSeconds + "");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if (url.contains("__FIRST_FRAME__")) {
            try {
                url = url.replace("__FIRST_FRAME__", 1 + "");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if (url.contains("__LAST_FRAME__")) {
            try {
                // The last frame counts as reached when the whole-second end equals the
                // whole-second duration. Callers pass endMillis equal to videoDuration for that
                // case.
                if (endSeconds == durationSeconds) {
                    url = url.replace("__LAST_FRAME__", 1 + "");
                } else {
                    url = url.replace("__LAST_FRAME__", 0 + "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (url.contains("__SCENE__")) {
            try {
                // __SCENE__ is always 4, whatever the scene field holds.
                url = url.replace("__SCENE__", 4 + "");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if (url.contains("__TYPE__")) {
            try {
                url = url.replace("__TYPE__", behaviorType + "");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if (url.contains("__BEHAVIOR__")) {
            try {
                url = url.replace("__BEHAVIOR__", 1 + "");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if (url.contains("__STATUS__")) {
            try {
                url = url.replace("__STATUS__", 0 + "");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return url;
    }

    /**
     * Handles a tap on the playing video. A clickUrl is launched as an intent URI, with the
     * alternate URL as fallback. Without a clickUrl it downloads the app for action type 2 or
     * opens the alternate URL. The host callback is told in every case.
     */
    public void onAdClick(Context context, AdCallbacks.Callback adViewListener
    ) {

        if (!TextUtils.isEmpty(ad.clickUrl)) {
            try {
                // Exceptions from parsing or starting the intent are caught below, and then
                // nothing is opened.
                Intent clickIntent = Intent.parseUri(ad.clickUrl, 0);
                clickIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                // The BROWSABLE category and the cleared component and selector limit the parsed
                // intent to activities that accept browsable intents.
                clickIntent.setComponent(null);
                clickIntent.setSelector(null);
                if (clickIntent.resolveActivity(context.getPackageManager()) != null) {
                    // FLAG_ACTIVITY_NEW_TASK lets the start work even when the context is not an
                    // Activity.
                    clickIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(clickIntent);
                } else {
                    Uri uri = Uri.parse(ad.alternateClickUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                    }
                }
            } catch (Exception ignored) {
            }
        } else {
            if (ad.adActionType == 2) {
                downloadOrInstallApp(context);
            } else {
                Uri uri = Uri.parse(ad.alternateClickUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                }
            }
        }
        if (adViewListener != null)
            adViewListener.onClicked();
    }

    /**
     * Starts a one-second countdown of duration milliseconds. A duration of 0 or less does
     * nothing, so a finished video shows no countdown.
     */
    public void startCountDown(final long duration) {
        if (duration <= 0) {
            return;
        }
        // Any running countdown is stopped first, so only one timer updates remainingTime.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            replayView.setVisibility(View.GONE);
        }
        countDownTimer = new CountDownTimer(duration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick stores the milliseconds left, so a pause can resume from here. For
                // example, 14980 ms left shows "14s".
                remainingTime = millisUntilFinished;
                int remainTime = (int) (millisUntilFinished / 1000);
                LetoTrace.d("count down", "======remainTime=====" + remainTime);
                // 跟新UI记得在UI线程啊
                Message msg = new Message();
                msg.what = 10084;
                msg.obj = remainTime;
                handler.sendMessage(msg);
            }

            @Override
            public void onFinish() {
                remainingTime = 0;
                // Resets remainingTime so the next resume replays from the start, and posts 10083
                // to show the replay view.
                handler.sendEmptyMessageDelayed(10083, 0);
            }
        };
        countDownTimer.start();
    }

    /**
     * Sends the trackers for one checkpoint, at most once, marking it in checkpointMap.
     * Exceptions, including a null playPercentage list, are swallowed.
     */
    public void reportPlayPercentage(double checkPoint) {
        try {
            if (ad == null || ad.video == null) {
                return;
            }
            PlayPercentage percentage = null;
            // Matching uses exact double equality, and the last equal entry wins. A value the ad
            // does not list sends nothing.
            for (PlayPercentage value : ad.video.playPercentage) {
                if (checkPoint == value.checkpoint) {
                    percentage = value;
                }
            }
            if (percentage != null && checkpointMap != null) {
                if (checkpointMap.get(checkPoint)) {
                    return;
                }
                LetoTrace.d("PlayPercentageDot", "PlayPercentageDot checkPoint=" + checkPoint);
                // On the "adview" platform each checkpoint also sends the exposure URLs again,
                // without the exposure flag.
                if (adConfig != null && "adview".equalsIgnoreCase(adConfig.getPlatform())) {

                    if (ad.exposeReportUrls != null && ad.exposeReportUrls.size() > 0) {
                        for (List<String> value : ad.exposeReportUrls.values()) {
                            for (int i = 0; i < value.size(); i++) {
                                AdReporter.report(processUrl(value.get(i)), null);
                            }
                        }
                    }
                }

                for (String url : percentage.trackers) {
                    // Checkpoint trackers use endMillis 0, so __ENDTIME__ is 0.
                    AdReporter.report(replaceMacros(url, videoDuration, 0, reportType), this);
                }
                checkpointMap.put(checkPoint, true);
                // Checkpoint 0 is reported at prepare time, so the tick handler starts comparing
                // from the second entry.
                if (checkPoint == 0) {
                    nextCheckpointIndex = 1;
                }
            }

        } catch (Exception ignored) {

        }
    }

    public void setAppConfig(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    /**
     * Returns a TreeMap copy ordered by CheckpointComparator. A null or empty map gives null
     * instead of an empty map.
     */
    public static Map<Double, Boolean> sortCheckpoints(Map<Double, Boolean> checkpointMap) {
        if (checkpointMap != null && !checkpointMap.isEmpty()) {
            Map<Double, Boolean> sortedMap = new TreeMap<>(new CheckpointComparator());
            sortedMap.putAll(checkpointMap);
            return sortedMap;
        } else {
            return null;
        }
    }

    public void setContainer(ILetoContainer container) {
        this.container = container;
    }
}
