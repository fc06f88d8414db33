/*
 * Lets other code read a pen toolbar's current selection and toggle its indicator.
 */
package com.brasavia.classroom.common.view.pentool;

public interface IPenToolBar {
    boolean isMark();

    String getColor();

    String getPen();

    int getSize();

    void toggleIndicator();
}
