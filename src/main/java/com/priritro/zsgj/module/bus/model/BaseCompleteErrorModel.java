/*
 * Holds a success callback and an error callback that a subclass fires when its work ends. Callers
 * set both through the setters before starting the work, and the subclass then reports through
 * onExcComplete or onExcError, which pass the value on through FunctionCaller.
 */
package com.priritro.zsgj.module.bus.model;

import support.executor.functions.Action1;
import support.executor.functions.FunctionCaller;

/**
 * 所有执行结果都通过方法回调的Model的基类.
 */
public class BaseCompleteErrorModel<DataType> {
    Action1<DataType> onComplete;
    Action1<Exception> onError;

    public Action1<DataType> getOnComplete() {
        return onComplete;
    }

    /**
     * Returns this so setters can be chained. The chain comes back typed as the base class, so a
     * subclass method such as a request must be called as a separate statement.
     */
    public BaseCompleteErrorModel<DataType> setOnComplete(Action1<DataType> onComplete) {
        this.onComplete = onComplete;
        return this;
    }

    public Action1<Exception> getOnError() {
        return onError;
    }

    public BaseCompleteErrorModel<DataType> setOnError(Action1<Exception> onError) {
        this.onError = onError;
        return this;
    }

    public void onExcComplete(DataType data) {
        FunctionCaller.call(onComplete, data);
    }

    public void onExcError(Exception e) {
        FunctionCaller.call(onError, e);
    }
}
