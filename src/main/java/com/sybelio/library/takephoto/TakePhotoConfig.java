/*
 * Adds to BaseConfig one shared-preferences key for the homework photo tip.
 */
package com.sybelio.library.takephoto;

import com.sybelio.config.BaseConfig;

public class TakePhotoConfig extends BaseConfig {

	public static final String SHARED_PREFERENCES_SHOW_HOMEWORK_PHOTO_TIP = "shared_preferences_show_homework_photo_tip";

}
