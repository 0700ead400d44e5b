// Stand-in for DivKit's TemplateProvider (not served; R8-renamed).
package X3

import org.json.JSONObject

interface d_2 {
    fun get(s: String): Y3.b_2?
    fun h(enciphered: String, time: JSONObject): Y3.b_2?
}
