/*
 * Names the six lifecycle stages, from creation to destruction.
 */
package com.priritro.zsgj.base.component;

/**
 * 生命周期对应的状态
 */
public enum LifeState {
	CREATE,START,RESUME,PAUSE,STOP,DESTROY;
}
