// Stand-in for a DivKit template entity (not served; R8-renamed).
package Y3

import org.json.JSONObject

open class b_2(@JvmField val json: JSONObject)
