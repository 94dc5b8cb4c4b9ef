/*
 * Keeps the home page's function-menu list as a BaseCache of HomeTypeBean entries, filled from the
 * server or from a built-in list. sync asks the home page endpoint with type=0, parses the JSON
 * array result, hands it to onDataUpdate, then passes it to the caller's callback. getDefault and
 * parseJsonString both go through the same JSON.parseArray call, so server data, stored strings
 * and the fallback list all come out as the same bean type. Callers reach the single object
 * through getInstance.
 */
package com.priritro.zsgj.v50.main;

import com.priritro.zsgj.base.listener.Callback;
import com.priritro.zsgj.base.net.result.TXResponse;
import com.priritro.zsgj.base.net.url.HomeModule;
import com.priritro.zsgj.base.net.volley.HyBaseRequest;
import com.priritro.zsgj.base.net.volley.callback.NetworkCallback;
import com.priritro.zsgj.module.other.bean.HomeTypeBean;

import java.util.ArrayList;
import java.util.List;

import k.daniel.android.util.plus.BaseCache;

import support.json.my.JSON;

public class MainPageDataSource extends BaseCache<List<HomeTypeBean>> {
    private static MainPageDataSource mainPageDataSource;
    /**
     * Creates the shared instance on the first call and returns the same one after that; the
     * constructor is not private, so other instances can still be made with new.
     */
    public static MainPageDataSource getInstance(){
        if(mainPageDataSource ==null){
            mainPageDataSource =new MainPageDataSource();
        }
        return mainPageDataSource;
    }

    @Override
    public void sync(final Callback<List<HomeTypeBean>> syncSuccess) {
        // The query string is appended by hand, so the request always asks for type 0 of the home
        // page module's URL.
        HyBaseRequest mainPageReq = new HyBaseRequest(
                HomeModule.GET_HOME_PAGE.getUrl() + "?type=0");
        System.out.println("请求首页功能菜单");
        // Only onSuccess is overridden, so on a failed request neither onDataUpdate nor the
        // caller's callback runs and the cached list stays as it was.
        mainPageReq.setWorkThreadCallback(new NetworkCallback() {

            @Override
            public void onSuccess(TXResponse response) {
                super.onSuccess(response);
                String json = response.getResult();
                // A null result ends the handler before parsing, so the cache is not updated and
                // syncSuccess is never called for that response.
                if(json==null)return;
                List<HomeTypeBean> types = JSON.parseArray(json, HomeTypeBean.class);
                System.out.println("首页功能菜单" + types.toString());
                // The cache is told about the new list before the caller is called back, so the
                // caller's callback runs after onDataUpdate has already received the list.
                onDataUpdate(types);
                // syncSuccess may be null when the caller only wants the cache refreshed.
                if (syncSuccess != null) {
                    syncSuccess.onCallback(types);
                }
            }
        });
        // sync returns as soon as the request is queued; the list arrives later through the
        // callback set above.
        mainPageReq.execute();
    }

