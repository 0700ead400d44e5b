// Stand-in for Play Asset Delivery internals (not served; R8-renamed): the asset-pack manager made
// from the context (no packs are delivered here).
package com.google.android.play.core.assetpacks

import android.content.Context

class I(@JvmField val context: Context)
