package com.lorvaria.cleaner.autoclean.manager

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.Utils

/**
 * Alarms of the automatic boost and clean.
 */
object AutoCleanManager {

    /**
     * Sets an alarm that broadcasts [action] (to this app) at [time]. A value below the current
     * time is a delay from now; any other value is a clock time in milliseconds. An alarm already
     * set for the action is replaced.
     */
    @JvmStatic
    fun registerAlarm(action: String, time: Long) {
        val context = Utils.getApp()
        val now = System.currentTimeMillis()
        val triggerAt = if (time < now) now + time else time
        val intent = Intent(action).setPackage(context.packageName)
        val pendingIntent = PendingIntent.getBroadcast(
            context, action.hashCode(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent)
    }
}
