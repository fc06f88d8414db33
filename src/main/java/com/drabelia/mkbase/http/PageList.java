/*
 * Carries one page of rows with total, page-count and current-page figures.
 */
package com.drabelia.mkbase.http;

import java.util.List;

public class PageList<T>{
    public List<T> rows;
    public int total_rows; // 结果总数
    public int page_count; // 页面总数
    public int page; // 当前页面
}
