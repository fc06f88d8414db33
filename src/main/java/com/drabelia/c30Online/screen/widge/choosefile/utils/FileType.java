/*
 * Names the picker categories; ChooseFileUtils.chooseType acts only on IMAGE.
 */
package com.drabelia.c30Online.screen.widge.choosefile.utils;

/**
 * 文件类型
 */

public enum FileType {
    IMAGE,
    VIDEO,
    AUDIO,
    FILE, ALL
}
