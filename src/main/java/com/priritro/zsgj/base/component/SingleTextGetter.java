/*
 * Defines a data source for search screens: string matches or bus lines for a condition, plus the
 * full string list.
 */
package com.priritro.zsgj.base.component;

import com.priritro.zsgj.module.bus.bean.BusLine;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取数据，可手动版本实现或自动生成实现
 */
public interface SingleTextGetter {
        /**
         * 根据输入的条件去获取
         * @param condition
         * @return
         */
        List<String> getByCondition(String condition);

        /**
         * 根据输入的条件去获取
         * @param condition
         * @return
         */
        ArrayList<BusLine> getByConditionName(String condition);

        /**
         * Returns every string entry, with no filtering.
         */
        List<String> getAll();
}
