// Stand-in for the Yandex Mobile Ads SDK (not served here): no network; ads load at once and show through the installed listeners.
package com.yandex.mobile.ads.common;

public interface ImpressionData {
    String getRawData();
}
