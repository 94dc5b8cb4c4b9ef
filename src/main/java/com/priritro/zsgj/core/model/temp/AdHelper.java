/*
 * Gives database access to Ad records through the inherited BaseDaoHelper methods, adding nothing
 * beyond the context-taking constructor.
 */
package com.priritro.zsgj.core.model.temp;

import android.content.Context;

import com.priritro.zsgj.base.db.helper.BaseDaoHelper;
import com.priritro.zsgj.common.bean.Ad;

public class AdHelper extends BaseDaoHelper<Ad> {
    public AdHelper(Context context) {
        super(context);
    }

}
