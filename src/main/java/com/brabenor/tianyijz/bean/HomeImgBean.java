package com.brabenor.tianyijz.bean;

// 首页三张图片,与轮播图同一格式
public class HomeImgBean extends HomeBannerBean {
}
