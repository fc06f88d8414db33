/*
 * Connection state posted as soon as connect starts, before any scan.
 */
package com.drabelia.paperpen.data

import com.drabelia.paperpen.model.PenCloudDevice

class Searching(cloud: PenCloudDevice) : ConnectState(cloud)
