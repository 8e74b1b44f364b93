// Stand-in for EasyFloat's FloatConfig (EasyFloat is not served): what a floating window shows and where.
package com.lzf.easyfloat.data;

import android.view.View;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.interfaces.OnInvokeView;

import kotlin.Pair;

public final class FloatConfig {
    public Integer layoutId;
    public View layoutView;
    public String floatTag;
    public OnInvokeView invokeView;
    public ShowPattern showPattern = ShowPattern.CURRENT_ACTIVITY;
    public int gravity;
    public Pair<Integer, Integer> offsetPair = new Pair<>(0, 0);
    public Object callbacks;
    public Object floatCallbacks;
    public Object permissionRequester;
}
