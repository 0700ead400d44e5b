// Stand-in for an AppMetrica DI module (R8-renamed).
package app.modules

class ReporterModule
