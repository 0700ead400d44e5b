// Stand-in for DivKit's template storage under an R8 name (not served): holds its error logger.
package settings

class TextSettingsListener(val errorLogger: Any?)
