/*
 * Holds app-wide media constants: base addresses for images and video, image-processing style
 * suffixes, a request code, CSS snippets for HTML text and an Intent extra key. Nothing here is
 * computed. Each style suffix starts with '?', so it forms a whole query string on its own.
 */
package com.qualetia.plant.config;

public class BaseImageConfig {
    /**
     * 图片地址基地址
     */
    public static final String IMAGE_BASE_URL = "http://images.example/";

    /**
     * 视频地址基地址
     */
    public static final String VIDEO_BASE_URL = "http://media.example/";


    /**
     * A complete picture address that already has its own query string, so none of the '?' style
     * suffixes can be appended to it directly.
     */
    public static final String URL_PIC="https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1519468205527&di=5c7f3a21b5b2b09a1a0dc5e0eaef5c27&imgtype=0&src=http%3A%2F%2Fimg1.3lian.com%2F2015%2Fa1%2F70%2Fd%2F81.jpg";

    /**朋友圈图片阿里样式*/
    public static final String IMAGE_CIRCLE_STYLE = "?x-oss-process=style/circle_style";
    /**苗木咨询图片样式*/
    public static final String IMAGE_INFO_STYLE =  "?x-oss-process=style/textImages_style";
    /**苗木百科图片样式*/
    public static final String IMAGE_PLANT_STYLE =  "?x-oss-process=style/plantIfno_style";
    /**用户详情头像图片样式*/
    public static final String IMAGE_USERAVATAR_STYLE =  "?x-oss-process=style/userAvatar_style";
    /**分类查询图片样式*/
    public static final String IMAGE_CLASSLY_STYLE =  "?x-oss-process=style/classly_style";
    /**首页banner图片样式*/
    public static final String IMAGE_BANNER_STYLE =  "?x-oss-process=style/banner_style";
    /** 大图,原图样式 */
    public static final String IMAGE_BIGPIC_STYLE =  "?x-oss-process=image/resize,h_350/quality,Q_100/bright,-24/contrast,-1/watermark,image_bW16ai9sb2dvL21hcmsucG5nP3gtb3NzLXByb2Nlc3M9aW1hZ2UvcmVzaXplLFBfMTk,x_10,y_10";

    /**
     * A plain int code, 100; whatever callback receives a request result has to compare it against
     * this same value.
     */
    public static final int WRITE_READ_EXTERNAL = 100;

    /**
     * Unlike its neighbours this field is not final, so any code can replace it at run time. It
     * sets a 15px margin, a transparent background and a 16px font with 28px line height.
     */
    public static String Info_CSS = "<style>" +
            "body{" + "margin:15px;" + "background-color:transparent;" +
            "font:16px/28px Custom-Font-Name" + "}" +
            "</style>";
    /** 资讯css */
    public static final String LINK_CSS = "<style type=\"text/css\"> body {margin:0px;padding:0px;}" +
            "p {font-family: PingFang-SC-Regular;font-size: 16px;color: #333333;letter-spacing: 0.2px;line-height: 28px;}" +
            "</style>";

    /**
     * Key for an Intent extra; the sender and the reader must use this same string.
     */
    public static final String EXTRA_DATA="extra_data";
}
