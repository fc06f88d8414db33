package com.rallevel.webcenter;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The web page that link and package resources and the links in HtmlView open: "ykt_url" shown in a web view,
 * under the title "ykt_course_title".
 */
@Route(path = "/web_center/WebActivity")
public class WebActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView web = new WebView(this);
        web.getSettings().setJavaScriptEnabled(true);
        setContentView(web);
        setTitle(getIntent().getStringExtra("ykt_course_title"));
        web.loadUrl(getIntent().getStringExtra("ykt_url"));
    }
}
