/*
 * Backs a list view of captured log entries. addItem appends to a CatchLoggerFilterList and trims
 * the oldest entry once the list passes a cap. setLevel switches which level's entries the list
 * shows. getView fills a recycled row with the entry's four fields, coloured by its level tag.
 * Count, item and position lookups all read through the filter list, so they reflect the level
 * currently chosen.
 */
package com.sybelio.catchlogger;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sybelio.framework.R;
import com.sybelio.logger.internal.LogLevel;

public class CatchLoggerAdapter extends BaseAdapter {
    
    private static final String COLOR_VERBOSE = "#333333";
    private static final String COLOR_DEBUG = "#0000FF";
    private static final String COLOR_INFO = "#008000";
    private static final String COLOR_ERROR = "#FF0000";
    private static final String COLOR_WARN = "#FF6600";
    private static final String COLOR_SPECIAL = "#CC0000";
    /**
     * This is the cap on kept entries, checked before each add.
     */
    private static final int MAX_ITEM = 200;
    
    private CatchLoggerFilterList mItems = new CatchLoggerFilterList();
    private LayoutInflater mInflater = null;
    private Context mContext = null;

    public CatchLoggerAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Synchronized so that concurrent adds do not interleave the trim and the append on the shared
     * filter list.
     */
    public synchronized void addItem(CatchLoggerItem logItem) {
        if (logItem == null) {
            return;
        }
        // Position 0 of the filter list's verbose list is the earliest entry still held, since
        // entries are appended in arrival order.
        if (mItems.size() > MAX_ITEM) {
            mItems.deleteItem(0);
        }
        mItems.addItem(logItem);
        notifyDataSetChanged();
    }
    
    /**
     * Entries are not refiltered; only the list that size and get read changes, and the view is
     * told to redraw.
     */
    public void setLevel(LogLevel level) {
        mItems.setLevel(level);
        notifyDataSetChanged();
    }
    
    public CatchLoggerFilterList getLogFilterList() {
        return mItems;
    }
    
    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift whenever the oldest entry is trimmed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        CatchLoggerItem item = mItems.get(position);
        // A row is inflated only when no recycled view is offered. The holder is cached in the
        // view's tag so that reuse skips the four findViewById lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.framework_log_item, null);
            holder.commonLevel = (TextView) convertView.findViewById(R.id.framework_log_level);
            holder.commonTime = (TextView) convertView.findViewById(R.id.framework_log_time);
            holder.commonTag = (TextView) convertView.findViewById(R.id.framework_log_tag);
            holder.commonMessage = (TextView) convertView.findViewById(R.id.framework_log_message);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.commonLevel.setText(item.getLevel());
        holder.commonTime.setText(item.getTime());
        holder.commonTag.setText(item.getTag());
        holder.commonMessage.setText(item.getMessage());
        // The verbose colour is the default: it covers the verbose tag and any tag none of the
        // branches below match.
        String temp = COLOR_VERBOSE;
        if (item.getLevel().equals(LogLevel.debug.getTag())) {
            temp = COLOR_DEBUG;
        } else if (item.getLevel().equals(LogLevel.info.getTag())) {
            temp = COLOR_INFO;
        } else if (item.getLevel().equals(LogLevel.warn.getTag())) {
            temp = COLOR_WARN;
        } else if (item.getLevel().equals(LogLevel.error.getTag())) {
            temp = COLOR_ERROR;
        } else if (item.getLevel().equals(LogLevel.special.getTag())) {
            temp = COLOR_SPECIAL;
        }
        // All four text views in the row share one colour.
        holder.commonLevel.setTextColor(Color.parseColor(temp));
        holder.commonTime.setTextColor(Color.parseColor(temp));
        holder.commonTag.setTextColor(Color.parseColor(temp));
        holder.commonMessage.setTextColor(Color.parseColor(temp));

        return convertView;
    }

    /**
     * Keeps the row's four text views, found once at inflation.
     */
    private final class ViewHolder {
        public TextView commonLevel = null;
        public TextView commonTime = null;
        public TextView commonTag = null;
        public TextView commonMessage = null;
    }
}
