// Stand-in for Bugly's UserInfoBean (crashreport 4.1.9.3, not served here): f = the upload time.
package com.tencent.bugly.crashreport.biz;

public class UserInfoBean {
    public long f;
}
