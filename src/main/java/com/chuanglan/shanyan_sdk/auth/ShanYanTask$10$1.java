package com.chuanglan.shanyan_sdk.auth;

import cn.com.chinatelecom.account.api.TraceLogger;

import com.chuanglan.shanyan_sdk.utils.LogUtils;

/**
 * Forwards telecom SDK trace output to the process log tag, passing the throwable in warn through
 * unchanged.
 */
public class ShanYanTask$10$1 implements TraceLogger {
    @Override
    public void debug(String s, String s1) {
        LogUtils.log("ProcessShanYanLogger", "debug s", s, "s1", s1);
    }

    @Override
    public void info(String s, String s1) {
        LogUtils.log("ProcessShanYanLogger", "info s", s, "s1", s1);
    }

    @Override
    public void warn(String s, String s1, Throwable throwable) {
        LogUtils.log("ProcessShanYanLogger", "warn s", s, "s1", s1, "throwable", throwable);
    }
}
