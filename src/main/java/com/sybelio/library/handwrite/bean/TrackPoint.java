/*
 * Holds one sample of a handwriting stroke: its phase (start, moving or end), integer coordinates
 * and a time value. buildLogJson turns it into a log object whose key names depend on the phase.
 */
package com.sybelio.library.handwrite.bean;

import org.json.JSONObject;

public class TrackPoint {
    public static final int STATUS_UNKNOWN = 0;
    public static final int STATUS_START = 1;
    public static final int STATUS_MOVING = 2;
    public static final int STATUS_END = 3;

    public int status;

    public int x;

    public int y;

    public int time;

    public TrackPoint() {
    }

    public TrackPoint(int status, int x, int y, int time) {
        this.status = status;
        this.x = x;
        this.y = y;
        this.time = time;
    }

    @Override
    public String toString() {
        return "TrackPoint{" +
                "status=" + status +
                ", x=" + x +
                ", y=" + y +
                ", time=" + time +
                '}';
    }

    /**
     * Each phase has its own keys, with time always included. For example, status 2, x 10, y 20,
     * time 5 gives {"x2":10,"y2":20,"time":5}. STATUS_UNKNOWN or any other value gives an empty
     * object.
     */
    public JSONObject buildLogJson(){
        JSONObject device = new JSONObject();
        try {
            if(status == STATUS_START){
                device.put("x1", x);
                device.put("y1", y);
                device.put("time", time);
            } else if(status == STATUS_MOVING){
                device.put("x2", x);
                device.put("y2", y);
                device.put("time", time);
            } else if(status == STATUS_END){
                device.put("x3", x);
                device.put("y3", y);
                device.put("time", time);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return device;
    }
}
