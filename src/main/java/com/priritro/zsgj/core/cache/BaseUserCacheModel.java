/*
 * Points each subclass instance's aCache at the shared user-scoped ACache from TXUserCacheManager,
 * using an instance initializer that runs before any subclass constructor body.
 */
package com.priritro.zsgj.core.cache;

import com.priritro.zsgj.base.cache.BaseCacheModel;

import java.io.Serializable;

public abstract class BaseUserCacheModel<T extends Serializable> extends BaseCacheModel<T> {
    {
        aCache = TXUserCacheManager.getInstance().getaCache();
    }
}
