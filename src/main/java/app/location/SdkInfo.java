/*
 * Describes one SDK module built from a ModuleConfig: its name, version, id, type and declared
 * package names. The version, id, type and package list are also kept as CodecUtil.encodeString
 * copies. Each getter rebuilds its plain field from the encoded copy when the plain field is empty
 * and caches the result. equals compares only id, name and version.
 */
package app.location;

import android.text.TextUtils;

public final class SdkInfo {

    public final String moduleName;
    public final String encodedType;
    public String moduleId;
    public final String encodedPackages;
    public String moduleVersion;
    public final String encodedVersion;
    public String[] packageNames = null;
    public String moduleType;
    public final String encodedId;
    public int mode;

    /**
     * The type is always "standard" and mode is always 1, whatever the config holds.
     */
    public SdkInfo(ModuleConfig config) {
        String packageList = null;
        this.mode = 1;
        this.moduleName = config.moduleName;
        this.moduleVersion = config.moduleVersion;
        this.moduleId = config.moduleId;
        String moduleType = config.moduleType;
        this.mode = 1;
        this.moduleType = "standard";
        this.packageNames = config.packageNames;

        this.encodedVersion = CodecUtil.encodeString(this.moduleVersion);
        this.encodedId = CodecUtil.encodeString(this.moduleId);
        CodecUtil.encodeString(moduleType);
        // Joins the names with a ';' after each one, so {"a.b","c.d"} becomes "a.b;c.d;". With no
        // names, packageList stays null before encoding.
        if (this.packageNames != null) {
            try {
                StringBuilder packageStr = new StringBuilder();
                for (String item : packageNames) {
                    packageStr.append(item);
                    packageStr.append(";");
                }
                packageList = packageStr.toString();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        this.encodedPackages = CodecUtil.encodeString(packageList);
        this.encodedType = CodecUtil.encodeString(this.moduleType);
    }

    public final String getModuleId() {
        if(TextUtils.isEmpty(this.moduleId) && !TextUtils.isEmpty(this.encodedId)) {
            this.moduleId = CodecUtil.decodeString(this.encodedId);
        }

        return this.moduleId;
    }

    /**
     * 获取sdk version
     */
    public final String getModuleVersion() {
        if(TextUtils.isEmpty(this.moduleVersion) && !TextUtils.isEmpty(this.encodedVersion)) {
            this.moduleVersion = CodecUtil.decodeString(this.encodedVersion);
        }

        return this.moduleVersion;
    }

    public final String getModuleType() {
        if(TextUtils.isEmpty(this.moduleType) && !TextUtils.isEmpty(this.encodedType)) {
            this.moduleType = CodecUtil.decodeString(this.encodedType);
        }
        // Falls back to "standard" when both the plain and encoded types are empty.
        if(TextUtils.isEmpty(this.moduleType)) {
            this.moduleType = "standard";
        }
        return this.moduleType;
    }

    /**
     * 获取该模块声明的所有packageName
     *
     * @return 返回packageName数组
     */
    public final String[] getPackageNames() {
        // String.split drops the trailing empty entry, so "a.b;c.d;" gives two names. A clone is
        // returned so callers can't change the cached array; no names give an empty array.
        if ((this.packageNames == null || this.packageNames.length == 0) && !TextUtils.isEmpty(this.encodedPackages)) {
            String packages = CodecUtil.decodeString(this.encodedPackages);
            try {
                this.packageNames = packages.split(";");
            } catch (Throwable e) {
                e.printStackTrace();
                this.packageNames = null;
            }
        }

        return this.packageNames == null ? new String[0] : this.packageNames.clone();
    }

    /**
     * Only the exact SdkInfo class matches, not subclasses. A null id, name or version in this
     * object throws inside the try and is reported as not equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        } else if (obj == this) {
            return true;
        } else {
            Class cls = obj.getClass();
            if (SdkInfo.class != cls) {
                return false;
            } else {
                try {
                    return this.moduleId.equals(((SdkInfo) obj).moduleId) && this.moduleName.equals(
                            ((SdkInfo) obj).moduleName) && this.moduleVersion.equals(
                            ((SdkInfo) obj).moduleVersion);
                } catch (Throwable e) {
                    return false;
                }
            }
        }
    }
}
