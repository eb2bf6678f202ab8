/*
 * Holds the news endpoint's JSON as Gson maps it by field name. The top-level data list holds
 * items, each with a title, a picture path relative to the base URL, and the details text shown on
 * the detail screen.
 */
package com.brabenor.tianyijz.bean;

import java.util.List;

public class HomeListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String picture;
        private String details;

        public String getTitle() {
            return title;
        }

        public String getPicture() {
            return picture;
        }

        public String getDetails() {
            return details;
        }
    }
}
