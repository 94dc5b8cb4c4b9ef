/*
 * Subclasses invoke onSuccess and onError; both stay null until set, so a caller has to set them
 * or check for null first.
 */
package com.priritro.zsgj.base;

import support.executor.functions.Action;

/**
 * Holds a success and an error callback for an asynchronous job.
 */
public class BaseCallback<S extends Action, E extends Action> {
    protected S onSuccess;
    protected E onError;

    public void setOnSuccess(S onSuccess) {
        this.onSuccess = onSuccess;
    }

    public void setOnError(E onError) {
        this.onError = onError;
    }
}
