/*
 * Maps each constant to a URL under the admin base, e.g. login gives base + "/user/login".
 */
package k.daniel.android.util.plus;

import com.priritro.zsgj.base.core.enviroment.NetEnvironment;

public enum OpenModule {
    login("login");




    String method;

    public static final String MODULE_NAME = "user";


    OpenModule(String pathString) {
        this.method = pathString;
    }

    public String getUrl() {
        return NetEnvironment.getBaseZsqcAdminUrl() + "/" + MODULE_NAME + "/" + method;
    }
}
