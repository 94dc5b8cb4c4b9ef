-- User database (tx_data.db): what the app keeps for its user; installed empty.
-- Opened by UserDataOrmliteHelper (version 8), whose onCreate creates nothing, so every table the
-- ORMLite beans outside the bus database use is here (columns as their @DatabaseField say).
-- Version8.execute (autoCheckUpgrade) adds notice.release_time, which is already here: it fails
-- and is caught. Built by build/make_db.py.
PRAGMA page_size = 1024;
PRAGMA user_version = 8;

CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('zh_CN');

-- Notice
CREATE TABLE notice (id INTEGER PRIMARY KEY AUTOINCREMENT, show_module INTEGER, show_type INTEGER,
  release_time INTEGER, is_read INTEGER, type INTEGER, create_time INTEGER, title VARCHAR, content VARCHAR);

-- Feedback
CREATE TABLE feedback (id INTEGER PRIMARY KEY AUTOINCREMENT, time INTEGER, content VARCHAR, type INTEGER,
  is_read INTEGER, lat DOUBLE PRECISION, lng DOUBLE PRECISION, is_fb INTEGER, fb_content VARCHAR, fb_time INTEGER);

-- Ad
CREATE TABLE ad (ad_id INTEGER, type INTEGER, status INTEGER, url VARCHAR, click_url VARCHAR, title VARCHAR,
  content VARCHAR, ad_category_id INTEGER, ad_corner INTEGER, PRIMARY KEY (ad_id));

-- UpdateLog: id 0 = notices, id 1 = bus data (UpdateLogHelper); time 1 = never updated.
CREATE TABLE update_log (id INTEGER, time INTEGER, PRIMARY KEY (id));
INSERT INTO update_log VALUES (0, 1);
INSERT INTO update_log VALUES (1, 1);

-- FrequentlyAddress
CREATE TABLE frequently_address (id INTEGER PRIMARY KEY AUTOINCREMENT, name VARCHAR, address VARCHAR,
  lat DOUBLE PRECISION, lng DOUBLE PRECISION, tag VARCHAR);

-- BikeStationBean and FavBikeStation
CREATE TABLE bike_station (id INTEGER PRIMARY KEY AUTOINCREMENT, number VARCHAR UNIQUE, name VARCHAR,
  address VARCHAR, lat DOUBLE PRECISION, lng DOUBLE PRECISION, totalCount INTEGER, rentCount INTEGER,
  restoreCount INTEGER);
CREATE TABLE fav_bike_station (id INTEGER PRIMARY KEY AUTOINCREMENT, number VARCHAR UNIQUE, name VARCHAR,
  address VARCHAR, lat DOUBLE PRECISION, lng DOUBLE PRECISION, totalCount INTEGER, rentCount INTEGER,
  restoreCount INTEGER);

-- FavReal, HistoryReal
CREATE TABLE fav_real (id INTEGER PRIMARY KEY AUTOINCREMENT, line_id INTEGER, station_no INTEGER,
  check_count INTEGER);
CREATE UNIQUE INDEX uk_lineid_stationno ON fav_real (line_id, station_no);
CREATE TABLE history_real (id INTEGER PRIMARY KEY AUTOINCREMENT, line_id INTEGER, station_no INTEGER,
  counts INTEGER, last_record_time BIGINT, UNIQUE (line_id, station_no));
CREATE INDEX history_real_counts_idx ON history_real (counts);

-- FavStation, HistoryStationBean
CREATE TABLE fav_station (id INTEGER PRIMARY KEY AUTOINCREMENT, station_name VARCHAR UNIQUE, line_name VARCHAR,
  check_count INTEGER);
CREATE TABLE history_station (id INTEGER PRIMARY KEY AUTOINCREMENT, counts INTEGER, station_name VARCHAR UNIQUE,
  last_record_time BIGINT);

-- FavTransit; history_transit holds both TransferBean and HistoryTransitBean
CREATE TABLE fav_transit (id INTEGER PRIMARY KEY AUTOINCREMENT, start_name VARCHAR, end_name VARCHAR,
  start_lat DOUBLE PRECISION, start_lng DOUBLE PRECISION, end_lat DOUBLE PRECISION, end_lng DOUBLE PRECISION);
CREATE TABLE history_transit (id INTEGER PRIMARY KEY AUTOINCREMENT, start_name VARCHAR, end_name VARCHAR,
  start_lat DOUBLE PRECISION, start_lng DOUBLE PRECISION, end_lat DOUBLE PRECISION, end_lng DOUBLE PRECISION,
  counts INTEGER, last_record_time BIGINT, UNIQUE (start_name, end_name));

-- TxPoi
CREATE TABLE tx_poi (id INTEGER PRIMARY KEY AUTOINCREMENT, name VARCHAR, address VARCHAR,
  lat DOUBLE PRECISION, lng DOUBLE PRECISION, type INTEGER);
CREATE UNIQUE INDEX uk_poi_name_lat_lng ON tx_poi (name, lat, lng);

-- WaitingRoomBean, WaitingStationBean (filled from the server by WaitingRoomModel/WaitingStationModel)
CREATE TABLE waiting_room (id INTEGER, name VARCHAR, address VARCHAR, phone VARCHAR, lat DOUBLE PRECISION,
  lng DOUBLE PRECISION, url VARCHAR, PRIMARY KEY (id));
CREATE TABLE waiting_room_station (id INTEGER PRIMARY KEY AUTOINCREMENT, waiting_room_id INTEGER,
  bus_station_name VARCHAR);
