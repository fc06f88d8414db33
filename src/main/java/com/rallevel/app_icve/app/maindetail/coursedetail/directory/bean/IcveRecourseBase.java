/*
 * Holds one resource cell's response after Gson has mapped it from JSON. The code and message come
 * from BeanBase, and the outer list wraps IcveRecourseDetail items. Each item carries the cell id,
 * the title, the stored length, the raw url text and the already structured sUrl. UrlBean and its
 * nested UrlsBean hold the extension, the category and the addresses: one per resolution, plus
 * preview and status. None of the classes has logic, so any key missing from the JSON leaves its
 * field at the Java default: null for strings and objects, and 0 for length.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.directory.bean;

import com.google.gson.annotations.SerializedName;
import com.seltavex.compentservice.bean.BeanBase;

import java.util.List;

/**
 * 一个资源单元（cell）的播放 / 预览信息。list 的第一项被使用：url 是一段 JSON 字符串
 * （解析成 UrlBean），sUrl 是已解析好的同类信息（office / ppt / 图片用它的状态地址与预览地址）。
 * 课程目录把本对象以 JSON 传给资源中心的 IcveResourceActivity。
 */
public class IcveRecourseBase extends BeanBase {
    /**
     * Null when the response has no list key, and empty when the key holds []. Reading the first
     * item therefore needs both a null check and a size check.
     */
    private List<IcveRecourseDetail> list;

    public List<IcveRecourseDetail> getList() {
        return list;
    }

    public void setList(List<IcveRecourseDetail> list) {
        this.list = list;
    }

    public static class IcveRecourseDetail {
        private String cellId;
        private String title;
        /** 已学习时长（秒） */
        private long length;
        /**
         * Declared as String, so Gson accepts only a JSON string for this key. If the server sent
         * an object here, deserialization would fail instead of filling a UrlBean.
         */
        private String url;
        /**
         * Under Gson's default field naming the JSON key is sUrl. The getter and setter names
         * getsUrl and setsUrl play no part in the mapping, because Gson reads and writes the field
         * directly.
         */
        private UrlBean sUrl;

        public String getCellId() {
            return cellId;
        }

        public void setCellId(String cellId) {
            this.cellId = cellId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getLength() {
            return length;
        }

        public void setLength(long length) {
            this.length = length;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public UrlBean getsUrl() {
            return sUrl;
        }

        public void setsUrl(UrlBean sUrl) {
            this.sUrl = sUrl;
        }

        /**
         * 资源地址。category 为空表示视频（urls 里按清晰度给地址），否则为 mp3 / office / ppt / img。
         */
        public static class UrlBean {
            private String extension;
            private String category;
            private UrlsBean urls;

            public String getExtension() {
                return extension;
            }

            public void setExtension(String extension) {
                this.extension = extension;
            }

            public String getCategory() {
                return category;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public UrlsBean getUrls() {
                return urls;
            }

            public void setUrls(UrlsBean urls) {
                this.urls = urls;
            }

            /**
             * One flat object holds every kind of address. A reader must choose fields by the
             * enclosing category, and nothing here checks which ones are present.
             */
            public static class UrlsBean {
                @SerializedName("720p")
                private String _720p;
                @SerializedName("480p")
                private String _480p;
                @SerializedName("360p")
                private String _360p;
                /**
                 * previewUrl and statusUrl have no annotation, so their JSON keys are the field
                 * names themselves.
                 */
                private String previewUrl;
                private String statusUrl;

                public String get_720p() {
                    return _720p;
                }

                public void set_720p(String _720p) {
                    this._720p = _720p;
                }

                public String get_480p() {
                    return _480p;
                }

                public void set_480p(String _480p) {
                    this._480p = _480p;
                }

                public String get_360p() {
                    return _360p;
                }

                public void set_360p(String _360p) {
                    this._360p = _360p;
                }

                public String getPreviewUrl() {
                    return previewUrl;
                }

                public void setPreviewUrl(String previewUrl) {
                    this.previewUrl = previewUrl;
                }

                public String getStatusUrl() {
                    return statusUrl;
                }

                public void setStatusUrl(String statusUrl) {
                    this.statusUrl = statusUrl;
                }
            }
        }
    }
}
