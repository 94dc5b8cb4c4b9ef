/*
 * Holds a mini program id, page path and type, all as strings.
 */
package com.priritro.zsgj.thirdparty.wechat;

public class WXMiniProgramConfig {
    String id;
    String path;
    String type;
}
