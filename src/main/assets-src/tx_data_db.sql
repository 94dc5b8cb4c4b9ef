-- Bus database (tx_data_db.db): the lines and stations of a made-up city.
-- Opened by BusDataOrmliteHelper (version 7); tables of BusLine, TxBusStation, BusLineUpdate
-- (checked by BusDataDBUtils.checkTableStatus) and BusCompany. Built by build/make_db.py.
-- Line ids: line number * 10 + direction (0 up, 1 down), as BusLine.getReverseLineId reads them.
-- Station ids: line id * 100 + station number (1-based). Distances in metres (haversine).
-- The same lines and stations are in stubs/server/data.json (make_db.py checks that they agree).
PRAGMA user_version = 7;

CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('zh_CN');

CREATE TABLE bus_company (id INTEGER PRIMARY KEY AUTOINCREMENT, name VARCHAR);
INSERT INTO bus_company (id, name) VALUES (1, '呼和浩特公交公司');

CREATE TABLE bus_line (baidu_uid VARCHAR, line_id INTEGER, line_name VARCHAR, bus_company_id INTEGER,
  start_time VARCHAR, end_time VARCHAR, start_time_winter VARCHAR, end_time_winter VARCHAR, price VARCHAR,
  is_loop INTEGER, direction INTEGER, station_count INTEGER, start_station VARCHAR, end_station VARCHAR,
  line_length INTEGER, temporary_change INTEGER, comment VARCHAR, actual_infor INTEGER, click_number INTEGER,
  PRIMARY KEY (line_id));

CREATE TABLE bus_line_station (id INTEGER, station_name VARCHAR, station_no INTEGER, line_id INTEGER,
  lng DOUBLE PRECISION, lat DOUBLE PRECISION, next_distance INTEGER, last_distance INTEGER,
  temporary_change INTEGER, alias VARCHAR, PRIMARY KEY (id));

CREATE TABLE bus_line_update (line_id INTEGER, operation INTEGER, has_update INTEGER, time INTEGER,
  description VARCHAR, station_updated INTEGER, PRIMARY KEY (line_id));

-- 1路 上行: 火车站 → 人民医院 → 市政府 → 中心广场 → 文化宫 → 体育馆 → 大学城 → 科技园
INSERT INTO bus_line VALUES ('bl10', 10, '1路', 1, '06:30', '21:30', '06:45', '21:00', '2元', 0, 0, 8, '火车站', '科技园', 6094, 0, '', 0, 0);
INSERT INTO bus_line_station VALUES
  (1001, '火车站', 1, 10, 111.6913, 40.8454, 726, 0, 0, ''),
  (1002, '人民医院', 2, 10, 111.6962, 40.8407, 967, 726, 0, ''),
  (1003, '市政府', 3, 10, 111.7034, 40.8351, 1049, 967, 0, ''),
  (1004, '中心广场', 4, 10, 111.7111, 40.8289, 853, 1049, 0, ''),
  (1005, '文化宫', 5, 10, 111.7179, 40.8245, 811, 853, 0, ''),
  (1006, '体育馆', 6, 10, 111.7242, 40.8201, 854, 811, 0, ''),
  (1007, '大学城', 7, 10, 111.7306, 40.8152, 834, 854, 0, ''),
  (1008, '科技园', 8, 10, 111.7371, 40.8107, 0, 834, 0, '');
INSERT INTO bus_line_update VALUES (10, 0, 1, 1764547200, '初始数据', 1);

-- 1路 下行: 科技园 → 大学城 → 体育馆 → 文化宫 → 中心广场 → 市政府 → 人民医院 → 火车站
INSERT INTO bus_line VALUES ('bl11', 11, '1路', 1, '06:30', '21:30', '06:45', '21:00', '2元', 0, 1, 8, '科技园', '火车站', 6094, 0, '', 0, 0);
INSERT INTO bus_line_station VALUES
  (1101, '科技园', 1, 11, 111.7371, 40.8107, 834, 0, 0, ''),
  (1102, '大学城', 2, 11, 111.7306, 40.8152, 854, 834, 0, ''),
  (1103, '体育馆', 3, 11, 111.7242, 40.8201, 811, 854, 0, ''),
  (1104, '文化宫', 4, 11, 111.7179, 40.8245, 853, 811, 0, ''),
  (1105, '中心广场', 5, 11, 111.7111, 40.8289, 1049, 853, 0, ''),
  (1106, '市政府', 6, 11, 111.7034, 40.8351, 967, 1049, 0, ''),
  (1107, '人民医院', 7, 11, 111.6962, 40.8407, 726, 967, 0, ''),
  (1108, '火车站', 8, 11, 111.6913, 40.8454, 0, 726, 0, '');
