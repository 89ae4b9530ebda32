/*
 * Holds the two WeChat app ids that WechatShare picks between by build type, and the local data
 * directory under the app cache. PATH_DATA is computed when the class loads, so BMApplication must
 * already exist by then.
 */
package com.evbero.showme.android.util.baidu;

import com.evbero.showme.android.components.BMApplication;

import java.io.File;

public class Constants {
    /**
     * Placeholder app ids.
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String WX_APP_ID_TEST = "YOUR_WX_APP_ID_TEST";
    // 本地数据的写入目录（应用缓存目录下的 data 子目录）
    public static final String PATH_DATA = BMApplication.getInstance().getCacheDir().getAbsolutePath()
            + File.separator + "data";
}
