package com.brasavia.camera