INSERT INTO bus_line_update VALUES (11, 0, 1, 1764547200, '初始数据', 1);

-- 2路 上行: 汽车总站 → 北门市场 → 中心广场 → 图书馆 → 博物馆 → 滨江路口 → 南湾码头
INSERT INTO bus_line VALUES ('bl20', 20, '2路', 1, '06:00', '22:00', '06:20', '21:30', '2元', 0, 0, 7, '汽车总站', '南湾码头', 5008, 0, '', 0, 0);
INSERT INTO bus_line_station VALUES
  (2001, '汽车总站', 1, 20, 111.7261, 40.8379, 729, 0, 0, ''),
  (2002, '北门市场', 2, 20, 111.7201, 40.8344, 1108, 729, 0, ''),
  (2003, '中心广场', 3, 20, 111.7111, 40.8289, 830, 1108, 0, ''),
  (2004, '图书馆', 4, 20, 111.7051, 40.8239, 757, 830, 0, ''),
  (2005, '博物馆', 5, 20, 111.6993, 40.8197, 792, 757, 0, ''),
  (2006, '滨江路口', 6, 20, 111.6936, 40.8149, 792, 792, 0, ''),
  (2007, '南湾码头', 7, 20, 111.6879, 40.8101, 0, 792, 0, '');
INSERT INTO bus_line_update VALUES (20, 0, 1, 1764547200, '初始数据', 1);

-- 2路 下行: 南湾码头 → 滨江路口 → 博物馆 → 图书馆 → 中心广场 → 北门市场 → 汽车总站
INSERT INTO bus_line VALUES ('bl21', 21, '2路', 1, '06:00', '22:00', '06:20', '21:30', '2元', 0, 1, 7, '南湾码头', '汽车总站', 5008, 0, '', 0, 0);
INSERT INTO bus_line_station VALUES
  (2101, '南湾码头', 1, 21, 111.6879, 40.8101, 792, 0, 0, ''),
  (2102, '滨江路口', 2, 21, 111.6936, 40.8149, 792, 792, 0, ''),
  (2103, '博物馆', 3, 21, 111.6993, 40.8197, 757, 792, 0, ''),
  (2104, '图书馆', 4, 21, 111.7051, 40.8239, 830, 757, 0, ''),
  (2105, '中心广场', 5, 21, 111.7111, 40.8289, 1108, 830, 0, ''),
  (2106, '北门市场', 6, 21, 111.7201, 40.8344, 729, 1108, 0, ''),
  (2107, '汽车总站', 7, 21, 111.7261, 40.8379, 0, 729, 0, '');
INSERT INTO bus_line_update VALUES (21, 0, 1, 1764547200, '初始数据', 1);

-- K3路 上行: 火车站 → 人民医院 → 市政府 → 北门市场 → 汽车总站 → 东湖公园 → 科技园
INSERT INTO bus_line VALUES ('bl30', 30, 'K3路', 1, '07:00', '20:00', '07:00', '19:30', '3元', 0, 0, 7, '火车站', '科技园', 7447, 0, '', 0, 0);
INSERT INTO bus_line_station VALUES
  (3001, '火车站', 1, 30, 111.6913, 40.8454, 726, 0, 0, ''),
  (3002, '人民医院', 2, 30, 111.6962, 40.8407, 967, 726, 0, ''),
  (3003, '市政府', 3, 30, 111.7034, 40.8351, 1717, 967, 0, ''),
  (3004, '北门市场', 4, 30, 111.7201, 40.8344, 729, 1717, 0, ''),
  (3005, '汽车总站', 5, 30, 111.7261, 40.8379, 1716, 729, 0, ''),
  (3006, '东湖公园', 6, 30, 111.7351, 40.8249, 1592, 1716, 0, ''),
  (3007, '科技园', 7, 30, 111.7371, 40.8107, 0, 1592, 0, '');
