package session;

/** The session's switch: SessionManager.start() runs only while it is enabled. */
public class SdkConfig
{
    private static final SdkConfig INSTANCE = new SdkConfig();

    public boolean enabled = true;

    public static SdkConfig getInstance()
    {
        return INSTANCE;
    }
}
