package ir.dorravo.internal.utils.common

import java.util.concurrent.TimeUnit

/**
 * An amount of time in a unit; two times are equal when their units and amounts are.
 */
data class Time(val time: Long, val unit: TimeUnit) {
    fun toMillis(): Long = unit.toMillis(time)

    fun toSeconds(): Long = unit.toSeconds(time)

    operator fun minus(other: Time): Time = millis(toMillis() - other.toMillis())
}

fun millis(value: Long): Time = Time(value, TimeUnit.MILLISECONDS)

fun seconds(value: Long): Time = Time(value, TimeUnit.SECONDS)

fun nowMillis(): Long = System.currentTimeMillis()

fun now(): Time = millis(nowMillis())
