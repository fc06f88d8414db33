package com.seltavex.libraryframework.utils;

/**
 * 倒计时，与 c30Online 的 RxCountDown 相同（从 time 数到 0，每秒一个值，主线程回调）。
 */
public class RxCountDown extends com.drabelia.c30Online.screen.util.RxCountDown {
}