INSERT INTO bus_line_update VALUES (30, 0, 1, 1764547200, '初始数据', 1);

-- K3路 下行: 科技园 → 东湖公园 → 汽车总站 → 北门市场 → 市政府 → 人民医院 → 火车站
INSERT INTO bus_line VALUES ('bl31', 31, 'K3路', 1, '07:00', '20:00', '07:00', '19:30', '3元', 0, 1, 7, '科技园', '火车站', 7447, 0, '', 0, 0);
INSERT INTO bus_line_station VALUES
  (3101, '科技园', 1, 31, 111.7371, 40.8107, 1592, 0, 0, ''),
  (3102, '东湖公园', 2, 31, 111.7351, 40.8249, 1716, 1592, 0, ''),
  (3103, '汽车总站', 3, 31, 111.7261, 40.8379, 729, 1716, 0, ''),
  (3104, '北门市场', 4, 31, 111.7201, 40.8344, 1717, 729, 0, ''),
  (3105, '市政府', 5, 31, 111.7034, 40.8351, 967, 1717, 0, ''),
  (3106, '人民医院', 6, 31, 111.6962, 40.8407, 726, 967, 0, ''),
  (3107, '火车站', 7, 31, 111.6913, 40.8454, 0, 726, 0, '');
INSERT INTO bus_line_update VALUES (31, 0, 1, 1764547200, '初始数据', 1);

-- 5路 上行: 南湾码头 → 滨江路口 → 博物馆 → 文化宫 → 体育馆 → 东湖公园
INSERT INTO bus_line VALUES ('bl50', 50, '5路', 1, '06:40', '21:00', '06:50', '20:30', '2元', 0, 0, 6, '南湾码头', '东湖公园', 5619, 0, '', 0, 0);
INSERT INTO bus_line_station VALUES
  (5001, '南湾码头', 1, 50, 111.6879, 40.8101, 792, 0, 0, ''),
  (5002, '滨江路口', 2, 50, 111.6936, 40.8149, 792, 792, 0, ''),
  (5003, '博物馆', 3, 50, 111.6993, 40.8197, 1984, 792, 0, ''),
  (5004, '文化宫', 4, 50, 111.7179, 40.8245, 811, 1984, 0, ''),
  (5005, '体育馆', 5, 50, 111.7242, 40.8201, 1240, 811, 0, ''),
  (5006, '东湖公园', 6, 50, 111.7351, 40.8249, 0, 1240, 0, '');
INSERT INTO bus_line_update VALUES (50, 0, 1, 1764547200, '初始数据', 1);

-- 5路 下行: 东湖公园 → 体育馆 → 文化宫 → 博物馆 → 滨江路口 → 南湾码头
INSERT INTO bus_line VALUES ('bl51', 51, '5路', 1, '06:40', '21:00', '06:50', '20:30', '2元', 0, 1, 6, '东湖公园', '南湾码头', 5619, 0, '', 0, 0);
INSERT INTO bus_line_station VALUES
  (5101, '东湖公园', 1, 51, 111.7351, 40.8249, 1240, 0, 0, ''),
  (5102, '体育馆', 2, 51, 111.7242, 40.8201, 811, 1240, 0, ''),
  (5103, '文化宫', 3, 51, 111.7179, 40.8245, 1984, 811, 0, ''),
  (5104, '博物馆', 4, 51, 111.6993, 40.8197, 792, 1984, 0, ''),
  (5105, '滨江路口', 5, 51, 111.6936, 40.8149, 792, 792, 0, ''),
  (5106, '南湾码头', 6, 51, 111.6879, 40.8101, 0, 792, 0, '');
INSERT INTO bus_line_update VALUES (51, 0, 1, 1764547200, '初始数据', 1);
