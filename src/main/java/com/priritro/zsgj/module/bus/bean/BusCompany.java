/*
 * ORMLite entity for the bus_company table, holding a generated integer id and a name column.
 */
package com.priritro.zsgj.module.bus.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

// 公交公司
@DatabaseTable(tableName = "bus_company")
public class BusCompany {
    @DatabaseField(generatedId = true)
    int id;
    @DatabaseField(columnName = "name")
    String name;
}
