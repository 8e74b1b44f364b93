// Stand-in for EasyFloat's ShowPattern (EasyFloat is not served): when a floating window may show.
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    CURRENT_ACTIVITY,
    ALL_TIME
}
