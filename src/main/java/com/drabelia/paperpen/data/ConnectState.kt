/*
 * Sealed root of connection states; each state carries the pen's cloud record.
 */
package com.drabelia.paperpen.data

import com.drabelia.paperpen.model.PenCloudDevice

sealed class ConnectState(val cloud: PenCloudDevice)
