// Stand-in for Bugly's user-info store (crashreport 4.1.9.3, not served here): keeps the saved beans in memory.
package com.tencent.bugly.proguard;

import com.tencent.bugly.crashreport.biz.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

public final class r_2 {
    public final List<UserInfoBean> saved = new ArrayList<>();

    public static void a(r_2 store, UserInfoBean bean, boolean replace) {
        synchronized (store.saved) {
            if (replace) {
                store.saved.remove(bean);
            }
            store.saved.add(bean);
        }
    }
}
