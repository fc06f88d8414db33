/*
 * Keeps a process-wide registry of IService objects by name, with every read and write
 * synchronized on the map.
 */
package com.sybelio.service;

import java.util.HashMap;
import java.util.Map;

public class ServiceCenterManager {
    public static Map<String,IService> map= new HashMap<String, IService>();

    /**
     * Registering under an existing key replaces the earlier service.
     */
    public static void addService(String key,IService service){
            synchronized (map){
                map.put(key,service);
            }


    }
    public static IService getService(String name){
        synchronized (map){
            // An unregistered name throws NullPointerException instead of returning null.
            if(map.get(name) == null){
                throw new NullPointerException("没有注册对应的服务");
            }
            return map.get(name);
        }
    }
}
