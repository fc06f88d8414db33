/*
 * Reports whether the device lies roughly flat and face up, using accelerometer readings, and
 * shares one sensor registration among lifecycle owners. start stores each owner's listener and
 * registers the sensor only when the map was empty. An owner's ON_DESTROY removes it, and the
 * sensor is unregistered once no owners remain. Every accelerometer event recomputes isLevel and
 * pushes it to all listeners.
 */
package com.brasavia.camera.util

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.drabelia.mkbase.utils.Utils
import kotlin.math.abs

object SensorGravityController :SensorEventListener ,LifecycleEventObserver{

    private var mX:Int = 0
    private var mY : Int =  0
    private var mZ : Int = 0
    private val mSensorManager = Utils.getApp().getSystemService(Context.SENSOR_SERVICE) as? SensorManager
    private var mSensor : Sensor? = null
    private val moveIs = 1.3
    private var lastStaticStamp: Long = 0
    private const val DELAY_DURATION = 100
    var isLevel = true
        private set
    interface IOnGravityChangeListener {
        fun onGravityChanged(isLevel: Boolean)
    }
    private var mListenerMap = mutableMapOf<LifecycleOwner,IOnGravityChangeListener>()


    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {

    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_DESTROY) return
        //如果已经被添加 ,删除
        mListenerMap.remove(owner)
        //判断mListenerMap没有数据
        if(mListenerMap.isEmpty()){
            mSensorManager?.unregisterListener(this,mSensor)
            mSensor = null
        }

    }

    fun start(owner: LifecycleOwner, listener: IOnGravityChangeListener) {
        owner.lifecycle.addObserver(this)
        if(mListenerMap.isEmpty()){
            mSensor = mSensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            mSensorManager?.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
        // A second start from the same owner replaces its listener rather than adding another.
        mListenerMap[owner] =  listener
    }


    override fun onSensorChanged(event: SensorEvent) {
        if(null == event.sensor) return
        val type = event.sensor.type
        if(Sensor.TYPE_ACCELEROMETER == type){
            val x = event.values[0].toInt()
            val y = event.values[1].toInt()
            val z = event.values[2].toInt()
            // Readings are truncated to Int, so level means |x| and |y| of at most 4 and z of at
            // least 7. Flat on a table, (0, 0, 9.8) gives level. Held upright, (0, 9.8, 0) gives y
            // = 9, so it is not level.
            isLevel = !(abs(x) >= 5 || abs(y) >= 5 || z <= 6)
            for (listener in mListenerMap.values) {
                listener.onGravityChanged(isLevel)
            }
        }
    }
}
