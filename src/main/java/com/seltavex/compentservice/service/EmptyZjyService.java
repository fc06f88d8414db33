package com.seltavex.compentservice.service;

import androidx.fragment.app.Fragment;

import com.rallevel.resourcecenter.app.zjy.faceteach.EmptyFragment;

/**
 * Used by ServiceFactory while no IZjyService is registered: the page is the empty-resource page.
 */
public class EmptyZjyService implements IZjyService {
    @Override
    public Fragment newZjyFaceTeachFragment(String openClassId, String courseOpenId) {
        return new EmptyFragment();
    }
}
