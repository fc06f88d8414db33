/*
 * Shows a fixed layout for a resource that cannot be opened. TeachSourceFragment uses it for any
 * category it does not recognise.
 */
package com.rallevel.resourcecenter.app.zjy.faceteach;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.rallevel.resourcecenter.R;

/**
 * 资源为空的页面
 */
public class EmptyFragment extends Fragment{

    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.res_fragment_empty,container,false);
        return  rootView;
    }

}
