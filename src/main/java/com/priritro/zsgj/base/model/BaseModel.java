package com.priritro.zsgj.base.model;

/**
 *@classpath com.priritro.zsgj.base.model.BaseModel
 */
public class BaseModel {
}
