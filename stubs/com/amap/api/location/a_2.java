// Stand-in for the AMap location SDK's switch-map class over AMapLocationPurpose (sign-in 1, transport 2, sport 3).
package com.amap.api.location;

public final class a_2 {
    public static final int[] $SwitchMap$com$amap$api$location$AMapLocationClientOption$AMapLocationPurpose =
            new int[AMapLocationClientOption.AMapLocationPurpose.values().length];

    static {
        $SwitchMap$com$amap$api$location$AMapLocationClientOption$AMapLocationPurpose[AMapLocationClientOption.AMapLocationPurpose.SignIn.ordinal()] = 1;
        $SwitchMap$com$amap$api$location$AMapLocationClientOption$AMapLocationPurpose[AMapLocationClientOption.AMapLocationPurpose.Transport.ordinal()] = 2;
        $SwitchMap$com$amap$api$location$AMapLocationClientOption$AMapLocationPurpose[AMapLocationClientOption.AMapLocationPurpose.Sport.ordinal()] = 3;
    }
}
