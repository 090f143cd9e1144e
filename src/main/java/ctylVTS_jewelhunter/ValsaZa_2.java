package ctylVTS_jewelhunter;

import platform_jewelhunter.Platform;

/** The platform, for the callers that log through it. */
public final class ValsaZa_2 {
    private ValsaZa_2() {}

    public static Platform KXzP6VV_jewelhunter() {
        return Platform.PLATFORM;
    }
}
