package com.rallevel.webcenter;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drabelia.c30Online.screen.bean.BeanResource;
import com.google.gson.Gson;

/**
 * The web page that link and package resources and the links in HtmlView open: "ykt_url" shown in a web view,
 * under the title of the resource (its JSON under BeanResource.TAG) or else "ykt_course_title".
 */
@Route(path = "/web_center/WebActivity")
public class WebActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView web = new WebView(this);
        web.getSettings().setJavaScriptEnabled(true);
        setContentView(web);
        String resource = getIntent().getStringExtra(BeanResource.TAG);
        setTitle(resource == null ? getIntent().getStringExtra("ykt_course_title")
                : new Gson().fromJson(resource, BeanResource.class).getTitle());
        web.loadUrl(getIntent().getStringExtra("ykt_url"));
    }
}
