// Stand-in for SwipeDismissBehavior's package-private swipe direction under its R8 name (read by reflection).
package com.google.android.material.behavior

val SwipeDismissBehavior<*>.e: Int
    get() = SwipeDismissBehavior::class.java.getDeclaredField("swipeDirection").let { it.isAccessible = true; it.getInt(this) }
