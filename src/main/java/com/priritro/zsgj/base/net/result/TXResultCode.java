package com.priritro.zsgj.base.net.result;

/**
 * usage:
 * http请求结果status的内部代码，与restful的返回状态码不同
 */
public class TXResultCode {

    /**
     * 操作成功 指定类型返回
     *
     * @see #SC_ERROR_NOT_INITIAL
     * @see #SC_ERROR
     * @see #SC_NEED_UPDATE
     */
    public static final int SC_SUCCESS = 200;

    /**
     * 操作成功 取用户信息回调登录相关信息
     */
    public static final int SC_SUCCESS_LOGIN = 202;

    /**
     * 操作成功 需要二次确认 回调二次确认相关信息
     */
    public static final int SC_SUCCESS_NEED_CONFIRM = 211;

    /**
     * 操作成功 回调绑定手机相关信息
     */
    public static final int SC_SUCCESS_BIND = 212;

    /**
     * 操作成功 提示需要更新
     */
    public static final int SC_NEED_UPDATE = 201;

    /**
     * 操作失败 指定类型返回
     *
     * @see #SC_SUCCESS
     * @see #SC_ERROR_NOT_INITIAL
     */
    public static final int SC_ERROR = 400;

    /**
     * 操作错误 未初始化等
     */
    public static final int SC_ERROR_NOT_INITIAL = 401;
}
