/*
 * Keeps log entries grouped by level. The verbose list holds every entry in arrival order, and
 * each other level has a list of just its own entries. setLevel picks which list size and get
 * read, so a view over it shows only the chosen level.
 */
package com.sybelio.catchlogger;

import com.sybelio.logger.internal.LogLevel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CatchLoggerFilterList {
    
    private LogLevel mLogLevel = LogLevel.verbose;

    private Map<LogLevel, List<CatchLoggerItem>> mItemMap = new HashMap<LogLevel, List<CatchLoggerItem>>();
    
    /**
     * Every level gets an empty list up front, so a lookup by any level constant finds a list.
     */
    public CatchLoggerFilterList() {
        for(LogLevel type : LogLevel.values()){
            mItemMap.put(type, new ArrayList<CatchLoggerItem>());
        }
    }
    
    public List<CatchLoggerItem> getLogListByLevel(LogLevel logLevel) {
        return mItemMap.get(logLevel);
    }
    
    public void addItem(CatchLoggerItem logItem) {
        // The level is recovered from the entry's tag string, which picks the second list it
        // joins.
        LogLevel logLevel = LogLevel.getLogLevelByTag(logItem.getLevel());
        mItemMap.get(LogLevel.verbose).add(logItem);
        if (logLevel != LogLevel.verbose) {
            mItemMap.get(logLevel).add(logItem);
        }
    }
    
    public void deleteItem(int position) {
        // A position past the end of the verbose list is ignored.
        if (mItemMap.get(LogLevel.verbose).size() > position) {
            String logTag = mItemMap.get(LogLevel.verbose).get(position).getLevel();
            mItemMap.get(LogLevel.verbose).remove(position);
            LogLevel logLevel = LogLevel.getLogLevelByTag(logTag);
            // verbose items live only in the verbose list
            if (logLevel != LogLevel.verbose) {
                mItemMap.get(logLevel).remove(0);
            }
        }
    }
    
    public void setLevel(LogLevel level) {
        mLogLevel = level;
    }
    
    public int size() {
        // If the selected level has no list, size falls back to the verbose list, and get does the
        // same below.
        if (mItemMap.get(mLogLevel) != null) {
            return mItemMap.get(mLogLevel).size();
        }
        return mItemMap.get(LogLevel.verbose).size();
    }
    
    public CatchLoggerItem get(int position) {
        if (mItemMap.get(mLogLevel) != null) {
            return mItemMap.get(mLogLevel).get(position);
        }
        return mItemMap.get(LogLevel.verbose).get(position);
    }
}
