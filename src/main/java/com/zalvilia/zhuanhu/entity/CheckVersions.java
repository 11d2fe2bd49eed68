package com.zalvilia.zhuanhu.entity;

/**
 * Latest app version for the update dialog.
 */
public class CheckVersions {

    private String versionShort;
    private String changelog;
    private String update_url;
    private Binary binary;

    public String getVersionShort() {
        return versionShort;
    }

    public String getChangelog() {
        return changelog;
    }

    public String getUpdate_url() {
        return update_url;
    }

    public Binary getBinary() {
        return binary;
    }

    /** The installable file; fsize in megabytes. */
    public static class Binary {
        private String fsize;

        public String getFsize() {
            return fsize;
        }
    }
}
