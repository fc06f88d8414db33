/*
 * Callback interface that receives a list of directories typed by a BaseFile subtype.
 */
package com.drabelia.c30Online.screen.bean;

import java.util.List;

public interface FilterResultCallback<T extends BaseFile> {
    void onResult(List<Directory<T>> list);
}
