// Replaces TakePhoto's CropOptions: crop aspect ratio
package com.jph.takephoto.model;

/**
 * Keeps only an aspect ratio with no getter, while TakePhoto's CropOptions also carries output
 * size and own-crop settings.
 */
public class CropOptions {
    private int aspectX;
    private int aspectY;

    public static class Builder {
        private final CropOptions options = new CropOptions();

        public Builder setAspectX(int aspectX) {
            options.aspectX = aspectX;
            return this;
        }

        public Builder setAspectY(int aspectY) {
            options.aspectY = aspectY;
            return this;
        }

        public CropOptions create() {
            return options;
        }
    }
}
