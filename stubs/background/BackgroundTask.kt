// Stand-in for a library background task type (R8-renamed).
package background

interface BackgroundTask : Runnable
