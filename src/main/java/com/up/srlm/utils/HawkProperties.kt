/*
 * Property delegates that read and write a Hawk value keyed by the property's name, returning the
 * given default when nothing is stored.
 */
package com.up.srlm.utils

import com.orhanobut.hawk.Hawk
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegates stored in Hawk under the property's name.
 */
private fun <T> hawkProperty(defaultValue: T) = object : ReadWriteProperty<Any, T> {
    // The key is only the property name, so same-named properties in different classes share one
    // stored value; reading the default does not store it.
    override fun getValue(thisRef: Any, property: KProperty<*>): T = Hawk.get(property.name, defaultValue)
    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) { Hawk.put(property.name, value) }
}

fun stringProperty(defaultValue: String = ""): ReadWriteProperty<Any, String> = hawkProperty(defaultValue)

fun integerProperty(defaultValue: Int = 0): ReadWriteProperty<Any, Int> = hawkProperty(defaultValue)

fun longProperty(defaultValue: Long = 0L): ReadWriteProperty<Any, Long> = hawkProperty(defaultValue)

fun booleanProperty(defaultValue: Boolean = false): ReadWriteProperty<Any, Boolean> = hawkProperty(defaultValue)

fun doubleProperty(defaultValue: Double = 0.0): ReadWriteProperty<Any, Double> = hawkProperty(defaultValue)
