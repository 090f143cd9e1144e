package account;

// The signed-in player; billing tags its purchase flows with the uid
public class UserManager {
    private static final UserManager instance = new UserManager();
    private long uid;

    public static UserManager getInstance() {
        return instance;
    }

    public long getUid() {
        return uid;
    }
}
