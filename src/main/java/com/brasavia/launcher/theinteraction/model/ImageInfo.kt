/*
 * Pairs an image string with a mutable rate defaulting to zero.
 */
package com.brasavia.launcher.theinteraction.model

class ImageInfo(val image: String, var rate: Float = 0f)
