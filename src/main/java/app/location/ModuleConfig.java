package app.location;

/**
 * Builder of an SdkInfo: module name, version, id and the packages the module declares.
 */
public final class ModuleConfig {
    public String moduleName;
    public String moduleVersion;
    public String moduleId;
    public String moduleType = "standard";
    public String[] packageNames;

    public ModuleConfig(String name, String version, String id) {
        this.moduleName = name;
        this.moduleVersion = version;
        this.moduleId = id;
    }

    /**
     * Each call passes this builder to a new SdkInfo; moduleType is "standard" unless changed
     * first.
     */
    public SdkInfo build() {
        return new SdkInfo(this);
    }
}