    @Override
    public List<HomeTypeBean> getDefault() {
        List<HomeTypeBean> homeTypeBeans=new ArrayList<>();
        // A fixed JSON array of seven menu entries, each with fields such as id, name, icon_img,
        // jump_method, url, status and sort. Entries with jump_method 0 carry an activity name in
        // url, and those with jump_method 4 carry a web address.
        String ht="[{\"id\":\"4\",\"name\":\"青城公交\",\"icon_img\":\"http:\\/\\/app.example\\/admin\\/public\\/uploads\\/images\\/20190802\\/27f0db6ae64ba9adedded864c1b5d2fb.png\",\"corner\":\"0\",\"jump_method\":\"0\",\"url\":\"BusActivity\",\"status\":\"1\",\"stop_status\":\"0\",\"equipment\":\"2\",\"sort\":\"7\",\"create_time\":\"2019-08-02 16:13:56\",\"delete_time\":null,\"corner_update_time\":\"1564733614\",\"extra\":null},{\"id\":\"5\",\"name\":\"公共自行车\",\"icon_img\":\"http:\\/\\/app.example\\/admin\\/public\\/uploads\\/images\\/20190802\\/b58eea240db19c2ab209c090014054d8.png\",\"corner\":\"0\",\"jump_method\":\"0\",\"url\":\"BikeMainActivity\",\"status\":\"1\",\"stop_status\":\"0\",\"equipment\":\"2\",\"sort\":\"5\",\"create_time\":\"2019-08-02 16:14:41\",\"delete_time\":null,\"corner_update_time\":\"1564733641\",\"extra\":null},{\"id\":\"6\",\"name\":\"公共卫生间\",\"icon_img\":\"http:\\/\\/app.example\\/admin\\/public\\/uploads\\/images\\/20190802\\/d3d0a6dc240d36b9c8c2beeb6661792a.png\",\"corner\":\"0\",\"jump_method\":\"0\",\"url\":\"ToiletMainAvtivity\",\"status\":\"1\",\"stop_status\":\"0\",\"equipment\":\"2\",\"sort\":\"4\",\"create_time\":\"2019-08-02 16:15:20\",\"delete_time\":null,\"corner_update_time\":\"1564733688\",\"extra\":null},{\"id\":\"7\",\"name\":\"智慧候车室\",\"icon_img\":\"http:\\/\\/app.example\\/admin\\/public\\/uploads\\/images\\/20190802\\/f1bd05618c86234efb525c84a23d076a.png\",\"corner\":\"0\",\"jump_method\":\"0\",\"url\":\"ConvenientWaitActivity\",\"status\":\"1\",\"stop_status\":\"0\",\"equipment\":\"2\",\"sort\":\"3\",\"create_time\":\"2019-08-02 16:15:56\",\"delete_time\":null,\"corner_update_time\":\"1564733740\",\"extra\":null},{\"id\":\"11\",\"name\":\"青城e钱包\",\"icon_img\":\"http:\\/\\/app.example\\/admin\\/public\\/uploads\\/images\\/20191129\\/95163816cd08d80b752861dd4ec7ea9e.png\",\"corner\":\"0\",\"jump_method\":\"4\",\"url\":\"https:\\/\\/app.example\\/icbc-app\\/index.html\",\"status\":\"1\",\"stop_status\":\"0\",\"equipment\":\"0\",\"sort\":\"2\",\"create_time\":\"2019-12-17 14:35:48\",\"delete_time\":null,\"corner_update_time\":\"1576564517\",\"extra\":\"\"},{\"id\":\"13\",\"name\":\"付款码\",\"icon_img\":\"http:\\/\\/app.example\\/admin\\/public\\/uploads\\/images\\/20200211\\/4ce77e5d259b938b092d179e5cebd080.png\",\"corner\":\"0\",\"jump_method\":\"4\",\"url\":\"http:\\/\\/app.example\\/admin\\/public\\/index.php\\/app\\/short_address\\/jumpAddress\",\"status\":\"1\",\"stop_status\":\"0\",\"equipment\":\"0\",\"sort\":\"2\",\"create_time\":\"2020-02-11 15:46:04\",\"delete_time\":null,\"corner_update_time\":\"1581407093\",\"extra\":\"\"},{\"id\":\"17\",\"name\":\"垃圾分类\",\"icon_img\":\"http:\\/\\/app.example\\/admin\\/public\\/uploads\\/images\\/20200703\\/5359b00886e473fc7606dad3f8a3857d.png\",\"corner\":\"0\",\"jump_method\":\"4\",\"url\":\"https:\\/\\/app.example\\/garbage\\/index.html\",\"status\":\"1\",\"stop_status\":\"0\",\"equipment\":\"0\",\"sort\":\"1\",\"create_time\":\"2020-07-03 14:45:27\",\"delete_time\":null,\"corner_update_time\":\"1593758704\",\"extra\":\"normal\"}]";
        return JSON.parseArray(ht,HomeTypeBean.class);
    }

    @Override
    public List<HomeTypeBean> parseJsonString(String jsonString) {
        // Same parsing as the network path, so a stored string yields a list in the same shape
        // that sync produces.
        return JSON.parseArray(jsonString,HomeTypeBean.class);
    }

}
