// R8 name of WorkManager's served Preference (key, long value).
package workmodel

typealias PreferenceEntry = androidx.work.impl.model.Preference
