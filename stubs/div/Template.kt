// Stand-in for DivKit's template entity and template settings (not served; R8-renamed).
package div

import org.json.JSONObject

open class Template(@JvmField val json: JSONObject)

class TemplateSettings
