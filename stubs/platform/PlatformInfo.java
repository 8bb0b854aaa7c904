// Stand-in for Firebase's platform version extractors: kind 9 target SDK, 10 min SDK,
// 11 device type, anything else the installer package.
package platform;

public final class PlatformInfo {
    public final int kind;

    public PlatformInfo(int kind) {
        this.kind = kind;
    }
}
