package com.ai.ipu.mobile.util;

/**
 * 移动端公共工具类
 */
public class IpuMobileUtility {

    /**
     * 报告错误：抛出带有该消息的非受检异常，调用方据此得知原因
     * @param message 错误消息
     */
    public static void error(String message) {
        // Always throws, though the compiler cannot tell callers that it never returns.
        throw new RuntimeException(message);
    }
}
