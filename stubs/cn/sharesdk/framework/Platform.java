// Stand-in for ShareSDK (not served): a share target by name.
package cn.sharesdk.framework;

public class Platform {
    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "Platform[" + name + "]";
    }
}
