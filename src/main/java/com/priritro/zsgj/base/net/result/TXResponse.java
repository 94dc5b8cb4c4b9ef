/*
 * Plain holder filled by deserialization: the fields are package-private with getters only, and
 * toString prints all three.
 */
package com.priritro.zsgj.base.net.result;

/**
 * 服务器返回结果: {"resultCode":200,"resultMsg":"...","result":...}
 * result keeps the raw JSON text of the answer, which callers parse further.
 */
public class TXResponse {
    int resultCode;
    String resultMsg;
    String result;

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "TXResponse{resultCode=" + resultCode + ", resultMsg=" + resultMsg + ", result=" + result + "}";
    }
}
