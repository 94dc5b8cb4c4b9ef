/*
 * Carries a code, a message and a map to JavaScript as JSON.
 */
package k.daniel.android.util.component;

import java.util.Map;

import support.json.my.JSON;

/**
 * 返回给js的数据
 */
public class Result {
    int code;
    String msg;
    Map data;

    public Result(){}//空构造

    /**
     * Returns this for chaining; the shown failure replies use it too, with code 400.
     */
    public Result setSuccess(int code,String msg,Map data){
        this.code = code;
        this.msg = msg;
        this.data = data;
        return this;
    }

    public String toJson(){
        return JSON.toJSONString(this);
    }

}
