// Stand-in for Play Asset Delivery internals (not served; R8-renamed): the pack service (u_2) and
// the component made over it (b0_2).
package com.google.android.play.core.assetpacks

class u_2(@JvmField val context: android.content.Context)

class b0_2(@JvmField val service: u_2)
