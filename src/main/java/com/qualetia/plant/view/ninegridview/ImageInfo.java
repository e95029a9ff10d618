/*
 * Carries a thumbnail address and a big-image address for one grid picture. NineGridView loads
 * only the thumbnail. The class is Serializable, so NineGridViewClickAdapter can put a list of
 * them into an Intent for PhotoViewActivity.
 */
package com.qualetia.plant.view.ninegridview;

import java.io.Serializable;

/** 九宫格的一张图: 缩略图 + 大图地址 */
public class ImageInfo implements Serializable {
    private String thumbnailUrl;
    private String bigImageUrl;

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }
}
