package com.seltavex.compentservice.service;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.rallevel.resourcecenter.app.zjy.faceteach.EmptyFragment;

/**
 * Used by ServiceFactory while no IMoocService is registered: each page is the empty-resource page.
 */
public class EmptyMoocService implements IMoocService {
    @Override
    public Fragment newCellCommentFragment(Bundle bundle) {
        return new EmptyFragment();
    }

    @Override
    public Fragment newCellInterLocutionFragment(Bundle bundle) {
        return new EmptyFragment();
    }
}
