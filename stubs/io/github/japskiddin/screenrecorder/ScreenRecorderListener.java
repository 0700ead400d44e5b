// Stand-in for the screen recorder library (not served here; the device's MediaProjection is not here either).
package io.github.japskiddin.screenrecorder;

/** What the recorder reports: recording started or saved (the screen goes on), recording failed. */
public interface ScreenRecorderListener {
    void reloadContent();

    void showErrorToast();
}
