/*
 * Tells the openadsdk SDK, through two overrides that each return false, that it may not use phone
 * state or location.
 */
package com.example.gameframetool.ad;

import com.bytedance.sdk.openadsdk.TTCustomController;

/**
 * 这里是穿山甲的配置类，设置是否关闭位置和手机信息的获取，来达到想关闭的目的
 */
public class AdCustomController extends TTCustomController {

    public AdCustomController(AdTool adTool) {
    }

    @Override
    public boolean isCanUsePhoneState() {
        return false;
    }

    @Override
    public boolean isCanUseLocation() {
        return false;
    }
}
