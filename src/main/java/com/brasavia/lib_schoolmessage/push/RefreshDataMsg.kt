/*
 * Holds one mutable, nullable Boolean flag, so a reader can tell null apart from false.
 */
package com.brasavia.lib_schoolmessage.push

class RefreshDataMsg(var flag: Boolean?)
