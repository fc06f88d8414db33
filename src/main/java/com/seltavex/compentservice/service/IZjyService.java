package com.seltavex.compentservice.service;

import androidx.fragment.app.Fragment;

/**
 * Pages the ZJY module supplies to other modules.
 */
public interface IZjyService {
    Fragment newZjyFaceTeachFragment(String openClassId, String courseOpenId);
}
