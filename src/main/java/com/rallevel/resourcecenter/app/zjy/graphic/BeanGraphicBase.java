/*
 * A response bean for a picture-and-text cell; it nests the cell's name, body and attachment list
 * inside cellInfo, which stays null when the reply lacks it.
 */
package com.rallevel.resourcecenter.app.zjy.graphic;

import com.seltavex.compentservice.bean.BeanBase;

import java.util.List;

/**
 * 图文单元：名称、正文和附件列表
 */
public class BeanGraphicBase extends BeanBase {

    private CellInfoBean cellInfo;

    public CellInfoBean getCellInfo() {
        return cellInfo;
    }

    public static class CellInfoBean {
        private String cellName;
        private String cellContent;
        /**
         * This field has no initializer, so it stays null unless the reply carries it; check it
         * before iterating.
         */
        private List<RarJsonDataBean> rarJsonData;

        public String getCellName() {
            return cellName;
        }

        public String getCellContent() {
            return cellContent;
        }

        public List<RarJsonDataBean> getRarJsonData() {
            return rarJsonData;
        }

        /**
         * Holds one attachment: a title plus the resource descriptor, kept as an unparsed string.
         */
        public static class RarJsonDataBean {
            private String docTitle;
            /** 附件资源信息（BeanResource）的 JSON */
            private String resourceUrl;

            public String getDocTitle() {
                return docTitle;
            }

            public String getResourceUrl() {
                return resourceUrl;
            }
        }
    }
}
