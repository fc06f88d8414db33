package com.sybelio.network.api;

import com.sybelio.download.UploadResourceParams;

/**
 * Parameters of a multipart upload: string fields and files.
 */
public interface UploadApiParameter {
	UploadResourceParams buildParameter();
}
