/*
 * Pairs an image file path with a rotation angle that defaults to zero.
 */
package com.brasavia.classroom.interaction.model

class RotateImage(var path:String, var angle:Float = 0f)
