/*
 * Reads and updates the bus line and station tables through ORMLite DAOs taken from DaoHolder, and
 * joins the results into LineStationMap pairs for favourites, history and station lookups. A
 * single instance is created lazily by getInstance, and the constructor fetches every DAO and
 * model once. Line and station name lists are cached in instance fields the first time they are
 * built, and the same list objects are returned afterwards. Query methods that catch SQLException
 * print the stack trace and return null, 0 or false instead of throwing.
 */
package com.priritro.zsgj.module.bus;

import android.content.Context;

import com.priritro.zsgj.base.db.UserDataDBUtils;
import com.priritro.zsgj.base.db.helper.BaseDaoHelper;
import com.priritro.zsgj.base.db.helper.DaoHolder;
import com.priritro.zsgj.module.bus.bean.BusLine;
import com.priritro.zsgj.module.bus.bean.BusLineUpdate;
import com.priritro.zsgj.module.bus.bean.FavReal;
import com.priritro.zsgj.module.bus.bean.FavStation;
import com.priritro.zsgj.module.bus.bean.HistoryReal;
import com.priritro.zsgj.module.bus.bean.LineStationMap;
import com.priritro.zsgj.module.bus.bean.TxBusStation;
import com.priritro.zsgj.module.bus.model.BusStationModel;
import com.priritro.zsgj.module.bus.model.HistoryRealModel;
import com.j256.ormlite.android.AndroidDatabaseConnection;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 功能描述：应用基本数据的相关工具类
 */

public class BusDataHelper{

    Context context;
    Dao<BusLine, Integer> busLineDao;
    Dao<TxBusStation, Integer> busLineStationDao;

    public BaseDaoHelper<BusLine> busLineHelper;
    public BusStationModel busStationModel;
    BaseDaoHelper<FavReal> favRealHelper;
    /**
     * Name caches are filled only while empty and are handed out as the same list instances, so a
     * caller that modifies a returned list modifies the cache itself.
     */
    List<String> lineNames = new ArrayList<>();
    List<String> stationNames = new ArrayList<>();
    private static BusDataHelper mInstance;
    HistoryRealModel historyRealModel;
    BaseDaoHelper<BusLineUpdate> busLineUpdateHelper;

    private BusDataHelper(Context context){
        this.context = context;

        busLineHelper = DaoHolder.getDaoHelper(BusLine.class);
        busLineDao = busLineHelper.getDao();
        busLineStationDao = DaoHolder.getDaoHelper(TxBusStation.class).getDao();
        busStationModel = new BusStationModel();
        favRealHelper = DaoHolder.getDaoHelper(FavReal.class);
        busLineUpdateHelper = DaoHolder.getDaoHelper(BusLineUpdate.class);
        historyRealModel = new HistoryRealModel();
    }

    /**
     * Only the first call builds the instance; later calls ignore their context argument and get
     * the instance built with the first caller's context.
     */
    public static BusDataHelper getInstance(Context context){
        if(mInstance == null){
            mInstance = new BusDataHelper(context);
        }
        return mInstance;
    }

