/*
 * Holds the language, environment, platform and version strings for a version request, all
 * supplied together through the constructor and changeable through the setters.
 */
package com.torlavan.total.v2.model;

public class VersionRequest {
    /**
     * Field names start with capitals and have no SerializedName annotation, so a field-reflecting
     * serializer such as Gson would emit these exact names as keys.
     */
    private String Language;
    private String Environment;
    private String Platform;
    private String Version;

    public VersionRequest(String language, String environment, String platform, String version) {
        Language = language;
        Environment = environment;
        Platform = platform;
        Version = version;
    }

    public String getLanguage() {
        return Language;
    }

    public void setLanguage(String language) {
        Language = language;
    }

    public String getEnvironment() {
        return Environment;
    }

    public void setEnvironment(String environment) {
        Environment = environment;
    }

    public String getPlatform() {
        return Platform;
    }

    public void setPlatform(String platform) {
        Platform = platform;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }
}
