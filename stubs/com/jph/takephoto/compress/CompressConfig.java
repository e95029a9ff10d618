// Replaces TakePhoto's CompressConfig: how picked photos are compressed
package com.jph.takephoto.compress;

import com.jph.takephoto.model.LubanOptions;

/**
 * Holds only Luban options; TakePhoto's CompressConfig also keeps its own size and pixel limits.
 */
public class CompressConfig {
    private final LubanOptions lubanOptions;

    private CompressConfig(LubanOptions lubanOptions) {
        this.lubanOptions = lubanOptions;
    }

    public static CompressConfig ofLuban(LubanOptions options) {
        return new CompressConfig(options);
    }

    public LubanOptions getLubanOptions() {
        return lubanOptions;
    }
}
