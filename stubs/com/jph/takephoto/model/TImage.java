// Replaces TakePhoto's TImage: one picked photo (path of its compressed copy)
package com.jph.takephoto.model;

/**
 * Keeps only the compressed copy's path, unlike TakePhoto's TImage, which also keeps the original
 * path.
 */
public class TImage {
    private final String compressPath;

    private TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    public static TImage of(String path) {
        return new TImage(path);
    }

    public String getCompressPath() {
        return compressPath;
    }
}
