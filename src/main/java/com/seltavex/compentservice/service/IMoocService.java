package com.seltavex.compentservice.service;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Pages the MOOC module supplies to other modules.
 */
public interface IMoocService {
    Fragment newCellCommentFragment(Bundle bundle);

    Fragment newCellInterLocutionFragment(Bundle bundle);
}
