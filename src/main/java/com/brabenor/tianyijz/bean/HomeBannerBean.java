/*
 * Holds the picture endpoint's JSON as Gson maps it by field name: a code, and a data object
 * holding a list of pictures. Each picture has a pictureUr and a pictureSkip string. Fields stay
 * null when the JSON omits them.
 */
package com.brabenor.tianyijz.bean;

import java.util.List;

public class HomeBannerBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<PictureListBean> pictureList;

        public List<PictureListBean> getPictureList() {
            return pictureList;
        }
    }

    public static class PictureListBean {
        private String pictureUr;
        private String pictureSkip;

        public String getPictureUr() {
            return pictureUr;
        }

        public String getPictureSkip() {
            return pictureSkip;
        }
    }
}
