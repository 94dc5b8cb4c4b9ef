/*
 * Builds crash report data. throwableToString captures a stack trace as text, and CrashInfo pairs
 * that text with the throwable's toString. CrashDeviceInfo gathers device, user, time, app version
 * and the current location.
 */
package com.priritro.zsgj.common.bean;

import com.baidu.mapapi.model.LatLng;
import com.priritro.zsgj.base.core.AppContext;
import com.priritro.zsgj.thirdparty.baidu.baidumap.LocationService;

import java.io.Serializable;

import k.daniel.android.util.component.AppInfoUtil;

import support.json.my.ReflectUtil;

// 非bean
public class MyException implements Serializable {
    /**
     * Calls printStackTrace with three parameter types through ReflectUtil, passing the builder as
     * the Appendable so the trace is written into it.
     */
    public static String throwableToString(Throwable e){
        StringBuilder builder = new StringBuilder();
        ReflectUtil.invoke(e,"printStackTrace",
                new Class[]{Appendable.class,String.class,StackTraceElement[].class},
                new Object[]{builder,"",null});
        return builder.toString();
    }

    public static class CrashInfo{
        public CrashInfo(Throwable e){
            this.cause=e.toString();
            e.getStackTrace();
            this.stack_trace=throwableToString(e);
        }
        String cause;
        String stack_trace;

    }
    public static class CrashDeviceInfo{
        public CrashDeviceInfo(String device_id,int user_id,int time){
            this.time=time;
            this.device_id=device_id;
            this.user_id=user_id;
            // Version name and code come from the app context, so AppContext must be ready before
            // a crash is recorded.
            this.version_name= AppInfoUtil.getVersionName(AppContext.getContext());
            this.version_code=AppInfoUtil.getVersionCode(AppContext.getContext());
            // Without a location, lat and lng stay 0.0.
            if(LocationService.getInstance().hasLocation()){
                LatLng ll=LocationService.getInstance().getCurrentLatLng();
                this.lat=ll.latitude;
                this.lng=ll.longitude;
            }
        }
        int time;
        int user_id;
        String device_id;
        String version_name;
        int version_code;
        double lat;
        double lng;
          
    }
}
