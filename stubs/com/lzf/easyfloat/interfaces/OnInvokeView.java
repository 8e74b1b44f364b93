// Stand-in for EasyFloat's OnInvokeView (EasyFloat is not served): receives the floating window's view once it is added.
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnInvokeView {
    void invoke(View view);
}
