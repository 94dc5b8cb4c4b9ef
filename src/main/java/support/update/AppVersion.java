/*
 * Serializable holder for an update's version name and description, read only through getters,
 * which lets it travel whole inside an Intent or Bundle.
 */
package support.update;

import java.io.Serializable;

/**
 * 服务器返回的新版本信息
 */
public class AppVersion implements Serializable {

    /**版本名, 例如 3.0*/
    private String versionName;
    /**更新说明*/
    private String description;

    public String getVersionName() {
        return versionName;
    }

    public String getDescription() {
        return description;
    }
}
