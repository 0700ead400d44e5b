// Stand-in for MenuHostHelper's private provider list under its R8 name (c), read by reflection.
package androidx.core.view

val MenuHostHelper.c: Any?
    get() = runCatching { MenuHostHelper::class.java.getDeclaredField("mMenuProviders").apply { isAccessible = true }.get(this) }.getOrNull()
