// Stand-in for Bugly's upload listener (com.tencent.bugly.proguard.ah of crashreport 4.1.9.3, not served here).
package com.tencent.bugly.proguard;

public interface ah {
    void a(boolean success, String response);
}
