package com.sybelio.library.audioplayer1;

/**
 * States of an audio item: loading into the cache (Buffer*), playing, and the error kinds.
 */
public enum AudioPlayStatus {
	Null, Buffer, BufferComplete, BufferError, BufferErrorFileNoFind, BufferErrorInStream, BufferErrorLockFile,
	BufferErrorSaveError, BufferErrorSpaceNoEnough, Play, Pause, Stop, Complete, PlayError, PlayErrorNoFile
}
