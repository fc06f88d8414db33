/*
 * Connection state for a failed attempt, holding the pen's cloud record.
 */
package com.drabelia.paperpen.data

import com.drabelia.paperpen.model.PenCloudDevice

class ConnectFailure(cloud: PenCloudDevice) : ConnectState(cloud)