    /**
     * 查询所有的公交站名称
     */
    public List<TxBusStation> getAllBusLineStation(){
        // The query runs only while the station name cache is empty; once getAllBusStationNames
        // has filled the cache, this method returns null.
        if(stationNames.size() == 0){
            try {
                // distinct with selectColumns yields one TxBusStation per distinct station name
                // with only the name column populated, so the other fields of these objects are
                // not loaded.
                return busLineStationDao.queryBuilder()
                        .distinct()
                        .selectColumns("station_name")
                        .query();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * 查询到所有的公交站的名称
     */
    public List<String> getAllBusStationNames(){
        // The cache is built from getAllBusLineStation; a null result leaves it empty, so the next
        // call tries the query again.
        if(stationNames.size() == 0){
            List<TxBusStation> busLines = getAllBusLineStation();
            if(busLines != null){
                for(TxBusStation line:busLines){
                    stationNames.add(line.getStationName());
                }
            }
        }
        return stationNames;
    }

    /**
     * 查询到所有的公交的名称
     */
    public List<String> getAllBusLineNames(){
        // Fills the cache from getUpDirectionBusLine, which gives one BusLine per distinct line
        // name.
        if(lineNames.size() == 0){
            List<BusLine> busLines = getUpDirectionBusLine();
            for(BusLine line:busLines){
                lineNames.add(line.getLineName());
            }
        }
        return lineNames;
    }

    /**
     * 查询所有公交线路（按线路名称去重）
     */
    public List<BusLine> getUpDirectionBusLine(){
        try {
            // Only line_name is selected, so the two directions of a line collapse into one row
            // and the returned BusLine objects carry no id, direction or other column values.
            return busLineDao.queryBuilder()
                    .distinct()
                    .selectColumns("line_name")
                    .query();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 查询所有的公交线路，不论方向
     */
    public List<BusLine> getAllBusLine(){
        try {
            return busLineDao.queryBuilder()
                    .query();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Primary-key lookup through the shared helper rather than the raw DAO.
     */
    public BusLine getBusLine(int id){
        return busLineHelper.queryById(id);
    }

    /**
     * 根据名称和方向查询公交线路
     */
    public BusLine getBusline(String lineName,int direction){
        try {
            // like receives the name exactly as passed, with no wildcards added here, so % or _ in
            // the argument act as wildcards; the first row matching both name and direction is
            // returned.
            return busLineDao.queryBuilder()
                    .where()
                    .like("line_name",lineName)
                    .and()
                    .eq("direction",direction)
                    .queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 根据公交线路名称，判断有查询到两条
     * @param lineName 公交线路的名称
     * @return true为环线；false非环线
     */
    public boolean isLoopLine(String lineName){
        try {
            long count =  busLineDao.queryBuilder()
                    .where()
                    .like("line_name",lineName)
                    .countOf();
            // A name with exactly two rows is treated as a loop line; one row, or three or more,
            // gives false.
            if(count == 2){
                return true;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 根据公交站的名称查询到公交线路
     * @param stationName 公交站的名称
     */
    public List<BusLine> getBusLineByStationName(String stationName){
        try {
            // Stations are matched by name first, then each station's line is loaded by its
            // line_id.
            List<TxBusStation> busLines = busLineStationDao.queryBuilder()
                    .where()
                    .like("station_name",  stationName )
                    .query();

            List<BusLine> lines = new ArrayList<>();
            for(TxBusStation busLine:busLines){
                // One entry is added per matching station row, so a line that has the station more
                // than once appears more than once; queryForId gives null for an id not in the
                // table, and that null is added as it is.
                lines.add(busLineDao.queryForId(busLine.getLineId()));
            }

            return lines;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }


    public List<TxBusStation> getBusStations(int lineId){
        // Returns every station row whose line_id equals lineId, in the order the helper returns
        // them.
        List<TxBusStation> stations = busStationModel.getDaoHelper().queryByEQ("line_id",lineId);
        return stations;
    }

    /**
     * 根据公交线路和所在线路的公交站名称获取到公交站的次序号
     * @param lineID     公交线路ID
     * @param stationName 公交站名字
     * @return 次序号
     */
    public int getStationNo(int lineID, String stationName) {
        try {
            // Both conditions use exact equality, unlike the like matches used elsewhere in this
            // class.
            TxBusStation station = busLineStationDao.queryBuilder()
                    .where()
                    .eq("line_id",  lineID )
                    .and()
                    .eq("station_name",  stationName )
                    .queryForFirst();
            if(station!=null){
                return station.getStationNo();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // The same 0 is returned when no station matches and when the query fails.
        return 0;
    }


    /**
     * 根据公交线路和在公交线路上的用次序号获得公交站
     * @param lineID 公交线路ID
     * @param stationNo 公交站次序号
     * @return 公交站
     */
    public TxBusStation getStation(int lineID, int stationNo){
        try {
            TxBusStation busStation = busLineStationDao.queryBuilder()
                    .where()
                    .eq("line_id",  lineID )
                    .and()
                    .eq("station_no",  stationNo )
                    .queryForFirst();
            return busStation;
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns all stations with exactly this name, one row per line that has it; the result is
     * null only when the query fails.
     */
    public List<TxBusStation> getStation(String stationName){
        try {
            List<TxBusStation> busStations = busLineStationDao.queryBuilder()
                    .where()
                    .eq("station_name",  stationName )
                    .query();
            return busStations;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Dispatches on the runtime type to the matching DAO; an object of any other type is ignored
     * without error.
     */
    public void update(Object object){
        try {
            if(object instanceof BusLine){
                BusLine line = (BusLine)object;
                busLineDao.update(line);
            }else if(object instanceof TxBusStation){
                TxBusStation station = (TxBusStation) object;
                busLineStationDao.update(station);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public LineStationMap getLineStationMap(int lineId,int stationNo){
        // If the line id is no longer in the line table, its history rows are deleted through
        // historyRealModel and null is returned.
        if(busLineHelper.queryById(lineId) == null){
            historyRealModel.deleteBy("line_id",lineId);
        }else{
            BusLine busLine = busLineHelper.queryById(lineId);
            // Station number 0 means no station was chosen and is replaced by the middle station:
            // a line with 21 stations gives 21/2 = 10 by integer division.
            if(stationNo == 0){
                stationNo = busLine.getStationCount()/2;
            }
            // Returns null when the line exists but has no station with this number.
            TxBusStation busStation = busStationModel.queryStation(lineId,stationNo);
            if(busLine != null && busStation != null){
                LineStationMap map = new LineStationMap();
                map.busLine = busLine;
                map.busStation = busStation;
                return map;
            }
        }
        return null;
    }

    /**
     * Keeps the favourites' order and drops any entry whose line or station cannot be resolved;
     * each lookup may also delete history rows for a missing line.
     */
    public List<LineStationMap> getLineStationMaps(List<FavReal> favReals){
        List<LineStationMap> maps = new ArrayList<>();
        for(int i = 0;i<favReals.size();i++){
            FavReal favReal = favReals.get(i);
            LineStationMap lineStationMap = getLineStationMap(favReal.getLine_id(),favReal.getStation_no());
            if(lineStationMap != null){
                maps.add(lineStationMap);
            }
        }
        return maps;
    }

    public List<LineStationMap> getFavReals(){
        // Resolves every stored favourite into a line and station pair.
        List<FavReal> favReals = favRealHelper.all();
        return getLineStationMaps(favReals);
    }

    public List<LineStationMap> getHistoryReals(){
        // Null history entries are skipped; resolved entries keep their original order.
        List<HistoryReal> historyReals = historyRealModel.getHistoryDatas();
        List<LineStationMap> maps = new ArrayList<>();
        if(historyReals != null){
            for(int i = 0;i<historyReals.size();i++){
                HistoryReal historyReal = historyReals.get(i);
                if(historyReal == null){
                    continue;
                }
                LineStationMap lineStationMap = getLineStationMap(historyReal.getLine_id(),historyReal.getStation_no());
                if(lineStationMap != null){
                    maps.add(lineStationMap);
                }else{
                    historyRealModel.delete(lineStationMap);
                }
            }
        }
        return maps;
    }

    public List<LineStationMap> getLineStationMaps(String stationName){
        // Exact name match; busLine stays null when the station's line id is missing from the line
        // table, so consumers must check it, as getFavStation does.
        List<TxBusStation> txBusStations = DaoHolder.getDaoHelper(TxBusStation.class).queryByEQ("station_name",stationName);
        List<LineStationMap> lineStationMaps = new ArrayList<>();
        for(TxBusStation station:txBusStations){
            LineStationMap lineStationMap = new LineStationMap();
            lineStationMap.busLine = busLineHelper.queryById(station.getLineId());
            lineStationMap.busStation = station;
            lineStationMaps.add(lineStationMap);
        }
        return lineStationMaps;
    }

    /**
     * Builds a FavStation holding the station name and the distinct names of the lines serving it,
     * joined with 、 in first-seen order; the HashSet removes duplicates and the StringBuilder
     * keeps the order.
     */
    public FavStation getFavStation(String stationName){
        FavStation station = new FavStation();
        station.setStationName(stationName);
        List<LineStationMap> lineStationMaps = getLineStationMaps(stationName);
        Set<String> set = new HashSet<>();
        StringBuilder builder = new StringBuilder();
        for(int i = 0;i<lineStationMaps.size();i++){
            BusLine busLine = lineStationMaps.get(i).busLine;
            if(busLine == null){
                continue;
            }
            String lineName = busLine.getLineName();
            if(set.add(lineName)){
                builder.append(lineName);
                builder.append("、");
            }
        }
        int pos = builder.lastIndexOf("、");
        if(pos > 0){
            station.setLineName(builder.substring(0,pos));
        }else{
            station.setLineName(builder.toString());
        }
        return station;
    }

    public boolean updateLine(BusLine busLine,List<TxBusStation> busStations){
        // Opens a connection on the writable user database with auto-commit off, writes the line
        // and its stations, then commits; the result is false only when the commit throws.
        AndroidDatabaseConnection conn = new AndroidDatabaseConnection(UserDataDBUtils.getInstance().getUserDataOrmliteHelper().getWritableDatabase(), true);
        conn.setAutoCommit(false);
        if(busLine != null) {
            busLineHelper.createOrUpdate(busLine);
            if(busStations != null){
                // Old stations for the line are deleted before the new list is inserted, so
                // stations are replaced rather than merged; a null station list leaves the
                // existing stations untouched.
                busStationModel.deleteByLineId(busLine.getId());
                busStationModel.getDaoHelper().createAll(busStations);
            }
        }
        try {
            conn.commit(null);
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
