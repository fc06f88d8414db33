/*
 * Holds playback options that are filled through the nested Builder's chained setters and then
 * fixed by build(), which hands the Builder to the private constructor to copy its fields. The
 * getters only read those fields back, except getStartPosition, which converts the stored double
 * to a long. The one derived value is the list of selectable qualities. setVideoList turns a
 * transcoding status and a resource's URLs into one entry per available resolution, or into a
 * single preview entry when there are none.
 */
package com.rallevel.resourcecenter.utils.video;

import com.drabelia.c30Online.screen.bean.BeanResource;
import com.drabelia.c30Online.screen.bean.BeanResourceUrls;
import com.rallevel.resourcecenter.bean.BeanVideoStatus;
import com.rallevel.resourcecenter.bean.SwitchVideoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放参数，由 Builder 生成后交给 VideoClient / SimpleVideoClient。
 * 时间单位：startPosition 为毫秒，maxTime 为秒。
 */
public class VideoBuilder {

    private String title;
    private String url;
    /**
     * This is the same list object that setVideoList built, not a copy; it is null when
     * setVideoList was never called on the Builder.
     */
    private List<SwitchVideoModel> videoList;
    private boolean cacheWithPlay;
    private boolean showBackButton;
    private boolean showTitle;
    private boolean showDownloadButton;
    private double maxTime;
    private double startPosition;

    private VideoBuilder(Builder builder) {
        title = builder.title;
        url = builder.url;
        videoList = builder.videoList;
        cacheWithPlay = builder.cacheWithPlay;
        showBackButton = builder.showBackButton;
        showTitle = builder.showTitle;
        showDownloadButton = builder.showDownloadButton;
        maxTime = builder.maxTime;
        startPosition = builder.startPosition;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public List<SwitchVideoModel> getVideoList() {
        return videoList;
    }

    public boolean isCacheWithPlay() {
        return cacheWithPlay;
    }

    public boolean isShowBackButton() {
        return showBackButton;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public boolean isShowDownloadButton() {
        return showDownloadButton;
    }

    public double getMaxTime() {
        return maxTime;
    }

    /**
     * The cast truncates toward zero, so a stored 1500.9 is returned as 1500.
     */
    public long getStartPosition() {
        return (long) startPosition;
    }

    public static class Builder {
        private String title;
        private String url;
        private List<SwitchVideoModel> videoList;
        private boolean cacheWithPlay;
        private boolean touch;
        private boolean showBackButton;
        private boolean showTitle;
        private boolean showDownloadButton;
        private double maxTime;
        private double startPosition;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        /**
         * 按转码状态中已生成的清晰度生成播放列表，地址为 status 所在目录 + 清晰度 + "/file.mp4"，
         * 高清在前。没有可用清晰度时使用预览地址。
         */
        public Builder setVideoList(BeanVideoStatus status, BeanResourceUrls urls) {
            // Both arguments must be non-null. status.getArgs() is called at once, and urls is
            // read on every path, through getStatus or getPreview.
            List<SwitchVideoModel> list = new ArrayList<>();
            BeanResource.ArgsBean args = status.getArgs();
            if (args != null && urls.getStatus() != null) {
                // The base is the text before the first "status" in the status URL; split takes a
                // regex, and this one has no special characters. For "a/b/status" the base is
                // "a/b/", so the 720p entry becomes "a/b/720p/file.mp4".
                String base = urls.getStatus().split("status")[0];
                // Entries are added from the highest to the lowest resolution, one per flag that
                // is set. A status with 720p and 360p set yields two entries in that order.
                if (args.is_$720p()) {
                    list.add(new SwitchVideoModel("720p", base + "720p/file.mp4"));
                }
                if (args.is_$480p()) {
                    list.add(new SwitchVideoModel("480p", base + "480p/file.mp4"));
                }
                if (args.is_$360p()) {
                    list.add(new SwitchVideoModel("360p", base + "360p/file.mp4"));
                }
            }
            // This branch is reached when args or the status URL is null, or when no resolution
            // flag is set. The preview URL then becomes the only entry, so a list built here is
            // never empty.
            if (list.isEmpty()) {
                list.add(new SwitchVideoModel("标准", urls.getPreview()));
            }
            // A new list replaces any earlier one instead of adding to it.
            this.videoList = list;
            return this;
        }

        public Builder setCacheWithPlay(boolean cacheWithPlay) {
            this.cacheWithPlay = cacheWithPlay;
            return this;
        }

        public Builder setTouch(boolean touch) {
            this.touch = touch;
            return this;
        }

        public Builder setShowBackButton(boolean showBackButton) {
            this.showBackButton = showBackButton;
            return this;
        }

        public Builder setShowTitle(boolean showTitle) {
            this.showTitle = showTitle;
            return this;
        }

        public Builder setShowDownloadButton(boolean showDownloadButton) {
            this.showDownloadButton = showDownloadButton;
            return this;
        }

        public Builder setMaxTime(double maxTime) {
            this.maxTime = maxTime;
            return this;
        }

        public Builder setStartPosition(double startPosition) {
            this.startPosition = startPosition;
            return this;
        }

        public VideoBuilder build() {
            return new VideoBuilder(this);
        }
    }
}
